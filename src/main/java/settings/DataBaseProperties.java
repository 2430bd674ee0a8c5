/*
 * Loads and saves a small set of database details (version, build stamp, license, price, news) as
 * name=value lines in a UTF-16 file. It reuses the save, lookup and change logic of
 * ProgramProperties and overrides the read step to add a size check. If the file already holds far
 * more entries than the defaults, the whole file is reset to the defaults.
 */
package settings;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.util.Vector;

/**
 * Object that holds all data for database.
 *
 */
public class DataBaseProperties extends ProgramProperties
	{
	public DataBaseProperties(String fileName)
		{
		super(fileName);
		}
	public DataBaseProperties(String fileName, String filePath)
		{
		super(fileName, filePath);
		} 
	
	@Override
	public Vector<Property> getDefaultProperties()
		{
		Vector<Property> list = new Vector<>();
		list.addElement(new Property("VERSION","1.00"));
		list.addElement(new Property("VERSION_CHANGES","1000"));
		list.addElement(new Property("BUILD_DATE","1274868915437"));
		list.addElement(new Property("LICENSE","free user"));
		list.addElement(new Property("PRICE","9.95"));
		list.addElement(new Property("NEWS","..."));
		return list;
		} 
	
	@Override
	public void readPropertiesFromFile()
		{
		// The list is read from disk only once per object, and any later call reuses it.
		if (propertyList!=null) return;
		System.out.println("readPropertiesFromFile() - DataBaseProperties.java: pocetak");
		propertyList = new Vector<Property>();
		File ulazniFajl = null;
		
		// An empty filePath means the file is fileName in the working directory; otherwise
		// filePath is the full path to the file.
		if (this.filePath.equals("")) ulazniFajl = new File(System.getProperty("user.dir")+File.separator+this.fileName);
		else ulazniFajl = new File(this.filePath);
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
			return;
			} 	
		// The save code ends every entry with '\n', and split drops the trailing empty piece, so
		// no blank entry is added.
		String[] o = ulaz.split("\n");
		for (int i=0;i<o.length;i++) this.propertyList.addElement(new Property(o[i].split("=")[0],o[i].split("=")[1]));	
		
		//ako se normalno povecava broj ucitanih + to je vise od dupliranih default izgenerisanih osobina detektuj grresku i obrisi sve osobine iz fajla
		Vector<Property> defLista = getDefaultProperties();
		// With 6 defaults the limit is 12, so a file of 13 or more lines is replaced by the 6
		// defaults, both on disk and in memory.
		if (this.propertyList.size()>(2*defLista.size()))
			{
			System.out.println("-GRESKA!!! Opet se nenormalno povecava broj osobina u fajlu. popravljam.");
			saveDefaultPropertiesToFile();
			}
		System.out.println("readPropertiesFromFile() - DataBaseProperties.java: kraj - ucitano osobina="+this.propertyList.size());
		System.out.println("");
		}
	}
