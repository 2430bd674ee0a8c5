/*
 * Shows a modal dialog listing the hosters returned by ControllerHoster in a seven-column table,
 * with check boxes that filter the list. The constructor builds the components lazily through the
 * getters, then fillTable loads the rows. fillTable needs tableModel to exist, so getJContentPane,
 * which reaches getJTable, must run first. The table and its model are static, so every dialog
 * instance shares the one built first and refills it. Toggling either check box rebuilds the rows
 * from the current state of both boxes.
 */
package about;

import hoster.AbstractHoster;
import hoster.ControllerHoster;

import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import language.ControlerLanguage;

import program.MainFrame;

//klasa za prikazivanje podataka o podržanim sajtovima

public class SupportedSites_GUI extends JDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JScrollPane jScrollPane = null;
	private JButton jButton = null;
	/**
	 * Static and built only while still null, so later dialogs reuse this table and its column
	 * settings rather than creating new ones.
	 */
	public static JTable jTable = null;	
	public static TableModel tableModel = null;	
	private JCheckBox jCheckBox1 = null;
	private JCheckBox jCheckBox2 = null;

	public SupportedSites_GUI(Frame owner) {
		super(owner);
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * return void
	 */
	private void initialize() {
		this.setSize(697, 552);
		this.setResizable(false);
		this.setModal(true);
		this.setTitle(ControlerLanguage.infoSitesTitle);
		this.setContentPane(getJContentPane());
		MainFrame.postaviLokacijuDijaloga(SupportedSites_GUI.this);
		
		// Starts unfiltered: both flags false match the boxes' initial unselected state.
		this.fillTable(false, false);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// With a null layout, each child is placed only by the bounds set in its getter.
			jContentPane.setLayout(null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJCheckBox1(), null);
			jContentPane.add(getJCheckBox2(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jScrollPane 
	 * 
	 * return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(8, 8, 677, 441));
			jScrollPane.setViewportView(getJTable());
		}
		return jScrollPane;
	}

	/**
	 * This method initializes jButton 
	 * 
	 * return javax.swing.JButton
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(300, 492, 96, 25));
			jButton.setText(ControlerLanguage.buttonClose);
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					SupportedSites_GUI.this.setVisible(false);
					SupportedSites_GUI.this.dispose();
				}
			});
		}
		return jButton;
	}

	/**
	 * This method initializes jTable 
	 * 
	 * return javax.swing.JTable
	 */
	private JTable getJTable() {
		if (jTable == null) {
			tableModel = new TableModel();
			jTable = new JTable(tableModel);
			jTable.setFont(new Font("Tahoma", Font.PLAIN, 14));
			jTable.setRowHeight(20);
			jTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable.setRowSelectionAllowed(false);
			jTable.getTableHeader().setReorderingAllowed(false);
			// This renderer is used for columns 3 to 5, whose class is JCheckBox in TableModel.
			jTable.setDefaultRenderer(JCheckBox.class, 
					new CheckRenderer());	
			// Widths follow TableModel's column order; with auto-resize off, the columns keep
			// these widths rather than stretching to the viewport.
			jTable.getColumnModel().getColumn(0).setPreferredWidth(30);
			jTable.getColumnModel().getColumn(1).setPreferredWidth(30);
			jTable.getColumnModel().getColumn(2).setPreferredWidth(150);
			jTable.getColumnModel().getColumn(3).setPreferredWidth(70);
			jTable.getColumnModel().getColumn(4).setPreferredWidth(70);
			jTable.getColumnModel().getColumn(5).setPreferredWidth(70);
			jTable.getColumnModel().getColumn(6).setPreferredWidth(230);
		}
		return jTable;
	}
	
	/**
	 * Rebuilds the rows from scratch: it clears the model, then adds each hoster in list order
	 * unless a set flag excludes it, so row numbers restart at 1. For example, with showOnlyFree
	 * true, a hoster whose isDemoAvailable is false is skipped even when dontSowAdult is false.
	 */
	private void fillTable(boolean showOnlyFree, boolean dontSowAdult){
		tableModel.clearTable();
		Vector<AbstractHoster> hosters = ControllerHoster.getHostersList("");
		for (int i=0; i<hosters.size(); i++){
			AbstractHoster hoster = hosters.elementAt(i);
			if (showOnlyFree == true && !hoster.isDemoAvailable()){
				continue;
			}
			if (dontSowAdult == true && hoster.isAdultWebsite()){
				continue;
			}
			tableModel.addRow(hoster);
		}
	}

	/**
	 * This method initializes jCheckBox1	
	 * 	
	 * return javax.swing.JCheckBox	
	 */
	private JCheckBox getJCheckBox1() {
		if (jCheckBox1 == null) {
			jCheckBox1 = new JCheckBox();
			jCheckBox1.setBounds(new Rectangle(8, 452, 261, 17));
			jCheckBox1.setText(ControlerLanguage.infoSitesCheckBox1);
			// Hidden, so the user cannot select it, and the showOnlyFree filter stays off unless
			// code selects the box.
			jCheckBox1.setVisible(false);
			jCheckBox1.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					// Reads both boxes on each change, so one filter keeps the other's state.
					SupportedSites_GUI.this.fillTable(jCheckBox1.isSelected(), jCheckBox2.isSelected());
				}
			});
		}
		return jCheckBox1;
	}

	/**
	 * This method initializes jCheckBox2	
	 * 	
	 * return javax.swing.JCheckBox	
	 */
	private JCheckBox getJCheckBox2() {
		if (jCheckBox2 == null) {
			jCheckBox2 = new JCheckBox();
			jCheckBox2.setBounds(new Rectangle(8, 472, 257, 21));
			jCheckBox2.setText(ControlerLanguage.infoSitesCheckBox2);
			jCheckBox2.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					SupportedSites_GUI.this.fillTable(jCheckBox1.isSelected(), jCheckBox2.isSelected());
				}
			});
		}
		return jCheckBox2;
	}

}
