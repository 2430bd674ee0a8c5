package convert;

/**
 * Added as a shutdown hook, so that an outside process (ffmpeg, rtmpdump) ends with the program.
 */
public class ProcessKiller extends Thread {

	private Process process;

	public ProcessKiller(Process process) {
		this.process = process;
	}

	public void run() {
		process.destroy();
	}
}
