package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import download.profile.DownloadProfile;
import download.protocol.http.HttpProtocol;

import hoster.ControllerHoster;

import convert.ControllerConvert;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

import program.MainFrame;
import program.TestProgram;

public class DirectDownloadTest {

    private static byte[] clip;

    @BeforeClass
    public static void serveAClip() throws Exception {
        TestProgram.start();
        clip = new byte[700 * 1024 + 123];
        new Random(7).nextBytes(clip);
        File folder = new File(TestProgram.site, "127.0.0.1");
        folder.mkdirs();
        Files.write(new File(folder, "clip.mp4").toPath(), clip);
    }

    private DownloadItem download(String name) throws Exception {
        String url = "http://127.0.0.1:" + TestProgram.standInPort + "/clip.mp4";
        File saveTo = new File(TestProgram.dir, name);
        saveTo.mkdirs();
        DownloadItem item = new DownloadItem(ControllerHoster.getHosterFromUrl(url), name, null, saveTo.getPath(), DownloadQuality.BEST, null, false, false);
        MainFrame.downloadsTableModel.addRow(item);
        TestProgram.waitFor(() -> item.getStatus() == DownloadStatus.COMPLETED || item.getStatus() == DownloadStatus.DOWNLOADING_ERROR, 60000);
        assertEquals(DownloadStatus.COMPLETED, item.getStatus());
        assertArrayEquals(clip, Files.readAllBytes(item.getFileOut().toPath()));
        assertEquals(clip.length, item.getSize());
        return item;
    }

    @Test
    public void singleConnectionDownloadIsByteIdentical() throws Exception {
        HttpProtocol.USE_SPEED_UP = false;
        assertFalse(download("single").isSpeedUp());
    }

    @Test
    public void multiConnectionDownloadIsByteIdentical() throws Exception {
        HttpProtocol.USE_SPEED_UP = true;
        HttpProtocol.PACKAGE_SIZE = 64 * 1024;
        assertTrue(download("multi").isSpeedUp());
    }

    @Test
    public void queuedDownloadsStartWhenASlotFrees() throws Exception {
        MainFrame.mainWindowProperties.changeProperty("PARALLEL_DOWNLOADS", "1");
        try {
            DownloadProfile profile = new DownloadProfile("queued", DownloadQuality.BEST, null, new File(TestProgram.dir, "queued").getPath());
            // Which thread gets there first varies, so three rows are queued a few times over.
            for (int round = 0; round < 5; round++) {
                int first = MainFrame.downloadsTableModel.getRowCount();
                for (int i = 0; i < 3; i++) {
                    String name = "queued" + round + i;
                    Files.write(new File(TestProgram.site, "127.0.0.1/" + name + ".mp4").toPath(), clip);
                    assertTrue(MainFrame.addDownloadFromStringDirectly("http://127.0.0.1:" + TestProgram.standInPort + "/" + name + ".mp4", name, profile));
                }
                TestProgram.waitFor(() -> {
                    for (int i = first; i < first + 3; i++)
                        if (MainFrame.downloadsTableModel.getRowItem(i).getStatus() != DownloadStatus.COMPLETED) return false;
                    return true;
                }, 20000);
            }
        } finally {
            MainFrame.mainWindowProperties.changeProperty("PARALLEL_DOWNLOADS", "3");
        }
    }

    @Test
    public void pausedDownloadResumesToTheSameBytes() throws Exception {
        HttpProtocol.USE_SPEED_UP = false;
        TestProgram.standIn.setRate(100 * 1024);
        File saveTo = new File(TestProgram.dir, "paused");
        int row = MainFrame.downloadsTableModel.getRowCount();
        try {
            Files.write(new File(TestProgram.site, "127.0.0.1/paused.mp4").toPath(), clip);
            assertTrue(MainFrame.addDownloadFromStringDirectly("http://127.0.0.1:" + TestProgram.standInPort + "/paused.mp4", "paused",
                    new DownloadProfile("paused", DownloadQuality.BEST, null, saveTo.getPath())));
            DownloadItem item = MainFrame.downloadsTableModel.getRowItem(row);
            TestProgram.waitFor(() -> item.getProgress() >= 20, 20000);
            item.pause();
            int progress = item.getProgress();
            Thread.sleep(2000);
            assertEquals(DownloadStatus.PAUSED, item.getStatus());
            assertTrue(item.getProgress() <= progress + 1);
            TestProgram.standIn.setRate(0);
            item.resume();
            TestProgram.waitFor(() -> item.getStatus() == DownloadStatus.COMPLETED, 30000);
            assertArrayEquals(clip, Files.readAllBytes(item.getFileOut().toPath()));
        } finally {
            TestProgram.standIn.setRate(0);
        }
    }

    @Test
    public void profileDownloadLandsInItsFolderConverted() throws Exception {
        File source = TestProgram.clip("song.avi", 2);
        Files.copy(source.toPath(), new File(TestProgram.site, "127.0.0.1/song.avi").toPath());
        File saveTo = new File(TestProgram.dir, "profile folder");
        saveTo.mkdirs();
        DownloadProfile profile = new DownloadProfile("music", DownloadQuality.BEST,
                ControllerConvert.getExtensionFromDescription("MPEG audio layer 3 (mp3)"), saveTo.getPath());
        int row = MainFrame.downloadsTableModel.getRowCount();
        assertTrue(MainFrame.addDownloadFromStringDirectly("http://127.0.0.1:" + TestProgram.standInPort + "/song.avi", "song", profile));
        DownloadItem item = MainFrame.downloadsTableModel.getRowItem(row);
        TestProgram.waitFor(() -> item.getStatus() == DownloadStatus.COMPLETED || item.getStatus().isError(), 60000);
        assertEquals(DownloadStatus.COMPLETED, item.getStatus());
        assertEquals("mp3,128000", TestProgram.probe(new File(saveTo, "song.mp3"), "stream=codec_name,bit_rate"));
    }
}
