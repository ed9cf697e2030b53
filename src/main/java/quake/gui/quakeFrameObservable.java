/*
 * Sets the changed flag before each notify, since Observable otherwise skips its observers.
 */
package quake.gui;

import java.util.Observable;

class quakeFrameObservable extends Observable		{

    @Override
    public void notifyObservers(Object obj)		{
        setChanged();
		super.notifyObservers(obj);
    }

}
