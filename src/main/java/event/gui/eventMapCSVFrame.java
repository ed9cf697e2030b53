package event.gui;

import cmn.cmnString;

import event.eventFileDataStruct;
import event.eventStandardTools;

import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Window for a zonation (bed) CSV file: each column heading is mapped to a CURVES row, and the
 * well header values are typed in. Load builds the header and the bed data and posts
 * "Zonation CSV File Loaded" to the notifier, which then takes them with getHeaderData and
 * getData.
 */
public class eventMapCSVFrame extends JFrame implements ActionListener
{
	public static final int _TOP = 0;
	public static final int _NAME = 2;
	public static final int _VAc = 39;
	public static final int _VAs = 40;

	private static final String[] sFIELDS = {"Well Name", "API Number", "Latitude", "Longitude",
	                                         "GL Elevation [ft]", "KB Elevation [ft]", "DF Elevation [ft]"};

	private Observable notifier = null;
	private iqstratStruct stStruct = null;
	private iqstratHeadersStruct stHeader = null;
	private eventFileDataStruct stData = null;

	private String[] sHeadings = new String[0];          // first line of the file
	private List<String[]> pRows = new ArrayList<String[]>();  // the lines after it

	private JComboBox<String>[] cbCurve = null;
	private JTextField[] txtField = new JTextField[sFIELDS.length];
	private JButton btnLoad = new JButton("Load");
	private JButton btnCancel = new JButton("Cancel");

	/**
	 * sType "FILE": sFile in the directory sPath on this computer.
	 */
	public eventMapCSVFrame(Observable notifier, String sType, String sPath, String sFile)
	{
		this.notifier = notifier;
		try
		{
			List<String> pLines = Files.readAllLines(new File(sPath, sFile).toPath());
			if (pLines.size() > 0) sHeadings = split(pLines.get(0));
			for (int i = 1; i < pLines.size(); i++)
			{
				if (pLines.get(i).trim().length() > 0) pRows.add(split(pLines.get(i)));
			}//for
		}//try
		catch (Exception e)
		{
			JOptionPane.showMessageDialog(null, "Couldn't read " + sPath + sFile + "\n" + e,
			                              "ERROR", JOptionPane.ERROR_MESSAGE);
		}//catch
		jbInit(sFile);
		return;
	}//eventMapCSVFrame
	@SuppressWarnings("unchecked")
	private void jbInit(String sFile)
	{
		JPanel pnlHeader = new JPanel(new GridLayout(0, 2));
		JPanel pnlMap = new JPanel(new GridLayout(0, 2));
		JPanel pnlMapTop = new JPanel(new BorderLayout());  // keeps the rows at their height
		JPanel pnlButtons = new JPanel();
		JScrollPane scroll = new JScrollPane(pnlMapTop);
		String[] sItems = new String[eventStandardTools.CURVES.length + 1];

		this.setTitle("Map Zonation CSV Columns: " + sFile);
		pnlHeader.setBorder(BorderFactory.createTitledBorder("Well Header"));
		pnlMap.setBorder(BorderFactory.createTitledBorder("Column -> Curve"));

		for (int i = 0; i < sFIELDS.length; i++)
		{
			txtField[i] = new JTextField(i < 2 ? "" : "0.0");
			pnlHeader.add(new JLabel(sFIELDS[i]));
			pnlHeader.add(txtField[i]);
		}//for

		sItems[0] = new String("(none)");
		for (int k = 0; k < eventStandardTools.CURVES.length; k++)
			sItems[k + 1] = eventStandardTools.CURVES[k][0] + " - " + eventStandardTools.CURVES[k][1];

		cbCurve = new JComboBox[sHeadings.length];
		for (int i = 0; i < sHeadings.length; i++)
		{
			cbCurve[i] = new JComboBox<String>(sItems);
			for (int k = 0; k < eventStandardTools.CURVES.length; k++)
			{
				if (sHeadings[i].equalsIgnoreCase(eventStandardTools.CURVES[k][0]) ||
				    sHeadings[i].equalsIgnoreCase(eventStandardTools.CURVES[k][1]))
					cbCurve[i].setSelectedIndex(k + 1);
			}//for
			pnlMap.add(new JLabel(sHeadings[i]));
			pnlMap.add(cbCurve[i]);
		}//for

		pnlMapTop.add(pnlMap, BorderLayout.NORTH);
		btnLoad.addActionListener(this);
		btnCancel.addActionListener(this);
		pnlButtons.add(btnLoad);
		pnlButtons.add(btnCancel);

		this.getContentPane().add(pnlHeader, BorderLayout.NORTH);
		this.getContentPane().add(scroll, BorderLayout.CENTER);
		this.getContentPane().add(pnlButtons, BorderLayout.SOUTH);
		this.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				close();
			}//windowClosing
		});
		this.setSize(new Dimension(640, 550));
		this.setLocationRelativeTo(null);
		this.setVisible(true);
		return;
	}//jbInit
	/**
	 * A line's comma separated values, trimmed and without surrounding quotes.
	 */
	private static String[] split(String sLine)
	{
		String[] sValues = sLine.split(",", -1);
		for (int i = 0; i < sValues.length; i++)
		{
			sValues[i] = sValues[i].trim();
			if (sValues[i].length() > 1 && sValues[i].startsWith("\"") && sValues[i].endsWith("\""))
				sValues[i] = sValues[i].substring(1, sValues[i].length() - 1).trim();
		}//for
		return sValues;
	}//split
	public void setStruct(iqstratStruct stStruct)
	{
		this.stStruct = stStruct;
		return;
	}//setStruct
	public iqstratHeadersStruct getHeaderData()
	{
		return stHeader;
	}//getHeaderData
	public eventFileDataStruct getData()
	{
		return stData;
	}//getData
	/**
	 * The CURVES row chosen for column i, -1 for none.
	 */
	private int getCurve(int i)
	{
		return cbCurve[i].getSelectedIndex() - 1;
	}//getCurve
	/**
	 * Builds the header from the fields and the beds from the mapping. A row whose TOP value is
	 * not a number, such as a units line, is skipped.
	 */
	private void load()
	{
		int iTop = -1;
		List<String[]> pBeds = new ArrayList<String[]>();

		stHeader = new iqstratHeadersStruct();
		stHeader.sName = new String(txtField[0].getText().trim());
		stHeader.sAPI = new String(txtField[1].getText().trim());
		stHeader.dLatitude = cmnString.stringToDouble(txtField[2].getText());
		stHeader.dLongitude = cmnString.stringToDouble(txtField[3].getText());
		stHeader.dGL = cmnString.stringToDouble(txtField[4].getText());
		stHeader.dKB = cmnString.stringToDouble(txtField[5].getText());
		stHeader.dDF = cmnString.stringToDouble(txtField[6].getText());

		for (int i = 0; i < sHeadings.length; i++)
		{
			if (getCurve(i) == _TOP) iTop = i;
		}//for
		for (String[] sRow : pRows)
		{
			if (iTop > -1 && iTop < sRow.length && cmnString.isNumeric(sRow[iTop])) pBeds.add(sRow);
		}//for

		stData = new eventFileDataStruct();
		stData.iRows = pBeds.size();
		stData.sName = new String[stData.iRows];
		stData.dData = new double[eventStandardTools.CURVES.length][stData.iRows];
		for (int j = 0; j < stData.iRows; j++)
		{
			stData.sName[j] = new String("");
			for (int k = 0; k < eventStandardTools.CURVES.length; k++)
				stData.dData[k][j] = stData.dNull;
		}//for

		for (int i = 0; i < sHeadings.length; i++)
		{
			int k = getCurve(i);
			if (k == _VAc) stData.iVAc = i;
			if (k == _VAs) stData.iVAs = i;
			for (int j = 0; k > -1 && j < stData.iRows; j++)
			{
				String sCell = (i < pBeds.get(j).length) ? pBeds.get(j)[i] : "";
				if (k == _NAME) stData.sName[j] = new String(sCell);
				else if (cmnString.isNumeric(sCell)) stData.dData[k][j] = cmnString.stringToDouble(sCell);
			}//for
		}//for
		return;
	}//load
	/**
	 * Safe to call more than once.
	 */
	public void close()
	{
		notifier = null;
		stStruct = null;
		if (stHeader != null) stHeader.delete();
		stHeader = null;
		if (stData != null) stData.delete();
		stData = null;
		this.dispose();
		return;
	}//close
	public void actionPerformed(ActionEvent ae)
	{
		if (ae.getSource() == btnLoad)
		{
			load();
			if (notifier != null) notifier.notifyObservers(new String("Zonation CSV File Loaded"));
		}//if
		if (ae.getSource() == btnCancel)
		{
			this.close();
		}//if
		return;
	}//actionPerformed
}
