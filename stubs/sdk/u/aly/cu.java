// Stand-in for an internal type of the Umeng analytics SDK (not served), with only the members the app's code names.
// No protocol behind it: every method throws UnsupportedOperationException.
package u.aly;

/** Protocol helpers. */
public class cu {

	/** Skips a value of the given type code. */
	public static void a(ci iprot, byte type) throws cf {
		throw new UnsupportedOperationException();
	}
}
