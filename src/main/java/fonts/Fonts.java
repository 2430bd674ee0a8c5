/*
 * Loads each bundled TrueType font named in names from the /fonts/ classpath folder once, when the
 * class loads, and hands out copies of it with a requested style and size.
 */
package fonts;

import java.awt.Font;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Fonts {
    private static String[] names = new String[]{
        "font1.ttf"
    };
    private static Map<String, Font> cache = new ConcurrentHashMap<String, Font>(names.length);

    static {
        for (String name : names) {
            cache.put(name, getFont(name));
        }
    }

    private static Font getFont(String name) {
        Font font = null;
        // Names outside the list are never stored in cache, so they are read from the classpath
        // again on every call.
        if (cache != null && (font = cache.get(name)) != null) {
            return font;
        }

        String fName = "/fonts/" + name;
        try {
            InputStream is = Font.class.getResourceAsStream(fName);
            font = Font.createFont(Font.TRUETYPE_FONT, is);
        } catch (Exception e) {
            e.printStackTrace();
            // Any load failure falls back to a plain 12-point system font.
            font = new Font("Tahoma", Font.PLAIN, 12);
        }
        return font;
    }

    public static Font getFont(String name, int style, int size) {
        Font font = getFont(name);
        font = font.deriveFont(style);
        font = font.deriveFont((float)size);
        return font;
    }

}
