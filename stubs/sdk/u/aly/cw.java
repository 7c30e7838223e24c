// Stand-in for an internal type of the Umeng analytics SDK (not served), with only the members the app's code names.
package u.aly;

/** A struct descriptor (au.t, av.e_2). The schemes pass it when they start a struct. */
public class cw {
}
