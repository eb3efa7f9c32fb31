/*
 * Builds the form of payment that carries fee or commission amounts for a product. The proxy-based
 * addFops asks initializeFopParameters to copy the payment type, operation date, agent, card and
 * payer from an existing form of payment. It maps that type to a fee payment type, then calls the
 * field-based addFops to append a new GeneralProductFop with the commissions. A per-thread default
 * payer, set with setDefaultPayer, fills the payer only when the product has no form of payment to
 * copy from.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.pg.SplitPaymentRegistry;
import com.evtavan.xtrip.common.model.pg.SplitPaymentSupport;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.FopPaymentInfo;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.common.util.XCloneHelper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RulesFopHelper {

    private static final Logger log = LoggerFactory.getLogger(RulesFopHelper.class);

    /**
     * Per-thread holder for setup values that have no other source; it holds only the payer.
     */
    public static class FopInitData {
        private EntityReference<Organization> payer;

        public EntityReference<Organization> getPayer() {
            return payer;
        }

        public void setPayer(EntityReference<Organization> payer) {
            this.payer = payer;
        }
    }

    /**
     * Each thread gets its own FopInitData with a null payer. A payer set on one thread is never
     * seen by another, and it stays in place until overwritten.
     */
    private static ThreadLocal<FopInitData> fopInitData = new ThreadLocal<FopInitData>(){
        @Override
        protected FopInitData initialValue() {
            return new FopInitData();
        }
    };

    public static void setDefaultPayer(EntityReference<Organization> payer){
        fopInitData.get().setPayer(payer);
    }

    public static void addFops(List<GeneralProductFop> fops, BigDecimal totalCommission, List<GeneralProductCommission> commissions, ContractType contractType, InitializeFopProxy initFopProxy) {
        ValueHolder<PaymentType> ptHolder = new ValueHolder<>();
        ValueHolder<PaymentType> feePtHolder = new ValueHolder<>();
        ValueHolder<Date> opDateHolder = new ValueHolder<>();
        ValueHolder<EntityReference<Person>> agentHolder = new ValueHolder<>();
        ValueHolder<EntityReference<Organization>> payerHolder = new ValueHolder<>();
        ValueHolder<Card> cardHolder = new ValueHolder<>();
        // CLIENT contracts consult the sales point's payment settings for the date. Passing null
        // for supplier fees and previous commissions means fee commissions are matched by the
        // FeeProperties type alone.
        initializeFopParameters(initFopProxy, contractType == ContractType.CLIENT, fops, ptHolder, feePtHolder, opDateHolder, agentHolder, cardHolder, payerHolder, FeeProperties.class, null, null);
        Date operationDate = opDateHolder.getValue();
        PaymentType paymentType = feePtHolder.getValue();
        // A fee payment type found on an existing fee or split payment wins. Otherwise the
        // product's own type is mapped: CREDIT_CARD becomes CREDIT_CARD_AGENCY, MTD or no type
        // becomes CASH, and any other type is used unchanged.
        if (paymentType == null){
            paymentType = ptHolder.getValue();
            if (paymentType == PaymentType.CREDIT_CARD){
                paymentType = PaymentType.CREDIT_CARD_AGENCY;
            } else if ((paymentType == PaymentType.MTD) || (paymentType == null)){
                paymentType = PaymentType.CASH;
            }
        }

        EntityReference<Person> agent = agentHolder.getValue();

        Card card = cardHolder.getValue();

        addFops(fops, totalCommission, commissions, paymentType, operationDate, card, agent, payerHolder.getValue());
    }


    public static boolean initializeFopParameters(InitializeFopProxy initFopProxy,
                                                  boolean createPaymentDate,
                                                  List<GeneralProductFop> fops,
                                                  ValueHolder<PaymentType> ptHolder,
                                                  ValueHolder<PaymentType> feePtHolder,
                                                  ValueHolder<Date> opDateHolder,
                                                  ValueHolder<EntityReference<Person>> agentHolder,
                                                  ValueHolder<Card> cardHolder,
                                                  ValueHolder<EntityReference<Organization>> payerHolder,
                                                  Class<?> commissionType,
                                                  Boolean supplierFees,
                                                  List<GeneralProductCommission> prevCommissions) {
        // First pass: the first non-service form of payment holding a commission of the requested
        // type is the source. Finding it returns true at once and leaves ptHolder untouched.
        for (GeneralProductFop pf : fops){
            if (GeneralProductHelper.isServiceFop(pf)) continue;
            for (GeneralProductCommission comm : pf.getCommissions()) {
                // When both supplierFees and prevCommissions are given, the commission must also
                // match the wanted supplier-fee state.
                if (comm.getCommissionProperties() != null &&
                        commissionType.equals(comm.getCommissionProperties().getType())
                        && (supplierFees == null || prevCommissions == null
                        || supplierFees == GeneralProductHelper.isSupplierFee(comm, prevCommissions))
                ) {

                    // If the split payment registry recognizes the type, its agency payment type
                    // is used as the fee type instead of the raw one.
                    SplitPaymentSupport splitOrSupplierPaymentType = isSplitOrSupplierPaymentType(pf.getType());
                    if (splitOrSupplierPaymentType != null) {
                        feePtHolder.setValue(splitOrSupplierPaymentType.getSplitAgencyPaymentType());
                    } else {
                        feePtHolder.setValue(pf.getType());
                    }

                    FopPaymentInfo fopPaymentInfo = createPaymentDate ? ProfileHelper.getFopPaymentInfo(initFopProxy.getSalesPoint(), pf.getType()) : null;

                    payerHolder.setValue(pf.getPayer());

                    // Date and agent are copied only when no payment info applies or the info asks
                    // for a payment date; otherwise both are set to null.
                    if (fopPaymentInfo == null || fopPaymentInfo.isCreatePaymentDate()) {
                        opDateHolder.setValue(pf.getOperationDate());
                        agentHolder.setValue(pf.getAgent());
                    } else {
                        opDateHolder.setValue(null);
                        agentHolder.setValue(null);
                    }
                    cardHolder.setValue(pf.getCard());

                    return true;
                }
            }
        }

        // Fallback when no matching commission was found. For a sale that follows an exchange, the
        // source is the first form of payment not of type TICKET; otherwise it is the first one.
        // An empty list leaves no source.
        GeneralProductFop productFop = null;
        if (initFopProxy.getProductStatus() == ProductStatus.SELL &&
                initFopProxy.getPreviousProductStatus() == ProductStatus.EXCHANGE) {
            for (GeneralProductFop fop : fops){
                if (fop.getType() != PaymentType.TICKET){
                    productFop = fop;
                    break;
                }
            }
        } else {
            productFop = fops.isEmpty() ? null : fops.get(0);
        }
        if (productFop != null) {
            SplitPaymentSupport splitOrSupplierPaymentType = isSplitOrSupplierPaymentType (productFop.getType());
            if (splitOrSupplierPaymentType != null) {
                feePtHolder.setValue(splitOrSupplierPaymentType.getSplitAgencyPaymentType());
            } else {
                // A plain type goes to ptHolder, not feePtHolder, so the caller maps it before
                // use. A split type goes to feePtHolder as is.
                ptHolder.setValue(productFop.getType());
            }

            payerHolder.setValue(productFop.getPayer());

            FopPaymentInfo fopPaymentInfo = createPaymentDate ? ProfileHelper.getFopPaymentInfo(initFopProxy.getSalesPoint(), productFop.getType()) : null;

            if (fopPaymentInfo == null || fopPaymentInfo.isCreatePaymentDate()) {
                opDateHolder.setValue(productFop.getOperationDate());
                agentHolder.setValue(productFop.getAgent());
            } else {
                opDateHolder.setValue(null);
                agentHolder.setValue(null);
            }

            // The card is deep-copied only if none was set yet, so the new form of payment does
            // not share the card object. A copy failure is logged and leaves the card empty.
            if (cardHolder.getValue() == null && productFop.getCard() != null) {
                try {
                    cardHolder.setValue(XCloneHelper.clone(productFop.getCard(), true));
                } catch (Exception e) {
                    log.error("unable to copy Card info", e);
                }
            }
        } else {
            // With no form of payment to copy from, the payer comes from this thread's default.
            // That default is null unless setDefaultPayer ran earlier on this thread.
            payerHolder.setValue(fopInitData.get().getPayer());
        }
        return false;
    }

    private static SplitPaymentSupport isSplitOrSupplierPaymentType(PaymentType paymentType) {
        SplitPaymentSupport splitOrSupplierPaymentType = null;
        // Without a published registry, every type counts as plain and null is returned.
        if (Environment.isPublished(SplitPaymentRegistry.class)){
            SplitPaymentRegistry splitPaymentRegistry = Environment.getPublished(SplitPaymentRegistry.class);
            splitOrSupplierPaymentType = splitPaymentRegistry.isSplitOrSupplierPaymentType(paymentType);
        }
        return splitOrSupplierPaymentType;
    }

    public static void addFops(List<GeneralProductFop> fops, BigDecimal totalCommission, List<GeneralProductCommission> commissions, PaymentType paymentType, Date operationDate, Card card, EntityReference<Person> agent, EntityReference<Organization> payer) {
        // A zero total adds nothing. Negative totals are still added, since only the absolute
        // value is compared.
        if (Math.abs(totalCommission.doubleValue())<=0.0) return;
        GeneralProductFop fop = new GeneralProductFop();
        fop.setType(paymentType);
        if (card!=null){
            fop.setCard(card);
        }
        fop.setOperationDate(operationDate);
        fop.setAgent(agent);
        fop.setEquivalentAmount(totalCommission);
        fop.setPayer(payer);
        // The new form of payment takes the given commission objects themselves and is appended to
        // the end of fops.
        fop.getCommissions().addAll(commissions);
        fops.add(fop);
    }
}
