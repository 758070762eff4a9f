package com.xiaomi.b.b;

class c implements Runnable {
	final b b_3;
	final com.xiaomi.b.a.b a;

	c(b owner, com.xiaomi.b.a.b task) {
		this.b_3 = owner;
		this.a = task;
	}

	@Override
	public void run() {
		b.access$11900(b_3, a);
	}
}
