/*
 * Builds a TravelItineraryDivideRQ that moves the selected products' passengers out of the
 * reservation, and puts it into the message context with its action code. It also stores the name
 * numbers it sent, in request order, under SPLIT_GDS_IDS. UpdateSplitReservationProcessor reads
 * that list to renumber GDS ids.
 */
package com.evtavan.xtrip.server.gds.sabre.splitReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.TravelItineraryDivideRQ;

import java.util.Collection;
import java.util.stream.Collectors;

public class TravelItineraryDivideRQDivideBuilder extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		Reservation reservation= (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		Collection<String> productUidsToSplit=(Collection<String>) ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT_UIDS_TO_SPLIT);
		TravelItineraryDivideRQ request = buildRequest(reservation,productUidsToSplit);
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "TravelItineraryDivideLLSRQ");
		// Read back from the built request, so the list matches exactly what was sent. It is empty
		// when no product uid matched.
		ctx.putObject(IBusGdsSabreContextKeys.SPLIT_GDS_IDS, request.getDivide().getCustomerInfo().getPersonNameList().stream().map(pn->pn.getNameNumber()).collect(Collectors.toList()));
	}
	
	private TravelItineraryDivideRQ buildRequest(Reservation reservation, Collection<String> productUidsToSplit) {
		TravelItineraryDivideRQ request = new TravelItineraryDivideRQ();
		request.setVersion("2.0.3");
		request.setReturnHostCommand(Boolean.TRUE);
		TravelItineraryDivideRQ.Divide divide = new TravelItineraryDivideRQ.Divide();
		TravelItineraryDivideRQ.Divide.CustomerInfo ci = new TravelItineraryDivideRQ.Divide.CustomerInfo();
		// Products are visited in GDSHelper order, and only those whose uid is in the split set
		// are added. Each product's GDS id is sent as the name number. E.g. products 1.1 and 2.1
		// with only the second selected send a single name, 2.1.
		for (Product prod: GDSHelper.getProducts(reservation)){
			if (productUidsToSplit.contains(prod.getUid())){
				TravelItineraryDivideRQ.Divide.CustomerInfo.PersonName pn = new TravelItineraryDivideRQ.Divide.CustomerInfo.PersonName();
				pn.setNameNumber(prod.getGdsId());
				ci.getPersonNameList().add(pn);
			}
		}
		divide.setCustomerInfo(ci);
		request.setDivide(divide);
		return request;
	}

}
