package cmn;

/**
 * Text helpers: unique keys and number conversions that never throw.
 */
public class cmnString
{
	private static long lLast = 0;
	private static int iSequence = 0;

	public cmnString()
	{
	}//cmnString

	/**
	 * A new key on every call: the time in milliseconds, with a sequence number that keeps two
	 * calls in the same millisecond apart.
	 */
	public static synchronized String UniqueName()
	{
		long lNow = System.currentTimeMillis();
		if (lNow == lLast)
		{
			iSequence++;
		}//if
		else
		{
			lLast = lNow;
			iSequence = 0;
		}//else
		return new String(lNow + "_" + iSequence);
	}//UniqueName

	/**
	 * The number in the text, 0.0 when it holds none.
	 */
	public static double stringToDouble(String str)
	{
		double dValue = 0.0;
		if (isNumeric(str))
		{
			dValue = Double.parseDouble(str.trim());
		}//if
		return dValue;
	}//stringToDouble

	/**
	 * The number in the text without its fraction, 0 when it holds none.
	 */
	public static int stringToInt(String str)
	{
		return (int) stringToDouble(str);
	}//stringToInt

	/**
	 * True for a signed integer or decimal number (an exponent allowed); false for null, empty or
	 * other text.
	 */
	public static boolean isNumeric(String str)
	{
		return (str != null) && str.trim().matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
	}//isNumeric
}
