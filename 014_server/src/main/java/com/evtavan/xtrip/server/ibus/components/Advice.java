/*
 * Hooks wrapped around processing of a MessageContext: configuration, before, after, and exception
 * handling.
 */
package com.evtavan.xtrip.server.ibus.components;

import java.util.Map;

public interface Advice {

	void configure(Map<String, String> parameters) throws Exception;
	boolean handleException(Throwable e, MessageContext ctx) throws Exception;
	void before(MessageContext ctx) throws Exception;
	void after(MessageContext ctx) throws Exception;

}
