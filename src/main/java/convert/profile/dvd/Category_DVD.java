package convert.profile.dvd;

import convert.profile.Category;
import convert.profile.ConvertProfile;

/**
 * Perfiles para convertir a formato DVD de video MPEG-2.
 */
public class Category_DVD extends Category
{
    public Category_DVD()
    {
		super("DVD","dvd");
    }
    
    public void loadConvertProfiles()
    {
		ConvertProfile profile = null;

		/*
		 * Recordar que el video requiere resoluciones que sean multiplo de 8 y
		 * debido al "overscan" las resoluciones NTSC y PAL son en realidad
		 * 704x480i y 704x576i; pero por compatuibilidad con disposivos que
		 * muestran el video completo sin "overscan", es normal que las
		 * peliculas se codifiquen como 720x480i y 720 x 576i, usualmente
		 * con imagenes negras a los lados (para video NTSC de 4:3 se
		 * recortan 8 columnas de pixeles en lugar de rellenarse con negro). 
		 * Las pelis anamorficas de 16:9 en DVD se codifican como 720x480i 
		 */
		
		profile = new ProfileMPG_NTSC_Fullscreen(); profiles.addElement(profile);
		// Each standard is listed as normal 4:3, normal 16:9, HQ 4:3, HQ 16:9 and Fast, NTSC
		// before PAL.
		profile = new ProfileMPG_NTSC_Widescreen(); profiles.addElement(profile);
		profile = new ProfileMPG_NTSC_HQ_Fullscreen(); profiles.addElement(profile);
		profile = new ProfileMPG_NTSC_HQ_Widescreen(); profiles.addElement(profile);
		profile = new ProfileMPG_NTSC_Fast(); profiles.addElement(profile);
		
		profile = new ProfileMPG_PAL_Fullscreen(); profiles.addElement(profile);
		profile = new ProfileMPG_PAL_Widescreen(); profiles.addElement(profile);
		profile = new ProfileMPG_PAL_HQ_Fullscreen(); profiles.addElement(profile);
		profile = new ProfileMPG_PAL_HQ_Widescreen(); profiles.addElement(profile);
		profile = new ProfileMPG_PAL_Fast(); profiles.addElement(profile);
    }
}
