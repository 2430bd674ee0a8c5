package program;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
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
    public static WebStandIn standIn;

    public static synchronized void start() throws Exception {
        if (dir != null) return;
        dir = Files.createTempDirectory("program").toFile();
        site = new File(dir, "site");
        new File(site, "127.0.0.1").mkdirs();
        System.setProperty("user.dir", dir.getPath());
        standIn = new WebStandIn(site);
        standInPort = standIn.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(standInPort));
        writeSettings(dir, "LANGUAGE=en", "USE_PROXIES=no", "CLIPBOARD_MONITOR=no", "UPDATE_TYPE=3",
                "DOWNLOAD_DIR=" + new File(dir, "Saved").getPath());
        MainFrame.main(new String[] {"start"});
        waitFor(() -> MainFrame.jFrame != null && MainFrame.jFrame.isShowing(), 60000);
        // GuiWaiterThread's start-up tasks end with loading the convert profiles.
        waitFor(() -> MainFrame.convertCategories != null, 60000);
    }

    /** Writes the program's settings file in folder, as it stores them, with these NAME=value lines. */
    public static void writeSettings(File folder, String... settings) throws Exception {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(folder, MainFrame.FILE_NAME2)))) {
            for (String setting : settings) out.writeChars(setting + "\n");
        }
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

    public interface Action {
        void run() throws Exception;
    }

    /** Runs action on the Swing thread and waits for it. */
    public static void onSwing(Action action) throws Exception {
        if (SwingUtilities.isEventDispatchThread()) {
            action.run();
            return;
        }
        AtomicReference<Exception> failure = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                action.run();
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) throw failure.get();
    }

    /** The first component of type under root (menus included) that test accepts, or null. */
    public static <T extends Component> T find(Component root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && test.test(type.cast(root))) return type.cast(root);
        Component[] children = root instanceof JMenu ? ((JMenu) root).getMenuComponents()
                : root instanceof Container ? ((Container) root).getComponents() : new Component[0];
        for (Component child : children) {
            T found = find(child, type, test);
            if (found != null) return found;
        }
        return null;
    }

    /** Waits for a showing window that holds a component of type that test accepts, and returns that component. */
    public static <T extends Component> T findShowing(Class<T> type, Predicate<T> test) throws Exception {
        AtomicReference<T> found = new AtomicReference<>();
        waitFor(() -> {
            onSwing(() -> {
                for (Window window : Window.getWindows())
                    if (window.isShowing() && found.get() == null) found.set(find(window, type, test));
            });
            return found.get() != null;
        }, 30000);
        return found.get();
    }

    /** The button with this text under root; clicks go through doClick on the Swing thread. */
    public static AbstractButton button(Component root, String text) {
        return find(root, AbstractButton.class, b -> text.equals(b.getText()));
    }

    /** Presses button later on the Swing thread, for buttons that open a modal window. */
    public static void pressLater(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    /** The MainFrame object behind the window, which the frame's listeners belong to. */
    public static MainFrame mainFrame() throws Exception {
        for (java.awt.event.WindowListener listener : MainFrame.jFrame.getWindowListeners())
            for (Field field : listener.getClass().getDeclaredFields())
                if (field.getType() == MainFrame.class) {
                    field.setAccessible(true);
                    return (MainFrame) field.get(listener);
                }
        throw new AssertionError("no MainFrame");
    }

    /** Calls the private method name of target without arguments on the Swing thread. */
    public static Object call(Object target, String name) throws Exception {
        Method method = target.getClass().getDeclaredMethod(name);
        method.setAccessible(true);
        AtomicReference<Object> result = new AtomicReference<>();
        onSwing(() -> result.set(method.invoke(target)));
        return result.get();
    }

    /** Makes a test clip of seconds with ffmpeg: a test picture and a tone; a .flv one in its own video codec. */
    public static File clip(String name, int seconds) throws Exception {
        File file = new File(dir, name);
        Process make = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25", "-f", "lavfi",
                "-i", "sine=frequency=440", "-t", Integer.toString(seconds), "-c:v", name.endsWith(".flv") ? "flv1" : "mpeg4", "-c:a", "libmp3lame", file.getPath()).inheritIO().start();
        if (make.waitFor() != 0) throw new AssertionError("ffmpeg made no " + name);
        return file;
    }

    /** What ffprobe says of file's entries, one stream a line. */
    public static String probe(File file, String entries) throws Exception {
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", file.getPath()).start();
        return new String(probe.getInputStream().readAllBytes()).trim();
    }

    /** The value of target's private field name. */
    public static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
