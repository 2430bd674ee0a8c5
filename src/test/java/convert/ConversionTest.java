package convert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import convert.profile.ConvertProfile;
import convert.profile.audio.ProfileMP3;
import convert.profile.basic.ProfileFLV;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JProgressBar;

import language.ControlerLanguage;

import org.junit.BeforeClass;
import org.junit.Test;

import program.TestProgram;

public class ConversionTest {

    @BeforeClass
    public static void startTheProgram() throws Exception {
        TestProgram.start();
    }

    @Test
    public void commandKeepsQuotedPathsWholeAndLeavesOutDisabledStreams() {
        ConvertProfile mp3 = new ProfileMP3();
        String command = new CommandEvaluator(mp3).calculateCmdCommand("/tmp/my clip.flv", "/tmp/out dir/my clip.mp3");
        assertArrayEquals(new String[] {"ffmpeg", "-y", "-i", "/tmp/my clip.flv", "-acodec", "libmp3lame", "-ab", "128k", "-ar", "44100",
                "-ac", "2", "-vn", "/tmp/out dir/my clip.mp3"}, CommandEvaluator.toArguments(command));
        mp3.setAudioAttributes(null);
        assertTrue(new CommandEvaluator(mp3).calculateCmdCommand("a", "b").contains(" -an -vn "));
    }

    @Test
    public void fileIsConvertedToTheProfilesFormat() throws Exception {
        File in = new File(TestProgram.dir, "test clip.avi");
        Process make = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25", "-f", "lavfi",
                "-i", "sine=frequency=440", "-t", "3", "-c:v", "mpeg4", "-c:a", "libmp3lame", in.getPath()).inheritIO().start();
        assertEquals(0, make.waitFor());
        File out = new File(TestProgram.dir, "test clip.flv");
        List<Integer> values = new ArrayList<>();
        JProgressBar bar = new JProgressBar() {
            @Override
            public void setValue(int n) {
                values.add(n);
                super.setValue(n);
            }
        };
        ConvertThread thread = new ConvertThread(in.getPath(), new JButton(), new JButton(), new ProfileFLV(), out.getPath(), bar);
        TestProgram.waitFor(() -> values.contains(100), 60000);
        assertEquals(ControlerLanguage.msgConvert, TestProgram.closeMessage());
        thread.join(10000);
        // Besides 0 at the start and 100 at the end, ffmpeg's time= lines moved the bar.
        assertTrue(values.toString(), values.size() > 2);
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_name,width,height", "-of", "csv=p=0",
                out.getPath()).start();
        String streams = new String(probe.getInputStream().readAllBytes()).trim();
        assertEquals("mp3\nflv1,320,240", streams);
    }
}
