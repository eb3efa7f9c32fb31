/*
 * Decides whether a reservation's MCO products can be ticketed through Sabre, returning the
 * routing key "true" or "false" as a string. It picks BOOKING products in the seat-reservation or
 * excess-luggage category whose MCO request is confirmed. It then checks each confirmed, priced
 * ancillary service in the GetReservation response against those products. Only when every such
 * service passes are the picked products stored under the PRODUCTS key, which the ticket builder
 * reads.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation.ticketMco;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.MCOReservationRequestStatus;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AncillaryServicesPNRB;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.PassengerPNRB;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class TicketMCOReservationProvider extends BaseRoutingKeyProvider {

     /**
      * These are the action codes treated as confirmed here; services with any other code are
      * ignored by the check.
      */
     private final List<String> STATUS_CONFIRMED = Arrays.asList("HD", "KD");
     private final List<MCOCategory> MCO_CATEGORIES_SUPPORTED = Arrays.asList(MCOCategory.SEAT_RESERVATION, MCOCategory.EXCESS_LUGGAGE);

    public String getRoutingKey(MessageContext ctx) {
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // A product must meet all three conditions together; a confirmed seat product still in
        // another status, for example, is left out.
        List<Product> productToTicket = GDSHelper.getProducts(reservation, ProductCategory.MCO).stream()
                .filter(prod -> (prod.getStatus() == ProductStatus.BOOKING
                            && MCO_CATEGORIES_SUPPORTED.contains(prod.getMcoCategory())
                              && prod.getMcoReservationRequestStatus() == MCOReservationRequestStatus.CONFIRMED))
                .collect(Collectors.toList());

        // When there are no candidate products, the result is "false" and PRODUCTS is not set.
        if (productToTicket.isEmpty()) {
            return String.valueOf(false);
        }
        // Collectors.toMap throws IllegalStateException if two candidate products share a GDS id.
        Map<String, Product> productGdsIdMap = productToTicket.stream().collect(Collectors.toMap(Product::getGdsId, Function.identity()));
        for (PassengerPNRB passenger : response.getReservation().getReservationChoiceGroup().getPassengerReservation().getPassengers().getPassengerList()) {
            if (passenger.getAncillaryServices() != null && passenger.getAncillaryServices().getAncillaryServiceList() != null) {
                for (AncillaryServicesPNRB ancillaryService : passenger.getAncillaryServices().getAncillaryServiceList()) {
                    // Only HD/KD services with a nonzero total price are checked. A price of 0.00
                    // compares equal to ZERO, so it is skipped.
                    if (!STATUS_CONFIRMED.contains(ancillaryService.getAncillaryServicesDataGroupPNRB().getActionCode()) ||
                            ancillaryService.getAncillaryServicesDataGroupPNRB().getOptionalAncillaryServicesInformationDataGroupPNRB().getTotalTTLPrice().getPrice().compareTo(BigDecimal.ZERO) == 0)
                        continue;
                    // A checked service with no candidate product, such as one whose product was
                    // filtered out above, makes the whole reservation "false".
                    Product mco = productGdsIdMap.get(ancillaryService.getId());
                    if (mco == null) {
                        return String.valueOf(false);
                    }
                    // A seat reservation needs a blank booking indicator and a segment indicator
                    // of exactly "S"; for example, a booking indicator of "01" rejects it.
                    if (mco.getMcoCategory() == MCOCategory.SEAT_RESERVATION) {
                        if (!TextUtil.isBlank(ancillaryService.getAncillaryServicesDataGroupPNRB().getBasicAncillaryServicesDataGroupPNRB().getBookingIndicator()))
                            return String.valueOf(false);
                        if (!"S".equals(ancillaryService.getAncillaryServicesDataGroupPNRB().getSegmentIndicator()))
                            return String.valueOf(false);
                    }
                    // Excess luggage accepts a blank booking indicator or "01"; for example, "02"
                    // rejects it.
                    if (mco.getMcoCategory() == MCOCategory.EXCESS_LUGGAGE) {
                        if (!TextUtil.isBlank(ancillaryService.getAncillaryServicesDataGroupPNRB().getBasicAncillaryServicesDataGroupPNRB().getBookingIndicator()) &&
                                !"01".equals(ancillaryService.getAncillaryServicesDataGroupPNRB().getBasicAncillaryServicesDataGroupPNRB().getBookingIndicator()))
                            return String.valueOf(false);
                    }
                    // only EMD type "2" is supported
                    if (!"2".equals(ancillaryService.getAncillaryServicesDataGroupPNRB().getBasicAncillaryServicesDataGroupPNRB().getEMDType()))
                        return String.valueOf(false);
                }
            }
        }
        // The products are stored only on the true path, including any candidate product that no
        // checked service referred to.
        ctx.putObject(IBusGdsContextKeys.PRODUCTS, productToTicket);
        return String.valueOf(true);
    }
}
