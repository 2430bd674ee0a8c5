/*
 * Holds the URL, file extension, quality label and size in bytes of one link a hoster offers, and
 * builds its text for a combo box and for logging; size has no setter.
 */
package download;

public class DownloadLink {

	private String url;
	private String extension;
	private String quality;
	private long size;
	
	//konstruktor---------------------------------------------------------------------------------------------------------------------------------
	public DownloadLink(String url, String extension, String quality, long size) {
		this.url=url;
		this.extension=extension;
		this.quality=quality;
		this.size=size;
	}
	
	//get/set--------------------------------------------------------------------------------------------------------------------------------------
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getExtension() {
		return extension;
	}
	public void setExtension(String extension) {
		this.extension = extension;
	}
	public String getQuality() {
		return quality;
	}
	public void setQuality(String quality) {
		this.quality = quality;
	}
	public long getSize() {
		return size;
	}
	/**
	 * Joins the upper-case extension, the readable size and the quality, skipping empty parts.
	 * Example: "mp4", 1048576, "720p" gives "MP4 - 1 MB - 720p".
	 */
	public String getComboBoxDescription(){
		String v="";
		if (!extension.equals("")){
			v=v+extension.toUpperCase();
		}
		if (v.equals("")){
			v=v+DownloadItem.getStringFileSize(getSize());
		}
		else{
			v=v+" - "+DownloadItem.getStringFileSize(getSize());
		}
		if (quality.equals("")){
			return v;
		}
		v=v+" - "+quality;
		return v;
	}
	/**
	 * Example: "mp4", 1048576, "720p" gives "[extension=mp4] [size=1 MB] [quality=720p]".
	 */
	public String toString(){
		String v="";
		if (!extension.equals("")){
			v=v+"[extension="+extension+"]";
		}
		if (v.equals("")){
			v=v+DownloadItem.getStringFileSize(getSize());
		}
		else{
			v=v+" "+"[size="+DownloadItem.getStringFileSize(getSize())+"]";
		}
		if (!quality.equals("")){
			v=v+" [quality="+quality+"]";
		}
		return v;
	}
}
