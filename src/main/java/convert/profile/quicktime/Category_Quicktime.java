/*
 * Registers both QuickTime MOV profiles, the good one before the high one, in the inherited
 * profiles vector.
 */
package convert.profile.quicktime;

import convert.profile.Category;

public class Category_Quicktime extends Category{

	public Category_Quicktime(){
		super("Quicktime","quicktime");
	}
	
	@Override
	public void loadConvertProfiles() {
		profiles.addElement(new ProfileMOV_Quicktime_good());
		profiles.addElement(new ProfileMOV_Quicktime_high());
	}

}
