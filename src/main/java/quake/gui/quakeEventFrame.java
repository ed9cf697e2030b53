/*
 * Shows one well's event table in a tall window docked to the right screen edge, with a box of
 * well header facts above it. The constructor stores the structs, builds the layout, then fills
 * the header labels from the headers struct. The event data and the struct used for lithology
 * lookup go straight to a quakeEventPanel. The header labels are fields so that
 * setWellHeaderLabels can rewrite them after layout. The close button and the window-closing event
 * both end in close, which drops the references and disposes the frame.
 */
package quake.gui;

import event.eventFileDataStruct;

import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class quakeEventFrame extends 	JFrame			// Event Data Dialog Box
						implements 	ActionListener	{

	private Observable					notifier			= null;
	private	iqstratStruct				stStruct			= null;		
	private	iqstratHeadersStruct		stHeader			= null;
	private eventFileDataStruct			stData				= null;
	private quakeEventPanel				panel				= null;
	private JButton						btnClose			= null;
	private JLabel						lblName				= new JLabel();
	private JLabel						lblAPI				= new JLabel();
	private JLabel						lblStatus			= new JLabel();
	private JLabel						lblLat				= new JLabel();
	private JLabel						lblLong				= new JLabel();
	private JLabel						lblTD				= new JLabel();
	private JLabel						lblElev				= new JLabel();


	/**
	 * Builds and shows the frame at once; any exception during setup is printed and the
	 * constructor returns a partly built frame.
	 */
	public quakeEventFrame(	iqstratStruct 			oStruct, 
						iqstratHeadersStruct	oHeader,
						eventFileDataStruct	oData )	{
    	try {
     		this.stStruct 		= oStruct;
     		this.stHeader		= oHeader;
			this.stData			= oData;

      		// jbInit already calls setVisible, so the window appears with placeholder label text
      		// that setWellHeaderLabels replaces right after.
      		jbInit();

      		setWellHeaderLabels();

      		addWindowListener(new quakeEventFrame_WindowListener());
		}
    	catch(Exception e) { e.printStackTrace(); }
	}


	private void jbInit() throws Exception {
		// pnlTop holds the close button and header and goes NORTH, while panel holds the event table
		// and goes CENTER.
		JPanel pnlTop 				= new JPanel();
		JPanel pnlButtons			= new JPanel();
		JPanel pnlHeaderHost		= new JPanel();


		this.setTitle("Zonation Data from LAS Log Curves");
		this.getContentPane().setLayout(new BorderLayout());
		pnlTop.setLayout(new BorderLayout());

		pnlButtons.setBorder(BorderFactory.createEtchedBorder());

		btnClose = new JButton(createImageIcon("/images/close.png"));		
		btnClose.setPreferredSize(new Dimension(27,27));
		btnClose.setToolTipText("Close Data");
		btnClose.addActionListener(this);

		pnlHeaderHost.setLayout(new BorderLayout());

		JPanel pnlHeader = buildHeaderPanel();	

		this.panel 	= new quakeEventPanel(stStruct, stData);

		getContentPane().add(pnlTop, BorderLayout.NORTH);
		pnlTop.add(pnlButtons, BorderLayout.WEST);
			pnlButtons.add(btnClose, null);

		pnlTop.add(pnlHeaderHost,  BorderLayout.CENTER);
			pnlHeaderHost.add(pnlHeader, BorderLayout.WEST);

		getContentPane().add(this.panel,  BorderLayout.CENTER);

    	// The width is fixed at 600 and the left edge at screen width minus 600, so the frame hugs
    	// the right edge; on a 1920x1080 screen it is 600x1030 at (1320, 1).
    	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		this.setSize(new Dimension(600, screenSize.height - 50));
		this.setLocation((screenSize.width - 600), 1);

    	this.setResizable(true);
    	this.setVisible(true);
	}



	/**
	 * Nests the header labels: name and API on the left, then a one-row grid with the
	 * latitude/longitude pair beside the depth/elevation pair, then status. The texts set here are
	 * placeholders, since setWellHeaderLabels overwrites every label in both of its branches.
	 */
	private JPanel buildHeaderPanel() {
		JPanel 		pnlHeader 			= new JPanel();
		JPanel		pnlName				= new JPanel();
		JPanel		pnlGrid				= new JPanel();
		JPanel		pnlLatLong 			= new JPanel();
		JPanel		pnlDepthElev 		= new JPanel();
		JPanel		pnlStatusArea		= new JPanel();
		JPanel		pnlStatusInner		= new JPanel();
		JPanel		pnlNameCenter		= new JPanel();
		JPanel		pnlApiEast			= new JPanel();
		JPanel		pnlStatusWest		= new JPanel();


		TitledBorder tb1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,
			       															Color.white,new Color(165, 163, 151)),"Header Information:");
		tb1.setTitleFont(new Font("Dialog", Font.BOLD, 11));
    	pnlHeader.setLayout(new BorderLayout());

   		pnlHeader.setBorder(tb1);


		pnlName.setLayout(new BorderLayout());

		
		pnlStatusArea.setLayout(new BorderLayout());

		
		pnlStatusInner.setLayout(new BorderLayout());

		pnlNameCenter.setLayout(new BorderLayout());

		lblName.setText("Name: ");

		pnlApiEast.setLayout(new BorderLayout());

		lblAPI.setText(" API-Number: ");

		pnlStatusWest.setLayout(new BorderLayout());

		lblStatus.setText(" Status:");

		pnlGrid.setLayout(new GridLayout());
		pnlLatLong.setLayout(new GridLayout());


		lblLat.setText(" Latitude: ");
		lblLong.setText("Longitude: ");

		pnlDepthElev.setLayout(new GridLayout());

		lblTD.setText("Depth: ");

		lblElev.setText("Elev (GL): ");

		pnlHeader.add(pnlName, BorderLayout.WEST);
			pnlName.add(pnlNameCenter, BorderLayout.CENTER);
				pnlNameCenter.add(lblName, BorderLayout.CENTER);
			pnlName.add(pnlApiEast, BorderLayout.EAST);
				pnlApiEast.add(lblAPI, BorderLayout.CENTER);

		pnlHeader.add(pnlStatusArea, BorderLayout.CENTER);
			pnlStatusArea.add(pnlGrid, BorderLayout.WEST);
				pnlGrid.add(pnlLatLong, null);
					pnlLatLong.add(lblLat, null);
					pnlLatLong.add(lblLong, null);
				pnlGrid.add(pnlDepthElev, null);
					pnlDepthElev.add(lblTD, null);
					pnlDepthElev.add(lblElev, null);

			pnlStatusArea.add(pnlStatusInner, BorderLayout.CENTER);
	
				pnlStatusInner.add(pnlStatusWest, BorderLayout.WEST);
					pnlStatusWest.add(lblStatus, BorderLayout.CENTER);

		return(pnlHeader);
	}



	/**
	 * Loads a classpath image; when the resource is missing it logs to stderr and returns null,
	 * which leaves the button without an icon.
	 */
	protected ImageIcon createImageIcon(String path) {
		URL imgURL = getClass().getResource(path);
		ImageIcon icon = null;
		if(imgURL != null) icon = new ImageIcon(imgURL);
		else		{ System.err.println("Couldn't find file: " + path); }

		return(icon);
	}


 
	public class quakeEventFrame_WindowListener extends WindowAdapter {
		public void windowClosing(WindowEvent e)		{ close(); }
	}



	/**
	 * Drops every held reference and then disposes the window; the labels become null, so
	 * setWellHeaderLabels must not run after this.
	 */
	public void		close()					{
		stStruct			= null;		
		stHeader			= null;
		stData				= null;
		panel				= null;

		btnClose			= null;

		lblName				= null;
		lblAPI				= null;
		lblStatus			= null;

		lblLat				= null;
		lblLong				= null;

		lblTD				= null;
		lblElev				= null;

		this.dispose();
	}



 	/**
 	 * With no header struct, every label is reset to its bare caption.
 	 */
 	private void setWellHeaderLabels()	{
		if(stHeader!=null)			{
       		lblName.setText("Name: " + stHeader.sName);
			lblAPI.setText(" API-Number: " + stHeader.sAPI + " ");
			lblStatus.setText(" Status: " + stHeader.status);

			lblLat.setText(" Latitude: " + stHeader.dLatitude);
			lblLong.setText(" Longitude: " + stHeader.dLongitude);

			lblTD.setText(" Total Depth: " + stHeader.depth);


			// Elevation uses the first positive value among GL, KB and DF; for example, dGL of 0
			// and dKB of 1200 give the KB label with 1200. When none is positive, the bare caption
			// set just above remains.
			lblElev.setText(" Elevation: ");
    		if(stHeader.dGL>0.0)			lblElev.setText("Elevation (GL): " + stHeader.dGL);
       		else if(stHeader.dKB>0.0)		lblElev.setText("Elevation (KB): " + stHeader.dKB);	
       		else if(stHeader.dDF>0.0)		lblElev.setText("Elevation (DF): " + stHeader.dDF);
		}
		else	{
       		lblName.setText("Name: ");
			lblAPI.setText(" API-Number: ");
			lblStatus.setText(" Status: ");

			lblLat.setText(" Latitude: ");
			lblLong.setText(" Longitude: ");

			lblTD.setText(" Total Depth: ");
			lblElev.setText(" Elevation: ");
		}
	}


	/**
	 * Only the close button is handled; other sources are ignored.
	 */
	public void actionPerformed(ActionEvent e)	{
		if(e.getSource()==btnClose)		close();
	
	}


}
