/*
 * Search results table model with column names from the language strings, where only columns 1 and
 * 2 accept editing.
 */
package search.gui.general;

import language.ControlerLanguage;

import search.gui.MySearchTableModel;

public class VideosTableModel extends MySearchTableModel {
	
	public VideosTableModel() {
		columnNames=new String[]{ControlerLanguage.searchTableCol1,ControlerLanguage.searchTableCol2,"..."};
	}
	
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		if(columnIndex==1 || columnIndex==2) return true;
		return false;
	}

}
