/*
 * Copies ProfileMOV_Quicktime_good's video, audio and additional settings under the mov format
 * with its own label.
 */
package convert.profile.basic;

import convert.profile.ConvertProfile;
import convert.profile.quicktime.ProfileMOV_Quicktime_good;

/** Quicktime */
public class ProfileMOV extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileMOV()
	{
		// Each of the three settings comes from a separate new instance of that profile.
		super(
				"mov", //formato de salida
				"Quick Time Movie",
				true, //edita la imagen de video
				new ProfileMOV_Quicktime_good().getVideoAttributes(),
				new ProfileMOV_Quicktime_good().getAudioAttributes(),
				new ProfileMOV_Quicktime_good().getAditionalAttributes()
			);
	}
}
