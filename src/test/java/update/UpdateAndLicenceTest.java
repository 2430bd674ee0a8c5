package update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import language.ControlerLanguage;

import org.junit.BeforeClass;
import org.junit.Test;

import program.MainFrame;
import program.TestProgram;

import settings.DataBaseProperties;

public class UpdateAndLicenceTest {

    private static File serverCore1;

    @BeforeClass
    public static void startTheProgram() throws Exception {
        TestProgram.start();
        File updateRoot = new File(TestProgram.site, "www.vendor-site.example/CA_update");
        updateRoot.mkdirs();
        serverCore1 = new File(updateRoot, MainFrame.FILE_NAME1);
        MainFrame.mainWindowProperties.changeProperty("UPDATE_TYPE", "2");
    }

    /** Runs the check against a server copy with version and changes; returns the label's text. */
    private String check(String version, String changes, boolean newer) throws Exception {
        DataBaseProperties server = new DataBaseProperties(MainFrame.FILE_NAME1, serverCore1.getPath());
        server.changeProperty("VERSION", version);
        server.changeProperty("VERSION_CHANGES", changes);
        JLabel label = new JLabel();
        JButton button = new JButton();
        button.setVisible(false);
        new CheckUpdatesThread(label, button).join();
        // The thread hands its result to the Swing thread; wait until that has run it.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(label.getText(), newer, button.isVisible());
        return label.getText();
    }

    @Test
    public void newerAndEqualVersions() throws Exception {
        String local = MainFrame.databaseProperties.getStringPropertyValue("VERSION");
        String localChanges = MainFrame.databaseProperties.getStringPropertyValue("VERSION_CHANGES");
        assertEquals(ControlerLanguage.updateCheck2 + " 9.50", check("9.50", localChanges, true));
        assertEquals(ControlerLanguage.updateCheck3, check(local, localChanges, false));
        assertEquals(ControlerLanguage.updateCheck2 + " " + local, check(local, "999999", true));
        // Reading the server's copy leaves the local Core1.raf as it was.
        assertEquals(local, new DataBaseProperties(MainFrame.FILE_NAME1).getStringPropertyValue("VERSION"));
    }

    @Test
    public void storedKeyIsRefusedAndTheDemoStays() throws Exception {
        MainFrame.databaseProperties.changeProperty("LICENSE", "ABCD-1234-EFGH-5678");
        JLabel label = new JLabel();
        JButton buy = new JButton();
        JMenuItem buyItem = new JMenuItem(), restrictions = new JMenuItem(), register = new JMenuItem();
        for (JComponent c : new JComponent[] {buy, buyItem, restrictions, register}) c.setVisible(false);
        new AuthorizationThread(label, buy, buyItem, restrictions, register).join();
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(ControlerLanguage.licenseCheck4, label.getText());
        assertFalse(MainFrame.isFullVersion);
        assertTrue(buy.isVisible() && buyItem.isVisible() && restrictions.isVisible() && register.isVisible());
        assertFalse(AuthorizationThread.isKeyValid(AuthorizationThread.FREE_USER));
    }
}
