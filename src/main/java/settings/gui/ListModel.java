package settings.gui;

import javax.swing.AbstractListModel;

import language.ControlerLanguage;

/**
 * The settings cards, in the order Settings_GUI shows them: the names are the comma-separated
 * items of settingsTabs.
 */
public class ListModel extends AbstractListModel {

	private static final long serialVersionUID = 1L;

	private String[] cards = ControlerLanguage.settingsTabs.split(",");

	public int getSize() {
		return cards.length;
	}

	public Object getElementAt(int index) {
		return cards[index];
	}
}
