/*
 * Starts the program in three ways, through LoQuake.main, as an applet given a proxied stub, and
 * in a separate JVM for Exit, and checks the windows and data each opens. Web reads go through the
 * local server that TestSupport.startStandIn launches.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;

import iqstrat.iqstratStruct;

import org.junit.After;
import org.junit.Test;

import quake.gui.quakeEventFrame;
import quake.gui.quakeFrame;
import quake.gui.quakeStartAppPanel;
import quake.quakeSensorsStruct;

/**
 * Jobs 1 to 4 and 14: starting standalone and as an applet, Exit, Enter, and closing the frames.
 */
public class StartTest
{
	@After
	public void tearDown() throws Exception
	{
		TestSupport.disposeAll();
	}

	@Test
	public void standaloneStartOpensSelectWindowAndReadsLithologySymbols() throws Exception
	{
		TestSupport.startStandIn();
		// The SELECT window reads the lithology symbols from the local server; seven come back,
		// the second being Shale.
		LoQuake.main(new String[] {"42"});
		Window w = TestSupport.window("SELECT");
		assertEquals(300, w.getWidth());
		assertEquals(300, w.getHeight());
		TestSupport.button(w, "Exit");
		iqstratStruct st = TestSupport.field(TestSupport.first(w, quakeStartAppPanel.class), "stStruct");
		assertEquals(7, st.stSymbols.iCount);
		assertEquals("Shale", st.stSymbols.stItem[1].sName);
	}

	@Test
	public void appletStartFillsTheAppletWithoutExit() throws Exception
	{
		// The code base and document base both point at the compiled classes, so the applet finds
		// its images there.
		URL base = new File("target/classes/").toURI().toURL();
		// In this dynamic proxy, getImage loads the URL through the default Toolkit and every
		// other context call returns null.
		AppletContext context = (AppletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] {AppletContext.class},
			(p, m, a) -> m.getName().equals("getImage") ? Toolkit.getDefaultToolkit().getImage((URL) a[0]) : null);
		// The stub answers both bases, returns the context above and reports isActive as true; any
		// other call returns null.
		AppletStub stub = (AppletStub) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] {AppletStub.class},
			(p, m, a) -> m.getName().equals("getCodeBase") || m.getName().equals("getDocumentBase") ? base
				: m.getName().equals("getAppletContext") ? context : m.getName().equals("isActive") ? Boolean.TRUE : null);
		LoQuake applet = new LoQuake();
		applet.setStub(stub);
		applet.init();
		assertEquals(1, applet.getComponentCount());
		assertTrue(applet.getComponent(0) instanceof quakeStartAppPanel);
		// As an applet, no Exit button is offered.
		for (JButton b : TestSupport.find(applet, JButton.class)) assertFalse("Exit".equals(b.getText()));
	}

	@Test
	public void exitEndsTheProgram() throws Exception
	{
		TestSupport.startStandIn();
		String sJava = System.getProperty("java.home") + "/bin/java";
		String sPath = "target/classes" + File.pathSeparator + "target/test-classes";
		// The child JVM is pointed at the same proxy port, so its reads reach the server this JVM
		// started.
		Process p = new ProcessBuilder(sJava, "-Dhttp.proxyHost=localhost",
			"-Dhttp.proxyPort=" + System.getProperty("http.proxyPort"), "-cp", sPath, "ExitHarness").redirectErrorStream(true)
			.redirectOutput(new File("target/exit-harness.log")).start();
		assertTrue("program did not end", p.waitFor(60, TimeUnit.SECONDS));
		// ExitHarness calls System.exit(3) after ten seconds if Exit has not ended the JVM, so 0
		// shows that Exit closed it.
		assertEquals(0, p.exitValue());
	}

	@Test
	public void enterOpensSeismicWindowWithSensorList() throws Exception
	{
		quakeFrame frame = TestSupport.enter();
		quakeSensorsStruct st = TestSupport.field(frame, "stSensor");
		// Four sensors come from the served list, and index 1 is sensor 2.
		assertEquals(4, st.iTotal);
		assertEquals(2, st.id[1]);
		assertEquals(1345.1, st.dElev[1], 1e-9);
		assertEquals("1044002", st.sKID[1]);
	}

	@Test
	public void closeButtonsAndWindowCloseReleaseTheFrames() throws Exception
	{
		quakeFrame frame = TestSupport.enter();
		TestSupport.click(TestSupport.button(frame, "Close Data"));
		assertFalse(frame.isDisplayable());

		frame = TestSupport.enter();
		quakeFrame f = frame;
		TestSupport.edt(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
		assertFalse(frame.isDisplayable());

		// quakeEventFrame is built on the event thread with an empty iqstratStruct and null for
		// its other two arguments, which is enough to test closing it.
		quakeEventFrame ev = TestSupport.edt(() -> new quakeEventFrame(new iqstratStruct(), null, null));
		TestSupport.click(TestSupport.button(ev, "Close Data"));
		assertFalse(ev.isDisplayable());
		ev = TestSupport.edt(() -> new quakeEventFrame(new iqstratStruct(), null, null));
		quakeEventFrame e = ev;
		TestSupport.edt(() -> e.dispatchEvent(new WindowEvent(e, WindowEvent.WINDOW_CLOSING)));
		assertFalse(ev.isDisplayable());
	}
}
