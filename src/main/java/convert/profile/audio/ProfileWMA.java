/*
 * Audio-only wma profile using wmav2 with 160k; its remaining audio arguments and extra options
 * are null.
 */
package convert.profile.audio;

import convert.AudioAttributes;
import convert.profile.ConvertProfile;

public class ProfileWMA extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileWMA()
	{
		super ("wma","Windows Media Audio File",false,null,new AudioAttributes ("wmav2","160k",null,null),null);
	}
}
