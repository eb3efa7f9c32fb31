/*
 * Builds payment-form index rows for Aeroexpress tickets in a booking file. create walks the
 * products of every reservation and hands each Aeroexpress ticket that is not in a void status to
 * updateData. updateData emits one CommonProductFopIndexData per vendor, subagent and client
 * payment form of that ticket. Each row is filled first with ticket-level fields by
 * updateProductData, then with payment-level fields by updateFopData. Both methods feed one shared
 * DataAggregator, whose string form becomes the row's aggregated data, so the call order fixes the
 * order of values in that string.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductFopIndex;
import com.evtavan.xtrip.common.model.booking.CommonProductFopIndexData;
import com.evtavan.xtrip.common.model.booking.FopType;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ServiceLocationType;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.AeroexpressTicketHelper;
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
 * Indexes BookingFile entities into CommonProductFopIndex rows whose data objects are
 * CommonProductFopIndexData.
 */
public class AeroexpressCommonProductFopIndexHandler implements IndexHandler<BookingFile, CommonProductFopIndex> {

    /**
     * Created with getClass(), so a subclass logs under its own class name.
     */
    protected Logger log = LoggerFactory.getLogger(getClass());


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

    /**
     * Only appends to datas and never clears it. A ticket with no payment forms in any of the
     * three groups adds no rows.
     */
    @Override
    public void create(EntityContainer<BookingFile> bookingFileContainer, Collection<BaseIndexData<BookingFile, CommonProductFopIndex>> datas) {
        for (Reservation reservation : bookingFileContainer.getEntity().getReservations()) {
            for (BaseProduct baseProduct : reservation.getProducts()) {
                if (!(baseProduct instanceof AeroexpressTicket)) {
                    continue;
                }
                AeroexpressTicket product = (AeroexpressTicket) baseProduct;
                // Tickets whose status is in the void set produce no rows at all.
                if (ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
                    continue;
                }
                updateData(datas, product);
            }
        }
    }

    protected void updateData(Collection<BaseIndexData<BookingFile, CommonProductFopIndex>> datas, AeroexpressTicket product) {
        // One aggregator is reused for every row of this ticket. Each row reads it with toString
        // and then resets it, which keeps one row's values out of the next row's string.
        DataAggregator aggregator = new DataAggregator();
        //VENDOR
        {
            for (GeneralProductFop fop : AeroexpressTicketHelper.getVendorFops(product)) {
                CommonProductFopIndexData data = new CommonProductFopIndexData();
                updateProductData(data, aggregator, product);
                data.setContractType(ContractType.VENDOR);
                updateFopData(data, aggregator, fop, product);
                data.setAggregatedData(aggregator.toString());
                aggregator.reset();
                datas.add(data);
            }
        }
        //SUBAG
        {
            // Only the subagency group passes false as the helper's second argument. Rows are
            // otherwise built exactly as in the vendor group.
            for (GeneralProductFop fop : AeroexpressTicketHelper.getSubagentFops(product, false)) {
                CommonProductFopIndexData data = new CommonProductFopIndexData();
                updateProductData(data, aggregator, product);
                data.setContractType(ContractType.SUBAGENCY);
                updateFopData(data, aggregator, fop, product);
                data.setAggregatedData(aggregator.toString());
                aggregator.reset();
                datas.add(data);
            }
        }
        //CLIENT
        {
            for (GeneralProductFop fop : AeroexpressTicketHelper.getClientFops(product)) {
                CommonProductFopIndexData data = new CommonProductFopIndexData();
                updateProductData(data, aggregator, product);
                data.setContractType(ContractType.CLIENT);
                updateFopData(data, aggregator, fop, product);
                // Only client rows get the refuse flag, and it is not fed to the aggregator.
                data.setRefuse(fop.isRefused());
                data.setAggregatedData(aggregator.toString());
                aggregator.reset();
                datas.add(data);
            }
        }
    }

    /**
     * Sets the ticket-level fields and feeds most of them to the aggregator in a fixed order. The
     * product uid, issue and unhold dates are stored but not aggregated.
     */
    protected void updateProductData(CommonProductFopIndexData data, DataAggregator aggregator, AeroexpressTicket product) {
        data.setProductUid(product.getUid());

        String bookingNumber = TextUtil.buildFullNumber(product.getReservation().getBookingFile());
        data.setBookingNumber(bookingNumber);
        aggregator.aggregate(bookingNumber);

        data.setProductType(ProductType.AEROEXPRESS);
        aggregator.aggregate(ProductType.AEROEXPRESS);

        data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
        aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());

        data.setBlankOwner(product.getBlankOwner());
        aggregator.aggregate(product.getBlankOwner());

        data.setSupplier(AeroexpressTicketHelper.getSupplier(product));
        aggregator.aggregate(AeroexpressTicketHelper.getSupplier(product));

        data.setAgency(AeroexpressTicketHelper.getAgency(product));
        aggregator.aggregate(AeroexpressTicketHelper.getAgency(product));

        data.setSubagency(AeroexpressTicketHelper.getSubagency(product));
        aggregator.aggregate(AeroexpressTicketHelper.getSubagency(product));

        // When the client profile does not resolve, no holding is set and nothing is aggregated
        // for it, so the aggregated string skips that value.
        EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
        if (clientContainer != null) {
            data.setHolding(clientContainer.getEntity().getHolding());
            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }

        data.setSalesPoint(product.getSalesPoint());
        aggregator.aggregate(product.getSalesPoint());

        data.setBranch(product.getBranch());
        aggregator.aggregate(product.getBranch());

        data.setAgent(product.getAgent());
        aggregator.aggregate(product.getAgent());

        data.setTicketType(product.getTicketType());
        aggregator.aggregate(product.getTicketType());

        // The helper receives the same aggregator, so the reservation's GDS name values land
        // between ticket type and status in the aggregated string.
        IndexBuilderHelper.updateReservationGdsNameInfo(product.getReservation(), data, aggregator);

        // The issue date fills both the date and the date-time field.
        data.setIssueDate(product.getIssueDate());
        data.setIssueDateTime(product.getIssueDate());

        // Unhold fields are always written as null for these tickets.
        data.setUnholdDate(null);
        data.setUnholdDateTime(null);

        data.setStatus(product.getStatus());
        aggregator.aggregate(product.getStatus());

        String blankOwnerCode = null;
        String blankOwnerAirlineNumber = null;
        if (product.getBlankOwner() != null) {
            // Any failure while resolving the owner or its airline is logged and swallowed.
            // Whatever was found before the failure is kept, and the rest stays null.
            try {
                EntityContainer<Organization> blankOwnerContainer = EntityStorage.get().resolve(product.getBlankOwner());
                if (blankOwnerContainer != null) {
                    Airline airline = DictionaryCache.get().resolveReference(blankOwnerContainer.getEntity().getAirline());
                    if (airline != null) {
                        blankOwnerAirlineNumber = airline.getAirlineNumber();
                    }
                    blankOwnerCode = blankOwnerContainer.getEntity().getCode();
                }
            } catch (Exception e) {
                log.error("unable to resolve blank owner", e);
            }
        }

        // A blank or unresolved owner code falls back to "AE". The airline number has no fallback
        // and may be aggregated as null.
        if (TextUtil.isBlank(blankOwnerCode)) {
            blankOwnerCode = "AE";
        }
        data.setBlankOwnerCode(blankOwnerCode);
        aggregator.aggregate(blankOwnerCode);

        data.setBlankOwnerAirlineNumber(blankOwnerAirlineNumber);
        aggregator.aggregate(blankOwnerAirlineNumber);

        // The system number prefix is the constant "AE" for every Aeroexpress row.
        data.setSystemNumberPrefix("AE");
        aggregator.aggregate("AE");

        // Holds at most one entry, the ticket's system number. The list is empty when that number
        // is blank.
        List<String> systemNumbers = new ArrayList<>();
        if (!TextUtil.isBlank(product.getSystemNumber())) {
            systemNumbers.add(product.getSystemNumber());
        }
        data.setSystemNumbers(systemNumbers);
        aggregator.aggregate(systemNumbers);

        String routeLine = AeroexpressTicketHelper.getRouteLine(product);
        // Route lines longer than 255 characters are replaced by "???". For example, a
        // 300-character route is stored as "???", while a null or blank route passes through
        // unchanged.
        routeLine = !TextUtil.isBlank(routeLine) && routeLine.length() > 255 ? "???" : routeLine;
        data.setRouteLine(routeLine);
        aggregator.aggregate(routeLine);

        // Holds at most one name. It is empty when the traveller or the traveller's name is
        // missing.
        Set<String> travellersNames = new HashSet<>();
        if (product.getTraveller() != null && product.getTraveller().getName() != null) {
            travellersNames.add(product.getTraveller().getName());
        }
        data.setTravellersNames(travellersNames);
        aggregator.aggregate(travellersNames);

        // The single departure date serves as both the first and the last travel date and is
        // aggregated once.
        data.setFirstTravelDate(product.getDepartureDate());
        data.setLastTravelDate(product.getDepartureDate());
        aggregator.aggregate(product.getDepartureDate());

        // Every row is marked DOMESTIC.
        data.setServiceLocationType(ServiceLocationType.DOMESTIC);
        aggregator.aggregate(ServiceLocationType.DOMESTIC);
    }

    /**
     * Adds the payment-form fields to a row that updateProductData has already filled, continuing
     * the same aggregator sequence.
     */
    protected void updateFopData(CommonProductFopIndexData data, DataAggregator aggregator, GeneralProductFop fop, AeroexpressTicket product) {
        data.setFopUid(fop.getUid());

        FopType fopType = GeneralProductHelper.getFopType(fop);
        data.setFopType(fopType);
        aggregator.aggregate(fopType);

        data.setPaymentType(fop.getType());
        aggregator.aggregate(fop.getType());

        BigDecimal equivalentAmount = fop.getEquivalentAmount();
        // Refund and exchange tickets store the amount negated, so an equivalent amount of 500
        // becomes -500. A null amount stays null, and the amount is never aggregated.
        if (equivalentAmount != null && (product.getStatus() == ProductStatus.REFUND || product.getStatus() == ProductStatus.EXCHANGE)) {
            equivalentAmount = equivalentAmount.negate();
        }
        data.setAmount(equivalentAmount);

        // If reading the currency preference throws, the currency is left unset and is not
        // aggregated.
        try {
            String currency = DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, (String) null);
            data.setCurrency(currency);
            aggregator.aggregate(currency);
        } catch (Exception e) {
            //do nothing
        }

        // The security code is never assigned here, so it is written and aggregated as null.
        CardVendor cardVendor = null;
        String cardNumber = null;
        String cardSecurityCode = null;
        if (fop.getCard() != null) {
            Card card = fop.getCard();
            cardVendor = card.getVendor();
            // Only the vendor and the number as returned by maskCardNumber are taken from the
            // card.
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

        // The operation date is stored but not fed to the aggregator.
        data.setFopDate(fop.getOperationDate());

        // The flag is true when the booking file's notes are not blank. It is not aggregated.
        data.setHasComments(!TextUtil.isBlank(product.getReservation().getBookingFile().getNotes()));
    }

}
