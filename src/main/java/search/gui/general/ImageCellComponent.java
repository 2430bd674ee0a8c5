/*
 * Renders a table cell as a centred thumbnail of the row's item. One label is reused for every
 * cell, and its icon and background are reset on each call.
 */
package search.gui.general;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import search.gui.VideosTableItem;

public class ImageCellComponent extends JLabel implements TableCellRenderer {
	private static final long serialVersionUID = 1L;

	public ImageCellComponent() {
		super();
		// Opaque, so the background set on each call is actually painted.
		this.setOpaque(true);
		this.setHorizontalAlignment(SwingConstants.CENTER);
	}
	
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// The cast holds because the model returns the row's item for every column.
		VideosTableItem item = (VideosTableItem) value;
		updateData(item, isSelected, table);
		return this;
	}
	
	public void updateData(VideosTableItem item, boolean isSelected, JTable table) {
		this.setIcon(item.getImage());
		
		if (isSelected) {// to je ako je u oboje ista boja
			this.setBackground(table.getSelectionBackground());
		} else {
			this.setBackground(table.getSelectionForeground());
		}	
	}
}
