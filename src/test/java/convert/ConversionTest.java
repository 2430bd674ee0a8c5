/*
 * Drives the running program through its Swing dialogs with JUnit and checks conversion end to
 * end. It covers the ffmpeg command a profile yields, conversions started from File > Convert
 * file, from Save as on a finished download and from the advanced options of a new download,
 * stopping a conversion, a non-media input, and the file information tree. Outputs are checked
 * with TestProgram.probe, whose answer lists the asked fields comma-separated, one line per
 * stream. All tests share one program, started once in startTheProgram, and its downloads table.
 */
package convert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import convert.gui.AdvancedConvert_GUI;
import convert.gui.ConvertFile_GUI;
import convert.profile.Category;
import convert.profile.ConvertProfile;
import convert.profile.audio.ProfileMP3;

import download.DownloadItem;
import download.DownloadQuality;
import download.DownloadStatus;
import download.gui.AddDownload_GUI;
import download.profile.DownloadProfile;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import language.ControlerLanguage;

import org.junit.BeforeClass;
import org.junit.Test;

import player.gui.Info_GUI;

import program.MainFrame;
import program.TestProgram;

public class ConversionTest {

    /**
     * A three-second clip, made once and used by most tests; informationOfAFileComesFromFfmpeg
     * checks its 00:00:03 duration.
     */
    private static File clip;

    @BeforeClass
    public static void startTheProgram() throws Exception {
        TestProgram.start();
        clip = TestProgram.clip("test clip.avi", 3);
    }

    @Test
    public void commandKeepsQuotedPathsWholeAndLeavesOutDisabledStreams() {
        ConvertProfile mp3 = new ProfileMP3();
        String command = new CommandEvaluator(mp3).calculateCmdCommand("/tmp/my clip.flv", "/tmp/out dir/my clip.mp3");
        // toArguments keeps each quoted path, space included, as one argument. The rest shows the
        // MP3 profile's settings: libmp3lame at 128k, 44100 Hz, two channels, and -vn because it
        // has no video.
        assertArrayEquals(new String[] {"ffmpeg", "-y", "-i", "/tmp/my clip.flv", "-acodec", "libmp3lame", "-ab", "128k", "-ar", "44100",
                "-ac", "2", "-vn", "/tmp/out dir/my clip.mp3"}, CommandEvaluator.toArguments(command));
        // With the audio attributes removed as well, the command carries both -an and -vn.
        mp3.setAudioAttributes(null);
        assertTrue(new CommandEvaluator(mp3).calculateCmdCommand("a", "b").contains(" -an -vn "));
    }

    /** File > Convert file on file, with the profile chosen from the dialog's list. */
    private static ConvertFile_GUI convertDialog(File file, String profile) throws Exception {
        // The AtomicReference carries the dialog out of the lambda that runs on the Swing thread.
        AtomicReference<ConvertFile_GUI> dialog = new AtomicReference<>();
        TestProgram.onSwing(() -> {
            dialog.set(new ConvertFile_GUI(MainFrame.jFrame, file.getPath()));
            // The profile is chosen as a user would choose it, by clicking the popup item with
            // that exact description; with null, the dialog keeps the profile it opens with.
            if (profile != null) TestProgram.find((JPopupMenu) TestProgram.call(dialog.get(), "getPopupConvertTo"), JMenuItem.class,
                    item -> item.getText().equals(profile)).doClick();
        });
        return dialog.get();
    }

    private static String selected(Object dialog, String combo) throws Exception {
        // String.valueOf turns a missing selection into the text null, so the assertion fails with
        // a message.
        return String.valueOf(((JComboBox<?>) TestProgram.field(dialog, combo)).getSelectedItem());
    }

    @Test
    public void fileIsConvertedWithTheChosenProfile() throws Exception {
        ConvertFile_GUI dialog = convertDialog(clip, "Xbox 360 (wmv)");
        assertEquals("1200k", selected(dialog, "jComboBoxV1"));
        // closeMessage returns the text of the message the conversion ends with: msgConvert is the
        // success text, and msgConvert2 the failure text checked in fileThatIsNotMediaFails.
        TestProgram.pressLater(TestProgram.button(dialog.getContentPane(), ControlerLanguage.convertStart));
        assertEquals(ControlerLanguage.msgConvert, TestProgram.closeMessage());
        // One line per stream: wmv2 video at 720 by 480, then wmav2 audio.
        assertEquals("wmv2,720,480\nwmav2", TestProgram.probe(new File(TestProgram.dir, "test clip.wmv"), "stream=codec_name,width,height"));
        dialog.dispose();
    }

    @Test
    public void everyProfileIsShownWithItsOwnValues() throws Exception {
        // Opens the dialog once for each profile of each category and compares a combo box only
        // where the profile sets that value.
        for (Category category : MainFrame.ucitajKonvertProfile())
            for (ConvertProfile profile : category.getConvertProfiles()) {
                ConvertFile_GUI dialog = convertDialog(clip, profile.getDescriptionWithExtension());
                // The description leads each assertion message, so a failure names its profile.
                String name = profile.getDescriptionWithExtension() + " ";
                VideoAttributes video = profile.getVideoAttributes();
                if (video != null) {
                    // The video bitrate is stored in bits per second and shown in kilobits, so a
                    // stored 1200000 becomes 1200 plus k, the 1200k seen for Xbox 360.
                    if (video.getBitrate() != null) assertEquals(name, Long.parseLong(video.getBitrate()) / 1000 + "k", selected(dialog, "jComboBoxV1"));
                    if (video.getSize() != null) assertEquals(name, video.getSize(), selected(dialog, "jComboBoxV2"));
                    if (video.getFps() != null) assertEquals(name, video.getFps(), selected(dialog, "jComboBoxV3"));
                }
                AudioAttributes audio = profile.getAudioAttributes();
                if (audio != null) {
                    if (audio.getBitrate() != null) assertEquals(name, audio.getBitrate(), selected(dialog, "jComboBoxA1"));
                    // Audio frequency is shown with a Hz suffix, so 44100 appears as 44100 Hz.
                    if (audio.getFrequency() != null) assertEquals(name, audio.getFrequency() + " Hz", selected(dialog, "jComboBoxA2"));
                }
                dialog.dispose();
            }
    }

    @Test
    public void stopEndsTheConversionAtOnce() throws Exception {
        // Sixty seconds long, so the conversion is still running when stop is pressed.
        File longClip = TestProgram.clip("long clip.avi", 60);
        ConvertFile_GUI dialog = convertDialog(longClip, null);
        TestProgram.onSwing(() -> TestProgram.button(dialog.getContentPane(), ControlerLanguage.convertStart).doClick());
        AbstractButton start = TestProgram.button(dialog.getContentPane(), ControlerLanguage.convertStart);
        // Waiting for progress above zero makes sure stop reaches a conversion that has already
        // started.
        TestProgram.waitFor(() -> ((javax.swing.JProgressBar) TestProgram.field(dialog, "jProgressBar")).getValue() > 0, 30000);
        SwingUtilities.invokeLater(TestProgram.button(dialog.getContentPane(), ControlerLanguage.convertStop)::doClick);
        // Here "at once" means the start button comes back enabled within five seconds.
        TestProgram.waitFor(start::isEnabled, 5000);
        // Running an empty task through onSwing lets the Swing events queued before it be handled
        // before the checks.
        TestProgram.onSwing(() -> { });
        File out = new File(TestProgram.dir, "long clip CONVERTED.avi");
        // The partial output, named with CONVERTED, must be removed within ten seconds.
        TestProgram.waitFor(() -> !out.exists(), 10000);
        // Stopping shows no information message: apart from the dialog under test, no showing
        // dialog owned by the main frame has that title.
        for (java.awt.Window window : java.awt.Window.getWindows())
            assertFalse(window instanceof JDialog && window.isShowing() && window.getOwner() == MainFrame.jFrame && window != dialog && ((JDialog) window).getTitle().equals(ControlerLanguage.information));
        dialog.dispose();
    }

    @Test
    public void fileThatIsNotMediaFails() throws Exception {
        // Plain text under an .avi name, so the failure has to come from the content and not the
        // extension.
        File text = new File(TestProgram.dir, "notmedia.avi");
        Files.writeString(text.toPath(), "this is no video\n");
        ConvertFile_GUI dialog = convertDialog(text, null);
        TestProgram.pressLater(TestProgram.button(dialog.getContentPane(), ControlerLanguage.convertStart));
        assertEquals(ControlerLanguage.msgConvert2, TestProgram.closeMessage());
        dialog.dispose();
    }

    /** A finished download of clip, in its own row. */
    private static DownloadItem finishedDownload(String name) throws Exception {
        Files.copy(clip.toPath(), new File(TestProgram.site, "127.0.0.1/" + name + ".avi").toPath());
        File saveTo = new File(TestProgram.dir, name);
        // The row count before the add is the index the new row gets.
        int row = MainFrame.downloadsTableModel.getRowCount();
        MainFrame.addDownloadFromStringDirectly("http://127.0.0.1:" + TestProgram.standInPort + "/" + name + ".avi", name,
                new DownloadProfile(name, DownloadQuality.BEST, null, saveTo.getPath()));
        DownloadItem item = MainFrame.downloadsTableModel.getRowItem(row);
        TestProgram.waitFor(() -> item.getStatus() == DownloadStatus.COMPLETED, 30000);
        return item;
    }

    @Test
    public void saveAsConvertsAFinishedDownload() throws Exception {
        DownloadItem item = finishedDownload("saved");
        int row = MainFrame.downloadsTableModel.getRowIndex(item.getUserUrl());
        TestProgram.onSwing(() -> {
            JTable table = TestProgram.find(MainFrame.jFrame, JTable.class, t -> t.getModel() == MainFrame.downloadsTableModel);
            table.setRowSelectionInterval(row, row);
            JMenu saveAs = (JMenu) TestProgram.call(TestProgram.mainFrame(), "getJMenuSC");
            // The Phone submenu of Save as must hold a single item, which is then clicked.
            JMenu phone = TestProgram.find(saveAs, JMenu.class, menu -> menu.getText().equals("Phone"));
            assertEquals(1, phone.getItemCount());
            phone.getItem(0).doClick();
        });
        TestProgram.waitFor(() -> item.getStatus() == DownloadStatus.COMPLETED, 30000);
        // The converted file lands in the download's folder as AAC at 22050 Hz with one channel.
        assertEquals("aac,22050,1", TestProgram.probe(new File(TestProgram.dir, "saved/saved.3g2"), "stream=codec_name,sample_rate,channels"));
    }

    @Test
    public void advancedConvertOptionsReachFfmpegOnACopyOfTheProfile() throws Exception {
        Files.copy(clip.toPath(), new File(TestProgram.site, "127.0.0.1/advanced.avi").toPath());
        int row = MainFrame.downloadsTableModel.getRowCount();
        // Posted with invokeLater because addDownloadFromString opens the add dialog, which
        // findShowing then locates through one of its showing combo boxes.
        SwingUtilities.invokeLater(() -> MainFrame.addDownloadFromString("http://127.0.0.1:" + TestProgram.standInPort + "/advanced.avi", "advanced"));
        AddDownload_GUI add = (AddDownload_GUI) SwingUtilities.getWindowAncestor(TestProgram.findShowing(JComboBox.class,
                box -> SwingUtilities.getWindowAncestor(box) instanceof AddDownload_GUI));
        TestProgram.onSwing(() -> TestProgram.find((JPopupMenu) TestProgram.call(add, "getPopupConvertTo"), JMenuItem.class,
                item -> item.getText().equals("MPEG audio layer 3 (mp3)")).doClick());
        JLabel advanced = TestProgram.find(add, JLabel.class, label -> ControlerLanguage.downloadAddAdvancedConvert.equals(label.getText()));
        // The advanced link is a label driven by mouse listeners, so each listener receives one
        // synthetic click.
        SwingUtilities.invokeLater(() -> {
            for (MouseListener listener : advanced.getMouseListeners())
                listener.mouseClicked(new MouseEvent(advanced, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
        });
        AdvancedConvert_GUI options = (AdvancedConvert_GUI) SwingUtilities.getWindowAncestor(TestProgram.findShowing(JComboBox.class,
                box -> SwingUtilities.getWindowAncestor(box) instanceof AdvancedConvert_GUI));
        TestProgram.onSwing(() -> {
            ((JComboBox<?>) TestProgram.field(options, "jComboBoxA1")).setSelectedItem("64k");
            TestProgram.button(options.getContentPane(), "OK").doClick();
            TestProgram.button(add.getContentPane(), ControlerLanguage.downloadAddD).doClick();
        });
        DownloadItem item = MainFrame.downloadsTableModel.getRowItem(row);
        // An error also ends the wait early, and the next assertion then reports which status was
        // reached.
        TestProgram.waitFor(() -> item.getStatus() == DownloadStatus.COMPLETED || item.getStatus().isError(), 30000);
        assertEquals(DownloadStatus.COMPLETED, item.getStatus());
        // The MP3 in DOWNLOAD_DIR has 64000 bit/s, so the advanced value reached ffmpeg.
        assertEquals("mp3,64000", TestProgram.probe(new File(MainFrame.mainWindowProperties.getStringPropertyValue("DOWNLOAD_DIR"), "advanced.mp3"),
                "stream=codec_name,bit_rate"));
        // The registered MP3 profile still holds 128k, so the change went to a copy.
        assertEquals("128k", ControllerConvert.getExtensionFromDescription("MPEG audio layer 3 (mp3)").getAudioAttributes().getBitrate());
    }

    @Test
    public void informationOfAFileComesFromFfmpeg() throws Exception {
        AtomicReference<String> tree = new AtomicReference<>();
        TestProgram.onSwing(() -> {
            JTree info = TestProgram.find(new Info_GUI(MainFrame.jFrame, clip.getPath()), JTree.class, t -> true);
            StringBuilder text = new StringBuilder();
            // Expanding row by row while getRowCount grows reaches the children each expansion
            // adds, so the whole tree ends up open.
            for (int i = 0; i < info.getRowCount(); i++) info.expandRow(i);
            // One label per line lets the checks see a section and its first entry together, such
            // as Video followed by Codec.
            for (int i = 0; i < info.getRowCount(); i++) text.append(info.getPathForRow(i).getLastPathComponent()).append('\n');
            tree.set(text.toString());
        });
        assertTrue(tree.get(), tree.get().contains("Duration: 00:00:03"));
        assertTrue(tree.get(), tree.get().contains("Video\nCodec: mpeg4"));
        assertTrue(tree.get(), tree.get().contains("Resolution: 320x240"));
        assertTrue(tree.get(), tree.get().contains("Audio\nCodec: mp3"));
    }
}
