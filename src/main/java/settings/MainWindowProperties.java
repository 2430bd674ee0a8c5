/*
 * Holds the main window's saved settings in a UTF-16 file of name=value lines. These cover
 * geometry, table column widths, divider positions, download and conversion options, tray and
 * player behaviour, MP3 output and proxy use. It supplies the defaults and overrides the read
 * step. The read always uses the working directory, shows a Language_GUI dialog when the file
 * can't be read, and resets the file when it holds more than twice as many entries as the
 * defaults. The list-valued entries, such as "1000,700", are meant to be read through
 * getDoublePropertyValue.
 */
package settings;

import convert.profile.ConvertProfile;
import convert.profile.audio.ProfileMP3;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.util.Vector;

import language.Language_GUI;

import program.MainFrame;

/**
 * Object that holds all data for one program.
 *
 */
public class MainWindowProperties extends ProgramProperties
	{
	public MainWindowProperties(String fileName)
		{
		super(fileName);
		}
	public MainWindowProperties(String fileName, String filePath)
		{
		super(fileName, filePath);
		} 
	
	@Override
	public Vector<Property> getDefaultProperties()
		{
		// There are 48 defaults in total. That count sets the limit of 96 entries used by
		// readPropertiesFromFile.
		Vector<Property> list = new Vector<Property>();
		list.addElement(new Property("MAX","no"));
		list.addElement(new Property("LOCATION","20,20"));
		list.addElement(new Property("SIZE","1000,700"));
		list.addElement(new Property("TABLE_SEARCH","124,182,35"));
		list.addElement(new Property("TABLE_MP3SEARCH","302,44"));
		list.addElement(new Property("TABLE_SIMPLE_WIDTH","200,100,140,65,65,60, 62, 180, 180"));
		list.addElement(new Property("TABLE_COMPLEX_WIDTH","250,260,60"));
		list.addElement(new Property("DIVIDER1","390"));
		list.addElement(new Property("DIVIDER2","200"));
		list.addElement(new Property("DIVIDER3","400"));
		list.addElement(new Property("LAST_DIR_1","-"));
		list.addElement(new Property("LAST_DIR_2","-"));
		list.addElement(new Property("LAST_DIR_3","-"));
		// Paths are built at call time from the working directory, so the defaults follow wherever
		// the program is started.
		list.addElement(new Property("DOWNLOAD_DIR",System.getProperty("user.dir")+File.separator+"Downloads"));
		list.addElement(new Property("CLIPBOARD_MONITOR","yes"));
		list.addElement(new Property("TYPE_OF_QUALITY","1"));
		list.addElement(new Property("PARALLEL_DOWNLOADS","3"));
		list.addElement(new Property("PARALLEL_CONVERTS","1"));
		list.addElement(new Property("USE_SPEED_UP","yes"));
		list.addElement(new Property("SPEED_UP_TYPE","3"));
		list.addElement(new Property("SPEEDUP_CONNECTIONS","4"));
		list.addElement(new Property("SPEEDUP_PACKAGE_SIZE","64"));
		list.addElement(new Property("CLEANING_D1","yes"));
		list.addElement(new Property("CLEANING_D2","yes"));
		list.addElement(new Property("CLEANING_D3","no"));
		list.addElement(new Property("STOP_PLAYER","no"));
		list.addElement(new Property("LAF","Black Moon"));
		list.addElement(new Property("SIMPLE_TABLE_MODEL","no"));
		list.addElement(new Property("STATUS_BAR","12"));
		list.addElement(new Property("USE_LOGGING","no"));
		list.addElement(new Property("TRAY_MIN","yes"));
		list.addElement(new Property("TRAY_BALLON1","yes"));
		list.addElement(new Property("TRAY_BALLON2","yes"));
		list.addElement(new Property("UPDATE_TYPE","1"));
		list.addElement(new Property("PLAYER_EMBED","no"));
		list.addElement(new Property("PLAYER_FRAME_1INSTANCE","no"));
		list.addElement(new Property("PLAYER_FRAME_CLOSE","yes"));
		list.addElement(new Property("PLAYER_FRAME_ONTOP","no"));
		list.addElement(new Property("PLAYER_MAX","no"));
		list.addElement(new Property("PLAYER_LOCATION","0,0"));
		list.addElement(new Property("PLAYER_SIZE","640,450"));
		list.addElement(new Property("HIDE_VIDEO","yes"));
		
		list.addElement(new Property("MP3_AUTO","yes"));
		list.addElement(new Property("MP3_AUDIOQUALITY","1"));
		ConvertProfile cp=new ProfileMP3();
		// The format string is the profile's description with its extension, then the profile's
		// codec, then the fixed bitrate, sample rate and channel text, all joined by commas.
		list.addElement(new Property("MP3_OUTPUTFORMAT",cp.getDescriptionWithExtension()+","+cp.getAudioAttributes().getCodec()+",128k,44100 Hz,2 (stereo)"));
		list.addElement(new Property("MP3_SAVETO",System.getProperty("user.dir")+File.separator+"Downloads"+File.separator+"Music"));
		
		list.addElement(new Property("USE_PROXIES","yes"));
		list.addElement(new Property("PROXY_READTIMEOUT","10"));
		return list;
		} 
	
	@Override
	public void readPropertiesFromFile()
		{
		// A non-null list means it has already been loaded, so the file is read only once per
		// object.
		if (propertyList!=null) return;
		System.out.println("readPropertiesFromFile() - MainWindowProperties.java: pocetak");
		propertyList = new Vector<Property>();
		
		String userDir = System.getProperty("user.dir");
		// Unlike the base class, this always reads fileName in the working directory and ignores
		// filePath.
		File ulazniFajl = new File(userDir+File.separator+this.fileName);
		System.out.println("-koristim fajl: "+ulazniFajl.getPath());
		String ulaz="";
		DataInputStream dis = null;  
		try	{ 			
			dis = new DataInputStream(new FileInputStream(ulazniFajl));
			try 
				{	
	            while (true) ulaz+= dis.readChar();  
				}
			catch (EOFException e_sva)	{dis.close();}
			}
		catch (Exception e)
			{
			try { dis.close();} 
			catch (Exception dis_e){} 
			saveDefaultPropertiesToFile();
			// On a failed read, the defaults are first written to disk and loaded, and then a
			// Language_GUI dialog owned by MainFrame.jFrame is shown.
			Language_GUI lang=new Language_GUI(MainFrame.jFrame);
			lang.setVisible(true);
			return;
			} 	
		String[] o = ulaz.split("\n");
		// The limit of 2 splits only at the first '=', so a value such as "a=b" stays whole.
		for (int i=0;i<o.length;i++) this.propertyList.addElement(new Property(o[i].split("=",2)[0],o[i].split("=",2)[1]));	
		
		//ako se normalno povecava broj ucitanih + to je vise od dupliranih default izgenerisanih osobina detektuj grresku i obrisi sve osobine iz fajla
		Vector<Property> defLista = getDefaultProperties();
		// With 48 defaults, a file of 97 or more lines is replaced by the defaults both on disk
		// and in memory. The earlier entries are dropped.
		if (this.propertyList.size()>(2*defLista.size()))
			{
			System.out.println("-GRESKA!!! Opet se nenormalno povecava broj osobina u fajlu. popravljam.");
			saveDefaultPropertiesToFile();
			}
		System.out.println("readPropertiesFromFile() - MainWindowProperties.java: kraj - ucitano osobina="+this.propertyList.size());
		System.out.println("");
		}

	}
