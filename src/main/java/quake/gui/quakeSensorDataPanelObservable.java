/*
 * An Observable that marks itself changed on every notify, so each message always reaches its
 * observers.
 */
package quake.gui;

import java.util.Observable;

class quakeSensorDataPanelObservable extends Observable
{
	public void notifyObservers(Object arg)
	{
		this.setChanged();
		super.notifyObservers(arg);
	}//notifyObservers
}
