/*
 * Routes a message by its AFS type name. Before returning, it writes any forced value for that
 * type from the corporate booking parameters into the context's shared StatisticalData.
 */
package com.evtavan.xtrip.server.gds.corp;

import com.evtavan.xtrip.common.gds.corp.CorporateBookingParameters;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FlightAfsRoutingKeyProvider extends BaseRoutingKeyProvider {
	
	boolean isTicketing = false; // TODO: determine whether actually ticketing

	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		AFSType afsType = (AFSType) ctx.getMandatoryObject(IBusGdsContextKeys.AFS_TYPE);
		CorporateBookingParameters params = (CorporateBookingParameters) ctx.getMandatoryObject(IBusGdsContextKeys.CORPORATE_BOOKING_PARAMETERS);
		// Forced values are keyed by AFS type. A type with no forced value, or with no registered
		// AFS, skips the write, and the type's name is returned either way.
		Double forcedAfsValue = params.getForcedAfsRemarks().get(afsType);
		if (forcedAfsValue != null){
			FlightAFS<Object> afs = AbstractAFS.getFlightAFS(afsType);
			if (afs != null) {
				StatisticalData statData = StatHelper.getStatisticalData(ctx);
				afs.saveValueToMOM(forcedAfsValue, statData, isTicketing);
			}
		}
		return afsType.name();
	}
}
