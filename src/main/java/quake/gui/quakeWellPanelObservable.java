/*
 * Observable that marks itself changed on each notifyObservers call, so every message is
 * delivered.
 */
package quake.gui;

import java.util.Observable;

class quakeWellPanelObservable 
  extends Observable 
{  
  public void notifyObservers(Object pArg) {
    setChanged();
    super.notifyObservers(pArg);
  }
}
