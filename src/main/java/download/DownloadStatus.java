package download;

import language.ControlerLanguage;

/**
 * Klasa koja opisuje koje moguce statuse download moze da ima.
 * 
 */
public enum DownloadStatus {

	CONNECTING,											// poceo download i u toku je prikljucivanje na nepoznatu lokaciju
	WAITING_FOR_DOWNLOAD,								// u u toku je dolazenje na red za download, odnosno ceka na bilo koji slobodan slot
	DOWNLOADING,										// u toku je download i trenutno se skida odredjeni data
	DOWNLOADING_ERROR,									// desila se greska pri downloadu
	PAUSED,												// pause-ovan je download i u rowStatusu stoji paused
	WAITING_FOR_CONVERTING,								// ceka na u red za konvertovanje
	CONVERTING,											// u toku je konvertovanje
	CONVERTING_ERROR,									// desila se greska pri konvertovanju
	COMPLETED;											// download je sasvim kompletiran

	
	/** isError()
	 * metoda vraca true ako je status greska u bilo kom smislu
	 */
	public boolean isError() {
		
		switch (this) {
		
			case CONNECTING					: return false;							// status connecting, nema greske u ovoj transakciji
			case WAITING_FOR_DOWNLOAD		: return false;							// status waiting for download, nema greske u ovoj transakciji
			case DOWNLOADING				: return false;							// status downloading, nema greske u ovoj transakciji
			case DOWNLOADING_ERROR			: return true;							// status error during downloading, jeste greska
			case PAUSED						: return false;							// status paused, nema greske u ovoj transakciji
			case WAITING_FOR_CONVERTING		: return false;							// status waiting for converting, nema greske u ovoj transakciji
			case CONVERTING					: return false;							// status converting, nema greske u ovoj transakciji
			case CONVERTING_ERROR			: return true;							// status error during converting, jeste greska
			case COMPLETED					: return false;							// status completed, nema greske u ovoj transakciji
		}
		
		// Reached only by a constant that has no case above. Java requires it because a switch
		// statement is not checked for exhaustiveness.
		return false;
	}
	
	
	/** toString()
	 * override metoda definise klase iz ovog enuma u obliku stringa
	 */
	public String toString() {
		
		switch (this) {
		
			case CONNECTING					: return ControlerLanguage.statusConnecting;			
			case WAITING_FOR_DOWNLOAD		: return ControlerLanguage.statusWaitingDownload;
			case DOWNLOADING				: return ControlerLanguage.statusDownloading;
			case DOWNLOADING_ERROR			: return ControlerLanguage.statusDownloadingError;
			case PAUSED						: return ControlerLanguage.statusPaused;
			case WAITING_FOR_CONVERTING		: return ControlerLanguage.statusWaitingConvert;
			case CONVERTING					: return ControlerLanguage.statusConverting;
			case CONVERTING_ERROR			: return ControlerLanguage.statusConvertingError;
			case COMPLETED					: return ControlerLanguage.statusCompleted;
		}
		
		return "";
	}
	
	
	/**canPlay()
	 * @param downloadItem download ciji se progres proverava u pause-u
	 * @return true ako fajl moze da se pusti
	 */
	public boolean canPlay(DownloadItem downloadItem) {
		
		switch (this) {
		
			case CONNECTING					: return false;									// ne moze se igrati file, jer nije ni poceo download
			case WAITING_FOR_DOWNLOAD		: return false;									// ne moze se igrati file, jer ceka na red za download
			case DOWNLOADING				: return true;									// moze se igrati file dok je takodje i u downloadu
			case DOWNLOADING_ERROR			: return false;									// ne moze se igrati file posle greske u downloadu
			
			case PAUSED						: if (downloadItem.getProgress() > 0) return true;	// dok je u pause-u ne zna se da li moze ili ne moze, to se utvrdjuje po tome da li je progres 0-procenata
													else return false;					
			// Every state after downloading allows playing, including a conversion error.
			case WAITING_FOR_CONVERTING		: return true;									// moze se igrati file sto nije ni krenuo u konvertovanje
			case CONVERTING					: return true;									// moze se igrati dok je u konvertovanju
			case CONVERTING_ERROR			: return true;									// moze se igrati i posle greske u konvertovanju
			case COMPLETED					: return true;									// naravno moze se igrati
			
		}
		
		return false;
	}
	
	
	
	/**canPause()
	 * @return true ako download moze da se pauzira
	 */
	public boolean canPause() {
		
		switch (this) {

			case CONNECTING					: return true;
			case WAITING_FOR_DOWNLOAD		: return true;
			case DOWNLOADING				: return true;
			case DOWNLOADING_ERROR			: return false;
			case PAUSED						: return false;
			case WAITING_FOR_CONVERTING		: return true;
			case CONVERTING					: return false;
			case CONVERTING_ERROR			: return false;									// sta ces pauzirati grekucu??
			case COMPLETED					: return false;
		}
		
		return false;
	}
	
	
	/**canResume()
	 * @return true ako moze da se nastavi download posle paused statusa
	 */
	public boolean canResume() {
		
		// Only PAUSED can be resumed.
		switch (this) {

			case CONNECTING					: return false;
			case WAITING_FOR_DOWNLOAD		: return false;
			case DOWNLOADING				: return false;
			case DOWNLOADING_ERROR			: return false;
			case PAUSED						: return true;
			case WAITING_FOR_CONVERTING		: return false;
			case CONVERTING					: return false;
			case CONVERTING_ERROR			: return false;
			case COMPLETED					: return false;
		}
		
		return false;
	}
	
	
	/**isDownloadCompleted()
	 * @return true ako je download sasvim kompletan
	 */
	public boolean isDownloadCompleted(DownloadItem downloadItem) {
		
		switch (this) {
		
			case CONNECTING					: return false;									
			case WAITING_FOR_DOWNLOAD		: return false;									
			case DOWNLOADING				: return false;									
			case DOWNLOADING_ERROR			: return false;									
			case PAUSED						: if (downloadItem.getProgress() == 100) return true;	// u pause-u se kompletnost downloada utvrdjuje preko procenata progresa
													else return false;								
			case WAITING_FOR_CONVERTING		: return true;									
			case CONVERTING					: return true;									
			case CONVERTING_ERROR			: return true;									
			case COMPLETED					: return true;									
		}
		return false;
	}
	
	
}
