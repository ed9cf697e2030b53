/*
 * A Swing panel that holds a list of sensor data records, shows them in a quakeSensorDataTable and
 * lets the user modify, delete or clear rows, or save the list as a CSV or SQL file. Records come
 * in through setData, which either appends a record or replaces the one with the same key,
 * depending on iAction. getData switches iAction to modify mode, so the next setData replaces the
 * selected record; setData then switches back to add mode. Saving takes two steps: a save button
 * opens a directory chooser wired to this panel's own observable, and when that chooser reports a
 * chosen path, update writes the file type stored in iSave.
 */
package quake.gui;

import cmn.cmnStruct;

import gui.guiSearchDirectoryFrame;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import kgs.io.kgsIOUser;

import quake.io.WriteCSVFile;
import quake.io.WriteSQLFile;
import quake.quakeSensorsDataListStruct;
import quake.quakeSensorsDataStruct;
import quake.quakeSensorsDataUtility;
import quake.quakeSensorsStruct;

public class quakeSensorDataPanel extends JPanel implements ActionListener,Observer
{
	private cmnStruct stCMN = null;
	/**
	 * Observable supplied by the owner; it is used only to announce "Modify Quake Data" when the
	 * user asks to edit a row.
	 */
	private Observable pNotifier = null;
	/**
	 * Private observable created in jbInit and handed to the directory chooser, so the chooser's
	 * "Directory Path Selected" message arrives in update here.
	 */
	private Observable notifier = null;
	private quakeSensorDataTable pTable = null;
	private quakeSensorsDataListStruct stList = null;
	/**
	 * Sensor header passed to the SQL builder along with the list; it is set only through
	 * setSensors.
	 */
	private quakeSensorsStruct stSensor = null;
	private guiSearchDirectoryFrame pSearch = null;
	
	public final static int _ADD = 0;
	public final static int _MODIFY = 1;
	/**
	 * _ADD makes setData append a record, and _MODIFY makes it replace the record with the same
	 * key; while in _MODIFY, setButtons disables every button.
	 */
	private int iAction = _ADD;

	private final static int _SQL = 0;
	private final static int _CSV = 1;
	/**
	 * File type the open directory chooser is for; -1 means none is pending, so update writes
	 * nothing.
	 */
	private int iSave = -1;
	/**
	 * Last chosen directory and base file name, kept as the defaults for the next save.
	 */
	private String sPath = new String("");
	private String sName = new String("");
	
	private JButton btnCSV = new JButton();
	private JButton btnSQL = new JButton();
	private JButton btnModify = new JButton();
	private JButton btnDelete = new JButton();
	private JButton btnDeleteAll = new JButton();

	public quakeSensorDataPanel(cmnStruct st, Observable notifier)
	{
		try
		{
			stCMN = st;
			pNotifier = notifier;
			jbInit();
			// Must run after jbInit because it reads the table built there; the new table is
			// empty, so every button starts disabled.
			setButtons();
		}//try
		catch(Exception e)
		{
			e.printStackTrace();
		}//catch
		return;
	}
	private void jbInit() throws Exception
	{
		JPanel panel = new JPanel();
		JPanel panelC = new JPanel();
		JPanel panelS = new JPanel();
		JPanel panelSW = new JPanel();
		JPanel panelSE = new JPanel();
		JButton btnSpacer = new JButton();
		JScrollPane scroll = null;
		// The panel observes its own notifier so that the chooser opened in actionPerformed can
		// call update.
		notifier = new quakeSensorDataPanelObservable();
		notifier.addObserver(this);

		this.setLayout(new BorderLayout());
		panel.setLayout(new BorderLayout());
		pTable = new quakeSensorDataTable();
		scroll = pTable.getScrollPane();
			
		panelS.setLayout(new BorderLayout());
		panelSW.setLayout(new BorderLayout());
		panelSE.setLayout(new GridLayout());
		
		btnCSV.setFont(new Font("Dialog", Font.BOLD, 11));
		btnCSV.setBorderPainted(true);
		btnCSV.setText("Save as CSV File");
		btnCSV.addActionListener(this);
		btnSQL.setFont(new Font("Dialog", Font.BOLD, 11));
		btnSQL.setBorderPainted(true);
		btnSQL.setText("Save as SQL File");
		btnSQL.addActionListener(this);

		panelC.setLayout(new GridLayout());
		btnModify.setFont(new Font("Dialog", Font.BOLD, 11));
		btnModify.setBorderPainted(true);
		btnModify.setText("Modify Row");
		btnModify.addActionListener(this);
		btnDelete.setFont(new Font("Dialog", Font.BOLD, 11));
		btnDelete.setBorderPainted(true);
		btnDelete.setText("Delete Row");
		btnDelete.addActionListener(this);
		btnDeleteAll.setFont(new Font("Dialog", Font.BOLD, 11));
		btnDeleteAll.setBorderPainted(true);
		btnDeleteAll.setText("Delete All Rows");
		btnDeleteAll.addActionListener(this);
		
		this.add(panel, BorderLayout.CENTER);
		panel.add(scroll, BorderLayout.CENTER);
		
		this.add(panelS, BorderLayout.SOUTH);
		
		panelS.add(panelSW, BorderLayout.WEST);
		panelSW.add(panelSE, BorderLayout.CENTER);
		panelSE.add(btnCSV, null);
		panelSE.add(btnSQL, null);
		panelSW.add(btnSpacer, BorderLayout.EAST);

		panelS.add(panelC, BorderLayout.CENTER);
		panelC.add(btnModify, null);
		panelC.add(btnDelete, null);
		panelC.add(btnDeleteAll, null);
		return;
	}
	public void close()
	{
		pNotifier = null;
		stCMN = null;
		notifier = null;
		
		if (pTable != null) pTable.close();
		pTable = null;
		
		if (stList != null) stList.delete();
		stList = null;

		if (pSearch != null) pSearch.close();
		pSearch = null;
		sPath = null;
		sName = null;
		
		stSensor = null;
		btnCSV = null;
		btnSQL = null;
		btnModify = null;
		btnDelete = null;
		btnDeleteAll = null;
		return;
	}
	public quakeSensorsDataStruct getData()
	{
		quakeSensorsDataStruct stItem = null;
		
		// Reading the selected row puts the panel in modify mode even when the table is empty and
		// null is returned; it stays there until setData or clear resets it.
		iAction = _MODIFY;
		if (pTable != null && pTable.getTotalRows() > 0)
		{
			stItem = pTable.getRowData();
		}//if
		return stItem;
	}//getData
	private void setButtons()
	{
		btnCSV.setEnabled(false);
		btnSQL.setEnabled(false);
		btnModify.setEnabled(false);
		btnDelete.setEnabled(false);
		btnDeleteAll.setEnabled(false);
		
		// Buttons are enabled only when rows exist and no edit is pending, so nothing can be saved
		// or deleted while a modify is in progress.
		if (pTable.getTotalRows() > 0 && iAction == _ADD)
		{
			btnCSV.setEnabled(true);
			btnSQL.setEnabled(true);
			btnModify.setEnabled(true);
			btnDelete.setEnabled(true);
			btnDeleteAll.setEnabled(true);
		}//if
		return;
	}//setButtons
	public void setSensors(quakeSensorsStruct stItem)
	{
		stSensor = stItem;
		return;
	}
	public void setData(quakeSensorsDataStruct stItem)
	{
		if (iAction == _ADD)
		{
			stList = quakeSensorsDataUtility.add(stItem, stList);
		}//if
		else if (iAction == _MODIFY)
		{
			// Replaces the list entry whose key matches the edited record's key.
			stList = quakeSensorsDataUtility.modify(new String(stItem.sKEY), stItem, stList);
		}//else if
		
		if (pTable != null) pTable.setData(stList);
		// Every stored record returns the panel to add mode.
		iAction = _ADD;
		this.setButtons();
		return;
	}//setData
	public void clear()
	{
		// Cancels a pending modify without touching the list.
		iAction = _ADD;
		this.setButtons();
		return;
	}//clear
	public void modify()
	{
		if (pNotifier != null) pNotifier.notifyObservers(new String("Modify Quake Data"));
		return;
	}//modify
	public void delete()
	{
		quakeSensorsDataStruct stItem = null;
		
		if (pTable != null && pTable.getTotalRows() > 0)
		{
			stItem = pTable.getRowData();
			// Removes the selected record by its key, then rebuilds the table from the shortened
			// list.
			stList = quakeSensorsDataUtility.remove(new String(stItem.sKEY), stList);
			pTable.setData(stList);
		}//if
		return;
	}//delete
	public void deleteAll()
	{
		if (stList != null) stList.delete();
		// With a null list the table falls back to its blank row and reports zero rows, so the
		// following setButtons disables all buttons.
		stList = null;

		if (pTable != null) pTable.setData(stList);
		return;
	}//deleteAll
	private void createSQL()
	{
		String sSQL = WriteSQLFile.buildSQL(stList, stSensor);
		WriteSQLFile.write(sPath, sName + ".sql", sSQL);
		return;
	}//createSQL
	private void createCSV()
	{
		String sCSV = WriteCSVFile.buildCSV(stList);
		WriteCSVFile.write(sPath, sName + ".csv", sCSV);
		return;
	}//createCSV
	public void actionPerformed(ActionEvent ae)
	{
		if (ae.getSource() == btnCSV)
		{
			iSave = _CSV;
			// On the first save the defaults are the user's home directory and the base name
			// "events"; later saves start from the last chosen path and name.
			if (sPath.length() == 0) sPath = kgsIOUser.getHomeDir();
			if (sName.length() == 0) sName = new String("events");
			pSearch = new guiSearchDirectoryFrame(notifier, sPath, sName, ".csv");
		}//if
		if (ae.getSource() == btnSQL)
		{
			iSave = _SQL;
			if (sPath.length() == 0) sPath = kgsIOUser.getHomeDir();
			if (sName.length() == 0) sName = new String("events");
			pSearch = new guiSearchDirectoryFrame(notifier, sPath, sName, ".sql");
		}//if
		if (ae.getSource() == btnModify)
		{
			this.modify();
		}//if
		if (ae.getSource() == btnDelete)
		{
			this.delete();
		}//if
		if (ae.getSource() == btnDeleteAll)
		{
			this.deleteAll();
		}//if
		// Runs after every button press so that enablement follows the row count after delete or
		// deleteAll.
		this.setButtons();
		return;
	}//actionPerformed
	public void update(Observable o, Object arg)
	{
		// Every message is cast to String; only the path-selected message triggers any action.
		if (new String((String)arg).equals("Directory Path Selected"))
		{
			if (pSearch != null)
			{
				// The chooser's path and file replace the defaults; createSQL and createCSV then
				// append ".sql" or ".csv" to sName.
				sPath = new String(pSearch.getPath());
				sName = new String(pSearch.getFile());
			}//if
			switch(iSave)
			{
				case _SQL:
					this.createSQL();
					break;
				case _CSV:
					this.createCSV();
					break;
			}//switch
			// Clears the pending type so that a repeated message writes nothing, then closes the
			// chooser.
			iSave = -1;
			if (pSearch != null) pSearch.close();
			pSearch = null;
		}//if
		return;
	}//update
}
