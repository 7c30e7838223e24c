// Stand-in for an internal type of the Umeng analytics SDK (not served), with only the members the app's code names.
// No protocol behind it: every method throws UnsupportedOperationException.
package u.aly;

/** A protocol: the writer and reader the schemes A, C, E and G talk to. */
public class ci {

	/** Starts a struct with its descriptor. */
	public void a(cw struct) throws cz {
		throw new UnsupportedOperationException();
	}

	/** Writes a field header. */
	public void a(ce field) throws cz {
		throw new UnsupportedOperationException();
	}

	public void a(String value) throws cz {
		throw new UnsupportedOperationException();
	}

	public void a(boolean value) throws cz {
		throw new UnsupportedOperationException();
	}

	public void a(long value) throws cz {
		throw new UnsupportedOperationException();
	}

	public void a(int value) throws cz {
		throw new UnsupportedOperationException();
	}

	/** Writes the stop field that ends a struct's fields. */
	public void c() throws cz {
		throw new UnsupportedOperationException();
	}

	/** Ends a struct. */
	public void b() throws cz {
		throw new UnsupportedOperationException();
	}

	/** Starts reading a struct. */
	public cw d() throws cf {
		throw new UnsupportedOperationException();
	}

	/** Reads a field header; type code 0 means no more fields. */
	public ce f() throws cf {
		throw new UnsupportedOperationException();
	}

	public String p() throws cf {
		throw new UnsupportedOperationException();
	}

	public boolean j() throws cf {
		throw new UnsupportedOperationException();
	}

	public int m() throws cf {
		throw new UnsupportedOperationException();
	}

	public long n() throws cf {
		throw new UnsupportedOperationException();
	}

	/** Ends reading a struct. */
	public void e() throws cf {
		throw new UnsupportedOperationException();
	}
}
