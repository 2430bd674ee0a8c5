/*
 * Category holding the two PSP profiles, adding 4:3 before 16:9 when loadConvertProfiles runs.
 */
package convert.profile.psp;

import convert.profile.Category;

public class Category_PSP extends Category {
	
	public Category_PSP() {
		super("PlayStation Portable", "psp");
	}
	
	public void loadConvertProfiles() {
		profiles.addElement(new ProfileMP4_PSP_Fullscreen());
		profiles.addElement(new ProfileMP4_PSP_Widescreen());
	}

}
