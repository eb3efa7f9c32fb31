/*
 * Builds the findReservations call to the hotel aggregator from reservation search parameters and
 * the GDS account, both taken from the message context. The provider comes from the account, while
 * the date range and the filter come from the parameters. The call arguments are an invocation
 * context followed by the query. They are stored, with the method name, as the aggregator request
 * data.
 */
package com.evtavan.xtrip.server.hotels2.ibus.findReservations;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.hotels.web.ws.FindReservationsFilterByParameterWS;
import com.evtavan.hotels.web.ws.FindReservationsQuery;
import com.evtavan.hotels.web.ws.InvocationContext;
import com.evtavan.xtrip.common.hotels2.model.FindReservationsParameters;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.util.EnumUtil;
import com.evtavan.xtrip.server.hotels2.ibus.HotelsAggregatorRequestData;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsBaseHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class FindReservationsRequestBuilder extends BaseProcessor {

	private static final String METHOD = "findReservations";

	@SuppressWarnings("unchecked")
	@Override
	public void process(MessageContext ctx) throws Exception {
		// The parameters are read under the import-booking key. The GDS account must also be
		// present, or getMandatoryObject fails before anything is built.
		FindReservationsParameters params=ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_IMPORT_BOOKING_PARAMS);
		EntityContainer<HotelsAggregatorGdsAccount> account=ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
		ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA, buildRequestData(params,account.getEntity()));
	}
	/**
	 * Создает объект, описывающий запрос на сервер агрегатора хотелов
	 */
	private HotelsAggregatorRequestData buildRequestData(FindReservationsParameters params, HotelsAggregatorGdsAccount account) {
		FindReservationsQuery query=new FindReservationsQuery();
		// The provider to query is taken from the account, not from the search parameters.
		query.setProvider(HotelsBaseHelper.convertProviderToGds(account.getProvider()));
		// The start and end dates go through the same helper with different second arguments, 1
		// and 2, so swapping these two lines changes the query.
		query.setStartDate(HotelsBaseHelper.toXMLGregorianCalendar(params.getStartDate(),1));
		query.setEndDate(HotelsBaseHelper.toXMLGregorianCalendar(params.getEndDate(),2));
		// Recodes the caller's filter value into the web-service enum
		// FindReservationsFilterByParameterWS.
		query.setFilterByParameter(EnumUtil.recodeSafe(params.getFilterByParameter(), FindReservationsFilterByParameterWS.class));
		InvocationContext context=new InvocationContext();
		// The argument list holds the invocation context first and the query second, and it is
		// sent in this order with METHOD.
		List<Object> objects=new ArrayList<>();
		objects.add(context);
		objects.add(query);
		
		// The request context is a new InvocationContext, separate from the one placed in the
		// argument list.
		return new HotelsAggregatorRequestData(objects, METHOD, new InvocationContext());
	}

}
