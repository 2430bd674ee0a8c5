package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import program.TestProgram;

public class PlayerTest {

    @Test
    public void fileIsPlayedToItsEnd() throws Exception {
        TestProgram.start();
        File clip = new File(TestProgram.dir, "play me.mp4");
        Process make = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=25", "-f", "lavfi",
                "-i", "sine=frequency=440", "-t", "3", "-c:v", "libx264", "-c:a", "aac", clip.getPath()).inheritIO().start();
        assertEquals(0, make.waitFor());

        AtomicReference<Player> created = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            JFrame frame = new JFrame();
            JPanel panel = new JPanel();
            frame.add(panel);
            frame.setSize(320, 240);
            frame.setVisible(true);
            created.set(new Player(panel));
        });
        Player player = created.get();
        AtomicInteger updates = new AtomicInteger();
        player.addObserver((o, arg) -> updates.incrementAndGet());
        assertEquals("", player.getFilePath());

        player.play(clip.getPath(), null);
        TestProgram.waitFor(() -> player.getStatus() == PlayerStatus.PLAYING && player.getCurrentTime() > 500, 20000);
        assertEquals(3000, player.getDuration(), 300);
        assertEquals(1.0, player.getPercentDownloaded(), 0);
        TestProgram.waitFor(() -> player.getFileName().equals("play me.mp4"), 5000);
        TestProgram.waitFor(() -> player.getStatus() == PlayerStatus.STOPPED, 20000);
        assertTrue(updates.get() > 5);
        assertEquals(clip.getPath(), player.getFilePath());
        player.clearResources();
    }
}
