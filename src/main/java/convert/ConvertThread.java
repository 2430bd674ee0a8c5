/*
 * Runs one ffmpeg conversion on its own thread, started by either constructor once its fields are
 * set. One mode follows a download and reports through a DownloadItem's progress and status; the
 * other is started from a menu and drives a progress bar and start/stop buttons. run builds the
 * command with CommandEvaluator, starts the process and drains its output and error streams with
 * StreamEater readers, and the error reader is given this thread. When everything finishes,
 * successfull and error pick the outcome. tryFixingError retries for four known error texts before
 * the final status is set, and then another conversion is requested.
 */
package convert;

import convert.profile.ConvertProfile;

import download.ControllerDownload;
import download.DownloadItem;
import download.DownloadStatus;
import download.FileCleaningThread;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JProgressBar;

import language.ControlerLanguage;

import program.MainFrame;

public class ConvertThread extends Thread{
	
	private String filePath;
	private JButton buttonStart, buttonStop;
	private ConvertProfile convertProfile;
	private String newFilePath;
	private DownloadItem item;
	private JProgressBar progresBar;
	/**
	 * Starts true and becomes false only through setSuccessfull, stopConverting or a failed retry.
	 * run reads it together with error after the process and both readers are done.
	 */
	private boolean successfull;
	/**
	 * Holds "ZAUSTAVIO" after a stop; tryFixingError matches other texts against it.
	 */
	private String error;
	private Process convertProcess;
	private StreamEater seErr, seIn;
	
	public ConvertThread(String filePath, ConvertProfile convertProfile, DownloadItem item){ // KONVERTOVANJE AUTOMATSKI NAKON SKIDANJA
		this.filePath = filePath;
		this.buttonStart = null;
		this.buttonStop = null;
		this.convertProfile = convertProfile;
		this.newFilePath = "";
		this.item = item;
		this.progresBar = null;
		this.successfull = true;
		this.error = "";
		// start is the last statement, so run sees every field already assigned; the empty
		// newFilePath makes run derive the output name.
		start();
	}
	
	public ConvertThread(String filePath, JButton buttonStart, JButton buttonStop, ConvertProfile extension, String newFilePath, JProgressBar progresBar){ // KONVERTOVANJE IZ MENI-JA
		this.filePath = filePath;
		this.buttonStart = buttonStart;
		this.buttonStop = buttonStop;
		convertProfile = extension;
		this.newFilePath = newFilePath;
		this.item = null;
		this.progresBar = progresBar;
		this.successfull = true;
		this.error = "";
		// The progress bar must be non-null here, since getProgress and setProgress fall back to
		// it when there is no item.
		start();
	}
	
	/**
	 * These setters let another thread holding this object mark the run as failed and give the
	 * reason.
	 */
	public void setSuccessfull(boolean successfull) {
		this.successfull = successfull;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void run(){
		System.out.println("#4 ConvertThread.run(): pocetak");
		try{
			setProgressStarted();
			if(newFilePath.equals("")){
				setupFileName();
			}
			System.out.println("Ime izlaznog fajla ce biti: "+newFilePath);
			CommandEvaluator ce = new CommandEvaluator(convertProfile);
			String command = ce.calculateCmdCommand(filePath, newFilePath);
			System.out.println("Konacna ffmpeg komanda: ~"+command+"~");
			Runtime runtime = Runtime.getRuntime();
			// A ProcessKiller for the process is registered as a shutdown hook. Both readers are
			// joined before waitFor, so both streams are fully consumed.
			convertProcess = runtime.exec(CommandEvaluator.toArguments(command));
			ProcessKiller ffmpegKiller = new ProcessKiller(convertProcess);
			runtime.addShutdownHook(ffmpegKiller);
			seIn = new StreamEater(convertProcess.getInputStream());
			seErr = new StreamEater(convertProcess.getErrorStream(), this);
			seIn.start(); seErr.start();
			seIn.join();
			seErr.join();
			convertProcess.waitFor();
			System.out.println("prosao ffmpeg.waitFor()");
		}
		catch(Exception e){
			e.printStackTrace();
			// Any exception while preparing or running counts as a stop: stopConverting sets error
			// to "ZAUSTAVIO", so the outcome below takes the stopping branch rather than a retry.
			stopConverting();
		}
		System.out.println("successfull= ~"+successfull+"~ , error= ~"+error+"~");
		if(successfull){
			setProgressCompletedSuccessfully();
		}
		else{
			// A stop is never retried. Any other failure goes through tryFixingError, which may
			// run another command and leave successfull true again.
			if(error.equals("ZAUSTAVIO")){
				setProgressCompletedWithStopping();
			}
			else{
				tryFixingError();
				if(successfull){
					setProgressCompletedSuccessfully();
				}
				else{
					if(error.equals("ZAUSTAVIO")){
						setProgressCompletedWithStopping();
					}
					else
						setProgressCompletedWithError();
				}
			}
		}
		// Reached after every outcome, so a new conversion is requested whether this one
		// succeeded, failed or was stopped.
		ControllerDownload.tryStartingNewConvert(-1);
		System.out.println("#4 ConvertThread.run(): kraj");
	}
	
	public int getProgress(){
		// Download runs report through the item and menu runs through the bar.
		if(item != null){
			return item.getProgress();
		}
		else{
			return progresBar.getValue();
		}
	}
	
	public void setProgress(int progress){
		if(item != null){
			item.setProgress(progress);
		}
		else{
			progresBar.setValue(progress);
		}
	}
	
	private void setProgressStarted(){
		setProgress(0);
		if(buttonStart!=null){
			buttonStart.setEnabled(false);
		}
		if(buttonStop!=null){
			buttonStop.setEnabled(true);
		}
		if(item!=null){
			item.setStatus(DownloadStatus.CONVERTING);
		}
	}
	
	/**
	 * Only the last extension is removed, so "a.b.flv" gives "a.b". ControllerDownload then picks
	 * a free name with the profile's extension in the input's folder. On any exception newFilePath
	 * stays "".
	 */
	private void setupFileName(){
		try{
			File in = new File(filePath);
			String fileName = in.getName();
			if(fileName.indexOf(".")!=-1){
				fileName = fileName.substring(0, fileName.lastIndexOf("."));
			}
			String saveTo = in.getParentFile().getPath();
			newFilePath = ControllerDownload.getAvailableFileForName(fileName, convertProfile.getExtension(), saveTo).getPath();
		}
		catch(Exception e){
			
		}
	}
	
	private void setProgressCompletedSuccessfully(){
		setProgress(100);
		if(item!=null){
			item.setStatus(DownloadStatus.COMPLETED);
		}
		else{
			// Only menu runs show a message; download runs record the status on the item.
			MainFrame.prikaziPoruku(1, ControlerLanguage.msgConvert);
		}
		if(buttonStart!=null){
			buttonStart.setEnabled(true);
		}
		if(buttonStop!=null){
			buttonStop.setEnabled(false);
		}
	}
	
	private void setProgressCompletedWithError(){
		setProgress(0);
		if(item!=null){
			item.setStatus(DownloadStatus.CONVERTING_ERROR);
		}
		else{
			MainFrame.prikaziPoruku(0, ControlerLanguage.msgConvert2);
		}
		if(buttonStart!=null){
			buttonStart.setEnabled(true);
		}
		if(buttonStop!=null){
			buttonStop.setEnabled(false);
		}
		// The output path is handed to a FileCleaningThread because the conversion ended without
		// success.
		cleanResources();
	}
	
	public void setProgressCompletedWithStopping(){
		// Same as the error ending, but no message is shown.
		setProgress(0);
		if(item!=null){
			item.setStatus(DownloadStatus.CONVERTING_ERROR);
		}
		if(buttonStart!=null){
			buttonStart.setEnabled(true);
		}
		if(buttonStop!=null){
			buttonStop.setEnabled(false);
		}
		cleanResources();
	}
	
	private void tryFixingError(){
		System.out.println("Pokusavam da popravim gresku: "+error);
		// Each recognised error text adds at most one command to komande. An unrecognised text
		// leaves it empty, so the loop below never runs and successfull stays false.
		Vector<String> komande = new Vector<String>();
		if(error.equalsIgnoreCase("no such file or directory")){
			boolean fajlJeOk = false;
			try{ // PROVERIM DA LI JE FAJL U REDU
				File f = new File(filePath);
				if(f.exists()  && f.canRead()){
					fajlJeOk = true;
				}
			}
			catch(Exception e){
				fajlJeOk = false;
			}
			// A readable input is copied into a file named Temp in the working directory, and the
			// command is rebuilt to read from that path.
			if(fajlJeOk){ // AKO JE U REDU POKUSACU DA ISKOPIRAM FAJL
				File f1 = new File(filePath);
				File f2 = new File("Temp");
				InputStream in = null;
				OutputStream out = null;
				try{
				    in = new FileInputStream(f1);
				    out = new FileOutputStream(f2);
				    byte[] buf = new byte[1024];
				    int len;
				    while ((len = in.read(buf)) > 0){
				      out.write(buf, 0, len);
				    }
				    in.close();
				    out.close();
				  }
				  catch(Exception e){
				    try{ in.close(); }catch(Exception e1){}
				    try{ out.close(); }catch(Exception e1){}
				  }
				filePath = "Temp";
				CommandEvaluator ce = new CommandEvaluator(convertProfile);
				String command = ce.calculateCmdCommand(filePath, newFilePath);
				komande.addElement(command);
			}
		}
		else if (error.equalsIgnoreCase("Invalid pixel aspect ratio")){
			// PROBACU DA IZMENIM VIDEO KODEK NA MPEG4 I -vtag XVID
			ConvertProfile profile = convertProfile;
			// profile is the same object as convertProfile, so the mpeg4 codec and the "-vtag
			// XVID" option stay on the passed profile after this run.
			VideoAttributes va = profile.getVideoAttributes();
			va.setCodec("mpeg4");
			profile.setVideoAttributes(va);
			profile.setAditionalAttributes("-vtag XVID");
			CommandEvaluator ce = new CommandEvaluator(profile);
			String command = ce.calculateCmdCommand(filePath, newFilePath);
			komande.addElement(command);
		}
		else if(error.equalsIgnoreCase("Error while opening encoder for output stream") && convertProfile.getExtension().equalsIgnoreCase("3gp")){
			// 3GP FORMAT NE PODRZAVA ZADATU REZOLUCIJU, BIRAM NAJBLIZU PODRZANU
			String size = convertProfile.getVideoAttributes().getSize();
			int h = 0;
			try{
				// The part before "x" is parsed; for "320x240" h is 320 and the chain below picks
				// "352x288". A null size makes the parse throw, which leaves h at 0, and the null
				// check then picks "704x576".
				h = Integer.parseInt(size.split("x")[0]);
			}
			catch(Exception e){
				
			}
			if(size==null){
				size = "704x576";
			}
			else if(h<=128){
				size = "128x96";
			}
			else if(h>128 && h<=176){
				size = "176x144";
			}
			else if(h>176 && h<=352){
				size = "352x288";
			}
			else if(h>352 && h<=704){
				size = "704x576";
			}
			else if(h>704){
				size = "1408x1152";
			}
			VideoAttributes va = convertProfile.getVideoAttributes();
			va.setSize(size);
			convertProfile.setVideoAttributes(va);
			CommandEvaluator ce = new CommandEvaluator(convertProfile);
			String command = ce.calculateCmdCommand(filePath, newFilePath);
			komande.addElement(command);
		}
		else if(error.equalsIgnoreCase("Error while opening encoder for output stream") && convertProfile.getExtension().equalsIgnoreCase("mpg")){
			// PROBACU SA FPS 24 ZA MPG
			VideoAttributes va = convertProfile.getVideoAttributes();
			// For mpg output the frame rate on the profile is set to 24 before the command is
			// rebuilt.
			va.setFps("24");
			convertProfile.setVideoAttributes(va);
			CommandEvaluator ce = new CommandEvaluator(convertProfile);
			String command = ce.calculateCmdCommand(filePath, newFilePath);
			komande.addElement(command);
		}
		int brojac = 0;
		// Stops after the first attempt that leaves successfull true.
		while(brojac<komande.size() && !successfull){
			try {
				System.out.println("ConvertThread.tryFixingError() - pokusavam da popravim gresku.");
				System.out.println("ConvertThread.tryFixingError() - nova komanda: ~"+komande.elementAt(brojac)+"~");
				
				// Both fields are reset before each attempt, so only a failure reported during
				// this attempt, or an exception here, marks it failed.
				successfull = true;
				error = "";
				Runtime runtime = Runtime.getRuntime();
				convertProcess = runtime.exec(CommandEvaluator.toArguments(komande.elementAt(brojac)));
				ProcessKiller ffmpegKiller = new ProcessKiller(convertProcess);
				runtime.addShutdownHook(ffmpegKiller);
				seIn = new StreamEater(convertProcess.getInputStream());
				seErr = new StreamEater(convertProcess.getErrorStream(), this);
				seIn.start(); seErr.start();
				seIn.join();
				seErr.join();
				convertProcess.waitFor();
				
				
			} catch (Exception e) {
				e.printStackTrace();
				successfull = false;
			}
			brojac++;
		}
	}
	
	public void stopConverting(){
		System.out.println("ConvertThread.stopConverting(): pocetak");
		// The flags are set before the process is destroyed, so they are already in place when
		// run's waits end.
		successfull = false;
		error = "ZAUSTAVIO";
		// convertProcess is null when the stop comes before the process starts; that exception is
		// caught, and the readers are still stopped below.
		try{
			convertProcess.destroy();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		// CITACI MOZDA JOS NISU NAPRAVLJENI AKO PROCES NIJE POKRENUT
		if(seErr!=null){
			seErr.stopThread();
		}
		if(seIn!=null){
			seIn.stopThread();
		}
		// A reader that gets here itself, when destroy closed its stream, does not wait for itself.
		try{ if(seErr!=null && seErr!=Thread.currentThread()) seErr.join(); if(seIn!=null && seIn!=Thread.currentThread()) seIn.join(); } catch(Exception e){e.printStackTrace();}
		System.out.println("ConvertThread.stopConverting(): kraj");
	}
	
	public void cleanResources(){
		try{
			// Any exception from starting the cleanup is ignored.
			new FileCleaningThread(new File(newFilePath));
		}
		catch(Exception e){}
	}

}
