package convert.profile.basic;

import convert.AudioAttributes;
import convert.VideoAttributes;
import convert.profile.ConvertProfile;

/** Windows Media v8 */
public class ProfileWMV extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileWMV()
	{
		// Frame rate fixed at 25 fps; audio sample rate and channels are null, so only the WMA v2
		// codec and 160k bitrate apply.
		super(
				"wmv", //formato de salida
				"Windows Media Video",
				true, //edita la imagen de video
				new VideoAttributes("wmv2",  "1000000", null, "25", null),
				new AudioAttributes("wmav2",  "160k", null, null),
				null //parametros adicionales
			);
	}
}
