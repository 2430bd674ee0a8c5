/*
 * STAND-IN for the commercial Synthetica look-and-feel library, which no registry here serves.
 * Each skin is the JDK's Metal look and feel with a colour theme of its own, so that the
 * program's skin setting (LAF) can be applied. Only the members the program calls exist.
 */
package de.javasoft.plaf.synthetica;

import java.awt.Color;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.InsetsUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class SyntheticaLookAndFeel extends MetalLookAndFeel {

    private static final long serialVersionUID = 1L;

    private static boolean rememberFileChooserPreferences = true;

    private final String name;

    /**
     * @param name the skin's name
     * @param primary the colour of selections and focused controls
     * @param secondary the colour of panels and buttons
     * @param dark whether text is drawn light on dark controls
     */
    protected SyntheticaLookAndFeel(final String name, final Color primary, final Color secondary, final boolean dark) {
        this.name = name;
        setCurrentTheme(new DefaultMetalTheme() {
            protected ColorUIResource getPrimary1() { return new ColorUIResource(primary.darker()); }
            protected ColorUIResource getPrimary2() { return new ColorUIResource(primary); }
            protected ColorUIResource getPrimary3() { return new ColorUIResource(primary.brighter()); }
            protected ColorUIResource getSecondary1() { return new ColorUIResource(secondary.darker()); }
            protected ColorUIResource getSecondary2() { return new ColorUIResource(secondary); }
            protected ColorUIResource getSecondary3() { return new ColorUIResource(dark ? secondary.darker() : secondary.brighter()); }
            protected ColorUIResource getBlack() { return new ColorUIResource(dark ? Color.WHITE : Color.BLACK); }
            protected ColorUIResource getWhite() { return new ColorUIResource(dark ? Color.DARK_GRAY : Color.WHITE); }
            public String getName() { return name; }
        });
    }

    public String getName() {
        return "Synthetica " + name;
    }

    public String getID() {
        return getName();
    }

    /**
     * Text panes without margins, as the program's table cells (whose row heights it computes
     * from fixed line heights) expect.
     */
    public UIDefaults getDefaults() {
        UIDefaults defaults = super.getDefaults();
        defaults.put("TextPane.margin", new InsetsUIResource(0, 0, 0, 0));
        return defaults;
    }

    public static void setRememberFileChooserPreferences(boolean remember) {
        rememberFileChooserPreferences = remember;
    }
}
