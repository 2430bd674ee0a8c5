/*
 * Defines one MP4 profile: x264 video at 1280x720 and 24 fps with 384k stereo AAC at 48000 Hz,
 * plus extra x264 options.
 */
package convert.profile.ps3;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

public class ProfileMP4_PS3_720p_Widescreen extends ConvertProfile {

	private static final long serialVersionUID = 1L;

	public ProfileMP4_PS3_720p_Widescreen() {
		// Same as the 4:3 PS3 profile apart from its name and the 16:9 value, since both keep the
		// 1280x720 frame; the extra option string is repeated word for word.
		super("mp4", "PS3 720p Aspect 16:9", true, new VideoAttributes("libx264","3000000",
				"1280x720","24","16:9"), new AudioAttributes("aac","384k","48000",
				"2"),"-flags +loop -cmp +chroma -deblock 0:0 " +
				" -maxrate 3500k -bufsize 4M -bt 256k -refs 1 -bf 3 -coder 1 -me_method" +
				" umh -me_range 16 -subq 7 -partitions +parti4x4+parti8x8+partp8x8+partb8x8 -g 250 -keyint_min 25 -level 30 -qmin 10" +
				" -qmax 51 -qcomp 0.6 -trellis 2 -sc_threshold 40 -i_qfactor 0.71");
	}

}
