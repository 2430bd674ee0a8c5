package program;

import java.awt.Rectangle;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;

import language.ControlerLanguage;
import language.Language_GUI;

/**
 * The program in a process of its own, for the tests of its start and exit, in the working
 * folder it is started in; its findings go to result.txt there. "first" answers the language
 * question with Srpski, places the window and exits through File > Exit; "again" notes the
 * window's place and its File menu, and prints a line; "update" only starts the program. Started
 * with other arguments (as CAStarter.jar) it notes them in started.txt.
 */
public class ProgramRun {

    public static void main(String[] args) throws Exception {
        if (!args[0].equals("first") && !args[0].equals("again") && !args[0].equals("update")) {
            Files.writeString(new File("started.txt").toPath(), String.join(" ", args));
            return;
        }
        if (args[0].equals("first")) {
            // The question comes while the settings load, and holds up the start until answered.
            new Thread(() -> {
                try {
                    Language_GUI language = TestProgram.findShowing(Language_GUI.class, dialog -> true);
                    TestProgram.onSwing(() -> {
                        ((JComboBox<?>) TestProgram.field(language, "jComboBoxLanguage")).setSelectedIndex(1);
                        ((JButton) TestProgram.field(language, "jButtonOk")).doClick();
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }
        MainFrame.main(new String[] {"start"});
        if (args[0].equals("update")) return;
        TestProgram.waitFor(() -> MainFrame.jFrame != null && MainFrame.jFrame.isShowing() && MainFrame.convertCategories != null, 60000);
        Thread.sleep(1000);
        TestProgram.onSwing(() -> {
            Rectangle bounds = MainFrame.jFrame.getBounds();
            Files.writeString(new File("result.txt").toPath(), bounds.x + "," + bounds.y + "," + bounds.width + "," + bounds.height + "\n"
                    + MainFrame.jFrame.getJMenuBar().getMenu(0).getText() + "\n");
        });
        if (args[0].equals("again")) {
            System.out.println("logged line");
            Thread.sleep(1000);
            System.exit(0);
        }
        TestProgram.onSwing(() -> {
            MainFrame.jFrame.setBounds(50, 60, 900, 650);
            TestProgram.find(MainFrame.jFrame.getJMenuBar(), JMenuItem.class, item -> ControlerLanguage.menuExit.equals(item.getText())).doClick();
        });
    }
}
