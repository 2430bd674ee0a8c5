/*
 * STAND-IN for a skin of the commercial Synthetica library: the "Silver Moon" skin as a colour theme
 * of SyntheticaLookAndFeel, which is built on the JDK's Metal look and feel.
 */
package de.javasoft.plaf.synthetica;

import java.awt.Color;

public class SyntheticaSilverMoonLookAndFeel extends SyntheticaLookAndFeel {

    private static final long serialVersionUID = 1L;

    public SyntheticaSilverMoonLookAndFeel() {
        super("Silver Moon", new Color(0x7D8AA0), new Color(0xE2E5EA), false);
    }
}
