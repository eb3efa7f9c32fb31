/*
 * Builds one VisaProductIndexData row for every VisaProduct in a booking file's reservations,
 * whatever its status. Each row gets the visa details, parties, prices, commission and fee totals,
 * a client debt flag, validation error flags and reservation GDS data. create keeps one
 * DataAggregator per reservation, and updateData fills the row and aggregates only a few values:
 * the client caption, traveller names, system number and booking number. The aggregator is read
 * into the row and reset after every product, so rows never share text.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.booking.visa.VisaEntryType;
import com.evtavan.xtrip.common.model.booking.visa.VisaProduct;
import com.evtavan.xtrip.common.model.booking.visa.VisaProductHelper;
import com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex;
import com.evtavan.xtrip.common.model.booking.visa.VisaProductIndexData;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.visa.VisaApplicationStatus;
import com.evtavan.xtrip.common.model.dict.visa.VisaType;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VisaProductIndexHandler implements
        IndexHandler<BookingFile, VisaProductIndex> {
    
    Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public Class<? extends BaseIndexData<BookingFile, VisaProductIndex>> getDataClass() {
        return VisaProductIndexData.class;
    }

    @Override
    public Class<VisaProductIndex> getIndexClass() {
        return VisaProductIndex.class;
    }

    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }

    @Override
    public void create(
            EntityContainer<BookingFile> etc,
            Collection<BaseIndexData<BookingFile, VisaProductIndex>> indexes) {
        // Unlike the FOP index handler, this handler does not skip void statuses, so every visa
        // product is indexed.
        for (Reservation reservation : etc.getEntity().getReservations()) {
            DataAggregator aggregator = new DataAggregator();
            for (BaseProduct baseProduct : reservation.getProducts()) {
                if (baseProduct instanceof VisaProduct) {
                    VisaProduct visa = (VisaProduct) baseProduct;
                    VisaProductIndexData data = new VisaProductIndexData();
                    // updateData only fills fields and aggregates. The caller reads the aggregated
                    // text and then resets, and that order must be kept.
                    updateData(data, aggregator, visa);
                    data.setAggregatedData(aggregator.toString());
                    indexes.add(data);
                    aggregator.reset();
                }
            }
        }
    }

    private void updateData(VisaProductIndexData data,
            DataAggregator aggregator, VisaProduct product) {
        data.setNavigationKey(product.getUid());
        ProductStatus status = product.getStatus();
        data.setStatus(status);
        // A product without a ticket type is indexed as OWN, so the ticket type field is never
        // null.
        TicketType ticketType = product.getTicketType() != null
                ? product.getTicketType()
                : TicketType.OWN;
        data.setTicketType(ticketType);
        Date issueDate = product.getIssueDate();
        data.setIssueDate(issueDate);
        // The same issue date fills both the date and the date-time fields.
        data.setIssueDateTime(issueDate);
        String systemNumber = product.getSystemNumber();
        data.setSystemNumber(systemNumber);
        DictionaryReference<Country> country = product.getCountry();
        data.setCountry(country);
        DictionaryReference<VisaType> type = product.getType();
        data.setType(type);
        VisaEntryType entryType = product.getEntryType();
        data.setEntryType(entryType);
        DictionaryReference<VisaApplicationStatus> applicationStatus = product.getApplicationStatus();
        data.setApplicationStatus(applicationStatus);
        boolean expressService = product.isExpressService();
        data.setExpressService(expressService);
        Date startDate = product.getStartDate();
        data.setStartDate(startDate);
        Date endDate = product.getEndDate();
        data.setEndDate(endDate);
        EntityReference<Organization> blankOwner = product.getBlankOwner();
        data.setBlankOwner(blankOwner);
        // The supplier, subagency and agency come from the visa helper rather than straight from
        // product getters.
        EntityReference<Organization> supplier = VisaProductHelper.getSupplier(product);
        data.setSupplier(supplier);
        EntityReference<Organization> subagency = VisaProductHelper.getSubagency(product);
        data.setSubagency(subagency);
        EntityReference<Organization> agency = VisaProductHelper.getAgency(product);
        data.setAgency(agency);
        EntityReference<SalesPoint> salesPoint = product.getSalesPoint();
        data.setSalesPoint(salesPoint);
        EntityReference<Person> agent = product.getAgent();
        data.setAgent(agent);
        EntityReference<Organization> customerProfile = product.getReservation().getBookingFile().getCustomerProfile();
        // The client is set here only when the booking file has a customer profile, and its
        // caption is what becomes searchable, not the reference itself.
        if (customerProfile != null) {
            data.setClient(customerProfile);
            aggregator.aggregate(customerProfile.getCaption());
        }
        Set<String> travellersNames = new HashSet<>();
        product.getTravellers().stream()
                .map(Traveller::getName)
                .filter(TextUtil::nonBlank)
                .forEach(travellersNames::add);
        data.setTravellersNames(travellersNames);
        aggregator.aggregate(travellersNames);
        String comments = product.getComments();
        data.setComments(comments);
        BigDecimal totalPrice = VisaProductHelper.getTotalPrice(product);
        data.setTotalPrice(totalPrice);
        // The equivalent fare currency is filled only when an equivalent fare exists, otherwise it
        // is left unset.
        if (product.getEquivalentFare() != null) {
            data.setEquivalentFareCurrency(product.getEquivalentFare().getCurrency());
        }
        BigDecimal penalty = product.getPenalty();
        data.setPenalty(penalty);
        // The refund flag is passed into all four commission and fee values below, letting
        // BookingHelper.getCommissionValue adjust them for refunds.
        boolean refund = status == ProductStatus.REFUND;
        // Vendor commissions are filtered to the commission property types and standard commission
        // types, reduced to one equivalent value, then passed through getCommissionValue together
        // with the refund flag.
        data.setVendorCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(
                GeneralProductHelper.filterCommissions(VisaProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                        GeneralProductHelper.commissionCommissionPropertyTypes,
                        GeneralProductHelper.standardCommissionTypes, null)), refund));
        // Same computation as the vendor value, applied to the SUBAGENCY contract commissions.
        data.setSubagencyCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(
                GeneralProductHelper.filterCommissions(VisaProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                        GeneralProductHelper.commissionCommissionPropertyTypes,
                        GeneralProductHelper.standardCommissionTypes, null)), refund));
        // Client fees are filtered by the fee property types only, with no commission-type
        // restriction, before being summed the same way.
        data.setClientFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(
                GeneralProductHelper.filterCommissions(VisaProductHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                        GeneralProductHelper.feePropertyTypes, null, null)), refund));
        // The subagency fee uses the same SUBAGENCY commissions as the subagency commission above,
        // but filtered by fee property types instead.
        data.setSubagencyFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(
                GeneralProductHelper.filterCommissions(VisaProductHelper.getUnmodifiableCommissions(product, ContractType.SUBAGENCY),
                        GeneralProductHelper.feePropertyTypes, null, null)), refund));
        
        aggregator.aggregate(systemNumber);

        boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(product);
        data.setInFinanceDocuments(inFinanceDocuments);
        
        // a client FOP without an operation date counts as client debt
        boolean hasClientDebt = false;
        // The scan stops at the first client FOP without an operation date. A product with no
        // client FOPs has no debt.
        for(GeneralProductFop fop: VisaProductHelper.getClientFops(product)){
            if(fop.getOperationDate()==null){
                hasClientDebt = true;
                break;
            }
        }
        data.setHasClientDebt(hasClientDebt);
        
        data.setChecked(product.isChecked());
        data.setCompleted(product.isCompleted());
        
        // Both flags start false, and the scan below can only turn them on.
        data.setHasOtherErrors(false);
        data.setHasErrors(false);
        
        // A USER_ERROR message sets only hasErrors. An ERROR message sets hasErrors, and also
        // hasOtherErrors when its category is OTHER. Messages of any other severity change
        // nothing. For example, a single ERROR message in category OTHER sets both flags.
        for(ValidationMessage message: product.getValidationMessages()){
            if(message.getSeverity()==ValidationMessageSeverity.USER_ERROR){
                data.setHasErrors(true);
            }
            if(message.getSeverity()!=ValidationMessageSeverity.ERROR){
                continue;
            }
            data.setHasErrors(true);
            if(message.getCategory() == ValidationMessageCategory.OTHER){
                data.setHasOtherErrors(true);
            }
        }
        // The GDS data and the booking-file values are filled only when the product has a
        // reservation and, for the inner part, a booking file.
        if (product.getReservation() != null) {
            data.setRecordLocators(IndexBuilderHelper.getRecordLocators(product.getReservation()));
            data.setGdsNames(IndexBuilderHelper.getGdsNames(product.getReservation()));
            data.setDisplayedRecordLocator(CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(product.getReservation()));
            if (product.getReservation().getBookingFile() != null) {
                String bookingNumber = TextUtil.buildFullNumber(product.getReservation().getBookingFile());
                // The booking number is the last value added to the aggregated text for the
                // product.
                aggregator.aggregate(bookingNumber);
                data.setBookingNumber(bookingNumber);
                // Sets the client again from the same booking file profile, this time even when
                // that profile is null.
                data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
                String notes = product.getReservation().getBookingFile().getNotes();
                // Unlike hasComments in the FOP index, this flag is named hasNotes, but it
                // likewise reflects whether the booking file's notes are non-blank.
                data.setHasNotes(TextUtil.nonBlank(notes));
            }
        }
    }
}
