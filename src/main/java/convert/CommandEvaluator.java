/*
 * Builds ffmpeg command lines from a ConvertProfile and probes input files through ffmpeg.
 * calculateCmdCommand joins the input, audio options, video options, extra attributes and output
 * into one string, and records both paths for the getters. toArguments then splits such a string
 * into an argument array. getVideoAspectRatio runs ffmpeg on a file and reads the frame size from
 * its reply.
 */
package convert;

import convert.profile.ConvertProfile;

import java.io.File;
import java.util.ArrayList;

public class CommandEvaluator {

	private ConvertProfile extension;
	private String fileIn, fileOut;
	
	public CommandEvaluator (ConvertProfile extension){
		this.extension = extension;
	}
	
	public String getFileIn(){
		return this.fileIn;
	}
	
	public String getFileOut(){
		return this.fileOut;
	}
	
	public String calculateCmdCommand(String fileIn, String fileOut){
		this.fileIn = fileIn;
		this.fileOut = fileOut;
		String command = " ffmpeg -y -i \""+fileIn+"\"";
		
		AudioAttributes aa = extension.getAudioAttributes();
		// A profile without audio attributes drops the audio stream with -an; otherwise each
		// attribute is added only when it is non-null, and video below follows the same rule with
		// -vn.
		if (aa == null){
			command += " -an";
		} else {
			String aCodec = aa.getCodec();
			if (aCodec != null){
				command += " -acodec "+aCodec;
			}
			String aBitrate = aa.getBitrate();
			if (aBitrate != null){
				command += " -ab "+aBitrate;
			}
			String aFrequency = aa.getFrequency();
			if (aFrequency != null){
				command += " -ar "+aFrequency;
			}
			String aChannels = aa.getChannels();
			if (aChannels != null){
				command += " -ac "+aChannels;
			}			
		}
		
		VideoAttributes va = extension.getVideoAttributes();
		if (va == null){
			command += " -vn";
		} else {
			String vCodec = va.getCodec();
			if (vCodec != null){
				command += " -vcodec "+vCodec;
			}
			String vBitrate = va.getBitrate();
			if (vBitrate != null){
				command += " -b "+vBitrate;
			}
			String vSize = va.getSize();
			if (vSize != null){
				command += " -s "+vSize;
			}
			String vFps = va.getFps();
			if (vFps != null){
				command += " -r "+vFps;
			}
			String aR = va.getAspectRatio();
			if (aR != null){
				command += " -aspect "+aR;
			}
		}
		
		String aditionalAttributes = extension.getAditionalAttributes();
		if (aditionalAttributes != null){
			String[] atributes;
			// Attributes are comma-separated, so a single attribute cannot itself contain a comma.
			if (aditionalAttributes.indexOf(",") != -1){
				atributes = aditionalAttributes.split(",");
			} else {
				atributes = new String[1];
				atributes[0] = aditionalAttributes;
			}
			for (int i=0; i<atributes.length; i++){
				String atr = atributes[i];
				// In a title attribute, $NAZIV becomes the output file's name; for example,
				// fileOut "/out/clip.mp3" gives clip.mp3.
				if (atr.indexOf("title=") != -1){
					String nazivFajla = "";
					
					try {
						File fajl = new File(fileOut);
						nazivFajla = fajl.getName();
					} catch (Exception e){}
					
					if (!nazivFajla.equals("")){
						atr = changeParameter(atr, "$NAZIV", nazivFajla);
					}
				}
				command += " "+atr;
			}
		}
					
		command += " \""+fileOut+"\"";
		return command;
	}
	
	/**
	 * Splits a command at the spaces outside double quotes; a quoted part, such as a path with
	 * spaces, becomes one argument without its quotes.
	 */
	public static String[] toArguments(String command){
		ArrayList<String> arguments = new ArrayList<String>();
		StringBuilder argument = new StringBuilder();
		boolean quoted = false, started = false;
		for (char c : command.toCharArray()){
			// Setting started here keeps an empty quoted pair "" as one empty argument, while the
			// leading space of calculateCmdCommand's output yields no argument.
			if (c == '"'){
				quoted = !quoted;
				started = true;
			} else if (c == ' ' && !quoted){
				if (started) arguments.add(argument.toString());
				argument.setLength(0);
				started = false;
			} else {
				argument.append(c);
				started = true;
			}
		}
		if (started) arguments.add(argument.toString());
		return arguments.toArray(new String[0]);
	}
	
	/**
	 * Replaces only the first mark. When the mark is absent, indexOf gives -1, substring throws,
	 * and the text comes back unchanged.
	 */
	private String changeParameter(String text, String mark, String replacement){
		try {
			String pocetak = text.substring(0, text.indexOf(mark));
			String kraj = text.substring(text.indexOf(mark)+mark.length());
			text = pocetak + replacement + kraj;
		} catch (Exception e){
			//nista se ne promeni
		}
		
		return text;
	}
	
	public double getVideoAspectRatio(String fileIn){
		System.out.println("Zahtevam opis fajla od ffmpeg-a.");
		String tekst = ControllerConvert.getResponseForCommand("ffmpeg -i \""+fileIn+"\"", 3);
		System.out.println("Odgovor ffmpeg-a: ~"+tekst+"~");
		if (tekst.indexOf("Video:") == -1){
			return 0; //ako nema video u opisu znači da je u pitanju audio fajl		
		}
		String ar = tekst.substring(tekst.indexOf("Video:"));
		// Only the first line of the Video: description is searched.
		ar = ar.substring(0, ar.indexOf("\n"));
		String[] parametri = ar.split(",");
		for (int i=0; i<parametri.length; i++){
			try {
				String line = parametri[i];
				// The first comma-separated part that contains an x and whose digits parse wins. A
				// part with an x but no leading digits, such as a codec tag, fails parseDouble,
				// and the loop moves on.
				if (line.indexOf("x") != -1 || line.indexOf("X") != -1){
					int c = 0;
					while (c<line.length() && line.charAt(c) == ' ') c++;
					String height = "";
					while (c<line.length() && Character.isDigit(line.charAt(c))){
						height += line.charAt(c); c++;
					}
					c++;
					String weight = "";
					while (c<line.length() && Character.isDigit(line.charAt(c))){
						weight += line.charAt(c); c++;
					}
					double h = Double.parseDouble(height);
					double w = Double.parseDouble(weight);
					// The ratio is the first number over the second: for " 640x360", the leading
					// space is skipped, the x is stepped over, and 640/360 gives about 1.778.
					double ratio = h; ratio/=w;
					System.out.println("Otkriven aspect ratio iz odgovora: ~"+ratio+"~");
					return ratio;
				}
			} catch (Exception e){}
		}
		// 0 also means no frame size could be parsed.
		return 0;
	}

}
