package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gdata.client.youtube.YouTubeQuery;
import com.google.gdata.client.youtube.YouTubeService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JLabel;

import language.ControlerLanguage;

import org.junit.BeforeClass;
import org.junit.Test;

import program.MainFrame;
import program.TestProgram;

import search.gui.MySearchTableModel;

public class SearchThreadTest {

    private static final int[] MUSIC = {0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0};

    @BeforeClass
    public static void writeTheCatalogue() throws Exception {
        TestProgram.start();
        File folder = new File(TestProgram.site, "gdata.youtube.com");
        folder.mkdirs();
        String videos = "r1\tRiver song\tann\t2026-01-01T10:00:00.000Z\t200\tMusic\t50\t4\triver\tcalm\n"
                + "r2\tRiver walk\tbob\t2026-01-02T10:00:00.000Z\t100\tTravel\t500\t3\triver\twalk\n"
                + "r3\tRiver live\tann\t2026-01-03T10:00:00.000Z\t4000\tMusic\t10\t5\triver\tconcert\n"
                + "r4\tRiver rafting\tcid\t2026-01-04T10:00:00.000Z\t150\tSports\t70\t2\triver\tsport\n"
                + "r5\tRiver birds\tcid\t2026-01-05T10:00:00.000Z\t250\tAnimals\t90\t4\triver\tbirds\n"
                + "m1\tMountain\tann\t2026-01-06T10:00:00.000Z\t250\tTravel\t9000\t4\tmountain\tpeak\n";
        Files.write(new File(folder, "videos.tsv").toPath(), videos.getBytes(StandardCharsets.UTF_8));
    }

    private static JLabel search(int minResults, Duration duration, int[] categories, Page page, MySearchTableModel model) throws Exception {
        JLabel loading = new JLabel();
        SearchThread thread = new SearchThread(new YouTubeService("test"), minResults, "river", YouTubeQuery.OrderBy.VIEW_COUNT,
                YouTubeQuery.Time.ALL_TIME, duration, categories == null, categories, page, new JButton(), loading, model);
        thread.join(20000);
        assertFalse("the search ends", thread.isAlive());
        return loading;
    }

    private static String titles(MySearchTableModel model) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < model.getRowCount(); i++) titles.append(model.getRowItem(i).getTitle()).append(';');
        return titles.toString();
    }

    @Test
    public void matchingVideosFillTheTableInTheAskedOrder() throws Exception {
        search(10, Duration.ANYTIME, null, Page.FIRST, MainFrame.videosTableModel);
        assertEquals("River walk;River birds;River rafting;River song;River live;", titles(MainFrame.videosTableModel));
    }

    @Test
    public void musicSearchFillsAndCountsTheSongsTable() throws Exception {
        search(10, Duration.ANYTIME, null, Page.FIRST, MainFrame.videosTableModel);
        search(10, Duration.ANYTIME, MUSIC, Page.FIRST, MainFrame.songsTableModel);
        assertEquals("River song;River live;", titles(MainFrame.songsTableModel));
        assertEquals(5, MainFrame.videosTableModel.getRowCount());
        assertEquals(ControlerLanguage.mainStatus + " " + ControlerLanguage.searchingStatus41 + " 2 " + ControlerLanguage.searchingStatus42,
                MainFrame.jLabelStatus.getText());
    }

    @Test
    public void filteredSearchAndNextEndAtTheLastPage() throws Exception {
        search(2, Duration.LONG, null, Page.FIRST, MainFrame.videosTableModel);
        assertEquals("River live;", titles(MainFrame.videosTableModel));
        search(2, Duration.LONG, null, Page.NEXT, MainFrame.videosTableModel);
        assertEquals("River live;", titles(MainFrame.videosTableModel));
    }

    @Test
    public void queryWithoutMatchesLeavesTheTableEmpty() throws Exception {
        search(10, Duration.ANYTIME, new int[] {1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, Page.FIRST, MainFrame.videosTableModel);
        assertEquals(0, MainFrame.videosTableModel.getRowCount());
    }
}
