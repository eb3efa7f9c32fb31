/*
 * Finds the booking that a newly parsed sell or refund railway product belongs to and, when one
 * fits, stores that booking's product under OLD_PRODUCT in the message context. It reads the
 * search context and the SEARCH_RESULT placed there by one of the search processors, so it has to
 * run after them. Booking files are searched by PNR record locator and narrowed by issue date,
 * agency, and client or payer. A file is kept only when its reservation for that PNR has no
 * products, or has at least one product whose ticket type is not CORRECTION.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.booking.CommonProductIndex;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.SearchQueryHelper;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchContext;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchResult;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class InmobRailwaySearchBookingProductReservationProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ProductSearchContext productSearchContext = ctx.getMandatoryObject(IBusParsersContextKeys.SEARCH_CONTEXT);
        ProductSearchResult productSearchResult = ctx.getMandatoryObject(IBusParsersContextKeys.SEARCH_RESULT);
        // The empty default means a blank PNR skips both the search and the matching step below,
        // leaving OLD_PRODUCT unset.
        List<EntityContainer<BookingFile>> bookingFileContainers = Collections.emptyList();
        BaseProduct product = productSearchResult.getProduct();
        if (!TextUtil.isBlank(productSearchContext.getPnr())) {
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchQueryHelper.getBookingRecordLocatorSearchCriterion(productSearchContext.getPnr()));
            SearchCriterion.eq(CommonProductIndex.Property.status.name(), ProductStatus.BOOKING);

            // Limits matches to booking files issued in the two years up to and including the
            // issue date. For an issue date D, the range is D minus two years through D, since
            // both ends use ge and le.
            if (productSearchContext.getIssueDate() != null) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(productSearchContext.getIssueDate());
                cal.add(Calendar.YEAR, -2);
                Date lowerBound = cal.getTime();
                query.getCriteria().getCriterions().add(SearchCriterion.ge(BookingFileIndex.Property.issueDate.name(), lowerBound));
                query.getCriteria().getCriterions().add(SearchCriterion.le(BookingFileIndex.Property.issueDate.name(), productSearchContext.getIssueDate()));
            }

            // A booking file passes if its agency equals the context agency or has no agency set.
            if (productSearchContext.getAgency() != null) {
                query.getCriteria().getCriterions().add(SearchCriterion.or(
                        SearchCriterion.eq(BookingFileIndex.Property.agency.name(), productSearchContext.getAgency()),
                        SearchCriterion.eq(BookingFileIndex.Property.agency.name(), null)));
            }
            // Client alternatives are collected into one OR: the client itself, a file with no
            // client, or any payer matched through contains. The OR is added only when non-empty,
            // so with no client and no payers the client is not restricted at all.
            List<SearchCriterion> criterions = new ArrayList<>();
            if (productSearchContext.getClient() != null) {
                criterions.add(SearchCriterion.eq(BookingFileIndex.Property.client.name(), productSearchContext.getClient()));
                criterions.add(SearchCriterion.eq(BookingFileIndex.Property.client.name(), null));
            }
            criterions.addAll(productSearchContext.getPayers().stream().map(item -> SearchCriterion.contains(BookingFileIndex.Property.client.name(), item)).collect(Collectors.toList()));
            if (criterions.size() > 0){
                query.getCriteria().getCriterions().add(SearchCriterion.or(criterions.toArray(new SearchCriterion[criterions.size()])));
            }

            // Each index hit is resolved to its booking file, and the PNR's reservation is found
            // again inside that file for the product filter.
            bookingFileContainers = EntityStorage.get().search(BookingFileIndex.class, query).getData()
                    .stream()
                    .map(index -> EntityStorage.get().resolve(index.getSource()))
                    .filter(bf -> {
                        Reservation res = BookingHelper.findReservation(bf.getEntity(), productSearchContext.getPnr());
                        return res != null &&
                                ((res.getProducts().isEmpty()) ||
                                        (res.getProducts().stream().anyMatch(p -> ProductHandler.of(p).getTicketType(p) != TicketType.CORRECTION)));

                    }).collect(Collectors.toList());
        }
        // Only the first remaining booking file is used, so which one wins depends on the order
        // the storage search returns.
        if (!bookingFileContainers.isEmpty() && product != null) {
            EntityContainer<BookingFile> bookingFileContainer = bookingFileContainers.get(0);
            BookingFile bookingFile = bookingFileContainer.getEntity();
            Reservation reservation = BookingHelper.findReservation(bookingFile, productSearchContext.getPnr());
            if (reservation != null){
                // Every product is checked and each match overwrites OLD_PRODUCT, so the last
                // qualifying product in the reservation wins.
                for (BaseProduct resProduct:reservation.getProducts()){
                    if (resProduct instanceof RailwayProduct && product instanceof RailwayProduct){
                        RailwayProduct resRailProduct = (RailwayProduct) resProduct;
                        RailwayProduct searchRailProduct = (RailwayProduct) product;
                        // Products are paired only when their passenger lists are equal under
                        // MiscUtil.equals.
                        if (MiscUtil.equals(searchRailProduct.getPassengers(), resRailProduct.getPassengers())){
                            // Only a SELL or REFUND search product is linked, and only to a
                            // product still in BOOKING status.
                            if (((searchRailProduct.getStatus() == ProductStatus.SELL) || (searchRailProduct.getStatus() == ProductStatus.REFUND)) && ((resRailProduct.getStatus() == ProductStatus.BOOKING))){
                                ctx.putObject(IBusParsersContextKeys.OLD_PRODUCT, resProduct);
                            }
                        }
                    }
                }
            }
        }
    }


}
