/*
 * Audio category listing eight profiles in this order: MP3, WAV, WMA, AAC, two AC3 DVD variants,
 * OGG, M4A. Each passes isVideo false and null video attributes.
 */
package convert.profile.audio;

import convert.profile.Category;

public class Category_Audio extends Category {

	public Category_Audio()
	{
		super ("Audio","audio");
	}
	
	public void loadConvertProfiles()
	{
		profiles.addElement(new ProfileMP3());
		profiles.addElement(new ProfileWAV());
		profiles.addElement(new ProfileWMA());
		profiles.addElement(new ProfileAAC());
		
		profiles.addElement(new ProfileAC3_DVD_1());
		profiles.addElement(new ProfileAC3_DVD_2());
		profiles.addElement(new ProfileOGG());
		profiles.addElement(new ProfileM4A());
	}

}
