/*
 * STAND-IN for a skin of the commercial Synthetica library: the "Blue Moon" skin as a colour theme
 * of SyntheticaLookAndFeel, which is built on the JDK's Metal look and feel.
 */
package de.javasoft.plaf.synthetica;

import java.awt.Color;

public class SyntheticaBlueMoonLookAndFeel extends SyntheticaLookAndFeel {

    private static final long serialVersionUID = 1L;

    public SyntheticaBlueMoonLookAndFeel() {
        super("Blue Moon", new Color(0x3F6FB4), new Color(0xC9D6EA), false);
    }
}
