/*
 * Checks direct HTTP downloads against files that the local web server (TestProgram.standIn)
 * serves from TestProgram.site, where each file sits under a folder named after its host. Most
 * tests add a download, wait for a final status and compare the saved file byte for byte with what
 * was served. Shared static switches steer the runs: HttpProtocol.USE_SPEED_UP picks one
 * connection or several, and HttpProtocol.PACKAGE_SIZE sets the piece size. standIn.setRate slows
 * the server, and the PARALLEL_DOWNLOADS property limits how many downloads run at once. Each test
 * that changes the rate or the limit sets it back in a finally block.
 */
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
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Random;

import javax.swing.AbstractButton;

import language.ControlerLanguage;

import org.junit.BeforeClass;
import org.junit.Test;

import program.MainFrame;
import program.TestProgram;

public class DirectDownloadTest {

    /**
     * Every test in this class serves these bytes; the fixed seed gives the same bytes on each
     * run.
     */
    private static byte[] clip;

    @BeforeClass
    public static void serveAClip() throws Exception {
        TestProgram.start();
        // 700 * 1024 + 123 = 716923 bytes is not a multiple of 64 KiB. With PACKAGE_SIZE at 65536
        // the clip splits into 10 full packages and a last one of 61563 bytes, so a short final
        // piece is always exercised.
        clip = new byte[700 * 1024 + 123];
        new Random(7).nextBytes(clip);
        File folder = new File(TestProgram.site, "127.0.0.1");
        folder.mkdirs();
        Files.write(new File(folder, "clip.mp4").toPath(), clip);
    }

    /**
     * Downloads clip.mp4 into a folder of its own under TestProgram.dir, so tests don't overwrite
     * each other's output, and asserts that the result is whole. Adding the row is all the helper
     * does to start the download, and the item is returned for further checks.
     */
    private DownloadItem download(String name) throws Exception {
        String url = "http://127.0.0.1:" + TestProgram.standInPort + "/clip.mp4";
        File saveTo = new File(TestProgram.dir, name);
        saveTo.mkdirs();
        DownloadItem item = new DownloadItem(ControllerHoster.getHosterFromUrl(url), name, null, saveTo.getPath(), DownloadQuality.BEST, null, false, false);
        MainFrame.downloadsTableModel.addRow(item);
        // Waiting on the error status as well lets a failed download end the wait at once and fail
        // on the next assertion, instead of running out the 60 s.
        TestProgram.waitFor(() -> item.getStatus() == DownloadStatus.COMPLETED || item.getStatus() == DownloadStatus.DOWNLOADING_ERROR, 60000);
        assertEquals(DownloadStatus.COMPLETED, item.getStatus());
        assertArrayEquals(clip, Files.readAllBytes(item.getFileOut().toPath()));
        assertEquals(clip.length, item.getSize());
        return item;
    }

    @Test
    public void singleConnectionDownloadIsByteIdentical() throws Exception {
        // USE_SPEED_UP is static, so it applies to the download started next and stays set for
        // later tests; isSpeedUp reports which path the item took.
        HttpProtocol.USE_SPEED_UP = false;
        assertFalse(download("single").isSpeedUp());
    }

    @Test
    public void multiConnectionDownloadIsByteIdentical() throws Exception {
        HttpProtocol.USE_SPEED_UP = true;
        // 64 KiB packages cut the 716923-byte clip into 11 ranges, so several connections share
        // the work.
        HttpProtocol.PACKAGE_SIZE = 64 * 1024;
        assertTrue(download("multi").isSpeedUp());
    }

    @Test
    public void queuedDownloadsStartWhenASlotFrees() throws Exception {
        // With a single slot, the second and third rows of each round can only finish if the queue
        // starts each one after the row before it ends.
        MainFrame.mainWindowProperties.changeProperty("PARALLEL_DOWNLOADS", "1");
        try {
            DownloadProfile profile = new DownloadProfile("queued", DownloadQuality.BEST, null, new File(TestProgram.dir, "queued").getPath());
            // Which thread gets there first varies, so three rows are queued a few times over.
            for (int round = 0; round < 5; round++) {
                int first = MainFrame.downloadsTableModel.getRowCount();
                for (int i = 0; i < 3; i++) {
                    String name = "queued" + round + i;
                    // Each round serves three fresh files, so no row reuses another row's file,
                    // and addDownloadFromStringDirectly must accept every URL.
                    Files.write(new File(TestProgram.site, "127.0.0.1/" + name + ".mp4").toPath(), clip);
                    assertTrue(MainFrame.addDownloadFromStringDirectly("http://127.0.0.1:" + TestProgram.standInPort + "/" + name + ".mp4", name, profile));
                }
                // Rows first to first + 2 are the three added in this round.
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
    public void failedDownloadHandsItsSlotOn() throws Exception {
        MainFrame.mainWindowProperties.changeProperty("PARALLEL_DOWNLOADS", "1");
        HttpProtocol.USE_SPEED_UP = false;
        // At 300 KiB per second the 716923-byte clip takes about 2.3 s, long enough for the other
        // two rows to queue behind the running one.
        TestProgram.standIn.setRate(300 * 1024);
        try {
            DownloadProfile profile = new DownloadProfile("slot", DownloadQuality.BEST, null, new File(TestProgram.dir, "slot").getPath());
            int first = MainFrame.downloadsTableModel.getRowCount();
            for (String name : new String[] {"running", "failing", "waiting"}) {
                Files.write(new File(TestProgram.site, "127.0.0.1/" + name + ".mp4").toPath(), clip);
                assertTrue(MainFrame.addDownloadFromStringDirectly("http://127.0.0.1:" + TestProgram.standInPort + "/" + name + ".mp4", name, profile));
                // The test waits for the first row to be downloading before adding the next. This
                // fixes which row holds the slot and keeps failing ahead of waiting in the queue.
                if (name.equals("running")) TestProgram.waitFor(() -> MainFrame.downloadsTableModel.getRowItem(first).getStatus() == DownloadStatus.DOWNLOADING, 20000);
            }
            DownloadItem failing = MainFrame.downloadsTableModel.getRowItem(first + 1), waiting = MainFrame.downloadsTableModel.getRowItem(first + 2);
            // Both later rows must be queued, not started, before the file is taken away.
            TestProgram.waitFor(() -> failing.getStatus() == DownloadStatus.WAITING_FOR_DOWNLOAD && waiting.getStatus() == DownloadStatus.WAITING_FOR_DOWNLOAD, 20000);
            // The site loses the file that waits first: its download ends in an error when its turn comes.
            Files.delete(new File(TestProgram.site, "127.0.0.1/failing.mp4").toPath());
            // waiting can only complete if the slot that failing held was handed on after its
            // error.
            TestProgram.waitFor(() -> waiting.getStatus() == DownloadStatus.COMPLETED, 30000);
            assertEquals(DownloadStatus.DOWNLOADING_ERROR, failing.getStatus());
        } finally {
            TestProgram.standIn.setRate(0);
            MainFrame.mainWindowProperties.changeProperty("PARALLEL_DOWNLOADS", "3");
        }
    }

    @Test
    public void packageThatFailsIsFetchedAgain() throws Exception {
        // The finished download supplies an item whose counters the protocol below updates; its
        // file plays no further part.
        DownloadItem item = download("packages");
        // This protocol object is driven by hand and opens no connection in the steps below.
        HttpProtocol protocol = new HttpProtocol("http://127.0.0.1/none");
        // calculatePackets and the size field are private, so reflection sets the protocol up for
        // a file of 3 * PACKAGE_SIZE bytes: three packages starting at 0, size and 2 * size.
        Method calculatePackets = HttpProtocol.class.getDeclaredMethod("calculatePackets", long.class);
        calculatePackets.setAccessible(true);
        long size = HttpProtocol.PACKAGE_SIZE;
        calculatePackets.invoke(protocol, 3 * size);
        Field fileSize = HttpProtocol.class.getDeclaredField("size");
        fileSize.setAccessible(true);
        fileSize.setLong(protocol, 3 * size);
        // getNextPackage gives the start offset of the next package in element 0, or -1 once none
        // is left to hand out.
        assertEquals(0, protocol.getNextPackage()[0]);
        assertEquals(size, protocol.getNextPackage()[0]);
        // The second package is written before the first one fails.
        protocol.setPacketDownloaded(size, true, item);
        protocol.setPacketDownloaded(0, false, item);
        // With the second package done and the first failed, the item counts 0 bytes downloaded,
        // and the failed first package is handed out again.
        assertEquals(0, item.getDownloaded());
        assertEquals(0, protocol.getNextPackage()[0]);
        // The third can't be written, as no file is open.
        assertEquals(2 * size, protocol.getNextPackage()[0]);
        // The write to the third package fails, and that package is handed out once more below.
        protocol.writeToFile(item, 2 * size, new byte[10], 0, 10);
        protocol.setPacketDownloaded(0, true, item);
        // Once the first package succeeds, both it and the second are counted: 2 * size.
        assertEquals(2 * size, item.getDownloaded());
        assertEquals(2 * size, protocol.getNextPackage()[0]);
        // The third package is out again, so nothing remains and -1 follows.
        assertEquals(-1, protocol.getNextPackage()[0]);
    }

    @Test
    public void closingTheRestartQuestionKeepsTheDownload() throws Exception {
        // later.mp4 is not on the site yet, so this download ends in an error.
        int row = MainFrame.downloadsTableModel.getRowCount();
        assertTrue(MainFrame.addDownloadFromStringDirectly("http://127.0.0.1:" + TestProgram.standInPort + "/later.mp4", "later",
                new DownloadProfile("later", DownloadQuality.BEST, null, new File(TestProgram.dir, "later").getPath())));
        DownloadItem item = MainFrame.downloadsTableModel.getRowItem(row);
        TestProgram.waitFor(() -> item.getStatus() == DownloadStatus.DOWNLOADING_ERROR, 60000);
        // Serving the file now means a restart would succeed, so an error status that stays
        // unchanged afterwards shows the restart never ran.
        Files.write(new File(TestProgram.site, "127.0.0.1/later.mp4").toPath(), clip);
        TestProgram.onSwing(() -> MainFrame.jTableDownload.setRowSelectionInterval(row, row));
        // pressLater clicks Restart without waiting for it, which leaves this thread free to close
        // the question it raises; closeMessage returns that question's text.
        TestProgram.pressLater((AbstractButton) TestProgram.call(TestProgram.mainFrame(), "getJMenuItemRestart"));
        assertEquals(ControlerLanguage.downloadMsg1, TestProgram.closeMessage());
        // Three seconds give a restart, had one begun, time to leave the error status.
        Thread.sleep(3000);
        assertEquals(DownloadStatus.DOWNLOADING_ERROR, item.getStatus());
    }

    @Test
    public void pausedRtmpDownloadResumes() throws Exception {
        // rtmpdump's part: a line of progress on its error stream every tenth of a second.
        File rtmpdump = new File(TestProgram.dir, "rtmpdump");
        // 300 lines at 0.1 s each keep the process running for about 30 s, well past the pause and
        // resume below.
        Files.writeString(rtmpdump.toPath(), "#!/bin/sh\ni=0\nwhile [ $i -lt 300 ]; do i=$((i+1)); echo \"$i.0 kB / 0.1 sec (1.0%)\" >&2; sleep 0.1; done\n");
        rtmpdump.setExecutable(true);
        // MANUALLY quality with a ready DownloadLink hands the download a command line that runs
        // the script with -r stream, and names the result as flv.
        DownloadItem item = new DownloadItem(ControllerHoster.getHosterFromUrl("http://127.0.0.1:" + TestProgram.standInPort + "/lecture"), "lecture", null,
                new File(TestProgram.dir, "lecture").getPath(), DownloadQuality.MANUALLY, new DownloadLink(rtmpdump.getPath() + " -r stream", "flv", "", 1), false, false);
        MainFrame.downloadsTableModel.addRow(item);
        TestProgram.waitFor(() -> item.getStatus() == DownloadStatus.DOWNLOADING && item.getDownloaded() > 0, 20000);
        item.pause();
        // resume runs on its own thread. A resume that never returns is then caught by the 10 s
        // join and the isAlive assertion instead of hanging the test.
        Thread resume = new Thread(item::resume);
        resume.start();
        resume.join(10000);
        assertFalse("resume returns", resume.isAlive());
        TestProgram.waitFor(() -> item.getStatus() == DownloadStatus.DOWNLOADING, 10000);
        // The last pause stops the download, so the script's output no longer feeds it after the
        // test.
        item.pause();
    }

    @Test
    public void cutOffDownloadIsNotWhole() throws Exception {
        try {
            // The same cut is tried with one connection and with several, each with its own served
            // file and save folder.
            for (boolean speedUp : new boolean[] {false, true}) {
                File served = new File(TestProgram.site, "127.0.0.1/cut" + speedUp + ".mp4");
                // 100 KiB per second stretches the download to about 7 s, so the file can be
                // emptied while the download is under way.
                TestProgram.standIn.setRate(100 * 1024);
                HttpProtocol.USE_SPEED_UP = speedUp;
                HttpProtocol.PACKAGE_SIZE = 64 * 1024;
                Files.write(served.toPath(), clip);
                int row = MainFrame.downloadsTableModel.getRowCount();
                assertTrue(MainFrame.addDownloadFromStringDirectly("http://127.0.0.1:" + TestProgram.standInPort + "/" + served.getName(), "cut",
                        new DownloadProfile("cut", DownloadQuality.BEST, null, new File(TestProgram.dir, "cut" + speedUp).getPath())));
                DownloadItem item = MainFrame.downloadsTableModel.getRowItem(row);
                // Ten percent is about 72 KB, past the start but far from the end.
                TestProgram.waitFor(() -> item.getStatus() == DownloadStatus.DOWNLOADING && item.getProgress() >= 10, 20000);
                // The site loses the file for a moment: the responses under way end early.
                Files.write(served.toPath(), new byte[0]);
                Thread.sleep(500);
                Files.write(served.toPath(), clip);
                // The rate limit is lifted so that packages fetched again, or the rest of the
                // download, arrive quickly.
                TestProgram.standIn.setRate(0);
                // Any error status ends the wait, not just DOWNLOADING_ERROR, so each branch below
                // has a final state to check.
                TestProgram.waitFor(() -> item.getStatus() == DownloadStatus.COMPLETED || item.getStatus().isError(), 30000);
                // One stream cut off is a failed download; a cut-off package is fetched again.
                if (speedUp) assertArrayEquals(clip, Files.readAllBytes(item.getFileOut().toPath()));
                else assertEquals(DownloadStatus.DOWNLOADING_ERROR, item.getStatus());
            }
        } finally {
            TestProgram.standIn.setRate(0);
        }
    }

    @Test
    public void pausedDownloadResumesToTheSameBytes() throws Exception {
        HttpProtocol.USE_SPEED_UP = false;
        // A slow single stream keeps the download short of complete when it is paused.
        TestProgram.standIn.setRate(100 * 1024);
        File saveTo = new File(TestProgram.dir, "paused");
        int row = MainFrame.downloadsTableModel.getRowCount();
        try {
            Files.write(new File(TestProgram.site, "127.0.0.1/paused.mp4").toPath(), clip);
            assertTrue(MainFrame.addDownloadFromStringDirectly("http://127.0.0.1:" + TestProgram.standInPort + "/paused.mp4", "paused",
                    new DownloadProfile("paused", DownloadQuality.BEST, null, saveTo.getPath())));
            DownloadItem item = MainFrame.downloadsTableModel.getRowItem(row);
            // At 100 KiB per second, 20 percent takes about 1.4 s.
            TestProgram.waitFor(() -> item.getProgress() >= 20, 20000);
            item.pause();
            int progress = item.getProgress();
            Thread.sleep(2000);
            assertEquals(DownloadStatus.PAUSED, item.getStatus());
            // Two seconds after the pause, progress may have moved by at most one point.
            assertTrue(item.getProgress() <= progress + 1);
            TestProgram.standIn.setRate(0);
            // Resuming with the limit lifted must finish the file, and the byte comparison shows
            // that the part fetched after the pause lines up with the part before it.
            item.resume();
            TestProgram.waitFor(() -> item.getStatus() == DownloadStatus.COMPLETED, 30000);
            assertArrayEquals(clip, Files.readAllBytes(item.getFileOut().toPath()));
        } finally {
            TestProgram.standIn.setRate(0);
        }
    }

    @Test
    public void profileDownloadLandsInItsFolderConverted() throws Exception {
        // A 2-second clip is made and served as song.avi.
        File source = TestProgram.clip("song.avi", 2);
        Files.copy(source.toPath(), new File(TestProgram.site, "127.0.0.1/song.avi").toPath());
        File saveTo = new File(TestProgram.dir, "profile folder");
        saveTo.mkdirs();
        // The profile's extension is looked up from the converter's description of mp3, so the
        // finished download is converted to that format.
        DownloadProfile profile = new DownloadProfile("music", DownloadQuality.BEST,
                ControllerConvert.getExtensionFromDescription("MPEG audio layer 3 (mp3)"), saveTo.getPath());
        int row = MainFrame.downloadsTableModel.getRowCount();
        assertTrue(MainFrame.addDownloadFromStringDirectly("http://127.0.0.1:" + TestProgram.standInPort + "/song.avi", "song", profile));
        DownloadItem item = MainFrame.downloadsTableModel.getRowItem(row);
        TestProgram.waitFor(() -> item.getStatus() == DownloadStatus.COMPLETED || item.getStatus().isError(), 60000);
        assertEquals(DownloadStatus.COMPLETED, item.getStatus());
        // The converted file keeps the given name, song, with the mp3 extension, in the profile's
        // folder; probe must report codec mp3 at a bit rate of 128000.
        assertEquals("mp3,128000", TestProgram.probe(new File(saveTo, "song.mp3"), "stream=codec_name,bit_rate"));
    }
}
