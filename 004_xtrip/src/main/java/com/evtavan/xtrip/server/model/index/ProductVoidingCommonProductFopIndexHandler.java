/*
 * Builds form-of-payment index entries for voiding products in a booking file. Each voiding
 * product is processed three times, once per contract type (vendor, subagency and client), and
 * each of its payments for that type becomes its own CommonProductFopIndexData. updateProductData
 * fills the product-level fields and updateFopData the payment-level fields. Both write to the
 * same data object and add values to the same per-payment DataAggregator, whose text is stored
 * once both have run.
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
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.misc.ProductVoiding;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProductVoidingHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProductVoidingCommonProductFopIndexHandler implements IndexHandler<BookingFile, CommonProductFopIndex>{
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
    public void create(
            EntityContainer<BookingFile> bookingFileContainer,
            Collection<BaseIndexData<BookingFile, CommonProductFopIndex>> datas) {
        // Products that are not ProductVoiding instances are skipped.
        for (Reservation reservation : bookingFileContainer.getEntity().getReservations()) {
            for (BaseProduct baseProduct : reservation.getProducts()) {
                if (baseProduct instanceof ProductVoiding) {
                    ProductVoiding product = (ProductVoiding) baseProduct;
                    // The three calls produce the vendor, subagency and client entries in that
                    // order, so one voiding product can add several entries for each contract
                    // type.
                    addIndeces(datas, product, ContractType.VENDOR);
                    addIndeces(datas, product, ContractType.SUBAGENCY);
                    addIndeces(datas, product, ContractType.CLIENT);
                }
            }
        }
    }

    /**
     * Adds one entry per payment returned for the given contract type; when that list is empty,
     * nothing is added.
     */
    private void addIndeces(Collection<BaseIndexData<BookingFile, CommonProductFopIndex>> datas, ProductVoiding product, ContractType contractType){
        List<GeneralProductFop> fops = null;
        // Any contract type other than VENDOR or SUBAGENCY, including CLIENT, falls to the default
        // branch and uses the client payments.
        switch (contractType){
            case VENDOR:
                fops = ProductVoidingHelper.getVendorFops(product);
                break;
            case SUBAGENCY:
                fops = ProductVoidingHelper.getSubagentFops(product, false);
                break;
            default:
                fops = ProductVoidingHelper.getClientFops(product);
                break;
        }
        for (GeneralProductFop fop :fops){
            // A fresh aggregator per payment keeps each entry's aggregated text limited to its own
            // product and payment values.
            DataAggregator aggregator = new DataAggregator();
            CommonProductFopIndexData data = new CommonProductFopIndexData();
            updateProductData(data, aggregator, product);
            updateFopData(data, aggregator, fop, product);
            data.setContractType(contractType);
            // The refuse flag is set only for client entries; vendor and subagency entries leave
            // it unset.
            if (contractType == ContractType.CLIENT){
                data.setRefuse(fop.isRefused());
            }
            data.setAggregatedData(aggregator.toString());
            datas.add(data);
        }
    }

    /**
     * Product values shown here are the same for every payment of the product. Some fields are
     * filled from fixed values rather than read from the product: ticket type OWN, status SELL,
     * service location DOMESTIC, and cleared unhold dates. Issue date, status and ticket type are
     * set on the data but are not added to the aggregator.
     */
    protected void updateProductData(CommonProductFopIndexData data, DataAggregator aggregator, ProductVoiding product){
        data.setProductUid(product.getUid());
        String bookingNumber = TextUtil.buildFullNumber(product.getReservation().getBookingFile());
        data.setBookingNumber(bookingNumber);
        aggregator.aggregate(bookingNumber);
        data.setProductType(ProductType.MISC_PRODUCT);
        aggregator.aggregate(ProductType.MISC_PRODUCT);
        data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
        aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());
        // Blank owner, system numbers, blank owner code and airline number are filled only when
        // the voiding product has a related product. The handler registered for that related
        // product's class supplies them.
        if (product.getRelatedProduct() != null){
            ProductHandler<BaseProduct> ph = HandlersRegistry.get().findProductHandler(product.getRelatedProduct().getClass());
            EntityReference<Organization> blankOwner = ph.getBlankOwner(product.getRelatedProduct());
            data.setBlankOwner(blankOwner);
            aggregator.aggregate(blankOwner);
            String blankOwnerCode = null;
            String blankOwnerAirlineNumber = null;
            // A failure while resolving the blank owner or its airline is logged and not thrown,
            // so indexing goes on; the code and airline number then stay null. If the airline
            // cannot be resolved but the organization can, the code is still set.
            if (blankOwner != null){
                try{
                    EntityContainer<Organization> blankOwnerContainer = EntityStorage.get().resolve(blankOwner);
                    if (blankOwnerContainer != null){
                        Airline airline = DictionaryCache.get().resolveReference(blankOwnerContainer.getEntity().getAirline());
                        if (airline != null){
                            blankOwnerAirlineNumber = airline.getAirlineNumber();
                        }
                        blankOwnerCode = blankOwnerContainer.getEntity().getCode();
                    }

                }catch (Exception e){
                    log.error("unable to resolve blank owner", e);
                }
            }
            // The product numbers come from the related product's handler; they are stored and
            // aggregated after the blank owner lookup, whatever its outcome.
            List<String> systemNumbers = ph.getProductNumbers(product.getRelatedProduct());
            data.setSystemNumbers(systemNumbers);
            aggregator.aggregate(systemNumbers);
            data.setBlankOwnerCode(blankOwnerCode);
            aggregator.aggregate(blankOwnerCode);
            data.setBlankOwnerAirlineNumber(blankOwnerAirlineNumber);
            aggregator.aggregate(blankOwnerAirlineNumber);
        }

        EntityReference<Organization> supplier = ProductVoidingHelper.getSupplier(product);
        data.setSupplier(supplier);
        aggregator.aggregate(supplier);
        EntityReference<Organization> agency = ProductVoidingHelper.getAgency(product);
        data.setAgency(agency);
        aggregator.aggregate(agency);
        EntityReference<Organization> subagency = ProductVoidingHelper.getSubagency(product);
        data.setSubagency(subagency);
        aggregator.aggregate(subagency);
        // Holding is set only when the customer profile resolves to a container; otherwise it is
        // left unset and is not aggregated.
        EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
        if (clientContainer != null){
            data.setHolding(clientContainer.getEntity().getHolding());
            aggregator.aggregate(clientContainer.getEntity().getHolding());
        }
        EntityReference<Person> agentRef = ProductVoidingHelper.<EntityReference<Person>>getRelatedProductValue(product, (rp, handler)->handler.findIssuingAgent(rp));
        data.setAgent(agentRef);
        aggregator.aggregate(agentRef);
        data.setTicketType(TicketType.OWN);
        IndexBuilderHelper.updateReservationGdsNameInfo(product.getReservation(), data, aggregator);
        // The same issue date fills both the date field and the date-time field.
        Date issueDate = ProductVoidingHelper.<Date>getRelatedProductValue(product, (rp, handler)->handler.findIssueDate(rp));
        data.setIssueDate(issueDate);
        data.setIssueDateTime(issueDate);
        data.setUnholdDate(null);
        data.setUnholdDateTime(null);
        data.setStatus(ProductStatus.SELL);
        data.setServiceLocationType(ServiceLocationType.DOMESTIC);
        aggregator.aggregate(ServiceLocationType.DOMESTIC);
    }

    /**
     * Fills the payment-specific fields. The amount is the payment's equivalent amount, and the
     * currency is read from the EQUIVE_CURRENCY preference rather than from the payment. Amount
     * and payment date are set but not aggregated.
     */
    protected void updateFopData(CommonProductFopIndexData data, DataAggregator aggregator, GeneralProductFop fop, ProductVoiding product){
        data.setFopUid(fop.getUid());
        FopType fopType = GeneralProductHelper.getFopType(fop);
        data.setFopType(fopType);
        aggregator.aggregate(fopType);
        data.setPaymentType(fop.getType());
        aggregator.aggregate(fop.getType());
        BigDecimal equivalentAmount = fop.getEquivalentAmount();
        data.setAmount(equivalentAmount);
        try{
            String currency = DictHelper.<String>getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, null);
            data.setCurrency(currency);
            aggregator.aggregate(currency);
        }catch (Exception e){
            // currency stays unset when the preference cannot be read
        }
        CardVendor cardVendor = null;
        String cardNumber = null;
        // Vendor and number stay null for payments without a card. When a card is present, only
        // the output of maskCardNumber is stored and aggregated, not the raw number.
        if (fop.getCard() != null){
            Card card = fop.getCard();
            cardVendor = card.getVendor();
            cardNumber = BaseCommonProductFopIndexHandler.maskCardNumber(card.getNumber());
        }
        data.setCardVendor(cardVendor);
        aggregator.aggregate(cardVendor);
        data.setCardNumber(cardNumber);
        aggregator.aggregate(cardNumber);
        data.setRelatedTicketNumber(fop.getRelatedTicketNumber());
        aggregator.aggregate(fop.getRelatedTicketNumber());
        data.setFopAgent(fop.getAgent());
        aggregator.aggregate(fop.getAgent());
        data.setFopDate(fop.getOperationDate());
        // The comments flag is true when the booking file's notes are not blank; it does not
        // depend on the payment.
        data.setHasComments(!TextUtil.isBlank(product.getReservation().getBookingFile().getNotes()));
    }

}
