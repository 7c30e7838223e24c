// Stand-in for an internal type of the Umeng analytics SDK (not served), with only the members the app's code names.
package u.aly;

/** A scheme: what a cy factory hands out; cA and cB are its two kinds. */
public interface cx {
}
