/*
 * Downloads a URL over HTTP into the item's output file, either as one stream or, when the size is
 * known, speed-up is on, the server answers a range request with 206 and no proxy is set, as
 * fixed-size packages fetched in parallel by worker threads. In parallel mode calculatePackets
 * splits the file, each thread takes a free package from getNextPackage and hands its bytes back
 * through writeToFile, and setPacketDownloaded advances the run of written packages from the
 * start, which drives progress and starting the player. Package states live here and are shared
 * through the synchronized methods: -1 free, 0 handed out, 1 written.
 */
package download.protocol.http;

import download.DownloadItem;
import download.DownloadLink;
import download.DownloadStatus;
import download.protocol.AbstractProtocol;
import download.proxy.ProxySite;

import hoster.AbstractHoster;

import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;

import program.MainFrame;

import java.util.Base64;

public class HttpProtocol extends AbstractProtocol {

	private HttpURLConnection httpConnection;
	/**
	 * In single mode this counts every byte read; in parallel mode only the unbroken written run
	 * from the start.
	 */
	private long downloaded;
	private boolean playerIsOn;
	
	/**
	 * Static, so these settings apply to every instance at once.
	 */
	public static boolean USE_SPEED_UP = true;
	public static int MAX_NUMBER_OF_CONNECTIONS = 4;
	public static int PACKAGE_SIZE = 100*1024;	//package size in bytes
	private long size;
	private Package[] packages;
	/** The last package of the written run from the start; -1 while package 0 is not written. */
	private int lastPackageIndex = -1;
	
	public HttpProtocol(String url) {
		super(new String[]{"http"});
		this.url = url;
		downloaded = 0;
		playerIsOn = false;
	}
	
	@Override
	public DownloadLink testUrl(AbstractHoster hoster) {
		
		DownloadLink dl = null;
		HttpURLConnection huc = null;
		try {
			URL test = new URL(url);
			huc = makeConnection(hoster.getProxy(),test);
			String extension = hoster.getExtension(huc);
			long size = getSize(huc);
			
			System.out.println("Otkrio: ekstenziju="+extension+" , velicinu="+size);
			
			// getSize gives -1 when no usable length was found, and then no link is returned.
			if (size != -1){
				dl = new DownloadLink(url,extension,"",size);
				System.out.println("DOBAR url: "+dl);
			}
		}catch (Exception e) {
			System.err.println("[http] nije dobar url: greska "+e.toString());
		}

		// A separate try because huc stays null when the URL or the connection fails.
		try {
			huc.disconnect();
		}catch (Exception e){}
		
		return dl;
	}
	
	private long getSize(HttpURLConnection httpUrlConnection) {
		try {
			long size = -1;
			//mozda se ne otkrije u komada pa probam do 6 puta, rastojanje izmedju je 500ms...
			int pokusaja = 0;
			while (true){
				// Six tries at most, 500 ms apart, so an unknown length costs about three seconds;
				// a length of 0 counts as unknown.
				if (pokusaja > 5) break;
				pokusaja++;
				try {
					size = httpUrlConnection.getContentLength();
					if (size > 0) return size;
				}catch (Exception e) {}
				Thread.sleep(500);
			}
			return -1;
		}catch (Exception e) {
			return -1;
		}
	}
	
	@Override
	public void download(DownloadItem item) {
		System.out.println("HttpProtocol.download(): POCETAK");
		httpConnection = null;
		in = null;
		out = null;
		
		try {
			URL finalUrl = new URL(item.getDownloadLink().getUrl());
			System.out.println("Use speed-up="+USE_SPEED_UP);
			System.out.println("Max connections per download="+MAX_NUMBER_OF_CONNECTIONS);
			System.out.println("Package size="+PACKAGE_SIZE);
			boolean multipleConnectionsAllowed = areMultipleConnectionsAllowed(finalUrl);
			System.out.println("Dozvoljeno je vise konekcija na ovom serveru: "+multipleConnectionsAllowed);
			size = item.getDownloadLink().getSize();
			item.setSize(size);
			System.out.println("Otkrivena velicina fajla: "+size);
			// Worker threads open direct connections, so a proxy forces the single stream.
			if (size >0 && USE_SPEED_UP && multipleConnectionsAllowed && item.getHoster().getProxy()==null){
				doMultipleConnectionsDownload(item,finalUrl,size);
			}else{
				doSingleConnectionDownload(item,finalUrl,size);
			}
		}catch (Exception e) {
			e.printStackTrace();
			item.setStatus(DownloadStatus.DOWNLOADING_ERROR);
			releaseRecourses();
		}
		System.out.println("HttpProtocol.download(): KRAJ");
	}
	
	@Override
	protected void releaseRecourses(){
		super.releaseRecourses();
		if (httpConnection !=null) {
			try {
				httpConnection.disconnect();
			}catch (Exception e){}
			httpConnection = null;
		}	
	}

	private boolean areMultipleConnectionsAllowed(URL url) {
		HttpURLConnection huc = null;
		try {
			huc = (HttpURLConnection)url.openConnection();
			// A 206 Partial Content reply to an open-ended range shows the server serves byte
			// ranges.
			huc.addRequestProperty("Range","bytes=0-");
			huc.setReadTimeout(10000);
			huc.connect();
			int response = huc.getResponseCode();
			System.out.println("Multiple connections allowed response: \""+response+"\"");
			if (response ==206) return true;
		}catch (Exception e) {
		}
		try {
			huc.disconnect();
		}catch (Exception e) {}

		return false;
	}

	private void doSingleConnectionDownload(DownloadItem item,URL finalUrl, long size) throws Exception{
		item.setSpeedUp(false);
		
		out = new RandomAccessFile(item.getFileOut(), "rw");
		
		httpConnection = makeConnection(item.getHoster().getProxy(), finalUrl);
		
		in = httpConnection.getInputStream();
		
		byte[] buffer = new byte[1024];
		int readBytes;
		playerIsOn = false;
		long razlika = 100000;
		long staraVelicina = 0;
		while (true){
			if ((readBytes = in.read(buffer))==-1) break;
			out.write(buffer,0,readBytes);
			downloaded +=readBytes;
			//azurira na svakih ~100KB i pri kraju fajla
			if (downloaded-staraVelicina > razlika || size-downloaded<razlika){
				item.setDownloaded(downloaded);
				staraVelicina = downloaded;
			}
			
			if (!playerIsOn &&  item.getPlayInPlayer()){
				double progres = downloaded;progres/=size;
				// The player starts once more than half the file, or more than 500000 bytes, is on
				// disk; playerIsOn keeps it to one start.
				if (progres>0.5 || downloaded > 500000){
					if (item.getPreview()) 
						MainFrame.previewPlayer.getPlayer().play(item.getFileOut().getAbsolutePath(),item);
					else
						MainFrame.activePlayerModels.playFileInNewPlayer(item.getFileOut().getAbsolutePath(),item);
					playerIsOn = true;
				}
			}
			double p = downloaded;p/=size;p*=100;
			if (item.getProgress() != (int) p) item.setProgress((int) p);
			// While paused the loop still reads, but only one 1024-byte buffer per 1.5 s.
			if (item.checkIfPaused()){
				item.setStepStoped(DownloadStatus.DOWNLOADING);
				try {
					Thread.sleep(1500);
				}catch (Exception e){}
			}
			if (item.checkIfError()) break;
		}
		// A stream that ends before the known size was cut off: the download is not whole.
		if (size > 0 && downloaded < size) item.setStatus(DownloadStatus.DOWNLOADING_ERROR);
		releaseRecourses();
	}
	
	private void doMultipleConnectionsDownload(DownloadItem item,URL finalUrl,long size) throws Exception {
		item.setSpeedUp(true);
		
		out = new RandomAccessFile(item.getFileOut(), "rw");
		calculatePackets(size);
		if (packages.length == 0){
			doSingleConnectionDownload(item,finalUrl,size);
			return;
		}
		
		playerIsOn = false;

		ArrayList<SingleConnectionThread> niti = new ArrayList<SingleConnectionThread>();
		niti.add(new SingleConnectionThread(finalUrl,item,this,true));
		while (true){
			// Each thread starts in its own constructor; this creates MAX_NUMBER_OF_CONNECTIONS
			// threads in all, and the joins below wait for every one before progress is set to
			// 100.
			if (niti.size() < MAX_NUMBER_OF_CONNECTIONS) niti.add(new SingleConnectionThread(finalUrl,item,this,false));
			else break;
		}
		for (int i=0;i<niti.size();i++){
			niti.get(i).join();
		}

		item.setProgress(100);
		System.out.println("downloaded="+downloaded);
		releaseRecourses();
	}

	private HttpURLConnection makeConnection(ProxySite ps, URL url) throws Exception {
		HttpURLConnection httpConnection;
		if (ps==null){
			httpConnection = (HttpURLConnection)url.openConnection();
		}else{
			Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(ps.getIp(), ps.getPort()));
			httpConnection = (HttpURLConnection)url.openConnection(proxy);
			//autentifikacija za proxy
			if (ps.getUsername()!=null && !ps.getUsername().equals("") && ps.getPassword()!=null && !ps.getPassword().equals("")){
				Base64.Encoder enc = Base64.getEncoder();
			    String userpassword = ps.getUsername() + ":" + ps.getPassword();
			    String encodedAuthorization = enc.encodeToString( userpassword.getBytes() );
			    httpConnection.setRequestProperty("Proxy-Authorization","Basic " +
			    encodedAuthorization);
			}
		}		
		httpConnection.setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible ) ");
		httpConnection.setRequestProperty( "Accept", "[star]/[star]" );
		return httpConnection;
	}

	private synchronized void setDownloaded(DownloadItem item, long d){
		// The written run counts every package as full, so it can pass the real size: size 250000
		// with 102400-byte packages gives 3*102400 = 307200 after the last package, clamped to
		// 250000.
		if (d>size) d = size;
		downloaded = d;
		item.setDownloaded(d);
	}
	
	private void calculatePackets(long size) {
		
		// Rounds up: 250000 % 102400 = 45200, (250000-45200)/102400 = 2, plus 1 for the partial
		// package gives 3 packages starting at 0, 102400 and 204800.
		long c = size - (size % PACKAGE_SIZE);
		c /=(long)PACKAGE_SIZE;
		if (size % PACKAGE_SIZE != 0) c++;	//poslednji, nepotpuni paket

		packages = new Package[(int)c];
		
		long k=0;
		for (int i=0;i<c;i++){
			packages[i] = new Package(k);
			k+=PACKAGE_SIZE;
		}
		
	}
	
	public int getPackageSize(){
		return PACKAGE_SIZE;
	}
	
	public synchronized long[] getNextPackage(){
		// Scanning starts after the written run; handed-out packages (0) are skipped, and {-1,-1}
		// comes back once none is free, even while others are still in flight.
		for (int i=lastPackageIndex+1;i<packages.length;i++){
			if (packages[i].getDownloaded()==-1){
				//ok, prvu koja nije download-ovana vrati onom koji je pozvao ovu metodu
				//posto je to vec vracena staviti do neka je u postupku download-ovanja
				packages[i].setDownloaded(0);
				// The end equals the next package's start and goes into the Range header; the
				// worker keeps at most PACKAGE_SIZE bytes.
				return new long[]{ packages[i].getStartByte(),packages[i].getStartByte()+PACKAGE_SIZE};
			}
		}
		return new long[]{-1,-1};	//ako nema vise paketa, signal da je ceo download
	}
	
	public synchronized void setPacketDownloaded(long startByte,boolean isDownloaded, DownloadItem item){
		int index = getPacketIndex(startByte);
		if (index != -1){
			if (isDownloaded){
				packages[index].setDownloaded(1);
				//pronadji sledecu koja nije download-ovana
				for (int i=lastPackageIndex+1;i<packages.length;i++){
					if (packages[i].getDownloaded()==1){
						lastPackageIndex = i;
					}else break;
				}
				//s ove setDownloaded radi progress u frame-u
				setDownloaded(item,(lastPackageIndex+1)*(long)PACKAGE_SIZE);
				double p = downloaded;p/=size;p*=100;
				if (item.getProgress() != (int) p) item.setProgress((int) p);
				
				if (!playerIsOn && item.getPlayInPlayer()){
					double progres = downloaded;progres/=size;
					if (progres>0.5 || downloaded > 500000){
						if (item.getPreview()) 
							MainFrame.previewPlayer.getPlayer().play(item.getFileOut().getAbsolutePath(),item);
						else
							MainFrame.activePlayerModels.playFileInNewPlayer(item.getFileOut().getAbsolutePath(),item);
						playerIsOn = true;
					}
				}
			}else{
				//dogodila se greska u download-ovanju, oznaci kao nedownload-ovano da bi se ponovo preuzelo
				packages[index].setDownloaded(-1);
			}
		}
	}
	
	private int getPacketIndex(long startByte){
		for (int i=0;i<packages.length;i++){
			// Packages are found by start byte; an unknown start gives -1, which the caller
			// ignores.
			if (packages[i].getStartByte()==startByte) return i; 
		}
		return -1;
	}

	//sinhronizovano posto vise threadova koristi isti out (seek pa write)
	public synchronized void writeToFile(DownloadItem item, long position, byte[] buffer, int offset, int length){
		try {
			// Seeks only when the pointer is elsewhere, so a package that follows the last write
			// needs none.
			if (position!=out.getFilePointer()) out.seek(position);
			out.write(buffer,offset,length);
			// setPacketDownloaded locks the same object, so this call re-enters the lock already
			// held.
			setPacketDownloaded(position,true,item);
		}catch (Exception e){
			e.printStackTrace();
			// a package that could not be written is fetched again
			setPacketDownloaded(position,false,item);
		}
	}
}
