/*
 * Decides, for one FOP of a product's contract relation, which payment type the transaction uses
 * and whether a payment transaction is created. Both results are put into the context. With the
 * global new-transaction-rules setting on, the contract's rule containers are applied twice to a
 * cloned FOP. The first pass, dated by the product's issue date, picks the payment type. The
 * second, with that type set and dated by the FOP's operation date, decides on creation. With the
 * setting off, the FOP's type is used and the customer's FOP payment info decides.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.FopPaymentInfo;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.fops.FopActionSet;
import com.evtavan.xtrip.common.model.rules.fops.FopPropertySet;
import com.evtavan.xtrip.common.model.rules.fops.Targets;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FinanceApplyFopsRulesProcessor extends BaseProcessor {

    public void process(MessageContext context) throws Exception {
        BaseProduct product = context.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        GeneralProductContractRelationData contractRelation = (GeneralProductContractRelationData) context.getMandatoryObject(IBusFinanceContextKeys.CONTRACT_RELATION_DATA);
        GeneralProductFop fop = (GeneralProductFop) context.getMandatoryObject(IBusFinanceContextKeys.FOP);
        // The customer is optional here and is read only in the branch where the setting is off.
        EntityReference<Organization> customer = (EntityReference<Organization>) context.getObject(IBusFinanceContextKeys.CUSTOMER_REFERENCE);
        PaymentType transactionPaymentType = null;
        Boolean createPaymentTransaction = null;
        boolean useNewTransactionRulesSettngs = FinanceHelper.getGlobalFinanceModuleSettings().isUseNewTransactionRulesSettngs();
        if (useNewTransactionRulesSettngs) {
            ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
            if (handler != null) {
                EntityReference<Contract> contractRef = contractRelation.getGeneralData().getContractData().getContract();
                EntityContainer<Contract> contract = EntityStorage.get().resolve(contractRef);
                if (contract != null) {
                    // Rule containers are chosen for the current time, while the proxies below are
                    // dated separately.
                    List<EntityContainer<? extends BaseRulesContainer>> rules = ProfileHelper.getRuleContainers(contract, new Date());
                    // Rules and the setType below work on this clone, so the FOP held in the
                    // context keeps its type.
                    GeneralProductFop proxyFop = (GeneralProductFop) fop.clone(false, new HashMap<>());
                    RuleProxy<FopPropertySet, FopActionSet> proxy = new RuleProxy<FopPropertySet, FopActionSet>();
                    FopPropertySet propertySet = new FopPropertySet(proxy);
                    propertySet.init(product, proxyFop);
                    FopActionSet actionSet = new FopActionSet();
                    proxy.setProxyType(Targets.FOPS.getId());
                    proxy.setProxyDate(handler.findIssueDate(product));
                    proxy.setPropertySet(propertySet);
                    proxy.setActionSet(actionSet);
                    for (EntityContainer<? extends BaseRulesContainer> rule : rules) {
                        // Every container's rule set is applied to the same proxy, so all of them
                        // write into one actionSet.
                        RuleEngine.applyRules(Collections.singletonList(proxy), rule.getEntity().getRuleSet());
                    }

                    // If no rule sets a payment type, the FOP's own type is kept.
                    transactionPaymentType = actionSet.getTransactionPaymentType() != null ? actionSet.getTransactionPaymentType() : proxyFop.getType();

                    // The clone now carries the chosen type, so the second pass evaluates rules
                    // against that type.
                    proxyFop.setType(transactionPaymentType);
                    // A fresh proxy, property set and action set keep the second pass from seeing
                    // the first pass's action results.
                    proxy = new RuleProxy<FopPropertySet, FopActionSet>();
                    propertySet = new FopPropertySet(proxy);
                    propertySet.init(product, proxyFop);
                    actionSet = new FopActionSet();
                    proxy.setProxyType(Targets.FOPS.getId());
                    proxy.setProxyDate(fop.getOperationDate());
                    proxy.setPropertySet(propertySet);
                    proxy.setActionSet(actionSet);
                    for (EntityContainer<? extends BaseRulesContainer> rule : rules) {
                        RuleEngine.applyRules(Collections.singletonList(proxy), rule.getEntity().getRuleSet());
                    }
                    // When no rule decides, no payment transaction is created.
                    createPaymentTransaction = actionSet.getCreatePaymentTransaction() != null
                            ? actionSet.getCreatePaymentTransaction() : Boolean.FALSE;
                }
            }
            // Covers a missing handler or an unresolved contract: the FOP's type is used and
            // creation defaults to FALSE.
            if (transactionPaymentType == null) transactionPaymentType = fop.getType();
            if (createPaymentTransaction == null) createPaymentTransaction = Boolean.FALSE;
        } else {
            transactionPaymentType = fop.getType();
            FopPaymentInfo fopPaymentInfo = FinanceHelper.getFopPaymentInfo(customer, fop.getType(), false);
            // With the setting off, a missing payment info means a transaction is created; the two
            // branches default in opposite ways.
            createPaymentTransaction = (fopPaymentInfo == null || fopPaymentInfo.isCreatePaymentTransaction());
        }
        context.putObject(IBusFinanceContextKeys.TRANSACTION_PAYMENT_TYPE, transactionPaymentType);
        context.putObject(IBusFinanceContextKeys.CREATE_PAYMENT_TRANSACTION, createPaymentTransaction);
    }
}
