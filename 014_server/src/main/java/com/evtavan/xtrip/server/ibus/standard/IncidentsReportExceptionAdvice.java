/*
 * Reports a failing message's exception to the incidents log. Before reporting, it adds context
 * frames (current user login, current time and application node id) to the exception's stack
 * trace. It then returns the configured handled flag to the pipeline.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.incidents.IncidentsHelper;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.time.FastDateFormat;

/**
 * Sends exception to Incidents server 
 *
 */
public class IncidentsReportExceptionAdvice extends BaseAdvice {
	private String message;
	private boolean handled;
	
	@Override
	public void configure(Map<String, String> params) throws Exception {
		this.message = params.get("message");
		// A missing "handled" parameter parses as false, so handleException then returns false.
		this.handled = Boolean.parseBoolean(params.get("handled"));
	}
	
	private final static FastDateFormat FDF = FastDateFormat.getInstance("yyyy.dd.MM HH:mm:sss");
	
	@Override
	public boolean handleException(Throwable e, MessageContext ctx)	throws Exception {
		IncidentsHelper.addStackTraceElement(e, new StackTraceElement[]{
				IncidentsHelper.getContextStackTraceElement("login", UserData.get().getCurrentUser()),
				IncidentsHelper.getContextStackTraceElement("date", FDF.format(new Date())),
				IncidentsHelper.getContextStackTraceElement("Node", Environment.getApplicationId()),
		});
		IncidentsLog.reportException(message, e);
		return handled;
	}

}
