/*
 * Dictionary data provider for RailwayProductRefundType values; it only supplies what
 * BaseDictionaryWithPredefinedValuesDataProvider asks for, namely the provider id, the dictionary
 * class and the extension point id.
 */
package com.evtavan.xtrip.server.railway.dict;

import com.evtavan.xtrip.common.model.booking.railway.RailwayProductRefundType;
import com.evtavan.xtrip.server.model.storage.BaseDictionaryWithPredefinedValuesDataProvider;

public class RailwayProductRefundTypeProvider extends BaseDictionaryWithPredefinedValuesDataProvider<RailwayProductRefundType> {

	@Override
	public String getId() {
		return "railway-refund-type-provider";
	}

	@Override
	protected Class<RailwayProductRefundType> getDictClass() {
		return RailwayProductRefundType.class;
	}

	@Override
	protected String getExtensionPointId() {
		return "com.evtavan.xtrip.server.railway.RefundType";
	}
}
