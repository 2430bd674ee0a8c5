package search.gui.mp3;

import language.ControlerLanguage;

import search.gui.MySearchTableModel;

public class SongsTableModel extends MySearchTableModel {

	/**
	 * The second column holds the buttons and has no translated header.
	 */
	public SongsTableModel() {
		columnNames=new String[]{ControlerLanguage.searchTableCol2,"..."};
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// Only the buttons column takes clicks through its cell editor.
		return columnIndex==1;
	}

}
