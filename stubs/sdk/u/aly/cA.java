// Stand-in for an internal type of the Umeng analytics SDK (not served), with only the members the app's code names.
package u.aly;

/** Field-by-field scheme (C, G): writes and reads each field with its id and type. */
public abstract class cA implements cx {

	/** Writes struct to the protocol. */
	public abstract void a(ci iprot, bz struct) throws cz;

	/** Reads struct from the protocol. */
	public abstract void b(ci iprot, bz struct) throws cf;
}
