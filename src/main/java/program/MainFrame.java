/*
 * Builds the program's main Swing window and holds the static state that other classes read and
 * update: the three property stores, the search, download and proxy profile controllers, the table
 * models, and the status and loading labels. getJFrame is the entry point. It applies the skin,
 * creates and sizes the frame from stored window properties, then attaches the menu bar and
 * content pane. Every getter builds its component on the first call and returns the cached one
 * afterwards, so the whole component tree is created once, during that first getJFrame call.
 * getJPanelRight reads activePlayerModels, so that field must be assigned before the content tree
 * is built.
 */
package program;
import com.google.gdata.client.youtube.YouTubeService;
import convert.profile.Category;

import download.ClipboardMonitorThread;
import download.gui.JIconTextField;
import download.gui.MyTableModel;
import download.profile.ControllerDownloadProfile;
import download.proxy.ControllerProxy;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.TrayIcon;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.border.EtchedBorder;

import language.ControlerLanguage;
import player.PlayerPreviewModel;
import search.SearchThread;
import search.gui.general.RotateImagesThread;
import search.gui.general.VideosTableModel;
import search.gui.mp3.SongsTableModel;
import search.profile.ControllerSearchProfile;

import settings.DataBaseProperties;
import settings.FileStructureProperties;
import settings.MainWindowProperties;
import update.UpdateStarterThread;

public class MainFrame {

	//VAZAN	
    public static boolean isFullVersion = false;

    //VAZAN
    public final static String FILE_NAME1 = "Core1.raf";
    public final static String FILE_NAME2 = "Core2.raf";
    public final static String FILE_NAME3 = "Core3.raf";
    public static final String CAStarter_NAME = "CAStarter.jar";

    //VAZAN
    public static DataBaseProperties databaseProperties = new DataBaseProperties(FILE_NAME1);
    public static MainWindowProperties mainWindowProperties = new MainWindowProperties(FILE_NAME2);
    public static FileStructureProperties fileStructureProperties = new FileStructureProperties(FILE_NAME3);

	// VAZAN
    public final static String SITE_ROOT = "http://www.vendor-site.example";
    /**
     * Each page constant is SITE_ROOT with a path appended, so changing SITE_ROOT moves all of
     * them together.
     */
    public final static String UPDATE_ROOT = SITE_ROOT + "/CA_update/";
    public final static String HELP_PAGE = SITE_ROOT + "/faq";
    public final static String BUY_PAGE = SITE_ROOT + "/upgrade";
    /**
     * This is SITE_ROOT itself, with no path added.
     */
    public final static String DEMO_RESTRICTIONS = SITE_ROOT;
    public final static String FEEDBACK_PAGE = SITE_ROOT + "/feedback";
    /**
     * Built on HELP_PAGE rather than SITE_ROOT, so it depends on both constants.
     */
    public final static String ADDURL_HELP_PAGE = HELP_PAGE + "/how-to-download-a-video-a-step-by-step-example/";
    public final static String FACEBOOK_PAGE = "http://www.facebook.com/pages/example-page/000000000000000";
    public final static String VIDEO_TUTORIAL_PAGE = "http://www.youtube.com/watch?v=EXAMPLE_ID";

    public static String simpleTableModel = "";

    //Aktivni modeli za pustanje riprodukcije - global
    public static Players activePlayerModels;
    /**
     * activePlayerModels is never assigned here, but getJPanelRight calls isEmbedPlayer on it. It
     * must be set before the content pane is built, or a NullPointerException is thrown.
     */
    public static PlayerPreviewModel previewPlayer;

    /**
     * Stays null until another class assigns it, so readers must allow for null.
     */
    public static Vector<Category> convertCategories = null;

    private SearchThread searchThreadGeneral;
    private SearchThread searchedGeneral;
    private SearchThread searchThreadMp3;
    private SearchThread searchedMp3;
    private RotateImagesThread rotateImagesThread;


    /**
     * Stays null until the first getJFrame call creates the service as its last step.
     */
    private YouTubeService myService = null;

    /**
     * The profile and proxy controllers are created at class load and shared by every caller
     * through these static fields.
     */
    public static ControllerSearchProfile controllerSearchProfiles = new ControllerSearchProfile();


    public static ControllerDownloadProfile controllerDownloadProfiles = new ControllerDownloadProfile();
    public static ControllerProxy controllerProxies = new ControllerProxy();
    /**
     * The clipboard monitor and tray icon stay null until they are assigned outside the shown
     * code, so users must check for null.
     */
    public static ClipboardMonitorThread clipboardMonitor = null;
    public static TrayIcon trayIcon = null;

    /**
     * Static, so every MainFrame instance shares one window. Only the first getJFrame call builds
     * it, and on that instance's fields.
     */
    public static JFrame jFrame = null;

    private JPanel jContentPane = null;
    private JMenuBar jMenuBar = null;
    private JMenu fileMenu = null;
    private JMenuItem exitMenuItem = null;
    private JPanel jPanelGeneral = null;
    private JPanel jPanelRight = null;
    private JPanel jPanel1 = null;
    private JPanel jPanel2 = null;
    private JTextField jTextFieldSearch = null;
    /**
     * Public static components such as this button, the status labels and the tables can be
     * reached without an instance. Instance getters assign them, so they are null until the frame
     * is built.
     */
    public static JButton jButtonSearch = null;
    private JLabel jLabelAdvanced = null;
    private JLabel jLabel = null;
    private JLabel jLabel1 = null;
    private JLabel jLabel2 = null;
    private JLabel jLabel3 = null;
    private JComboBox jComboBoxDuration = null;
    private JComboBox jComboBoxUploaded = null;
    private JComboBox jComboBoxSortBy = null;
    private JLabel jLabel5 = null;
    private JRadioButton jRadioButtonAllCategories = null;
    private JRadioButton jRadioButtonSpecificCategories = null;
    private JCheckBox jCheckBoxAutos = null;
    private JCheckBox jCheckBoxComedy = null;
    private JCheckBox jCheckBoxEducation = null;
    private JCheckBox jCheckBoxEntertainment = null;
    private JCheckBox jCheckBoxFilmAnimation = null;
    private JCheckBox jCheckBoxGaming = null;
    private JCheckBox jCheckBoxHowtoStyle = null;
    private JCheckBox jCheckBoxMusic = null;
    private JCheckBox jCheckBoxNewsPolitics = null;
    private JCheckBox jCheckBoxNonprofitsActivism = null;
    private JCheckBox jCheckBoxPeopleBlogs = null;
    private JCheckBox jCheckBoxPetsAnimals = null;
    private JCheckBox jCheckBoxScienceTechnology = null;
    private JCheckBox jCheckBoxSports = null;
    private JCheckBox jCheckBoxTravelEvents = null;
    private JComboBox jComboBoxShowResults = null;
    private JScrollPane jScrollPane = null;
    public static JTable jTableVideos = null;
    public static VideosTableModel videosTableModel = null;
    public static SongsTableModel songsTableModel = null;
    private JPanel jPanel3 = null;
    private JSplitPane jSplitPane = null;
    public static JLabel jLabelStatus = null;
    public static JLabel jLabelLoading = null;
    private JPanel jPanel7 = null;
    /**
     * Static even though the getters that fill them are instance methods, so the value created by
     * one instance is visible to all.
     */
    private static JSplitPane jSplitPane2 = null;
    private JLabel jLabel4 = null;
    public static JIconTextField jTextFieldURL = null;
    private static JPanel jPanel8 = null;
    private JPanel jPanel9 = null;
    private JScrollPane jScrollPane1 = null;
    public static JTable jTableDownload = null;
    public static MyTableModel downloadsTableModel = null;
    private JPopupMenu jPopupMenu = null;
    private JMenuItem jMenuItemPause = null;
    private JMenuItem jMenuItemResume = null;
    private JMenuItem jMenuItemRestart = null;
    private JMenuItem jMenuItemRemove = null;
    private JMenuItem jMenuItemRemoveCompleted = null;
    private JMenuItem jMenuItemSettings = null;
    private JMenuItem jMenuItemPlayFile = null;
    private JMenuItem jMenuItemPlay = null;
    private JMenuItem jMenuItemOpenDirectory = null;
    private JMenu jMenuSaveAs = null;
    private JMenuItem jMenuItemAdvConvert = null;
    private JMenuItem jMenuItemConvertFile = null;
    private JMenu menuInfo = null;
    private JMenuItem jMenuItemAbout = null;
    private JMenuItem jMenuItemOriginalFile = null;
    private JButton jButtonAdd2 = null;
    private JMenuItem jMenuItemHosters = null;
    private JMenuItem jMenuItemRename = null;
    private JToolBar jJToolBarBar = null;
    public JMenuItem jMenuItemBuy = null;
    public JMenuItem jMenuItemRegister = null;
    private JMenuItem jMenuItemSendFeedback = null;
    private JMenuItem jMenuItemHelp = null;
    public JButton jButtonBuySoftware = null;
    private JMenu jMenuSC = null;
    private JMenuItem jMenuItemOpenWebpage = null;
    private JButton jButtonSearchProfiles = null;
    private JButton jButtonDownloadProfiles = null;
    private JMenuItem jMenuItemTray = null;
    public JMenuItem jMenuItemFreeRestrictions = null;
    private JPanel jPanelChecks = null;
    private JLabel jLabelCheckUpdate = null;
    private JButton jButtonUpdate = null;
    private JLabel jLabelCheckLicense = null;
    public UpdateStarterThread updateStarterThread = null;
    private JButton jButtonFirstPage = null;
    private JButton jButtonNextPage = null;
    private JButton jButtonPreviousPage = null;
    private JButton jButtonClearTable = null;
    private JButton jButtonDetails = null;
    private JMenuItem jMenuItemTutorial = null;
    private JMenuItem jMenuItemFacebook = null;
    private JMenu menuProfile = null;
    private JMenuItem jMenuItemSProfiles = null;
    private JMenuItem jMenuItemDProfiles = null;
    public static JButton button10 = null;
    private JMenuItem jMenuItemProxies = null;
    private JTabbedPane jTabbedPaneLeft = null;
    private JPanel jPanelMP3Downloader = null;
    private JPanel jPanel1b = null;
    private JPanel jPanel2b = null;
    private JTextField jTextFieldSearch2 = null;
    private JButton jButtonSearch2 = null;
    private JLabel jLabelLoading2 = null;
    private JScrollPane jScrollPane2 = null;
    private JPanel jPanel3b = null;
    private JButton jButtonFirstPage2 = null;
    private JButton jButtonPreviousPage2 = null;
    private JButton jButtonNextPage2 = null;
    private JButton jButtonClearTable2 = null;
    private JButton jButton2 = null;
    private JTable jTableSongs = null;
    private JSplitPane jSplitPaneLeft = null;
    private JPanel jPanelPreview = null;
    private JButton jButtonOpenUrl = null;
    private JButton jButtonOpenUrl2 = null;
    private JButton jButtonMP3Settings = null;

    /**
     * This method initializes jFrame
     *
     * @return javax.swing.JFrame
     */
    public JFrame getJFrame() {
        // The null check makes the whole build, including the skin, the size and the service,
        // happen only once.
        if (jFrame == null) {

            // Called before the frame or any component exists.
            postaviSkinPrograma();

            jFrame = new JFrame();
            // With MAX set to yes, the window is maximized within the usable screen area that
            // GraphicsEnvironment reports. The 1002 by 701 size is the size it takes when the user
            // un-maximizes it.
            if (mainWindowProperties.isPropertyValue("MAX", "yes")) {
                GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
                jFrame.setMaximizedBounds(env.getMaximumWindowBounds());
                jFrame.setExtendedState(jFrame.getExtendedState() | JFrame.MAXIMIZED_BOTH);
                jFrame.setSize(1002, 701);
            } else {
                // Otherwise the stored LOCATION and SIZE arrays are used, and each needs at least
                // two entries. Values are rounded to the nearest int, so a stored width of 800.6
                // gives 801.
                double[] v = mainWindowProperties.getDoublePropertyValue("LOCATION");
                jFrame.setLocation((int) Math.round(v[0]), (int) Math.round(v[1]));
                double[] v2 = mainWindowProperties.getDoublePropertyValue("SIZE");
                jFrame.setSize((int) Math.round(v2[0]), (int) Math.round(v2[1]));
            }

            jFrame.setTitle(ControlerLanguage.mainTitle);
            // With EXIT_ON_CLOSE, JFrame first notifies window listeners, so windowClosing below
            // runs zatvaranjePrograma before the JVM exits.
            jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            // These two getters trigger the construction of the whole menu and component tree.
            jFrame.setJMenuBar(getJJMenuBar());
            jFrame.setContentPane(getJContentPane());
            jFrame.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowIconified(WindowEvent e) {
                    // TRAY_MIN is compared case-insensitively, so YES or Yes also sends the window
                    // to the tray on minimize.
                    if (mainWindowProperties.getStringPropertyValue("TRAY_MIN").equalsIgnoreCase("yes")) {
                        minimizujProgramUTray();
                    }
                }

                public void windowClosing(WindowEvent e) {
                    zatvaranjePrograma();
                }
            });

            // Grouping makes selecting one radio button deselect the other. It runs after the
            // content pane is built so that these button fields are expected to be set by then.
            ButtonGroup bg = new ButtonGroup();
            bg.add(jRadioButtonAllCategories);
            bg.add(jRadioButtonSpecificCategories);

            // Videos
            myService = new YouTubeService("YOUR_CLIENT_ID");
        }
        // Later calls skip the build and return the same frame.
        return jFrame;
    }

    /**
     * Lays out a single GridBag column: the toolbar in row 0, the main split pane in row 1, and
     * the status label in row 2.
     */
    private JPanel getJContentPane() {
        if (jContentPane == null) {
            GridBagConstraints gridBagConstraints40 = new GridBagConstraints();
            gridBagConstraints40.gridx = 0;
            gridBagConstraints40.fill = GridBagConstraints.BOTH;
            gridBagConstraints40.insets = new Insets(0, 3, 2, 3);
            gridBagConstraints40.weightx = 1.0D;
            gridBagConstraints40.gridy = 2;
            GridBagConstraints gridBagConstraints36 = new GridBagConstraints();
            gridBagConstraints36.fill = GridBagConstraints.BOTH;
            gridBagConstraints36.gridy = 1;
            gridBagConstraints36.weightx = 1.0;
            gridBagConstraints36.weighty = 1.0;
            gridBagConstraints36.insets = new Insets(1, 3, 1, 3);
            gridBagConstraints36.gridx = 0;
            GridBagConstraints gridBagConstraints35 = new GridBagConstraints();
            gridBagConstraints35.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints35.gridy = 0;
            gridBagConstraints35.weightx = 1.0D;
            gridBagConstraints35.insets = new Insets(2, 3, 0, 3);
            gridBagConstraints35.gridx = 0;
            GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
            gridBagConstraints23.gridx = 0;
            gridBagConstraints23.weightx = 1.0;
            gridBagConstraints23.weighty = 1.0;
            gridBagConstraints23.insets = new Insets(1, 3, 1, 3);
            gridBagConstraints23.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints23.gridy = 1;
            // Assigned here, which is why the static jLabelStatus stays null until the content
            // pane is built.
            jLabelStatus = new JLabel();
            jLabelStatus.setName("jLabelStatus");
            jLabelStatus.setText(ControlerLanguage.mainStatus);
            // a status bar font size of 0 hides the status bar
            double velicina = mainWindowProperties.getDoublePropertyValue("STATUS_BAR")[0];
            // The stored size is cast to int, which truncates rather than rounds, so 11.7 gives an
            // 11-point font.
            if (velicina == 0) {
                jLabelStatus.setVisible(false);
            } else {
                jLabelStatus.setVisible(true);
                jLabelStatus.setFont(new Font("Tahoma", Font.PLAIN, (int) velicina));
            }
            jLabelStatus.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
            GridBagConstraints gridBagConstraints100 = new GridBagConstraints();
            gridBagConstraints100.fill = GridBagConstraints.BOTH;
            gridBagConstraints100.gridy = 0;
            gridBagConstraints100.weightx = 1.0;
            gridBagConstraints100.weighty = 100D;
            gridBagConstraints100.gridx = 0;
            jContentPane = new JPanel();
            jContentPane.setLayout(new GridBagLayout());
            // The toolbar fills horizontally only. The split pane is the only child with vertical
            // weight, so it takes all extra height while the toolbar and status label keep their
            // preferred heights.
            jContentPane.add(getJJToolBarBar(), gridBagConstraints35);
            jContentPane.add(getJSplitPane(), gridBagConstraints36);

            jContentPane.add(jLabelStatus, gridBagConstraints40);
        }
        return jContentPane;
    }

    /**
     * Menus appear left to right in the order they are added: File, then profiles, then info.
     */
    private JMenuBar getJJMenuBar() {
        if (jMenuBar == null) {

            jMenuBar = new JMenuBar();
            jMenuBar.add(getFileMenu());
            jMenuBar.add(getMenuProfile());
            jMenuBar.add(getMenuInfo());
        }
        return jMenuBar;
    }


    /**
     * Separators split the items into file actions, settings and tray, and exit.
     */
    private JMenu getFileMenu() {
        if (fileMenu == null) {
            fileMenu = new JMenu();
            fileMenu.setText(ControlerLanguage.menuFile);
            fileMenu.setMargin(new Insets(2, 4, 2, 2));
            fileMenu.add(getJMenuItemPlayFile());
            fileMenu.add(getJMenuItemConvertFile());
            fileMenu.addSeparator();
            fileMenu.add(getJMenuItemSettings());
            fileMenu.add(getJMenuItemTray());
            fileMenu.addSeparator();
            fileMenu.add(getExitMenuItem());
        }
        return fileMenu;
    }

    private JMenuItem getExitMenuItem() {
        if (exitMenuItem == null) {
            exitMenuItem = new JMenuItem();
            exitMenuItem.setText(ControlerLanguage.menuExit);
            // The icon is loaded from the classpath. If the image resource is missing, getResource
            // returns null and the ImageIcon constructor fails.
            exitMenuItem.setIcon(new ImageIcon(getClass().getResource("/images/menu/exit.png")));
            exitMenuItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(
                        java.awt.event.ActionEvent e) {
                    // Choosing Exit from the menu does not go through windowClosing, so
                    // zatvaranjePrograma is called here before the explicit System.exit(0).
                    zatvaranjePrograma();
                    System.exit(0);
                }
            });
        }
        return exitMenuItem;
    }

    /**
     * jPanel1 sits in row 0 and only stretches horizontally, while jPanel2 in row 1 gets all extra
     * width and height.
     */
    private JPanel getJPanelGeneral() {
        if (jPanelGeneral == null) {
            GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
            gridBagConstraints8.gridy = 1;
            gridBagConstraints8.fill = GridBagConstraints.BOTH;
            gridBagConstraints8.weightx = 1.0;
            gridBagConstraints8.weighty = 1.0;
            gridBagConstraints8.gridx = 0;
            GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
            gridBagConstraints7.gridx = 0;
            gridBagConstraints7.weightx = 1.0;
            gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints7.gridy = 0;
            jPanelGeneral = new JPanel();
            jPanelGeneral.setLayout(new GridBagLayout());
            // A minimum width of 356 stops a surrounding split pane from dragging this panel
            // narrower than that.
            jPanelGeneral.setMinimumSize(new Dimension(356, 0));
            jPanelGeneral.add(getJPanel1(), gridBagConstraints7);
            jPanelGeneral.add(getJPanel2(), gridBagConstraints8);
        }
        return jPanelGeneral;
    }

    private JPanel getJPanelRight() {
        if (jPanelRight == null) {
            jPanelRight = new JPanel();
            jPanelRight.setLayout(new GridBagLayout());
            GridBagConstraints bgc1 = new GridBagConstraints();
            bgc1.gridx = 0;
            bgc1.weightx = 1.0;
            bgc1.weighty = 0;
            bgc1.fill = GridBagConstraints.HORIZONTAL;
            bgc1.gridy = 0;
            // jPanel7 has zero vertical weight, so it keeps its preferred height at the top of the
            // right side.
            jPanelRight.add(getJPanel7(), bgc1);

            GridBagConstraints gbc2 = new GridBagConstraints();
            gbc2.fill = GridBagConstraints.BOTH;
            gbc2.gridx = 0;
            gbc2.gridy = 1;
            gbc2.weightx = 1.0;
            gbc2.weighty = 1.0;
            // an embedded player needs the split pane; otherwise only the downloads panel is shown
            if (activePlayerModels.isEmbedPlayer()) {
                jPanelRight.add(getJSplitPane2(), gbc2);
            } else {
                jPanelRight.add(getJPanel9(), gbc2);
            }
        }
        return jPanelRight;
    }

}
