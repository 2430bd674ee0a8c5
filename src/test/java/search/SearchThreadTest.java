/*
 * Tests SearchThread and the search controls against a catalogue that the class writes into the
 * web server's gdata.youtube.com folder. The helper search runs a SearchThread directly, waits for
 * it and fills a chosen table model. The window tests set MainFrame's combo boxes and search field
 * through private getters, click search and poll the private searchThreadGeneral until it stops.
 * All tests share one program started by TestProgram.start, so each asserts on whole table
 * contents after its own search refills them. The last test serves a watch page and a clip, then
 * saves the first song as an mp3.
 */
package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gdata.client.youtube.YouTubeQuery;
import com.google.gdata.client.youtube.YouTubeService;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;

import language.ControlerLanguage;

import org.junit.BeforeClass;
import org.junit.Test;

import program.MainFrame;
import program.TestProgram;

import search.gui.MySearchTableModel;
import search.gui.mp3.SongButtonsCellComponent;
import search.profile.ManageSearchProfiles_GUI;

public class SearchThreadTest {

    /**
     * Category flags for the music search; musicSearchFillsAndCountsTheSongsTable shows that the
     * one set entry selects only the catalogue's two Music rows.
     */
    private static final int[] MUSIC = {0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Starting the program must come first: it creates TestProgram.site, where the catalogue is
     * written.
     */
    @BeforeClass
    public static void writeTheCatalogue() throws Exception {
        TestProgram.start();
        File folder = new File(TestProgram.site, "gdata.youtube.com");
        folder.mkdirs();
        // Tab-separated columns, as the tests use them: id, title, author, upload time, length,
        // category, views, rating and two keywords. Only the length-4000 row passes Duration.LONG.
        // Sorting the river rows by views gives 500, 90, 70, 50, 10.
        String videos = "r1\tRiver song\tann\t2026-01-01T10:00:00.000Z\t200\tMusic\t50\t4\triver\tcalm\n"
                + "r2\tRiver walk\tbob\t2026-01-02T10:00:00.000Z\t100\tTravel\t500\t3\triver\twalk\n"
                + "r3\tRiver live\tann\t2026-01-03T10:00:00.000Z\t4000\tMusic\t10\t5\triver\tconcert\n"
                + "r4\tRiver rafting\tcid\t2026-01-04T10:00:00.000Z\t150\tSports\t70\t2\triver\tsport\n"
                + "r5\tRiver birds\tcid\t2026-01-05T10:00:00.000Z\t250\tAnimals\t90\t4\triver\tbirds\n"
                + "m1\tMountain\tann\t2026-01-06T10:00:00.000Z\t250\tTravel\t9000\t4\tmountain\tpeak\n"
                // Uploaded, views and rating set apart, so that each option gives its own list.
                + "l1\tLake today\tann\t" + ago(2, ChronoUnit.HOURS) + "\t100\tTravel\t10\t1\tlake\ta\n"
                + "l2\tLake week\tann\t" + ago(3, ChronoUnit.DAYS) + "\t100\tTravel\t30\t5\tlake\tb\n"
                + "l3\tLake month\tann\t" + ago(20, ChronoUnit.DAYS) + "\t100\tTravel\t20\t2\tlake\tc\n"
                + "l4\tLake old\tann\t" + ago(200, ChronoUnit.DAYS) + "\t100\tTravel\t40\t3\tlake\td\n";
        Files.write(new File(folder, "videos.tsv").toPath(), videos.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Times relative to now keep the Today, This week and This month filters selecting the same
     * rows whatever day the tests run: 2 hours, 3 days, 20 days and 200 days ago.
     */
    private static String ago(long amount, ChronoUnit unit) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now().minus(amount, unit));
    }

    /**
     * Searches "river" by view count over all time. A null categories array sets the flag that
     * lets every category through. The join implies the constructor starts the thread. The button
     * and label are fresh, so only the model and the main status line show results.
     */
    private static JLabel search(int minResults, Duration duration, int[] categories, Page page, MySearchTableModel model) throws Exception {
        JLabel loading = new JLabel();
        SearchThread thread = new SearchThread(new YouTubeService("test"), minResults, "river", YouTubeQuery.OrderBy.VIEW_COUNT,
                YouTubeQuery.Time.ALL_TIME, duration, categories == null, categories, page, new JButton(), loading, model);
        // join with a timeout returns even if the thread is still running, hence the isAlive check
        // that follows.
        thread.join(20000);
        assertFalse("the search ends", thread.isAlive());
        return loading;
    }

    /**
     * Each title is followed by ';', so two rows read as "A;B;" and an empty table as "".
     */
    private static String titles(MySearchTableModel model) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < model.getRowCount(); i++) titles.append(model.getRowItem(i).getTitle()).append(';');
        return titles.toString();
    }

    @Test
    public void matchingVideosFillTheTableInTheAskedOrder() throws Exception {
        search(10, Duration.ANYTIME, null, Page.FIRST, MainFrame.videosTableModel);
        // Ordered by the views column: walk 500, birds 90, rafting 70, song 50, live 10. m1 is
        // left out because it lacks "river".
        assertEquals("River walk;River birds;River rafting;River song;River live;", titles(MainFrame.videosTableModel));
    }

    @Test
    public void musicSearchFillsAndCountsTheSongsTable() throws Exception {
        // The videos search runs first so the later check can show that the music search left the
        // videos table's five rows alone.
        search(10, Duration.ANYTIME, null, Page.FIRST, MainFrame.videosTableModel);
        search(10, Duration.ANYTIME, MUSIC, Page.FIRST, MainFrame.songsTableModel);
        assertEquals("River song;River live;", titles(MainFrame.songsTableModel));
        assertEquals(5, MainFrame.videosTableModel.getRowCount());
        // The status line counts the songs found: two.
        assertEquals(ControlerLanguage.mainStatus + " " + ControlerLanguage.searchingStatus41 + " 2 " + ControlerLanguage.searchingStatus42,
                MainFrame.jLabelStatus.getText());
    }

    @Test
    public void filteredSearchAndNextEndAtTheLastPage() throws Exception {
        // With at least two results asked and only one long river video, the list holds just River
        // live. Asking for the next page from there leaves the same single row.
        search(2, Duration.LONG, null, Page.FIRST, MainFrame.videosTableModel);
        assertEquals("River live;", titles(MainFrame.videosTableModel));
        search(2, Duration.LONG, null, Page.NEXT, MainFrame.videosTableModel);
        assertEquals("River live;", titles(MainFrame.videosTableModel));
    }

    @Test
    public void queryWithoutMatchesLeavesTheTableEmpty() throws Exception {
        // A category flag that no river row matches leaves the videos table with no rows.
        search(10, Duration.ANYTIME, new int[] {1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, Page.FIRST, MainFrame.videosTableModel);
        assertEquals(0, MainFrame.videosTableModel.getRowCount());
    }

    /** Waits for the Video search tab's search to end and returns the titles it listed. */
    private static String videoSearchResult(MainFrame main) throws Exception {
        TestProgram.waitFor(() -> {
            SearchThread thread = (SearchThread) TestProgram.field(main, "searchThreadGeneral");
            return thread != null && thread.isStopped();
        }, 20000);
        // An empty task on the Swing thread waits until table updates queued before it have run,
        // so titles reads the finished model.
        TestProgram.onSwing(() -> { });
        return titles(MainFrame.videosTableModel);
    }

    /** Video search > Advanced search with the options chosen by their texts. */
    private static String searchInTheWindow(String uploaded, String sortBy) throws Exception {
        MainFrame main = TestProgram.mainFrame();
        // Options are chosen by their displayed text through MainFrame's private getters, and the
        // search button is clicked on the Swing thread.
        TestProgram.onSwing(() -> {
            ((JComboBox<?>) TestProgram.call(main, "getJComboBoxUploaded")).setSelectedItem(uploaded);
            ((JComboBox<?>) TestProgram.call(main, "getJComboBoxSortBy")).setSelectedItem(sortBy);
            ((JTextField) TestProgram.call(main, "getJTextFieldSearch")).setText("lake");
            MainFrame.jButtonSearch.doClick();
        });
        return videoSearchResult(main);
    }

    @Test
    public void advancedOptionsSendWhatTheirTextsSay() throws Exception {
        // Only l1, uploaded 2 hours ago, falls within Today.
        assertEquals("Lake today;", searchInTheWindow("Today", "Relevance"));
        assertEquals("Lake today;Lake week;", searchInTheWindow("This week", "Date added"));
        assertEquals("Lake today;Lake week;Lake month;", searchInTheWindow("This month", "Date added"));
        // Views 40, 30, 20, 10 give old, week, month, today; ratings 5, 3, 2, 1 give week, old,
        // month, today; Date added puts the newest first.
        assertEquals("Lake old;Lake week;Lake month;Lake today;", searchInTheWindow("Any time", "View count"));
        assertEquals("Lake week;Lake old;Lake month;Lake today;", searchInTheWindow("Any time", "Rating"));
        assertEquals("Lake today;Lake week;Lake month;Lake old;", searchInTheWindow("Any time", "Date added"));
    }

    @Test
    public void searchProfileOptionsReachTheRequest() throws Exception {
        MainFrame main = TestProgram.mainFrame();
        TestProgram.onSwing(() -> {
            // The profile is added through the profile dialog, then started from the search popup,
            // whose item text is searchButtonStart, a space and the profile name.
            ManageSearchProfiles_GUI profiles = new ManageSearchProfiles_GUI(MainFrame.jFrame);
            ((JTextField) TestProgram.field(profiles, "jTextFieldName")).setText("Lakes this week");
            ((JComboBox<?>) TestProgram.field(profiles, "jComboBoxUploaded")).setSelectedItem("This week");
            ((JComboBox<?>) TestProgram.field(profiles, "jComboBoxSortBy")).setSelectedItem("Date added");
            ((JButton) TestProgram.field(profiles, "jButtonAddNew")).doClick();
            profiles.dispose();
            ((JTextField) TestProgram.call(main, "getJTextFieldSearch")).setText("lake");
            TestProgram.find((JPopupMenu) TestProgram.call(main, "getPopupSP"), JMenuItem.class,
                    item -> item.getText().equals(ControlerLanguage.searchButtonStart + " Lakes this week")).doClick();
        });
        // This week with Date added gives l1 (2 hours) then l2 (3 days); l3 and l4 are older.
        assertEquals("Lake today;Lake week;", videoSearchResult(main));
    }

    @Test
    public void pagingButtonsShowAndWork() throws Exception {
        // A search is run first so that the result paging buttons are on screen.
        searchInTheWindow("Any time", "Date added");
        for (String tip : new String[] {ControlerLanguage.searchToolTip4, ControlerLanguage.searchToolTip5, ControlerLanguage.searchToolTip6}) {
            JButton button = TestProgram.find(MainFrame.jFrame, JButton.class, b -> tip.equals(b.getToolTipText()));
            assertTrue(tip, button.isShowing());
            // The icon is painted into a transparent 16x16 image, and a fully opaque pixel at its
            // centre shows that the icon has real content.
            BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
            ((ImageIcon) button.getIcon()).paintIcon(null, image.getGraphics(), 0, 0);
            assertEquals(tip, 255, image.getRGB(8, 8) >>> 24);
        }
        MainFrame main = TestProgram.mainFrame();
        // After the button with searchToolTip5 is clicked, the list must equal the Any time, Date
        // added result.
        TestProgram.onSwing(() -> TestProgram.find(MainFrame.jFrame, JButton.class, b -> ControlerLanguage.searchToolTip5.equals(b.getToolTipText())).doClick());
        assertEquals("Lake today;Lake week;Lake month;Lake old;", videoSearchResult(main));
    }

    @Test
    public void songIsSavedAsAnMp3AtTheChosenBitrate() throws Exception {
        File video = TestProgram.clip("river song.avi", 2);
        new File(TestProgram.site, "v1.lscache1.c.youtube.com").mkdirs();
        new File(TestProgram.site, "www.youtube.com").mkdirs();
        // The clip is stored under the path that the watch page's stream map names, so the
        // download request for r1 finds it.
        Files.copy(video.toPath(), new File(TestProgram.site, "v1.lscache1.c.youtube.com/videoplayback?id=r1&itag=18").toPath());
        Files.writeString(new File(TestProgram.site, "www.youtube.com/watch?v=r1").toPath(),
                "<html><head><meta name=\"title\" content=\"River song\"></head><body><script>\nvar swfConfig = {\"args\": {\"length_seconds\":2, "
                + "\"url_encoded_fmt_stream_map\": \"url=http%3A%2F%2Fv1.lscache1.c.youtube.com%2Fvideoplayback%3Fid%3Dr1%26itag%3D18&fallback_host=tc.v1.cache1.c.youtube.com%2Cur\",}};\n</script></body></html>");
        // The 64k bitrate chosen here is what ffprobe must report below, as 64000.
        MainFrame.mainWindowProperties.changeProperty("MP3_OUTPUTFORMAT", "MPEG audio layer 3 (mp3),libmp3lame,64k,44100 Hz,2 (stereo)");
        search(10, Duration.ANYTIME, MUSIC, Page.FIRST, MainFrame.songsTableModel);
        // The new download is appended after the existing rows, so the current count is its row
        // index.
        int row = MainFrame.downloadsTableModel.getRowCount();
        TestProgram.onSwing(() -> {
            JTable songs = TestProgram.find(MainFrame.jFrame, JTable.class, table -> table.getModel() == MainFrame.songsTableModel);
            for (int column = 0; column < songs.getColumnCount(); column++)
                if (songs.getCellEditor(0, column) instanceof SongButtonsCellComponent) {
                    songs.editCellAt(0, column);
                    TestProgram.find(songs.getEditorComponent(), JButton.class, button -> true).doClick();
                }
        });
        download.DownloadItem item = MainFrame.downloadsTableModel.getRowItem(row);
        // Waiting stops on completion or on any error status, so a failed download fails the next
        // assert instead of timing out.
        TestProgram.waitFor(() -> item.getStatus() == download.DownloadStatus.COMPLETED || item.getStatus().isError(), 60000);
        assertEquals(download.DownloadStatus.COMPLETED, item.getStatus());
        assertEquals("mp3,64000", TestProgram.probe(new File(MainFrame.mainWindowProperties.getStringPropertyValue("MP3_SAVETO"), "River song.mp3"),
                "stream=codec_name,bit_rate"));
    }
}
