package download;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import program.MainFrame;

/**
 * Ova klasa sadrzi metode koje se pokrecu iz DowloadItem-a sa ciljem da se obavljaju prepreke na putu
 * skidanja ili convert-vanja.
 * 
 *  @see download.DownloadItem
 *  
 */
public class ControllerDownload {

	/**
	 * Ova metoda kontrolise i obavlja preprake kad god neki download zavrsi ili se zbog nedostatka interneta pauzira i zeli
	 * da pokrene novi ili se jednostavno pokrece i u skladu sa podesavanjima vrsi sve pripremljene downlaod.
	 * 
	 * @param	index i od downlaod-a koji je vrsi pozivanje i njegova pojava ovde.
	 */
	public static void tryStartingNewDownload(int index){
			
		// brojac is the number of free download slots. The caller's own row is left out of both
		// the count and the restart loop.
		int brojac = canStartNewDownloads(index);
		String pokrecem = "";
		
		for(int i=0; i<MainFrame.downloadsTableModel.getRowCount() && brojac > 0; i++){
			
			// Only rows waiting for download are resumed, in table order, until the free slots run
			// out.
			if(i != index && MainFrame.downloadsTableModel.getRowItem(i).takeSlot()){
				MainFrame.downloadsTableModel.getRowItem(i).resume();
				brojac--;
				pokrecem += "<" + i + ">";
			}
						
		}
	
		System.out.println("ControllerDownload.tryStartingNewDowload(): prosledjen_indeks: " + index + " , pokrecem indekse: " + pokrecem);

	}
	
	/**
	 * Metoda koja utvrdjuje koliko novih downloada je moguce pokrenuti s obzirom na ogranicavanja od strane
	 * korisnika u metodi <code>ControllerDownload.tryStartingNewDowload(int index)</code>.
	 * 
	 * @param	index i od downlaod-a koji je vrsi pozivanje i njegova pojava ovde.
	 * @return	<code>int</code> - broj koji kaze koliko novih downloada moze da se pokrene.
	 */
	public static int canStartNewDownloads(int index){
		
		int brojac = 0;
		// Only the first value of the property is used as the limit.
		double parallel = MainFrame.mainWindowProperties.getDoublePropertyValue("PARALLEL_DOWNLOADS")[0];
		
		double parallelNow = 0;
		for(int i=0; i<MainFrame.downloadsTableModel.getRowCount(); i++)
			if(MainFrame.downloadsTableModel.getRowItem(i).getStatus() == DownloadStatus.DOWNLOADING && !MainFrame.downloadsTableModel.getRowItem(i).slotFreed && i != index)
				parallelNow++;					
					
		// For example, with a limit of 3 and 2 other rows downloading, this gives 1. If more rows
		// are running than the limit allows, the negative result is clamped to 0.
		brojac = (int) (parallel - parallelNow);
		if(brojac < 0)
			brojac = 0;
		
		System.out.println("ControllerDownload.canStartNewDownloads():   paralelSettings=" + parallel + " , paralelNow=" + parallelNow + " , return=" + brojac);
		
		return brojac;
		
	}
	
	/**
	 * Ova metoda kontrolise i obavlja preprake kad god neki convert zavrsi ili se pokrece i u skladu sa podesavanjima
	 * vrsi sve pripremljene conevrsije.
	 * 
	 * @param	index i od ovog download-a/converta u tabeli
	 */
	public static void tryStartingNewConvert(int index){
			
		// Converts follow the same slot rule as downloads, using PARALLEL_CONVERTS and CONVERTING.
		int brojac = canStartNewConverts(index);
		
		for(int i=0; i<MainFrame.downloadsTableModel.getRowCount() && brojac > 0; i++){
			
			if(MainFrame.downloadsTableModel.getRowItem(i).getStatus() == DownloadStatus.WAITING_FOR_CONVERTING && i != index){
				MainFrame.downloadsTableModel.getRowItem(i).resume();
				brojac--;
			}
						
		}
		
	}
	
	/**
	 * Metoda koja utvrdjuje koliko novih convera je moguce pokrenuti s obzirom na ogranicavanja od strane
	 * korisnika u metodi <code>tryStartingNewConvert(int index)</code>.
	 * 
	 * @param	index i od ovog download-a/converta u tabeli
	 * @return	<code>int</code> - 0 ako se ne moze dodati novi konvert
	 */
	public static int canStartNewConverts(int index){
		
		int brojac = 0;
		double parallel = MainFrame.mainWindowProperties.getDoublePropertyValue("PARALLEL_CONVERTS")[0];
		
		double parallelNow = 0;
		for(int i=0; i<MainFrame.downloadsTableModel.getRowCount(); i++)
			if(MainFrame.downloadsTableModel.getRowItem(i).getStatus() == DownloadStatus.CONVERTING && i != index)
				parallelNow++;					
					
		brojac = (int) (parallel - parallelNow);
		if(brojac < 0)
			brojac = 0;
		
		return brojac;
		
	}
	
	/**
	 * Metoda koja utvrdjuje da li su svi download u listi gotovi
	 * 
	 * @return 	<code>boolean</code> - <code>true</code> nakon sto utvrsi da se u downloadovima ne nalazi
	 * 			nijedan downlaod koji nije compleated
	 */
	public static boolean areAllDownloadsCompleted(){
			
		int brojac = 0;
		
		for(int i=0; i<MainFrame.downloadsTableModel.getRowCount(); i++){
			DownloadStatus s = MainFrame.downloadsTableModel.getRowItem(i).getStatus();
			if(s == DownloadStatus.COMPLETED)
				brojac++;
		}
			
		// An empty table counts as all completed.
		if(brojac == MainFrame.downloadsTableModel.getRowCount())
			return true;
		
		return false;
				
	}
	
	/**
	 * Ova metoda pronalazi najblizi ime za dati fajl tako sto proverava na racunaru da li fajl sa istim imenom,
	 * extenzijom i putanjom postoji, ako postoji dodaje brojce i uporedjuje dok ne utvrdi slobodno ime fajla
	 * za zadate parametre.
	 * 
	 * @param fileName			ime fajla koje se proverava za memorisanje.
	 * @param fileExtension	extenzija za koju se utvdjuje za koje se ime pitaju.
	 * @param saveTo			folder u kom se gleda dal je vec fajl sa istim imenom i extenzijom ili ne
	 * 
	 * @return	<code>File</code> - najblize sledece postojece ime.
	 */
	public static File getAvailableFileForName(String fileName, String fileExtension, String saveTo){
		
		File f, parent;
		
		// The default Downloads folder under user.dir is used as a relative path. Any other folder
		// is created with all its missing parents.
		if(saveTo.equalsIgnoreCase( System.getProperty("user.dir") + File.separator + "Downloads" )){
			parent = new File("Downloads");
			if(!parent.exists())
				parent.mkdir();
		}else{
			parent = new File(saveTo);
			if(!parent.exists())
				parent.mkdirs();
		}
				
		int num = 1;
		
		if(fileExtension != null && !fileExtension.equals("")){
			
			// The extension is not added again if the name already ends with it in all lowercase
			// or all uppercase.
			if((fileName.endsWith("." + fileExtension.toLowerCase())) || (fileName.endsWith("." + fileExtension.toUpperCase()))){
				f = new File(parent + File.separator + fileName);
				fileName = fileName.substring(0, fileName.length() - fileExtension.length() - 1);
			}else
				f = new File(parent + File.separator + fileName + "." + fileExtension);
		}else
			f = new File(parent + File.separator + fileName);

		// A name taken only by an empty file is reused. Numbered names start at " (2)" before the
		// extension, so "a.mp4" with extension mp4 becomes "a (2).mp4".
		while( (f.exists()) && (f.length() > 0) ){
			
			num++;
			
			if(fileExtension != null && !fileExtension.equals("")){
				
					f = new File(parent + File.separator + fileName + " (" + num + ")" + "." + fileExtension);	//sad mogu da skidam posto sam uzeo ime koje nije tu
				
			}else
				f = new File(parent + File.separator + fileName + " (" + num + ")" );	//sad mogu da skidam posto sam uzeo ime koje nije tu
				
		}
		
		return f;
		
	}
	
	/**
	 * Ova metoda sluzi da ukloni iz teksta karaktere koji nisu dozvoljeni u imenu fajla.
	 * 
	 * @param text		<code>String</code> text koji je izabrao user da snimi
	 * 
	 * @return			<code>String</code> text koji je iz param-rta teksta filterisan i preudzet iz njega.
	 */
	public static String removeSpecialCharacters(String text){
			
		// These are the characters that are removed from file names.
		char[] chars = {'\\', '/', ':', '*', '?', '"', '<', '>', '|'};
		String result = "";
							
		for(int i=0; i<text.length(); i++){
			
			char t = text.charAt(i);
			
			boolean exists = false;
			for(int j=0; j<chars.length; j++){
				if(t == chars[j]){
					exists = true;
				}
			}
			
			if(!exists)
				result += t;
			
		}
				
		/////////////////////////////////////////////
		//TESTING IF CAN SAVE
		File f = new File(result);
		boolean canBeSaved = false;
		// This creates and deletes a test file to see whether the name is accepted. An existing
		// file with the same name is not deleted.
		try{
			//brise se samo fajl koji je ovde napravljen, ne i vec postojeci
			if(f.createNewFile())
				f.delete();
			canBeSaved = true;
		}catch(IOException e){
			canBeSaved = false;			
		}
		
		try{
			// If the test failed, the name is URL encoded in UTF-8 so that only encodable
			// characters remain.
			if(!canBeSaved)
				result = URLEncoder.encode(result, "UTF-8");				
		}catch(UnsupportedEncodingException e){}
		/////////////////////////////////////////////
		
		String res = "";
		// Plus signs from the encoding become spaces, and so does any '+' that was already in the
		// name.
		for(int k=0; k<result.length(); k++){
			if(result.charAt(k) == '+')
				res += ' ';
			else
				res += result.charAt(k);
		}
		result = res;
		
		// Names longer than 195 characters are cut to 194.
		if(result.length() > 195)
			result = result.substring(0, 194);
		
		//ime fajla ne sme da pocne razmakom
		if(result.length() > 0 && result.charAt(0) == ' ')
			result = "R" + result;
		
		return result;
		
	}
	
	/**
	 * iz teksta koji predstavlja naziv fajla uklanja samo iz ASCII teksta nasa slova i one
	 * koji kasnije dovedu do greske prilikom skidanja fajla
	 * 
	 * @param text		<code>String</code> - tekst koji je potrebno fitrirati
	 * @return			<code>String</code> - tekst fitriran za nase jezike
	 */
	public static String removeLocalCaharacters(String text){
		
		// Characters that are not ASCII become "?" (%3F) and are dropped. On failure, the text is
		// returned unchanged.
		try{
			
			//karakteri koji nisu ASCII postaju '?' tj. %3F
			text = URLEncoder.encode(text, "ASCII");
			
			//uklanja sve '?' karaktere
			text = text.replaceAll("%3F", "");
			
			//vraca tekst nazad iz URL kodiranja
			text = URLDecoder.decode(text, "ASCII");
			
		}catch(UnsupportedEncodingException e){}
			
		return text;
	}
	
}
