package convert;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Pomoćna klasa
 * Nit koja obrađuje standardne tokove procesa i prijavljuje
 * grešku ili progres zavisno o čemu se radi
 */
class StreamEater extends Thread {
	private InputStream is;
	private ConvertThread myConvert;
	private boolean work;

	/**
	 * Konstruktor koji je koristan kada ne želimo da se vrši 
	 * bilo kakva komunikacija sa pozivajućim threadom
	 */
	public StreamEater(InputStream is) {
		this.is = is;
		myConvert = null;
		work = false;
	}
	/**
	 * Konstruktor za slučaj kada želimo da prosleđujemo
	 * poruke o progresu ili greškama pozivajućoj objekti
	 */
	public StreamEater(InputStream is, ConvertThread myConvert) {
		this.is = is;
		this.myConvert = myConvert;
		work = false;
	}
	
	/**
	 * Samo izvršavanje
	 */
	public void run() {
		System.out.println("stream eater ["+this.getName()+"]: pocetak");
		try {
			work=true;
			
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			String line=null;
			double duration = 0;
			String error="";
			// The loop ends on end of stream, on a recognised error, or once stopThread clears
			// work; the flag is checked only between lines.
			while(work && (line=br.readLine())!=null) {
				System.out.println("stream eater ["+this.getName()+"] - "+line);
				error=getError(line);
				if(!error.equals("")) {
					work = false;
					if(myConvert!=null) {
						myConvert.setError(error);
						myConvert.setSuccessfull(false);
					}
					System.err.println("stream eater ["+this.getName()+"] - kraj zbog greske \""+error+"\"");
					// Returning here skips the final reset and log, leaving work already false.
					return;									
				} else {
					// Progress lines are ignored until a Duration line has given a nonzero total,
					// which also keeps the division in setProgress off zero.
					if(duration==0)
						duration = getDuration(line);
					else
						setProgress(duration,line);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if(myConvert!=null)
				myConvert.stopConverting();
		}
		work = false;
		System.out.println("stream eater ["+this.getName()+"]: kraj");
	}
	
	private void setProgress(double duration, String line) {
		if(line.indexOf("time=")==-1)
			return;
		
		try {
			// Takes the text between "time=" and the next space; a value with no following space
			// throws and the line is dropped.
			line = line.substring(line.indexOf("time=")+5);
			line = line.substring(0,line.indexOf(" "));
			// Seconds ("123.45") or hours, minutes and seconds ("00:02:03.45").
			double time = 0;
			for (String part : line.split(":")) time = time * 60 + Double.parseDouble(part);
			time = time/duration;
			time = time * 100;
			// Clamped so a time past the reported duration never shows above 100.
			if(time>100)
				time = 100;
			
			if(myConvert!=null) {
				// Progress only moves forward; a smaller value from a later line is ignored.
				if(time > myConvert.getProgress()) {
					System.out.println("menjam progres na: ~"+time+"~");
					myConvert.setProgress(((int) time));
				}
			}
		} catch (Exception e) {
			// neispravna linija se ignoriše
		}
	}
	
	private double getDuration(String line) {
		
		try {
			if(line.indexOf("Duration:")==-1)
				return 0;
			
			// For "  Duration: 00:01:30.50, start..." this keeps "00:01:30.50", giving 0*3600 +
			// 1*60 + 30.5 = 90.5 seconds.
			line = line.substring(line.indexOf(":")+2,line.indexOf(","));
			int hours = Integer.parseInt(line.substring(0,line.indexOf(":")));
			line = line.substring(line.indexOf(":")+1);
			int minutes = Integer.parseInt(line.substring(0,line.indexOf(":")));
			line = line.substring(line.indexOf(":")+1);
			double secs = Double.parseDouble(line);
			
			return (hours*60*60 + minutes*60 + secs);
			
		} catch (Exception e) {
			// Zero means no duration yet, so later lines are still tried.
			return 0;
		}
	}
	
	/**
	 * Vraća prepoznatu poruku o grešci iz linije, ili prazan string
	 */
	private String getError(String line) {
		// Matching is case-sensitive substring search; the first listed phrase found is returned.
		String[] greske =
			{  "encoding failed", 
				"error while decoding",  
				"incorrect frame size", 
				"Error while opening encoder for output stream", 
				"Invalid pixel aspect ratio",
				"No such file or directory",
				"moov atom not found",
				"Unable to find a suitable output format",
				"Invalid data found when processing input"};
		for (int i = 0; i < greske.length; i++) {
			if(line.indexOf(greske[i]) != -1)
				return greske[i];
		}
		return "";
	}
	
	/**
	 * Rutina za zaustavljanje threada
	 */
	public void stopThread() {
		work = false;
	}
}
