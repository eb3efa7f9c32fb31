/*
 * Builds form-of-payment index rows for the car rental products of a booking file. create walks
 * every reservation's products, skips anything that is not a CarRentalProduct or whose status is
 * in the void set, and passes the rest to updateData. updateData emits one
 * CommonProductFopIndexData per vendor, subagency and client payment of a product. Each row is
 * filled first by updateProductData with product-wide fields and then by updateFopData with
 * payment fields. One DataAggregator collects the searchable values from both calls; its text is
 * stored on the row and it is reset before the next payment.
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
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProduct;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductHelper;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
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

public class CarRentalProductCommonProductFopIndexHandler implements IndexHandler<BookingFile, CommonProductFopIndex> {

    /**
     * Only the blank-owner lookup in updateProductData writes to this logger; a failed currency
     * lookup in updateFopData is swallowed without logging.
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
     * Appends to the caller's collection without clearing it, so a booking file with no indexable
     * car rental products adds nothing.
     */
    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, CommonProductFopIndex>> indexes) {
        for (Reservation reservation : etc.getEntity().getReservations()) {
            for (BaseProduct product : reservation.getProducts()) {
                if (!(product instanceof CarRentalProduct)) {
                    continue;
                }
                CarRentalProduct p = (CarRentalProduct) product;
                // Products with a void status produce no payment rows at all, whatever payments
                // they carry.
                if (ProductStatusHandler.getAllVoidStatuses().contains(p.getStatus())) {
                    continue;
                }
                updateData(indexes, p);
            }
        }
    }

    /**
     * Rows are added in order: vendor payments, then subagency payments, then client payments. A
     * product with no payments of any kind adds no rows.
     */
    protected void updateData(Collection<BaseIndexData<BookingFile, CommonProductFopIndex>> indexes, CarRentalProduct p) {
        DataAggregator aggregator = new DataAggregator();
        for (GeneralProductFop fop : CarRentalProductHelper.getVendorFops(p)) {
            CommonProductFopIndexData d = new CommonProductFopIndexData();
            updateProductData(d, aggregator, p);
            d.setContractType(ContractType.VENDOR);
            updateFopData(d, aggregator, fop, p);
            d.setAggregatedData(aggregator.toString());
            // Without this reset, the next payment's aggregated text would also contain every
            // value from the rows before it.
            aggregator.reset();
            indexes.add(d);
        }
        for (GeneralProductFop fop : CarRentalProductHelper.getSubagentFops(p, false)) {
            CommonProductFopIndexData d = new CommonProductFopIndexData();
            updateProductData(d, aggregator, p);
            d.setContractType(ContractType.SUBAGENCY);
            updateFopData(d, aggregator, fop, p);
            d.setAggregatedData(aggregator.toString());
            aggregator.reset();
            indexes.add(d);

        }
        for (GeneralProductFop fop : CarRentalProductHelper.getClientFops(p)) {
            CommonProductFopIndexData d = new CommonProductFopIndexData();
            updateProductData(d, aggregator, p);
            d.setContractType(ContractType.CLIENT);
            updateFopData(d, aggregator, fop, p);
            // Only client rows copy the refused flag; vendor and subagency rows leave it at the
            // data class default.
            d.setRefuse(fop.isRefused());
            d.setAggregatedData(aggregator.toString());
            aggregator.reset();
            indexes.add(d);

        }
    }


    /**
     * Runs once per payment row, so the storage lookups below repeat for each payment of the same
     * product. Issue, unhold, first travel and last travel dates are set on the row; of these only
     * the travel dates are added to the search text.
     */
    protected void updateProductData(CommonProductFopIndexData d, DataAggregator aggregator, CarRentalProduct p) {
        d.setProductUid(p.getUid());
        String bookingNumber = TextUtil.buildFullNumber(p.getReservation().getBookingFile());
        d.setBookingNumber(bookingNumber);
        aggregator.aggregate(bookingNumber);
        d.setProductType(ProductType.CAR_RENTAL);
        aggregator.aggregate(ProductType.CAR_RENTAL);
        d.setClient(p.getReservation().getBookingFile().getCustomerProfile());
        aggregator.aggregate(p.getReservation().getBookingFile().getCustomerProfile());
        d.setBlankOwner(p.getBlankOwner());
        aggregator.aggregate(p.getBlankOwner());
        EntityReference<Organization> supplier = CarRentalProductHelper.getSupplier(p);
        d.setSupplier(supplier);
        aggregator.aggregate(supplier);
        EntityReference<Organization> agency = CarRentalProductHelper.getAgency(p);
        d.setAgency(agency);
        aggregator.aggregate(agency);
        EntityReference<Organization> subagency = CarRentalProductHelper.getSubagency(p);
        d.setSubagency(subagency);
        aggregator.aggregate(subagency);
        // The customer profile is resolved as an Organization to read its holding; a null
        // container leaves holding unset. There is no try/catch here, unlike the blank-owner
        // lookup, so an exception from this lookup leaves create.
        EntityContainer<Organization> holdingEntityContainer = EntityStorage.get().resolve(p.getReservation().getBookingFile().getCustomerProfile());
        if (holdingEntityContainer != null) {
            d.setHolding(holdingEntityContainer.getEntity().getHolding());
            aggregator.aggregate(holdingEntityContainer.getEntity().getHolding());
        }
        d.setSalesPoint(p.getSalesPoint());
        aggregator.aggregate(p.getSalesPoint());
        d.setAgent(p.getAgent());
        aggregator.aggregate(p.getAgent());
        d.setTicketType(p.getTicketType());
        aggregator.aggregate(p.getTicketType());
        IndexBuilderHelper.updateReservationGdsNameInfo(p.getReservation(), d, aggregator);
        d.setIssueDate(p.getIssueDate());
        d.setIssueDateTime(p.getIssueDate());
        // Unhold fields are always cleared for car rental rows.
        d.setUnholdDate(null);
        d.setUnholdDateTime(null);
        d.setStatus(p.getStatus());
        aggregator.aggregate(p.getStatus());
        // A failed or empty blank-owner lookup leaves the code null, which is still stored and
        // aggregated, so the row is produced anyway.
        String blankOwnerCode = null;
        if (p.getBlankOwner() != null) {
            try {
                EntityContainer<Organization> blankOwnerContainer = EntityStorage.get().resolve(p.getBlankOwner());
                if (blankOwnerContainer != null) {
                    blankOwnerCode = blankOwnerContainer.getEntity().getCode();
                }
            } catch (Exception ex) {
                log.error("unable to resolve blank owner", ex);
            }
        }
        d.setBlankOwnerCode(blankOwnerCode);
        aggregator.aggregate(blankOwnerCode);
        // The list holds at most one entry, and it is empty when the product's system number is
        // blank.
        List<String> systemNumbers = new ArrayList<>();
        if (!TextUtil.isBlank(p.getSystemNumber()))
            systemNumbers.add(p.getSystemNumber());
        d.setSystemNumbers(systemNumbers);
        aggregator.aggregate(systemNumbers);
        // A Set, so travellers with the same name contribute one entry; for example, two
        // travellers named "SMITH/JOHN" yield a set of size one.
        Set<String> travellersNames = new HashSet<>();
        for (Traveller t : p.getTravellers()) {
            if (!TextUtil.isBlank(t.getName()))
                travellersNames.add(t.getName());
        }
        d.setTravellersNames(travellersNames);
        aggregator.aggregate(travellersNames);
        d.setFirstTravelDate(p.getStartDate());
        d.setLastTravelDate(p.getEndDate());
        aggregator.aggregate(p.getStartDate());
        aggregator.aggregate(p.getEndDate());
    }

    protected void updateFopData(CommonProductFopIndexData d, DataAggregator aggregator, GeneralProductFop fop, CarRentalProduct p) {
        d.setFopUid(fop.getUid());
        FopType fopType = GeneralProductHelper.getFopType(fop);
        d.setFopType(fopType);
        aggregator.aggregate(fopType);
        d.setPaymentType(fop.getType());
        aggregator.aggregate(fop.getType());
        BigDecimal value = fop.getEquivalentAmount();
        // Refund and exchange amounts are negated so these rows subtract when totals are summed,
        // e.g. 150.00 is stored as -150.00. A null amount stays null.
        if (value != null
                && (p.getStatus() == ProductStatus.REFUND || p.getStatus() == ProductStatus.EXCHANGE)) {
            value = value.negate();
        }
        d.setAmount(value);
        // The currency comes from a global preference, so every row gets the same value. If the
        // lookup throws, currency stays unset and is not aggregated.
        try {
            String currency = DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, null);
            d.setCurrency(currency);
            aggregator.aggregate(currency);
        } catch (Exception ignored) {
        }
        CardVendor cardVendor = null;
        String cardNumber = null;
        if (fop.getCard() != null) {
            Card card = fop.getCard();
            cardVendor = card.getVendor();
            // A card number is kept only if it contains '*'; any other number is stored as null.
            // The security code is always cleared below.
            if (card.getNumber() != null && card.getNumber().contains("*")) {
                cardNumber = card.getNumber();
            }
        }
        d.setCardVendor(cardVendor);
        aggregator.aggregate(cardVendor);
        d.setCardNumber(cardNumber);
        aggregator.aggregate(cardNumber);
        d.setCardSecurityCode(null);
        d.setRelatedTicketNumber(fop.getRelatedTicketNumber());
        aggregator.aggregate(fop.getRelatedTicketNumber());
        d.setFopAgent(fop.getAgent());
        aggregator.aggregate(fop.getAgent());
        // Payment date and the comments flag are stored but not aggregated. The flag depends only
        // on the booking file's notes, so every row of a booking file gets the same value.
        d.setFopDate(fop.getOperationDate());
        d.setHasComments(!TextUtil.isBlank(p.getReservation().getBookingFile().getNotes()));
    }


}
