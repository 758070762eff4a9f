/*
 * Captures an owner and task so that running later forwards both to access$11900.
 */
package com.xiaomi.b.b;

class c implements Runnable {
	final b owner;
	final com.xiaomi.b.a.b task;

	c(b owner, com.xiaomi.b.a.b task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public void run() {
		b.access$11900(owner, task);
	}
}
