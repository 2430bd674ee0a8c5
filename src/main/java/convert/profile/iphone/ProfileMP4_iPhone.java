package convert.profile.iphone;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

public class ProfileMP4_iPhone extends ConvertProfile {

	private static final long serialVersionUID = 1L;

	public ProfileMP4_iPhone() {
		// H.264 baseline at the screen's 480x320, which every iPhone plays.
		super("mp4", "iPhone", true, new VideoAttributes("libx264", "1000000", "480x320", "29.97", "3:2"),
				new AudioAttributes("aac", "128k", "44100", "2"), "-profile:v baseline -level 30");
	}

}
