/*
 * Shows a modal, fixed-size dialog with a read-only HTML pane and one button that hides and
 * disposes it. The pane lists the demo restriction messages from ControlerLanguage together with
 * the PRICE property. Each child is created once by its getter and placed by absolute bounds on a
 * panel without a layout manager.
 */
package about;

import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import language.ControlerLanguage;

import program.MainFrame;

public class Restrictions_GUI extends JDialog {

	private static final long serialVersionUID = 1L;

	private JPanel 		jContentPane = null;
	private JEditorPane jEditorPane  = null;
	private JButton 	jButton 	 = null;


	public Restrictions_GUI(Frame parent) {
		super(parent);
		initialize();
	}
	

	
	private void initialize() {
		this.setSize(639,321);
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.setResizable(false);
		this.setModal(true);
		this.setTitle(ControlerLanguage.menuDemoRestrictions);
		this.setContentPane(getJContentPane());
		MainFrame.postaviLokacijuDijaloga(this);
	}
	
	
	
	private JPanel getJContentPane() {
		if(jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJEditorPane(), null);
			jContentPane.add(getJButton(), null);
		}
		return jContentPane;
	}
	
	
	
	/**
	 * Builds the HTML once. The five language messages are joined with double <br> breaks, except
	 * that the bold price sits between the third and fourth message. The messages go in as raw
	 * HTML, so any markup they contain is rendered.
	 */
	private JEditorPane getJEditorPane() {
		if(jEditorPane == null) {
			jEditorPane = new JEditorPane();
			jEditorPane.setBounds(new Rectangle(4, 4, 625, 253));
			jEditorPane.setEditable(false);
			jEditorPane.setFont(new Font("Tahoma", Font.PLAIN, 12));
			jEditorPane.setContentType("text/html");
			
			String text = ControlerLanguage.mainMsg1;
			text = text + "<br>";
			text = text + "<br>";
			text = text + ControlerLanguage.mainMsg2;
			text = text + "<br>";
			text = text + "<br>";
			text = text + ControlerLanguage.mainMsg3;
			// An empty PRICE is replaced by a text, but the dollar sign is still appended after
			// it, so the pane then shows "(visit our website)$" in bold.
			String price =MainFrame.databaseProperties.getStringPropertyValue("PRICE");
			if(price.equals("")){
				price = "(visit our website)";
			}
			text = text + " <b>" + price + "$</b>. ";
			text = text + ControlerLanguage.mainMsg4;
			text = text + "<br>";
			text = text + "<br>";
			text = text + ControlerLanguage.mainMsg5;
			
			jEditorPane.setText(text);
		}
		return jEditorPane;
	}
	
	
	
	private JButton getJButton() {
		if(jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(264, 264, 97, 21));
			jButton.setText(ControlerLanguage.buttonClose);
			// The button hides and then disposes the dialog, matching the DISPOSE_ON_CLOSE
			// operation set in initialize.
			jButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					Restrictions_GUI.this.setVisible(false);
					Restrictions_GUI.this.dispose();
				}
			});
		}
		return jButton;
	}
	
	
	
}
