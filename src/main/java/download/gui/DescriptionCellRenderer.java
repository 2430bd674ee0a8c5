/*
 * Renders one download as a table cell: a hoster logo, the file name, the save path, and a row of
 * four icon labels for size, original-deleted, extension and speed-up. A single panel is reused
 * for every cell. getTableCellRendererComponent calls updateData, which overwrites every label,
 * the text and the colours from the given DownloadItem, so nothing from the previous cell carries
 * over. Hoster logos are loaded once into a small parallel-array cache. When the file name has
 * changed, the row height is recomputed from the wrapped text's preferred height and written back
 * to the table.
 */
package download.gui;

import download.DownloadItem;
import download.DownloadStatus;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;

import language.ControlerLanguage;

import program.MainFrame;

public class DescriptionCellRenderer extends JPanel implements TableCellRenderer {
	
	private static final long serialVersionUID = 1L;
	
	private JLabel labelLogo;
	private String imagePath;
	/**
	 * Parallel to imagesNames: slot i holds the icon loaded for the logo key stored at
	 * imagesNames[i].
	 */
	private ImageIcon images[];
	/**
	 * A null entry marks a free slot; the lookup loop stops at the first null, so filled slots are
	 * always contiguous from index 0.
	 */
	private String imagesNames[];
	private JTextArea textArea;
	private JLabel labelPath;
	private JPanel panel2;
	private JLabel label1,label2,label3,label4;
				
	public DescriptionCellRenderer(){
		super();
		setOpaque(true);
		setLayout(new GridBagLayout());
		
		imagePath="";
		// Both arrays have 20 slots and must stay the same length, because the cache loop indexes
		// them together.
		images=new ImageIcon[20];
		imagesNames=new String[20];

		labelLogo=new JLabel();
		labelLogo.setOpaque(false);
		GridBagConstraints gbc1=new GridBagConstraints();
		gbc1.gridx=0;
		gbc1.insets=new Insets(2, 5, 0, 0);
		gbc1.anchor=GridBagConstraints.NORTHWEST;
		gbc1.gridy=0;
		add(labelLogo,gbc1);
	
		// The text area and labelLogo are both placed at grid cell (0,0), so they overlap; the
		// text area is transparent, and the text in updateData starts with six spaces.
		textArea=new JTextArea();
		textArea.setFont(new Font("Tahoma",Font.PLAIN,14));
		textArea.setForeground(Color.red);
		textArea.setOpaque(false);
		textArea.setWrapStyleWord(true);
		textArea.setLineWrap(true);
		GridBagConstraints gbc2=new GridBagConstraints();
		gbc2.fill=GridBagConstraints.BOTH;
		gbc2.gridy=0;
		gbc2.weightx=1;
		gbc2.weighty=1;
		gbc2.gridwidth=1;
		gbc2.insets=new Insets(2, 5, 2, 5);
		gbc2.gridx=0;
		add(textArea,gbc2);

		// gridwidth 2 lets the path line in row 1 span the full width under the logo/text row.
		labelPath=new JLabel();
		labelPath.setForeground(new Color(160,160,160));
		labelPath.setFont(new Font("Tahoma",Font.PLAIN,9));
		labelPath.setOpaque(false);
		GridBagConstraints gbc3=new GridBagConstraints();
		gbc3.gridx=0;
        gbc3.weightx = 1;
        gbc3.fill = GridBagConstraints.HORIZONTAL;
        gbc3.gridwidth=2;
        gbc3.insets=new Insets(0, 5, 3,5 );
        gbc3.gridy=1;
        add(labelPath,gbc3);
	        
        // label1 to label4 get their text in updateData: size, original deleted (yes/no),
        // extension, and speed-up (yes/no).
        label1=new JLabel();
		label1.setForeground(new Color(145,145,145));
        label1.setIcon(new ImageIcon(getClass().getResource("/images/download/size.png")));
        label1.setFont(new Font("Tahoma",Font.PLAIN,12));
        label1.setOpaque(false);

		label2=new JLabel();
        label2.setForeground(new Color(145,145,145));
        label2.setIcon(new ImageIcon(getClass().getResource("/images/download/delete.png")));
        label2.setFont(new Font("Tahoma",Font.PLAIN,12));
        label2.setOpaque(false);
        
        label3=new JLabel();
        label3.setForeground(new Color(145,145,145));
        label3.setIcon(new ImageIcon(getClass().getResource("/images/download/video.png")));
        label3.setFont(new Font("Tahoma",Font.PLAIN,12));
        label3.setOpaque(false);
        
        label4=new JLabel();
        label4.setForeground(new Color(145,145,145));
        label4.setIcon(new ImageIcon(getClass().getResource("/images/download/speed_up.png")));
        label4.setFont(new Font("Tahoma",Font.PLAIN,12));
        label4.setOpaque(false);
        
        panel2=new JPanel();
        panel2.setOpaque(false);
        FlowLayout flowLayout = new FlowLayout();
		flowLayout.setHgap(5);
		flowLayout.setAlignment(FlowLayout.LEFT);
		flowLayout.setVgap(0);
        panel2.setLayout(flowLayout);
        
        panel2.add(label1,null);
        panel2.add(label2,null);
        panel2.add(label3,null);
        panel2.add(label4,null);
        
        GridBagConstraints gbc4=new GridBagConstraints();
		gbc4.gridx=0;
	    gbc4.gridy = 2;
	    gbc4.weightx = 1;
	    gbc4.insets = new Insets(0, 0, 2, 5);
	    gbc4.gridwidth = 2;
	    gbc4.fill = GridBagConstraints.HORIZONTAL;
	    add(panel2, gbc4);
	      
	}
	
	/**
	 * Fills every child component from the item. As a side effect it may resize the item's table
	 * row, and the row index is looked up by the item's user URL in MainFrame.downloadsTableModel.
	 */
	public void updateData(DownloadItem item,boolean isSelected,JTable table){     
		
		    // The cache key is the host name plus ".png", and the icon resource is
		    // "/images/logos/logo-" plus that key.
		    imagePath=item.getHoster().getHostName()+".png";
            
		    // small cache of hoster logos; when full, slot 0 is reused
		    int i;
		    for(i=0; i<imagesNames.length; i++){
            	if(imagesNames[i]==null){
            		images[i]=new ImageIcon(getClass().getResource("/images/logos/logo-"+imagePath));
            		imagesNames[i]=imagePath;
            		labelLogo.setIcon(images[i]);
            		break;
            	}else if(imagesNames[i].endsWith(imagePath)){
            		labelLogo.setIcon(images[i]);
            		break;
            	}
            }
            // i reaches the array length only when all 20 slots are filled and none matched, so
            // slot 0 is overwritten with the new logo.
            if(i==imagesNames.length){
            	images[0]=new ImageIcon(getClass().getResource("/images/logos/logo-"+imagePath));
        		imagesNames[0]=imagePath;
        		labelLogo.setIcon(images[0]);
            }
                       
            // An empty file name shows an ellipsis placeholder, and the row height is left
            // untouched.
            if(item.getFileName().equals("")){
            	textArea.setText("      ...");
            }else{
            	textArea.setText("      "+item.getFileName());
            	// Height is only adjusted when the item reports its file name as changed, so
            	// unchanged rows keep whatever height they already have.
            	if(item.isFileNameChanged()){
                	int row=MainFrame.downloadsTableModel.getRowIndex(item.getUserUrl());
                	// The height is 60 plus 20 for each 16 units of text height beyond the first.
                	// For example, a preferred height of 48 gives 48/16 = 3, so 60 + 2*20 = 100. A
                	// height of 16 gives 60.
                	int najboljaSirina=60+(((int)textArea.getPreferredSize().getHeight()/16)-1)*20;
        			// JTable.setRowHeight triggers a relayout and repaint, so the height is only
        			// written when it differs.
        			if(table.getRowHeight(row)!=najboljaSirina){
        				table.setRowHeight(row, najboljaSirina);
        			}
                }
            }
            labelPath.setText(item.getSaveTo());
            label1.setText(DownloadItem.getStringFileSize(item.getSize()));
            if(item.isOriginalDeleted()){
            	label2.setText(ControlerLanguage.yes);	
			}else{
				label2.setText(ControlerLanguage.no);
			}
            if(item.getExtension()==null){
            	label3.setText(ControlerLanguage.none);
            }else{
            	label3.setText(item.getExtension().getExtension());
            }
            if(item.isSpeedUp()){
            	label4.setText(ControlerLanguage.yes);	
			}else{
				label4.setText(ControlerLanguage.no);
			}
            
            // Selection colour wins over the completed highlight. Only unselected COMPLETED rows
            // get COMPLETED_BACKGROUND.
            if(item.getStatus()==DownloadStatus.COMPLETED){
            	if(isSelected){
            		setBackground(table.getSelectionBackground());
            		textArea.setBackground(table.getSelectionBackground());
            	}else{
            		setBackground(DownloadsTableModelComplex.COMPLETED_BACKGROUND);
            		textArea.setBackground(DownloadsTableModelComplex.COMPLETED_BACKGROUND);
            	}
            }else{  
            	if(isSelected){
            		setBackground(table.getSelectionBackground());
            		textArea.setBackground(table.getSelectionBackground());
            	}else{
            		// Unselected rows that are not completed use the table's selection foreground
            		// colour as their background.
            		setBackground(table.getSelectionForeground());
            		textArea.setBackground(table.getSelectionForeground());
            	}
            }
	}
	
	/**
	 * Calls updateData first so the text area holds this item's current wrapped text before its
	 * preferred height is measured. It then applies the same height formula without the
	 * file-name-changed check, and logs each change.
	 */
	public void updateRowHeight(DownloadItem item,boolean isSelected,JTable table){  		
		updateData(item,isSelected,table);
		
    	int row=MainFrame.downloadsTableModel.getRowIndex(item.getUserUrl());
    	int najboljaSirina=60+(((int)textArea.getPreferredSize().getHeight()/16)-1)*20;
		if(table.getRowHeight(row)!=najboljaSirina){
			System.out.println("Menjam sirinu reda ["+row+"] na: ~"+najboljaSirina+"~");
			table.setRowHeight(row, najboljaSirina);
		}
	}

	/**
	 * value must be a DownloadItem; the complex table model returns the whole item for every
	 * column.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		updateData((DownloadItem)value, isSelected, table);
		return this;
	}
}
