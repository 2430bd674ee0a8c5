/*
 * Builds the main window's search and download controls: dropdown buttons that open popup menus of
 * saved search or download profiles, tray and restriction menu items, an update and license status
 * panel, and first and next page buttons for search results. Choosing a search profile starts a
 * SearchThread over the search field's text and records the same parameters in searchedGeneral,
 * which the paging buttons later reuse. Choosing a download profile takes the URL field's clip URL
 * or typed text and queues it with that profile. Components are created on the first getter call
 * and cached in fields, while profile menus are rebuilt on every click. The static fields are
 * shared with other code as the window's common state.
 */
package program;
import about.Restrictions_GUI;

import com.google.gdata.client.youtube.YouTubeQuery;
import com.google.gdata.client.youtube.YouTubeService;
import download.gui.AddUrl_GUI;
import download.gui.JIconTextField;
import download.profile.ControllerDownloadProfile;
import download.profile.DownloadProfile;
import download.profile.ManageDownloadProfiles_GUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import language.ControlerLanguage;

import search.Duration;
import search.Page;
import search.SearchThread;
import search.gui.general.VideosTableModel;
import search.profile.ControllerSearchProfile;
import search.profile.ManageSearchProfiles_GUI;
import search.profile.SearchProfile;
import settings.MainWindowProperties;

public class MainFrame {
	
	//    Main window    //
	public static MainWindowProperties mainWindowProperties = new MainWindowProperties("Core2.raf");
	/**
	 * The running or most recently started search; a new search or page load is allowed only when
	 * this is null or reports stopped, and a profile click while it runs stops it instead.
	 */
	private SearchThread searchThreadGeneral;
	/**
	 * Holds only the parameters of the last search started from a profile, copied from
	 * searchThreadGeneral, so the paging buttons can rebuild the same query even after the field
	 * text changes.
	 */
	private SearchThread searchedGeneral;
	/**
	 * Passed unchanged into every SearchThread built here; nothing in this class assigns it.
	 */
	private YouTubeService myService = null;
	/**
	 * Static, so the menu builders here and the profile dialogs read the same profile lists.
	 */
	public static ControllerSearchProfile controllerSearchProfiles = new ControllerSearchProfile();
	public static ControllerDownloadProfile controllerDownloadProfiles = new ControllerDownloadProfile();
	/**
	 * Parent window for every dialog opened from these menus.
	 */
	public static JFrame jFrame = null;
	private JTextField jTextFieldSearch = null;
	public static JButton jButtonSearch = null;
	public static VideosTableModel videosTableModel = null;
	public static JLabel jLabelStatus = null;
	public static JLabel jLabelLoading = null;
	/**
	 * Besides its visible text it carries a clip URL and clip name, and the clip URL takes
	 * precedence over the text when a download is added.
	 */
	public static JIconTextField jTextFieldURL = null;
	
	private JButton jButtonSearchProfiles = null;
	private JButton jButtonDownloadProfiles = null;
	private JMenuItem jMenuItemTray = null;
	public JMenuItem jMenuItemFreeRestrictions = null;
	private JPanel jPanelChecks = null;
	private JLabel jLabelCheckUpdate = null;
	private JButton jButtonUpdate = null;
	private JLabel jLabelCheckLicense = null;
	private JButton jButtonFirstPage = null;
	private JButton jButtonNextPage = null;


	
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
						// with the argument as given, then exits this program; if launching
						// throws, the stack trace is printed and the program keeps running.
						String cmd = "java -jar \"CAStarter.jar\" 333";
						Runtime.getRuntime().exec(cmd);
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
	

  
}
