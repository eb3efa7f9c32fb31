/*
 * Builds search-index entries for the air products of a booking file, one entry per ticket number
 * in a conjunction set. Each entry gets fields copied from the product, plus an aggregated text
 * that a DataAggregator assembles from many of the same values. The three class getters tell the
 * caller which data, index and entity types this handler works with. create walks reservations,
 * then products, then conjunction numbers, and appends each finished ProductSearchIndexData to the
 * caller's collection.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductSearchIndex;
import com.evtavan.xtrip.common.model.booking.ProductSearchIndexData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.util.FormattedNumberUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProductSearchIndexHandler  implements IndexHandler<BookingFile, ProductSearchIndex> {

    Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Entries added in create are instances of ProductSearchIndexData, the class returned here.
     */
    @Override
    public Class<? extends BaseIndexData<BookingFile, ProductSearchIndex>> getDataClass() {
        return ProductSearchIndexData.class;
    }

    @Override
    public Class<ProductSearchIndex> getIndexClass() {
        return ProductSearchIndex.class;
    }

    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }

    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, ProductSearchIndex>> indexes) {
        BookingFile bookingFile = etc.getEntity();
        for (Reservation reservation : bookingFile.getReservations()) {
            // A single aggregator serves the whole reservation; it is reset at the end of each
            // entry, so its text never carries values from one entry into the next.
            DataAggregator aggregator = new DataAggregator();
            for (BaseProduct product : reservation.getProducts()) {
                // Only air products are indexed; any other product type in the reservation is
                // skipped and adds no entry.
                if (!(product instanceof com.evtavan.xtrip.common.model.booking.air.Product)){
                    continue;
                }
                // GDS names and record locators come from the product's reservation, so every
                // entry built from that reservation shares the same lists.
                List<GdsName> gdsNames = IndexBuilderHelper.getGdsNames(product.getReservation());
                List<String> recordLocators = IndexBuilderHelper.getRecordLocators(product.getReservation());
                com.evtavan.xtrip.common.model.booking.air.Product airProduct = (com.evtavan.xtrip.common.model.booking.air.Product) product;
                int conjCount = airProduct.getConjCount();
                // The bound is inclusive, so a product yields conjCount + 1 entries; for example,
                // conjCount 2 gives entries for n = 0, 1 and 2.
                for (int n=0; n <= conjCount; n++ ) {
                    ProductSearchIndexData data = new ProductSearchIndexData();
                    aggregator.aggregate( airProduct.getBlankOwnerRef());
                    data.setAgency(AirProductHelper.getAgency(airProduct));
                    data.setNavigationKey(product.getUid());
                    data.setRecordLocators(recordLocators);
                    data.setGdsNames(gdsNames);
                    String blankOwnerNumber = airProduct.getBlankOwnerNumber();
                    data.setBlankOwnerNumber(blankOwnerNumber);
                    data.setBlankOwner(airProduct.getBlankOwnerRef());
                    ProductStatus status = airProduct.getStatus();
                    data.setStatus(status);
                    data.setProductUid(product.getUid());
                    Date issueDate = airProduct.getIssueDate();
                    data.setIssueDate(issueDate);
                    String systemNumber = airProduct.getSystemNumber();
                    // The first entry keeps the product's own number, and each later entry adds n
                    // to it; for example, with n = 2 the entry carries
                    // FormattedNumberUtil.add(number, 2). If add throws, the error is logged and
                    // the entry keeps the unshifted number.
                    if (n != 0) {
                        try {
                            systemNumber = FormattedNumberUtil.add(systemNumber, n);
                        } catch (Exception e) {
                            log.error("unable to parse ticket number " + systemNumber, e);
                        }
                    }
                    data.setSystemNumber(systemNumber);
                    data.setBlankOwnerNumber(airProduct.getBlankOwnerNumber());

                    // When the product has no ticket type, the entry falls back to OWN.
                    data.setTicketType(airProduct.getTicketType() != null ? airProduct.getTicketType() : TicketType.OWN);
                    // An SCN is set only when the list has an element at index n; otherwise the
                    // entry's SCN is left unset.
                    if (airProduct.getScns().size() > n) {
                        data.setScn(airProduct.getScns().get(n));
                    }
                    data.setProductCategory(airProduct.getProductCategory());
                    data.setMcoCategory(airProduct.getMcoCategory());
                    data.setAgent(airProduct.getCashier());
                    data.setClient(bookingFile.getCustomerProfile());
                    String validatorCode = airProduct.getValidatorCode();
                    data.setValidatorCode(validatorCode);
                    data.setSubagency(AirProductHelper.getSubagency(airProduct));
                    data.setSalesPoint(airProduct.getSalesPoint());
                    data.setBlankType(airProduct.getBlankType());
                    data.setCarrier(airProduct.getCarrier());
                    data.setEticket(airProduct.isEticket());
                    // The traveller name stays null when either the traveller or the name is
                    // missing; otherwise it is passed through TextUtil.first with 255.
                    String travellerName = null;
                    if (airProduct.getTraveller() != null && airProduct.getTraveller().getName() != null){
                        travellerName = TextUtil.first(airProduct.getTraveller().getName(), 255);
                    }
                    data.setTravellerName(travellerName);

                    // Only the first related product whose system number is not blank is used; the
                    // loop breaks as soon as one is found.
                    for (Product related : airProduct.getRelatedProducts()){
                        String relatedTicketNo = related.getSystemNumber();
                        if (!TextUtil.isBlank(relatedTicketNo)){
                            data.setRelatedTicketNo(relatedTicketNo);
                            aggregator.aggregate(relatedTicketNo);
                            break;
                        }
                    }
                    // Every entry of the same product records the same total conjunction count,
                    // whichever n it stands for.
                    data.setConjunctionsCount(conjCount);
                    data.setPassengerType(airProduct.getPassengerType());
                    data.setCarrierNumber(airProduct.getCarrierNumber());
                    data.setTariffType(airProduct.getTariffType());
                    // Non-blank airline locators from all segments of all segment tariffs are
                    // gathered, and the set drops duplicates.
                    Set<String> airlineLocators = new HashSet<>();
                    for(SegmentTariff segmentTariff : airProduct.getSegmentTariffs()){
                        for (Segment segment : segmentTariff.getSegments()){
                            if (TextUtil.nonBlank(segment.getAirlineLocator())){
                                airlineLocators.add(segment.getAirlineLocator());
                            }
                        }
                    }
                    data.setAirlineLocators(airlineLocators);
                    aggregator.aggregate(airlineLocators);

                    aggregator.aggregate(airProduct.getCashier());
                    aggregator.aggregate(recordLocators);
                    aggregator.aggregate(gdsNames);
                    aggregator.aggregate(blankOwnerNumber);
                    aggregator.aggregate(status);
                    aggregator.aggregate(issueDate);
                    aggregator.aggregate(validatorCode);
                    aggregator.aggregate(systemNumber);
                    aggregator.aggregate(airProduct.getSalesPoint());
                    aggregator.aggregate(AirProductHelper.getAgency(airProduct));
                    aggregator.aggregate(AirProductHelper.getSubagency(airProduct));
                    aggregator.aggregate(airProduct.getBlankOwnerRef());
                    aggregator.aggregate(airProduct.getTourCode());
                    aggregator.aggregate(airProduct.getCarrierNumber());
                    aggregator.aggregate(airProduct.getSystemNumber());
                    aggregator.aggregate(airProduct.getScns());
                    aggregator.aggregate(airProduct.getConjCount());
                    aggregator.aggregate(AirProductHelper.getRouteLine(airProduct));
                    aggregator.aggregate(airProduct.isChecked());
                    // Adds true when the product has no validation messages and false when it has
                    // any.
                    aggregator.aggregate(airProduct.getValidationMessages().isEmpty());
                    aggregator.aggregate(airProduct.getPassengerType());
                    aggregator.aggregate(airProduct.isEticket());
                    aggregator.aggregate(airProduct.getPenalty());
                    aggregator.aggregate(airProduct.getEndorsement());
                    aggregator.aggregate(airProduct.getFareCalculationData());
                    aggregator.aggregate(airProduct.getBlankType());
                    aggregator.aggregate(airProduct.getCarrier());
                    aggregator.aggregate(airProduct.getCarrierNumber());
                    aggregator.aggregate(airProduct.getProductCategory());
                    aggregator.aggregate(airProduct.getTariffType());
                    aggregator.aggregate(airProduct.getMcoCategory());
                    aggregator.aggregate(travellerName);
                    data.setAggregatedData(aggregator.toString());
                    indexes.add(data);
                    aggregator.reset();

                }

            }

        }
    }




}
