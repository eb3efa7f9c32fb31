/*
 * Decides whether the Sabre session has to move to another pcc. It compares the TJR_PCC value with
 * the primary PCC of the GDS account in the context, and only when they differ does it record that
 * pcc under CONTEXT_CHANGE_PCC.
 */
package com.evtavan.xtrip.server.gds.sabre.tjr;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class TjrPrepareContextChangeProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		EntityContainer<SabreGdsAccount> accountCtr = (EntityContainer<SabreGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
		String pcc = (String) ctx.getMandatoryObject(IBusGdsSabreContextKeys.TJR_PCC);
		
		// The comparison is case-sensitive and is called on pcc, so a null primary PCC counts as
		// different; on a match nothing is written and any earlier CONTEXT_CHANGE_PCC entry is
		// left alone.
		if (!pcc.equals(accountCtr.getEntity().getPrimaryPCC())) {
			ctx.putObject(IBusGdsSabreContextKeys.CONTEXT_CHANGE_PCC, pcc);
		}

	}


}
