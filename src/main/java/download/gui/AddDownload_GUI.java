/*
 * Builds and runs a modal dialog that turns one URL and clip name into a new row of the main
 * window's download table. The constructor sets the URL and clip name, then initialize builds
 * every control lazily through its getter and calls napuniKontrole. That method resolves the
 * hoster, fills the fields and the directory list from the saved properties, and preselects a
 * quality from the stored setting. The Download and Download & Play handlers read the chosen
 * quality, directory and conversion profile into a DownloadItem and close the dialog. The hoster,
 * found-link list, chosen profile and the conversion controls are static, so the newest dialog
 * overwrites what an earlier one left there.
 */
package download.gui;

import convert.ControllerConvert;
import convert.gui.AdvancedConvert_GUI;
import convert.profile.Category;
import convert.profile.ConvertProfile;

import download.DownloadItem;
import download.DownloadLink;
import download.DownloadQuality;
import download.SearchLinksThread;

import hoster.AbstractHoster;
import hoster.ControllerHoster;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import language.ControlerLanguage;

import program.MainFrame;

/**
 * Covers the raw JComboBox types used for the directory and found-link lists.
 */
@SuppressWarnings("unchecked")
/**
 * Dijalog za dodavanje novog linka za download.
 */
public class AddDownload_GUI extends JDialog {

    private static final long       serialVersionUID  = 1L;

    // Hoster sajt za koji je dodat novi download.
    public static AbstractHoster    hoster_2          = null;
    /**
     * Never assigned in this class; the manual-quality path reads it by the found-links combo's
     * selected index, so its order has to match that combo's items.
     */
    public static Vector<DownloadLink> linkList          = null;

    // Format (nastavak) u kojem treba sacuvati video/audio snimak. Ako je null 
    // to znaci da nije dodeljen nijedan format tako da se ne konvertuje u 
    // drugi format.
    public static ConvertProfile    extension         = null;

    // Vebsajt sa kojeg se skida snimak.
    private String userUrl = null;
    
    // Naziv snimka na vebsajtu sa kojeg se skida.
    private String clipName = null; 
    
	private JPanel jContentPane = null;

	private JLabel jLabel = null;

	private JTextField jTextFieldUrl = null;

	private JLabel jLabel1 = null;

	private JLabel jLabel2 = null;

	private JLabel jLabel3 = null;

	private JTextField jTextFieldHoster = null;

	private JTextField jTextFieldFileName = null;

	private JButton jButtonDownload = null;

	private JButton jButtonDownloadPlay = null;

	private JLabel jLabel4 = null;

	private JButton jButtonBrowse = null;

	private JButton jButtonClose = null;

	private JPanel jPanel = null;

	private JComboBox jComboBoxDir = null;

	private JButton jButtonDefault = null;

	private JPanel jPanel1 = null;

	private JRadioButton jRadioButton1 = null;

	private JRadioButton jRadioButton2 = null;

	private JLabel jLabel5 = null;

	private JComboBox jComboBoxFoundLinks = null;

	private JProgressBar jProgressBar = null;

	private JLabel jLabel51 = null;

	private JRadioButton jRadioButton3 = null;
	private JRadioButton jRadioButton5 = null;
	/**
	 * Static like jButton so that the static updateExtensionControls can reach them without an
	 * instance; getJPanel replaces them each time a dialog is built.
	 */
	private static JLabel jLabelAdvancedConverting = null;
	private static JLabel jLabelConvertTo = null;
	private static JButton jButton = null;
	/**
	 * Built on the first mouse release over the change-format button and then reused for the life
	 * of this dialog.
	 */
	private JPopupMenu popupConvertTo = null;
    /**
     * The Low quality choice, grouped with the other four radios in initialize.
     */
    private JRadioButton jRadioButton4 = null;

	/**
	 * Always-on-top is on only while initialize runs and is cleared before the constructor
	 * returns; the dialog is not shown here, so the caller must call setVisible.
	 */
	public AddDownload_GUI(Frame frejm, String userUrl, String clipName) {
		super(frejm);
		this.setAlwaysOnTop(true);
		this.userUrl = userUrl;
		this.clipName = clipName;
		// userUrl and clipName must be set first because napuniKontrole, called at the end of
		// initialize, reads both.
		initialize();	
		this.setAlwaysOnTop(false);
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(619, 432);
		// Because the dialog is modal, a caller's setVisible(true) blocks until one of the buttons
		// hides and disposes it.
		this.setModal(true);
		this.setResizable(false);
		this.setTitle(ControlerLanguage.downloadAddTitle);
		this.setContentPane(getJContentPane());
		// The five radios already exist at this point because getJContentPane created them through
		// getJPanel1; the group lets at most one of them be selected.
		ButtonGroup bg = new ButtonGroup();
		bg.add(jRadioButton1);
		bg.add(jRadioButton2);
		bg.add(jRadioButton3);
		bg.add(jRadioButton5);
		bg.add(jRadioButton4);
		MainFrame.postaviLokacijuDijaloga(this);
		// This runs last because it writes into controls that the calls above create.
		napuniKontrole();
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Null layout: every component is placed by its own setBounds, with coordinates relative
		// to this pane.
		if (jContentPane == null) {

			// jLabel3 and jLabel4 must exist before getJPanel runs below, because that panel adds
			// them rather than creating them.
			jLabel4 = new JLabel();
			jLabel4.setText(ControlerLanguage.downloadAddSaveIn);
			jLabel4.setBounds(new Rectangle(8, 48, 77, 21));
			jLabel3 = new JLabel();
			jLabel3.setText(ControlerLanguage.downloadAddConvertTo);
			jLabel3.setBounds(new Rectangle(8, 24, 77, 21));
			jLabel2 = new JLabel();
			jLabel2.setBounds(new Rectangle(8, 60, 85, 21));
			jLabel2.setText(ControlerLanguage.downloadAddFileName);
			jLabel1 = new JLabel();
			jLabel1.setBounds(new Rectangle(8, 32, 85, 21));
			jLabel1.setText(ControlerLanguage.downloadAddHoster);
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(8, 8, 85, 21));
			jLabel.setText(ControlerLanguage.downloadAddUrl);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(jLabel, null);
			jContentPane.add(getJTextFieldUrl(), null);
			jContentPane.add(jLabel1, null);
			jContentPane.add(jLabel2, null);
			jContentPane.add(getJTextFieldHoster(), null);
			jContentPane.add(getJTextFieldFileName(), null);
			jContentPane.add(getJButtonDownload(), null);
			jContentPane.add(getJButtonDownloadPlay(), null);
			jContentPane.add(getJButtonClose(), null);
			jContentPane.add(getJPanel(), null);
			jContentPane.add(getJButtonDefault(), null);
			jContentPane.add(getJPanel1(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jTextFieldUrl	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldUrl() {
		if (jTextFieldUrl == null) {
			jTextFieldUrl = new JTextField();
			// Read-only and shaded, so the URL can only be shown, not edited; the same holds for
			// the hoster field.
			jTextFieldUrl.setBounds(new Rectangle(96, 8, 509, 21));
			jTextFieldUrl.setBackground(SystemColor.controlHighlight);
			jTextFieldUrl.setEditable(false);
		}
		return jTextFieldUrl;
	}

	/**
	 * This method initializes jTextFieldHoster	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldHoster() {
		if (jTextFieldHoster == null) {
			jTextFieldHoster = new JTextField();
			jTextFieldHoster.setBounds(new Rectangle(96, 32, 509, 21));
			jTextFieldHoster.setBackground(SystemColor.controlHighlight);
			jTextFieldHoster.setEditable(false);
		}
		return jTextFieldHoster;
	}

	/**
	 * This method initializes jTextFieldFileName	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldFileName() {
		if (jTextFieldFileName == null) {
			jTextFieldFileName = new JTextField();
			// The field is 433 wide, so it ends at x 529 and leaves room for the Default button
			// placed at x 532.
			jTextFieldFileName.setBounds(new Rectangle(96, 60, 433, 21));
		}
		return jTextFieldFileName;
	}

	/**
	 * This method initializes jButtonDownload	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonDownload() {
		if (jButtonDownload == null) {
			jButtonDownload = new JButton();
			jButtonDownload.setBounds(new Rectangle(8, 368, 89, 25));
			jButtonDownload.setText(ControlerLanguage.downloadAddD);
			jButtonDownload.addActionListener(new ActionListener() {

				// Adds the download without playing it: builds a DownloadItem from the current
				// choices, resets the main window's URL field and closes the dialog.
				public void actionPerformed(ActionEvent e) {
					try {
						String fileName;
						// The placeholder tip counts as no name and is passed on as an empty
						// string, so a user who leaves the tip in place does not get it as a file
						// name.
						if (jTextFieldFileName.getText().equals(ControlerLanguage.downloadAddFileNameTip))
							fileName = "";
						else fileName = jTextFieldFileName.getText();	
						DownloadLink dl = null;
						DownloadQuality qualityLevel;
						// The radios map top to bottom to BEST, MEDIUM2, MEDIUM1 and LOW; the
						// final else is reached only for the manual radio.
						if (jRadioButton1.isSelected())
							qualityLevel = DownloadQuality.BEST; 
						else if (jRadioButton2.isSelected()){
							qualityLevel = DownloadQuality.MEDIUM2;
						}
						else if (jRadioButton3.isSelected()){
							qualityLevel = DownloadQuality.MEDIUM1;
						}
						else if (jRadioButton4.isSelected()){
                            qualityLevel = DownloadQuality.LOW;
                        }						
						else{  
							qualityLevel = DownloadQuality.MANUALLY;
							
							// With nothing selected the index is -1 and elementAt throws; a null
							// linkList also throws; both land in the catch below and leave the
							// dialog open.
							int index = jComboBoxFoundLinks.getSelectedIndex();
							dl =  linkList.elementAt(index);
						}
						// The directory combo always holds at least the default directory added in
						// napuniKontrole, so getSelectedItem normally has a value; the seventh
						// argument, false here, is the only difference from the Download & Play
						// handler.
						MainFrame.downloadsTableModel.addRow(new DownloadItem(hoster_2, fileName, extension, jComboBoxDir.getSelectedItem().toString(), qualityLevel,dl, false, false));

						// Puts the main window's URL field back to its grey default text and
						// clears its stored clip name and URL.
						MainFrame.jTextFieldURL.setText(ControlerLanguage.downloadUrlTextFieldDefault);
						MainFrame.jTextFieldURL.setForeground(Color.lightGray);
						MainFrame.jTextFieldURL.setClipName("");
						MainFrame.jTextFieldURL.setClipURL("");
						// Hiding ends the modal wait in the caller, and dispose releases the
						// window.
						setVisible(false);
						dispose();
					}
					catch (Exception e2){
						e2.printStackTrace();
						MainFrame.prikaziPoruku(JOptionPane.ERROR_MESSAGE, ControlerLanguage.downloadAddMsg1);
					}									
				}

			});

		}
		return jButtonDownload;
	}

	/**
	 * This method initializes jButtonDownloadPlay	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonDownloadPlay() {
		if (jButtonDownloadPlay == null) {
			jButtonDownloadPlay = new JButton();
			jButtonDownloadPlay.setBounds(new Rectangle(104, 368, 137, 25));
			jButtonDownloadPlay.setText(ControlerLanguage.downloadAddDP);
			jButtonDownloadPlay.addActionListener(new ActionListener() {

				// Same steps as the Download handler, except that the DownloadItem gets true as
				// its seventh argument.
				public void actionPerformed(ActionEvent e) {
					try {
						String fileName;
						if (jTextFieldFileName.getText().equals(ControlerLanguage.downloadAddFileNameTip))
							fileName = "";
						else fileName = jTextFieldFileName.getText();		
						DownloadLink dl = null;
						DownloadQuality qualityLevel;
						if (jRadioButton1.isSelected())
							qualityLevel = DownloadQuality.BEST; 
						else if (jRadioButton2.isSelected()){
							qualityLevel = DownloadQuality.MEDIUM2;
						}
						else if (jRadioButton3.isSelected()){
							qualityLevel = DownloadQuality.MEDIUM1;
						}
						else if (jRadioButton4.isSelected()){
                            qualityLevel = DownloadQuality.LOW;
                        }
						else{  
							qualityLevel = DownloadQuality.MANUALLY;
							
							int index = jComboBoxFoundLinks.getSelectedIndex();
							dl =  linkList.elementAt(index);
						}
						// true in the seventh position marks this item for the play variant; this
						// button is disabled in napuniKontrole when the hoster cannot play.
						MainFrame.downloadsTableModel.addRow(new DownloadItem(hoster_2, fileName, extension, jComboBoxDir.getSelectedItem().toString(), qualityLevel,dl,true, false));

						MainFrame.jTextFieldURL.setText(ControlerLanguage.downloadUrlTextFieldDefault);
						MainFrame.jTextFieldURL.setForeground(Color.lightGray);
						MainFrame.jTextFieldURL.setClipName("");
						MainFrame.jTextFieldURL.setClipURL("");
						setVisible(false);
						dispose();
					}
					catch (Exception e2){
						e2.printStackTrace();
						MainFrame.prikaziPoruku(JOptionPane.ERROR_MESSAGE, ControlerLanguage.downloadAddMsg1);
					}						
				}

			});

		}
		return jButtonDownloadPlay;
	}

	/**
	 * This method initializes jButtonBrowse	
	 * 	
	 * @return javax.swing.JButton	
	 */
	@SuppressWarnings("deprecation")
	private JButton getJButtonBrowse() {
		if (jButtonBrowse == null) {
			jButtonBrowse = new JButton();
			jButtonBrowse.setText(ControlerLanguage.downloadAddBrowse);
			jButtonBrowse.setBounds(new Rectangle(520, 48, 77, 21));
			jButtonBrowse.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					// The chooser only accepts directories and uses a fresh JApplet as its parent
					// component.
					JFileChooser fc = new JFileChooser();
					JApplet ap = new JApplet();
					fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
					int povratnaVrednost = fc.showOpenDialog(ap);
					// Cancel or close leaves the directory list as it was; only an approved choice
					// is passed on.
					if (povratnaVrednost == JFileChooser.APPROVE_OPTION){					
						File f = fc.getSelectedFile();
						dodajNoviDirektorijum(f.getPath());
					}
				}

			});

		}
		return jButtonBrowse;
	}

	/**
	 * This method initializes jButtonClose	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonClose() {
		if (jButtonClose == null) {
			jButtonClose = new JButton();
			jButtonClose.setBounds(new Rectangle(520, 368, 85, 25));
			jButtonClose.setText(ControlerLanguage.buttonClose);
			jButtonClose.addActionListener(new ActionListener() {

				// Closes without adding anything; the static hoster, link list and profile keep
				// their values until the next dialog overwrites them.
				public void actionPerformed(ActionEvent e) {
					setVisible(false);
					dispose();									
				}

			});

		}
		return jButtonClose;
	}

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jButton = null;	// the static button, as the labels, belongs to the newest dialog
			// A new label is created for each dialog, so the static reference always points at
			// this dialog's label.
			jLabelConvertTo = new JLabel();
			jLabelConvertTo.setBounds(new Rectangle(88, 24, 229, 21));
			jLabelConvertTo.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelConvertTo.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelConvertTo.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
			jLabelAdvancedConverting = new JLabel();
			jLabelAdvancedConverting.setBounds(new Rectangle(444, 24, 153, 21));
			jLabelAdvancedConverting.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
			jLabelAdvancedConverting.setHorizontalAlignment(SwingConstants.LEFT);
			jLabelAdvancedConverting.setText(ControlerLanguage.downloadAddAdvancedConvert);
			jLabelAdvancedConverting.setFont(new Font("Tahoma", Font.BOLD, 11));
			// Hover highlighting and the hand cursor apply only while the label is enabled; a
			// click opens AdvancedConvert_GUI for the current profile and does nothing when no
			// profile is chosen.
			jLabelAdvancedConverting.addMouseListener(new MouseListener() {

				public void mouseEntered(MouseEvent e) {
					if (jLabelAdvancedConverting.isEnabled()){
						jLabelAdvancedConverting.setForeground(SystemColor.activeCaption);
						jLabelAdvancedConverting.setCursor(new Cursor(Cursor.HAND_CURSOR));
					}
				}

				public void mouseClicked(MouseEvent e) {
					if (extension!=null){
						new AdvancedConvert_GUI(MainFrame.jFrame, AddDownload_GUI.this, extension).setVisible(true);
					}
				}

				public void mousePressed(MouseEvent e) {}

				public void mouseReleased(MouseEvent e) {}

				public void mouseExited(MouseEvent e) {
					if (jLabelAdvancedConverting.isEnabled()){
						jLabelAdvancedConverting.setForeground(Color.BLACK);
						jLabelAdvancedConverting.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
				}
				
			});
			jPanel = new JPanel();
			jPanel.setLayout(null);
			// Sits under the quality panel, which ends at y 277 (88 + 189).
			jPanel.setBounds(new Rectangle(4, 284, 605, 77));
			jPanel.setBorder(BorderFactory.createTitledBorder(null, ControlerLanguage.downloadAddConverting, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11), new Color(51, 94, 168)));
			jPanel.add(jLabel3, null);
			jPanel.add(jLabel4, null);
			jPanel.add(getJButtonBrowse(), null);
			jPanel.add(getJComboBoxDir(), null);
			jPanel.add(jLabelAdvancedConverting, null);
			jPanel.add(jLabelConvertTo, null);
			// A new button is created here only because jButton was reset to null at the start of
			// this method.
			jPanel.add(getJButton(), null);
		}
		return jPanel;
	}

	/**
	 * This method initializes jComboBoxDir	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	private JComboBox getJComboBoxDir() {
		// Filled in napuniKontrole and rebuilt in dodajNoviDirektorijum whenever a directory is
		// chosen through Browse.
		if (jComboBoxDir == null) {
			jComboBoxDir = new JComboBox();
			jComboBoxDir.setBounds(new Rectangle(88, 48, 429, 21));
			jComboBoxDir.setFont(new Font("Tahoma", Font.PLAIN, 10));
		}
		return jComboBoxDir;
	}

	/**
	 * This method initializes jButtonDefault	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonDefault() {
		if (jButtonDefault == null) {
			jButtonDefault = new JButton();
			jButtonDefault.setBounds(new Rectangle(532, 60, 73, 21));
			jButtonDefault.setText(ControlerLanguage.downloadAddDefault);
			jButtonDefault.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					// Puts the placeholder back, which both download handlers turn into an empty
					// file name.
					jTextFieldFileName.setText(ControlerLanguage.downloadAddFileNameTip);
				}

			});

		}
		return jButtonDefault;
	}

	/**
	 * This method initializes jPanel1	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel1() {
		if (jPanel1 == null) {
			jLabel51 = new JLabel();
			jLabel51.setBounds(new Rectangle(8, 164, 593, 17));
			jLabel51.setForeground(SystemColor.controlDkShadow);
			jLabel51.setText(ControlerLanguage.downloadAddTip);
			jLabel5 = new JLabel();
			jLabel5.setBounds(new Rectangle(24, 140, 109, 21));
			jLabel5.setText(ControlerLanguage.downloadAddFoundLinks);
			jPanel1 = new JPanel();
			jPanel1.setLayout(null);
			// The radios inside are spaced 24 apart at y 20, 44, 68, 92 and 116, giving Best,
			// Medium2, Medium1, Low and Manual from top to bottom.
			jPanel1.setBounds(new Rectangle(4, 88, 605, 189));
			jPanel1.setBorder(BorderFactory.createTitledBorder(null, ControlerLanguage.downloadAddChoosePanel, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11), new Color(51, 94, 168)));
			jPanel1.add(getJRadioButton1(), null);
			jPanel1.add(getJRadioButton2(), null);
			jPanel1.add(jLabel5, null);
			jPanel1.add(getJComboBoxFoundLinks(), null);
			jPanel1.add(getJProgressBar(), null);
			jPanel1.add(jLabel51, null);
			jPanel1.add(getJRadioButton3(), null);
			jPanel1.add(getJRadioButton5(), null);
			jPanel1.add(getJRadioButton4(), null);
		}
		return jPanel1;
	}

	/**
	 * This method initializes jRadioButton1	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getJRadioButton1() {
		if (jRadioButton1 == null) {
			jRadioButton1 = new JRadioButton();
			jRadioButton1.setText(ControlerLanguage.downloadQuality4);
			jRadioButton1.setBounds(new Rectangle(8, 20, 589, 21));
		}
		return jRadioButton1;
	}

	/**
	 * This method initializes jRadioButton2	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getJRadioButton2() {
		if (jRadioButton2 == null) {
			jRadioButton2 = new JRadioButton();
			jRadioButton2.setText(ControlerLanguage.downloadQuality3);
			jRadioButton2.setBounds(new Rectangle(8, 44, 589, 21));
		}
		return jRadioButton2;
	}

	/**
	 * This method initializes jComboBoxFoundLinks	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	private JComboBox getJComboBoxFoundLinks() {
		if (jComboBoxFoundLinks == null) {
			jComboBoxFoundLinks = new JComboBox();
			jComboBoxFoundLinks.setBounds(new Rectangle(136, 140, 205, 21));
		}
		return jComboBoxFoundLinks;
	}

	/**
	 * This method initializes jProgressBar	
	 * 	
	 * @return javax.swing.JProgressBar	
	 */
	private JProgressBar getJProgressBar() {
		if (jProgressBar == null) {
			jProgressBar = new JProgressBar();
			jProgressBar.setBounds(new Rectangle(344, 140, 253, 21));
			// An empty string with string painting on shows blank text instead of the default
			// percentage.
			jProgressBar.setString("");
			jProgressBar.setStringPainted(true);
		}
		
		return jProgressBar;
	}
	
	/**
	 * Fills the controls from the constructor arguments and the saved properties; it needs every
	 * control created and sets hoster_2, which the rest of the method and updateExtensionControls
	 * dereference.
	 */
	private void napuniKontrole(){
		// hoster_2 is stored statically so that the static updateExtensionControls and the
		// download handlers read the same hoster.
		AddDownload_GUI.hoster_2 = ControllerHoster.getHosterFromUrl(userUrl);
		jTextFieldUrl.setText(userUrl);
		jTextFieldHoster.setText(hoster_2.getHostName());
		// An empty clip name shows the placeholder tip, which the download handlers later map back
		// to an empty name.
		if (clipName.equals("")) jTextFieldFileName.setText(ControlerLanguage.downloadAddFileNameTip);
		else jTextFieldFileName.setText(clipName);
		String defaultDir = MainFrame.mainWindowProperties
		                                     .getStringPropertyValue("DOWNLOAD_DIR");
		String last1 = MainFrame.mainWindowProperties
		                                .getStringPropertyValue("LAST_DIR_1");
		String last2 = MainFrame.mainWindowProperties
		                                .getStringPropertyValue("LAST_DIR_2");
		String last3 = MainFrame.mainWindowProperties
		                                .getStringPropertyValue("LAST_DIR_3");
        // The default directory is always item 0; a recent slot holding "-" counts as empty and is
        // not listed.
        jComboBoxDir.addItem(defaultDir);
        if (!last1.equals("-")) jComboBoxDir.addItem(last1);
        if (!last2.equals("-")) jComboBoxDir.addItem(last2);
        if (!last3.equals("-")) jComboBoxDir.addItem(last3);
        // The stored quality is read as the first element of a double array and truncated to int;
        // Settings stores 1 to 4 for Low to Best quality, and 5 asks for a manual choice; anything
        // else falls back to the best quality.
        int qv = (int)MainFrame.mainWindowProperties
                               .getDoublePropertyValue("TYPE_OF_QUALITY")[0];
        // The stored value selects a radio, for example 2.0 becomes 2, which selects jRadioButton3
        // and later gives MEDIUM1; 1 selects Low, 3 Medium2, and 4 or any other value Best.
        switch (qv){
        	case 1: jRadioButton4.setSelected(true);
        	        jLabel5.setEnabled(false);
					jComboBoxFoundLinks.setEnabled(false);
					jProgressBar.setEnabled(false);
					jButtonDownload.setEnabled(true);
					jButtonDownloadPlay.setEnabled(true);
					break;
        	case 2: jRadioButton3.setSelected(true);
        	        jLabel5.setEnabled(false);
					jComboBoxFoundLinks.setEnabled(false);
					jProgressBar.setEnabled(false);
					jButtonDownload.setEnabled(true);
					jButtonDownloadPlay.setEnabled(true);
					break;
        	case 3: jRadioButton2.setSelected(true);
        	        jLabel5.setEnabled(false);
					jComboBoxFoundLinks.setEnabled(false);
					jProgressBar.setEnabled(false);
					jButtonDownload.setEnabled(true);
					jButtonDownloadPlay.setEnabled(true);
					break;
        	// Manual mode disables the first three quality radios and both download buttons and
        	// enables the found-link controls; SearchLinksThread is given the progress bar,
        	// file-name field, found-links combo, both buttons and those three radios.
        	case 5: jRadioButton5.setSelected(true);
        	        jRadioButton1.setEnabled(false);
				    jRadioButton2.setEnabled(false);
				    jRadioButton3.setEnabled(false);	
				    jLabel5.setEnabled(true);
					jComboBoxFoundLinks.setEnabled(true);
					jProgressBar.setEnabled(true);
					jButtonDownload.setEnabled(false);
					jButtonDownloadPlay.setEnabled(false);
				    new SearchLinksThread(jProgressBar, jTextFieldFileName, jComboBoxFoundLinks,
				    					  jButtonDownload, jButtonDownloadPlay, 
										  jRadioButton1, jRadioButton2, jRadioButton3);	
	    			break;
        	case 4:
        	default: jRadioButton1.setSelected(true);
        	         jLabel5.setEnabled(false);
					 jComboBoxFoundLinks.setEnabled(false);
					 jProgressBar.setEnabled(false);
					 jButtonDownload.setEnabled(true);
					 jButtonDownloadPlay.setEnabled(true);
					 break;
        }
        // The profile is static, so it is reset on every new dialog to keep an earlier dialog's
        // choice from carrying over.
        AddDownload_GUI.extension = null;
        // Safe to call only after hoster_2 and the static conversion controls are set, which the
        // steps above ensure.
        updateExtensionControls();
        // This comes after the switch so that it overrides the enabling done by cases 1 to 4.
        if (!hoster_2.canPlay()) jButtonDownloadPlay.setEnabled(false);
	}

	/**
	 * Keeps a most-recent-first list of three directories in LAST_DIR_1 to LAST_DIR_3 and rebuilds
	 * the combo as the default directory followed by that list, with the chosen directory selected
	 * at index 1.
	 */
	void dodajNoviDirektorijum(String newDir){
		String defaultDir = MainFrame.mainWindowProperties
		                                     .getStringPropertyValue("DOWNLOAD_DIR");
		String last1 = MainFrame.mainWindowProperties
		                                .getStringPropertyValue("LAST_DIR_1");
		String last2 = MainFrame.mainWindowProperties
		                                .getStringPropertyValue("LAST_DIR_2");
		String last3 = MainFrame.mainWindowProperties
		                                .getStringPropertyValue("LAST_DIR_3");
		// Already the most recent entry, so only the selection changes and the properties stay as
		// they are.
		if (newDir.equals(last1)){
			jComboBoxDir.setSelectedIndex(1);
		}
		else if (newDir.equals(last2)){
			// With last1 A, last2 B and last3 C, choosing B gives the combo [default, B, A, C] and
			// the properties B, A, C.
			jComboBoxDir.removeAllItems();
			jComboBoxDir.addItem(defaultDir);
			jComboBoxDir.addItem(last2);
			jComboBoxDir.addItem(last1);
			jComboBoxDir.addItem(last3);
			jComboBoxDir.setSelectedIndex(1);
			MainFrame.mainWindowProperties.changeProperty("LAST_DIR_1", last2);
			MainFrame.mainWindowProperties.changeProperty("LAST_DIR_2", last1);
			MainFrame.mainWindowProperties.changeProperty("LAST_DIR_3", last3);
		}
		else if (newDir.equals(last3)){
			// With last1 A, last2 B and last3 C, choosing C gives the combo [default, C, A, B] and
			// the properties C, A, B.
			jComboBoxDir.removeAllItems();
			jComboBoxDir.addItem(defaultDir);
			jComboBoxDir.addItem(last3);
			jComboBoxDir.addItem(last1);
			jComboBoxDir.addItem(last2);
			jComboBoxDir.setSelectedIndex(1);
			MainFrame.mainWindowProperties.changeProperty("LAST_DIR_1", last3);
			MainFrame.mainWindowProperties.changeProperty("LAST_DIR_2", last1);
			MainFrame.mainWindowProperties.changeProperty("LAST_DIR_3", last2);
		}
		else{
			// A directory not in the list goes to the front and the oldest entry drops out: with
			// A, B, C, choosing D gives [default, D, A, B], and "-" slots are skipped in the combo
			// but still shifted in the properties.
			jComboBoxDir.removeAllItems();
			jComboBoxDir.addItem(defaultDir);
			jComboBoxDir.addItem(newDir);
	        if (!last1.equals("-")) jComboBoxDir.addItem(last1);
	        if (!last2.equals("-")) jComboBoxDir.addItem(last2);
            jComboBoxDir.setSelectedIndex(1);
			MainFrame.mainWindowProperties.changeProperty("LAST_DIR_1", newDir);
			MainFrame.mainWindowProperties.changeProperty("LAST_DIR_2", last1);
			MainFrame.mainWindowProperties.changeProperty("LAST_DIR_3", last2);
		}
	}

	/**
	 * This method initializes jRadioButton3	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getJRadioButton3() {
		if (jRadioButton3 == null) {
			jRadioButton3 = new JRadioButton();
			jRadioButton3.setBounds(new Rectangle(8, 68, 589, 21));
			jRadioButton3.setText(ControlerLanguage.downloadQuality2);
		}
		return jRadioButton3;
	}

	/**
	 * This method initializes jRadioButton5	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getJRadioButton5() {
		if (jRadioButton5 == null) {
			jRadioButton5 = new JRadioButton();
			jRadioButton5.setBounds(new Rectangle(8, 116, 589, 21));
			jRadioButton5.setText(ControlerLanguage.downloadQuality5);
			// The listener fires on both select and deselect, because the button group deselects
			// this radio when another one is chosen.
			jRadioButton5.addItemListener(new ItemListener() {

				public void itemStateChanged(ItemEvent e) {
					// Choosing manual disables the fixed-quality radios and both download buttons,
					// and starts a new SearchLinksThread with the controls it needs.
					if (jRadioButton5.isSelected()){
						jRadioButton1.setEnabled(false);
						jRadioButton2.setEnabled(false);
						jRadioButton3.setEnabled(false);	
						jLabel5.setEnabled(true);
						jComboBoxFoundLinks.setEnabled(true);
						jProgressBar.setEnabled(true);
						jButtonDownload.setEnabled(false);
						jButtonDownloadPlay.setEnabled(false);
						new SearchLinksThread(jProgressBar, jTextFieldFileName, jComboBoxFoundLinks,
											  jButtonDownload, jButtonDownloadPlay, 
											  jRadioButton1, jRadioButton2, jRadioButton3);
					}
					else{
						// Leaving manual choice re-enables the download buttons (Play only for a
						// hoster that can play) but not the three quality buttons disabled when it
						// was selected.
						jLabel5.setEnabled(false);
						jComboBoxFoundLinks.setEnabled(false);
						jProgressBar.setEnabled(false);	
						jButtonDownload.setEnabled(true);
						jButtonDownloadPlay.setEnabled(hoster_2.canPlay());
					}
				}
				
			});
		}
		return jRadioButton5;
	}

	/**
	 * This method initializes jButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setBounds(new Rectangle(320, 24, 121, 21));
			jButton.setText(ControlerLanguage.convertChangeFormat);
			// Uses a mouse listener instead of an action listener so the popup opens at the
			// release point, given in the button's own coordinates.
			jButton.addMouseListener(new MouseAdapter(){
				 
				public void mouseReleased(MouseEvent e) {
					// Checks isEnabled because mouse events still reach a disabled button.
					if (jButton.isEnabled())
		                getPopupConvertTo().show(jButton, e.getX(), e.getY());
		        }
		    });
		}
		return jButton;
	}
	
	/**
	 * Builds the menu once per dialog: a don't-convert item, a separator, then one submenu for
	 * each category in MainFrame.convertCategories with one item per profile.
	 */
	private JPopupMenu getPopupConvertTo() {
	    if (popupConvertTo == null) {
	    	popupConvertTo = new JPopupMenu();
	    	JMenuItem menuDontConvert = new JMenuItem();
	    	menuDontConvert.setText(ControlerLanguage.downloadAddDontConvert);
	    	menuDontConvert.setIcon(new ImageIcon(getClass().getResource("/images/mark_no.png")));
	    	menuDontConvert.addActionListener(new ActionListener(){

				public void actionPerformed(ActionEvent e) {
					// Choosing don't-convert clears the static profile and refreshes the label and
					// buttons to match.
					extension = null;
					updateExtensionControls();
				}
				
			});
	    	popupConvertTo.add(menuDontConvert);
	    	popupConvertTo.addSeparator();
	    	Vector<Category> categories = MainFrame.convertCategories;
	    	for (int i = 0; i<categories.size(); i++){
	    		Category category = categories.elementAt(i);
	    		JMenu menuCategory =  new JMenu();
	            menuCategory.setText(category.getCategoryName());
	            menuCategory.setSize(new Dimension(64, 31));
	            // A missing icon resource makes the icon construction throw; the catch keeps the
	            // category in the menu anyway.
	            try{
	              menuCategory.setIcon(new ImageIcon(getClass().getResource("/images/extensions/"+category.getIconName()+".png")));
	            }
	            catch(Exception e1){
	              // Kategorija ostaje bez ikonice.
	            }
	            for (int j=0; j < category.getConvertProfiles().size(); j++){
	            	// This local variable hides the static field of the same name, so the listener
	            	// below assigns the static field through the class name.
	            	ConvertProfile extension = category.getConvertProfiles()
	            	                                                    .elementAt(j);
	            	JMenuItem menuItemExtension = new JMenuItem();
	                menuItemExtension.setText(extension.getDescriptionWithExtension());
	                if (extension.isVideo()){
	                	menuItemExtension.setIcon(new ImageIcon(getClass().getResource("/images/download-profile-video.png"))); 
	                }
	                else {
	                	menuItemExtension.setIcon(new ImageIcon(getClass().getResource("/images/download-profile-audio.png"))); 
	                }
	                menuItemExtension.setFont(new Font("Tahoma", Font.PLAIN, 12));
	                menuItemExtension.addActionListener(new ActionListener(){

						public void actionPerformed(ActionEvent e) {
	            			// The profile is looked up again from the item's text, which is the
	            			// profile's getDescriptionWithExtension value.
	            			String item = ((JMenuItem)e.getSource()).getText();
	            			AddDownload_GUI.extension = ControllerConvert.getExtensionFromDescription(item);
	            			updateExtensionControls();
							
						}
	            		
	            	});
	                menuCategory.add(menuItemExtension);
	            }
	            popupConvertTo.add(menuCategory);
	    	}
	    }
	    return popupConvertTo;
	}
	
	/**
	 * Syncs the static conversion controls with hoster_2 and the chosen profile; the first block
	 * sets both controls from canConvert, then the second block sets the label alone. For example,
	 * with canConvert false and a profile chosen, the button ends disabled and the label enabled.
	 */
	public static void updateExtensionControls(){
		if (hoster_2.canConvert()){
			jButton.setEnabled(true);
			jLabelAdvancedConverting.setEnabled(true);
		}
		else{
			jButton.setEnabled(false);
			jLabelAdvancedConverting.setEnabled(false);
		}
		
		// A null profile shows the don't-convert text; otherwise the label shows the profile's
		// description with its extension.
		if (extension == null) {
			jLabelConvertTo.setText(ControlerLanguage.downloadAddDontConvert);
			jLabelAdvancedConverting.setEnabled(false);
		}
		else {
			jLabelConvertTo.setText(extension.getDescriptionWithExtension());
			jLabelAdvancedConverting.setEnabled(true);
		}
	}

    /**
     * This method initializes jRadioButton4 
     *  
     * @return javax.swing.JRadioButton 
     */
    private JRadioButton getJRadioButton4() {
        // The Low radio, at y 92 between Medium1 and Manual.
        if (jRadioButton4 == null) {
            jRadioButton4 = new JRadioButton();
            jRadioButton4.setBounds(new Rectangle(8, 92, 589, 21));
            jRadioButton4.setText(ControlerLanguage.downloadQuality1);
        }
        return jRadioButton4;
    }

 }
