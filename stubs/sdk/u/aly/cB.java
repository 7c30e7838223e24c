// Stand-in for an internal type of the Umeng analytics SDK (not served), with only the members the app's code names.
package u.aly;

/** Compact scheme (A, E): a presence bit set, then the present values in field order. */
public abstract class cB implements cx {

	/** Writes struct to the protocol. */
	public abstract void a(ci iprot, bz struct) throws cz;

	/** Reads struct from the protocol. */
	public abstract void b(ci iprot, bz struct) throws cf;
}
