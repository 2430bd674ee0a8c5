package convert.profile.quicktime;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

public class ProfileMOV_Quicktime_high extends ConvertProfile{

	private static final long serialVersionUID = 1L;

	/**
	 * This matches the good profile except for 160k audio and a different libx264 option string,
	 * which passes -qp 0 and fewer partition and reference flags.
	 */
	public ProfileMOV_Quicktime_high(){
		super("mov", "QuickTime H.264 high quality", true,
				new VideoAttributes   ("libx264",	null,		null,		null,	null),
				new AudioAttributes   ("aac",	"160k",	"48000",	null),
				"-coder 1 -flags +loop -cmp +chroma -partitions -parti8x8+parti4x4+partp8x8+partp4x4-partb8x8 -me_method hex -subq 5 -me_range 16 -g 250 -keyint_min 25 -sc_threshold 40 -i_qfactor 0.71 -b_strategy 1 -qcomp 0.6 -qmin 10 -qmax 51 -qdiff 4 -direct-pred 1 -fast-pskip 1 -qp 0 -weightp 2");
	}

}
