/*
 * On each save of a booking file, fills defaults on every additional-service product found in its
 * reservations, editing the entities inside the saved container in place. Status becomes SELL when
 * unset, and completed-flight certificates without a ticket type get REFERRAL. Supplier and
 * subagency come from the product's agency or the booking file's agency. A blank system number is
 * drawn from a per-category sequence and redrawn until a count-only index search finds no product
 * of that category already holding it. Deletes are ignored.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceCategory;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProduct;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AdditionalServiceProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CompositeNumber;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumberHelper;

/**
 * Интерцептор для дополнительной услуги
 */
public class AdditionalServiceProductInterceptor implements EntityInterceptor {
    /**
     * Value that getPriority reports to the interceptor framework; it is public, so it can be read
     * without an instance.
     */
    public static final double PRIORITY = 2.03;

    @Override
    public double getPriority() {
        return PRIORITY;
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {

    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // Compares class names, so only containers whose entity type name is exactly BookingFile
        // pass; products are reached through their file, never intercepted on their own.
        if (!BookingFile.class.getName().equals(data.getEntityType().getName()))
            return;
        // The unchecked cast relies on the type-name check above.
        EntityContainer<BookingFile> bookingFileContainer = (EntityContainer<BookingFile>) data;
        BookingFile bookingFile = bookingFileContainer.getEntity();
        for (Reservation res : bookingFile.getReservations())
            for (BaseProduct prod : res.getProducts())
                if (prod instanceof AdditionalServiceProduct) {
                    AdditionalServiceProduct product = (AdditionalServiceProduct) prod;
                    updateProduct(product);
                }
    }

    /**
     * The system number is produced last, after status, ticket type and supplier are set. Its
     * sequence name uses getCategory().name(), so a product with a blank number must have a
     * category.
     */
    private void updateProduct(AdditionalServiceProduct product) throws Exception {
        if (product.getStatus() == null)
            product.setStatus(ProductStatus.SELL);
        if (product.getCategory() == AdditionalServiceCategory.CERTIFICATE_OF_COMPLETED_FLIGHT
                && product.getTicketType() == null)
            product.setTicketType(TicketType.REFERRAL);
        updateSupplier(product);
        // Products that already carry a number keep it; only a blank one triggers generation.
        if (TextUtil.isBlank(product.getSystemNumber()))
            do {
                // Clearing the number before each attempt makes the adapter's getNumber report no
                // current value to the generator.
                product.setSystemNumber(null);
                updateSystemNumber(product);
            } while (isSystemNumberExists(product));
    }

    /**
     * Runs only when the supplier is missing, so a product that has a supplier also keeps its
     * subagency untouched. The chosen agency reference becomes both the supplier and, if unset,
     * the subagency.
     */
    private void updateSupplier(AdditionalServiceProduct product) {
        if (AdditionalServiceProductHelper.getSupplier(product) == null) {
            EntityReference<Organization> agencyRef = AdditionalServiceProductHelper.getAgency(product);
            if (agencyRef == null)
                agencyRef = product.getReservation().getBookingFile().getAgency();
            AdditionalServiceProductHelper.setSupplier(product, agencyRef);
            if (AdditionalServiceProductHelper.getSubagency(product) == null)
                AdditionalServiceProductHelper.setSubagency(product, agencyRef);
        }
    }

    /**
     * Matches on both category and number, so the same number in two different categories does not
     * count as taken.
     */
    private boolean isSystemNumberExists(AdditionalServiceProduct product) {
        SearchQuery query = new SearchQuery();
        query.setResultMode(ResultMode.COUNT_ONLY);
        query.getCriteria().getCriterions().add(SearchCriterion.eq(AdditionalServiceProductIndex.Property.category.name(), product.getCategory()));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(AdditionalServiceProductIndex.Property.systemNumber.name(), product.getSystemNumber()));
        return EntityStorage.get().search(AdditionalServiceProductIndex.class, query).getTotalCount() > 0;
    }

    private void updateSystemNumber(AdditionalServiceProduct product) throws Exception {
        // The adapter exposes only the number part: prefix and suffix read as null, their setters
        // discard values, and the generated number goes straight into the product. For category
        // CERTIFICATE_OF_COMPLETED_FLIGHT the sequence name is
        // "additional_service_product.CERTIFICATE_OF_COMPLETED_FLIGHT".
        SequenceNumberHelper.get().generateInc(new CompositeNumber() {
            @Override
            public void setNumberSuffix(String value) {
            }

            @Override
            public void setNumberPrefix(String value) {
            }

            @Override
            public void setNumber(String value) {
                product.setSystemNumber(value);
            }

            @Override
            public String getNumberSuffix() {
                return null;
            }

            @Override
            public String getNumberPrefix() {
                return null;
            }

            @Override
            public String getNumber() {
                return product.getSystemNumber();
            }
        }, String.format("additional_service_product.%s", product.getCategory().name()), null);
    }
}
