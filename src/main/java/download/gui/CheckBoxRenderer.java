/*
 * Draws a centered check box in a download table cell, checked from the cell's Boolean value, on
 * the table's normal or selection background.
 */
package download.gui;

import download.DownloadItem;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import program.MainFrame;

/** CheckBoxRenderer
 * komponenta koja renderuje CheckBox u celiji tabele download-a
 */

public class CheckBoxRenderer extends JCheckBox implements TableCellRenderer {

	private static final long serialVersionUID = 1L;

	
	public CheckBoxRenderer() {
		super();
		setHorizontalAlignment(CENTER);
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		
		// Rows with no DownloadItem in MainFrame's model return the box unchanged from its
		// previous paint; value must be a non-null Boolean.
		DownloadItem item = MainFrame.downloadsTableModel.getRowItem(row);
		if (item == null) return this;
			
		if (!isSelected) setBackground(table.getBackground());
			else setBackground(table.getSelectionBackground());
				
			
		this.setSelected((Boolean)value);
		
		return this;
	}

}
