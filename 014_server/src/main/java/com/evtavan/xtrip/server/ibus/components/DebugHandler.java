/*
 * Plugs in route tracing: configured from parameters, asked whether to trace an element or skip
 * debug data, then given DebugData to save.
 */
package com.evtavan.xtrip.server.ibus.components;

import java.io.Serializable;
import java.util.Map;

public interface DebugHandler extends Serializable{

	public void configure(Map<String, String> parameters);

	public boolean isTraceData(String elementId, MessageContext context);

	public void save(DebugData data, MessageContext context)throws Exception;

	/**
	 * Проверка, необходима ли отладочная информация
	 */
	public boolean isDebugDataDisabled(MessageContext context);
}
