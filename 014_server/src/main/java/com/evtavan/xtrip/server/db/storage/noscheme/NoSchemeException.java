/*
 * Checked exception for this storage package; each of its four constructors passes message and
 * cause straight to Exception.
 */
package com.evtavan.xtrip.server.db.storage.noscheme;

public class NoSchemeException extends Exception {

	private static final long serialVersionUID = 511252008899722406L;

	public NoSchemeException() {
	}

	public NoSchemeException(String message, Throwable cause) {
		super(message, cause);
	}

	public NoSchemeException(String message) {
		super(message);
	}

	public NoSchemeException(Throwable cause) {
		super(cause);
	}

}
