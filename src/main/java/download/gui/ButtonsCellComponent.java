/*
 * Draws and handles the play and close buttons in a download table cell, acting as both cell
 * renderer and cell editor. Both roles return one shared panel after updateData stores the row's
 * DownloadItem and sets the background, so the button listeners act on whichever item was passed
 * last; when the table starts editing a pressed cell, that is the pressed row. Close removes the
 * row and calls ControllerDownload.tryStartingNewDownload, Play opens the file in a new player.
 */
package download.gui;

import download.ControllerDownload;
import download.DownloadItem;
import download.DownloadStatus;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import program.MainFrame;

/** ButtonCellComponent
 * komponenta koja renderuje, i hendluje pritisak na dugme
 * u poslednjoj koloni throught u celi table-a
 */

 public class ButtonsCellComponent extends AbstractCellEditor implements TableCellEditor, TableCellRenderer {
	 
	private static final long serialVersionUID = 1L;
	/**
	 * Item of the row last rendered or edited, read by both listeners; it stays null until
	 * updateData first runs.
	 */
	DownloadItem item;
    JPanel panel = new JPanel();
    JButton buttonClose, buttonPlay;
	
	public ButtonsCellComponent() {
		
		panel.setOpaque(true);
		
		
		// 1) napravi dugme za close
		buttonClose = new JButton();
	        	
		buttonClose.setIcon(new ImageIcon(getClass().getResource("/images/close.png")));
		buttonClose.setMargin(new Insets(0, 0, 0, 0));
		buttonClose.setBorderPainted(false);
		buttonClose.setRolloverEnabled(false);
				     		
		// listener za pritisak na dugme
		buttonClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
		    	 if (item != null) {		    		 	 

		    		 	// The row is looked up again by the item's user URL rather than by a
		    		 	// stored row index, so a row that was already removed gives -1 and the
		    		 	// click does nothing.
		    		 	int index = MainFrame.downloadsTableModel.getRowIndex(item.getUserUrl());
		    		 	System.out.println("button close - index=" + index);
		    		 	
		    		 	if (index == -1) return;
		    		 	
		    		 	// ukloni red i pokusaj da pokrenes novi download
	    		 		MainFrame.downloadsTableModel.removeRow(index);
	    		 		
	    		 		ControllerDownload.tryStartingNewDownload(-1);		 
		    	 }

		      fireEditingStopped();
		    }
		 });
         
         		
         // 2) napravi dugme za play
		 buttonPlay = new JButton();
         
         buttonPlay.setIcon(new ImageIcon(getClass().getResource("/images/play.png")));
         buttonPlay.setMargin(new Insets(0, 0, 0, 0));
         buttonPlay.setBorderPainted(false);
         buttonPlay.setRolloverEnabled(false);
         		
         
 		 // listener za pritisak na dugme
		 buttonPlay.addActionListener(new ActionListener() {
		 	public void actionPerformed(ActionEvent e) {
		    	 			    
		    	 if (item != null) {		    		 	 

		    		 	int index = MainFrame.downloadsTableModel.getRowIndex(item.getUserUrl());
		    		 	System.out.println("button play - index=" + index);
		    		 	
		    		 	if (index == -1) return;
		    		 	
		    		 	// provera da li je dozvoljeno klikanje na play dugme
		    		 	if (item != null && !item.getStatus().canPlay(item))  return;
		    		 	
		    		 	// Whether play goes ahead depends on the status: a PAUSED item with
		    		 	// progress 0 fails canPlay and the click stops above, while PAUSED with
		    		 	// progress 40 reaches this line. The path comes from the model's item at
		    		 	// that index, not from the field.
		    		 	String filePath = MainFrame.downloadsTableModel.getRowItem(index).getFileOut().getAbsolutePath();
		    		 	System.out.println("kliknuto je na path=" + filePath);
		    		 	MainFrame.activePlayerModels.playFileInNewPlayer(filePath, item);
		    	 }
		    	 
		    	 MainFrame.jFrame.setFocusable(false);
		    	 fireEditingStopped();
		    	 MainFrame.jFrame.setFocusable(true);
		    }
		 });         
		 
		 

			// 3) napravi panel desno za dugme za close, i panel levo za dugme za play
			JPanel panelRight = new JPanel();
				panelRight.setLayout(new BorderLayout());
				panelRight.setOpaque(false);
				panelRight.add(buttonClose, BorderLayout.NORTH);
						
			JPanel panelLeft = new JPanel();
				panelLeft.setLayout(new BorderLayout());
				panelLeft.setOpaque(false);
				panelLeft.add(buttonPlay, BorderLayout.CENTER);

				
			// panel layout
			panel.setLayout(new GridBagLayout());
				
			GridBagConstraints gbc1 = new GridBagConstraints();
				gbc1.gridx = 0;
				gbc1.gridy = 0;
				// Weight 1 with BOTH fill gives the play panel all spare width and height, while
				// the close column at weight 0 stays as narrow as its button, and NORTH keeps that
				// button at the top.
				gbc1.weightx = 1;
				gbc1.weighty = 1;
				gbc1.fill = GridBagConstraints.BOTH;
			
			panel.add(panelLeft, gbc1);
				
				
			GridBagConstraints gbc2 = new GridBagConstraints();
				gbc2.gridx = 1;
				gbc2.gridy = 0;
				gbc2.weightx = 0;
				gbc2.weighty = 1;
				gbc2.fill = GridBagConstraints.VERTICAL;
					 
			panel.add(panelRight, gbc2);
 	
	}
	 
	 
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)  {
		 
		// The value must be the row's DownloadItem; any other type throws ClassCastException here.
		updateData((DownloadItem) value, isSelected, table);
	         
		return panel;
	 }
	 
	 
	 
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		 
		// The editor always passes true, so a pressed cell shows the selection background.
		updateData((DownloadItem) value, true, table); 
		 
         return panel;

     }
     
     /**
      * JTable hands this value to the model's setValueAt when editing stops, so after a button
      * click ends editing this column receives null.
      */
     public Object getCellEditorValue() {
    	 
         return null;
     }
     

     
	public void updateData(DownloadItem item, boolean isSelected, JTable table) {
		
       	this.item = item;
       	
       	
    	// u completed download statusu, promeni koliko treba boju rowa
    	if (item.getStatus() == DownloadStatus.COMPLETED) {
    		
    		if (isSelected) panel.setBackground(table.getSelectionBackground());
    			else panel.setBackground(DownloadsTableModelComplex.COMPLETED_BACKGROUND);
    		
    	} else {
    		
    		if (isSelected) panel.setBackground(table.getSelectionBackground());
				else {
					
					panel.setBackground(table.getSelectionForeground());
				}
    		    		
    	}
    	
    	
       	
	}
	 
	
	
	public void validate() { }
	
	public void revalidate() { }
	
	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) { }
	
	public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) { }
	
	
	
 }
