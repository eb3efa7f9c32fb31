/*
 * Groups the batch's billing items into placeholder shipment holders, one per combination of
 * nomenclature code, supplier, customer, hotel provider and vendor agreement type. It then runs
 * the batch contract's rule containers against each holder to collect finance document data. In
 * prepayment mode each holder gets at most one invoice prepayment result; otherwise the shipment
 * rules may yield several. Results marked as vendor documents go onto new holders, one per vendor
 * data entry, that copy the grouping fields; other results go onto the grouping holder itself. All
 * holders are published as one set in the message context, and the set is empty when the contract
 * does not resolve.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Nomenclature;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemHolder;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentData;
import com.evtavan.xtrip.common.model.finance.ShipmentHolder;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.AgreementType;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.finance.InvoicePrepaymentActionSet;
import com.evtavan.xtrip.common.model.rules.finance.InvoicePrepaymentPropertySet;
import com.evtavan.xtrip.common.model.rules.finance.ShipmentActionSet;
import com.evtavan.xtrip.common.model.rules.finance.ShipmentPropertySet;
import com.evtavan.xtrip.common.model.rules.finance.Targets;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleResultHandler;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public class FinanceDocumentsCommonApplyFakeShipmentsRulesProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext=context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Boolean prepayment=context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENTS_PREPAYMENT);
        FinanceDocumentsIbusHelper.ProductHoldersBatch productHoldersBatch =context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDERS_BATCH);
        BillingItemHoldersBatch billingItemsHoldersBatch =context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_HOLDERS_BATCH);
        // Holders are keyed by the composite string built below, so billing items that agree on
        // all five attributes share one holder.
        Map<String,ShipmentHolder> shipmentHolderMap=new HashMap<>();
        // Items are collected into a Set, so an item reachable from several holders is visited
        // once, according to BillingItem equality.
        Set<BillingItem> billingItems=billingItemsHoldersBatch.getBillingItemHolders().stream().map(BillingItemHolder::getItem).collect(Collectors.toSet());
        for (BillingItem billingItem:billingItems){
            NestedEntityReference<BookingFile, BaseProduct> productRef=billingItem.getProduct();
            // An item with no product reference, or whose reference does not resolve, is skipped
            // and contributes to no holder.
            if (productRef==null)
                continue;
            BaseProduct product=EntityStorageHelper.resolve(productRef);
            if (product==null)
                continue;
            DictionaryReference<Nomenclature> nomenclature = billingItem.getNomenclature();
            EntityReference<Organization> supplier = GeneralProductHelper.getSupplier(product);
            // Any missing link in the reservation, booking file and customer profile chain yields
            // a null customer rather than an exception.
            EntityReference<Organization> customer =Optional.ofNullable(product.getReservation()).map(Reservation::getBookingFile)
                    .map(BookingFile::getCustomerProfile).orElse(null);
            HotelProvider hotelProvider=null;
            // Only hotel products carry a provider; for any other product it stays null and is
            // keyed as "?".
            if (product instanceof HotelProduct)
                hotelProvider=((HotelProduct)product).getProvider();
            AgreementType agreementType=null;
            // The agreement type stays null unless the vendor contract relation has a contract
            // reference that resolves through EntityStorage.get(), not through storageContext.
            GeneralProductContractRelationData contractRelation = GeneralProductHelper.getVendorContractRelation(product);
            if (contractRelation !=null) {
                EntityReference<Contract> contractRef = contractRelation.getGeneralData().getContractData().getContract();
                if (contractRef != null) {
                    EntityContainer<Contract> contract = EntityStorage.get().resolve(contractRef);
                    if (contract != null)
                        agreementType = contract.getEntity().getAgreementType();
                }
            }
            // Missing parts become "?", and enum names are lower-cased. For example, nomenclature
            // code N1 with no hotel provider and no agreement type gives
            // N1_<supplier>_<customer>_?_?, where supplier and customer use their string form.
            String key=String.format("%s_%s_%s_%s_%s",
                    nomenclature!=null?nomenclature.getCode():"?",
                    supplier!=null?supplier:"?",
                    customer!=null?customer:"?",
                    hotelProvider!=null?hotelProvider.name().toLowerCase():"?",
                    agreementType !=null? agreementType.name().toLowerCase():"?");
            // Only the first item with a given key creates a holder, carrying the batch categories
            // and the grouping fields. Later items with that key change nothing, because the
            // holder keeps no reference to its items.
            ShipmentHolder fakeShipmentHolder=shipmentHolderMap.get(key);
            if (fakeShipmentHolder==null) {
                fakeShipmentHolder = new ShipmentHolder();
                fakeShipmentHolder.getCategories().addAll(billingItemsHoldersBatch.getCategories());
                fakeShipmentHolder.setNomenclature(nomenclature);
                fakeShipmentHolder.setVendor(supplier);
                fakeShipmentHolder.setCustomer(customer);
                fakeShipmentHolder.setHotelProvider(hotelProvider);
                fakeShipmentHolder.setVendorAgreementType(agreementType);
                shipmentHolderMap.put(key,fakeShipmentHolder);
            }
        }
        EntityReference<Contract> contract = productHoldersBatch.getContract();
        // A single timestamp selects the contract's rule containers and is the proxy date for
        // every holder, so all holders are judged against the same moment.
        Date date=new Date();
        Set<ShipmentHolder> shipmentHolders=new HashSet<>();
        // If the contract does not resolve, no rules run and the empty holder set is still
        // published.
        EntityContainer<Contract> contractContainer = EntityStorageHelper.resolve(contract, storageContext);
        if (contractContainer != null) {
            List<EntityContainer<? extends BaseRulesContainer>> rules = ProfileHelper.getRuleContainers(contractContainer, date);
            for (ShipmentHolder fakeShipmentHolder:shipmentHolderMap.values()) {
                Set<FinanceDocumentData> datas;
                // In prepayment mode the single result may be null; it is wrapped as a one-element
                // set and the null is skipped below.
                if (prepayment)
                    datas=Collections.singleton(applyRulesPrepayment(rules,date,fakeShipmentHolder));
                else
                    datas=applyRules(rules,date,fakeShipmentHolder);
                for (FinanceDocumentData data:datas) {
                    if (data==null)
                        continue;
                    // A vendor document is not added to the grouping holder. Instead, one copy of
                    // the holder is made for each vendor data entry returned for the document
                    // type. Each copy carries only this document data and that entry's vendor
                    // finance document data.
                    if (data.isVendorDocument()){
                        Set<FinanceDocumentsIbusHelper.VendorData> vendorDatas=FinanceDocumentsIbusHelper.getVendorDatas(fakeShipmentHolder,data.getType(),storageContext);
                        for (FinanceDocumentsIbusHelper.VendorData vendorData:vendorDatas) {
                            ShipmentHolder splittedShipmentHolder = new ShipmentHolder();
                            splittedShipmentHolder.getCategories().addAll(fakeShipmentHolder.getCategories());
                            splittedShipmentHolder.setNomenclature(fakeShipmentHolder.getNomenclature());
                            splittedShipmentHolder.setVendor(fakeShipmentHolder.getVendor());
                            splittedShipmentHolder.setCustomer(fakeShipmentHolder.getCustomer());
                            splittedShipmentHolder.setHotelProvider(fakeShipmentHolder.getHotelProvider());
                            splittedShipmentHolder.setVendorAgreementType(fakeShipmentHolder.getVendorAgreementType());
                            splittedShipmentHolder.setVendorFinanceDocumentData(vendorData.getVendorFinanceDocumentData());
                            splittedShipmentHolder.getDatas().add(data);
                            shipmentHolders.add(splittedShipmentHolder);
                        }
                    }else
                        fakeShipmentHolder.getDatas().add(data);
                }
                // The grouping holder is always published, even when all its results went to split
                // copies; it then carries only its non-vendor results.
                shipmentHolders.add(fakeShipmentHolder);
            }
        }
        // Downstream steps read the split holders from this key; the set also holds the grouping
        // holders themselves.
        context.putObject(IBusFinanceContextKeys.SHIPMENT_HOLDERS_SPLITTED, shipmentHolders);

    }

    /**
     * Builds a shipment-target proxy whose property set is initialised from the holder, then runs
     * every rule container's rule set against it in list order. The returned data is whatever the
     * shared action set has gathered across all containers.
     */
    private static Set<FinanceDocumentData> applyRules(List<EntityContainer<? extends BaseRulesContainer>> rules,Date date,ShipmentHolder shipmentHolder) throws Exception {
        RuleProxy<ShipmentPropertySet,ShipmentActionSet> proxy=new RuleProxy<>();
        ShipmentPropertySet propertySet = new ShipmentPropertySet(proxy);
        propertySet.init(shipmentHolder);
        ShipmentActionSet actionSet=new ShipmentActionSet();
        proxy.setProxyType(Targets.SHIPMENT.getId());
        proxy.setProxyDate(date);
        proxy.setPropertySet(propertySet);
        proxy.setActionSet(actionSet);
        for (EntityContainer<? extends BaseRulesContainer> rule:rules){
            // The handler asks for all rule results but ignores them, because the rules act
            // through the proxy's action set.
            RuleEngine.applyRules(Collections.singletonList(proxy), rule.getEntity().getRuleSet(), new RuleResultHandler() {
                @Override
                public boolean isProcessAllRuleResults() {
                    return true;
                }

                @Override
                public void processRuleResult(RuleProxy<?, ?> proxy, RuleSettings ruleSettings, RuleResult ruleResult) throws Exception {

                }
            });
        }
        return actionSet.getDatas();
    }

    /**
     * The prepayment property set sees only the holder's vendor and vendor agreement type, so
     * nomenclature, customer and hotel provider cannot influence these rules. The caller skips a
     * null result.
     */
    private static FinanceDocumentData applyRulesPrepayment(List<EntityContainer<? extends BaseRulesContainer>> rules,Date date,ShipmentHolder shipmentHolder) throws Exception {
        RuleProxy<InvoicePrepaymentPropertySet,InvoicePrepaymentActionSet> proxy=new RuleProxy<>();
        InvoicePrepaymentPropertySet propertySet = new InvoicePrepaymentPropertySet(proxy);
        propertySet.init(shipmentHolder.getVendor(), shipmentHolder.getVendorAgreementType());
        InvoicePrepaymentActionSet actionSet=new InvoicePrepaymentActionSet();
        proxy.setProxyType(Targets.INVOICE_PREPAYMENT.getId());
        proxy.setProxyDate(date);
        proxy.setPropertySet(propertySet);
        proxy.setActionSet(actionSet);
        for (EntityContainer<? extends BaseRulesContainer> rule:rules){
            RuleEngine.applyRules(Collections.singletonList(proxy), rule.getEntity().getRuleSet(), new RuleResultHandler() {
                @Override
                public boolean isProcessAllRuleResults() {
                    return true;
                }

                @Override
                public void processRuleResult(RuleProxy<?, ?> proxy, RuleSettings ruleSettings, RuleResult ruleResult) {

                }
            });
        }
        return actionSet.getData();
    }

}
