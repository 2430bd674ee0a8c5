/*
 * Renders a download's progress cell: a 0 to 100 progress bar labelled with the status text, above
 * three small styled text panes showing speed, time left and downloaded size. One panel instance
 * is reused for every cell. getTableCellRendererComponent calls updateData, which sets the bar,
 * rebuilds each pane's document from the item, and then chooses background colours by status and
 * selection. The title and text attribute sets are built once in the constructor and shared by
 * every document created in updateData.
 */
package download.gui;

import download.DownloadItem;
import download.DownloadStatus;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import language.ControlerLanguage;

public class ProgressCellRenderer extends JPanel implements TableCellRenderer {
	
	private static final long serialVersionUID = 1L;
	
	JPanel panelUp;
	JProgressBar progresBar;
	JPanel panelDown;
	JTextPane textPane1,textPane2,textPane3;
	/**
	 * title styles the localized caption in light grey, and text styles the value after it; both
	 * use 9 pt Tahoma.
	 */
	MutableAttributeSet title,text;

	
	public ProgressCellRenderer(){
		super();
		setOpaque(true);
		setLayout(new GridBagLayout());
		
		panelUp=new JPanel();
		// A default GridLayout gives the single progress bar the full width of the top row.
		panelUp.setLayout(new GridLayout());
		GridBagConstraints gbc1=new GridBagConstraints();
		gbc1.gridx=0;
	    gbc1.fill = GridBagConstraints.HORIZONTAL;
	    gbc1.weightx = 1;
	    gbc1.insets=new Insets(0, 3, 3, 3);
		gbc1.gridy=0;
		add(panelUp,gbc1);
		
        progresBar=new JProgressBar();
		progresBar.setMinimum(0);
		// Progress values are read as percentages; setValue clamps anything outside 0 to 100 into
		// that range.
		progresBar.setMaximum(100);
		progresBar.setStringPainted(true);
        panelUp.add(progresBar);
    	
    	
    	// One row of three equal columns, filled in order with speed, time left and downloaded
    	// size.
    	GridLayout gridLayout=new GridLayout();
    	gridLayout.setRows(1);
    	gridLayout.setColumns(3);
    	
    	panelDown=new JPanel();
    	panelDown.setLayout(gridLayout);
    	GridBagConstraints gbc2=new GridBagConstraints();
		gbc2.gridx=0;
	    gbc2.fill = GridBagConstraints.HORIZONTAL;
	    gbc2.weightx = 1;
	    gbc2.gridy=1;
	    gbc2.insets=new Insets(0, 3, 0, 3);
		add(panelDown,gbc2);
		
        textPane1=new JTextPane();
        panelDown.add(textPane1);
        
        textPane2=new JTextPane();
        panelDown.add(textPane2);
        
        textPane3=new JTextPane();
        panelDown.add(textPane3);
        
        title = new SimpleAttributeSet();
        StyleConstants.setFontFamily(title, "Tahoma");
        StyleConstants.setFontSize(title, 9);
        StyleConstants.setForeground(title, new Color(160,160,160));
        text = new SimpleAttributeSet();
        StyleConstants.setFontFamily(text, "Tahoma");
        StyleConstants.setFontSize(text, 9);
        StyleConstants.setForeground(text, new Color(127,107,107));
	}
	
	/**
	 * Each pane gets a new DefaultStyledDocument, because inserting into the existing one would
	 * add to the previous cell's text. The caption is inserted at offset 0 and the value at the
	 * current document length, so the value follows the caption and its trailing space.
	 */
	public void updateData(DownloadItem item,boolean isSelected,JTable table){           
           DefaultStyledDocument doc;
           try {
	           progresBar.setValue(item.getProgress());
	           // The bar paints the status text instead of a percentage.
	           progresBar.setString(item.getStatusForTable());
	           
	           doc=new DefaultStyledDocument();
	           doc.insertString(0,ControlerLanguage.downloadTable2Col2a+" ",title);
	           doc.insertString(doc.getLength(), item.getSpeedAsString(), text);
	           textPane1.setStyledDocument(doc);
	           
	           doc=new DefaultStyledDocument();
	           doc.insertString(0,ControlerLanguage.downloadTable2Col2b+" ",title);
	           doc.insertString(doc.getLength(), item.getTimeLeft(), text);
	           textPane2.setStyledDocument(doc);
	           
	           doc=new DefaultStyledDocument();
	           doc.insertString(0,ControlerLanguage.downloadTable2Col2c+" ",title);
	           // Shows downloaded bytes formatted by the same helper that formats file sizes
	           // elsewhere.
	           doc.insertString(doc.getLength(), DownloadItem.getStringFileSize(item.getDownloaded()), text);
	           textPane3.setStyledDocument(doc);
           } catch (Exception e) {
			e.printStackTrace();
		   }

           // set background colors of the panel and text panes
		   if(item.getStatus()==DownloadStatus.COMPLETED){
          	 if(isSelected){
          		setBackground(table.getSelectionBackground());
          		textPane1.setBackground(table.getSelectionBackground());
          		textPane2.setBackground(table.getSelectionBackground());
          		textPane3.setBackground(table.getSelectionBackground());
          	}else{
          		setBackground(DownloadsTableModelComplex.COMPLETED_BACKGROUND);
          		textPane1.setBackground(DownloadsTableModelComplex.COMPLETED_BACKGROUND);
          		textPane2.setBackground(DownloadsTableModelComplex.COMPLETED_BACKGROUND);
          		textPane3.setBackground(DownloadsTableModelComplex.COMPLETED_BACKGROUND);
          	}
          }else{  
          	if(isSelected){
          		setBackground(table.getSelectionBackground());
          		textPane1.setBackground(table.getSelectionBackground());
          		textPane2.setBackground(table.getSelectionBackground());
          		textPane3.setBackground(table.getSelectionBackground());
          	}else{
          		setBackground(table.getSelectionForeground());
          		textPane1.setBackground(table.getSelectionForeground());
          		textPane2.setBackground(table.getSelectionForeground());
          		textPane3.setBackground(table.getSelectionForeground());
          	}
          }
	}

	/**
	 * value must be a DownloadItem, which the complex table model returns for every column.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		updateData((DownloadItem)value, isSelected, table);
		return this;
	}
}
