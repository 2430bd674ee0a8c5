package convert.profile.dvd;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

/** MPEG-2 PAL DVD High Quality */
public class ProfileMPG_PAL_HQ_Fullscreen extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileMPG_PAL_HQ_Fullscreen()
	{
		// Size and frame rate are null, so 720x576 and 25 fps must come from the pal-dvd target;
		// unlike NTSC HQ they are not set here.
		super(
				"mpg", //formato de salida
				"PAL HQ DVD Aspect 4:3",
				true, //edita la imagen de video
				new VideoAttributes(null, "8000000",  null, null, "4:3"),
				new AudioAttributes(null, null, null, null),
				"-f dvd" +
				" -target pal-dvd" +
				" -mbd rd" +
				" -trellis 1" +
				" -mpv_flags +mv0" +
				" -cmp 0" +
				" -subcmp 2" 
			);
	}
}
