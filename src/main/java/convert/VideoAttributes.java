/*
 * Carries a convert profile's video codec, bitrate, frame size, frame rate and aspect ratio as
 * text, and each setter replaces one option after construction.
 */
package convert;

import java.io.Serializable;

/**
 * The video options of a convert profile, as ffmpeg takes them; a null option is left out of
 * the command.
 */
public class VideoAttributes implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codec;
	private String bitrate;
	private String size;
	private String fps;
	private String aspectRatio;

	/**
	 * Nothing is parsed or checked here: the iPod profile passes "libx264", "768000", "320x240",
	 * "29.97" and "4:3" just as ffmpeg takes them.
	 */
	public VideoAttributes(String codec, String bitrate, String size, String fps, String aspectRatio) {
		this.codec = codec;
		this.bitrate = bitrate;
		this.size = size;
		this.fps = fps;
		this.aspectRatio = aspectRatio;
	}

	public String getCodec() {
		return codec;
	}

	public void setCodec(String codec) {
		this.codec = codec;
	}

	public String getBitrate() {
		return bitrate;
	}

	public void setBitrate(String bitrate) {
		this.bitrate = bitrate;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getFps() {
		return fps;
	}

	public void setFps(String fps) {
		this.fps = fps;
	}

	public String getAspectRatio() {
		return aspectRatio;
	}

	public void setAspectRatio(String aspectRatio) {
		this.aspectRatio = aspectRatio;
	}
}
