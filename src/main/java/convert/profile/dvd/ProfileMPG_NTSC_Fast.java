package convert.profile.dvd;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

/** MPEG-2 NTSC DVD Fast */
public class ProfileMPG_NTSC_Fast extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileMPG_NTSC_Fast()
	{
		// Relies on the ntsc-dvd target for codecs; 720x480 at 5000000 bit/s with 384k audio
		// trades quality for encoding speed.
		super(
				"mpg", //formato de salida
				"NTSC DVD Fast",
				true, //edita la imagen de video
				new VideoAttributes(null, "5000000",  "720x480", "29.97", null),
				new AudioAttributes(null, "384k", "48000", null),
				"-f dvd" +
				" -target ntsc-dvd"
			);
	}
}
