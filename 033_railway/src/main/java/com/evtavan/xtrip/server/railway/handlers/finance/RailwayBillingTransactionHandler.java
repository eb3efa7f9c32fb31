/*
 * Adapts a railway product to the generic billing-transaction handler contract, so billing code
 * can read its type, status, parties and payments without knowing the railway model. Type and
 * short name come from the product handler registered for RailwayProduct, parties come from
 * RailwayProductHelper, and status and sales point are read straight from the product. The client,
 * subagent and vendor fop lists are each drawn from the matching contract relation and passed
 * through createFops, which wraps every fop in a FopData view priced in that relation's currency.
 */
package com.evtavan.xtrip.server.railway.handlers.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.model.handlers.finance.BillingTransactionHandlersHelper;
import com.evtavan.xtrip.server.model.handlers.finance.ProductBillingTransactionsHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class RailwayBillingTransactionHandler implements ProductBillingTransactionsHandler<RailwayProduct>{
    @Override
    public ProductType getProductType(RailwayProduct product) {
        // Delegates to the product handler looked up by class in the shared registry, so the
        // product type matches what that handler reports for the same product.
        return HandlersRegistry.get().findProductHandler(RailwayProduct.class).getProductType(product);
    }

    public Class<RailwayProduct> getProductClass() {
        return RailwayProduct.class;
    }

    @Override
    public TicketType getTicketType(RailwayProduct product) {
        return product.getTicketType();
    }

    @Override
    public ProductStatus getStatus(RailwayProduct product) {
        return product.getStatus();
    }

    @Override
    public BillingTransactionStatus getBillingTransactionStatus(RailwayProduct product) {
        // The product is ignored: every railway product yields an ACTIVE billing transaction,
        // whatever its own status.
        return BillingTransactionStatus.ACTIVE;
    }

    @Override
    public List<FopData> getClientFops(RailwayProduct product) {
        RailwayProductContractRelationData contractRelation = RailwayProductHelper.getClientContractRelation(product);
        // A missing client relation gives an immutable empty list, while a present one gives a
        // fresh ArrayList; the relation's general data and fop list are dereferenced without
        // checks and so must be non-null.
        return contractRelation != null ?
                createFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) : Collections.emptyList();
    }

    @Override
    public List<FopData> getSubagentFops(RailwayProduct product) {
        // Mirrors getClientFops for the subagent relation; a null relation again yields the
        // immutable empty list rather than an error.
        RailwayProductContractRelationData contractRelation = RailwayProductHelper.getSubagentContractRelation(product, false);
        return contractRelation != null ?
                createFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) : Collections.emptyList();
    }

    @Override
    public List<FopData> getVendorFops(RailwayProduct product) {
        // Vendor fops are priced in the vendor relation's own currency, so the three fop lists of
        // one product may carry amounts in different currencies.
        RailwayProductContractRelationData contractRelation = RailwayProductHelper.getVendorContractRelation(product);
        return contractRelation != null ?
                createFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) : Collections.emptyList();
    }

    @Override
    public String getShortName(RailwayProduct product) {
        // Reuses the registered product handler's short-name generation rather than building a
        // label here.
        return HandlersRegistry.get().findProductHandler(RailwayProduct.class).generateShortProductName(product);
    }

    @Override
    public EntityReference<Organization> getSupplier(RailwayProduct product) {
        return RailwayProductHelper.getSupplier(product);
    }

    @Override
    public EntityReference<Organization> getAgency(RailwayProduct product) {
        return RailwayProductHelper.getAgency(product);
    }

    @Override
    public EntityReference<Organization> getSubagency(RailwayProduct product) {
        return RailwayProductHelper.getSubagency(product);
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint(RailwayProduct product) {
        return product.getSalesPoint();
    }

    public boolean isCreateForRetail() {
        // Always false for railway products, and the allowed payment type collection below is
        // always empty, whatever the product.
        return false;
    }

    public Collection<PaymentType> getAllowedPaymentTypes() {
        return Collections.emptyList();
    }

    /**
     * Builds one FopData per fop, rethrowing any clone failure; the result matches the
     * input and is empty for an empty list.
     */
    private List<FopData> createFops(List<RailwayProductFop> fops, DictionaryReference<CurrencyInfo> currency) {
        ArrayList<FopData> result = new ArrayList<>();
        for (final RailwayProductFop fopi : fops) {
            try {
                // Each FopData below captures this clone, not the loop's fopi, so all its getters
                // read from the object XCloneHelper returned.
                final RailwayProductFop fop = XCloneHelper.clone(fopi);
                result.add(new FopData() {
                    // Computed once when the view is built: if the fop has no amount or the amount
                    // has no value, getAmount returns null; otherwise the value goes through
                    // doubleValue() and is paired with the relation's currency code, falling back
                    // to the EQUIVE_CURRENCY preference (default "RUB") when the relation has no
                    // currency. For example a value of 1200 with a null currency becomes
                    // getMoney(1200.0, preference value).
                    private final Money amount = (fop.getAmount() != null)
                            && (fop.getAmount().getValue() != null)
                            ? SystemHelper.getMoney(fop.getAmount().getValue().doubleValue(),currency != null ? currency.getCode() : DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB")) : null;

                    @Override
                    public String getUid() {
                        return fop.getUid();
                    }

                    @Override
                    public PaymentType getPaymentType() {
                        return fop.getType();
                    }

                    @Override
                    public Date getOperationDate() {
                        return fop.getOperationDate();
                    }

                    @Override
                    public Money getAmount() {
                        return amount;
                    }

                    @Override
                    public EntityReference<Person> getAgent() {
                        return fop.getAgent();
                    }

                    @Override
                    public List<CommissionData> getCommissions() {
                        // Recomputed on every call and given the raw currency reference, which may
                        // be null, not the preference fallback used for the amount.
                        return BillingTransactionHandlersHelper.getCommissions(fop.getCommissions(), currency);
                    }

                    @Override
                    public Card getCard() {
                        return fop.getCard();
                    }

                    @Override
                    public boolean isRefused() {
                        return fop.isRefused();
                    }
                });
            } catch (Exception e) {
                // Besides clone failures, this also wraps any exception thrown while initialising
                // the amount field; one bad fop aborts the whole list, so callers never receive a
                // partial result.
                throw new IllegalStateException(e);
            }
        }
        return result;
    }
}
