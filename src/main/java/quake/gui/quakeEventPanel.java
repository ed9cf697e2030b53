/*
 * Wraps a quakeEventTable in a panel, with a legend label for the wave abbreviations above the
 * table's scroll pane.
 */
package quake.gui;

import event.eventFileDataStruct;

import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class 	quakeEventPanel	extends	JPanel
					implements	ActionListener 		{

	private iqstratStruct 		stStruct		= null;
	private eventFileDataStruct	stData				= null;
	private quakeEventTable		pTable				= null;


	public quakeEventPanel( iqstratStruct stStruct, eventFileDataStruct	stData ) {
    	try {
     		this.stStruct 		= stStruct;
     		this.stData				= stData;

			jbInit();

		}
		catch(Exception e) {
			e.printStackTrace();
		}

	}



	/**
	 * The table is built once here from the constructor's data; the panel shows the scroll pane
	 * that the table owns.
	 */
	private void jbInit() throws Exception {
		JPanel 		pnlHead 			= new JPanel();
		JLabel 		label 				= new JLabel(); 
		JScrollPane	jScrollPane1		= null;

		this.setLayout(new BorderLayout());

		pnlHead.setLayout(new BorderLayout());

		label.setText("p=compression; s=shear; sf=fast shear; ss=slow shear;    [Edit] - Editable Column");
		label.setForeground(Color.blue);
		label.setFont(new Font("Monospaced", Font.ITALIC, 11));

		pTable 		= new quakeEventTable(stStruct, stData);
		jScrollPane1 = pTable.getScrollPane();
		
		
		add(pnlHead, BorderLayout.NORTH);
    		pnlHead.add(label, BorderLayout.WEST);
		add(jScrollPane1, BorderLayout.CENTER);

	}




	/**
	 * Drops references only; the table's scroll pane stays in this panel's component tree.
	 */
	public void 	close()					{
		stStruct 			= null;
		stData				= null;
		pTable				= null;
	}



	
	/**
	 * Replaces the stored struct without rebuilding the table created in jbInit.
	 */
	public void 	setData(	eventFileDataStruct		p )	{
		stData				= p;
	}





	public void actionPerformed(ActionEvent e)	{

	
	}
		

}
