/*
 * After flight selection, it serializes the selected flight to bytes and saves it as a temporal
 * object tagged "select-flight-content" that expires one hour after saving. It then records that
 * object's uid on the flight through GDSHelper, so the stored content can be found later from the
 * flight.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.TemporalObject;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class SelectFlightSaveFlightContentAsTemporalObjectAdvice extends BaseAdvice{

	@Override
	public void after(MessageContext ctx) throws Exception {
		Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
		TemporalObject to = new TemporalObject();
		to.setData(XSUtil.toByteArray(flight));
		to.setTag("select-flight-content");
		// Expiry is the current time plus 3,600,000 ms, one hour.
		to.setExpired(new Date(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1)));
		AssetsStorage.get().save(to);
		// The uid is read only after save, once the object has been stored.
		GDSHelper.setFlightContentTemporalObjectUid(flight, to.getUid());
	}
}
