/*
 * Holds the two DV conversion profiles, NTSC then PAL, both 4:3. loadConvertProfiles appends a new
 * instance of each to the inherited profiles collection on every call.
 */
package convert.profile.digitalvideo;

import convert.profile.Category;
import convert.profile.ConvertProfile;

/**
 * Perfiles para convertir a formato DV.
 */
public class Category_DigitalVideo extends Category
{
    public Category_DigitalVideo()
    {
		super("Digital Video","dv");
    }
    
    public void loadConvertProfiles()
    {
		ConvertProfile profile = null;
		
		profile = new ProfileDV_NTSC_Fullscreen(); profiles.addElement(profile);
		profile = new ProfileDV_PAL_Fullscreen(); profiles.addElement(profile);
    }
}
