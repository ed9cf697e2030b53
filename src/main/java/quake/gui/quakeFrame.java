/*
 * Runs the seismic entry window: a well panel on top, with a compute panel and a sensor list panel
 * below. All three are wired to one quakeFrameObservable that this frame observes. The panels post
 * string messages through the shared notifier, and update routes data between them. After layout
 * the constructor fetches the sensor list once and gives it to the compute and list panels. close
 * releases the sensor struct, closes each panel and disposes the window.
 */
package quake.gui;

import cmn.cmnStruct;

import event.eventFileDataUtility;
import event.eventXDataStruct;

import iqstrat.iqstratHeadersUtility;
import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Observable;
import java.util.Observer;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import quake.io.ReadSensorXMLFile;
import quake.quakeSensorsStruct;

public class quakeFrame extends 	JFrame			// Seismic Dialog Box for User
						implements 	ActionListener,
                           			Observer	{

	private Observable				notifier				= null;
	private cmnStruct				stCMN				= null;
	private iqstratStruct			stStruct				= null;
    private quakeWellPanel			pnlWells				= null;
    private quakeComputePanel		pnlTable				= null;
    private quakeSensorDataPanel	pnlList				= null;

	private quakeSensorsStruct		stSensor				= null;

	private JButton					btnClose			= null;
	private JButton					btn2D				= null;
	private JButton					btn3D				= null;



	
	/**
	 * Order matters: jbInit must create pnlTable and pnlList before the result of read is passed
	 * to their setSensors. Any exception is printed and leaves the frame partly set up.
	 */
	public quakeFrame( iqstratStruct oStruct )	{
    	try {
     		stStruct				= oStruct;
			stCMN				= stStruct.stCMN;			

      		jbInit();

			read();
      	
			pnlTable.setSensors(stSensor);
			pnlList.setSensors(stSensor);
						
      		addWindowListener(new quakeFrame_WindowListener());
      		
    	}
    	catch(Exception e) { e.printStackTrace(); }
    	
	}



	private void jbInit() throws Exception {
		JPanel			pnlTop					= new JPanel();
		JPanel			pnlTopInner				= new JPanel();
		JPanel			pnlClose				= new JPanel();
		JPanel			pnlCentral				= new JPanel();

		JButton			btnSpacer				= new JButton();
		JButton			btnSpacer2				= new JButton();


		// The notifier exists before the panels so that each panel receives it in its constructor;
		// registering this frame makes it the receiver of their messages.
		notifier		= new quakeFrameObservable();
		notifier.addObserver(this);


		this.setTitle("Enter Seismic Information");
		this.getContentPane().setLayout(new BorderLayout());

		pnlTop.setLayout(new BorderLayout());

			pnlTopInner.setLayout(new BorderLayout());

				btnClose = new JButton(createImageIcon("/images/close.png"));		
				btnClose.setPreferredSize(new Dimension(27,27));
				btnClose.setToolTipText("Close Data");
				btnClose.addActionListener(this);

				btnSpacer.setPreferredSize(new Dimension(4,35));
				btnSpacer.setText("");

				btn2D = new JButton(createImageIcon("/images/2D.png"));		
				btn2D.setPreferredSize(new Dimension(27,27));
				btn2D.setToolTipText("2D Plot");
				btn2D.addActionListener(this);

				btn3D = new JButton(createImageIcon("/images/3D.png"));		
				btn3D.setPreferredSize(new Dimension(27,27));
				btn3D.setToolTipText("3D Plot");
				btn3D.addActionListener(this);

				btnSpacer2.setPreferredSize(new Dimension(4,35));
				btnSpacer2.setText("");

			pnlWells	= new quakeWellPanel(stStruct, notifier);

		pnlCentral.setLayout(new BorderLayout());

		pnlTable	= new quakeComputePanel(stCMN, notifier);

		pnlList		= new quakeSensorDataPanel(stCMN, notifier);

		getContentPane().add(pnlTop, BorderLayout.NORTH);

			pnlTop.add(pnlTopInner,  BorderLayout.NORTH);
				pnlTopInner.add(pnlClose, BorderLayout.WEST);
					pnlClose.add(btnClose, null);

			pnlTop.add(pnlWells,  BorderLayout.CENTER);

		getContentPane().add(pnlCentral,  BorderLayout.CENTER);
			pnlCentral.add(pnlTable,	BorderLayout.NORTH);
			pnlCentral.add(pnlList,		BorderLayout.CENTER);

		this.setSize(new Dimension(810, 575));

    	Dimension 		screenSize 	= Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the fixed 810x575 window; on a 1920x1080 screen it lands at (555, 252).
		this.setLocation(( screenSize.width  - this.getSize().width )  / 2, ( screenSize.height - this.getSize().height ) / 2);

    	this.setResizable(false);

		this.setVisible(true);


	}





	public JPanel buildSensorTable()	{
		return(new JPanel());
	}




	protected ImageIcon createImageIcon(String path) {
		URL imgURL = getClass().getResource(path);
		ImageIcon icon = null;
		if(imgURL != null) icon = new ImageIcon(imgURL);
		else		{ System.err.println("Couldn't find file: " + path); }

		return(icon);
	}





	/**
	 * Fetches the sensor list from a fixed service address with ReadSensorXMLFile and keeps the
	 * returned struct in stSensor.
	 */
	private void 			read()			{
		String	sURL	= "http://data.example/ords/iqstrat.co2_sensors_pkg.getXML";

		ReadSensorXMLFile 		oXML    		= new ReadSensorXMLFile(1);
		
		stSensor	= oXML.Process(sURL);

		
	}
	





 
	public class quakeFrame_WindowListener extends WindowAdapter   	{
		public void windowClosing(WindowEvent e)		{ close(); }
	}



	/**
	 * Each release is null-checked and each reference is then set to null, so a second call only
	 * disposes the window again.
	 */
	public void		close()					{

		notifier			= null;
			
		stCMN				= null;
		stStruct			= null;
		
		if(stSensor!=null) stSensor.delete();
			
    	stSensor			= null;
   
    	if(pnlWells!=null) pnlWells.close();
   		pnlWells			= null;
		
    	if(pnlTable!=null) pnlTable.close();
   		pnlTable 			= null;

    	if(pnlList!=null) pnlList.close();
		pnlList 			= null;
	
		this.dispose();
	}


	


	/**
	 * Target of the focus-lost events that quakeFrameFocusAdapter forwards.
	 */
	protected void 		focusLost(FocusEvent e)			{
		
		
	}



 	public void actionPerformed(ActionEvent e)	{
		if(e.getSource()==btnClose)		close();
	}



	/**
	 * Routes notifier messages between panels by exact label text. Each branch requires the panels
	 * it touches, so messages arriving after close do nothing. A non-String argument fails the
	 * cast, and a null one throws from the String constructor.
	 */
	@Override
    public void update(	Observable 			o,       				// Observable Object
    					Object 				arg )		{				// Message passed from Notifier

		String		sLabel		= new String((String)arg);
		
		// Passes the well table's row count to the compute panel.
		if(sLabel.equals("Get Well Table Rows") && pnlWells!=null && pnlTable!=null)		{
			pnlTable.setRows(pnlWells.getTotalRows());
		}
		
		// Hands the compute panel the results of the header and event-data copy utilities for the
		// well panel's event data; a null result is skipped.
		if(sLabel.equals("Get Well Velocity & Time Data") && pnlWells!=null && pnlTable!=null)		{
			eventXDataStruct 			stEvent	= pnlWells.getEventData();

			if(stEvent!=null)
				pnlTable.setData(	iqstratHeadersUtility.copy(stEvent.stHeader), 
								eventFileDataUtility.copy(stEvent.stZeke));
		}

		// Add and Modify move data in opposite directions: computed results go to the list, and
		// list data goes back to the compute panel.
		if(sLabel.equals("Add Quake Data") && pnlList!=null && pnlTable!=null)	{
			pnlList.setData(pnlTable.getComputedData());
		}

		if(sLabel.equals("Modify Quake Data") && pnlList!=null && pnlTable!=null)	{
			pnlTable.setComputedData(pnlList.getData());
		}
		
		if(sLabel.equals("Clear Edit") && pnlList!=null)	pnlList.clear();


	}



}
