package home.ui.component.translucent.frame;

import javax.swing.ImageIcon;

/**
 * Loads the images that ship on the class path beside this class. icon.png is a blank
 * placeholder standing in for the missing art.
 */
class SourceBundle {

	static ImageIcon getImage() {
		return new ImageIcon(SourceBundle.class.getResource("icon.png"));
	}
}
