/*
 * Replaces the profile request on the passenger-details payload with one that carries a single
 * profile id chosen at configuration time. configure must run before process, because process only
 * copies the stored id into a new ProfileRQ.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation.remarks;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.Map;

public class CopyAgencyProfileProcessor extends BaseProcessor {
	private String profileId;
	private Boolean haltOnError;
	private boolean alwaysCopyProfile;

	@Override
	public void configure(Map<String, String> parameters) {
		super.configure(parameters);
		profileId = parameters.get("profile");
		// Without a "profile" parameter, the id falls back to the fixed literal set below.
		if (profileId == null) {
			profileId = "¤";
		}
		// A missing parameter gives false for both flags, since Boolean.valueOf and parseBoolean
		// both map null to false.
		haltOnError = Boolean.valueOf(parameters.get("haltOnError"));
		alwaysCopyProfile = Boolean.parseBoolean(parameters.get("always"));
	}

	@Override
	public void process(MessageContext ctx) throws Exception {
		PassengerDetailsRQ rq = (PassengerDetailsRQ) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
		PassengerDetailsRQ.ProfileRQ prq = new PassengerDetailsRQ.ProfileRQ();
		prq.setUniqueID(profileId);
		rq.setProfileRQ(prq);
	}
}
