/*
 * Opens the settings dialog on the Swing thread, picks the second parallel-downloads entry and
 * clicks Save, then checks the setting in memory and in the UTF-16BE file on disk.
 */
package settings;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JComboBox;

import language.ControlerLanguage;

import org.junit.Test;

import program.MainFrame;
import program.TestProgram;

import settings.gui.Settings_GUI;

/** File > Settings: Save stores what the dialog shows. */
public class SettingsTest {

    @Test
    public void saveStoresTheValues() throws Exception {
        TestProgram.start();
        try {
            TestProgram.onSwing(() -> {
                Settings_GUI settings = new Settings_GUI(MainFrame.jFrame);
                ((JComboBox<?>) TestProgram.field(settings, "jComboBoxParallelDownloads")).setSelectedIndex(1);
                TestProgram.button(settings.getContentPane(), ControlerLanguage.settingsSave).doClick();
            });
            // Index 1 of the combo box is expected to store "2".
            assertEquals("2", MainFrame.mainWindowProperties.getStringPropertyValue("PARALLEL_DOWNLOADS"));
            // The program rewrites the file whenever a setting changes: a read may meet it half written.
            File file = new File(TestProgram.dir, MainFrame.FILE_NAME2);
            // The surrounding newlines make only a whole line match, so a half-written line or a
            // value such as "20" does not count; polling stops after 10 seconds.
            TestProgram.waitFor(() -> new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_16BE)
                    .contains("\nPARALLEL_DOWNLOADS=2\n"), 10000);
        } finally {
            // Runs even when an assert fails, so later tests start from "3".
            MainFrame.mainWindowProperties.changeProperty("PARALLEL_DOWNLOADS", "3");
        }
    }
}
