// Stand-in for an internal type of the Umeng analytics SDK (not served), with only the members the app's code names.
package u.aly;

/** A scheme factory (B, D, F, H). */
public interface cy {

	cx a();
}
