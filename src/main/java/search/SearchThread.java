/*
 * Runs one YouTube video search on its own thread and fills a table model with the results. The
 * full constructor saves the settings and UI controls and starts the thread. run switches the
 * button and label to a busy state, builds a YouTubeQuery and fetches pages through doSearch until
 * the table holds minResults rows, then restores the controls through finish. Paging state lives
 * in the static firstPagefeed and lastPagefeed, shared by every instance, so NEXT and PREVIOUS
 * continue from where an earlier search stopped. Each fetched feed passes through filterDuration,
 * which drops entries outside the chosen length band and adds the rest as rows, while stopThread
 * sets a flag checked between pages.
 */
package search;

import com.google.gdata.client.Query;
import com.google.gdata.client.youtube.YouTubeQuery;
import com.google.gdata.client.youtube.YouTubeService;
import com.google.gdata.data.Category;
import com.google.gdata.data.youtube.VideoEntry;
import com.google.gdata.data.youtube.VideoFeed;

import java.net.URL;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;

import language.ControlerLanguage;

import program.MainFrame;

import search.gui.MySearchTableModel;
import search.gui.VideosTableItem;

public class SearchThread extends Thread
{
    public static final String YOUTUBE_GDATA_SERVER = "http://gdata.youtube.com";
    public static final String VIDEOS_FEED = YOUTUBE_GDATA_SERVER + "/feeds/api/videos";
    public static final String USER_FEED_PREFIX = YOUTUBE_GDATA_SERVER + "/feeds/api/users/";
    /**
     * Static so a later search with NEXT or PREVIOUS continues from feeds an earlier SearchThread
     * reached; first holds the earliest fetched page and last the latest.
     */
    public static VideoFeed firstPagefeed;
    public static VideoFeed lastPagefeed;
    private YouTubeService service;
    /**
     * Used both as the per-request result count and as the row count at which doSearch stops
     * fetching pages.
     */
    private int minResults;
    private String keywords;
    private YouTubeQuery.OrderBy sortBy;
    private YouTubeQuery.Time uploaded;
    private Duration duration;
    private boolean allCategories;
    /**
     * Flags indexed 0 to 14, where 1 means selected; read only when allCategories is false, and
     * then it needs at least 15 elements.
     */
    private int[] categories;
    private Page page;
    private JButton buttonSearch;
    private JLabel labelLoading;
    private MySearchTableModel tableModel;
    private boolean isStopped;
    
    /**
     * Stores only the search settings and does not start the thread; the getters read them back.
     */
    public SearchThread(int minResults, String keywords, YouTubeQuery.OrderBy sortBy, YouTubeQuery.Time uploaded, Duration duration, boolean sveKategorije, int[] kategorije)
    {
        this.minResults = minResults;
        this.keywords = keywords;
        this.sortBy = sortBy;
        this.uploaded = uploaded;
        this.duration = duration;
        this.allCategories = sveKategorije;
        this.categories = kategorije;
    }
    
    public SearchThread(YouTubeService service, int minResults, String keywords, YouTubeQuery.OrderBy sortBy,
                        YouTubeQuery.Time uploaded, Duration duration, boolean sveKategorije, int[] kategorije, Page page,
                        JButton buttonSearch, JLabel labelLoading, MySearchTableModel tableModel)
    {
        this.service = service;
        this.minResults = minResults;
        this.keywords = keywords;
        this.sortBy = sortBy;
        this.uploaded = uploaded;
        this.duration = duration;
        this.allCategories = sveKategorije;
        this.categories = kategorije;
        this.page = page;
        this.buttonSearch = buttonSearch;
        this.labelLoading = labelLoading;
        this.tableModel = tableModel;
        // Starting last means every field is set before run reads it.
        start();
    }
    
    public void run()
    {
        System.out.println("SearchThread.run() - pocetak");
        System.out.println("trazim termine=\""+keywords+"\"");
        try
        {
            isStopped=false;
            MainFrame.jLabelStatus.setText(ControlerLanguage.mainStatus+" "+ControlerLanguage.searchingStatus1);
            YouTubeQuery query = new YouTubeQuery(new URL(VIDEOS_FEED));
            // doSearch clears the table again, so each run starts from an empty table.
            tableModel.clearTable();
            buttonSearch.setText(ControlerLanguage.searchButtonStop);
            labelLoading.setIcon(new ImageIcon(getClass().getResource("/images/search/loading1.gif")));
            setSearchParameters(query);
            // A stop requested while parameters were being set ends the run before any network
            // request.
            if(isStopped()) {finish(); return;}
            MainFrame.jLabelStatus.setText(ControlerLanguage.mainStatus+" "+ControlerLanguage.searchingStatus12);
            doSearch(query);
            MainFrame.jLabelStatus.setText(ControlerLanguage.mainStatus+" "+ControlerLanguage.searchingStatus41+" "+ tableModel.getRowCount()+" "+ ControlerLanguage.searchingStatus42);
            finish();
        }
        catch(Exception e)
        {
            // Any failure, network and URL errors included, restores the controls and then empties
            // the table, so partial results are discarded.
            e.printStackTrace();
            finish();
            this.tableModel.clearTable();
            MainFrame.jLabelStatus.setText(ControlerLanguage.mainStatus+" "+ControlerLanguage.searchingStatus3);
            e.printStackTrace();
        }
        System.out.println("SearchThread.run() - kraj");
    }
    
    /**
     * Also called after a normal search, so the status shows the final row count and the button
     * gets its start text back.
     */
    public void finish()
    {
        isStopped=true;
        MainFrame.jLabelStatus.setText(ControlerLanguage.mainStatus+" "+ControlerLanguage.searchingStatus41+" "+
                                       tableModel.getRowCount()+" "+ControlerLanguage.searchingStatus42);
        buttonSearch.setText(ControlerLanguage.searchButtonStart);
        labelLoading.setIcon(null);
    }
    
    /**
     * Only sets the flag and the button text; the loop in doSearch sees the flag before its next
     * page, and run then calls finish.
     */
    public void stopThread()
    {
        buttonSearch.setText(ControlerLanguage.searchButtonStopping);
        isStopped=true;
    }
    
    public boolean isStopped()
    {
        return isStopped;
    }
    
    private void setSearchParameters(YouTubeQuery query)
    {
        MainFrame.jLabelStatus.setText(ControlerLanguage.mainStatus+" "+ControlerLanguage.searchingStatus2);
        query.setFullTextQuery(keywords);
        query.setOrderBy(sortBy);
        // Because minResults is also the page size, filtering can make extra pages necessary: with
        // 25 and SHORT removing 10 entries, the first page adds 15 rows and a second page is
        // fetched.
        query.setMaxResults(minResults);
        query.setTime(uploaded);
        // All selected categories go into one CategoryFilter, and the Comedy and Film flags each
        // add two categories.
        if(!allCategories)
        {
            Query.CategoryFilter categoryFilter = new Query.CategoryFilter();
            if(categories[0]==1)
                categoryFilter.addCategory(new Category("http://gdata.youtube.com/schemas/2007/categories.cat", "Autos"));
            if(categories[1]==1)
            {
                categoryFilter.addCategory(new Category("http://gdata.youtube.com/schemas/2007/categories.cat", "Comedy"));
                categoryFilter.addCategory(new Category("http://gdata.youtube.com/schemas/2007/categories.cat", "Movies_Comedy"));
            }
            if(categories[2]==1)
                categoryFilter.addCategory(new Category("http://gdata.youtube.com/schemas/2007/categories.cat", "Education"));
            if(categories[3]==1)
                categoryFilter.addCategory(new Category("http://gdata.youtube.com/schemas/2007/categories.cat", "Entertainment"));
            if(categories[4]==1)
            {
                categoryFilter.addCategory(new Category("http://gdata.youtube.com/schemas/2007/categories.cat", "Film"));
                categoryFilter.addCategory(new Category("http://gdata.youtube.com/schemas/2007/categories.cat", "Movies"));
            }
            if(categories[5]==1)
                categoryFilter.addCategory(new Category("http://gdata.youtube.com/schemas/2007/categories.cat", "Games"));
            if(categories[6]==1)
                categoryFilter.addCategory(new Category("http://gdata.youtube.com/schemas/2007/categories.cat", "Howto"));
            if(categories[7]==1)
                categoryFilter.addCategory(new Category("http://gdata.youtube.com/schemas/2007/categories.cat", "Music"));
            if(categories[8]==1)
                categoryFilter.addCategory(new Category("http://gdata.youtube.com/schemas/2007/categories.cat", "News"));
            if(categories[9]==1)
                categoryFilter.addCategory(new Category("http://gdata.youtube.com/schemas/2007/categories.cat", "Nonprofit"));
            if(categories[10]==1)
                categoryFilter.addCategory(new Category("http://gdata.youtube.com/schemas/2007/categories.cat", "People"));
            if(categories[11]==1)
                categoryFilter.addCategory(new Category("http://gdata.youtube.com/schemas/2007/categories.cat", "Animals"));
            if(categories[12]==1)
                categoryFilter.addCategory(new Category("http://gdata.youtube.com/schemas/2007/categories.cat", "Tech"));
            if(categories[13]==1)
                categoryFilter.addCategory(new Category("http://gdata.youtube.com/schemas/2007/categories.cat", "Sports"));
            if(categories[14]==1)
                categoryFilter.addCategory(new Category("http://gdata.youtube.com/schemas/2007/categories.cat", "Travel"));
            query.addCategoryFilter(categoryFilter);
        }
        // Safe search is NONE for every query, whether or not categories are filtered.
        query.setSafeSearch(YouTubeQuery.SafeSearch.NONE);
    }
    
    private void doSearch(YouTubeQuery query) throws Exception
    {
        System.out.println("SearchThread.doSearch() - POCETAK");
        tableModel.clearTable();
        // Fetching also fills the table, because filterDuration adds rows as a side effect, so the
        // row count is read afterwards.
        VideoFeed feed = searchNextFeed(query, page); //zovem funkciju koja poziva pretragu i u tom trenutku [page] daje instrukciju za odgovarajuci tip pretrage
        int pronadjenoSnimaka = tableModel.getRowCount();
        // A null feed, or enough rows after one page, ends the search with both page pointers on
        // that single feed.
        if(feed==null||pronadjenoSnimaka>=minResults)
        {
            firstPagefeed=feed;
            lastPagefeed=feed;
        }
        else
        {
            boolean nastaviPretragu=true;
            firstPagefeed=feed;
            lastPagefeed=feed;
            // Keeps fetching until the row count reaches minResults, a page comes back null, the
            // last page is reached, or a stop is requested.
            while(nastaviPretragu)
            {
                // Checked before each extra page, so a stop request takes effect after the page in
                // progress.
                if(this.isStopped())
                    return;
                // The last page reached has no page after it: nothing more to ask for.
                if((page==Page.PREVIOUS ? firstPagefeed.getPreviousLink() : lastPagefeed.getNextLink()) == null)
                    return;
                VideoFeed feed2;
                // PREVIOUS walks backwards and moves firstPagefeed; every other page value walks
                // forward and moves lastPagefeed.
                switch(page)
                {
                    case FIRST:
                        //za FIRST se nastavlja isto kao i za NEXT
                        feed2 = searchNextFeed(query, Page.NEXT);
                        lastPagefeed = feed2;
                        break;
                    case NEXT:
                        feed2 = searchNextFeed(query, Page.NEXT);
                        lastPagefeed = feed2;
                        break;
                    case PREVIOUS:
                        feed2 = searchNextFeed(query, Page.PREVIOUS);
                        firstPagefeed = feed2;
                        break;
                    default:
                        feed2 = searchNextFeed(query, Page.NEXT);
                        lastPagefeed = feed2;
                        break;
                }
                pronadjenoSnimaka = tableModel.getRowCount();
                // Example: with minResults 20 and pages giving 8, 7 and 9 rows, the loop stops
                // after the third page with 24 rows, so the table can hold more than minResults.
                if(feed2==null||pronadjenoSnimaka>=minResults)
                    nastaviPretragu=false;
            }
        }
        System.out.println("Ukupno rezultata pronadjeno = "+tableModel.getRowCount());
        System.out.println("SearchThread.doSearch() - KRAJ");
    }
    
    private VideoFeed searchNextFeed(YouTubeQuery query, Page page) throws Exception
    {
        System.out.println(".........................");
        System.out.println("searchNextFeed(): pocetak");
        System.out.println("-page: "+page);
        VideoFeed feed=null;
        switch(page)
        {
            case FIRST:
                // FIRST runs the query itself; NEXT and PREVIOUS ignore it and follow links from
                // the stored feeds.
                feed = service.query(query, VideoFeed.class);
                break;
            case NEXT:
                // With no next link the same lastPagefeed is returned, so Next on the last page
                // shows it again; doSearch asks for no page past it.
                feed = lastPagefeed;
                if((feed!=null)&&(feed.getNextLink() != null))
                    feed = service.getFeed(new URL(feed.getNextLink().getHref()), VideoFeed.class);
                break;
            case PREVIOUS:
                // As with NEXT, a missing previous link means firstPagefeed itself is returned and
                // shown again.
                feed = firstPagefeed;
                if((feed!=null)&&(feed.getPreviousLink() != null))
                    feed = service.getFeed(new URL(feed.getPreviousLink().getHref()), VideoFeed.class);
                break;
            default:
                feed = service.query(query, VideoFeed.class);
                break;
        }
        if(feed==null)
            System.out.println("-feed = null");
        else if(feed.getEntries()==null)
            System.out.println("-feed.getEntries() = null");
        else
            System.out.println("-feed broj elemenata = "+feed.getEntries().size());
        System.out.println("searchNextFeed(): kraj");
        // The unfiltered feed is returned, so its next and previous links stay usable for paging
        // while only the rows are filtered.
        return filterDuration(feed, duration);
    }
    
    private VideoFeed filterDuration(VideoFeed feed, Duration duration)
    {
        System.out.println("filterDuration(): pocetak");
        // A null feed, or one with null entries, adds no rows and returns null, which ends
        // doSearch's loop.
        if(feed!=null&&feed.getEntries()!=null)
        {
            // Entries are copied so removals during filtering leave the feed's own list untouched.
            List<VideoEntry> entries = new Vector<VideoEntry>();
            for(int i=0;i<feed.getEntries().size();i++)
                entries.add(feed.getEntries().get(i));
            long sec = 0;
            VideoEntry entry;
            // i advances only when an entry is kept, because remove shifts the following entry
            // into slot i.
            for(int i=0;i<entries.size();)
            {
                entry = entries.get(i);
                sec = entry.getMediaGroup().getDuration();
                // Bounds are in seconds: SHORT keeps up to 300, MEDIUM keeps 300 to 1200 inclusive
                // and LONG keeps 1200 and up, so exactly 300 or 1200 passes two bands; ANYTIME
                // keeps everything.
                if(duration==Duration.SHORT&&sec>300)
                {
                    entries.remove(i);
                    continue;
                }
                if(duration==Duration.MEDIUM&&sec<300)
                {
                    entries.remove(i);
                    continue;
                }
                if(duration==Duration.MEDIUM&&sec>1200)
                {
                    entries.remove(i);
                    continue;
                }
                if(duration==Duration.LONG&&sec<1200)
                {
                    entries.remove(i);
                    continue;
                }
                i++;
            }
            // Every row added from this feed starts with the same placeholder image.
            ImageIcon image = new ImageIcon(getClass().getResource("/images/search/loading2.png"));
            // For PREVIOUS, rows go in at index 0 from last to first: entries a, b, c end up as a,
            // b, c above the rows already shown.
            if(page==Page.PREVIOUS)
                for(int i=entries.size()-1;i>=0;i--)
                {
                    VideosTableItem vti = new VideosTableItem(entries.get(i), image);
                    tableModel.addRowWithImage(0, vti);
                }
            else
                for(int i=0;i<entries.size();i++)
                {
                    VideosTableItem vti = new VideosTableItem(entries.get(i), image);
                    tableModel.addRowWithImage(vti);
                }
            System.out.println("-proslo filter elemenata = "+entries.size());
            System.out.println("filterDuration(): kraj");
            return feed;
        }
        System.out.println("-vracam null");
        System.out.println("filterDuration(): kraj");
        return null;
    }

    public int getMinResults()
    {
        return minResults;
    }

    public String getKeywords()
    {
        return keywords;
    }

    public YouTubeQuery.OrderBy getSortBy()
    {
        return sortBy;
    }

    public YouTubeQuery.Time getUploaded()
    {
        return uploaded;
    }

    public Duration getDuration()
    {
        return duration;
    }

    public boolean isAllCategories()
    {
        return allCategories;
    }

    /**
     * Returns the stored array itself, so a caller's changes alter this thread's category flags.
     */
    public int[] getKategorije()
    {
        return categories;
    }
}
