/*
 * Builds search-index rows for taxi products found in a booking file, one row per taxi product in
 * each of its reservations. The create method walks reservations and products, skips products of
 * other types, and fills each row through updateData. updateData copies product fields, derives
 * money values (price, fees, commissions, payments) with the booking helpers, and sets flags for
 * refunds, client debt and validation errors. One DataAggregator per reservation is attached to
 * each row before filling, read into the aggregated text after, and reset before the next product.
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
import com.evtavan.xtrip.common.model.booking.taxi.TaxiHelper;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProduct;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndexData;
import com.evtavan.xtrip.common.model.dict.ContractType;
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

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Обработчик индекса для продукта
 */
public class TaxiProductIndexHandler implements IndexHandler<BookingFile, TaxiProductIndex> {

    @Override
    public Class<? extends BaseIndexData<BookingFile, TaxiProductIndex>> getDataClass() {
        return TaxiProductIndexData.class;
    }

    @Override
    public Class<TaxiProductIndex> getIndexClass() {
        return TaxiProductIndex.class;
    }

    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }

    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, TaxiProductIndex>> indexes) throws Exception {
        BookingFile bookingFile= etc.getEntity();
        for (Reservation reservation: bookingFile.getReservations()) {
            // The aggregator is shared by all taxi products of this reservation, which is why it
            // is reset after each row is built.
            DataAggregator aggregator=new DataAggregator();
            for (BaseProduct baseProduct:reservation.getProducts()) {
                if (baseProduct instanceof TaxiProduct) {
                    TaxiProduct product=(TaxiProduct)baseProduct;
                    TaxiProductIndexData data = new TaxiProductIndexData();
                    // Attached before updateData and read back by toString right after it, so the
                    // aggregated text covers only what was gathered while filling this row.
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
     * Формирование композитного Id бронирования
     * @param product Продукт
     * @return Id
     */
    protected String composeBookingNumber(TaxiProduct product) {
        // The number is built from the product's reservation and its booking file, so the product
        // must be linked to a reservation here.
        return TextUtil.buildFullNumber(product.getReservation().getBookingFile());
    }

    /**
     * Получение субагентства / организации. Если не задана субагентство, возвращаем null
     * @param reservation Бронь
     * @return Организация
     */
    protected Organization getOrganization(Reservation reservation) {
        // Stays null when the reservation has no subagency reference or when entity storage cannot
        // resolve that reference.
        Organization subagency=null;
        if (reservation.getSubagency()!=null) {
            EntityContainer<Organization> subagencyContainer=EntityStorage.get().resolve(reservation.getSubagency());
            if (subagencyContainer!=null) {
                subagency=subagencyContainer.getEntity();
            }
        }
        return subagency;
    }

    private void updateData(TaxiProductIndexData data, TaxiProduct product) {
        // Exchanges count as refunds here: for either status the equivalent sum and the client
        // payment total are negated, and the refund flag is also passed on to the commission
        // values.
        boolean refund=product.getStatus()==ProductStatus.REFUND||product.getStatus()==ProductStatus.EXCHANGE;
        data.setNavigationKey(product.getUid());
        data.setStatus(product.getStatus());
        data.setIssueDate(product.getIssueDate());
        data.setIssueDateTime(product.getIssueDate());
        data.setSystemNumber(product.getSystemNumber());
        data.setCarClass(product.getCarClass());
        data.setSupplier(TaxiHelper.getSupplier(product));
        data.setDateEnd(product.getDateEnd());
        data.setDateStart(product.getDateStart());
        data.setFinishDate(product.getFinishDate());
        data.setFinishDateTime(product.getFinishDate());
        data.setCountry(product.getCountry());
        data.setCity(product.getCity());
        data.setSourceAddress(product.getSource());
        data.setDestinationAddress(product.getDestination());
        data.setBlankOwner(product.getBlankOwner());

        EntityReference<Organization> agency = TaxiHelper.getAgency(product);
        data.setAgency(agency);
        EntityReference<Organization> subAgency = TaxiHelper.getSubagency(product);
		data.setSubagency(subAgency);
        data.setAgent(product.getAgent());

        data.setSalesPoint(product.getSalesPoint());
        // A product with no ticket type is indexed as OWN.
        data.setTicketType(product.getTicketType() != null ? product.getTicketType() : TicketType.OWN);

        data.setBookingNumber(composeBookingNumber(product));
        if (product.getEquivalentFare()!=null) {
            // Example: an equivalent fare of 200 on a REFUND product is stored as -200; with no
            // equivalent fare, the sum and currency stay unset.
            data.setEquivalentSum(refund? product.getEquivalentFare().getValue().negate() : product.getEquivalentFare().getValue());
            data.setEquivalentFareCurrency(product.getEquivalentFare().getCurrency());
        }
        data.setTotalPrice(BookingHelper.calculateProductPrice(product, ContractType.CLIENT).getTotal());

        data.setPenalty(product.getPenalty());
        data.setClientFee(BookingHelper.calculateFee(product, ContractType.CLIENT));
        data.setSupplierFee(BookingHelper.calculateFee(product, ContractType.VENDOR));
        // Only commissions that match the commission property types and the standard commission
        // types are kept, and their equivalent values are summed. The vendor side below is
        // computed the same way.
        BigDecimal clientCommissionSum = GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(TaxiHelper.getUnmodifiableCommissions(product, ContractType.CLIENT), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null));
        data.setClientCommission(BookingHelper.getCommissionValue(clientCommissionSum, refund));
        BigDecimal supplierCommissionSum = GeneralProductHelper.calculateCommissionsEquivalentValue(GeneralProductHelper.filterCommissions(TaxiHelper.getUnmodifiableCommissions(product, ContractType.VENDOR), GeneralProductHelper.commissionCommissionPropertyTypes, GeneralProductHelper.standardCommissionTypes, null));
        data.setSupplierCommission(BookingHelper.getCommissionValue(supplierCommissionSum, refund));

        List<String> travellersNames = product.getTravellers().stream().map(Traveller::getName).collect(Collectors.toList());
        data.setTravellersNames(travellersNames);
        data.setComments(product.getComments());
        boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(product);
        data.setInFinanceDocuments(inFinanceDocuments);

        // Payments with no equivalent amount add nothing to the total. Any payment with no
        // operation date marks the client as still owing.
        BigDecimal clientFOPAmount = BigDecimal.ZERO;
        boolean hasClientDebt=false;
        for (GeneralProductFop fop: TaxiHelper.getClientFops(product)){
            if (fop.getEquivalentAmount()!=null) {
                clientFOPAmount = clientFOPAmount.add(fop.getEquivalentAmount());
            }
            if (fop.getOperationDate()==null) {
                hasClientDebt=true;
            }
        }
        if (refund) {
            // Example: client payments of 100 and 50 on an EXCHANGE product give a stored amount
            // of -150.
            clientFOPAmount = clientFOPAmount.negate();
        }
        data.setClientFopAmount(clientFOPAmount);
        data.setHasClientDebt(hasClientDebt);

        data.setChecked(product.isChecked());
        data.setCompleted(product.isCompleted());

        // Both flags are cleared first and the loop only ever sets them, so a product with no
        // messages has no errors. USER_ERROR sets only hasErrors. ERROR sets hasErrors, and also
        // hasOtherErrors when its category is OTHER.
        data.setHasOtherErrors(false);
        data.setHasErrors(false);
        for (ValidationMessage message:product.getValidationMessages()) {
            if (message.getSeverity()==ValidationMessageSeverity.USER_ERROR) {
                data.setHasErrors(true);
            }
            if (message.getSeverity()==ValidationMessageSeverity.ERROR) {
                data.setHasErrors(true);
                if (message.getCategory()==ValidationMessageCategory.OTHER) {
                    data.setHasOtherErrors(true);
                }
            }
        }

        // Without a reservation the record locators, GDS names, client and notes flag are left
        // unset. The client and notes flag also need the reservation to have a booking file.
        if (product.getReservation() != null) {
            data.setRecordLocators(IndexBuilderHelper.getRecordLocators(product.getReservation()));
            data.setDisplayedRecordLocator(CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(product.getReservation()));
            data.setGdsNames(IndexBuilderHelper.getGdsNames(product.getReservation()));
            if (product.getReservation().getBookingFile() != null) {
                data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
                String notes = product.getReservation().getBookingFile().getNotes();
                // The notes flag is set only when the booking file notes hold non-blank text.
                data.setHasNotes(TextUtil.nonBlank(notes));
            }

        }

    }

}
