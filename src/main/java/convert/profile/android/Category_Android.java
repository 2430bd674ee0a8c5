/*
 * Android category whose vector holds three MP4 video profiles, added and returned in the order
 * basic, 4:3, 16:9.
 */
package convert.profile.android;

import convert.profile.Category;

public class Category_Android extends Category {

	public Category_Android()
	{
		super ("Android","android");
	}
	
	public void loadConvertProfiles()
	{
		profiles.addElement(new ProfileMP4_Android_Basic());
		profiles.addElement(new ProfileMP4_Android_Fullscreen());
		profiles.addElement(new ProfileMP4_Android_Widescreen());
	}
	
	
}
