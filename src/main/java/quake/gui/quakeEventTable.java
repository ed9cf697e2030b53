/*
 * Turns an eventFileDataStruct into a nine-column string grid and shows it through a guiTable.
 * populateList reads each row's top, lithology code, delta SP and average velocities through
 * getRow with the index constants below. It formats them and leaves blanks for null values. The
 * constructors and setData then hand the grid to guiTable.
 */
package quake.gui;

import event.eventFileDataStruct;

import gui.guiTable;

import iqstrat.iqstratStruct;

import java.util.Observable;

import javax.swing.JScrollPane;

public class quakeEventTable  {
														// Public Data
    public  static final int  	_TOP			= 0;
   	public  static final int  	_BASE			= 1;
													
   	/**
   	 * Column indices that populateList passes to eventFileDataStruct.getRow.
   	 */
   	public  static final int  	_LITH			= 23;
   	public  static final int  	_VAc			= 39;
   	public  static final int  	_VAs			= 40;
   	public	static final int	_TSP			= 36;
	
	public  static final int  	TOTAL_LAS		= 17;
	public  static final int  	TOTAL			= 41;
	
														// Private Data
														
	private int					iRows			= 0;
	/**
	 * This count must match the lengths of sColumn and iColLength, which are indexed by the same
	 * column number.
	 */
	private int					iColumns		= 9;

   	private String 				sColumn[]		= {	"By Log [ft]",
                                                           "By Elev [ft]", 
   														   "Name",               
							   						       "Lithology",
							   						       "",
							   						       "Delta SP [msec]",
							   						       "",
														   "Avg Vp [ft/s]",      
														   "Avg Vs [ft/s]"		};			
									
													
   	/**
   	 * Widths handed to guiTable.resizeColumn by column; the two width-2 entries are the unnamed
   	 * spacer columns 4 and 6.
   	 */
   	private int 				iColLength[]	= {12,12,20,20,2,13,2,10,10		};
 											
   	private Object 				oData[][]		= null;

   	private guiTable			pTable			= null;
	
	private Observable			notifier		= null;

	private eventFileDataStruct	st			= null;
	
	private int					iChange			= 0;

	private iqstratStruct		stStruct		= null;
		

	public quakeEventTable(	iqstratStruct	_st )	{
		stStruct				= _st;

		this.pTable	= new guiTable(0, iColumns, sColumn);
		resetColumnWidths();

		pTable.showHorScroll(true);

	}



	public quakeEventTable(	iqstratStruct		_st,
						eventFileDataStruct	_zData	)	{

		stStruct				= _st;

		st		= _zData;

		populateList();

		// With no rows the table is built empty rather than from oData.
		if(iRows>0)		pTable	= new guiTable(0, iRows, iColumns, sColumn, oData);
		else			pTable	= new guiTable(0, iColumns, sColumn);
		

		resetColumnWidths();

		pTable.showHorScroll(true);

	}



	public void		close()					{
		sColumn				= null;
		iColLength			= null;
		oData				= null;

		pTable				= null;

		notifier			= null;

		st				= null;
	}



   	private void		resetColumnWidths()						{
	   	int i;

		for( i=0 ; i<iColumns ; i++)	{
			pTable.resizeColumn(i, iColLength[i]);

		}


	}




	private void		populateList()								{
		int		i = 0,j,k = 0;
		double	d 		= 0.0;
		String	s		= "";
		double	dElev	= 0.0;

		
		// Starts from a one-row blank grid; when st is null that grid is kept, but iRows ends as 0
		// because i never advances.
		iChange	= 0;
		iRows	= 1;
		oData	= new String[1][iColumns];

		for( j=0 ; j<iColumns ; j++)	{
			oData[0][j]			= new String("");
		}			


		if(st!=null) 	{
			iChange	= 1;
			
			oData		= new Object[st.iRows][iColumns];

			for( j=0 ; j<st.iRows ; j++, i++)	{
				// Column 0 is the top. Column 1 is dElev minus the top when dElev is positive, for
				// example 1500 - 300 = 1200; otherwise it repeats the top.
				oData[j][0]				= new String("" + st.getRow(_TOP,j));	// Top			
				if( st.dElev> 0.0	)
					dElev = st.dElev - st.getRow(_TOP,j);
				else 
					dElev = st.getRow(_TOP,j);

					oData[j][1]				= new String("" + dElev);
				oData[j][2]				= new String(st.sName[j]);

				d						= st.getRow(_LITH,j);
				
				// Finds the lithology name by truncating the code to int and scanning all symbols;
				// the last matching id wins, and no match leaves the cell blank.
				for( k=0, s="" ; k<stStruct.stSymbols.iCount ; k++	)	{
					if((int)d==stStruct.stSymbols.stItem[k].id)	s	= new String(stStruct.stSymbols.stItem[k].sName);
				}

				// A code of -1.0 always gives a blank cell.
				if( d != -1.0	)
					oData[j][3]				= new String("" + s);
				else
					oData[j][3]				= new String("");


					oData[j][4]				= new String("");

				d						= st.getRow(_TSP,j);	// Delta SP
				// Values equal to st.dNull show as blank cells.
				if(d!=st.dNull)			oData[j][5]	= new String("" + d);
				else					oData[j][5]	= new String("");

					oData[j][6]				= new String("");

				d						= st.getRow(_VAc,j);	// Avg Vp
				if(d!=st.dNull)			oData[j][7]	= new String("" + d);
				else					oData[j][7]	= new String("");

				d						= st.getRow(_VAs,j);	// Avg Vs
				if(d!=st.dNull)			oData[j][8]	= new String("" + d);
				else					oData[j][8]	= new String("");
			}

		}

		iRows	= i;
		
	}




	

	/**
	 * Rebuilds the grid from the new struct and reloads the existing guiTable; a null struct
	 * reloads with zero rows.
	 */
	public void			setData( 	eventFileDataStruct	_st )	{
		st				= _st;

		populateList();

		pTable.reload(iRows, oData);

		if(iChange==0)		iRows	= 0;		

	}
	
	
	
	
	
	public int  		getTotalRows()							{return(iRows);}





	public int  		getRow()									{return(pTable.getSelectedRow());}


	
	
	public JScrollPane 	getScrollPane()							{return(pTable.getScrollPane());}
	
		
	
}
