package convert;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads a process's stream to its end on its own thread, so that the process never blocks on a
 * full pipe; getOutput gives the lines read, joined by "\n".
 */
public class SimpleStreamEater extends Thread {

	private InputStream is;
	private StringBuilder output = new StringBuilder();

	public SimpleStreamEater(InputStream is) {
		this.is = is;
		start();
	}

	public void run() {
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			String line;
			while ((line = br.readLine()) != null) {
				if (output.length() > 0) output.append("\n");
				output.append(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getOutput() {
		return output.toString();
	}
}
