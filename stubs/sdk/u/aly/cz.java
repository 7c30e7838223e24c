// Stand-in for an internal type of the Umeng analytics SDK (not served), with only the members the app's code names.
package u.aly;

/** The protocol exception: thrown by writes, and by reads that find bad data. */
public class cz extends cf {

	public cz(String message) {
		super(message);
	}
}
