/*
 * Starts the LoQuake start panel inside a browser page or, when run from main, in its own centered
 * window. init reads the sKID parameter, and jbInit fills a shared cmnStruct with the standalone
 * flag, code base, icons, image path and class loader, attaches it to an iqstratStruct, loads
 * lithology symbols into that struct, and then builds quakeStartAppPanel from it. The standalone
 * flag must be set before init, since it decides where parameters come from and which branch
 * jbInit takes.
 */
import cmn.cmnStruct;

import iqstrat.iqstratStruct;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import lith.lithology.io.ReadLithologySymbolsXMLFile;

import quake.gui.quakeStartAppPanel;

/**************************************************************
 *
 * <p>Applet entry point that opens the LoQuake start panel,
 * either inside the browser or in its own frame.</p>
 */
public class LoQuake extends Applet {

    private Runtime r = Runtime.getRuntime();
    /**
     * main sets this true before init; it switches parameter lookup to system properties and puts
     * the panel in its own JFrame.
     */
    private boolean isStandalone = false;
    private String sKID = new String("0");
    /**
     * Fallback for sKID; main replaces it with the first command-line argument.
     */
    private String sKID_Standalone = new String("0");

    private iqstratStruct stStruct = new iqstratStruct();

    private cmnStruct stCMN = new cmnStruct();
    private String sPath = new String(".");

    //Get a parameter value
    public String getParameter(String key, String def) {
        // Standalone, a system property named key wins and def applies only when that property is
        // unset; as an applet, the page parameter is used, or def when the page lacks it.
        return isStandalone ? System.getProperty(key, def) : (getParameter(key) != null ? getParameter(key) : def);
    }

    //Construct the applet
    public LoQuake() {
    }

    //Initialize the applet
    public void init() {
        try {

            // Run as LoQuake 1234 with no sKID property, sKID becomes 1234; the literal text
            // undefined is reset to 0.
            sKID = getParameter("sKID", sKID_Standalone);
            if (sKID.equals("undefined")) {
                sKID = new String("0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Component initialization
    private void jbInit() throws Exception {

        stCMN.bStandalone = isStandalone;
        
        // Standalone mode has no applet context, so the code base and image path come from the
        // class loader and the icons from the default toolkit.
        if (!isStandalone) {


            stCMN.urlDirCodeBase = this.getCodeBase();

            stCMN.appletContext = this.getAppletContext();
            stCMN.pIcon = this.getImage(getCodeBase(), "images/kgsSm.png");
            stCMN.pIcon2 = this.getImage(getCodeBase(), "images/kgsSm2.png");

        } else {
            URL url2 = null;

            stCMN.urlDirCodeBase = getClass().getClassLoader().getResource(".");

            sPath = getClass().getClassLoader().getResource("images").toString();
            stCMN.sImagePath = new String(sPath);

            try {

                url2 = new URL(sPath + "/kgsSm.png");
                stCMN.pIcon = Toolkit.getDefaultToolkit().getImage(url2);

                url2 = new URL(sPath + "/kgsSm2.png");
                stCMN.pIcon2 = Toolkit.getDefaultToolkit().getImage(url2);

            } catch (MalformedURLException e) {

                e.printStackTrace();
                String eMsg = new String("LoQuake(): " + "\n" + e.getMessage() + "\n" + "Couldn't create image: " + sPath + "\\kgsSm.gif");
                JOptionPane.showMessageDialog(null, eMsg,
                        "ERROR",
                        JOptionPane.ERROR_MESSAGE);
            }//catch
        }

 
		// Runs in both modes, so sImagePath always ends as the class loader's images resource,
		// replacing any value set above.
		ClassLoader cl = getClass().getClassLoader();
		sPath = cl.getResource("images").toString();
		stCMN.sImagePath = new String(sPath);	
		stCMN.cl = cl;
		
		// stCMN must be attached before the panel is built, since the panel receives only
		// stStruct.
		stStruct.stCMN = stCMN;	

    	////////////////////////////////////////////
        // Read Data
        readLithologySymbols();

        
        if (!isStandalone) {
		    quakeStartAppPanel appPanel = new quakeStartAppPanel(null, stStruct);		    
            this.setLayout(new BorderLayout());
            this.add(appPanel,BorderLayout.CENTER );
        } else {
        	  JFrame prtFrame = new JFrame();
            prtFrame.setTitle("SELECT");
        	quakeStartAppPanel appPanel = new quakeStartAppPanel(prtFrame, stStruct);
            prtFrame.getContentPane().add(appPanel,null);
            prtFrame.setSize(300, 300);
            // center the window
            Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
            // Centering example: on a 1920 by 1080 screen the 300 by 300 frame is placed at 810,
            // 390.
            Dimension d2 = prtFrame.getSize();
            prtFrame.setLocation((d.width - d2.width) / 2, (d.height - d2.height) / 2);
           
            prtFrame.setResizable(false);
            prtFrame.setVisible(true);
        }  
    }

    // Load the lithology symbol definitions into the shared structure
    private void readLithologySymbols() {
        String fileName = new String("http://lithology.example/data/lithology.xml");
        ReadLithologySymbolsXMLFile rfile;

        rfile = new ReadLithologySymbolsXMLFile(1);

        // stSymbols takes whatever Process returns for the fixed address, so the symbols are
        // already in stStruct when jbInit constructs the panel.
        stStruct.stSymbols = rfile.Process(fileName);
     
    }
    
    //Start the applet
    public void start() {
    }

    //Stop the applet
    public void stop() {
    }

    //Destroy the applet
    public void destroy() {
    }

    //Get Applet information
    public String getAppletInfo() {
        return "LAS LoQuake Applet";
    }

    //Get parameter info
    public String[][] getParameterInfo() {
        String[][] pinfo =
                {
                    {"sKID", "String", "User Primary Key"},	};
        return pinfo;
    }

    //Main method
    public static void main(String[] args) {
       // No browser drives the life cycle here, so main calls init and start itself.
       LoQuake applet = new LoQuake();
        applet.isStandalone = true;
        applet.sKID_Standalone = new String("0");
        
        if (args.length > 0) {
            applet.sKID_Standalone = new String(args[0]);
        }

        applet.init();
        applet.start();
    }
}
