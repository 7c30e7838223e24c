/*
 * Factory whose a() returns a new E built with an ignored byte.
 */
package u.aly;

final class F implements cy {

	private F() {
	}

	F(byte b) {
		this();
	}

	@Override
	public final cx a() {
		return new E((byte) 0);
	}
}
