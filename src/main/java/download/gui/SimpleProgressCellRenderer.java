package download.gui;

import java.awt.Component;

import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * The progress column of the simple downloads table: the cell's value, the item's progress, as a
 * progress bar.
 */
public class SimpleProgressCellRenderer extends JProgressBar implements TableCellRenderer {

	private static final long serialVersionUID = 1L;

	public SimpleProgressCellRenderer(int min, int max) {
		super(min, max);
		setStringPainted(true);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		setValue((Integer) value);
		return this;
	}
}
