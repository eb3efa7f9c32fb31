/*
 * Builds the getGeoLocationLogs call to the hotel aggregator for a date range taken from the
 * message context. The start and end dates become XML calendars in a GeoLocationLogsQuery. The
 * query, preceded by an invocation context, is stored with the method name as the aggregator
 * request data.
 */
package com.evtavan.xtrip.server.hotels2.ibus.getGeoLocationLogs;

import com.evtavan.hotels.web.ws.GeoLocationLogsQuery;
import com.evtavan.hotels.web.ws.InvocationContext;
import com.evtavan.xtrip.common.hotels2.model.GetGeoLocationLogsParameters;
import com.evtavan.xtrip.server.hotels2.ibus.HotelsAggregatorRequestData;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsBaseHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class GetGeoLocationLogsRequestBuilder extends BaseProcessor {

	private static final String METHOD = "getGeoLocationLogs";

	@SuppressWarnings("unchecked")
	@Override
	public void process(MessageContext ctx) throws Exception {
		GetGeoLocationLogsParameters params=ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_GET_GEOLOCATION_LOGS_PARAMS);
		ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA,buildRequestData(params));
	}
	/**
	 * Создает объект, описывающий запрос на сервер агрегатора хотелов
	 */
	private HotelsAggregatorRequestData buildRequestData(GetGeoLocationLogsParameters params) {
		GeoLocationLogsQuery param=new GeoLocationLogsQuery();
		// These dates use the one-argument form of toXMLGregorianCalendar, unlike the two-argument
		// form in the reservation search.
		param.setStartDate(HotelsBaseHelper.toXMLGregorianCalendar(params.getStartDate()));
		param.setEndDate(HotelsBaseHelper.toXMLGregorianCalendar(params.getEndDate()));

		InvocationContext context=new InvocationContext();
		// The argument order is the invocation context and then the query. A separate new context
		// is passed as the request context.
		List<Object> objects=new ArrayList<>();
		objects.add(context);
		objects.add(param);
		
		return new HotelsAggregatorRequestData(objects, METHOD, new InvocationContext());
	}
}
