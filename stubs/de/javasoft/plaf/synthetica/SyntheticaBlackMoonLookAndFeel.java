/*
 * STAND-IN for a skin of the commercial Synthetica library: the "Black Moon" skin as a colour theme
 * of SyntheticaLookAndFeel, which is built on the JDK's Metal look and feel.
 */
package de.javasoft.plaf.synthetica;

import java.awt.Color;

public class SyntheticaBlackMoonLookAndFeel extends SyntheticaLookAndFeel {

    private static final long serialVersionUID = 1L;

    public SyntheticaBlackMoonLookAndFeel() {
        super("Black Moon", new Color(0x4A6FA5), new Color(0x3A3D42), true);
    }
}
