/*
 * Unchecked wrapper that carries a checked cause out of lock operations.
 */
package com.evtavan.xtrip.server.lockmanager;

public class DistributedException extends RuntimeException {

	private static final long serialVersionUID = 7619700035447189807L;

	public DistributedException(Throwable e) {
		super(e);
	}
}
