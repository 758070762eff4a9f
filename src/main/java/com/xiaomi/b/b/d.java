/*
 * Captures an owner and report so that running later forwards both to access$12100.
 */
package com.xiaomi.b.b;

class d implements Runnable {
	final b owner;
	final com.xiaomi.b.a.c report;

	d(b owner, com.xiaomi.b.a.c report) {
		this.owner = owner;
		this.report = report;
	}

	@Override
	public void run() {
		b.access$12100(owner, report);
	}
}
