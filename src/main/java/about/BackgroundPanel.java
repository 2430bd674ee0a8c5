package about;

import java.awt.Color;

import javax.swing.JPanel;

/**
 * The About dialog's panel: a plain white background behind the labels.
 */
public class BackgroundPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	public BackgroundPanel() {
		setBackground(Color.WHITE);
	}
}
