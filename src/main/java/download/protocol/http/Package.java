package download.protocol.http;

/**
 * One part of a file downloaded over several connections: where it starts, and its state
 * (-1 not taken, 0 being downloaded, 1 written).
 */
public class Package {

	private long startByte;
	private int downloaded;

	public Package(long startByte) {
		this.startByte = startByte;
		this.downloaded = -1;
	}

	public long getStartByte() {
		return startByte;
	}

	public int getDownloaded() {
		return downloaded;
	}

	public void setDownloaded(int downloaded) {
		this.downloaded = downloaded;
	}
}
