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
import about.About_GUI;
import about.Restrictions_GUI;
import about.SupportedSites_GUI;
import com.google.gdata.client.youtube.YouTubeQuery;
import com.google.gdata.client.youtube.YouTubeService;
import com.google.gdata.data.youtube.UserProfileEntry;
import com.google.gdata.data.youtube.VideoEntry;
import convert.CommandEvaluator;
import convert.ControllerConvert;
import convert.gui.ConvertFile_GUI;
import convert.profile.Category;
import convert.profile.ConvertProfile;
import de.javasoft.plaf.synthetica.SyntheticaBlackMoonLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaBlackStarLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaBlueIceLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaBlueMoonLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaBlueSteelLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaMauveMetallicLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaOrangeMetallicLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaSilverMoonLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaSimple2DLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaSkyMetallicLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaStandardLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaWhiteVisionLookAndFeel;
import download.ClipboardMonitorThread;
import download.ControllerDownload;
import download.DownloadItem;
import download.DownloadLink;
import download.DownloadQuality;
import download.DownloadStatus;
import download.FileCleaningThread;
import download.gui.AddDownload_GUI;
import download.gui.AddUrl_GUI;
import download.gui.ButtonsCellComponent;
import download.gui.CheckBoxRenderer;
import download.gui.DescriptionCellRenderer;
import download.gui.DownloadsTableModelComplex;
import download.gui.DownloadsTableModelSimple;
import download.gui.JIconTextField;
import download.gui.MyTableModel;
import download.gui.ProgressCellRenderer;
import download.gui.SimpleProgressCellRenderer;
import download.gui.automode.AutoMode_GUI;
import download.profile.ControllerDownloadProfile;
import download.profile.DownloadProfile;
import download.profile.ManageDownloadProfiles_GUI;
import download.proxy.ControllerProxy;
import download.proxy.ManageProxies_GUI;
import hoster.AbstractHoster;
import hoster.ControllerHoster;
import hoster.YouTubeHoster;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URI;
import java.net.URL;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableColumn;
import language.ControlerLanguage;
import player.PlayerModel;
import player.PlayerPreviewModel;
import player.gui.FilesFilter;
import search.Duration;
import search.Page;
import search.SearchThread;
import search.gui.VideosTableItem;
import search.gui.general.Details_GUI;
import search.gui.general.ImageCellComponent;
import search.gui.general.RotateImagesThread;
import search.gui.general.SearchButtonsCellComponent;
import search.gui.general.SearchInfoCellComponent;
import search.gui.general.VideosTableModel;
import search.gui.mp3.SongButtonsCellComponent;
import search.gui.mp3.SongInfoCellComponent;
import search.gui.mp3.SongsTableModel;
import search.profile.ControllerSearchProfile;
import search.profile.ManageSearchProfiles_GUI;
import search.profile.SearchProfile;
import settings.DataBaseProperties;
import settings.FileStructureProperties;
import settings.MainWindowProperties;
import settings.gui.Settings_GUI;
import update.AuthorizationThread;
import update.CheckUpdatesThread;
import update.EnterKeyGui;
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
     * main assigns activePlayerModels before it builds the window, because getJPanelRight calls
     * isEmbedPlayer on it; previewPlayer is assigned when the preview panel is built.
     */
    public static PlayerPreviewModel previewPlayer;

    /**
     * Stays null until ucitajKonvertProfile first loads it, so readers must allow for null.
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
     * The clipboard monitor and tray icon stay null until resetujNitZaClipboard and the tray code
     * assign them, so users must check for null.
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
    private JSplitPane jSplitPaneLeft = null; // Levi split panel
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

	
	/**
	 * This method initializes jPanel1
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel1() {
		if (jPanel1 == null) {
			jLabelLoading = new JLabel();
			jLabelLoading.setBounds(new Rectangle(316, 20, 33, 33));
			jLabel5 = new JLabel();
			jLabel5.setBounds(new Rectangle(8, 144, 69, 17));
			jLabel5.setText(ControlerLanguage.searchAdvancedCat);
			jLabel3 = new JLabel();
			jLabel3.setBounds(new Rectangle(8, 124, 97, 17));
			jLabel3.setText(ControlerLanguage.searchAdvancedSortBy);
			jLabel2 = new JLabel();
			jLabel2.setBounds(new Rectangle(8, 104, 97, 17));
			jLabel2.setText(ControlerLanguage.searchAdvancedShowResults);
			jLabel1 = new JLabel();
			jLabel1.setBounds(new Rectangle(8, 84, 97, 17));
			jLabel1.setText(ControlerLanguage.searchAdvancedUploaded);
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(8, 64, 97, 17));
			jLabel.setText(ControlerLanguage.searchAdvancedDuration);
			jLabelAdvanced = new JLabel();
			jLabelAdvanced.setForeground(SystemColor.activeCaption);
			jLabelAdvanced.setCursor(new Cursor(12));
			jLabelAdvanced.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
			jLabelAdvanced.setBounds(new Rectangle(8, 44, 169, 14));
			jLabelAdvanced.setText(ControlerLanguage.searchAdvanced);
			// The listener is attached before jPanel1 exists, but it only reads jPanel1 when a
			// mouse event arrives, and by then the panel is built.
			jLabelAdvanced.addMouseListener(new java.awt.event.MouseAdapter() {
				// toggles the panel between collapsed and expanded (advanced options) height
				public void mouseReleased(java.awt.event.MouseEvent e) {
					// The panel's current height picks the direction: a collapsed panel (58 or the
					// initial 64) is below 100, so it grows to 295, and an expanded one at 295
					// shrinks to 58.
					if (jPanel1.getHeight() < 100) {
						jPanel1.setPreferredSize(new Dimension(0, 295));
						jPanel1.setMinimumSize(new Dimension(0, 295));
					} else {
						// Collapsed height 58 is where the advanced label ends (y 44 plus height
						// 14), so with the null layout every control placed lower is cut off until
						// the panel is expanded again.
						jPanel1.setPreferredSize(new Dimension(0, 58));
						jPanel1.setMinimumSize(new Dimension(0, 58));
					}
					// updateUI re-installs the look-and-feel delegate, which lays out and repaints
					// the panel at the new preferred size; the same titled border is then set
					// again.
					jPanel1.updateUI();
					jPanel1
							.setBorder(BorderFactory.createTitledBorder(
									null,
									ControlerLanguage.searchPanel,
									TitledBorder.DEFAULT_JUSTIFICATION,
									TitledBorder.DEFAULT_POSITION,
									new java.awt.Font("Tahoma", 0, 11),
									new java.awt.Color(51, 94, 168)));
				}

				// The bold font while hovering and the plain font on exit make the label act like
				// a link.
				public void mouseExited(java.awt.event.MouseEvent e) {
					jLabelAdvanced.setFont(new java.awt.Font("Tahoma",
							Font.PLAIN, 11));
				}

				public void mouseEntered(java.awt.event.MouseEvent e) {
					jLabelAdvanced.setFont(new java.awt.Font("Tahoma",
							Font.BOLD, 11));
				}
			});

			// Built only after all its labels exist, because the add calls below need them.
			jPanel1 = new JPanel();
			jPanel1
					.setBorder(BorderFactory.createTitledBorder(null,
							ControlerLanguage.searchPanel,
							TitledBorder.DEFAULT_JUSTIFICATION,
							TitledBorder.DEFAULT_POSITION,
							new java.awt.Font("Tahoma", 0, 11),
							new java.awt.Color(51, 94, 168)));
			// No layout manager: every child is placed by its own setBounds or setLocation. The
			// panel's height alone then decides which rows show.
			jPanel1.setLayout(null);
			// Starts collapsed at 64, so only the search row and the advanced label are visible at
			// first.
			jPanel1.setMinimumSize(new Dimension(0, 64));
			jPanel1.setPreferredSize(new Dimension(0, 64));
			jPanel1.setOpaque(false);
			// The text field is added before the button is created, which works because its Enter
			// handler reads the static jButtonSearch only when a key is pressed.
			jPanel1.add(getJTextFieldSearch(), null);
			jPanel1.add(getJButtonSearch(), null);
			jPanel1.add(jLabelAdvanced, null);
			jPanel1.add(jLabel, null);
			jPanel1.add(jLabel1, null);
			jPanel1.add(jLabel2, null);
			jPanel1.add(jLabel3, null);
			jPanel1.add(getJComboBoxDuration(), null);
			jPanel1.add(getJComboBoxUploaded(), null);
			jPanel1.add(getJComboBoxSortBy(), null);
			jPanel1.add(jLabelAdvanced, null);
			jPanel1.add(jLabel5, null);
			jPanel1.add(getJRadioButtonAllCategories(), null);
			jPanel1.add(getJRadioButtonSpecificCategories(), null);
			jPanel1.add(getJCheckBoxAutos(), null);
			jPanel1.add(getJCheckBoxComedy(), null);
			jPanel1.add(getJCheckBoxEducation(), null);
			jPanel1.add(getJCheckBoxEntertainment(), null);
			jPanel1.add(getJCheckBoxFilmAnimation(), null);
			jPanel1.add(getJCheckBoxGaming(), null);
			jPanel1.add(getJCheckBoxHowtoStyle(), null);
			jPanel1.add(getJCheckBoxMusic(), null);
			jPanel1.add(getJCheckBoxNewsPolitics(), null);
			jPanel1.add(getJCheckBoxNonprofitsActivism(), null);
			jPanel1.add(getJCheckBoxPeopleBlogs(), null);
			jPanel1.add(getJCheckBoxPetsAnimals(), null);
			jPanel1.add(getJCheckBoxScienceTechnology(), null);
			jPanel1.add(getJCheckBoxSports(), null);
			jPanel1.add(getJCheckBoxTravelEvents(), null);
			jPanel1.add(getJComboBoxShowResults(), null);
			jPanel1.add(jLabelLoading, null);
			jPanel1.add(getJButtonSearchProfiles(), null);
		}
		return jPanel1;
	}

	/**
	 * This method initializes jPanel2
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel2() {
		if (jPanel2 == null) {
			// Second row: the panel from getJPanel3 stretches across the width only and sits 3
			// pixels below the row above.
			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.gridx = 0;
			gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints10.weightx = 1.0;
			gridBagConstraints10.insets = new Insets(3, 0, 0, 0);
			gridBagConstraints10.gridy = 1;
			// First row: the scroll pane from getJScrollPane takes all extra width and height,
			// because both weights are 1 and fill is BOTH.
			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints9.fill = GridBagConstraints.BOTH;
			gridBagConstraints9.gridy = 0;
			gridBagConstraints9.weightx = 1.0;
			gridBagConstraints9.weighty = 1.0;
			gridBagConstraints9.gridx = 0;
			jPanel2 = new JPanel();
			jPanel2.setBorder(BorderFactory.createTitledBorder(null, "",
					TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma",
							0, 11), new java.awt.Color(51, 94, 168)));
			jPanel2.setLayout(new GridBagLayout());
			jPanel2.setName("jPanel2");
			jPanel2.add(getJScrollPane(), gridBagConstraints9);
			jPanel2.add(getJPanel3(), gridBagConstraints10);
		}
		return jPanel2;
	}

	

	/**
	 * This method initializes jTextFieldSearch
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldSearch() {
		if (jTextFieldSearch == null) {
			jTextFieldSearch = new JTextField();
			jTextFieldSearch.setBounds(new Rectangle(8, 24, 213, 21));
			jTextFieldSearch.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(java.awt.event.KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						// Enter runs the same path as clicking the button, including the stop
						// branch if a search is running.
						jButtonSearch.doClick();
					}
				}
			});
		}
		return jTextFieldSearch;
	}

	/**
	 * This method initializes jButtonSearch
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonSearch() {
		if (jButtonSearch == null) {
			jButtonSearch = new JButton();
			jButtonSearch.setText(ControlerLanguage.searchButtonStart);
			jButtonSearch.setSize(new Dimension(73, 21));
			jButtonSearch.setLocation(new Point(224, 24));
			jButtonSearch.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// While a search is running, the button acts as a stop control. A new search
					// is built only when there is no thread yet or the last one reports that it
					// has stopped.
					if (searchThreadGeneral != null
							&& searchThreadGeneral.isStopped() == false) {
						searchThreadGeneral.stopThread();
					} else {
						YouTubeQuery.Time uploaded;
						YouTubeQuery.OrderBy sortBy;
						Duration duration;
						int showResults;
						int[] izabraneKategorije;
						boolean sveKategorije;

						// An empty keyword aborts before any thread is built; the message goes
						// through prikaziPoruku and is repeated in the status label.
						if (jTextFieldSearch.getText().equals("")) {
							prikaziPoruku(1,
									ControlerLanguage.searchingMsg2);
							jLabelStatus.setText(ControlerLanguage.mainStatus + " " + ControlerLanguage.searchingMsg2);
						} else {
							sveKategorije = true;
							// One slot per category check box, in the order the check boxes are
							// tested below. Java zeroes a new array, so when "all categories" is
							// chosen the array stays all zeros and sveKategorije carries the
							// meaning. Example: with Comedy and Music ticked it becomes 1 at
							// indexes 1 and 7 and 0 everywhere else.
							izabraneKategorije = new int[15];
							if (!jRadioButtonAllCategories.isSelected()) {
								sveKategorije = false;
								if (jCheckBoxAutos.isSelected())
									izabraneKategorije[0] = 1;
								if (jCheckBoxComedy.isSelected())
									izabraneKategorije[1] = 1;
								if (jCheckBoxEducation.isSelected())
									izabraneKategorije[2] = 1;
								if (jCheckBoxEntertainment.isSelected())
									izabraneKategorije[3] = 1;
								if (jCheckBoxFilmAnimation.isSelected())
									izabraneKategorije[4] = 1;
								if (jCheckBoxGaming.isSelected())
									izabraneKategorije[5] = 1;
								if (jCheckBoxHowtoStyle.isSelected())
									izabraneKategorije[6] = 1;
								if (jCheckBoxMusic.isSelected())
									izabraneKategorije[7] = 1;
								if (jCheckBoxNewsPolitics.isSelected())
									izabraneKategorije[8] = 1;
								if (jCheckBoxNonprofitsActivism.isSelected())
									izabraneKategorije[9] = 1;
								if (jCheckBoxPeopleBlogs.isSelected())
									izabraneKategorije[10] = 1;
								if (jCheckBoxPetsAnimals.isSelected())
									izabraneKategorije[11] = 1;
								if (jCheckBoxScienceTechnology.isSelected())
									izabraneKategorije[12] = 1;
								if (jCheckBoxSports.isSelected())
									izabraneKategorije[13] = 1;
								if (jCheckBoxTravelEvents.isSelected())
									izabraneKategorije[14] = 1;

								// Stops at the first slot marked 1. If none is marked, the user
								// chose specific categories but ticked none, and the search is
								// refused with its own message.
								boolean izabranaNekaKat = false;
								for (int i = 0; i < izabraneKategorije.length; i++) {
									if (izabraneKategorije[i] == 1) {
										izabranaNekaKat = true;
										break;
									}
								}
								if (!izabranaNekaKat) {
									prikaziPoruku(1,
											ControlerLanguage.searchingMsg1);
									jLabelStatus.setText(ControlerLanguage.mainStatus + " " + ControlerLanguage.searchingMsg1);
									return;
								}
							}

							// The index-to-value mapping depends on the order in which
							// getJComboBoxUploaded adds its items. Any other index, including -1
							// when nothing is selected, falls back to ALL_TIME.
							switch (jComboBoxUploaded.getSelectedIndex()) {
							case 0:
								uploaded = YouTubeQuery.Time.ALL_TIME;
								break;
							case 1:
								uploaded = YouTubeQuery.Time.THIS_MONTH;
								break;
							case 2:
								uploaded = YouTubeQuery.Time.THIS_WEEK;
								break;
							case 3:
								uploaded = YouTubeQuery.Time.TODAY;
								break;
							default:
								uploaded = YouTubeQuery.Time.ALL_TIME;
								break;
							}

							// Follows the item order of getJComboBoxSortBy; unmatched indexes fall
							// back to RELEVANCE.
							switch (jComboBoxSortBy.getSelectedIndex()) {
							case 0:
								sortBy = YouTubeQuery.OrderBy.RELEVANCE;
								break;
							case 1:
								sortBy = YouTubeQuery.OrderBy.VIEW_COUNT;
								break;
							case 2:
								sortBy = YouTubeQuery.OrderBy.RATING;
								break;
							case 3:
								sortBy = YouTubeQuery.OrderBy.PUBLISHED;
								break;
							default:
								sortBy = YouTubeQuery.OrderBy.RELEVANCE;
								break;
							}

							// Follows the item order of getJComboBoxDuration; unmatched indexes
							// fall back to Duration.ANYTIME.
							switch (jComboBoxDuration.getSelectedIndex()) {
							case 0:
								duration = Duration.ANYTIME;
								break;
							case 1:
								duration = Duration.SHORT;
								break;
							case 2:
								duration = Duration.MEDIUM;
								break;
							case 3:
								duration = Duration.LONG;
								break;
							default:
								duration = Duration.ANYTIME;
								break;
							}

							// Index k from 0 to 4 maps to 10 × (k + 1), so index 2 gives 30; any
							// other index gives 10.
							switch (jComboBoxShowResults.getSelectedIndex()) {
							case 0:
								showResults = 10;
								break;
							case 1:
								showResults = 20;
								break;
							case 2:
								showResults = 30;
								break;
							case 3:
								showResults = 40;
								break;
							case 4:
								showResults = 50;
								break;
							default:
								showResults = 10;
								break;
							}

							// The button, loading label and table model are handed over so the
							// thread can work with the same widgets this class shows; the query
							// always starts at Page.FIRST.
							searchThreadGeneral = new SearchThread(myService,
									showResults, jTextFieldSearch.getText(),
									sortBy, uploaded, duration, sveKategorije,
									izabraneKategorije, Page.FIRST,
									jButtonSearch, jLabelLoading,
									videosTableModel);
							// Built from getters on the new thread, not from the local variables,
							// so it holds exactly the values that thread stored.
							searchedGeneral = new SearchThread(searchThreadGeneral
									.getMinResults(), searchThreadGeneral
									.getKeywords(), searchThreadGeneral.getSortBy(),
									searchThreadGeneral.getUploaded(),
									searchThreadGeneral.getDuration(),
									searchThreadGeneral.isAllCategories(),
									searchThreadGeneral.getKategorije());

						}
					}
				}
			});
		}
		return jButtonSearch;
	}

	/**
	 * This method initializes jComboBoxDuration
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxDuration() {
		if (jComboBoxDuration == null) {
			jComboBoxDuration = new JComboBox();
			// The four items must stay in this order, because the search listener maps index 0 to
			// 3 onto ANYTIME, SHORT, MEDIUM and LONG.
			jComboBoxDuration.setBounds(new Rectangle(108, 64, 137, 17));
			jComboBoxDuration.addItem(ControlerLanguage.searchAdvancedDuration1);
			jComboBoxDuration.addItem(ControlerLanguage.searchAdvancedDuration2);
			jComboBoxDuration.addItem(ControlerLanguage.searchAdvancedDuration3);
			jComboBoxDuration.addItem(ControlerLanguage.searchAdvancedDuration4);
		}
		return jComboBoxDuration;
	}

	/**
	 * This method initializes jComboBoxUploaded
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxUploaded() {
		if (jComboBoxUploaded == null) {
			jComboBoxUploaded = new JComboBox();
			// Item order must match the listener's mapping: index 0 to 3 becomes ALL_TIME,
			// THIS_MONTH, THIS_WEEK and TODAY.
			jComboBoxUploaded.setBounds(new Rectangle(108, 84, 137, 17));
			jComboBoxUploaded.addItem(ControlerLanguage.searchAdvancedUploaded1);
			jComboBoxUploaded.addItem(ControlerLanguage.searchAdvancedUploaded2);
			jComboBoxUploaded.addItem(ControlerLanguage.searchAdvancedUploaded3);
			jComboBoxUploaded.addItem(ControlerLanguage.searchAdvancedUploaded4);
		}
		return jComboBoxUploaded;
	}

	/**
	 * This method initializes jComboBoxSortBy
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxSortBy() {
		if (jComboBoxSortBy == null) {
			jComboBoxSortBy = new JComboBox();
			// Item order must match the listener's mapping: index 0 to 3 becomes RELEVANCE,
			// VIEW_COUNT, RATING and PUBLISHED.
			jComboBoxSortBy.setBounds(new Rectangle(108, 124, 137, 17));
			jComboBoxSortBy.addItem(ControlerLanguage.searchAdvancedSortBy1);
			jComboBoxSortBy.addItem(ControlerLanguage.searchAdvancedSortBy2);
			jComboBoxSortBy.addItem(ControlerLanguage.searchAdvancedSortBy3);
			jComboBoxSortBy.addItem(ControlerLanguage.searchAdvancedSortBy4);
		}
		return jComboBoxSortBy;
	}

	

	/**
	 * This method initializes jRadioButtonAllCategories
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getJRadioButtonAllCategories() {
		if (jRadioButtonAllCategories == null) {
			jRadioButtonAllCategories = new JRadioButton();
			jRadioButtonAllCategories.setBounds(new Rectangle(80, 144, 61, 17));
			// Selected before the item listener is attached, so this first selection fires no
			// event and does not change the check boxes.
			jRadioButtonAllCategories.setSelected(true);
			jRadioButtonAllCategories.setText(ControlerLanguage.searchAdvancedAll);
			jRadioButtonAllCategories
					.addItemListener(new java.awt.event.ItemListener() {
						public void itemStateChanged(java.awt.event.ItemEvent e) {
							// Enabling follows the radio button on every state change. While "all"
							// is selected the fifteen check boxes are disabled and the search
							// listener ignores them; when it is cleared they are enabled again.
							// The check box fields must already exist when the first change
							// arrives.
							if (jRadioButtonAllCategories.isSelected()) {
								jCheckBoxAutos.setEnabled(false);
								jCheckBoxComedy.setEnabled(false);
								jCheckBoxEducation.setEnabled(false);
								jCheckBoxEntertainment.setEnabled(false);
								jCheckBoxFilmAnimation.setEnabled(false);
								jCheckBoxGaming.setEnabled(false);
								jCheckBoxHowtoStyle.setEnabled(false);
								jCheckBoxMusic.setEnabled(false);
								jCheckBoxNewsPolitics.setEnabled(false);
								jCheckBoxNonprofitsActivism.setEnabled(false);
								jCheckBoxPeopleBlogs.setEnabled(false);
								jCheckBoxPetsAnimals.setEnabled(false);
								jCheckBoxScienceTechnology.setEnabled(false);
								jCheckBoxSports.setEnabled(false);
								jCheckBoxTravelEvents.setEnabled(false);
							} else {
								jCheckBoxAutos.setEnabled(true);
								jCheckBoxComedy.setEnabled(true);
								jCheckBoxEducation.setEnabled(true);
								jCheckBoxEntertainment.setEnabled(true);
								jCheckBoxFilmAnimation.setEnabled(true);
								jCheckBoxGaming.setEnabled(true);
								jCheckBoxHowtoStyle.setEnabled(true);
								jCheckBoxMusic.setEnabled(true);
								jCheckBoxNewsPolitics.setEnabled(true);
								jCheckBoxNonprofitsActivism.setEnabled(true);
								jCheckBoxPeopleBlogs.setEnabled(true);
								jCheckBoxPetsAnimals.setEnabled(true);
								jCheckBoxScienceTechnology.setEnabled(true);
								jCheckBoxSports.setEnabled(true);
								jCheckBoxTravelEvents.setEnabled(true);
							}
						}
					});
		}
		return jRadioButtonAllCategories;
	}

	// Main Window components getters
	private JRadioButton getJRadioButtonSpecificCategories()
	{
		// Lazy creation: only the first call builds and configures the button; every later call
		// returns the cached one unchanged.
		if (jRadioButtonSpecificCategories == null)
		{
			jRadioButtonSpecificCategories = new JRadioButton();
			// Absolute bounds only take effect in a container with no layout manager; y 144 plus
			// height 17 ends at 161, just above the first checkbox at y 164.
			jRadioButtonSpecificCategories.setBounds(new Rectangle(144, 144, 121, 17));
			jRadioButtonSpecificCategories.setText(ControlerLanguage.searchAdvancedSpecific);
		}
		return jRadioButtonSpecificCategories;
	}

	private JCheckBox getJCheckBoxAutos()
	{
		if (jCheckBoxAutos == null)
		{
			jCheckBoxAutos = new JCheckBox();
			jCheckBoxAutos.setBounds(new Rectangle(8, 164, 121, 13));
			// Starts disabled, like the other category boxes; choosing "Specific categories"
			// enables it.
			jCheckBoxAutos.setEnabled(false);
			jCheckBoxAutos.setText(ControlerLanguage.searchAdvancedCat1);
		}
		return jCheckBoxAutos;
	}

	private JCheckBox getJCheckBoxComedy()
	{
		if (jCheckBoxComedy == null)
		{
			jCheckBoxComedy = new JCheckBox();
			jCheckBoxComedy.setBounds(new Rectangle(8, 180, 121, 13));
			jCheckBoxComedy.setEnabled(false);
			jCheckBoxComedy.setText(ControlerLanguage.searchAdvancedCat2);
		}
		return jCheckBoxComedy;
	}

	private JCheckBox getJCheckBoxEducation()
	{
		if (jCheckBoxEducation == null)
		{
			jCheckBoxEducation = new JCheckBox();
			jCheckBoxEducation.setBounds(new Rectangle(8, 196, 121, 13));
			jCheckBoxEducation.setEnabled(false);
			jCheckBoxEducation.setText(ControlerLanguage.searchAdvancedCat3);
		}
		return jCheckBoxEducation;
	}

	private JCheckBox getJCheckBoxEntertainment()
	{
		if (jCheckBoxEntertainment == null)
		{
			jCheckBoxEntertainment = new JCheckBox();
			jCheckBoxEntertainment.setBounds(new Rectangle(8, 212, 121, 13));
			jCheckBoxEntertainment.setEnabled(false);
			jCheckBoxEntertainment.setText(ControlerLanguage.searchAdvancedCat4);
		}
		return jCheckBoxEntertainment;
	}

	private JCheckBox getJCheckBoxFilmAnimation()
	{
		if (jCheckBoxFilmAnimation == null)
		{
			jCheckBoxFilmAnimation = new JCheckBox();
			jCheckBoxFilmAnimation.setBounds(new Rectangle(8, 228, 121, 13));
			jCheckBoxFilmAnimation.setEnabled(false);
			jCheckBoxFilmAnimation.setText(ControlerLanguage.searchAdvancedCat5);
		}
		return jCheckBoxFilmAnimation;
	}

	private JCheckBox getJCheckBoxGaming()
	{
		if (jCheckBoxGaming == null)
		{
			jCheckBoxGaming = new JCheckBox();
			jCheckBoxGaming.setBounds(new Rectangle(8, 244, 121, 13));
			jCheckBoxGaming.setEnabled(false);
			jCheckBoxGaming.setText(ControlerLanguage.searchAdvancedCat6);
		}
		return jCheckBoxGaming;
	}

	private JCheckBox getJCheckBoxHowtoStyle()
	{
		if (jCheckBoxHowtoStyle == null)
		{
			jCheckBoxHowtoStyle = new JCheckBox();
			jCheckBoxHowtoStyle.setBounds(new Rectangle(8, 260, 121, 13));
			jCheckBoxHowtoStyle.setEnabled(false);
			jCheckBoxHowtoStyle.setText(ControlerLanguage.searchAdvancedCat7);
		}
		return jCheckBoxHowtoStyle;
	}

	private JCheckBox getJCheckBoxMusic()
	{
		if (jCheckBoxMusic == null)
		{
			jCheckBoxMusic = new JCheckBox();
			jCheckBoxMusic.setBounds(new Rectangle(8, 276, 121, 13));
			jCheckBoxMusic.setEnabled(false);
			jCheckBoxMusic.setText(ControlerLanguage.searchAdvancedCat8);
		}
		return jCheckBoxMusic;
	}

	private JCheckBox getJCheckBoxNewsPolitics()
	{
		if (jCheckBoxNewsPolitics == null)
		{
			jCheckBoxNewsPolitics = new JCheckBox();
			// Second column: x 132 and a wider 193-pixel box, on the same rows as the first
			// column.
			jCheckBoxNewsPolitics.setBounds(new Rectangle(132, 164, 193, 13));
			jCheckBoxNewsPolitics.setEnabled(false);
			jCheckBoxNewsPolitics.setText(ControlerLanguage.searchAdvancedCat9);
		}
		return jCheckBoxNewsPolitics;
	}

	private JCheckBox getJCheckBoxNonprofitsActivism()
	{
		if (jCheckBoxNonprofitsActivism == null)
		{
			jCheckBoxNonprofitsActivism = new JCheckBox();
			jCheckBoxNonprofitsActivism.setBounds(new Rectangle(132, 180, 193, 13));
			jCheckBoxNonprofitsActivism.setEnabled(false);
			jCheckBoxNonprofitsActivism.setText(ControlerLanguage.searchAdvancedCat10);
		}
		return jCheckBoxNonprofitsActivism;
	}

	private JCheckBox getJCheckBoxPeopleBlogs()
	{
		if (jCheckBoxPeopleBlogs == null)
		{
			jCheckBoxPeopleBlogs = new JCheckBox();
			jCheckBoxPeopleBlogs.setBounds(new Rectangle(132, 196, 193, 13));
			jCheckBoxPeopleBlogs.setEnabled(false);
			jCheckBoxPeopleBlogs.setText(ControlerLanguage.searchAdvancedCat11);
		}
		return jCheckBoxPeopleBlogs;
	}

	private JCheckBox getJCheckBoxPetsAnimals()
	{
		if (jCheckBoxPetsAnimals == null)
		{
			jCheckBoxPetsAnimals = new JCheckBox();
			jCheckBoxPetsAnimals.setBounds(new Rectangle(132, 212, 193, 13));
			jCheckBoxPetsAnimals.setEnabled(false);
			jCheckBoxPetsAnimals.setText(ControlerLanguage.searchAdvancedCat12);
		}
		return jCheckBoxPetsAnimals;
	}

	private JCheckBox getJCheckBoxScienceTechnology()
	{
		if (jCheckBoxScienceTechnology == null)
		{
			jCheckBoxScienceTechnology = new JCheckBox();
			jCheckBoxScienceTechnology.setBounds(new Rectangle(132, 228, 193, 13));
			jCheckBoxScienceTechnology.setEnabled(false);
			jCheckBoxScienceTechnology.setText(ControlerLanguage.searchAdvancedCat13);
		}
		return jCheckBoxScienceTechnology;
	}

	private JCheckBox getJCheckBoxSports()
	{
		if (jCheckBoxSports == null)
		{
			jCheckBoxSports = new JCheckBox();
			jCheckBoxSports.setBounds(new Rectangle(132, 244, 193, 13));
			jCheckBoxSports.setEnabled(false);
			jCheckBoxSports.setText(ControlerLanguage.searchAdvancedCat14);
		}
		return jCheckBoxSports;
	}

	private JCheckBox getJCheckBoxTravelEvents()
	{
		if (jCheckBoxTravelEvents == null)
		{
			jCheckBoxTravelEvents = new JCheckBox();
			jCheckBoxTravelEvents.setBounds(new Rectangle(132, 260, 193, 13));
			jCheckBoxTravelEvents.setEnabled(false);
			jCheckBoxTravelEvents.setText(ControlerLanguage.searchAdvancedCat15);
		}
		return jCheckBoxTravelEvents;
	}

	/**
	 * The raw JComboBox type triggers unchecked warnings on addItem, which this annotation
	 * silences.
	 */
	@SuppressWarnings("unchecked")
	private JComboBox getJComboBoxShowResults()
	{
		if (jComboBoxShowResults == null)
		{
			jComboBoxShowResults = new JComboBox();
			jComboBoxShowResults.setBounds(new Rectangle(108, 104, 137, 17));
			// Items are strings, so reading the selection yields a String such as "20" rather than
			// a number; the first added item becomes the initial selection.
			jComboBoxShowResults.addItem("10");
			jComboBoxShowResults.addItem("20");
			jComboBoxShowResults.addItem("30");
			jComboBoxShowResults.addItem("40");
			jComboBoxShowResults.addItem("50");
		}
		return jComboBoxShowResults;
	}

	private JScrollPane getJScrollPane()
	{
		if (jScrollPane == null)
		{
			jScrollPane = new JScrollPane();
			jScrollPane.setName("jScrollPane");
			// Transparent with no border, so the table sits directly on its parent's background.
			jScrollPane.setOpaque(false);
			jScrollPane.setBorder(null);
			jScrollPane.setViewportView(getJTableVideos());
		}
		return jScrollPane;
	}

	private JTable getJTableVideos()
	{
		if (jTableVideos == null)
		{
			// The model is created first and stored in the static field, so the table and outside
			// callers of videosTableModel work on the same instance.
			videosTableModel = new VideosTableModel();
			jTableVideos = new JTable(videosTableModel);
			jTableVideos.setRowHeight(117);
			jTableVideos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jTableVideos.setDoubleBuffered(true);
			jTableVideos.setBackground(Color.WHITE);
			jTableVideos.setSelectionForeground(Color.WHITE);
			jTableVideos.setSelectionBackground(new Color(191, 224, 243));
			jTableVideos.setShowVerticalLines(false);
			// With auto-resize off, columns keep the widths set below, and a table wider than the
			// viewport scrolls horizontally instead of shrinking its columns.
			jTableVideos.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// Users cannot drag columns, so view positions 0 to 2 stay tied to the renderers and
			// saved widths assigned by position here.
			jTableVideos.getTableHeader().setReorderingAllowed(false);
			// Specify custom cell renderer for specific column in JTable
			jTableVideos.getColumnModel().getColumn(0).setCellRenderer(new ImageCellComponent());
			
			// Kept in a local variable so the resize listener below can call updateRowHeight on
			// the same renderer instance.
			SearchInfoCellComponent sicc = new SearchInfoCellComponent();
			jTableVideos.getColumnModel().getColumn(1).setCellRenderer(sicc);
			jTableVideos.getColumnModel().getColumn(2).setCellRenderer(new SearchButtonsCellComponent());
			// Installed as editor as well as renderer, because a renderer only paints; the editor
			// lets clicks reach the column's controls.
			jTableVideos.getColumnModel().getColumn(2).setCellEditor(new SearchButtonsCellComponent());
			// property for width
			// get table properties

			double[] niz = mainWindowProperties.getDoublePropertyValue("TABLE_SEARCH");
			// set table properties

			TableColumn column = null;
			for (int i = 0; i < jTableVideos.getColumnCount(); i++)
			{
				column = jTableVideos.getColumnModel().getColumn(i);
				// Saved widths are doubles, so they are rounded: a stored 240.6 becomes 241
				// pixels.
				column.setPreferredWidth((int) Math.round(niz[i]));
			}
			// Column 0 ignores its saved width: after the loop it is reset to 124, and the maximum
			// of 124 keeps users from widening it.
			jTableVideos.getColumnModel().getColumn(0).setPreferredWidth(124);
            jTableVideos.getColumnModel().getColumn(0).setMaxWidth(124);

            // Leaving the table stops any running rotation, so thumbnails do not keep cycling when
            // the pointer is gone.
            jTableVideos.addMouseListener(new java.awt.event.MouseAdapter() {
                @Override
                public void mouseExited(java.awt.event.MouseEvent e) {
                    if (rotateImagesThread != null && rotateImagesThread.isWorking())
                        rotateImagesThread.stopThread();
                }
            });
            jTableVideos.addMouseMotionListener(new MouseMotionAdapter()
            {
                @Override
                public void mouseMoved(MouseEvent e)
                {
                    // rowAtPoint returns -1 when the pointer is below the last row or the table is
                    // empty, so no rotation starts there.
                    int index = jTableVideos.rowAtPoint(e.getPoint());
                    if (index == -1)
                        return;

                    //ako je index na cijbi istog vraca nista
                    if(rotateImagesThread != null && index == rotateImagesThread.getIndexInTable() && rotateImagesThread.isWorking())
                        return;
                    
                    // Moving within the same row while its rotation runs returned early above, so
                    // this point is reached only for a new row or a finished rotation.
                    VideosTableItem item = videosTableModel.getRowItem(index);
                    // The previous rotation is stopped before being replaced, so two rows never
                    // rotate at once through this listener.
                    if(rotateImagesThread != null && rotateImagesThread.isWorking())
                        rotateImagesThread.stopThread();
                    // Stored so the next mouse move can compare its row index; for example, moving
                    // from row 2 to row 5 stops row 2's rotation and creates one for row 5.
                    rotateImagesThread = new RotateImagesThread(index, item);
                    
                }
            });
            jTableVideos.addComponentListener(new ComponentAdapter()
    		{
    			@Override
    			public void componentResized(ComponentEvent e)
    			{
                    System.out.println("Druga kolona general search tabele: componentResized()");
                    // Every row is re-measured on resize, since a column width change can alter
                    // how much height each row's info cell needs.
                    for (int i = 0; i < videosTableModel.getRowCount(); i++) {
                        // Only the row matching the table's single selected row gets true; with no
                        // selection getSelectedRow is -1 and every row gets false.
                        boolean selected = false;
                        if(jTableVideos.getSelectedRow() == i)
                            selected = true;
                        sicc.updateRowHeight(videosTableModel.getRowItem(i), selected, jTableVideos);
                    }
                }
                
    		});
		}
		return jTableVideos;
	}

	private JPanel getJPanel3()
	{
		if (jPanel3 == null)
		{
			// Because rows is non-zero, GridLayout derives the column count from the number of
			// added components, so all buttons share one row in equal-width cells.
			GridLayout gl = new GridLayout();
			gl.setRows(1);
			gl.setColumns(5);
			jPanel3 = new JPanel();
			jPanel3.setOpaque(false);
			jPanel3.setLayout(gl);
			
			// Buttons appear left to right in the order they are added.
			jPanel3.add(getJButtonFirstPage(), null);
			jPanel3.add(getJButtonPreviousPage(), null);
			jPanel3.add(getJButtonNextPage(), null);
			jPanel3.add(getJButtonClearTable(), null);
			jPanel3.add(getJButtonDetails(), null);
			jPanel3.add(getJButtonOpenUrl(), null);
		}
		return jPanel3;
	}

	private JSplitPane getJSplitPane()
	{
		if (jSplitPane == null)
		{
			jSplitPane = new JSplitPane();
			jSplitPane.setName("jSplitPane");
			// DIVIDER1 must hold an integer pixel position; a non-numeric value makes
			// Integer.parseInt throw NumberFormatException while the window is being built.
			jSplitPane.setDividerLocation(Integer.parseInt(mainWindowProperties.getStringPropertyValue("DIVIDER1")));
			jSplitPane.setRightComponent(getJPanelRight());
			jSplitPane.setLeftComponent(getJSplitPaneLeft());
			// Adds the small arrows that collapse either side of the divider with one click.
			jSplitPane.setOneTouchExpandable(true);
		}
		return jSplitPane;
	}

	private JPanel getJPanel7()
	{
		if (jPanel7 == null)
		{
			// One GridBag row: label at x 0, URL field at x 1, then two buttons at x 2 and x 3.
			GridBagConstraints gridBagConstraints39 = new GridBagConstraints();
			gridBagConstraints39.gridx = 3;
			gridBagConstraints39.gridy = 0;
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridy = 0;
			gridBagConstraints11.gridx = 2;
			GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
			gridBagConstraints17.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints17.gridx = 1;
			gridBagConstraints17.gridy = 0;
			gridBagConstraints17.insets = new Insets(0, 2, 0, 3);
			// Only the URL field has a non-zero weightx, so it receives all extra horizontal space
			// and the label and buttons keep their preferred widths.
			gridBagConstraints17.weightx = 1.0D;
			GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
			gridBagConstraints16.gridy = 0;
			// A 5-pixel left inset keeps the label off the panel edge; the field's insets of 2 and
			// 3 separate it from its neighbours.
			gridBagConstraints16.insets = new Insets(0, 5, 0, 0);
			gridBagConstraints16.gridx = 0;
			jLabel4 = new JLabel();
			jLabel4.setText(ControlerLanguage.downloadUrl);

			jPanel7 = new JPanel();
			jPanel7.setLayout(new GridBagLayout());
			// A preferred width of 0 leaves the width to the parent layout, while the height of 30
			// fixes the row's preferred height.
			jPanel7.setPreferredSize(new Dimension(0, 30));
			jPanel7.add(jLabel4, gridBagConstraints16);
			jPanel7.add(getJTextFieldURL(), gridBagConstraints17);
			jPanel7.add(getJButtonAdd2(), gridBagConstraints11);
			jPanel7.add(getJButtonDownloadProfiles(), gridBagConstraints39);
		}
		return jPanel7;
	}

	private JSplitPane getJSplitPane2()
	{
		if (jSplitPane2 == null)
		{
			jSplitPane2 = new JSplitPane();
			// Vertical orientation stacks the download panel above the player panel.
			jSplitPane2.setOrientation(JSplitPane.VERTICAL_SPLIT);
			jSplitPane2.setTopComponent(getJPanel9());
			jSplitPane2.setBottomComponent(getJPanel8());
			jSplitPane2.setOneTouchExpandable(true);
			// DIVIDER2 has the same integer requirement as DIVIDER1.
			jSplitPane2.setDividerLocation(Integer.parseInt(mainWindowProperties.getStringPropertyValue("DIVIDER2")));

		}
		return jSplitPane2;
	}

	private JIconTextField getJTextFieldURL()
	{
		if (jTextFieldURL == null)
		{
			jTextFieldURL = new JIconTextField();
			// The initial hint text is drawn in light gray to set it apart from text the user
			// types.
			jTextFieldURL.setText(ControlerLanguage.downloadUrlTextFieldDefault);
			jTextFieldURL.setToolTipText(ControlerLanguage.downloadUrlTextFieldTooltip);
			jTextFieldURL.setForeground(Color.lightGray);
			jTextFieldURL.setFont(new Font("Tahoma", Font.PLAIN, 11));
			jTextFieldURL.addMouseListener(new java.awt.event.MouseAdapter()
			{
				@Override
				public void mouseClicked(java.awt.event.MouseEvent e)
				{
					// BUTTON3 is the right mouse button under standard AWT mapping; other clicks
					// do nothing here.
					if (MouseEvent.BUTTON3 == e.getButton())
					{
						JPopupMenu popup = getPopupPaste();
						// The paste popup opens at the click point, in coordinates relative to the
						// URL field.
						popup.show(jTextFieldURL, e.getX(), e.getY());

					}
				}
			});
		}
		return jTextFieldURL;
	}

	private JPanel getJPanel8()
	{
		if (jPanel8 == null)
		{
			jPanel8 = new JPanel();
			// The panel is handed to a PlayerModel at creation and registered on
			// activePlayerModels, so that object must already exist.
			MainFrame.activePlayerModels.setEmbedPlayer(new PlayerModel(jPanel8, true));
		}
		return jPanel8;
	}

	private JPanel getJPanel9()
	{
		if (jPanel9 == null)
		{
			GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
			gridBagConstraints20.fill = GridBagConstraints.BOTH;
			gridBagConstraints20.gridy = 0;
			gridBagConstraints20.weightx = 1.0;
			// With a single cell, any positive weighty lets it take all vertical space; fill BOTH
			// then stretches the scroll pane to the panel's full size.
			gridBagConstraints20.weighty = 100.0;
			gridBagConstraints20.gridx = 0;
			jPanel9 = new JPanel();
			jPanel9.setLayout(new GridBagLayout());
			// The titled border uses the same Tahoma 11 font as the URL field, with a blue title
			// color.
			jPanel9.setBorder(BorderFactory.createTitledBorder(null, ControlerLanguage.downloadPanel,
					TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(51, 94, 168)));
			jPanel9.add(getJScrollPane1(), gridBagConstraints20);
		}
		return jPanel9;
	}

	private JScrollPane getJScrollPane1()
	{
		if (jScrollPane1 == null)
		{
			jScrollPane1 = new JScrollPane();
			// Wraps the download table in a scroll pane so long lists scroll inside the top half
			// of the vertical split.
			jScrollPane1.setViewportView(getJTableDownload());
		}
		return jScrollPane1;
	}

	
	/**
	 * This method initializes jTableDownload	
	 * 	
	 * @return javax.swing.JTable	
	 */
	private JTable getJTableDownload() {
		// The static field doubles as the "already built" flag, so a second call, even through
		// another MainFrame instance, returns the existing table untouched.
		if (jTableDownload == null) {
			
			simpleTableModel = mainWindowProperties.getStringPropertyValue("SIMPLE_TABLE_MODEL");
			DescriptionCellRenderer dcr=null;
			// The renderers go on different column indexes per model: in the simple model,
			// progress is column 2 and a check box is column 5; in the complex model, description,
			// progress and buttons are columns 0, 1 and 2.
			if (simpleTableModel.equalsIgnoreCase("yes"))
			{
				//ide u jednostavan model
				downloadsTableModel = new DownloadsTableModelSimple();
				jTableDownload = new JTable(downloadsTableModel);
				jTableDownload.setRowHeight(20);
				
				//download progress
				jTableDownload.getColumnModel().getColumn(2).setCellRenderer(new SimpleProgressCellRenderer(0, 100));
				jTableDownload.getColumnModel().getColumn(5).setCellRenderer(new CheckBoxRenderer());
				
				jTableDownload.setShowVerticalLines(true);
				
				// The stored width array must hold at least as many entries as the table has
				// columns, because niz[i] is read for every column; each double is rounded, so
				// 87.5 becomes a preferred width of 88.
				double[]niz = mainWindowProperties.getDoublePropertyValue("TABLE_SIMPLE_WIDTH");
				TableColumn column=null;
				for (int i = 0; i < jTableDownload.getColumnCount(); i++) {
					column = jTableDownload.getColumnModel().getColumn(i);
					column.setPreferredWidth((int) Math.round(niz[i]));
				}
			}
			else
			{//ide u komplikovan model
				downloadsTableModel = new DownloadsTableModelComplex();
				jTableDownload = new JTable(downloadsTableModel);
				jTableDownload.setSelectionBackground(new Color(191, 224, 243));
				// Rows are taller here than the simple model's 20 pixels; the componentResized
				// listener below may later adjust individual row heights through the description
				// renderer.
				jTableDownload.setRowHeight(60);
				
				dcr = new DescriptionCellRenderer();				
				jTableDownload.getColumnModel().getColumn(0).setCellRenderer(dcr);
				//download progress
				jTableDownload.getColumnModel().getColumn(1).setCellRenderer(new ProgressCellRenderer());
				// The same component class is set as both renderer and editor for column 2,
				// because a Swing renderer only paints a cell, while an editor is what receives
				// mouse clicks on the buttons.
				jTableDownload.getColumnModel().getColumn(2).setCellRenderer(new ButtonsCellComponent());
				jTableDownload.getColumnModel().getColumn(2).setCellEditor(new ButtonsCellComponent());			
				
				jTableDownload.setShowVerticalLines(false);   
				
								
				double[]niz = mainWindowProperties.getDoublePropertyValue("TABLE_COMPLEX_WIDTH");
				TableColumn column=null;
				for (int i = 0; i < jTableDownload.getColumnCount(); i++) {
					column = jTableDownload.getColumnModel().getColumn(i);
					column.setPreferredWidth((int) Math.round(niz[i]));
				}
			}
						
			
			
			jTableDownload.setSelectionForeground(Color.WHITE);
			// With reordering disabled, view column i stays model column i, which keeps the stored
			// width array and the renderer indexes matched to the right columns.
			jTableDownload.getTableHeader().setReorderingAllowed(false);
			// Single selection matters because every action reads exactly one index from
			// getSelectedRow.
			jTableDownload.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);				
			// With automatic resizing off, the preferred widths set above are kept as given rather
			// than being stretched or shrunk to fit the table's width.
			jTableDownload.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			
			jTableDownload.addMouseListener(new MouseAdapter(){
				public void mouseReleased(MouseEvent e){
					// Button 3 is MouseEvent.BUTTON3, the right button on a standard mouse. The
					// row is selected before the menu is fetched because getJPopupMenu reads the
					// selected row to decide which items are enabled.
					if(3==e.getButton())
					{
						int rowIndex=jTableDownload.rowAtPoint(e.getPoint());
						// rowAtPoint returns -1 when the click lands outside any row. No menu is
						// shown in that case, so getJPopupMenu never runs without a selected row
						// from this path.
						if(rowIndex == -1) {return;}
						jTableDownload.setRowSelectionInterval(rowIndex, rowIndex);						
						JPopupMenu popup = getJPopupMenu();
						popup.show(jTableDownload, e.getX(), e.getY());
					}
				}
			});
			
			
			// dcr is copied into a final local so the anonymous listener can capture it; it stays
			// null in the simple model, so the resize handler then does nothing.
			final DescriptionCellRenderer dcr2=dcr;
			jTableDownload.addComponentListener(new ComponentAdapter(){
				@Override
				public void componentResized(final ComponentEvent e) {
					System.out.println("Prva kolona downloads tabele: componentResized()");
					if (dcr2!=null)
					{
						// On every resize, each row's height is recomputed by the description
						// renderer, passing true only for the row that is currently selected.
						for (int i = 0; i < MainFrame.downloadsTableModel.getRowCount(); i++)
						{
							boolean selected=false;
							
							//ako je tekuci row selektovan, selektuj ga i u rendereru
							if (jTableDownload.getSelectedRow()==i) {selected=true;}
							dcr2.updateRowHeight(MainFrame.downloadsTableModel.getRowItem(i),selected,MainFrame.jTableDownload);
						}
						return;
					}
				}
			});
			
		}
		return jTableDownload;
	}

	/**
	 * This method initializes jPopupMenu	
	 * 	
	 * @return javax.swing.JPopupMenu	
	 */
	private JPopupMenu getJPopupMenu() {
		// Items are created and added only the first time; the order here is the on-screen order,
		// with separators grouping the open/rename/save items, the pause/resume/restart items and
		// the two remove items.
		if (jPopupMenu == null) {
			jPopupMenu = new JPopupMenu();
			jPopupMenu.add(getJMenuItemPlay());
			jPopupMenu.add(getJMenuItemOpenDirectory());
			jPopupMenu.add(getJMenuItemOpenWebpage());
			
			
			jPopupMenu.add(getJMenuItemRename());
			jPopupMenu.add(getJMenuSaveAs());
			jPopupMenu.addSeparator();
			
			jPopupMenu.add(getJMenuItemPause());
			jPopupMenu.add(getJMenuItemResume());
			jPopupMenu.add(getJMenuItemRestart());			
			jPopupMenu.addSeparator();
			jPopupMenu.add(getJMenuItemRemove());
			jPopupMenu.add(getJMenuItemRemoveCompleted());
		}
		// Runs on every call, so the enabled states always reflect the row selected at that
		// moment; the caller must make sure a row is selected, since the index is passed straight
		// to getRowItem.
		int row=MainFrame.jTableDownload.getSelectedRow();
		DownloadItem item=MainFrame.downloadsTableModel.getRowItem(row);
		DownloadStatus status=item.getStatus();
		
		jMenuItemPlay.setEnabled(status.canPlay(item));		
		jMenuItemOpenDirectory.setEnabled(true);		
		// Rename and Save As are offered only for a completed download that is not converting; an
		// item in CONVERTING that counts as completed still has both disabled.
		if(status.isDownloadCompleted(item) && status!=DownloadStatus.CONVERTING) {jMenuItemRename.setEnabled(true);} else {jMenuItemRename.setEnabled(false);}
		
		if(status.isDownloadCompleted(item) && status!=DownloadStatus.CONVERTING) {jMenuSaveAs.setEnabled(true);} else {jMenuSaveAs.setEnabled(false);}            

		jMenuItemPause.setEnabled(status.canPause());
		jMenuItemResume.setEnabled(status.canResume());
		// Restart follows the opposite test: it is available while the download is unfinished and
		// disabled once isDownloadCompleted holds.
		jMenuItemRestart.setEnabled(!status.isDownloadCompleted(item));
		
		jMenuItemRemove.setEnabled(true);
		jMenuItemRemoveCompleted.setEnabled(true);
		return jPopupMenu;
	}

	/**
	 * This method initializes jMenuItemPause	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemPause() {
		if (jMenuItemPause == null) {
			jMenuItemPause = new JMenuItem();
			jMenuItemPause.setText(ControlerLanguage.popup1Pause);
			jMenuItemPause.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {   
					// Acts on whichever row is selected when the item is clicked, which the
					// right-click handler set just before showing the menu.
					int index = jTableDownload.getSelectedRow();
					downloadsTableModel.getRowItem(index).pause();
				}
			});
		}
		return jMenuItemPause;
	}

	/**
	 * This method initializes jMenuItemResume	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemResume() {
		if (jMenuItemResume == null) {
			jMenuItemResume = new JMenuItem();
			jMenuItemResume.setText(ControlerLanguage.popup1Resume);
			jMenuItemResume.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					int index = jTableDownload.getSelectedRow();
					downloadsTableModel.getRowItem(index).resume();
				}
			});
		}
		return jMenuItemResume;
	}

	/**
	 * This method initializes jMenuItemRestart	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemRestart() {
		if (jMenuItemRestart == null) {
			jMenuItemRestart = new JMenuItem();
			jMenuItemRestart.setText(ControlerLanguage.popup1Restart);
			jMenuItemRestart.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					int index = jTableDownload.getSelectedRow();
					// Only Yes restarts; No, or closing the question, cancels the restart.
					int pv = JOptionPane.showConfirmDialog(jContentPane, ControlerLanguage.downloadMsg1, ControlerLanguage.information, JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
					if(pv!=JOptionPane.YES_OPTION) return;						
					downloadsTableModel.getRowItem(index).restart();
				}
			});
		}
		return jMenuItemRestart;
	}

	/**
	 * This method initializes jMenuItemRemove	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemRemove() {
		if (jMenuItemRemove == null) {
			jMenuItemRemove = new JMenuItem();
			jMenuItemRemove.setText(ControlerLanguage.popup1Remove);
			jMenuItemRemove.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					removeSelectedDownload();
				}
			});
		}
		return jMenuItemRemove;
	}
	
	/**
	 * This method initializes jMenuItemRemoveCompleted	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemRemoveCompleted() {
		if (jMenuItemRemoveCompleted == null) {
			jMenuItemRemoveCompleted = new JMenuItem();
			jMenuItemRemoveCompleted.setText(ControlerLanguage.popup1Remove2);
			jMenuItemRemoveCompleted.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					removeCompletedDownloads();
				}
			});
		}
		return jMenuItemRemoveCompleted;
	}
	
	/**
	 * This method initializes jMenuItemSettings	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemSettings() {
		if (jMenuItemSettings == null) {
			jMenuItemSettings = new JMenuItem();
			jMenuItemSettings.setText(ControlerLanguage.menuSettings);
			// The icon is loaded as a classpath resource, so the image has to be packaged under
			// /images/menu.
			jMenuItemSettings.setIcon(new ImageIcon(this.getClass().getResource("/images/menu/edit.png")));
			jMenuItemSettings.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {   
					// A new Settings_GUI owned by the main frame is built each time the item is
					// chosen.
					new Settings_GUI(jFrame).setVisible(true);
				}
			});
		}
		return jMenuItemSettings;
	}    
	
	/**
	 * This method initializes jMenuItemPlayFile	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemPlayFile() {
		if (jMenuItemPlayFile == null) {
			jMenuItemPlayFile = new JMenuItem();
			jMenuItemPlayFile.setText(ControlerLanguage.menuPlayFile);
			jMenuItemPlayFile.setIcon(new ImageIcon(this.getClass().getResource("/images/menu/play.png")));
			jMenuItemPlayFile.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {   
					try {
						JFileChooser fc = new JFileChooser();
						// A fresh JApplet serves only as the parent component for the dialog, so
						// the chooser is not owned by jFrame.
						JApplet ap=new JApplet();
						fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
						// FILES_ONLY means a directory cannot be returned as the selection, while
						// FilesFilter decides which files are listed.
						fc.setFileFilter(new FilesFilter());
						
						int povratnaVrednost = fc.showOpenDialog(ap);
						
						//ako je filechooser zatvoren sa open vratice 0
						if(povratnaVrednost == JFileChooser.APPROVE_OPTION)
						{
							File f = fc.getSelectedFile();							
							//play file
							activePlayerModels.playFileInNewPlayer(f.getAbsolutePath(),null);
						}
					}	
										

					catch (Exception e2) {
						// Any exception from the chooser or the player ends here and is reported
						// through prikaziPoruku with 0, the same code the other failure paths
						// pass.
						prikaziPoruku(0,ControlerLanguage.playerMsg1);
					}
				}
			});
		}
		return jMenuItemPlayFile;
	}
	
	/**
	 * This method initializes jMenuItemPlay	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemPlay() {
		if (jMenuItemPlay == null) {
			jMenuItemPlay = new JMenuItem();
			jMenuItemPlay.setText(ControlerLanguage.popup1Play);
			jMenuItemPlay.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {  		  
					int index = jTableDownload.getSelectedRow();  						
					DownloadItem item=downloadsTableModel.getRowItem(index);
					// Both the item and its output path are handed to the player, so playback is
					// tied to that download.
					String filePath=downloadsTableModel.getRowItem(index).getFileOut().getAbsolutePath();
					//play file
					activePlayerModels.playFileInNewPlayer(filePath,item);  					

				}
			});
		}
		return jMenuItemPlay;
	}    
	
	/**
	 * This method initializes jMenuItemOpenDirectory	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemOpenDirectory() {
		if (jMenuItemOpenDirectory == null) {
			jMenuItemOpenDirectory = new JMenuItem();
			jMenuItemOpenDirectory.setText(ControlerLanguage.popup1OpenDir);
			jMenuItemOpenDirectory.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					try				{
						int index = jTableDownload.getSelectedRow();
						String parent = downloadsTableModel.getRowItem(index).getSaveTo();
						// Builds a single command string that runs explorer.exe with the item's
						// save folder; if exec throws, for example when explorer.exe cannot be
						// started, the convertMsg4 message is shown instead.
						String command = "explorer.exe \"" + parent + "\\ \" ";
						
			            Runtime.getRuntime().exec(command);
					}catch(Exception e2)
					{
						prikaziPoruku(0,ControlerLanguage.convertMsg4);
					}
				}
			});
		}
		return jMenuItemOpenDirectory;
	}
	
	/**
	 * This method initializes jMenuSaveAs	
	 * 	
	 * @return javax.swing.JMenu	
	 */
	private JMenu getJMenuSaveAs() {
		if (jMenuSaveAs == null) {
			jMenuSaveAs = new JMenu();
			jMenuSaveAs.setText(ControlerLanguage.popup1SaveAs);
			// The submenu lists, in order, saving the original file, whatever getJMenuSC returns,
			// and the advanced conversion dialog.
			jMenuSaveAs.add(getJMenuItemOriginalFile());
			jMenuSaveAs.add(getJMenuSC());
			jMenuSaveAs.add(getJMenuItemAdvConvert());
		}
		return jMenuSaveAs;
	}
	
	/**
	 * This method initializes jMenuItemAdvConvert	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemAdvConvert() {
		if (jMenuItemAdvConvert == null) {
			jMenuItemAdvConvert = new JMenuItem();
			jMenuItemAdvConvert.setText(ControlerLanguage.popup1SaveAs3);
			jMenuItemAdvConvert.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					int row = jTableDownload.getSelectedRow();
					DownloadItem item=downloadsTableModel.getRowItem(row);					
					// Opens the conversion dialog with the selected download's output path, while
					// the main menu's Convert File item uses the constructor without a path.
					new ConvertFile_GUI(jFrame,item.getFileOut().getAbsolutePath()).setVisible(true);
				}
			});
		}
		return jMenuItemAdvConvert;
	}
	
	/**
	 * This method initializes jMenuItemConvertFile	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemConvertFile() {
		if (jMenuItemConvertFile == null) {
			jMenuItemConvertFile = new JMenuItem();
			jMenuItemConvertFile.setText(ControlerLanguage.menuConvertFile);
			jMenuItemConvertFile.setIcon(new ImageIcon(this.getClass().getResource("/images/menu/convert.png")));
			jMenuItemConvertFile.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {     
					new ConvertFile_GUI(jFrame).setVisible(true);
				}
			});
		}
		return jMenuItemConvertFile;
	} 
	

	/**
	 * This method initializes menuInfo	
	 * 	
	 * @return javax.swing.JMenu	
	 */
	private JMenu getMenuInfo() {
		if (menuInfo == null) {
			menuInfo = new JMenu();
			menuInfo.setText(ControlerLanguage.menuInfo);
			menuInfo.setMargin(new Insets(2, 2, 2, 2));
			menuInfo.add(getJMenuItemHelp());
			
			menuInfo.add(getJMenuItemTutorial());
			menuInfo.add(getJMenuItemHosters());
			menuInfo.addSeparator();
			
			menuInfo.add(getJMenuItemSendFeedback());
			menuInfo.add(getJMenuItemFacebook());
			menuInfo.add(getJMenuItemBuy());
			menuInfo.add(getJMenuItemRegister());
			menuInfo.add(getJMenuItemFreeRestrictions());
			menuInfo.addSeparator();
			menuInfo.add(getJMenuItemAbout());
		}
		return menuInfo;
	}

	/**
	 * This method initializes jMenuItemAbout	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemAbout() {
		if (jMenuItemAbout == null) {
			jMenuItemAbout = new JMenuItem();
			jMenuItemAbout.setText(ControlerLanguage.menuAbout);
			jMenuItemAbout.setIcon(new ImageIcon(this.getClass().getResource("/images/menu/about.png")));
			jMenuItemAbout.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Each click builds a new About_GUI owned by the main frame.
					new About_GUI(jFrame).setVisible(true);
				}
			});
		}
		return jMenuItemAbout;
	}

	
	/**
	 * This method initializes jMenuItemOriginalFile	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemOriginalFile() {
		if (jMenuItemOriginalFile == null) {
			jMenuItemOriginalFile = new JMenuItem();
			jMenuItemOriginalFile.setText(ControlerLanguage.popup1SaveAs1);
			jMenuItemOriginalFile.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {   
					int row = jTableDownload.getSelectedRow();
					DownloadItem item=downloadsTableModel.getRowItem(row);
					
					// The warning appears only while the original still exists; it shows the full
					// output path, and choosing No (returned as 1) aborts before any chooser
					// opens.
					if(item.isOriginalDeleted()==false) {
						int pv = JOptionPane.showConfirmDialog(jContentPane, ControlerLanguage.convertMsg31+"\n"+ControlerLanguage.convertMsg32+" "+downloadsTableModel.getRowItem(row).getFileOut().getAbsolutePath()+".\n"+ControlerLanguage.convertMsg33, ControlerLanguage.information, JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
						if(pv==1) return;						
					}	
					
					JFileChooser jfc=null;
					int returnValue = 0;
					jfc=new JFileChooser();
					jfc.setDialogTitle("Save file as");
					
					try {
						// Only the file name, without its folder, is preselected, so the chooser
						// keeps its default directory and fills in that name; any failure here is
						// ignored and the chooser opens with no name.
						File f = new File(item.getFileOut().getName());
						jfc.setSelectedFile(f);
					} catch (Exception e1) {
					}
					returnValue = jfc.showSaveDialog(jFrame);
					if (returnValue == JFileChooser.APPROVE_OPTION) {								
						String strFileDest = jfc.getSelectedFile().getPath(); 
						String sourceName=item.getFileOut().getName();
						// The suffix is everything from the first dot of the source name: for
						// "clip.part1.mp4" it is ".part1.mp4", so a destination "D:\out\video"
						// becomes "D:\out\video.part1.mp4". A destination already ending in that
						// suffix is left unchanged, and a name without a dot uses the whole name
						// as the suffix.
						if(sourceName.indexOf(".")!=-1) sourceName=sourceName.substring(sourceName.indexOf("."));
						if(!strFileDest.endsWith(sourceName)) strFileDest=strFileDest+sourceName;
						FileInputStream in=null;
						FileOutputStream out=null;
						try
						{
							in = new FileInputStream(item.getFileOut());
							out = new FileOutputStream(new File(strFileDest));

							// Copies in 1024-byte chunks; read returns -1 at end of file, and
							// writing only readBytes bytes keeps the last, shorter chunk from
							// carrying stale bytes left in the buffer.
							byte[] buffer = new byte[1024];
							int readBytes;
							while((readBytes = in.read(buffer)) != -1) 
							{
								out.write(buffer,0, readBytes);
							}
							out.close();
							in.close();
							// Success is reported through prikaziPoruku with 1 and the handler
							// returns, so the failure message is reached only through the catch.
							prikaziPoruku(1,ControlerLanguage.convertMsg1);		
							return;
						}catch(Exception e1)
						{
							e1.printStackTrace();

							// Each stream is closed in its own try, and any exception from closing
							// is swallowed, so a stream that failed or was never opened does not
							// stop the other from closing before the error message.
							try{out.close();}catch(Exception e11){}
							try{in.close();}catch(Exception e12){}
							prikaziPoruku(0,ControlerLanguage.convertMsg2);
						}
					}
				}
			});
		}
		return jMenuItemOriginalFile;
	}

    /**
     * The button is created once; its listener validates and normalizes the URL, then hands it
     * with the clip name to AddDownload_GUI.
     */
    private JButton getJButtonAdd2() {
	if (jButtonAdd2 == null) {
	    jButtonAdd2 = new JButton();
	    jButtonAdd2.setText(ControlerLanguage.downloadAdd);
	    jButtonAdd2.setFont(new Font("Tahoma", Font.BOLD, 11));
	    jButtonAdd2.setPreferredSize(new Dimension(68, 21));
	    jButtonAdd2.setToolTipText(ControlerLanguage.downloadAddTooltip);
	    jButtonAdd2.addActionListener(new ActionListener() {  
		public void actionPerformed(ActionEvent e) {
		    try{
			String clipURL = jTextFieldURL.getClipURL();
			String clipName = jTextFieldURL.getClipName();
			// An empty clip URL means nothing came from the clipboard, so the typed text is used
			// instead.
			if (clipURL.equals("")) clipURL = jTextFieldURL.getText();
			// Empty input or the untouched placeholder text ends the action silently, with no
			// message.
			if (clipURL.equals("") || clipURL.equalsIgnoreCase(ControlerLanguage.downloadUrlTextFieldDefault)) return;
			
			// add http://www to url start
			clipURL = clipURL.trim();
			if (!clipURL.startsWith("http") && !clipURL.startsWith("HTTP")){
			    if (!clipURL.startsWith("www.") && !clipURL.startsWith("WWW.")) clipURL = "http://www."+clipURL;
			    else  clipURL = "http://"+clipURL;
			}
			
			// The demo check runs before the duplicate check, so in the limited version a URL from
			// a hoster without a demo is refused even when it is already in the list.
			if (!MainFrame.isFullVersion && !ControllerHoster.getHosterFromUrl(clipURL).isDemoAvailable()){
			    prikaziPoruku(0, ControlerLanguage.downloadAddMsg3);
			    return;
			}
			
			// A URL that is already listed shows message type 1 and opens no dialog.
			if (isLinkAlreadyInserted(clipURL)){
			    prikaziPoruku(1, ControlerLanguage.downloadAddMsg2);
			    return;
			}
			new AddDownload_GUI(jFrame, clipURL, clipName).setVisible(true);
		    }catch(Exception ex){
			ex.printStackTrace();
			prikaziPoruku(0, ControlerLanguage.downloadAddMsg1);
		    }
		    
		}  
	    });
	}
	return jButtonAdd2;
    }
    /**
     * Unlike the other getters, this builds a new popup on every call, so each caller gets its own
     * menu and listeners.
     */
    private JPopupMenu getPopupPaste() {
	JPopupMenu copyPaste = new JPopupMenu();
	JMenuItem itemPaste = new JMenuItem();
	itemPaste.setText(ControlerLanguage.popup2Paste);
	itemPaste.addActionListener(new ActionListener() {  
	    public void actionPerformed(ActionEvent e) {
		// Both items reset the field the same way: no icon, black text, empty clip name and clip
		// URL. Because the clip URL is empty, the add button then reads the visible text.
		if (clipboardMonitor != null) clipboardMonitor.setAllowChange(false);
		jTextFieldURL.setText(getClipboardText());
		jTextFieldURL.setIcon(null);
		jTextFieldURL.setForeground(Color.black);
		jTextFieldURL.setClipName("");
		jTextFieldURL.setClipURL("");
	    }  
	});
	copyPaste.add(itemPaste);
	
	JMenuItem itemClear = new JMenuItem();
	itemClear.setText(ControlerLanguage.popup2Clear);
	itemClear.addActionListener(new ActionListener() {  
	    public void actionPerformed(ActionEvent e) {
		if (clipboardMonitor != null) clipboardMonitor.setAllowChange(false);
		jTextFieldURL.setText("");
		jTextFieldURL.setIcon(null);
		jTextFieldURL.setForeground(Color.black);
		jTextFieldURL.setClipName("");
		jTextFieldURL.setClipURL("");
	    }  
	});
	copyPaste.add(itemClear);
	
	return copyPaste;
    }
    private JMenuItem getJMenuItemHosters() {
	if (jMenuItemHosters == null) {
	    jMenuItemHosters = new JMenuItem();
	    jMenuItemHosters.setText(ControlerLanguage.menuSupportedSites);
	    jMenuItemHosters.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    new SupportedSites_GUI(jFrame).setVisible(true);
		}
	    });
	}
	return jMenuItemHosters;
    }
    /**
     * Renames the selected download's output file on disk and, only on success, updates the item's
     * name and output file.
     */
    private JMenuItem getJMenuItemRename() {
	if (jMenuItemRename == null) {
	    jMenuItemRename = new JMenuItem();
	    jMenuItemRename.setText(ControlerLanguage.popup1Rename);
	    jMenuItemRename.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    
		    // get selected item
		    int index = jTableDownload.getSelectedRow();
		    DownloadItem item = downloadsTableModel.getRowItem(index);
		    
		    // get new name from user
		    String oldName = item.getFileName();
		    // Only the text after the last dot is stripped for the dialog: "clip.flv" shows "clip"
		    // and "a.b.mp4" shows "a.b".
		    if (oldName.indexOf(".")!=-1) oldName = oldName.substring(0, oldName.lastIndexOf("."));
		    String newName = JOptionPane.showInputDialog(jFrame, "Rename file", oldName);
		    // Cancel returns null and an empty entry is rejected; both leave the file untouched.
		    if (newName==null || newName.length()<=0) return;
		    
		    // replace special characters
		    newName = ControllerDownload.removeLocalCaharacters(newName);
		    newName = ControllerDownload.removeSpecialCharacters(newName);
		    
		    // if player open - stop it
		    File flvFile = item.getFileOut();
		    // A player showing the current output path is stopped before the file is moved.
		    if (flvFile!=null){
			String filePath = item.getFileOut().getAbsolutePath();
			activePlayerModels.stopPlayerWithFile(filePath);
		    }
		    
		    // get old data
		    File file1 = item.getFileOut();
		    String extension = "";
		    // The extension comes from the real output file, not from the dialog text; with output
		    // "video.mp4" and input "My Clip", the target is "My Clip.mp4" in the same directory
		    // after sanitizing.
		    if (file1.getName().indexOf(".")!=-1)  extension = file1.getName().substring(file1.getName().lastIndexOf(".")+1);
		    newName = newName+"."+extension;
		    String dir = file1.getParentFile().getPath();
		    File file2 = new File(dir+File.separator+newName);
		    
		    // renameTo reports failure by returning false, with no message; the item then keeps
		    // its old name and file.
		    boolean success = file1.renameTo(file2);
		    if (success){
			item.setFileName(newName);
			item.setFileOut(new File(file2.getPath()));
		    }
		}
	    });
	}
	return jMenuItemRename;
    }
    
    /**
     * Built once; buttons are added in display order, with separators grouping
     * add/clean/downloads, convert, auto mode/settings/tray and help/buy/about, followed by the
     * checks panel.
     */
    private JToolBar getJJToolBarBar() {
	    if(jJToolBarBar == null) {
		    jJToolBarBar = new JToolBar();
		    jJToolBarBar.setFloatable(false);
		    jJToolBarBar.setOrientation(SwingConstants.HORIZONTAL);
		    {
			JButton button1 = new JButton();
			button1.setToolTipText(ControlerLanguage.toolbarAddUrlTooltip);
			button1.setHorizontalTextPosition(SwingConstants.CENTER);
			button1.setIcon(new ImageIcon(getClass().getResource("/images/toolbar/1.png")));
			button1.setText(ControlerLanguage.toolbarAddUrl);
			button1.setVerticalTextPosition(SwingConstants.BOTTOM);
			button1.addActionListener(new ActionListener() {  
			    public void actionPerformed(ActionEvent e) {  
				new AddUrl_GUI(jFrame).setVisible(true);
			    }  
			});
			jJToolBarBar.add(button1);
			jJToolBarBar.addSeparator();
		    }
		    {
			JButton button2 = new JButton();
			button2.setToolTipText(ControlerLanguage.toolbarCleanAllTooltip);
			button2.setHorizontalTextPosition(SwingConstants.CENTER);
			button2.setIcon(new ImageIcon(getClass().getResource("/images/toolbar/2.png")));
			button2.setText(ControlerLanguage.toolbarCleanAll);
			button2.setVerticalTextPosition(SwingConstants.BOTTOM);
			button2.addActionListener(new ActionListener() {  
			    public void actionPerformed(ActionEvent e) {  
				removeCompletedDownloads();
			    }  
			});
			jJToolBarBar.add(button2);
		    }
		    {
			JButton button3 = new JButton();
			button3.setToolTipText(ControlerLanguage.toolbarDownloadsTooltip);
			button3.setIcon(new ImageIcon(getClass().getResource("/images/toolbar/3.png")));
			button3.setText(ControlerLanguage.toolbarDownloads);
			button3.setHorizontalTextPosition(SwingConstants.CENTER);
			button3.setVerticalTextPosition(SwingConstants.BOTTOM);
			button3.addActionListener(new ActionListener() {  
			    public void actionPerformed(ActionEvent e) {  
				openDownloadsDirectory();
			    }  
			});
			jJToolBarBar.add(button3);
		    }
		    {
			jJToolBarBar.addSeparator();
			JButton button4 = new JButton();
			button4.setToolTipText(ControlerLanguage.toolbarConvertTooltip);
			button4.setHorizontalTextPosition(SwingConstants.CENTER);
			button4.setIcon(new ImageIcon(getClass().getResource("/images/toolbar/4.png")));
			button4.setText(ControlerLanguage.toolbarConvert);
			button4.setVerticalTextPosition(SwingConstants.BOTTOM);
			button4.addActionListener(new ActionListener() {  
			    public void actionPerformed(ActionEvent e) {
				// With no selection, or with a selected row that is not COMPLETED, the convert
				// dialog opens empty; only a completed row passes its output file path.
				int row = jTableDownload.getSelectedRow();
				if (row==-1) new ConvertFile_GUI(jFrame).setVisible(true);
				else {
				    DownloadItem item = downloadsTableModel.getRowItem(row);
				    if (item.getStatus()==DownloadStatus.COMPLETED) new ConvertFile_GUI(jFrame, item.getFileOut().getAbsolutePath()).setVisible(true);
				    else new ConvertFile_GUI(jFrame).setVisible(true);
				}
			    }  
			});
			jJToolBarBar.add(button4);
		    }
		
		    jJToolBarBar.addSeparator();
			
			// auto mode button
			{
				// Stored in the static field rather than a local, unlike the other toolbar
				// buttons.
				button10 = new JButton();
				button10.setToolTipText(ControlerLanguage.toolbarAutoModeTooltip);
				button10.setHorizontalTextPosition(SwingConstants.CENTER);
				button10.setIcon(new ImageIcon(getClass().getResource("/images/toolbar/10.png")));
				button10.setText(ControlerLanguage.autoModeTitle);
				button10.setVerticalTextPosition(SwingConstants.BOTTOM);
				button10.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						new AutoMode_GUI(jFrame).setVisible(true);
					}
				});
				jJToolBarBar.add(button10);
			}
			
		    {
			JButton button5 = new JButton();
			button5.setToolTipText(ControlerLanguage.toolbarSettingsTooltip);
			button5.setHorizontalTextPosition(SwingConstants.CENTER);
			button5.setIcon(new ImageIcon(getClass().getResource("/images/toolbar/5.png")));
			button5.setText(ControlerLanguage.toolbarSettings);
			button5.setVerticalTextPosition(SwingConstants.BOTTOM);
			button5.addActionListener(new ActionListener() {  
			    public void actionPerformed(ActionEvent e) {  
				new Settings_GUI(jFrame).setVisible(true);
			    }  
			});
			jJToolBarBar.add(button5);
		    }
		    {
			JButton button6 = new JButton();
			button6.setToolTipText(ControlerLanguage.toolbarTrayTooltip);
			button6.setHorizontalTextPosition(SwingConstants.CENTER);
			button6.setIcon(new ImageIcon(getClass().getResource("/images/toolbar/6.png")));
			button6.setText(ControlerLanguage.toolbarTray);
			button6.setVerticalTextPosition(SwingConstants.BOTTOM);
			button6.addActionListener(new ActionListener() {  
			    public void actionPerformed(ActionEvent e) {  
				// Minimizes the frame through its state and does not hide or dispose it.
				jFrame.setState(Frame.ICONIFIED);
			    }  
			});
			jJToolBarBar.add(button6);
		    }
		    {
			jJToolBarBar.addSeparator();
			JButton button7 = new JButton();
			button7.setToolTipText(ControlerLanguage.toolbarHelpTooltip);
			button7.setHorizontalTextPosition(SwingConstants.CENTER);
			button7.setIcon(new ImageIcon(getClass().getResource("/images/toolbar/7.png")));
			button7.setText(ControlerLanguage.toolbarHelp);
			button7.setVerticalTextPosition(SwingConstants.BOTTOM);
			button7.addActionListener(new ActionListener() {  
			    public void actionPerformed(ActionEvent e) {
					openUrlInInternetBrowser("http://www.videotool.example/faq");
			    }  
			});
			jJToolBarBar.add(button7);
		    }
		    {
			// Added hidden, because getJButtonBuySoftware creates it invisible.
			jJToolBarBar.add(getJButtonBuySoftware());
		    }
		    {
			JButton button8 = new JButton();
			button8.setToolTipText(ControlerLanguage.toolbarAboutTooltip);
			button8.setHorizontalTextPosition(SwingConstants.CENTER);
			button8.setIcon(new ImageIcon(getClass().getResource("/images/toolbar/9.png")));
			button8.setText(ControlerLanguage.toolbarAbout);
			button8.setVerticalTextPosition(SwingConstants.BOTTOM);
			button8.addActionListener(new ActionListener() {  
			    public void actionPerformed(ActionEvent e) {
				new About_GUI(jFrame).setVisible(true);
			    }  
			});
			jJToolBarBar.add(button8);
		    }
		    {
			// The checks panel is the last toolbar component, after the about button.
			jJToolBarBar.add(getJPanelChecks());
		    }
	    }
	    return jJToolBarBar;
    }

    /**
     * Created hidden with an upgrade link; it shows only if other code sets it visible.
     */
    private JMenuItem getJMenuItemBuy() {
	if (jMenuItemBuy == null) {
	    jMenuItemBuy = new JMenuItem();
	    jMenuItemBuy.setText(ControlerLanguage.menuBuy);
	    jMenuItemBuy.setIcon(new ImageIcon(getClass().getResource("/images/menu/money.png")));
	    jMenuItemBuy.setVisible(false);
	    jMenuItemBuy.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    openUrlInInternetBrowser("http://www.videotool.example/upgrade");
		}
	    });
	}
	return jMenuItemBuy;
    }
    /**
     * Created hidden; choosing it calls openRegisterDialog.
     */
    private JMenuItem getJMenuItemRegister() {
	if (jMenuItemRegister == null) {
	    jMenuItemRegister = new JMenuItem();
	    jMenuItemRegister.setText(ControlerLanguage.menuRegister);
	    jMenuItemRegister.setIcon(new ImageIcon(getClass().getResource("/images/menu/key.png")));
	    jMenuItemRegister.setVisible(false);
	    jMenuItemRegister.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    openRegisterDialog();
		}
	    });
	}
	return jMenuItemRegister;
    }
    private JMenuItem getJMenuItemSendFeedback() {
	if (jMenuItemSendFeedback == null) {
	    jMenuItemSendFeedback = new JMenuItem();
	    jMenuItemSendFeedback.setText(ControlerLanguage.menuSendFeedback);
	    jMenuItemSendFeedback.setIcon(new ImageIcon(getClass().getResource("/images/menu/feedback.png")));
	    jMenuItemSendFeedback.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		   openUrlInInternetBrowser("http://www.videotool.example/feedback");
		}
	    });
	}
	return jMenuItemSendFeedback;
    }
    private JMenuItem getJMenuItemHelp() {
	if (jMenuItemHelp == null) {
	    jMenuItemHelp = new JMenuItem();
	    jMenuItemHelp.setText(ControlerLanguage.menuHelp);
	    jMenuItemHelp.setIcon(new ImageIcon(getClass().getResource("/images/menu/help.png")));
	    jMenuItemHelp.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			openUrlInInternetBrowser("http://www.videotool.example/faq");
		}
	    });
	}
	return jMenuItemHelp;
    }
    
    /**
     * The button is created once and its tooltip price is fixed at that moment; a later change to
     * PRICE is not reflected.
     */
    private JButton getJButtonBuySoftware() {
	if (jButtonBuySoftware == null) {
	    jButtonBuySoftware = new JButton();
	    jButtonBuySoftware.setVisible(false);
	    String price = MainFrame.databaseProperties.getStringPropertyValue("PRICE");
	    // An empty PRICE falls back to a fixed default, so the tooltip always ends with a price
	    // followed by "$".
	    if (price.equalsIgnoreCase("")) price = "9.95";
	    jButtonBuySoftware.setToolTipText(ControlerLanguage.toolbarBuyTooltip + " " + price + "$");
	    jButtonBuySoftware.setIcon(new ImageIcon(getClass().getResource("/images/toolbar/8.png")));
	    jButtonBuySoftware.setText(ControlerLanguage.toolbarBuy);
	    jButtonBuySoftware.setVerticalTextPosition(SwingConstants.BOTTOM);
	    jButtonBuySoftware.setHorizontalTextPosition(SwingConstants.CENTER);
	    // A mnemonic of 0 sets no keyboard shortcut.
	    jButtonBuySoftware.setMnemonic(0);
	    jButtonBuySoftware.addActionListener(new ActionListener() {  
					public void actionPerformed(ActionEvent e) {
					  openUrlInInternetBrowser("http://www.videotool.example/upgrade");
					}  
				});
	}
	return jButtonBuySoftware;
    }
    
    /**
     * Built once from ucitajKonvertProfile: one submenu per category, with one item per convert
     * profile inside it, in list order.
     */
    private JMenu getJMenuSC() {
	if (jMenuSC == null) {
	    jMenuSC = new JMenu();
	    jMenuSC.setText(ControlerLanguage.popup1SaveAs2);
	    Vector<Category> categories = ucitajKonvertProfile();
	    for (int i = 0; i < categories.size(); i++) {
		Category category = categories.elementAt(i);
		JMenu menuCategory = new JMenu();
		menuCategory.setText(category.getCategoryName());
		menuCategory.setSize(new Dimension(64, 31));
		// getResource returns null for a missing icon file, and the resulting exception is caught,
		// so the category still appears without an icon.
		try {
		    menuCategory.setIcon(new ImageIcon(getClass().getResource("/images/extensions/" + category.getIconName() + ".png")));
		} catch (Exception e1) {
		    // category icon is optional
		}
		
		// one item per convert profile of the category
		for (int j = 0; j < category.getConvertProfiles().size(); j++) {
		    ConvertProfile extension = category.getConvertProfiles().elementAt(j);
		    JMenuItem menuItemExtension = new JMenuItem();
		    menuItemExtension.setText(extension.getDescriptionWithExtension());
		    if (extension.isVideo()) menuItemExtension.setIcon(new ImageIcon(getClass().getResource("/images/download-profile-video.png")));
		    else menuItemExtension.setIcon(new ImageIcon(getClass().getResource("/images/download-profile-audio.png")));
		    menuItemExtension.setFont(new Font("Tahoma", Font.PLAIN, 12));
		    menuItemExtension.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			    // The profile is found again from the item's displayed text, so two profiles with
			    // the same description and extension text map to the same lookup result; a null
			    // lookup does nothing.
			    String text = ((JMenuItem) e.getSource()).getText();
			    ConvertProfile extension = ControllerConvert.getExtensionFromDescription(text);
			    if (extension == null) return;
			    
			    // queue selected download for converting
			    int row = jTableDownload.getSelectedRow();
			    // The chosen profile, status and stopped step are set on the item before
			    // tryStartingNewConvert(-1) is asked to start the queued work.
			    DownloadItem item = downloadsTableModel.getRowItem(row);
			    item.setExtension(extension);
			    item.setStatus(DownloadStatus.WAITING_FOR_CONVERTING);
			    item.setStepStoped(DownloadStatus.WAITING_FOR_CONVERTING);
			    ControllerDownload.tryStartingNewConvert(-1);
			}
		    });
		    menuCategory.add(menuItemExtension);
		}
		jMenuSC.add(menuCategory);
	    }
	}
	return jMenuSC;
    }
    
    /**
     * Opens the page the download was added from, using the item's user URL rather than a resolved
     * file URL.
     */
    private JMenuItem getJMenuItemOpenWebpage() {
	if (jMenuItemOpenWebpage == null) {
	    jMenuItemOpenWebpage = new JMenuItem();
	    jMenuItemOpenWebpage.setText(ControlerLanguage.popup1OpenWebpage);
	    jMenuItemOpenWebpage.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    // Any failure in finding the row, reading the URL or opening the browser is caught and
		    // reported with convertMsg4.
		    try{
			int index = jTableDownload.getSelectedRow();
			String url = downloadsTableModel.getRowItem(index).getUserUrl();
			openUrlInInternetBrowser(url);
		    }catch(Exception ex){
			prikaziPoruku(0, ControlerLanguage.convertMsg4);
		    }
		}
	    });
	}
	return jMenuItemOpenWebpage;
    }


	
	///    					Search    ///
	//Search profiles
	private JButton getJButtonSearchProfiles() {
		// Created once; later calls return the same button with its single listener.
		if(jButtonSearchProfiles == null){
			jButtonSearchProfiles = new JButton();
			// Absolute position and size, which Swing honours only when the parent container has
			// no layout manager.
			jButtonSearchProfiles.setBounds(new Rectangle(296, 24, 17, 21));
			jButtonSearchProfiles.setIcon(new ImageIcon(getClass().getResource("/images/down_arrow.png")));
			jButtonSearchProfiles.addMouseListener(new java.awt.event.MouseAdapter(){
				public void mouseClicked(java.awt.event.MouseEvent e){
					// Buttons 1 and 3 are the left and right mouse buttons, so either one opens
					// the menu at the click point; other buttons are ignored.
					if( 1==e.getButton() || 3==e.getButton() ){
						JPopupMenu popup = getPopupSP();
						popup.show(jButtonSearchProfiles, e.getX(), e.getY());
					}
				}
			});
		}
		return jButtonSearchProfiles;
	}
	
	/**
	 * Rebuilt on each click, so profiles added or removed since the last popup appear at once.
	 */
	private JPopupMenu getPopupSP(){
		JPopupMenu searchProfiles = new JPopupMenu();
		
		Vector<SearchProfile> list = controllerSearchProfiles.getProfiles();
		for(int i=0; i<list.size(); i++){
			// Each entry's text is the start label, a space and the profile name; the listener
			// strips that prefix off again to find the profile by name.
			searchProfiles.add( getJMenuItemSearchProfile(ControlerLanguage.searchButtonStart + " " + list.elementAt(i).getName()) );
		}
		// The management entry always comes last, after a separator, even when there are no
		// profiles.
		searchProfiles.addSeparator();
		searchProfiles.add( getJMenuItemSearchProfile(ControlerLanguage.searchProfilesTitle) );
		
		return searchProfiles;
	}
	
	private JMenuItem getJMenuItemSearchProfile( String description ){
		JMenuItem jMenuItemSP = new JMenuItem();
		jMenuItemSP.setText(description);
		if( description.equalsIgnoreCase(ControlerLanguage.searchProfilesTitle) )
			jMenuItemSP.setIcon(new ImageIcon(getClass().getResource("/images/download-profile-settings.png")));
		else
			jMenuItemSP.setIcon(new ImageIcon(getClass().getResource("/images/search-profile.png")));
		jMenuItemSP.setFont(new Font("Tahoma", Font.BOLD, 11));
		jMenuItemSP.addActionListener(new ActionListener(){
			 public void actionPerformed(ActionEvent e){
				 // The profile is identified from the clicked item's own text, so it is looked up
				 // again on every click.
				 String item = ((JMenuItem)e.getSource()).getText();
				 if( item.equals(ControlerLanguage.searchProfilesTitle) ){
					 (new ManageSearchProfiles_GUI(jFrame)).setVisible(true);
					 return;
				 }
				 
				 // Removes the start label plus the separating space. For example, with a label of
				 // "Search" (6 characters) and text "Search Music", length 12 exceeds 6, so
				 // substring(7) leaves "Music".
				 if( item.length() > ControlerLanguage.searchButtonStart.length() )
					 item = item.substring(ControlerLanguage.searchButtonStart.length()+1);
				 
				 //Nadji profil
				 Vector<SearchProfile> list = controllerSearchProfiles.getProfiles();
				 SearchProfile profile = null;
				 // Every entry is scanned with no break, so if two profiles share a name the last
				 // one wins.
				 for(int i=0; i< list.size(); i++){
					 if( list.elementAt(i).getName().equals(item))
						 profile = list.elementAt(i);
				 }
				 // A profile deleted after the menu was built is no longer found, and the click
				 // does nothing.
				 if( profile == null ) return;

				 // Ako pretraga vec traje, klik je zaustavlja
				 if( searchThreadGeneral==null || searchThreadGeneral.isStopped() ){
					 // Ako nije unet search string
					 if( jTextFieldSearch.getText().equals("") ){
						 // An empty search field is reported both in a message and in the status
						 // label, and no search starts.
						 prikaziPoruku(1, ControlerLanguage.searchingMsg2);
						 jLabelStatus.setText(ControlerLanguage.mainStatus + " " + ControlerLanguage.searchingMsg2);
						 return;
					 }
					 
					 // All search settings come from the chosen profile; only the keywords come
					 // from the text field.
					 int showResults = profile.getMinResults();
					 YouTubeQuery.OrderBy sortBy = profile.getSortBy();
					 YouTubeQuery.Time uploaded = profile.getUploaded();
					 Duration duration = profile.getDuration();
					 boolean sveKategorije = profile.isAllCategories();
					 int[] izabraneKategorije = profile.getCategories();
					  
					 // The search button, loading label and table model are handed to the new
					 // thread so it can update them; the previous reference is dropped only after
					 // the check above found it absent or stopped.
					 searchThreadGeneral = new SearchThread(myService, showResults, jTextFieldSearch.getText(), 
							 sortBy, uploaded, duration, sveKategorije, izabraneKategorije, Page.FIRST,
							 jButtonSearch, jLabelLoading, videosTableModel);
					 // A snapshot of the parameters just used, read back through the new thread's
					 // getters, without a service or page; the paging buttons copy from it.
					 searchedGeneral = new SearchThread( searchThreadGeneral.getMinResults(), 
							 searchThreadGeneral.getKeywords(), searchThreadGeneral.getSortBy(), 
							 searchThreadGeneral.getUploaded(), searchThreadGeneral.getDuration(), 
							 searchThreadGeneral.isAllCategories(), searchThreadGeneral.getKategorije() );
				 }else{
					 // Only asks the running search to stop; starting a new one needs another
					 // click once it has stopped.
					 searchThreadGeneral.stopThread();
					 return;
				 }
			 }
		});

		return jMenuItemSP;
	}
	
	
	
	///    					Download    ///
	//Download profiles
	private JMenuItem getJMenuItemDownloadProfile2( DownloadProfile profile ){
		JMenuItem jMenuItemDP = new JMenuItem();

		// A null profile produces the trailing management entry instead of a profile entry.
		if( profile != null ){
			jMenuItemDP.setText(ControlerLanguage.downloadProfilesPrefix + " " + profile.getName());
			// A profile without an extension gets the video icon, the same as one whose extension
			// is video.
			if( profile.getExtension() == null || profile.getExtension().isVideo() )
				jMenuItemDP.setIcon(new ImageIcon(getClass().getResource("/images/download-profile-video.png")));
			else
				jMenuItemDP.setIcon(new ImageIcon(getClass().getResource("/images/download-profile-audio.png")));
		}else{
			jMenuItemDP.setText(ControlerLanguage.downloadProfilesTitle);
			jMenuItemDP.setIcon(new ImageIcon(getClass().getResource("/images/download-profile-settings.png")));
		}
		jMenuItemDP.setFont(new Font("Tahoma", Font.BOLD, 11));
		jMenuItemDP.addActionListener(new ActionListener(){
			 public void actionPerformed(ActionEvent e){
				 String item = ((JMenuItem)e.getSource()).getText();
				 // The management entry opens the profile dialog instead of adding a download.
				 if( item.equals(ControlerLanguage.downloadProfilesTitle) ){
					 (new ManageDownloadProfiles_GUI(jFrame)).setVisible(true);
					 return;
				 }
				 // Same prefix stripping as the search menu: the download prefix plus one space is
				 // removed to recover the profile name.
				 if( item.length() > ControlerLanguage.downloadProfilesPrefix.length() )
					 item = item.substring(ControlerLanguage.downloadProfilesPrefix.length()+1);
				 // The tildes around the printed name make leading or trailing spaces visible.
				 System.out.println("kliknuto na: ~"+item+"~");
				 
				 // A clip URL stored on the field takes precedence; the typed text is used only
				 // when it is empty.
				 String clipURL = jTextFieldURL.getClipURL();
				 String clipName = jTextFieldURL.getClipName();
				 if( clipURL.equals("") )
					 clipURL = jTextFieldURL.getText();
				 // Nothing happens when no URL is given or the field still shows its placeholder
				 // text, compared ignoring case.
				 if( clipURL.equals("") || clipURL.equalsIgnoreCase(ControlerLanguage.downloadUrlTextFieldDefault) )
					 return;
				 // A URL already inserted is refused with a message before the profile is even
				 // looked up.
				 if( isLinkAlreadyInserted(clipURL) ){
					 prikaziPoruku(1, ControlerLanguage.downloadAddMsg2);
					 return;
				 }
				 System.out.println("clip url: ~"+clipURL+"~");
				 
				 //Nadji profil
				 Vector<DownloadProfile> list = controllerDownloadProfiles.getProfiles();
				 DownloadProfile profile = null;
				 // As with search profiles, names are matched exactly and the last match wins.
				 for(int i=0; i< list.size(); i++){
					 if( list.elementAt(i).getName().equals(item))
						 profile = list.elementAt(i);
				 }
				 if( profile == null ) return;
				 System.out.println("ime profila : ~"+profile.getName()+"~");
				 //Dodaj u listu za download
				 boolean unetoUTabelu = addDownloadFromStringDirectly(clipURL, clipName, profile);
				 // The field is reset to its light gray placeholder and cleared of clip data only
				 // when the download was added, so a rejected entry stays in place.
				 if( unetoUTabelu ){
					 jTextFieldURL.setText(ControlerLanguage.downloadUrlTextFieldDefault);
					 jTextFieldURL.setForeground(Color.lightGray);
					 jTextFieldURL.setClipName("");
					 jTextFieldURL.setClipURL("");
				 }
			 }
 		});

		return jMenuItemDP;
	}
	
	
	private JButton getJButtonDownloadProfiles() {
		if(jButtonDownloadProfiles == null){
			jButtonDownloadProfiles = new JButton();
			jButtonDownloadProfiles.setIcon(new ImageIcon(getClass().getResource("/images/down_arrow.png")));
			// Sized through minimum, preferred and maximum sizes, which a layout manager reads,
			// rather than fixed bounds; width stays 17 while height may be 21 or 22.
			jButtonDownloadProfiles.setMinimumSize(new Dimension(17, 22));
			jButtonDownloadProfiles.setPreferredSize(new Dimension(17, 21));
			jButtonDownloadProfiles.setMaximumSize(new Dimension(17, 22));
			jButtonDownloadProfiles.addMouseListener(new java.awt.event.MouseAdapter(){    
				public void mouseClicked(java.awt.event.MouseEvent e){
					if( 1==e.getButton() || 3==e.getButton() ){
						// Built fresh on each click, like the search profile popup.
						JPopupMenu popup = getPopupDP2();
						popup.show(jButtonDownloadProfiles, e.getX(), e.getY());		
					}
				}
			});
		}
		return jButtonDownloadProfiles;
	}
	
	
	private JPopupMenu getPopupDP2(){
		JPopupMenu downloadProfiles2 = new JPopupMenu();
		
		Vector<DownloadProfile> list = controllerDownloadProfiles.getProfiles();
		for(int i=0; i< list.size(); i++){
			downloadProfiles2.add(getJMenuItemDownloadProfile2(list.elementAt(i)));
		}
		downloadProfiles2.addSeparator();
		downloadProfiles2.add( getJMenuItemDownloadProfile2(null) );
		
		return downloadProfiles2;
	}
	
	
	
	
	
	
	////    				System Tray    ,  Free Restrictions   			////
	private JMenuItem getJMenuItemTray() {
		if(jMenuItemTray == null){
			jMenuItemTray = new JMenuItem();
			jMenuItemTray.setText(ControlerLanguage.toolbarTray);
			jMenuItemTray.setIcon(new ImageIcon(getClass().getResource("/images/tray-16x16.png")));
			// The item only forwards to minimizujProgramUTray.
			jMenuItemTray.addActionListener(new ActionListener(){
				 public void actionPerformed(ActionEvent e){
					 minimizujProgramUTray();
				 }
			});
		}
		
		return jMenuItemTray;
	}
	
	
	/**
	 * Uses AWT PopupMenu and MenuItem rather than Swing types; a new menu with four actions in
	 * three separator-divided groups is built on every call.
	 */
	private PopupMenu getPopupMenuTray(){
		PopupMenu popupMenuTray = new PopupMenu();
	
		MenuItem maximizeButton = new MenuItem( ControlerLanguage.popupTray1 + " " + ControlerLanguage.mainTitle );
		ActionListener maximizeListener = new ActionListener(){
			public void actionPerformed(ActionEvent e){
				maksimizujIzTraya();
			}
		};
		maximizeButton.addActionListener(maximizeListener);
		popupMenuTray.add(maximizeButton);
		
		popupMenuTray.addSeparator();
		MenuItem addUrlButton = new MenuItem( ControlerLanguage.popupTray2 );
		ActionListener addUrlListener = new ActionListener(){
			public void actionPerformed(ActionEvent e){
				(new AddUrl_GUI(jFrame)).setVisible(true);
			}
		};
		addUrlButton.addActionListener(addUrlListener);
		popupMenuTray.add(addUrlButton);
		MenuItem openDirButton = new MenuItem( ControlerLanguage.popupTray3 );
		ActionListener openDirListener = new ActionListener(){
			public void actionPerformed(ActionEvent e){
				openDownloadsDirectory();
			}
		};
		openDirButton.addActionListener(openDirListener);
		popupMenuTray.add(openDirButton);
		
		popupMenuTray.addSeparator();
		MenuItem exitButton = new MenuItem( ControlerLanguage.popupTray4 + " " + ControlerLanguage.mainTitle );
		ActionListener exitListener = new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// Ends the whole JVM at once; nothing else in this class runs first.
				System.exit(0);
			}
		};
		exitButton.addActionListener(exitListener);
		popupMenuTray.add(exitButton);
		
		return popupMenuTray;
	}
	
	
	private JMenuItem getJMenuItemFreeRestrictions(){ 
		if( jMenuItemFreeRestrictions == null ){
			jMenuItemFreeRestrictions = new JMenuItem();
			jMenuItemFreeRestrictions.setText(ControlerLanguage.menuDemoRestrictions);
			// Hidden at creation; the field is public so other code can show it.
			jMenuItemFreeRestrictions.setVisible(false);
			jMenuItemFreeRestrictions.addActionListener(new ActionListener(){
				 public void actionPerformed(ActionEvent e){
					 (new Restrictions_GUI(jFrame)).setVisible(true);		
				 }
			});
		}
		
		return jMenuItemFreeRestrictions;
	}
	
	

	
	
	
	////    				Update Button, License Check   			////
	/**
	 * This method initializes jPanelChecks	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelChecks() {
		// Built once; later calls return the same panel.
		if(jPanelChecks == null){
			//labela licence
			GridBagConstraints labelaVerzije = new GridBagConstraints();
			// The license label sits alone on the second row, right-aligned.
			labelaVerzije.gridy = 1;
			labelaVerzije.anchor = java.awt.GridBagConstraints.EAST;
			labelaVerzije.gridx = 0;
			//dugme update-a
			GridBagConstraints gbc_dugmePanel2 = new GridBagConstraints();
			gbc_dugmePanel2.gridy = 0;
			gbc_dugmePanel2.gridx = 0;
			gbc_dugmePanel2.anchor = GridBagConstraints.EAST;
			// The update label and update button share grid cell (0,0), both anchored east; the
			// 160 pixel right inset places the button's right edge 160 pixels left of the cell's
			// east edge so it does not cover the label.
			gbc_dugmePanel2.insets = new Insets(0,0,0,160);
			gbc_dugmePanel2.weightx = 1.0;
			//labela update-a
			GridBagConstraints labelaUpdate = new GridBagConstraints();
			labelaUpdate.gridy = 0;
			labelaUpdate.weightx = 1.0;
			labelaUpdate.anchor = GridBagConstraints.EAST;
			labelaUpdate.gridx = 0;
			
			// Label colour follows the look and feel name stored in the window properties; only
			// "Black Star" switches both labels to white.
			String skin = MainFrame.mainWindowProperties.getStringPropertyValue("LAF");
			
			jLabelCheckLicense = new JLabel();
			jLabelCheckLicense.setName("jLabelCheckLicense");
			
			jLabelCheckUpdate = new JLabel();
			jLabelCheckUpdate.setName("jLabelCheckUpdate");
			
			if( skin.equals("Black Star") ){
				jLabelCheckLicense.setForeground(Color.WHITE);
				jLabelCheckUpdate.setForeground(Color.WHITE);
			}
			
			//Panel za ove dve labele i button update-a
			jPanelChecks = new JPanel();
			jPanelChecks.setLayout(new GridBagLayout());
			// Transparent so the window background shows through.
			jPanelChecks.setOpaque(false);		
			jPanelChecks.add(jLabelCheckUpdate, labelaUpdate);
			jPanelChecks.add(getJButtonUpdate(), gbc_dugmePanel2);
			jPanelChecks.add(jLabelCheckLicense, labelaVerzije);
		}
		return jPanelChecks;
	}
	
	/**
	 * This method initializes jButtonUpdate	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonUpdate() {
		if(jButtonUpdate == null){
			jButtonUpdate = new JButton();
			jButtonUpdate.setFont(new Font("Tahoma", Font.PLAIN, 10));
			jButtonUpdate.setName("jButtonUpdate");
			jButtonUpdate.setText(ControlerLanguage.updateButton);
			jButtonUpdate.setPreferredSize(new Dimension(80, 16));
			jButtonUpdate.setMargin(new Insets(2, 2, 2, 2));
			// Starts hidden; nothing in this class makes it visible.
			jButtonUpdate.setVisible(false);
			jButtonUpdate.addActionListener(new java.awt.event.ActionListener(){
				public void actionPerformed(ActionEvent e){
					try {
						// Launches a separate Java process from the jar in the working directory
						// with the argument as given, one argument a part, then exits this
						// program; if launching throws, the stack trace is printed and the program
						// keeps running.
						String cmd = "java -jar \"CAStarter.jar\" 333";
						Runtime.getRuntime().exec(CommandEvaluator.toArguments(cmd));
						System.exit(0);
					}catch(Exception exc){
						exc.printStackTrace();
					}
				}
			});
		}
		
		return jButtonUpdate;
	}
	
	
	private JButton getJButtonFirstPage() {
		if (jButtonFirstPage == null) {
			jButtonFirstPage = new JButton();
			// Margin removed and border hidden so the button shows only its icon.
			jButtonFirstPage.setMargin(new Insets(0,0,0,0));
			jButtonFirstPage.setBorderPainted( false );	
			jButtonFirstPage.setIcon(new ImageIcon(getClass().getResource("/images/search/first_page.png")));
			jButtonFirstPage.setToolTipText(ControlerLanguage.searchToolTip4);
			jButtonFirstPage.addActionListener(new ActionListener(){ 
				public void actionPerformed(ActionEvent e){
					// Potrebno je najpre da neko klikne Search, da bi mogao da klikne First Page
					if( searchThreadGeneral == null || searchedGeneral == null ){
						jLabelStatus.setText(ControlerLanguage.mainStatus + " " + ControlerLanguage.searchingStatus11);
						return;
					}
					
					// Ako se vec ucitava, ne dozvoljavam novo ucitavanje
					if( !searchThreadGeneral.isStopped() ){
						jLabelStatus.setText(ControlerLanguage.mainStatus + " " + ControlerLanguage.searchingStatus7);
						return;
					}
					
					// Uses the saved parameters, not the current field text or profile, with
					// Page.FIRST, so the same query restarts from its first page.
					searchThreadGeneral = new SearchThread( myService, searchedGeneral.getMinResults(), 
							searchedGeneral.getKeywords(), searchedGeneral.getSortBy(), searchedGeneral.getUploaded(), 
							searchedGeneral.getDuration(), searchedGeneral.isAllCategories(), 
							searchedGeneral.getKategorije(), Page.FIRST, jButtonSearch, jLabelLoading, videosTableModel );
				}
			});
		}	
		return jButtonFirstPage;
	}
	
	
	private JButton getJButtonNextPage() {
		if( jButtonNextPage == null ){
			jButtonNextPage = new JButton();
			jButtonNextPage.setIcon(new ImageIcon(getClass().getResource("/images/search/next_page.png")));
			jButtonNextPage.setToolTipText(ControlerLanguage.searchToolTip5);
			// Unlike First Page, the margin is left at its default.
			jButtonNextPage.setBorderPainted(false);	
			jButtonNextPage.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					// Potrebno je najpre da neko klikne Search, da bi mogao da klikne Next Page
					if( searchThreadGeneral == null || searchedGeneral == null ){
						jLabelStatus.setText(ControlerLanguage.mainStatus + " " + ControlerLanguage.searchingStatus11);
						return;
					}
					
					// Ako se vec ucitava, ne dozvoljavam novo ucitavanje
					if( !searchThreadGeneral.isStopped() ){
						jLabelStatus.setText(ControlerLanguage.mainStatus + " " + ControlerLanguage.searchingStatus7);
						return;
					}
					
					// Same as the First Page handler except that it requests Page.NEXT; both
					// guards above must pass, so paging is blocked until a profile search has run
					// and while any search is loading.
					searchThreadGeneral = new SearchThread( myService, searchedGeneral.getMinResults(), 
							searchedGeneral.getKeywords(), searchedGeneral.getSortBy(), searchedGeneral.getUploaded(), 
							searchedGeneral.getDuration(), searchedGeneral.isAllCategories(), 
							searchedGeneral.getKategorije(), Page.NEXT, jButtonSearch, jLabelLoading, videosTableModel );
				}
			});
		}	
		return jButtonNextPage;
	}

    /**
     * Like the other get methods, creates the component on the first call and returns the same
     * cached instance afterwards, so its listener is attached exactly once.
     */
    private JButton getJButtonPreviousPage() {
		if (jButtonPreviousPage == null) {
			jButtonPreviousPage = new JButton();
			jButtonPreviousPage.setIcon(new ImageIcon(getClass().getResource("/images/search/previous_page.png")));
			jButtonPreviousPage.setBorderPainted(false);
			jButtonPreviousPage.setToolTipText(ControlerLanguage.searchToolTip6);
			jButtonPreviousPage.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// With no previous search there are no parameters to repeat, and a search that
					// is still running must finish or be stopped first; in each case the handler
					// only sets the status text.
					if (searchThreadGeneral == null || searchedGeneral == null) {
						jLabelStatus.setText(ControlerLanguage.mainStatus + " " + ControlerLanguage.searchingStatus11);
						return;
					}
					if (!searchThreadGeneral.isStopped()) {
						jLabelStatus.setText(ControlerLanguage.mainStatus + " " + ControlerLanguage.searchingStatus7);
						return;
					}
	                // Rebuilds the search from the saved parameters with Page.PREVIOUS and makes
	                // it the current searchThreadGeneral, so the next click tests this new
	                // object's isStopped().
	                searchThreadGeneral = new SearchThread(myService, 
	                        searchedGeneral.getMinResults(), searchedGeneral.getKeywords(), 
	                        searchedGeneral.getSortBy(), searchedGeneral.getUploaded(), 
	                        searchedGeneral.getDuration(), searchedGeneral.isAllCategories(), 
	                        searchedGeneral.getKategorije(), Page.PREVIOUS, jButtonSearch, jLabelLoading, videosTableModel);
				}
			});
		}
		return jButtonPreviousPage;
	}
	
	private JButton getJButtonClearTable() {  
		if (jButtonClearTable == null) {
			jButtonClearTable = new JButton();
			jButtonClearTable.setIcon(new ImageIcon(getClass().getResource("/images/search/clear_table.png")));
			jButtonClearTable.setBorderPainted(false);
			jButtonClearTable.setToolTipText(ControlerLanguage.searchToolTip1);
			jButtonClearTable.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					videosTableModel.clearTable();
				}
			});
		}
		return jButtonClearTable;
	}

	private JButton getJButtonDetails() {
		if (jButtonDetails == null) {
			jButtonDetails = new JButton();
			jButtonDetails.setIcon(new ImageIcon(getClass().getResource("/images/search/details.png")));
			jButtonDetails.setBorderPainted(false);
			jButtonDetails.setToolTipText(ControlerLanguage.searchToolTip3);
			jButtonDetails.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// getSelectedRow returns -1 when nothing is selected, so the handler stops
					// with a status message instead of asking the model for a row.
					int index = jTableVideos.getSelectedRow();
					if (index == -1) {
						jLabelStatus.setText(ControlerLanguage.mainStatus + " " + ControlerLanguage.searchingStatus8);
						return;
					}
					// Any failure in this block, such as an entry with no authors, a malformed URL
					// or a failed request, is reported only through the status label.
					try {
						VideoEntry entry = videosTableModel.getRowItem(index).getVideoEntry();
						String authorName = entry.getAuthors().get(0).getName();
	                    // The profile is fetched by appending the first author's name to the users
	                    // feed address, then shown together with the entry in a Details_GUI owned
	                    // by jFrame.
	                    UserProfileEntry userProfile = myService.getEntry(new URL(SearchThread.USER_FEED_PREFIX+ authorName), 
	                            UserProfileEntry.class);
	                    
						Details_GUI details = new Details_GUI(jFrame, entry, userProfile);
						details.setVisible(true);
					} catch (Exception ex) {
						jLabelStatus.setText(ControlerLanguage.mainStatus + " " + ControlerLanguage.searchingStatus10);
					}
				}
			});
		}
		return jButtonDetails;
	}

	private JMenuItem getJMenuItemTutorial() {
		if (jMenuItemTutorial == null) {
			jMenuItemTutorial = new JMenuItem();
			jMenuItemTutorial.setText(ControlerLanguage.menuTutorial);
			jMenuItemTutorial.setIcon(new ImageIcon(getClass().getResource("/images/menu/camera.png")));
			jMenuItemTutorial.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					try {
						// Checking the downloads table first keeps a repeated click from queuing
						// the same tutorial link twice; a message is shown instead.
						if (isLinkAlreadyInserted("http://www.youtube.com/watch?v=BdMygrEQpJ0"))
							prikaziPoruku(1, ControlerLanguage.downloadAddMsg2);
						else {
						    // Queues the link through a YouTubeHoster, saving to the configured
						    // DOWNLOAD_DIR at DownloadQuality.BEST.
						    downloadsTableModel.addRow(new DownloadItem(
								new YouTubeHoster("http://www.youtube.com/watch?v=BdMygrEQpJ0"),
								"", null, mainWindowProperties.getStringPropertyValue("DOWNLOAD_DIR"), 
								DownloadQuality.BEST, null, true, false));
						}
					} catch (Exception ex) {
						// Errors while checking or adding the link are printed and reported to the
						// user rather than propagated to the event thread.
						ex.printStackTrace();
						prikaziPoruku(0, ControlerLanguage.downloadAddMsg1);
					}
				}
			});
		}
		return jMenuItemTutorial;
	}
	
	private JMenuItem getJMenuItemFacebook() {
		if (jMenuItemFacebook == null) {
			jMenuItemFacebook = new JMenuItem();
			jMenuItemFacebook.setText(ControlerLanguage.menuFacebook);
			jMenuItemFacebook.setIcon(new ImageIcon(getClass().getResource("/images/menu/facebook.png")));
			jMenuItemFacebook.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					openUrlInInternetBrowser("http://www.social.example/pages/sample-app-page/100000000000000");
				}
			});
		}
		return jMenuItemFacebook;
	}
	
	private JMenu getMenuProfile() {
		if (menuProfile == null) {
			menuProfile = new JMenu();
			menuProfile.setText(ControlerLanguage.menuProfile);
			menuProfile.setMargin(new Insets(2, 2, 2, 2));
			// Each item comes from its own lazy getter, so the menu and every item exist as one
			// instance each, however often the getters are called.
			menuProfile.add(getJMenuItemSProfiles());
			menuProfile.add(getJMenuItemDProfiles());
			menuProfile.add(getJMenuItemProxies());
		}
		return menuProfile;
	}
	
	private JMenuItem getJMenuItemSProfiles() {
		if (jMenuItemSProfiles == null) {
			jMenuItemSProfiles = new JMenuItem();
			jMenuItemSProfiles.setText(ControlerLanguage.searchProfilesTitle);
			jMenuItemSProfiles.setIcon(new ImageIcon(getClass().getResource("/images/download-profile-settings.png")));
			jMenuItemSProfiles.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Every click constructs a new dialog owned by jFrame; no reference to it is
					// kept here.
					new ManageSearchProfiles_GUI(jFrame).setVisible(true);
				}
			});
		}
		return jMenuItemSProfiles;
	}
	
	private JMenuItem getJMenuItemDProfiles() {
		if (jMenuItemDProfiles == null) {
			jMenuItemDProfiles = new JMenuItem();
			jMenuItemDProfiles.setText(ControlerLanguage.downloadProfilesTitle);
			jMenuItemDProfiles.setIcon(new ImageIcon(getClass().getResource("/images/download-profile-settings.png")));
			jMenuItemDProfiles.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					new ManageDownloadProfiles_GUI(jFrame).setVisible(true);
				}
			});
		}
		return jMenuItemDProfiles;
	}
	
	private JMenuItem getJMenuItemProxies() {
		if (jMenuItemProxies == null) {
			jMenuItemProxies = new JMenuItem();
			jMenuItemProxies.setText(ControlerLanguage.proxyProfilesTitle);
			jMenuItemProxies.setIcon(new ImageIcon(getClass().getResource("/images/menu/proxy.png")));
			jMenuItemProxies.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					new ManageProxies_GUI(jFrame).setVisible(true);
				}
			});
		}
		return jMenuItemProxies;
	}
		
	private JTabbedPane getJTabbedPaneLeft() {
		if (jTabbedPaneLeft == null) {
			jTabbedPaneLeft = new JTabbedPane();
			jTabbedPaneLeft.setDoubleBuffered(true);
			jTabbedPaneLeft.addTab(ControlerLanguage.searchTab1, null, getJPanelGeneral(), null);
			jTabbedPaneLeft.addTab(ControlerLanguage.searchTab2, null, getJPanelMP3Downloader(), null);
			jTabbedPaneLeft.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					// The divider moves only when HIDE_VIDEO is yes, compared ignoring case;
					// otherwise switching tabs leaves the split pane as it is.
					if (mainWindowProperties.getStringPropertyValue("HIDE_VIDEO").equalsIgnoreCase("yes")) {
						if (jTabbedPaneLeft.getSelectedIndex() == 1) {
							// On the second tab the divider is pushed down until the preview panel
							// keeps only its minimum height: for a 600 pixel split pane, a 150
							// pixel minimum and a 5 pixel divider, the location is 600 - 150 - 5 =
							// 445.
							double dividerLocation = jSplitPaneLeft.getHeight() - jPanelPreview.getMinimumSize().getHeight() - 
								jSplitPaneLeft.getDividerSize();
							jSplitPaneLeft.setDividerLocation((int)dividerLocation);
						}
						else 
							jSplitPaneLeft.setDividerLocation(Integer.parseInt(
									mainWindowProperties.getStringPropertyValue("DIVIDER3")));
					}
				}
			});
		}
		return jTabbedPaneLeft;
	}
	
	private JPanel getJPanelMP3Downloader() {
		if (jPanelMP3Downloader == null) {
			// Row 1 fills both ways with weighty 1.0, so the results panel takes all extra height,
			// while row 0, the search bar, only stretches horizontally.
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.fill = GridBagConstraints.BOTH;
			gridBagConstraints3.gridy = 1;
			gridBagConstraints3.weightx = 1.0;
			gridBagConstraints3.weighty = 1.0;
			gridBagConstraints3.gridx = 0;
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.gridwidth = 1;
			jPanelMP3Downloader = new JPanel();
			jPanelMP3Downloader.setLayout(new GridBagLayout());
			jPanelMP3Downloader.setBackground(new Color(114, 43, 185));
			// With opaque set to false the background colour set above is not painted, so the
			// tab's own background shows through.
			jPanelMP3Downloader.setOpaque(false);
			jPanelMP3Downloader.add(getJPanel1b(), gridBagConstraints);
			jPanelMP3Downloader.add(getJPanel2b(), gridBagConstraints3);
		}
		return jPanelMP3Downloader;
	}

	private JPanel getJPanel1b() {
		if (jPanel1b == null) {
			// jPanel1b has no layout manager, so every child is placed by absolute bounds: the
			// text field spans x 8 to 221, the button 224 to 297, and the loading label starts at
			// 320.
			jLabelLoading2 = new JLabel();
			jLabelLoading2.setBounds(new Rectangle(320, 20, 33, 33));
			jPanel1b = new JPanel();
			jPanel1b.setBorder(BorderFactory.createTitledBorder(null, ControlerLanguage.searchPanel, 
					TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), 
					new Color(51, 94, 168)));
			jPanel1b.setLayout(null);
			// Width 0 leaves the width to the parent GridBagLayout's horizontal fill, while height
			// 64 fixes the height of the search bar.
			jPanel1b.setMinimumSize(new Dimension(0, 64));
			jPanel1b.setPreferredSize(new Dimension(0, 64));
	        jPanel1b.add(getJTextFieldSearch2(), null);
	        jPanel1b.add(getJButtonSearch2(), null);
	        jPanel1b.add(jLabelLoading2, null);
	        jPanel1b.add(getJButtonMP3Settings(), null);
		}
		return jPanel1b;
	}

	private JPanel getJPanel2b() {
		if (jPanel2b == null) {
			// The scroll pane in row 0 fills both ways and absorbs spare space; the button bar in
			// row 1 stretches only horizontally, with a 3 pixel gap above it.
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints2.gridy = 1;
			gridBagConstraints2.insets = new Insets(3, 0, 0, 0);
			gridBagConstraints2.weightx = 1.0;
			gridBagConstraints2.gridx = 0;
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.fill = GridBagConstraints.BOTH;
			gridBagConstraints1.weighty = 1.0;
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.gridy = 0;
			gridBagConstraints1.weightx = 1.0;
			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.gridx = 0;
			gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints10.weightx = 1.0;
			gridBagConstraints10.insets = new Insets(3, 0, 0, 0);
			gridBagConstraints10.gridy = 1;
			jPanel2b = new JPanel();
			jPanel2b.setBorder(BorderFactory.createTitledBorder(null, "", 
					TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), 
					new Color(51, 94, 168)));
			jPanel2b.setLayout(new GridBagLayout());
	        jPanel2b.add(getJScrollPane2(), gridBagConstraints1);
	        jPanel2b.add(getJPanel3b(), gridBagConstraints2);			
		}
		return jPanel2b;
	}

	private JTextField getJTextFieldSearch2() {
		if (jTextFieldSearch2 == null) {
			jTextFieldSearch2 = new JTextField();
			jTextFieldSearch2.setBounds(new Rectangle(8, 24, 213, 21));
			jTextFieldSearch2.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent e) {
                    // Enter acts exactly like clicking the search button, so it also stops a
                    // search that is still running.
                    if(e.getKeyCode() == KeyEvent.VK_ENTER) { 
                    	jButtonSearch2.doClick();
                    } 
                }
            });	
		}
		return jTextFieldSearch2;
	}
	
	private JButton getJButtonSearch2() {
		if (jButtonSearch2 == null) {
			jButtonSearch2 = new JButton();
			jButtonSearch2.setText(ControlerLanguage.searchButtonStart);
			jButtonSearch2.setSize(new Dimension(73, 21));
			jButtonSearch2.setLocation(new Point(224, 24));
			jButtonSearch2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The button toggles: while the current MP3 search is running, a click only
					// stops it and starts nothing new.
					if (searchThreadMp3 != null && !searchThreadMp3.isStopped()) {
						searchThreadMp3.stopThread();
						return;
					}
					// An empty query is refused with both a message and a status text; text made
					// only of spaces does not equal the empty string and passes.
					if (jTextFieldSearch2.getText().equals("")) {
						prikaziPoruku(1, ControlerLanguage.searchingMsg2);
						jLabelStatus.setText(ControlerLanguage.mainStatus + " " + ControlerLanguage.searchingMsg2);
						return;
					}
					// The MP3 tab always searches with fixed settings: the preset category array
					// below instead of all categories, any upload time, relevance order, any
					// duration and 50 results.
					boolean sveKategorije = false;
					int[] izabraneKategorije = {0,0,0,0,0,0,0,1,0,0,0,0,0,0,0};
	                YouTubeQuery.Time uploaded = YouTubeQuery.Time.ALL_TIME;
	                YouTubeQuery.OrderBy sortBy = YouTubeQuery.OrderBy.RELEVANCE;
	                Duration duration = Duration.ANYTIME;
	                int showResults = 50;
	                // The new search starts on Page.FIRST and reports through jButtonSearch2,
	                // jLabelLoading2 and songsTableModel, so its results land in the songs table,
	                // not the videos table.
	                searchThreadMp3 = new SearchThread(myService, showResults, jTextFieldSearch2.getText(), sortBy, 
	                		uploaded, duration, sveKategorije, izabraneKategorije, Page.FIRST, jButtonSearch2, jLabelLoading2, 
	                		songsTableModel);	
	                // searchedMp3 keeps a parameter-only copy of this search, built without the
	                // service or UI arguments, in the same way searchedGeneral holds the
	                // parameters the previous-page handler reads.
	                searchedMp3 = new SearchThread(searchThreadMp3.getMinResults(), searchThreadMp3.getKeywords(), 
	                        searchThreadMp3.getSortBy(), searchThreadMp3.getUploaded(), searchThreadMp3.getDuration(), 
	                        searchThreadMp3.isAllCategories(), searchThreadMp3.getKategorije());
				}
			});
		}
		return jButtonSearch2;
	}
	
	private JScrollPane getJScrollPane2() {
		if (jScrollPane2 == null) {
			jScrollPane2 = new JScrollPane();
			jScrollPane2.setViewportView(getJTableSongs());
		}
		return jScrollPane2;
	}
	
	private JPanel getJPanel3b() {
		if (jPanel3b == null) {
			// Because the row count is non-zero, GridLayout ignores the column count and lays all
			// six buttons out in one row of equal-width cells.
			GridLayout gridLayout = new GridLayout();
			gridLayout.setRows(1);
			gridLayout.setColumns(5);
			jPanel3b = new JPanel();
			jPanel3b.setOpaque(false);
			jPanel3b.setLayout(gridLayout);
	        jPanel3b.add(getJButtonFirstPage2(), null);
	        jPanel3b.add(getJButtonPreviousPage2(), null);
	        jPanel3b.add(getJButtonNextPage2(), null);
	        jPanel3b.add(getJButtonClearTable2(), null);
	        jPanel3b.add(getJButton2(), null);
	        jPanel3b.add(getJButtonOpenUrl2(), null);		
		}
		return jPanel3b;
	}

	/**
	 * Each getter builds its component on the first call and returns the same instance afterwards,
	 * so a listener is attached only once.
	 */
	private JButton getJButtonFirstPage2()
	{
		if(jButtonFirstPage2 == null)
		{
			jButtonFirstPage2 = new JButton();
			jButtonFirstPage2.setToolTipText(ControlerLanguage.searchToolTip4);
			jButtonFirstPage2.setIcon(new ImageIcon(getClass().getResource("/images/search/first_page.png")));
			jButtonFirstPage2.setMargin(new Insets(0, 0, 0, 0));
			jButtonFirstPage2.setBorderPainted(false);
			jButtonFirstPage2.addActionListener(new java.awt.event.ActionListener()
			{

				@Override
				public void actionPerformed(java.awt.event.ActionEvent e)
				//vraća na prvu stranicu pretrazivanja
				{
					if(searchThreadMp3 == null || searchedMp3 == null)
					//nije jos izvrseno nijedno pretrazivanje
					{
						jLabelStatus.setText(ControlerLanguage.mainStatus + " " + ControlerLanguage.searchingStatus11);
						return;
					}
					
					// A new page is requested only after the current thread reports that it has
					// stopped; otherwise the status label shows a message and the running search
					// is left alone.
					if(searchThreadMp3.isStopped() == false)
					{
						jLabelStatus.setText(ControlerLanguage.mainStatus + " " + ControlerLanguage.searchingStatus7);
						return;
					}
					
					// Only the Page value differs from the stored search, and the new thread
					// replaces the old one, so the next click checks this thread's state.
					searchThreadMp3 = new SearchThread(myService, searchedMp3.getMinResults(), searchedMp3.getKeywords(), searchedMp3.getSortBy(), searchedMp3.getUploaded(), searchedMp3.getDuration(), searchedMp3.isAllCategories(), searchedMp3.getKategorije(), Page.FIRST, jButtonSearch2, jLabelLoading2, songsTableModel);
				}
			});
		}
		
		return jButtonFirstPage2;
	}
	
	/**
	 * Works like the first-page button, but requests Page.PREVIOUS with the same stored criteria
	 * and the same guards.
	 */
	private JButton getJButtonPreviousPage2()
	{
		if(jButtonPreviousPage2 == null)
		{
			jButtonPreviousPage2 = new JButton();
			jButtonPreviousPage2.setToolTipText(ControlerLanguage.searchToolTip6);
			jButtonPreviousPage2.setIcon(new ImageIcon(getClass().getResource("/images/search/previous_page.png")));
			jButtonPreviousPage2.setBorderPainted(false);
			jButtonPreviousPage2.addActionListener(new java.awt.event.ActionListener()
			{

				@Override
				public void actionPerformed(java.awt.event.ActionEvent e)
				//vraća na prethodnu stranicu pretrazivanja
				{
					if(searchThreadMp3 == null || searchedMp3 == null)
					//nije jos izvrseno nijedno pretrazivanje
					{
						jLabelStatus.setText(ControlerLanguage.mainStatus + " " + ControlerLanguage.searchingStatus11);
						return;
					}
					
					if(searchThreadMp3.isStopped() == false)
					{
						jLabelStatus.setText(ControlerLanguage.mainStatus + " " + ControlerLanguage.searchingStatus7);
						return;
					}
					
					searchThreadMp3 = new SearchThread(myService, searchedMp3.getMinResults(), searchedMp3.getKeywords(), searchedMp3.getSortBy(), searchedMp3.getUploaded(), searchedMp3.getDuration(), searchedMp3.isAllCategories(), searchedMp3.getKategorije(), Page.PREVIOUS, jButtonSearch2, jLabelLoading2, songsTableModel);
				}
			});
		}
		
		return jButtonPreviousPage2;
	}
	
	/**
	 * Works like the first-page button, but requests Page.NEXT with the same stored criteria and
	 * the same guards.
	 */
	private JButton getJButtonNextPage2()
	{
		if(jButtonNextPage2 == null)
		{
			jButtonNextPage2 = new JButton();
			jButtonNextPage2.setToolTipText(ControlerLanguage.searchToolTip5);
			jButtonNextPage2.setIcon(new ImageIcon(getClass().getResource("/images/search/next_page.png")));
			jButtonNextPage2.setBorderPainted(false);
			jButtonNextPage2.addActionListener(new java.awt.event.ActionListener()
			{

				@Override
				public void actionPerformed(java.awt.event.ActionEvent e)
				//vraća na sledecu stranicu pretrazivanja
				{
					if(searchThreadMp3 == null || searchedMp3 == null)
					//nije jos izvrseno nijedno pretrazivanje
					{
						jLabelStatus.setText(ControlerLanguage.mainStatus + " " + ControlerLanguage.searchingStatus11);
						return;
					}
					
					if(searchThreadMp3.isStopped() == false)
					{
						jLabelStatus.setText(ControlerLanguage.mainStatus + " " + ControlerLanguage.searchingStatus7);
						return;
					}
					
					searchThreadMp3 = new SearchThread(myService, searchedMp3.getMinResults(), searchedMp3.getKeywords(), searchedMp3.getSortBy(), searchedMp3.getUploaded(), searchedMp3.getDuration(), searchedMp3.isAllCategories(), searchedMp3.getKategorije(), Page.NEXT, jButtonSearch2, jLabelLoading2, songsTableModel);
				}
			});
		}
		
		return jButtonNextPage2;
	}
	
	private JButton getJButtonClearTable2()
	{
		if(jButtonClearTable2 == null)
		{
			jButtonClearTable2 = new JButton();
			jButtonClearTable2.setToolTipText(ControlerLanguage.searchToolTip1);
			jButtonClearTable2.setIcon(new ImageIcon(getClass().getResource("/images/search/clear_table.png")));
			jButtonClearTable2.setBorderPainted(false);
			jButtonClearTable2.addActionListener(new java.awt.event.ActionListener()
			{

				@Override
				public void actionPerformed(java.awt.event.ActionEvent e)
				//čisti tabelu za prikaz rezultata pretrage
				{
					// Only the table model is emptied; searchThreadMp3 and searchedMp3 stay as
					// they were, so the paging buttons still work after clearing.
					songsTableModel.clearTable();
				}
			});
		}
		
		return jButtonClearTable2;
	}
	
	private JButton getJButton2()
	{
		if(jButton2 == null)
		{
			jButton2 = new JButton();
			jButton2.setToolTipText(ControlerLanguage.searchToolTip3);
			jButton2.setIcon(new ImageIcon(getClass().getResource("/images/search/details.png")));
			jButton2.setBorderPainted(false);
			jButton2.addActionListener(new java.awt.event.ActionListener()
			{

				@Override
				public void actionPerformed(java.awt.event.ActionEvent e)
				//prikazuje detalje o videu
				{
					// No row sorter is set on this table, so the view index from getSelectedRow is
					// used directly as a model index; -1 means no row is selected.
					int index = jTableSongs.getSelectedRow();
					if(index == -1)
					//nije selektovan nijedan red u tabeli
					{
						jLabelStatus.setText(ControlerLanguage.mainStatus + " " + ControlerLanguage.searchingStatus8);
						return;
					}
					
					try
					{
						VideosTableItem stavka = songsTableModel.getRowItem(index);
						VideoEntry videoEntry = stavka.getVideoEntry();
						//uzimam prvog autora videa i otvaram njegov profil
						String authorName=videoEntry.getAuthors().get(0).getName();
						// The profile is fetched inside the click handler, so the window waits
						// until the service answers or fails.
						UserProfileEntry userEntry=myService.getEntry(new URL(SearchThread.USER_FEED_PREFIX+authorName),UserProfileEntry.class);
						Details_GUI detalji = new Details_GUI(jFrame, videoEntry, userEntry);
						detalji.setVisible(true);
					}
					catch(Exception ex)
					{
						// Any exception, whether from the network, the URL or the author lookup,
						// ends with this one status message, and no dialog opens.
						jLabelStatus.setText(ControlerLanguage.mainStatus + " " + ControlerLanguage.searchingStatus10);
					}
				}
			});
		}
		
		return jButton2;
	}
	
	private JTable getJTableSongs()
	{
		if(jTableSongs == null)
		{
			// The static songsTableModel is created here, so the clear, details and open-URL
			// buttons of this tab rely on this getter having run first.
			songsTableModel = new SongsTableModel();
			jTableSongs = new JTable(songsTableModel);
			jTableSongs.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jTableSongs.setDoubleBuffered(true);
			jTableSongs.setBackground(Color.WHITE);
			jTableSongs.setSelectionForeground(Color.WHITE);
			jTableSongs.setSelectionBackground(new Color(191,224,243));
			jTableSongs.setShowVerticalLines(false);
			jTableSongs.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTableSongs.setGridColor(SongInfoCellComponent.stripeColor);
			jTableSongs.getTableHeader().setReorderingAllowed(false);
			// 37 pixels is only the starting height; the resize listener below recomputes each
			// row's height through sicc.
			jTableSongs.setRowHeight(37);
			// Kept final so the resize listener can use the same renderer instance to recompute
			// row heights.
			final SongInfoCellComponent sicc=new SongInfoCellComponent();
			jTableSongs.getColumnModel().getColumn(0).setCellRenderer(sicc);
			jTableSongs.getColumnModel().getColumn(1).setCellRenderer(new SongButtonsCellComponent());
			// Column 1 gets separate renderer and editor instances so the buttons drawn in its
			// cells can also be clicked.
			jTableSongs.getColumnModel().getColumn(1).setCellEditor(new SongButtonsCellComponent());
			
			// The saved array holds one width per column, indexed like the columns, and it needs
			// at least getColumnCount entries or the loop throws; a saved 120.6, for example,
			// rounds to a width of 121.
			double[] niz = mainWindowProperties.getDoublePropertyValue("TABLE_MP3SEARCH");
			TableColumn kolona = null;	//postavljamo za svaku kolonu posebno PreferredWidth
			for(int i=0; i<jTableSongs.getColumnCount(); i++)
			{
				kolona = jTableSongs.getColumnModel().getColumn(i);
				kolona.setPreferredWidth((int)Math.round(niz[i]));  //postavlja sacuvanu sirinu kolone u pitanju
			}
			
			jTableSongs.addComponentListener(new ComponentAdapter()
			{
				@Override
				public void componentResized(ComponentEvent e)
				{  
					//tabela je promenila velicinu, visine redova se racunaju ponovo
					System.out.println("Prva kolona mp3 search tabele: componentResized()");
					
					// Every row is recomputed on each resize, and the selected row is flagged so
					// its height is worked out in its selected form.
					for(int i = 0; i < songsTableModel.getRowCount(); i++)
					{
						boolean selected = false;
						if(jTableSongs.getSelectedRow() == i)
						//selektovan je trenutno ovaj red
						{
							selected = true;
						}
						
						sicc.updateRowHeight(songsTableModel.getRowItem(i), selected, jTableSongs);
					}
				}
			});
		}
		
		return jTableSongs;
	}
	
	private JSplitPane getJSplitPaneLeft()
	{
		if(jSplitPaneLeft == null)
		{
			jSplitPaneLeft = new JSplitPane();
			jSplitPaneLeft.setOrientation(JSplitPane.VERTICAL_SPLIT);
			// DIVIDER3 is stored as text and parsed here; a non-numeric value throws
			// NumberFormatException while the pane is being built.
			jSplitPaneLeft.setDividerLocation(Integer.parseInt(mainWindowProperties.getStringPropertyValue("DIVIDER3")));
			jSplitPaneLeft.setBottomComponent(getJPanelPreview());
			jSplitPaneLeft.setTopComponent(getJTabbedPaneLeft());
			
			jSplitPaneLeft.addPropertyChangeListener(new PropertyChangeListener()
			{
				@Override
				public void propertyChange(PropertyChangeEvent e)
				{
					// A change to lastDividerLocation is taken as the sign that the divider moved.
					if(e.getPropertyName().equals("lastDividerLocation"))
					{
						// The position is saved only when HIDE_VIDEO is "no" (case ignored) or the
						// first tab is selected, so positions set in any other state are not
						// stored.
						if(mainWindowProperties.getStringPropertyValue("HIDE_VIDEO").equalsIgnoreCase("no") || jTabbedPaneLeft.getSelectedIndex() == 0)
						{
							mainWindowProperties.changeProperty("DIVIDER3", Integer.toString(jSplitPaneLeft.getDividerLocation()));
						}
					}
				}
			});
		}
		
		return jSplitPaneLeft;
	}
	
	private JPanel getJPanelPreview()
	{
		if(jPanelPreview == null)
		{
			jPanelPreview = new JPanel();
			jPanelPreview.setBorder(BorderFactory.createTitledBorder(null, "Preview", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11), new Color(51,94,168)));
			jPanelPreview.setMinimumSize(new Dimension(216,78));
			// The static preview player is bound to this panel, which is why it exists only after
			// this getter runs.
			previewPlayer = new PlayerPreviewModel(jPanelPreview);
		}
		
		return jPanelPreview;
	}
	
	private JButton getJButtonOpenUrl()
	{
		if(jButtonOpenUrl == null)
		{
			jButtonOpenUrl = new JButton();
			jButtonOpenUrl.setIcon(new ImageIcon(getClass().getResource("/images/search/open_url.png")));
			jButtonOpenUrl.setBorderPainted(false);
			jButtonOpenUrl.setToolTipText(ControlerLanguage.searchToolTip7);
			jButtonOpenUrl.addActionListener(new java.awt.event.ActionListener()
			{

				@Override
				public void actionPerformed(java.awt.event.ActionEvent e)
				//otvara video u internet browseru
				{
					// Reads the shared video table, not the songs table, so a row must be selected
					// there.
					int index = jTableVideos.getSelectedRow();
					if(index == -1)
					//nije selektovan nijedan red u tabeli
					{
						jLabelStatus.setText(ControlerLanguage.mainStatus + " " + ControlerLanguage.searchingStatus8);
						return;
					}
					
					VideosTableItem stavka = videosTableModel.getRowItem(index);
					// The URL comes from the media group's player element of the selected entry
					// and is passed on unchanged.
					String videoUrl = stavka.getVideoEntry().getMediaGroup().getPlayer().getUrl();
					openUrlInInternetBrowser(videoUrl);
				}
			});
		}
		
		return jButtonOpenUrl;
	}
	
	private JButton getJButtonOpenUrl2()
	{
		if(jButtonOpenUrl2 == null)
		{
			jButtonOpenUrl2 = new JButton();
			jButtonOpenUrl2.setIcon(new ImageIcon(getClass().getResource("/images/search/open_url.png")));
			jButtonOpenUrl2.setBorderPainted(false);
			jButtonOpenUrl2.setToolTipText(ControlerLanguage.searchToolTip7);
			jButtonOpenUrl2.addActionListener(new java.awt.event.ActionListener()
			{

				@Override
				public void actionPerformed(java.awt.event.ActionEvent e)
				//otvara video u internet browseru
				{
					// Same as getJButtonOpenUrl, but reads the selection from the songs table of
					// this tab.
					int index = jTableSongs.getSelectedRow();
					if(index == -1)
					//nije selektovan nijedan red u tabeli
					{
						jLabelStatus.setText(ControlerLanguage.mainStatus + " " + ControlerLanguage.searchingStatus8);
						return;
					}
					
					VideosTableItem stavka = songsTableModel.getRowItem(index);
					String videoUrl = stavka.getVideoEntry().getMediaGroup().getPlayer().getUrl();
					openUrlInInternetBrowser(videoUrl);
				}
			});
		}
		
		return jButtonOpenUrl2;
	}
	
	private JButton getJButtonMP3Settings()
	{
		if(jButtonMP3Settings == null)
		{
			jButtonMP3Settings = new JButton();
			// Absolute bounds take effect only if the parent container has no layout manager.
			jButtonMP3Settings.setBounds(new Rectangle(296, 24, 21, 21));
			jButtonMP3Settings.setToolTipText(ControlerLanguage.searchMp3Tooltip);
			jButtonMP3Settings.setIcon(new ImageIcon(getClass().getResource("/images/settings.png")));
			jButtonMP3Settings.addActionListener(new java.awt.event.ActionListener()
			{

				@Override
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// Opens the settings dialog owned by jFrame; it is shown each time the button
					// is clicked.
					Settings_GUI podesavanja = new Settings_GUI(jFrame, 4);
					podesavanja.setVisible(true);
				}
			});
		}
		
		return jButtonMP3Settings;
	}
	
	public static void main(String[] args)
	//metoda za pokretanje programa 
	{
		try
		{
			// A missing argument throws ArrayIndexOutOfBoundsException and an empty one returns,
			// so the program starts only with a non-empty first argument.
			String args_vrednost = args[0];
			if(args_vrednost.equals("")) return;
		}
		catch(Exception e)
		//nisu prosledjeni dobri parametri, zato izlazi iz metode main
		{
			return;
		}

		// The whole window is built and shown on the Swing event thread.
		SwingUtilities.invokeLater(new Runnable()
		{
			@Override
			public void run()
			//pokrece program na Swing event threadu
			{
				System.out.println("usao: " + System.currentTimeMillis());
				
				//postavlja jezik i onda startuje sa radom
				ControlerLanguage.setLanguage(mainWindowProperties.getStringPropertyValue("LANGUAGE"));
				
				activePlayerModels = new Players();  //kreira objekte koji su zaduzeni za rad player modela (koji izbacuju preview za zvuk i video)
				
				MainFrame application = new MainFrame();
				JFrame frame = application.getJFrame();
				// The waiter thread receives the application before the frame becomes visible.
				new GuiWaiterThread(application);
				
				frame.setVisible(true);
				System.out.println("vidljiv: " + System.currentTimeMillis());
			}
		});
	}
	
	public static void postaviLokacijuDijaloga(JDialog dijalog)
	//postavlja poziciju dijaloga tako da bude vidljiv i uvek u centru glavnog prozora
	{
		// For example, a frame at (100,50) sized 800x600 and a dialog sized 300x200 give x =
		// 100+400-150 = 350 and y = 50+300-100 = 250; halves use integer division before the cast,
		// so a width of 801 counts as 400.
		int sirina1 = jFrame.getWidth();
		int visina1 = jFrame.getHeight();
		double x1 = jFrame.getLocation().getX();
		double y1 = jFrame.getLocation().getY();
		
		int sirina2 = dijalog.getWidth();
		int visina2 = dijalog.getHeight();
		double x2 = x1;
		x2 += (double)(sirina1/2);
		x2 -= (double)(sirina2/2);
		// Only negative coordinates are clamped to 0; a dialog larger than the frame can still run
		// past the right or bottom edge.
		if(x2 < 0)
			x2 = 0;
		
		double y2 = y1;
		y2 += (double)(visina1/2);
		y2 -= (double)(visina2/2);
		if(y2 < 0)
			y2 = 0;
		
		dijalog.setLocation((int)x2,(int)y2);
	}
	
	public static void prikaziPoruku(int tip, String tekst)
	//prikazuje JOption dijalog poruke (tip == 0 - error, ostalo - information)
	{
		// 0 selects an error box, and any other value, negative ones included, shows an
		// information box.
		if(tip == 0)
		{
			JOptionPane.showMessageDialog(jFrame, tekst, ControlerLanguage.error, JOptionPane.ERROR_MESSAGE);
		}
		else
		{
			JOptionPane.showMessageDialog(jFrame, tekst, ControlerLanguage.information, JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/*
	 * Podesavanje izgleda programa prema podesavanju LAF.
	 */
	private void postaviSkinPrograma()
	{
		// Skin programa
		try
		{
			// Makes popup menus heavyweight, so Swing draws them in their own native windows.
			JPopupMenu.setDefaultLightWeightPopupEnabled(false);
			UIManager.put("Synthetica.text.antialias",Boolean.TRUE);  // Uljepsaj fontove
			
			// File chooser ne pamti poslednji direktorijum
			UIManager.put("Synthetica.extendedFileChooser.rememberLastDirectory",false);
			
			/*
			 * Skin programa
			 */
			String skin = mainWindowProperties.getStringPropertyValue("LAF");
			
			// Matched exactly, case included; a value matching none of these names leaves the
			// current look and feel in place.
			if(skin.equals("OS default"))
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			else if(skin.equals("Standard"))
				UIManager.setLookAndFeel(new SyntheticaStandardLookAndFeel());
			else if(skin.equals("Blue Moon"))
				UIManager.setLookAndFeel(new SyntheticaBlueMoonLookAndFeel());
			else if(skin.equals("Blue Steel"))
				UIManager.setLookAndFeel(new SyntheticaBlueSteelLookAndFeel());
			else if(skin.equals("Blue Ice"))
				UIManager.setLookAndFeel(new SyntheticaBlueIceLookAndFeel());		
			else if(skin.equals("Black Moon"))
				UIManager.setLookAndFeel(new SyntheticaBlackMoonLookAndFeel());
			else if(skin.equals("Black Star"))
				UIManager.setLookAndFeel(new SyntheticaBlackStarLookAndFeel());
			else if(skin.equals("Mauve Metallic"))
				UIManager.setLookAndFeel(new SyntheticaMauveMetallicLookAndFeel());
			else if(skin.equals("Orange Metallic"))
				UIManager.setLookAndFeel(new SyntheticaOrangeMetallicLookAndFeel());
			else if(skin.equals("Silver Moon"))
				UIManager.setLookAndFeel(new SyntheticaSilverMoonLookAndFeel());
			else if(skin.equals("Simple 2D"))
				UIManager.setLookAndFeel(new SyntheticaSimple2DLookAndFeel());
			else if(skin.equals("Sky Metallic"))
				UIManager.setLookAndFeel(new SyntheticaSkyMetallicLookAndFeel());
			else if(skin.equals("White Vision"))
				UIManager.setLookAndFeel(new SyntheticaWhiteVisionLookAndFeel());
			
			SyntheticaLookAndFeel.setRememberFileChooserPreferences(false);
		}
		catch(Exception e)
		{
			// Any failure, such as an unsupported look and feel, is only printed, and the program
			// continues with whatever look and feel was already active.
			e.printStackTrace();
		}
	}
	
	/*
	 * Sluzi za uklanjanje selektovane stavke iz download tabele
	 */
	private void removeSelectedDownload()
	{
		// Uklanjam selektovanu stavku
		int index = jTableDownload.getSelectedRow();
		// The view's selected row is passed unchanged as the model index.
		downloadsTableModel.removeRow(index);
		
		// Pokusavam da pokrenem sledeci download
		ControllerDownload.tryStartingNewDownload(-1);
	}
	
	/*
	 * Sve download stavke koje su zavrsile sa downloadom da se izbrisu
	 */
	private void removeCompletedDownloads()
	{
		// Read once before the loop, so the whole pass uses a single value of STOP_PLAYER.
		boolean zaustaviPlejer =  mainWindowProperties.getStringPropertyValue("STOP_PLAYER").equalsIgnoreCase("yes");  
		
		// i advances only when a row is kept, because removeRow shifts the next row into index i.
		// Example: with rows COMPLETED, COMPLETED, DOWNLOADING, i stays 0 for two removals, the
		// third row is kept, i becomes 1 and the loop ends.
		for(int i= 0; i<downloadsTableModel.getRowCount();)
		{
			// Rows in any status other than COMPLETED are never touched.
			DownloadStatus status = downloadsTableModel.getRowItem(i).getStatus();
			
			if(status==DownloadStatus.COMPLETED)
			{
				// The output file's absolute path is compared with what the active players are
				// playing.
				boolean fajlJePusten = activePlayerModels.fileIsPlaying(downloadsTableModel.getRowItem(i).getFileOut().getAbsolutePath());
				
				// Fajl koji se pusta uklanja se samo ako je podeseno zaustavljanje plejera
				if(fajlJePusten==false)
					downloadsTableModel.removeRow(i);
				else
				{
					if(zaustaviPlejer)
						downloadsTableModel.removeRow(i);
					else
						i++;
				}
			}
			else i++;
		}
	}
	
	/*
	 * Otvara url u default browseru OS-a
	 */
	public static void openUrlInInternetBrowser(final String urlText)
	{
		final String u = urlText;  
		
		// Runs on its own thread so a slow browser launch does not block the caller.
		new Thread() {
			public void run() 
			{
				try 
				{
					// Tries java.awt.Desktop first; any exception, including Desktop being
					// unsupported or a malformed URI, falls through to the OS-specific commands
					// below.
					Desktop.getDesktop().browse(new URI(u));
				}
				catch (Exception e2) 
				{
					try
					{
						// A string that does not parse as a URL goes straight to the error dialog
						// in the outer catch.
						URL url = new URL(u);

						// The command is chosen by substrings of the lowercased os.name: "win",
						// then "mac", then "nix" or "nux"; any other system gets the message
						// dialog.
						String os = System.getProperty("os.name").toLowerCase();
						Runtime rt = Runtime.getRuntime();

						if (os.indexOf("win") >= 0) {
							// Passes the URL to the Windows URL handler through rundll32.
							rt.exec("rundll32 url.dll,FileProtocolHandler " + url);
						} 
						else if (os.indexOf("mac") >= 0) 
						{
							rt.exec("open " + url);
						}
						else if (os.indexOf("nix") >=0 || os.indexOf("nux") >=0)
						{
							// Tried in this order; the first browser that exits successfully ends
							// the chain.
							String[] browsers = {
									"firefox", "mozilla", "opera", "netscape", "epiphany", "konqueror",
									"links", "lynx" };

							// Url se prosledjuje kao argument skripte da ga shell ne bi tumacio
							StringBuffer cmd = new StringBuffer();
							// Builds firefox "$1"  || mozilla "$1"  || ... so each browser runs
							// only when the previous one failed.
							for (int i = 0; i < browsers.length; i++)
								cmd.append( (i == 0  ? "" : " || " ) + browsers[i] +" \"$1\" ");

							// With sh -c, the word after the script becomes $0 and the URL becomes
							// $1, which the script references in quotes.
							rt.exec(new String[] { "sh", "-c", cmd.toString(), "sh", url.toString() });
						} 
						else {
							JOptionPane.showMessageDialog(jFrame,  ControlerLanguage.msgOpenInBrowser1 + " " + u + " " + ControlerLanguage.msgOpenInBrowser2);
						}
					}
					catch(Exception es)
					{
						// Same message as for an unknown system, built from the two language
						// strings around the address.
						JOptionPane.showMessageDialog(jFrame, ControlerLanguage.msgOpenInBrowser1 + " " + u + " " + ControlerLanguage.msgOpenInBrowser2);

					}
				}
			}
		}.start();
	}
	
	/*
	 * Metoda koja pristupa clipboardu i vadi tekstualni sadrzaj
	 * sa sistemskog clipboarda
	 */
	public static String getClipboardText()
	{
		Transferable t = Toolkit.getDefaultToolkit().getSystemClipboard().  getContents(null);

		try 
		{
			// Only plain-text contents are read; other flavors, and any exception while reading,
			// yield the empty string below.
			if (t != null && t.isDataFlavorSupported(DataFlavor.stringFlavor)) 
			{
				String text = (String)t.getTransferData(DataFlavor.stringFlavor);
				return text;
			}
		} 
		catch (Exception e) {}

		// Returns "" rather than null, and addDownloadFromString treats "" as nothing to add.
		return "";
	}

	/*
	 * Na osnovu string-a iz text polja ili clipboarda otvara
	 * dijalog za dodavanje linka u download tabelu.
	 * 
	 * Link je string unos ili sadrzaj clipboarda
	 * clipName je naziv klipa
	 */
	public static boolean addDownloadFromString(String url, final String clipName)
	{
		// Text je prazan ili default - onda ga ne radim
		if(url.equals("") || url.equalsIgnoreCase(ControlerLanguage.downloadUrlTextFieldDefault))
			return false;
		
		// Dal moze da se skida ova vrsta fajla ili nije
		if(!isFullVersion && !ControllerHoster.getHosterFromUrl(url).isDemoAvailable())
		{
			// The demo check runs on the raw string, before trimming and prefixing.
			prikaziPoruku(0, ControlerLanguage.downloadAddMsg3);
			return false;
		}
		
		try
		{
			url = url.trim(); // String se trimuje.

			// Dodajem http u linku ukoliko nije prisutan
			if(!(url.startsWith("http") || url.startsWith("HTTP")))
				if(!(url.startsWith("www.") || url.startsWith("WWW.")))
					url = "http://www."+url;
				else url = "http://"+url;

			// Prekidam ako u tabeli vec postoji isti link
			boolean inserted = false; // Ukoliko sam video da je link istovetan nekom ubacenom onda je inserted == true

			// Pretrazujem tabelu url-a
			for(int i=0;i<downloadsTableModel.getRowCount(); i++)
			{
				if((downloadsTableModel.getRowItem(i).getUserUrl()).equalsIgnoreCase(url))
					inserted = true;
			}
			
			// Vec je insertovan
			if(inserted)
			{
				// A duplicate is reported with message type 1, while the failures in this method
				// use type 0.
				prikaziPoruku(1, ControlerLanguage.downloadAddMsg2);
				return false;
			}
			else
			{
				// Otvaram dijalog za dodavanje
				new AddDownload_GUI(jFrame, url, clipName).setVisible(true);

				// true only means the add dialog was opened.
				return true;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// Any exception during normalization, the scan or dialog creation produces a generic
			// error message and false.
			prikaziPoruku(0, ControlerLanguage.downloadAddMsg1);
			return false;
		}
	}
		
	/*
	 * Dodaje link direktno u download tabelu, bez dijaloga,
	 * prema zadatom download profilu.
	 * 
	 * clipName je naziv klipa
	 */
	public static boolean addDownloadFromStringDirectly(String url, final String clipName, DownloadProfile profile)
	{
		// Dal moze da se skida ova vrsta fajla ili nije
		if(!isFullVersion && !ControllerHoster.getHosterFromUrl(url).isDemoAvailable())
		{
			// Same demo check as addDownloadFromString, also applied to the untrimmed string.
			prikaziPoruku(0, ControlerLanguage.downloadAddMsg3);
			return false;
		}
		
		try
		{
			// Uses the same prefix rules as addDownloadFromString but does no duplicate scan; a
			// caller can check with isLinkAlreadyInserted first.
			url = url.trim(); // String se trimuje.

			// Dodajem http u linku ukoliko nije prisutan
			if(!(url.startsWith("http") || url.startsWith("HTTP")))
				if(!(url.startsWith("www.") || url.startsWith("WWW.")))
					url = "http://www."+url;
				else url = "http://"+url;

			// Dodajem download stavku u table model
			AbstractHoster hoster = ControllerHoster.getHosterFromUrl(url);
			// clipName becomes the file name, while quality, extension and target folder all come
			// from the profile, so a null profile throws and ends in the catch below.
			String fileName = clipName;
			DownloadQuality qualityLevel = profile.getQuality();
			DownloadLink dl = null;
			ConvertProfile extension = profile.getExtension();
			String saveTo = profile.getSaveTo();

			// The URL reaches the item only through the hoster chosen from it, and no DownloadLink
			// is passed.
			downloadsTableModel.addRow(new DownloadItem(hoster, fileName, extension, saveTo, qualityLevel, dl,false, false));

			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			prikaziPoruku(0, ControlerLanguage.downloadAddMsg1);
			return false;
		}
	}

	/*
	 * Proverava da li je link vec upisan u download tabeli.
	 */
	public static boolean isLinkAlreadyInserted(String url)
	{
		// Same case-insensitive comparison as addDownloadFromString, but on the string exactly as
		// given, so it matches stored rows only when passed the normalized URL.
		for(int i=0; i<downloadsTableModel.getRowCount();i++)
			if((downloadsTableModel.getRowItem(i).getUserUrl()).equalsIgnoreCase(url))
				return true;
		return false;
	}

	/*
	 * Ova metoda smesta program u system tray
	 */
	private void minimizujProgramUTray()
	{
		// Without tray support nothing happens and the window stays visible.
		if(SystemTray.isSupported())
		{
			try
			{
				SystemTray tray = SystemTray.getSystemTray();
				// Loaded as a classpath resource, so the image has to be packaged with the
				// classes.
				Image image = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/images/tray-16x16.png"));
				PopupMenu popupMenu = getPopupMenuTray();

				// A new icon is built on every minimize, and maksimizujIzTraya removes it again.
				trayIcon = new TrayIcon(image, "Clip Archiver", popupMenu);

				ActionListener actionListener = new ActionListener() {  
					@Override
					public void actionPerformed(ActionEvent e) 
					{  
						// The icon's action event restores the window.
						maksimizujIzTraya();
					}
				};       

				trayIcon.setImageAutoSize(true);  
				trayIcon.addActionListener(actionListener);  

				// Skrivam plejere
				activePlayerModels.hidePlayers();

				tray.add(trayIcon);
				// The frame is hidden rather than iconified, so this step does not make its state
				// ICONIFIED.
				jFrame.setVisible(false);
			}
			catch(Exception exc)
			{
				exc.printStackTrace();
			}
		}
	}
	
	/*
	 * Vraca program iz system tray-a u normalni prikaz
	 */
	private void maksimizujIzTraya()
	{
		// Reverses minimizujProgramUTray: it removes the icon, shows the frame, sets it to NORMAL
		// and shows the players again.
		SystemTray.getSystemTray().remove(trayIcon);
		jFrame.setVisible(true);
		jFrame.setState(JFrame.NORMAL);  
		
		activePlayerModels.showPlayers();
	} 

	/*
	 * Otvara download direktorijum u exploreru
	 */
	private void openDownloadsDirectory()
	{
		new Thread()
		{
			public void run()
			{
				try
				{
					// DOWNLOAD_DIR is read when this runs, so a changed setting takes effect
					// without a restart.
					String path = mainWindowProperties.getStringPropertyValue("DOWNLOAD_DIR");
					File dir = new File(path);
					
					// Ukoliko ovaj dir ne postoji kreiram ga
					if(!dir.exists())
						dir.mkdir();
					
					// Pravim komandu za explorer sa target dir
					String command = "explorer.exe "+"\""+path+"\\ \" ";
					Runtime.getRuntime().exec(command);
				}
				catch(Exception e)
				{
					// Any failure to start explorer.exe only shows a message.
					prikaziPoruku(0, ControlerLanguage.convertMsg4);
				}
			}
		}.start();
	}

	/*
	 * Otvara prozor za registraciju
	 */
	private void openRegisterDialog()
	{
		new EnterKeyGui(jFrame, this).setVisible(true);
	}
	
	/*
	 * Vrsi se sve ciscenje pre izlaska iz programa:
	 * - cuvaju se pozicija i velicina prozora, razdvajaci i sirine kolona
	 * - oslobadjaju se resursi plejera
	 * - cisti se download tabela
	 * - zaustavlja se nit za azuriranje startera
	 */
	private void zatvaranjePrograma()
	{
		// Hidden first so the window disappears at once while the saving and waiting below run.
		jFrame.setVisible(false);

		// Oslobadjam resurse plejera
		activePlayerModels.cleanResources();

		// Pozicija se racuna samo ukoliko je program u normalnom screen modu
		if(jFrame.getExtendedState()!=JFrame.MAXIMIZED_BOTH)
		{
			// Stored as "x,y" from doubles, so a frame at 120,80 gives "120.0,80.0"; skipped when
			// maximized, which keeps the last normal position.
			String polozaj = Double.toString(jFrame.getLocation().getX())+","+Double.toString(jFrame.getLocation().getY());
			mainWindowProperties.changeProperty("LOCATION", polozaj);
		}

		/*
		 * Ako je prozor maksimizovan samo se to obelezi,
		 * inace se belezi velicina prozora.
		 */
		if(jFrame.getExtendedState()==JFrame.MAXIMIZED_BOTH)
			mainWindowProperties.changeProperty("MAX", "yes");
		else
		{
			// The int width and height become double text, so 900x600 gives "900.0,600.0". When
			// maximized, SIZE is left unchanged and only MAX is written, which keeps the previous
			// normal size.
			String velicina = Double.toString(jFrame.getWidth())+","+Double.toString(jFrame.getHeight());
			mainWindowProperties.changeProperty("SIZE", velicina);
			mainWindowProperties.changeProperty("MAX", "no");	
		}

		/*
		 * Upisuje se polozaj razdvajaca panela
		 */
		mainWindowProperties.changeProperty("DIVIDER1", Integer.toString(jSplitPane.getDividerLocation()));
		// jSplitPane is read without a null check and must already exist here.
		if(jSplitPane2!=null)
			mainWindowProperties.changeProperty("DIVIDER2", Integer.toString(jSplitPane2.getDividerLocation()));
		
		// Da ne pamti ukoliko je sakrivena tabela
		if(mainWindowProperties.getStringPropertyValue("HIDE_VIDEO").equalsIgnoreCase("no") || jTabbedPaneLeft.getSelectedIndex() == 0)
			mainWindowProperties.changeProperty("DIVIDER3", Integer.toString(jSplitPaneLeft.getDividerLocation()));

		// Sirine kolona tabela za pretragu
		mainWindowProperties.changeProperty("TABLE_SEARCH", jTableVideos.getColumnModel().getColumn(0).getPreferredWidth()+","+jTableVideos.getColumnModel().getColumn(1).getPreferredWidth()+","+jTableVideos.getColumnModel().getColumn(2).getPreferredWidth());
		// The search tables store three and two widths respectively, comma-separated in column
		// order.
		mainWindowProperties.changeProperty("TABLE_MP3SEARCH", jTableSongs.getColumnModel().getColumn(0).getPreferredWidth()+","+jTableSongs.getColumnModel().getColumn(1).getPreferredWidth());
		
		/*
		 * Sirine kolona download tabele u jednostavnom prikazu
		 */
		if(simpleTableModel.equalsIgnoreCase("yes"))
		{
			// Nine widths are saved for the simple layout; the complex layout saves only the first
			// three columns.
			mainWindowProperties.changeProperty("TABLE_SIMPLE_WIDTH", 
					jTableDownload.getColumnModel().getColumn(0).getPreferredWidth()+","+
					jTableDownload.getColumnModel().getColumn(1).getPreferredWidth()+","+
					jTableDownload.getColumnModel().getColumn(2).getPreferredWidth()+","+
					jTableDownload.getColumnModel().getColumn(3).getPreferredWidth()+","+
					jTableDownload.getColumnModel().getColumn(4).getPreferredWidth()+","+
					jTableDownload.getColumnModel().getColumn(5).getPreferredWidth()+","+
					jTableDownload.getColumnModel().getColumn(6).getPreferredWidth()+","+
					jTableDownload.getColumnModel().getColumn(7).getPreferredWidth()+","+
					jTableDownload.getColumnModel().getColumn(8).getPreferredWidth());
		}
		else
		{
			// Upisujem promenu u menjanju velicine kolone u download table complex
			mainWindowProperties.changeProperty("TABLE_COMPLEX_WIDTH", 
					jTableDownload.getColumnModel().getColumn(0).getPreferredWidth()+","+
					jTableDownload.getColumnModel().getColumn(1).getPreferredWidth()+","+
					jTableDownload.getColumnModel().getColumn(2).getPreferredWidth());
		}

		/*
		 * Ciscenje download tabele i cekanje da se obrisu
		 * fajlovi koji su oznaceni za brisanje
		 */
		for(int i=0;i<downloadsTableModel.getRowCount(); i++)
			downloadsTableModel.removeRowOnProgramClosing(i);

		// For each row whose original is marked deleted, spins until its output file no longer
		// exists; rows without that flag or with no file pass at once.
		for(int i=0; i<downloadsTableModel.getRowCount(); i++)
		{
			File f = downloadsTableModel.getRowItem(i).getFileOut();
			while(downloadsTableModel.getRowItem(i).isOriginalDeleted() && f!=null && f.exists())
			{ /* empty */ }
		}
		System.out.println("Obavio sam ciscenje download tabele.");

		// Zaustavljanje preview plejera i ciscenje njegovog fajla
		previewPlayer.getPlayer().stop();

		if(PlayerPreviewModel.download!=null)
		{
			// The preview download is stopped with error() and waited on before its file is handed
			// to FileCleaningThread.
			PlayerPreviewModel.download.error();
			PlayerPreviewModel.download.waitUntilFinished();
			new FileCleaningThread(PlayerPreviewModel.download.getFileOut());
		}
		System.out.println("Obavio sam ciscenje preview plejera");

		// Zaustavljam nit za azuriranje startera i cekam da zavrsi download
		if(updateStarterThread != null && !updateStarterThread.isFinished())
		{
			// Spins until the thread no longer reports a download in progress; a thread that is
			// missing or already finished is skipped.
			updateStarterThread.stopThread();
			while(updateStarterThread.isDownloading())
			{ /* empty */ }
		}
	}	

	/*
	 * Pokrece nit za proveru nove verzije
	 */
	public void pokreniNitZaProveruVerzije()
	{
		// The thread object is not kept; it receives the label and button it updates.
		new CheckUpdatesThread(jLabelCheckUpdate, jButtonUpdate);
	}
	
	/*
	 * Pokrece nit za autorizaciju sa komponentama
	 * koje prikazuju status licence.
	 */
	public void pokreniNitZaAutorizaciju()
	{
		new AuthorizationThread(jLabelCheckLicense, jButtonBuySoftware, jMenuItemBuy, jMenuItemFreeRestrictions, jMenuItemRegister);
	}

	/*
	 * Pokrece nit za azuriranje startera
	 */
	public void pokreniOsvezavanjeStartera()
	{
		// Kept in a field so zatvaranjePrograma can stop it and wait for its download.
		updateStarterThread = new UpdateStarterThread();
	}
	
	/*
	 * Vraca sve kategorije profila za konverziju.
	 * Ucitavaju se samo prvi put kada zatrebaju.
	 */
	public static Vector<Category> ucitajKonvertProfile()
	{
		// Loaded on the first call and cached, so later calls return the same Vector; if the
		// controller returns null, the next call tries again.
		if(convertCategories==null) 
			convertCategories = ControllerConvert.getAllCategories();

		return convertCategories;
	}

	/*
	 * Pokrece ili zaustavlja nit za pracenje clipboarda
	 * prema podesavanju CLIPBOARD_MONITOR
	 */
	public static void resetujNitZaClipboard()
	{
		String cb = mainWindowProperties.getStringPropertyValue("CLIPBOARD_MONITOR");
		
		// When enabled, a monitor is created only if none exists or the previous one has finished,
		// so while the current one is still running no second one is added.
		if(cb.equalsIgnoreCase("yes")) 
		{
			if(clipboardMonitor == null)
				clipboardMonitor = new ClipboardMonitorThread(jTextFieldURL);
			else if( clipboardMonitor.isFinished())
				clipboardMonitor = new ClipboardMonitorThread(jTextFieldURL);
		}
		else
		{
			// When disabled, only a working monitor is told to stop; the reference is kept, and a
			// later enable checks isFinished.
			if(clipboardMonitor!=null && clipboardMonitor.isWorking())
				clipboardMonitor.stopThread();
		}
	}
	
	/*
	 * Prikazuje balon poruku na tray ikonici
	 * samo ako je prozor minimizovan
	 */
	public static void showBallonMessage(TrayIcon.MessageType messageType, String message)
	{
		// Shown only when the frame is iconified, the tray is supported and an icon exists;
		// otherwise the message is silently dropped.
		if(jFrame.getState()==JFrame.ICONIFIED && SystemTray.isSupported() && trayIcon!=null)
		{
			String title = ControlerLanguage.information;
					
			// ERROR and WARNING get their own titles; INFO and NONE keep the information title.
			if(messageType==TrayIcon.MessageType.ERROR)
				title = ControlerLanguage.error;
			else if(messageType==TrayIcon.MessageType.WARNING)
				title = ControlerLanguage.warning;
			
			trayIcon.displayMessage(title, message, messageType);
		}
	}
}
