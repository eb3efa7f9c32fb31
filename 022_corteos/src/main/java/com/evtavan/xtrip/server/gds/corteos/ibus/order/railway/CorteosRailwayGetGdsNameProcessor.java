/*
 * Works out which booking system an order item came from. It always sets the record locator type
 * to DEFAULT, then maps the item's integer system id to a GdsName and stores it under GDS_NAME.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.railway;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.railway.CorteosOrderItem;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosRailwayGetGdsNameProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		CorteosOrderItem orderItem = ctx.getMandatoryObject(IbusCorteosContextKeys.RAILWAY_ORDER_ITEM);
		ctx.putObject(IbusCorteosContextKeys.RECORD_LOCATOR_TYPE, RecordLocatorType.DEFAULT);
		Integer id = orderItem.getIdSystem();
		// With a null id, GDS_NAME is not written at all. An id with no mapping, by contrast,
		// passes null.
		if (id == null)
			return;
		GdsName gdsName = null;
		// Ids 3 and 4, and any id outside 1 to 7, leave gdsName null. For example, id 5 gives
		// MY_AGENT and id 9 gives null.
		switch (id) {
			case 1:
				gdsName = GdsName.UFS;
				break;
			case 2:
				gdsName = GdsName.TELETRAIN;
				break;
			case 3:
				break;
			case 4:
				gdsName = null;
				break;
			case 5:
				gdsName = GdsName.MY_AGENT;
				break;
			case 6:
				gdsName = GdsName.ONELIYA;
				break;
			case 7:
				gdsName = GdsName.INMOB;
				break;
		}
		ctx.putObject(IbusCorteosContextKeys.GDS_NAME, gdsName);
	}
}
