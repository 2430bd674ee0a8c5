/*
 * Modal settings dialog that loads every option from MainFrame.mainWindowProperties into Swing
 * controls, lets the user edit them on seven cards, and writes them back when Save is pressed. A
 * list on the left picks which card of a CardLayout panel on the right is shown. Each component is
 * built lazily by a getter that creates it once and then returns the same instance. The
 * constructors first build the whole component tree through getJContentPane; initialize then fills
 * the controls from the properties and records a snapshot of a few values. The Save listener
 * writes every control back, applies the speed-up values and the status bar font at once, and
 * shows a restart message when the snapshot differs.
 */
package settings.gui;

import convert.ControllerConvert;
import convert.PredefinedValues;
import convert.profile.ConvertProfile;

import download.protocol.http.HttpProtocol;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import language.ControlerLanguage;
import language.Language;

import program.MainFrame;

/**
 * Ovo je panel za podesavanje aplikacije<br>
 * Sacinjava meni sa leve stranei u desnom delu panelu se podesavase programa
 * 
 */
public class Settings_GUI extends JDialog {
	
	/**
	 * Combo index of the language found in LANGUAGE at load time. It stays 0 when no language
	 * matches. Save compares it with the current index to decide whether the restart message is
	 * needed.
	 */
	private int selectedLanguage;
	
	/**
	 * Raw LAF string read at load time, kept even when no combo item equals it. Save compares this
	 * string, not the combo's load-time selection, with the skin name selected at save time.
	 */
	private String selectedSkin;
	
	/**
	 * 0 when SIMPLE_TABLE_MODEL was yes at load time, otherwise 1. This matches the two items of
	 * the table interface combo, so Save can compare it directly with the selected index.
	 */
	private int selectedTableInterface;
	
	/**
	 * Player choice at load time: 1 when PLAYER_EMBED was yes, 2 otherwise. Save computes the same
	 * code from the radio buttons and shows the restart message when the two differ.
	 */
	private int playerType;
	
	/**
	 * Logging state at load time. Only a change from off to on triggers the restart message on
	 * Save; turning logging off does not.
	 */
	private boolean logEnabled;
	
	/**
	 * Model of the left menu list, created in getJList. The list's selection listener maps
	 * positions 0 to 6 onto the seven cards, so the entries must stay in the same order as the
	 * cards.
	 */
	private ListModel listModel = null;
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabelDownDir = null;
	private JTextField jTextFieldDownDir = null;
	private JButton jButtonBrowse = null;
	private JButton jButtonSave = null;
	private JButton jButtonCancel = null;

	private JLabel jLabelLanguage = null;
	private JComboBox jComboBoxLanguage = null;
	private JLabel jLabelSkin = null;
	private JComboBox jComboBoxSkin = null;

	private JRadioButton jRadioButton1 = null;
	private JRadioButton jRadioButton2 = null;
	private JPanel jPanel = null;
	private JLabel jLabelParallelD = null;
	private JLabel jLabel211 = null;
	private JComboBox jComboBoxParallelDownloads = null;
	private JComboBox jComboBoxParallelConverts = null;
	private JRadioButton jRadioButton3 = null;
	private JRadioButton jRadioButton4 = null;
	private JLabel jLabel3 = null;
	private JCheckBox jCheckBoxStopPlayer = null;
	private JCheckBox jCheckBoxClipboradChecker = null;
	private JLabel jLabelTableInterface = null;
	private JComboBox jComboBoxTableInterface = null;
	private JPanel jPanelDownload = null;
	private JPanel jPanelUI = null;
	private JPanel jPanelTray = null;
	private JPanel jPanelBottom = null;


	private JPanel jPanelCleaningDownloads = null;
	private JLabel jLabel31 = null;
	private JPanel jPanel1 = null;
	private JLabel jLabelCleanD = null;
	private JCheckBox jCheckBoxCleanDown1 = null;
	private JCheckBox jCheckBoxCleanDown2 = null;
	private JCheckBox jCheckBoxCleanDown3 = null;
	private JCheckBox jCheckBoxTrayMinimize = null;
	private JCheckBox jCheckBoxTrayBallon1 = null;
	private JCheckBox jCheckBoxTrayBallon2 = null;
	private JLabel jLabelStatusBar = null;
	private JComboBox jComboBoxStatusBar = null;
	private JPanel jPanelUpdate = null;
	private JPanel jPanelUpdateTypes = null;
	private JRadioButton jRadioButtonUpdate1 = null;
	private JRadioButton jRadioButtonUpdate2 = null;
	private JRadioButton jRadioButtonUpdate3 = null;
	private JLabel jLabelUpdateDesc = null;
	private JPanel jPanelPlayer = null;
	private JRadioButton jRadioButtonPlayer1 = null;
	private JRadioButton jRadioButtonPlayer2 = null;
	private JCheckBox jCheckBoxPlayerInstance = null;
	private JCheckBox jCheckBoxPlayerClose = null;
	private JCheckBox jCheckBoxPlayerOnTop = null;
	private JLabel jLabel4 = null;
	private JPanel jPanel2 = null;
	private JCheckBox jCheckBoxLog = null;
	private JLabel jLabelLog1 = null;
	private JLabel jLabelLog2 = null;
	private JPanel jPanelSpeedUp = null;
	private JCheckBox jCheckBoxSpeedUp = null;
	private JTextArea jTextAreaSpeedUp = null;
	private JLabel jLabel20 = null;
	private JLabel jLabel21 = null;
	private JTextField jTextFieldSpeedUp1 = null;
	private JTextField jTextFieldSpeedUp2 = null;
	private JPanel jPanelTop = null;
	private JPanel jPanelLeft = null;
	private JPanel jPanelRight = null;
	private JScrollPane jScrollPane = null;
	private JList jList = null;
	private JCheckBox jCheckBoxHideVideoSurface = null;
	private JPanel jPanelMp3Downloader = null;
	private JLabel jLabel = null;
	private JLabel jLabel1 = null;
	private JLabel jLabel2 = null;
	private JRadioButton jRadioButtonMP3_1 = null;
	private JLabel jLabel5 = null;
	private JComboBox jComboBoxAudioQuality = null;
	private JRadioButton jRadioButtonMP3_2 = null;
	private JComboBox jComboBoxOutputFormat = null;
	private JLabel jLabelA1 = null;
	private JLabel jLabelACodec = null;
	private JLabel jLabelA2 = null;
	private JComboBox jComboBoxA1 = null;
	private JLabel jLabelA3 = null;
	private JComboBox jComboBoxA2 = null;
	private JLabel jLabelA4 = null;
	private JComboBox jComboBoxA3 = null;
	private JTextField jTextFieldFile = null;
	private JButton jButtonBrowse2 = null;
	private JLabel jLabel6 = null;
	private JComboBox jComboBoxSpeedUp = null;
	private JLabel jLabel61 = null;
	
	/**
	 * Konstruktor za ovu klasu
	 * @param p: Frame za koji se vezuje dijalog
	 */
	public Settings_GUI(Frame p) {
		super(p);
		// initialize must run first, because it builds jList through getJContentPane. Selecting
		// index 0 fires the list's selection listener, which shows the download card.
		initialize();
		jList.setSelectedIndex(0);
	}
	/**
	 * Konstruktor za ovu klasu
	 * @param p: Frame za koji se vezuje dijalog
	 * @param selectedTab: indeks tab-a koji se selektuje
	 */
	public Settings_GUI(Frame p, int selectedTab) {
		super(p);
		initialize();
		// selectedTab goes straight to the list. Values 0 to 6 pick a card through the listener in
		// getJList; in that listener any other index leaves the card unchanged.
		jList.setSelectedIndex(selectedTab);
	}
	/**
	 * Inicializuj GUI
	 */
	private void initialize() {
		// Fixed size with resizing turned off, because most cards use null layouts with absolute
		// bounds that do not adapt. Being modal, setVisible(true) by the caller blocks until Save
		// or Cancel disposes the dialog.
		this.setSize(910, 569);
		this.setTitle(ControlerLanguage.settingsTitle);
		this.setResizable(false);
		this.setModal(true);
		// Building the content pane creates every control through the lazy getters. All code below
		// reads those fields directly, so this call must come first; otherwise the fields would
		// still be null.
		this.setContentPane(getJContentPane());
		
		
		// The four download quality buttons form one exclusive group. The groups are built here,
		// after the content pane, because the button fields are only assigned by the getters
		// reached from getJContentPane.
		ButtonGroup bg = new ButtonGroup();
		bg.add(jRadioButton1);
		bg.add(jRadioButton2);
		bg.add(jRadioButton3);
		bg.add(jRadioButton4);
		
		// Update-type buttons, mutually exclusive. Save writes 1, 2 or 3 depending on which one is
		// selected.
		ButtonGroup bg2 = new ButtonGroup();
		bg2.add(jRadioButtonUpdate1);
		bg2.add(jRadioButtonUpdate2);
		bg2.add(jRadioButtonUpdate3);
		
		// Embedded versus separate player. The first button's change listener enables or disables
		// the three player window check boxes to match.
		ButtonGroup bg3 = new ButtonGroup();
		bg3.add(jRadioButtonPlayer1);
		bg3.add(jRadioButtonPlayer2);
		
		// Automatic versus manual MP3 conversion, saved as MP3_AUTO yes or no.
		ButtonGroup bg4 = new ButtonGroup();
		bg4.add(jRadioButtonMP3_1);
		bg4.add(jRadioButtonMP3_2);
		
		MainFrame.postaviLokacijuDijaloga(this);
		
		// Every property below is read by its key. Yes/no flags are compared case-insensitively
		// with yes, so any other text, including no, unchecks the control.
		String downloadDir = MainFrame.mainWindowProperties.getStringPropertyValue("DOWNLOAD_DIR");
		jTextFieldDownDir.setText(downloadDir);
		
		if(MainFrame.mainWindowProperties.getStringPropertyValue("CLIPBOARD_MONITOR").equalsIgnoreCase("yes")){
			jCheckBoxClipboradChecker.setSelected(true);
		}else{
			jCheckBoxClipboradChecker.setSelected(false);
		}
		
		// Numeric properties come back as an array, and only the first element is used. The double
		// is truncated to an int, so 2.0 selects the second button. Any value outside 1 to 4 falls
		// through to the default case and selects the first button.
		int qualityType = (int)MainFrame.mainWindowProperties.getDoublePropertyValue("TYPE_OF_QUALITY")[0];
		switch(qualityType){
			case 1:{
				jRadioButton1.setSelected(true);
				break;
			}case 2:{
				jRadioButton2.setSelected(true);
				break;
			}case 3:{
				jRadioButton3.setSelected(true);
				break;
			}case 4:{
				jRadioButton4.setSelected(true);
				break;
			}default:{
				jRadioButton1.setSelected(true);
				break;
			}
		}
		
		//podesi broj paralelnih downloadova
		int parallelDownloads = (int)MainFrame.mainWindowProperties.getDoublePropertyValue("PARALLEL_DOWNLOADS")[0];
		// oduzmi 1 zato sto su dole u CBox od 1 krecu
		jComboBoxParallelDownloads.setSelectedIndex(parallelDownloads-1);
		
		//podesi broj paralelnih konverzija
		int parallelConverts = (int)MainFrame.mainWindowProperties.getDoublePropertyValue("PARALLEL_CONVERTS")[0];
		// oduzmi 1 zato sto su dole u CBox od 1 krecu
		jComboBoxParallelConverts.setSelectedIndex(parallelConverts-1);
		
		////////////////// podesavanje za speed up parametre
		if(MainFrame.mainWindowProperties.getStringPropertyValue("USE_SPEED_UP").equalsIgnoreCase("yes")){
			// The speed-up check box is set before ukljuciSpeddUp runs further down, because that
			// method reads the box to decide whether the speed-up inputs are enabled.
			jCheckBoxSpeedUp.setSelected(true);
		}else{
			jCheckBoxSpeedUp.setSelected(false);
		}
		
		// The stored speed-up type is a combo index. A non-numeric or out-of-range value throws,
		// the exception is swallowed, and the combo keeps its current selection. When the
		// selection does change, the combo's item listener fills both speed-up text fields with
		// computed values.
		try{
			jComboBoxSpeedUp.setSelectedIndex(Integer.parseInt(MainFrame.mainWindowProperties.getStringPropertyValue("SPEED_UP_TYPE")));
		}catch(Exception exc){
			//ignore
		}
		// The stored connection count and package size are set after the type, so they overwrite
		// whatever the speed-up combo listener just computed. The user sees the saved numbers, not
		// the derived ones.
		jTextFieldSpeedUp1.setText(MainFrame.mainWindowProperties.getStringPropertyValue("SPEEDUP_CONNECTIONS"));
		jTextFieldSpeedUp2.setText(MainFrame.mainWindowProperties.getStringPropertyValue("SPEEDUP_PACKAGE_SIZE"));
		// Enables or disables the speed-up text fields and combo to match the check box set above.
		// The same method runs again whenever the box is toggled.
		ukljuciSpeddUp();
		
		///////////////////
		
		if(MainFrame.mainWindowProperties.getStringPropertyValue("CLEANING_D1").equalsIgnoreCase("yes")){
			// Each of the three cleaning flags is read independently as yes or anything else.
			jCheckBoxCleanDown1.setSelected(true);
		}else{
			jCheckBoxCleanDown1.setSelected(false);
		}
		if(MainFrame.mainWindowProperties.getStringPropertyValue("CLEANING_D2").equalsIgnoreCase("yes")){
			jCheckBoxCleanDown2.setSelected(true);
		}else{
			jCheckBoxCleanDown2.setSelected(false);
		}
		if(MainFrame.mainWindowProperties.getStringPropertyValue("CLEANING_D3").equalsIgnoreCase("yes")){
			jCheckBoxCleanDown3.setSelected(true);
		}else{
			jCheckBoxCleanDown3.setSelected(false);
		}
		// STOP_PLAYER feeds the check box shown on the cleaning card.
		if(MainFrame.mainWindowProperties.getStringPropertyValue("STOP_PLAYER").equalsIgnoreCase("yes")){
			jCheckBoxStopPlayer.setSelected(true);
		}else{
			jCheckBoxStopPlayer.setSelected(false);
		}
		
		
		
		// These helpers read LANGUAGE, LAF and STATUS_BAR. The first two also record the load-time
		// snapshot that Save compares against.
		selectLanguage();
		selectSkin();
		selectStatusBar();
		
		////////////
		if(MainFrame.mainWindowProperties.getStringPropertyValue("SIMPLE_TABLE_MODEL").equalsIgnoreCase("yes")){
			// Index 0 of the table interface combo stands for the simple table model. Save uses
			// the same mapping, so the order of the combo's two items matters.
			jComboBoxTableInterface.setSelectedIndex(0);
			selectedTableInterface = 0;
		}else{
			jComboBoxTableInterface.setSelectedIndex(1);
			selectedTableInterface = 1;
		}
		
		/////////////
		
		
		if(MainFrame.mainWindowProperties.getStringPropertyValue("USE_LOGGING").equalsIgnoreCase("yes")){
			// logEnabled keeps the load-time state, so Save can tell whether logging was just
			// switched on.
			jCheckBoxLog.setSelected(true);
			logEnabled = true;
		}else{
			jCheckBoxLog.setSelected(false);
			logEnabled = false;
		}
		
		if(MainFrame.mainWindowProperties.getStringPropertyValue("PLAYER_EMBED").equalsIgnoreCase("yes")){
			// With the embedded player the three window options do not apply, so they are disabled
			// here directly. The radio button's change listener also sets them when the selection
			// fires it.
			jRadioButtonPlayer1.setSelected(true);
			
			jCheckBoxPlayerInstance.setEnabled(false);
			jCheckBoxPlayerClose.setEnabled(false);
			jCheckBoxPlayerOnTop.setEnabled(false);
			playerType=1;
		}else{
			jRadioButtonPlayer2.setSelected(true);

			jCheckBoxPlayerInstance.setEnabled(true);
			jCheckBoxPlayerClose.setEnabled(true);
			jCheckBoxPlayerOnTop.setEnabled(true);
			playerType=2;
		}
		
		// The three window options are loaded even when they end up disabled, so their values
		// survive a switch between player types.
		if(MainFrame.mainWindowProperties.getStringPropertyValue("PLAYER_FRAME_1INSTANCE").equalsIgnoreCase("yes")){
			jCheckBoxPlayerInstance.setSelected(true);
		}else{
			jCheckBoxPlayerInstance.setSelected(false);
		}
		
		if(MainFrame.mainWindowProperties.getStringPropertyValue("PLAYER_FRAME_CLOSE").equalsIgnoreCase("yes")){
			jCheckBoxPlayerClose.setSelected(true);
		}else{
			jCheckBoxPlayerClose.setSelected(false);
		}
		
		if(MainFrame.mainWindowProperties.getStringPropertyValue("PLAYER_FRAME_ONTOP").equalsIgnoreCase("yes")){
			jCheckBoxPlayerOnTop.setSelected(true);
		}else{
			jCheckBoxPlayerOnTop.setSelected(false);
		}
		
		// HIDE_VIDEO is independent of the player type and stays enabled in both cases.
		if(MainFrame.mainWindowProperties.getStringPropertyValue("HIDE_VIDEO").equalsIgnoreCase("yes")){
			jCheckBoxHideVideoSurface.setSelected(true);
		}else{
			jCheckBoxHideVideoSurface.setSelected(false);
		}
		
		//podesi MP3 podesavanja
		if(MainFrame.mainWindowProperties.getStringPropertyValue("MP3_AUTO").equalsIgnoreCase("yes")){
			// Only the exact text yes selects automatic conversion; anything else selects the
			// manual option.
			jRadioButtonMP3_1.setSelected(true);
		}else{
			jRadioButtonMP3_2.setSelected(true);
		}
		// Audio quality defaults to index 1 when MP3_AUDIOQUALITY is not an integer.
		int quality = 1;
		try{
			quality = Integer.parseInt(MainFrame.mainWindowProperties.getStringPropertyValue("MP3_AUDIOQUALITY"));
		}catch(NumberFormatException nexc){ 
			//ignore, ostaje podrazumevani kvalitet
		}
		
		// The stored number is the combo index that Save writes, not the quality text.
		jComboBoxAudioQuality.setSelectedIndex(quality);
		// tipa: vorbis,33,red props
		String outputFormat = MainFrame.mainWindowProperties.getStringPropertyValue("MP3_OUTPUTFORMAT");
		// MP3_OUTPUTFORMAT holds five comma-separated fields, written in this order by Save:
		// profile description, codec label text, bitrate, frequency and channels. A - in the last
		// three means the first, as-source entry of that combo.
		String[] parametri = outputFormat.split(",");
		// Selecting the profile fires the format combo's item listener when the selection changes.
		// That listener fills the codec label and the three attribute combos from the profile; the
		// stored fields below then overwrite them, so the saved choices win.
		jComboBoxOutputFormat.setSelectedItem(parametri[0]);
		jLabelACodec.setText(parametri[1]);
		if(parametri[2].equals("-")){
			jComboBoxA1.setSelectedIndex(0);// tj bice default item tj postojace
		}else{// moze da bude navedeni item, koji ne mora postojati
			// For a non-editable combo, setSelectedItem with a value that is not among the items
			// leaves the selection unchanged. In that case the combo keeps what the profile
			// listener chose.
			jComboBoxA1.setSelectedItem(parametri[2]);
		}
		if(parametri[3].equals("-")){
			jComboBoxA2.setSelectedIndex(0);// tj bice default item tj postojace
		}else{// moze da bude navedeni item, koji ne mora postojati
			jComboBoxA2.setSelectedItem(parametri[3]);
		}
		if(parametri[4].equals("-")){
			jComboBoxA3.setSelectedIndex(0);// tj bice default item tj postojace
		}else{// moze da bude navedeni item, koji ne mora postojati
			jComboBoxA3.setSelectedItem(parametri[4]);
		}
		// Save folder for converted files. The field is not editable, so besides this load only
		// the second Browse button changes it.
		jTextFieldFile.setText(MainFrame.mainWindowProperties.getStringPropertyValue("MP3_SAVETO"));
		
		
		
		
		//////////// podesava za tray	
		if(MainFrame.mainWindowProperties.getStringPropertyValue("TRAY_MIN").equalsIgnoreCase("yes")){
			// The three tray flags map one to one onto their check boxes.
			jCheckBoxTrayMinimize.setSelected(true);
		}else{
			jCheckBoxTrayMinimize.setSelected(false);
		}
		if(MainFrame.mainWindowProperties.getStringPropertyValue("TRAY_BALLON1").equalsIgnoreCase("yes")){
			jCheckBoxTrayBallon1.setSelected(true);
		}else{
			jCheckBoxTrayBallon1.setSelected(false);
		}
		if(MainFrame.mainWindowProperties.getStringPropertyValue("TRAY_BALLON2").equalsIgnoreCase("yes")){
			jCheckBoxTrayBallon2.setSelected(true);
		}else{
			jCheckBoxTrayBallon2.setSelected(false);
		}
		
		//////////// podesava vrstu update-a;
		int update = (int)MainFrame.mainWindowProperties.getDoublePropertyValue("UPDATE_TYPE")[0];
		// Update type: 3 and 2 select their buttons, and any other number, such as 0 or 5, selects
		// the first.
		if(update == 3){
			jRadioButtonUpdate3.setSelected(true);
		}else if(update == 2){
			jRadioButtonUpdate2.setSelected(true);
		}else{//inace 1
			jRadioButtonUpdate1.setSelected(true);
		}
	}
	/**
	 * Inicializuj skroz GUI
	 * @return pocetni panel 
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			// The top panel takes all spare space in both directions, while the button row below
			// only stretches horizontally and keeps its preferred height.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 1.0;
			gridBagConstraints.gridx = 0;
			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints9.gridx = 0;
			gridBagConstraints9.weightx = 1.0D;
			gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints9.gridy = 1;
			// Labels are created here rather than in their panels' getters because
			// getJPanelDownload and getJPanelUI add these fields directly. They must exist before
			// getJPanelTop builds those panels.
			jLabelTableInterface = new JLabel();
			jLabelTableInterface.setText(ControlerLanguage.settingsTableInterface);
			// Bounds only take effect inside the null-layout cards that these labels are added to.
			jLabelTableInterface.setBounds(new Rectangle(8, 64, 121, 21));
			jLabel211 = new JLabel();
			jLabel211.setText(ControlerLanguage.settingsParallelConverts);
			jLabel211.setBounds(new Rectangle(12, 400, 161, 21));
			jLabelParallelD = new JLabel();
			jLabelParallelD.setText(ControlerLanguage.settingsParallelDownloads);
			jLabelParallelD.setBounds(new Rectangle(12, 372, 161, 21));
			jLabelSkin = new JLabel();
			jLabelSkin.setText(ControlerLanguage.settingsSkin);
			jLabelSkin.setBounds(new Rectangle(8, 36, 121, 21));
			jLabelLanguage = new JLabel();
			jLabelLanguage.setText(ControlerLanguage.settingsLanguage);
			jLabelLanguage.setBounds(new Rectangle(8, 8, 121, 21));
			jLabelDownDir = new JLabel();
			jLabelDownDir.setText(ControlerLanguage.settingsDir);
			jLabelDownDir.setBounds(new Rectangle(8, 8, 121, 21));
			jContentPane = new JPanel();
			jContentPane.setLayout(new GridBagLayout());
			jContentPane.add(getJPanelTop(), gridBagConstraints);
			jContentPane.add(getJPanelBottom(), gridBagConstraints9);
		}
		return jContentPane;
	}
	/**
	 * Inicjalizuj polje za unos
	 * @return polje za unos dirrektrijuma za cuvanje downloadovanih siofajlova
	 */
	private JTextField getJTextFieldDownDir() {
		if (jTextFieldDownDir == null) {
			jTextFieldDownDir = new JTextField();
			// Not editable, so the path can only come from the directory chooser or from
			// DOWNLOAD_DIR at load time.
			jTextFieldDownDir.setEditable(false);
			jTextFieldDownDir.setBounds(new Rectangle(132, 8, 473, 21));
		}
		return jTextFieldDownDir;
	}
	/**
	 * Inicijalizuj dugme
	 * @return dugme koje otvara kader za biranje diorektrijuma
	 */
	private JButton getJButtonBrowse() {
		if (jButtonBrowse == null) {
			jButtonBrowse = new JButton();
			jButtonBrowse.setText(ControlerLanguage.settingsBrowse);
			jButtonBrowse.setBounds(new Rectangle(608, 8, 89, 21));
			jButtonBrowse.addActionListener(new java.awt.event.ActionListener()  {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					
					// Directory-only chooser, shown with a new JApplet as its parent rather than
					// this dialog. Cancelling or closing the chooser leaves the field unchanged.
					JFileChooser chooser = new JFileChooser();
					JApplet parent = new JApplet();
					chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
					int povratnaVrednost = chooser.showOpenDialog(parent);

					if (povratnaVrednost == JFileChooser.APPROVE_OPTION) {
						File dir = chooser.getSelectedFile();
						// getPath of the chosen directory is shown as is, and Save writes that
						// text to DOWNLOAD_DIR unchanged.
						jTextFieldDownDir.setText(dir.getPath());

					}				
				
				}
			});
		}
		return jButtonBrowse;
	}
	/**
	 * Inicijalizuj dugme koje trigeruje cuvanje promena
	 * @return dugme za cuvanje sve promene sa kartica tabova
	 */
	private JButton getJButtonSave() {
		if (jButtonSave == null) {
			jButtonSave = new JButton();
			jButtonSave.setText(ControlerLanguage.settingsSave);
			// Save gathers the values of every card in one pass, whichever card the user edited.
			// It writes them with changeProperty, applies a few of them immediately, and then
			// closes the dialog.
			jButtonSave.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					///// ovde kupi podatke za sve komponente
					// jer svi podaci prolaze preko ovog (Settings_GUI obj.), 
					// dok je svejedno na kom je tabu-u doslo do promene
					
					// kupi info za download dir.
					MainFrame.mainWindowProperties.changeProperty("DOWNLOAD_DIR", jTextFieldDownDir.getText());
					
					if(jCheckBoxClipboradChecker.isSelected()){
						MainFrame.mainWindowProperties.changeProperty("CLIPBOARD_MONITOR", "yes");
					}else{
						MainFrame.mainWindowProperties.changeProperty("CLIPBOARD_MONITOR", "no");
					}
					// Called right after CLIPBOARD_MONITOR has been written with the new value.
					MainFrame.resetujNitZaClipboard();
					
					// kupi info za TypeOfQuality
					if(jRadioButton1.isSelected()){
						MainFrame.mainWindowProperties.changeProperty("TYPE_OF_QUALITY", "1");
					}else if(jRadioButton2.isSelected()){
						MainFrame.mainWindowProperties.changeProperty("TYPE_OF_QUALITY", "2");
					}else if(jRadioButton3.isSelected()){
						MainFrame.mainWindowProperties.changeProperty("TYPE_OF_QUALITY", "3");
					}else if(jRadioButton4.isSelected()){
						MainFrame.mainWindowProperties.changeProperty("TYPE_OF_QUALITY", "4");
					}
					
					// kupi info za paralelne downloadove
					MainFrame.mainWindowProperties.changeProperty("PARALLEL_DOWNLOADS", Integer.toString(jComboBoxParallelDownloads.getSelectedIndex()+1) );
					
					// kupi info za paralelne konverzije
					MainFrame.mainWindowProperties.changeProperty("PARALLEL_CONVERTS", Integer.toString(jComboBoxParallelConverts.getSelectedIndex()+1) );

					////////////////// podesavanje za speed up parametre
					if(jCheckBoxSpeedUp.isSelected()){
						// Speed-up settings are both stored as properties and pushed into
						// HttpProtocol's static fields, so they take effect without a restart.
						MainFrame.mainWindowProperties.changeProperty("USE_SPEED_UP", "yes");
						HttpProtocol.USE_SPEED_UP = true;
					}else{
						MainFrame.mainWindowProperties.changeProperty("USE_SPEED_UP", "no");
						HttpProtocol.USE_SPEED_UP = false;
					}
					try{
						// Text that is not an integer skips both the property and the HttpProtocol
						// value, leaving the previous ones in place. No message is shown.
						int maxConnections = Integer.parseInt(jTextFieldSpeedUp1.getText());
						MainFrame.mainWindowProperties.changeProperty("SPEEDUP_CONNECTIONS", Integer.toString(maxConnections));
						HttpProtocol.MAX_NUMBER_OF_CONNECTIONS = maxConnections;
					}catch(NumberFormatException nexc){
						// nista nemoj
					}
					try{
						int packageSize = Integer.parseInt(jTextFieldSpeedUp2.getText());
						MainFrame.mainWindowProperties.changeProperty("SPEEDUP_PACKAGE_SIZE", Integer.toString(packageSize));
						// The property keeps the number as typed, in KB, while HttpProtocol
						// receives it multiplied by 1024. For example, 64 is stored as 64 and
						// becomes 65536.
						packageSize *= 1024;
						HttpProtocol.PACKAGE_SIZE = packageSize;
					}catch(NumberFormatException nexc){
						// nista nemoj
					}
					
					// Stores the combo index as text, which initialize reads back with
					// Integer.parseInt.
					MainFrame.mainWindowProperties.changeProperty("SPEED_UP_TYPE", String.valueOf(jComboBoxSpeedUp.getSelectedIndex()));
					
					////////////////// 
					
					// kupi info za cistenje
					if(jCheckBoxCleanDown1.isSelected()){
						// Each cleaning flag is written as yes or no from its check box.
						MainFrame.mainWindowProperties.changeProperty("CLEANING_D1", "yes");
					}else{
						MainFrame.mainWindowProperties.changeProperty("CLEANING_D1", "no");
					}
					if(jCheckBoxCleanDown2.isSelected()){
						MainFrame.mainWindowProperties.changeProperty("CLEANING_D2", "yes");						
					}else{
						MainFrame.mainWindowProperties.changeProperty("CLEANING_D2", "no");
					}
					if(jCheckBoxCleanDown3.isSelected()){
						MainFrame.mainWindowProperties.changeProperty("CLEANING_D3", "yes");
					}else{
						MainFrame.mainWindowProperties.changeProperty("CLEANING_D3", "no");
					}
					if(jCheckBoxStopPlayer.isSelected()){
						MainFrame.mainWindowProperties.changeProperty("STOP_PLAYER", "yes");
					}else{
						MainFrame.mainWindowProperties.changeProperty("STOP_PLAYER", "no");
					}
					
					////////// kupi info o jeziku i look and feelu
					
					// trazi koji je index elementa u comboBox-u 
					int index = jComboBoxLanguage.getSelectedIndex();
					// u listi jezika koji sadrzi sve jezike nadji jezik prema indexu
					Language lang = ControlerLanguage.getLanguages().elementAt(index);
					// posalji u propertije
					MainFrame.mainWindowProperties.changeProperty("LANGUAGE", lang.getLocal());
					
					// kupi info za look and feel skina
					MainFrame.mainWindowProperties.changeProperty("LAF", jComboBoxSkin.getSelectedItem().toString());
					
					// podesi koji table interface
					if(jComboBoxTableInterface.getSelectedIndex() == 0){
						// The language above is saved by looking up the combo index in
						// ControlerLanguage.getLanguages, the same Vector that filled the combo,
						// so the positions agree. The skin is saved as its display name. Index 0
						// of the table interface combo means the simple model.
						MainFrame.mainWindowProperties.changeProperty("SIMPLE_TABLE_MODEL", "yes");
					}else{
						MainFrame.mainWindowProperties.changeProperty("SIMPLE_TABLE_MODEL", "no");
					}
					
					/////////////// kupi info za statGebru
					
					int velicina = jComboBoxStatusBar.getSelectedIndex();
					// Index 0 is the non-numeric first entry: it hides the status label and stores
					// 0. Any other entry is a font size string; for example 14 gives a plain 14
					// point Tahoma font and stores 14. Unlike most options, this applies at once.
					if(velicina == 0){ //0 predstavlja No 
						
						MainFrame.jLabelStatus.setVisible(false);
						MainFrame.mainWindowProperties.changeProperty("STATUS_BAR", "0");
						
					}else{
						// Only indices 1 and up reach this parse, and those items are all numeric
						// strings.
						velicina = Integer.parseInt((String)jComboBoxStatusBar.getSelectedItem());
						
						MainFrame.jLabelStatus.setVisible(true);
						MainFrame.jLabelStatus.setFont(new Font("Tahoma", Font.PLAIN, velicina));
						
						MainFrame.mainWindowProperties.changeProperty("STATUS_BAR", Integer.toString(velicina));
					}
					
					/////////////// kupi info za logging
					
					if(jCheckBoxLog.isSelected()){
						MainFrame.mainWindowProperties.changeProperty("USE_LOGGING", "yes");
					}else{
						MainFrame.mainWindowProperties.changeProperty("USE_LOGGING", "no");
					}
					
					/////////////// kupi info za Player
					
					// koji je player u pitanju
					int newPlayerType = 0;
					// The player code 1 or 2 is computed the same way as playerType in initialize,
					// so the two can be compared below.
					if(jRadioButtonPlayer1.isSelected()){
						MainFrame.mainWindowProperties.changeProperty("PLAYER_EMBED", "yes");
						newPlayerType = 1;
					}else{
						MainFrame.mainWindowProperties.changeProperty("PLAYER_EMBED", "no");
						newPlayerType = 2;
					}
					// ostale opcije za player
					if(jCheckBoxPlayerInstance.isSelected()){
						// The window options are saved even when they are disabled because the
						// embedded player is chosen.
						MainFrame.mainWindowProperties.changeProperty("PLAYER_FRAME_1INSTANCE", "yes");
					}else{
						MainFrame.mainWindowProperties.changeProperty("PLAYER_FRAME_1INSTANCE", "no");
					}
					if(jCheckBoxPlayerClose.isSelected()){
						MainFrame.mainWindowProperties.changeProperty("PLAYER_FRAME_CLOSE", "yes");
					}else{
						MainFrame.mainWindowProperties.changeProperty("PLAYER_FRAME_CLOSE", "no");
					}
					if(jCheckBoxPlayerOnTop.isSelected()){
						MainFrame.mainWindowProperties.changeProperty("PLAYER_FRAME_ONTOP", "yes");
					}else{
						MainFrame.mainWindowProperties.changeProperty("PLAYER_FRAME_ONTOP", "no");
					}
					if(jCheckBoxHideVideoSurface.isSelected()){
						MainFrame.mainWindowProperties.changeProperty("HIDE_VIDEO", "yes");
					}else{
						MainFrame.mainWindowProperties.changeProperty("HIDE_VIDEO", "no");
					}
							
									
					/////////////// kupi info za MP3 downloader 
					
					if(jRadioButtonMP3_1.isSelected()){
						MainFrame.mainWindowProperties.changeProperty("MP3_AUTO", "yes");
					}else{
						MainFrame.mainWindowProperties.changeProperty("MP3_AUTO", "no");
					}
					//poslednje rucno odabrane parametre
					MainFrame.mainWindowProperties.changeProperty("MP3_AUDIOQUALITY", 
							Integer.toString(jComboBoxAudioQuality.getSelectedIndex()));
					
					// tip: vorbis,22,red,super,pro 
					// tj. audioProfileDesc, audioCodec, abits, afrq, achanls
					String outputFormatValue = (String)jComboBoxOutputFormat.getSelectedItem();
					// Builds the five-field MP3_OUTPUTFORMAT string that initialize splits:
					// profile, codec label text, then bitrate, frequency and channels. Each of the
					// last three is written as - when its combo is on index 0. For example, the
					// as-source bitrate with frequency X and channels Y gives
					// description,codec,-,X,Y.
					outputFormatValue += ","+jLabelACodec.getText();
					if(jComboBoxA1.getSelectedIndex() == 0){
						outputFormatValue += ",-";
					}else{
						outputFormatValue += ","+jComboBoxA1.getSelectedItem();
					}
					if(jComboBoxA2.getSelectedIndex() == 0){
						outputFormatValue += ",-";
					}else{
						outputFormatValue += ","+jComboBoxA2.getSelectedItem();
					}
					if(jComboBoxA3.getSelectedIndex() == 0){
						outputFormatValue += ",-";
					}else{
						outputFormatValue += ","+jComboBoxA3.getSelectedItem();
					}
					
					// The whole composed string is stored in a single property.
					MainFrame.mainWindowProperties.changeProperty("MP3_OUTPUTFORMAT", outputFormatValue);
					
					MainFrame.mainWindowProperties.changeProperty("MP3_SAVETO", jTextFieldFile.getText());
					
					////////////// kupi podatke o opcijama od Tray-a
					
					if(jCheckBoxTrayMinimize.isSelected()){
						MainFrame.mainWindowProperties.changeProperty("TRAY_MIN", "yes");
					}else{
						MainFrame.mainWindowProperties.changeProperty("TRAY_MIN", "no");
					}
					if(jCheckBoxTrayBallon1.isSelected()){
						MainFrame.mainWindowProperties.changeProperty("TRAY_BALLON1", "yes");
					}else{
						MainFrame.mainWindowProperties.changeProperty("TRAY_BALLON1", "no");
					}
					if(jCheckBoxTrayBallon2.isSelected()){
						MainFrame.mainWindowProperties.changeProperty("TRAY_BALLON2", "yes");
					}else{
						MainFrame.mainWindowProperties.changeProperty("TRAY_BALLON2", "no");
					}
					
					////////////// kupi data o vrsti update-a
					
					if(jRadioButtonUpdate1.isSelected()){
						// One update button is always selected after initialize, so one of the
						// three values is written.
						MainFrame.mainWindowProperties.changeProperty("UPDATE_TYPE", "1");
					}else if(jRadioButtonUpdate2.isSelected()){
						MainFrame.mainWindowProperties.changeProperty("UPDATE_TYPE", "2");
					}else if(jRadioButtonUpdate3.isSelected()){
						MainFrame.mainWindowProperties.changeProperty("UPDATE_TYPE", "3");
					}
					
					
					// promenice ove nakon restarta
					String skin2 = (String)jComboBoxSkin.getSelectedItem();
					// Compares the snapshot taken in initialize with the current choices.
					// Language, skin, table interface and player type need a restart, so only a
					// message is shown. Logging counts only when it goes from off to on.
					int language2 = jComboBoxLanguage.getSelectedIndex();
					int tableInterface2 = jComboBoxTableInterface.getSelectedIndex();
					boolean log2 = jCheckBoxLog.isSelected();
					if( selectedLanguage != language2 || // od prethodno selektovanog jezika do novog
						!selectedSkin.equals(skin2) ||// od prethodno selektovanog skina do novog 
						selectedTableInterface != tableInterface2 ||// tab.interfaca
						playerType != newPlayerType || // player
						(!logEnabled && log2) // ukljucen logging
					  )
					{
						MainFrame.prikaziPoruku(1, ControlerLanguage.settingsMsg1);
					}
					// Hiding and then disposing the dialog releases it, and a caller blocked in
					// the modal setVisible call continues.
					setVisible(false);
					dispose();
				}
			});
		}
		return jButtonSave;
	}
	/**
	 * Inicijalizuj dugme koje poziva cancel akciju
	 * @return dugme Cancel koje zatvara dijalog bez cuvanja
	 */
	private JButton getJButtonCancel() {
		if (jButtonCancel == null) {
			jButtonCancel = new JButton();
			jButtonCancel.setText(ControlerLanguage.settingsCancel);
			jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Cancel discards all edits. Nothing has been written yet, because only the
					// Save listener calls changeProperty.
					setVisible(false);
					dispose();
				}
			});
		}
		return jButtonCancel;
	}

	
	
	
	/**
	 * Inicijalizuj comboBox koji nudi izbor jezika
	 * @return ponudjene jezike lokalizacije 
	 */
	private JComboBox getJComboBoxLanguage() {
		if (jComboBoxLanguage == null) {
			jComboBoxLanguage = new JComboBox();
			jComboBoxLanguage.setBounds(new Rectangle(132, 8, 149, 21));
			// The items are the Language objects themselves, in getLanguages order, so a combo
			// index is also an index into that Vector.
			for(Language jezik : ControlerLanguage.getLanguages()){
				jComboBoxLanguage.addItem(jezik);	
			}
		}
		return jComboBoxLanguage;	
	}
	/**
	 * Inicijalizuj comboBox koji nudi izbor skina
	 * @return ponudjene skinove, tj. look and feel za dijalog
	 */
	private JComboBox getJComboBoxSkin() {
		if (jComboBoxSkin == null) {
			jComboBoxSkin = new JComboBox();
			// The stored LAF value is the display string itself, so these texts must match saved
			// values exactly for selectSkin to select them.
			jComboBoxSkin.setRenderer(new ComboBoxRendererConvertTo());
			jComboBoxSkin.setBounds(new Rectangle(132, 36, 149, 21));
			jComboBoxSkin.setMaximumRowCount(14);
			jComboBoxSkin.addItem("OS default");
			jComboBoxSkin.addItem("Standard");
			jComboBoxSkin.addItem("Blue Moon");
			jComboBoxSkin.addItem("Blue Steel");
			jComboBoxSkin.addItem("Blue Ice");
			jComboBoxSkin.addItem("Black Moon");
			jComboBoxSkin.addItem("Black Star");
			jComboBoxSkin.addItem("Mauve Metallic");
			jComboBoxSkin.addItem("Orange Metallic");
			jComboBoxSkin.addItem("Silver Moon");
			jComboBoxSkin.addItem("Simple 2D");
			jComboBoxSkin.addItem("Sky Metallic");
			jComboBoxSkin.addItem("White Vision");
		}
		return jComboBoxSkin;
	}
	/**
	 * Postavlja jezik koji su korisnik izabrao iz fajla propertija
	 */
	private void selectLanguage(){
		String lang = MainFrame.mainWindowProperties.getStringPropertyValue("LANGUAGE");
		Vector<Language> languages = ControlerLanguage.getLanguages();
		// Matches LANGUAGE against each language's getLocal, ignoring case. When several match,
		// the last one wins. When none matches, the combo stays on its first item and
		// selectedLanguage stays 0.
		for(int i=0;i<languages.size();i++){
			if(languages.elementAt(i).getLocal().equalsIgnoreCase(lang)){
				jComboBoxLanguage.setSelectedIndex(i);
				selectedLanguage = i;
			}
		}
	}
	/**
	 * Postavlja skin koji su korisnik izabrao iz fajla propertija
	 */
	private void selectSkin(){
		String skin = MainFrame.mainWindowProperties.getStringPropertyValue("LAF");
		// Recorded before the selection is made, so the snapshot is the stored string even when no
		// item equals it and the combo keeps its first item.
		selectedSkin = skin;
		jComboBoxSkin.setSelectedItem(skin);
	}
	/**
	 * Postavlja velicinu fonta za status bar koji su korisnik izabrao iz fajla propertija
	 */
	private void selectStatusBar(){
		double velicina = MainFrame.mainWindowProperties.getDoublePropertyValue("STATUS_BAR")[0];
		// 0 selects the first, non-numeric entry. Otherwise the size is truncated to an int and
		// matched as text; for example 12.0 selects the item 12, and a size with no matching item
		// leaves the selection unchanged.
		if(velicina == 0){
			jComboBoxStatusBar.setSelectedIndex(0);
		}else{
			jComboBoxStatusBar.setSelectedItem(Integer.toString((int)velicina));
		}
	}

	private JRadioButton getJRadioButton1() {
		// First download quality option. It is selected when TYPE_OF_QUALITY is outside 1 to 4 and
		// is saved as 1.
		if (jRadioButton1 == null) {
			jRadioButton1 = new JRadioButton();
			jRadioButton1.setText(ControlerLanguage.downloadQuality1);
			jRadioButton1.setBounds(new Rectangle(4, 4, 677, 21));
		}
		return jRadioButton1;
	}
	/**
	 * Inicijalizuj radio button za izbor kvaliteta download-a
	 * @return radio button
	 */
	private JRadioButton getJRadioButton2() {
		if (jRadioButton2 == null) {
			jRadioButton2 = new JRadioButton();
			jRadioButton2.setText(ControlerLanguage.downloadQuality2);
			jRadioButton2.setBounds(new Rectangle(4, 28, 677, 21));
		}
		return jRadioButton2;
	}
	/**
	 * Incijalizuj panel za izbor kvaliteta downloadovanog signala
	 * @return panel sa 4 rad.buttona
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			// Four quality buttons stacked 24 pixels apart inside a border with an empty title,
			// plus a grey tip label below them. Positions are absolute because the layout is null.
			jLabel3 = new JLabel();
			jLabel3.setBounds(new Rectangle(12, 100, 669, 17));
			jLabel3.setForeground(java.awt.SystemColor.controlDkShadow);
			jLabel3.setText(ControlerLanguage.settingsNewDownloadTip);
			jPanel = new JPanel();
			jPanel.setLayout(null);
			jPanel.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(51, 94, 168)));
			jPanel.setBounds(new Rectangle(8, 64, 689, 121));
			jPanel.add(getJRadioButton1(), null);
			jPanel.add(getJRadioButton2(), null);
			jPanel.add(getJRadioButton3(), null);
			jPanel.add(getJRadioButton4(), null);
			jPanel.add(jLabel3, null);
		}
		return jPanel;
	}
	/**
	 * Inicijalizuj comboBox koji govori koliko paralelnih download-ova moze da ima
	 * @return comboBox koji sadrzi broj mogucih paralelnih downloadova; opseg ide od 1 '10
	 */
	private JComboBox getJComboBoxParallelDownloads() {
		if (jComboBoxParallelDownloads == null) {
			jComboBoxParallelDownloads = new JComboBox();
			jComboBoxParallelDownloads.setBounds(new Rectangle(176, 372, 77, 21));
			// Items are Integers 1 to 10, so index = value - 1. initialize selects
			// PARALLEL_DOWNLOADS minus one, and Save writes the index plus one; for example, a
			// stored 3 maps to index 2 and back to 3.
			for(int i=1;i<11;i++){
				jComboBoxParallelDownloads.addItem(i);
			}
		}
		return jComboBoxParallelDownloads;
	}
	/**
	 * Inicijalizuj comboBox koji govori koliko paralelnih konverzija moze da se izvrsi
	 * @return comboBox koji sadrzi broj mogucih paralelnih konverzija; opseg ide od 1 '10
	 */
	private JComboBox getJComboBoxParallelConverts() {
		if (jComboBoxParallelConverts == null) {
			jComboBoxParallelConverts = new JComboBox();
			jComboBoxParallelConverts.setBounds(new Rectangle(176, 400, 77, 21));
			// Same 1 to 10 mapping as the parallel downloads combo, applied to PARALLEL_CONVERTS.
			for(int i=1;i<11;i++){
				jComboBoxParallelConverts.addItem(i);
			}
		}
		return jComboBoxParallelConverts;
	}

	private JRadioButton getJRadioButton3() {
		// Third quality option, saved as TYPE_OF_QUALITY 3.
		if (jRadioButton3 == null) {
			jRadioButton3 = new JRadioButton();
			jRadioButton3.setBounds(new Rectangle(4, 52, 677, 21));
			jRadioButton3.setText(ControlerLanguage.downloadQuality3);
		}
		return jRadioButton3;
	}
	/**
	 * Inicijalizuj radio button za izbor kvaliteta download-a
	 * @return radio button
	 */
	private JRadioButton getJRadioButton4() {
		if (jRadioButton4 == null) {
			jRadioButton4 = new JRadioButton();
			jRadioButton4.setBounds(new Rectangle(4, 76, 677, 21));
			jRadioButton4.setText(ControlerLanguage.downloadQuality4);
		}
		return jRadioButton4;
	}
	/**
	 * Inicijalizuj check box
	 * @return check box za opciju zaustavljanja player-a
	 */
	private JCheckBox getJCheckBoxStopPlayer() {
		if (jCheckBoxStopPlayer == null) {
			// Saved as STOP_PLAYER. The box is placed on the cleaning card, under the cleaning
			// options panel.
			jCheckBoxStopPlayer = new JCheckBox();
			jCheckBoxStopPlayer.setText(ControlerLanguage.settingsStopPlayer);
			jCheckBoxStopPlayer.setBounds(new Rectangle(4, 136, 693, 21));
		}
		return jCheckBoxStopPlayer;
	}
	/**
	 * Inicijalizuj check box
	 * @return check box koji govori treba li pratiti linkove sa clipboarda 
	 */
	private JCheckBox getJCheckBoxClipboradChecker() {
		if (jCheckBoxClipboradChecker == null) {
			// Drives CLIPBOARD_MONITOR; Save writes it and then calls
			// MainFrame.resetujNitZaClipboard.
			jCheckBoxClipboradChecker = new JCheckBox();
			jCheckBoxClipboradChecker.setText(ControlerLanguage.settingsClipboardMonitor);
			jCheckBoxClipboradChecker.setBounds(new Rectangle(4, 36, 693, 21));
		}
		return jCheckBoxClipboradChecker;
	}
	/**
	 * Inicijalizuj comboBox koji nudi izbor interfejsa
	 * @return ponudjene interfejse za tabelu sa fajlovima 
	 */
	private JComboBox getJComboBoxTableInterface() {
		if (jComboBoxTableInterface == null) {
			jComboBoxTableInterface = new JComboBox();
			// Two localized items. Index 0 means the simple table model, both when loading and
			// when saving.
			jComboBoxTableInterface.setRenderer(new ComboBoxRendererTableInterface());
			jComboBoxTableInterface.setBounds(new Rectangle(132, 64, 149, 21));
			jComboBoxTableInterface.setMaximumRowCount(14);
			jComboBoxTableInterface.addItem(ControlerLanguage.settingsTableInterfaceItem1);
			jComboBoxTableInterface.addItem(ControlerLanguage.settingsTableInterfaceItem2);
		}
		return jComboBoxTableInterface;
	}
	/**
	 * Inicijalizuj panel za podesavanje download-a
	 * @return panel za podesavanje download-a
	 */
	private JPanel getJPanelDownload() {
		if (jPanelDownload == null) {
			jPanelDownload = new JPanel();
			// Null layout with absolute bounds. The name is the CardLayout key and must match what
			// the list listener asks the layout to show.
			jPanelDownload.setLayout(null);
			jPanelDownload.setName("jPanelDownload");
			jPanelDownload.add(jLabelDownDir, null);
			jPanelDownload.add(getJTextFieldDownDir(), null);
			jPanelDownload.add(getJButtonBrowse(), null);
			jPanelDownload.add(getJPanel(), null);
			jPanelDownload.add(getJCheckBoxClipboradChecker(), null);
			jPanelDownload.add(getJComboBoxParallelDownloads(), null);
			jPanelDownload.add(getJComboBoxParallelConverts(), null);
			jPanelDownload.add(jLabelParallelD, null);
			jPanelDownload.add(jLabel211, null);
			jPanelDownload.add(getJPanelSpeedUp(), null);
		}
		return jPanelDownload;
	}
	/**
	 * Inicijalizuj panel za podesavanje user interfejsa
	 * @return panel za podesavanje user interfejsa
	 */
	private JPanel getJPanelUI() {
		if (jPanelUI == null) {
			// Interface card: language, skin, table interface, status bar size and the logging
			// panel. Its first three labels come from getJContentPane; the other two are made
			// here.
			jLabelStatusBar = new JLabel();
			jLabelStatusBar.setBounds(new Rectangle(8, 112, 121, 21));
			jLabelStatusBar.setText(ControlerLanguage.settingsStatusSize);
			jLabel31 = new JLabel();
			jLabel31.setBounds(new Rectangle(16, 88, 681, 17));
			jLabel31.setText(ControlerLanguage.settingsUITip);
			jLabel31.setForeground(java.awt.SystemColor.controlDkShadow);
			jPanelUI = new JPanel();
			jPanelUI.setLayout(null);
			jPanelUI.setName("jPanelUI");
			jPanelUI.add(jLabelLanguage, null);
			jPanelUI.add(getJComboBoxLanguage(), null);
			jPanelUI.add(jLabelSkin, null);
			jPanelUI.add(getJComboBoxSkin(), null);
			jPanelUI.add(jLabelTableInterface, null);
			jPanelUI.add(getJComboBoxTableInterface(), null);
			jPanelUI.add(jLabel31, null);
			jPanelUI.add(jLabelStatusBar, null);
			jPanelUI.add(getJComboBoxStatusBar(), null);
			jPanelUI.add(getJPanel2(), null);
		}
		return jPanelUI;
	}
	/**
	 * Inicijalizuj panel na kom se nalaze check box-ovi za opcije Tray-a
	 * @return panel za Tray opcije
	 */
	private JPanel getJPanelTray() {
		if (jPanelTray == null) {
			// Tray card holding three independent check boxes.
			jPanelTray = new JPanel();
			jPanelTray.setLayout(null);
			jPanelTray.setName("jPanelTray");
			jPanelTray.add(getJCheckBoxTrayMinimize(), null);
			jPanelTray.add(getJCheckBoxTrayBallon1(), null);
			jPanelTray.add(getJCheckBoxTrayBallon2(), null);
		}
		return jPanelTray;
	}
	/**
	 * Inicijalizuj donji panel za dijalog
	 * @return panel za dugmad sa akcijama (Save, Cancel) 
	 */
	private JPanel getJPanelBottom() {
		if (jPanelBottom == null) {

			// Save and Cancel sit in a centred flow row with a small vertical gap.
			FlowLayout flowLayout = new FlowLayout();
			flowLayout.setVgap(3);
			jPanelBottom = new JPanel();
			jPanelBottom.setLayout(flowLayout);
			jPanelBottom.add(getJButtonSave(), null);
			jPanelBottom.add(getJButtonCancel(), null);
		}
		return jPanelBottom;
	}
	/**
	 * Inicijalizuj panel za podesavanje opcija koje se tiu cistenja downloadovanih fajlova
	 * @return panel za podesavanje cistenja download-a
	 */
	private JPanel getJPanelCleaningDownloads() {
		if (jPanelCleaningDownloads == null) {
			// Cleaning card: the bordered cleaning options panel on top and the stop-player check
			// box below it.
			jPanelCleaningDownloads = new JPanel();
			jPanelCleaningDownloads.setLayout(null);
			jPanelCleaningDownloads.setName("jPanelCleaningDownloads");
			jPanelCleaningDownloads.add(getJCheckBoxStopPlayer(), null);
			jPanelCleaningDownloads.add(getJPanel1(), null);
		}
		return jPanelCleaningDownloads;
	}
	/**
	 * Inicijalizuj panel za podesavanje cistenja download-ovanih fajlova
	 * @return panel s cleaning opcijama
	 */
	private JPanel getJPanel1() {
		if (jPanel1 == null) {
			// Bordered panel with a heading, three indented cleaning boxes and a grey tip at the
			// bottom.
			jLabel4 = new JLabel();
			jLabel4.setBounds(new Rectangle(44, 96, 637, 17));
			jLabel4.setText(ControlerLanguage.settingsCleaningTip);
			jLabel4.setForeground(java.awt.SystemColor.controlDkShadow);
			jLabelCleanD = new JLabel();
			jLabelCleanD.setBounds(new Rectangle(4, 4, 681, 21));
			jLabelCleanD.setText(ControlerLanguage.settingsCleaning);
			jPanel1 = new JPanel();
			jPanel1.setLayout(null);
			jPanel1.setBounds(new Rectangle(8, 8, 689, 121));
			jPanel1.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
			jPanel1.add(jLabelCleanD, null);
			jPanel1.add(getJCheckBoxCleanDown1(), null);
			jPanel1.add(getJCheckBoxCleanDown2(), null);
			jPanel1.add(getJCheckBoxCleanDown3(), null);
			jPanel1.add(jLabel4, null);
		}
		return jPanel1;
	}
	/**
	 * Inicijalizuj prvi check box za opcije cistenja download-a
	 * @return check box
	 */
	private JCheckBox getJCheckBoxCleanDown1() {
		if (jCheckBoxCleanDown1 == null) {
			// The three cleaning boxes map to CLEANING_D1, CLEANING_D2 and CLEANING_D3 as yes or
			// no.
			jCheckBoxCleanDown1 = new JCheckBox();
			jCheckBoxCleanDown1.setBounds(new Rectangle(24, 24, 657, 21));
			jCheckBoxCleanDown1.setText(ControlerLanguage.settingsCleaning1);
		}
		return jCheckBoxCleanDown1;
	}
	/**
	 * Inicijalizuj drugi check box za opcije cistenja download-a
	 * @return check box
	 */
	private JCheckBox getJCheckBoxCleanDown2() {
		if (jCheckBoxCleanDown2 == null) {
			jCheckBoxCleanDown2 = new JCheckBox();
			jCheckBoxCleanDown2.setBounds(new Rectangle(24, 48, 657, 21));
			jCheckBoxCleanDown2.setText(ControlerLanguage.settingsCleaning2);
		}
		return jCheckBoxCleanDown2;
	}
	/**
	 * Inicijalizuj treci check box za opcije cistenja download-a
	 * @return check box
	 */
	private JCheckBox getJCheckBoxCleanDown3() {
		if (jCheckBoxCleanDown3 == null) {
			jCheckBoxCleanDown3 = new JCheckBox();
			jCheckBoxCleanDown3.setBounds(new Rectangle(24, 72, 657, 21));
			jCheckBoxCleanDown3.setText(ControlerLanguage.settingsCleaning3);
		}
		return jCheckBoxCleanDown3;
	}
	/**
	 * Inicijalizuj check box koji govori o tome da li program treba da se minimizuje u System Tray
	 * @return check box
	 */
	private JCheckBox getJCheckBoxTrayMinimize() {
		if (jCheckBoxTrayMinimize == null) {
			// The three tray boxes map to TRAY_MIN, TRAY_BALLON1 and TRAY_BALLON2 as yes or no.
			jCheckBoxTrayMinimize = new JCheckBox();
			jCheckBoxTrayMinimize.setBounds(new Rectangle(4, 8, 693, 21));
			jCheckBoxTrayMinimize.setText(ControlerLanguage.settingsTrayMinimized);
		}
		return jCheckBoxTrayMinimize;
	}
	/**
	 * Iniijalizuj check box za prvu vrstu obavestenja u System Tray-u
	 * @return check box
	 */
	private JCheckBox getJCheckBoxTrayBallon1() {
		if (jCheckBoxTrayBallon1 == null) {
			jCheckBoxTrayBallon1 = new JCheckBox();
			jCheckBoxTrayBallon1.setBounds(new Rectangle(4, 32, 693, 21));
			jCheckBoxTrayBallon1.setText(ControlerLanguage.settingsTrayInfo1);
		}
		return jCheckBoxTrayBallon1;
	}
	/**
	 * Inicijalizuj CheckBox za drugu vrstu obavestenja u System Tray-u
	 * @return check box
	 */
	private JCheckBox getJCheckBoxTrayBallon2() {
		if (jCheckBoxTrayBallon2 == null) {
			jCheckBoxTrayBallon2 = new JCheckBox();
			jCheckBoxTrayBallon2.setBounds(new Rectangle(4, 56, 693, 21));
			jCheckBoxTrayBallon2.setText(ControlerLanguage.settingsTrayInfo2);
		}
		return jCheckBoxTrayBallon2;
	}
	/**
	 * Inicijalizuj comboBox koji nudi izbor velicine fonta u statusnoj liniji
	 * @return ponudjene velicine fonta statusne linije
	 */
	private JComboBox getJComboBoxStatusBar() {
		if (jComboBoxStatusBar == null) {
			// Index 0 is the localized entry for no status bar and maps to STATUS_BAR 0. Indices 1
			// to 9 hold the sizes 10 to 18 as strings, which Save parses into a font size.
			jComboBoxStatusBar = new JComboBox();
			jComboBoxStatusBar.setBounds(new Rectangle(132, 112, 149, 21));
			jComboBoxStatusBar.setMaximumRowCount(14);
			jComboBoxStatusBar.addItem(ControlerLanguage.settingsStatusShow);
			jComboBoxStatusBar.addItem("10");
			jComboBoxStatusBar.addItem("11");
			jComboBoxStatusBar.addItem("12");
			jComboBoxStatusBar.addItem("13");
			jComboBoxStatusBar.addItem("14");
			jComboBoxStatusBar.addItem("15");
			jComboBoxStatusBar.addItem("16");
			jComboBoxStatusBar.addItem("17");
			jComboBoxStatusBar.addItem("18");
		}
		return jComboBoxStatusBar;
	}
	/**
	 * Inicijalizuj panel u kom se nalaze opcije za automatski Udpate
	 * @return panel
	 */
	private JPanel getJPanelUpdate() {
		if (jPanelUpdate == null) {
			// Update card: a description line above the bordered panel of update types.
			jLabelUpdateDesc = new JLabel();
			jLabelUpdateDesc.setBounds(new Rectangle(8, 8, 689, 21));
			jLabelUpdateDesc.setText(ControlerLanguage.settingsUpdateDescription);
			jPanelUpdate = new JPanel();
			jPanelUpdate.setLayout(null);
			jPanelUpdate.setName("jPanelUpdate");
			jPanelUpdate.add(getJPanelUpdateTypes(), null);
			jPanelUpdate.add(jLabelUpdateDesc, null);
		}
		return jPanelUpdate;
	}
	/**
	 * Insijalizuj panel s opcijama za izbor vrste Update-a
	 * @return panel sa rad.buttonima za vrstu Update-a
	 */
	private JPanel getJPanelUpdateTypes() {
		if (jPanelUpdateTypes == null) {
			jPanelUpdateTypes = new JPanel();
			jPanelUpdateTypes.setLayout(null);
			jPanelUpdateTypes.setBounds(new Rectangle(8, 36, 689, 81));
			jPanelUpdateTypes.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(51, 94, 168)));
			jPanelUpdateTypes.add(getJRadioButtonUpdate1(), null);
			jPanelUpdateTypes.add(getJRadioButtonUpdate2(), null);
			jPanelUpdateTypes.add(getJRadioButtonUpdate3(), null);
		}
		return jPanelUpdateTypes;
	}
	/**
	 * Inicijalizuj rad.button s opcijom Update-a
	 * @return rad.dugme
	 */
	private JRadioButton getJRadioButtonUpdate1() {
		if (jRadioButtonUpdate1 == null) {
			// Update buttons 1 to 3 map to UPDATE_TYPE 1 to 3.
			jRadioButtonUpdate1 = new JRadioButton();
			jRadioButtonUpdate1.setBounds(new Rectangle(8, 4, 677, 21));
			jRadioButtonUpdate1.setText(ControlerLanguage.settingsUpdateType1);
		}
		return jRadioButtonUpdate1;
	}
	/**
	 * Inicijalizuj rad.button s opcijom Update-a
	 * @return rad.dugme
	 */
	private JRadioButton getJRadioButtonUpdate2() {
		if (jRadioButtonUpdate2 == null) {
			jRadioButtonUpdate2 = new JRadioButton();
			jRadioButtonUpdate2.setBounds(new Rectangle(8, 28, 677, 21));
			jRadioButtonUpdate2.setText(ControlerLanguage.settingsUpdateType2);
		}
		return jRadioButtonUpdate2;
	}
	/**
	 * Inicijalizuj rad.button s opcijom Update-a
	 * @return rad.dugme
	 */
	private JRadioButton getJRadioButtonUpdate3() {
		if (jRadioButtonUpdate3 == null) {
			jRadioButtonUpdate3 = new JRadioButton();
			jRadioButtonUpdate3.setBounds(new Rectangle(8, 52, 677, 21));
			jRadioButtonUpdate3.setText(ControlerLanguage.settingsUpdateType3);
		}
		return jRadioButtonUpdate3;
	}
	/**
	 * Inicijalizuje panel koji sadrzi opcije za Player
	 * @return panel sa opcijama Player-a
	 */
	private JPanel getJPanelPlayer() {
		if (jPanelPlayer == null) {
			jPanelPlayer = new JPanel();
			jPanelPlayer.setLayout(null);
			jPanelPlayer.setName("jPanelPlayer");
			// The listener added in getJRadioButtonPlayer1 reads the three window check box
			// fields, which are created on the following lines. It first runs when initialize
			// selects a player button, by which point all three exist.
			jPanelPlayer.add(getJRadioButtonPlayer1(), null);
			jPanelPlayer.add(getJRadioButtonPlayer2(), null);
			jPanelPlayer.add(getJCheckBoxPlayerClose1(), null);
			jPanelPlayer.add(getJCheckBoxPlayerClose(), null);
			jPanelPlayer.add(getJCheckBoxPlayerOnTop(), null);
			jPanelPlayer.add(getJCheckBoxHideVideoSurface(), null);
		}
		return jPanelPlayer;
	}
	/**
	 * Inicijalizuj rad.button za odabir Player-a
	 * @return rad.button
	 */
	private JRadioButton getJRadioButtonPlayer1() {
		if (jRadioButtonPlayer1 == null) {
			jRadioButtonPlayer1 = new JRadioButton();
			jRadioButtonPlayer1.setBounds(new Rectangle(4, 8, 693, 21));
			jRadioButtonPlayer1.setText(ControlerLanguage.settingsPlayerType1);
			// Fires on any model change of this button, such as rollover, press or selection. Each
			// time it sets the three window options' enabled state from whether this button is
			// selected.
			jRadioButtonPlayer1.addChangeListener(new javax.swing.event.ChangeListener() {
				public void stateChanged(javax.swing.event.ChangeEvent e) {
					
					if(jRadioButtonPlayer1.isSelected()){
						jCheckBoxPlayerInstance.setEnabled(false);
						jCheckBoxPlayerClose.setEnabled(false);
						jCheckBoxPlayerOnTop.setEnabled(false);
					}else{
						jCheckBoxPlayerInstance.setEnabled(true);
						jCheckBoxPlayerClose.setEnabled(true);
						jCheckBoxPlayerOnTop.setEnabled(true);						
					}
				}
			});
		}
		return jRadioButtonPlayer1;
	}
	/**
	 * NIcijalizuj rad.button za odabir Player-a
	 * @return rad.button
	 */
	private JRadioButton getJRadioButtonPlayer2() {
		if (jRadioButtonPlayer2 == null) {
			jRadioButtonPlayer2 = new JRadioButton();
			jRadioButtonPlayer2.setBounds(new Rectangle(4, 36, 693, 21));
			jRadioButtonPlayer2.setText(ControlerLanguage.settingsPlayerType2);
		}
		return jRadioButtonPlayer2;
	}
	/**
	 * Inicijalizuj checkBox za opciju 1 instance kadra
	 * @return checkBox
	 */
	private JCheckBox getJCheckBoxPlayerClose1() {
		// Creates and returns the jCheckBoxPlayerInstance field, which is saved as
		// PLAYER_FRAME_1INSTANCE.
		if (jCheckBoxPlayerInstance == null) {
			jCheckBoxPlayerInstance = new JCheckBox();
			jCheckBoxPlayerInstance.setBounds(new Rectangle(28, 60, 669, 21));
			jCheckBoxPlayerInstance.setText(ControlerLanguage.settingsPlayerInstance);
		}
		return jCheckBoxPlayerInstance;
	}

	/**
	 * Inicijalizuj checkBox za opciju zatvaranja kadra
	 * @return checkBox
	 */
	private JCheckBox getJCheckBoxPlayerClose() {
		if (jCheckBoxPlayerClose == null) {
			// Saved as PLAYER_FRAME_CLOSE; disabled while the embedded player is chosen.
			jCheckBoxPlayerClose = new JCheckBox();
			jCheckBoxPlayerClose.setBounds(new Rectangle(28, 80, 669, 21));
			jCheckBoxPlayerClose.setText(ControlerLanguage.settingsPlayerClose);
		}
		return jCheckBoxPlayerClose;
	}
	/**
	 * Inicijalizuj checkBox za opciju uvek ispred
	 * @return checkBox
	 */
	private JCheckBox getJCheckBoxPlayerOnTop() {
		if (jCheckBoxPlayerOnTop == null) {
			// Saved as PLAYER_FRAME_ONTOP; disabled while the embedded player is chosen.
			jCheckBoxPlayerOnTop = new JCheckBox();
			jCheckBoxPlayerOnTop.setBounds(new Rectangle(28, 100, 669, 21));
			jCheckBoxPlayerOnTop.setText(ControlerLanguage.settingsPlayerOnTop);
		}
		return jCheckBoxPlayerOnTop;
	}
	/**
	 * Inicijalizuj panel u kom se nalazi opcije za logging
	 * @return panel sa logging opcijama
	 */
	private JPanel getJPanel2() {
		if (jPanel2 == null) {
			// Bordered logging panel on the interface card: the check box plus two explanatory
			// labels.
			jLabelLog2 = new JLabel();
			jLabelLog2.setBounds(new Rectangle(8, 48, 677, 21));
			jLabelLog2.setText(ControlerLanguage.settingsLog3);
			jLabelLog1 = new JLabel();
			jLabelLog1.setBounds(new Rectangle(8, 28, 677, 21));
			jLabelLog1.setText(ControlerLanguage.settingsLog2);
			jPanel2 = new JPanel();
			jPanel2.setLayout(null);
			jPanel2.setBounds(new Rectangle(8, 140, 689, 73));
			jPanel2.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(51, 94, 168)));
			jPanel2.add(getJCheckBoxLog(), null);
			jPanel2.add(jLabelLog1, null);
			jPanel2.add(jLabelLog2, null);
		}
		return jPanel2;
	}
	/**
	 * Inicijalizuj check box za logging na fajl
	 * @return check box
	 */
	private JCheckBox getJCheckBoxLog() {
		if (jCheckBoxLog == null) {
			// Saved as USE_LOGGING. Turning it on, but not off, triggers the restart message on
			// Save.
			jCheckBoxLog = new JCheckBox();
			jCheckBoxLog.setBounds(new Rectangle(4, 4, 257, 21));
			jCheckBoxLog.setText(ControlerLanguage.settingsLog1);
		}
		return jCheckBoxLog;
	}
	/**
	 * Inicijalizuj panel za speed up
	 * @return speed up panel 
	 */
	private JPanel getJPanelSpeedUp() {
		if (jPanelSpeedUp == null) {
			// Speed-up panel on the download card: the enabling check box, a description, the
			// speed combo with its labels, and the two numeric fields.
			jLabel61 = new JLabel();
			jLabel61.setBounds(new Rectangle(308, 92, 145, 21));
			jLabel61.setText(ControlerLanguage.settingsSpeedUpOptimize2);
			jLabel6 = new JLabel();
			jLabel6.setBounds(new Rectangle(4, 92, 189, 21));
			jLabel6.setText(ControlerLanguage.settingsSpeedUpOptimize1);
			jLabel21 = new JLabel();
			jLabel21.setBounds(new Rectangle(24, 144, 165, 21));
			jLabel21.setText(ControlerLanguage.settingsSpeedUpLbl2);
			jPanelSpeedUp = new JPanel();
			jPanelSpeedUp.setLayout(null);
			jPanelSpeedUp.setBounds(new Rectangle(8, 192, 689, 173));
			jPanelSpeedUp.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(51, 94, 168)));
			jPanelSpeedUp.add(getJCheckBoxSpeedUp(), null);
			jPanelSpeedUp.add(getJTextAreaSpeedUp(), null);
			jPanelSpeedUp.add(getJLabel20(), null);
			jPanelSpeedUp.add(jLabel21, null);
			jPanelSpeedUp.add(getJTextFieldSpeedUp1(), null);
			jPanelSpeedUp.add(getJTextFieldSpeedUp2(), null);
			jPanelSpeedUp.add(jLabel6, null);
			jPanelSpeedUp.add(getJComboBoxSpeedUp(), null);
			jPanelSpeedUp.add(jLabel61, null);
		}
		return jPanelSpeedUp;
	}
	/**
	 * Inicijalizuj CheckBox za speed up
	 * @return speed up CheckBox 
	 */
	private JCheckBox getJCheckBoxSpeedUp() {
		if (jCheckBoxSpeedUp == null) {
			jCheckBoxSpeedUp = new JCheckBox();
			jCheckBoxSpeedUp.setBounds(new Rectangle(4, 4, 273, 21));
			jCheckBoxSpeedUp.setText(ControlerLanguage.settingsSpeedUp);
			// Every toggle re-runs ukljuciSpeddUp so the inputs follow the box. initialize also
			// calls it once after loading, because setting the box there does not change the
			// enabled state by itself.
			jCheckBoxSpeedUp.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					ukljuciSpeddUp();
				}
			});
		}
		return jCheckBoxSpeedUp;
	}
	/**
	 * Inicijalizuj polje u koje pisu opis za speed up
	 * @return TextArea za speed up
	 */
	private JTextArea getJTextAreaSpeedUp() {
		if (jTextAreaSpeedUp == null) {
			// Read-only, transparent text area with word wrap, used as a multi-line description
			// label.
			jTextAreaSpeedUp = new JTextArea();
			jTextAreaSpeedUp.setBounds(new Rectangle(4, 28, 681, 61));
			jTextAreaSpeedUp.setWrapStyleWord(true);
			jTextAreaSpeedUp.setOpaque(false);
			jTextAreaSpeedUp.setEditable(false);
			jTextAreaSpeedUp.setLineWrap(true);
			jTextAreaSpeedUp.setFont(new Font("Tahoma", Font.PLAIN, 11));
			jTextAreaSpeedUp.setText(ControlerLanguage.settingsSpeedUpDescription);
		}
		return jTextAreaSpeedUp;
	}
	/**
	 * Inicijalizuj label za speed up opcije
	 * @return label
	 */
	private JLabel getJLabel20() {
		if (jLabel20 == null) {
			jLabel20 = new JLabel();
			jLabel20.setText(ControlerLanguage.settingsSpeedUpLbl1);
			jLabel20.setBounds(new Rectangle(24, 120, 165, 21));
		}
		return jLabel20;
	}
	/**
	 * Inicijalizuj polje u koje se upisuju broj paralelnih konekcija za speed up
	 * @return polje u koje se upisuju broj paralelnih konekcija za speed up
	 */
	private JTextField getJTextFieldSpeedUp1() {
		if (jTextFieldSpeedUp1 == null) {
			// Parallel connection count as typed. Save ignores it unless it parses as an integer,
			// and the speed combo listener overwrites it.
			jTextFieldSpeedUp1 = new JTextField();
			jTextFieldSpeedUp1.setBounds(new Rectangle(192, 120, 85, 21));
		}
		return jTextFieldSpeedUp1;
	}
	/**
	 * Inicijalizuj polje u koje se upisuje velicina paketa (u KB) za speed up
	 * @return polje u koje se upisuje velicina paketa za speed up
	 */
	private JTextField getJTextFieldSpeedUp2() {
		if (jTextFieldSpeedUp2 == null) {
			// Package size in KB. Save stores it as typed and gives HttpProtocol 1024 times that
			// value.
			jTextFieldSpeedUp2 = new JTextField();
			jTextFieldSpeedUp2.setBounds(new Rectangle(192, 144, 85, 21));
		}
		return jTextFieldSpeedUp2;
	}
	/**
	 * Metod na snovu stanja CheckBoxa o ukljucenu ili iskljucenu speed up-u  menja, tj oznacava ostale composnente
	 * o stanju koje se odnose na speed up
	 */
	private void ukljuciSpeddUp(){
		// Only the inputs are disabled; Save still writes their values whether the box is on or
		// off.
		boolean on = jCheckBoxSpeedUp.isSelected();
		
		jTextFieldSpeedUp1.setEnabled(on);
		jTextFieldSpeedUp2.setEnabled(on);
		jComboBoxSpeedUp.setEnabled(on);
	}
	/**
	 * Inicijalizuj gornji panel na kom se nalazi meni sa leve strane i desno podesavanje za citav dijalog 
	 * @return gornji panel dijaloga
	 */
	private JPanel getJPanelTop() {
		if (jPanelTop == null) {
			// The right card area in column 1 takes all spare width and height. The left menu in
			// column 0 only stretches vertically.
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 1;
			gridBagConstraints2.fill = GridBagConstraints.BOTH;
			gridBagConstraints2.weightx = 1.0D;
			gridBagConstraints2.weighty = 1.0D;
			gridBagConstraints2.gridy = 0;
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.fill = GridBagConstraints.VERTICAL;
			gridBagConstraints1.weighty = 1.0D;
			gridBagConstraints1.gridy = 0;
			jPanelTop = new JPanel();
			jPanelTop.setLayout(new GridBagLayout());

			jPanelTop.add(getJPanelLeft(), gridBagConstraints1);
			jPanelTop.add(getJPanelRight(), gridBagConstraints2);
		}
		return jPanelTop;
	}
	/**
	 * Inicijalizuj levi panel na kom je meni programa 
	 * @return levi panel
	 */
	private JPanel getJPanelLeft() {
		if (jPanelLeft == null) {
			// Width is fixed at 200 pixels as minimum, preferred and maximum, so the menu keeps
			// its width. The scroll pane fills it with a 5 pixel inset on every side except the
			// right.
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.fill = GridBagConstraints.BOTH;
			gridBagConstraints3.weighty = 1.0;
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.gridy = 0;
			gridBagConstraints3.insets = new Insets(5, 5, 5, 0);
			gridBagConstraints3.weightx = 1.0;
			jPanelLeft = new JPanel();
			jPanelLeft.setLayout(new GridBagLayout());
			jPanelLeft.setMaximumSize(new Dimension(200, Integer.MAX_VALUE));
			jPanelLeft.setPreferredSize(new Dimension(200, 0));
			jPanelLeft.setMinimumSize(new Dimension(200, 0));
			jPanelLeft.add(getJScrollPane(), gridBagConstraints3);
		}
		return jPanelLeft;
	}
	/**
	 * Inicijalizuj desni panel na kom su podesavanja programa
	 * @return desni panel
	 */
	private JPanel getJPanelRight() {
		if (jPanelRight == null) {
			jPanelRight = new JPanel();
			// Cards are keyed by each panel's setName value. The getter returns the same instance
			// on both calls in each line, so each panel is added once under its own name.
			jPanelRight.setLayout(new CardLayout());
			jPanelRight.add(getJPanelDownload(), getJPanelDownload().getName());
			jPanelRight.add(getJPanelCleaningDownloads(), getJPanelCleaningDownloads().getName());
			jPanelRight.add(getJPanelUI(), getJPanelUI().getName());
			jPanelRight.add(getJPanelPlayer(), getJPanelPlayer().getName());
			jPanelRight.add(getJPanelMp3Downloader(), getJPanelMp3Downloader().getName());
			jPanelRight.add(getJPanelTray(), getJPanelTray().getName());
			jPanelRight.add(getJPanelUpdate(), getJPanelUpdate().getName());
		}
		return jPanelRight;
	}

	/**
	 * Inicijalizuj jScrollPane u koji se smesta meni
	 * @return jScrolllPane
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setViewportView(getJList());
		}
		return jScrollPane;
	}

	/**
	 * Jinicijalizuj komponentu List za meni
	 * @return komponeta List
	 */
	private JList getJList() {
		if (jList == null) {
			DefaultListCellRenderer.UIResource renderer = new DefaultListCellRenderer.UIResource();
			renderer.setOpaque(false);
			// The listener below maps list positions to cards: 0 download, 1 cleaning, 2
			// interface, 3 player, 4 MP3, 5 tray, 6 update.
			listModel = new ListModel();
			jList = new JList(listModel);
			jList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jList.setSelectionBackground(new Color(255, 153, 51));
			jList.setFont(new Font("Tahoma", Font.PLAIN, 14));
			jList.setVisibleRowCount(20);

			jList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
				public void valueChanged(javax.swing.event.ListSelectionEvent e) {
					
					// Index -1, from a cleared selection, or any index past 6 matches no case and
					// leaves the current card showing.
					int index = jList.getSelectedIndex();
					CardLayout cd = (CardLayout)jPanelRight.getLayout();
					switch(index){
						case 0:{
							cd.show(jPanelRight, jPanelDownload.getName());
						  break;
						}case 1:{
							cd.show(jPanelRight, jPanelCleaningDownloads.getName());
							break;
						}case 2:{
							cd.show(jPanelRight, jPanelUI.getName());
							break;
						}case 3:{
							cd.show(jPanelRight, jPanelPlayer.getName());
							break;
						}case 4:{
							cd.show(jPanelRight, jPanelMp3Downloader.getName());
							break;
						}case 5:{
							cd.show(jPanelRight, jPanelTray.getName());
							break;
						}case 6:{
							cd.show(jPanelRight, jPanelUpdate.getName());
							break;
						}
					}
				}
			});
		}
		return jList;
	}
	/**
	 * Inicijalizuj checkBox koji sakriva surface signala u embedded Player-u
	 * @return sakrivatelj video signala
	 */
	private JCheckBox getJCheckBoxHideVideoSurface() {
		if (jCheckBoxHideVideoSurface == null) {
			// Saved as HIDE_VIDEO; it stays enabled for both player types.
			jCheckBoxHideVideoSurface = new JCheckBox();
			jCheckBoxHideVideoSurface.setBounds(new Rectangle(4, 132, 693, 21));
			jCheckBoxHideVideoSurface.setText(ControlerLanguage.settingsPlayerHideVideo);
		}
		return jCheckBoxHideVideoSurface;
	}
	/**
	 * Inicijalizuj panel za MP3 download fajlova
	 * @return panel za skidanje sa MP3
	 */
	private JPanel getJPanelMp3Downloader() {
		if (jPanelMp3Downloader == null) {
			// MP3 card: the auto-conversion choice, quality combo, output profile combo with its
			// codec label and three attribute combos, the save folder, and the manual option at
			// the bottom.
			jLabelA4 = new JLabel();
			jLabelA4.setBounds(new Rectangle(40, 184, 105, 21));
			jLabelA4.setText(ControlerLanguage.convertAudio5);
			jLabelA3 = new JLabel();
			jLabelA3.setBounds(new Rectangle(40, 160, 105, 21));
			jLabelA3.setText(ControlerLanguage.convertAudio4);
			jLabelA2 = new JLabel();
			jLabelA2.setText(ControlerLanguage.convertAudio3);
			jLabelA2.setSize(new Dimension(105, 21));
			jLabelA2.setLocation(new Point(40, 136));
			jLabelACodec = new JLabel();
			jLabelACodec.setBounds(new Rectangle(148, 112, 121, 21));
			jLabelACodec.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelACodec.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelACodec.setBorder(BorderFactory.createLineBorder(Color.gray,1));
			jLabelA1 = new JLabel();
			jLabelA1.setBounds(new Rectangle(40, 112, 105, 21));
			jLabelA1.setText(ControlerLanguage.convertAudio6);
			jLabel5 = new JLabel();
			jLabel5.setBounds(new Rectangle(24, 212, 121, 21));
			jLabel5.setText(ControlerLanguage.downloadAddSaveIn);
			jLabel2 = new JLabel();
			jLabel2.setBounds(new Rectangle(24, 88, 121, 21));
			jLabel2.setText(ControlerLanguage.settingsMp3Output);
			jLabel1 = new JLabel();
			jLabel1.setBounds(new Rectangle(24, 60, 121, 21));
			jLabel1.setText(ControlerLanguage.settingsMp3LabelQuality);
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(8, 8, 689, 21));
			jLabel.setText(ControlerLanguage.settingsMp3Text1);
			jPanelMp3Downloader = new JPanel();
			jPanelMp3Downloader.setLayout(null);
			jPanelMp3Downloader.setName("jPanelMp3Downloader");
			jPanelMp3Downloader.add(jLabel, null);
			jPanelMp3Downloader.add(jLabel1, null);
			jPanelMp3Downloader.add(jLabel2, null);
			jPanelMp3Downloader.add(getJRadioButtonMP3_1(), null);
			jPanelMp3Downloader.add(jLabel5, null);
			jPanelMp3Downloader.add(getJComboBoxAudioQuality(), null);
			jPanelMp3Downloader.add(getJRadioButtonMP3_2(), null);
			jPanelMp3Downloader.add(getJComboBoxOutputFormat(), null);
			jPanelMp3Downloader.add(jLabelA1, null);
			jPanelMp3Downloader.add(jLabelACodec, null);
			jPanelMp3Downloader.add(jLabelA2, null);
			jPanelMp3Downloader.add(getJComboBoxA1(), null);
			jPanelMp3Downloader.add(jLabelA3, null);
			jPanelMp3Downloader.add(getJComboBoxA2(), null);
			jPanelMp3Downloader.add(jLabelA4, null);
			jPanelMp3Downloader.add(getJComboBoxA3(), null);
			jPanelMp3Downloader.add(getJTextFieldFile(), null);
			jPanelMp3Downloader.add(getJButtonBrowse2(), null);
		}
		return jPanelMp3Downloader;
	}
	/**
	 * Jnicijalizuj rad.button za prvu mogucnost konv. fajlova nakon download-a
	 * @return rad.button
	 */
	private JRadioButton getJRadioButtonMP3_1() {
		if (jRadioButtonMP3_1 == null) {
			jRadioButtonMP3_1 = new JRadioButton();
			jRadioButtonMP3_1.setBounds(new Rectangle(4, 32, 689, 21));
			jRadioButtonMP3_1.setText(ControlerLanguage.settingsMp3Radio1);
		}
		return jRadioButtonMP3_1;
	}
	/**
	 * Inicijalizuj comboBox za kvalitet MP3 fajla
	 * @return comboBox
	 */
	private JComboBox getJComboBoxAudioQuality() {
		if (jComboBoxAudioQuality == null) {
			jComboBoxAudioQuality = new JComboBox();
			jComboBoxAudioQuality.setBounds(new Rectangle(148, 60, 237, 21));
			
			// Quality names come from one localized comma-separated string. The selected index,
			// not the text, is saved, so reordering that string changes what a stored index means.
			String[] qualities = ControlerLanguage.settingsMp3ListQuality.split(",");
			
			for(int i=0;i<qualities.length;i++){
				jComboBoxAudioQuality.addItem(qualities[i]);
			}
		}
		return jComboBoxAudioQuality;
	}
	/**
	 * Inicijalizuj rad.button za drugu opciju kovanerzije mp3 fajlova
	 * @return rad.button
	 */
	private JRadioButton getJRadioButtonMP3_2() {
		if (jRadioButtonMP3_2 == null) {
			jRadioButtonMP3_2 = new JRadioButton();
			jRadioButtonMP3_2.setBounds(new Rectangle(8, 240, 693, 21));
			jRadioButtonMP3_2.setText(ControlerLanguage.settingsMp3Radio2);
		}
		return jRadioButtonMP3_2;
	}
	/**
	 * Inicijalizuj comboBox za opcije formatiranja izlazne mp3 datoteke
	 * @return comboBox
	 */
	private JComboBox getJComboBoxOutputFormat() {
		if (jComboBoxOutputFormat == null) {
			jComboBoxOutputFormat = new JComboBox();
			jComboBoxOutputFormat.setBounds(new Rectangle(148, 88, 237, 21));
			jComboBoxOutputFormat.setMaximumRowCount(20);
			// napuni CB sa profilima za konverziju
			ArrayList<ConvertProfile> profiles = ControllerConvert.getAudioProfiles();
			for(int i=0;i<profiles.size();i++){
				jComboBoxOutputFormat.addItem(profiles.get(i).getDescriptionWithExtension());
			}
			// The listener is added after filling, so adding items does not run
			// selectMp3OutputProfile; later selection changes do.
			jComboBoxOutputFormat.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					selectMp3OutputProfile();
				}
			});
		}
		return jComboBoxOutputFormat;
	}
	/**
	 * Inicijalizuj comboBox za opcije formatiranja izlazne mp3 datoteke
	 * @return comboBox
	 */
	private JComboBox getJComboBoxA1() {
		if (jComboBoxA1 == null) {
			jComboBoxA1 = new JComboBox();
			jComboBoxA1.setLocation(new Point(148, 136));
			jComboBoxA1.setSize(new Dimension(121, 21));
			// Entry 0 is the as-source choice, saved as - in MP3_OUTPUTFORMAT; the remaining
			// entries are the PredefinedValues bitrates.
			jComboBoxA1.addItem(ControlerLanguage.convertAsSource);
			String[] values = new PredefinedValues().getAudioBitrateValues();
			for(int i=0;i<values.length;i++){
				jComboBoxA1.addItem(values[i]);
			}
		}
		return jComboBoxA1;
	}
	/**
	 * Inicijalizuj comboBox za opcije formatiranja izlazne mp3 datoteke
	 * @return comboBox
	 */
	private JComboBox getJComboBoxA2() {
		if (jComboBoxA2 == null) {
			jComboBoxA2 = new JComboBox();
			jComboBoxA2.setBounds(new Rectangle(148, 160, 121, 21));
			// Entry 0 is the as-source choice, saved as -; the remaining entries are the
			// PredefinedValues frequencies.
			jComboBoxA2.addItem(ControlerLanguage.convertAsSource);
			String[] values = new PredefinedValues().getAudioFrequencyValues();
			for(int i=0;i<values.length;i++){
				jComboBoxA2.addItem(values[i]);
			}
		}
		return jComboBoxA2;
	}
	/**
	 * Inicijalizuj comboBox za opcije formatiranja izlazne mp3 datoteke
	 * @return comboBox
	 */
	private JComboBox getJComboBoxA3() {
		if (jComboBoxA3 == null) {
			jComboBoxA3 = new JComboBox();
			jComboBoxA3.setBounds(new Rectangle(148, 184, 121, 21));
			// Entry 0 is the as-source choice, saved as -; the remaining entries are the
			// PredefinedValues channel values.
			jComboBoxA3.addItem(ControlerLanguage.convertAsSource);
			String[] values = new PredefinedValues().getAudioChannelsValues();
			for(int i=0;i<values.length;i++){
				jComboBoxA3.addItem(values[i]);
			}
		}
		return jComboBoxA3;
	}

	private JTextField getJTextFieldFile() {
		// Not editable; filled from MP3_SAVETO at load time and from the second Browse button.
		if (jTextFieldFile == null) {
			jTextFieldFile = new JTextField();
			jTextFieldFile.setBounds(new Rectangle(148, 212, 473, 21));
			jTextFieldFile.setEditable(false);
		}
		return jTextFieldFile;
	}

	private JButton getJButtonBrowse2() {
		if (jButtonBrowse2 == null) {
			jButtonBrowse2 = new JButton();
			jButtonBrowse2.setText(ControlerLanguage.convertBrowse);
			jButtonBrowse2.setSize(new Dimension(73, 21));
			jButtonBrowse2.setLocation(new Point(624, 212));
			jButtonBrowse2.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					
					// Works like the download folder chooser, but stores the absolute path and
					// only takes the directory when canRead reports it readable.
					JFileChooser chooser = new JFileChooser();
					JApplet parent = new JApplet();
					chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
					int povratnaVrednost = chooser.showOpenDialog(parent);

					if (povratnaVrednost == JFileChooser.APPROVE_OPTION) {
						File file = chooser.getSelectedFile();
						if(file.canRead()){
							jTextFieldFile.setText(file.getAbsolutePath());
						}
					}
				}
			});
		}
		return jButtonBrowse2;
	}
	/**
	 * Postavlja profil koji je odabran za izlazni profil za MP3, tj. u <br>combu-u ispod
	 * aktivira se koji tacno profil je odabran u <u>eng.Audio Profiles</u>
	 */
	private void selectMp3OutputProfile(){
		// Looks up the profile by its display text. With no match, the codec label and attribute
		// combos stay as they are; otherwise ControllerConvert sets all four from the profile's
		// audio attributes.
		String item = (String)jComboBoxOutputFormat.getSelectedItem();
		// uzmi profil iz <u>eng. Audio Profiles</u>
		ConvertProfile extension = ControllerConvert.getExtensionFromDescription(item);
		
		if(extension != null){
			ControllerConvert.setAudioCodec(extension.getAudioAttributes(), jLabelACodec);
			ControllerConvert.selectAudioBitrate(extension.getAudioAttributes(), jComboBoxA1);
			ControllerConvert.selectAudioFrequency(extension.getAudioAttributes(), jComboBoxA2);
			ControllerConvert.selectAudioChannels(extension.getAudioAttributes(), jComboBoxA3);
		}
	}
	/**
	 * Inicijalizuj CB za opcije Speed Up-a
	 * @return ComboBox
	 */
	private JComboBox getJComboBoxSpeedUp() {
		if (jComboBoxSpeedUp == null) {
			jComboBoxSpeedUp = new JComboBox();
			jComboBoxSpeedUp.setBounds(new Rectangle(192, 92, 109, 21));
			jComboBoxSpeedUp.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
			// Every item is a number, a space and a unit, which the listener below depends on when
			// it cuts off the number.
			jComboBoxSpeedUp.addItem("0.5 Mbit");
			jComboBoxSpeedUp.addItem("1 Mbit");
			jComboBoxSpeedUp.addItem("1.5 Mbit");
			jComboBoxSpeedUp.addItem("2 Mbit");
			jComboBoxSpeedUp.addItem("3 Mbit");
			jComboBoxSpeedUp.addItem("4 Mbit");
			jComboBoxSpeedUp.addItem("6 Mbit");
			jComboBoxSpeedUp.addItem("8 Mbit");
			jComboBoxSpeedUp.addItem("12 Mbit");
			jComboBoxSpeedUp.addItem("16 Mbit");
			jComboBoxSpeedUp.addItem("20 Mbit");
			
			// The listener is added after the items, so filling the combo does not overwrite the
			// text fields.
			jComboBoxSpeedUp.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					try{
						System.out.println("itemStateChanged()");
						String t = (String)jComboBoxSpeedUp.getSelectedItem();
						// Keeps the text before the first space; for example, 1.5 Mbit gives 1.5.
						t = t.substring(0,t.indexOf(" "));
						
						// Multiplying by 128 turns megabits per second into kilobytes per second;
						// 1.5 gives 192.
						double speedKBps = Double.parseDouble(t) * 128;
						
						// Below 128 only 0.5 Mbit qualifies: 64 gives 2 connections of 32 KB.
						// Otherwise 4 connections share the speed; for example 192 gives 48, and
						// 20 Mbit (2560) gives 640.
						if(speedKBps < 128){
							jTextFieldSpeedUp1.setText("2");
							jTextFieldSpeedUp2.setText(String.valueOf(Math.round(speedKBps/2)));
						}else{
							jTextFieldSpeedUp1.setText("4");
							jTextFieldSpeedUp2.setText(String.valueOf(Math.round(speedKBps/4)));
						}
					}catch(Exception exc){
						// Any failure while reading or parsing the selection falls back to 4
						// connections of 50 KB.
						jTextFieldSpeedUp1.setText("4");
						jTextFieldSpeedUp2.setText("50");
					}
				}
			});
		}
		return jComboBoxSpeedUp;
	}

}
