/*
 * Shows an iqstratHeadersListStruct as a nine-column guiTable: a four-character data flag, API
 * number, name, latitude, longitude, elevation, township, range and section. populateList builds
 * the cells, setData reloads the table, and getRowData returns the header at the selected row's
 * index, since rows are built in list order. When the list is missing or empty, one blank row is
 * shown and getTotalRows returns zero.
 */
package quake.gui;

import gui.guiTable;

import iqstrat.iqstratHeadersListStruct;
import iqstrat.iqstratHeadersStruct;

import javax.swing.JScrollPane;

public class quakeWellListTable
{
	private int iRows = 0;
	private int iColumns = 9;
	private String[] sColumn = {"LTCI", "API-Number", "Well Name", "Latitude", "Longitude", "Elevation", "Town", "Range", "Sec"};
	/**
	 * Widths follow the order of sColumn; resetColumnWidths reads iColumns entries.
	 */
	private int[] iColLength = {4, 12, 26, 8, 10, 10, 6, 6, 4};
	private Object[][] oData = null;
	private guiTable pTable = null;
	private iqstratHeadersListStruct st = null;
	/**
	 * 1 when rows came from the list, 0 when only the blank placeholder row was built.
	 */
	private int iChange = 0;

	//constructor
	public quakeWellListTable()
	{
		pTable = new guiTable(0, iColumns, sColumn);
		this.resetColumnWidths();
		pTable.showHorScroll(true);
		return;
	}//quakeWellListTable
	public quakeWellListTable(iqstratHeadersListStruct st)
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
		// The placeholder row is reported as zero rows, and the first real row is selected when
		// any exist.
		if (iChange == 0) iRows = 0;
		if (iRows > 0) pTable.setSelectedRow(0);
		return;
	}//quakeWellListTable
	private void resetColumnWidths()
	{
		int i;
		for (i = 0; i < iColumns; i++)
		{
			pTable.resizeColumn(i, iColLength[i]);
		}//for
		return;
	}//resetColumnWidths
	/**
	 * Drops the column arrays, cells and table, but keeps the list reference.
	 */
	public void close()
	{
		sColumn = null;
		iColLength = null;
		oData = null;
		pTable = null;
		return;
	}//close
	private void populateList()
	{
		int i = 0;
		int row = 0;
		int col = 0;
		String sData = new String("");
		String sTop = new String("");
		double dDepth = 0.0;
		iChange = 0;
		// Default of one row of empty strings, replaced below when the list has items.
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
				// Each of the four positions is a letter when its count is above zero, else "_";
				// for example iLAS 2, iTops 1, iCore 0 and images 0 give "LT__".
				sData = new String("");
				if (st.stItem[i].iLAS > 0)
				{
					sData = new String(sData + "L");
				}//if
				else
				{
					sData = new String(sData + "_");
				}//else
				if (st.stItem[i].iTops > 0)
				{
					sData = new String(sData + "T");
				}//if
				else
				{
					sData = new String(sData + "_");
				}//else
				if (st.stItem[i].iCore > 0)
				{
					sData = new String(sData + "C");
				}//if
				else
				{
					sData = new String(sData + "_");
				}//else
				if (st.stItem[i].images > 0)
				{
					sData = new String(sData + "I");
				}//if
				else
				{
					sData = new String(sData + "_");
				}//else

				// The elevation column prefers GL, then KB, then DF, taking the first one above
				// zero, else it shows zero.
				dDepth = 0.0;
				if (st.stItem[i].dGL > 0.0)
				{
					dDepth = st.stItem[i].dGL;
				}//if
				else if (st.stItem[i].dKB > 0.0)
				{
					dDepth = st.stItem[i].dKB;
				}//if
				else if (st.stItem[i].dDF > 0.0)
				{
					dDepth = st.stItem[i].dDF;
				}//if

				oData[row][0] = new String(sData);
				oData[row][1] = new String(st.stItem[i].sAPI);
				oData[row][2] = new String(st.stItem[i].sName);
				oData[row][3] = new Double(st.stItem[i].dLatitude);
				oData[row][4] = new Double(st.stItem[i].dLongitude);
				oData[row][5] = new Double(dDepth);
				// Township number followed by its direction string, so iTownship 12 with sTownship
				// "S" gives "12S"; the range column is built the same way.
				sTop = new String("" + st.stItem[i].iTownship);
				sTop = new String(sTop + st.stItem[i].sTownship);
				oData[row][6] = new String(sTop);
				sTop = new String("" + st.stItem[i].iRange);
				sTop = new String(sTop + st.stItem[i].sRange);
				oData[row][7] = new String(sTop);
				oData[row][8] = new String("" + st.stItem[i].iSection);
				
				row++;
			}//for
			iRows = row;
		}//if
		return;
	}//populateList()
	public void setData(iqstratHeadersListStruct st)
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
	public iqstratHeadersStruct getRowData()
	{
		iqstratHeadersStruct stItem = null;
		// Valid only because rows are built in the same order as st.stItem.
		stItem = st.stItem[pTable.getSelectedRow()];
		return stItem;
	}//getRowData
	public iqstratHeadersListStruct getAllData()
	{
		return st;
	}//getAllData
	public JScrollPane getScrollPane()
	{
		return pTable.getScrollPane();
	}//getScrollPane
}
