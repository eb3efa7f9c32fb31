/*
 * Builds a Sirena PNR history request for the reservation's record locator and stores it under
 * SIRENA_REQUEST. Unlike `AddRemarkRequestBuilder`, it leaves the secure and privileged flags at
 * whatever `SirenaRequest` sets by default.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.sirena2000.model.GetPnrHistoryQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GetPnrHistoryQueryBuilder extends BaseProcessor{

	@Override
	public void process(MessageContext ctx) throws Exception {
		Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		GetPnrHistoryQuery query = new GetPnrHistoryQuery();
		query.setRegnum(SirenaHelper.getRecordLocator(reservation));
		SirenaRequest<GetPnrHistoryQuery>request = new SirenaRequest<GetPnrHistoryQuery>();
		request.setQuery(query);
		ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
	}

}
