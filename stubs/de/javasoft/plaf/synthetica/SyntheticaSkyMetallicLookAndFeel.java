/*
 * STAND-IN for a skin of the commercial Synthetica library: the "Sky Metallic" skin as a colour theme
 * of SyntheticaLookAndFeel, which is built on the JDK's Metal look and feel.
 */
package de.javasoft.plaf.synthetica;

import java.awt.Color;

public class SyntheticaSkyMetallicLookAndFeel extends SyntheticaLookAndFeel {

    private static final long serialVersionUID = 1L;

    public SyntheticaSkyMetallicLookAndFeel() {
        super("Sky Metallic", new Color(0x4E9AD6), new Color(0xD4E2EE), false);
    }
}
