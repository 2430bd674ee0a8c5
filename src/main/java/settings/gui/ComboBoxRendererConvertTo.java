package settings.gui;

import javax.swing.DefaultListCellRenderer;

/**
 * Renders the items of the skin combo box in Settings_GUI.
 */
public class ComboBoxRendererConvertTo extends DefaultListCellRenderer {

	private static final long serialVersionUID = 1L;
}
