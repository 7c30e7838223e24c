// Stand-in for an internal type of the Umeng analytics SDK (not served), with only the members the app's code names.
// No protocol behind it: every method throws UnsupportedOperationException.
package u.aly;

/** A struct with one optional struct field. */
public class at implements bz {

	public bf a;

	/** Whether a is set. */
	public boolean e() {
		throw new UnsupportedOperationException();
	}

	/** Marks a as set or unset. */
	public void a(boolean value) {
		throw new UnsupportedOperationException();
	}
}
