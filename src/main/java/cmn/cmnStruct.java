package cmn;

import java.applet.AppletContext;
import java.awt.Image;
import java.net.URL;

/**
 * Settings shared by every panel: how the program was started, where its code and images are,
 * and the class loader that finds them.
 */
public class cmnStruct
{
	public boolean bStandalone = false;          // true when started from main, not a browser
	public URL urlDirCodeBase = null;            // code base of the applet or class path root
	public AppletContext appletContext = null;   // browser context, null when standalone
	public Image pIcon = null;                   // small icon
	public Image pIcon2 = null;                  // second small icon
	public String sImagePath = new String("");   // URL of the images directory
	public ClassLoader cl = null;                // loader of the program's classes

	public cmnStruct()
	{
	}//cmnStruct
}
