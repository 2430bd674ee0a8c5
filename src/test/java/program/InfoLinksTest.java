/*
 * Clicks four of the running program's menu items in turn and checks that each hands its own
 * address to the browser, by reading the file that BROWSER_LOG names after each click.
 */
package program;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenuItem;

import language.ControlerLanguage;

import org.junit.Test;

/** Info's links open their pages in the browser. */
public class InfoLinksTest {

    @Test
    public void eachInfoLinkHandsItsAddressToTheBrowser() throws Exception {
        TestProgram.start();
        File log = new File(System.getenv("BROWSER_LOG"));
        String[][] links = {{ControlerLanguage.menuHelp, "http://www.videotool.example/faq"},
                {ControlerLanguage.menuSendFeedback, "http://www.videotool.example/feedback"},
                {ControlerLanguage.menuFacebook, "http://www.social.example/pages/sample-app-page/100000000000000"},
                {ControlerLanguage.menuBuy, "http://www.videotool.example/upgrade"}};
        for (String[] link : links) {
            // Deleting the log first means the wait below can only be met by this click's write,
            // not by the one before it.
            log.delete();
            TestProgram.onSwing(() -> TestProgram.find(MainFrame.jFrame.getJMenuBar(), JMenuItem.class, item -> link[0].equals(item.getText())).doClick());
            TestProgram.waitFor(log::exists, 10000);
            // The file can exist before its line is complete, so the read waits for the trailing
            // newline that ends the address.
            TestProgram.waitFor(() -> Files.readString(log.toPath()).endsWith("\n"), 5000);
            assertEquals(link[0], link[1] + "\n", Files.readString(log.toPath()));
        }
    }
}
