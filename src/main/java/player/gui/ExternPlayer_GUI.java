package player.gui;

import download.DownloadItem;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

import language.ControlerLanguage;

import player.PlayerModel;

import program.MainFrame;

public class ExternPlayer_GUI extends JFrame {

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;

	/** samo referenca na objedinjeni objektni model playera i panela za kontrolisanje playera */
	private PlayerModel playerModel = null;
	
	/** putanja do filma odnosno audio fajla koji treba da se prikaze */
	private String filePath = null;

	/** item in the download list */
	private DownloadItem item = null;

	/**
	 * konstruktor ovoga prozora
	 * @param filePath - putanja do filma odnosno audio fajla
	 * @param item - ciljani item in download list
	 */
	public ExternPlayer_GUI(String filePath, DownloadItem item) {
		this.filePath = filePath;
		this.item = item;
		initialize();
		// The model is built after initialize, so the window listener must not fire before this
		// line sets playerModel.
		this.playerModel = new PlayerModel(jContentPane, false, this);
	}

	
	/** geter za playerModel */
	public PlayerModel getPlayerModel() { return playerModel;}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {

		if (MainFrame.mainWindowProperties.isPropertyValue("PLAYER_MAX", "yes")) {		// zadnje stanje prozora je maximize
			GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
			setMaximizedBounds(env.getMaximumWindowBounds());
			setExtendedState(getExtendedState() | JFrame.MAXIMIZED_BOTH);
			// Gives the frame a normal size to fall back to when it leaves the maximized state,
			// since no stored size is read on this path.
			setSize(640, 450);			// šta se dešava kada se od max predje u normal prikaz ali nije urađen save stanja prozora
			
			// Only the maximized path disables the default close; windowClosing still does the
			// cleanup on both paths.
			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);


		} else {			// otvaranje prozora u normal prikazu
			double[] v = MainFrame.mainWindowProperties.getDoublePropertyValue("PLAYER_LOCATION");
			
			int activePlayers = MainFrame.activePlayerModels.getPlayersNumber();
			if(activePlayers == 0) {		// nema trenutno aktivnih playera
				setLocation((int)Math.round(v[0]), (int)Math.round(v[1]));
			} else {						// ima aktivnih playera
				// Each open player shifts the new window 50 pixels right and down, e.g. two active
				// players give an offset of 100,100.
				setLocation((int)Math.round(v[0])+50*activePlayers, (int)Math.round(v[1])+50*activePlayers);
			}
			
			v = MainFrame.mainWindowProperties.getDoublePropertyValue("PLAYER_SIZE");
			setSize((int)Math.round(v[0]), (int)Math.round(v[1]));
		}
				
		/* frame ontop */
		if(MainFrame.mainWindowProperties.getStringPropertyValue("PLAYER_FRAME_ONTOP").equalsIgnoreCase("yes")) {
			setAlwaysOnTop(true);
		} else {
			setAlwaysOnTop(false);
		}
		
		setContentPane(getJContentPane());
		setTitle(ControlerLanguage.playerPanel);
		
		addWindowListener(new WindowAdapter() {
			
			/* kada je prozor prvi put otvoren */
			public void windowOpened(WindowEvent e) {
				System.out.println("ExternPlayer - windowOpened()");
				// Playback starts only once the window is shown, so the player has a visible
				// surface.
				playerModel.getPlayer().play(filePath, item);
			}
						
			@Override
			public void windowClosing(WindowEvent e) {
				System.out.println("ExternPlayer - windowClosing()");
				System.out.println("ExternPlayer - setVisible(false) - pre");
				setVisible(false); // setovanje video playera kao nevidljivog
				System.out.println("ExternPlayer - setVisible(false) - posle");

				// The player is stopped before it is removed from the list, and removal uses the
				// path the player reports.
				playerModel.getPlayer().stop();
				
				// odstranjivanje iz liste
				MainFrame.activePlayerModels.removePlayerFromList(playerModel.getPlayer().getFilePath());
				
				zatvaranjeProzora();
			}
		});
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
		}
		return jContentPane;
	}
	
	
	/**
	 * akcija koja se dešava kada se prozor zatvara; čuva položaj, veličinu i stanje prozora
	 */
	public void zatvaranjeProzora() {
		// Location and size are stored only for the normal state, so a maximized close keeps the
		// last normal bounds.
		if (getExtendedState() != JFrame.MAXIMIZED_BOTH) {
			String polozaj = Double.toString(getLocation().getX()) + "," + Double.toString(getLocation().getY());
			MainFrame.mainWindowProperties.changeProperty("PLAYER_LOCATION", polozaj);
		}
		
		if (getExtendedState() == JFrame.MAXIMIZED_BOTH) {
			MainFrame.mainWindowProperties.changeProperty("PLAYER_MAX", "yes");
		} else {
			String velicina = Double.toString(getWidth()) + "," + Double.toString(getHeight());
			MainFrame.mainWindowProperties.changeProperty("PLAYER_SIZE", velicina);
			MainFrame.mainWindowProperties.changeProperty("PLAYER_MAX", "no");
		}
		
		System.out.println("ExternPlayer - dispose() - pre");
		dispose();
		System.out.println("ExternPlayer - dispose() - posle");
	}

	
}
