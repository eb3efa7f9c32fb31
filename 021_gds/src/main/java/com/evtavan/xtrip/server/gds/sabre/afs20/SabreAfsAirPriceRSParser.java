/*
 * Computes a total price from an air-price response and passes it, with the AFS type and ticketing
 * flag, to the statistics helper for the product in the context. Only the first pricing-info entry
 * is read. Its equivalent fare is used when present, otherwise its base fare, and every listed tax
 * is added on top. The amounts arrive as strings parsed into BigDecimal, so a malformed amount
 * throws NumberFormatException.
 */
package com.evtavan.xtrip.server.gds.sabre.afs20;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.ibus.afs20.IBusGdsAfsKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS;

import java.math.BigDecimal;

public class SabreAfsAirPriceRSParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        var response = (OTAAirPriceRS)ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        var itinTotalFare = (response.getPriceQuote().getPricedItinerary().
                                                        getAirItineraryPricingInfoList().get(0))
                                                        .getItinTotalFare();
        BigDecimal value = BigDecimal.ZERO;
        // The equivalent fare wins over the base fare. For example, an equivalent fare of 100.00
        // with taxes of 12.50 and 7.50 gives 120.00.
        BigDecimal fareValue = new BigDecimal(itinTotalFare.getEquivFare() != null ?
                itinTotalFare.getEquivFare().getAmount() : itinTotalFare.getBaseFare().getAmount());
        value = value.add(fareValue);
        if(itinTotalFare.getTaxes()!= null && itinTotalFare.getTaxes().getTaxList()!= null){
            for(OTAAirPriceRS.PriceQuote.PricedItinerary.AirItineraryPricingInfo.ItinTotalFare.Taxes.Tax tax:itinTotalFare.getTaxes().getTaxList()){
                BigDecimal taxValue = new BigDecimal(tax.getAmount());
                value = value.add(taxValue);
            }
        }
        AFSType afsType = (AFSType) ctx.getMandatoryObject(IBusGdsAfsKeys.AFS_TYPE);
        Boolean isTicketing = (Boolean) ctx.getMandatoryObject(IBusGdsAfsKeys.AFS_IS_TICKETING);
        Product product = (Product) ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
        // The exact decimal sum is narrowed to a double only at this point.
        StatisticsHelper.smartSetPricingAfsValue(product, afsType, isTicketing, value.doubleValue());
    }
}
