package convert.profile.dvd;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

/** MPEG-2 PAL DVD Normal Quality*/
public class ProfileMPG_PAL_Fullscreen extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileMPG_PAL_Fullscreen()
	{
		// Half-width 352x576 at 25 fps and 4000000 bit/s; no -target, so MPEG-2 and MP2 are set
		// explicitly.
		super(
				"mpg", //formato de salida
				"PAL DVD Aspect 4:3",
				true, //edita la imagen de video
				new VideoAttributes("mpeg2video", "4000000",  "352x576", "25", "4:3"),
				new AudioAttributes("mp2", "192k", "48000", "2"),
				"-f dvd" +
				" -mbd rd" +
				" -trellis 1" +
				" -mpv_flags +mv0" +
				" -cmp 2" +
				" -subcmp 2"
			);
	}
}
