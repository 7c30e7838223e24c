/*
 * Writes an au value as tagged fields and reads it back by field id. a() calls af(), passes au.t,
 * then for each set field passes that field's au constant followed by its value, and ends with
 * oprot.c() and oprot.b(). b() takes entries from iprot.f() until one has b equal to 0, switches
 * on its id c from 1 to 18, and stores a value only when b has the code that id expects. af() runs
 * again after iprot.e().
 */
package u.aly;

final class C extends cA {

	private C() {
	}

	C(byte b) {
		this();
	}

	@Override
	public final void a(ci oprot, bz struct) throws cz {
		au requestPack = (au) struct;
		requestPack.af();
		oprot.a(au.t);
		// Most fields need both a non-null value and a true flag check; j, k and n, written under
		// G(), J() and S(), need only the flag.
		if (requestPack.a != null && requestPack.e()) {
			oprot.a(au.u_3);
			oprot.a(requestPack.a);
		}
		if (requestPack.b != null && requestPack.i()) {
			oprot.a(au.v);
			oprot.a(requestPack.b);
		}
		if (requestPack.c != null && requestPack.l()) {
			oprot.a(au.w);
			oprot.a(requestPack.c);
		}
		if (requestPack.d_2 != null && requestPack.o()) {
			oprot.a(au.x);
			oprot.a(requestPack.d_2);
		}
		if (requestPack.e_2 != null && requestPack.r()) {
			oprot.a(au.y);
			oprot.a(requestPack.e_2);
		}
		if (requestPack.f != null && requestPack.u()) {
			oprot.a(au.z);
			oprot.a(requestPack.f);
		}
		if (requestPack.g != null && requestPack.x()) {
			oprot.a(au.A);
			oprot.a(requestPack.g);
		}
		if (requestPack.h != null && requestPack.A()) {
			oprot.a(au.B);
			oprot.a(requestPack.h);
		}
		if (requestPack.i != null && requestPack.D()) {
			oprot.a(au.C);
			// Field i is written by its own b method rather than by oprot.a, and b() reads it back
			// through a new bk's a method.
			requestPack.i.b(oprot);
		}
		if (requestPack.G()) {
			oprot.a(au.D);
			oprot.a(requestPack.j);
		}
		if (requestPack.J()) {
			oprot.a(au.E);
			oprot.a(requestPack.k);
		}
		if (requestPack.l != null && requestPack.M()) {
			oprot.a(au.F);
			oprot.a(requestPack.l);
		}
		if (requestPack.m != null && requestPack.P()) {
			oprot.a(au.G);
			oprot.a(requestPack.m);
		}
		if (requestPack.S()) {
			oprot.a(au.H);
			oprot.a(requestPack.n);
		}
		if (requestPack.o != null && requestPack.V()) {
			oprot.a(au.I);
			oprot.a(requestPack.o);
		}
		if (requestPack.p != null && requestPack.Y()) {
			oprot.a(au.J);
			oprot.a(requestPack.p);
		}
		if (requestPack.q != null && requestPack.ab()) {
			oprot.a(au.K);
			oprot.a(requestPack.q);
		}
		if (requestPack.r != null && requestPack.ae()) {
			oprot.a(au.L);
			oprot.a(requestPack.r);
		}
		oprot.c();
		oprot.b();
	}

	@Override
	public final void b(ci iprot, bz struct) throws cf {
		au requestPack = (au) struct;
		iprot.d();
		// The loop ends only on an entry whose b is 0; entries may arrive in any order, and a
		// repeated id overwrites the earlier value.
		while (true) {
			ce schemeField = iprot.f();
			if (schemeField.b == 0) {
				break;
			}
			switch (schemeField.c) {
			case 1:
				// The value is stored only when b is 11; a mismatch goes to cu.a with that b, as
				// does any id outside 1 to 18 through default.
				if (schemeField.b == 11) {
					requestPack.a = iprot.p();
					requestPack.a(true);
					break;
				}
				cu.a(iprot, schemeField.b);
				break;
			case 2:
				if (schemeField.b == 11) {
					requestPack.b = iprot.p();
					requestPack.b(true);
					break;
				}
				cu.a(iprot, schemeField.b);
				break;
			case 3:
				if (schemeField.b == 11) {
					requestPack.c = iprot.p();
					requestPack.c(true);
					break;
				}
				cu.a(iprot, schemeField.b);
				break;
			case 4:
				if (schemeField.b == 11) {
					requestPack.d_2 = iprot.p();
					requestPack.d(true);
					break;
				}
				cu.a(iprot, schemeField.b);
				break;
			case 5:
				if (schemeField.b == 11) {
					requestPack.e_2 = iprot.p();
					requestPack.e(true);
					break;
				}
				cu.a(iprot, schemeField.b);
				break;
			case 6:
				if (schemeField.b == 11) {
					requestPack.f = iprot.p();
					requestPack.f(true);
					break;
				}
				cu.a(iprot, schemeField.b);
				break;
			case 7:
				if (schemeField.b == 11) {
					requestPack.g = iprot.p();
					requestPack.g(true);
					break;
				}
				cu.a(iprot, schemeField.b);
				break;
			case 8:
				if (schemeField.b == 11) {
					requestPack.h = iprot.p();
					requestPack.h(true);
					break;
				}
				cu.a(iprot, schemeField.b);
				break;
			case 9:
				if (schemeField.b == 12) {
					requestPack.i = new bk();
					requestPack.i.a(iprot);
					requestPack.i(true);
					break;
				}
				cu.a(iprot, schemeField.b);
				break;
			case 10:
				if (schemeField.b == 2) {
					requestPack.j = iprot.j();
					// From id 10 on, the flag setter letters no longer match the field letters: j
					// uses k(true), k uses m(true), and so on, up to r with t(true); keep this
					// pairing when editing.
					requestPack.k(true);
					break;
				}
				cu.a(iprot, schemeField.b);
				break;
			case 11:
				if (schemeField.b == 2) {
					requestPack.k = iprot.j();
					requestPack.m(true);
					break;
				}
				cu.a(iprot, schemeField.b);
				break;
			case 12:
				if (schemeField.b == 11) {
					requestPack.l = iprot.p();
					requestPack.n(true);
					break;
				}
				cu.a(iprot, schemeField.b);
				break;
			case 13:
				if (schemeField.b == 11) {
					requestPack.m = iprot.p();
					requestPack.o(true);
					break;
				}
				cu.a(iprot, schemeField.b);
				break;
			case 14:
				// Id 14 is the only one that expects code 10 and reads with iprot.n(); ids 10 and
				// 11 expect code 2 and read with iprot.j().
				if (schemeField.b == 10) {
					requestPack.n = iprot.n();
					requestPack.p(true);
					break;
				}
				cu.a(iprot, schemeField.b);
				break;
			case 15:
				if (schemeField.b == 11) {
					requestPack.o = iprot.p();
					requestPack.q(true);
					break;
				}
				cu.a(iprot, schemeField.b);
				break;
			case 16:
				if (schemeField.b == 11) {
					requestPack.p = iprot.p();
					requestPack.r(true);
					break;
				}
				cu.a(iprot, schemeField.b);
				break;
			case 17:
				if (schemeField.b == 11) {
					requestPack.q = iprot.p();
					requestPack.s(true);
					break;
				}
				cu.a(iprot, schemeField.b);
				break;
			case 18:
				if (schemeField.b == 11) {
					requestPack.r = iprot.p();
					requestPack.t(true);
					break;
				}
				cu.a(iprot, schemeField.b);
				break;
			default:
				cu.a(iprot, schemeField.b);
			}
		}
		iprot.e();
		// af() runs only after every field is stored, as it does at the start of a() before
		// writing.
		requestPack.af();
	}
}
