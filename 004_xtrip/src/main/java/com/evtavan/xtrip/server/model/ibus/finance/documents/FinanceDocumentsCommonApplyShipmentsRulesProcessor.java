/*
 * Applies the rule sets of a batch's contract to one shipment holder from the message context and
 * sorts the finance document data the rules produce. process resolves the contract, picks the rule
 * containers valid at the current moment and hands them to applyRules. applyRules runs every rule
 * set against a shipment proxy, records applied rules per product into a map shared through the
 * context, and returns only data whose type matches both the prepayment and consolidated flags.
 * Vendor document data is spread over copies of the holder, one per vendor data; other data stays
 * on the original holder, and holders go into the shared split collection. When a mismatch list is
 * present and that collection is still empty, a mismatch entry is recorded.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentData;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.ShipmentHolder;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.rules.finance.ShipmentActionSet;
import com.evtavan.xtrip.common.model.rules.finance.ShipmentPropertySet;
import com.evtavan.xtrip.common.model.rules.finance.Targets;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleResultHandler;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class FinanceDocumentsCommonApplyShipmentsRulesProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = (EntityStorageContext) context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);

        Boolean consolidated = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENTS_CONSOLIDATED);
        Boolean prepayment = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENTS_PREPAYMENT);
        FinanceDocumentsIbusHelper.ShipmentsBatch shipmentsBatch = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENTS_BATCH);
        ShipmentHolder shipmentHolder = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_HOLDER);

        Collection<ShipmentHolder> shipmentHolders = context.getObject(IBusFinanceContextKeys.SHIPMENT_HOLDERS_SPLITTED);
        List<FinanceDocumentsIbusHelper.MismatchedParameter> mismatchedParameters = context.getObject(IBusFinanceContextKeys.MISMATCHED_PARAMETERS);
        // Read with getObject rather than getMandatoryObject, yet dereferenced on the next
        // statement, so the map must already be in the context.
        Map<EntityReference<Shipment>, List<AppliedRule>> appliedRulesMap = context.getObject(IBusFinanceContextKeys.SHIPMENT_APPLIED_RULES);

        // The list is created on first use and stored in the shared map, so rules added by
        // applyRules accumulate under this shipment's reference across every call that handles the
        // same shipment.
        List<AppliedRule> appliedRules = appliedRulesMap.computeIfAbsent(shipmentHolder.getShipment().toReference(), (k) -> new ArrayList<>());

        EntityReference<Contract> contract = shipmentsBatch.getContract();

        // One timestamp serves both rule container selection and the proxy date, so both see the
        // same moment.
        Date date = new Date();
        EntityContainer<Contract> contractContainer = EntityStorageHelper.resolve(contract, storageContext);
        // If the contract does not resolve, no rules run and no holder is added, which can lead to
        // the mismatch entry below.
        if (contractContainer != null) {
            List<EntityContainer<? extends BaseRulesContainer>> rules = ProfileHelper.getRuleContainers(contractContainer, date);
            // Clearing first means the holder keeps only non-vendor data from this run, never data
            // from an earlier pass.
            shipmentHolder.getDatas().clear();
            Set<FinanceDocumentData> datas = applyRules(rules, contractContainer, date, shipmentHolder, appliedRules, storageContext, prepayment, consolidated);
            for (FinanceDocumentData data : datas) {
                if (data.isVendorDocument()) {
                    // Each vendor data yields its own holder copy carrying exactly this one data
                    // item plus that vendor's finance document data; two vendor datas for one
                    // vendor-document type give two split holders.
                    Set<FinanceDocumentsIbusHelper.VendorData> vendorDatas = FinanceDocumentsIbusHelper.getVendorDatas(shipmentHolder, data.getType(), storageContext);
                    for (FinanceDocumentsIbusHelper.VendorData vendorData : vendorDatas) {
                        ShipmentHolder splittedShipmentHolder = new ShipmentHolder();
                        splittedShipmentHolder.setShipment(shipmentHolder.getShipment());
                        splittedShipmentHolder.getCategories().addAll(shipmentHolder.getCategories());
                        splittedShipmentHolder.setNomenclature(shipmentHolder.getNomenclature());
                        splittedShipmentHolder.setVendor(shipmentHolder.getVendor());
                        splittedShipmentHolder.setCustomer(shipmentHolder.getCustomer());
                        splittedShipmentHolder.setHotelProvider(shipmentHolder.getHotelProvider());
                        splittedShipmentHolder.setVendorAgreementType(shipmentHolder.getVendorAgreementType());
                        splittedShipmentHolder.setHotelVatRate(shipmentHolder.getHotelVatRate());
                        splittedShipmentHolder.setVendorFinanceDocumentData(vendorData.getVendorFinanceDocumentData());
                        splittedShipmentHolder.getDatas().add(data);
                        shipmentHolders.add(splittedShipmentHolder);
                    }
                } else {
                    shipmentHolder.getDatas().add(data);
                }
            }
            // The original holder is added only when it kept at least one data of its own.
            if (!shipmentHolder.getDatas().isEmpty()) {
                shipmentHolders.add(shipmentHolder);
            }
        }

        // shipmentHolders is shared, so the test is on the whole collection: a mismatch is
        // recorded only while no holder at all exists, for example when the contract does not
        // resolve or the flag filters leave no data.
        if (mismatchedParameters != null && shipmentHolders.isEmpty()) {
            FinanceDocumentsIbusHelper.MismatchedParameter mismatchedParameter = new FinanceDocumentsIbusHelper.MismatchedParameter(
                    L10nResourcesManager.getStr(Messages.FinanceShipments_financeDocumentAction),
                    L10nResourcesManager.getStr(Messages.FinanceShipments_invoiceConsolidated),
                    L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty)
            );
            // The mismatch is tied to the current shipment so it can be reported against it.
            mismatchedParameter.getShipments().add(shipmentHolder.getShipment());
            mismatchedParameters.add(mismatchedParameter);
        }
    }

    /**
     * Runs the rules and returns the filtered data set; it also appends to appliedRules, which is
     * the list stored in the shared map.
     */
    private static Set<FinanceDocumentData> applyRules(List<EntityContainer<? extends BaseRulesContainer>> rules, EntityContainer<Contract> contractContainer, Date date, ShipmentHolder shipmentHolder, List<AppliedRule> appliedRules, EntityStorageContext storageContext, boolean prepayment, boolean consolidated) throws Exception {
        // The proxy links a property set built from the holder with an empty action set; rule
        // actions write data into actionSet, which is read at the end.
        RuleProxy<ShipmentPropertySet, ShipmentActionSet> proxy = new RuleProxy<>();
        ShipmentPropertySet propertySet = new ShipmentPropertySet(proxy);
        propertySet.init(shipmentHolder);
        ShipmentActionSet actionSet = new ShipmentActionSet();
        proxy.setProxyType(Targets.SHIPMENT.getId());
        proxy.setProxyDate(date);
        proxy.setPropertySet(propertySet);
        proxy.setActionSet(actionSet);
        // Rule containers are applied in list order to the single proxy; the handler asks for all
        // results but ignores them, since effects arrive through the action set and the proxy's
        // applied-rule record.
        for (EntityContainer<? extends BaseRulesContainer> rule : rules) {
            RuleEngine.applyRules(Collections.singletonList(proxy), rule.getEntity().getRuleSet(),
                    new RuleResultHandler() {
                        @Override
                        public boolean isProcessAllRuleResults() {
                            return true;
                        }

                        @Override
                        public void processRuleResult(RuleProxy<?, ?> proxy, RuleSettings ruleSettings, RuleResult ruleResult) throws Exception {
                        }

                    });
        }
        // Copying into a set removes duplicate rule identifiers gathered across rule sets.
        Set<String> appliedRulesLocal = new HashSet<>(proxy.getAppliedRules());
        if (!appliedRulesLocal.isEmpty()) {
            // Only products reached through billing items with the holder's nomenclature, and
            // whose nested uid is among the holder's product uids, get applied rules recorded.
            Set<BaseProduct> products = FinanceDocumentsIbusHelper.getProductsFromBillingItemsList(shipmentHolder.getShipment().getEntity().getBillingItems(),
                    billingItem -> MiscUtil.equals(shipmentHolder.getNomenclature(), billingItem.getNomenclature()),
                    product -> shipmentHolder.getProductUids().contains(product.getNestedEntityUid()), storageContext);
            // Applied rules are computed and added once per product, so one rule can appear
            // several times in the list.
            products.forEach(product -> appliedRules.addAll(RulesHelper.calcAppliedRulesToBooking(proxy, appliedRulesLocal, rules, product, contractContainer)));
        }
        // Both flags must match: with prepayment true and consolidated false, only types that are
        // prepayment and not consolidated are kept.
        return actionSet.getDatas().stream()
                .filter(item -> prepayment == FinanceDocumentsHelper.isPrepayment(item.getType()))
                .filter(item -> consolidated == FinanceDocumentsHelper.isConsolidated(item.getType()))
                .collect(Collectors.toSet());
    }

}
