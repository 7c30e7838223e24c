// Stand-in for a structure of the Umeng analytics SDK (not served): the traffic record that
// CommonUtils.getTrafficData fills. Analytics is not rebuilt; it only keeps the two counts.
package u.aly;

public class bo {
    private int received;
    private int sent;

    public void c(int bytes) {
        received = bytes;
    }

    public void a(int bytes) {
        sent = bytes;
    }
}
