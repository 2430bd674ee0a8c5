package about;

import javax.swing.JPanel;

/**
 * The About dialog's panel, behind its labels, in the skin's background.
 */
public class BackgroundPanel extends JPanel {

	private static final long serialVersionUID = 1L;
}
