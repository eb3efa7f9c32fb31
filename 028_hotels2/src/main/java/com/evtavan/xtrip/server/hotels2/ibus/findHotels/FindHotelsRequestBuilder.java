/*
 * Turns hotel search parameters held in the message context into a description of one findHotels
 * call to the hotel aggregator and stores it back in the context. process reads the mandatory
 * parameters and hands them to buildRequestData. That method copies the pattern, the flags and the
 * limit into a FindHotelsParam with a fresh InvocationContext, then wraps it with the method name.
 */
package com.evtavan.xtrip.server.hotels2.ibus.findHotels;

import com.evtavan.hotels.web.ws.FindHotelsParam;
import com.evtavan.hotels.web.ws.InvocationContext;
import com.evtavan.xtrip.common.hotels2.model.FindHotelsParameters;
import com.evtavan.xtrip.server.hotels2.ibus.HotelsAggregatorRequestData;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;

public class FindHotelsRequestBuilder extends BaseProcessor {

	private static final String METHOD = "findHotels";

	@Override
	public void process(MessageContext ctx) throws Exception {
		FindHotelsParameters params=ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_FIND_HOTELS_PARAMS);
		ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA, buildRequestData(params));
	}
	/**
	 * Создает объект, описывающий запрос на сервер агрегатора хотелов
	 */
	private HotelsAggregatorRequestData buildRequestData(FindHotelsParameters params) {
		FindHotelsParam param=new FindHotelsParam();
		param.setContext(new InvocationContext());
		param.setSearch(params.getPattern());
		param.setSystemOnly(params.isSystemOnly());
		param.setIncludeOffline(params.getIncludeOffline());
		param.setIncludeOnline(params.getIncludeOnline());
		param.setLimit(params.getLimit());
		// The context passed alongside the argument list is read back from param, so it is the
		// same object that was set on the parameter.
		return new HotelsAggregatorRequestData(Collections.singletonList(param), METHOD, param.getContext());
	}

}
