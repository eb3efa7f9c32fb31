/*
 * No-op base for Advice implementations, so subclasses override only the hooks they need. It also
 * provides a logger named after the concrete subclass.
 */
package com.evtavan.xtrip.server.ibus.components;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseAdvice implements Advice {
	
	protected final Logger log = LoggerFactory.getLogger(getClass());

	/**
	 * By default no exception is reported as handled.
	 */
	@Override
	public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
		return false;
	}

	@Override
	public void before(MessageContext ctx) throws Exception {
	}

	@Override
	public void after(MessageContext ctx) throws Exception {
	}

	@Override
	public void configure(Map<String, String> params) throws Exception {
	}

}
