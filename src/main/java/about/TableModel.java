/*
 * Holds AbstractHoster objects as rows and maps each one to seven cells for the supported-sites
 * table: number, logo, name, three capability flags and web address. The name and class arrays
 * must stay index-aligned with the switch in getValueAt.
 */
package about;

import hoster.AbstractHoster;

import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.table.AbstractTableModel;

import language.ControlerLanguage;

public class TableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;
	private static final String[] columnNames = {
		"...",
		"...",
		ControlerLanguage.infoSitesHoster,
		ControlerLanguage.infoSitesCanDownload,
		ControlerLanguage.infoSitesCanPlay,
		ControlerLanguage.infoSitesCanConvert,
		ControlerLanguage.infoSitesAddress
	};
	private static final Class<?>[] columnClasses = {
		String.class, 
		ImageIcon.class,
		String.class, 
		JCheckBox.class,
		JCheckBox.class,
		JCheckBox.class,
		String.class
	};
	private Vector<AbstractHoster> data = new Vector<AbstractHoster>();

	public void addRow(AbstractHoster h) {
		data.addElement(h);
		// After the append, the new row is the last one, so both bounds are size minus one.
		fireTableRowsInserted(getRowCount() - 1, getRowCount() - 1);
	}

	public void removeRow(int row, boolean deleteFlvFile) {
		data.removeElementAt(row);
		fireTableRowsDeleted(row, row);
	}
	
	public void clearTable(){
		data.removeAllElements();
		fireTableDataChanged();
	}

	public int getColumnCount() {
		return columnNames.length;
	}
	public String getColumnName(int col) {
		return columnNames[col];
	}
	public Class<?> getColumnClass(int col) {
		return columnClasses[col];
	}

	public int getRowCount() {
		return data.size();
	}
    public Object getValueAt(int row, int col) {
    	AbstractHoster item = data.elementAt(row);
    	switch (col){
    	case 0: //redni broj
			// Numbers are 1-based from the view index; for example, row 0 shows "1.".
			return row+1+".";
    	case 1: //logo
    		String hostName = item.getHostName();
			try {
	    		// The logo path is built from the host name; any exception while loading makes the
	    		// cell an empty string instead.
	    		return new ImageIcon(this.getClass().getResource("/images/logos/logo-"+hostName+".png"));
			} catch (Exception e) {
				return "";
			}
    	case 2:
    		return item.getHostName();
    	case 3:
    		// Download is reported true for every hoster and is not read from it.
    		return true;
    	case 4:
    		return item.canPlay();
    	case 5:
   			return item.canConvert();
    	case 6:
   			return item.getWebAddress();
  
       }
    	return "";
    }
    
	public AbstractHoster getRowItem(int row) {
		return data.get(row);
	}
}
