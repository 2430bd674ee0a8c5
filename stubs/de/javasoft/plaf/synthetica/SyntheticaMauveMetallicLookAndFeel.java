/*
 * STAND-IN for a skin of the commercial Synthetica library: the "Mauve Metallic" skin as a colour theme
 * of SyntheticaLookAndFeel, which is built on the JDK's Metal look and feel.
 */
package de.javasoft.plaf.synthetica;

import java.awt.Color;

public class SyntheticaMauveMetallicLookAndFeel extends SyntheticaLookAndFeel {

    private static final long serialVersionUID = 1L;

    public SyntheticaMauveMetallicLookAndFeel() {
        super("Mauve Metallic", new Color(0x8E6A9E), new Color(0xDCD2E2), false);
    }
}
