/*
 * Holds the main window's shared static state (the properties read from "Core2.raf", the player
 * models, the frame, the result tables and the status label) and lazily builds the widgets of the
 * MP3 search tab. main starts only when given a non-empty first argument. On the Swing event
 * thread it sets the language, creates the player models, builds the frame and shows it. The
 * paging buttons replace searchThreadMp3 with a new SearchThread built from the criteria stored in
 * searchedMp3. The split pane writes its divider position back to the properties, and two static
 * helpers center dialogs and show message boxes over jFrame.
 */
package program;
import com.google.gdata.client.youtube.YouTubeService;
import com.google.gdata.data.Person;
import com.google.gdata.data.youtube.UserProfileEntry;
import com.google.gdata.data.youtube.VideoEntry;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;

import language.ControlerLanguage;
import player.PlayerPreviewModel;
import search.Page;
import search.SearchThread;
import search.gui.VideosTableItem;
import search.gui.general.Details_GUI;
import search.gui.general.VideosTableModel;
import search.gui.mp3.SongButtonsCellComponent;
import search.gui.mp3.SongInfoCellComponent;
import search.gui.mp3.SongsTableModel;
import settings.MainWindowProperties;
import settings.gui.Settings_GUI;

public class MainFrame
{
	//svojstva osnovnog prozora
	public static MainWindowProperties mainWindowProperties = new MainWindowProperties("Core2.raf");
	
	//omogućuju rad aktivnog player modela
	public static Players activePlayerModels;
	/**
	 * Assigned only in getJPanelPreview, so it stays null until the preview panel has been built.
	 */
	public static PlayerPreviewModel previewPlayer;
	
	//pretrazivanje mp3
	private SearchThread searchThreadMp3;
	/**
	 * The paging handlers copy keywords, sort order, upload and duration filters and categories
	 * from this object, and they refuse to page while it or searchThreadMp3 is null.
	 */
	private SearchThread searchedMp3;
	
	//YouTubeService
	private YouTubeService myService = null;
	
	//glavni prozor i zajednicke komponente
	public static JFrame jFrame = null;
	/**
	 * Static so other classes can reach the shared window parts; getJButtonOpenUrl reads
	 * jTableVideos and videosTableModel, and getJTableSongs assigns songsTableModel.
	 */
	public static JTable jTableVideos = null;
	public static VideosTableModel videosTableModel = null;
	public static SongsTableModel songsTableModel = null;
	/**
	 * Every button handler writes its feedback here and assumes the label already exists.
	 */
	public static JLabel jLabelStatus = null;
	
	//prozori
	private JTabbedPane jTabbedPaneLeft = null;
	
	//Mp3 Search komponente
	private JButton jButtonSearch2 = null;
	private JLabel jLabelLoading2 = null;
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
						String u=((Person)videoEntry.getAuthors().get(0)).getName();
						// The profile is fetched inside the click handler, so the window waits
						// until the service answers or fails.
						UserProfileEntry userEntry=myService.getEntry(new URL("http://gdata.youtube.com/feeds/api/users/"+u),UserProfileEntry.class);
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
}
