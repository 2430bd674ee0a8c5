package program;

import java.awt.Window;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import standin.WebStandIn;

/**
 * Starts the program once for the tests that need it, as main does, in a new working folder whose
 * Core2.raf chooses English, no proxies, no clipboard monitor and no update checks; and a web
 * stand-in on a folder of its own, which the program's plain HTTP requests reach as their proxy.
 */
public class TestProgram {

    public static File dir;
    public static File site;
    public static int standInPort;

    public static synchronized void start() throws Exception {
        if (dir != null) return;
        dir = Files.createTempDirectory("program").toFile();
        site = new File(dir, "site");
        site.mkdirs();
        System.setProperty("user.dir", dir.getPath());
        standInPort = new WebStandIn(site).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(standInPort));
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(dir, MainFrame.FILE_NAME2)))) {
            String[] settings = {"LANGUAGE=en", "USE_PROXIES=no", "CLIPBOARD_MONITOR=no", "UPDATE_TYPE=3",
                    "DOWNLOAD_DIR=" + new File(dir, "Downloads").getPath()};
            for (String setting : settings) out.writeChars(setting + "\n");
        }
        MainFrame.main(new String[] {"start"});
        waitFor(() -> MainFrame.jFrame != null && MainFrame.jFrame.isShowing(), 60000);
        // GuiWaiterThread's start-up tasks end with loading the convert profiles.
        waitFor(() -> MainFrame.convertCategories != null, 60000);
    }

    /**
     * Waits for the message box the program shows, closes it and returns its message.
     */
    public static String closeMessage() throws Exception {
        AtomicReference<String> message = new AtomicReference<>();
        waitFor(() -> {
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    if (window instanceof JDialog && window.isShowing() && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
                        message.set(String.valueOf(((JOptionPane) ((JDialog) window).getContentPane().getComponent(0)).getMessage()));
                        window.dispose();
                    }
                }
            });
            return message.get() != null;
        }, 30000);
        return message.get();
    }

    public interface Condition {
        boolean holds() throws Exception;
    }

    /** Waits until condition holds, failing after timeout milliseconds. */
    public static void waitFor(Condition condition, long timeout) throws Exception {
        long end = System.currentTimeMillis() + timeout;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(100);
        }
    }
}
