/*
 * Describes every regular file under the working directory as one property: the key is the file
 * name, and the value is five fields joined by "#%#". getDefaultProperties walks the directory
 * tree to build these entries. getFileList reads the stored entries, through the inherited lazy
 * read, and turns each one into a FileNode.
 */
package settings;

import checksum.MyCRC32;

import java.io.File;
import java.util.Vector;

/**
 * Object that holds all data for portable-application magic.
 *
 */
public class FileStructureProperties extends ProgramProperties
	{
	public static final String TEXT_SEPARATOR = "#%#";
	/**
	 * This list is filled by findFileWithRoot and is cleared before each scan, so repeated scans
	 * do not pile up entries.
	 */
	private Vector<File> fileList=new Vector<File>();
	
	public FileStructureProperties(String fileName)
		{
		super(fileName);
		}
	public FileStructureProperties(String fileName, String filePath)
		{
		super(fileName, filePath);
		} 
	
	@Override
	public Vector<Property> getDefaultProperties()
		{
		Vector<Property> list = new Vector<Property>();
		File root = new File(System.getProperty("user.dir"));
		this.fileList.removeAllElements();
		this.findFileWithRoot(root);
		for (int i=0;i<this.fileList.size();i++)
			{
			File f = this.fileList.elementAt(i);
			// The value is made of the relative path, 0 as the version, 0 as the last-modified
			// time, the byte length and the checksum. For a root of /app and the file
			// /app/lib/a.jar, the path field is lib/a.jar, because the +1 also strips the
			// separator.
			list.addElement(new Property(f.getName(),f.getPath().substring(root.getPath().length()+1) + TEXT_SEPARATOR + 0 + TEXT_SEPARATOR + 0 + TEXT_SEPARATOR + f.length() + TEXT_SEPARATOR + MyCRC32.doChecksum(f.getPath())));
			}
		return list;
		} 
	
	private void findFileWithRoot(File f)
		{
		try
			{
			if (f.isDirectory())
				{
				File[] list = f.listFiles();
				// Directories are walked depth-first and only non-directories are kept. Any
				// exception here, such as a null listing, is printed and that branch is skipped.
				for (int i=0;i<list.length;i++) this.findFileWithRoot(list[i]);
				return;
				}
			else fileList.addElement(f);
			}
		catch (Exception e)
			{
			e.printStackTrace();
			}
		}
	
	
	/**
	 * Vraca listu fajlova opisanih u fajlu sa podesavanjima.
	 */
	public Vector<FileNode> getFileList()
		{
		readPropertiesFromFile();
		Vector<FileNode> fileList = new Vector<FileNode>();
		for (int i=0;i<propertyList.size();i++)
			{
			String name = propertyList.elementAt(i).getName();
			String value = propertyList.elementAt(i).getValue();
			FileNode fn=new FileNode();
			fn.setName(name);
			// The field order must match the one used in getDefaultProperties: 0 path, 1 version,
			// 2 modified time, 3 length, 4 checksum. A value with fewer fields or non-numeric
			// numbers throws at this point.
			fn.setRelativePath(value.split(TEXT_SEPARATOR)[0]);
			fn.setVersion(Double.parseDouble(value.split(TEXT_SEPARATOR)[1]));
			fn.setLastModified(Long.parseLong(value.split(TEXT_SEPARATOR)[2]));
			fn.setLength(Long.parseLong(value.split(TEXT_SEPARATOR)[3]));
			fn.setCrc32(value.split(TEXT_SEPARATOR)[4]);
			fileList.addElement(fn);
			}
		return fileList;
		}

	}
