/*
 * STAND-IN for a skin of the commercial Synthetica library: the "Orange Metallic" skin as a colour theme
 * of SyntheticaLookAndFeel, which is built on the JDK's Metal look and feel.
 */
package de.javasoft.plaf.synthetica;

import java.awt.Color;

public class SyntheticaOrangeMetallicLookAndFeel extends SyntheticaLookAndFeel {

    private static final long serialVersionUID = 1L;

    public SyntheticaOrangeMetallicLookAndFeel() {
        super("Orange Metallic", new Color(0xE0862B), new Color(0xE6DED6), false);
    }
}
