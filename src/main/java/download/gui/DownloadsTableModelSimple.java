/*
 * Maps each DownloadItem to nine plain columns: name, status, progress, size, speed,
 * original-deleted flag, extension, save path and user URL. The column titles come from
 * ControlerLanguage and the column classes are set in parallel. Values are read live from the item
 * on each getValueAt call, so the table shows current state whenever MyTableModel fires a row
 * update.
 */
package download.gui;

import download.DownloadItem;

import javax.swing.JCheckBox;
import javax.swing.JProgressBar;

import language.ControlerLanguage;

public class DownloadsTableModelSimple extends MyTableModel {
	
	private static final long serialVersionUID = 1L;
	
	public DownloadsTableModelSimple(){
		super();
		columnNames=new String[]{ControlerLanguage.downloadTableCol1,ControlerLanguage.downloadTableCol2,ControlerLanguage.downloadTableCol3,ControlerLanguage.downloadTableCol4,ControlerLanguage.downloadTableCol5,ControlerLanguage.downloadTableCol6,ControlerLanguage.downloadTableCol7,ControlerLanguage.downloadTableCol8,ControlerLanguage.downloadTableCol9};
        // Must match columnNames entry for entry. Index 2 is declared as JProgressBar and index 5
        // as JCheckBox, while getValueAt returns the raw progress value and the boolean flag for
        // those columns.
        columnClasses=new Class[]{String.class, String.class, JProgressBar.class, String.class,String.class,JCheckBox.class,String.class,String.class,String.class};
	}
	
    public Object getValueAt(int row, int col) {
    	DownloadItem item=data.elementAt(row); 
        // The case numbers must follow the order of columnNames. Any column outside 0 to 8 falls
        // through to an empty string.
        switch (col) {
        	case 0:
        	   return item.getFileName();
            case 1:
               return item.getStatusForTable();
            case 2:
               return item.getProgress();
            case 3:
               // A size of 0 shows "-" instead of a formatted size.
               if(item.getSize()==0){
            	   return "-";
               }else{
            	   return DownloadItem.getStringFileSize(item.getSize());
               }
            case 4:
               return item.getSpeedAsString();
            case 5:
               return item.isOriginalDeleted();
            case 6:
            	// With no extension set, the literal "none" is shown rather than the localized
            	// word used by the description renderer.
            	if(item.getExtension()==null){
            		return "none";
            	}else{
            		return item.getExtension().getExtension();
            	}
            case 7:
            	return item.getSaveTo();
            case 8:
            	return item.getUserUrl();
        }
        return "";
    }
}
