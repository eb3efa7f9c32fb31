/*
 * Looks up the agency contractor in the sales chain of the mandatory flight and stores the
 * returned reference under the agency context key. Whatever GeneralProductHelper.getContractor
 * returns is stored as it is, so a later step may find null there.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class PutAgencyToContextProcessor extends BaseProcessor{

	@Override
	public void process(MessageContext ctx) throws Exception {
		Flight flight=(Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
		EntityReference<Organization> contractor = GeneralProductHelper.getContractor(flight.getSalesChain(), PredefinedContractorType.AGENCY);
		ctx.putObject(IBusGdsContextKeys.AGENCY, contractor);
	}

}
