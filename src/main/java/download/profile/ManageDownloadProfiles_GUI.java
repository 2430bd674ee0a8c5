/*
 * Modal dialog for editing the download profiles held by MainFrame.controllerDownloadProfiles: the
 * left panel lists profile names with restore, delete and reorder buttons, and the right panel
 * edits a profile's name, quality, convert-to format and save directory. Row i of the list stands
 * for profile i of the controller's vector, because ucitajProfile rebuilds the list from that
 * vector after each change. Selecting a row copies that profile into the editing controls. Add and
 * Change build a new profile from the controls, validate it and pass it to the controller. The
 * chosen convert format is kept in the static field extension, which the popup menu, the
 * advanced-convert label and updateExtensionControls all read or write.
 */
package download.profile;

import convert.ControllerConvert;
import convert.gui.AdvancedConvert_GUI;
import convert.profile.Category;
import convert.profile.ConvertProfile;

import download.DownloadQuality;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import language.ControlerLanguage;

import program.MainFrame;

/**
 * Download Profile Manager
 */
public class ManageDownloadProfiles_GUI extends JDialog {

    private static final long serialVersionUID = 1L;

    private JPanel jContentPane = null;

    private JScrollPane jScrollPane = null;

    private JList jList = null;

    private JButton jButtonDelete = null;

    private JButton jButtonMoveUp = null;

    private JButton jButtonMoveDown = null;

    private JPanel jPanel = null;

    private JLabel jLabel = null;

    private JTextField jTextFieldName = null;

    private JButton jButtonClose = null;

    private JLabel jLabel11 = null;

    private JLabel jLabel12 = null;

    private JComboBox jComboBoxQuality = null;

    private JButton jButtonAddNew = null;

    private JButton jButtonChange = null;

    /**
     * Holds only profile names; positions match the controller's profile vector, so a selected
     * list index is used directly as a profile index. Created inside getJList, so it is null until
     * the content pane has been built.
     */
    private DefaultListModel listModel;

    private JButton jButtonRestore = null;

    private JLabel jLabel121 = null;

    private JTextField jTextFieldSaveTo = null;

    private JButton jButtonBrowse = null;

    /**
     * Static so that the static updateExtensionControls can enable or disable it; it is assigned
     * in getJPanel, and updateExtensionControls fails with a NullPointerException if called before
     * that.
     */
    private static JLabel jLabelAdvancedConverting = null;

    private JTextPane jTextPane = null;

    /**
     * Static for the same reason as jLabelAdvancedConverting; it shows either the "don't convert"
     * text or the chosen format's description.
     */
    private static JLabel jLabelConvertTo = null;

    private JButton jButton = null;

    /**
     * Built lazily on the first click of the change-format button and then reused, so the convert
     * categories are read only once per dialog instance.
     */
    private JPopupMenu popupConvertTo = null;

    private JPanel jPanel2 = null;

    /**
     * Convert format currently shown in the editor; null means no conversion. Because it is
     * static, its value outlives one dialog, which is why initialize resets it.
     */
    static public ConvertProfile extension = null;

    public ManageDownloadProfiles_GUI(Frame owner) {
        super(owner);
        initialize();
    }

    /**
     * This method initializes this
     *
     * @return void
     */
    private void initialize() {
        // Size is fixed and resizing is off because every panel uses a null layout with absolute
        // bounds computed for this 905x432 frame.
        this.setSize(905, 432);
        this.setTitle(ControlerLanguage.downloadProfilesTitle);
        this.setResizable(false);
        this.setModal(true);
        // Must run before ucitajProfile and updateExtensionControls: building the content pane
        // creates listModel (through getJPanel2, getJScrollPane, getJList) and the two static
        // labels (through getJPanel), which those calls use.
        this.setContentPane(getJContentPane());
        MainFrame.postaviLokacijuDijaloga(this);

        // ucitavamo profile
        ucitajProfile();

        // podrazumevani format u koji se vrsi konverzija
        extension = null;
        // Resetting to null first clears any format left over from an earlier instance, so the
        // label shows "don't convert" and the advanced-convert link starts disabled.
        updateExtensionControls();
    }

    /**
     * This method initializes jContentPane
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane() {
        if (jContentPane == null) {
            // The field is assigned before the children are added because getJTextPane reads
            // jContentPane's background while it is being built.
            jContentPane = new JPanel();
            jContentPane.setLayout(null);
            jContentPane.add(getJPanel(), null);
            jContentPane.add(getJButtonClose(), null);
            jContentPane.add(getJTextPane(), null);
            jContentPane.add(getJPanel2(), null);
        }
        return jContentPane;
    }

    /**
     * This method initializes jScrollPane
     *
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJScrollPane() {
        if (jScrollPane == null) {
            jScrollPane = new JScrollPane();
            jScrollPane.setBounds(new Rectangle(8, 24, 249, 169));
            jScrollPane.setViewportView(getJList());
        }
        return jScrollPane;
    }

    /**
     * This method initializes jList
     *
     * @return javax.swing.JList
     */
    private JList getJList() {
        if (jList == null) {
            listModel = new DefaultListModel<>();
            // Single selection keeps one index that maps straight to one profile in the
            // controller's vector.
            jList = new JList<>(listModel);
            jList.setFont(new Font("Tahoma", Font.BOLD, 12));
            jList.setSelectionBackground(new Color(255, 153, 51));
            jList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            jList.addKeyListener(new java.awt.event.KeyAdapter() {

                @Override
                public void keyReleased(java.awt.event.KeyEvent e) {
                    // Fires on key release so that moving through the list with the arrow keys
                    // also refreshes the editing controls, not only mouse clicks.
                    selektujProfil();
                }
            });
            jList.addMouseListener(new java.awt.event.MouseAdapter() {

                @Override
                public void mouseReleased(java.awt.event.MouseEvent e) {
                    selektujProfil();
                }
            });
        }
        return jList;
    }

    /**
     * This method initializes jButtonDelete
     *
     * @return javax.swing.JButton
     */
    private JButton getJButtonDelete() {
        if (jButtonDelete == null) {
            jButtonDelete = new JButton();
            jButtonDelete.setText(ControlerLanguage.searchButtonDelete);
            jButtonDelete.setBounds(new Rectangle(8, 248, 165, 21));
            jButtonDelete
                    .addActionListener(new java.awt.event.ActionListener() {

                        @Override
                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            // Delete returns early if nothing is selected or the user declines,
                            // but the fields are cleared in every case.
                            brisiProfil();
                            ocistiPolja();
                        }
                    });
        }
        return jButtonDelete;
    }

    /**
     * This method initializes jButtonMoveUp
     *
     * @return javax.swing.JButton
     */
    private JButton getJButtonMoveUp() {
        if (jButtonMoveUp == null) {
            jButtonMoveUp = new JButton();
            jButtonMoveUp.setText(ControlerLanguage.searchButtonMoveUp);
            jButtonMoveUp.setBounds(new Rectangle(8, 200, 97, 21));
            jButtonMoveUp.addActionListener(new java.awt.event.ActionListener() {

                @Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    // After the move the list is rebuilt, which drops the selection, so the editor
                    // is cleared to avoid showing a profile that is no longer selected.
                    pomeriProfilGore();
                    ocistiPolja();
                }
            });
        }
        return jButtonMoveUp;
    }

    /**
     * This method initializes jButtonMoveDown
     *
     * @return javax.swing.JButton
     */
    private JButton getJButtonMoveDown() {
        if (jButtonMoveDown == null) {
            jButtonMoveDown = new JButton();
            jButtonMoveDown.setText(ControlerLanguage.searchButtonMoveDown);
            jButtonMoveDown.setBounds(new Rectangle(8, 224, 97, 21));
            jButtonMoveDown
                    .addActionListener(new java.awt.event.ActionListener() {

                        @Override
                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            pomeriProfilDole();
                            ocistiPolja();
                        }
                    });
        }
        return jButtonMoveDown;
    }

    /**
     * This method initializes jPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel() {
        if (jPanel == null) {
            // The two static labels are recreated here only while jPanel is still null, which
            // happens once per dialog; later calls to updateExtensionControls act on the labels of
            // the most recently built dialog.
            jLabelConvertTo = new JLabel();
            jLabelConvertTo.setBounds(new Rectangle(108, 68, 229, 17));
            jLabelConvertTo.setHorizontalAlignment(SwingConstants.CENTER);
            jLabelConvertTo.setHorizontalTextPosition(SwingConstants.CENTER);
            jLabelConvertTo.setBorder(BorderFactory.createLineBorder(
                    Color.gray, 1));
            jLabelAdvancedConverting = new JLabel();
            jLabelAdvancedConverting.setBounds(new Rectangle(464, 68, 153, 17));
            jLabelAdvancedConverting.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
            jLabelAdvancedConverting
                    .setHorizontalAlignment(SwingConstants.LEFT);
            jLabelAdvancedConverting
                    .setText(ControlerLanguage.downloadAddAdvancedConvert);
            jLabelAdvancedConverting.setFont(new Font("Tahoma",
                    Font.BOLD, 11));
            jLabelAdvancedConverting
                    .addMouseListener(new java.awt.event.MouseListener() {

                        @Override
                        public void mouseEntered(java.awt.event.MouseEvent e) {
                            // Hover styling is applied only while the label is enabled, that is,
                            // while a convert format is chosen; when no format is chosen the label
                            // keeps its disabled look.
                            if (jLabelAdvancedConverting.isEnabled()) {
                                jLabelAdvancedConverting
                                        .setForeground(SystemColor.activeCaption);
                                jLabelAdvancedConverting.setCursor(new Cursor(
                                        Cursor.HAND_CURSOR));

                            }
                        }

                        @Override
                        public void mouseClicked(java.awt.event.MouseEvent e) {
                            // The advanced-convert dialog opens only when a format is chosen and
                            // receives the current static extension object; the click still
                            // arrives on a disabled label, so this check stops it from opening
                            // with null.
                            if (extension != null) {
                                new AdvancedConvert_GUI(MainFrame.jFrame, ManageDownloadProfiles_GUI.this, extension).setVisible(true);
                            }
                        }

                        @Override
                        public void mousePressed(java.awt.event.MouseEvent e) {
                        }

                        @Override
                        public void mouseReleased(java.awt.event.MouseEvent e) {
                        }

                        @Override
                        public void mouseExited(java.awt.event.MouseEvent e) {
                            if (jLabelAdvancedConverting.isEnabled()) {
                                jLabelAdvancedConverting.setForeground(Color.BLACK);
                                jLabelAdvancedConverting.setCursor(new Cursor(
                                        Cursor.DEFAULT_CURSOR));
                            }
                        }

                    });
            jLabel121 = new JLabel();
            jLabel121.setBounds(new Rectangle(8, 88, 97, 17));
            jLabel121.setText(ControlerLanguage.downloadAddSaveIn);
            jLabel12 = new JLabel();
            jLabel12.setBounds(new Rectangle(8, 68, 97, 17));
            jLabel12.setText(ControlerLanguage.downloadAddConvertTo);
            jLabel11 = new JLabel();
            jLabel11.setBounds(new Rectangle(8, 48, 97, 17));
            jLabel11.setText(ControlerLanguage.downloadProfilesVideoQuality);
            jLabel = new JLabel();
            jLabel.setBounds(new Rectangle(8, 24, 97, 21));
            jLabel.setText(ControlerLanguage.searchLabelName);
            jPanel = new JPanel();
            jPanel.setLayout(null);
            // Absolute bounds inside a null layout; every child position below is relative to this
            // panel's origin.
            jPanel.setBounds(new Rectangle(272, 64, 621, 301));
            jPanel.setBorder(BorderFactory.createTitledBorder(null,
                    ControlerLanguage.searchLabelProfile,
                    TitledBorder.DEFAULT_JUSTIFICATION,
                    TitledBorder.DEFAULT_POSITION, new Font("Tahoma",
                            Font.PLAIN, 11), new Color(51, 94, 168)));
            jPanel.add(jLabel, null);
            jPanel.add(getJTextFieldName(), null);
            jPanel.add(jLabel11, null);
            jPanel.add(jLabel12, null);
            jPanel.add(getJComboBoxQuality(), null);
            jPanel.add(getJButtonAddNew(), null);
            jPanel.add(getJButtonChange(), null);
            jPanel.add(jLabel121, null);
            jPanel.add(getJTextFieldSaveTo(), null);
            jPanel.add(getJButtonBrowse(), null);
            jPanel.add(jLabelAdvancedConverting, null);
            jPanel.add(jLabelConvertTo, null);
            jPanel.add(getJButton(), null);
        }
        return jPanel;
    }

    /**
     * This method initializes jTextField
     *
     * @return javax.swing.JTextField
     */
    private JTextField getJTextFieldName() {
        if (jTextFieldName == null) {
            jTextFieldName = new JTextField();
            jTextFieldName.setBounds(new Rectangle(108, 24, 157, 21));
        }
        return jTextFieldName;
    }

    /**
     * This method initializes jButtonClose
     *
     * @return javax.swing.JButton
     */
    private JButton getJButtonClose() {
        if (jButtonClose == null) {
            jButtonClose = new JButton();
            jButtonClose.setBounds(new Rectangle(400, 372, 93, 21));
            jButtonClose.setText(ControlerLanguage.buttonClose);
            jButtonClose.addActionListener(new java.awt.event.ActionListener() {

                @Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    // The dialog is hidden and then disposed, so a new instance must be built to
                    // show the manager again.
                    ManageDownloadProfiles_GUI.this.setVisible(false);
                    ManageDownloadProfiles_GUI.this.dispose();
                }
            });
        }
        return jButtonClose;
    }

    /**
     * This method initializes jComboBoxQuality
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox getJComboBoxQuality() {
        if (jComboBoxQuality == null) {
            jComboBoxQuality = new JComboBox<>();
            jComboBoxQuality.setBounds(new Rectangle(108, 48, 281, 17));
            // The item order must stay LOW, MEDIUM1, MEDIUM2, BEST, because selektujProfil and
            // vratiProfilIzKontrola convert between quality and combo index purely by position 0
            // to 3.
            jComboBoxQuality.addItem(ControlerLanguage.downloadQuality1);
            jComboBoxQuality.addItem(ControlerLanguage.downloadQuality2);
            jComboBoxQuality.addItem(ControlerLanguage.downloadQuality3);
            jComboBoxQuality.addItem(ControlerLanguage.downloadQuality4);
        }
        return jComboBoxQuality;
    }

    /**
     * This method initializes jButtonAddNew
     *
     * @return javax.swing.JButton
     */
    private JButton getJButtonAddNew() {
        if (jButtonAddNew == null) {
            jButtonAddNew = new JButton();
            jButtonAddNew.setBounds(new Rectangle(8, 272, 145, 21));
            jButtonAddNew.setText(ControlerLanguage.searchButtonAdd);
            jButtonAddNew
                    .addActionListener(new java.awt.event.ActionListener() {

                        @Override
                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            // Fields are cleared only when the add succeeds; on a validation
                            // failure the typed values stay in place so the user can correct them.
                            if (dodajProfil()) {
                                ocistiPolja();
                            }
                        }
                    });
        }
        return jButtonAddNew;
    }

    /**
     * Ucitavamo profile u listu
     */
    private void ucitajProfile() {
        // ciscenje liste
        listModel.removeAllElements();

        // ucitavanje profila iz memorije
        Vector<DownloadProfile> profiles = MainFrame.controllerDownloadProfiles.getProfiles();

        // dodavanje u listu
        for (int i = 0; i < profiles.size(); i++) {
            // Only the name is stored; everything else is read back from the controller by index
            // when a row is selected.
            listModel.addElement(profiles.elementAt(i).getName());
        }
    }

    /**
     * kada se profil selektuje, popunjavamo kontrole njegovim vrednostima
     */
    private void selektujProfil() {
        // Index -1 means no row is selected, for example a click on empty space below the last row
        // or a key press in an empty list, and the controls are then left as they are.
        int index = jList.getSelectedIndex();
        if (index == -1) {
            return;
        }

        // ucitavamo profil
        DownloadProfile profile = (MainFrame.controllerDownloadProfiles.getProfiles()).elementAt(index);

        // popunjavanje kontrola
        jTextFieldName.setText(profile.getName());

        // Maps the quality enum to its combo position; for example a MEDIUM2 profile selects index
        // 2. Any value outside the four cases shows index 0.
        switch (profile.getQuality()) {
            case LOW:
                jComboBoxQuality.setSelectedIndex(0);
                break;
            case MEDIUM1:
                jComboBoxQuality.setSelectedIndex(1);
                break;
            case MEDIUM2:
                jComboBoxQuality.setSelectedIndex(2);
                break;
            case BEST:
                jComboBoxQuality.setSelectedIndex(3);
                break;
            default:
                jComboBoxQuality.setSelectedIndex(0);
                break;
        }

        // podrazumevani format u koji se vrsi konverzija
        extension = profile.getExtension();
        // The label is updated right after extension is set so the convert-to text and the
        // advanced-convert link match the selected profile.
        updateExtensionControls();

        // The save directory is filled from the profile; ocistiPolja does not reset this field, so
        // after a clear it keeps the last shown directory.
        jTextFieldSaveTo.setText(profile.getSaveTo());
    }

    /**
     * Brisemo selektovani profil
     */
    private void brisiProfil() {
        // selektovani index
        int index = jList.getSelectedIndex();
        if (index == -1) {
            return;
        }

        // ucitavamo ime selektovanog profila
        String name = MainFrame.controllerDownloadProfiles.getProfiles().elementAt(index).getName();

        // dialog za potvrdu
        int povratnaVrednost = JOptionPane.showConfirmDialog(
                MainFrame.jFrame, ControlerLanguage.searchMsg4 + " \"" + name
                + "\"?", ControlerLanguage.warning, JOptionPane.YES_NO_OPTION);
        // Closing the dialog or pressing No both give a value other than YES_OPTION, and the
        // profile is then kept.
        if (povratnaVrednost != JOptionPane.YES_OPTION) {
            return;
        }

        // brisanje profila
        MainFrame.controllerDownloadProfiles.removeProfile(index);

        // ponovo ucitavamo u listu
        ucitajProfile();
    }

    /**
     * vracamo podrazumevane profile
     */
    private void vratiDefaultProfile() {
        int povratnaVrednost = JOptionPane.showConfirmDialog(MainFrame.jFrame,
                ControlerLanguage.searchMsg5, ControlerLanguage.warning,
                JOptionPane.YES_NO_OPTION);
        if (povratnaVrednost != JOptionPane.YES_OPTION) {
            return;
        }

        // Once confirmed, the controller restores its defaults and the list is rebuilt from
        // whatever profile vector the controller then returns.
        MainFrame.controllerDownloadProfiles.saveDefaultPropertiesToFile();
        ucitajProfile();
    }

    /**
     * pomeranje profila isgore
     */
    private void pomeriProfilGore() {
        // selektovani index
        int index = jList.getSelectedIndex();
        if (index == -1) {
            return;
        }

        // Moving is delegated to the controller using the list index; the edge cases for the first
        // and last rows are handled there, not here.
        MainFrame.controllerDownloadProfiles.moveProfileUp(index);

        // ponovo ucitavamo u listu
        ucitajProfile();
    }

    /**
     * pomeranje profila dole
     */
    private void pomeriProfilDole() {
        // selektovani index
        int index = jList.getSelectedIndex();
        if (index == -1) {
            return;
        }

        MainFrame.controllerDownloadProfiles.moveProfileDown(index);

        // ponovo ucitavamo u listu
        ucitajProfile();
    }

    /**
     * pravimo novi profil sa podacima iz kontrola za editovanje
     */
    private DownloadProfile vratiProfilIzKontrola() {
        // podesavamo ime
        String name = jTextFieldName.getText();
        // Trimming makes a name of only spaces count as empty, and lets " Music " clash with an
        // existing "music" in the duplicate checks.
        name = name.trim();

        // podesavamo rezoluciju
        DownloadQuality videoQuality;
        // Inverse of the mapping in selektujProfil; index 1 becomes MEDIUM1. getSelectedIndex
        // gives -1 when nothing is selected, and that case falls to the default branch and becomes
        // BEST.
        switch (jComboBoxQuality.getSelectedIndex()) {
            case 0: // low
                videoQuality = DownloadQuality.LOW;
                break;
            case 1: // medium1
                videoQuality = DownloadQuality.MEDIUM1;
                break;
            case 2: // medium2
                videoQuality = DownloadQuality.MEDIUM2;
                break;
            case 3: // best
                videoQuality = DownloadQuality.BEST;
                break;
            default:
                videoQuality = DownloadQuality.BEST;
                break;
        }

        // gde se cuva posle downloadovanja
        String saveTo = jTextFieldSaveTo.getText();

        // pravimo novi profil od podataka iz kontrole
        DownloadProfile profile = new DownloadProfile(name, videoQuality, extension, saveTo);
        return profile;
    }

    /**
     * dodajemo jedan novi profil
     */
    private boolean dodajProfil() {
        // pravimo novi profil
        DownloadProfile profile = vratiProfilIzKontrola();

        // After trimming, an empty name is rejected with a message and nothing is added.
        if (profile.getName().equals("")) {
            MainFrame.prikaziPoruku(JOptionPane.INFORMATION_MESSAGE,
                    ControlerLanguage.searchMsg1);
            return false;
        }

        // proveravamo da li vec postoji profil sa istim imenom
        Vector<DownloadProfile> profiles = MainFrame.controllerDownloadProfiles.getProfiles();
        for (int i = 0; i < profiles.size(); i++) {
            // For each existing profile, the new name is rejected if it equals that profile's name
            // or the dialog title text, ignoring case; for example, with "Music" and "Video"
            // stored, typing "VIDEO" stops at the second entry.
            if (((profiles.elementAt(i))).getName().equalsIgnoreCase(
                    profile.getName()) || ControlerLanguage.downloadProfilesTitle.equalsIgnoreCase(profile.getName())) {
                MainFrame.prikaziPoruku(JOptionPane.INFORMATION_MESSAGE,
                        ControlerLanguage.searchMsg3);
                return false;
            }
        }

        // The controller stores the profile; rebuilding the list afterwards makes the new name
        // appear at the position the controller gave it.
        MainFrame.controllerDownloadProfiles.addProfile(profile);

        // ponovo ucitavamo u listu
        ucitajProfile();

        return true;
    }

    /**
     * menjamo selektovani profil sa vrednostima iz kontrola
     */
    private boolean promeniProfil() {
        // selektovani index
        int index = jList.getSelectedIndex();
        // Without a selection there is no profile to replace, so Change does nothing and the
        // editor is not cleared.
        if (index == -1) {
            return false;
        }

        // novi profil
        DownloadProfile newProfile = vratiProfilIzKontrola();
        if (newProfile.getName().equals("")) {
            MainFrame.prikaziPoruku(JOptionPane.INFORMATION_MESSAGE,
                    ControlerLanguage.searchMsg1);
            return false;
        }

        // proveravamo da li vec postoji profil sa istim imenom
        Vector<DownloadProfile> profiles = MainFrame.controllerDownloadProfiles.getProfiles();
        for (int i = 0; i < profiles.size(); i++) {
            // The profile being edited is skipped so it may keep its own name or change only its
            // case; renaming "Music" at index 0 to "MUSIC" passes, but renaming it to an existing
            // "video" at index 1 fails.
            if (i != index) {
                if (((profiles.elementAt(i))).getName().equalsIgnoreCase(
                        newProfile.getName())) {
                    MainFrame.prikaziPoruku(JOptionPane.INFORMATION_MESSAGE,
                            ControlerLanguage.searchMsg3);
                    return false;
                }
            }
        }

        // The whole profile at this index is replaced with the one built from the controls, not
        // just the changed fields.
        MainFrame.controllerDownloadProfiles.changeProfile(index, newProfile);

        // ponovo ucitavamo u listu
        ucitajProfile();

        return true;
    }

    /**
     * This method initializes jButtonChange
     *
     * @return javax.swing.JButton
     */
    private JButton getJButtonChange() {
        if (jButtonChange == null) {
            jButtonChange = new JButton();
            jButtonChange.setText(ControlerLanguage.searchButtonChange);
            jButtonChange.setBounds(new Rectangle(156, 272, 137, 21));
            jButtonChange
                    .addActionListener(new java.awt.event.ActionListener() {

                        @Override
                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            if (promeniProfil()) {
                                ocistiPolja();
                            }
                        }
                    });
        }
        return jButtonChange;
    }

    /**
     * This method initializes jButtonRestore
     *
     * @return javax.swing.JButton
     */
    private JButton getJButtonRestore() {
        if (jButtonRestore == null) {
            jButtonRestore = new JButton();
            jButtonRestore.setText(ControlerLanguage.searchButtonRestore);
            // Same coordinates as the Add button, but this button lives in jPanel2 while Add lives
            // in jPanel, so the two do not overlap on screen.
            jButtonRestore.setBounds(new Rectangle(8, 272, 165, 21));
            jButtonRestore
                    .addActionListener(new java.awt.event.ActionListener() {

                        @Override
                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            vratiDefaultProfile();
                            ocistiPolja();
                        }
                    });
        }
        return jButtonRestore;
    }

    /**
     * This method initializes jTextFieldSaveTo
     *
     * @return javax.swing.JTextField
     */
    private JTextField getJTextFieldSaveTo() {
        if (jTextFieldSaveTo == null) {
            jTextFieldSaveTo = new JTextField();
            jTextFieldSaveTo.setBounds(new Rectangle(108, 88, 433, 17));
            jTextFieldSaveTo.setEditable(false);
            jTextFieldSaveTo.setFont(new Font("Tahoma", Font.PLAIN,
                    10));

            // prikazujemo podrazumevani direktorijum
            String defaultDir = MainFrame.mainWindowProperties.getStringPropertyValue("DOWNLOAD_DIR");

            jTextFieldSaveTo.setText(defaultDir);
        }
        return jTextFieldSaveTo;
    }

    /**
     * This method initializes jButtonBrowse
     *
     * @return javax.swing.JButton
     */
    private JButton getJButtonBrowse() {
        if (jButtonBrowse == null) {
            jButtonBrowse = new JButton();
            jButtonBrowse.setBounds(new Rectangle(544, 88, 73, 17));
            jButtonBrowse.setText(ControlerLanguage.downloadAddBrowse);
            jButtonBrowse
                    .addActionListener(new java.awt.event.ActionListener() {

                        @Override
                        public void actionPerformed(
                                java.awt.event.ActionEvent e) {
                            JFileChooser fc = new JFileChooser();
                            // A new JApplet is used only as the parent component of the file
                            // chooser; the chooser is limited to directories.
                            JApplet ap = new JApplet();
                            fc
                                    .setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                            int povratnaVrednost = fc.showOpenDialog(ap);

                            if (povratnaVrednost == JFileChooser.APPROVE_OPTION) {
                                File f = fc.getSelectedFile();
                                // A chosen directory that does not exist or cannot be read is
                                // ignored silently, and the previous path stays in the field.
                                if (!f.exists() || !f.canRead()) {
                                    return;
                                }
                                // ispisujemo naziv direktorijuma u kontroli
                                jTextFieldSaveTo.setText(f.getPath());
                            } else {
                                return;
                            }

                        }
                    });
        }
        return jButtonBrowse;
    }

    /**
     * This method initializes jTextPane
     *
     * @return javax.swing.JTextPane
     */
    private JTextPane getJTextPane() {
        if (jTextPane == null) {
            jTextPane = new JTextPane();
            // Matching the content pane background and turning off opacity make the help text look
            // like a label rather than an input box.
            jTextPane.setBackground(jContentPane.getBackground());
            jTextPane.setEditable(false);
            jTextPane.setText(ControlerLanguage.downloadProfilesHelp);
            jTextPane.setFont(new Font("Dialog", Font.PLAIN, 12));
            jTextPane.setOpaque(false);
            jTextPane.setBounds(new Rectangle(4, 4, 889, 53));
        }
        return jTextPane;
    }

    /**
     * updatujemo labelu, koja prikazuje format
     */
    public static void updateExtensionControls() {
        // Null shows the "don't convert" text and disables the advanced link; otherwise the label
        // shows the format's description with its extension and the link is enabled.
        if (extension == null) {
            jLabelConvertTo.setText(ControlerLanguage.downloadAddDontConvert);
            jLabelAdvancedConverting.setEnabled(false);
        } else {
            jLabelConvertTo.setText(extension.getDescriptionWithExtension());
            jLabelAdvancedConverting.setEnabled(true);
        }
    }

    /**
     * This method initializes jButton
     *
     * @return javax.swing.JButton
     */
    private JButton getJButton() {
        if (jButton == null) {
            jButton = new JButton();
            jButton.setBounds(new Rectangle(340, 68, 121, 17));
            jButton.setText(ControlerLanguage.convertChangeFormat);
            jButton.addMouseListener(new java.awt.event.MouseAdapter() {

                @Override
                public void mouseReleased(java.awt.event.MouseEvent e) {
                    // The popup opens at the point where the mouse button was released, relative
                    // to this button, and is built on first use by getPopupConvertTo.
                    getPopupConvertTo().show(jButton, e.getX(),
                            e.getY());
                }
            });
        }
        return jButton;
    }

    /**
     * This method initializes popupConvertTo
     *
     * @return javax.swing.JPopupMenu
     */
    private JPopupMenu getPopupConvertTo() {
        if (popupConvertTo == null) {
            popupConvertTo = new JPopupMenu();

            // stavka za: don't convert
            JMenuItem menuDontConvert = new JMenuItem();
            menuDontConvert.setText(ControlerLanguage.downloadAddDontConvert);
            menuDontConvert.setIcon(new ImageIcon(getClass().getResource(
                    "/images/mark_no.png")));
            menuDontConvert.addActionListener(new java.awt.event.ActionListener() {

                @Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    System.out.println("Kliknuto na: dont convert");
                    // Choosing "don't convert" clears the format, which also disables the
                    // advanced-convert link.
                    extension = null;
                    updateExtensionControls();
                }
            });
            popupConvertTo.add(menuDontConvert);
            popupConvertTo.addSeparator();

            // ucitavamo profile
            Vector<Category> categories = MainFrame.ucitajKonvertProfile();

            // pravimo po jedan meni za svaku kategoriju
            for (int i = 0; i < categories.size(); i++) {
                Category category = categories.elementAt(i);
                JMenu menuCategory = new JMenu();
                menuCategory.setText(category.getCategoryName());
                menuCategory.setSize(new Dimension(64, 31));
                // A missing category icon makes getResource return null, which ImageIcon cannot
                // take; the exception is swallowed so the submenu appears without an icon.
                try {
                    menuCategory.setIcon(new ImageIcon(this.getClass()
                            .getResource(
                                    "/images/extensions/"
                                    + category.getIconName() + ".png")));
                } catch (Exception x) {
                }

                for (int j = 0; j < category.getConvertProfiles().size(); j++) {
                    // This local variable hides the static field of the same name inside the loop,
                    // which is why the listener below names the field through the class.
                    ConvertProfile extension = category.getConvertProfiles().elementAt(j);

                    JMenuItem menuItemExtension = new JMenuItem();
                    menuItemExtension.setText(extension.getDescriptionWithExtension());
                    // Video formats and audio formats get different icons, so the two kinds can be
                    // told apart in the menu.
                    if (extension.isVideo()) {
                        menuItemExtension.setIcon(new ImageIcon(getClass()
                                .getResource("/images/download-profile-video.png")));
                    } else {
                        menuItemExtension.setIcon(new ImageIcon(getClass()
                                .getResource("/images/download-profile-audio.png")));
                    }
                    menuItemExtension
                            .setFont(new Font(
                                            "Tahoma", Font.PLAIN, 12));

                    menuItemExtension.addActionListener(new java.awt.event.ActionListener() {

                        @Override
                        public void actionPerformed(
                                java.awt.event.ActionEvent e) {
                            // The format is looked up again from the clicked item's text rather
                            // than from the loop variable, so the chosen ConvertProfile is
                            // whatever getExtensionFromDescription returns for that description.
                            String item = ((JMenuItem) e.getSource()).getText();
                            System.out.println("Kliknuto na: " + item);
                            ManageDownloadProfiles_GUI.extension = ControllerConvert.getExtensionFromDescription(item);
                            updateExtensionControls();
                        }
                    });

                    // stavljamo stavku u meni
                    menuCategory.add(menuItemExtension);

                } // for j

                popupConvertTo.add(menuCategory);
            } // for i
        }
        return popupConvertTo;
    }

    /**
     * This method initializes jPanel2
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel2() {
        if (jPanel2 == null) {
            jPanel2 = new JPanel();
            jPanel2.setLayout(null);
            jPanel2.setBounds(new Rectangle(4, 64, 265, 301));
            jPanel2.setBorder(BorderFactory.createTitledBorder(null,
                    ControlerLanguage.searchLabelList,
                    TitledBorder.DEFAULT_JUSTIFICATION,
                    TitledBorder.DEFAULT_POSITION, new Font("Tahoma",
                            Font.PLAIN, 11), new Color(51, 94, 168)));
            // The restore, delete, move and list controls share this left panel; their coordinates
            // are relative to it.
            jPanel2.add(getJButtonRestore(), null);
            jPanel2.add(getJButtonDelete(), null);
            jPanel2.add(getJButtonMoveDown(), null);
            jPanel2.add(getJButtonMoveUp(), null);
            jPanel2.add(getJScrollPane(), null);
        }
        return jPanel2;
    }

    /**
     * ciscenje kontrola za editovanje
     */
    private void ocistiPolja() {
        jTextFieldName.setText("");
        // Resets the editor to index 0 (the first quality) and to no conversion; the name is
        // cleared, but the save-to directory is left unchanged.
        jComboBoxQuality.setSelectedIndex(0);
        extension = null;
        updateExtensionControls();
    }

}
