/*
 * Builds a VendorCodesRQ request for vendor code "CLS", version "2.0.1", with host-command echo
 * on. It stores the request and the action "VendorCodesLLSRQ" under the context's request payload
 * and service action code keys.
 */
package com.evtavan.xtrip.server.gds.sabre.tasks.classOfService;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.VendorCodesRQ;

public class VendorCodesRQBuilder extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		VendorCodesRQ request = new VendorCodesRQ();
		request.setVersion("2.0.1");
		request.setReturnHostCommand(true);
		request.setVendorCode("CLS");
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "VendorCodesLLSRQ");
	}
}
