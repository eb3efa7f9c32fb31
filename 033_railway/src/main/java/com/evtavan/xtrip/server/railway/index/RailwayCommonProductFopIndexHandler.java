/*
 * Turns a booking file into product-payment index rows. create walks every reservation and skips
 * products whose status is one of the void statuses. It hands each railway product or Crimea MCO
 * to the updateData overload for its type, and railway MCO products to the base-class updateData.
 * Each local updateData emits one row per vendor, subagency and client payment, filling product
 * fields first and payment fields second. A single DataAggregator gathers the searchable values of
 * the current row; its text is stored on that row before the aggregator is reset for the next
 * payment.
 */
package com.evtavan.xtrip.server.railway.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductFopIndex;
import com.evtavan.xtrip.common.model.booking.CommonProductFopIndexData;
import com.evtavan.xtrip.common.model.booking.FopType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayCrimeaMco;
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayCrimeaMcoHelper;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;
import com.evtavan.xtrip.server.model.index.BaseCommonProductFopIndexHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Railway Product-Fop index data
 *
 */
public class RailwayCommonProductFopIndexHandler extends BaseCommonProductFopIndexHandler implements IndexHandler<BookingFile, CommonProductFopIndex> {
    /**
     * Only used to report a failed blank-owner lookup; that failure is logged and indexing of the
     * row goes on.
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
     * Any product type other than the three checked here adds no rows, and a product with no
     * payments adds none either. Every row is appended to the caller's collection.
     */
    @Override
    public void create(EntityContainer<BookingFile> bookingFileContainer, Collection<BaseIndexData<BookingFile, CommonProductFopIndex>> datas) {
        for (Reservation reservation : bookingFileContainer.getEntity().getReservations()) {
            for (BaseProduct baseProduct : reservation.getProducts()) {
                // Each branch casts to a local of the concrete type, so the call below binds at
                // compile time to the overload for that type.
                if (baseProduct instanceof RailwayProduct) {
                    RailwayProduct product = (RailwayProduct) baseProduct;
                    if (ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
                        continue;
                    }
                    updateData(datas, product);
                } else if (baseProduct instanceof RailwayCrimeaMco) {
                    RailwayCrimeaMco product = (RailwayCrimeaMco) baseProduct;
                    if (ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
                        continue;
                    }
                    updateData(datas, product);
                } else if (baseProduct instanceof RailwayMcoProduct) {
                    RailwayMcoProduct product = (RailwayMcoProduct) baseProduct;
                    if (ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
                        continue;
                    }
                    // Railway MCO products use the inherited updateData, so their rows follow the
                    // base-class rules, not the ones in this class.
                    super.updateData(datas, product);
                }
            }
        }
    }

    /**
     * Builds the rows in a fixed order: vendor payments first, then subagent payments, then client
     * payments. Each row holds the same product fields and differs only in contract type and
     * payment fields. For example, one vendor payment and two client payments give three rows:
     * VENDOR, CLIENT, CLIENT.
     */
    protected void updateData(Collection<BaseIndexData<BookingFile, CommonProductFopIndex>> datas, RailwayProduct product) {
        // One aggregator serves every row of this product. Each loop captures its text and then
        // resets it, so the next row starts from a reset aggregator instead of appending to the
        // previous row's values.
        DataAggregator aggregator = new DataAggregator();
        for (RailwayProductFop fop : RailwayProductHelper.getVendorFops(product)) {
            CommonProductFopIndexData data = new CommonProductFopIndexData();
            updateProductData(data, aggregator, product);
            data.setContractType(ContractType.VENDOR);
            updateFopData(data, aggregator, fop, product.getStatus());
            // Must run after both updateProductData and updateFopData, because the aggregate
            // string holds the values both of them add.
            data.setAggregatedData(aggregator.toString());
            aggregator.reset();
            datas.add(data);
        }
        for (RailwayProductFop fop : RailwayProductHelper.getSubagentFops(product, false)) {
            CommonProductFopIndexData data = new CommonProductFopIndexData();
            updateProductData(data, aggregator, product);
            data.setContractType(ContractType.SUBAGENCY);
            updateFopData(data, aggregator, fop, product.getStatus());
            data.setAggregatedData(aggregator.toString());
            aggregator.reset();
            datas.add(data);
        }
        for (RailwayProductFop fop : RailwayProductHelper.getClientFops(product)) {
            CommonProductFopIndexData data = new CommonProductFopIndexData();
            updateProductData(data, aggregator, product);
            data.setContractType(ContractType.CLIENT);
            updateFopData(data, aggregator, fop, product.getStatus());
            // Only client rows carry the refused flag; vendor and subagency rows leave it as the
            // data object set it.
            data.setRefuse(fop.isRefused());
            data.setAggregatedData(aggregator.toString());
            aggregator.reset();
            datas.add(data);
        }

    }

    /**
     * Same three-group layout as the railway product overload, but payments come from the Crimea
     * MCO helper and product fields from the Crimea MCO version of updateProductData.
     */
    protected void updateData(Collection<BaseIndexData<BookingFile, CommonProductFopIndex>> datas, RailwayCrimeaMco product) {
        DataAggregator aggregator = new DataAggregator();
        for (RailwayProductFop fop : RailwayCrimeaMcoHelper.getVendorFops(product)) {
            CommonProductFopIndexData data = new CommonProductFopIndexData();
            updateProductData(data, aggregator, product);
            data.setContractType(ContractType.VENDOR);
            updateFopData(data, aggregator, fop, product.getStatus());
            data.setAggregatedData(aggregator.toString());
            aggregator.reset();
            datas.add(data);
        }
        for (RailwayProductFop fop : RailwayCrimeaMcoHelper.getSubagentFops(product, false)) {
            CommonProductFopIndexData data = new CommonProductFopIndexData();
            updateProductData(data, aggregator, product);
            data.setContractType(ContractType.SUBAGENCY);
            updateFopData(data, aggregator, fop, product.getStatus());
            data.setAggregatedData(aggregator.toString());
            aggregator.reset();
            datas.add(data);
        }
        for (RailwayProductFop fop : RailwayCrimeaMcoHelper.getClientFops(product)) {
            CommonProductFopIndexData data = new CommonProductFopIndexData();
            updateProductData(data, aggregator, product);
            data.setContractType(ContractType.CLIENT);
            updateFopData(data, aggregator, fop, product.getStatus());
            data.setRefuse(fop.isRefused());
            data.setAggregatedData(aggregator.toString());
            aggregator.reset();
            datas.add(data);
        }
    }

    /**
     * Copies the Crimea MCO's booking, party, status, number, route, traveller and travel-date
     * fields into the row, and adds most of them to the aggregator in the order they are set. The
     * blank owner comes from getBlankOwner and the agent from getAgent, and the product type is
     * fixed to RAILWAY_CRIMEA_MCO.
     */
    protected void updateProductData(CommonProductFopIndexData data, DataAggregator aggregator, RailwayCrimeaMco product) {
        data.setProductUid(product.getUid());
        // The booking number is built once and used both for the row and the aggregate, so the two
        // always match.
        String bookingNumber = TextUtil.buildFullNumber(product.getReservation().getBookingFile());
        data.setBookingNumber(bookingNumber);
        aggregator.aggregate(bookingNumber);
        data.setProductType(ProductType.RAILWAY_CRIMEA_MCO);
        aggregator.aggregate(ProductType.RAILWAY_CRIMEA_MCO);
        data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
        aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());
        data.setBlankOwner(product.getBlankOwner());
        aggregator.aggregate(product.getBlankOwner());
        data.setSupplier(RailwayCrimeaMcoHelper.getSupplier(product));
        aggregator.aggregate(RailwayCrimeaMcoHelper.getSupplier(product));
        data.setAgency(RailwayCrimeaMcoHelper.getAgency(product));
        aggregator.aggregate(RailwayCrimeaMcoHelper.getAgency(product));
        data.setSubagency(RailwayCrimeaMcoHelper.getSubagency(product));
        aggregator.aggregate(RailwayCrimeaMcoHelper.getSubagency(product));
        // The holding is taken from the resolved customer organisation. If the customer reference
        // does not resolve, the holding is neither set nor aggregated.
        EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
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
        IndexBuilderHelper.updateReservationGdsNameInfo(product.getReservation(), data, aggregator);
        // The single issue date feeds both the date and the date-time fields. The unhold fields
        // are set to null explicitly.
        data.setIssueDate(product.getIssueDate());
        data.setIssueDateTime(product.getIssueDate());
        data.setUnholdDate(null);
        data.setUnholdDateTime(null);
        data.setStatus(product.getStatus());
        aggregator.aggregate(product.getStatus());
        String blankOwnerCode = null;
        String blankOwnerAirlineNumber = null;
        // The blank-owner lookup is wrapped so that any exception is logged and leaves both values
        // null, and the row is still built. The code is set whenever the owner organisation
        // resolves. The airline number is set only if that organisation's airline also resolves in
        // the dictionary cache.
        if (product.getBlankOwner() != null) {
            try {
                EntityContainer<Organization> blankOwnerContainer = EntityStorage.get().resolve(product.getBlankOwner());
                if (blankOwnerContainer != null) {
                    Airline airline = DictionaryCache.get().resolveReference(blankOwnerContainer.getEntity().getAirline());
                    if (airline != null) blankOwnerAirlineNumber = airline.getAirlineNumber();
                    blankOwnerCode = blankOwnerContainer.getEntity().getCode();
                }
            } catch (Exception e) {
                log.error("unable to resolve blank owner", e);
            }
        }
        data.setBlankOwnerCode(blankOwnerCode);
        aggregator.aggregate(blankOwnerCode);
        data.setBlankOwnerAirlineNumber(blankOwnerAirlineNumber);
        aggregator.aggregate(blankOwnerAirlineNumber);
        data.setSystemNumberPrefix(product.getCarrierNumber());
        aggregator.aggregate(product.getCarrierNumber());
        // The list holds at most one entry: the system number if it is not blank, otherwise
        // nothing.
        List<String> systemNumbers = new ArrayList<>();
        if (!TextUtil.isBlank(product.getSystemNumber())) {
            systemNumbers.add(product.getSystemNumber());
        }
        data.setSystemNumbers(systemNumbers);
        aggregator.aggregate(systemNumbers);
        String routeLine = RailwayCrimeaMcoHelper.getRouteString(product);
        // A route longer than 255 characters is replaced by "???". For example, a 300-character
        // route is stored as "???", while a 255-character route is kept as is. A blank or null
        // route passes through unchanged.
        routeLine = !TextUtil.isBlank(routeLine) && routeLine.length() > 255 ? "???" : routeLine;
        data.setRouteLine(routeLine);
        aggregator.aggregate(routeLine);
        // A set is used, so duplicate passenger names collapse to one entry. Passengers with a
        // null name are left out.
        Set<String> travellersNames = new HashSet<>();
        for (Traveller traveller : product.getPassengers()) {
            if (traveller.getName() != null) {
                travellersNames.add(traveller.getName());
            }
        }
        data.setTravellersNames(travellersNames);
        aggregator.aggregate(travellersNames);
        // Both ends are read from the segment list in its stored order. With one segment, the
        // first and last travel dates are the same departure date. With no segments, neither date
        // is set nor aggregated.
        RailwaySegment firstTravelSegment = product.getSegments().size() > 0 ? product.getSegments().get(0) : null;
        RailwaySegment lastTravelSegment = product.getSegments().size() > 0 ? product.getSegments().get(product.getSegments().size() - 1) : null;
        if (firstTravelSegment != null) {
            data.setFirstTravelDate(firstTravelSegment.getDepartureDate());
            aggregator.aggregate(firstTravelSegment.getDepartureDate());
        }
        if (lastTravelSegment != null) {
            data.setLastTravelDate(lastTravelSegment.getDepartureDate());
            aggregator.aggregate(lastTravelSegment.getDepartureDate());
        }
        data.setServiceLocationType(product.getServiceLocationType());
        aggregator.aggregate(product.getServiceLocationType());
        // The comments flag depends on whether the booking file's notes are blank. It is not added
        // to the aggregate.
        data.setHasComments(!TextUtil.isBlank(product.getReservation().getBookingFile().getNotes()));
    }

    /**
     * Mirrors the Crimea MCO version field for field, with three differences. The blank owner
     * comes from getBlankOwnerRef, the agent field is filled from getCashier, and the product type
     * is RAILWAY_PRODUCT. Supplier, agency, subagency and route come from RailwayProductHelper.
     */
    protected void updateProductData(CommonProductFopIndexData data, DataAggregator aggregator, RailwayProduct product) {
        data.setProductUid(product.getUid());
        String bookingNumber = TextUtil.buildFullNumber(product.getReservation().getBookingFile());
        data.setBookingNumber(bookingNumber);
        aggregator.aggregate(bookingNumber);
        data.setProductType(ProductType.RAILWAY_PRODUCT);
        aggregator.aggregate(ProductType.RAILWAY_PRODUCT);
        data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
        aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());
        data.setBlankOwner(product.getBlankOwnerRef());
        aggregator.aggregate(product.getBlankOwnerRef());
        data.setSupplier(RailwayProductHelper.getSupplier(product));
        aggregator.aggregate(RailwayProductHelper.getSupplier(product));
        data.setAgency(RailwayProductHelper.getAgency(product));
        aggregator.aggregate(RailwayProductHelper.getAgency(product));
        data.setSubagency(RailwayProductHelper.getSubagency(product));
        aggregator.aggregate(RailwayProductHelper.getSubagency(product));
        EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
        if (clientContainer != null) {
            data.setHolding(clientContainer.getEntity().getHolding());
            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }
        data.setBranch(product.getBranch());
        aggregator.aggregate(product.getBranch());
        data.setSalesPoint(product.getSalesPoint());
        aggregator.aggregate(product.getSalesPoint());
        data.setAgent(product.getCashier());
        aggregator.aggregate(product.getCashier());
        data.setTicketType(product.getTicketType());
        aggregator.aggregate(product.getTicketType());
        IndexBuilderHelper.updateReservationGdsNameInfo(product.getReservation(), data, aggregator);
        data.setIssueDate(product.getIssueDate());
        data.setIssueDateTime(product.getIssueDate());
        data.setUnholdDate(null);
        data.setUnholdDateTime(null);
        data.setStatus(product.getStatus());
        aggregator.aggregate(product.getStatus());
        String blankOwnerCode = null;
        String blankOwnerAirlineNumber = null;
        // Failures here are handled as in the Crimea MCO version: an exception is logged and
        // leaves code and airline number null, and the airline number also needs the owner's
        // airline to resolve.
        if (product.getBlankOwnerRef() != null) {
            try {
                EntityContainer<Organization> blankOwnerContainer = EntityStorage.get().resolve(product.getBlankOwnerRef());
                if (blankOwnerContainer != null) {
                    Airline airline = DictionaryCache.get().resolveReference(blankOwnerContainer.getEntity().getAirline());
                    if (airline != null) blankOwnerAirlineNumber = airline.getAirlineNumber();
                    blankOwnerCode = blankOwnerContainer.getEntity().getCode();
                }
            } catch (Exception e) {
                log.error("unable to resolve blank owner", e);
            }
        }
        data.setBlankOwnerCode(blankOwnerCode);
        aggregator.aggregate(blankOwnerCode);
        data.setBlankOwnerAirlineNumber(blankOwnerAirlineNumber);
        aggregator.aggregate(blankOwnerAirlineNumber);
        data.setSystemNumberPrefix(product.getCarrierNumber());
        aggregator.aggregate(product.getCarrierNumber());
        List<String> systemNumbers = new ArrayList<>();
        if (!TextUtil.isBlank(product.getSystemNumber())) {
            systemNumbers.add(product.getSystemNumber());
        }
        data.setSystemNumbers(systemNumbers);
        aggregator.aggregate(systemNumbers);
        String routeLine = RailwayProductHelper.getRouteString(product);
        // Same 255-character limit as for Crimea MCOs: a longer route becomes "???".
        routeLine = !TextUtil.isBlank(routeLine) && routeLine.length() > 255 ? "???" : routeLine;
        data.setRouteLine(routeLine);
        aggregator.aggregate(routeLine);
        Set<String> travellersNames = new HashSet<>();
        for (Traveller traveller : product.getPassengers()) {
            if (traveller.getName() != null) {
                travellersNames.add(traveller.getName());
            }
        }
        data.setTravellersNames(travellersNames);
        aggregator.aggregate(travellersNames);
        RailwaySegment firstTravelSegment = product.getSegments().size() > 0 ? product.getSegments().get(0) : null;
        RailwaySegment lastTravelSegment = product.getSegments().size() > 0 ? product.getSegments().get(product.getSegments().size() - 1) : null;
        if (firstTravelSegment != null) {
            data.setFirstTravelDate(firstTravelSegment.getDepartureDate());
            aggregator.aggregate(firstTravelSegment.getDepartureDate());
        }
        if (lastTravelSegment != null) {
            data.setLastTravelDate(lastTravelSegment.getDepartureDate());
            aggregator.aggregate(lastTravelSegment.getDepartureDate());
        }
        data.setServiceLocationType(product.getServiceLocationType());
        aggregator.aggregate(product.getServiceLocationType());
        data.setHasComments(!TextUtil.isBlank(product.getReservation().getBookingFile().getNotes()));
    }

    /**
     * Adds the payment-level fields to a row that already holds its product fields. The status
     * argument is the product's status, not the payment's. The payment uid, amount, currency and
     * operation date are stored on the row but not aggregated, so they add nothing to the
     * aggregate string.
     */
    protected void updateFopData(CommonProductFopIndexData data, DataAggregator aggregator, RailwayProductFop fop, ProductStatus status) {
        data.setFopUid(fop.getUid());
        // The payment type is derived through RailwayProductHelper for every payment, including
        // those that come from a Crimea MCO.
        FopType fopType = RailwayProductHelper.getFopType(fop);
        data.setFopType(fopType);
        aggregator.aggregate(fopType);
        data.setPaymentType(fop.getType());
        aggregator.aggregate(fop.getType());
        BigDecimal amount = fop.getAmount() != null ? fop.getAmount().getValue() : null;
        // Payments of refunded or exchanged products are stored as negative amounts. For example,
        // 1500.00 on a REFUND product becomes -1500.00, while the same amount on any other status
        // stays 1500.00. A missing amount stays null, and the currency is never changed.
        if (amount != null && (status == ProductStatus.REFUND || status == ProductStatus.EXCHANGE)) {
            amount = amount.negate();
        }
        data.setAmount(amount);
        String currency = fop.getAmount() != null ? fop.getAmount().getCurrency() : null;
        data.setCurrency(currency);
        CardVendor cardVendor = null;
        String cardNumber = null;
        String cardSecurityCode = null;
        // Vendor and number come from the attached card. The number is passed through the
        // inherited maskCardNumber before it is stored and aggregated. Without a card, both stay
        // null.
        if (fop.getCard() != null) {
            Card card = fop.getCard();
            cardVendor = card.getVendor();
            cardNumber = maskCardNumber(card.getNumber());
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
    }

}
