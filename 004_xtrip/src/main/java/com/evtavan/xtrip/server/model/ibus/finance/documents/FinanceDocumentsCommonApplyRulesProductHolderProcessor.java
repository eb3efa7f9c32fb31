/*
 * Evaluates the batch contract's rule containers for a single product holder, running a
 * billing-items-creation proxy and a shipments-date proxy side by side. Billing rules see the
 * product's supplier, which getSupplier follows through refund and exchange links. For each proxy,
 * the rule ids that fired are turned into AppliedRule records and appended to the batch's applied
 * rules. Afterwards the merge, separation and shipment-period results of the action sets are
 * copied onto the holder, even when the contract did not resolve and no rules ran.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.finance.BillingItemsCreationActionSet;
import com.evtavan.xtrip.common.model.rules.finance.BillingItemsCreationPropertySet;
import com.evtavan.xtrip.common.model.rules.finance.ShipmentsDateActionSet;
import com.evtavan.xtrip.common.model.rules.finance.ShipmentsDatePropertySet;
import com.evtavan.xtrip.common.model.rules.finance.Targets;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleResultHandler;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Applies billing items creation and shipments date rules to a product holder
 */
public class FinanceDocumentsCommonApplyRulesProductHolderProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext=ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        FinanceDocumentsIbusHelper.ProductHoldersBatch productHolderBatch =ctx.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDERS_BATCH);
        FinanceDocumentsIbusHelper.ProductHolder productHolder=ctx.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDER);
        EntityReference<Contract> contract = productHolderBatch.getContract();
        // One timestamp serves as the proxy date for both proxies and for selecting the contract's
        // rule containers.
        Date date=new Date();
        RuleProxy<BillingItemsCreationPropertySet,BillingItemsCreationActionSet> billingItemsCreationProxy=new RuleProxy<>();
        BillingItemsCreationPropertySet propertySet = new BillingItemsCreationPropertySet(billingItemsCreationProxy);
        // A fresh visited set is passed in, so the cycle guard in getSupplier starts empty for
        // each product holder.
        EntityReference<Organization> supplier = getSupplier(productHolder.getProduct(), new HashSet<>());
        propertySet.init(supplier);
        BillingItemsCreationActionSet actionSet=new BillingItemsCreationActionSet();
        billingItemsCreationProxy.setProxyType(Targets.BILLING_ITEMS_CREATION.getId());
        billingItemsCreationProxy.setProxyDate(date);
        billingItemsCreationProxy.setPropertySet(propertySet);
        billingItemsCreationProxy.setActionSet(actionSet);
        RuleProxy<ShipmentsDatePropertySet,ShipmentsDateActionSet> shipmentsDateProxy=new RuleProxy<>();
        ShipmentsDatePropertySet shipmentsDatePropertySet = new ShipmentsDatePropertySet(shipmentsDateProxy);
        //shipments date
        shipmentsDatePropertySet.init(productHolder.getProduct(), Collections.emptyList());
        ShipmentsDateActionSet shipmentsDateActionSet = new ShipmentsDateActionSet();
        shipmentsDateProxy.setProxyType(Targets.SHIPMENTS_DATE.getId());
        shipmentsDateProxy.setProxyDate(date);
        shipmentsDateProxy.setPropertySet(shipmentsDatePropertySet);
        shipmentsDateProxy.setActionSet(shipmentsDateActionSet);
        // Both proxies are passed together, so each container's rule set is evaluated against both
        // targets in a single engine call.
        List<? extends RuleProxy<?,?>> proxies=Arrays.asList(billingItemsCreationProxy,shipmentsDateProxy);
        EntityContainer<Contract> contractContainer = EntityStorageHelper.resolve(contract, storageContext);
        if (contractContainer != null) {
            List<EntityContainer<? extends BaseRulesContainer>> rules= ProfileHelper.getRuleContainers(contractContainer, date);
            for (EntityContainer<? extends BaseRulesContainer> rule:rules){
                // Results are ignored here; the rules' effects accumulate in the two action sets.
                RuleEngine.applyRules(proxies, rule.getEntity().getRuleSet(), new RuleResultHandler() {
                    @Override
                    public boolean isProcessAllRuleResults() {
                        return true;
                    }

                    @Override
                    public void processRuleResult(RuleProxy<?, ?> proxy, RuleSettings ruleSettings, RuleResult ruleResult) throws Exception {

                    }
                });
            }
            for (RuleProxy<?,?> proxy:proxies) {
                // The proxy's applied rule ids, gathered across all containers, are copied before
                // being converted using the same container list, product and contract container.
                Set<String> appliedRulesLocal = new HashSet<>(proxy.getAppliedRules());
                List<AppliedRule> appliedRules = RulesHelper.calcAppliedRulesToBooking(proxy, appliedRulesLocal, rules, productHolder.getProduct(), contractContainer);
                // Records are appended without deduplication, so the batch accumulates applied
                // rules from every product holder it processes.
                productHolderBatch.getAppliedRules().addAll(appliedRules);
            }
        }
        // This runs whether or not the contract resolved; without rules the holder receives the
        // action sets' untouched values.
        productHolder.setMergeBillingItemsWithDifferentVat(actionSet.getMergeBillingItemsWithDifferentVat());
        productHolder.setMergeRefundBillingItems(actionSet.getMergeRefundBillingItems());
        productHolder.setSeparateHiddenFopComponents(actionSet.getSeparateHiddenFopComponents());
        productHolder.setShipmentPeriodBegin(shipmentsDateActionSet.getShipmentPeriodBegin());
        productHolder.setShipmentPeriodEnd(shipmentsDateActionSet.getShipmentPeriodEnd());

    }

    /**
     * Recursively follows a refund to its previous product and an exchange to its next product. It
     * returns the supplier of the first product that is neither, or whose link is null or already
     * visited. Visited UIDs stop cycles: if refund A points back to B and B is an exchange whose
     * next product is A, A is already visited, so B's supplier is returned.
     */
    private EntityReference<Organization> getSupplier(BaseProduct product, Set<String> visitedProductsUids) {
        visitedProductsUids.add(product.getUid());
        ProductHandler<BaseProduct> productHandler = ProductHandler.of(product);
        if (productHandler.getStatus(product)== ProductStatus.REFUND){
            BaseProduct previousProduct=productHandler.getPreviousProduct(product);
            if (previousProduct!=null && !visitedProductsUids.contains(previousProduct.getUid())){
                return getSupplier(previousProduct, visitedProductsUids);
            }
        } else if (productHandler.getStatus(product)== ProductStatus.EXCHANGE){
            BaseProduct nextProduct=productHandler.getNextProduct(product);
            if (nextProduct!=null && !visitedProductsUids.contains(nextProduct.getUid())){
                return getSupplier(nextProduct, visitedProductsUids);
            }
        }
        return GeneralProductHelper.getSupplier(product);
    }

}
