package convert.profile.dvd;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

/** MPEG-2 NTSC DVD High Quality */
public class ProfileMPG_NTSC_HQ_Fullscreen extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileMPG_NTSC_HQ_Fullscreen()
	{
		// Full 720x480 at 8000000 bit/s; audio is left null so the ntsc-dvd target chooses it, and
		// -cmp 0 differs from the normal-quality profiles.
		super(
				"mpg", //formato de salida
				"NTSC HQ DVD Aspect 4:3",
				true, //edita la imagen de video
				new VideoAttributes(null, "8000000",  "720x480", "29.97", "4:3"),
				new AudioAttributes(null, null, null, null),
				"-f dvd" +
				" -target ntsc-dvd" +
				" -mbd rd" +
				" -trellis 1" +
				" -mpv_flags +mv0" +
				" -cmp 0" +
				" -subcmp 2" 
			);
	}
}
