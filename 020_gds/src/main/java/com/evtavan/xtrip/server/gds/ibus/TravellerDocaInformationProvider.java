/*
 * Provides the current traveller's DOCA information entries as the targets to iterate over.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.DocaInformation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class TravellerDocaInformationProvider extends BaseTargetsProvider<DocaInformation> {

	@Override
	public Collection<DocaInformation> getTargets(MessageContext ctx) throws Exception {
		Traveller traveller = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLER);
		// Returns the traveller's collection unfiltered; the traveller must already be in the
		// context, or getMandatoryObject fails.
		return traveller.getDocaInformations();
	}


}
