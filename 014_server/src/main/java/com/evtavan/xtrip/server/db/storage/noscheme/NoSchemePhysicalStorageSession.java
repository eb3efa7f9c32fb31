package com.evtavan.xtrip.server.db.storage.noscheme;

import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

/**
 * Session of the in-memory storage: changes apply at once, so transactions do nothing; the
 * session is open until closed.
 */
public class NoSchemePhysicalStorageSession implements PhysicalStorageSession {

	/**
	 * Starts true and only close() clears it; nothing reopens the session, and close() may be
	 * called again.
	 */
	private boolean open = true;

	@Override
	public void begin() throws Exception {
	}

	@Override
	public boolean isOpen() {
		return open;
	}

	@Override
	public void commit() throws Exception {
	}

	@Override
	public void rollback() throws Exception {
	}

	@Override
	public void close() throws Exception {
		open = false;
	}
}
