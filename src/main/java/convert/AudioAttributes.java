package convert;

import java.io.Serializable;

/**
 * The audio options of a convert profile, as ffmpeg takes them; a null option is left out of
 * the command.
 */
public class AudioAttributes implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codec;
	private String bitrate;
	private String frequency;
	private String channels;

	public AudioAttributes(String codec, String bitrate, String frequency, String channels) {
		this.codec = codec;
		this.bitrate = bitrate;
		this.frequency = frequency;
		this.channels = channels;
	}

	public String getCodec() {
		return codec;
	}

	public String getBitrate() {
		return bitrate;
	}

	public void setBitrate(String bitrate) {
		this.bitrate = bitrate;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public String getChannels() {
		return channels;
	}

	public void setChannels(String channels) {
		this.channels = channels;
	}
}
