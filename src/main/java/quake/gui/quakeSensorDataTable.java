/*
 * Shows a quakeSensorsDataListStruct as a nine-column guiTable with time, channel, three integer
 * values, magnitude, latitude, longitude and depth. populateList builds the cell array, setData
 * reloads the table from it, and getRowData maps the selected row back to the list record with the
 * same index.
 */
package quake.gui;

import gui.guiTable;

import javax.swing.JScrollPane;

import quake.quakeSensorsDataListStruct;
import quake.quakeSensorsDataStruct;

public class quakeSensorDataTable
{
	private int iRows = 0;
	private int iColumns = 9;
	private String[] sColumn = {"Date Time", "Channel", "1", "2", "3", "Magnitude", "Latitude", "Longitude", "Depth"};
	/**
	 * Widths follow the order of sColumn; resetColumnWidths reads iColumns entries, so both arrays
	 * need nine.
	 */
	private int[] iColLength = {30, 8, 4, 4, 4, 12, 12, 12, 12};
	private Object[][] oData = null;
	private guiTable pTable = null;
	private quakeSensorsDataListStruct st = null;
	/**
	 * 1 when populateList filled rows from the list, 0 when it fell back to the single blank row.
	 */
	private int iChange = 0;

	//constructor
	public quakeSensorDataTable()
	{
		pTable = new guiTable(0, iColumns, sColumn);
		this.resetColumnWidths();
		pTable.showHorScroll(true);
		return;
	}//quakeSensorDataTable
	public quakeSensorDataTable(quakeSensorsDataListStruct st)
	{
		this.st = st;
		this.populateList();
		if (iRows > 0)
		{
			pTable = new guiTable(0, iRows, iColumns, sColumn, oData);
		}//if
		else
		{
			pTable = new guiTable(0, iColumns, sColumn);
		}//else
		this.resetColumnWidths();
		pTable.showHorScroll(true);
		// The blank placeholder row counts as one row while loading; resetting iRows to zero here
		// makes getTotalRows report an empty table.
		if (iChange == 0) iRows = 0;
		if (iRows > 0) pTable.setSelectedRow(0);
		return;
	}//quakeSensorDataTable
	private void resetColumnWidths()
	{
		int i;
		for (i = 0; i < iColumns; i++)
		{
			pTable.resizeColumn(i, iColLength[i]);
		}//for
		return;
	}//resetColumnWidths
	public void close()
	{
		sColumn = null;
		iColLength = null;
		oData = null;
		pTable = null;
		st = null;
		return;
	}//close
	private void populateList()
	{
		int i = 0;
		int row = 0;
		int col = 0;
		int[] iData = {0,0,0};
		iChange = 0;
		// Default of one row of empty strings, so the table always has something to display.
		iRows = 1;
		oData = new String[iRows][iColumns];
		for (col = 0; col < iColumns; col++)
		{
			oData[0][col] = new String("");
		}//for
		
		if (st != null && st.iCount > 0)
		{
			iChange = 1;
			row = 0;
			oData = new Object[st.iCount][iColumns];
			for (i = 0; i < st.iCount; i++)
			{
				for (col = 0; col < 3; col++)
				{
					// Each integer column takes the first entry of data[col], truncated to int;
					// for example 3.7 is shown as "3".
					iData[col] = (int)st.stItem[i].data[col][0];
				}//for
				oData[row][0] = new String(st.stItem[i].sTime);
				oData[row][1] = new String(st.stItem[i].sChannel);
				oData[row][2] = new String("" + iData[0]);
				oData[row][3] = new String("" + iData[1]);
				oData[row][4] = new String("" + iData[2]);
				oData[row][5] = new Double(st.stItem[i].dMagnitude);
				oData[row][6] = new Double(st.stItem[i].dLatitude);
				oData[row][7] = new Double(st.stItem[i].dLongitude);
				oData[row][8] = new Double(st.stItem[i].depth);
				row++;
			}//for
			iRows = row;
		}//if
		return;
	}//populateList()
	public void setData(quakeSensorsDataListStruct st)
	{
		this.st = st;
		this.populateList();
		pTable.reload(iRows, oData);

		if (iChange == 0) iRows = 0;
		if (iRows > 0) pTable.setSelectedRow(0);
		return;
	}//setData
	public int getTotalRows()
	{
		return iRows;
	}//getTotalRows
	public int getRow()
	{
		return pTable.getSelectedRow();
	}//getRow
	public quakeSensorsDataStruct getRowData()
	{
		quakeSensorsDataStruct stItem = null;
		// Uses the selected table index directly as a list index, which holds because rows are
		// built in list order.
		stItem = st.stItem[pTable.getSelectedRow()];
		return stItem;
	}//getRowData
	public quakeSensorsDataListStruct getAllData()
	{
		return st;
	}//getAllData
	public JScrollPane getScrollPane()
	{
		return pTable.getScrollPane();
	}//getScrollPane
}
