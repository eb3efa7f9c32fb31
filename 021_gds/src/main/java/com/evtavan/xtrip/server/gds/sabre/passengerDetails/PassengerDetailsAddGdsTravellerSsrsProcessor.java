/*
 * Adds one SSR for a single segment-level special service request to the service list of the Sabre
 * PassengerDetails request held in the message context. The flight, the segment-to-GDS-id map, the
 * request payload and the special service request are all read as mandatory context objects. The
 * SSR is attached to the passenger's major name number.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.SegmentSpecialServiceRequest;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.Map;

public class PassengerDetailsAddGdsTravellerSsrsProcessor extends BaseProcessor{

	@SuppressWarnings("unchecked")
	@Override
	public void process(MessageContext ctx) throws Exception {

		Flight flight = (Flight) ctx.getMandatoryObject (IBusGdsContextKeys.FLIGHT);
		// Keyed by segment uid. The value found under the request's segment uid is passed as the
		// segment id of the SSR, so a uid missing from the map passes null.
		Map<String, String> segmentGdsIds = (Map<String, String>) ctx.getMandatoryObject (IBusGdsSabreContextKeys.SEGMENT_GDS_IDS);
		PassengerDetailsRQ request = (PassengerDetailsRQ) ctx.getMandatoryObject (IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);

		SegmentSpecialServiceRequest sssr = (SegmentSpecialServiceRequest) ctx.getMandatoryObject (IBusGdsContextKeys.SEGMENT_SPECIAL_SERVICE_REQUEST);
		FlightHelper.findSegmentByUid (flight, sssr.getSegmentUid());

		String nameNumber = PassengerDetailsHelper.getMajorNameNumber (ctx);

		// The request type is turned into its Sabre native code before it is written, and the free
		// text is passed as given.
		PassengerDetailsHelper.addSsr (SabreHelper.getNativeCode (sssr.getSpecialServiceRequest().getType()), segmentGdsIds.get (sssr.getSegmentUid()), nameNumber, sssr.getSpecialServiceRequest().getRequestFreeText(),
				request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList());

	}

}
