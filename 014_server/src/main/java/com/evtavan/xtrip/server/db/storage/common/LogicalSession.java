/*
 * Pairs a physical storage session with an ownership flag, a mutable alive flag, a random uid and
 * its creation time; toString reports the uid and the session's age in milliseconds.
 */
package com.evtavan.xtrip.server.db.storage.common;

import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

public class LogicalSession {
	/**
	 * Fixed at construction, whereas alive starts false and changes only through setAlive.
	 */
	private final boolean own;
	private final PhysicalStorageSession session;
	private boolean alive = false;
	private final long age = System.currentTimeMillis();
	private final String uid = UUIDGenerator.generate().toString();

	LogicalSession(PhysicalStorageSession ss, boolean ownSession) {
		own = ownSession;
		session = ss;
	}

	public boolean isOwn() {
		return own;
	}

	public PhysicalStorageSession getSession() {
		return session;
	}

	public boolean isAlive() {
		return alive;
	}

	public void setAlive(boolean value) {
		alive = value;
	}

	@Override
	public String toString() {
		return String.format("%s age = %s", uid, Long.toString(System.currentTimeMillis() - age));
	}

}
