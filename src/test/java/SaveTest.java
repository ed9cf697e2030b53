/*
 * Checks the event list's CSV and SQL saves against files written to a JUnit temporary folder.
 * setUp builds two events through the calculator: the first uses sensors 1, 2 and 9, the second
 * sensors 2, 3 and 4, each with its own time.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import quake.gui.quakeComputePanel;
import quake.gui.quakeFrame;
import quake.gui.quakeSensorDataPanel;

/**
 * Jobs 12 and 13: save the event list as a CSV file and as an SQL file.
 */
public class SaveTest
{
	/**
	 * A fresh folder is made for each test and deleted afterwards.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private quakeSensorDataPanel pnlList;

	@Before
	public void setUp() throws Exception
	{
		quakeFrame frame = TestSupport.enter();
		quakeComputePanel calc = TestSupport.first(frame, quakeComputePanel.class);
		JTextField[][] txt = TestSupport.field(calc, "txt");
		for (int k = 1; k <= 2; k++)
		{
			// For k = 1 the ids are 1, 2 and 9; sensor 9 is outside the sensor list loaded at
			// start, which StartTest shows holds four sensors.
			for (int i = 0; i < 3; i++) TestSupport.leave(txt[i][0], (k == 1 && i == 2) ? "9" : "" + (i + k));
			TestSupport.leave(TestSupport.field(calc, "txtTime"), "01/0" + k + "/2026 10:00");
			TestSupport.click(TestSupport.button(calc, "Add"));
		}
		pnlList = TestSupport.first(frame, quakeSensorDataPanel.class);
	}

	@After
	public void tearDown() throws Exception
	{
		TestSupport.disposeAll();
	}

	/** Presses the save button and answers the directory window with the folder and name. */
	private void save(String sButton, String sName, String sAnswer) throws Exception
	{
		TestSupport.click(TestSupport.button(pnlList, sButton));
		Window w = TestSupport.window("Select Directory and File Name");
		List<JTextField> f = TestSupport.find(w, JTextField.class);
		// The directory window's first text field takes the folder and the second the file name;
		// the program adds the extension.
		TestSupport.edt(() -> { f.get(0).setText(dir.getRoot().getPath()); f.get(1).setText(sName); });
		TestSupport.click(TestSupport.button(w, sAnswer));
		// Both OK and Cancel close the window.
		assertFalse(w.isDisplayable());
	}

	@Test
	public void saveAsCsvWritesHeaderLinesAndARowPerEvent() throws Exception
	{
		save("Save as CSV File", "events", "OK");
		List<String> lines = Files.readAllLines(new File(dir.getRoot(), "events.csv").toPath());
		// Two header lines plus one line per event make 2 + 2 = 4; the last line is the second
		// event, with an empty channel and then 0.0.
		assertEquals(4, lines.size());
		assertTrue(lines.get(0).startsWith("Date Time, Channel,"));
		assertTrue(lines.get(3).startsWith("01/02/2026 10:00, , 0.0,"));
		assertEquals(22, lines.get(3).split(",").length);

		save("Save as CSV File", "second", "OK");
		assertTrue(new File(dir.getRoot(), "second.csv").exists());
		// Cancel writes no file.
		save("Save as CSV File", "cancelled", "Cancel");
		assertFalse(new File(dir.getRoot(), "cancelled.csv").exists());
	}

	@Test
	public void saveAsSqlWritesAnInsertPerEventAndSensorWithFreshKids() throws Exception
	{
		save("Save as SQL File", "events", "OK");
		String sql = new String(Files.readAllBytes(new File(dir.getRoot(), "events.sql").toPath()));
		Matcher m = Pattern.compile("VALUES \\n \\((\\d+), ").matcher(sql);
		Set<String> kids = new HashSet<String>();
		int n = 0;
		for (; m.find(); n++) kids.add(m.group(1));
		// Each VALUES row begins with its own new KID, so the eight rows (2 events + 2 × 3
		// sensors) give eight distinct numbers.
		assertEquals(8, n);
		assertEquals(8, kids.size());
		// Two event inserts plus six sensor inserts account for the eight VALUES rows.
		assertEquals(2, sql.split("INSERT INTO co2_event_location").length - 1);
		assertEquals(6, sql.split("INSERT INTO co2_sensor_raw").length - 1);
		assertTrue(sql.contains(", 1044004, \n"));
		assertTrue("no sensor 9: its own KID, sensor KID 0", Pattern.compile("VALUES \\n \\(\\d+, 0, \\n").matcher(sql).find());
		assertFalse("no comma before a closing parenthesis", Pattern.compile(",\\s*\\)").matcher(sql).find());
	}
}
