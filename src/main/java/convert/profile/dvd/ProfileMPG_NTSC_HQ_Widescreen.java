package convert.profile.dvd;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

/** MPEG-2 NTSC DVD High Quality Widescreen */
public class ProfileMPG_NTSC_HQ_Widescreen extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileMPG_NTSC_HQ_Widescreen()
	{
		// Identical to the HQ 4:3 profile except the 16:9 aspect and -g 12, which limits the group
		// of pictures to 12 frames.
		super(
				"mpg", //formato de salida
				"NTSC HQ DVD Aspect 16:9",
				true, //edita la imagen de video
				new VideoAttributes(null, "8000000",  "720x480", "29.97", "16:9"),
				new AudioAttributes(null, null, null, null),
				"-f dvd" +
				" -target ntsc-dvd" +
				" -g 12" +
				" -mbd rd" +
				" -trellis 1" +
				" -mpv_flags +mv0" +
				" -cmp 0" +
				" -subcmp 2" 
			);
	}
}
