/*
 * Factory whose a() returns a new C built with an ignored byte.
 */
package u.aly;

final class D implements cy {

	private D() {
	}

	D(byte b) {
		this();
	}

	@Override
	public final cx a() {
		return new C((byte) 0);
	}
}
