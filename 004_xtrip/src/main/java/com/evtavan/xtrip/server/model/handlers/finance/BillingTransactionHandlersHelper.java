/*
 * Adapts booking forms of payment (FOPs) and their commissions into the FopData and CommissionData
 * views that the billing handlers return. getFops and getCommissions each walk their input list in
 * order, clone every entry with XCloneHelper and wrap the clone in an anonymous implementation
 * whose getters read from that clone. Each wrapper builds its money amount once, when it is
 * created. A FOP wrapper rebuilds its commissions through getCommissions on every call. Both
 * methods resolve the currency the same way: the given currency's code, or else the
 * EQUIVE_CURRENCY preference.
 */
package com.evtavan.xtrip.server.model.handlers.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.XCloneHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class BillingTransactionHandlersHelper {

    /**
     * Returns a new list with one wrapper per input FOP, in input order. An empty input gives an
     * empty list, and a null list fails in the for-each before anything is built. The currency may
     * be null, as DeliveryBillingTransactionHandler passes it.
     */
    public static List<ProductBillingTransactionsHandler.FopData> getFops(List<GeneralProductFop> fops, DictionaryReference<CurrencyInfo> currency ) {
        ArrayList<ProductBillingTransactionsHandler.FopData> result = new ArrayList<>();
        for (GeneralProductFop sourceFop : fops) {
            // Any failure while cloning or building one entry is rethrown, so the result always
            // matches the input entry for entry.
            try {
                // From here on the wrapper reads only from the value returned by the clone call,
                // never from sourceFop.
                GeneralProductFop fop = XCloneHelper.clone(sourceFop);
                result.add(new ProductBillingTransactionsHandler.FopData() {
                    // Built from the equivalent amount's double value. For example, an equivalent
                    // amount of 250.5 with a currency whose code is USD gives getMoney(250.5,
                    // "USD"). With a null currency, the code comes from the EQUIVE_CURRENCY
                    // preference, with "RUB" passed as its fallback.
                    private final Money amount = fop.getEquivalentAmount() != null ? SystemHelper.getMoney(fop.getEquivalentAmount().doubleValue(),
                            currency != null ? currency.getCode() : DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB") ) : null;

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
                    public List<ProductBillingTransactionsHandler.CommissionData> getCommissions() {
                        // Builds a new list on every call, in the same currency as this FOP.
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
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        }
        return result;
    }

    /**
     * Same pattern as getFops for commissions: clone each entry, rethrow any failure, and keep the
     * amount null when the equivalent amount is null.
     */
    public static List<ProductBillingTransactionsHandler.CommissionData> getCommissions(List<GeneralProductCommission> commissions, DictionaryReference<CurrencyInfo> currency) {
        List<ProductBillingTransactionsHandler.CommissionData> result = new ArrayList<>();
        for (GeneralProductCommission sourceCommission : commissions) {
            try {
                GeneralProductCommission commission = XCloneHelper.clone(sourceCommission);
                result.add(new ProductBillingTransactionsHandler.CommissionData() {
                    // Resolves the currency code the same way as the FOP amount, using the
                    // currency the FOP was wrapped with.
                    private final Money amount = commission.getEquivalentAmount() != null ? SystemHelper.getMoney(commission.getEquivalentAmount().doubleValue(),
                            currency != null ? currency.getCode() : DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB")) : null;
                    @Override
                    public EntityReference<? extends BaseCommissionProperties> getCommissionProperties() {
                        return commission.getCommissionProperties();
                    }

                    @Override
                    public Money getAmount() {
                        return amount;
                    }
                });

            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }

        }
        return result;
    }
}
