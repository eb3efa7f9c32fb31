/*
 * Splits each product holder's fop component holders by supplier, customer, payer, contract and
 * currency, then collects the per-key product holders into batches across all products. A previous
 * product holder, when present, is split the same way, and its part with the same key is attached
 * as the previous holder of the new one. The batches are stored in the context as a set.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class FinanceDocumentsCommonBatchProductHoldersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        Collection<FinanceDocumentsIbusHelper.ProductHolder> originalProductHolders = context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDERS);
        Map<ProductHoldersBatchKey, FinanceDocumentsIbusHelper.ProductHoldersBatch> batches = new HashMap<>();
        for (FinanceDocumentsIbusHelper.ProductHolder originalProductHolder : originalProductHolders) {
            EntityContainer<BookingFile> bookingFile = originalProductHolder.getBookingFile();
            BaseProduct product = originalProductHolder.getProduct();
            FinanceDocumentsIbusHelper.ProductHolder originalPreviousProductHolder = originalProductHolder.getPreviousProductHolder();
            EntityContainer<BookingFile> previousBookingFile = Optional.ofNullable(originalPreviousProductHolder)
                    .map(FinanceDocumentsIbusHelper.ProductHolder::getBookingFile).orElse(null);
            BaseProduct previousProduct = Optional.ofNullable(originalPreviousProductHolder)
                    .map(FinanceDocumentsIbusHelper.ProductHolder::getProduct).orElse(null);
            // Current and previous holders are split with the same key rules so that their parts
            // can be matched by key.
            Map<ProductHoldersBatchKey, List<FinanceDocumentsIbusHelper.FopComponentHolder>> fopComponentHoldersBatches = batch(originalProductHolder);
            // Without a previous holder the map is empty and no previous part is attached below.
            Map<ProductHoldersBatchKey, List<FinanceDocumentsIbusHelper.FopComponentHolder>> previousFopComponentHoldersBatches = Optional.ofNullable(originalPreviousProductHolder).map(this::batch).orElse(Collections.emptyMap());
            // Only keys found in the current holder drive the loop, so previous components whose
            // key has no current counterpart are not carried into any batch.
            for (ProductHoldersBatchKey key : fopComponentHoldersBatches.keySet()) {
                EntityReference<Organization> supplier = key.supplier;
                EntityReference<Organization> customer = key.customer;
                EntityReference<Organization> payer = key.payer;
                EntityReference<Contract> contract = key.contract;
                DictionaryReference<CurrencyInfo> currency = key.currency;
                List<FinanceDocumentsIbusHelper.FopComponentHolder> fopComponentHolders = fopComponentHoldersBatches.get(key);
                // A new holder per key per product: a product whose components fall under two
                // contracts becomes two holders, each joining the batch for its key, possibly
                // together with other products.
                FinanceDocumentsIbusHelper.ProductHolder productHolder = new FinanceDocumentsIbusHelper.ProductHolder();
                productHolder.setBookingFile(bookingFile);
                productHolder.setProduct(product);
                productHolder.getFopComponentsHolders().clear();
                productHolder.getFopComponentsHolders().addAll(fopComponentHolders);
                if (originalPreviousProductHolder != null) {
                    // A key missing from the previous split gives an empty component list, yet a
                    // previous holder is still attached.
                    List<FinanceDocumentsIbusHelper.FopComponentHolder> previousFopComponentHolders = Optional.ofNullable(previousFopComponentHoldersBatches.get(key)).orElse(Collections.emptyList());
                    FinanceDocumentsIbusHelper.ProductHolder previousProductHolder = new FinanceDocumentsIbusHelper.ProductHolder();
                    previousProductHolder.setBookingFile(previousBookingFile);
                    previousProductHolder.setProduct(previousProduct);
                    previousProductHolder.getFopComponentsHolders().clear();
                    previousProductHolder.getFopComponentsHolders().addAll(previousFopComponentHolders);
                    productHolder.setPreviousProductHolder(previousProductHolder);
                }
                // Batches are looked up by value equality of the key, so keys built separately for
                // different products still meet in one batch.
                FinanceDocumentsIbusHelper.ProductHoldersBatch batch = batches.get(key);
                if (batch == null) {
                    batch = new FinanceDocumentsIbusHelper.ProductHoldersBatch();
                    batch.setSupplier(supplier);
                    batch.setCustomer(customer);
                    batch.setPayer(payer);
                    batch.setContract(contract);
                    batch.setCurrency(currency);
                    batches.put(key, batch);
                }
                batch.getProductHolders().add(productHolder);
            }
        }
        context.putObject(IBusFinanceContextKeys.PRODUCT_HOLDERS_BATCHES, new HashSet<>(batches.values()));
    }

    /**
     * Groups one holder's fop components by the five key fields, keeping their original order
     * within each group.
     */
    private Map<ProductHoldersBatchKey, List<FinanceDocumentsIbusHelper.FopComponentHolder>> batch(FinanceDocumentsIbusHelper.ProductHolder productHolder) {
        EntityContainer<BookingFile> bookingFileContainer = productHolder.getBookingFile();
        BaseProduct product = productHolder.getProduct();
        Map<ProductHoldersBatchKey, List<FinanceDocumentsIbusHelper.FopComponentHolder>> batches = new HashMap<>();
        List<FinanceDocumentsIbusHelper.FopComponentHolder> fopComponentsHolders = productHolder.getFopComponentsHolders();
        for (FinanceDocumentsIbusHelper.FopComponentHolder fopComponentsHolder : fopComponentsHolders) {
            GeneralProductContractRelationData contractRelation = fopComponentsHolder.getContractRelation();
            GeneralProductFop fop = fopComponentsHolder.getFop();
            SalesChain salesChain = ProductHandler.of(product).getSalesChain(product);
            EntityReference<Organization> supplier = GeneralProductHelper.getContractRelationSupplier(contractRelation.getDescription(), salesChain);
            // For a CLIENT contract type the customer is the booking file's customer profile;
            // otherwise it comes from the contract relation description and the product's sales
            // chain.
            EntityReference<Organization> customer = GeneralProductHelper.getContractType(contractRelation.getDescription()) == ContractType.CLIENT ?
                    bookingFileContainer.getEntity().getCustomerProfile() :
                    GeneralProductHelper.getContractRelationCustomer(contractRelation.getDescription(), salesChain);
            // The payer comes from the form of payment, not from the contract relation, so
            // components under one contract can still split by payer.
            EntityReference<Organization> payer = fop.getPayer();
            EntityReference<Contract> contract = contractRelation.getGeneralData().getContractData().getContract();
            DictionaryReference<CurrencyInfo> currency = contractRelation.getGeneralData().getCurrency();
            ProductHoldersBatchKey key = new ProductHoldersBatchKey();
            key.supplier = supplier;
            key.customer = customer;
            key.payer = payer;
            key.contract = contract;
            key.currency = currency;
            // Each component lands in exactly one list, under the key built from its own values.
            batches.computeIfAbsent(key, (item) -> new ArrayList<>()).add(fopComponentsHolder);
        }
        return batches;
    }

    /**
     * Map key over five references; equals and hashCode use the same five fields, so equal keys
     * land in the same bucket.
     */
    private static class ProductHoldersBatchKey {

        EntityReference<Organization> supplier;
        EntityReference<Organization> customer;
        EntityReference<Organization> payer;
        EntityReference<Contract> contract;
        DictionaryReference<CurrencyInfo> currency;

        @Override
        public int hashCode() {
            // Usual 31-based combination with 0 for a null field; when all five fields are null
            // the result is 31^5 = 28629151.
            final int prime = 31;
            int result = 1;
            result = prime * result + ((supplier != null) ? supplier.hashCode() : 0);
            result = prime * result + ((customer != null) ? customer.hashCode() : 0);
            result = prime * result + ((payer != null) ? payer.hashCode() : 0);
            result = prime * result + ((contract != null) ? contract.hashCode() : 0);
            result = prime * result + ((currency != null) ? currency.hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null) {
                return false;
            }
            // Comparing exact classes means an instance of a subclass never equals this key.
            if (getClass() != object.getClass()) {
                return false;
            }
            ProductHoldersBatchKey other = (ProductHoldersBatchKey) object;
            if (!MiscUtil.equals(supplier, other.supplier)) {
                return false;
            }
            if (!MiscUtil.equals(customer, other.customer)) {
                return false;
            }
            if (!MiscUtil.equals(payer, other.payer)) {
                return false;
            }
            if (!MiscUtil.equals(contract, other.contract)) {
                return false;
            }
            if (!MiscUtil.equals(currency, other.currency)) {
                return false;
            }
            return true;
        }

    }

}
