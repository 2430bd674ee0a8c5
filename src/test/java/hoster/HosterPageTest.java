/*
 * Checks hosters that read a video page. Pages and videos are laid out in TestProgram.site under
 * folders named after the host, and downloads or hoster objects are pointed at those URLs. The
 * class setup serves a page, x1, whose script carries an encoded title and two video links, a
 * standard one and a high one. The tests check the file name and bytes taken from a page, and the
 * error and status text for a missing page. They also cover a page reached only through a proxy
 * with credentials, a duration and link built from an XML row, a fetch that fails, and a URL
 * refused with a message.
 */
package hoster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import download.DownloadItem;
import download.DownloadQuality;
import download.DownloadStatus;
import download.proxy.ProxySite;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;

import javax.swing.SwingUtilities;

import language.ControlerLanguage;

import org.junit.BeforeClass;
import org.junit.Test;

import program.MainFrame;
import program.TestProgram;

import standin.WebStandIn;

public class HosterPageTest {

    /**
     * Different sizes and seeds keep the two videos apart, so a byte comparison shows which link
     * was followed.
     */
    private static byte[] standard = new byte[40000], high = new byte[90000];

    @BeforeClass
    public static void serveAVideoPage() throws Exception {
        TestProgram.start();
        new Random(3).nextBytes(standard);
        new Random(4).nextBytes(high);
        File videos = new File(TestProgram.site, "vid.dailymotion.com");
        videos.mkdirs();
        Files.write(new File(videos, "clip-sd.flv").toPath(), standard);
        Files.write(new File(videos, "clip-hq.flv").toPath(), high);
        File pages = new File(TestProgram.site, "www.dailymotion.com/video");
        pages.mkdirs();
        // The file name asserted below comes from the title in this page's info string, and the
        // sequence holds an sdURL and an hqURL.
        String page = "<html><script>var info = '%22videoTitle%22%3A%22Sunny%20Day%22%2C%22videoDescription%22';\n"
                + "so.addVariable(\"sequence\",\"%7B%22sdURL%22%3A%22http%3A%2F%2Fvid.dailymotion.com%2Fclip-sd.flv%22%2C"
                + "%22hqURL%22%3A%22http%3A%2F%2Fvid.dailymotion.com%2Fclip-hq.flv%22%2C%22end%22%3A1%7D\");\n</script></html>";
        Files.write(new File(pages, "x1").toPath(), page.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void pageGivesTheNameAndTheBestVideo() throws Exception {
        String url = "http://www.dailymotion.com/video/x1";
        // An empty name lets the hoster name the file from the page title, and BEST quality must
        // choose the high video, whose bytes are compared.
        DownloadItem item = new DownloadItem(ControllerHoster.getHosterFromUrl(url), "", null, TestProgram.dir.getPath(), DownloadQuality.BEST, null, false, false);
        MainFrame.downloadsTableModel.addRow(item);
        TestProgram.waitFor(() -> item.getStatus() == DownloadStatus.COMPLETED || item.getStatus() == DownloadStatus.DOWNLOADING_ERROR, 60000);
        assertEquals(DownloadStatus.COMPLETED, item.getStatus());
        assertEquals("Sunny Day.flv", item.getFileName());
        assertArrayEquals(high, Files.readAllBytes(item.getFileOut().toPath()));
    }

    @Test
    public void missingPageEndsInError() throws Exception {
        String url = "http://www.dailymotion.com/video/none";
        DownloadItem item = new DownloadItem(ControllerHoster.getHosterFromUrl(url), "", null, TestProgram.dir.getPath(), DownloadQuality.BEST, null, false, false);
        MainFrame.downloadsTableModel.addRow(item);
        TestProgram.waitFor(() -> item.getStatus() == DownloadStatus.DOWNLOADING_ERROR, 60000);
        // getRowIndex finds the row by the URL it was added with, and that row must hold this same
        // item.
        assertEquals(item, MainFrame.downloadsTableModel.getRowItem(MainFrame.downloadsTableModel.getRowIndex(url)));
        assertEquals(ControlerLanguage.statusDownloadingError, item.getStatusForTable());
    }

    @Test
    public void pageTheSiteRefusesComesThroughAProxyWithCredentials() throws Exception {
        // x2 and far.flv exist only under the proxy's own folder, so the download can only succeed
        // through the proxy.
        File proxySite = new File(TestProgram.dir, "proxy site");
        new File(proxySite, "www.dailymotion.com/video").mkdirs();
        new File(proxySite, "vid.dailymotion.com").mkdirs();
        Files.write(new File(proxySite, "www.dailymotion.com/video/x2").toPath(), ("<html><script>var info = '%22videoTitle%22%3A%22Far%20Away%22%2C%22videoDescription%22';\n"
                + "so.addVariable(\"sequence\",\"%7B%22sdURL%22%3A%22http%3A%2F%2Fvid.dailymotion.com%2Ffar.flv%22%2C%22end%22%3A1%7D\");\n</script></html>").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(proxySite, "vid.dailymotion.com/far.flv").toPath(), standard);
        WebStandIn proxy = new WebStandIn(proxySite);
        int port = proxy.start(0);
        // The proxy is given these credentials, and the ProxySite added below carries the same
        // pair.
        proxy.setProxyCredentials("user", "secret");
        MainFrame.mainWindowProperties.changeProperty("USE_PROXIES", "yes");
        while (MainFrame.controllerProxies.getProxies().size() > 0) MainFrame.controllerProxies.removeProxy(0);
        MainFrame.controllerProxies.addProxy(new ProxySite("local", "127.0.0.1", port, "user", "secret"));
        try {
            String url = "http://www.dailymotion.com/video/x2";
            DownloadItem item = new DownloadItem(ControllerHoster.getHosterFromUrl(url), "", null, TestProgram.dir.getPath(), DownloadQuality.BEST, null, false, false);
            MainFrame.downloadsTableModel.addRow(item);
            TestProgram.waitFor(() -> item.getStatus() == DownloadStatus.COMPLETED || item.getStatus().isError(), 60000);
            assertEquals(DownloadStatus.COMPLETED, item.getStatus());
            assertEquals("Far Away.flv", item.getFileName());
            // The hoster reports the proxy it used, by that proxy's name.
            assertEquals("local", item.getHoster().getProxy().getName());
            assertArrayEquals(standard, Files.readAllBytes(item.getFileOut().toPath()));
        } finally {
            MainFrame.mainWindowProperties.changeProperty("USE_PROXIES", "no");
            proxy.stop();
        }
    }

    @Test
    public void megavideoPageWithTheHdFieldsAloneGivesItsDurationAndHdLink() throws Exception {
        new File(TestProgram.site, "www.megavideo.com/xml").mkdirs();
        // The file name holds the query string ?v=m1, matching the video id in the URL below.
        Files.writeString(new File(TestProgram.site, "www.megavideo.com/xml/videolink.php?v=m1").toPath(),
                "<ROWS><ROW title=\"Hill\" runtime=\"42\" hd_s=\"7\" hd_un=\"0123456789abcdef0123456789abcdef\" hd_k1=\"1234\" hd_k2=\"5678\"/></ROWS>");
        AbstractHoster hoster = ControllerHoster.getHosterFromUrl("http://www.megavideo.com/?v=m1");
        // runtime 42 comes back as 42000, so the duration is in milliseconds; the 0 delta asks for
        // an exact match.
        assertEquals(42000, hoster.getMovieDuration(), 0);
        java.util.Vector<String> urls = hoster.getDownloadUrls();
        assertEquals(1, urls.size());
        // hd_s 7 appears as the server number in www7, followed by a folder of 32 hex characters;
        // the URL itself is the failure message.
        assertTrue(urls.get(0), urls.get(0).matches("http://www7\\.megavideo\\.com/files/[0-9a-f]{32}/video\\.flv"));
    }

    @Test
    public void fumgaPageThatCanNotBeFetchedGivesNoVideo() throws Exception {
        MainFrame.mainWindowProperties.changeProperty("USE_PROXIES", "yes");
        try {
            // As the add dialog asks, before the download is in the table.
            AbstractHoster hoster = ControllerHoster.getHosterFromUrl("http://www.fumga.com/missing");
            // A URL with no page on the site gives fallback values instead of an exception: the
            // name unknown name, a duration of 0 and no links.
            assertEquals("unknown name", hoster.getMovieName());
            assertEquals(0, hoster.getMovieDuration(), 0);
            assertTrue(hoster.getDownloadLinks().isEmpty());
        } finally {
            MainFrame.mainWindowProperties.changeProperty("USE_PROXIES", "no");
        }
    }

    @Test
    public void hosterWithoutDemoIsRefused() throws Exception {
        int rows = MainFrame.downloadsTableModel.getRowCount();
        // addDownloadFromString is run later on the Swing thread, because the message it shows is
        // read and closed here by closeMessage.
        SwingUtilities.invokeLater(() -> MainFrame.addDownloadFromString("http://rutube.ru/tracks/1.html", ""));
        assertEquals(ControlerLanguage.downloadAddMsg3, TestProgram.closeMessage());
        // No row was added, and isFullVersion is false in this run.
        assertEquals(rows, MainFrame.downloadsTableModel.getRowCount());
        assertFalse(MainFrame.isFullVersion);
    }
}
