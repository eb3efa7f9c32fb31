/*
 * Contract for a configurable test of whether a MessageContext matches.
 */
package com.evtavan.xtrip.server.ibus.components;

import java.util.Map;

public interface ConditionProvider {
    
    void configure(Map<String, String> parameters);
	boolean matches(MessageContext ctx) throws Exception;

}
