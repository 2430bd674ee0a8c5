/*
 * Counts down on its own thread, started by the constructor, writing the seconds left into the
 * label and closing the dialog at zero unless stopThread cleared work first.
 */
package download.gui.automode;

import javax.swing.JDialog;
import javax.swing.JLabel;

public class Timer extends Thread {

	private int time = 0;
	private JDialog dialog = null;
	private JLabel label = null;
	/**
	 * Volatile so the counting thread sees the write made by stopThread.
	 */
	private volatile boolean work = false;
	
	public Timer(int time,JDialog dialog,JLabel label) {
		this.time = time;
		this.dialog = dialog;
		this.label = label;
		
		work = true;
		start();
	}
	
	public void run() {
		
		while (work && time > 0) {
			label.setText(time+"s");
			try { sleep(1000); } catch (Exception err) { }
			time--;
		}
		
		// countdown ran out without being stopped: close the dialog
		if (work) {
			dialog.setVisible(false);
			dialog.dispose();
		}
	}
	
	public void stopThread() {
		work = false;
	}

}
