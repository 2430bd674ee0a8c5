package convert.profile.digitalvideo;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

/** DigitalVIdeo NTSC Fullscreen */
public class ProfileDV_NTSC_Fullscreen extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileDV_NTSC_Fullscreen()
	{
		// Only the 4:3 aspect is set here; all other video and audio values come from the ntsc-dv
		// target preset.
		super(
				"dv", //formato de salida
				"Raw DV for NTSC Aspect 4:3",
				true, //edita la imagen de video
				new VideoAttributes(null, null, null, null, "4:3"),
 				new AudioAttributes(null, null, null, null),
				"-target ntsc-dv -f dv"
			);
	}
}
