/*
 * Converts the aggregator's geolocation log result into deleted and moved item lists and stores
 * them in the context. buildGeoLocationLogs sorts each log entry by its operation. Both item
 * builders share fillCommonValues for the system code and the date, and moved items also get a
 * target system code.
 */
package com.evtavan.xtrip.server.hotels2.ibus.getGeoLocationLogs;

import com.evtavan.hotels.web.ws.GeoLocationLog;
import com.evtavan.hotels.web.ws.GeoLocationLogsResult;
import com.evtavan.hotels.web.ws.Operation;
import com.evtavan.xtrip.common.hotels2.model.HotelAggregatorGeoLocationLogs;
import com.evtavan.xtrip.common.hotels2.model.HotelAggregatorGeoLocationLogsDeletedItem;
import com.evtavan.xtrip.common.hotels2.model.HotelAggregatorGeoLocationLogsMovedItem;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GetGeoLocationLogsResponseParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		GeoLocationLogsResult response=ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE);
		ctx.putObject(IBusHotelsContextKeys.HOTELS_GET_GEOLOCATION_LOGS_RESULT, buildGeoLocationLogs(response));
	}
	
	private HotelAggregatorGeoLocationLogs buildGeoLocationLogs(GeoLocationLogsResult response) {
		HotelAggregatorGeoLocationLogs result=new HotelAggregatorGeoLocationLogs();
		// Entries whose operation is neither DELETE nor MOVE are skipped without notice.
		for(GeoLocationLog logItem:response.getGeoLocationLogs()){
			if (logItem.getOperation()==Operation.DELETE) {
				result.getDeleted().add(buildDeletedItem(logItem));
			} else if (logItem.getOperation()==Operation.MOVE) {
				result.getMoved().add(buildMovedItem(logItem));
			}
		}
		return result;
	}

	private HotelAggregatorGeoLocationLogsDeletedItem buildDeletedItem(GeoLocationLog logItem) {
		HotelAggregatorGeoLocationLogsDeletedItem result=new HotelAggregatorGeoLocationLogsDeletedItem();
		fillCommonValues(logItem,result);
		return result;
	}

	/**
	 * Takes the deleted-item type but is also called with moved items, which Java only allows if
	 * the moved item is a subtype of the deleted item.
	 */
	private void fillCommonValues(GeoLocationLog logItem, HotelAggregatorGeoLocationLogsDeletedItem result) {
		result.setSystemCode(logItem.getSystemCode());
		// The operation date is converted through MiscUtil.toDateWithoutTimeZone rather than
		// copied.
		result.setOperationDate(MiscUtil.toDateWithoutTimeZone(logItem.getOperationDate()));
		
	}
	
	private HotelAggregatorGeoLocationLogsMovedItem buildMovedItem(GeoLocationLog logItem) {
		HotelAggregatorGeoLocationLogsMovedItem result=new HotelAggregatorGeoLocationLogsMovedItem();
		fillCommonValues(logItem,result);
		// Only moved entries carry a target system code, which is set after the common fields.
		result.setTargetSystemCode(logItem.getTargetSystemCode());
		return result;
	}

}
