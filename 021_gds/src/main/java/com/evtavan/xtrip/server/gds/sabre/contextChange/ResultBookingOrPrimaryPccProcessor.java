/*
 * Picks the PCC to report as the result of a booking flow and stores it under the result-PCC
 * entry. It uses the booking PCC from the GDS parameters, or else the account's primary PCC.
 */
package com.evtavan.xtrip.server.gds.sabre.contextChange;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.StringUtils;

public class ResultBookingOrPrimaryPccProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		
		GDSParameters gdsParameters = (GDSParameters)ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
		EntityContainer<SabreGdsAccount> accountCtr = (EntityContainer<SabreGdsAccount>)ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
		
		String pccCode = PccHelper.getBookingPccCode(gdsParameters);
		// isBlank treats null, empty and whitespace-only codes alike, so a booking PCC of "  "
		// falls back to the primary PCC of the Sabre account.
		if(StringUtils.isBlank(pccCode))
			pccCode = accountCtr.getEntity().getPrimaryPCC();
			
		ctx.putObject(IBusGdsSabreContextKeys.RESULT_PCC, pccCode);
	}
}
