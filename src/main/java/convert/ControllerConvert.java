/*
 * Bridges conversion profiles and the Swing settings panel, and runs one-off external commands.
 * getAllCategories builds the fixed catalogue of profile categories. getAudioProfiles gathers the
 * audio-only profiles from that catalogue. getExtensionFromDescription looks a profile up by its
 * display text in the list MainFrame loads. changeExtensionParameters pushes a profile's audio and
 * video attributes into checkboxes, combo boxes and codec labels, and getExtensionFromGUI reads
 * the same widgets back into a new profile, so both must agree on the combo contents: index 0 is
 * unset, bitrates show as "1500k", frequencies as "44100 Hz", and the channel index equals the
 * channel count.
 */
package convert;

import convert.profile.Category;
import convert.profile.ConvertProfile;
import convert.profile.android.Category_Android;
import convert.profile.audio.Category_Audio;
import convert.profile.avi.Category_AVI;
import convert.profile.basic.Category_Basic;
import convert.profile.digitalvideo.Category_DigitalVideo;
import convert.profile.dvd.Category_DVD;
import convert.profile.flash.Category_Flash;
import convert.profile.iphone.Category_iPhone;
import convert.profile.ipod.Category_iPod;
import convert.profile.phones.Category_Phone;
import convert.profile.portableplayer.Category_PortablePlayers;
import convert.profile.ps3.Category_PS3;
import convert.profile.psp.Category_PSP;
import convert.profile.quicktime.Category_Quicktime;
import convert.profile.tv.Category_TV;
import convert.windowsmedia.Category_WindowsMediaVideo;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import language.ControlerLanguage;

import program.MainFrame;

public class ControllerConvert {
	
	// VRACA IZLAZ KOMANDE
	public static String getResponseForCommand(String command, int readType){
		// Runs the command as split by CommandEvaluator.toArguments and registers a ProcessKiller
		// for the process as a JVM shutdown hook. It waits for both stream readers and then for
		// the process. readType 1 returns standard output, 2 returns standard error, and any other
		// value returns both joined by a newline. Any exception is printed and the result is an
		// empty string.
		try{
			Runtime runtime = Runtime.getRuntime();
			Process ffmpeg = runtime.exec(CommandEvaluator.toArguments(command));
			ProcessKiller ffmpegKiller = new ProcessKiller(ffmpeg);
			runtime.addShutdownHook(ffmpegKiller);
			SimpleStreamEater se = new SimpleStreamEater(ffmpeg.getInputStream());
			SimpleStreamEater se2 = new SimpleStreamEater(ffmpeg.getErrorStream());
			se.join();
			se2.join();
			ffmpeg.waitFor();
			switch(readType){
			case 1: // CITAM SAMO STANDARDNI ISPIS
				return  se.getOutput();
			case 2: // CITAM SAMO ISPIS ZA GRESKE
				return  se2.getOutput();
			case 3: // CITAM OBA ISPISA
				return (se.getOutput()+"\n"+se2.getOutput());
				default: return (se.getOutput()+"\n"+se2.getOutput());
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return "";
	}
	
	public static Vector<Category> getAllCategories(){
		// Builds new category instances on every call, in this fixed order with Basic first;
		// getAudioProfiles walks them in this sequence.
		Vector<Category> lista = new Vector<Category>();
		lista.addElement(new Category_Basic());
		lista.addElement(new Category_Audio());
		lista.addElement(new Category_AVI());
		lista.addElement(new Category_Android());
		lista.addElement(new Category_DigitalVideo());
		lista.addElement(new Category_DVD());
		lista.addElement(new Category_Flash());
		lista.addElement(new Category_iPhone());
		lista.addElement(new Category_iPod());
		lista.addElement(new Category_Phone());
		lista.addElement(new Category_PortablePlayers());
		lista.addElement(new Category_PS3());
		lista.addElement(new Category_PSP());
		lista.addElement(new Category_Quicktime());
		lista.addElement(new Category_WindowsMediaVideo());
		lista.addElement(new Category_TV());
		return lista;
	}
	
	public static ArrayList<ConvertProfile> getAudioProfiles(){
		ArrayList<ConvertProfile> list = new ArrayList<ConvertProfile>();
		// The audio category's profiles come first in the result, in that category's own order.
		Category_Audio ca = new Category_Audio();
		for(int i=0; i<ca.getConvertProfiles().size(); i++){
			list.add(ca.getConvertProfiles().elementAt(i));
		}
		Vector<Category> cat = ControllerConvert.getAllCategories();
		for(int i=0; i<cat.size(); i++){
			// Categories are compared by name, not identity, because getAllCategories returns
			// fresh instances. Basic is skipped, and Audio is skipped so that its profiles,
			// already added above, are not added twice. Every other category contributes only its
			// profiles whose isVideo is false.
			if(!cat.elementAt(i).getCategoryName().equals(new Category_Basic().getCategoryName()) && 
				!cat.elementAt(i).getCategoryName().equals(new Category_Audio().getCategoryName())){	
				for(int j=0; j<cat.elementAt(i).getConvertProfiles().size(); j++){
					if(!cat.elementAt(i).getConvertProfiles().elementAt(j).isVideo()){
						list.add(cat.elementAt(i).getConvertProfiles().elementAt(j));
					}
				}
			} 
		}
		return list;
	}
	
	public static ConvertProfile getExtensionFromDescription(String description){
		// Searches the profiles loaded by MainFrame.ucitajKonvertProfile, not getAllCategories. A
		// profile matches when the text equals, ignoring case, its description or its description
		// with extension. The first match in category order wins, and null means nothing matched.
		Vector<Category> categories = MainFrame.ucitajKonvertProfile();
		for(int i=0; i<categories.size(); i++){
			Category cat = categories.elementAt(i);
			for(int j=0; j<cat.getConvertProfiles().size(); j++){
				if(description.equalsIgnoreCase(cat.getConvertProfiles().elementAt(j).getDescription()) || description.equalsIgnoreCase(cat.getConvertProfiles().elementAt(j).getDescriptionWithExtension()) ){
					return cat.getConvertProfiles().elementAt(j);
				}
			}
		}
		return null;
	}
	
	public static void changeExtensionParameters(ConvertProfile convertProfile, JCheckBox jCheckBoxDisableAudio, JComboBox jComboBoxA1, JComboBox jComboBoxA2, 
			JComboBox jComboBoxA3, JCheckBox jCheckBoxDisableVideo, JComboBox jComboBoxV1, JComboBox jComboBoxV2, JComboBox jComboBoxV3, JComboBox jComboBoxV4,
			JLabel audioCodec, JLabel videoCodec)
	{
		// Video takes one of three branches. A profile without video forces the disable box
		// checked and locks it, clears the codec label and leaves the video combos untouched. A
		// video profile with null attributes checks the box but leaves it enabled and fills the
		// combos from the loaded profile of the same description, so unchecking shows those
		// values. Otherwise the box is cleared and the combos show the profile's own values. Audio
		// uses only the last two patterns.
		VideoAttributes va = convertProfile.getVideoAttributes();
		AudioAttributes aa = convertProfile.getAudioAttributes();
		// PROVERAVAM DA LI PROFIL IMA VIDEO
		if(!convertProfile.isVideo()){ // PROFILI KOJI NEMAJU VIDEO
			jCheckBoxDisableVideo.setSelected(true);
			jCheckBoxDisableVideo.setEnabled(false);
			videoCodec.setText("");
		}
		else if(va==null){ // PROFILI KOJI IMAJU VIDEO ALI JE ONEMOGUCEN
			jCheckBoxDisableVideo.setSelected(true);
			jCheckBoxDisableVideo.setEnabled(true);
			// The defaults come from the loaded profile with this description, since this profile
			// carries no video attributes of its own.
			ConvertProfile cp = ControllerConvert.getExtensionFromDescription(convertProfile.getDescription());
			va = cp.getVideoAttributes();
			setVideoCodec(va, videoCodec);
			selectVideoBitrate(va, jComboBoxV1);
			selectVideoSize(va, jComboBoxV2);
			selectVideoFPS(va, jComboBoxV3);
			selectVideoAspectRatio(va, jComboBoxV4);
		}
		else{ // PROFILI KOJI IMAJU VIDEO
			jCheckBoxDisableVideo.setSelected(false);
			jCheckBoxDisableVideo.setEnabled(true);
			setVideoCodec(va, videoCodec);
			selectVideoBitrate(va, jComboBoxV1);
			selectVideoSize(va, jComboBoxV2);
			selectVideoFPS(va, jComboBoxV3);
			selectVideoAspectRatio(va, jComboBoxV4);
		}
		// POSTAVLJAJU SE PODRAZUMEVANE MOGUCNOSTI ZA AUDIO
		if(aa==null){ // PROFILI KOJI NEMAJU AUDIO ILI JE ONEMOGUCEN
			jCheckBoxDisableAudio.setSelected(true);
			jCheckBoxDisableAudio.setEnabled(true);
			ConvertProfile cp = ControllerConvert.getExtensionFromDescription(convertProfile.getDescription());
			aa = cp.getAudioAttributes();
			setAudioCodec(aa, audioCodec);
			selectAudioBitrate(aa, jComboBoxA1);
			selectAudioFrequency(aa, jComboBoxA2);	
			selectAudioChannels(aa, jComboBoxA3);
		}
		else{ // PROFILI KOJI IMAJU AUDIO
			jCheckBoxDisableAudio.setSelected(false);
			jCheckBoxDisableAudio.setEnabled(true);
			setAudioCodec(aa, audioCodec);
			selectAudioBitrate(aa, jComboBoxA1);
			selectAudioFrequency(aa, jComboBoxA2);	
			selectAudioChannels(aa, jComboBoxA3);
		}
	}
	
	private static void selectVideoBitrate(VideoAttributes va, JComboBox jComboBoxV1){
		// Null attributes or a null bitrate select index 0, the unset entry. Otherwise the number
		// is shown in thousands with the fraction cut off: "1500500" parses to 1500500, divides to
		// 1500.5 and selects "1500k".
		if(va==null){
			jComboBoxV1.setSelectedIndex(0);
		}
		else{
			String bitrate = va.getBitrate();
			if(bitrate==null){
				jComboBoxV1.setSelectedIndex(0);
			}
			else{
				double btr = Long.parseLong(bitrate);
				btr = btr/1000.0;
				String text = (int)btr+"k";
				jComboBoxV1.setSelectedItem(text);
			}
		}
	}
	
	private static void selectVideoSize(VideoAttributes va, JComboBox jComboBoxV2){
		// Size, FPS and aspect ratio are selected by their text as stored, and fall back to index
		// 0 when the attributes or the value are null.
		if(va==null){
			jComboBoxV2.setSelectedIndex(0);
		}
		else{
			String size = va.getSize();
			if(size==null){
				jComboBoxV2.setSelectedIndex(0);
			}
			else{
				jComboBoxV2.setSelectedItem(size);
			}
		}
	}
	
	private static void selectVideoFPS(VideoAttributes va, JComboBox jComboBoxV3){
		if(va==null){
			jComboBoxV3.setSelectedIndex(0);
		}
		else{
			String fps =va.getFps();
			if(fps==null){
				jComboBoxV3.setSelectedIndex(0);
			}
			else{
				jComboBoxV3.setSelectedItem(fps);
			}
		}
	}
	
	private static void selectVideoAspectRatio(VideoAttributes va, JComboBox jComboBoxV4){
		if(va==null){
			jComboBoxV4.setSelectedIndex(0);
		}
		else{
			String aspectRatio = va.getAspectRatio();
			if(aspectRatio==null){
				jComboBoxV4.setSelectedIndex(0);
			}
			else{
				jComboBoxV4.setSelectedItem(aspectRatio);
			}
		}
	}
	
	public static void selectAudioBitrate(AudioAttributes aa, JComboBox jComboBoxA1){
		// The audio selectors are public but follow the same fallback to index 0 as the video
		// ones.
		if(aa==null){
			jComboBoxA1.setSelectedIndex(0);
		}
		else{
			String bitrate = aa.getBitrate();
			if(bitrate==null){
				jComboBoxA1.setSelectedIndex(0);
			}
			else{
				jComboBoxA1.setSelectedItem(bitrate);
			}
		}
	}
	
	public static void selectAudioFrequency(AudioAttributes aa, JComboBox jComboBoxA2){
		if(aa==null){
			jComboBoxA2.setSelectedIndex(0);
		}
		else{
			String frequency = aa.getFrequency();
			if(frequency==null){
				jComboBoxA2.setSelectedIndex(0);
			}
			else{
				// Frequency is stored as a bare number and shown with a " Hz" suffix, so "44100"
				// selects "44100 Hz". getExtensionFromGUI strips the suffix again.
				jComboBoxA2.setSelectedItem(frequency+" Hz");
			}
		}
	}

	public static void selectAudioChannels(AudioAttributes aa, JComboBox jComboBoxA3){
		if(aa==null){
			jComboBoxA3.setSelectedIndex(0);
		}
		else{
			String channels = aa.getChannels();
			if(channels==null){
				jComboBoxA3.setSelectedIndex(0);
			}
			else{
				// The channel count maps straight to the combo index, "1" to 1 and "2" to 2; any
				// other value leaves the current selection unchanged.
				if(channels.equals("1")){
					jComboBoxA3.setSelectedIndex(1);
				}
				else if(channels.equals("2")){
					jComboBoxA3.setSelectedIndex(2);
				}
			}
		}
	}

	private static void setVideoCodec(VideoAttributes va, JLabel videoCodec){
		// PROVERAVAM DA LI JE ZADAT VIDEO KODEK
		if(va.getCodec() != null  && !va.getCodec().equals("")){ // KODEK JE ZADAT
			videoCodec.setText(va.getCodec());
		}
		else{// KODEK NIJE ZADAT, KAO IZVOR
			videoCodec.setText(ControlerLanguage.convertAsSource);
		}	
	}
	
	public static void setAudioCodec(AudioAttributes aa, JLabel audioCodec){
		// PROVERAVAM DA LI JE ZADAT AUDIO KODEK
		if(aa.getCodec() != null  && !aa.getCodec().equals("")){ // KODEK JE ZADAT
			audioCodec.setText(aa.getCodec());
		}
		else{// KODEK NIJE ZADAT, KAO IZVOR
			audioCodec.setText(ControlerLanguage.convertAsSource);
		}	
	}
	
	/**
	 * A new profile of the same class as profile, whose options can be changed without changing
	 * the shared one; null when it can't be made.
	 */
	public static ConvertProfile newCopy(ConvertProfile profile){
		try{
			// The copy is built through the class's no-argument constructor, so it carries that
			// class's default options, not ones changed on the passed profile. A class without a
			// usable no-argument constructor throws, and the method returns null.
			return profile.getClass().getDeclaredConstructor().newInstance();
		}
		catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}
	
	public static ConvertProfile getExtensionFromGUI(String description,  JCheckBox jCheckBoxDisableAudio, JComboBox jComboBoxA1, JComboBox jComboBoxA2, 
			JComboBox jComboBoxA3, JCheckBox jCheckBoxDisableVideo, JComboBox jComboBoxV1, JComboBox jComboBoxV2, JComboBox jComboBoxV3, JComboBox jComboBoxV4){
		ConvertProfile ext = ControllerConvert.getExtensionFromDescription(description);
		// Returns null when no loaded profile matches the description.
		if(ext==null) return ext;
		// The options are set on a new profile of the same class, so the shared one keeps its own.
		ext = newCopy(ext);
		// A copy that can't be made also returns null.
		if(ext==null) return ext;
		// AUDIO MOGUCNOSTI
		if(jCheckBoxDisableAudio.isSelected()){
			ext.setAudioAttributes(null);
		}
		else{
			// BITRATE
			if(jComboBoxA1.getSelectedIndex()==0){
				ext.getAudioAttributes().setBitrate(null);
			}
			else{
				String aBitrate = (String) jComboBoxA1.getSelectedItem();
				ext.getAudioAttributes().setBitrate(aBitrate);
			}
			// FREKVENCIJA
			if(jComboBoxA2.getSelectedIndex()==0){
				ext.getAudioAttributes().setFrequency(null);
			}
			else{
				String aFrequency = (String) jComboBoxA2.getSelectedItem();
				// Keeps the text before the first space, so "44100 Hz" becomes "44100".
				aFrequency = aFrequency.substring(0, aFrequency.indexOf(" "));
				ext.getAudioAttributes().setFrequency(aFrequency);
			}
			if(jComboBoxA3.getSelectedIndex()==0){
				ext.getAudioAttributes().setChannels(null);
			}
			else{
				// The selected index is stored as the channel count, so index 1 gives "1" and
				// index 2 gives "2".
				String aChannels = Integer.toString(jComboBoxA3.getSelectedIndex());
				ext.getAudioAttributes().setChannels(aChannels);
			}
		}
		// VIDEO MOGUCNOSTI
		if(jCheckBoxDisableVideo.isSelected()){
			ext.setVideoAttributes(null);
		}
		else{
			// BITRATE
			if(jComboBoxV1.getSelectedIndex()==0){
				ext.getVideoAttributes().setBitrate(null);
			}
			else{
				String vBitrate = (String) jComboBoxV1.getSelectedItem();
				// Drops the trailing "k" and multiplies by 1000, so "1500k" becomes 1500 and then
				// "1500000", the form selectVideoBitrate reads back.
				vBitrate = vBitrate.substring(0, vBitrate.length()-1);
				int t = Integer.parseInt(vBitrate);
				t = t*1000;
				ext.getVideoAttributes().setBitrate(Integer.toString(t));
			}
			// SIZE
			if(jComboBoxV2.getSelectedIndex()==0){
				ext.getVideoAttributes().setSize(null);
			}
			else{
				String vSize = (String) jComboBoxV2.getSelectedItem();
				ext.getVideoAttributes().setSize(vSize);
			}
			// FPS
			if(jComboBoxV3.getSelectedIndex()==0){
				ext.getVideoAttributes().setFps(null);
			}
			else{
				String vFps = (String) jComboBoxV3.getSelectedItem();
				ext.getVideoAttributes().setFps(vFps);
			}
			// ASPECT RATIO
			if(jComboBoxV4.getSelectedIndex()==0){
				ext.getVideoAttributes().setAspectRatio(null);
			}
			else{
				String aR = (String) jComboBoxV4.getSelectedItem();
				ext.getVideoAttributes().setAspectRatio(aR);
			}
		}
		System.out.println("Uzimam iz GUI-ja ekstenziju: ~"+ext+"~");
		return ext;
	}
	
}
