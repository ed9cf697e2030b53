import java.awt.Window;

/**
 * Test helper run in its own JVM by StartTest: starts LoQuake as a user does and presses Exit.
 */
public class ExitHarness
{
	public static void main(String[] args) throws Exception
	{
		LoQuake.main(new String[0]);
		Window w = TestSupport.window("SELECT");
		TestSupport.click(TestSupport.button(w, "Exit"));
		Thread.sleep(10000);
		System.exit(3);
	}
}
