package convert.profile.dvd;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

/** MPEG-2 PAL DVD Fast */
public class ProfileMPG_PAL_Fast extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileMPG_PAL_Fast()
	{
		// PAL counterpart of the fast NTSC profile: 720x576 at 25 fps and 5000000 bit/s, with
		// codecs from the pal-dvd target.
		super(
				"mpg", //formato de salida
				"PAL DVD Fast",
				true, //edita la imagen de video
				new VideoAttributes(null, "5000000",  "720x576", "25", null),
				new AudioAttributes(null,  "384k", "48000", null),
				"-f dvd" +
				" -target pal-dvd"
			);
	}
}
