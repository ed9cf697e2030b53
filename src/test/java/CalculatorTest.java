/*
 * Drives the seismic window's calculator and event list through TestSupport, typing into fields as
 * a user tabbing out and pressing buttons on the event thread. Each test starts from a window
 * opened by TestSupport.enter and closes every window afterwards. The last test calls
 * quakeSensorsDataUtility directly, with no window.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import quake.quakeSensorsDataListStruct;
import quake.quakeSensorsDataStruct;
import quake.quakeSensorsDataUtility;
import quake.gui.quakeComputePanel;
import quake.gui.quakeFrame;
import quake.gui.quakeSensorDataPanel;

/**
 * Jobs 8 to 11: locate an event, Add / Clear, Modify Row, Delete Row / Delete All Rows.
 */
public class CalculatorTest
{
	private quakeFrame frame;
	private quakeComputePanel calc;
	/**
	 * Private grid read by reflection, one row per sensor: column 0 is the sensor id, 1 to 3 its
	 * latitude, longitude and elevation, 4 the P-S time, 5 and 6 Vp and Vs, and 7 the distance.
	 */
	private JTextField[][] txt;
	private JTable list;
	private quakeSensorDataPanel pnlList;

	@Before
	public void setUp() throws Exception
	{
		frame = TestSupport.enter();
		calc = TestSupport.first(frame, quakeComputePanel.class);
		txt = TestSupport.field(calc, "txt");
		pnlList = TestSupport.first(frame, quakeSensorDataPanel.class);
		list = TestSupport.first(pnlList, JTable.class);
	}

	@After
	public void tearDown() throws Exception
	{
		TestSupport.disposeAll();
	}

	private JTextField text(String sName) throws Exception
	{
		return TestSupport.field(calc, sName);
	}

	/** Sensors 1, 2, 3 and the straight-line distances to an event at (37.505, -97.48), 1500 m below sea level. */
	private void locate() throws Exception
	{
		String[] r = {"2651.8", "2684.8", "4343.2"};
		// Entering an id fills that row's position, as the first test checks, before the distances
		// are entered.
		for (int i = 0; i < 3; i++) TestSupport.leave(txt[i][0], "" + (i + 1));
		for (int i = 0; i < 3; i++) TestSupport.leave(txt[i][7], r[i]);
	}

	private void addEvent(String sTime) throws Exception
	{
		TestSupport.leave(text("txtTime"), sTime);
		TestSupport.click(TestSupport.button(calc, "Add"));
	}

	@Test
	public void sensorsAndDistancesLocateTheEvent() throws Exception
	{
		locate();
		assertEquals("37.52", txt[1][1].getText());
		assertEquals("-97.47", txt[1][2].getText());
		// Sensor 2's elevation is the same 1345.1 that the sensor list gives in StartTest.
		assertEquals("1345.1", txt[1][3].getText());
		assertEquals(37.505, Double.parseDouble(text("txtLat").getText()), 0.0005);
		assertEquals(-97.48, Double.parseDouble(text("txtLong").getText()), 0.0005);
		// The depth is in feet: -1500 m times 3.2808399 is about -4921.3, and it may be off by up
		// to 15.
		assertEquals(-1500 * 3.2808399, Double.parseDouble(text("txtDpth").getText()), 15);
	}

	@Test
	public void psTimeInABedOfTheSelectedWellFillsVelocitiesAndDistance() throws Exception
	{
		TestSupport.loadBeds(frame, "wellA.csv", "Well A 1", "15-001-00001", "1500");
		assertTrue(text("txtTry").isEditable());
		// txtTry is checked as editable once a well's beds have been loaded through loadBeds.
		TestSupport.leave(text("txtTry"), "1100");
		TestSupport.leave(txt[0][4], "10");
		assertEquals("4200.0", txt[0][5].getText());
		assertEquals("2400.0", txt[0][6].getText());
		// The expected values satisfy R = t·Vp·Vs/(Vp−Vs): 0.010 s × 4200 × 2400 / 1800 = 56.0,
		// with the P-S time of 10 taken in milliseconds.
		assertEquals("56.0", txt[0][7].getText());
	}

	@Test
	public void nonNumericEntryShowsErrorAndResets() throws Exception
	{
		// This uses invokeLater, not leave: the error window would block invokeAndWait until OK is
		// pressed, so the entry runs later while this thread waits for the window.
		SwingUtilities.invokeLater(() -> TestSupport.leaveNow(txt[0][7], "far"));
		Window w = TestSupport.window("ERROR");
		TestSupport.click(TestSupport.button(w, "OK"));
		// The text is read on the event thread after OK has reset the bad distance to 0.0.
		assertEquals("0.0", TestSupport.edt(() -> txt[0][7].getText()));

		// A non-numeric sensor id empties the id and resets the row's latitude.
		TestSupport.leave(txt[0][0], "x");
		assertEquals("", txt[0][0].getText());
		assertEquals("0.0", txt[0][1].getText());
	}

	@Test
	public void addPutsTheEventInTheListAndClearEmptiesTheCalculator() throws Exception
	{
		JButton btnAdd = TestSupport.button(calc, "Add");
		locate();
		// Add stays disabled after a full location until a time is entered.
		assertFalse(btnAdd.isEnabled());
		addEvent("01/02/2026 10:00:00.0");
		assertEquals(1, (int) TestSupport.edt(() -> list.getRowCount()));
		// Column 0 holds the time and column 6 the event latitude found by locate.
		assertEquals("01/02/2026 10:00:00.0", TestSupport.cell(list, 0, 0));
		assertEquals("2", TestSupport.cell(list, 0, 3));
		assertEquals(37.505, (Double) TestSupport.cell(list, 0, 6), 0.0005);

		TestSupport.click(TestSupport.button(calc, "Clear"));
		assertEquals("", text("txtTime").getText());
		assertEquals("", txt[0][0].getText());
		assertEquals("0.0", txt[0][7].getText());
		// Clear also disables Add again.
		assertFalse(btnAdd.isEnabled());
	}

	@Test
	public void modifyRowThenAddReplacesOnlyThatRow() throws Exception
	{
		addEvent("t1");
		addEvent("t2");
		addEvent("t3");
		TestSupport.edt(() -> list.setRowSelectionInterval(1, 1));
		TestSupport.click(TestSupport.button(pnlList, "Modify Row"));
		assertEquals("t2", text("txtTime").getText());
		TestSupport.leave(text("txtMag"), "2.5");
		// After Modify Row, Add writes back into the selected slot instead of appending, so the
		// count stays at 3.
		TestSupport.click(TestSupport.button(calc, "Add"));
		assertEquals(3, (int) TestSupport.edt(() -> list.getRowCount()));
		assertEquals("t1", TestSupport.cell(list, 0, 0));
		// Column 5 is the magnitude, and only the modified row shows 2.5.
		assertEquals(0.0, TestSupport.cell(list, 0, 5));
		assertEquals("t2", TestSupport.cell(list, 1, 0));
		assertEquals(2.5, TestSupport.cell(list, 1, 5));
		assertEquals("t3", TestSupport.cell(list, 2, 0));
		assertEquals(0.0, TestSupport.cell(list, 2, 5));
	}

	@Test
	public void deleteRowRemovesTheSelectedEventAndDeleteAllTheRest() throws Exception
	{
		addEvent("t1");
		addEvent("t2");
		addEvent("t3");
		TestSupport.edt(() -> list.setRowSelectionInterval(0, 0));
		TestSupport.click(TestSupport.button(pnlList, "Delete Row"));
		assertEquals(2, (int) TestSupport.edt(() -> list.getRowCount()));
		assertEquals("t2", TestSupport.cell(list, 0, 0));
		assertEquals("t3", TestSupport.cell(list, 1, 0));

		TestSupport.click(TestSupport.button(pnlList, "Delete All Rows"));
		// Delete All Rows leaves a blank first row and disables Delete Row.
		assertEquals("", TestSupport.cell(list, 0, 0));
		assertFalse(TestSupport.button(pnlList, "Delete Row").isEnabled());
	}

	@Test
	public void removeWithAKeyNoEventHasKeepsEveryEvent()
	{
		quakeSensorsDataListStruct st = null;
		for (String sKEY : new String[] {"A", "B"})
		{
			quakeSensorsDataStruct stItem = new quakeSensorsDataStruct();
			stItem.sKEY = sKEY;
			// add accepts a null list and returns a new one holding the item.
			st = quakeSensorsDataUtility.add(stItem, st);
		}
		// Removing a key that no event has keeps both events in order.
		st = quakeSensorsDataUtility.remove("C", st);
		assertEquals(2, st.iCount);
		assertEquals("B", st.stItem[1].sKEY);
		// Removing A leaves B at index 0, and a following unknown key changes nothing.
		st = quakeSensorsDataUtility.remove("C", quakeSensorsDataUtility.remove("A", st));
		assertEquals("B", st.stItem[0].sKEY);
	}
}
