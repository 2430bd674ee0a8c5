/*
 * Exercises the program's own player windows through
 * MainFrame.activePlayerModels.playFileInNewPlayer. The play helper starts playback on the Swing
 * thread, then searches the open windows for the ExternPlayer_GUI whose player has that path, and
 * returns its Player so tests can watch status, time and duration. TestProgram.clip's second
 * argument is the clip length in seconds, as the 3000 ms duration check shows. The tests cover
 * playing to the end, repeated starts, closing a window, a file that is not media, and playing a
 * download while it is still arriving.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import download.DownloadItem;
import download.DownloadQuality;
import download.DownloadStatus;
import download.profile.DownloadProfile;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import language.ControlerLanguage;

import org.junit.BeforeClass;
import org.junit.Test;

import player.gui.ExternPlayer_GUI;

import program.MainFrame;
import program.TestProgram;

/** File > Play file and Play on a download: the program's own player windows. */
public class PlayerTest {

    private static File clip;

    @BeforeClass
    public static void makeAClip() throws Exception {
        TestProgram.start();
        clip = TestProgram.clip("play me.avi", 3);
    }

    /** Plays path as File > Play file or Play does, and returns the player of the window it opens. */
    private static Player play(File file, DownloadItem item) throws Exception {
        TestProgram.onSwing(() -> MainFrame.activePlayerModels.playFileInNewPlayer(file.getPath(), item));
        // A one-element array lets the polling lambda hand back the player it finds.
        Player[] player = new Player[1];
        TestProgram.waitFor(() -> {
            // getWindows can list hidden windows too, so only a showing window whose player has
            // this exact path counts.
            for (Window window : Window.getWindows())
                if (window instanceof ExternPlayer_GUI && window.isShowing()
                        && ((ExternPlayer_GUI) window).getPlayerModel().getPlayer().getFilePath().equals(file.getPath()))
                    player[0] = ((ExternPlayer_GUI) window).getPlayerModel().getPlayer();
            return player[0] != null;
        }, 20000);
        return player[0];
    }

    @Test
    public void fileIsPlayedToItsEndAndItsWindowCloses() throws Exception {
        Player player = play(clip, null);
        // Waiting for more than 500 ms of play shows the clip is running, not just opened.
        TestProgram.waitFor(() -> player.getStatus() == PlayerStatus.PLAYING && player.getCurrentTime() > 500, 20000);
        // The clip was made 3 seconds long, and 300 ms either way is allowed.
        assertEquals(3000, player.getDuration(), 300);
        TestProgram.waitFor(() -> player.getFileName().equals("play me.avi"), 5000);
        // Once the clip ends the player stops, and its file no longer counts as playing.
        TestProgram.waitFor(() -> player.getStatus() == PlayerStatus.STOPPED, 20000);
        TestProgram.waitFor(() -> !MainFrame.activePlayerModels.fileIsPlaying(clip.getPath()), 5000);
    }

    @Test
    public void everyPlayStartsThePlayer() throws Exception {
        // Ten plays in a row, each stopped and waited out before the next, so every start must
        // reach PLAYING.
        for (int i = 0; i < 10; i++) {
            Player player = play(clip, null);
            TestProgram.waitFor(() -> player.getStatus() == PlayerStatus.PLAYING, 20000);
            player.stop();
            TestProgram.waitFor(() -> !MainFrame.activePlayerModels.fileIsPlaying(clip.getPath()), 5000);
        }
    }

    @Test
    public void closedPlayerWindowIsDisposed() throws Exception {
        // A window that stays open when its file ends, so that closing it is the user's.
        MainFrame.mainWindowProperties.changeProperty("PLAYER_FRAME_CLOSE", "no");
        try {
            Player player = play(clip, null);
            TestProgram.waitFor(() -> player.getStatus() == PlayerStatus.PLAYING, 20000);
            for (Window window : Window.getWindows())
                if (window instanceof ExternPlayer_GUI && ((ExternPlayer_GUI) window).getPlayerModel().getPlayer() == player) {
                    // WINDOW_CLOSING is the event a window's close button sends; dispatched on the
                    // Swing thread, it runs the window's own close handling.
                    TestProgram.onSwing(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
                    // A window that is no longer displayable has been disposed.
                    TestProgram.waitFor(() -> !window.isDisplayable(), 10000);
                }
            assertEquals(PlayerStatus.STOPPED, player.getStatus());
        } finally {
            MainFrame.mainWindowProperties.changeProperty("PLAYER_FRAME_CLOSE", "yes");
        }
    }

    @Test
    public void fileThatCanNotBePlayedSaysSo() throws Exception {
        File text = new File(TestProgram.dir, "notmedia.mp4");
        Files.writeString(text.toPath(), "this is no video\n");
        // A text file with a video extension can't be played; the player reports this with
        // playerMsg1, which closeMessage reads and dismisses.
        TestProgram.onSwing(() -> MainFrame.activePlayerModels.playFileInNewPlayer(text.getPath(), null));
        assertEquals(ControlerLanguage.playerMsg1, TestProgram.closeMessage());
    }

    @Test
    public void downloadIsPlayedWhileItArrives() throws Exception {
        // A site whose videos may be played (a direct link's may not), in a format whose length
        // libVLC knows before the file is whole.
        File source = TestProgram.clip("arriving.flv", 12);
        new File(TestProgram.site, "vid.dailymotion.com").mkdirs();
        new File(TestProgram.site, "www.dailymotion.com/video").mkdirs();
        Files.copy(source.toPath(), new File(TestProgram.site, "vid.dailymotion.com/arriving.flv").toPath());
        Files.writeString(new File(TestProgram.site, "www.dailymotion.com/video/x3").toPath(), "<html><script>var info = '%22videoTitle%22%3A%22Arriving%22%2C%22videoDescription%22';\n"
                + "so.addVariable(\"sequence\",\"%7B%22sdURL%22%3A%22http%3A%2F%2Fvid.dailymotion.com%2Farriving.flv%22%2C%22end%22%3A1%7D\");\n</script></html>");
        // Sending a tenth of the file per second spreads the 12-second clip's download over about
        // 10 s, so playback can catch up with the arriving data.
        TestProgram.standIn.setRate(source.length() / 10);
        try {
            int row = MainFrame.downloadsTableModel.getRowCount();
            MainFrame.addDownloadFromStringDirectly("http://www.dailymotion.com/video/x3", "",
                    new DownloadProfile("arriving", DownloadQuality.BEST, null, new File(TestProgram.dir, "arriving").getPath()));
            DownloadItem item = MainFrame.downloadsTableModel.getRowItem(row);
            // Playback starts once 20 percent has arrived, while the rest is still coming.
            TestProgram.waitFor(() -> item.getStatus() == DownloadStatus.DOWNLOADING && item.getProgress() >= 20, 20000);
            Player player = play(item.getFileOut(), item);
            Set<PlayerStatus> seen = ConcurrentHashMap.newKeySet();
            AtomicLong played = new AtomicLong();
            AtomicLong playedWhileArriving = new AtomicLong();
            // The observer records each status seen, the furthest time played, and the furthest
            // time played while the item was still downloading.
            player.addObserver((o, arg) -> {
                seen.add(player.getStatus());
                played.accumulateAndGet((long) player.getCurrentTime(), Math::max);
                if (item.getStatus() == DownloadStatus.DOWNLOADING)
                    playedWhileArriving.accumulateAndGet((long) player.getCurrentTime(), Math::max);
            });
            TestProgram.waitFor(() -> item.getStatus() == DownloadStatus.COMPLETED && player.getStatus() == PlayerStatus.STOPPED, 60000);
            // BUFFERING must have been seen at least once. More than 10500 ms of the 12 s clip
            // must play in all, and over 500 ms of it before the download finished.
            assertTrue(seen.toString(), seen.contains(PlayerStatus.BUFFERING));
            assertTrue(played.get() + " ms played", played.get() > 10500);
            assertTrue(playedWhileArriving.get() + " ms played while arriving", playedWhileArriving.get() > 500);
        } finally {
            TestProgram.standIn.setRate(0);
        }
    }
}
