/*
 * One check box is reused to paint every Boolean cell, so each call resets its background and tick
 * before returning it.
 */
package about;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Shows a Boolean cell of the supported sites table as a check box.
 */
public class CheckRenderer extends JCheckBox implements TableCellRenderer {

	private static final long serialVersionUID = 1L;

	public CheckRenderer() {
		super();
		setHorizontalAlignment(CENTER);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		if (!isSelected) setBackground(table.getBackground());
		else setBackground(table.getSelectionBackground());
		// A null cell value throws a NullPointerException on unboxing, and a non-Boolean value
		// throws a ClassCastException.
		setSelected((Boolean) value);
		return this;
	}
}
