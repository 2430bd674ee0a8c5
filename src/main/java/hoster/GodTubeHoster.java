/*
 * Scrapes a video page for its title and one download address, fetching the page lazily into
 * htmlPage the first time any of the three queries needs it. A failed fetch leaves htmlPage null,
 * so the next query tries again.
 */
package hoster;

import hoster.text.TextPattern;

import java.util.Vector;

public class GodTubeHoster extends AbstractHoster
{
    private String htmlPage;

    public GodTubeHoster(String userUrl)
    {
        super("godtube", "godtube.com", true, true, true, false);
        this.userUrl = userUrl;
    }

    public String getMovieName()
    {
        try
        {
            if(htmlPage == null)
                this.htmlPage = getHtmlPage();

            String[] pattern = new String[2];
            pattern[0] = "<meta property=\"og:title\" content=\"(.*?)\" />";
            pattern[1] = "title=\"(.*?)\" />";

            // The array form of getMatch receives the og:title meta pattern first and the looser
            // title attribute pattern second.
            String name = TextPattern.getMatch(pattern, htmlPage);
            return name;
        }
        catch (Exception e)
        {
        }

        return super.getMovieName();
    }

    public double getMovieDuration()
    {
        double duration = 0;

        try
        {
            if(htmlPage == null)
                this.htmlPage = getHtmlPage();
        }
        catch (Exception e)
        {
        }

        // No duration is parsed, so the result is always 0 even after the page loads.
        return duration;
    }

    public Vector<String> getDownloadUrls()
    {
        Vector<String> urlArray = new Vector<String>();

        try
        {
            if(htmlPage == null)
                this.htmlPage = getHtmlPage();

            String pattern = "<meta property=\"og:video\" content=\".*?file=(.*?)&";
            String url = TextPattern.getMatch(pattern, htmlPage);
            // The file parameter, up to the next ampersand, is added without an emptiness check.
            urlArray.addElement(url);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return urlArray;
    }
}
