// Stand-in for an internal type of the Umeng analytics SDK (not served), with only the members the app's code names.
package u.aly;

/** The checked exception of every read (and, through cz, every write). */
public class cf extends Exception {

	public cf(String message) {
		super(message);
	}
}
