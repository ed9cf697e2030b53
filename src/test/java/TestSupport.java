/*
 * Shared helpers for the GUI tests: a local web server launched once per JVM and set as the HTTP
 * proxy, plus functions that find components, read private fields and run user actions on the
 * Swing event thread. Each action that changes a component goes through invokeAndWait, so the test
 * thread continues only after the change and its listeners finish. Modal windows are opened with
 * invokeLater instead and then waited for by title.
 */
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import quake.gui.quakeFrame;

/**
 * Test helpers: the stand-in server from stubs/, and driving the program's windows as a user
 * does, on the event thread.
 */
public class TestSupport
{
	/**
	 * The server process; once it is non-null, later calls return at once.
	 */
	private static Process pStandIn = null;

	/** Starts stubs/WebStandIn.java once per JVM and points the JVM's HTTP proxy at it. */
	public static synchronized void startStandIn() throws Exception
	{
		if (pStandIn != null) return;
		int iPort;
		// Asks the system for a free port by binding port 0, then closes the socket so the server
		// can take that port.
		try (ServerSocket s = new ServerSocket(0)) { iPort = s.getLocalPort(); }
		String sJava = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// Runs the server source file directly with this JVM's java launcher, sending its output
		// to target/standin.log.
		pStandIn = new ProcessBuilder(sJava, "stubs/WebStandIn.java", "" + iPort).redirectErrorStream(true)
			.redirectOutput(new File("target/standin.log")).start();
		Runtime.getRuntime().addShutdownHook(new Thread(pStandIn::destroy));
		// Polls every 200 ms until a connection succeeds, and rethrows the last failure after 60
		// s.
		for (long t = System.currentTimeMillis(); ; Thread.sleep(200))
		{
			try (Socket s = new Socket("localhost", iPort)) { break; }
			catch (Exception e) { if (System.currentTimeMillis() - t > 60000) throw e; }
		}
		// From here on, URL reads in this JVM go through the server.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "" + iPort);
	}

	public static void edt(Runnable r) throws Exception
	{
		SwingUtilities.invokeAndWait(r);
	}

	public static <T> T edt(Callable<T> c) throws Exception
	{
		// A one-element array carries the result out of the lambda; a checked exception is wrapped
		// and reaches the caller through invokeAndWait.
		Object[] o = new Object[1];
		SwingUtilities.invokeAndWait(() -> { try { o[0] = c.call(); } catch (Exception e) { throw new RuntimeException(e); } });
		@SuppressWarnings("unchecked") T t = (T) o[0];
		return t;
	}

	/** The showing window with this title, waited for. */
	public static Window window(String sTitle) throws Exception
	{
		// Waits up to 200 × 50 ms = 10 s; only frames and dialogs have titles to match.
		for (int i = 0; i < 200; i++, Thread.sleep(50))
		{
			for (Window w : Window.getWindows())
			{
				String s = (w instanceof Frame) ? ((Frame) w).getTitle() : (w instanceof Dialog) ? ((Dialog) w).getTitle() : null;
				if (w.isShowing() && sTitle.equals(s)) return w;
			}
		}
		throw new AssertionError("no window " + sTitle);
	}

	public static <T extends Component> List<T> find(Container c, Class<T> type)
	{
		List<T> list = new ArrayList<T>();
		// The search is depth first: each component is added before its children, so index 0 is
		// the first match in that order.
		for (Component k : c.getComponents())
		{
			if (type.isInstance(k)) list.add(type.cast(k));
			if (k instanceof Container) list.addAll(find((Container) k, type));
		}
		return list;
	}

	public static <T extends Component> T first(Container c, Class<T> type)
	{
		return find(c, type).get(0);
	}

	public static JButton button(Container c, String sText)
	{
		// Buttons also match by tooltip, for those that show only an image.
		for (JButton b : find(c, JButton.class))
			if (sText.equals(b.getText()) || sText.equals(b.getToolTipText())) return b;
		throw new AssertionError("no button " + sText);
	}

	public static void click(AbstractButton b) throws Exception
	{
		edt(() -> b.doClick(0));
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object o, String sName) throws Exception
	{
		// Only fields declared on the object's own class are found, not inherited ones; the cast
		// is unchecked, so a wrong T fails at the caller.
		Field f = o.getClass().getDeclaredField(sName);
		f.setAccessible(true);
		return (T) f.get(o);
	}

	/** Types the text into the field and leaves it, as a user tabbing out. */
	public static void leave(JTextField f, String sText) throws Exception
	{
		edt(() -> leaveNow(f, sText));
	}

	public static void leaveNow(JTextField f, String sText)
	{
		f.setText(sText);
		// Calls every focus listener directly without moving focus, so it must run on the event
		// thread.
		for (FocusListener l : f.getFocusListeners())
			l.focusLost(new FocusEvent(f, FocusEvent.FOCUS_LOST));
	}

	public static Object cell(JTable t, int row, int col) throws Exception
	{
		return edt(() -> t.getValueAt(row, col));
	}

	/** LoQuake started as a user starts it; the image button pressed; the seismic window. */
	public static quakeFrame enter() throws Exception
	{
		startStandIn();
		LoQuake.main(new String[0]);
		Window w = window("SELECT");
		// The SELECT window's first button is the image button that enters the program.
		click(find(w, JButton.class).get(0));
		return (quakeFrame) window("Enter Seismic Information");
	}

	/** The "Beds CSV" button, the file dialog answered with a test file, and its column window filled and loaded. */
	public static void loadBeds(quakeFrame frame, String sFile, String sName, String sAPI, String sGL) throws Exception
	{
		// The beds button is the first plain JButton, not a subclass, with no text and no tooltip.
		JButton btnZeke = find(frame, JButton.class).stream().filter(b -> b.getClass() == JButton.class && b.getText().isEmpty() && b.getToolTipText() == null).findFirst().get();
		// This uses invokeLater because the modal file dialog would block invokeAndWait.
		SwingUtilities.invokeLater(() -> btnZeke.doClick(0));
		FileDialog d = null;
		for (int i = 0; d == null && i < 200; i++, Thread.sleep(50))
			for (Window w : Window.getWindows())
				if (w instanceof FileDialog && w.isShowing()) d = (FileDialog) w;
		FileDialog pDialog = d;
		edt(() -> {  // the file dialog drawn by AWT itself (sun.awt.disableGtkFileDialogs): type the file, press OK
			// The last text field takes the file's path under src/test/resources, and OK's
			// listeners are called directly.
			find(pDialog, TextField.class).stream().reduce((a, b) -> b).get().setText(new File("src/test/resources", sFile).getAbsolutePath());
			Button ok = find(pDialog, Button.class).stream().filter(b -> b.getLabel().equals("OK")).findFirst().get();
			for (ActionListener l : ok.getActionListeners()) l.actionPerformed(new ActionEvent(ok, ActionEvent.ACTION_PERFORMED, "OK"));
		});
		Window w = window("Map Zonation CSV Columns: " + sFile);
		List<JTextField> txt = find(w, JTextField.class);
		// The fields in order take the name, the API, latitude 37.51, longitude -97.47 and sGL.
		edt(() -> { txt.get(0).setText(sName); txt.get(1).setText(sAPI); txt.get(2).setText("37.51"); txt.get(3).setText("-97.47"); txt.get(4).setText(sGL); });
		click(button(w, "Load"));
	}

	public static void disposeAll() throws Exception
	{
		edt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
	}
}
