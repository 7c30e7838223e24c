// Stand-in for an internal type of the Umeng analytics SDK (not served), with only the members the app's code names.
package u.aly;

/** A field header: the type code and id that precede a field's value. */
public class ce {

	/** Type code: 0 stop, 2 bool, 8 i32, 10 i64, 11 string, 12 struct. */
	public final byte b;

	/** Field id. */
	public final short c;

	public ce(byte type, short id) {
		this.b = type;
		this.c = id;
	}
}
