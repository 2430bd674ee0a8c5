package convert.profile.dvd;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

/** MPEG-2 NTSC DVD Normal Quality */
public class ProfileMPG_NTSC_Fullscreen extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileMPG_NTSC_Fullscreen()
	{
		// Half-width 352x480 at 4000000 bit/s; no -target is given, so codecs and DVD muxing come
		// from these attributes and -f dvd.
		super(
				"mpg", //formato de salida
				"NTSC DVD Aspect 4:3",
				true, //edita la imagen de video
				new VideoAttributes("mpeg2video", "4000000",  "352x480", "29.97", "4:3"),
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
