/*
 * Runs ProgramRun in separate JVMs, each in a fresh temporary folder, and checks what those runs
 * leave in that folder. The first test chooses the second language, places the window and exits.
 * It then turns logging on in the saved settings and starts again. The window bounds, the File
 * menu text and the log line must carry over. The second test serves an update folder through
 * WebStandIn and expects the program to launch a starter jar, which records its arguments.
 */
package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.concurrent.TimeUnit;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import language.ControlerLanguage;

import org.junit.Test;

import settings.DataBaseProperties;

import standin.WebStandIn;

/** The first start, Exit and the next start, and an automatic update, each in a process of its own. */
public class StartAndExitTest {

    /** Runs ProgramRun mode in folder with its HTTP proxy at port, until it ends. */
    private static void run(File folder, String mode, int port) throws Exception {
        // The child gets this JVM's java binary and class path, so ProgramRun and the program's
        // classes resolve as they do here. Its working folder is folder, so settings, result.txt
        // and logs land there. Its output and errors go to mode.log, and its plain HTTP traffic
        // goes to the proxy at port.
        Process child = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path"),
                "-Dhttp.proxyHost=127.0.0.1", "-Dhttp.proxyPort=" + port, ProgramRun.class.getName(), mode)
                .directory(folder).redirectErrorStream(true).redirectOutput(new File(folder, mode + ".log")).start();
        // waitFor returns false if the child is still running after 120 seconds. A zero exit is
        // required: "first" leaves through the program's Exit item and "again" through
        // System.exit(0).
        assertTrue(mode + " ends", child.waitFor(120, TimeUnit.SECONDS));
        assertEquals(mode, 0, child.exitValue());
    }

    /**
     * The socket is closed on return, so nothing listens on the port afterwards. Used as the proxy
     * port, it makes the program's HTTP requests fail instead of leaving the machine.
     */
    private static int unusedPort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void languageChosenAtFirstStartAndWindowPlaceStayForTheNextStart() throws Exception {
        File folder = Files.createTempDirectory("first start").toFile();
        int nowhere = unusedPort();
        run(folder, "first", nowhere);
        // Index 1 is the entry ProgramRun's "first" mode selects in the language box, so this
        // bundle's menuFile text is what the File menu must read.
        String serbianFile = ResourceBundle.getBundle("language/MojJezik", new Locale(ControlerLanguage.getLanguages().elementAt(1).getLocal()))
                .getString("menuFile");
        assertEquals(serbianFile, Files.readAllLines(new File(folder, "result.txt").toPath()).get(1));

        // The next start logs what the program prints.
        File settings = new File(folder, "Core2.raf");
        // writeSettings stores the lines with DataOutputStream.writeChars, which is UTF-16BE, so
        // the file is decoded and rewritten in that charset to flip the setting.
        String text = new String(Files.readAllBytes(settings.toPath()), StandardCharsets.UTF_16BE);
        Files.write(settings.toPath(), text.replace("USE_LOGGING=no", "USE_LOGGING=yes").getBytes(StandardCharsets.UTF_16BE));
        run(folder, "again", nowhere);
        List<String> result = Files.readAllLines(new File(folder, "result.txt").toPath());
        // These bounds were set by the "first" run just before Exit, so matching them shows the
        // window position was saved and restored.
        assertEquals("50,60,900,650", result.get(0));
        assertEquals(serbianFile, result.get(1));
        assertTrue(Files.readString(new File(folder, "Log2.raf").toPath()).contains("logged line"));
    }

    @Test
    public void automaticUpdateStartsTheStarter() throws Exception {
        File folder = Files.createTempDirectory("update").toFile();
        TestProgram.writeSettings(folder, "LANGUAGE=en", "USE_PROXIES=no", "CLIPBOARD_MONITOR=no", "UPDATE_TYPE=1");
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, ProgramRun.class.getName());
        // The jar gets the program's starter name and runs ProgramRun, which is started with
        // arguments other than its three modes, so it writes them to started.txt.
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(folder, MainFrame.CAStarter_NAME)), manifest)) {
            jar.putNextEntry(new JarEntry("program/ProgramRun.class"));
            jar.write(ProgramRun.class.getResourceAsStream("ProgramRun.class").readAllBytes());
        }
        File site = new File(folder, "site");
        // Files under site are laid out as host folder then path, so this folder answers requests
        // for that host's CA_update path.
        File updateRoot = new File(site, "www.vendor-site.example/CA_update");
        updateRoot.mkdirs();
        // Writes a VERSION property into the copy of FILE_NAME1 that the program fetches from the
        // update folder.
        new DataBaseProperties(MainFrame.FILE_NAME1, new File(updateRoot, MainFrame.FILE_NAME1).getPath()).changeProperty("VERSION", "9.50");
        WebStandIn server = new WebStandIn(site);
        try {
            // start(0) returns the port the server bound, which becomes the child's HTTP proxy;
            // the finally block stops the server even when run fails.
            run(folder, "update", server.start(0));
        } finally {
            server.stop();
        }
        // The starter is a process of its own and may write its file after the "update" child has
        // already exited, so this polls for it.
        TestProgram.waitFor(() -> new File(folder, "started.txt").exists(), 20000);
        assertEquals("333", Files.readString(new File(folder, "started.txt").toPath()));
    }
}
