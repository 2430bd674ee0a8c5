/*
 * Runs the external command held in the download link's URL, with an output-file option appended,
 * and follows its progress through two reader threads. download starts the process, registers a
 * killer for it as a shutdown hook, then starts a reader for each output stream and waits for both
 * readers and then the process. Only the error-stream reader is linked back to this object: it
 * parses progress from that stream and calls stopDownload when the item is paused. stopDownload
 * marks the download as failed, destroys the process, tells the readers to stop and joins them.
 */
package download.protocol.rtmp;

import convert.CommandEvaluator;
import convert.ProcessKiller;

import download.DownloadItem;
import download.DownloadLink;
import download.protocol.AbstractProtocol;

import hoster.AbstractHoster;

public class RtmpProtocol extends AbstractProtocol{
	private Process rtmpProcess;
	private RtmpStreamEater seErr;//nit koja cita error stream rtmpdump procesa
	private RtmpStreamEater seIn;
	private boolean successfull;
	private String error;
	
	public RtmpProtocol(String url){
		super(new String[]{"rtmp", "rtmpt", "rtmpe", "rtmpte", "rtmps"});
		this.url=url;
		successfull = true;
		error = "";
	}
	
	@Override
	public DownloadLink testUrl(AbstractHoster hoster){
		DownloadLink dl = null;
		try {
			// No network check happens here: the URL is wrapped as an "flv" link with size 1, and
			// null is returned only if that constructor throws.
			dl = new DownloadLink(url, "flv", "", 1L);
			System.out.println("DOBAR url: "+dl.getComboBoxDescription()+" , ~"+dl.getUrl()+"~");
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("[rtmp] nije dobar url: greska "+e.toString());
		}
		return dl;
	}
	
	@Override
	public void download(DownloadItem item){
		in = null;
		out = null;
		try{
			String komanda = item.getDownloadLink().getUrl();
			
			//dodajemo -o fajl
			komanda += " -o \""+item.getFileOut().getAbsolutePath()+"\"";
			
			System.out.println("Konacna rtmpdump komanda: ~"+komanda+"~");
			Runtime runtime=Runtime.getRuntime();
			rtmpProcess = runtime.exec(CommandEvaluator.toArguments(komanda));
			ProcessKiller rtmpdumpKiller = new ProcessKiller(rtmpProcess);
			// The process is handed to a shutdown hook so it is not left running if the JVM exits
			// mid-download.
			runtime.addShutdownHook(rtmpdumpKiller);
			
			seErr = new RtmpStreamEater(rtmpProcess.getErrorStream(), item, this);
			seIn = new RtmpStreamEater(rtmpProcess.getInputStream(), item);
			seErr.start();
			seIn.start();
			// Both readers are joined before waitFor so that both pipes keep being drained while
			// the process runs.
			seIn.join();
			seErr.join();
			rtmpProcess.waitFor();
			System.out.println("prosao rtmpProcess.waitFor()");
		}catch(Exception e){
			e.printStackTrace();
			// Any failure, including a bad command, ends in the stopped state with the error
			// "ZAUSTAVIO".
			stopDownload();
		}
	}
	
	@Override
	protected void releaseRecourses(){
		super.releaseRecourses();
	}
	
	public void stopDownload(){
		System.out.println("RtmpProtocol.stopDownload(): pocetak");
		successfull = false;
		error = "ZAUSTAVIO";
		try{
			// Wrapped in try because rtmpProcess is still null if exec never succeeded.
			rtmpProcess.destroy();
		}catch(Exception e){e.printStackTrace();}
		if(seErr != null)
			seErr.stopThread();
		if(seIn != null)
			seIn.stopThread();
		try {
			// The error stream's reader calls this itself on a pause, and does not wait for itself.
			if(seErr != null && seErr != Thread.currentThread())
				seErr.join();
			if(seIn != null)
				seIn.join();
		}catch(Exception e) {e.printStackTrace();}
		System.out.println("RtmpProtocol.stopDownload(): kraj");
	}
	
	public void resumeDownload(){
		
	}

	public void setSuccessfull(boolean successfull) {
		this.successfull = successfull;
	}

	public void setError(String error) {
		this.error = error;
	}
	

}
