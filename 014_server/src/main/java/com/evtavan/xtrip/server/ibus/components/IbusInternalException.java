/*
 * Checked exception type with no message, cause or fields of its own.
 */
package com.evtavan.xtrip.server.ibus.components;

public class IbusInternalException extends Exception {

	private static final long serialVersionUID = 1365427551555089776L;

}
