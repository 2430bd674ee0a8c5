package player;

import java.io.File;

/**
 * Waits until the player reports a file path and then passes the file name to the player.
 */ 
public class NameLoaderThread extends Thread {	

	private final int REFRESH_TIME = 500;
	
	
	
	private Player player;
	private String name;
	private volatile boolean work;
	
	
	// Constructor:
	public NameLoaderThread(Player player) {		
		this.player = player;
		this.name = "";	
		this.work = true;
		// The thread starts itself, so callers must not call start() again.
		this.start();
	}
	// End constructor.
	
	
	@Override
	public void run(){				
		// Poll every REFRESH_TIME ms until the path yields a non-empty file name or stopThread()
		// is called.
		while((name = new File(player.getFilePath()).getName()).equals("") && work == true) {			
			try{ sleep(REFRESH_TIME); } catch(Exception e){}			
		}
		// After a stop request, the name found so far is never passed to the player.
		if(work == false) return;		
		player.setFileName(name);
	}
	
	
	public void stopThread(){
		work = false;
	}

}
