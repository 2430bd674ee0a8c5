package convert.profile.dvd;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

/** MPEG-2 PAL DVD High Quality Widescreen */
public class ProfileMPG_PAL_HQ_Widescreen extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileMPG_PAL_HQ_Widescreen()
	{
		// Same as the PAL HQ 4:3 profile with the 16:9 aspect; unlike NTSC HQ widescreen it adds
		// no -g 12.
		super(
				"mpg", //formato de salida
				"PAL HQ DVD Aspect 16:9",
				true, //edita la imagen de video
				new VideoAttributes(null, "8000000",  null, null, "16:9"),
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
