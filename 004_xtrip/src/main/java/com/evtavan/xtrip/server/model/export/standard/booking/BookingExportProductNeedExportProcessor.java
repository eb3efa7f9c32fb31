/*
 * Returns the routing key "FALSE" when the export settings ask only for products without
 * validation errors and this product has errors, and "TRUE" in every other case.
 */
package com.evtavan.xtrip.server.model.export.standard.booking;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.export.v2.BookingXmlExportSettings;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class BookingExportProductNeedExportProcessor extends BaseRoutingKeyProvider {
	public String getRoutingKey(MessageContext ctx) throws Exception {
		BookingXmlExportSettings exportSettings = (BookingXmlExportSettings) ctx.getMandatoryObject(IBusStandardContextKeys.EXPORT_SETTINGS.name());
		BaseProduct product = (BaseProduct) ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
		// Example: with the setting off the key is "TRUE" even for a product with errors; with it
		// on, a product without errors also gives "TRUE". The error check runs only when the
		// setting is on.
		return exportSettings.isOnlyWithoutValidationErrors() && BookingXmlExportHandler.hasErrors(product) ?
				"FALSE" : "TRUE";
	}
}
