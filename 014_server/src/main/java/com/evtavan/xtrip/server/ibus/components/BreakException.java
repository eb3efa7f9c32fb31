/*
 * Subclass of IbusInternalException adding no fields or behaviour.
 */
package com.evtavan.xtrip.server.ibus.components;

public class BreakException extends IbusInternalException {

	private static final long serialVersionUID = -2976437504697853014L;
}
