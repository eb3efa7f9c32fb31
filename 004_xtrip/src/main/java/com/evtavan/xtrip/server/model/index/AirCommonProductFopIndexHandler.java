/*
 * For every air product in a booking file whose status is not one of the void statuses, emits one
 * CommonProductFopIndexData record for each form of payment on each contract side (vendor,
 * subagency, client) that has a contract relation. create walks the reservations and their
 * products and passes each kept product to updateData. updateData builds a fresh record for every
 * fop, filling the product-level columns first and the fop-level columns after. A single
 * DataAggregator collects the searchable values in that same order. Its text is stored on the
 * record, and the aggregator is reset before the next fop, so product-level values are recomputed
 * for every record. Refund and exchange amounts are stored as negative numbers.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductFopIndex;
import com.evtavan.xtrip.common.model.booking.CommonProductFopIndexData;
import com.evtavan.xtrip.common.model.booking.FopType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.util.FormattedNumberUtil;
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
 * Builds one CommonProductFopIndex row per form of payment of an air Product: vendor, subagency
 * and client sides.
 */
public class AirCommonProductFopIndexHandler implements IndexHandler<BookingFile, CommonProductFopIndex> {

    /**
     * Used to log failures to resolve the blank owner or to expand a ticket number. It is
     * protected, so subclasses write to the same logger.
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

    @Override
    public void create(EntityContainer<BookingFile> bookingFileContainer, Collection<BaseIndexData<BookingFile, CommonProductFopIndex>> datas) {
        // Products that are not air Products are skipped without logging, so a mixed reservation
        // only contributes its air tickets.
        for (Reservation reservation : bookingFileContainer.getEntity().getReservations()) {
            for (BaseProduct baseProduct : reservation.getProducts()) {
                if (!(baseProduct instanceof Product)) {
                    continue;
                }
                Product product = (Product) baseProduct;
                // Voided products produce no records at all, even when they still carry forms of
                // payment.
                if (ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
                    continue;
                }
                updateData(datas, product);
            }
        }
    }

    protected void updateData(Collection<BaseIndexData<BookingFile, CommonProductFopIndex>> datas, Product product) {
        // One aggregator serves every record of this product. It stays correct only because it is
        // reset after each record is added.
        DataAggregator aggregator = new DataAggregator();
        // The array fixes the order in which records are appended: all vendor fops first, then
        // subagency, then client. For example, one vendor fop and two client fops give three
        // records in that order.
        for (ContractType contractType : new ContractType[] {ContractType.VENDOR, ContractType.SUBAGENCY, ContractType.CLIENT}) {
            AirProductContractRelationData contractRelation = AirProductHelper.getContractRelation(product, contractType);
            // A side with no contract relation adds no records, so a product may yield records for
            // only some of the three sides.
            if (contractRelation == null) {
                continue;
            }
            for (ProductFop fop : contractRelation.getFops()) {
                CommonProductFopIndexData data = new CommonProductFopIndexData();
                // Product fields are written before the fop fields, so the aggregated text starts
                // with the booking number and ends with the payer.
                updateProductData(data, aggregator, product);
                data.setContractType(contractType);
                updateFopData(data, aggregator, fop, product);
                // The refuse flag is written only on client-side records. Vendor and subagency
                // records keep whatever default the data class gives it.
                if (contractType == ContractType.CLIENT) {
                    data.setRefuse(fop.isRefused());
                }
                // toString must run before reset. In the other order every record would get the
                // text of an empty aggregator.
                data.setAggregatedData(aggregator.toString());
                aggregator.reset();
                datas.add(data);
            }
        }
    }

    /**
     * Copies product and booking-level values into the record. Most values are both set on a
     * column and fed to the aggregator. The product uid, the issue and unhold dates, and the fop
     * date written later are set without being aggregated, so they can only be matched through
     * their own columns.
     */
    protected void updateProductData(CommonProductFopIndexData data, DataAggregator aggregator, Product product) {
        data.setProductUid(product.getUid());

        String bookingNumber = TextUtil.buildFullNumber(product.getReservation().getBookingFile());
        data.setBookingNumber(bookingNumber);
        aggregator.aggregate(bookingNumber);

        data.setProductType(ProductType.AIR_TICKET);
        aggregator.aggregate(ProductType.AIR_TICKET);

        data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
        aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());

        data.setBlankOwner(product.getBlankOwnerRef());
        aggregator.aggregate(product.getBlankOwnerRef());

        data.setSupplier(AirProductHelper.getSupplier(product));
        aggregator.aggregate(AirProductHelper.getSupplier(product));

        data.setAgency(AirProductHelper.getAgency(product));
        aggregator.aggregate(AirProductHelper.getAgency(product));

        data.setSubagency(AirProductHelper.getSubagency(product));
        aggregator.aggregate(AirProductHelper.getSubagency(product));

        // Holding is set and aggregated only when the client organization resolves. Otherwise the
        // column stays unset and contributes nothing to the aggregated text.
        EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
        if (clientContainer != null) {
            data.setHolding(clientContainer.getEntity().getHolding());
            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }

        data.setSalesPoint(product.getSalesPoint());
        aggregator.aggregate(product.getSalesPoint());

        data.setBranch(product.getBranch());
        aggregator.aggregate(product.getBranch());

        data.setAgent(product.getCashier());
        aggregator.aggregate(product.getCashier());

        // A product without a ticket type is indexed as OWN, so ticket-type filters never see a
        // null here.
        TicketType ticketType = product.getTicketType() != null ? product.getTicketType() : TicketType.OWN;
        data.setTicketType(ticketType);
        aggregator.aggregate(ticketType);

        IndexBuilderHelper.updateReservationGdsNameInfo(product.getReservation(), data, aggregator);

        // The same issue date fills both the date column and the date-time column.
        data.setIssueDate(product.getIssueDate());
        data.setIssueDateTime(product.getIssueDate());

        // Unhold columns are written as null explicitly for air fop records.
        data.setUnholdDate(null);
        data.setUnholdDateTime(null);

        data.setStatus(product.getStatus());
        aggregator.aggregate(product.getStatus());

        // Any exception while resolving the blank owner is logged and swallowed. The record is
        // still built with a null code instead of the product being dropped.
        String blankOwnerCode = null;
        if (product.getBlankOwnerRef() != null) {
            try {
                EntityContainer<Organization> blankOwnerContainer = EntityStorage.get().resolve(product.getBlankOwnerRef());
                if (blankOwnerContainer != null) {
                    blankOwnerCode = blankOwnerContainer.getEntity().getCode();
                }
            } catch (Exception e) {
                log.error("unable to resolve blank owner", e);
            }
        }
        data.setBlankOwnerCode(blankOwnerCode);
        aggregator.aggregate(blankOwnerCode);

        data.setBlankOwnerAirlineNumber(product.getBlankOwnerNumber());
        aggregator.aggregate(product.getBlankOwnerNumber());

        data.setSystemNumberPrefix(product.getCarrierNumber());
        aggregator.aggregate(product.getCarrierNumber());

        // Expands the ticket number into the base number plus one number per conjunction ticket.
        // For example, conjCount 2 gives the base, base+1 and base+2. A number that fails to
        // expand is logged and left out while the rest are kept. A blank base number gives an
        // empty list, and the conjunction count is ignored.
        String systemNumber = product.getSystemNumber();
        List<String> systemNumbers = new ArrayList<>();
        if (!TextUtil.isBlank(systemNumber)) {
            systemNumbers.add(systemNumber);
            for (int n = 0; n < product.getConjCount(); n++) {
                try {
                    systemNumbers.add(FormattedNumberUtil.add(systemNumber, n + 1));
                } catch (Exception e) {
                    log.error("unable to parse ticket number " + systemNumber, e);
                }
            }
        }
        data.setSystemNumbers(systemNumbers);
        aggregator.aggregate(systemNumbers);

        // The set holds at most the single traveller's name. It stays empty when the traveller or
        // the name is missing.
        Set<String> travellersNames = new HashSet<>();
        if (product.getTraveller() != null && product.getTraveller().getName() != null) {
            travellersNames.add(product.getTraveller().getName());
        }
        data.setTravellersNames(travellersNames);
        aggregator.aggregate(travellersNames);

        // The first travel date comes from the first segment of the first tariff. The last travel
        // date comes from the last segment of the last tariff. Empty tariffs leave both dates
        // unset, and an empty segment list leaves only its own date unset.
        if (!product.getSegmentTariffs().isEmpty()) {
            SegmentTariff firstSegmentTariff = product.getSegmentTariffs().get(0);
            if (!firstSegmentTariff.getSegments().isEmpty()) {
                data.setFirstTravelDate(firstSegmentTariff.getSegments().get(0).getStartDate());
                aggregator.aggregate(firstSegmentTariff.getSegments().get(0).getStartDate());
            }
            List<Segment> segments = product.getSegmentTariffs().get(product.getSegmentTariffs().size() - 1).getSegments();
            if (!segments.isEmpty()) {
                data.setLastTravelDate(segments.get(segments.size() - 1).getEndDate());
                aggregator.aggregate(segments.get(segments.size() - 1).getEndDate());
            }
        }

        data.setServiceLocationType(product.getServiceLocationType());
        aggregator.aggregate(product.getServiceLocationType());
    }

    /**
     * Fills the fop-level columns: payment kind, amount, currency, card data, passenger status,
     * related ticket, agent, operation date and payer. It also sets the comments flag from the
     * booking file notes.
     */
    protected void updateFopData(CommonProductFopIndexData data, DataAggregator aggregator, ProductFop fop, Product product) {
        data.setFopUid(fop.getUid());

        FopType fopType = AirProductHelper.getFopType(fop);
        data.setFopType(fopType);
        aggregator.aggregate(fopType);

        data.setPaymentType(fop.getType());
        aggregator.aggregate(fop.getType());

        // For a REFUND or EXCHANGE product the stored amount is negated, so 100 becomes -100. The
        // amount itself is never aggregated.
        BigDecimal amount = fop.getAmount() != null ? fop.getAmount().getValue() : null;
        if (amount != null && (product.getStatus() == ProductStatus.REFUND || product.getStatus() == ProductStatus.EXCHANGE)) {
            amount = amount.negate();
        }
        data.setAmount(amount);

        // Currency is set and aggregated only when the fop has an amount object.
        if (fop.getAmount() != null) {
            data.setCurrency(fop.getAmount().getCurrency());
            aggregator.aggregate(fop.getAmount().getCurrency());
        }

        // With no card, the vendor, number and security code all stay null and are aggregated as
        // such. With a card, the number is passed through
        // BaseCommonProductFopIndexHandler.maskCardNumber before it is stored or aggregated.
        CardVendor cardVendor = null;
        String cardNumber = null;
        String cardSecurityCode = null;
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

        data.setPassengerStatus(fop.getPassengerStatus());
        aggregator.aggregate(fop.getPassengerStatus());

        data.setRelatedTicketNumber(fop.getRelatedTicketNumber());
        aggregator.aggregate(fop.getRelatedTicketNumber());

        data.setFopAgent(fop.getAgent());
        aggregator.aggregate(fop.getAgent());

        data.setFopDate(fop.getOperationDate());

        data.setPayer(fop.getPayer());
        aggregator.aggregate(fop.getPayer());

        // hasComments is true when the booking file has non-blank notes. Every fop record of the
        // same booking file therefore gets the same value.
        data.setHasComments(!TextUtil.isBlank(product.getReservation().getBookingFile().getNotes()));
    }

}
