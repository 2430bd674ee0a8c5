package download;

/**
 * Ovaj Thread sluzi da proveri da li je vec zapocet download posle sekundi koje definise promenljiva
 * SLEEP_TIME, i potom ako nije pokrece kompletan download.
 * 
 * @see  java.lang.Thread
 * 
 */
public class CheckThread extends Thread{
	
	private final int SLEEP_TIME = 15;			//vreme za koje checker ceka nakon pokretanja dowload-a
	/**
	 * run() executes on this inner thread, which the constructor starts. The CheckThread object
	 * itself is never started.
	 */
	private Thread thread = new Thread(this);
	private DownloadItem download;				//downlaod item koji se proverava
	
	public CheckThread(DownloadItem downloadItem){
		download = downloadItem;
		thread.start();
	}
	
	public void run(){
		
		//ceka odredjeno vreme i proverava da li je downlaod zapocet ako nije nastavlja ga ispocetka
		try{
			// The check happens only once, after 15 s (15 * 1000 = 15000 ms). If the download
			// still shows zero bytes, it is paused and then restarted from the beginning.
			sleep(SLEEP_TIME * 1000);
			if(download.getDownloaded() == 0){
				//download je jos uvek nula, nastavljam ga ispocetka
				download.pause();
				download.restart();
			}
		}catch(Exception e){}
		
	}
	
}
