// Stand-in for an internal type of the Umeng analytics SDK (not served), with only the members the app's code names.
// No protocol behind it: every method throws UnsupportedOperationException.
package u.aly;

/** The enum in av.c, sent as its int value. Its constants are not known here. */
public enum aw {
	;

	/** The int value. */
	public int a() {
		throw new UnsupportedOperationException();
	}

	/** The constant with the given int value. */
	public static aw a(int value) {
		throw new UnsupportedOperationException();
	}
}
