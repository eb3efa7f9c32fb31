/*
 * Runs the billing-item rules of the batch's contract against one billing item holder taken from
 * the message context, then writes the results back onto that holder. A RuleProxy wraps a property
 * set read from the holder and an empty action set. RuleEngine fills that action set and records
 * applied rule ids on the proxy. The action set then decides the item name, the payer flag and
 * which grouping keys (booking file, product, agent, day, payment code, cost codes) are resolved
 * and stored on the holder.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescription;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ShipmentCategory;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItemHolder;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjectBillingItemProperties;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjects;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.finance.BillingItemActionSet;
import com.evtavan.xtrip.common.model.rules.finance.BillingItemPropertySet;
import com.evtavan.xtrip.common.model.rules.finance.Targets;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleResultHandler;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.system.model.PaymentCode;
import com.evtavan.xtrip.common.system.model.PaymentCodeSettings;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.format.object.Format;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class FinanceDocumentsCommonApplyBillingItemsRulesProcessor extends BaseProcessor {

    @SuppressWarnings("Duplicates")
    @Override
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        FinanceDocumentsIbusHelper.ProductHoldersBatch productHoldersBatch = context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDERS_BATCH);
        BillingItemHolder billingItemHolder = context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_HOLDER);
        EntityReference<Contract> contract = productHoldersBatch.getContract();
        // A single timestamp serves as both the proxy date and the date for choosing the
        // contract's rule containers, so both see the same moment.
        Date date = new Date();
        RuleProxy<BillingItemPropertySet, BillingItemActionSet> proxy = new RuleProxy<>();
        BillingItemPropertySet propertySet = new BillingItemPropertySet(proxy);
        // The property set is initialised from the holder before any rule runs, so rules match on
        // the holder's state as it was on entry.
        propertySet.init(billingItemHolder);
        BillingItemActionSet actionSet = new BillingItemActionSet();
        proxy.setProxyType(Targets.BILLING_ITEM.getId());
        proxy.setProxyDate(date);
        proxy.setPropertySet(propertySet);
        proxy.setActionSet(actionSet);
        // If the contract does not resolve, no rules run, and everything below reads the action
        // set in its freshly constructed state.
        EntityContainer<Contract> contractContainer = EntityStorageHelper.resolve(contract, storageContext);
        if (contractContainer != null) {
            List<EntityContainer<? extends BaseRulesContainer>> rules = ProfileHelper.getRuleContainers(contractContainer, date);
            for (EntityContainer<? extends BaseRulesContainer> rule : rules) {
                // Results are not handled one by one here. The rule outcome is read afterwards
                // from the action set wired into the proxy and from the proxy's applied rules.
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
            // Copies the applied rule ids into a set, so an id recorded by several containers is
            // counted once.
            Set<String> appliedRulesLocal = new HashSet<>(proxy.getAppliedRules());
            BaseProduct product = EntityStorageHelper.resolve(billingItemHolder.getItem().getProduct());
            if(product!=null){
                // If the product does not resolve, this is skipped and the holder keeps whatever
                // applied rules it already had.
                List<AppliedRule> appliedRules=RulesHelper.calcAppliedRulesToBooking(proxy, appliedRulesLocal,rules,product,contractContainer);
                // Clears before adding, so the holder's applied rules are replaced rather than
                // appended to.
                billingItemHolder.getAppliedRules().clear();
                billingItemHolder.getAppliedRules().addAll(appliedRules);
            }
        }
        String pattern = actionSet.getPattern();
        // Builds a format expression for the billing item's product property. When a rule set a
        // pattern, it is passed as "|pattern=" inside the braces; otherwise the product is
        // formatted with its default form.
        String name = (pattern != null) ?
                Format.of(String.format("{id=%s:%s|pattern=%s}", ModelFormatObjects.BILLING_ITEM.getId(), ModelFormatObjectBillingItemProperties.PRODUCT.getId(), pattern)).format(Format.FormatObjectDataBuilder.get().object(billingItemHolder.getItem(), ModelFormatObjects.BILLING_ITEM.getId()).build(), storageContext) :
                Format.of(String.format("{id=%s:%s}", ModelFormatObjects.BILLING_ITEM.getId(), ModelFormatObjectBillingItemProperties.PRODUCT.getId())).format(Format.FormatObjectDataBuilder.get().object(billingItemHolder.getItem(), ModelFormatObjects.BILLING_ITEM.getId()).build(), storageContext);
        billingItemHolder.getItem().setName(name);
        billingItemHolder.setUseTravellerAsPayer(actionSet.isUseTravellerAsPayer());
        Set<DictionaryReference<ShipmentCategory>> categories = actionSet.getCategories();
        // Each category chosen by the rules triggers its own lookup below. Categories not chosen
        // leave the matching holder field untouched.
        if (categories.contains(FinanceDocumentsIbusHelper.bookingFileCategory)) {
            // resolved as a plain reference to get the owning booking file
            EntityReference<BookingFile> bookingFileReference = EntityStorageHelper.resolve((EntityReference) billingItemHolder.getItem().getProduct(), storageContext).toReference();
            billingItemHolder.setBookingFile(bookingFileReference);
        }
        if (categories.contains(FinanceDocumentsIbusHelper.productCategory)) {
            // The pair's first element is the booking file container and its second is the
            // product. getCategoryProduct may map the product to another one before the nested
            // reference is built.
            MiscUtil.Pair<EntityContainer<BookingFile>, BaseProduct> productData = EntityStorageHelper.resolveDetailed(billingItemHolder.getItem().getProduct(), storageContext);
            BaseProduct product = FinanceDocumentsIbusHelper.getCategoryProduct(productData.getSecond());
            billingItemHolder.setProduct(new NestedEntityReference<>(productData.getFirst(), product));
        }
        if (categories.contains(FinanceDocumentsIbusHelper.agentCategory)) {
            BaseProduct product = EntityStorageHelper.resolve(billingItemHolder.getItem().getProduct(), storageContext);
            billingItemHolder.setAgent(ProductHandler.of(product).findIssuingAgent(product));
        }
        // Sets the period to the issue date's start and day-end times. For example, an issue at
        // 14:30 gives the cleared-time start and the setDayEndTime end of that same date. With no
        // issue date, both bounds become null.
        if (categories.contains(FinanceDocumentsIbusHelper.dayCategory)) {
            BaseProduct product = EntityStorageHelper.resolve(billingItemHolder.getItem().getProduct(), storageContext);
            Date issueDate = ProductHandler.of(product).findIssueDate(product);
            billingItemHolder.setPeriodBegin((issueDate != null) ? MiscUtil.clearTime(issueDate) : null);
            billingItemHolder.setPeriodEnd((issueDate != null) ? MiscUtil.setDayEndTime(issueDate) : null);
        }
        if (categories.contains(FinanceDocumentsIbusHelper.paymentCodeCategory)) {
            // Uses the first PaymentCodeSettings found, or null if none exist.
            PaymentCodeSettings paymentCodeSettings = SystemHelper.searchSystemSettings(PaymentCodeSettings.class).stream().findFirst().orElse(null);
            BaseProduct product = EntityStorageHelper.resolve(billingItemHolder.getItem().getProduct(), storageContext);
            ProductHandler<BaseProduct> productHandler = ProductHandler.of(product);
            ProductType productType = productHandler.getProductType(product);
            EntityReference<UniversalProductDescription> description = productHandler.getUniversalProductDescription(product);
            // With no settings or no product type, the holder's payment code is not assigned here.
            if (paymentCodeSettings != null && productType != null) {
                // Picks the first non-null code whose product type matches. If the product has a
                // universal description, the code's description must also equal it. For example,
                // for type T with description D and codes (T, none, "A") and (T, D, "B"), the
                // result is "B". Without a description, the result is "A".
                String paymentCode = paymentCodeSettings.getPaymentCodes().stream().filter(pc -> pc.getProductType() == productType)
                        .filter(pc -> {
                            if (description != null) {
                                return (pc.getUniversalProductDescription() != null) && pc.getUniversalProductDescription().equals(description);
                            }
                            return true;
                        }).map(PaymentCode::getCode).filter(Objects::nonNull).findFirst().orElse(null);
                billingItemHolder.setPaymentCode(paymentCode);
            }
        }
        if (categories.contains(FinanceDocumentsIbusHelper.costCodeCategory)) {
            // The client is cast to a raw reference and resolved as an Organization. Only its
            // shipment-category cost code properties are used.
            EntityContainer<Organization> organization = EntityStorageHelper.resolve((EntityReference) billingItemHolder.getClient());
            if (organization != null && organization.getEntity().getCostCodeProperties() != null) {
                // For each such property, at most one cost code is added: the first traveller cost
                // code of this item's traveller that carries an equal property. Codes are appended
                // to the holder's existing list, not replacing it.
                organization.getEntity().getCostCodeProperties().stream().filter(CostCodeProperties::isShipmentCategory).forEach(ccp -> {
                    BaseProduct product = EntityStorageHelper.resolve(billingItemHolder.getItem().getProduct(), storageContext);
                    if (product != null) {
                        StatisticalData statisticalData = GeneralProductHelper.getHandler(product).getStatisticalData(product);
                        if (statisticalData != null) {
                            Traveller traveller = EntityStorageHelper.resolve(billingItemHolder.getItem().getTraveller(), storageContext);
                            if (traveller != null) {
                                statisticalData.getTravellerCostCodes().stream()
                                        .filter(tcc -> MiscUtil.equals(tcc.getTraveller(), traveller))
                                        .flatMap(tcc -> tcc.getCostCodes().stream())
                                        .filter(cc -> cc.getCostCodeProperties() != null)
                                        .filter(cc -> cc.getCostCodeProperties().isShipmentCategory())
                                        .filter(cc -> MiscUtil.equals(ccp, cc.getCostCodeProperties())).findFirst().ifPresent(cc -> billingItemHolder.getCostCodes().add(cc));
                            }
                        }
                    }
                });
            }
            // Sorts by property uid. This also runs when no organization resolved, and then it
            // orders only the codes already on the holder.
            billingItemHolder.getCostCodes().sort(Comparator.comparing(cc -> cc.getCostCodeProperties().getUid()));
        }
        // Replaces the holder's categories with the ones the rules chose.
        billingItemHolder.getCategories().clear();
        billingItemHolder.getCategories().addAll(categories);
    }
}
