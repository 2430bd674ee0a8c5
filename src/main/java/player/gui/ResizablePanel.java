package player.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JPanel;

public class ResizablePanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * konstruktor resizable panela, poziva super konstruktor čime omogućuje dobar resize komponenti na panelu
	 * @param wrapThisComponent
	 */
	public ResizablePanel(Component wrapThisComponent) {
		// BorderLayout with CENTER makes the wrapped component fill the whole panel on resize.
		super(new BorderLayout());
		add(wrapThisComponent, BorderLayout.CENTER);
    }

	/**
	 * minimalna veličina panela je 1x1, kako bi mogao da se smanji proizvoljno
	 */
	  @Override
	  public Dimension getMinimumSize() {
		  // Lets the split or layout around it shrink the wrapped component down to almost
		  // nothing.
		  return new Dimension(1,1);
	  }
	  
}
