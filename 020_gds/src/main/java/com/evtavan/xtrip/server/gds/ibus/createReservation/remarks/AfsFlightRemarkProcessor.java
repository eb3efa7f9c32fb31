/*
 * Reads a flight's statistical value for the AFS type in the context and saves it into the
 * statistical data. It uses the flight AFS handler registered for that type. Two configuration
 * flags control whether the value is saved in ticketing mode and whether it is also exposed to
 * later steps under "AFS_STAT_VALUE".
 */
package com.evtavan.xtrip.server.gds.ibus.createReservation.remarks;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.server.gds.corp.AbstractAFS;
import com.evtavan.xtrip.server.gds.corp.FlightAFS;
import com.evtavan.xtrip.server.gds.corp.StatHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public final class AfsFlightRemarkProcessor extends BaseProcessor {

	/**
	 * Set from the "ticketing" parameter and passed to the save call. A missing parameter parses
	 * as false.
	 */
	boolean isTicketing;
	/**
	 * When true, the value is saved but not put into the context.
	 */
	boolean noGdsRemarks;

    @Override
    public void configure(Map<String, String> parameters) {
        super.configure(parameters);
		this.isTicketing = Boolean.parseBoolean(parameters.get("ticketing"));
		this.noGdsRemarks = Boolean.parseBoolean(parameters.get("no_gds_remarks"));
    }

	@Override
	@SuppressWarnings("unchecked")
	public void process(MessageContext ctx) throws Exception {
		AFSType afsType = ctx.getMandatoryObject(IBusGdsContextKeys.AFS_TYPE);
		FlightAFS<Object>afs = AbstractAFS.getFlightAFS(afsType);
		// Every AFS type must have a registered flight handler. A missing handler is a
		// configuration fault and stops the step.
		if (afs == null) {
			throw Xeption.forDeveloper("No flight AFS found for AFSType: ", afsType.name());
		}
		Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
		Object value = afs.getStatisticalValue(flight);
		if (value == null) {
			// A null value for DEST is treated as normal and is silently ignored. For any other
			// type it is logged as an error, but the step still finishes without saving.
			if (afsType != AFSType.DEST) {
				log.error("Tried to get flight statistical value for " + afsType.name() + " but got null, please check XML config");
			}
		} else {
	        StatisticalData statData = StatHelper.getStatisticalData(ctx);
			afs.saveValueToMOM(value, statData, isTicketing);
			if (!noGdsRemarks) {
				ctx.putObject("AFS_STAT_VALUE", value);
			}
		}
	}

}
