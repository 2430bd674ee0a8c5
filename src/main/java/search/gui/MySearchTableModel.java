/*
 * Holds the video items behind a Swing table and fires the matching table event on each change.
 * Every cell of a row returns the same item, so renderers choose what to draw. Rows added with an
 * image also start a LoadImageThread, given the row index, the item and this model; changeImage
 * writes a new thumbnail back into a row.
 */
package search.gui;

import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.table.AbstractTableModel;

import search.LoadImageThread;

public abstract class MySearchTableModel extends AbstractTableModel {
	private static final long serialVersionUID = 1L;

	protected Vector<VideosTableItem> data = new Vector<VideosTableItem>();
	/**
	 * Not set here; a subclass must fill it before the table asks for the column count or names.
	 */
	protected String[] columnNames;

	public void addRow(VideosTableItem item) {
		data.addElement(item);
		fireTableRowsInserted(getRowCount() - 1, getRowCount() - 1);
	}

	public void addRowWithImage(VideosTableItem item) {
		data.addElement(item);
		int index = getRowCount() - 1;
		fireTableRowsInserted(index, index);
		new LoadImageThread(index, item, this);// daje sliku u poseban tred
	}

	public void addRowWithImage(int index, VideosTableItem item) {
		// Inserting shifts every later row down by one, so an index handed out earlier may no
		// longer point at its item.
		data.add(index, item);
		fireTableRowsInserted(index, index);
		new LoadImageThread(index, item, this);// daje sliku u poseban tred
	}

	public void removeRow(int row) {
		data.removeElementAt(row);
		fireTableRowsDeleted(row, row);
	}

	public void clearTable() {
		data.removeAllElements();
		fireTableDataChanged();
	}

	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public String getColumnName(int col) {
		return columnNames[col];
	}

	@Override
	public Class<?> getColumnClass(int col) {
		// Every column reports the item class, so one renderer registered for that class serves
		// all cells.
		return VideosTableItem.class;
	}

	@Override
	public int getRowCount() {
		return data.size();
	}

	public VideosTableItem getRowItem(int row) {
		return data.get(row);
	}

	@Override
	public Object getValueAt(int row, int col) {
		return data.elementAt(row);
	}

	public void changeImage(VideosTableItem item, int indexInTable,
			ImageIcon image) {
		// Falls back to a title search when the stored index is past the end or now holds another
		// title. For example, index 5 with 3 rows gives 3 < 6, so every row with that title gets
		// the image.
		if ((getRowCount() < indexInTable + 1)
				|| (!getRowItem(indexInTable).getTitle().equals(item.getTitle()))) {// nesto se promijenilo, probaj naci opet
			for (int i = 0; i < getRowCount(); i++) {
				if (data.elementAt(i).getTitle().equals(item.getTitle())) {
					data.elementAt(i).setImage(image);
					fireTableRowsUpdated(i, i);
				}
			}
			return;
		}

		data.elementAt(indexInTable).setImage(image);
		fireTableRowsUpdated(indexInTable, indexInTable);
	}

	public int getItemIndex(VideosTableItem item) {
		for (int i = 0; i < getRowCount(); i++) {
			// A row matches only when both the title and the formatted view text are equal; the
			// first match wins, otherwise -1.
			if (data.elementAt(i).getTitle().equals(item.getTitle())
					&& data.elementAt(i).getViews().equals(item.getViews())) {
				return i;
			}
		}
		return -1;
	}
}
