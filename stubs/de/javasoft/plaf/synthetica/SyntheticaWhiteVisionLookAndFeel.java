/*
 * STAND-IN for a skin of the commercial Synthetica library: the "White Vision" skin as a colour theme
 * of SyntheticaLookAndFeel, which is built on the JDK's Metal look and feel.
 */
package de.javasoft.plaf.synthetica;

import java.awt.Color;

public class SyntheticaWhiteVisionLookAndFeel extends SyntheticaLookAndFeel {

    private static final long serialVersionUID = 1L;

    public SyntheticaWhiteVisionLookAndFeel() {
        super("White Vision", new Color(0x8FA6C0), new Color(0xF7F7F7), false);
    }
}
