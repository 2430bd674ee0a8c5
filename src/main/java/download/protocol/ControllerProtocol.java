/*
 * Chooses the download protocol handler for a URL by comparing its scheme with the protocol names
 * each candidate reports, and falls back to a new HTTP handler when nothing matches or the check
 * fails.
 */
package download.protocol;

import download.protocol.http.HttpProtocol;
import download.protocol.rtmp.RtmpProtocol;

import java.util.Vector;

public class ControllerProtocol {

	public static Vector<AbstractProtocol> getProtocolsList(String url) {
		Vector<AbstractProtocol> protocolList = new Vector<AbstractProtocol>();
		protocolList.addElement(new HttpProtocol(url));
		protocolList.addElement(new RtmpProtocol(url));
		return protocolList;
	}
	
	public static AbstractProtocol getProtocolFromUrl(String url) {
		
		String p = url;
		// Everything before the first colon is the scheme; a URL with no colon is compared whole.
		if (p.indexOf(":") != -1){
			p =p.substring(0,p.indexOf(":"));
		}
		
		Vector<AbstractProtocol> protocolList = getProtocolsList(url);
		
		try {
			for (int i=0; i<protocolList.size();i++){
				String[] protocols = protocolList.elementAt(i).getAllProtocols();
				for (int j=0;j<protocols.length;j++){
					// A substring test, tried in list order, so the first handler whose name
					// occurs anywhere in the scheme is returned.
					if (p.indexOf(protocols[j])!=-1) return protocolList.elementAt(i);
				}
			}
		}catch (Exception e){
			e.printStackTrace();
			//do nothing - go on. return the default downloading protocol = http...
		}
		
		return new HttpProtocol(url);
	}

}
