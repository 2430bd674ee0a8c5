/*
 * Shows a small modal dialog where the user types or pastes a download URL. Each private getter
 * builds its component on first call and caches it in a field, and getJContentPane pulls all of
 * them into one panel with absolute bounds. Pressing Add hands the text to
 * MainFrame.addDownloadFromString and closes the dialog; Close only closes it, and Help opens a
 * fixed page in the browser.
 */
package download.gui;

import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import language.ControlerLanguage;

import program.MainFrame;

public class AddUrl_GUI extends JDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabel = null;
	private JTextField jTextFieldUrl = null;
	private JButton jButtonPaste = null;
	private JButton jButtonClear = null;
	private JButton jButtonOk = null;
	private JButton jButtonClose = null;
	private JButton jButtonHelp = null;

	/**
	 * This is the constructor
	 */
	public AddUrl_GUI(Frame owner) {
		
		super(owner);
		
		initialize();
		
	}

	/**
	 * Size is fixed at 613 by 103 pixels and resizing is off because every child is placed with
	 * absolute bounds; the dialog is positioned last, after its size and content pane are set.
	 */
	private void initialize() {
		this.setSize(613, 103);
		this.setTitle(ControlerLanguage.toolbarAddUrlTooltip);
		this.setResizable(false);
		// Modal: when a caller shows this dialog, its setVisible(true) call blocks until one of
		// the buttons hides it.
		this.setModal(true);
		this.setContentPane(getJContentPane());
		
		MainFrame.postaviLokacijuDijaloga(this);
		
	}

	/**
	 * This method initializes jContentPane	
	 */
	private JPanel getJContentPane() {
		
		if (jContentPane == null) {
			
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(8, 8, 33, 25));
			jLabel.setText(ControlerLanguage.downloadUrl);
			
			jContentPane = new JPanel();
			// A null layout means each child keeps exactly the Rectangle set in its getter. The
			// two rows sit at y 8 and y 40, each 25 high; on the right, the Clear and Help buttons
			// span x 508 to 601, leaving 12 pixels of the 613-wide dialog.
			jContentPane.setLayout(null);
			jContentPane.add(jLabel, null);
			jContentPane.add(getJTextFieldUrl(), null);
			jContentPane.add(getJButtonPaste(), null);
			jContentPane.add(getJButtonClear(), null);
			jContentPane.add(getJButtonOk(), null);
			jContentPane.add(getJButtonClose(), null);
			jContentPane.add(getJButtonHelp(), null);
			
		}
		
		return jContentPane;
	}

	/**
	 * This method initializes jTextFieldUrl	
	 */
	private JTextField getJTextFieldUrl() {
	
		if (jTextFieldUrl == null) {
			
			jTextFieldUrl = new JTextField();
			jTextFieldUrl.setBounds(new Rectangle(44, 8, 353, 25));
			
		}
		
		return jTextFieldUrl;
	}

	/**
	 * This method initializes jButtonPaste	
	 */
	private JButton getJButtonPaste() {
		
		if (jButtonPaste == null) {
			
			jButtonPaste = new JButton();
			jButtonPaste.setBounds(new Rectangle(412, 8, 93, 25));
			jButtonPaste.setText(ControlerLanguage.popup2Paste);
			jButtonPaste.addActionListener(new java.awt.event.ActionListener() { 
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {
					
					// Replaces, rather than appends to, whatever is in the field with the
					// clipboard text.
					jTextFieldUrl.setText(MainFrame.getClipboardText());
				}
			});
			
		}
		
		return jButtonPaste;
	}

	/**
	 * This method initializes jButtonClear	
	 */
	private JButton getJButtonClear() {
		
		if (jButtonClear == null) {
			
			jButtonClear = new JButton();
			jButtonClear.setBounds(new Rectangle(508, 8, 93, 25));
			jButtonClear.setText(ControlerLanguage.popup2Clear);
			jButtonClear.addActionListener(new java.awt.event.ActionListener() { 
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {

					jTextFieldUrl.setText("");
				}
			});
			
		}
		
		return jButtonClear;
	}

	/**
	 * This method initializes jButtonOk	
	 */
	private JButton getJButtonOk() {
		
		if (jButtonOk == null) {
		
			jButtonOk = new JButton();
			jButtonOk.setBounds(new Rectangle(8, 40, 77, 25));
			jButtonOk.setFont(new Font("Tahoma", Font.BOLD, 11));
			jButtonOk.setText(ControlerLanguage.downloadAdd);
			jButtonOk.addActionListener(new java.awt.event.ActionListener() { 
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {
					
					// The text is passed on exactly as typed, without trimming or an emptiness
					// check, with an empty string as the second argument; the field is cleared
					// before the dialog closes.
					String url = jTextFieldUrl.getText();
					
					MainFrame.addDownloadFromString(url, "");
					jTextFieldUrl.setText("");
					// Hiding first ends the caller's modal wait, and dispose then releases the
					// window's native resources.
					setVisible(false);
					dispose();
					
				}
			});
			
		}
		
		return jButtonOk;
	}

	/**
	 * This method initializes jButtonClose	
	 */
	private JButton getJButtonClose() {
		
		if (jButtonClose == null) {
			
			jButtonClose = new JButton();
			jButtonClose.setBounds(new Rectangle(412, 40, 93, 25));
			jButtonClose.setText(ControlerLanguage.buttonClose);
			jButtonClose.addActionListener(new java.awt.event.ActionListener() { 
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {
					
					setVisible(false);
					dispose();
				}
			});
		}
		
		return jButtonClose;
	}

	/**
	 * This method initializes jButtonHelp	
	 */
	private JButton getJButtonHelp() {
		
		if (jButtonHelp == null) {
			
			jButtonHelp = new JButton();
			jButtonHelp.setBounds(new Rectangle(508, 40, 93, 25));
			jButtonHelp.setText(ControlerLanguage.toolbarHelp + "?");
			jButtonHelp.addActionListener(new java.awt.event.ActionListener() { 
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {
					
					MainFrame.openUrlInInternetBrowser("http://www.downloader-help.example/faq/how-to-download-a-video-a-step-by-step-example/");
				}
			});
		}
		
		return jButtonHelp;
	}
	
	
}
