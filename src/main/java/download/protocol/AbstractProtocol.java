package download.protocol;

import download.DownloadItem;
import download.DownloadLink;

import hoster.AbstractHoster;

import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * A download protocol: the URL schemes it serves, a check that a link can be downloaded, and the
 * download itself. Subclasses read from in and write to out.
 */
public abstract class AbstractProtocol {

	private String[] protocols;
	protected String url;
	protected InputStream in;
	protected RandomAccessFile out;

	public AbstractProtocol(String[] protocols) {
		this.protocols = protocols;
	}

	public String[] getAllProtocols() {
		return protocols;
	}

	/**
	 * The main scheme of this protocol, the first one it serves.
	 */
	public String getProtocol() {
		return protocols[0];
	}

	/**
	 * Returns the link to download, or null when url can't be downloaded.
	 */
	public abstract DownloadLink testUrl(AbstractHoster hoster);

	public abstract void download(DownloadItem item);

	protected void releaseRecourses() {
		try {
			if (in != null) in.close();
		} catch (Exception e) {}
		try {
			if (out != null) out.close();
		} catch (Exception e) {}
		in = null;
		out = null;
	}
}
