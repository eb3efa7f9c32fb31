/*
 * Builds one DeliveryIndex row for each Delivery product in a booking file. create walks every
 * reservation's products, fills a fresh DeliveryIndexData through updateData and keeps the
 * aggregator text as the row's search data. updateData copies delivery, client, addressee, GDS,
 * scheduling, validation, payment and cost-center fields, adding most searchable values to the
 * aggregator as it goes. If filling one delivery throws, the error is logged and only that
 * delivery is dropped. Void deliveries are still indexed, but their money fields are left unset.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.delivery.DeliveryIndex;
import com.evtavan.xtrip.common.model.delivery.DeliveryIndexData;
import com.evtavan.xtrip.common.model.delivery.DeliveryItem;
import com.evtavan.xtrip.common.model.delivery.DeliveryStatus;
import com.evtavan.xtrip.common.model.delivery.MetroStation;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Index handler that turns BookingFile entities into DeliveryIndex rows; the getters name the
 * data, index and entity classes for the storage layer.
 */
public class DeliveryIndexHandler implements IndexHandler<BookingFile, DeliveryIndex> {

    Logger log = LoggerFactory.getLogger(this.getClass());

    @Override
    public Class<? extends BaseIndexData<BookingFile, DeliveryIndex>> getDataClass() {
        return DeliveryIndexData.class;
    }

    @Override
    public Class<DeliveryIndex> getIndexClass() {
        return DeliveryIndex.class;
    }

    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }

    @Override
    public void create(EntityContainer<BookingFile> container, Collection<BaseIndexData<BookingFile, DeliveryIndex>> datas) {

        BookingFile bookingFile = container.getEntity();
        for (Reservation reservation : bookingFile.getReservations()) {
            // The aggregator is created per reservation but reset before each product, so each
            // row's text holds only that delivery's values.
            DataAggregator aggregator = new DataAggregator();
            for (BaseProduct product : reservation.getProducts()) {
                if (!(product instanceof Delivery)) {
                    continue;
                }
                DeliveryIndexData data = new DeliveryIndexData();
                aggregator.reset();

                // Any exception from updateData skips the add below, so a half-filled row never
                // reaches datas.
                try {
                    updateData(data, aggregator, (Delivery) product);
                    data.setAggregatedData(aggregator.toString());
                } catch (Exception e) {
                    log.error("unable to create index", e);
                    continue;
                }
                datas.add(data);
            }
        }

    }


    protected void updateData(DeliveryIndexData data, DataAggregator aggregator, Delivery delivery) throws Exception {
        data.setTicketType(delivery.getTicketType());
        aggregator.aggregate(delivery.getTicketType());
        data.setAgency(delivery.getAgency());
        aggregator.aggregate(delivery.getAgency());
        EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(delivery.getReservation().getBookingFile().getCustomerProfile());
        if (clientContainer != null) {
            data.setHolding(clientContainer.getEntity().getHolding());
            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }
        data.setAgent(delivery.getAgent());
        aggregator.aggregate(delivery.getAgent());
        data.setChecked(delivery.isChecked());
        data.setCompleted(delivery.isCompleted());
        data.setSystemNumber(delivery.getSystemNumber());
        aggregator.aggregate(delivery.getSystemNumber());
        data.setAddressee(delivery.getAddressee());
        aggregator.aggregate(delivery.getAddressee());
        // An accounting code is looked up only when the addressee references an Organization;
        // person addressees or no addressee give null.
        String addresseeAccountingCode = (delivery.getAddressee() != null
                && Organization.class.equals(delivery.getAddressee().getType()))
                ? ProfileHelper.findAccountingCode(delivery.getAddressee()) : null;
        data.setAddresseeAccountingCode(addresseeAccountingCode);
        data.setAddresseeName(delivery.getAddresseeName());
        aggregator.aggregate(delivery.getAddresseeName());
        aggregator.aggregate(addresseeAccountingCode);
        // The delivery uid is the key used to open the delivery from the index row.
        data.setNavigationKey(delivery.getUid());
        List<String> recordLocators = IndexBuilderHelper.getRecordLocators(delivery.getReservation());
        data.setRecordLocators(recordLocators);
        aggregator.aggregate(recordLocators);

        List<GdsName> gdsNames = IndexBuilderHelper.getGdsNames(delivery.getReservation());
        data.setGdsNames(gdsNames);
        aggregator.aggregate(gdsNames);
        data.setDisplayedRecordLocator(CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(delivery.getReservation()));

        DeliveryStatus status = delivery.getStatus();
        data.setStatus(status);
        aggregator.aggregate(status);
        Date issueDate = delivery.getIssueDate();
        // The issue date is stored both as a day, with the time cleared, and as the full
        // timestamp; the full value is aggregated.
        data.setIssueDate(issueDate == null ? null : MiscUtil.clearTime(issueDate));
        aggregator.aggregate(issueDate);
        data.setIssueDateTime(issueDate);
        data.setSalesPoint(delivery.getSalesPoint());
        aggregator.aggregate(delivery.getSalesPoint());
        data.setAddress(delivery.getAddress());
        aggregator.aggregate(delivery.getAddress());
        aggregator.aggregate(delivery.getAdditionalInfo());
        data.setContactPerson(delivery.getContactPerson());
        aggregator.aggregate(delivery.getContactPerson());
        data.setContactPersonName(delivery.getContactPersonName());
        aggregator.aggregate(delivery.getContactPersonName());
        data.setContactPhone(delivery.getContactPhone());
        aggregator.aggregate(delivery.getContactPhone());

        // The delivery date is the start date with its time cleared; a null start date stays null.
        data.setDeliveryDate(delivery.getStartDate() == null ? delivery.getStartDate()
                : MiscUtil.clearTime(delivery.getStartDate()));
        aggregator.aggregate(delivery.getStartDate());
        // Start and end are also kept as hour.minute numbers from getDate, with 0.0 when the date
        // is missing.
        data.setStartTime(getDate(delivery.getStartDate()));
        data.setEndTime(getDate(delivery.getEndDate()));
        data.setCourier(delivery.getCourier());
        aggregator.aggregate(delivery.getCourier());
        data.setDeliveryRegion(delivery.getDeliveryRegion());
        aggregator.aggregate(delivery.getDeliveryRegion());
        String bookingNumber = TextUtil.buildFullNumber(delivery.getReservation().getBookingFile());
        data.setBookingNumber(bookingNumber);
        aggregator.aggregate(bookingNumber);

        data.setMetroStation(delivery.getMetroStation());
        aggregator.aggregate(delivery.getMetroStation());
        // The metro line is filled only when the station reference resolves in the dictionary
        // cache.
        if (delivery.getMetroStation() != null) {
            MetroStation metroStation = DictionaryCache.get().resolveReference(delivery.getMetroStation());
            if (metroStation != null) {
                data.setMetroLine(metroStation.getLine());
                aggregator.aggregate(metroStation.getLine());
            }
        }

        // hasErrors is set by any ERROR-severity message, and hasOtherErrors only when such an
        // error is also in the OTHER category; warnings and lower severities are ignored.
        boolean hasErr = false;
        boolean hasOtherErr = false;
        for (ValidationMessage message : delivery.getValidationMessages()) {
            if (message.getSeverity() != ValidationMessageSeverity.ERROR) {
                continue;
            }
            hasErr = true;
            if (message.getCategory() == ValidationMessageCategory.OTHER) {
                hasOtherErr = true;
            }
        }
        data.setHasErrors(hasErr);
        data.setHasOtherErrors(hasOtherErr);
        // The cancellation date is the first refuse date found among the client payments.
        data.setCancellationDate(GeneralProductHelper.getFirstRefuseDate(delivery.getClientFops()));

        // For VOID deliveries the fee, client payment, delivery sums and penalties are skipped and
        // keep their defaults.
        if (status != DeliveryStatus.VOID) {
            BigDecimal calculatedFee = GeneralProductHelper.calculateFee(delivery, ContractType.CLIENT);
            data.setDeliveryCost(calculatedFee);
            aggregator.aggregate(calculatedFee);


            Date paymentDate = null;
            EntityReference<Person> paymentAgent = null;
            boolean clientDebt = false;
            PaymentType clientFopType = null;
            BigDecimal clientFopAmount = BigDecimal.ZERO;
            // Payments with a null amount are ignored entirely. The rest are summed, and the first
            // non-null payment type is kept. A payment without an operation date marks client
            // debt. Otherwise the latest operation date wins along with its agent, e.g. payments
            // on day 3 and day 7 give day 7; of equal dates the earlier one in the list is kept.
            for (GeneralProductFop fop : delivery.getClientFops()) {
                if (fop.getEquivalentAmount() == null) {
                    continue;
                }
                clientFopAmount = clientFopAmount.add(fop.getEquivalentAmount());
                if (fop.getType() != null && clientFopType == null) {
                    clientFopType = fop.getType();
                }
                if (fop.getOperationDate() == null) {
                    clientDebt = true;
                    continue;
                }
                if (paymentDate != null && !paymentDate.before(fop.getOperationDate())) {
                    continue;
                }
                paymentDate = fop.getOperationDate();
                paymentAgent = fop.getAgent();
            }

            // Returned deliveries report a negative client total, e.g. payments of 50 and 30 give
            // -80.
            if (DeliveryStatus.RETURNED.equals(status) && clientFopAmount != null) {
                clientFopAmount = clientFopAmount.negate();
            }

            data.setClientFopAmount(clientFopAmount);
            data.setClientFopType(clientFopType);
            data.setDateOfClientPayment(paymentDate);
            aggregator.aggregate(paymentDate);
            data.setClientFopAgent(paymentAgent);
            aggregator.aggregate(paymentAgent);

            data.setHasClientDebt(clientDebt);

            // Items with no cost are skipped; the total sums every costed item, and the cash sum
            // only those paid in CASH, e.g. items 40 cash and 60 card give 100 and 40.
            BigDecimal totalSum = BigDecimal.ZERO;
            BigDecimal cashValue = BigDecimal.ZERO;
            for (DeliveryItem deliveryItem : delivery.getDeliveryItems()) {
                if (deliveryItem.getCost() != null) {

                    totalSum = totalSum.add(deliveryItem.getCost());

                    if (deliveryItem.getPaymentType() == PaymentType.CASH) {
                        cashValue = cashValue.add(deliveryItem.getCost());
                    }
                }
            }
            data.setTotalDeliverySum(totalSum);
            data.setCashDeliverySum(cashValue);
            data.setAgentPenaltyForProduct(BookingHelper.calculateAgentPenaltyForProduct(delivery));
            // No commission penalty is computed for deliveries, so it is stored as null.
            data.setAgentPenaltyForCommissions(null);
            data.setAgentPenaltyForFees(BookingHelper.calculateAgentPenaltyForFees(delivery));

        }
        String notes = delivery.getReservation().getBookingFile().getNotes();
        // Notes that are empty or only whitespace count as no notes.
        data.setHasNotes(notes != null && !notes.trim().isEmpty());

        boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(delivery);
        data.setInFinanceDocuments(inFinanceDocuments);

        // Cost codes come from the delivery's statistical data and the customer profile; each of
        // the three value kinds is stored both as one joined string, which is also aggregated, and
        // as a list. With no cost codes all these fields stay unset.
        List<CostCode> costCodes = StatisticsHelper.findCostCenterCostCodes(delivery.getStatisticalData(), delivery.getReservation().getBookingFile().getCustomerProfile());
        if (!costCodes.isEmpty()) {
            String costCenterValue = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getValue);
            String costCenterLocalValue = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getLocalValue);
            String costCenterEnglishValue = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getEnglishValue);
            data.setCostCenter(costCenterValue);
            data.setCostCenterLocalValue(costCenterLocalValue);
            data.setCostCenterEnglishValue(costCenterEnglishValue);
            aggregator.aggregate(costCenterValue);
            aggregator.aggregate(costCenterLocalValue);
            aggregator.aggregate(costCenterEnglishValue);

            data.setCostCenterList(IndexBuilderHelper.getCostCodeValues(costCodes, CostCode::getValue));
            data.setCostCenterLocalValueList(IndexBuilderHelper.getCostCodeValues(costCodes, CostCode::getLocalValue));
            data.setCostCenterEnglishValueList(IndexBuilderHelper.getCostCodeValues(costCodes, CostCode::getEnglishValue));
        }
        // Comments pass through TextUtil.getFieldOrTrimToLength with a limit of 255 before being
        // stored and aggregated.
        String comments = TextUtil.getFieldOrTrimToLength(delivery.getComments(), 255);
        data.setComments(comments);
        aggregator.aggregate(comments);

        // The customer is set last and is not aggregated.
        data.setCustomer(delivery.getReservation().getBookingFile().getCustomerProfile());
    }

    // time of day encoded as hours + minutes / 100
    private double getDate(Date date) {
        if (date == null)
            return 0.0;
        // Calendar.getInstance uses the JVM's default time zone, so the hour extracted depends on
        // the server's zone.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // For example 14:35 gives 14 + 35/100 = 14.35, and 9:05 gives 9.05; seconds are dropped.
        return cal.get(Calendar.HOUR_OF_DAY) + cal.get(Calendar.MINUTE)/100.0;
    }

}
