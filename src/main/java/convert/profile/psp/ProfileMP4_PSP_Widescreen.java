/*
 * Defines one MP4 profile: x264 video at 480x272 and 29.97 fps with 128k stereo AAC at 48000 Hz,
 * plus extra x264 options.
 */
package convert.profile.psp;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

public class ProfileMP4_PSP_Widescreen extends ConvertProfile {

	private static final long serialVersionUID = 1L;

	public ProfileMP4_PSP_Widescreen() {
		// 480/272 ≈ 1.76, near 16:9; apart from this frame, the name and the aspect value, every
		// option matches the 4:3 PSP profile.
		super("mp4", "PSP Aspect 16:9", true, new VideoAttributes("libx264","1250000",
				"480x272","29.97","16:9"), new AudioAttributes("aac","128k","48000",
				"2"),"-maxrate 4M -bufsize 4M -flags +loop -cmp +chroma" +		
				" -partitions +parti4x4+partp8x8+partb8x8 -me_method umh "+
				"-subq 6 -trellis 1 -refs 2 -bf 1 -coder 1 -me_range 16" +
				" -g 300 -keyint_min 25 -sc_threshold 40 -i_qfactor 0.71 -bt 1250k" +
				" -qcomp 0.6 -qmin 10 -qmax 51 -qdiff 4 -level 21"); 
	}

}
