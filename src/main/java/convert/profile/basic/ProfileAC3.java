package convert.profile.basic;

import convert.AudioAttributes;
import convert.profile.ConvertProfile;

/** Dolby Digital */
public class ProfileAC3 extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileAC3()
	{
		// Audio-only profile: no video attributes and no extra parameters, so only the AC3 codec,
		// 192k bitrate, 48000 Hz and stereo settings apply.
		super(
				"ac3", //formato de salida
				"Audio Codec 3 File",
				false, //no edita la imagen de video
				null, //videoAttributes
				new AudioAttributes ("ac3",  "192k", "48000", "2"),
				null //parametros adicionales
			);
	}
}
