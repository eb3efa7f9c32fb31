/*
 * TargetsProvider base with a no-op configure and a logger named after the concrete subclass.
 */
package com.evtavan.xtrip.server.ibus.components;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseTargetsProvider<T> implements TargetsProvider<T> {
	
	protected Logger log = LoggerFactory.getLogger(this.getClass());
	
	@Override
	public void configure(Map<String, String> parameters) {
		/*NOP*/
	}

}
