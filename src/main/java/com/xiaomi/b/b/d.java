package com.xiaomi.b.b;

class d implements Runnable {
	final b b_3;
	final com.xiaomi.b.a.c a;

	d(b owner, com.xiaomi.b.a.c report) {
		this.b_3 = owner;
		this.a = report;
	}

	@Override
	public void run() {
		b.access$12100(b_3, a);
	}
}
