package convert.profile.digitalvideo;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

/** DigitalVIdeo PAL Fullscreen */
public class ProfileDV_PAL_Fullscreen extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileDV_PAL_Fullscreen()
	{
		// Same as the NTSC profile except the pal-dv target, which supplies the PAL size and rate.
		super(
				"dv", //formato de salida
				"Raw DV for PAL Aspect 4:3",
				true, //edita la imagen de video
				new VideoAttributes(null, null, null, null, "4:3"),
 				new AudioAttributes(null, null, null, null),
				"-target pal-dv -f dv"
			);
	}
}
