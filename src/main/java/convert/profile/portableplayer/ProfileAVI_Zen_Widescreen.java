/*
 * Defines one fixed AVI conversion profile: Xvid video at 320x240 with 128k stereo MP3 audio,
 * flagged 16:9.
 */
package convert.profile.portableplayer;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

public class ProfileAVI_Zen_Widescreen extends ConvertProfile {

	private static final long serialVersionUID = 1L;
	
	public ProfileAVI_Zen_Widescreen() {
		// Differs from the 4:3 Zen profile only in its name and the 16:9 value, and keeps the same
		// 320x240 frame size.
		super("avi", "Creative Zen Aspect 16:9", true, new VideoAttributes("libxvid","1500000",
				"320x240","29.97","16:9"), new AudioAttributes("libmp3lame","128k","48000",
				"2"),"-f avi -vtag XVID -maxrate 1800000");
	}

}
