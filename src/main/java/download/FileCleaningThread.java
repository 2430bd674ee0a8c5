package download;

import java.io.File;

/** FileCleaningThred
 * pokusaj brisanja fajla vise puta pre nego sto se prodjje brisanje preko exit-deletion-a
 */

public class FileCleaningThread extends Thread {

	/**
	 * Pause between attempts, in milliseconds.
	 */
	private final int TIME_PAUSE = 1000;
	private final int NUMBER_OF_ATTEMPTS = 15;
	private File file;
	
	/**
	 * The constructor starts the thread itself, so creating an instance begins deleting at once.
	 */
	public FileCleaningThread(File file) {
		
		this.file = file;
		
		start();
		
	}
	
	public void run() {
		

		// A null or missing file ends the thread with no exit deletion scheduled.
		if (file == null || !file.exists()) { System.out.println("FileCleaningThred: nema fajla za brisanje."); return; }
		
		int i = 0;
		// Up to 15 attempts one second apart, about 15 seconds in all. The loop stops early once
		// the file is gone.
		while (i < NUMBER_OF_ATTEMPTS && file.exists()) {
			
			try {
			
				System.out.println("FileCleaningThred: #" + (i + 1) + " pokusavam brisanje fajla " + file.getName() + " - ");
				if (file.delete()) { System.out.println("USPESNO"); return; } else System.out.println("nije uspelo");				
				
			} catch (Exception e) {
			
				System.out.println("nije uspelo zbog greske " + e.toString()); 
			}
			
			// pokusaj ponovo posle pauze; prekinuta pauza se ne broji kao pokusaj
			try { Thread.sleep(TIME_PAUSE); i++; } catch (Exception e) { }	
			
		}
	
		
		if (file.exists()) file.deleteOnExit();		// ostavi exit deletion kao poslednji pokusaj
		
	}
	
}
