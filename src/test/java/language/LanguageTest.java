package language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class LanguageTest {

    @Test
    public void eachOfferedLanguageLoadsItsOwnTexts() {
        Language english = ControlerLanguage.getLanguages().elementAt(0);
        Language serbian = ControlerLanguage.getLanguages().elementAt(1);
        assertEquals("Srpski", serbian.toString());

        ControlerLanguage.setLanguage(english.getLocal());
        String englishExit = ControlerLanguage.menuExit;
        assertEquals("Close", ControlerLanguage.buttonClose);
        assertEquals(7, ControlerLanguage.settingsTabs.split(",").length);

        ControlerLanguage.setLanguage(serbian.getLocal());
        assertNotEquals(englishExit, ControlerLanguage.menuExit);
        assertEquals("Затвори", ControlerLanguage.buttonClose);
        assertEquals(7, ControlerLanguage.settingsTabs.split(",").length);
        assertEquals(3, ControlerLanguage.settingsMp3ListQuality.split(",").length);
        assertEquals(2, ControlerLanguage.downloadBallonMsg2.split(",").length);
    }
}
