/*
 * Collects the ancillary services in a Sabre reservation response that have action code HN or NN
 * and a total price of zero. It converts each one into an MCO product via
 * GetReservationHelper.parseMcoProduct. Passengers and their services are walked in response
 * order, and the resulting list, possibly empty, is stored under BASE_PRODUCTS.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AncillaryServicesPNRB;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.PassengerPNRB;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CreateProductsToCancelProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        List<Product> productsToCancel = new ArrayList<Product>();
        // The path down to the passenger list is dereferenced without checks, so the response must
        // contain a passenger reservation with passengers. Ancillary lists, however, may be absent
        // per passenger.
        for (PassengerPNRB passengerPNRB : response.getReservation().getReservationChoiceGroup().getPassengerReservation().getPassengers().getPassengerList())
            if (passengerPNRB.getAncillaryServices() != null && passengerPNRB.getAncillaryServices().getAncillaryServiceList() != null)
                for (AncillaryServicesPNRB as : passengerPNRB.getAncillaryServices().getAncillaryServiceList()) {
                    String actionCode = as.getAncillaryServicesDataGroupPNRB().getActionCode();
                    // Every listed ancillary must carry a total price, since the price path is
                    // dereferenced directly.
                    BigDecimal price = as.getAncillaryServicesDataGroupPNRB().getOptionalAncillaryServicesInformationDataGroupPNRB().getTotalTTLPrice().getPrice();
                    // compareTo ignores scale, so a price of 0.00 counts as zero, whereas
                    // BigDecimal.equals would reject it against ZERO.
                    if (("HN".equals(actionCode) || "NN".equals(actionCode))
                            && price.compareTo(BigDecimal.ZERO) == 0) {
                        // The reservation and the owning passenger are passed along so that the
                        // parsed product is tied to both.
                        Product mcoProduct = GetReservationHelper.parseMcoProduct(as, reservation, passengerPNRB);
                        productsToCancel.add(mcoProduct);
                    }
                }
        ctx.putObject(IBusMidofficeContextKeys.BASE_PRODUCTS, productsToCancel);
    }
}
