/*
 * Merges the debug trace of each auto-refund details record, keyed by uid, into the matching
 * unsell finance details record, creating the record and its debug info when absent. Only applied
 * rules and debug blocks move; other fields of the target stay as they are.
 */
package com.evtavan.xtrip.server.gds.ibus.unsell;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.common.midoffice.model.GdsProductRefundFinanceDetails;
import com.evtavan.xtrip.common.midoffice.model.UnsellFinanceDetails;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

@SuppressWarnings("unused")
public class MoveAutovoidGdsDebugDetailsToUnsellFinanceDetailsProcessor extends BaseProcessor {

	@SuppressWarnings("unchecked")
	public void process(MessageContext ctx) {
		
		Map<String, GdsProductRefundFinanceDetails> autorefundGdsDetails = 
				ctx.getMandatoryObject(IBusGdsContextKeys.AUTOREFUND_GDS_DETAILS);
		UnsellFinanceDetails unsellFinanceDetails = 
				ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_FINANCE_DETAILS);
		
		for (Map.Entry<String, GdsProductRefundFinanceDetails> entry : autorefundGdsDetails.entrySet()) {
			String bpUid = entry.getKey();
			if(!unsellFinanceDetails.getGdsDetails().containsKey(bpUid)) {
				// put empty details
				unsellFinanceDetails.getGdsDetails().put(bpUid, new GdsProductRefexFinanceDetails());
			}
			GdsProductRefexFinanceDetails target = unsellFinanceDetails.getGdsDetails().get(bpUid);
			DebugInfo debugInfo = target.getDebugInfo().getDebugInfo();
			// Created lazily, so a trace already on the target is extended, not replaced.
			if(debugInfo == null) {
				debugInfo = new DebugInfo();
				target.getDebugInfo().setDebugInfo(debugInfo);
			}
			// Applied rules are appended to any already on the target; the route dump is logged
			// only when this source contributed rules.
			target.getDebugInfo().getAppliedRules().addAll(entry.getValue().getDebugInfo().getAppliedRules());
			if(!entry.getValue().getDebugInfo().getAppliedRules().isEmpty()) {
                debugInfo.message("appliedRules.addAll: " + ctx.getRouteDump());
            }
			// The source's whole debug info is nested as one block under the target's trace.
			debugInfo.addBlock(entry.getValue().getDebugInfo().getDebugInfo());
		}
	}
	
}
