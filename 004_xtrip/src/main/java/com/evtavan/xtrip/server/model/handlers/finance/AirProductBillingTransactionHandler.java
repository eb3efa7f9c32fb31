/*
 * Adapts the air Product to the ProductBillingTransactionsHandler contract. Product type comes
 * from the handler registered for Product, while the short name, parties and contract relations
 * come from AirProductHelper. This handler converts fops itself. createFops wraps the result of
 * XCloneHelper.clone for each ProductFop in an anonymous FopData, and computes its Money amount
 * once. That amount uses the relation's currency, or else the EQUIVE_CURRENCY preference.
 * Commissions are wrapped the same way by createCommissions, each time a FopData is asked for
 * them. Billing status is always ACTIVE, retail creation is off and no allowed payment types are
 * declared.
 */
package com.evtavan.xtrip.server.model.handlers.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.XCloneHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class AirProductBillingTransactionHandler implements ProductBillingTransactionsHandler<Product> {
    @Override
    public ProductType getProductType(Product product) {
        // Resolved through HandlersRegistry on each call.
        return HandlersRegistry.get().findProductHandler(Product.class).getProductType(product);
    }

    @Override
    public TicketType getTicketType(Product product) {
        return product.getTicketType();
    }

    @Override
    public ProductStatus getStatus(Product product) {
        return product.getStatus();
    }

    @Override
    public BillingTransactionStatus getBillingTransactionStatus(Product product) {
        return BillingTransactionStatus.ACTIVE;
    }

    @Override
    public List<FopData> getClientFops(Product product) {
        AirProductContractRelationData contractRelation = AirProductHelper.getClientContractRelation(product);
        // A null relation yields an empty list; otherwise the relation's fops and currency go to
        // createFops.
        return contractRelation != null ? createFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) : Collections.emptyList();
    }

    @Override
    public List<FopData> getSubagentFops(Product product) {
        // The false flag is forwarded to the helper unchanged.
        AirProductContractRelationData contractRelation = AirProductHelper.getSubagentContractRelation(product, false);
        return contractRelation != null ? createFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) : Collections.emptyList();
    }

    @Override
    public List<FopData> getVendorFops(Product product) {
        AirProductContractRelationData contractRelation = AirProductHelper.getVendorContractRelation(product);
        return contractRelation != null ? createFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) : Collections.emptyList();
    }

    @Override
    public String getShortName(Product product) {
        // The short name comes from AirProductHelper, not from the registered handler used for the
        // product type.
        return AirProductHelper.getShortNameString(product);
    }

    @Override
    public EntityReference<Organization> getSupplier(Product product) {
        return AirProductHelper.getSupplier(product);
    }

    @Override
    public EntityReference<Organization> getAgency(Product product) {
        return AirProductHelper.getAgency(product);
    }

    @Override
    public EntityReference<Organization> getSubagency(Product product) {
        return AirProductHelper.getSubagency(product);
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint(Product product) {
        // The sales point is read directly from the product.
        return product.getSalesPoint();
    }

    @Override
    public Class<Product> getProductClass() {
        return Product.class;
    }

    /**
     * Builds one FopData per cloned fop, in input order. A fop that fails to clone or convert is
     * rethrown, so the result matches the input entry for entry.
     */
    private List<FopData> createFops(List<ProductFop> fops, DictionaryReference<CurrencyInfo> currency) {
        ArrayList<FopData> result = new ArrayList<>();
        // The fop list must not be null, because the loop sits outside the try and a null list
        // would throw a plain NullPointerException.
        for (ProductFop fop_ : fops) {
            try {
                // The anonymous FopData below captures this clone, and every getter reads from it
                // rather than from fop_.
                ProductFop fop = XCloneHelper.clone(fop_);
                result.add(new FopData() {
                    private final Money amount;
                    {
                        // Computed once at construction and null when the fop has no amount or no
                        // amount value. The value goes to getMoney as a double, with the currency
                        // code taken from the contract currency or, when that is null, from the
                        // EQUIVE_CURRENCY preference lookup with "RUB" as its second argument.
                        amount =fop.getAmount()!=null && fop.getAmount().getValue()!=null ? SystemHelper.getMoney(fop.getAmount().getValue().doubleValue(), currency !=null ? currency.getCode() : DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB")) :null;
                    }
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
                        // Built anew on every call. Each call clones the fop's commissions again
                        // and returns a fresh list of fresh wrappers.
                        return createCommissions(fop.getCommissions(),currency);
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
                // The original exception is kept as the cause.
                throw new IllegalStateException(e);
            }
        }
        return result;
    }

    /**
     * Builds one CommissionData per cloned commission, using the same currency fallback as the
     * fops. A commission that fails to clone is rethrown.
     */
    private static List<CommissionData> createCommissions(List<Commission> commissions, DictionaryReference<CurrencyInfo> currency) {
        List<CommissionData> result=new ArrayList<>();
        // A null commission list throws here, outside the try, and the error reaches the caller of
        // getCommissions.
        for (Commission commission_ : commissions) {
            try {
                // The wrapper reads only from this clone.
                Commission commission=XCloneHelper.clone(commission_);
                result.add(new CommissionData() {
                    private final Money amount;
                    {
                        // Based on the equivalent amount and null when that is absent. The
                        // currency fallback is the same as for the fop amount.
                        amount=commission.getEquivalentAmount()!=null? SystemHelper.getMoney(commission.getEquivalentAmount().doubleValue(), currency!=null? currency.getCode(): DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY,"RUB")): null;
                    }
                    @Override
                    public EntityReference<? extends BaseCommissionProperties> getCommissionProperties() {
                        return commission.getCommissionProperties();
                    }

                    @Override
                    public Money getAmount() {
                        return amount;
                    }

                });
            } catch (Exception e) {
                // Any failure from the clone is rethrown with the original as its cause.
                throw new IllegalStateException(e);
            }
        }
        return result;
    }

    @Override
    public boolean isCreateForRetail() {
        // Retail creation is off for air products.
        return false;
    }

    @Override
    public Collection<PaymentType> getAllowedPaymentTypes() {
        // Immutable empty list, so callers cannot add to it.
        return Collections.emptyList();
    }
}
