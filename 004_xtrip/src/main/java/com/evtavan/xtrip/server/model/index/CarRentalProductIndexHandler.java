/*
 * Builds one CarRentalProductIndexData row for each car rental product in every reservation of a
 * booking file. Unlike the payment index handler, it filters out no status, so void products are
 * indexed too. updateData copies the product's own fields and takes agency, subagency and supplier
 * from CarRentalProductHelper. It then computes four commission and fee totals, a client-debt flag
 * and validation flags, and reads locator and booking data from the reservation. Only system
 * number, traveller names and booking number go into the searchable aggregated text.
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
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProduct;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductHelper;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndexData;
import com.evtavan.xtrip.common.model.dict.CarClass;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class CarRentalProductIndexHandler implements IndexHandler<BookingFile, CarRentalProductIndex> {

    @Override
    public Class<? extends BaseIndexData<BookingFile, CarRentalProductIndex>> getDataClass() {
        return CarRentalProductIndexData.class;
    }

    @Override
    public Class<CarRentalProductIndex> getIndexClass() {
        return CarRentalProductIndex.class;
    }

    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }

    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, CarRentalProductIndex>> indexes) {
        BookingFile bf = etc.getEntity();
        for (Reservation r : bf.getReservations()) {
            // The aggregator is created per reservation but reset after each product, so a row's
            // text never includes values from another product.
            DataAggregator aggregator = new DataAggregator();
            for (BaseProduct p : r.getProducts()) {
                if (p instanceof CarRentalProduct) {
                    CarRentalProduct carRentalProduct = (CarRentalProduct) p;
                    CarRentalProductIndexData data = new CarRentalProductIndexData();
                    updateData(data, aggregator, carRentalProduct);
                    data.setAggregatedData(aggregator.toString());
                    indexes.add(data);
                    aggregator.reset();
                }
            }
        }
    }

    /**
     * Returns the subagency entity of the reservation, or null when the reservation has no
     * subagency or the reference does not resolve.
     */
    protected Organization getOrganization(Reservation r) {
        Organization expertiseGroup = null;
        if (r.getSubagency() != null) {
            EntityContainer<Organization> subagency = EntityStorage.get().resolve(r.getSubagency());
            if (subagency != null) {
                expertiseGroup = subagency.getEntity();
            }
        }
        return expertiseGroup;
    }

    /**
     * Looks the reference up in the shared DictionaryCache instance.
     */
    protected CarClass resolveReference(DictionaryReference<CarClass> reference) {
        return DictionaryCache.get().resolveReference(reference);
    }

    private void updateData(CarRentalProductIndexData data, DataAggregator aggregator, CarRentalProduct p) {
        data.setNavigationKey(p.getUid());
        ProductStatus status = p.getStatus();
        data.setStatus(status);

        // A product with no ticket type is indexed as OWN.
        data.setTicketType(p.getTicketType()==null?TicketType.OWN:p.getTicketType());

        data.setIssueDate(p.getIssueDate());
        data.setIssueDateTime(p.getIssueDate());

        data.setSystemNumber(p.getSystemNumber());
        aggregator.aggregate(p.getSystemNumber());

        data.setCarClass(p.getCarClass());
        data.setNumberOfCars(p.getNumberOfCars());
        data.setCarsSupplier(p.getCarsSupplier());
        data.setCurrencyRate(p.getCurrencyRate());
        data.setStartLocation(p.getStartLocation());
        data.setStartDate(p.getStartDate());
        data.setStartDateTime(p.getStartDate());
        data.setEndLocation(p.getEndLocation());
        data.setEndDate(p.getEndDate());
        data.setEndDateTime(p.getEndDate());
        data.setWithDriver(p.isWithDriver());

        EntityReference<Organization> agency = CarRentalProductHelper.getAgency(p);
        data.setAgency(agency);

        EntityReference<Organization> subagency = CarRentalProductHelper.getSubagency(p);
        data.setSubagency(subagency);
        data.setBlankOwner(p.getBlankOwner());

        EntityReference<Organization> supplier = CarRentalProductHelper.getSupplier(p);
        data.setSupplier(supplier);
        data.setSalesPoint(p.getSalesPoint());
        data.setAgent(p.getAgent());
        // Names are mapped as they are, so duplicates and blank names stay in the list and in the
        // search text, unlike the payment index's set.
        List<String> travellers = p.getTravellers().stream().map(Traveller::getName).collect(Collectors.toList());
        data.setTravellersNames(travellers);
        aggregator.aggregate(travellers);
        data.setTotalPrice(CarRentalProductHelper.getTotalPrice(p));
        // The currency is read only when an equivalent fare exists; otherwise the column stays
        // unset.
        if(p.getEquivalentFare()!=null){
            data.setEquivalentFareCurrency(p.getEquivalentFare().getCurrency());
        }
        data.setPenalty(p.getPenalty());

        // This flag is passed into all four commission values below; only REFUND counts, so an
        // EXCHANGE product is not treated as a refund here.
        boolean refund = (status == ProductStatus.REFUND);

        // Each total takes the product's commissions for one contract type, filters them by
        // property type and commission type, and sums their equivalent values. The sum is then
        // passed with the refund flag to getCommissionValue. The two commission totals use
        // commissionCommissionPropertyTypes with standardCommissionTypes; the two fee totals below
        // use feePropertyTypes with no type filter.
        data.setVendorCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(
                GeneralProductHelper.filterCommissions(CarRentalProductHelper.getUnmodifiableCommissions(p, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)
        ), refund));
        data.setSubagencyCommissionValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(
                GeneralProductHelper.filterCommissions(CarRentalProductHelper.getUnmodifiableCommissions(p, ContractType.SUBAGENCY), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null)
        ), refund));
        data.setSubagencyFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(
                GeneralProductHelper.filterCommissions(CarRentalProductHelper.getUnmodifiableCommissions(p, ContractType.SUBAGENCY), GeneralProductHelper.feePropertyTypes, null, null)
        ), refund));
        data.setClientFeeValue(BookingHelper.getCommissionValue(GeneralProductHelper.calculateCommissionsEquivalentValue(
                GeneralProductHelper.filterCommissions(CarRentalProductHelper.getUnmodifiableCommissions(p, ContractType.CLIENT), GeneralProductHelper.feePropertyTypes, null, null)
        ), refund));

        boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(p);
        data.setInFinanceDocuments(inFinanceDocuments);

        // A client has debt when any client payment has no operation date yet; the loop stops at
        // the first such payment.
        boolean hasClientDebt = false;
        for (GeneralProductFop fop : CarRentalProductHelper.getClientFops(p)) {
            if (fop.getOperationDate() == null) {
                hasClientDebt = true;
                break;
            }
        }
        data.setHasClientDebt(hasClientDebt);

        data.setChecked(p.isChecked());
        data.setCompleted(p.isCompleted());
        // Both flags start false and are only raised. USER_ERROR and ERROR both set hasErrors, but
        // only ERROR with category OTHER sets hasOtherErrors. For example, a lone USER_ERROR in
        // category OTHER gives hasErrors true and hasOtherErrors false.
        data.setHasOtherErrors(false);
        data.setHasErrors(false);
        for (ValidationMessage msg : p.getValidationMessages()) {
            if (msg.getSeverity() == ValidationMessageSeverity.USER_ERROR) {
                data.setHasErrors(true);
            }
            if (msg.getSeverity() == ValidationMessageSeverity.ERROR) {
                data.setHasErrors(true);
                if (msg.getCategory() == ValidationMessageCategory.OTHER) {
                    data.setHasOtherErrors(true);
                }
            }
        }

        // Without a reservation, locators, GDS names, booking number, client and notes stay unset.
        // The aggregated text then holds only the system number and traveller names.
        if (p.getReservation()!=null){
            data.setDisplayedRecordLocator(CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(p.getReservation()));
            data.setRecordLocators(IndexBuilderHelper.getRecordLocators(p.getReservation()));
            data.setGdsNames(IndexBuilderHelper.getGdsNames(p.getReservation()));
            if (p.getReservation().getBookingFile() != null) {
                String bookingNumber = TextUtil.buildFullNumber(p.getReservation().getBookingFile());
                aggregator.aggregate(bookingNumber);
                data.setBookingNumber(bookingNumber);
                data.setClient(p.getReservation().getBookingFile().getCustomerProfile());
                String notes = p.getReservation().getBookingFile().getNotes();
                data.setHasNotes(TextUtil.nonBlank(notes));
            }
        }
    }

}
