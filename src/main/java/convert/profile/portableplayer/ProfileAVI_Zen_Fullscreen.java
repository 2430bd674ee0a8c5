/*
 * Defines one fixed AVI conversion profile: Xvid video at 320x240 and 29.97 fps with 128k stereo
 * MP3 audio.
 */
package convert.profile.portableplayer;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

public class ProfileAVI_Zen_Fullscreen extends ConvertProfile {

	private static final long serialVersionUID = 1L;
	
	public ProfileAVI_Zen_Fullscreen() {
		// The 1500000 video bitrate sits under the extra -maxrate 1800000 cap, and -vtag XVID sets
		// the AVI fourcc tag.
		super("avi", "Creative Zen Aspect 4:3", true, new VideoAttributes("libxvid","1500000",
				"320x240","29.97","4:3"), new AudioAttributes("libmp3lame","128k","48000",
				"2"),"-f avi -vtag XVID -maxrate 1800000");
	}

}
