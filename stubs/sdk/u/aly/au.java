// Stand-in for an internal type of the Umeng analytics SDK (not served), with only the members the app's code names.
// No protocol behind it: every method throws UnsupportedOperationException.
package u.aly;

/**
 * A struct of 18 optional fields, ids 1 to 18. Field 9 is a bk, 10 and 11 are booleans, 14 is a
 * long, the rest are strings.
 */
public class au implements bz {

	public static final cw t = new cw();

	// Field descriptors, ids 1 to 18, in the names C uses (u_3 included).
	public static final ce u_3 = new ce((byte) 11, (short) 1);
	public static final ce v = new ce((byte) 11, (short) 2);
	public static final ce w = new ce((byte) 11, (short) 3);
	public static final ce x = new ce((byte) 11, (short) 4);
	public static final ce y = new ce((byte) 11, (short) 5);
	public static final ce z = new ce((byte) 11, (short) 6);
	public static final ce A = new ce((byte) 11, (short) 7);
	public static final ce B = new ce((byte) 11, (short) 8);
	public static final ce C = new ce((byte) 12, (short) 9);
	public static final ce D = new ce((byte) 2, (short) 10);
	public static final ce E = new ce((byte) 2, (short) 11);
	public static final ce F = new ce((byte) 11, (short) 12);
	public static final ce G = new ce((byte) 11, (short) 13);
	public static final ce H = new ce((byte) 10, (short) 14);
	public static final ce I = new ce((byte) 11, (short) 15);
	public static final ce J = new ce((byte) 11, (short) 16);
	public static final ce K = new ce((byte) 11, (short) 17);
	public static final ce L = new ce((byte) 11, (short) 18);

	public String a;
	public String b;
	public String c;
	public String d_2;
	public String e_2;
	public String f;
	public String g;
	public String h;
	public bk i;
	public boolean j;
	public boolean k;
	public String l;
	public String m;
	public long n;
	public String o;
	public String p;
	public String q;
	public String r;

	/** Checks the struct before a write and after a read. */
	public void af() throws cz {
		throw new UnsupportedOperationException();
	}

	/** Whether a (field 1) is set. */
	public boolean e() {
		throw new UnsupportedOperationException();
	}

	/** Marks a (field 1) as set or unset. */
	public void a(boolean value) {
		throw new UnsupportedOperationException();
	}

	/** Whether b (field 2) is set. */
	public boolean i() {
		throw new UnsupportedOperationException();
	}

	/** Marks b (field 2) as set or unset. */
	public void b(boolean value) {
		throw new UnsupportedOperationException();
	}

	/** Whether c (field 3) is set. */
	public boolean l() {
		throw new UnsupportedOperationException();
	}

	/** Marks c (field 3) as set or unset. */
	public void c(boolean value) {
		throw new UnsupportedOperationException();
	}

	/** Whether d_2 (field 4) is set. */
	public boolean o() {
		throw new UnsupportedOperationException();
	}

	/** Marks d_2 (field 4) as set or unset. */
	public void d(boolean value) {
		throw new UnsupportedOperationException();
	}

	/** Whether e_2 (field 5) is set. */
	public boolean r() {
		throw new UnsupportedOperationException();
	}

	/** Marks e_2 (field 5) as set or unset. */
	public void e(boolean value) {
		throw new UnsupportedOperationException();
	}

	/** Whether f (field 6) is set. */
	public boolean u() {
		throw new UnsupportedOperationException();
	}

	/** Marks f (field 6) as set or unset. */
	public void f(boolean value) {
		throw new UnsupportedOperationException();
	}

	/** Whether g (field 7) is set. */
	public boolean x() {
		throw new UnsupportedOperationException();
	}

	/** Marks g (field 7) as set or unset. */
	public void g(boolean value) {
		throw new UnsupportedOperationException();
	}

	/** Whether h (field 8) is set. */
	public boolean A() {
		throw new UnsupportedOperationException();
	}

	/** Marks h (field 8) as set or unset. */
	public void h(boolean value) {
		throw new UnsupportedOperationException();
	}

	/** Whether i (field 9) is set. */
	public boolean D() {
		throw new UnsupportedOperationException();
	}

	/** Marks i (field 9) as set or unset. */
	public void i(boolean value) {
		throw new UnsupportedOperationException();
	}

	/** Whether j (field 10) is set. */
	public boolean G() {
		throw new UnsupportedOperationException();
	}

	/** Marks j (field 10) as set or unset. */
	public void k(boolean value) {
		throw new UnsupportedOperationException();
	}

	/** Whether k (field 11) is set. */
	public boolean J() {
		throw new UnsupportedOperationException();
	}

	/** Marks k (field 11) as set or unset. */
	public void m(boolean value) {
		throw new UnsupportedOperationException();
	}

	/** Whether l (field 12) is set. */
	public boolean M() {
		throw new UnsupportedOperationException();
	}

	/** Marks l (field 12) as set or unset. */
	public void n(boolean value) {
		throw new UnsupportedOperationException();
	}

	/** Whether m (field 13) is set. */
	public boolean P() {
		throw new UnsupportedOperationException();
	}

	/** Marks m (field 13) as set or unset. */
	public void o(boolean value) {
		throw new UnsupportedOperationException();
	}

	/** Whether n (field 14) is set. */
	public boolean S() {
		throw new UnsupportedOperationException();
	}

	/** Marks n (field 14) as set or unset. */
	public void p(boolean value) {
		throw new UnsupportedOperationException();
	}

	/** Whether o (field 15) is set. */
	public boolean V() {
		throw new UnsupportedOperationException();
	}

	/** Marks o (field 15) as set or unset. */
	public void q(boolean value) {
		throw new UnsupportedOperationException();
	}

	/** Whether p (field 16) is set. */
	public boolean Y() {
		throw new UnsupportedOperationException();
	}

	/** Marks p (field 16) as set or unset. */
	public void r(boolean value) {
		throw new UnsupportedOperationException();
	}

	/** Whether q (field 17) is set. */
	public boolean ab() {
		throw new UnsupportedOperationException();
	}

	/** Marks q (field 17) as set or unset. */
	public void s(boolean value) {
		throw new UnsupportedOperationException();
	}

	/** Whether r (field 18) is set. */
	public boolean ae() {
		throw new UnsupportedOperationException();
	}

	/** Marks r (field 18) as set or unset. */
	public void t(boolean value) {
		throw new UnsupportedOperationException();
	}
}
