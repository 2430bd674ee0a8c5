/*
 * Builds part of the application's main window lazily, through getter methods that create each
 * Swing component once, cache it in a field and wire its listeners. The search handlers read the
 * public static frame, table models and labels, so those must be set before any handler runs. Each
 * search is a SearchThread, and a second SearchThread holds the parameters of the last search so
 * paging can rebuild it. Menu items open the profile and proxy dialogs, queue a fixed tutorial
 * link in the downloads table, or open a web page. The tab listener reshapes the left split pane
 * from the stored window properties.
 */
package program;

import com.google.gdata.client.youtube.YouTubeQuery;
import com.google.gdata.client.youtube.YouTubeService;
import com.google.gdata.data.youtube.UserProfileEntry;
import com.google.gdata.data.youtube.VideoEntry;
import download.DownloadItem;
import download.DownloadQuality;
import download.gui.MyTableModel;
import download.profile.ManageDownloadProfiles_GUI;
import download.proxy.ManageProxies_GUI;
import hoster.YouTubeHoster;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import language.ControlerLanguage;

import search.Duration;
import search.Page;
import search.SearchThread;
import search.gui.general.Details_GUI;
import search.gui.general.VideosTableModel;
import search.gui.mp3.SongsTableModel;
import search.profile.ManageSearchProfiles_GUI;
import settings.MainWindowProperties;

public class MainFrame {

	/**
	 * Shared window settings read from the file named here; the handlers below look up the
	 * DOWNLOAD_DIR, HIDE_VIDEO and DIVIDER3 keys, each read as a string.
	 */
	public static MainWindowProperties mainWindowProperties = new MainWindowProperties("Core2.raf");
	
	/**
	 * The searchThread fields hold the running or last-run search for each tab, while the searched
	 * fields hold a parameter copy of the last search started; the previous-page handler needs
	 * both to be non-null.
	 */
	private SearchThread searchThreadGeneral;
    private SearchThread searchedGeneral;
    private SearchThread searchThreadMp3;
    private SearchThread searchedMp3;
	
    /**
     * Public static so other classes can reach the frame, table, models and labels; all start null
     * and the handlers dereference them without checks, so they must be assigned before any button
     * or menu item is used.
     */
    public static JFrame jFrame = null; 
	public static JButton jButtonSearch = null;
    public static JTable jTableVideos = null; 
    public static VideosTableModel videosTableModel = null;
    public static SongsTableModel songsTableModel = null;
    public static JLabel jLabelStatus = null;
    public static JLabel jLabelLoading = null;
    public static MyTableModel downloadsTableModel = null;
    
    private JButton jButtonPreviousPage = null;
    private JButton jButtonClearTable = null;
    private JButton jButtonDetails = null;
    
	private JMenuItem jMenuItemTutorial = null;
	private JMenuItem jMenuItemFacebook = null;
	
	private JMenu menuProfile = null;
	private JMenuItem jMenuItemSProfiles = null;
	private JMenuItem jMenuItemDProfiles = null;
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
    private JSplitPane jSplitPaneLeft = null;
	private JPanel jPanelPreview = null;
	
	/**
	 * Service passed to every SearchThread and used for the profile lookup in the details handler;
	 * it starts null here.
	 */
	private YouTubeService myService = null; 
	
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
	                    UserProfileEntry userProfile = myService.getEntry(new URL("http://gdata.youtube.com/feeds/api/users/"+ authorName), 
	                            UserProfileEntry.class);
	                    
						Details_GUI tmp = new Details_GUI(jFrame, entry, userProfile);
						tmp.setVisible(true);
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
	        
   
}
