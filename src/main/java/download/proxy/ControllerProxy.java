/*
 * Keeps an editable list of proxy sites, saved as a run of serialized ProxySite objects in a file
 * under the working directory. The list is created lazily by getProxies, which loads the file or,
 * if it does not exist, fills in four defaults and writes them out. Every add, change, remove or
 * move rewrites the whole file. Those mutators use the list directly, so getProxies must run first
 * or they throw a NullPointerException.
 */
package download.proxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

public class ControllerProxy {
	public static final String FILE_NAME = "Core6.raf";
	private Vector<ProxySite> proxies;
	
	private void readProxiesFromFile(){
		String userDir = System.getProperty("user.dir");
		File f = new File(userDir + File.separator + FILE_NAME);

		ObjectInputStream ois = null;
		
		try {
			ois = new ObjectInputStream(new FileInputStream(f));
			// This loop only ends when readObject throws, normally at end of file, so objects read
			// before that point are kept.
			while (true) {
				ProxySite sp = (ProxySite) ois.readObject();
				proxies.addElement(sp);
			}
		} catch(FileNotFoundException fnf){
			//ako fajl nije napravljen pravi nov
			saveDefaultProxiesToFile();
		}catch (Exception e) {
			// End of file lands here too; ois is null only if opening failed, and that close error
			// is ignored.
			try {
				ois.close();
			} catch (Exception e1) {
			}
		}
	}
	
	public void saveProxiesToFile(){
		String userDir = System.getProperty("user.dir");
		File f = new File(userDir + File.separator + FILE_NAME);
		
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(new FileOutputStream(f));

			for (int i = 0; i < proxies.size(); i++) {
					oos.writeObject(proxies.elementAt(i));
			}
			oos.close();
		} catch (Exception e) {
			e.printStackTrace();
			try{ oos.close(); } catch(Exception e1){}
		}
	}
	
	 
	public void saveDefaultProxiesToFile(){
		System.out.println("ControllerProxy.saveDefaultProxiesToFile()");
		// Cleared first, so defaults replace anything that was already in the list.
		proxies.removeAllElements();
		proxies.addElement(new ProxySite("Argentina", "203.0.113.10", 8080, "", ""));
		proxies.addElement(new ProxySite("USA", "203.0.113.11", 8088, "", ""));
		proxies.addElement(new ProxySite("Canada", "203.0.113.12", 80, "", ""));
		proxies.addElement(new ProxySite("Germany", "203.0.113.13", 8118, "", ""));
		
		saveProxiesToFile();
	}
	
	public Vector<ProxySite> getProxies(){
		if(proxies == null){
			proxies = new Vector<ProxySite>();
			readProxiesFromFile();
		}
		return proxies;
	}
	
	public ProxySite getProxyWithName(String name){
		getProxies();
		for(int i=0; i<proxies.size(); i++){
			if(proxies.elementAt(i).getName().equals(name))
				return proxies.elementAt(i);
		}
		return null;
	}
	
	public void addProxy(ProxySite proxy){
		proxies.addElement(proxy);
		saveProxiesToFile();
	}
	
	public void changeProxy(int index, ProxySite newProxy){
		// There is no bounds check here: a bad index makes the Vector throw, and the file is not
		// rewritten.
		proxies.setElementAt(newProxy, index);
		saveProxiesToFile();
	}
	
	public void removeProxy(int index){
		// An index outside 0..size-1 is ignored and nothing is saved.
		if(index < 0 || index > proxies.size()-1)
			return;
		proxies.remove(index);
		saveProxiesToFile();
	}
	
	public void moveProxyUp(int index){
		// Index 0 cannot move up; for example, index 2 in a list of 4 is removed and reinserted at
		// 1, swapping places with its predecessor.
		if(index <= 0 || index > proxies.size()-1)
			return;
		
		ProxySite sp = proxies.elementAt(index);
		proxies.removeElementAt(index);
		index--;
		proxies.add(index, sp);
		
		saveProxiesToFile();
	}
	
	public void moveProxyDown(int index){
		// The last element cannot move down; for example, index 1 in a list of 4 is removed and
		// reinserted at 2.
		if(index < 0 || index >= proxies.size()-1)
			return;
		
		ProxySite sp = proxies.elementAt(index);
		proxies.removeElementAt(index);
		index++;
		proxies.add(index, sp);
		
		saveProxiesToFile();
	}
	
}
