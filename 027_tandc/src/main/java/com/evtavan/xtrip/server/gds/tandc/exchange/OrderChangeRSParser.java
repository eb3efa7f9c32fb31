/*
 * Applies an order change response to the reservation. For each product uid in the exchange
 * parameters, it finds the original air product and builds a new product for the selected flight
 * with the original's traveller, GDS id and passenger type. Subagency, agency and supplier are
 * copied over, and a clone of the original is marked EXCHANGE and linked between the two. When the
 * first order's status is "PAV", the new and exchange products go to the reservation's future
 * products for CompleteAsyncExchangeProcessor to finish later. Otherwise the original is linked
 * forward, and ticketing, rules and itinerary receipts are processed at once.
 */
package com.evtavan.xtrip.server.gds.tandc.exchange;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.ExchangeParameters;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.BookingStreamHelper;
import com.evtavan.xtrip.common.model.system.BaseFileDocument;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcOrderViewRSParser;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.CouponTicketDocType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderViewRS;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.handlers.rules.AirRulesHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public class OrderChangeRSParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        OrderViewRS response = ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD);
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.EXCHANGE_SELECTED_FLIGHT);
        ExchangeParameters exchangeParams = ctx.getMandatoryObject(IBusGdsContextKeys.EXCHANGE_PARAMS);
        EntityContainer<BookingFile> bfCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        Collection<BaseFileDocument> documents = ctx.getObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS);
        // An absent document collection is created and stored in the context, so the ticketing
        // output is visible to later steps.
        if (documents == null) {
            documents = new HashSet<>();
            ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS, documents);
        }
        //errors checking
        boolean isFutureProduct = "PAV".equals(response.getOrderList().get(0).getStatus().getStatusCode());
        // Ticket numbers are checked before any product is built, so a failure leaves the
        // reservation untouched.
        checkStatus(response);

        TaNdcOrderViewRSParser taNdcOrderViewRSParser = new TaNdcOrderViewRSParser(reservation, response);
        // A null value in the product-to-ticket-document map means some product has no ticket
        // document. This aborts only outside the "PAV" case, where the response is allowed to lack
        // tickets.
        boolean noTicketDocuments = taNdcOrderViewRSParser
                .buildProduct2TicketDocumentMap()
                .values()
                .stream()
                .anyMatch(Objects::isNull);
        if (noTicketDocuments && !isFutureProduct) throw Xeption.forDeveloper("В ответе отсутствуют билеты");


        List<Product> newProdsToApplyRules = new ArrayList<>();
        // A uid with no matching air product throws a developer Xeption. Products built for
        // earlier uids in the loop stay in the reservation.
        for (String productUid : exchangeParams.getProductUids()) {
            Product mainProduct = BookingStreamHelper.getProductsStream(reservation, Product.class)
                    .filter(p -> p.getUid().equals(productUid)).findFirst()
                    .orElseThrow(() -> Xeption.forDeveloper("can't find product with uid {0}", productUid));

            Product product = taNdcOrderViewRSParser.buildProduct(
                    flight, mainProduct.getTraveller(), mainProduct.getGdsId(), mainProduct.getPassengerType());
            newProdsToApplyRules.add(product);
            AirProductHelper.setSubagency(product, AirProductHelper.getSubagency(mainProduct));
            AirProductHelper.setAgency(product, AirProductHelper.getAgency(mainProduct));
            AirProductHelper.setSupplier(product, AirProductHelper.getSupplier(mainProduct));
            // The second argument passes true for an immediate exchange and false for a "PAV" one.
            Product exchange = AirProductHelper.clone(mainProduct, !isFutureProduct);
            exchange.setStatus(ProductStatus.EXCHANGE);
            exchange.setPreviousProduct(mainProduct);
            // The exchange product is reset to unchecked with contract rules not yet applied.
            exchange.setContractRulesApplied(false);
            exchange.setChecked(false);
            exchange.setNextProduct(product);
            product.setPreviousProduct(exchange);
            // In the future case, the original is not linked forward;
            // CompleteAsyncExchangeProcessor sets the original's next product when it completes
            // the exchange. Here both the exchange product and the new product are filed, whereas
            // the immediate branch adds only the new product.
            if (isFutureProduct) {
                BookingHelper.addFutureProduct(reservation, product);
                BookingHelper.addFutureProduct(reservation, exchange);
            } else {
                mainProduct.setNextProduct(exchange);
                BookingHelper.addProduct(reservation, product);
            }
        }
        // Ticketing runs first, then rules for the newly built products, then itinerary receipts,
        // all writing into the booking file and the shared document collection.
        if (!isFutureProduct) {
            taNdcOrderViewRSParser.processTicketing(bfCtr, documents);
            AirRulesHelper.applyRules(bfCtr, false, false, new ArrayList<>(), newProdsToApplyRules::contains, null);
            taNdcOrderViewRSParser.processItinReceipts(bfCtr, documents);
        }
    }

    /**
     * Throws a developer Xeption if any ticket document, across all ticket doc infos, has a blank
     * ticket number. It runs for "PAV" responses too.
     */
    private void checkStatus(OrderViewRS response) {
        boolean noTicketNumber = response.getTicketDocInfos()
                .getTicketDocInfoList()
                .stream()
                .flatMap(l -> l.getTicketDocumentList().stream())
                .map(CouponTicketDocType::getTicketDocNbr)
                .anyMatch(TextUtil::isBlank);
        if (noTicketNumber) {
            throw Xeption.forDeveloper("Существуют билеты без номеров");
        }
    }

}
