/*
 * Category holding the two PS3 720p profiles, adding 4:3 before 16:9 when loadConvertProfiles
 * runs.
 */
package convert.profile.ps3;

import convert.profile.Category;

public class Category_PS3 extends Category {
	
	public Category_PS3 () {
		super("PlayStation 3", "ps3");
	}
	
	public void loadConvertProfiles() {		
		profiles.addElement(new ProfileMP4_PS3_720p_Fullscreen());
		profiles.addElement(new ProfileMP4_PS3_720p_Widescreen());
	}

}
