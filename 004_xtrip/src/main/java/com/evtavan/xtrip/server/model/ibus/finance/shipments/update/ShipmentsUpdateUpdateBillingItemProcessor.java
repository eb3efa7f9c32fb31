/*
 * Renames one billing item of a shipment by running the contract's billing-item rules over it and
 * formatting the item with the pattern the rules yield. It finds the item in the previously loaded
 * BillingItemsList by its nested uid and resolves the item's product. It then gathers product
 * facts (type, status, exchange and refund state, traveller count, additional services) into a
 * BillingItemHolder. That holder backs a rule property set. The rule containers of the shipment's
 * contract, selected at the current date, are applied to it and may set a pattern on the action
 * set.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.update;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.ExtendedProductType;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.VendorAdditionalService;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemHolder;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjectBillingItemProperties;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjects;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.rules.finance.BillingItemActionSet;
import com.evtavan.xtrip.common.model.rules.finance.BillingItemPropertySet;
import com.evtavan.xtrip.common.model.rules.finance.Targets;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleResultHandler;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.format.object.Format;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ShipmentsUpdateUpdateBillingItemProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        // Needs SHIPMENT_CONTAINER, BILLING_ITEM_REFERENCE and BILLING_ITEMS_LIST_CONTAINER, so
        // the shipment and billing-list load steps must have run for this target.
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        EntityContainer<Shipment> shipmentContainer = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER);
        NestedEntityReference<BillingItemsList, BillingItem> unit =
                context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_REFERENCE);
        EntityContainer<BillingItemsList> selectedBillingItemsListContainer =
                context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEMS_LIST_CONTAINER);
        Shipment shipment = shipmentContainer.getEntity();
        BillingItemsList billingItemsList = selectedBillingItemsListContainer.getEntity();
        //get updating billing item
        BillingItem billingItem =
                billingItemsList.getData()
                        .stream()
                        .filter(bi -> bi.getUid().equals(unit.getNestedEntityUid()))
                        .findFirst()
                        .orElse(null);
        // If the uid is not in the list, or the product does not resolve, processing ends silently
        // and the name is left unchanged.
        if (billingItem == null)
            return;
        BaseProduct product = EntityStorageHelper.resolve(billingItem.getProduct(), storageContext);
        if (product == null)
            return;
        //calculate billing item properties
        ProductHandler<BaseProduct> productHandler = ProductHandler.of(product);
        ExtendedProductType productType = new ExtendedProductType();
        productType.setProductType(productHandler.getProductType(product));
        productType.setProductDescription(productHandler.getUniversalProductDescription(product));
        // The holder receives the base status, while the exchange and refund checks below use
        // getStatus.
        ProductStatus status = productHandler.getBaseStatus(product);
        // For example, a SELL product whose previous product has status EXCHANGE counts as issued
        // in exchange. A SELL product with no previous product does not.
        boolean issuedInExchange = productHandler.getStatus(product) == ProductStatus.SELL
                                   &&
                                   productHandler.getPreviousProduct(product) != null
                                   &&
                                   productHandler.getStatus(productHandler.getPreviousProduct(product)) == ProductStatus.EXCHANGE;
        boolean refunded = false;
        // Follows getNextProduct to the end of the chain. refunded is true only when this product
        // is SELL and that last product is REFUND. For example, SELL then EXCHANGE then REFUND
        // gives true, while SELL then EXCHANGE gives false. With no next product, refunded stays
        // false.
        BaseProduct lastProduct = productHandler.getNextProduct(product);
        if (lastProduct != null) {
            while (productHandler.getNextProduct(lastProduct) != null)
                lastProduct = productHandler.getNextProduct(lastProduct);
            refunded = productHandler.getStatus(product) == ProductStatus.SELL
                       &&
                       productHandler.getStatus(lastProduct) == ProductStatus.REFUND;
        }
        Collection<VendorAdditionalService> additionalServices = productHandler.getProductEquivalentAdditionalServices(product);
        BillingItemHolder holder = new BillingItemHolder();
        holder.setServiceType(billingItem.getServiceType());
        holder.setProductType(productType);
        holder.setProductStatus(status);
        holder.setIssuedInExchange(issuedInExchange);
        holder.setRefunded(refunded);
        holder.setPaymentType(billingItem.getPaymentType());
        holder.setNomenclature(billingItem.getNomenclature());
        holder.setTravellersCount(productHandler.getTravellers(product).size());
        // A null collection and an empty one both mean there are no additional services.
        holder.setHasAdditionalServices(additionalServices != null && !additionalServices.isEmpty());
        holder.setItem(billingItem);
        EntityReference<Contract> contractReference = shipment.getContract();
        // The same timestamp serves as the proxy date and as the date for choosing the contract's
        // rule containers.
        Date date = new Date();
        // The proxy and the property set refer to each other. The property set reads the holder,
        // and rules record their actions in actionSet. The proxy is typed as a billing-item
        // target.
        RuleProxy<BillingItemPropertySet, BillingItemActionSet> proxy = new RuleProxy<>();
        BillingItemPropertySet propertySet = new BillingItemPropertySet(proxy);
        propertySet.init(holder);
        BillingItemActionSet actionSet = new BillingItemActionSet();
        proxy.setProxyType(Targets.BILLING_ITEM.getId());
        proxy.setProxyDate(date);
        proxy.setPropertySet(propertySet);
        proxy.setActionSet(actionSet);
        // Without a resolvable contract no rules run, so the pattern is whatever the new action
        // set reports.
        EntityContainer<Contract> contractContainer = EntityStorageHelper.resolve(contractReference, storageContext);
        if (contractContainer != null) {
            List<EntityContainer<? extends BaseRulesContainer>> rulesContainers =
                    ProfileHelper.getRuleContainers(contractContainer, date);
            // Every container's rules act on the same proxy and action set, in the order the
            // containers are listed.
            for (EntityContainer<? extends BaseRulesContainer> container : rulesContainers) {
                RuleEngine.applyRules(Collections.singletonList(proxy), container.getEntity().getRuleSet(),
                        new RuleResultHandler() {
                            @Override
                            public boolean isProcessAllRuleResults() {
                                return true;
                            }

                            @Override
                            public void processRuleResult(RuleProxy<?, ?> ruleProxy,
                                                          RuleSettings ruleSettings,
                                                          RuleResult ruleResult) throws Exception {
                            }
                        });
            }
        }
        //update billing item name
        String pattern = actionSet.getPattern();
        // For example, with pattern P the string is {id=<billing-item object id>:<product property
        // id>|pattern=P}. With a null pattern the |pattern part is left out.
        String patternStr = pattern != null
                ? String.format("{id=%s:%s|pattern=%s}",
                                ModelFormatObjects.BILLING_ITEM.getId(),
                                ModelFormatObjectBillingItemProperties.PRODUCT.getId(),
                                pattern)
                : String.format("{id=%s:%s}",
                                ModelFormatObjects.BILLING_ITEM.getId(),
                                ModelFormatObjectBillingItemProperties.PRODUCT.getId());
        // Format binds the billing item under the BILLING_ITEM object id and resolves data through
        // the storage context. The formatted text becomes the item's new name.
        String name = Format.of(patternStr).format(
                Format.FormatObjectDataBuilder.get()
                        .object(holder.getItem(), ModelFormatObjects.BILLING_ITEM.getId()).build(),
                storageContext);
        // This only changes the item inside the loaded list. Nothing in this method writes the
        // list back to storage.
        billingItem.setName(name);
    }



}
