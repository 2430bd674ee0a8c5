/*
 * STAND-IN for a skin of the commercial Synthetica library: the "Black Star" skin as a colour theme
 * of SyntheticaLookAndFeel, which is built on the JDK's Metal look and feel.
 */
package de.javasoft.plaf.synthetica;

import java.awt.Color;

public class SyntheticaBlackStarLookAndFeel extends SyntheticaLookAndFeel {

    private static final long serialVersionUID = 1L;

    public SyntheticaBlackStarLookAndFeel() {
        super("Black Star", new Color(0xA0A0A0), new Color(0x2B2B2B), true);
    }
}
