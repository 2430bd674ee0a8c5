/*
 * STAND-IN for a skin of the commercial Synthetica library: the "Blue Ice" skin as a colour theme
 * of SyntheticaLookAndFeel, which is built on the JDK's Metal look and feel.
 */
package de.javasoft.plaf.synthetica;

import java.awt.Color;

public class SyntheticaBlueIceLookAndFeel extends SyntheticaLookAndFeel {

    private static final long serialVersionUID = 1L;

    public SyntheticaBlueIceLookAndFeel() {
        super("Blue Ice", new Color(0x5AA0D8), new Color(0xDCEBF7), false);
    }
}
