/*
 * STAND-IN for a skin of the commercial Synthetica library: the "Simple 2D" skin as a colour theme
 * of SyntheticaLookAndFeel, which is built on the JDK's Metal look and feel.
 */
package de.javasoft.plaf.synthetica;

import java.awt.Color;

public class SyntheticaSimple2DLookAndFeel extends SyntheticaLookAndFeel {

    private static final long serialVersionUID = 1L;

    public SyntheticaSimple2DLookAndFeel() {
        super("Simple 2D", new Color(0x5C86C0), new Color(0xEEEEEE), false);
    }
}
