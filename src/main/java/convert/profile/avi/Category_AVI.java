/*
 * AVI category holding four video profiles: the Xvid 4:3, 16:9 and anamorphic variants, followed
 * by the MS compatible profile, in that vector order.
 */
package convert.profile.avi;

import convert.profile.Category;

public class Category_AVI extends Category {

	public Category_AVI()
	{
		super ("AVI","avi");
	}
	
	public void loadConvertProfiles()
	{
		profiles.addElement(new ProfileAVI_Xvid_Fullscreen());
		profiles.addElement(new ProfileAVI_Xvid_Widescreen());
		profiles.addElement(new ProfileAVI_Xvid_WidescreenA());
		
		profiles.addElement(new ProfileAVI_MSCompatible());
	}
	
}
