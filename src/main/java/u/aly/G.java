/*
 * Writes and reads an av value the way C handles au. a() calls m(), then passes av.e_2, av.f and
 * field a on every write, then b when non-null and c when non-null and l() is true, and closes
 * with oprot.c() and oprot.b(). b() stores ids 1 to 3 only when their expected codes match, then
 * requires checkSum.e() to be true.
 */
package u.aly;

final class G extends cA {

	private G() {
	}

	G(byte b) {
		this();
	}

	@Override
	public final void a(ci oprot, bz struct) throws cz {
		av checkSum = (av) struct;
		checkSum.m();
		oprot.a(av.e_2);
		oprot.a(av.f);
		oprot.a(checkSum.a);
		if (checkSum.b != null) {
			oprot.a(av.g);
			oprot.a(checkSum.b);
		}
		if (checkSum.c != null && checkSum.l()) {
			oprot.a(av.h);
			// c is passed as the result of c.a(), and b() turns the value from iprot.m() back into
			// c through aw.a.
			oprot.a(checkSum.c.a());
		}
		oprot.c();
		oprot.b();
	}

	@Override
	public final void b(ci iprot, bz struct) throws cf {
		av checkSum = (av) struct;
		iprot.d();
		while (true) {
			ce schemeField = iprot.f();
			if (schemeField.b == 0) {
				break;
			}
			switch (schemeField.c) {
			case 1:
				if (schemeField.b == 10) {
					checkSum.a = iprot.n();
					checkSum.b(true);
					break;
				}
				cu.a(iprot, schemeField.b);
				break;
			case 2:
				if (schemeField.b == 11) {
					checkSum.b = iprot.p();
					checkSum.c(true);
					break;
				}
				cu.a(iprot, schemeField.b);
				break;
			case 3:
				if (schemeField.b == 8) {
					checkSum.c = aw.a(iprot.m());
					checkSum.d(true);
					break;
				}
				cu.a(iprot, schemeField.b);
				break;
			default:
				cu.a(iprot, schemeField.b);
			}
		}
		iprot.e();
		// m() runs only when e() is true; otherwise the cz message carries checkSum.toString().
		if (checkSum.e()) {
			checkSum.m();
			return;
		}
		throw new cz((new StringBuilder()).append(
				"Required field 'ts' was not found in serialized data! Struct: ")
				.append(checkSum.toString()).toString());
	}
}
