/*
 * Indexes the products of an archived booking, reading only the last entry of its versions list
 * and only when that entry holds a BookingFile. One ArchivedProductIndexData record is built for
 * every product of every reservation, of any product type. ProductHandler.of supplies the
 * type-specific reads such as numbers, travellers, status and blank owner. If filling one record
 * throws, the error is logged and that product is skipped while the others are still indexed. Only
 * the product number, record locators, booking number and traveller name go into the aggregated
 * text.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedBooking;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndex;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndexData;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;
import java.util.Collection;
import java.util.List;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds one index row per product of the last archived version of a booking file, so archived
 * products can be found by number and restored.
 */
public class ArchivedProductIndexHandler implements IndexHandler<ArchivedBooking, ArchivedProductIndex> {

    /**
     * Receives the errors that cause a single product to be left out of the index.
     */
    private final Logger log = LoggerFactory.getLogger(getClass());

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void create(EntityContainer<ArchivedBooking> etc, Collection<BaseIndexData<ArchivedBooking, ArchivedProductIndex>> indexes) {
        // An archived entity without a booking yields no records.
        if (etc.getEntity().getBooking() == null) {
            return;
        }
        List<EntityContainer> versions = etc.getEntity().getBooking().getVersions();
        // Only the last version is indexed. If the list is empty, or the last entity is not a
        // BookingFile, nothing is emitted even when earlier versions are booking files.
        if (versions.isEmpty() || !(versions.get(versions.size() - 1).getEntity() instanceof BookingFile)) {
            return;
        }
        // The unchecked cast rests on the instanceof check just above.
        EntityContainer<BookingFile> bookingCtr = (EntityContainer<BookingFile>) versions.get(versions.size() - 1);
        BookingFile bookingFile = bookingCtr.getEntity();
        for (Reservation reservation : bookingFile.getReservations()) {
            for (BaseProduct product : reservation.getProducts()) {
                ArchivedProductIndexData data = new ArchivedProductIndexData();
                // A fresh aggregator per product keeps the searchable text of one product out of
                // another's record.
                DataAggregator aggregator = new DataAggregator();
                try {
                    updateData(data, aggregator, bookingCtr, reservation, product);
                } catch (Exception e) {
                    log.error("unable to create index", e);
                    // A record whose filling threw is not added, so no partly filled data reaches
                    // the index.
                    continue;
                }
                data.setAggregatedData(aggregator.toString());
                indexes.add(data);
            }
        }
    }

    /**
     * Any exception from the handler lookups or from entity resolution propagates to create, which
     * drops this product.
     */
    protected void updateData(ArchivedProductIndexData data, DataAggregator aggregator, EntityContainer<BookingFile> bookingCtr,
            Reservation reservation, BaseProduct product) throws Exception {
        BookingFile bookingFile = bookingCtr.getEntity();
        ProductHandler<BaseProduct> handler = ProductHandler.of(product);
        // The product uid serves as the navigation key, and the container uid ties the record to
        // the stored booking version it came from.
        data.setNavigationKey(product.getUid());
        data.setBookingContainerUid(bookingCtr.getUid());
        // Only the head of the handler's product numbers is stored and aggregated.
        String productNumber = CollectionUtil.head(handler.getProductNumbers(product));
        data.setProductNumber(productNumber);
        aggregator.aggregate(productNumber);
        // The head of the locator list fills the single record-locator column, while the whole
        // list is stored and aggregated.
        List<String> recordLocators = IndexBuilderHelper.getRecordLocators(reservation);
        data.setRecordLocator(CollectionUtil.head(recordLocators));
        data.setRecordLocators(recordLocators);
        aggregator.aggregate(recordLocators);
        data.setDisplayedRecordLocator(CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation));
        data.setGdsNames(IndexBuilderHelper.getGdsNames(reservation));
        String bookingNumber = TextUtil.buildFullNumber(bookingFile);
        data.setBookingNumber(bookingNumber);
        aggregator.aggregate(bookingNumber);
        data.setAgency(bookingFile.getAgency());
        data.setSubagency(reservation.getSubagency());
        EntityReference<Organization> client = bookingFile.getCustomerProfile();
        data.setClient(client);
        // Holding is resolved only when the client reference is present and resolves; otherwise it
        // is null.
        EntityContainer<Organization> clientCtr = client == null ? null : EntityStorage.get().resolve(client);
        data.setHolding(clientCtr == null ? null : clientCtr.getEntity().getHolding());
        EntityReference<Organization> blankOwner = handler.getBlankOwner(product);
        data.setBlankOwner(blankOwner);
        // The provider code is the code of the resolved blank-owner organization, or null when
        // there is no blank owner or it does not resolve.
        EntityContainer<Organization> blankOwnerCtr = blankOwner == null ? null : EntityStorage.get().resolve(blankOwner);
        data.setProviderCode(blankOwnerCtr == null ? null : blankOwnerCtr.getEntity().getCode());
        data.setAgent(handler.findIssuingAgent(product));
        // The traveller name comes from the head of the product's travellers and is null when that
        // is null.
        Traveller traveller = CollectionUtil.head(handler.getTravellers(product));
        String travellerName = traveller == null ? null : traveller.getName();
        data.setTravellerName(travellerName);
        aggregator.aggregate(travellerName);
        // Issue date, status, product type and ticket type are columns only and are not
        // aggregated.
        data.setIssueDate(handler.getIssueDate(product));
        data.setStatus(handler.getStatus(product));
        data.setProductType(handler.getProductType(product));
        data.setTicketType(handler.getTicketType(product));
    }

    @Override
    public Class<? extends BaseIndexData<ArchivedBooking, ArchivedProductIndex>> getDataClass() {
        return ArchivedProductIndexData.class;
    }

    @Override
    public Class<ArchivedProductIndex> getIndexClass() {
        return ArchivedProductIndex.class;
    }

    @Override
    public Class<ArchivedBooking> getEntityType() {
        return ArchivedBooking.class;
    }
}
