/*
 * A base table model that keeps DownloadItems in a Vector and registers itself as an Observer of
 * each added item. Every change an item reports becomes a row-updated event for that item's index.
 * Subclasses supply columnNames, and optionally columnClasses, and decide how a row's item maps to
 * cell values. Removing a row detaches observers, stops any player on the output file, and runs
 * status-specific cleanup on the item before the row is dropped. Rows are looked up by user URL,
 * compared case-insensitively.
 */
package download.gui;

import download.DownloadItem;
import download.DownloadStatus;

import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import program.MainFrame;

public abstract class MyTableModel extends AbstractTableModel implements Observer {

	private static final long serialVersionUID = 1L;
	
    protected String columnNames[];
    protected Class<?> columnClasses[];

	/**
	 * Row i of the table is always data[i]; every index-based method relies on this order.
	 */
	protected Vector<DownloadItem> data=new Vector<DownloadItem>();
    
    /**
     * Registering the observer before inserting means later changes to the item arrive in update()
     * as row updates. The insert event uses the new last index.
     */
    public void addRow(DownloadItem f){
    	f.addObserver(this);
        data.addElement(f);
        fireTableRowsInserted(getRowCount() - 1, getRowCount() - 1);
    }

    public void removeRow(int row) {
    	DownloadItem item=data.elementAt(row);
    	// Detaching observers first keeps the cleanup calls below from firing row updates for a
    	// row that is about to disappear.
    	item.deleteObservers();
		
    	if(item.getFileOut()!=null) MainFrame.activePlayerModels.stopPlayerWithFile(item.getFileOut().getAbsolutePath());
		
		DownloadStatus s=item.getStatus();
		// Active connections or downloads are stopped with error(). Conversion is stopped with
		// stopEncoding() and then cleaned. Every other state only cleans the original file.
		// Unlisted states get both error() and cleanup.
		switch(s){
			case CONNECTING:
				item.error();
				break;
			case WAITING_FOR_DOWNLOAD:
				item.cleanOriginalFile();
				break;
			case DOWNLOADING:
				item.error();
				break;
			case DOWNLOADING_ERROR:
				item.cleanOriginalFile();
				break;
			case PAUSED:
				// A paused item is stopped with error() only if it was paused during CONNECTING or
				// DOWNLOADING; in every case its original file is cleaned.
				if(item.getStepStoped()==DownloadStatus.CONNECTING || item.getStepStoped()==DownloadStatus.DOWNLOADING){
					item.error();
					item.cleanOriginalFile();
				}else{
					item.cleanOriginalFile();
				}
				break;
			case WAITING_FOR_CONVERTING:
				item.cleanOriginalFile();
				break;
			case CONVERTING:
				item.stopEncoding();
				item.cleanOriginalFile();
				break;
			case CONVERTING_ERROR:
				item.cleanOriginalFile();
				break;
			case COMPLETED:
				item.cleanOriginalFile();
				break;
			default:
				item.error();
				item.cleanOriginalFile();
				break;
		}
    	
    	data.removeElementAt(row);
        fireTableRowsDeleted(row, row);
    }
    
    /**
     * Runs the same per-status cleanup as removeRow but does not stop players. It also leaves the
     * item in data and fires no table event.
     */
    public void removeRowOnProgramClosing(int row) {
    	System.out.println("BRISEM " +row+" - POCETAK");
    	DownloadItem item=data.elementAt(row);
    	item.deleteObservers();
    	
		DownloadStatus s=item.getStatus();
		switch(s){
			case CONNECTING:
				item.error();
				break;
			case WAITING_FOR_DOWNLOAD:
				item.cleanOriginalFile();
				break;
			case DOWNLOADING:
				item.error();
				break;
			case DOWNLOADING_ERROR:
				item.cleanOriginalFile();
				break;
			case PAUSED:
				if(item.getStepStoped()==DownloadStatus.CONNECTING || item.getStepStoped()==DownloadStatus.DOWNLOADING){
					item.error();
					item.cleanOriginalFile();
				}else{
					item.cleanOriginalFile();
				}
				break;
			case WAITING_FOR_CONVERTING:
				item.cleanOriginalFile();
				break;
			case CONVERTING:
				item.stopEncoding();
				item.cleanOriginalFile();
				break;
			case CONVERTING_ERROR:
				item.cleanOriginalFile();
				break;
			case COMPLETED:
				item.cleanOriginalFile();
				break;
			default:
				item.error();
				item.cleanOriginalFile();
				break;
		}
		System.out.println("BRISEM " +row+" - KRAJ");
    }
    
    public void clearTable(){
    	// Drops every row without per-item cleanup.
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
    
    public DownloadItem getRowItem(int row){
    	return data.get(row);
        
    }
    
    /**
     * Maps the notifying item back to its current row index, then repaints that row.
     */
    public void update(Observable o, Object arg){
    	int index=data.indexOf(o);
    	fireTableRowsUpdated(index, index);
    }
    
    /**
     * Returns the first row whose user URL matches, ignoring case, or -1 when none does.
     */
    public int getRowIndex(String userUrl){
    	for(int i=0; i<getRowCount(); i++){
	    	if(getRowItem(i).getUserUrl().equalsIgnoreCase(userUrl)){
	    		return i;
	    	}
	    }
    	return -1;
    }
    
    public void changeStatusInRowWithUrl(String url,DownloadStatus status, String statusText){
    	for(int i=0; i<getRowCount(); i++){
	    	if(url.equalsIgnoreCase(getRowItem(i).getUserUrl())){
	    		DownloadItem item=getRowItem(i);	
	    		// A paused item keeps its status; the method returns without updating it. Only the
	    		// first matching row is considered.
	    		if(item.getStatus()==DownloadStatus.PAUSED) return; item.setStatus(status, statusText);
	    		break;
	    	}
	    }
    }
}
