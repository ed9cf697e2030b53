/*
 * Forwards focus-lost events to quakeFrame.focusLost, whose body is empty.
 */
package quake.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class quakeFrameFocusAdapter extends FocusAdapter {
	quakeFrame adaptee;

	quakeFrameFocusAdapter (quakeFrame adaptee) {
		this.adaptee = adaptee;
	}
	public void focusLost(FocusEvent e) {
		adaptee.focusLost(e);
	}
}
