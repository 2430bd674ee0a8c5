/*
 * Holds the TV category, whose only profile is the Sony Bravia MPEG-1 conversion.
 */
package convert.profile.tv;

import convert.profile.Category;

public class Category_TV extends Category{

	public Category_TV(){
		super("TV","tv");
	}

	@Override
	public void loadConvertProfiles() {
		profiles.addElement(new ProfileMPG_Sony_Bravia());
	}
}
