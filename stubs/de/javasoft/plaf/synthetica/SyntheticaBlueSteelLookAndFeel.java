/*
 * STAND-IN for a skin of the commercial Synthetica library: the "Blue Steel" skin as a colour theme
 * of SyntheticaLookAndFeel, which is built on the JDK's Metal look and feel.
 */
package de.javasoft.plaf.synthetica;

import java.awt.Color;

public class SyntheticaBlueSteelLookAndFeel extends SyntheticaLookAndFeel {

    private static final long serialVersionUID = 1L;

    public SyntheticaBlueSteelLookAndFeel() {
        super("Blue Steel", new Color(0x52708F), new Color(0xBFCAD6), false);
    }
}
