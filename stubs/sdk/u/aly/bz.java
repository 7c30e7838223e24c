// Stand-in for an internal type of the Umeng analytics SDK (not served), with only the members the app's code names.
package u.aly;

/** The struct interface: every serialisable struct (at, au, av) implements it. */
public interface bz {
}
