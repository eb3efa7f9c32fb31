/*
 * Builds client-side payment index rows for the delivery products of a booking file. create walks
 * every reservation's products, keeps only Delivery instances whose status from DeliveryHelper is
 * not a void status, and hands each to updateData. updateData emits one CommonProductFopIndexData
 * per client form of payment. Each row is filled first with product-level fields by
 * updateProductData and then with payment fields by updateFopData. Both methods feed searchable
 * values into one shared DataAggregator, whose text becomes the row's aggregated data and which is
 * reset before the next payment.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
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
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.DeliveryHelper;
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
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Index handler that turns BookingFile entities into CommonProductFopIndex rows; the three getters
 * tell the storage layer which data, index and entity classes it handles.
 */
public class DeliveryCommonProductFopIndexHandler implements IndexHandler<BookingFile, CommonProductFopIndex> {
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
    public void create(EntityContainer<BookingFile> container, Collection<BaseIndexData<BookingFile, CommonProductFopIndex>> datas) {
        BookingFile bookingFile = container.getEntity();
        for (Reservation reservation : bookingFile.getReservations()) {
            for (BaseProduct product : reservation.getProducts()) {
                if (!(product instanceof Delivery)) {
                    continue;
                }
                Delivery delivery = (Delivery) product;

                ProductStatus productStatus = DeliveryHelper.getProductStatus(delivery);
                // Deliveries in a void status get no payment rows at all, so cancelled deliveries
                // never show up in this index.
                if (ProductStatusHandler.getAllVoidStatuses().contains(productStatus)) {
                    continue;
                }

                // A delivery with no client payments adds nothing to datas.
                updateData(datas, delivery);
            }
        }
    }

    /**
     * Обновление
     *
     * @param datas    данные
     * @param product  продукт
     */
    protected void updateData(Collection<BaseIndexData<BookingFile, CommonProductFopIndex>> datas, Delivery product) {
        // One aggregator serves all rows of this delivery; product fields must be aggregated
        // before payment fields, and toString must be read before reset so each row's text holds
        // only its own values.
        DataAggregator aggregator = new DataAggregator();
        for (GeneralProductFop fop : product.getClientFops()) {
            CommonProductFopIndexData data = new CommonProductFopIndexData();
            updateProductData(data, aggregator, product);
            // клиентская сторона
            data.setContractType(ContractType.CLIENT);
            updateFopData(data, aggregator, fop, product);
            data.setRefuse(fop.isRefused());
            data.setAggregatedData(aggregator.toString());
            aggregator.reset();
            datas.add(data);
        }
    }


    /**
     * Обновление данных по продукту
     *
     * @param data       данные
     * @param aggregator обновлятор
     * @param product    продукт
     */
    protected void updateProductData(CommonProductFopIndexData data, DataAggregator aggregator, Delivery product) {
        data.setProductUid(product.getUid());
        // The full booking number is built from the owning booking file, so every row of the same
        // booking shares it.
        String bookingNumber = TextUtil.buildFullNumber(product.getReservation().getBookingFile());
        data.setBookingNumber(bookingNumber);
        aggregator.aggregate(bookingNumber);
        data.setProductType(ProductType.DELIVERY);
        aggregator.aggregate(ProductType.DELIVERY);
        data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
        aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());
        // The delivery's agency fills the blank owner, supplier, agency and subagency columns
        // alike, and is aggregated once.
        data.setBlankOwner(product.getAgency());
        data.setSupplier(product.getAgency());
        data.setAgency(product.getAgency());
        data.setSubagency(product.getAgency());
        aggregator.aggregate(product.getAgency());
        // If the customer organization cannot be resolved, the holding stays unset and is not
        // searchable.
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
        IndexBuilderHelper.updateReservationGdsNameInfo(product.getReservation(), data, aggregator);
        data.setIssueDate(product.getIssueDate());
        data.setIssueDateTime(product.getIssueDate());
        // Unhold dates are cleared explicitly, so reused data objects keep nothing from an earlier
        // fill.
        data.setUnholdDate(null);
        data.setUnholdDateTime(null);
        ProductStatus productStatus = DeliveryHelper.getProductStatus(product);
        data.setStatus(productStatus);
        aggregator.aggregate(productStatus);
        // Both the derived product status and the delivery's own status are aggregated, so a text
        // search on either value matches the row.
        aggregator.aggregate(product.getStatus());
        String blankOwnerCode = null;
        String blankOwnerAirlineNumber = null;
        // Blank owner details come from the resolved agency organization; the airline number needs
        // the airline reference to resolve, while the code is taken even without one. Any
        // exception is logged and both values stay null, so indexing goes on.
        if (product.getAgency() != null) {
            try {
                EntityContainer<Organization> agencyContainer = EntityStorage.get().resolve(product.getAgency());
                if (agencyContainer != null) {
                    Airline airline = DictionaryCache.get().resolveReference(agencyContainer.getEntity().getAirline());
                    if (airline != null) {
                        blankOwnerAirlineNumber = airline.getAirlineNumber();
                    }
                    blankOwnerCode = agencyContainer.getEntity().getCode();
                }
            } catch (Exception e) {
                log.error("unable to resolve blank owner", e);
            }
        }
        data.setBlankOwnerCode(blankOwnerCode);
        aggregator.aggregate(blankOwnerCode);
        data.setBlankOwnerAirlineNumber(blankOwnerAirlineNumber);
        aggregator.aggregate(blankOwnerAirlineNumber);
        // The list holds at most the single non-blank system number; otherwise an empty list is
        // stored.
        List<String> systemNumbers = new ArrayList<>();
        if (!TextUtil.isBlank(product.getSystemNumber())) {
            systemNumbers.add(product.getSystemNumber());
        }
        data.setSystemNumbers(systemNumbers);
        aggregator.aggregate(systemNumbers);

        // The route line is the short product name produced by the handler registered for the
        // delivery's concrete class.
        ProductHandler<Delivery> productHandler = HandlersRegistry.get().findProductHandler(product.getClass());
        String routeLine = productHandler.generateShortProductName(product);
        // Names over 255 characters become "???", e.g. a 300-character name is stored as "???";
        // blank or null names pass through unchanged.
        routeLine = TextUtil.isBlank(routeLine) || routeLine.length() <= 255 ? routeLine : "???";
        data.setRouteLine(routeLine);
        aggregator.aggregate(routeLine);

        // Deliveries have one date, so the start date fills both the first and last travel date.
        data.setFirstTravelDate(product.getStartDate());
        data.setLastTravelDate(product.getStartDate());
        aggregator.aggregate(product.getStartDate());
        data.setServiceLocationType(ServiceLocationType.DOMESTIC);
        aggregator.aggregate(ServiceLocationType.DOMESTIC);
    }

    /**
     * Обновлаение данных оплаты
     *
     * @param data       данные
     * @param aggregator обновлятор
     * @param fop        fop
     * @param product    продукт
     */
    protected void updateFopData(CommonProductFopIndexData data, DataAggregator aggregator, GeneralProductFop fop, Delivery product) {
        data.setFopUid(fop.getUid());
        // FopType is derived from the whole payment by the helper, while the payment type below is
        // the payment's own type field; both are stored and aggregated.
        FopType fopType = GeneralProductHelper.getFopType(fop);
        data.setFopType(fopType);
        aggregator.aggregate(fopType);
        data.setPaymentType(fop.getType());
        aggregator.aggregate(fop.getType());
        BigDecimal equivalentAmount = fop.getEquivalentAmount();
        ProductStatus productStatus = DeliveryHelper.getProductStatus(product);
        // Refunds and exchanges are stored as negative amounts, e.g. 100 on a REFUND becomes -100;
        // a null amount stays null.
        if (equivalentAmount != null && (productStatus == ProductStatus.REFUND || productStatus == ProductStatus.EXCHANGE)) {
            equivalentAmount = equivalentAmount.negate();
        }
        data.setAmount(equivalentAmount);
        try {
            // The currency comes from the equivalent-currency preference; if reading it throws,
            // the currency stays unset and is not aggregated, and the row is still built.
            String currency = DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, (String) null);
            data.setCurrency(currency);
            aggregator.aggregate(currency);
        } catch (Exception e) {

        }

        CardVendor vendor = null;
        String cardNumber = null;
        String securityCode = null;
        if (fop.getCard() != null) {
            Card card = fop.getCard();
            vendor = card.getVendor();
            // Only the masked card number is stored and aggregated.
            cardNumber = BaseCommonProductFopIndexHandler.maskCardNumber(card.getNumber());
        }
        data.setCardVendor(vendor);
        aggregator.aggregate(vendor);
        data.setCardNumber(cardNumber);
        aggregator.aggregate(cardNumber);
        data.setCardSecurityCode(securityCode);
        aggregator.aggregate(securityCode);
        data.setRelatedTicketNumber(fop.getRelatedTicketNumber());
        aggregator.aggregate(fop.getRelatedTicketNumber());
        data.setFopAgent(fop.getAgent());
        aggregator.aggregate(fop.getAgent());
        // The payment date and the comments flag are stored but not added to the search text.
        data.setFopDate(fop.getOperationDate());
        // True when the booking file's notes are non-blank.
        data.setHasComments(!TextUtil.isBlank(product.getReservation().getBookingFile().getNotes()));
    }

}
