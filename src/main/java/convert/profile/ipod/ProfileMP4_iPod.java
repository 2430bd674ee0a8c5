/*
 * An MP4 profile named iPod that, beside its video settings, carries stereo AAC audio at 128k and
 * 44100 Hz plus extra ffmpeg flags.
 */
package convert.profile.ipod;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

public class ProfileMP4_iPod extends ConvertProfile {

	private static final long serialVersionUID = 1L;

	public ProfileMP4_iPod() {
		// H.264 baseline at the video iPod's 320x240.
		super("mp4", "iPod", true, new VideoAttributes("libx264", "768000", "320x240", "29.97", "4:3"),
				new AudioAttributes("aac", "128k", "44100", "2"), "-profile:v baseline -level 13");
	}

}
