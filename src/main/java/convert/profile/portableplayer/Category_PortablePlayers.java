/*
 * Groups ten portable-player conversion profiles under one category, built from a display label
 * and a short key, and fills its list when loadConvertProfiles is called.
 */
package convert.profile.portableplayer;

import convert.profile.Category;

public class Category_PortablePlayers extends Category {
	
	public Category_PortablePlayers() {
		super ("Portable players", "portable_player");
	}
	
	/**
	 * Appends the profiles in device pairs, 4:3 before 16:9, so the order callers see in the list
	 * follows the order of these calls.
	 */
	public void loadConvertProfiles() {		
		profiles.addElement(new ProfileAVI_Zen_Fullscreen());
		profiles.addElement(new ProfileAVI_Zen_Widescreen());
		
		profiles.addElement(new ProfileMPG_iRiver_H10_20GB_Fullscreen());
		profiles.addElement(new ProfileMPG_iRiver_H10_20GB_Widescreen());
		
		profiles.addElement(new ProfileMPG_iRiver_H10_5GB_Fullscreen());
		profiles.addElement(new ProfileMPG_iRiver_H10_5GB_Widescreen());
		
		profiles.addElement(new ProfileMPG_iRiver_H300_Fullscreen());		
		profiles.addElement(new ProfileMPG_iRiver_H300_Widescreen());
		
		profiles.addElement(new ProfileMPG_Toshiba_Gigabeat_Fullscreen());
		profiles.addElement(new ProfileMPG_Toshiba_Gigabeat_Widescreen());
	}

}
