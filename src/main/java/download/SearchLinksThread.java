package download;

import download.gui.AddDownload_GUI;

import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import language.ControlerLanguage;

/**
 * Thread pokrenut za pretragu link-ova za odredjenog hostera.
 *
 */

public class SearchLinksThread extends Thread {

	private JProgressBar progresBar;
	private JTextField jTextFieldName;
	private JComboBox comboBox;
	private JButton buttonDownload, buttonDownloadPlay;
	private JRadioButton radioButton1, radioButton2, radioButton3;
	private Thread thread;
	
	public SearchLinksThread(JProgressBar progresBar, JTextField jTextFieldName, JComboBox comboBox,
							JButton buttonDownload, JButton buttonDownloadPlay, 
							JRadioButton jRadioButton1, JRadioButton jRadioButton2, JRadioButton jRadioButton3) {
		
		// sacuvaj reference u ovoj klasi
	    this.progresBar = progresBar;
	    this.jTextFieldName = jTextFieldName;
	    this.comboBox = comboBox;
	    this.buttonDownload = buttonDownload;
	    this.buttonDownloadPlay = buttonDownloadPlay;
	    this.radioButton1 = jRadioButton1;
	    this.radioButton2 = jRadioButton2;
	    this.radioButton3 = jRadioButton3;
	    
	    // pokreni thread
	    thread = new Thread(this);
	    thread.start();
	    
	}
	
	
	/**
	 * Runs off the Swing event thread, and it both reads and replaces the shared static
	 * AddDownload_GUI.linkList.
	 */
	public void run() {
		
		// The catch below also runs the end-state setup, so the form is re-enabled even if
		// fetching or sorting fails.
		try {
			
			// 1) postavi kontrole u poceno stanje
			postaviKontroleNaStartu();
	
			
			// 2) probaj do 3 puta da se povuku linkovi
			for (int i = 0; i < 3; i++) {
				
				AddDownload_GUI.linkList = AddDownload_GUI.hoster_2.getDownloadLinks();		// 2) pozovi u hosteru metodu da se skupe link-ovi i ime filma
				
				// Setting i to 100 ends the loop at the first non-empty result. After three empty
				// results the list stays empty and the combo box is cleared.
				if (AddDownload_GUI.linkList.size() > 0) i = 100;
				
			}
			
			// 3) poredjaj linkove po velicini, od najmanjeg ka najvecem
			Vector <DownloadLink> listNew = new Vector <DownloadLink> ();
			int index;
			
			// Selection sort repeatedly moves the smallest link to listNew. The strict > keeps the
			// first of equal sizes, so ties keep their order. For example, sizes 5, 3, 3 give 3
			// (old index 1), 3, 5.
			while (AddDownload_GUI.linkList.size() > 0) {
				
				// a) nadji minimum u vektoru linkList
				index = 0;
				for (int i = 0; i < AddDownload_GUI.linkList.size(); i++) {
					
					if (AddDownload_GUI.linkList.elementAt(index).getSize() > AddDownload_GUI.linkList.elementAt(i).getSize()) index = i; 
					
				}
				
				listNew.addElement(AddDownload_GUI.linkList.elementAt(index));
				AddDownload_GUI.linkList.removeElementAt(index);
			}
			
			AddDownload_GUI.linkList = listNew;		// dodeli novi ordering
			
			
			
			// 4) ucitaj link-ove u comboBox
			comboBox.removeAllItems();
			for (int i = 0; i < AddDownload_GUI.linkList.size(); i++)  {
						
					comboBox.addItem(AddDownload_GUI.linkList.elementAt(i).getComboBoxDescription());
			}
		
			// 5) postavi kontrole na kraju threda
			postaviKontroleNaKraju();
		
		} catch (Exception e) { e.printStackTrace(); postaviKontroleNaKraju(); }
	}
	
	
	/**postaviKontroleNaStartu()
	 * metoda vadi kontrole sa firme u pocetno stanje, na startu threda
	 */
	private void postaviKontroleNaStartu() {
		
		progresBar.setString(ControlerLanguage.downloadAddProgresMsg1);
		progresBar.setIndeterminate(true);
	
	}
	
	
	/**postaviKontroleNaKraju()
	 * metoda postavlja kontrole na formi u zavrsno stanje na kraju threda
	 */
	private void postaviKontroleNaKraju() {
		
		progresBar.setString(ControlerLanguage.downloadAddProgresMsg2);	
		progresBar.setIndeterminate(false);
		
		// The name is taken from the hoster even when no links were found.
		jTextFieldName.setText(AddDownload_GUI.hoster_2.getMovieName());
		
		buttonDownload.setEnabled(true);
		buttonDownloadPlay.setEnabled(AddDownload_GUI.hoster_2.canPlay());
		radioButton1.setEnabled(true);
		radioButton2.setEnabled(true);
		radioButton3.setEnabled(true);
		
	}
	
	
}
