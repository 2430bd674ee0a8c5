/*
 * Audio-only ogg profile using libvorbis with only its last audio argument set, to 2; the other
 * two are null.
 */
package convert.profile.audio;

import convert.AudioAttributes;
import convert.profile.ConvertProfile;

public class ProfileOGG extends ConvertProfile
{
	private static final long serialVersionUID = 1L;

	public ProfileOGG()
	{
		super ("ogg","OGG Audio File",false,null,new AudioAttributes ("libvorbis",null,null,"2"),null);
	}
}
