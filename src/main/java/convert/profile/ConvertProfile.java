/*
 * Describes one output format: file extension, display description, a video flag, optional video
 * and audio attribute objects, and an optional extra option string. Category subclasses create
 * these through no-argument subclass constructors and hand them out in a vector.
 * getDescriptionWithExtension builds a display label, and toString flattens every field into one
 * line. It writes the word null for missing attribute sets and leaves out the extra options when
 * they are absent.
 */
package convert.profile;

import convert.AudioAttributes;
import convert.VideoAttributes;

import java.io.Serializable;

public class ConvertProfile implements Serializable
{
	
	private static final long serialVersionUID = 1L;
	private String extension;
	private String description;
	private boolean isVideo;
	private VideoAttributes videoAttributes;
	private AudioAttributes audioAttributes;
	
	/**
	 * Extra option text kept next to the attribute objects; profiles that need none pass null.
	 */
	private String aditionalAttributes;

	public ConvertProfile (String extension, String description, boolean isVideo, VideoAttributes videoAttributes, AudioAttributes audioAttributes, String aditionalAttributes)
	{
		this.extension = extension;
		this.description = description;
		this.isVideo = isVideo;
		this.videoAttributes = videoAttributes;
		this.audioAttributes = audioAttributes;
		
		this.aditionalAttributes = aditionalAttributes;
	}

	public String getAditionalAttributes() {
		return aditionalAttributes;
	}

	public void setAditionalAttributes(String aditionalAttributes) {
		this.aditionalAttributes = aditionalAttributes;
	}
	
	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getDescription() {
		return description;
	}
	
	

	/**
	 * Example: description "MS Compatible" with extension "avi" gives "MS Compatible (avi)".
	 */
	public String getDescriptionWithExtension() 
	{
		return description + " (" + extension + ")";
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isVideo() {
		return isVideo;
	}

	public void setVideo(boolean isVideo) {
		this.isVideo = isVideo;
	}

	public VideoAttributes getVideoAttributes() {
		return videoAttributes;
	}

	public void setVideoAttributes(VideoAttributes videoAttributes) {
		this.videoAttributes = videoAttributes;
	}

	public AudioAttributes getAudioAttributes() {
		return audioAttributes;
	}

	public void setAudioAttributes(AudioAttributes audioAttributes) {
		this.audioAttributes = audioAttributes;
	}
	
	public String toString ()
	{
		// Starts with extension, description and video flag, e.g. "wav - Waveform Audio File -
		// false".
		String out = extension + " - "+description+" - "+isVideo;
		
		// Null attribute sets are printed as null rather than dereferenced; every audio-only
		// profile passes null video attributes.
		if ( videoAttributes == null)
			out+="   video: null";
		else
			out+="   video: "+videoAttributes.getCodec()+","+videoAttributes.getBitrate()+","+videoAttributes.getSize()+","+videoAttributes.getFps()+","+videoAttributes.getAspectRatio();
	
		if ( audioAttributes == null)
			out+="   audio: null";
		else
			out+="   audio: "+audioAttributes.getCodec()+","+audioAttributes.getBitrate()+","+audioAttributes.getFrequency()+","+audioAttributes.getChannels();
		// Extra options are appended only when present, so most profiles end after the audio part.
		if ( aditionalAttributes != null)
			out += "   aditional atributes: "+aditionalAttributes;
		
		return out;
	}


}
