/*
 * Base for settings objects that keep name=value pairs in a file written with
 * DataOutputStream.writeChars and read back one char at a time. Each public accessor first calls
 * readPropertiesFromFile. That call fills propertyList lazily, and when the file can't be read it
 * writes the subclass defaults instead. Each change is written back right away through
 * savePropertiesToFile. Names are matched without regard to case. A missing name that has a
 * default is added to the file when it is first read.
 */
package settings;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;

public abstract class ProgramProperties
	{
	protected String fileName;
	protected String filePath;
	/**
	 * A null list means not loaded yet. Once filled, it is the only copy that lookups and saves
	 * use.
	 */
	protected Vector<Property> propertyList;
	
	public ProgramProperties(String fileName)
		{
		this.fileName = fileName;
		this.filePath = "";
		this.propertyList = null;
		}
	public ProgramProperties(String fileName, String filePath)
		{
		this.fileName = fileName;
		this.filePath = filePath;
		this.propertyList = null;
		}
	public void addProperty(String name,String value)
		{
		readPropertiesFromFile();
		this.propertyList.addElement(new Property(name,value));
		savePropertiesToFile();
		}
	public void removeProperty(String name)
		{
		readPropertiesFromFile();
		// Every entry with a matching name is removed. The i-- re-checks the slot that the next
		// element shifts into.
		for (int i=0;i<this.propertyList.size();i++) if (this.propertyList.elementAt(i).getName().equalsIgnoreCase(name)) { this.propertyList.removeElementAt(i); i--; }
		savePropertiesToFile();
		}
	public void changeProperty(String name,String value)
		{
		readPropertiesFromFile();
		// A name with a non-empty current or default value is overwritten in place, in every
		// matching entry. Otherwise it is appended through addProperty, which also saves. The file
		// is saved once more after that.
		if (!getStringPropertyValue(name).equals(""))
			{
			for (int i=0;i<this.propertyList.size();i++) if (this.propertyList.elementAt(i).getName().equalsIgnoreCase(name)) this.propertyList.elementAt(i).setValue(value);
			}
		else
			{
			this.addProperty(name,value);
			}
		savePropertiesToFile();
		}
	/**
	 * Ucitava fajl sa podesavanjima. Ako fajl ne postoji kreira ga sa default opcijama.
	 */
	public void readPropertiesFromFile()
		{
		// This guard makes the read lazy. Setting propertyList back to null is the only way to
		// force a reload from disk.
		if (propertyList!=null) return;
		System.out.println("readPropertiesFromFile() - ProgramProperties.java: pocetak");
		this.propertyList = new Vector<Property>();
		File ulazniFajl = null;
		
		if (this.filePath.equals("")) ulazniFajl = new File(System.getProperty("user.dir")+File.separator+this.fileName);
		else ulazniFajl = new File(this.filePath);
		System.out.println("-koristim fajl: "+ulazniFajl.getPath());
		String ulaz="";
		DataInputStream dis = null;  
		try	{ 			
			// readChar reads two bytes as one UTF-16 char, which matches writeChars in
			// savePropertiesToFile. The loop only ends when an EOFException is thrown.
			dis = new DataInputStream(new FileInputStream(ulazniFajl));
			try 
				{	
	            while (true) ulaz+= dis.readChar();  
				}
			catch (EOFException e_sva)	{dis.close();}
			}
		catch (Exception e)
			{
			// Any failure, such as a missing file, leads to a fresh file of defaults, which also
			// become the in-memory list.
			e.printStackTrace();  
			try { dis.close();} 
			catch (Exception dis_e){} 
			saveDefaultPropertiesToFile();
			return;
			} 	
		// Each save ends every entry with '\n', and split drops the trailing empty string, so no
		// blank entry is added.
		String[] o = ulaz.split("\n");
		for (int i=0;i<o.length;i++) this.propertyList.addElement(new Property(o[i].split("=",2)[0],o[i].split("=",2)[1]));	
		System.out.println("readPropertiesFromFile() - ProgramProperties.java: kraj - ucitano osobina="+this.propertyList.size());
		System.out.println("");
		}
	public void savePropertiesToFile()
		{
		String userDir = System.getProperty("user.dir");
		// A copy read from filePath (a server's copy) is saved back there, never over the local file.
		File f = this.filePath.equals("") ? new File(userDir+File.separator+this.fileName) : new File(this.filePath);
		DataOutputStream dos = null;
		try
			{
			dos = new DataOutputStream(new FileOutputStream(f));
			for (int i=0;i<this.propertyList.size();i++)
				{
				// Each entry is written as name=value followed by '\n', and the whole file is
				// rewritten in list order.
				dos.writeChars(this.propertyList.elementAt(i).getName()+"="+this.propertyList.elementAt(i).getValue()); 
				dos.writeChar('\n');
				}
			dos.close();
			}
		catch (Exception e)
			{
			e.printStackTrace();
			try{dos.close();} 
			catch (Exception e1){}
			}
		}
	public String getStringPropertyValue(String propertyName)
		{
		readPropertiesFromFile();
		for (int i=0;i<propertyList.size();i++) if (propertyList.elementAt(i).getName().equalsIgnoreCase(propertyName)) { return propertyList.elementAt(i).getValue(); }
		
		// u listi nije pronadjen trazeni property
		// ako je ikad imao property vrati njegovu default vrednost
		Vector<Property> defaults = getDefaultProperties();
		// When the same default name occurs more than once, the last value wins. A name with no
		// default returns "" and nothing is added.
		boolean hasDefault = false; String defaultValue="";
		for (int i=0;i<defaults.size();i++) if (defaults.elementAt(i).getName().equalsIgnoreCase(propertyName)){hasDefault=true; defaultValue = defaults.elementAt(i).getValue();}
		if (hasDefault) 
			{
			addProperty(propertyName,defaultValue);
			return defaultValue;
			}
		else return "";
		}
	
	
	/**
	 * Vraca niz vrednosti koje su odredjene imenom trazene osobine.
	 */
	public double [] getDoublePropertyValue(String propertyName)
		{
		readPropertiesFromFile();
		String value = getStringPropertyValue(propertyName);
		double [] b;
		
		// "1000,700" gives [1000.0, 700.0]. Parts like " 62" still parse, because parseDouble
		// trims spaces. A part that is not numeric, such as "yes", becomes 0, and a missing name
		// ("") gives [0.0].
		if (value.indexOf(",")!=-1)
			{	//vrednost ima vise dimenzije
			String []array = value.split(",");
			b = new double[array.length];
			for (int i=0;i<array.length;i++)
				{
				try { b[i] = Double.parseDouble(array[i]);} 
				catch (NumberFormatException nfe){ b[i] = 0;}
				}
			return b;
			}
		else
			{	//vrednost je skalar
			b = new double[1];
			try {b[0] = Double.parseDouble(value);} 
			catch (NumberFormatException nfe){ b[0] = 0;}
			}
		return b;
		}
	/**
	 * Provera da li vrednost parametra nadjenog u datoteci sadrzi trazenu vrednost.
	 */
	public boolean isPropertyValue(String name,String value)
		{
		readPropertiesFromFile();
		for (int i=0;i<propertyList.size();i++)
			{
			if (propertyList.elementAt(i).getName().equalsIgnoreCase(name))
				{
				// Returns true on the first entry with this name for which Property.sadrzi accepts
				// its stored value against the given value.
				if (Property.sadrzi(propertyList.elementAt(i).getValue(),value)) return true;
				}
			}
		return false;
		}
	public void saveDefaultPropertiesToFile()
		{
		System.out.println("saveDefaultPropertiesToFile() - ProgramProperties.java: pocetak");
		Vector<Property> defaults = getDefaultProperties();
		// Any loaded or added entries are thrown away. The list and the file both end up holding
		// only the defaults.
		this.propertyList = new Vector<Property>();
		for (int i=0;i<defaults.size();i++) this.propertyList.addElement(defaults.elementAt(i));
		savePropertiesToFile();	
		System.out.println("saveDefaultPropertiesToFile() - ProgramProperties.java: kraj");
		System.out.println("");
		}
	public abstract Vector<Property> getDefaultProperties();//default properties za odredjeni program
	}
