package settings.gui;

import javax.swing.DefaultListCellRenderer;

/**
 * Renders the items of the downloads table combo box in Settings_GUI.
 */
public class ComboBoxRendererTableInterface extends DefaultListCellRenderer {

	private static final long serialVersionUID = 1L;
}
