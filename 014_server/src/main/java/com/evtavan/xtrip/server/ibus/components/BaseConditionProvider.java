/*
 * ConditionProvider base whose configure ignores all parameters.
 */
package com.evtavan.xtrip.server.ibus.components;

import java.util.Map;

public abstract class BaseConditionProvider implements ConditionProvider {

	@Override
	public void configure(Map<String, String> parameters) {}
}
