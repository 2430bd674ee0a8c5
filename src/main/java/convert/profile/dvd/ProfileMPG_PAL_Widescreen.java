package convert.profile.dvd;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

/** MPEG-2 PAL DVD Normal Quality Widescreen 16:9*/
public class ProfileMPG_PAL_Widescreen extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileMPG_PAL_Widescreen()
	{
		// Same as the PAL 4:3 normal profile except the 16:9 aspect; the 352x576 frame size is
		// unchanged.
		super(
				"mpg", //formato de salida
				"PAL DVD Aspect 16:9",
				true, //edita la imagen de video
				new VideoAttributes("mpeg2video", "4000000",  "352x576", "25", "16:9"), 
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
