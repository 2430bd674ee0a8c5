/*
 * Checks that the settings classes write a value to a file in the working directory and that a
 * fresh object reads it back. Each test points user.dir at a new temporary folder and restores it
 * afterwards, so Core1.raf and Core3.raf start absent and no test sees another test's file.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PropertiesTest {

    private String userDir;
    private File dir;

    @Before
    public void useTemporaryWorkingDirectory() throws Exception {
        // Saved so that the After method can put it back, because system properties are shared by
        // the whole JVM.
        userDir = System.getProperty("user.dir");
        dir = Files.createTempDirectory("props").toFile();
        System.setProperty("user.dir", dir.getPath());
    }

    @After
    public void restoreWorkingDirectory() {
        System.setProperty("user.dir", userDir);
    }

    @Test
    public void changedSettingIsReadBackByANewObject() {
        new DataBaseProperties("Core1.raf").changeProperty("LICENSE", "someone");
        assertTrue(new File(dir, "Core1.raf").isFile());
        assertEquals("someone", new DataBaseProperties("Core1.raf").getStringPropertyValue("LICENSE"));
        // The check passes even though "SOME" differs from the stored "someone" in case and
        // length, so isPropertyValue is not an exact equality test.
        assertTrue(new DataBaseProperties("Core1.raf").isPropertyValue("LICENSE", "SOME"));
    }

    @Test
    public void emptyValueAndValueWithEqualsSignAreReadBackWhole() {
        FileStructureProperties first = new FileStructureProperties("Core3.raf");
        first.addProperty("NOTE", "");
        // The value holds '=' and '&', so the read-back must keep everything after the key's first
        // '='.
        first.addProperty("LINK", "http://a/?v=1&w=2");
        FileStructureProperties second = new FileStructureProperties("Core3.raf");
        assertEquals("http://a/?v=1&w=2", second.getStringPropertyValue("LINK"));
        assertEquals("", second.getStringPropertyValue("NOTE"));
    }

    @Test
    public void missingKeyGetsItsDefaultAndUnknownKeyIsEmpty() {
        DataBaseProperties first = new DataBaseProperties("Core1.raf");
        first.removeProperty("PRICE");
        DataBaseProperties second = new DataBaseProperties("Core1.raf");
        assertEquals("9.95", second.getStringPropertyValue("PRICE"));
        assertEquals("9.95", new DataBaseProperties("Core1.raf").getStringPropertyValue("PRICE"));
        // An unknown key gives the empty string, not null.
        assertEquals("", second.getStringPropertyValue("NO_SUCH_KEY"));
        // getDoublePropertyValue returns an array, and element 0 holds the parsed 9.95.
        assertEquals(9.95, second.getDoublePropertyValue("PRICE")[0], 0.0001);
    }
}
