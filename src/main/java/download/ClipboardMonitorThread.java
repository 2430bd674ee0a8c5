package download;

import download.gui.AddDownload_GUI;
import download.gui.JIconTextField;
import download.gui.automode.AutoModeQuestion_GUI;
import download.profile.DownloadProfile;

import hoster.AbstractHoster;
import hoster.ControllerHoster;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.Vector;

import javax.swing.ImageIcon;

import language.ControlerLanguage;

import program.MainFrame;

/**
 * Ova klasa je ThreadClipboardMonitor koji prati url iz clipboarda i prikazuje informacije o njemu u okviru
 * textField-a u sklopu koji je i pokrenut(JIconTextField).
 * 
 * @see  java.lang.Thread
 * 
 */
public class ClipboardMonitorThread extends Thread{

	private final double 			VREME_PAUZE = 1.5;
	private String 					clipboard = "";		//pamti prethodni clipboard i brzo proverava da li je zapocet novi control+c tj. da li je vrijednost clipboard-a promenjena
	private String					url = "";			//url kako ga je stavio u clipboard
	private volatile boolean 		work;				//ovo postavlja na true konstruktor, pre nego sto pokrene nit
	private JIconTextField 			textField;			//u njemu se ispisuje url u ThreadClipboardMonitor.run(). Postavlja ga konstruktor ClipboardMonitorThread(JIconTextField textField)
	
	//kad ClipboardMonitorThread release-uje url da ga baci na downlaod on postavlja ovo na false i dok je to false textField se ne poysuva ni sa kakvim porukama 
	private boolean 				allowChange;		//nezavisno od ostalih detalja ovo posto forma onemogucuje ceo textField dok se ceka odgovor od korisnika
	
	//ovo je deo auto-mod-a da bi znao da li da u stvari postavi link u download ili da prosta ispise da je prepoznao url
	private boolean					autoModeOn;
	private int						autoModeOption;			//2-otvara formu za dodavanje download-a, ostale vrednosti-download se dodaje odmah preko profila bez forme
	private String					autoModeProfile;		//profil koji se pirmenjuje ako je zadat
	private boolean					autoModeBallonMessage;	//sve ove opcije preuzima ova nit sa text fielda gde je pokrenuta
	private boolean					autoModeYesNoMessage;
	
	/**
	 * Polling starts at once. Auto mode stays off until setAutoMode is called.
	 */
	public ClipboardMonitorThread(JIconTextField textField){
		this.textField = textField;
		allowChange = true;
		autoModeOn = false;
		autoModeOption = 1;
		autoModeProfile = null;
		autoModeBallonMessage = true;
		autoModeYesNoMessage = false;
		work = true;
		start();
	}
	
	/**
	 * Run metoda ThreadClipboardMonitor-a koja svake sekunde proverava sadrzaj clipboard-a i pronalazi url i 
	 * ispisuje informacije o njemu u okviru JIconTextField-a.
	 * 
	 *  @see  download.gui.JIconTextField
	 * 
	 */
	public void run(){
		
		while(work){
			
			//brza provera
			String newText = getClipboardText();
			
			// The comparison ignores case, so copying the same text in different letter case is
			// not treated as a new clipboard value.
			if(!newText.equalsIgnoreCase(clipboard)){
				
				//CLIPBOARD JE PROMENJEN - OBRADJUJEM NOVU VREDNOST
				try{
						
					//daje mi dopustenje da promenim textField jer je novi url ubacen u text field
					allowChange = true;
					// url holds the raw clipboard text here. clipboardTextHasUrl trims it down to
					// the link itself.
					url = newText;
						
					//OVO SE RADI ZBOG PRIKAZIVANJA INFORMACIJA O TEKUCEM LINKU IZ CLIPBOARD-A U TEXT FIELD-U
					if(clipboardTextHasUrl()){
						
						// stopThread may have been called between polls. The field is reset before
						// returning so it does not keep stale link text.
						if(!work){
							resetTextField();
							return;
						}
						
						// allowChange can be switched off by the form while it waits for the user.
						// In that case the field is left untouched.
						if(allowChange){
							
							//postavljam tekst fiel da prikazuje log url
							textField.setForeground(Color.lightGray);
							textField.setText(url);
							textField.setClipURL(url);
							textField.setIcon(new ImageIcon(getClass().getResource("/images/player/loading.gif")));
							
						}
						
						// This is checked again because the hoster lookup below can take a while,
						// and stopping should not wait for it.
						if(!work){
							resetTextField();
							return;
						}
						
						//DOBIJAM IME FAJLA ZA PRIKAZ
						///////////////////
						AbstractHoster hoster = ControllerHoster.getHosterFromUrl(url);
						// The movie name is needed both for the text field and for the auto mode
						// question.
						String movieName = hoster.getMovieName();
						///////////////////
						
						if(allowChange){
							textField.setIcon(null);
							textField.setForeground(new Color(0, 136, 0));
							textField.setText(movieName + "     (" + url + ")");
							textField.setClipName(movieName);
						}
						
						//ako je auto-mode ukljucen, link iz clipboard-a se odmah dodaje ili se korisnik pita
						if(autoModeOn){
							// Without the yes/no option, the link is added right away. Otherwise
							// the question form decides.
							if(!autoModeYesNoMessage){
								
								//NEMA PITANJA
								addUrl();
								
							}else{
								//pita na novi url
								new AutoModeQuestion_GUI(MainFrame.jFrame,this,movieName).setVisible(true);
							}
						}
					}
					
				}catch(Exception e){
					// After a failure the value is still stored below, so the same clipboard text
					// is not processed again on the next poll.
					e.printStackTrace();
				}
					
				//POSTAVLJAM NOVU VREDNOST U CLIPBOARD
				clipboard = newText;

			}
			
			try{
				// The clipboard is polled once per second.
				sleep(1000);
			}catch(Exception e){}
		}
		
		// This runs only after the loop ends through stopThread, and it restores the default text
		// and black color.
		resetTextField();
		
	}
	
	/**
	 * Metoda koja zaustavlja rad ovog threada, trazi se sporo.
	 */
	public void stopThread(){
		// The loop notices this only at its next check, so stopping can take up to one poll plus a
		// hoster lookup.
		work = false;
	}
	
	/**
	 * Opet traza se sporo.
	 * 
	 * @return	<code>true</code> - ako ovaj thread vec radi.
	 */
	public boolean isWorking(){
		return work;
	}
	
	/**
	 * Metoda koja utvrdjuje da li je ova nit zavrsena tj. da li radi.
	 * 
	 * @return	<code>true</code> - ako ovaj thread ne radi.
	 */
	public boolean isFinished(){
		return !work;
	}
	
	/**
	 * Metoda koja resetuje text field u kom je ovaj url clipboard ispisan na default tekst, njegovu boju na crno, i
	 * nullira mu informacije o ikoni.
	 */
	private void resetTextField(){
		textField.setText(ControlerLanguage.downloadUrlTextFieldDefault);
		textField.setIcon(null);
		textField.setForeground(Color.black);
		textField.setClipName("");
		textField.setClipURL("");
	}
	
	/**
	 * Ova metoda vraca sadrzaj clipboard-a kao tekst tj. string.
	 * 
	 * @return	<code>String</code> - string u clipboard-u.
	 */
	public String getClipboardText(){
		
		try {
			
		    // A null requestor is passed to getContents, which the clipboard API allows.
		    Transferable t = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
		    
		    if (t != null && t.isDataFlavorSupported(DataFlavor.stringFlavor)) {
		        String text = (String)t.getTransferData(DataFlavor.stringFlavor);
		        return text;
		    }
		    
		} catch (Exception e) {
		
		}
		// This returns an empty string, never null, when the clipboard has no text or reading it
		// fails, so run() can compare it directly.
		return "";
	}
	
	/**
	 * Getter metoda koja vraca text iz ovog ClipboardMonitorThread-a ali samo onog koji predstavlja
	 * URL.
	 * 
	 * @return	text upisan u ovom ClipboardMonitorTheadu a koji predstavlja link ili URL.
	 */
	public String getUrl(){
		return url;
	}
	
	/**
	 * Getter metoda za <code>allowChange</code> koji utvrdjuje da li ova nit moze da promeniti
	 * informacije u textField-u u kom ona ispisuje sve karakteristike kliboard text/link.
	 * 
	 * @return	<code>true</code> - ako ova nit moze da promeni informacije u textField-u u kom
	 * 			ona ispisuje sve karakteristike kliboard text/link. 
	 */
	public boolean getAllowChange(){
		return allowChange;
	}
	
	/**
	 * Setter metoda za <code>allowChange</code> kojom se odredjuje da li ova nit moze da promeni
	 * informacije u textField-u u kom ona ispisuje sve karakteristike kliboard text/link. 
	 * 
	 * @param allowChange	vrednost koja odredjuje da li ova nit moze da promeni informacije u textField-u.
	 */
	public void setAllowChange(boolean allowChange){
		this.allowChange = allowChange;
	}
	
	/**
	 * Setter metoda koja postavlja opcije za auto-mode vezane za clipboard monitor 
	 * 
	 * @param autoModeOn			<code>true/false</code> ukazuje na to da li je auto mod ukljucen.
	 * @param autoModeOption		<code>2</code> - otvara formu za dodavanje download-a, ostale vrednosti - download se 
	 * 								dodaje odmah bez forme preko profila
	 * @param autoModeProfile		naziv profila koji se primenuje na download
	 * @param autoModeBallonMessage	da li je na kraju dodavanja download-a ukljucen ballon message
	 * @param autoModeMessage		da li se korisnik pita da li zaista zeli da doda novi download
	 */
	public void setAutoMode(boolean autoModeOn, int autoModeOption, String autoModeProfile, boolean autoModeBallonMessage, boolean autoModeMessage){
		this.autoModeOn = autoModeOn;
		this.autoModeOption = autoModeOption;
		this.autoModeProfile = autoModeProfile;
		this.autoModeBallonMessage = autoModeBallonMessage;
		this.autoModeYesNoMessage = autoModeMessage;
	}
	
	/**
	 * Getter metoda za autoModeOn.
	 * 
	 * @return	<code>true</code> - ako je auto mod ukljucen.
	 */
	public boolean isAutoModeOn(){
		return autoModeOn;
	}
	
	/**
	 * Ovo je getter metoda koja vraca koja opcija auto-mode-a je podesena.
	 * 
	 * @return		<code>2</code> - otvara formu za dodavanje download-a, ostale vrednosti - download se dodaje
	 * 				odmah bez forme preko profila.
	 */
	public int getAutoModOption(){
		return autoModeOption;
	}
	
	/**
	 *  getter metoda za ime profila koji se koristi u auto-modu prilikom preuzimanja
	 *  
	 *  @return		<code>String</code> - naziv profila koji je tekuci u auto-modu; uporedjuje se sa nazivima
	 *  			postojecih profila da bi se nasao odabrani profil
	 */
	public String getAutoModeProfileName(){
		return autoModeProfile;
	}

	/**
	 * Getter metoda da li se u auto-modu korisnik pita pre dodavanja download-a.
	 * 
	 * @return	<code>true/false</code> da li se pita za pocetak skidanja ili se uvek odmah skida
	 */
	public boolean isAutoModeMessageEnabled(){
		return autoModeYesNoMessage;
	}
	
	public boolean isAutoModeBallonMessageEnabled(){
		return autoModeBallonMessage;
	}
	
	/**
	 * Ova metoda utvrdjuje da li trenutni sadrzaj <code>url</code> promenljive sadrzi url; ako sadrzi,
	 * <code>url</code> se skracuje na sam link (od "http" ili "www." do prvog razmaka).
	 * 
	 * @return	<code>true/false</code> ako url u sebi sadrzi string "http" ili "www.".
	 */
	private boolean clipboardTextHasUrl(){
		
		if( (url.indexOf("http") != -1) || (url.indexOf("www.") != -1) ){
			
			//postavljam mu url na valjanu vrednost
			if( url.indexOf("http") != -1 )
				url = url.substring(url.indexOf("http"));
			else
				if( url.indexOf("www.") != -1)
					url = "http://" + url.substring(url.indexOf("www."));

			if(url.indexOf(" ") != -1)
				url = url.substring(0, url.indexOf(" "));
			
			System.out.println("Clipborad monitor je otkrio url: ~" + url + "~");

			return true;
						
		}else{
			return false;
		}
		
	}
	
	/**
	 * Dodaje <code>url</code> promenljivu ovog ClipboardMonitorThread-a u download: ako je opcija auto-mode-a 2
	 * otvara formu AddDownload_GUI, a inace download dodaje odmah preko odabranog (ili prvog) profila.
	 * 
	 * @see download.gui.AddDownload_GUI
	 * 
	 */
	public void addUrl(){
		
		// Outside the full version, only hosters that report demo availability are added.
		if(!MainFrame.isFullVersion){
			//ako je demo verzija onda skidam samo demoAvailable hostere
			AbstractHoster hoster = ControllerHoster.getHosterFromUrl(url);
			if (!hoster.isDemoAvailable()){
				System.out.println("Ne mogu da skidam ovaj url u demo verziji.");
				return;
			}
		}
		
		// A link that is already in the list is never added a second time.
		if(MainFrame.isLinkAlreadyInserted(url)){
			
			System.out.println("Vec je unet link.");
			return;
			
		}else{		
		
			System.out.println("Pomocu auto-mode-a skidam url: ~" + url + "~");
			
			//pokrece auto-mode
			if(autoModeOption != 2){
				// The profile is matched by exact, case-sensitive name.
				DownloadProfile profile = null;
				Vector<DownloadProfile> list = MainFrame.controllerDownloadProfiles.getProfiles();
				for(int i=0; i<list.size(); i++){
					if(list.elementAt(i).getName().equals(autoModeProfile)){
						profile = list.elementAt(i);
						break;
					}
				}
				
				//ako je profil nadjen onda postavljam za apartni download samo taj profil
				if(profile != null)
					MainFrame.addDownloadFromStringDirectly(url, "", profile);
				else
					if(list.size() > 0){
						//ako je podesen profil ali ga nema to znaci da se izbrisao pa fulujem profilom koji se prakticno javlja kao default
						profile = list.elementAt(0);
						// If the saved profile name is not found, the first profile is used. With
						// no profiles at all, nothing is added, but the balloon message below can
						// still show.
						MainFrame.addDownloadFromStringDirectly(url, "", profile);
					}
				
				if(autoModeBallonMessage)
					MainFrame.showBallonMessage(TrayIcon.MessageType.INFO, ControlerLanguage.autoModeMsg1 + " " + "\"" + textField.getClipName() + "\".");
				
			}else
				new AddDownload_GUI(MainFrame.jFrame, url, "").setVisible(true);
		}
		
	}
	
}
