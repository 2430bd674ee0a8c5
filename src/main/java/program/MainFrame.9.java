/*
 * Holds the main window's shared state in static fields (settings loaded from a properties file,
 * the download table and its model, the player models, the tray icon and the clipboard monitor
 * thread) together with the operations the rest of the program calls on them. Adding a download
 * takes a URL string through a demo/hoster check, adds an http prefix if needed and scans the
 * model for duplicates. It then either opens the add dialog or puts a DownloadItem straight into
 * the model. The window can be hidden to the system tray and restored, and tray balloon messages
 * appear only while the frame is iconified. On exit, zatvaranjePrograma writes window geometry,
 * divider positions and column widths back to the settings, then shuts down downloads, the preview
 * player and the starter-update thread, waiting on each. The static methods assume the frame,
 * table model and player fields are already set.
 */
package program;

import convert.ControllerConvert;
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
import download.gui.JIconTextField;
import download.gui.MyTableModel;
import download.profile.DownloadProfile;

import hoster.AbstractHoster;
import hoster.ControllerHoster;
import java.awt.Desktop;
import java.awt.Image;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.UIManager;

import language.ControlerLanguage;
import player.PlayerPreviewModel;
import settings.MainWindowProperties;

import update.AuthorizationThread;
import update.CheckUpdatesThread;
import update.EnterKeyGui;
import update.UpdateStarterThread;

/*
 * Glavni prozor programa.
 * Sadrzi metode za podesavanje izgleda, rad sa tabelom
 * koja sadrzi download stavke, system tray i zatvaranje programa.
 */
public class MainFrame {

	/**
	 * Read by both add methods: while it is false, a URL is rejected unless its hoster reports
	 * demo availability.
	 */
	public static boolean isFullVersion = false;

	/*
	 * Podesavanja programa koja se ucitavaju i snimaju u RAF fajl
	 */
	public static MainWindowProperties mainWindowProperties = new MainWindowProperties("Core2.raf");
	
	/**
	 * Compared with "yes" ignoring case when saving. "yes" means a nine-column download table
	 * whose widths go to TABLE_SIMPLE_WIDTH; any other value means three columns saved to
	 * TABLE_COMPLEX_WIDTH.
	 */
	public static String simpleTableModel = ""; // Ovom promenljivom se govori da li je odabrana jednostavna gui verzija ili ova kompleksna

	/*
	 * Aktivni plejeri i preview plejer
	 */
	public static Players activePlayerModels;
	/**
	 * On exit its player is stopped, and its static download_2, if present, is errored, waited on
	 * and handed to a FileCleaningThread.
	 */
	public static PlayerPreviewModel previewPlayer;

	/*
	 * Kategorije profila za konverziju. Pune se tek kada zatrebaju
	 */
	public static Vector<Category> convertCategories = null;
	
	/*
	 * Nit koju pokrecem u glavnom programu kako bih na neki interval
	 * proveravao clipboard.
	 */
	public static ClipboardMonitorThread clipboardMonitor = null;
	
	/**
	 * Created each time the window goes to the tray and removed on restore; it stays null until
	 * the first minimize, which showBallonMessage checks.
	 */
	public static TrayIcon trayIcon = null; // System tray element
	
	/*
	 * Globalne promenljive frame, tabele itd
	 */
	public static JFrame jFrame = null;
	public static JTable jTableVideos = null; 
	private JSplitPane jSplitPane = null;
	/**
	 * Static and possibly null; the exit code saves DIVIDER2 only when it is set.
	 */
	private static JSplitPane jSplitPane2 = null;
	/**
	 * Handed to every new ClipboardMonitorThread created by resetujNitZaClipboard.
	 */
	public static JIconTextField jTextFieldURL = null;
	public static JTable jTableDownload = null;
	/**
	 * Shared row store for downloads; every add, duplicate check and remove in this class indexes
	 * into it by row.
	 */
	public static MyTableModel downloadsTableModel = null;
	
	/**
	 * These four license components and jLabelCheckLicense are passed together to
	 * AuthorizationThread.
	 */
	public JMenuItem jMenuItemBuy = null;
	public JMenuItem jMenuItemRegister = null;
	public JButton jButtonBuySoftware = null;
	public JMenuItem jMenuItemFreeRestrictions = null;
	/*
	 * Komponente za prikaz provere i pokretanje azuriranja programa
	 */
	private JLabel jLabelCheckUpdate = null;
	/**
	 * Passed with jLabelCheckUpdate to CheckUpdatesThread.
	 */
	private JButton jButtonUpdate = null;
	private JLabel jLabelCheckLicense = null; // Labela sa statusom licence

	/*
	 * Nit za azuriranje startera
	 */
	public UpdateStarterThread updateStarterThread = null;


	private JTabbedPane jTabbedPaneLeft = null; // Levi tabbed pane
	private JTable jTableSongs = null; // Tabela pesama
	private JSplitPane jSplitPaneLeft = null; // Levi split panel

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

		if(PlayerPreviewModel.download_2!=null)
		{
			// The preview download is stopped with error() and waited on before its file is handed
			// to FileCleaningThread.
			PlayerPreviewModel.download_2.error();
			PlayerPreviewModel.download_2.waitUntilFinished();
			new FileCleaningThread(PlayerPreviewModel.download_2.getFileOut());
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
