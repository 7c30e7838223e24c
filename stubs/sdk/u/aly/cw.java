// Stand-in for an internal type of the Umeng analytics SDK (not served), with only the members the app's code names.
package u.aly;

/** A struct descriptor (au.t, av.e_2). The schemes hold it but never pass it on. */
public class cw {
}
