/*
 * Exposes a RailwayCrimeaMco product through the generic billing-transaction handler interface,
 * letting billing code read its type, status, parties and payments. Product type and short name
 * are delegated to the product handler registered for RailwayCrimeaMco, parties are resolved by
 * RailwayCrimeaMcoHelper, and status, ticket type and sales point are read off the product. The
 * client, subagent and vendor fop lists each come from the matching contract relation, and
 * createFops turns every fop into a FopData whose amount and commissions use that relation's
 * currency.
 */
package com.evtavan.xtrip.server.railway.handlers.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayCrimeaMco;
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
import com.evtavan.xtrip.common.railway.model.helpers.RailwayCrimeaMcoHelper;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.model.handlers.finance.BillingTransactionHandlersHelper;
import com.evtavan.xtrip.server.model.handlers.finance.ProductBillingTransactionsHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class RailwayCrimeaMcoBillingTransactionHandler implements ProductBillingTransactionsHandler<RailwayCrimeaMco>{
    @Override
    public ProductType getProductType(RailwayCrimeaMco product) {
        // Looks the handler up by the RailwayCrimeaMco class itself, so this type's classification
        // comes from the handler registered for it.
        return HandlersRegistry.get().findProductHandler(RailwayCrimeaMco.class).getProductType(product);
    }

    public Class<RailwayCrimeaMco> getProductClass() {
        return RailwayCrimeaMco.class;
    }

    @Override
    public TicketType getTicketType(RailwayCrimeaMco product) {
        return product.getTicketType();
    }

    @Override
    public ProductStatus getStatus(RailwayCrimeaMco product) {
        return product.getStatus();
    }

    @Override
    public BillingTransactionStatus getBillingTransactionStatus(RailwayCrimeaMco product) {
        // Always ACTIVE; neither the product nor its status is consulted.
        return BillingTransactionStatus.ACTIVE;
    }

    @Override
    public List<FopData> getClientFops(RailwayCrimeaMco product) {
        RailwayProductContractRelationData contractRelation = RailwayCrimeaMcoHelper.getClientContractRelation(product);
        // A null client relation maps to an immutable empty list; otherwise the relation must have
        // non-null general data and fops, both used unchecked, and the result is a new mutable
        // ArrayList.
        return contractRelation != null ?
                createFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) : Collections.emptyList();
    }

    @Override
    public List<FopData> getSubagentFops(RailwayCrimeaMco product) {
        RailwayProductContractRelationData contractRelation = RailwayCrimeaMcoHelper.getSubagentContractRelation(product, false);
        // The null handling matches the client case, so a product without a subagent relation
        // simply reports no subagent fops.
        return contractRelation != null ?
                createFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) : Collections.emptyList();
    }

    @Override
    public List<FopData> getVendorFops(RailwayCrimeaMco product) {
        RailwayProductContractRelationData contractRelation = RailwayCrimeaMcoHelper.getVendorContractRelation(product);
        // Each list is priced in its own relation's currency, so client and vendor amounts for one
        // product need not share a currency.
        return contractRelation != null ?
                createFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) : Collections.emptyList();
    }

    @Override
    public String getShortName(RailwayCrimeaMco product) {
        // Delegates label generation to the handler registered for this class instead of composing
        // a name here.
        return HandlersRegistry.get().findProductHandler(RailwayCrimeaMco.class).generateShortProductName(product);
    }

    @Override
    public EntityReference<Organization> getSupplier(RailwayCrimeaMco product) {
        return RailwayCrimeaMcoHelper.getSupplier(product);
    }

    @Override
    public EntityReference<Organization> getAgency(RailwayCrimeaMco product) {
        return RailwayCrimeaMcoHelper.getAgency(product);
    }

    @Override
    public EntityReference<Organization> getSubagency(RailwayCrimeaMco product) {
        return RailwayCrimeaMcoHelper.getSubagency(product);
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint(RailwayCrimeaMco product) {
        return product.getSalesPoint();
    }

    public boolean isCreateForRetail() {
        // Constant for this handler: no retail transactions and, below, no allowed payment types,
        // independent of the product passed in.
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
                // The FopData built below closes over this clone, never over fopi, so every getter
                // reads the object XCloneHelper returned.
                final RailwayProductFop fop = XCloneHelper.clone(fopi);
                result.add(new FopData() {
                    // Evaluated once at construction and then returned unchanged by getAmount: a
                    // null amount or null value gives null, otherwise the number is taken as a
                    // double and tagged with the relation's currency code, or with the
                    // EQUIVE_CURRENCY preference (default "RUB") when the relation has none.
                    // Trace: value 350.75 with a currency reference present gives getMoney(350.75,
                    // that currency's code).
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
                        // Not cached like amount; each call rebuilds the list through the shared
                        // helper and passes the unresolved currency, which may be null.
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
                // The try also covers constructing the view, so a failure in the amount
                // initialiser lands here as well; the loop stops at the first failing fop and no
                // partial list is returned.
                throw new IllegalStateException(e);
            }
        }
        return result;
    }
}
