/*
 * Defines a MOV profile that encodes video with libx264 and audio with aac at 128k and 48000, and
 * passes a long string of x264 tuning flags as the extra options.
 */
package convert.profile.quicktime;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

public class ProfileMOV_Quicktime_good extends ConvertProfile{

	private static final long serialVersionUID = 1L;

	public ProfileMOV_Quicktime_good(){
		// Only the encoder name is given for video, so the other four video slots and the last
		// audio slot are null.
		super("mov", "QuickTime H.264 good quality", true,
				new VideoAttributes   ("libx264",	null,		null,		null,	null),
				new AudioAttributes   ("aac",	"128k",	"48000",	null),
				"-coder 1 -flags +loop -cmp +chroma -partitions +parti8x8+parti4x4+partp8x8+partb8x8 -me_method hex -subq 7 -me_range 16 -g 250 -keyint_min 25 -sc_threshold 40 -i_qfactor 0.71 -b_strategy 1 -qcomp 0.6 -qmin 10 -qmax 51 -qdiff 4 -bf 3 -refs 3 -direct-pred 1 -trellis 1 -b-pyramid normal -mixed-refs 1 -weightb 1 -8x8dct 1 -fast-pskip 1 -weightp 2");
	}

}
