/*
 * Factory whose a() returns a new G built with an ignored byte.
 */
package u.aly;

final class H implements cy {

	private H() {
	}

	H(byte b) {
		this();
	}

	@Override
	public final cx a() {
		return new G((byte) 0);
	}
}
