/*
 * Plain holder for one file-list entry, filled field by field through setters. Only name,
 * relativePath and crc32 have getters, so version, lastModified and length are stored but can't be
 * read back through this class.
 */
package settings;

/**
 * One file of the program's file list (Core3.raf), as FileStructureProperties.getFileList reads it.
 */
public class FileNode
	{
	private String name;
	private String relativePath;
	private double version;
	private long lastModified;
	private long length;
	/**
	 * Kept as text: UpdateStarterThread compares it with Long.toString of a computed CRC32.
	 */
	private String crc32;

	public String getName()
		{
		return name;
		}
	public void setName(String name)
		{
		this.name = name;
		}
	public String getRelativePath()
		{
		return relativePath;
		}
	public void setRelativePath(String relativePath)
		{
		this.relativePath = relativePath;
		}
	public void setVersion(double version)
		{
		this.version = version;
		}
	public void setLastModified(long lastModified)
		{
		this.lastModified = lastModified;
		}
	public void setLength(long length)
		{
		this.length = length;
		}
	public String getCrc32()
		{
		return crc32;
		}
	public void setCrc32(String crc32)
		{
		this.crc32 = crc32;
		}
	}
