/*
 * Decides which AFS types the surrounding flow handles for a corporate booking. It reads the AFS
 * settings string of the client organization in the sales context and converts it to AFS types,
 * taking the ticketing flag into account. Bookings without corporate booking parameters get no
 * targets.
 */
package com.evtavan.xtrip.server.gds.ibus.createReservation.remarks;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.corp.CorporateBookingParameters;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AfsTargetsProvider extends BaseTargetsProvider<AFSType> {

	protected final transient Logger log = LoggerFactory.getLogger(getClass());

    private boolean isTicketing;
    private boolean optional;

    @Override
    public void configure(Map<String, String> parameters) {
        super.configure(parameters);
        // The parameter key here is "is_ticketing", which differs from the "ticketing" key read by
        // the flight remark processor.
        this.isTicketing = Boolean.parseBoolean(parameters.get("is_ticketing"));
        this.optional = Boolean.parseBoolean(parameters.get("optional"));
    }

    @Override
    public Collection<AFSType> getTargets(MessageContext ctx) throws Exception {
		CorporateBookingParameters cbp = ctx.getObject(IBusGdsContextKeys.CORPORATE_BOOKING_PARAMETERS);
		// An empty set means no AFS targets, so remark steps are skipped for bookings that are not
		// corporate.
		if (cbp == null) { 
			return Collections.emptySet();
		}
		SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
		// The client reference is resolved through entity storage. The sales context is mandatory,
		// but only once corporate parameters are present.
		Organization client = EntityStorage.get().resolve(salesContext.getClient()).getEntity();
		// The helper turns the client's AFS settings string into AFS types, filtered by the
		// configured ticketing flag.
		return StatisticsHelper.getAfsTypesFromString(client.getAfsSettings(), isTicketing);
    }
}
