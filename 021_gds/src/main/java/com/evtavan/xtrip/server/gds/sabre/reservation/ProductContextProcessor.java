/*
 * Unpacks the single air product in the context into separate entries: its traveller, its GDS id
 * as the name number, its passenger type, a parameters provider built on the product, and its
 * marketing carrier codes.
 */
package com.evtavan.xtrip.server.gds.sabre.reservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ProductContextProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		// The product is mandatory, so if it is missing the call fails here before any entry is
		// written.
		Product product = (Product) ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
		ctx.putObject(IBusMidofficeContextKeys.TRAVELLER, product.getTraveller());
		ctx.putObject(IBusGdsSabreContextKeys.NAME_NUMBER, product.getGdsId());
		ctx.putObject(IBusMidofficeContextKeys.PASSENGER_TYPE, product.getPassengerType());
		ctx.putObject(IBusGdsSabreContextKeys.AVIA_PARAMETERS_PROVIDER, new SabreHelper.ProductParametersProvider(product));
		ctx.putObject(IBusGdsSabreContextKeys.MARKETING_CARRIER_CODES, SabreHelper.getMarketingCarrierCodes(product));
	}

}
