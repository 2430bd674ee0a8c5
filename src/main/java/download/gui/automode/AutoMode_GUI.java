/*
 * Lets the user edit the clipboard monitor's auto mode: whether it is on, which of two options it
 * uses, the download profile, and whether balloon and confirmation messages are shown. initialize
 * builds the controls, groups the two radio buttons, then fills them from
 * MainFrame.clipboardMonitor, or from defaults when no monitor exists. ukljuciPolja enables the
 * other controls only while the main check box is ticked. Save reads every control back, may
 * switch the clipboard monitor on, passes the settings to the monitor and swaps the toolbar icon
 * of button10; Cancel discards the changes.
 */
package download.gui.automode;

import download.profile.DownloadProfile;

import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import language.ControlerLanguage;

import program.MainFrame;

public class AutoMode_GUI extends JDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	/**
	 * Main switch; its item listener re-runs ukljuciPolja on every change.
	 */
	private JCheckBox jCheckBox = null;
	private JTextArea jTextArea = null;
	private JRadioButton jRadioButton1 = null;
	/**
	 * Holds the profile names in the same order as the profile list, so an index into one is an
	 * index into the other.
	 */
	private JComboBox jComboBoxDP = null;
	private JRadioButton jRadioButton2 = null;
	private JCheckBox jCheckBoxPotvrda = null;
	private JButton jButtonSave = null;
	private JButton jButtonCancel = null;
	private JCheckBox jCheckBoxBallonMessage = null;

	/**
	 * Creates the auto mode settings dialog
	 */
	public AutoMode_GUI(Frame owner) {
		super(owner);
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(471, 257);
		this.setTitle(ControlerLanguage.autoModeTitle);
		this.setContentPane(getJContentPane());
		
		// The group is built here, after getJContentPane, because the radio buttons are only
		// created there; it lets only one of the two options be selected at a time.
		ButtonGroup bg = new ButtonGroup();
		bg.add(jRadioButton1);
		bg.add(jRadioButton2);
		
		// A clipboard monitor that was never started holds no auto mode settings yet; the dialog
		// then shows a monitor's defaults.
		if (MainFrame.clipboardMonitor == null) {
			jRadioButton1.setSelected(true);
			jCheckBoxBallonMessage.setSelected(true);
		} else {
			// Fires the check box's item listener when the state changes, which runs ukljuciPolja
			// early; it runs again at the end anyway.
			jCheckBox.setSelected(MainFrame.clipboardMonitor.isAutoModeOn());
		
			int opcija = MainFrame.clipboardMonitor.getAutoModOption();
			// Any option value other than 1 selects option 2, so 0 or 3 both show as option 2.
			if (opcija == 1) jRadioButton1.setSelected(true);
			else jRadioButton2.setSelected(true);
		
			jCheckBoxBallonMessage.setSelected(MainFrame.clipboardMonitor.isAutoModeBallonMessageEnabled());
		
			String profil = MainFrame.clipboardMonitor.getAutoModeProfileName();
			// The empty-combo-box clause keeps the else branch from calling setSelectedIndex(0) on
			// an empty list, which would throw. With a stored name the loop picks the matching
			// index; when no name matches, or the name is null, the combo box keeps its current
			// selection.
			if (profil != null || jComboBoxDP.getItemCount() <= 0) {
			
				Vector<DownloadProfile> list = MainFrame.controllerDownloadProfiles.getProfiles();
				for (int i=0;i<list.size();i++) {
					if (list.elementAt(i).getName().equals(profil)) {
						jComboBoxDP.setSelectedIndex(i);
						break;
					}
				}	
			
			}
			else jComboBoxDP.setSelectedIndex(0);
		
			jCheckBoxPotvrda.setSelected(MainFrame.clipboardMonitor.isAutoModeMessageEnabled());
		}

		// Applies the enabled states for the loaded values; with the null-monitor defaults the
		// main box is unticked, so every other control starts disabled.
		ukljuciPolja();
		MainFrame.postaviLokacijuDijaloga(this);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJCheckBox(), null);
			jContentPane.add(getJTextArea(), null);
			jContentPane.add(getJRadioButton1(), null);
			jContentPane.add(getJComboBoxDownloadProfiles1(), null);
			jContentPane.add(getJRadioButton2(), null);
			jContentPane.add(getJCheckBoxPotvrda(), null);
			jContentPane.add(getJButtonSave(), null);
			jContentPane.add(getJButtonCancel(), null);
			jContentPane.add(getJCheckBoxBallonMessage(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jCheckBox	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getJCheckBox() {
		if (jCheckBox == null) {
			jCheckBox = new JCheckBox();
			jCheckBox.setBounds(new Rectangle(8, 8, 445, 21));
			jCheckBox.setFont(new Font("Tahoma", Font.BOLD, 11));
			jCheckBox.setText(ControlerLanguage.autoModeUse);
			jCheckBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					ukljuciPolja();
				}
			});
		}
		return jCheckBox;
	}

	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setBounds(new Rectangle(8, 36, 445, 37));
			jTextArea.setOpaque(false);
			jTextArea.setText(ControlerLanguage.autoModeDescription);
			jTextArea.setEditable(false);
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setFont(new Font("Tahoma", Font.PLAIN, 11));
		}
		return jTextArea;
	}

	/**
	 * This method initializes jRadioButton1	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getJRadioButton1() {
		if (jRadioButton1 == null) {
			jRadioButton1 = new JRadioButton();
			jRadioButton1.setBounds(new Rectangle(8, 76, 269, 21));
			jRadioButton1.setSelected(true);
			jRadioButton1.setText(ControlerLanguage.autoModeOption1);
			jRadioButton1.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					// Runs on both selection and deselection, so choosing option 2 disables the
					// balloon check box and choosing option 1 enables it again.
					boolean on = jRadioButton1.isSelected();
					jCheckBoxBallonMessage.setEnabled(on);
				}
			});
		}
		return jRadioButton1;
	}

	/**
	 * This method initializes jComboBoxDP	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	private JComboBox getJComboBoxDownloadProfiles1() {
		if (jComboBoxDP == null) {
			jComboBoxDP = new JComboBox();
			jComboBoxDP.setBounds(new Rectangle(284, 76, 173, 25));

			// The list is read once here, so the names reflect the profiles at the time the dialog
			// is built.
			Vector<DownloadProfile> list = MainFrame.controllerDownloadProfiles.getProfiles();
			for (int i=0;i<list.size();i++) {
				jComboBoxDP.addItem(list.elementAt(i).getName());
			}
		}
		return jComboBoxDP;
	}

	/**
	 * This method initializes jRadioButton2	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getJRadioButton2() {
		if (jRadioButton2 == null) {
			jRadioButton2 = new JRadioButton();
			jRadioButton2.setBounds(new Rectangle(8, 132, 445, 25));
			jRadioButton2.setText(ControlerLanguage.autoModeOption2+" \""+ControlerLanguage.downloadAddTitle+"\"");		
		}
		return jRadioButton2;
	}

	/**
	 * This method initializes jCheckBoxPotvrda	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getJCheckBoxPotvrda() {
		if (jCheckBoxPotvrda == null) {
			jCheckBoxPotvrda = new JCheckBox();
			jCheckBoxPotvrda.setBounds(new Rectangle(8, 164, 445, 21));
			jCheckBoxPotvrda.setText(ControlerLanguage.autoModeYesNo);
		}
		return jCheckBoxPotvrda;
	}

	/**
	 * Enables or disables every setting along with the main check box. The balloon check box
	 * follows only while option 1 is selected; otherwise the option 1 listener has already
	 * disabled it, and it is left alone here.
	 */
	private void ukljuciPolja() {
		boolean on = jCheckBox.isSelected();
		
		jRadioButton1.setEnabled(on);	
		if (jRadioButton1.isSelected()) jCheckBoxBallonMessage.setEnabled(on);
		jComboBoxDP.setEnabled(on);
		jRadioButton2.setEnabled(on);
		jCheckBoxPotvrda.setEnabled(on);
	}
	
	/**
	 * This method initializes jButtonSave	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonSave() {
		if (jButtonSave == null) {
			jButtonSave = new JButton();
			jButtonSave.setBounds(new Rectangle(132, 196, 93, 21));
			jButtonSave.setText(ControlerLanguage.settingsSave);
			jButtonSave.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					boolean autoModeOn = jCheckBox.isSelected();
					int opcija;
					// Encoded the same way initialize reads it back: 1 for the first option, 2 for
					// the second.
					if (jRadioButton1.isSelected()) opcija = 1;
					else opcija = 2;
					// Null when the combo box holds no profiles.
					String profil = (String)jComboBoxDP.getSelectedItem();
					boolean autoModeBallonMessage = jCheckBoxBallonMessage.isSelected();
					boolean autoModeMessage = jCheckBoxPotvrda.isSelected();
					// Turning auto mode on also switches the clipboard monitor on and restarts its
					// thread if the property was "no", before the settings go to the monitor that
					// then runs. Turning auto mode off never stops the monitor.
					if (autoModeOn && MainFrame.mainWindowProperties.getStringPropertyValue("CLIPBOARD_MONITOR").equalsIgnoreCase("no")) {
						MainFrame.mainWindowProperties.changeProperty("CLIPBOARD_MONITOR","yes");
						MainFrame.resetujNitZaClipboard();
					}
					// When clipboardMonitor is still null at this point, the settings are not
					// handed on and only the toolbar icon below reflects the choice.
					if (MainFrame.clipboardMonitor != null)
						MainFrame.clipboardMonitor.setAutoMode(autoModeOn, opcija, profil,autoModeBallonMessage,autoModeMessage);
					
					if (autoModeOn) {
						// 10b is the icon shown while auto mode is on, 10 while it is off.
						MainFrame.button10.setIcon(new ImageIcon(getClass().getResource("/images/toolbar/10b.png")));
					}
					else MainFrame.button10.setIcon(new ImageIcon(getClass().getResource("/images/toolbar/10.png")));
					
					setVisible(false);
					dispose();
				}
			});
		}
		return jButtonSave;
	}

	/**
	 * This method initializes jButtonCancel	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonCancel() {
		if (jButtonCancel == null) {
			jButtonCancel = new JButton();
			jButtonCancel.setBounds(new Rectangle(236, 196, 93, 21));
			jButtonCancel.setText(ControlerLanguage.settingsCancel);
			jButtonCancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Closes without touching the monitor or the toolbar, so every change made in
					// the dialog is discarded.
					setVisible(false);
					dispose();
				}
			});
		}
		return jButtonCancel;
	}

	/**
	 * This method initializes jCheckBoxBallonMessage	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getJCheckBoxBallonMessage() {
		if (jCheckBoxBallonMessage == null) {
			jCheckBoxBallonMessage = new JCheckBox();
			jCheckBoxBallonMessage.setBounds(new Rectangle(36, 104, 417, 21));
			jCheckBoxBallonMessage.setText(ControlerLanguage.autoModeBallon);		
		}
		return jCheckBoxBallonMessage;
	}

}
