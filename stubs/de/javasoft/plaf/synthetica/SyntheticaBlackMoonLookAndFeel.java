/*
 * STAND-IN for a skin of the commercial Synthetica library: the "Black Moon" skin as a colour theme
 * of SyntheticaLookAndFeel, which is built on the JDK's Metal look and feel.
 */
package de.javasoft.plaf.synthetica;

import java.awt.Color;

public class SyntheticaBlackMoonLookAndFeel extends SyntheticaLookAndFeel {

    private static final long serialVersionUID = 1L;

    public SyntheticaBlackMoonLookAndFeel() {
        super("Black Moon", new Color(0x2F3B4C), new Color(0xB4B8C0), false);
    }
}
