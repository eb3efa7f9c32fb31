/*
 * Builds a Sirena request that adds a remark to the reservation's PNR and stores it in the message
 * context for the step that sends it. `process` reads the reservation and the remark, which must
 * both be present, and `buildRequest` wraps the query from `buildQuery` in a request marked
 * neither secure nor privileged.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.gds.GdsRemark;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.AddRemarkQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.StringUtils;

public class AddRemarkRequestBuilder extends BaseProcessor{
	@Override
	public void process(MessageContext ctx)throws Exception {
		Reservation reservation = (Reservation)ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		GdsRemark remark = (GdsRemark)ctx.getMandatoryObject(IBusGdsContextKeys.GDS_REMARK);
		// The request goes under SIRENA_REQUEST, where a later step in the same flow expects to
		// find it.
		SirenaRequest<AddRemarkQuery> request = buildRequest(reservation,remark);
		ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST,request);
	}
	private SirenaRequest<AddRemarkQuery> buildRequest(Reservation reservation,GdsRemark remark) {
		SirenaRequest<AddRemarkQuery> request = new SirenaRequest<AddRemarkQuery>();
		request.setQuery(buildQuery(reservation,remark));
		request.setSecure(false);
		request.setPrivileged(false);
		return request;
	}
	private AddRemarkQuery buildQuery(Reservation reservation, GdsRemark remark) {
		AddRemarkQuery query = new AddRemarkQuery();
		// The PNR is addressed by the reservation's record locator, as Sirena knows it.
		query.setRegnum(SirenaHelper.getRecordLocator(reservation));
		// A blank or null type is left unset, so the query keeps its own default instead of
		// sending an empty type.
		if(!StringUtils.isBlank(remark.getType())){
			query.setType(remark.getType());
		}
		query.setRemark(remark.getText());
		return query;
	}

}
