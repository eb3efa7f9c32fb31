/*
 * Builds one index row for every transfer product in every reservation of a booking file,
 * regardless of status. Each row summarizes descriptive fields, money values, payment totals,
 * validation flags, locators and cost center. For each row, create attaches a per-reservation
 * DataAggregator to the row before updateData runs. It then reads the aggregator's text into the
 * row and resets it for the next product. In updateData, REFUND and EXCHANGE statuses flip the
 * sign of the equivalent sum and the client payment total, and that flag is also passed into the
 * commission calculation.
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
import com.evtavan.xtrip.common.model.booking.transfer.TransferHelper;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.booking.transfers.TransferIndex;
import com.evtavan.xtrip.common.model.booking.transfers.TransferIndexData;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class TransferIndexHandler implements IndexHandler<BookingFile, TransferIndex> {

    @Override
    public Class<? extends BaseIndexData<BookingFile, TransferIndex>> getDataClass() {
        return TransferIndexData.class;
    }

    @Override
    public Class<TransferIndex> getIndexClass() {
        return TransferIndex.class;
    }

    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }

    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, TransferIndex>> indexes) throws Exception {
        BookingFile bookingFile = etc.getEntity();
        for (Reservation reservation : bookingFile.getReservations()) {
            // A new aggregator per reservation, reset after each product, so each row's aggregated
            // text covers only its own product.
            DataAggregator aggregator = new DataAggregator();
            for (BaseProduct baseProduct : reservation.getProducts()) {
                if (baseProduct instanceof Transfer) {
                    Transfer product = (Transfer) baseProduct;
                    TransferIndexData data = new TransferIndexData();
                    // The aggregator is attached before updateData and read right after it, so
                    // whatever it collects while the row is filled ends up in that row's
                    // aggregated data.
                    data.setAggregator(aggregator);
                    updateData(data, product);
                    data.setAggregatedData(aggregator.toString());
                    indexes.add(data);
                    aggregator.reset();
                }
            }
        }
    }

    /**
     * Protected so that subclasses can change how the booking number is composed; by default it is
     * built from the reservation's booking file.
     */
    protected String composeBookingNumber(Transfer product) {
        return TextUtil.buildFullNumber(product.getReservation().getBookingFile());
    }

    /**
     * Returns null when the reservation has no subagency or when storage cannot resolve it.
     */
    protected Organization getOrganization(Reservation reservation) {
        Organization subagency = null;
        if (reservation.getSubagency() != null) {
            EntityContainer<Organization> subagencyContainer = EntityStorage.get().resolve(reservation.getSubagency());
            if (subagencyContainer != null) {
                subagency = subagencyContainer.getEntity();
            }
        }
        return subagency;
    }

    private void updateData(TransferIndexData data, Transfer product) {
        // True for REFUND and EXCHANGE. It drives the negated equivalent sum, the refund argument
        // of both commission values, and the negated client payment total.
        boolean refund = product.getStatus() == ProductStatus.REFUND || product.getStatus() == ProductStatus.EXCHANGE;

        data.setNavigationKey(product.getUid());
        data.setStatus(product.getStatus());
        data.setIssueDate(product.getIssueDate());
        data.setIssueDateTime(product.getIssueDate());
        data.setSystemNumber(product.getSystemNumber());
        data.setCarClass(product.getCarClass());
        data.setSupplier(TransferHelper.getSupplier(product));
        data.setPassengersCount(product.getPassengersCount());
        data.setEndDate(product.getEndDate());
        data.setEndDateTime(product.getEndDate());
        data.setStartDate(product.getStartDate());
        data.setStartDateTime(product.getStartDate());
        data.setEndAddress(product.getEndAddress());
        data.setEndCountry(product.getEndCountry());
        data.setEndCity(product.getEndCity());
        data.setStartAddress(product.getStartAddress());
        data.setStartCountry(product.getStartCountry());
        data.setStartCity(product.getStartCity());
        data.setProvider(product.getProvider());
        data.setBlankOwner(product.getBlankOwner());
        EntityReference<Organization> agency = TransferHelper.getAgency(product);
        data.setAgency(agency);
        EntityReference<Organization> subAgency = TransferHelper.getSubagency(product);
        data.setSubagency(subAgency);
        data.setAgent(product.getAgent());
        data.setSalesPoint(product.getSalesPoint());
        // A missing ticket type is indexed as OWN, so the field is never null in the row.
        data.setTicketType(product.getTicketType() != null ? product.getTicketType() : TicketType.OWN);
        data.setBookingNumber(composeBookingNumber(product));
        // Without an equivalent fare, both sum and currency stay unset. With one on a refund, a
        // fare of 200.00 is stored as -200.00.
        if (product.getEquivalentFare() != null) {
            data.setEquivalentSum(refund ? product.getEquivalentFare().getValue().negate() : product.getEquivalentFare().getValue());
            data.setEquivalentFareCurrency(product.getEquivalentFare().getCurrency());
        }
        // Total price uses the client-side price calculation. The three fees below are computed
        // separately for the client, vendor and subagency contract types.
        data.setTotalPrice(BookingHelper.calculateProductPrice(product, ContractType.CLIENT).getTotal());
        data.setPenalty(product.getPenalty());
        data.setClientFee(BookingHelper.calculateFee(product, ContractType.CLIENT));
        data.setSupplierFee(BookingHelper.calculateFee(product, ContractType.VENDOR));
        data.setSubagencyFee(BookingHelper.calculateFee(product, ContractType.SUBAGENCY));
        // Client commissions are filtered by commission property types and standard commission
        // types, then summed as an equivalent value. The supplier commission below uses the same
        // steps but passes null in place of the standard types list.
        data.setClientCommission(BookingHelper.getCommissionValue(
                GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                        TransferHelper.getUnmodifiableCommissions(product, ContractType.CLIENT),
                        GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes,
                        null)), refund));
        data.setSupplierCommission(BookingHelper.getCommissionValue(
                GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(
                        TransferHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                        GeneralProductHelper.commissionCommissionPropertyTypes, null,
                        null)), refund));
        data.setSubAddresses(product.getSubAddresses());
        data.setIwayBookerNumber(product.getIwayBookerNumber());
        // Names are kept in traveller order with duplicates and blanks included, unlike the
        // payment index, which de-duplicates them.
        List<String> travellersNames = product.getTravellers().stream().map(Traveller::getName).collect(Collectors.toList());
        data.setTravellersNames(travellersNames);
        data.setComments(product.getComments());

        boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(product);
        data.setInFinanceDocuments(inFinanceDocuments);

        // Sums client payment amounts, skipping nulls. Any client payment without an operation
        // date marks the product as having client debt. Example: payments of 100 and 50, one
        // undated, give 150 and debt true; a refund turns this into -150.
        BigDecimal clientFOPAmount = BigDecimal.ZERO;
        boolean hasClientDebt = false;
        for (GeneralProductFop fop : TransferHelper.getClientFops(product)) {
            if (fop.getEquivalentAmount() != null) {
                clientFOPAmount = clientFOPAmount.add(fop.getEquivalentAmount());
            }
            if (fop.getOperationDate() == null) {
                hasClientDebt = true;
            }
        }

        if (refund) {
            clientFOPAmount = clientFOPAmount.negate();
        }
        data.setClientFopAmount(clientFOPAmount);
        data.setHasClientDebt(hasClientDebt);

        data.setSubagentFopAmount(GeneralProductHelper.getSubagentFopAmount(product));
        data.setChecked(product.isChecked());
        data.setCompleted(product.isCompleted());

        // All three flags start false and are only raised. WARNING sets warnings and USER_ERROR
        // sets errors. ERROR sets errors, and also other-errors when its category is OTHER; a
        // USER_ERROR never sets other-errors.
        data.setHasWarnings(false);
        data.setHasOtherErrors(false);
        data.setHasErrors(false);
        for (ValidationMessage message : product.getValidationMessages()) {
            if (message.getSeverity() == ValidationMessageSeverity.WARNING) {
                data.setHasWarnings(true);
            }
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

        // Locators and GDS names need a reservation. Client and notes also need its booking file;
        // otherwise these fields stay unset.
        if (product.getReservation() != null) {
            data.setRecordLocators(IndexBuilderHelper.getRecordLocators(product.getReservation()));
            data.setDisplayedRecordLocator(CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(product.getReservation()));
            data.setGdsNames(IndexBuilderHelper.getGdsNames(product.getReservation()));
            if (product.getReservation().getBookingFile() != null) {
                data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
                String notes = product.getReservation().getBookingFile().getNotes();
                data.setHasNotes(TextUtil.nonBlank(notes));
            }
        }

        // Cost center codes are looked up from the product's statistical data for the booking's
        // customer. The joined string and the value list are set only when at least one code is
        // found.
        List<CostCode> costCodes = StatisticsHelper.findCostCenterCostCodes(product.getStatisticalData(),
                product.getReservation().getBookingFile().getCustomerProfile());
        if (!costCodes.isEmpty()) {
            data.setCostCenter(IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getValue));
            data.setCostCenterList(IndexBuilderHelper.getCostCodeValues(costCodes, CostCode::getValue));
        }

    }
}
