// Stand-in for an internal type of the Umeng analytics SDK (not served), with only the members the app's code names.
// No protocol behind it: every method throws UnsupportedOperationException.
package u.aly;

import java.util.BitSet;

/** The compact protocol of A and E, which adds presence bit sets. */
public class de extends ci {

	/** Reads a bit set of the given number of bits. */
	public BitSet b(int bits) throws cf {
		throw new UnsupportedOperationException();
	}

	/** Writes the given number of bits of a bit set. */
	public void a(BitSet set, int bits) throws cz {
		throw new UnsupportedOperationException();
	}
}
