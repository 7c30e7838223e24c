/*
 * Encodes an at value's optional field a by first passing a one-bit BitSet, with bit 0 set when
 * e() is true, and then the field only when that bit is set; b() reads them back in that order.
 */
package u.aly;

import java.util.BitSet;

final class A extends cB {

	private A() {
	}

	/**
	 * The byte argument is ignored; it only gives B a constructor it can call.
	 */
	A(byte b) {
		this();
	}

	@Override
	public final void b(ci prot, bz struct) throws cf {
		at ibonRequest = (at) struct;
		de iprot = (de) prot;
		if (iprot.b(1).get(0)) {
			ibonRequest.a = new bf();
			ibonRequest.a.a(iprot);
			ibonRequest.a(true);
		}
	}

	@Override
	public final void a(ci prot, bz struct) throws cz {
		at ibonRequest = (at) struct;
		de oprot = (de) prot;
		BitSet optionals = new BitSet();
		if (ibonRequest.e()) {
			optionals.set(0);
		}
		oprot.a(optionals, 1);
		if (ibonRequest.e()) {
			ibonRequest.a.b(oprot);
		}
	}
}
