/*
 * Holds one proxy's display name, host address, port and login, all set once in the constructor
 * and only read afterwards.
 */
package download.proxy;

import java.io.Serializable;

/**
 * A proxy server that downloads can go through; ControllerProxy keeps them in Core6.raf.
 */
public class ProxySite implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String ip;
	private int port;
	private String username;
	private String password;

	/**
	 * Values are stored unchecked: the port is not range-tested, and a null username or password
	 * stays null.
	 */
	public ProxySite(String name, String ip, int port, String username, String password) {
		this.name = name;
		this.ip = ip;
		this.port = port;
		this.username = username;
		this.password = password;
	}

	public String getName() {
		return name;
	}

	public String getIp() {
		return ip;
	}

	public int getPort() {
		return port;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}
}
