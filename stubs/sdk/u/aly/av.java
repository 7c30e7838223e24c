// Stand-in for an internal type of the Umeng analytics SDK (not served), with only the members the app's code names.
// No protocol behind it: every method throws UnsupportedOperationException.
package u.aly;

/** A checksum struct: a required i64 ts (1), a string (2) and an aw (3). */
public class av implements bz {

	public static final cw e_2 = new cw();
	public static final ce f = new ce((byte) 10, (short) 1);
	public static final ce g = new ce((byte) 11, (short) 2);
	public static final ce h = new ce((byte) 8, (short) 3);

	public long a;
	public String b;
	public aw c;

	/** Checks the struct before a write and after a read. */
	public void m() throws cz {
		throw new UnsupportedOperationException();
	}

	/** Whether a is set. */
	public boolean e() {
		throw new UnsupportedOperationException();
	}

	/** Whether c is set. */
	public boolean l() {
		throw new UnsupportedOperationException();
	}

	/** Marks a as set or unset. */
	public void b(boolean value) {
		throw new UnsupportedOperationException();
	}

	/** Marks b as set or unset. */
	public void c(boolean value) {
		throw new UnsupportedOperationException();
	}

	/** Marks c as set or unset. */
	public void d(boolean value) {
		throw new UnsupportedOperationException();
	}
}
