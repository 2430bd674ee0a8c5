/*
 * Shows a small modal dialog in which the user picks a language from a combo box filled from
 * ControlerLanguage. Pressing Ok stores the chosen language's locale as the LANGUAGE property of
 * MainFrame's window properties, then closes and disposes the dialog. The content pane and its
 * controls are built lazily by getters, each creating its component only on the first call.
 */
package language;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import program.MainFrame;

public class Language_GUI extends JDialog {
	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;
	private JLabel jLabel = null;
	private JComboBox jComboBoxLanguage = null;
	private JButton jButtonOk = null;

	public Language_GUI(Frame owner) {
		super(owner);		
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(318, 108);
		this.setTitle("Language");
		// Because the dialog is modal, showing it blocks the calling code until Ok hides it or the
		// window is closed.
		this.setModal(true);
		this.setContentPane(getJContentPane());
		
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the dialog on the screen; on a 1280x800 screen the 318x108 dialog lands at
		// ((1280-318)/2, (800-108)/2) = (481, 346).
		this.setLocation((screenSize.width-this.getWidth())/2, (screenSize.height-this.getHeight())/2);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(8, 8, 133, 21));
			jLabel.setText("Choose language:");
			jContentPane = new JPanel();
			// With no layout manager, the setBounds rectangles give each component's absolute
			// position.
			jContentPane.setLayout(null);
			jContentPane.add(jLabel, null);
			jContentPane.add(getJComboBoxLanguage(), null);
			jContentPane.add(getJButtonOk(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jComboBoxLanguage	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	private JComboBox getJComboBoxLanguage() {
		if (jComboBoxLanguage == null) {
			jComboBoxLanguage = new JComboBox();
			jComboBoxLanguage.setBounds(new Rectangle(144, 8, 157, 21));
			// Items are added in the order getLanguages returns them, so a combo index is also an
			// index into that list, which the Ok handler relies on.
			for(Language language : ControlerLanguage.getLanguages()) {
				jComboBoxLanguage.addItem(language);
			}
		}
		return jComboBoxLanguage;
	}

	/**
	 * This method initializes jButtonOk	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonOk() {
		if (jButtonOk == null) {
			jButtonOk = new JButton();
			jButtonOk.setBounds(new Rectangle(116, 40, 77, 25));
			jButtonOk.setText("Ok");
			jButtonOk.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					int index = jComboBoxLanguage.getSelectedIndex();
					// An index of -1 means nothing is selected, for example when the list is
					// empty; the dialog then stays open.
					if(index == -1) return;
					// getLanguages is read a second time here, so it must return the languages in
					// the same order the combo box was filled.
					MainFrame.mainWindowProperties.changeProperty("LANGUAGE", ControlerLanguage.getLanguages().elementAt(index).getLocal());
					setVisible(false);
					dispose();
				}								
			});
		}
		return jButtonOk;
	}

}
