/*
 * Swing panel that loads well zonation CSV files through a mapping frame, lists the loaded wells
 * in a table, and opens a time and velocity view for the selected well. The icon button opens a
 * file dialog and a mapping frame wired to this panel's own observable. When that frame reports a
 * finished load, update() pulls the header and zonation data, converts them to LAS with computed
 * math, and stores the result in two lists tied by a shared sKEY: the table's header list and the
 * event data list. Select and delete act on the table's current row, and each action ends by
 * refreshing the buttons and sending a message to the parent observer.
 */
package quake.gui;

import cmn.cmnStruct;

import event.eventFileDataStruct;
import event.eventFileDataUtility;
import event.eventMapToLAS;
import event.eventXDataListStruct;
import event.eventXDataStruct;
import event.eventXDataUtility;
import event.gui.eventMapCSVFrame;

import iqstrat.iqstratHeadersListStruct;
import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratHeadersUtility;
import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import las.lasFileDataStruct;
import las.lasFileDataUtility;

public class quakeWellPanel 
  extends JPanel 
  implements ActionListener, Observer 
{
	/**
	 * Shared settings passed in by the caller; its stCMN part is also kept on its own and handed
	 * to each mapping frame.
	 */
	private iqstratStruct stStruct = null;
	private cmnStruct stCMN = null;
  
	/**
	 * pNotifier is the parent's observable, messaged on each button refresh; notifier is this
	 * panel's own observable, given to the mapping frame so that its messages arrive in update().
	 */
	private Observable pNotifier = null;
	private Observable notifier = null;
  
	private quakeWellListTable pnlTable = null;

	/**
	 * Mapping frame for the current CSV load; starting a new load closes the previous one first.
	 */
	private eventMapCSVFrame pZeke = null;
  
  private quakeEventFrame pEvent = null;
  
  public static final int _PC                	= 0;
  public static final int _HEADERS            = 0;
  public static final int _ZEKE              	= 31;
  
  /**
   * stHeaders feeds the table and stList holds the matching full records; both are keyed by sKEY
   * and are edited together in update() and delete().
   */
  private iqstratHeadersListStruct stHeaders = null;
  /**
   * Staging fields for a single load, filled by getData() and emptied by setData().
   */
  private iqstratHeadersStruct stHeader = null;
  
  private eventFileDataStruct stZeke = null;
  private lasFileDataStruct stLASZeke = null;
  
  private eventXDataListStruct stList = null;
  
  private JButton btnZeke = null;
  private JButton btnSelect = new JButton();
  private JButton btnDelete = new JButton();
  
	/**
	 * Any exception while building the layout is only printed, so the panel can come up partly
	 * built.
	 */
	public quakeWellPanel(iqstratStruct isStruct,
			                  Observable pNoteObs) {
		try 
		{
			stStruct = isStruct;
			stCMN = stStruct.stCMN;
			pNotifier = pNoteObs;  		
			jbInit();
			setButtons();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
 
  private void jbInit() 
  	throws Exception 
  {
  	JPanel pnlUse = new JPanel();
  	JPanel pnlTop = new JPanel();
  	JPanel pnlButton = new JPanel();
  	JScrollPane jScrollPane1 = null;
  	TitledBorder title1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(168,168,168)),
            "Sonic Average Time Difference Data by Bed from Well Data");
    title1.setTitleFont(new Font("Dialog", Font.BOLD, 11));
  	TitledBorder title2 = new TitledBorder(BorderFactory.createEmptyBorder(),"Beds CSV");
    title2.setTitleJustification(TitledBorder.CENTER);
    title2.setTitleFont(new Font("Dialog", Font.BOLD, 11));
    // Registering this panel on its own observable closes the loop: the mapping frame created in
    // search_ZEKE() notifies here, which calls update().
    notifier = new quakeWellPanelObservable();
    notifier.addObserver(this);
    setLayout(new BorderLayout());
    setPreferredSize(new Dimension(10,150));
    setBorder(title1);
    pnlUse.setBackground(Color.white);
    pnlUse.setBorder(title2);
    
    btnZeke = new JButton(createImageIcon("/images/Cluster.png"));
    btnZeke.setBackground(Color.white);
    btnZeke.setPreferredSize(new Dimension(64,64));
    btnZeke.addActionListener(this);
    
    pnlTop.setLayout(new BorderLayout());
    pnlTable = new quakeWellListTable();
    jScrollPane1 = pnlTable.getScrollPane();
    pnlButton.setLayout(new GridLayout());
    
    btnSelect.setFont(new Font("Dialog", Font.BOLD, 11));
    btnSelect.setBorderPainted(true);
    btnSelect.setText("View Time & Velocity Data");
    btnSelect.addActionListener(this);
    
    btnDelete.setFont(new Font("Dialog", Font.BOLD, 11));
    btnDelete.setBorderPainted(true);
    btnDelete.setText("Delete Well Data");
    btnDelete.addActionListener(this);

    add(pnlUse, BorderLayout.WEST);
    pnlUse.add(btnZeke, null);
    add(pnlTop, BorderLayout.CENTER);
    pnlTop.add(jScrollPane1, BorderLayout.CENTER);
    pnlTop.add(pnlButton, BorderLayout.SOUTH);
    pnlButton.add(btnSelect, null);
    pnlButton.add(btnDelete, null);
  }
  
  /**
   * Looks the image up on the classpath; when it is missing, the path is printed to standard error
   * and null is returned, leaving the button without an icon.
   */
  protected ImageIcon createImageIcon(String path) {
      java.net.URL imgURL = getClass().getResource(path);
      ImageIcon pItem = null;
      if (imgURL != null) 
      	pItem = new ImageIcon(imgURL);
      else 
      	System.err.println("Couldn't find file: " + path);
      return pItem;
        }
  
  /**
   * Closes both child frames and deletes any staged data; the panel should not be used afterwards
   * because its table and notifiers are gone.
   */
  public void close() 
  {
  	pNotifier = null;
  	stCMN = null;
  	notifier = null;
    if (pnlTable != null)
      pnlTable.close();
  	pnlTable = null;
    if (pZeke != null)
      pZeke.close();
    pZeke = null;
    if (pEvent != null)
      pEvent.close();
    pEvent = null;
    if (stHeader != null)
      stHeader.delete();
    stHeader = null;
    if (stZeke != null)
      stZeke.delete();
    stZeke = null;
    if (stLASZeke != null)
      stLASZeke.delete();
    stLASZeke = null;
    btnZeke = null;
    btnDelete = null;
  }
  
  /**
   * iKind picks what to read from the mapping frame: _HEADERS copies its header, while _ZEKE
   * transfers its event data, maps it to LAS, computes derived values and then closes the frame,
   * so headers must be read first.
   */
  private void getData(int iType,
  		                 int iKind)
  {
  		switch (iKind) {
  		  case _HEADERS : stHeader = iqstratHeadersUtility.copy(pZeke.getHeaderData());
                        break;
  		  case _ZEKE       : stZeke = eventFileDataUtility.transfer(pZeke.getData());
                             stLASZeke = eventMapToLAS.mapZekeToLAS(stZeke);
                             stLASZeke = lasFileDataUtility.computeMath(stLASZeke);
                             pZeke.close();
                             break;
  		}
  }
  
  /**
   * Matches the table's selected row to stList by sKEY; returns null when the table has no rows,
   * stList is null or no key matches, and if keys repeat the last match is returned.
   */
  public eventXDataStruct getEventData() 
  {
    eventXDataStruct stItem = null;
    iqstratHeadersStruct data = null;
    if ((pnlTable != null) && (pnlTable.getTotalRows() > 0)) {
      data = pnlTable.getRowData();
      if (stList != null) {
        for (int i=0; i<stList.iCount; i++) {
          if (stList.stItem[i].sKEY.equals(data.sKEY))
            stItem = stList.stItem[i];
        }
      }
    }
    return stItem;
  }
  
  public int getTotalRows() 
  {
    return pnlTable.getTotalRows();
  }
  
  /**
   * Both buttons are enabled only while the table has at least one row, since select and delete
   * act on a selected row.
   */
  private void setButtons() 
  {
    btnSelect.setEnabled(false);
    btnDelete.setEnabled(false);
    if ((pnlTable != null) && (pnlTable.getTotalRows() > 0)) {
      btnSelect.setEnabled(true);
      btnDelete.setEnabled(true);
    }
    // The parent's observers get this message after every refresh, so they can query
    // getTotalRows().
    if (pNotifier != null) 
      pNotifier.notifyObservers(new String("Get Well Table Rows"));
  }
  
  /**
   * Packs copies of the three staged values into a new record, then deletes and clears the staging
   * fields so that the next load starts empty.
   */
  private eventXDataStruct setData()
  {
    eventXDataStruct stItem = new eventXDataStruct();
    
    stItem.stHeader = iqstratHeadersUtility.copy(stHeader);
    stItem.stZeke = eventFileDataUtility.transfer(stZeke);
    stItem.stLAS = lasFileDataUtility.transfer(stLASZeke);
    
    if (stHeader != null)
      stHeader.delete();
    stHeader = null;
    if (stZeke != null)
      stZeke.delete();
    stZeke = null;
    if (stLASZeke != null)
      stLASZeke.delete();
    stLASZeke = null;
    
    setButtons();

    return stItem;
  }
  
  /**
   * Removes the selected well from both keyed lists and reloads the table from the remaining
   * headers, keeping the table and stList in step.
   */
  private void delete()
  {
    iqstratHeadersStruct data = null;
    if (pnlTable != null) {
      data = pnlTable.getRowData();
      stList = eventXDataUtility.remove(data.sKEY, stList);
      stHeaders = iqstratHeadersUtility.remove(stHeaders, data.sKEY);
      pnlTable.setData(stHeaders);
    }
  }
  
	/**
	 * The AWT file dialog is modal, so setVisible blocks until the user picks a file or cancels; a
	 * cancel leaves the directory or file null, and no frame is opened.
	 */
	private void search_ZEKE() {
		Frame pBase = null;
    String sType;
	  FileDialog pDialog = null;
		String sPath = null;
    String sFile = null;

		pBase = new Frame();
	  pDialog = new FileDialog(pBase, "Select Zonation Comma Delimited File from your PC.");
	  pDialog.setVisible(true);
	  pBase.setVisible(true);
    
    // The mapping frame gets a fresh struct that carries only the shared stCMN.
    iqstratStruct stStructA = new iqstratStruct();
    stStructA.stCMN = stCMN;
    
    if ((pDialog.getDirectory() != null) &&
        (pDialog.getFile() != null)) {
      sType = new String("FILE");
      sPath = new String(pDialog.getDirectory());
      sFile = new String(pDialog.getFile());
      if (pZeke != null)
        pZeke.close();
      pZeke = null;
      pZeke = new eventMapCSVFrame(notifier,sType,sPath,sFile);
      pZeke.setStruct(stStructA);
    }
		
	  // The helper frame exists only to own the dialog and is disposed whether or not a file was
	  // chosen.
	  pBase.dispose();
	  pBase = null;
	  pDialog.dispose();
	  pDialog = null;
	}
	
  public void actionPerformed(ActionEvent e) {
    
    if (e.getSource() == btnZeke) 
    	search_ZEKE();
    
    // Any earlier event frame is closed before a new one opens for the selected well; no frame
    // opens when getEventData() finds no record.
    if (e.getSource() == btnSelect) {
      if (pEvent != null)
        pEvent.close();
      pEvent = null;
      eventXDataStruct stItem = getEventData();
      if (stItem != null)
        pEvent = new quakeEventFrame(stStruct, stItem.stHeader, stItem.stZeke);
    }
    if (e.getSource() == btnDelete)
      delete();
    
    setButtons();
  } 
  
  /**
   * Only the load message is acted on; any other message still refreshes the buttons.
   */
  public void update(Observable pObj,
  		               Object pArg) 
  {
  	String sMsg = (String) pArg;


    if (new String(sMsg).equals("Zonation CSV File Loaded")) {
      getData(_PC, _HEADERS);
	    getData(_PC, _ZEKE);
      eventXDataStruct stItem = setData();
      // A record whose match is already in stList is dropped; otherwise it gets its key before its
      // header is added, so the table row and the stored record share one sKEY.
      if (!eventXDataUtility.exists(stItem, stList)) {
        stItem = eventXDataUtility.setKEY(stItem);
        stHeaders = iqstratHeadersUtility.add(stHeaders, stItem.stHeader);
        pnlTable.setData(stHeaders);
        // The elevation is the first positive of dGL, dKB and dDF; for example, dGL 0, dKB 1050
        // and dDF 1055 give dElev 1050, and if none is positive dElev keeps the value it already
        // had.
        if (stItem.stHeader.dGL > 0)
            stItem.stZeke.dElev = stItem.stHeader.dGL;
        else if (stItem.stHeader.dKB > 0)
            stItem.stZeke.dElev = stItem.stHeader.dKB;
        else if (stItem.stHeader.dDF > 0)
            stItem.stZeke.dElev = stItem.stHeader.dDF;
        
        stList = eventXDataUtility.add(stItem, stList);
      }
      stItem.delete();
      stItem = null;
    }
    
    setButtons();
  }
}
