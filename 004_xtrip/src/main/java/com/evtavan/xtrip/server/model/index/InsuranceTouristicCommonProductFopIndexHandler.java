/*
 * Builds payment index rows for a booking file: each touristic insurance product in every
 * reservation whose status is not a void status yields one CommonProductFopIndexData per form of
 * payment. Payments are taken in three groups (vendor, subagency, client), and each row gets
 * product fields from updateProductData and then payment fields from updateFopData. Most values
 * are also fed, in a fixed order, to a DataAggregator whose text becomes the row's aggregated
 * data. One aggregator is shared by all rows of a product and reset after each row is finished, so
 * its text must be read before the reset.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductFopIndex;
import com.evtavan.xtrip.common.model.booking.CommonProductFopIndexData;
import com.evtavan.xtrip.common.model.booking.FopType;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ServiceLocationType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristic;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicHelper;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no state besides the logger, and create only appends to the collection it is given.
 */
public class InsuranceTouristicCommonProductFopIndexHandler
        implements IndexHandler<BookingFile, CommonProductFopIndex> {

    /**
     * Uses getClass rather than a fixed class, so a subclass logs under its own name.
     */
    protected Logger log = LoggerFactory.getLogger(this.getClass());

    /**
     * These three getters bind the handler to BookingFile entities, CommonProductFopIndex rows and
     * CommonProductFopIndexData as the row data type.
     */
    @Override
    public Class<? extends BaseIndexData<BookingFile, CommonProductFopIndex>> getDataClass() {
        return CommonProductFopIndexData.class;
    }

    @Override
    public Class<CommonProductFopIndex> getIndexClass() {
        return CommonProductFopIndex.class;
    }

    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }

    @Override
    public void create(EntityContainer<BookingFile> bookingFileContainer,
            Collection<BaseIndexData<BookingFile, CommonProductFopIndex>> datas) {
        // Products of other types are skipped, so a booking file with no touristic insurance adds
        // nothing to datas.
        for (Reservation reservation : bookingFileContainer.getEntity().getReservations()) {
            for (BaseProduct baseProduct : reservation.getProducts()) {
                if (!(baseProduct instanceof InsuranceTouristic)) {
                    continue;
                }
                InsuranceTouristic product = (InsuranceTouristic) baseProduct;
                // Products whose status is in ProductStatusHandler.getAllVoidStatuses produce no
                // rows, not even for their payments.
                if (ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
                    continue;
                }
                updateData(datas, product);
            }
        }
    }

    /**
     * The row count equals the total of the three payment lists. For example, one vendor payment
     * and two client payments give three rows, added in vendor, subagency, client order.
     */
    protected void updateData(Collection<BaseIndexData<BookingFile, CommonProductFopIndex>> datas,
            InsuranceTouristic product) {
        // Created once per product; each row's text is taken and the aggregator reset before the
        // next row starts, so no row carries another row's values.
        DataAggregator aggregator = new DataAggregator();
        for (GeneralProductFop fop : InsuranceTouristicHelper.getVendorFops(product)) {
            CommonProductFopIndexData data = new CommonProductFopIndexData();
            updateProductData(data, aggregator, product);
            data.setContractType(ContractType.VENDOR);
            updateFopData(data, aggregator, fop, product);
            data.setAggregatedData(aggregator.toString());
            aggregator.reset();
            datas.add(data);
        }
        for (GeneralProductFop fop : InsuranceTouristicHelper.getSubagentFops(product, false)) {
            CommonProductFopIndexData data = new CommonProductFopIndexData();
            updateProductData(data, aggregator, product);
            data.setContractType(ContractType.SUBAGENCY);
            updateFopData(data, aggregator, fop, product);
            data.setAggregatedData(aggregator.toString());
            aggregator.reset();
            datas.add(data);
        }
        for (GeneralProductFop fop : InsuranceTouristicHelper.getClientFops(product)) {
            CommonProductFopIndexData data = new CommonProductFopIndexData();
            updateProductData(data, aggregator, product);
            data.setContractType(ContractType.CLIENT);
            updateFopData(data, aggregator, fop, product);
            // Only client rows set the refusal flag from the payment; vendor and subagency rows
            // leave it at the data class default.
            data.setRefuse(fop.isRefused());
            data.setAggregatedData(aggregator.toString());
            aggregator.reset();
            datas.add(data);
        }
    }

    /**
     * Each setter below is paired with an aggregate call on the same value. Reordering these pairs
     * changes the aggregated text of every row.
     */
    @SuppressWarnings("unchecked")
    protected void updateProductData(CommonProductFopIndexData data, DataAggregator aggregator,
            InsuranceTouristic product) {
        data.setProductUid(product.getUid());
        // The booking number is built once from the booking file and used both as a field and as
        // the first aggregated value.
        String bookingNumber = TextUtil.buildFullNumber(product.getReservation().getBookingFile());
        data.setBookingNumber(bookingNumber);
        aggregator.aggregate(bookingNumber);
        data.setProductType(ProductType.INSURANCE_TOURISTIC);
        aggregator.aggregate(ProductType.INSURANCE_TOURISTIC);
        data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
        aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());
        data.setBlankOwner(product.getBlankOwner());
        aggregator.aggregate(product.getBlankOwner());
        EntityReference<Organization> supplier = InsuranceTouristicHelper.getSupplier(product);
        data.setSupplier(supplier);
        aggregator.aggregate(supplier);
        EntityReference<Organization> agency = InsuranceTouristicHelper.getAgency(product);
        data.setAgency(agency);
        aggregator.aggregate(agency);
        EntityReference<Organization> subagency = InsuranceTouristicHelper.getSubagency(product);
        data.setSubagency(subagency);
        aggregator.aggregate(subagency);
        // The holding comes from the customer profile's resolved organization. If it cannot be
        // resolved, holding stays unset and nothing is aggregated for it.
        EntityContainer<Organization> clientContainer = EntityStorage.get()
                .resolve(product.getReservation().getBookingFile().getCustomerProfile());
        if (clientContainer != null) {
            data.setHolding(clientContainer.getEntity().getHolding());
            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }
        data.setBranch(product.getBranch());
        aggregator.aggregate(product.getBranch());
        data.setSalesPoint(product.getSalesPoint());
        aggregator.aggregate(product.getSalesPoint());
        data.setAgent(product.getAgent());
        aggregator.aggregate(product.getAgent());
        data.setTicketType(product.getTicketType());
        aggregator.aggregate(product.getTicketType());

        // The helper receives both data and aggregator, so its values fall between the ticket type
        // and the status in the aggregated text.
        IndexBuilderHelper.updateReservationGdsNameInfo(product.getReservation(), data, aggregator);

        // The issue date fills both the date and the date-time fields. The unhold fields are
        // cleared, and none of these dates are aggregated.
        data.setIssueDate(product.getIssueDate());
        data.setIssueDateTime(product.getIssueDate());
        data.setUnholdDate(null);
        data.setUnholdDateTime(null);
        data.setStatus(product.getStatus());
        aggregator.aggregate(product.getStatus());
        String blankOwnerCode = null;
        String blankOwnerAirlineNumber = null;
        // Resolution failures are logged and swallowed, leaving code and airline number null, so
        // the row is still built. The code is set even when the airline cannot be resolved.
        if (product.getBlankOwner() != null) {
            try {
                EntityContainer<Organization> blankOwnerContainer = EntityStorage.get()
                        .resolve(product.getBlankOwner());
                if (blankOwnerContainer != null) {
                    Airline airline = DictionaryCache.get()
                            .resolveReference(blankOwnerContainer.getEntity().getAirline());
                    if (airline != null) {
                        blankOwnerAirlineNumber = airline.getAirlineNumber();
                    }
                    blankOwnerCode = blankOwnerContainer.getEntity().getCode();
                }
            } catch (Exception x) {
                log.error("unable to resolve blank owner", x);
            }
        }
        data.setBlankOwnerCode(blankOwnerCode);
        aggregator.aggregate(blankOwnerCode);
        data.setBlankOwnerAirlineNumber(blankOwnerAirlineNumber);
        aggregator.aggregate(blankOwnerAirlineNumber);
        // The list holds at most the product's own system number. A blank number gives an empty
        // list, which is still stored and aggregated.
        List<String> systemNumbers = new ArrayList<>();
        if (!TextUtil.isBlank(product.getSystemNumber())) {
            systemNumbers.add(product.getSystemNumber());
        }
        data.setSystemNumbers(systemNumbers);
        aggregator.aggregate(systemNumbers);
        String routeLine = InsuranceTouristicHelper.getRouteLine(product);
        // A route line longer than 255 characters is replaced: 300 characters becomes "???", while
        // exactly 255 is kept. Null or blank values pass through unchanged.
        routeLine = !TextUtil.isBlank(routeLine) && routeLine.length() > 255 ? "???" : routeLine;
        data.setRouteLine(routeLine);
        aggregator.aggregate(routeLine);
        // A set drops duplicates, so two travellers with the same name count once. Uids not found
        // in the booking file, and travellers without a name, are skipped.
        Set<String> travellersNames = new HashSet<>();
        for (String travellerUid : product.getTravellersUids()) {
            Traveller traveller = BookingHelper.findTraveller(product.getReservation().getBookingFile(), travellerUid);
            if (traveller != null && traveller.getName() != null) {
                travellersNames.add(traveller.getName());
            }
        }
        data.setTravellersNames(travellersNames);
        aggregator.aggregate(travellersNames);
        // Both travel dates take the start date, which is aggregated once.
        data.setFirstTravelDate(product.getStartDate());
        data.setLastTravelDate(product.getStartDate());
        aggregator.aggregate(product.getStartDate());
        // Every touristic insurance row is marked DOMESTIC regardless of route.
        data.setServiceLocationType(ServiceLocationType.DOMESTIC);
        aggregator.aggregate(ServiceLocationType.DOMESTIC);
    }

    /**
     * Runs after updateProductData on the same data and aggregator, so payment values follow
     * product values in the aggregated text.
     */
    protected void updateFopData(CommonProductFopIndexData data, DataAggregator aggregator, GeneralProductFop fop,
            InsuranceTouristic product) {
        data.setFopUid(fop.getUid());
        FopType fopType = GeneralProductHelper.getFopType(fop);
        data.setFopType(fopType);
        aggregator.aggregate(fopType);
        data.setPaymentType(fop.getType());
        aggregator.aggregate(fop.getType());
        // Refund and exchange products store the amount negated: 100.00 becomes -100.00. Other
        // statuses keep the sign, and a null amount stays null. The amount is not aggregated.
        BigDecimal equivalentAmount = fop.getEquivalentAmount();
        if (equivalentAmount != null
                && (product.getStatus() == ProductStatus.REFUND || product.getStatus() == ProductStatus.EXCHANGE)) {
            equivalentAmount = equivalentAmount.negate();
        }
        data.setAmount(equivalentAmount);
        // The currency comes from the EQUIVE_CURRENCY preference. If the lookup throws, currency
        // stays unset and is not aggregated, and the row is still completed.
        try {
            String currency = DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, (String) null);
            data.setCurrency(currency);
            aggregator.aggregate(currency);
        } catch (Exception x) {
            // ignore error
        }
        CardVendor cardVendor = null;
        String cardNumber = null;
        String cardSecurityCode = null;
        // Vendor and number are read only when a card is present, and the number goes through
        // BaseCommonProductFopIndexHandler.maskCardNumber before it is stored. Without a card, the
        // null values are still set and aggregated.
        if (fop.getCard() != null) {
            Card card = fop.getCard();
            cardVendor = card.getVendor();
            cardNumber = BaseCommonProductFopIndexHandler.maskCardNumber(card.getNumber());
        }
        data.setCardVendor(cardVendor);
        aggregator.aggregate(cardVendor);
        data.setCardNumber(cardNumber);
        aggregator.aggregate(cardNumber);
        data.setCardSecurityCode(cardSecurityCode);
        aggregator.aggregate(cardSecurityCode);
        data.setRelatedTicketNumber(fop.getRelatedTicketNumber());
        aggregator.aggregate(fop.getRelatedTicketNumber());
        data.setFopAgent(fop.getAgent());
        aggregator.aggregate(fop.getAgent());
        // Neither the payment date nor the comments flag is aggregated. hasComments is true when
        // the booking file notes are not blank.
        data.setFopDate(fop.getOperationDate());
        data.setHasComments(!TextUtil.isBlank(product.getReservation().getBookingFile().getNotes()));
    }

}
