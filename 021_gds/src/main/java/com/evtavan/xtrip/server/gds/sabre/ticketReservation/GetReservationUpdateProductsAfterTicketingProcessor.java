/*
 * After ticketing, copies the issued document numbers from the Sabre reservation response onto the
 * reservation's products and publishes the updated products under BASE_PRODUCTS. Products are
 * first indexed by GDS id, with AIR and MCO products kept apart. MCO products in BOOKING status
 * get their number from the matching ancillary service's EMD, and those numbers are remembered.
 * Accounting lines that have a passenger name then set the ticket number and conjunction count on
 * AIR products, skipping lines whose document number is one of the remembered EMD numbers.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AccountingLinePNRB;
import com.zendanix.webservices.pnrbuilder.v119.AncillaryServicesPNRB;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.PassengerPNRB;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Обновляет продукты в соответствии с оформленным бронированием
 *
 */
public class GetReservationUpdateProductsAfterTicketingProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // Keyed by product GDS id, which is matched against the name number taken from each
        // accounting line.
        Map<String, Product> ticketProductsByNumber = new HashMap<>();
        Map<String, Product> mcoProductsByGdsId = new HashMap<>();

        // Collects every product whose number was set here: MCO products first, then ticket
        // products.
        List<BaseProduct> productsToUpdateStatus = new ArrayList<>();

        for (Product prod: AirProductHelper.getProducts(reservation)) {
            if (prod.getProductCategory() == ProductCategory.AIR) {
                ticketProductsByNumber.put(prod.getGdsId(), prod);
            }

            if (prod.getProductCategory() == ProductCategory.MCO) {
                mcoProductsByGdsId.put(prod.getGdsId(), prod);
            }
        }

        Set<String> emdDocumentNumbers = new HashSet<>();
        // Ancillary services are scanned only when the reservation has MCO products.
        if (!mcoProductsByGdsId.isEmpty()) {
            for (PassengerPNRB passenger: response.getReservation().getReservationChoiceGroup().getPassengerReservation().getPassengers().getPassengerList()) {
                if (passenger.getAncillaryServices() != null && passenger.getAncillaryServices().getAncillaryServiceList() != null) {
                    for (AncillaryServicesPNRB ancillaryService: passenger.getAncillaryServices().getAncillaryServiceList()) {
                        // Услуги в статусе HK или KK с нулевой стоимостью пропускаем
                        if (    ("HK".equals(ancillaryService.getAncillaryServicesDataGroupPNRB().getActionCode()) ||
                                 "KK".equals(ancillaryService.getAncillaryServicesDataGroupPNRB().getActionCode())
                                ) && ancillaryService.getAncillaryServicesDataGroupPNRB().getOptionalAncillaryServicesInformationDataGroupPNRB().getTotalTTLPrice().getPrice().compareTo(BigDecimal.ZERO) == 0) {
                            // Confirmed services (HK/KK) with a zero total price have no EMD, so
                            // they are skipped. compareTo ignores scale, so a price of 0.00 is
                            // skipped as well.
                            continue;
                        }

                        // The ancillary service id is matched to the MCO's GDS id. Only MCO
                        // products still in BOOKING status are updated.
                        Product mco = mcoProductsByGdsId.get(ancillaryService.getId());
                        if (mco != null && mco.getStatus() == ProductStatus.BOOKING) {
                            // The first three characters of the EMD number are dropped; for
                            // example, a 13-character number leaves its last 10. An accounting
                            // line is skipped below only if its document number equals this
                            // shortened value.
                            mco.setSystemNumber(ancillaryService.getAncillaryServicesDataGroupPNRB().getSegment().getEMDNumber().substring(3));
                            emdDocumentNumbers.add(mco.getSystemNumber());
                            productsToUpdateStatus.add(mco);
                        }
                    }
                }
            }
        }

        for (AccountingLinePNRB info: response.getReservation().getAccountingLines().getAccountingLineList()) {
            if (info.getPassengerName() != null) {
                // Lines whose document number matches a stored EMD number are left to the MCO
                // products and skipped here.
                if (!emdDocumentNumbers.contains(info.getDocumentNumber())) {
                    Product prod = ticketProductsByNumber.get(GetReservationHelper.getNameNumberFromAccountingLine(info));
                    prod.setSystemNumber(info.getDocumentNumber());
                    // The line's count of conjuncted documents is reduced by one; "2" gives a conj
                    // count of 1 and "1" gives 0. parseInt throws on null or non-numeric text.
                    prod.setConjCount(Integer.parseInt(info.getNumberOfConjunctedDocuments()) - 1);
                    productsToUpdateStatus.add(prod);
                }
            }
        }

        // Replaces any earlier BASE_PRODUCTS value with this list, which is empty when nothing
        // matched.
        ctx.putObject(IBusMidofficeContextKeys.BASE_PRODUCTS, productsToUpdateStatus);
    }
}
