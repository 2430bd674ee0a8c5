/*
 * Exercises the update check, the licence check, registration, the starter refresh and the news
 * reader against a server folder under TestProgram.site, with the program started once for the
 * whole class. Before starting the thread under test, each test writes the fields it needs into
 * the server's copy of Core1.raf. It then joins the thread and runs an empty invokeAndWait, and
 * reads the outcome from plain Swing components that it handed to the thread. Tests that change
 * UPDATE_TYPE or stop the local server restore them in finally blocks.
 */
package update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import checksum.MyCRC32;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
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
        // "2" is the mode under which these tests expect checks to run;
        // neverLookingForUpdatesFetchesNothing switches to "3" and back.
        MainFrame.mainWindowProperties.changeProperty("UPDATE_TYPE", "2");
    }

    /** Runs the check against a server copy with version and changes; returns the label's text. */
    private String check(String version, String changes, boolean newer) throws Exception {
        // The two-argument constructor works on the server's copy at the given path, and the last
        // assert of newerAndEqualVersions checks that the local file stays untouched.
        DataBaseProperties server = new DataBaseProperties(MainFrame.FILE_NAME1, serverCore1.getPath());
        server.changeProperty("VERSION", version);
        server.changeProperty("VERSION_CHANGES", changes);
        JLabel label = new JLabel();
        JButton button = new JButton();
        // The button starts hidden, so its visibility afterwards tells whether a newer version was
        // reported.
        button.setVisible(false);
        new CheckUpdatesThread(label, button).join();
        // The thread hands its result to the Swing thread; wait until that has run it.
        SwingUtilities.invokeAndWait(() -> { });
        // The label text is the assert message, so a failure shows what the check reported.
        assertEquals(label.getText(), newer, button.isVisible());
        return label.getText();
    }

    @Test
    public void newerAndEqualVersions() throws Exception {
        String local = MainFrame.databaseProperties.getStringPropertyValue("VERSION");
        String localChanges = MainFrame.databaseProperties.getStringPropertyValue("VERSION_CHANGES");
        // There are three cases. A higher version gives updateCheck2 plus that version and shows
        // the button. The same version with the same changes gives updateCheck3. The same version
        // with VERSION_CHANGES set to 999999 is still reported as an update.
        assertEquals(ControlerLanguage.updateCheck2 + " 9.50", check("9.50", localChanges, true));
        assertEquals(ControlerLanguage.updateCheck3, check(local, localChanges, false));
        assertEquals(ControlerLanguage.updateCheck2 + " " + local, check(local, "999999", true));
        // Reading the server's copy leaves the local Core1.raf as it was.
        assertEquals(local, new DataBaseProperties(MainFrame.FILE_NAME1).getStringPropertyValue("VERSION"));
    }

    @Test
    public void storedKeyIsRefusedAndTheDemoStays() throws Exception {
        // A key that the server refuses; the test expects the program to stay in the demo.
        MainFrame.databaseProperties.changeProperty("LICENSE", "ABCD-1234-EFGH-5678");
        JLabel label = new JLabel();
        JButton buy = new JButton();
        JMenuItem buyItem = new JMenuItem(), restrictions = new JMenuItem(), register = new JMenuItem();
        // All four start hidden, so the assert below proves that the thread showed them.
        for (JComponent c : new JComponent[] {buy, buyItem, restrictions, register}) c.setVisible(false);
        new AuthorizationThread(label, buy, buyItem, restrictions, register).join();
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(ControlerLanguage.licenseCheck4, label.getText());
        assertFalse(MainFrame.isFullVersion);
        assertTrue(buy.isVisible() && buyItem.isVisible() && restrictions.isVisible() && register.isVisible());
        // The FREE_USER value is not accepted as a key either.
        assertFalse(AuthorizationThread.isKeyValid(AuthorizationThread.FREE_USER));
    }

    /** Info > Register with key, as the dialog sends it; returns the message it shows. */
    private static String register(String key) throws Exception {
        TestProgram.onSwing(() -> {
            // The key field is fetched by its field name and filled in, as a user would type it.
            EnterKeyGui dialog = new EnterKeyGui(MainFrame.jFrame, TestProgram.mainFrame());
            ((JTextField) TestProgram.field(dialog, "jTextFieldKey")).setText(key);
            TestProgram.button(dialog.getContentPane(), ControlerLanguage.registrationButton1).doClick();
        });
        return TestProgram.closeMessage();
    }

    @Test
    public void registerTellsARefusedKeyFromAServerOutOfReach() throws Exception {
        // With the server reachable the refusal gives licenseMsg2; with it stopped the same key
        // gives licenseMsg3, so the two failures show different messages.
        assertEquals(ControlerLanguage.licenseMsg2, register("WXYZ-9876"));
        TestProgram.standIn.stop();
        try {
            assertEquals(ControlerLanguage.licenseMsg3, register("WXYZ-9876"));
        } finally {
            // Restarted on the same port in finally, so that later tests can reach the server
            // again.
            TestProgram.standIn.start(TestProgram.standInPort);
        }
        assertFalse(MainFrame.isFullVersion);
        // A refused key must not be stored as the licence.
        assertFalse(MainFrame.databaseProperties.getStringPropertyValue("LICENSE").equals("WXYZ-9876"));
    }

    /** The server's file list names a CAStarter.jar with other bytes than the local one. */
    private static byte[] serveANewStarter() throws Exception {
        // The fixed seed 5 gives the same 3000 bytes on every run, and they differ from the local
        // "old starter" text.
        byte[] starter = new byte[3000];
        new Random(5).nextBytes(starter);
        File root = serverCore1.getParentFile();
        Files.write(new File(root, MainFrame.CAStarter_NAME).toPath(), starter);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(root, MainFrame.FILE_NAME3)))) {
            // The fields of the list line are separated by #%#, and the file's length and CRC32
            // come last; writeChars writes each char as two bytes, high byte first.
            out.writeChars(MainFrame.CAStarter_NAME + "=" + MainFrame.CAStarter_NAME + "#%#0#%#0#%#" + starter.length + "#%#"
                    + MyCRC32.doChecksum(new File(root, MainFrame.CAStarter_NAME).getPath()) + "\n");
        }
        // The local starter has other bytes, so its checksum differs from the listed one.
        Files.writeString(new File(TestProgram.dir, MainFrame.CAStarter_NAME).toPath(), "old starter");
        return starter;
    }

    @Test
    public void starterIsRefreshedWhenItsChecksumDiffers() throws Exception {
        byte[] starter = serveANewStarter();
        MainFrame main = TestProgram.mainFrame();
        // The join is bounded at 20 seconds, so a hung refresh fails the assert below instead of
        // blocking the run.
        main.pokreniOsvezavanjeStartera();
        main.updateStarterThread.join(20000);
        assertArrayEquals(starter, Files.readAllBytes(new File(TestProgram.dir, MainFrame.CAStarter_NAME).toPath()));
    }

    @Test
    public void neverLookingForUpdatesFetchesNothing() throws Exception {
        serveANewStarter();
        // The server also offers a higher version, so both the refresh and the update check would
        // have something to fetch.
        new DataBaseProperties(MainFrame.FILE_NAME1, serverCore1.getPath()).changeProperty("VERSION", "9.50");
        MainFrame.mainWindowProperties.changeProperty("UPDATE_TYPE", "3");
        try {
            MainFrame main = TestProgram.mainFrame();
            main.pokreniOsvezavanjeStartera();
            main.updateStarterThread.join(20000);
            JLabel label = new JLabel("unchanged");
            // The label starts as "unchanged", so any text the thread set would show.
            new CheckUpdatesThread(label, new JButton()).join();
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals("unchanged", label.getText());
            assertEquals("old starter", Files.readString(new File(TestProgram.dir, MainFrame.CAStarter_NAME).toPath()));
        } finally {
            MainFrame.mainWindowProperties.changeProperty("UPDATE_TYPE", "2");
        }
    }

    @Test
    public void newsIsShownOnce() throws Exception {
        new DataBaseProperties(MainFrame.FILE_NAME1, serverCore1.getPath()).changeProperty("NEWS", "Fresh news");
        // This one is not joined: its news dialog is read and closed by closeMessage.
        new ReadNewsThread();
        assertEquals("Fresh news", TestProgram.closeMessage());
        // A second run with the same NEWS must leave no Information dialog showing, so each piece
        // of news is shown once.
        new ReadNewsThread().join();
        SwingUtilities.invokeAndWait(() -> { });
        for (java.awt.Window window : java.awt.Window.getWindows())
            assertFalse(window instanceof javax.swing.JDialog && window.isShowing() && ((javax.swing.JDialog) window).getTitle().equals(ControlerLanguage.information));
    }
}
