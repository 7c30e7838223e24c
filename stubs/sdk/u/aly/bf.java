// Stand-in for an internal type of the Umeng analytics SDK (not served), with only the members the app's code names.
// No protocol behind it: every method throws UnsupportedOperationException.
package u.aly;

/** The struct held in at.a. */
public class bf {

	/** Reads this struct from the protocol. */
	public void a(ci iprot) throws cf {
		throw new UnsupportedOperationException();
	}

	/** Writes this struct to the protocol. */
	public void b(ci oprot) throws cz {
		throw new UnsupportedOperationException();
	}
}
