/*
 * Loads wells' bed CSV files through the beds button, then checks the well table, the time and
 * velocity view, and deletion. The last test calls eventXDataUtility directly.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Test;

import event.eventXDataListStruct;
import event.eventXDataStruct;
import event.eventXDataUtility;
import quake.gui.quakeFrame;
import quake.gui.quakeWellPanel;

/**
 * Jobs 5 to 7: load a well's bed CSV, view its time and velocity data, delete it.
 */
public class WellsTest
{
	@After
	public void tearDown() throws Exception
	{
		TestSupport.disposeAll();
	}

	@Test
	public void loadTwoWellsOnceEachViewAndDelete() throws Exception
	{
		quakeFrame frame = TestSupport.enter();
		quakeWellPanel panel = TestSupport.first(frame, quakeWellPanel.class);
		JTable table = TestSupport.first(panel, JTable.class);
		JButton btnView = TestSupport.button(panel, "View Time & Velocity Data");
		JButton btnDelete = TestSupport.button(panel, "Delete Well Data");
		// With no well loaded, View is disabled.
		assertFalse(btnView.isEnabled());

		TestSupport.loadBeds(frame, "wellA.csv", "Well A 1", "15-001-00001", "1500");
		TestSupport.loadBeds(frame, "wellB.csv", "Well B 2", "15-001-00002", "1450");
		// The third load repeats an API, and the fourth repeats a name in other case with no API;
		// neither adds a row, so two remain.
		TestSupport.loadBeds(frame, "wellA.csv", "Well A 1 again", "15-001-00001", "1500");
		TestSupport.loadBeds(frame, "wellB.csv", "WELL B 2", "", "1450");
		assertEquals(2, (int) TestSupport.edt(() -> table.getRowCount()));
		assertEquals("15-001-00001", TestSupport.cell(table, 0, 1));
		// The name loaded first stays, not the upper-case one.
		assertEquals("Well B 2", TestSupport.cell(table, 1, 2));
		// Column 1 is the API, column 2 the name and column 5 the elevation.
		assertEquals(1500.0, TestSupport.cell(table, 0, 5));
		assertTrue(btnView.isEnabled());

		TestSupport.edt(() -> table.setRowSelectionInterval(1, 1));
		TestSupport.click(btnView);
		Window view = TestSupport.window("Zonation Data from LAS Log Curves");
		JTable beds = TestSupport.first(view, JTable.class);
		assertEquals(2, (int) TestSupport.edt(() -> beds.getRowCount()));
		// In the view of Well B, row 0 holds 150.0, 1300.0 and Chase, and row 1 holds Sandstone,
		// 35.5, and 4500.0 and 2600.0 in columns 7 and 8.
		assertEquals("150.0", TestSupport.cell(beds, 0, 0));
		assertEquals("1300.0", TestSupport.cell(beds, 0, 1));
		assertEquals("Chase", TestSupport.cell(beds, 0, 2));
		assertEquals("Sandstone", TestSupport.cell(beds, 1, 3));
		assertEquals("35.5", TestSupport.cell(beds, 1, 5));
		assertEquals("4500.0", TestSupport.cell(beds, 1, 7));
		assertEquals("2600.0", TestSupport.cell(beds, 1, 8));
		boolean bName = false;
		for (JLabel l : TestSupport.find(view, JLabel.class)) bName |= l.getText().equals("Name: Well B 2");
		assertTrue(bName);

		TestSupport.edt(() -> table.setRowSelectionInterval(0, 0));
		TestSupport.click(btnView);
		JTable bedsA = TestSupport.first(TestSupport.window("Zonation Data from LAS Log Curves"), JTable.class);
		// wellA.csv yields three beds, and row 2 has an empty column 5.
		assertEquals("units line skipped", 3, (int) TestSupport.edt(() -> bedsA.getRowCount()));
		assertEquals("Limestone", TestSupport.cell(bedsA, 1, 3));
		assertEquals("", TestSupport.cell(bedsA, 2, 5));

		// Delete removes the selected row, Well A, leaving Well B.
		TestSupport.click(btnDelete);
		assertEquals(1, (int) TestSupport.edt(() -> table.getRowCount()));
		assertEquals("Well B 2", TestSupport.cell(table, 0, 2));
		TestSupport.loadBeds(frame, "wellA.csv", "Well C 3", "15-001-00003", "");
		assertEquals("no elevation shows zero", 0.0, TestSupport.cell(table, 1, 5));
		TestSupport.click(btnDelete);
		// Two more deletes empty the list; the table then shows one blank row and both buttons are
		// disabled.
		TestSupport.click(btnDelete);
		assertEquals(1, (int) TestSupport.edt(() -> table.getRowCount()));
		assertEquals("", TestSupport.cell(table, 0, 2));
		assertFalse(btnView.isEnabled());
		assertFalse(btnDelete.isEnabled());
	}

	@Test
	public void removeWithAKeyNoWellHasKeepsEveryWell()
	{
		eventXDataListStruct st = null;
		for (String sKEY : new String[] {"A", "B"})
		{
			eventXDataStruct stItem = new eventXDataStruct();
			stItem.sKEY = sKEY;
			// add starts a list from null, and remove with an unknown key keeps both wells.
			st = eventXDataUtility.add(stItem, st);
		}
		st = eventXDataUtility.remove("C", st);
		assertEquals(2, st.iCount);
		assertEquals("B", st.stItem[1].sKEY);
		st = eventXDataUtility.remove("C", eventXDataUtility.remove("A", st));
		assertEquals("B", st.stItem[0].sKEY);
	}
}
