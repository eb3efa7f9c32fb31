/*
 * Builds one AdditionalServiceProductIndexData row per additional-service product in a booking
 * file, giving a product list rather than a per-payment list. create walks each reservation's
 * products and lets updateData copy the status, dates, parties, check flags and error flags. It
 * then stores the aggregator's text and resets the aggregator. Void products are not skipped here.
 * Only the client caption, the traveller names and the system number go into the aggregated text.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceCategory;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProduct;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndex;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndexData;
import com.evtavan.xtrip.common.model.helpers.AdditionalServiceProductHelper;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdditionalServiceProductIndexHandler implements IndexHandler<BookingFile, AdditionalServiceProductIndex> {

    Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public Class<? extends BaseIndexData<BookingFile, AdditionalServiceProductIndex>> getDataClass() {
        return AdditionalServiceProductIndexData.class;
    }

    @Override
    public Class<AdditionalServiceProductIndex> getIndexClass() {
        return AdditionalServiceProductIndex.class;
    }

    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }

    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, AdditionalServiceProductIndex>> indexes) {
        BookingFile bookingFile = etc.getEntity();
        for (Reservation reservation : bookingFile.getReservations()) {
            // A fresh aggregator is created per reservation and also reset after each product, so
            // aggregated text never spans two products.
            DataAggregator aggregator = new DataAggregator();
            for (BaseProduct baseProduct : reservation.getProducts()) {
                // Products of any other kind produce no row, but additional-service products
                // produce one whatever their status.
                if (baseProduct instanceof AdditionalServiceProduct) {
                    AdditionalServiceProduct AdditionalService = (AdditionalServiceProduct) baseProduct;
                    AdditionalServiceProductIndexData data = new AdditionalServiceProductIndexData();
                    updateData(data, aggregator, AdditionalService);
                    data.setAggregatedData(aggregator.toString());
                    indexes.add(data);
                    aggregator.reset();
                }
            }
        }
    }

    private void updateData(AdditionalServiceProductIndexData data, DataAggregator aggregator, AdditionalServiceProduct product) {

        // The product uid becomes the navigation key. Status through branch are stored as columns
        // only and are never aggregated, so text search cannot find them.
        data.setNavigationKey(product.getUid());

        ProductStatus status = product.getStatus();
        data.setStatus(status);

        Date issueDate = product.getIssueDate();
        data.setIssueDate(issueDate);

        String systemNumber = product.getSystemNumber();
        data.setSystemNumber(systemNumber);

        AdditionalServiceCategory category = product.getCategory();
        data.setCategory(category);

        EntityReference<Organization> supplier = AdditionalServiceProductHelper.getSupplier(product);
        data.setSupplier(supplier);

        EntityReference<Organization> subagency = AdditionalServiceProductHelper.getSubagency(product);
        data.setSubagency(subagency);

        EntityReference<Organization> agency = AdditionalServiceProductHelper.getAgency(product);
        data.setAgency(agency);

        EntityReference<SalesPoint> salesPoint = product.getSalesPoint();
        data.setSalesPoint(salesPoint);

        EntityReference<Person> agent = product.getAgent();
        data.setAgent(agent);

        EntityReference<Branch> branch = product.getBranch();
        data.setBranch(branch);

        // Without a customer profile, neither the client column nor any search text is set. With
        // one, its caption rather than the reference goes into the aggregator.
        EntityReference<Organization> customerProfile = product.getReservation().getBookingFile().getCustomerProfile();
        if (customerProfile != null) {
            data.setClient(customerProfile);
            aggregator.aggregate(customerProfile.getCaption());
        }

        List<Traveller> travellers = product.getTravellers();
        // A null traveller list leaves the names column unset and adds nothing to the search text.
        // An empty list stores an empty list.
        if (travellers != null) {
            List<String> travellersNames = product.getTravellers().stream()
                    .map(Traveller::getName)
                    .collect(Collectors.toList());
            data.setTravellersNames(travellersNames);
            aggregator.aggregate(travellersNames);
        }

        //aggregating product data
        aggregator.aggregate(systemNumber);

        //финансовые операции по услуге
        boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(product);
        data.setInFinanceDocuments(inFinanceDocuments);

        data.setTicketType(product.getTicketType());
        data.setChecked(product.isChecked());
        data.setCompleted(product.isCompleted());

        // Both flags start false, so each rebuild reflects only the messages present now.
        data.setHasOtherErrors(false);
        data.setHasErrors(false);

        // USER_ERROR sets only hasErrors. ERROR sets hasErrors, and also sets hasOtherErrors when
        // its category is OTHER. Any other severity changes nothing. For example, one USER_ERROR
        // plus one ERROR outside OTHER gives hasErrors true and hasOtherErrors false.
        for (ValidationMessage message : product.getValidationMessages()) {
            if (message.getSeverity() == ValidationMessageSeverity.USER_ERROR) {
                data.setHasErrors(true);
            }

            if (message.getSeverity() != ValidationMessageSeverity.ERROR) {
                continue;
            }

            data.setHasErrors(true);
            if (message.getCategory() == ValidationMessageCategory.OTHER) {
                data.setHasOtherErrors(true);
            }
        }
    }
}
