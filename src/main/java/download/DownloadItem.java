/*
 * Runs one download job on its own thread, which the constructor starts, through four steps:
 * connecting to pick a link and output file, waiting for a free download slot, downloading through
 * the chosen protocol, and converting. run() starts at the step held in stepStoped, so pause()
 * records the current status there and resume() or takeSlot() set where the next run begins.
 * Status, size, progress and speed are shared with the protocol, CheckThread and
 * DownloadSpeedThread, which get this item, and with ControllerDownload and the table model, which
 * hand out slots. Setters of displayed values notify Observable observers.
 */
package download;

import convert.ConvertThread;
import convert.profile.ConvertProfile;

import download.protocol.AbstractProtocol;
import download.protocol.ControllerProtocol;
import download.protocol.http.HttpProtocol;

import hoster.AbstractHoster;

import java.awt.TrayIcon;
import java.io.File;
import java.text.DecimalFormat;
import java.util.Observable;
import java.util.Vector;

import language.ControlerLanguage;

import program.MainFrame;

public class DownloadItem extends Observable implements Runnable{
	
	/**
	 * connect() gives up after this many tries to get a link with a positive size, then marks the
	 * item as an error.
	 */
	private final int NUMBER_OF_CONNECTION_ATTEMPTS=10;
	
	//podaci za download item
	private String fileName;
	private DownloadStatus status;
	/**
	 * Extra text that getStatusForTable appends after the status name; empty means the status name
	 * alone.
	 */
	private String statusText;
	private int progress;
	/**
	 * Size in bytes of the chosen link; connect() keeps trying while it is zero or less.
	 */
	private long size;
	/**
	 * Bytes per second as set by DownloadSpeedThread; 0 means not known yet and shows as "...".
	 */
	private double speed;
	/**
	 * Conversion profile; null means the item is marked COMPLETED right after the download, with
	 * no conversion.
	 */
	private ConvertProfile extension;
	private String saveTo;
	private boolean speedUp;
	private AbstractHoster hoster;
	/**
	 * MANUALLY keeps the downloadLink given to the constructor; every other level makes connect()
	 * choose among the hoster's links.
	 */
	private DownloadQuality qualityLevel;
	private DownloadLink downloadLink;
	private boolean playInPlayer;
	private boolean preview;
	private boolean fileNameChanged;
	
	private File fileOut;
	private AbstractProtocol protocol;
	private long downloaded;
	/**
	 * Step that the next run() starts from; null means start from connecting and go through every
	 * step.
	 */
	private DownloadStatus stepStoped;
	/** Set when the download step has ended and freed its slot, while the status still shows DOWNLOADING. */
	volatile boolean slotFreed;
	
	private ConvertThread convertThread;
	/**
	 * Current worker thread; resume() and restart() join it before starting a new one.
	 */
	private Thread thread;
	
	//konstruktor-------------------------------------------------------------------------------
	public DownloadItem(AbstractHoster hoster, String fileName, ConvertProfile extension, String saveTo, DownloadQuality qualityLevel, DownloadLink downloadLink, boolean playInPlayer, boolean preview){
		this.fileName=fileName;
		this.status=DownloadStatus.CONNECTING;
		this.statusText="";
		this.progress=0;
		this.size=0;
		this.speed=0;
		this.extension=extension;
		this.saveTo=saveTo;
		// Starts from HttpProtocol.USE_SPEED_UP as the default.
		this.speedUp=HttpProtocol.USE_SPEED_UP;
		this.hoster=hoster;
		this.qualityLevel=qualityLevel;
		this.downloadLink=downloadLink;
		this.playInPlayer=playInPlayer;
		this.preview=preview;
		this.downloaded=0;
		// The thread starts while the constructor is still running, so every field is set above
		// before run() can read it.
		this.thread=new Thread(this);
		this.thread.start();
	}
	
	//get-------------------------------------------------------------------------------
	public AbstractHoster getHoster(){
		return hoster;
	}
	public String getFileName(){
		return fileName;
	}
	public DownloadStatus getStatus(){
		return status;
	}
	public DownloadStatus getStepStoped(){
		return stepStoped;
	}
	public int getProgress(){
		return progress;
	}
	public long getSize(){
		return size;
	}
	public double getSpeed(){
		return speed;
	}
	public boolean getPlayInPlayer(){
		return playInPlayer;
	}
	public boolean getPreview(){
		return preview;
	}
	/**
	 * Example: speed 2048 gives "2 KB/s".
	 */
	public String getSpeedAsString(){
		if (speed==0){
			return "...";
		}
		return getStringFileSize(speed)+"/s";
	}
	
	public boolean isSpeedUp() {
		return speedUp;
	}

	/**
	 * Remaining bytes divided by speed, cut to whole seconds. Example: size 10000000, downloaded
	 * 4000000, speed 50000 gives 120 s, which is 2 min with 0 s left over, so "2m"; 125 s would
	 * give "2m 5s".
	 */
	public String getTimeLeft(){
		if (speed==0){
			return "...";
		}
		double remaining=size;
		remaining=remaining-downloaded;
		remaining=remaining/speed;
		int min=0;
		int sek=(int)remaining;
		if (sek<60){
			return String.valueOf(sek)+"s";
		}
		min=sek/60;
		sek=sek%60;
		if (sek==0){
			return String.valueOf(min)+"m";
		}
		return String.valueOf(min)+"m "+String.valueOf(sek)+"s";
	}
	public ConvertProfile getExtension(){
		return extension;
	}
	public void setExtension(ConvertProfile extension){
		this.extension=extension;
		stateChanged();
	}
	public String getSaveTo(){
		return saveTo;
	}
	public String getUserUrl() {
		return hoster.getUserUrl();
	}
	public File getFileOut() {
		return fileOut;
	}
	/**
	 * Finds the row by the hoster's user URL, ignoring case, and returns the first match; -1 when
	 * there is no hoster or no match.
	 */
	public int getIndexInTable(){
		if (hoster==null){
			return -1;
		}
		for(int i=0;i<MainFrame.downloadsTableModel.getRowCount();i++){
			 if (MainFrame.downloadsTableModel.getRowItem(i).getUserUrl().equalsIgnoreCase(this.hoster.getUserUrl())){
				 return i;
			 }
		}
		return -1;
	}
	public void setFileOut(File file){
		this.fileOut=file;
	}
	public long getDownloaded() {
		return downloaded;
	}
	public String getStatusForTable(){
		if (statusText.equals("")){
			return status.toString();
		}
		return status.toString()+" "+statusText;
	}
	public DownloadLink getDownloadLink(){
		return downloadLink;
	}
	/**
	 * Reads three yes/no properties: CLEANING_D1 when the status does not count as completed,
	 * CLEANING_D2 when there is a profile and the status is COMPLETED, and CLEANING_D3 when there
	 * is no profile.
	 */
	public boolean isOriginalDeleted() {
		if (status.isDownloadCompleted(this)){
			if (extension!=null){
				if (status==DownloadStatus.COMPLETED && MainFrame.mainWindowProperties.getStringPropertyValue("CLEANING_D2").equalsIgnoreCase("yes")){
					return true;
				}
			}
			else{
				if (MainFrame.mainWindowProperties.getStringPropertyValue("CLEANING_D3").equalsIgnoreCase("yes")){
					return true;
				}
			}
		}
		else{
			if (MainFrame.mainWindowProperties.getStringPropertyValue("CLEANING_D1").equalsIgnoreCase("yes")){
				return true;
			}
		}
		return false;
	}
	
	//set-------------------------------------------------------------------------------
	public void setFileName(String newName){
		// Setting the same name clears the changed flag and sends no notification.
		if (fileName.equals(newName)){
			fileNameChanged=false;
			return;
		}
		fileName=newName;
		fileNameChanged=true;
		stateChanged();
	}
	public boolean isFileNameChanged(){
		return fileNameChanged;
	}
	public void setStatus(DownloadStatus newStatus){
		setStatus(newStatus,"");
	}
	public void setStatus(DownloadStatus newStatus, String specialText){
		this.status=newStatus;
		this.statusText=specialText;
		stateChanged();
	}
	public void setProgress(int newProgress){
		this.progress=newProgress;
		stateChanged();
	}
	public void setSpeed(double newSpeed){
		this.speed=newSpeed;
		stateChanged();
	}
	/**
	 * Sends no notification, unlike the other setters.
	 */
	public void setStepStoped(DownloadStatus newStepStoped){
		this.stepStoped=newStepStoped;
	}
	public void setDownloaded(long newDownloaded){
		this.downloaded=newDownloaded;
		stateChanged();
	}
	public void setSize(long newSize){
		this.size=newSize;
		stateChanged();
	}
	public void setSpeedUp(boolean newSpeedUp){
		this.speedUp=newSpeedUp;
		stateChanged();
	}
	
	/**
	 * In normal mode the item must still be in the table, otherwise no file is made; previews skip
	 * that check. A row removed from the table was stopped with error(); a row whose caller has not
	 * added it yet (the thread starts in the constructor) goes on.
	 */
	private boolean makeFile(DownloadLink dl){
		
		System.out.println("DownloadItem.makeFile(): pocetak");
		if (preview==false){
			int row=-1;
			// This loop keeps the last matching row, where getIndexInTable keeps the first.
			for(int i=0;i<MainFrame.downloadsTableModel.getRowCount();i++){
				 if (MainFrame.downloadsTableModel.getRowItem(i).getUserUrl().equalsIgnoreCase(this.hoster.getUserUrl())){
					 row=i;
				 }
			}
			if (row==-1 && checkIfError()){
				return false;
			}
		}
		
		String movieName;
		// An empty fileName means the user gave no name, so the hoster supplies one.
		if (fileName.equals("")){
			movieName=hoster.getMovieName();
		}
		else{
			movieName=fileName;
		}
		
		System.out.println("Otkrio ime videa: ~"+movieName+"~");
		
		movieName=ControllerDownload.removeLocalCaharacters(movieName);
		movieName=ControllerDownload.removeSpecialCharacters(movieName);
		
		System.out.println("Ime nakon ciscenja znakova: ~"+movieName+"~");
		
		// Collapses each run of space characters into one, e.g. "a   b" becomes "a b". charAt(0)
		// throws on an empty name, which connect() catches and retries.
		String ime="";
		ime=ime+movieName.charAt(0);
		for(int i=1;i<movieName.length();i++){
			if (Character.isSpaceChar(movieName.charAt(i-1))==true && Character.isSpaceChar(movieName.charAt(i))==true){
				continue;
			}
			ime=ime+movieName.charAt(i);
		}
		movieName=ime;
		
		System.out.println("Ime nakon ispravke razmaka: ~"+movieName+"~");
		
		try{
			fileOut=ControllerDownload.getAvailableFileForName(movieName,dl.getExtension(),saveTo);
		}
		catch(Exception e){
			try{
				fileOut=ControllerDownload.getAvailableFileForName("unknown name",dl.getExtension(),saveTo);
			}
			catch(Exception ex){
				ex.printStackTrace();
				System.out.println("DownloadItem.makeFile(): kraj sa greskom "+ex.toString());
				return false;
			}
		}
		
		// fileName takes the real output file's name and the change is flagged, but no
		// notification is sent here.
		fileName=fileOut.getName();
		fileNameChanged=true;
		
		System.out.println("Konacna adresa izlaznog fajla: "+fileOut.getAbsolutePath());
		System.out.println("DownloadItem.makeFile(): kraj");
		
		return true;
	}
	
	public void run(){
		
		System.out.println("DownloadItem.run(): pocetak");
		System.out.println("URL=\""+getUserUrl()+"\"");
		
		// Any exception from a step lands in the catch below, which marks the item as an error.
		try{
			//ako nije zaustavljeno, ili nije selektovana da nastavi od connecting-a, idem preko connecting-a
			if (stepStoped==null || stepStoped==DownloadStatus.CONNECTING){
				// Clearing stepStoped makes every later step run as well.
				stepStoped=null;
				connect();
			}
			// A pause during connecting leaves stepStoped as set by pause(), so resume() comes
			// back to connecting.
			if (checkIfPaused()==true){
				return;
			}
			if (checkIfError()==true){
				cleanOriginalFile();
				return;
			}
			//ako nije zaustavljeno, ili nije selektovana da nastavi od cekanja na download, idem preko cekanja na download
			if (stepStoped==null || stepStoped==DownloadStatus.WAITING_FOR_DOWNLOAD){
				stepStoped=null;
				// When no download slot is free, the run ends here and the item stays parked in
				// WAITING_FOR_DOWNLOAD until it is started again. The step is set before the status
				// that takeSlot reads.
				if (ControllerDownload.canStartNewDownloads(getIndexInTable())==0){
					stepStoped=DownloadStatus.WAITING_FOR_DOWNLOAD;
					setStatus(DownloadStatus.WAITING_FOR_DOWNLOAD);
					return;
				}
			}
			//ako nije zaustavljeno, ili nije selektovana da nastavi od downlodovanja, idem preko downloadovanja
			if (stepStoped==null || stepStoped==DownloadStatus.DOWNLOADING){
				stepStoped=null;
				download();
			}
			if (checkIfPaused()==true){
				return;
			}
			if (checkIfError()==true){
				cleanOriginalFile();
				return;
			}
			//ako nije zaustavljeno, ili nije selektovana da nastavi od cekanja na convert, idem preko cekanja na convert
			if (stepStoped==null || stepStoped==DownloadStatus.WAITING_FOR_CONVERTING){
				// With no profile there is nothing to wait for, so convert() just marks the item
				// COMPLETED.
				if (extension!=null){
					if (ControllerDownload.canStartNewConverts(getIndexInTable())==0){
						setStatus(DownloadStatus.WAITING_FOR_CONVERTING);
						stepStoped=DownloadStatus.WAITING_FOR_CONVERTING;
						return;
					}
				}
				convert();
			}
			// Previews end without a tray message.
			if (preview==false){
				showBallonMessage();
			}
		}
		catch(Exception e){
			e.printStackTrace();
			error();
			cleanOriginalFile();
			ControllerDownload.tryStartingNewDownload(-1);
			ControllerDownload.tryStartingNewConvert(-1);
		}
		System.out.println("DownloadItem.run(): kraj");
	}
	
	private void connect() throws Exception{
		System.out.println("#1 [connecting]: poceo");
		
		int connectAttempt=0;
		
		// Every quality level but MANUALLY chooses a link from what the hoster returns.
		if (qualityLevel!=DownloadQuality.MANUALLY){
			
			// The loop ends once a link with a positive size is chosen, on pause or error, or
			// after the last attempt.
			while(size<=0){
				
				if (connectAttempt>=NUMBER_OF_CONNECTION_ATTEMPTS){
					break;
				}
				
				if (checkIfPaused()==true){
					return;
				}
				
				if (checkIfError()==true){
					return;
				}
				
				connectAttempt++;
				
				if (connectAttempt==1){
					setStatus(DownloadStatus.CONNECTING,DownloadStatus.CONNECTING.toString());
				}
				else{
					setStatus(DownloadStatus.CONNECTING,DownloadStatus.CONNECTING.toString()+" ["+connectAttempt+"]");
				}
				
				try{
					Vector<DownloadLink> links=hoster.getDownloadLinks();
					// An empty list still counts as one attempt.
					if (links.size()==0){
						continue;
					}
					
					// Selection sort into ascending size; among equal sizes the earlier link comes
					// first. Example: sizes 30, 10, 20 become 10, 20, 30.
					Vector<DownloadLink> listNew=new Vector<DownloadLink>();
						
					while(links.size()>0){
						int minIndex=0;
						for(int i=0;i<links.size();i++){
							if (links.elementAt(minIndex).getSize()>links.elementAt(i).getSize()){
								minIndex=i;
							}
						}
						listNew.addElement(links.elementAt(minIndex));
						links.removeElementAt(minIndex);
					}
					
					links=listNew;
					
					DownloadLink dl=null;
					
					// LOW takes the smallest link, MEDIUM1 the second smallest, BEST and default
					// the largest. MEDIUM2 rounds half the count: 5 links give 2.5, rounded to
					// index 3; 4 links give index 2.
					switch (qualityLevel){
						case LOW:dl=links.elementAt(0);
					    break;
					    
						case MEDIUM1:if (links.size()>=2){
										dl=links.elementAt(1);
									}
									else{
										dl=links.elementAt(0);
									}
						break;
						
						case MEDIUM2:if (links.size()>2){
										double t=links.size();
										t=t/2;
										int index=(int)Math.round(t);
										dl=links.elementAt(index);
								}
								else{
									dl=links.elementAt(0);
								}
						break;
										
						case BEST:dl=links.lastElement();
						break;
						
						default:dl=links.lastElement();
					}
					
					downloadLink=dl;
					
					System.out.println("Izabran download link: "+downloadLink);
					
					protocol=ControllerProtocol.getProtocolFromUrl(downloadLink.getUrl());
					// A size of 0 here keeps the loop going for another attempt.
					size=downloadLink.getSize();
					
					//ako ne uspe, greska
					if (makeFile(downloadLink)==false){
						error();
						return;
					}
				}
				catch(Exception e){
					// Resetting size makes any failure in this attempt count as no link found.
					e.printStackTrace();
					size=0;
				}
			}
			
			// Errors only when the attempts ran out; a pause or error return from inside the loop
			// has already left this method.
			if (connectAttempt==NUMBER_OF_CONNECTION_ATTEMPTS && size<=0){
				error();
				return;
			}
		}
		else{
			
			// MANUALLY uses the link given to the constructor, with a single try and no retries.
			System.out.println("Izabran download link: "+downloadLink);
			
			protocol=ControllerProtocol.getProtocolFromUrl(downloadLink.getUrl());
			size=downloadLink.getSize();
				
			//ako ne uspe, greska
			if (makeFile(downloadLink)==false){
				error();
				return;
			}
		}
		
		System.out.println("#1 [connecting]: zavrsen");
	}
	
	private void download() throws Exception{
		
		System.out.println("#2 [downloading]: poceo");
		
		// Cleared at the start of each download, so a finished earlier step does not count as a
		// freed slot.
		slotFreed=false;
		// With a proxy, the proxy's name goes into the status text.
		if (hoster.getProxy()==null){
			setStatus(DownloadStatus.DOWNLOADING);
		}
		else{
			setStatus(DownloadStatus.DOWNLOADING,DownloadStatus.DOWNLOADING+" [proxy: "+hoster.getProxy().getName()+"]");
		}
		
		System.out.println("Za skidanje koristim protokol: "+protocol.getProtocol());
		
		//provera da li je link skinut
		new CheckThread(this);
		
		//uzimanje brzine skidanja
		new DownloadSpeedThread(this);
		
		// The protocol gets this item and works through its setters and status.
		protocol.download(this);
		// After an error the download slot is passed on too, and run() stops at its error check.
		if (checkIfError()==true){
			ControllerDownload.tryStartingNewDownload(getIndexInTable());
			return;
		}
		// Frees this download slot for the next queued item, which then counts this row as
		// no longer downloading.
		slotFreed=true;
		// The index, rather than -1, tells ControllerDownload which row has freed the slot.
		ControllerDownload.tryStartingNewDownload(getIndexInTable());
		
		System.out.println("#2 [downloading]: zavrsen");
	}
	
	private void convert() throws Exception{
		
		System.out.println("#3 [converting]: poceo");
		
		// The ConvertThread gets the output path, the profile and this item; join() holds this run
		// until it ends.
		if (extension!=null){
			convertThread=new ConvertThread(this.fileOut.getPath(),extension,this);
			convertThread.join();
		}
		else{
			setStatus(DownloadStatus.COMPLETED);
		}
		
		System.out.println("#3 [converting]: zavrsen");
		
	}
	
	public boolean checkIfPaused(){
		if (status==DownloadStatus.PAUSED){
			return true;
		}
		return false;
	}
	
	public boolean checkIfError(){
		return status.isError();
	}
	
	public void pause(){
		// Only the four active steps can be paused; the current one is saved as the point to
		// resume from.
		if (status==DownloadStatus.CONNECTING || status==DownloadStatus.WAITING_FOR_DOWNLOAD || status==DownloadStatus.DOWNLOADING || status==DownloadStatus.WAITING_FOR_CONVERTING){
			stepStoped=status;
			setStatus(DownloadStatus.PAUSED);
		}
	}
	
	public void resume(){
		
		// An HTTP transfer paused mid-download only has its status set back and a new speed thread
		// started; no new run() begins.
		if (status==DownloadStatus.PAUSED && stepStoped==DownloadStatus.DOWNLOADING && (protocol instanceof HttpProtocol)){
			stepStoped=null;
			setStatus(DownloadStatus.DOWNLOADING);
			new DownloadSpeedThread(this);
		}
		else{
		
			try{
				// Waits for the old run to end before another thread reruns from stepStoped, so
				// two runs never work on one item at once.
				thread.join();
			}
			catch(Exception e){
				e.printStackTrace();
			}
			setStatus(stepStoped);
			// A resumed item does not open in the player.
			playInPlayer=false;
			thread=new Thread(this);
			thread.start();
		}
	}
	
	/**
	 * Hands a row parked in WAITING_FOR_DOWNLOAD the slot that was counted free for it, once: the
	 * resume that follows goes straight into the download. False when another caller took it.
	 */
	synchronized boolean takeSlot(){
		// synchronized, and both fields must still read WAITING, so only the first of several
		// callers gets true.
		if (status!=DownloadStatus.WAITING_FOR_DOWNLOAD || stepStoped!=DownloadStatus.WAITING_FOR_DOWNLOAD){
			return false;
		}
		stepStoped=DownloadStatus.DOWNLOADING;
		return true;
	}
	
	public void restart(){
		
		// Setting the error status first makes the running thread stop at its next check, so the
		// join below can return.
		error();
		try{
			thread.join();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
		fileName="";
		fileOut=null;
		// The fields are set directly and one notification follows, rather than one per setter.
		status=DownloadStatus.CONNECTING;
		progress=0;
		size=0;
		speed=0;
		downloaded=0;
		stepStoped=null;
		stateChanged();
		
		thread=new Thread(this);
		thread.start();
	}
	
	public void error(){
		setStatus(DownloadStatus.DOWNLOADING_ERROR);
	}
	
	public void cleanOriginalFile(){
		if (isOriginalDeleted()==true){
			// The file is handed to FileCleaningThread only if it exists.
			if (fileOut!=null && fileOut.exists()==true){
				new FileCleaningThread(fileOut);
			}
		}
	}
	
	public void stopEncoding(){
		// Needs convert() to have made convertThread first.
		convertThread.stopConverting();
	}
	
	private void stateChanged(){
		// Observable sends nothing unless setChanged() is called before notifyObservers().
		setChanged();
		notifyObservers();
	}
	
	/**
	 * Divides by 1024 for each unit, with at most two decimals. Examples: 1536 gives "1.5 KB",
	 * 5242880 gives "5 MB", 0 or less gives "? bytes".
	 */
	public static String getStringFileSize(double bytes){
			if (bytes<=0){
				return "? bytes";
			}
			DecimalFormat formater=new DecimalFormat("###.##");
			if (bytes<1024){
				return String.valueOf(Math.round(bytes))+" bytes";
			}
			bytes=bytes/1024;
			if (bytes<1024){
				return formater.format(bytes)+" KB";
			}
			bytes=bytes/1024;
			if (bytes<1024){
				return formater.format(bytes)+" MB";
			}
			bytes=bytes/1024;
			return formater.format(bytes)+" GB";
	}
	
	private void showBallonMessage(){
		// When every download is complete and TRAY_BALLON2 is on, one overall message is shown;
		// otherwise TRAY_BALLON1 shows a message for this file.
		if (ControllerDownload.areAllDownloadsCompleted()==true && MainFrame.mainWindowProperties.getStringPropertyValue("TRAY_BALLON2").equals("yes")){
			MainFrame.showBallonMessage(TrayIcon.MessageType.INFO, ControlerLanguage.downloadBallonMsg1);
		}
		else if (MainFrame.mainWindowProperties.getStringPropertyValue("TRAY_BALLON1").equals("yes")){
			// The message text is split on its comma, and the quoted file name goes between the
			// two parts.
			MainFrame.showBallonMessage(TrayIcon.MessageType.INFO, ControlerLanguage.downloadBallonMsg2.split(",")[0]+ " \""+fileName+"\" "+ ControlerLanguage.downloadBallonMsg2.split(",")[1]);
		}
	}
	
	public void waitUntilFinished(){
		try{
			// Blocks until the current run ends; an interruption is ignored.
			thread.join();
		}
		catch(Exception e){
		}
	}
}
