/*
 * Forwards focus-lost events from a component to the owning quakeComputePanel's focusLost handler.
 */
package quake.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class quakeComputePanelFocusAdapter extends FocusAdapter {
	quakeComputePanel adaptee;

	quakeComputePanelFocusAdapter (quakeComputePanel adaptee) {
		this.adaptee = adaptee;
	}
	public void focusLost(FocusEvent e) {
		adaptee.focusLost(e);
	}
}
