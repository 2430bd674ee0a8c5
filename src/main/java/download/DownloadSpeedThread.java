/*
 * Samples the item's downloaded byte count every REFRESH_TIME seconds while the item's status is
 * DOWNLOADING, sets the speed in bytes per second, and sets it back to 0 when the loop ends.
 */
package download;

public class DownloadSpeedThread extends Thread{
	
	public static final int REFRESH_TIME=3;
	
	private DownloadItem item;
	
	public DownloadSpeedThread(DownloadItem item){
		this.item=item;
		start();
	}
	
	public void run(){
		double downloadedBefore=item.getDownloaded();
		double downloadedNow=0;
		while(item.getStatus()==DownloadStatus.DOWNLOADING){
			try{
				sleep(1000*REFRESH_TIME);
				downloadedNow=item.getDownloaded();
				// Example: 300000 new bytes in 3 s gives 100000 bytes/s; an unchanged count keeps
				// the previous speed.
				if (downloadedBefore!=downloadedNow){
					downloadedNow=downloadedNow-downloadedBefore;
					downloadedBefore=downloadedBefore+downloadedNow;
					downloadedNow=downloadedNow/REFRESH_TIME;
					item.setSpeed(downloadedNow);
				}
			}
			catch(Exception e){
			}
		}
		item.setSpeed(0);
	}
}
