/*
 * Overwrites the tax amounts on reservation products with the amounts parsed from a WPDF response.
 * It touches only products whose GDS id is among the name numbers of AIR_PRICE_RQ_PARAMETERS. Each
 * product's passenger type is mapped to its Sabre code to pick its PQ. Each tax code then selects
 * that PQ's tax-detail entries, whose breakdown amounts are summed into a new Money in the
 * currency of the first breakdown.
 */
package com.evtavan.xtrip.server.gds.sabre.wpdf;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.AirPriceRQParameters;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class UpdateProductsFromWPDFProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		AirPriceRQParameters parameters = ctx.getMandatoryObject(IBusGdsSabreContextKeys.AIR_PRICE_RQ_PARAMETERS);
		WPDFStructuredResponse response = ctx.getMandatoryObject(IBusGdsSabreContextKeys.WPDF_RESPONSE);
		Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		for (Product prod : GDSHelper.getProducts(reservation)) {
			if (!parameters.getNameNumbers().contains(prod.getGdsId()))
				continue;
			String passengerTypeCode = SabreHelper.getNativeCode(prod.getPassengerType());
			// WPDFHelper.getPq throws when no parsed PQ carries this code, which stops the update
			// for all remaining products.
			WPDFStructuredResponse.PQ pq = WPDFHelper.getPq(passengerTypeCode, response);
			for (Tax tax : prod.getTaxes()) {
				List<WPDFStructuredResponse.PQ.TaxDetails> tds = WPDFHelper.getTaxDetails(tax.getCode(), pq);
				// A fresh Money replaces the tax's amount rather than changing the existing one in
				// place.
				Money m = new Money();
				m.setCurrency(WPDFHelper.getTaxBaseCurrencyCode(tds));
				m.setValue(WPDFHelper.getTaxBaseAmount(tds));
				tax.setAmount(m);
			}
		}
	}

}
