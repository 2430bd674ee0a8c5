/*
 * A table model that hands the whole DownloadItem to every one of its three columns and reports
 * DownloadItem as each column's class. Custom renderers such as the description and progress
 * renderers can then draw any part of the item. Row storage, observer updates and removal come
 * from MyTableModel. Only the third column accepts edits.
 */
package download.gui;

import download.DownloadItem;

import java.awt.Color;
import java.util.Observer;

import language.ControlerLanguage;

public class DownloadsTableModelComplex extends MyTableModel implements Observer {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Shared highlight colour that both cell renderers use for unselected completed rows.
	 */
	public static final Color COMPLETED_BACKGROUND=new Color(255,255,178);
		
	public DownloadsTableModelComplex(){
		super();
		// Sets only columnNames; columnClasses stays unset, which is why getColumnClass is
		// overridden below.
		columnNames=new String[]{ControlerLanguage.downloadTable2Col1,ControlerLanguage.downloadTable2Col2,"actions"};
	}
	
    public Class<?> getColumnClass(int col) {
        return DownloadItem.class;
    }
    
    public Object getValueAt(int row, int col) {
       return data.elementAt(row);      
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
    	// Only column 2, titled "actions", is editable.
    	if(columnIndex==2){
    		return true;
    	}else{
    		return false;
    	}
    }
	
}
