/*
 * Renders the information cell of a search result: a wrapping title area on top, then five styled
 * rows for date added, author, views, star rating and duration, stacked in a GridBagLayout. One
 * panel instance is returned for every row, and each render call refills it through updateData,
 * overwriting the previous row's content. updateRowHeight reuses updateData so that the title area
 * is sized for the given item, then sets that row's height from the result. The three attribute
 * sets are built once in the constructor and shared by every update.
 */
package search.gui.general;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import language.ControlerLanguage;

import program.MainFrame;

import search.gui.VideosTableItem;

/**
 * Because the same panel is reused for every row, any field that updateData does not set keeps the
 * previous row's value.
 */
public class SearchInfoCellComponent extends JPanel implements TableCellRenderer {

	private JTextArea textArea;
	private JTextPane textPane1;
	private JTextPane textPane2;
	private JTextPane textPane3;
	private JTextPane textPane4;
	private JTextPane textPane5;
	
	/**
	 * Label style, plain value style, and the style used for the author value.
	 */
	MutableAttributeSet title;
	MutableAttributeSet desciptionText;
	MutableAttributeSet linkText;
	
	public SearchInfoCellComponent() {
		
		//postavljanja JPanel
		setOpaque(true);
		setLayout(new GridBagLayout());
		
		//text area
		textArea=new JTextArea();
		textArea.setFont(new Font("Tahoma", Font.BOLD, 12));
		textArea.setForeground(Color.red);
		textArea.setOpaque(false);
		// Word wrapping lets a long title grow taller, which is the height updateRowHeight
		// measures.
		textArea.setWrapStyleWord(true);
		textArea.setLineWrap(true);
		
		// The title area and the filler in row 6 are the only cells with vertical weight, so any
		// spare height is split between them.
		GridBagConstraints gbc1=new GridBagConstraints();
        gbc1.gridx=0;
        gbc1.gridy=0;
        gbc1.fill=GridBagConstraints.BOTH;
        gbc1.weightx=1;
        gbc1.weighty=1;
        gbc1.insets=new Insets(2, 2, 2, 2);
		add(textArea,gbc1);
		
		//text pane 1
		textPane1=new JTextPane();
		textPane1.setOpaque(false);
		
		// Rows 1 to 5 fill horizontally only and have no vertical weight, so they keep their
		// preferred height.
		GridBagConstraints gbc2=new GridBagConstraints();
        gbc2.gridx=0;
        gbc2.gridy=1;
        gbc2.fill=GridBagConstraints.HORIZONTAL;
        gbc2.weightx=1;
        gbc2.insets=new Insets(0, 2, 0, 2);
		add(textPane1,gbc2);
		
		//text pane 2
		textPane2=new JTextPane();
		textPane2.setOpaque(false);
		
		GridBagConstraints gbc3=new GridBagConstraints();
        gbc3.gridx=0;
        gbc3.gridy=2;
        gbc3.fill=GridBagConstraints.HORIZONTAL;
        gbc3.weightx=1;
        gbc3.insets=new Insets(0, 2, 0, 2);
		add(textPane2,gbc3);
		
		//text pane 3
		textPane3=new JTextPane();
		textPane3.setOpaque(false);
		
		GridBagConstraints gbc4=new GridBagConstraints();
        gbc4.gridx=0;
        gbc4.gridy=3;
        gbc4.fill=GridBagConstraints.HORIZONTAL;
        gbc4.weightx=1;
        gbc4.insets=new Insets(0, 2, 0, 2);
		add(textPane3,gbc4);
				
		//text pane 4
		textPane4=new JTextPane();
		textPane4.setOpaque(false);

		GridBagConstraints gbc5=new GridBagConstraints();
        gbc5.gridx=0;
        gbc5.gridy=4;
        gbc5.fill=GridBagConstraints.HORIZONTAL;
        gbc5.weightx=1;
        gbc5.insets=new Insets(0, 2, 0, 2);
		add(textPane4,gbc5);
		
		//text pane 5
		textPane5=new JTextPane();
		textPane5.setOpaque(false);
		textPane5.setFont(new Font("Tahoma", Font.BOLD, 11));
		
		GridBagConstraints gbc6=new GridBagConstraints();
        gbc6.gridx=0;
        gbc6.gridy=5;
        gbc6.fill=GridBagConstraints.HORIZONTAL;
        gbc6.weightx=1;
        gbc6.insets=new Insets(0, 2, 0, 2);
		add(textPane5,gbc6);
		
		
		GridBagConstraints gbc7=new GridBagConstraints();
        gbc7.gridx=0;
        gbc7.gridy=6;
        gbc7.fill=GridBagConstraints.BOTH;
        gbc7.weightx=1;
        gbc7.weighty=1;
        gbc7.insets=new Insets(0, 0, 2, 0);
		// An empty label used as filler that takes up leftover vertical space below the duration
		// row.
		add(new JLabel(),gbc7);
		
		
		//postavljanje fontova i boja za text pane
		title=new SimpleAttributeSet();
		StyleConstants.setFontFamily(title, "Tahoma");
		StyleConstants.setFontSize(title, 11);
		StyleConstants.setForeground(title, new Color(160,160,160));
		
		desciptionText=new SimpleAttributeSet();
		StyleConstants.setFontFamily(desciptionText, "Tahoma");
		StyleConstants.setFontSize(desciptionText, 11);
		StyleConstants.setForeground(desciptionText, new Color(127,107,107));
		
		linkText=new SimpleAttributeSet();
		StyleConstants.setFontFamily(linkText, "Tahoma");
		StyleConstants.setFontSize(linkText, 11);
		StyleConstants.setForeground(linkText, new Color(0,38,255));
		
		
	}
	
	
	
	
	
	public void updateData(VideosTableItem item,boolean isSelected, JTable table) {
		
		//naslov
		textArea.setText(item.getTitle());
		// insertString can throw BadLocationException; if it does, the panes after the failing one
		// keep the previous row's content.
		try {
			//text pane 1
			DefaultStyledDocument doc1=new DefaultStyledDocument();
			// Each pane gets a fresh document: the label in the label style, then the value
			// appended at the current end.
			doc1.insertString(0,ControlerLanguage.searchItemAdded+" ",title);
			doc1.insertString(doc1.getLength(), item.getDateAdded(), desciptionText);
			textPane1.setStyledDocument(doc1);
			
			//text pane 2
			DefaultStyledDocument doc2=new DefaultStyledDocument();
			doc2.insertString(0,ControlerLanguage.searchItemFrom+" ",title);
			doc2.insertString(doc2.getLength(), item.getAuthor(),linkText);
			textPane2.setStyledDocument(doc2);
			
			//text pane 3
			DefaultStyledDocument doc3=new DefaultStyledDocument();
			doc3.insertString(0,ControlerLanguage.searchItemViews+" ",title);
			doc3.insertString(doc3.getLength(), item.getViews(), desciptionText);
			textPane3.setStyledDocument(doc3);
						
			//text pane 4
			DefaultStyledDocument doc4=new DefaultStyledDocument();
			double rating=item.getRating();
			// A rating of exactly 0 is treated as having no rating and shows the no-rating text
			// instead of stars.
			if(rating!=0) {
				int fullStars,halfStars,greyStarts;
				// Example: rating 3.7 gives 3 full stars, a half star because 0.7 > 0.5, and 5-3-1
				// = 1 grey star; 3.5 gives 3 full stars, no half star and 2 grey stars.
				fullStars=(int)rating;
				halfStars=0;
				if(rating%1 > 0.5) halfStars=1;
				greyStarts=5-fullStars-halfStars;
				for(int j=0;j<fullStars;j++) {
					// Each star is a single space carrying an icon attribute, which the text pane
					// draws as the image; a new ImageIcon is loaded for every star on every
					// render.
					MutableAttributeSet iconStyle=new SimpleAttributeSet();
					StyleConstants.setIcon(iconStyle,new ImageIcon(getClass().getResource("/images/search/star.png")));
					doc4.insertString(doc4.getLength()," ",iconStyle);
				}
				if(halfStars==1) {
					MutableAttributeSet iconStyle=new SimpleAttributeSet();
					StyleConstants.setIcon(iconStyle,new ImageIcon(getClass().getResource("/images/search/star3.png")));
					doc4.insertString(doc4.getLength()," ",iconStyle);
				}
				for(int j=0;j<greyStarts;j++) {
					MutableAttributeSet iconStyle=new SimpleAttributeSet();
					StyleConstants.setIcon(iconStyle,new ImageIcon(getClass().getResource("/images/search/star2.png")));
					doc4.insertString(doc4.getLength()," ",iconStyle);
				}
			}else {
				doc4.insertString(0, ControlerLanguage.searchItemNoRating, title);
			}
			textPane4.setStyledDocument(doc4);
			
			//text pane 5
			textPane5.setText(item.getDuration());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	
		
		
		// The panel and all six child components get the same background, chosen by the row's
		// selection state.
		if (isSelected) {
			this.setBackground(table.getSelectionBackground());
			this.textArea.setBackground(table.getSelectionBackground());
			this.textPane1.setBackground(table.getSelectionBackground());
			this.textPane2.setBackground(table.getSelectionBackground());
			this.textPane3.setBackground(table.getSelectionBackground());
			this.textPane4.setBackground(table.getSelectionBackground());
			this.textPane5.setBackground(table.getSelectionBackground());
		} else {
			this.setBackground(table.getSelectionForeground());
			this.textArea.setBackground(table.getSelectionForeground());
			this.textPane1.setBackground(table.getSelectionForeground());
			this.textPane2.setBackground(table.getSelectionForeground());
			this.textPane3.setBackground(table.getSelectionForeground());
			this.textPane4.setBackground(table.getSelectionForeground());
			this.textPane5.setBackground(table.getSelectionForeground());
		}
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		updateData( (VideosTableItem)value, isSelected, table);
		return this;
	}
	
	
	/**
	 * Fills the panel with this item so the title area's preferred height matches its text, then
	 * sets the row height to a fixed 87 (14+31+21+21) plus that height, e.g. a 30-pixel title
	 * gives 117.
	 */
	public void updateRowHeight(VideosTableItem item,boolean isSelected, JTable table) {
		
		updateData(item,isSelected,table);
		
		int row=MainFrame.videosTableModel.getItemIndex(item);
		int najboljaSirina=14+31+21+21+(int)textArea.getPreferredSize().getHeight();
		
		// setRowHeight resizes and repaints the table, so it is only called when the height
		// actually changes.
		if(table.getRowHeight(row)!=najboljaSirina) {
			table.setRowHeight(row, najboljaSirina);
		}
		
	}

}
