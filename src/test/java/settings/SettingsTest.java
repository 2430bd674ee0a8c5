package settings;

import static org.junit.Assert.assertEquals;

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
            assertEquals("2", MainFrame.mainWindowProperties.getStringPropertyValue("PARALLEL_DOWNLOADS"));
            assertEquals("2", new MainWindowProperties(MainFrame.FILE_NAME2).getStringPropertyValue("PARALLEL_DOWNLOADS"));
        } finally {
            MainFrame.mainWindowProperties.changeProperty("PARALLEL_DOWNLOADS", "3");
        }
    }
}
