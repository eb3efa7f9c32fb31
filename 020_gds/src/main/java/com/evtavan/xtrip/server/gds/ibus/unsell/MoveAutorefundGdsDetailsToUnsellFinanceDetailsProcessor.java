/*
 * Moves the auto-refund details computed for each product uid into the unsell finance details, so
 * later unsell steps can read them from there.
 */
package com.evtavan.xtrip.server.gds.ibus.unsell;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.common.midoffice.model.GdsProductRefundFinanceDetails;
import com.evtavan.xtrip.common.midoffice.model.UnsellFinanceDetails;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

@SuppressWarnings("unused")
public class MoveAutorefundGdsDetailsToUnsellFinanceDetailsProcessor extends BaseProcessor {

	@SuppressWarnings("unchecked")
	public void process(MessageContext ctx) throws Exception {
		
		Map<String, GdsProductRefundFinanceDetails> autorefundGdsDetails = 
				ctx.getMandatoryObject(IBusGdsContextKeys.AUTOREFUND_GDS_DETAILS);
		UnsellFinanceDetails unsellFinanceDetails = 
				ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_FINANCE_DETAILS);
		
		for (Map.Entry<String, GdsProductRefundFinanceDetails> entry : autorefundGdsDetails.entrySet()) {
			String bpUid = entry.getKey();
			// An empty target is created for a uid that is not yet present, and an existing target
			// is reused as the copy destination; uids that are not in the auto-refund map are left
			// untouched.
			if(!unsellFinanceDetails.getGdsDetails().containsKey(bpUid)) {
				// put empty details
				unsellFinanceDetails.getGdsDetails().put(bpUid, new GdsProductRefexFinanceDetails());
			}
			GdsProductRefexFinanceDetails target = unsellFinanceDetails.getGdsDetails().get(bpUid);
			// Source and target are different details classes; the cast to BaseEntity lets the
			// generic model copy take both.
			XCloneModelHelper.copy((BaseEntity) entry.getValue(), target);
		}
		
	}
	
}
