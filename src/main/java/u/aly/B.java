/*
 * Factory whose a() returns a new A built with an ignored byte.
 */
package u.aly;

final class B implements cy {

	private B() {
	}

	B(byte b) {
		this();
	}

	@Override
	public final cx a() {
		return new A((byte) 0);
	}
}
