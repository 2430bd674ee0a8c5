/*
 * Renders a table cell as a panel with a wrapping title area above a one-row strip of three styled
 * panes showing views, a star rating and the duration. getTableCellRendererComponent fills these
 * shared child components from the cell's VideosTableItem through updateData, then colours them
 * for selected, even or odd rows. The same instance is returned for every cell, so each call
 * overwrites what the previous cell put there. updateRowHeight reuses updateData so that the title
 * area's preferred height can size that item's row.
 */
package search.gui.mp3;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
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
 * Serves as renderer for every table item.
 * 
 */
public class SongInfoCellComponent extends JPanel implements TableCellRenderer {
	/**
	 * Background for odd, unselected rows; it is public and static, so changing it affects every
	 * instance.
	 */
	public static Color stripeColor = new Color(243, 255, 214);
	private JTextArea textArea;
	private JPanel panelDown;
	private JTextPane textPane1;
	private JTextPane textPane2;
	private JTextPane textPane3;

	/**
	 * Attribute sets built once and reused in every document: the grey one for labels and the "no
	 * rating" text, the other for values.
	 */
	MutableAttributeSet grayText;
 	MutableAttributeSet blackText;
        
	public SongInfoCellComponent() {
		// prilagodi komponentu
		setOpaque(true);
		setLayout(new GridBagLayout());

		// pravi textArea
		textArea = new JTextArea();
		textArea.setFont(new Font("Tahoma", Font.PLAIN, 12));
		textArea.setForeground(Color.DARK_GRAY);
		textArea.setOpaque(false);
		// With line wrap on, long titles break at word boundaries over several lines, and that
		// height feeds updateRowHeight.
		textArea.setWrapStyleWord(true);
		textArea.setLineWrap(true);
		GridBagConstraints gbc1 = new GridBagConstraints();
		gbc1.gridx = 0;
		gbc1.gridy = 0;
		gbc1.fill = GridBagConstraints.BOTH;
		// weighty 1 gives the title area all extra vertical space, so panelDown keeps its
		// preferred height at the bottom.
		gbc1.weightx = 1;
		gbc1.weighty = 1;
		gbc1.insets = new Insets(2, 2, 2, 2);
		add(textArea, gbc1);

		// pravi panelDown
		GridLayout gridLayout = new GridLayout();
		gridLayout.setRows(1);
		gridLayout.setColumns(3);
		panelDown = new JPanel();
		panelDown.setLayout(gridLayout);
		GridBagConstraints gbc2 = new GridBagConstraints();
		gbc2.gridx = 0;
		gbc2.gridy = 1;
		gbc2.fill = GridBagConstraints.HORIZONTAL;
		gbc2.weightx = 1;
		gbc2.insets = new Insets(0, 2, 2, 2);
		add(panelDown, gbc2);

		// pravi i dodaje textPane1
		textPane1 = new JTextPane();
		panelDown.add(textPane1);

		// pravi i dodaje textPane2
		textPane2 = new JTextPane();
		panelDown.add(textPane2);

		// pravi i dodaje textPane3
		textPane3 = new JTextPane();
		textPane3.setFont(new Font("Tahoma", Font.BOLD, 9));
		panelDown.add(textPane3);

		// pravi atribute za lako ferbanje bojama teksta
		grayText = new SimpleAttributeSet();
		StyleConstants.setFontFamily(grayText, "Tahoma");
		StyleConstants.setFontSize(grayText, 9);
		StyleConstants.setForeground(grayText, new Color(160, 160, 160));

		blackText = new SimpleAttributeSet();
		StyleConstants.setFontFamily(blackText, "Tahoma");
		StyleConstants.setFontSize(blackText, 9);
		StyleConstants.setForeground(blackText, new Color(127, 107, 107));
	}

	public void updateData(VideosTableItem item, boolean isSelected, JTable table) {
		// update text
		textArea.setText(item.getTitle());

		try {
			DefaultStyledDocument doc1 = new DefaultStyledDocument();
			
			// The label goes in at offset 0 and the value is appended at the current length, so
			// the value always follows the label.
			doc1.insertString(0, ControlerLanguage.searchItemViews + " ",
					grayText);
			doc1.insertString(doc1.getLength(), item.getViews(), blackText);

			textPane1.setStyledDocument(doc1);

			// update zvezdica
			DefaultStyledDocument doc2 = new DefaultStyledDocument();

			double rating = item.getRating();
			// A rating of exactly 0 is shown as the "no rating" text instead of stars.
			if (rating != 0) {
				// Example: rating 3.7 gives 3 full stars; 3.7 % 1 is 0.7, which is above 0.5, so
				// one half star; that leaves 1 grey star. Rating 3.5 gives no half star, because
				// 0.5 is not above 0.5, and 2 grey stars.
				int fullStars = (int) rating;
				int halfStars = 0;
				if (rating % 1 > 0.5)
					halfStars = 1;
				// A rating above 5 makes this negative, and the grey loop then draws nothing.
				int greyStarts = 5 - fullStars - halfStars;

				for (int i = 0; i < fullStars; i++) {
					MutableAttributeSet iconStyle = new SimpleAttributeSet();
					StyleConstants.setIcon(iconStyle, new ImageIcon(getClass()
							.getResource("/images/search/star.png")));

					// Each star is one space character carrying an icon attribute, which the text
					// pane draws in place of the space.
					doc2.insertString(doc2.getLength(), " ", iconStyle);
				}

				if (halfStars == 1) {
					MutableAttributeSet iconStyle = new SimpleAttributeSet();
					StyleConstants.setIcon(iconStyle, new ImageIcon(getClass()
							.getResource("/images/search/star3.png")));

					doc2.insertString(doc2.getLength(), " ", iconStyle);
				}

				for (int i = 0; i < greyStarts; i++) {
					MutableAttributeSet iconStyle = new SimpleAttributeSet();
					StyleConstants.setIcon(iconStyle, new ImageIcon(getClass()
							.getResource("/images/search/star2.png")));

					doc2.insertString(doc2.getLength(), " ", iconStyle);
				}
			} else {
				doc2.insertString(0, ControlerLanguage.searchItemNoRating,
						grayText);
			}

			textPane2.setStyledDocument(doc2);

			textPane3.setText(item.getDuration());
		} catch (Exception e) {
			// A failure here, such as a bad document offset or a missing image resource, is only
			// printed, and panes updated before it keep their new content.
			e.printStackTrace();
		}
	}

	// called to paint cells
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// Any cell value that is not a VideosTableItem throws ClassCastException here.
		VideosTableItem item = (VideosTableItem) value;

		// update data
		updateData(item, isSelected, table);

		if (isSelected) {
			setBackground(table.getSelectionBackground());
			textArea.setBackground(table.getSelectionBackground());
			textPane1.setBackground(table.getSelectionBackground());
			textPane2.setBackground(table.getSelectionBackground());
			textPane3.setBackground(table.getSelectionBackground());
		} else if (row % 2 == 0) {
			// Unselected even rows use the table's selection foreground colour as their
			// background, and odd rows use stripeColor, which gives alternating stripes.
			setBackground((table.getSelectionForeground()));
			textArea.setBackground((table.getSelectionForeground()));
			textPane1.setBackground((table.getSelectionForeground()));
			textPane2.setBackground((table.getSelectionForeground()));
			textPane3.setBackground((table.getSelectionForeground()));
		} else {
			setBackground(stripeColor);
			textArea.setBackground(stripeColor);
			textPane1.setBackground(stripeColor);
			textPane2.setBackground(stripeColor);
			textPane3.setBackground(stripeColor);
		}

		// One shared component paints every cell, so it must be fully refilled on each call.
		return this;
	}

	public void updateRowHeight(VideosTableItem item, boolean isSelected,
			JTable table) {
		// update data
		updateData(item, isSelected, table);

		// find index of item in the table
		int row = MainFrame.songsTableModel.getItemIndex(item);

		// set table row height
		int najboljaSirina = 22 + (int) textArea.getPreferredSize().getHeight();
		// The height is 22 pixels plus the title area's preferred height: a 32-pixel title gives
		// 54. It is set only when it differs, because setRowHeight resizes and repaints the table.
		if (table.getRowHeight(row) != najboljaSirina)
			table.setRowHeight(row, najboljaSirina);
	}
}
