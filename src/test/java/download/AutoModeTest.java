/*
 * Drives the clipboard monitor from start to finish. A file of 50000 seeded random bytes is put on
 * the local web server, and auto mode is switched on through its settings dialog. The file's URL
 * is then copied to the system clipboard. The monitor must show the link in the main frame's URL
 * field and open a question window; its yes button must add a row that downloads the same bytes.
 * The finally block sets CLIPBOARD_MONITOR to no and calls resetujNitZaClipboard, so later tests
 * run without the monitor reacting to the clipboard.
 */
package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import download.gui.automode.AutoModeQuestion_GUI;
import download.gui.automode.AutoMode_GUI;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import language.ControlerLanguage;

import org.junit.Test;

import program.MainFrame;
import program.TestProgram;

/** The clipboard monitor sees a copied link, and auto mode adds it when the user says yes. */
public class AutoModeTest {

    @Test
    public void copiedLinkIsSeenAndAddedOnYes() throws Exception {
        TestProgram.start();
        byte[] clip = new byte[50000];
        new Random(9).nextBytes(clip);
        Files.write(new File(TestProgram.site, "127.0.0.1/copied.mp4").toPath(), clip);
        String url = "http://127.0.0.1:" + TestProgram.standInPort + "/copied.mp4";
        // The three private controls are reached by field name and ticked before Save is clicked,
        // all on the Swing thread.
        TestProgram.onSwing(() -> {
            AutoMode_GUI settings = new AutoMode_GUI(MainFrame.jFrame);
            ((JCheckBox) TestProgram.field(settings, "jCheckBox")).setSelected(true);
            ((JRadioButton) TestProgram.field(settings, "jRadioButton1")).setSelected(true);
            ((JCheckBox) TestProgram.field(settings, "jCheckBoxPotvrda")).setSelected(true);
            TestProgram.button(settings.getContentPane(), ControlerLanguage.settingsSave).doClick();
        });
        try {
            // The rows are counted before the copy, so the download the monitor adds is the one
            // found at this index.
            int row = MainFrame.downloadsTableModel.getRowCount();
            TestProgram.onSwing(() -> Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(url), null));
            // Once the monitor has picked up the link, the field's text ends with the URL in
            // brackets.
            TestProgram.waitFor(() -> MainFrame.jTextFieldURL.getText().endsWith("(" + url + ")"), 20000);
            // The yes button is looked for only inside an AutoModeQuestion_GUI window, so another
            // dialog's yes button can't be clicked by mistake.
            AbstractButton yes = TestProgram.findShowing(AbstractButton.class,
                    b -> ControlerLanguage.yes.equals(b.getText()) && SwingUtilities.getWindowAncestor(b) instanceof AutoModeQuestion_GUI);
            TestProgram.onSwing(yes::doClick);
            TestProgram.waitFor(() -> MainFrame.downloadsTableModel.getRowCount() > row
                    && MainFrame.downloadsTableModel.getRowItem(row).getStatus() == DownloadStatus.COMPLETED, 30000);
            DownloadItem item = MainFrame.downloadsTableModel.getRowItem(row);
            assertEquals(url, item.getUserUrl());
            assertArrayEquals(clip, Files.readAllBytes(item.getFileOut().toPath()));
        } finally {
            MainFrame.mainWindowProperties.changeProperty("CLIPBOARD_MONITOR", "no");
            MainFrame.resetujNitZaClipboard();
        }
    }
}
