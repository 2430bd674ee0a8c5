package download.gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JTextField;
import javax.swing.border.Border;

import language.ControlerLanguage;

/**
 * The URL field: a text field that shows an icon at its right end, and keeps the URL and the
 * name of the clip it shows. Its hint (downloadUrlTextFieldDefault) goes when it gets the focus.
 */
public class JIconTextField extends JTextField {

	private static final long serialVersionUID = 1L;

	private static final int ICON_SPACING = 4;

	private Icon icon;
	private Border originalBorder;
	private String clipURL = "";
	private String clipName = "";

	public JIconTextField() {
		super();
		originalBorder = getBorder();
		addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				if (!getText().equals(ControlerLanguage.downloadUrlTextFieldDefault)) return;
				setText("");
				setForeground(Color.black);
			}
		});
	}

	/**
	 * Shows the icon, or none for null.
	 */
	public void setIcon(Icon icon) {
		this.icon = icon;
		if (icon == null) setBorder(originalBorder);
		else setBorder(BorderFactory.createCompoundBorder(originalBorder, BorderFactory.createEmptyBorder(0, 0, 0, icon.getIconWidth() + ICON_SPACING)));
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (icon != null) {
			Insets insets = originalBorder == null ? new Insets(0, 0, 0, 0) : originalBorder.getBorderInsets(this);
			int x = getWidth() - insets.right - icon.getIconWidth() - ICON_SPACING / 2;
			int y = (getHeight() - icon.getIconHeight()) / 2;
			icon.paintIcon(this, g, x, y);
		}
	}

	public String getClipURL() {
		return clipURL;
	}

	public void setClipURL(String clipURL) {
		this.clipURL = clipURL;
	}

	public String getClipName() {
		return clipName;
	}

	public void setClipName(String clipName) {
		this.clipName = clipName;
	}
}
