package gui;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * A read-only table, one row selected at a time, in its own scroll pane.
 */
public class guiTable
{
	private DefaultTableModel pModel = null;
	private JTable pTable = null;
	private JScrollPane pScroll = null;

	/**
	 * An empty table with the given column headings. iStyle 0: plain text cells.
	 */
	public guiTable(int iStyle, int iColumns, String[] sColumn)
	{
		this(iStyle, 0, iColumns, sColumn, null);
		return;
	}//guiTable
	public guiTable(int iStyle, int iRows, int iColumns, String[] sColumn, Object[][] oData)
	{
		String[] sNames = new String[iColumns];
		System.arraycopy(sColumn, 0, sNames, 0, iColumns);
		pModel = new DefaultTableModel(sNames, 0)
		{
			public boolean isCellEditable(int row, int col)
			{
				return false;
			}//isCellEditable
		};
		pTable = new JTable(pModel);
		pTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		pTable.getTableHeader().setReorderingAllowed(false);
		pScroll = new JScrollPane(pTable);
		reload(iRows, oData);
		return;
	}//guiTable
	/**
	 * Sets the width of a column to about iChars characters.
	 */
	public void resizeColumn(int col, int iChars)
	{
		int iWidth = iChars * pTable.getFontMetrics(pTable.getFont()).charWidth('0') + 8;
		pTable.getColumnModel().getColumn(col).setPreferredWidth(iWidth);
		return;
	}//resizeColumn
	/**
	 * true: columns keep their widths and a horizontal scroll bar shows when they are wider than
	 * the view; false: columns are fitted to the view.
	 */
	public void showHorScroll(boolean bShow)
	{
		pTable.setAutoResizeMode(bShow ? JTable.AUTO_RESIZE_OFF : JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
		return;
	}//showHorScroll
	/**
	 * Replaces the rows with the first iRows rows of oData.
	 */
	public void reload(int iRows, Object[][] oData)
	{
		pModel.setRowCount(0);
		for (int i = 0; i < iRows; i++)
		{
			pModel.addRow(oData[i]);
		}//for
		return;
	}//reload
	public int getSelectedRow()
	{
		return pTable.getSelectedRow();
	}//getSelectedRow
	public void setSelectedRow(int iRow)
	{
		pTable.setRowSelectionInterval(iRow, iRow);
		return;
	}//setSelectedRow
	public JScrollPane getScrollPane()
	{
		return pScroll;
	}//getScrollPane
}
