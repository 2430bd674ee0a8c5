/*
 * STAND-IN for a skin of the commercial Synthetica library: the "Standard" skin as a colour theme
 * of SyntheticaLookAndFeel, which is built on the JDK's Metal look and feel.
 */
package de.javasoft.plaf.synthetica;

import java.awt.Color;

public class SyntheticaStandardLookAndFeel extends SyntheticaLookAndFeel {

    private static final long serialVersionUID = 1L;

    public SyntheticaStandardLookAndFeel() {
        super("Standard", new Color(0x6382A8), new Color(0xD6D9DF), false);
    }
}
