/*
 * Worker thread for the parallel HTTP download: it starts itself on construction, then repeatedly
 * takes a package range from the shared HttpProtocol, fetches it over a new connection with a
 * Range header, and passes the bytes to writeToFile. A failed fetch returns the package to the
 * free pool. The loop ends when no free package is left or the item reports an error.
 */
package download.protocol.http;

import download.DownloadItem;
import download.DownloadStatus;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SingleConnectionThread extends Thread {

	private URL url;
	private DownloadItem item;
	private HttpProtocol httpProtocol;
	private HttpURLConnection httpConnection;
	private InputStream in;
	
	public SingleConnectionThread(URL url ,DownloadItem item, HttpProtocol httpProtocol, boolean masterThread) {
		this.url = url;
		this.item = item;
		this.httpProtocol = httpProtocol;
		// The fields are set before start(), so run sees them.
		start();
	}

	@Override
	public void run() {
		System.out.println(getName()+" - pocetak");
		long[] granice = new long[]{-1,-1};
		
		try {
			// One buffer, reused for every package, holds a whole package.
			byte[] buffer = new byte[httpProtocol.getPackageSize()];
			int offset;
			int length;
			int readBytes;
			while (true){
				granice = httpProtocol.getNextPackage();
				if (granice[0] == -1) break;
				
				System.out.println(getName()+" - dobio granice: ["+granice[0]+"],["+granice[1]+"]");
				
				readBytes = -1;
				try {
					httpConnection = (HttpURLConnection)url.openConnection();
					httpConnection.setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible ) ");
					httpConnection.setRequestProperty( "Accept", "[star]/[star]" );
					httpConnection.setReadTimeout(10000);
					httpConnection.addRequestProperty("Range", "bytes="+granice[0] + "-" + granice[1]);
					httpConnection.connect();
					in = new BufferedInputStream(httpConnection.getInputStream());
					
					offset = 0;
					length = buffer.length - offset;
					while (true){
						// Checking offset first ends the loop once the buffer is full, before any
						// zero-length read.
						if (offset >= buffer.length || (readBytes = in.read(buffer, offset, length)) == -1) break;
						offset += readBytes;
						if (item.checkIfPaused()){
							item.setStepStoped(DownloadStatus.DOWNLOADING);
							// While paused, reads shrink to 1024 bytes (or what is left of the
							// buffer) with 3 s sleeps, so the connection stays open but slow.
							length = Math.min(1024, buffer.length - offset);
							try {
								Thread.sleep(3000);
							}catch (Exception e){
								e.printStackTrace();
							}
						}else length = buffer.length - offset;
						if (item.checkIfError()) {
							// Returns without writing or releasing the package, which stays marked
							// as handed out.
							releaseRecourses();
							return;
						}
					}
					// A response cut off before its length is a failed package, not a short one.
					if (readBytes == -1 && offset < httpConnection.getContentLength()) throw new java.io.IOException("cut off at "+offset);
					httpProtocol.writeToFile(item,granice[0],buffer,0,offset);
				}catch(Exception e){
					System.err.println("GRESKA: "+e.toString()+"!!!");
					// Marking it undownloaded lets any thread still looping fetch it again.
					httpProtocol.setPacketDownloaded(granice[0],false,item);
					try {
						in.close();
					}catch (Exception e1){}
					try {
						httpConnection.disconnect();
					}catch (Exception e1){}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		releaseRecourses();
		System.out.println(getName()+" - kraj");
	}
	
	protected void releaseRecourses(){
		// Each close has its own try because either field may already be null.
		try {
			in.close();
		}catch (Exception e){}
		in = null;
		try {
			httpConnection.disconnect();
		}catch (Exception e){
		}
		httpConnection = null;
	}
}
