/*
 * A second encoding of the same au value as C, with no per-field constants. a() builds an 18-bit
 * BitSet in which bit n is set when the nth field's flag check is true. It passes that BitSet with
 * oprot.a(optionals, 18), then passes only the set fields, in bit order. b() gets the bits from
 * iprot.b(18) and stores the fields in that same order. Both methods cast the protocol to de, so
 * any other ci type throws ClassCastException.
 */
package u.aly;

import java.util.BitSet;

final class E extends cB {

	private E() {
	}

	E(byte b) {
		this();
	}

	@Override
	public final void b(ci prot, bz struct) throws cf {
		au requestPack = (au) struct;
		de iprot = (de) prot;
		// Bit n here must match bit n in a(): bit 0 is field a, bit 8 is i and bit 17 is r, and
		// both methods must keep the same field order.
		BitSet incoming = iprot.b(18);
		if (incoming.get(0)) {
			requestPack.a = iprot.p();
			requestPack.a(true);
		}
		if (incoming.get(1)) {
			requestPack.b = iprot.p();
			requestPack.b(true);
		}
		if (incoming.get(2)) {
			requestPack.c = iprot.p();
			requestPack.c(true);
		}
		if (incoming.get(3)) {
			requestPack.d_2 = iprot.p();
			requestPack.d(true);
		}
		if (incoming.get(4)) {
			requestPack.e_2 = iprot.p();
			requestPack.e(true);
		}
		if (incoming.get(5)) {
			requestPack.f = iprot.p();
			requestPack.f(true);
		}
		if (incoming.get(6)) {
			requestPack.g = iprot.p();
			requestPack.g(true);
		}
		if (incoming.get(7)) {
			requestPack.h = iprot.p();
			requestPack.h(true);
		}
		if (incoming.get(8)) {
			// Field i alone is built by a new bk reading itself, which matches the i.b(oprot) call
			// in a().
			requestPack.i = new bk();
			requestPack.i.a(iprot);
			requestPack.i(true);
		}
		if (incoming.get(9)) {
			requestPack.j = iprot.j();
			requestPack.k(true);
		}
		if (incoming.get(10)) {
			requestPack.k = iprot.j();
			requestPack.m(true);
		}
		if (incoming.get(11)) {
			requestPack.l = iprot.p();
			requestPack.n(true);
		}
		if (incoming.get(12)) {
			requestPack.m = iprot.p();
			requestPack.o(true);
		}
		if (incoming.get(13)) {
			requestPack.n = iprot.n();
			requestPack.p(true);
		}
		if (incoming.get(14)) {
			requestPack.o = iprot.p();
			requestPack.q(true);
		}
		if (incoming.get(15)) {
			requestPack.p = iprot.p();
			requestPack.r(true);
		}
		if (incoming.get(16)) {
			requestPack.q = iprot.p();
			requestPack.s(true);
		}
		if (incoming.get(17)) {
			requestPack.r = iprot.p();
			requestPack.t(true);
		}
	}

	@Override
	public final void a(ci prot, bz struct) throws cz {
		au requestPack = (au) struct;
		de oprot = (de) prot;
		// Example: if only e() and S() are true, bits 0 and 13 are set, then a and n are passed in
		// that order.
		BitSet optionals = new BitSet();
		if (requestPack.e()) {
			optionals.set(0);
		}
		if (requestPack.i()) {
			optionals.set(1);
		}
		if (requestPack.l()) {
			optionals.set(2);
		}
		if (requestPack.o()) {
			optionals.set(3);
		}
		if (requestPack.r()) {
			optionals.set(4);
		}
		if (requestPack.u()) {
			optionals.set(5);
		}
		if (requestPack.x()) {
			optionals.set(6);
		}
		if (requestPack.A()) {
			optionals.set(7);
		}
		if (requestPack.D()) {
			optionals.set(8);
		}
		if (requestPack.G()) {
			optionals.set(9);
		}
		if (requestPack.J()) {
			optionals.set(10);
		}
		if (requestPack.M()) {
			optionals.set(11);
		}
		if (requestPack.P()) {
			optionals.set(12);
		}
		if (requestPack.S()) {
			optionals.set(13);
		}
		if (requestPack.V()) {
			optionals.set(14);
		}
		if (requestPack.Y()) {
			optionals.set(15);
		}
		if (requestPack.ab()) {
			optionals.set(16);
		}
		if (requestPack.ae()) {
			optionals.set(17);
		}
		// b() reads these bits before any field, so they must be passed first.
		oprot.a(optionals, 18);
		if (requestPack.e()) {
			oprot.a(requestPack.a);
		}
		if (requestPack.i()) {
			oprot.a(requestPack.b);
		}
		if (requestPack.l()) {
			oprot.a(requestPack.c);
		}
		if (requestPack.o()) {
			oprot.a(requestPack.d_2);
		}
		if (requestPack.r()) {
			oprot.a(requestPack.e_2);
		}
		if (requestPack.u()) {
			oprot.a(requestPack.f);
		}
		if (requestPack.x()) {
			oprot.a(requestPack.g);
		}
		if (requestPack.A()) {
			oprot.a(requestPack.h);
		}
		// When D() is true, i must be non-null or this call throws NullPointerException, because
		// no null check guards it here.
		if (requestPack.D()) {
			requestPack.i.b(oprot);
		}
		if (requestPack.G()) {
			oprot.a(requestPack.j);
		}
		if (requestPack.J()) {
			oprot.a(requestPack.k);
		}
		if (requestPack.M()) {
			oprot.a(requestPack.l);
		}
		if (requestPack.P()) {
			oprot.a(requestPack.m);
		}
		if (requestPack.S()) {
			oprot.a(requestPack.n);
		}
		if (requestPack.V()) {
			oprot.a(requestPack.o);
		}
		if (requestPack.Y()) {
			oprot.a(requestPack.p);
		}
		if (requestPack.ab()) {
			oprot.a(requestPack.q);
		}
		if (requestPack.ae()) {
			oprot.a(requestPack.r);
		}
	}
}
