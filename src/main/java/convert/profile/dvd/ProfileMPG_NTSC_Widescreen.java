package convert.profile.dvd;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

/** MPEG-2 NTSC DVD Normal Quality Widescreen */
public class ProfileMPG_NTSC_Widescreen extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileMPG_NTSC_Widescreen()
	{
		// Same settings as the NTSC 4:3 normal profile; only the aspect flag changes to 16:9 while
		// the 352x480 frame stays.
		super(
				"mpg", //formato de salida
				"NTSC DVD Aspect 16:9",
				true, //edita la imagen de video
				new VideoAttributes("mpeg2video", "4000000",  "352x480", "29.97", "16:9"),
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
