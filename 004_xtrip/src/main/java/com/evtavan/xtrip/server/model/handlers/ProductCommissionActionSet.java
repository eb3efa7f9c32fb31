/*
 * Computes the commissions, fees, discounts and payment fees that one air product carries under
 * one contract relation, then rebuilds that relation's forms of payment (FOPs) to hold them.
 * createCommissions drives the flow: it stores per-relation state (relation description,
 * equivalent currency, current and previous VAT rates), brings back commissions from the previous
 * product on refund or exchange, copies selected fees from earlier relations, asks the base class
 * for newly computed rule results, then rebuilds fee FOPs through updateFops and payment-fee FOPs
 * through getPaymentFees. The accept overloads decide which rule properties apply, based on the
 * product status read through ProductCommissionActionProxy. The overridden hooks (getBasis, VAT,
 * rate sign and currency rate) adapt the base-class arithmetic to this product. The relation
 * description and VAT rates must be set in createCommissions before any basis, fare or VAT lookup
 * reads them.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.AirItineraryReceiptData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.CalculationBasis;
import com.evtavan.xtrip.common.model.booking.commission.CalculationType;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.DiscountProperties;
import com.evtavan.xtrip.common.model.booking.commission.DiscountType;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeType;
import com.evtavan.xtrip.common.model.booking.commission.Operation;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeeCalculationBasis;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeeType;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.commission.RefexType;
import com.evtavan.xtrip.common.model.booking.commission.ReturnCase;
import com.evtavan.xtrip.common.model.booking.commission.RoundingValue;
import com.evtavan.xtrip.common.model.booking.commission.RouteType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.AirProductTaxHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MulticurrencyHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.pg.SplitPaymentRegistry;
import com.evtavan.xtrip.common.model.pg.SplitPaymentSupport;
import com.evtavan.xtrip.common.model.pg.UpdateProductFopsHandler;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.FopPaymentInfo;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.rules.standard.RuleResultValue;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.rules.standard.rate.RateHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.rules.elements.RuleLogTracer;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.common.util.interceptors.InterceptorsHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.model.handlers.rules.VoidProductVirtualizationHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProductCommissionActionSet extends BaseCommissionActionSet {

        /**
         * Optional hook, set at most once by the static initializer below; while it is null,
         * getFopData skips the customizer step when choosing a default fee payment type.
         */
        private static volatile ProductCommissionActionSetCustomizer customizer;

        static {
                // The implementation class is named by a system property and created reflectively
                // through XHelper.getInstance; a blank or missing property leaves the customizer
                // null.
                String className = System
                                .getProperty("product-commission-action-set-customizer.className");
                if (!TextUtil.isBlank(className)) {
                        // The cast requires the named class to implement
                        // ProductCommissionActionSetCustomizer; the instance is shared by every
                        // action set in the JVM.
                        customizer = (ProductCommissionActionSetCustomizer) XHelper
                                        .getInstance(className);
                }
        }

        /**
         * Per-instance logger keyed on the runtime class; it is marked transient so serialization
         * of the action set skips it.
         */
        private final transient Logger log = LoggerFactory.getLogger(this.getClass());

        /**
         * Calculation bases whose amount includes the fare; getBasis adds the fare only when the
         * requested basis is in this list. For example, TOTAL_AND_PENALTY appears in all three
         * lists, so its basis is fare plus penalty plus taxes.
         */
        private static final List<CalculationBasis> withFareBasis = Arrays.asList(
                        CalculationBasis.FARE, CalculationBasis.FARE_AND_PENALTY,
                        CalculationBasis.TOTAL, CalculationBasis.TOTAL_AND_PENALTY);

        /**
         * Calculation bases whose amount includes the penalty; PENALTY alone gives a basis of only
         * the penalty, while FARE_AND_PENALTY also appears in withFareBasis.
         */
        private static final List<CalculationBasis> withPenaltyBasis = Arrays
                        .asList(CalculationBasis.FARE_AND_PENALTY,
                                        CalculationBasis.TOTAL_AND_PENALTY,
                                        CalculationBasis.PENALTY);

        /**
         * Calculation bases whose amount includes taxes; TAXES alone yields just the tax total,
         * including hidden fees that carry a tax code (see getTaxesEquivalentAmount).
         */
        private static final List<CalculationBasis> withTaxesBasis = Arrays
                        .asList(CalculationBasis.TOTAL, CalculationBasis.TOTAL_AND_PENALTY,
                                        CalculationBasis.TAXES);

        private static final long serialVersionUID = -4324135463890029895L;
        /**
         * The product all calculations in this action set are made for, taken once from the
         * property set; every status check reads it through ProductCommissionActionProxy.
         */
        private final Product product;
        private boolean autoGetCouponStatusEnabled;
        private boolean autoCreateCertificateOfCompletedFlight;

        private EntityReference<?> gdsAccount;
        private AirItineraryReceiptData itineraryReceiptData;

        /**
         * VAT rates of the relation currently being processed, refreshed by each createCommissions
         * call and read by transferParentCommissions and the VAT hooks.
         */
        protected double[] vatRates;
        /**
         * VAT rates of the relation just before the current one in the chain; assigned only when
         * the current relation has a predecessor, and used to strip VAT from transferred fees on
         * refund or exchange.
         */
        protected double[] previousVatRates;

        /**
         * The property set supplies the product; the proxy and property set themselves are kept by
         * the base class.
         */
        public ProductCommissionActionSet(RuleProxy<?, ?> px, ProductPropertySet propSet) {
                super(px, propSet);
                this.product = propSet.getProduct();
        }

        @Override
        protected boolean accept(FeeProperties feeProp) {
                // Each accept overload brackets its work with entering/exiting trace calls; the
                // finally block below makes sure the exit trace is written on every return path.
                RuleLogTracer tracer = getProxy().getTracer();
                tracer.traceEnteringMethod(ProductCommissionActionSet.class, "accept()");
                // An empty route-type list accepts any route; otherwise a one-way ticket needs
                // ONE_WAY and every other ticket needs ROUND_TRIP in the list.
                if (!feeProp.getRouteTypes().isEmpty()) {
                        if (getPropertySet().isOneWayTicket()) {
                                if (!feeProp.getRouteTypes().contains(RouteType.ONE_WAY)) {
                                        tracer.traceLogic("ticket is a one way ticket, but route types does not contain ONE_WAY, returning false");
                                        return false;
                                }
                        } else {
                                if (!feeProp.getRouteTypes().contains(RouteType.ROUND_TRIP)) {
                                        tracer.traceLogic("ticket is a round trip ticket, but route types does not contain ROUND_TRIP, returning false");
                                        return false;
                                }
                        }
                }

                // Status is read through the proxy rather than from the product directly, so a
                // published proxy (or a fresh one in tests) can supply a different status.
                ProductCommissionActionProxy actionProxy = ProductCommissionActionProxy.get();
                ProductStatus productStatus = actionProxy.getStatus(product);
                try {
                        ProductType productType = AirProductHelper.getProductType(product);
                        tracer.traceLogic(String
                                        .format("product.productCategory = %s, product.mcoCategory = %s, productType = %s" +
                                                        "fee.productCategories = %s ",
                                                        product.getProductCategory(), product.getMcoCategory(),
                                                        productType, Arrays.toString(feeProp.getProductTypes().toArray())));
                        // Product-type filter: an empty list in the fee accepts any product, a
                        // non-empty list must contain the product's type, and a product whose type
                        // cannot be determined is accepted only when the list is empty.
                        if (productType != null) {
                                if (!feeProp.getProductTypes().isEmpty()) {
                                        if (!feeProp.getProductTypes().contains(productType)) {
                                                return false;
                                        }
                                }

                        } else {
                                if (!feeProp.getProductTypes().isEmpty()) {
                                        return false;
                                }
                        }
                        // With no product status, only fees that have no operation apply; a fee
                        // tied to SELL, REFUND or any other operation is rejected.
                        if (productStatus == null) {
                                boolean res = feeProp.getOperation() == null;
                                tracer.traceLogic("product status is null, returning " + res);
                                return res;
                        }
                        tracer.traceLogic("product status is " + productStatus);
                        tracer.traceLogic("feeProperties.operation == " + feeProp.getOperation());
                        // Each status accepts only the matching operation; for example a REFUND
                        // product accepts a REFUND fee but not a SELL fee, and a VOID_BOOKING
                        // product accepts only VOID_BOOKING fees.
                        switch (productStatus) {
                                case BOOKING:
                                        if (feeProp.getOperation() == Operation.SELL) {
                                                tracer.traceLogic("product status is " + productStatus
                                                                + ", fee.operation == SELL, returning true");
                                                return true;
                                        }
                                        break;

                                // A SELL product also accepts EXCHANGE fees when its previous
                                // product has EXCHANGE status, which is the case of a new ticket
                                // issued in place of an exchanged one.
                                case SELL:
                                        if (feeProp.getOperation() == Operation.SELL) {
                                                tracer.traceLogic("product status is SELL, fee.operation == SELL, returning true");
                                                return true;
                                        }
                                        if (feeProp.getOperation() == Operation.EXCHANGE && product.getPreviousProduct() != null
                                                        && actionProxy.getStatus(product.getPreviousProduct()) == ProductStatus.EXCHANGE) {
                                                tracer.traceLogic("product status is SELL, exchanged product is present, returning true");
                                                return true;
                                        }
                                        break;

                                case REFUND:
                                        if (feeProp.getOperation() == Operation.REFUND) {
                                                tracer.traceLogic("product status is REFUND, fee.operation == REFUND, returning true");
                                                return true;
                                        }
                                        break;

                                // No fee is accepted for a product in EXCHANGE status;
                                // EXCHANGE-operation fees are picked up by the SELL branch on the
                                // replacement product instead.
                                case EXCHANGE:

                                        break;

                                case VOID:
                                        if (feeProp.getOperation() == Operation.VOID) {
                                                tracer.traceLogic("product status is " + productStatus
                                                                + ", fee.operation == VOID, returning true");
                                                return true;
                                        }
                                        break;

                                case VOID_BOOKING:
                                        if (feeProp.getOperation() == Operation.VOID_BOOKING) {
                                                tracer.traceLogic("product status is " + productStatus
                                                                + ", fee.operation == CANCEL, returning true");
                                                return true;
                                        }
                                        break;
                                // Any status not listed, such as a constant added to ProductStatus
                                // later, raises a developer error rather than silently rejecting
                                // the fee.
                                default:
                                        throw Xeption.forDeveloper("unexpected product status {0}", productStatus);
                        }
                        tracer.traceLogic("returning false");
                        return false;
                } finally {
                        tracer.traceExitingMethod(ProductCommissionActionSet.class, "accept()");
                }
        }

        /**
         * Payment fees are judged by status alone: a null status rejects them (unlike fees and
         * commissions, which then accept operation-less properties), BOOKING and SELL always
         * accept, REFUND accepts only fees flagged chargeOnRefund, and EXCHANGE, VOID and
         * VOID_BOOKING reject.
         */
        @Override
        protected boolean accept(PaymentFeeProperties feeProp) {
                final RuleLogTracer tracer = getProxy().getTracer();
                tracer.traceEnteringMethod(ProductCommissionActionSet.class, "accept()");
                ProductStatus productStatus = ProductCommissionActionProxy.get().getStatus(product);
                try {
                        tracer.traceLogic("product status is " + productStatus);
                        if (productStatus == null) {
                                return false;
                        }
                        switch (productStatus) {
                                case BOOKING:
                                case SELL:
                                        tracer.traceLogic("product is simple BOOKING or SELL, returning true");
                                        return true;
                                case REFUND:
                                        tracer.traceLogic("product is REFUND, fee.chargeOnRefund = " +
                                                        feeProp.isChargeOnRefund() + " returning " + feeProp.isChargeOnRefund());
                                        return feeProp.isChargeOnRefund();

                                case EXCHANGE:
                                case VOID:
                                case VOID_BOOKING:
                                        break;
                                default:
                                        throw Xeption.forDeveloper("unexpected product status {0}", productStatus);
                        }
                        tracer.traceLogic("returning false");
                        return false;
                } finally {
                        tracer.traceExitingMethod(ProductCommissionActionSet.class, "accept()");
                }
        }

        /**
         * Scans the base-class rule results and reports whether any resolved fee, commission or
         * discount has an operation matching a REFUND or EXCHANGE product status; for any other
         * status the answer is always false.
         */
        public boolean hasRefundCommissions() {
                ProductStatus productStatus = ProductCommissionActionProxy.get().getStatus(product);
                for (RuleResultValue rr : getResults().values()) {
                        final EntityStorage es = EntityStorage.get();
                        EntityContainer<? extends BaseCommissionProperties> commissionCtr =
                                        es.resolve(rr.getTarget());

                        // Results whose target properties cannot be resolved from EntityStorage
                        // are skipped instead of failing the scan.
                        if (null == commissionCtr)
                                continue;

                        BaseCommissionProperties commissionProperties = commissionCtr.getEntity();
                        if (commissionProperties instanceof FeeProperties) {
                                FeeProperties feeProperties = (FeeProperties) commissionProperties;
                                if (ProductStatus.REFUND == productStatus
                                                && feeProperties.getOperation() == Operation.REFUND)
                                        return true;
                                if (ProductStatus.EXCHANGE == productStatus
                                                && feeProperties.getOperation() == Operation.EXCHANGE)
                                        return true;

                        }

                        if (commissionProperties instanceof CommissionProperties) {
                                CommissionProperties commProperties = (CommissionProperties) commissionProperties;
                                if (ProductStatus.REFUND == productStatus
                                                && commProperties.getOperation() == Operation.REFUND)
                                        return true;
                                if (ProductStatus.EXCHANGE == productStatus
                                                && commProperties.getOperation() == Operation.EXCHANGE)
                                        return true;
                        }

                        if (commissionProperties instanceof DiscountProperties) {
                                DiscountProperties discProperties = (DiscountProperties) commissionProperties;
                                if (ProductStatus.REFUND == productStatus
                                                && discProperties.getOperation() == Operation.REFUND)
                                        return true;
                                if (ProductStatus.EXCHANGE == productStatus
                                                && discProperties.getOperation() == Operation.EXCHANGE)
                                        return true;
                        }

                }
                return false;
        }

        /**
         * Convenience overload that always translates supplier fees, i.e. copies charge-to-client
         * fees from earlier relations.
         */
        public List<Commission> createCommissions(AirProductContractRelationData contractRelation,
                        boolean separateSupplierFees, final ExchangeRateData rateData,
                        final List<AirProductContractRelationData> allContractRelations,
                        Collection<ValidationMessage> messages) throws Exception {
                return createCommissions(contractRelation, true, separateSupplierFees, rateData,
                                allContractRelations, messages);
        }

        /**
         * Main entry point; appends the surviving commissions to
         * contractRelation.getCommissions(), rebuilds its FOPs, merges new messages into the
         * product, and returns the commissions added to the relation.
         */
        public List<Commission> createCommissions(AirProductContractRelationData contractRelation,
                        boolean translateSupplierFees, boolean separateSupplierFees,
                        final ExchangeRateData rateData,
                        final List<AirProductContractRelationData> allContractRelations,
                        Collection<ValidationMessage> messages) throws Exception {
                // The relation's own currency wins; without one, the EQUIVE_CURRENCY preference
                // (with the fallback code passed here) is used as the equivalent currency.
                String currencyCode = contractRelation.getGeneralData().getCurrency() == null
                                ? DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB")
                                : contractRelation.getGeneralData().getCurrency().getCode();
                // These inherited fields must be set before any calculation below: getFare,
                // getPenalty, getTaxesEquivalentAmount and getFopData look up the relation by this
                // description, and addFops prices new FOPs in this currency.
                contractRelationDescription = contractRelation.getDescription();
                equiveCurrencyCode = currencyCode;
                // VAT rates depend on the relation's VAT detalization and the payer of its first
                // non-TICKET FOP, so they are recomputed for every relation.
                vatRates = getVatRatesFromContract(contractRelation, product);

                // indexOf relies on equals; a relation not in the list gives -1 and, like the
                // first relation, has no predecessor, so previousVatRates is not reassigned.
                int idx = allContractRelations.indexOf(contractRelation);
                if (idx > 0) {
                        previousVatRates = getVatRatesFromContract(allContractRelations.get(idx - 1),
                                        product);
                }

                List<Commission> commissions = new ArrayList<>();
                ProductStatus productStatus = ProductCommissionActionProxy.get().getStatus(product);

                // On refund or exchange the working list starts with commissions brought back from
                // the previous product, already recalculated and possibly negated.
                if (ProductStatus.REFUND == productStatus
                                || ProductStatus.EXCHANGE == productStatus) {
                        updateRefundedCommissions(product, commissions, contractRelation, messages);
                }

                // Fees copied from earlier relations in the chain; they are also passed to
                // updateFops so they can get their own supplier FOP.
                List<Commission> additionalCommissions = transferParentCommissions(contractRelation,
                                rateData, allContractRelations, translateSupplierFees);
                commissions.addAll(additionalCommissions);

                final List<Commission> newCommissions;
                // A product that VoidProductVirtualizationHelper.isFakeRefund reports gets no
                // newly computed rule commissions; only returned and copied ones remain. Otherwise
                // the base class computes them, receiving the hidden fees already in the list so
                // basis calculations can include them.
                if (VoidProductVirtualizationHelper.isFakeRefund(product))
                        newCommissions = Collections.emptyList();
                else
                        newCommissions = new ArrayList<>(super.createCommissions(
                                        contractRelation.getDescription(), currencyCode,
                                        getHiddenFees(commissions), messages));

                // On refund or exchange, new commissions are kept only when their operation
                // matches the status; on refund a payment fee flagged chargeOnRefund is also kept,
                // everything else is dropped.
                if (ProductStatus.REFUND == productStatus
                                || ProductStatus.EXCHANGE == productStatus) {
                        List<Commission> commissionsForRefund = getCommissionsForRefund(newCommissions);
                        for (Iterator<Commission> iterator =
                                        newCommissions.iterator(); iterator.hasNext();) {
                                Commission commission = iterator.next();
                                if (commissionsForRefund.contains(commission))
                                        continue;
                                // do not remove chargeOnRefund fees
                                if (ProductStatus.REFUND == productStatus) {
                                        // Only the REFUND case gets this payment-fee exception; on
                                        // EXCHANGE a chargeOnRefund payment fee is removed like
                                        // any other non-matching commission.
                                        final EntityStorage es = EntityStorage.get();
                                        EntityContainer<? extends BaseCommissionProperties> ctr =
                                                        es.resolve(commission.getCommissionProperties());
                                        if (ctr.getEntity() instanceof PaymentFeeProperties) {
                                                PaymentFeeProperties feeProp =
                                                                (PaymentFeeProperties) ctr.getEntity();
                                                if (feeProp.isChargeOnRefund())
                                                        continue;
                                        }
                                }
                                iterator.remove();
                        }
                }
                // Rebuilds the list so newly computed commissions come first, followed by returned
                // and copied ones; this order is the order they are appended to the relation.
                List<Commission> tempList = new ArrayList<>(commissions);
                commissions.clear();
                commissions.addAll(newCommissions);
                commissions.addAll(tempList);
                // Payment fees are pulled out here because they are priced from FOP totals, which
                // exist only after updateFops has rebuilt the fee FOPs.
                List<Commission> paymentFees = new ArrayList<>();
                for (Iterator<Commission> it = commissions.iterator(); it.hasNext();) {
                        Commission comm = it.next();
                        if (comm.getCommissionProperties() != null
                                        && PaymentFeeProperties.class.equals(
                                                        comm.getCommissionProperties().getType())) {
                                paymentFees.add(comm);
                                it.remove();
                        }
                }
                List<Commission> result = new ArrayList<>();
                for (Iterator<Commission> it = commissions.iterator(); it.hasNext();) {
                        Commission comm = it.next();
                        // A commission without an equivalent amount cannot be priced into a FOP,
                        // so it is traced as a warning and left off both the relation and the
                        // result.
                        if (comm.getEquivalentAmount() == null) {
                                getProxy().getTracer().traceWarn(
                                                String.format("commission %s has null equivalent amount",
                                                                comm.getCommissionProperties()),
                                                null);
                                it.remove();
                                continue;
                        }
                        contractRelation.getCommissions().add(comm);
                        result.add(comm);
                }
                // Must run before getPaymentFees: updatePaymentFeeAmount sums the amounts of the
                // FOPs this call creates.
                updateFops(contractRelation, additionalCommissions, separateSupplierFees,
                                allContractRelations);
                result.addAll(getPaymentFees(paymentFees, contractRelation, allContractRelations,
                                messages));

                // Messages are merged into the product's list, skipping any whose severity and
                // text already appear; two identical new messages therefore add only one entry,
                // because the second finds the first already on the product.
                for (ValidationMessage message : messages) {
                        boolean found = false;
                        for (ValidationMessage vm : product.getValidationMessages()) {
                                if (vm.getSeverity() == message.getSeverity()) {
                                        if (message.getMessage().equals(vm.getMessage())) {
                                                found = true;
                                                break;
                                        }
                                }
                        }
                        if (!found) {
                                product.getValidationMessages().add(message);
                        }
                }
                // Runs after FOPs are built, so commissions it removes or adds change the relation
                // and the result but not the fee FOPs.
                cleanupExchangeCommissions(product, contractRelation, result);
                // Agency bonuses are folded into technical fees only when the per-product flag is
                // explicitly FALSE; a missing entry or TRUE leaves bonuses as separate
                // commissions.
                if (Boolean.FALSE.equals(getProdUid2IncludeBonus().get(getProdUid())))
                        handleAgencyBonus(contractRelation, result);
                return result;
        }

        /**
         * Copies FeeProperties commissions from every earlier relation into the current one; the
         * copies are flagged as transferred and priced in the current relation's currency when
         * rate data is given.
         */
        private List<Commission> transferParentCommissions(
                        AirProductContractRelationData contractRelation, ExchangeRateData rateData,
                        List<AirProductContractRelationData> allContractRelations,
                        boolean translateSupplierFees) throws Exception {
                List<Commission> additionalCommissions = new ArrayList<>();
                // The first relation (index 0) or one not in the list has nothing to inherit, so
                // an empty list is returned.
                int idx = allContractRelations.indexOf(contractRelation);
                if (idx > 0) {
                        ProductStatus productStatus = ProductCommissionActionProxy.get().getStatus(product);
                        for (AirProductContractRelationData previousRelation : getPreviousRelations(
                                        allContractRelations, contractRelation)) {
                                for (Commission comm : previousRelation.getCommissions()) {
                                        final EntityStorage es = EntityStorage.get();
                                        EntityContainer<? extends BaseCommissionProperties> ctr =
                                                        es.resolve(comm.getCommissionProperties());
                                        // Only fee commissions whose properties resolve are
                                        // candidates; commissions, discounts and payment fees of
                                        // earlier relations are never copied here.
                                        if (ctr == null || !(ctr
                                                        .getEntity() instanceof FeeProperties))
                                                continue;

                                        FeeProperties feeProperties =
                                                        (FeeProperties) ctr.getEntity();
                                        // A fee is copied when it is hidden, or a tech fee whose
                                        // per-product transfer flag is not FALSE, or
                                        // charge-to-client while supplier fees are translated. For
                                        // example, a visible non-tech fee with chargeToClient set
                                        // is skipped when translateSupplierFees is false.
                                        if (!feeProperties.isHidden()
                                                        && (!feeProperties.isTechFee() || Boolean.FALSE
                                                                        .equals(getProdUid2TransferTechFee()
                                                                                        .get(getProdUid())))
                                                        && (!feeProperties
                                                                        .isChargeToClientForAllContractTypes()
                                                                        || !translateSupplierFees))
                                                continue;
                                        // On refund or exchange, SELL-operation fees of earlier
                                        // relations are not copied, so only refund or exchange
                                        // fees carry forward.
                                        if ((ProductStatus.REFUND == productStatus
                                                        || ProductStatus.EXCHANGE == productStatus)
                                                        && feeProperties.getOperation() == Operation.SELL) {
                                                continue;
                                        }
                                        // The segment tariff is detached during the deep clone so
                                        // the copy does not get its own tariff graph; both
                                        // original and copy then point to the same tariff object.
                                        SegmentTariff st = comm.getSegmentTariff();
                                        comm.setSegmentTariff(null);
                                        Commission addComm = XCloneHelper.clone(comm, true);
                                        // The transferred flag makes updateRuleValueWithVatRate
                                        // and updateAmountWithVatRate use previous-relation VAT
                                        // rules on refund or exchange.
                                        addComm.setTransferred(true);
                                        comm.setSegmentTariff(st);
                                        addComm.setSegmentTariff(st);
                                        // The copy takes the contract type of the current
                                        // relation, not the one it came from.
                                        addComm.setContractType(GeneralProductHelper
                                                        .getContractType(contractRelationDescription));
                                        // recalculate VAT with the rates of the current contract
                                        if (feeProperties.isRecalculateVatForAllContractTypes()) {
                                                // Starts from the rule value and strips the old VAT
                                                // when the amount includes it, then applies this
                                                // relation's fee VAT rate. For example, a net 100.00
                                                // at rate 20 becomes 100.00 + 20.00 = 120.00 before
                                                // the commission's own rounding.
                                                BigDecimal equivalentAmount = addComm.getRuleValue();
                                                if (!feeProperties.isVatNotIncluded() && addComm.getVatRate() != null) {
                                                        VatAmount vatAmount = VatAmount.of(equivalentAmount, addComm.getVatRate());
                                                        equivalentAmount = MiscUtil.sub(equivalentAmount, vatAmount.getVatAmount());
                                                }
                                                // A null rate from the current contract leaves the
                                                // net amount without VAT, and the copy's VAT rate is
                                                // cleared to null.
                                                Double vatRate = GeneralProductHelper.getFeeVatRate(vatRates, feeProperties, productStatus);
                                                addComm.setVatRate(vatRate);
                                                if (vatRate != null) {
                                                        equivalentAmount = equivalentAmount.add(equivalentAmount.multiply(BigDecimal.valueOf(vatRate))
                                                                        .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
                                                }
                                                // Rounding uses the commission's configured mode and
                                                // value, so the final figure may differ from the
                                                // two-decimal VAT step.
                                                equivalentAmount = RulesHelper.roundDouble(equivalentAmount, addComm.getRoundingMode(), addComm.getRoundingValue());
                                                addComm.setEquivalentAmount(equivalentAmount);
                                                addComm.setContractEquivalentAmount(equivalentAmount);
                                                if (addComm.getAmount() != null) {
                                                        addComm.getAmount().setValue(equivalentAmount);
                                                }
                                        }
                                        // With rate data, the copy keeps the source amount in the
                                        // earlier relation's currency and gets an equivalent
                                        // converted by RulesHelper.convert; clearing the rate
                                        // marks it as a fixed amount for later recalculation.
                                        if (rateData != null) {
                                                Money amount = new Money();
                                                amount.setCurrency(
                                                                previousRelation.getGeneralData().getCurrency()
                                                                                .getCode());
                                                amount.setValue(addComm.getEquivalentAmount());
                                                addComm.setAmount(amount);
                                                addComm.setRate(null);
                                                addComm.setEquivalentAmount(RulesHelper.convert(
                                                                addComm.getEquivalentAmount(), rateData));
                                                addComm.setContractEquivalentAmount(addComm.getEquivalentAmount());
                                        }
                                        additionalCommissions.add(addComm);
                                }
                        }
                }
                return additionalCommissions;

        }

        /**
         * Folds each agency-bonus commission into a technical fee of the same currency: the bonus
         * is subtracted from the fee's amount, equivalent and contract equivalent, removed from
         * the returned list, and deducted from matching FOP totals.
         */
        private void handleAgencyBonus(AirProductContractRelationData technicalFeeRelation,
                        List<Commission> commissions) {
                // isCommission and isTechnicalFee come from the base class; the bonus currency is
                // the currency of its amount, or null when it has no amount.
                List<Commission> agencyBonuses = commissions.stream()
                                .filter(this::isCommission)
                                .collect(Collectors.toList());
                for (Commission agencyBonus : agencyBonuses) {
                        String currencyCode = Optional.ofNullable(agencyBonus.getAmount())
                                        .map(Money::getCurrency)
                                        .orElse(null);
                        List<Commission> technicalFees = commissions.stream()
                                        .filter(this::isTechnicalFee)
                                        .filter(item -> MiscUtil.equals(Optional.ofNullable(item.getAmount())
                                                        .map(Money::getCurrency)
                                                        .orElse(null), currencyCode))
                                        .collect(Collectors.toList());
                        // A bonus with no technical fee in its currency is left untouched and
                        // stays in the list.
                        if (!technicalFees.isEmpty()) {
                                // Example: bonus 50 and technical fees of 300 and 200 in the same
                                // currency give 250 and 200.
                                technicalFees.subList(0, 1).forEach(
                                                fee -> {
                                                        // The bonus is subtracted from the first matching
                                                        // technical fee only.
                                                        fee.getAmount().setValue(
                                                                        fee.getAmount().getValue().subtract(
                                                                                        agencyBonus.getAmount().getValue()));
                                                        fee.setEquivalentAmount(fee.getEquivalentAmount()
                                                                        .subtract(agencyBonus.getEquivalentAmount()));
                                                        fee.setContractEquivalentAmount(fee.getContractEquivalentAmount()
                                                                        .subtract(
                                                                                        agencyBonus.getContractEquivalentAmount()));
                                                });
                                commissions.remove(agencyBonus);
                                // Every FOP of the relation that holds a technical fee and also
                                // some commission in the bonus currency has its total cut by the
                                // bonus equivalent amount.
                                technicalFeeRelation.getFops().stream()
                                                .filter(fop -> fop.getCommissions().stream()
                                                                .anyMatch(this::isTechnicalFee))
                                                .filter(fop -> fop.getCommissions().stream()
                                                                .anyMatch(commission -> MiscUtil.equals(
                                                                                Optional.ofNullable(commission.getAmount())
                                                                                                .map(Money::getCurrency)
                                                                                                .orElse(null),
                                                                                currencyCode)))
                                                .forEach(fop -> fop.getAmount().setValue(fop.getAmount().getValue()
                                                                .subtract(agencyBonus.getEquivalentAmount())));
                        }
                }
        }

        /**
         * Handles a new SELL ticket issued for an EXCHANGE product whose equivalent fare grew:
         * commissions flagged ignoreFareDifferenceForExchange are removed from the relation and
         * the result, and the previous product's flagged commissions under the same relation
         * description are cloned in instead.
         */
        private void cleanupExchangeCommissions(Product prod,
                        AirProductContractRelationData contractRelation,
                        List<Commission> result) throws Exception{
                ProductCommissionActionProxy actionProxy = ProductCommissionActionProxy.get();
                if (actionProxy.getStatus(prod) == ProductStatus.SELL
                                && prod.getPreviousProduct() != null
                                && actionProxy.getStatus(prod.getPreviousProduct()) == ProductStatus.EXCHANGE) {
                        // Missing fares count as zero, so a new fare of 12000 against a missing
                        // old fare still proceeds.
                        BigDecimal ef = AirProductHelper.getEquivalentFare(prod);
                        if (ef == null)
                                ef = BigDecimal.ZERO;
                        BigDecimal ef2 = AirProductHelper
                                        .getEquivalentFare(prod.getPreviousProduct());
                        if (ef2 == null)
                                ef2 = BigDecimal.ZERO;

                        // No change when the new fare does not exceed the old one; for example
                        // 9000 against 10000 returns at once.
                        if (ef.compareTo(ef2) <= 0)
                                return;
                        for (Iterator<Commission> it =
                                        contractRelation.getCommissions().iterator(); it
                                                        .hasNext();) {
                                Commission comm = it.next();
                                final EntityStorage es = EntityStorage.get();
                                EntityContainer<? extends BaseCommissionProperties> ctr =
                                                es.resolve( comm.getCommissionProperties());
                                if (ctr == null || !(ctr
                                                .getEntity() instanceof CommissionProperties))
                                        continue;
                                CommissionProperties cp =
                                                (CommissionProperties) ctr.getEntity();
                                if (cp.isIgnoreFareDifferenceForExchange()) {
                                        it.remove();
                                        result.remove(comm);
                                }
                        }
                        // The previous product's relation is matched by description; if it has
                        // none, flagged commissions are only removed and nothing replaces them.
                        AirProductContractRelationData relatedCR =
                                        AirProductHelper.findContractRelation(
                                                        AirProductHelper.getContractRelations(
                                                                        product.getPreviousProduct()),
                                                        contractRelation.getDescription());
                        if (relatedCR != null) {
                                for (Commission comm : relatedCR.getCommissions()) {
                                        final EntityStorage es = EntityStorage.get();
                                        EntityContainer<? extends BaseCommissionProperties> ctr =
                                                        es.resolve(comm.getCommissionProperties());
                                        if (ctr == null || !(ctr
                                                        .getEntity() instanceof CommissionProperties))
                                                continue;
                                        CommissionProperties cp = (CommissionProperties) ctr
                                                        .getEntity();
                                        if (cp.isIgnoreFareDifferenceForExchange()) {
                                                // Called with partialRefund false, so a clone is
                                                // always returned; its segment tariff is re-pointed
                                                // to the current product's matching tariff, or null
                                                // when none matches.
                                                Commission comm2 = cloneCommission(comm, false);
                                                contractRelation.getCommissions().add(comm2);
                                                result.add(comm2);
                                        }
                                }
                        }
                }
        }

        /**
         * Sorts the relation's fee and discount commissions into groups, drops the FOPs that
         * carried old fees and discounts, and adds one new FOP per non-empty group; hidden fees
         * are re-attached to an existing FOP instead.
         */
        private void updateFops(AirProductContractRelationData contractRelation,
                        List<Commission> additionalCommissions, boolean separateSupplierFees,
                        List<AirProductContractRelationData> allContractRelations)
                                        throws Exception {
                BigDecimal totalFees = BigDecimal.ZERO;
                BigDecimal totalTranslatedFees = BigDecimal.ZERO;
                BigDecimal totalFeesForRefund = BigDecimal.ZERO;
                List<Commission> fees = new ArrayList<>();
                List<Commission> translatedFees = new ArrayList<>();
                List<Commission> feesForRefund = new ArrayList<>();
                List<Commission> hiddenFees = new ArrayList<>();
                // Groups, checked in order: hidden fees; fees with any operation other than SELL,
                // including none; copied fees when supplier fees are separated; all other fees.
                // Commissions without an equivalent amount are ignored.
                for (Commission comm : contractRelation.getCommissions()) {
                        if (comm.getCommissionProperties() == null || !FeeProperties.class
                                        .getName().equals(comm.getCommissionProperties()
                                                        .getType().getName())
                                        || comm.getEquivalentAmount() == null)
                                continue;
                        final EntityStorage es = EntityStorage.get();
                        EntityContainer<? extends BaseCommissionProperties> ctr =
                                        es.resolve(comm.getCommissionProperties());
                        // When the properties cannot be resolved, the fee cannot be classed as
                        // hidden or by operation and falls into the regular or translated group.
                        if (ctr != null && ((FeeProperties) ctr.getEntity()).isHidden()) {
                                hiddenFees.add(comm);
                                continue;
                        }
                        if (ctr != null && ((FeeProperties) ctr.getEntity())
                                        .getOperation() != Operation.SELL) {
                                totalFeesForRefund = totalFeesForRefund.add(comm.getEquivalentAmount());
                                feesForRefund.add(comm);
                                continue;
                        }
                        // Membership in additionalCommissions is tested with equals, so only the
                        // copies made by transferParentCommissions qualify.
                        if (separateSupplierFees && additionalCommissions.contains(comm)) {
                                totalTranslatedFees = totalTranslatedFees.add(comm.getEquivalentAmount());
                                translatedFees.add(comm);
                                continue;
                        }
                        totalFees = totalFees.add(comm.getEquivalentAmount());
                        fees.add(comm);
                }

                BigDecimal totalDiscount = BigDecimal.ZERO;
                List<Commission> discounts = new ArrayList<>();
                // Discount totals are kept positive here and negated when their FOP is created.
                for (Commission comm : contractRelation.getCommissions()) {
                        if (comm.getCommissionProperties() == null || !DiscountProperties.class
                                        .equals(comm.getCommissionProperties().getType())
                                        || comm.getEquivalentAmount() == null)
                                continue;
                        totalDiscount = totalDiscount.add(comm.getEquivalentAmount());
                        discounts.add(comm);
                }
                FopData fopData;
                FopData supplierFopData;
                // getFopData with a null supplier flag never returns null, so fopData is always
                // set when supplier fees are not separated or the relation is first in the chain.
                if (!separateSupplierFees) {
                        fopData = getFopData(null, contractRelation, null);
                        supplierFopData = fopData;
                } else {
                        int idx = allContractRelations.indexOf(contractRelation);
                        if (idx == 0) {
                                fopData = getFopData(null, contractRelation, null);
                                supplierFopData = fopData;
                        } else {
                                AirProductContractRelationData previousRelation =
                                                allContractRelations.get(idx - 1);
                                // For later relations, FOP data is looked up separately for own
                                // and supplier fees of the previous relation; a missing side
                                // reuses the other, and if both are missing the unfiltered lookup
                                // is used for both.
                                fopData = getFopData(false, contractRelation, previousRelation);
                                supplierFopData = getFopData(true, contractRelation, previousRelation);
                                if (null == fopData && null == supplierFopData) {
                                        fopData = getFopData(null, contractRelation, previousRelation);
                                        supplierFopData = fopData;
                                } else {
                                        if (null == fopData)
                                                fopData = supplierFopData;
                                        else if (null == supplierFopData)
                                                supplierFopData = fopData;
                                }
                        }
                        // When both sides share the same Card object and a supplier FOP will be
                        // created, the supplier card is cloned so the two new FOPs do not share
                        // one card instance.
                        if (fopData.getCard() == supplierFopData.getCard()) {
                                if (!translatedFees.isEmpty())
                                        supplierFopData.setCard(XCloneHelper
                                                        .clone(supplierFopData.getCard(), true));
                        }
                }
                // FOPs carrying a non-hidden or unresolvable fee, or any discount, are removed
                // because they are rebuilt below. A FOP carrying a hidden fee is kept, has that
                // fee's old amount subtracted, and becomes the target for the recalculated hidden
                // fees.
                List<ProductFop> fops = contractRelation.getFops();
                ProductFop pfForHidden = null;
                for (Iterator<ProductFop> it = fops.iterator(); it.hasNext();) {
                        ProductFop pf = it.next();
                        boolean removed = false;
                        for (Commission comm : pf.getCommissions()) {
                                if (comm.getCommissionProperties() != null && FeeProperties.class
                                                .equals(comm.getCommissionProperties().getType())) {
                                        final EntityStorage es = EntityStorage.get();
                                        EntityContainer<? extends BaseCommissionProperties> ctr =
                                                        es.resolve(comm.getCommissionProperties());
                                        if (ctr != null) {
                                                FeeProperties feeProp =
                                                                (FeeProperties) ctr.getEntity();
                                                if (feeProp.isHidden()) {
                                                        BigDecimal fopAmount = pf.getAmount().getValue();
                                                        fopAmount = fopAmount.subtract(
                                                                        comm.getEquivalentAmount());
                                                        pf.getAmount().setValue(fopAmount);
                                                        pfForHidden = pf;
                                                        continue;
                                                }
                                        }
                                        it.remove();
                                        removed = true;
                                        break;
                                }
                                if (comm.getCommissionProperties() != null && DiscountProperties.class
                                                .equals(comm.getCommissionProperties().getType())) {
                                        it.remove();
                                        removed = true;
                                        break;
                                }
                        }
                        // If no hidden-fee FOP has been seen yet, the first kept non-TICKET FOP is
                        // chosen as target; a hidden-fee FOP found later in the list still
                        // replaces it.
                        if (pfForHidden == null && pf.getType() != PaymentType.TICKET
                                        && !removed)
                                pfForHidden = pf;
                }
                // All commissions on the target FOP are cleared before hidden fees are re-added.
                // Example: a FOP of 1000 holding a hidden fee of 50 drops to 950, and a
                // recalculated hidden fee of 60 brings it to 1010.
                if (pfForHidden != null)
                        pfForHidden.getCommissions().clear();

                // The own-fee FOP data is used for regular fees, fees for refund and discounts
                // alike.
                final Date operationDate = fopData.getOperationDate();
                final PaymentType paymentType = fopData.getPaymentType();
                final EntityReference<Person> agent = fopData.getAgent();
                final Card card = fopData.getCard();
                final EntityReference<Organization> payer = fopData.getPayer();

                if (!translatedFees.isEmpty())
                        addFops(fops, totalTranslatedFees, translatedFees,
                                        supplierFopData.getPaymentType(), supplierFopData.getOperationDate(),
                                        supplierFopData.getCard(), supplierFopData.getAgent(), supplierFopData.getPayer());

                // Each addFops call creates nothing when its total is zero, so empty groups leave
                // no FOP behind.
                addFops(fops, totalFees, fees, paymentType, operationDate, card, agent, payer);
                addFops(fops, totalFeesForRefund, feesForRefund, paymentType, operationDate, card, agent, payer);
                // Discounts are negated, so a discount total of 200 produces a FOP of -200.
                addFops(fops, totalDiscount.negate(), discounts, paymentType, operationDate, card, agent, payer);
                addHiddenCommissionsToFop(pfForHidden, hiddenFees);
                // The published UpdateProductFopsHandler, if any, sees the fully rebuilt FOP list
                // last.
                customUpdateProductFops(fops, contractRelation);
        }

        /**
         * Chooses payment type, operation date, agent, card and payer for new fee FOPs. A Boolean
         * supplier flag restricts the search to supplier or own fees of the previous relation's
         * commissions and yields null when none is found; a null flag always yields data.
         */
        private FopData getFopData(final Boolean supplierFees,
                        final AirProductContractRelationData contractRelation,
                        final AirProductContractRelationData previousRelation) {
                ValueHolder<PaymentType> ptHolder = new ValueHolder<>();
                ValueHolder<PaymentType> feePtHolder = new ValueHolder<>();
                ValueHolder<Date> opDateHolder = new ValueHolder<>();
                ValueHolder<EntityReference<Person>> agentHolder = new ValueHolder<>();
                ValueHolder<EntityReference<Organization>> payerHolder = new ValueHolder<>();
                ValueHolder<Card> cardHolder = new ValueHolder<>();
                // Payment-date rules of the sales point are consulted only for CLIENT contracts.
                if (!initializeFopParameters(
                                GeneralProductHelper.getContractType(
                                                contractRelationDescription) == ContractType.CLIENT,
                                contractRelation.getFops(), ptHolder, feePtHolder, opDateHolder,
                                agentHolder, cardHolder, payerHolder, FeeProperties.class,
                                supplierFees, previousRelation != null ? previousRelation.getCommissions() : null)) {
                        // Only the filtered lookup returns null on failure; the unfiltered one
                        // goes on with whatever the fallback FOP placed in the holders.
                        if (supplierFees != null)
                                return null;
                }
                // Priority for the payment type: the existing fee FOP's type (or its split agency
                // type), then the customizer default, then the product FOP's type.
                PaymentType paymentType = feePtHolder.getValue();
                if (paymentType == null && customizer != null) {
                        paymentType = customizer.getDefaultFeePaymentType(product, getProxy(),
                                        contractRelationDescription, ptHolder.getValue());
                        // When the customizer supplies a type, the card's security code is
                        // cleared.
                        if (paymentType != null && cardHolder.getValue() != null) {
                                cardHolder.getValue().setSecurityCode(null);
                        }
                }
                if (paymentType == null) {
                        paymentType = ptHolder.getValue();
                        // A client credit card becomes the agency credit-card type and the card
                        // loses its security code; MTD or no type at all becomes CASH.
                        if (paymentType == PaymentType.CREDIT_CARD) {
                                paymentType = PaymentType.CREDIT_CARD_AGENCY;
                                if (cardHolder.getValue() != null) {
                                        cardHolder.getValue().setSecurityCode(null);
                                }
                        } else {
                                if (paymentType == PaymentType.MTD || paymentType == null) {
                                        paymentType = PaymentType.CASH;
                                }
                        }
                }
                Date operationDate = opDateHolder.getValue();
                EntityReference<Person> agent = agentHolder.getValue();
                Card card = cardHolder.getValue();
                EntityReference<Organization> payer = payerHolder.getValue();
                return new FopData(operationDate, paymentType, agent, card, payer);
        }

        /**
         * Re-adds recalculated hidden fees to the chosen FOP: their equivalent amounts are added
         * to its total and they are attached to it; nothing happens without a FOP or without
         * hidden fees.
         */
        private void addHiddenCommissionsToFop(ProductFop fop, List<Commission> hiddenCommissions) {
                if (fop == null || hiddenCommissions.isEmpty())
                        return;
                BigDecimal value = fop.getAmount().getValue();
                for (Commission comm : hiddenCommissions) {
                        value = value.add(comm.getEquivalentAmount());
                }
                fop.getAmount().setValue(value);
                fop.getCommissions().addAll(hiddenCommissions);
        }

        /**
         * Creates one FOP for a group of commissions priced in the equivalent currency; the total
         * goes through double, and a total of zero (including negative zero) creates nothing.
         */
        private void addFops(List<ProductFop> fops, BigDecimal totalCommission,
                        List<Commission> commissions, PaymentType paymentType, Date operationDate,
                        Card card, EntityReference<Person> agent,
                        EntityReference<Organization> payer) {
                if (Math.abs(totalCommission.doubleValue()) <= 0.00) {
                        return;
                }
                ProductFop fop = new ProductFop();
                fop.setType(paymentType);
                if (card != null) {
                        fop.setCard(card);
                }
                fop.setOperationDate(operationDate);
                fop.setAgent(agent);
                fop.setAmount(
                                SystemHelper.getMoney(totalCommission.doubleValue(), getEquivalentCurrencyCode()));
                fop.setPayer(payer);
                fop.getCommissions().addAll(commissions);

                fops.add(fop);
        }

        /**
         * Fills the holders from FOPs in two phases and reports which phase succeeded. Phase one
         * takes the first FOP holding a commission of the given properties class (and matching the
         * supplier flag when both flag and previous commissions are given) and returns true;
         * otherwise phase two reads a fallback product FOP and returns false.
         */
        private boolean initializeFopParameters(boolean createPaymentDate, List<ProductFop> fops,
                        ValueHolder<PaymentType> ptHolder, ValueHolder<PaymentType> feePtHolder,
                        ValueHolder<Date> opDateHolder, ValueHolder<EntityReference<Person>> agentHolder,
                        ValueHolder<Card> cardHolder, ValueHolder<EntityReference<Organization>> payerHolder,
                        Class<?> cls, final Boolean supplierFees,
                        final List<Commission> prevCommissions) {
                for (ProductFop pf : fops) {
                        for (Commission comm : pf.getCommissions()) {
                                if (comm.getCommissionProperties() != null
                                                && cls.equals(comm.getCommissionProperties().getType())) {
                                        // The supplier check applies only when both a flag and the
                                        // previous relation's commissions are given; otherwise any
                                        // FOP with a matching commission qualifies.
                                        if (supplierFees != null && prevCommissions != null &&
                                                        supplierFees != AirProductHelper.isSupplierFee(comm,
                                                                        prevCommissions))
                                                continue;
                                        // Split or supplier payment types are replaced by the
                                        // agency payment type the registry supplies for them.
                                        SplitPaymentSupport splitOrSupplierPaymentType =
                                                        isSplitOrSupplierPaymentType(pf.getType());
                                        if (splitOrSupplierPaymentType != null) {
                                                feePtHolder.setValue(splitOrSupplierPaymentType
                                                                .getSplitAgencyPaymentType());
                                        } else {
                                                feePtHolder.setValue(pf.getType());
                                        }
                                        payerHolder.setValue(pf.getPayer());
                                        // With createPaymentDate false no sales-point info is
                                        // read, so the FOP's own date and agent are always copied.
                                        FopPaymentInfo fopPaymentInfo =
                                                        createPaymentDate ? ProfileHelper
                                                                        .getFopPaymentInfo(product.getSalesPoint(),
                                                                                        pf.getType())
                                                                        : null;
                                        // A sales point configured not to create payment dates
                                        // leaves the date and agent empty.
                                        if (fopPaymentInfo != null
                                                        && !fopPaymentInfo.isCreatePaymentDate()) {
                                                opDateHolder.setValue(null);
                                                agentHolder.setValue(null);
                                        } else {
                                                opDateHolder.setValue(pf.getOperationDate());
                                                agentHolder.setValue(pf.getAgent());
                                        }
                                        // Phase one passes the FOP's own card object, not a copy.
                                        cardHolder.setValue(pf.getCard());
                                        return true;
                                }
                        }
                }
                // Phase two: for a SELL product replacing an EXCHANGE product, the first FOP that
                // is not a TICKET FOP is used, unless the previous ticket is NOT_OWN, in which
                // case TICKET FOPs qualify too; in every other case the first FOP is used.
                ProductFop productFop = null;
                ProductCommissionActionProxy actionProxy = ProductCommissionActionProxy.get();
                if (ProductStatus.SELL == actionProxy.getStatus(product) &&
                                product.getPreviousProduct() != null &&
                                actionProxy.getStatus(product.getPreviousProduct()) == ProductStatus.EXCHANGE) {
                        for (ProductFop fop : fops) {
                                if (fop.getType() == PaymentType.TICKET &&
                                                product.getPreviousProduct().getTicketType() != TicketType.NOT_OWN)
                                        continue;
                                productFop = fop;
                                break;
                        }
                } else {
                        productFop = fops.isEmpty() ? null : fops.get(0);
                }
                // The fallback fills ptHolder rather than feePtHolder unless the type is a split
                // type, and leaves the type empty for a TICKET FOP, so getFopData then falls back
                // to CASH.
                if (productFop != null) {
                        SplitPaymentSupport splitOrSupplierPaymentType =
                                        isSplitOrSupplierPaymentType(productFop.getType());
                        if (splitOrSupplierPaymentType != null) {
                                feePtHolder.setValue(splitOrSupplierPaymentType
                                                .getSplitAgencyPaymentType());
                        } else if (productFop.getType() != PaymentType.TICKET) {
                                ptHolder.setValue(productFop.getType());
                        }
                        payerHolder.setValue(productFop.getPayer());
                        FopPaymentInfo fopPaymentInfo =
                                        createPaymentDate ? ProfileHelper.getFopPaymentInfo(
                                                        product.getSalesPoint(),
                                                        productFop.getType()) : null;
                        if (fopPaymentInfo != null && !fopPaymentInfo.isCreatePaymentDate()) {
                                opDateHolder.setValue(null);
                                agentHolder.setValue(null);
                        } else {
                                opDateHolder.setValue(productFop.getOperationDate());
                                agentHolder.setValue(productFop.getAgent());
                        }
                        // The fallback card is deep-cloned, so the later clearing of the security
                        // code does not touch the source FOP; a cloning failure is logged and
                        // leaves no card.
                        if (cardHolder.getValue() == null && productFop.getCard() != null) {
                                try {
                                        cardHolder.setValue(
                                                        XCloneHelper.clone(productFop.getCard(), true));
                                } catch (Exception e) {
                                        LoggerFactory.getLogger(this.getClass()).error(
                                                        "unable to copy Card info",
                                                        e);
                                }
                        }
                }
                // Returning false tells getFopData that no fee FOP was found even though the
                // holders may now be filled from the fallback.
                return false;
        }

        /**
         * Returns the registry's split-payment info for the type, or null when no
         * SplitPaymentRegistry is published or the type is neither split nor supplier.
         */
        private SplitPaymentSupport isSplitOrSupplierPaymentType(PaymentType paymentType) {
                SplitPaymentSupport splitOrSupplierPaymentType = null;
                if (Environment.isPublished(SplitPaymentRegistry.class)) {
                        SplitPaymentRegistry splitPaymentRegistry =
                                        Environment.getPublished(SplitPaymentRegistry.class);
                        splitOrSupplierPaymentType =
                                        splitPaymentRegistry.isSplitOrSupplierPaymentType(paymentType);
                }
                return splitOrSupplierPaymentType;
        }

        private void customUpdateProductFops(List<ProductFop> fops,
                        AirProductContractRelationData contractRelation) {
                // The handler is optional; without a published UpdateProductFopsHandler the FOP
                // list is left as built.
                if (Environment.isPublished(UpdateProductFopsHandler.class)) {
                        UpdateProductFopsHandler registry =
                                        Environment.getPublished(UpdateProductFopsHandler.class);
                        registry.updateProductFops(fops, product, contractRelation);
                }
        }

        /**
         * Prices payment fees and rebuilds their FOPs. It gathers payment fees returned from the
         * sold product on refund, payment fees copied from the immediately previous relation, and
         * the new payment fees (reduced to one per payment type through minimum and maximum
         * limits), adds them to the relation, then replaces every payment-fee FOP with one FOP per
         * payment type.
         */
        private List<Commission> getPaymentFees(List<Commission> paymentFees,
                        AirProductContractRelationData contractRelation,
                        final List<AirProductContractRelationData> allContractRelations,
                        Collection<ValidationMessage> messages) throws Exception {
                final ProductHandler<Product> handler = GeneralProductHelper.getHandler(product);
                // A product counts as having a penalty when its handler reports a positive penalty
                // or one of its related EMD products has PENALTY category; this feeds the
                // NO_PENALTIES_REFUND case.
                boolean hasPenalty = Optional.ofNullable(handler.getPenalty(product))
                                .map(val -> val.compareTo(BigDecimal.ZERO) > 0)
                                .orElse(false);
                hasPenalty |= handler.getRelatedProducts(product).stream()
                                .filter(AirProductHelper::isEmdProduct)
                                .anyMatch(emdProd -> ((Product) emdProd).getMcoCategory() == MCOCategory.PENALTY);

                List<Commission> result = new ArrayList<>();
                ProductCommissionActionProxy actionProxy = ProductCommissionActionProxy.get();
                // Refund of a sold product: the sold product's payment fees under the same
                // relation description are reconsidered for return.
                if (actionProxy.getStatus(product) == ProductStatus.REFUND
                                && product.getPreviousProduct() != null
                                && actionProxy.getStatus(product.getPreviousProduct()) == ProductStatus.SELL) {
                        AirProductContractRelationData relation =
                                        AirProductHelper.findContractRelation(
                                                        AirProductHelper.getContractRelations(
                                                                        product.getPreviousProduct()),
                                                        contractRelationDescription);
                        if (relation != null) {
                                for (Commission comm : relation.getCommissions()) {
                                        final EntityStorage es = EntityStorage.get();
                                        EntityContainer<? extends BaseCommissionProperties> ctr =
                                                        es.resolve(comm.getCommissionProperties());
                                        if (ctr == null || !ctr.getEntityType()
                                                        .equals(PaymentFeeProperties.class))
                                                continue;
                                        PaymentFeeProperties prop =
                                                        (PaymentFeeProperties) ctr.getEntity();
                                        // Return rules: REFUND for an ordinary refund,
                                        // FORCED_REFUND for a forced one, NO_PENALTIES_REFUND when
                                        // there is no penalty. By operator precedence these apply
                                        // only when the refund is not a fake refund, while a fake
                                        // refund instead returns fees whose cases lack VOID.
                                        Set<ReturnCase> cases = prop.getReturnCases();
                                        boolean isRefund = !product.isForcedRefund()
                                                        && cases.contains(ReturnCase.REFUND);
                                        boolean isForcedRefund = product.isForcedRefund()
                                                        && cases.contains(ReturnCase.FORCED_REFUND);
                                        boolean isNoPenaltiesRefund = !hasPenalty
                                                        && cases.contains(ReturnCase.NO_PENALTIES_REFUND);
                                        boolean isRetainedSellFee =
                                                        (VoidProductVirtualizationHelper.isFakeRefund(
                                                                        product))
                                                                        && !cases.contains(ReturnCase.VOID);
                                        if ((isRefund || isForcedRefund
                                                        || isNoPenaltiesRefund)
                                                        && !VoidProductVirtualizationHelper
                                                                        .isFakeRefund(product)
                                                        || isRetainedSellFee) {
                                                // The fee is copied into a new Commission with the
                                                // segment tariff detached during the copy; a copy
                                                // failure is logged, reported as a validation
                                                // message and that fee is skipped.
                                                Commission item = new Commission();
                                                SegmentTariff st = comm.getSegmentTariff();
                                                comm.setSegmentTariff(null);
                                                try {
                                                        XCloneModelHelper.copy(comm, item, true);
                                                } catch (Exception e) {
                                                        log.error("unable to copy segment tariff", e);
                                                        messages.add(
                                                                        ValidationMessageHelper.createValidationMessage(
                                                                                        StandartValidationMessageType.PCAS_SEGMENT_FARE_COPY_FAILED));
                                                        continue;
                                                }
                                                comm.setSegmentTariff(st);
                                                // Rate-based fees are repriced against the current
                                                // FOPs without negation; fixed-amount fees keep
                                                // their copied values.
                                                if (item.getRate() != null) {
                                                        updatePaymentFeeAmount(item, contractRelation, messages, false);
                                                }
                                                // A fee left without an equivalent amount (no
                                                // matching FOP or basis) is not returned.
                                                if (item.getEquivalentAmount() != null) {
                                                        contractRelation.getCommissions().add(item);
                                                        result.add(item);
                                                }
                                        }
                                }
                        }
                }
                // Unlike transferParentCommissions, only the immediately previous relation's
                // payment fees are copied, and fixed-amount copies get their equivalent recomputed
                // with no basis and no difference.
                List<Commission> additionalFees = new ArrayList<>();
                int idx = allContractRelations.indexOf(contractRelation);
                if (idx > 0) {
                        AirProductContractRelationData previousRelation =
                                        allContractRelations.get(idx - 1);
                        for (Commission comm : previousRelation.getCommissions()) {
                                final EntityStorage es = EntityStorage.get();
                                EntityContainer<? extends BaseCommissionProperties> ctr =
                                                es.resolve(comm.getCommissionProperties());
                                if (ctr == null || !(ctr
                                                .getEntity() instanceof PaymentFeeProperties))
                                        continue;
                                SegmentTariff st = comm.getSegmentTariff();
                                comm.setSegmentTariff(null);
                                Commission addComm = XCloneHelper.clone(comm, true);

                                comm.setSegmentTariff(st);
                                addComm.setSegmentTariff(st);
                                addComm.setContractType(GeneralProductHelper
                                                .getContractType(contractRelationDescription));
                                if (addComm.getRate() == null) {
                                        updateEquivalentAmount(addComm,
                                                        (BaseCommissionProperties) ctr.getEntity(), null, null,
                                                        false, messages);
                                }
                                additionalFees.add(addComm);
                        }
                        result.addAll(additionalFees);
                }
                // New payment fees are keyed by payment type name, with an empty key when the
                // properties have none or cannot be resolved; within one kind a later fee with the
                // same key replaces an earlier one.
                Map<String, Commission> minCommissions = new HashMap<>();
                Map<String, Commission> maxCommissions = new HashMap<>();
                Map<String, Commission> standardCommissions = new HashMap<>();
                for (Commission value : paymentFees) {
                        String category = "";
                        PaymentFeeType type = PaymentFeeType.STANDARD;
                        EntityContainer<? extends BaseCommissionProperties> bp = null;
                        // Resolution failures are logged and reported; the fee is then treated as
                        // a STANDARD fee with an empty category.
                        try {
                                final EntityStorage es = EntityStorage.get();
                                bp = es.resolve(value.getCommissionProperties());
                        } catch (Exception e) {
                                log.error("unable to resolve commission " + value
                                                .getCommissionProperties(), e);
                                messages.add(ValidationMessageHelper.createValidationMessage(
                                                StandartValidationMessageType.PCAS_ERROR_LOADING_COMMISSION,
                                                value.getCommissionProperties()));
                        }
                        if (bp != null) {
                                PaymentFeeProperties pfp = (PaymentFeeProperties) bp.getEntity();
                                if (pfp.getPaymentType() != null) {
                                        category = pfp.getPaymentType().name();
                                }
                                if (pfp.getType() != null) {
                                        type = pfp.getType();
                                }
                        }
                        // Passing true negates the fee on refund, so refund payment fees come out
                        // negative.
                        updatePaymentFeeAmount(value, contractRelation, messages, true);
                        // A MAXIMUM fee is kept even without an amount, as zero; MINIMUM and
                        // STANDARD fees without an amount are dropped.
                        if (type == PaymentFeeType.MAXIMUM
                                        || value.getEquivalentAmount() != null) {
                                if (value.getEquivalentAmount() == null) {
                                        value.setEquivalentAmount(BigDecimal.ZERO);
                                }
                                switch (type) {
                                        case MINIMUM:
                                                minCommissions.put(category, value);
                                                break;
                                        case MAXIMUM:
                                                maxCommissions.put(category, value);
                                                break;
                                        default:
                                                standardCommissions.put(category, value);
                                                break;
                                }
                        }
                }
                List<Commission> resultList = new ArrayList<>();
                // Limits compare absolute values with a 0.001 margin. Example: standard 150 with
                // maximum 100 gives 100; standard 20 with minimum 30 gives 30; a zero maximum caps
                // any non-zero standard at zero.
                for (Map.Entry<String, Commission> entry : new HashMap<>(
                                standardCommissions)
                                                .entrySet()) {
                        Commission commission = entry.getValue();
                        Commission max = maxCommissions.get(entry.getKey());
                        if (max != null) {
                                if (Math.abs(commission.getEquivalentAmount().doubleValue())
                                                - Math.abs(max.getEquivalentAmount()
                                                                .doubleValue()) > 0.001) {
                                        commission = max;
                                }
                        }
                        Commission minCom = minCommissions.get(entry.getKey());
                        if (minCom != null) {
                                // A minimum used here is removed so it is not added again below;
                                // minimums without a matching standard fee are kept as they are,
                                // while maximums without one are dropped.
                                minCommissions.remove(entry.getKey());
                                if (Math.abs(minCom.getEquivalentAmount().doubleValue())
                                                - Math.abs(commission.getEquivalentAmount()
                                                                .doubleValue()) > 0.001) {
                                        commission = minCom;
                                }
                        }
                        resultList.add(commission);
                }
                resultList.addAll(minCommissions.values());
                // Copied fees go onto the relation here, after the limit selection, so they never
                // compete with the new fees' limits.
                contractRelation.getCommissions().addAll(additionalFees);
                result.addAll(additionalFees);
                // Only selected fees with an amount reach the relation and the result.
                for (Commission comm : resultList) {
                        if (comm.getEquivalentAmount() != null) {
                                contractRelation.getCommissions().add(comm);
                                result.add(comm);
                        }
                }
                // All returned payment fees are grouped by the payment type of their properties;
                // any exception while resolving or casting is logged and reported, and that fee
                // gets no FOP.
                Map<PaymentType, Set<Commission>> map = new HashMap<>();
                for (Commission comm : result) {
                        try {
                                final EntityStorage es = EntityStorage.get();
                                PaymentFeeProperties prop = (PaymentFeeProperties) es
                                                .resolve(comm.getCommissionProperties())
                                                .getEntity();
                                Set<Commission> set = map.computeIfAbsent(
                                                prop.getPaymentType(), k -> new HashSet<>());
                                set.add(comm);
                        } catch (Exception e) {
                                log.error("unable to resolve reference " + comm
                                                .getCommissionProperties(), e);
                                messages.add(ValidationMessageHelper.createValidationMessage(
                                                StandartValidationMessageType.PCAS_CANT_LOAD_COMMISSION_DESCRIPTION,
                                                comm.getCommissionProperties()));
                        }
                }

                List<ProductFop> fops = contractRelation.getFops();
                ValueHolder<PaymentType> ptHolder = new ValueHolder<>();
                ValueHolder<PaymentType> feePtHolder = new ValueHolder<>();
                ValueHolder<Date> opDateHolder = new ValueHolder<>();
                ValueHolder<EntityReference<Person>> agentHolder = new ValueHolder<>();
                ValueHolder<EntityReference<Organization>> payerHolder = new ValueHolder<>();
                ValueHolder<Card> cardHolder = new ValueHolder<>();
                // Holder values are read from the first FOP already holding a payment fee, or the
                // fallback FOP, before those FOPs are removed below; the boolean result is not
                // needed here.
                initializeFopParameters(
                                GeneralProductHelper.getContractType(contractRelationDescription) == ContractType.CLIENT,
                                fops, ptHolder, feePtHolder, opDateHolder, agentHolder,
                                cardHolder, payerHolder, PaymentFeeProperties.class, null, null);

                // Every FOP holding at least one payment fee is removed, since payment-fee FOPs
                // are rebuilt from the grouping.
                for (Iterator<ProductFop> it = fops.iterator(); it.hasNext();) {
                        ProductFop pf = it.next();
                        for (Commission comm : pf.getCommissions()) {
                                if (comm.getCommissionProperties() != null
                                                && PaymentFeeProperties.class.equals(
                                                                comm.getCommissionProperties().getType())) {
                                        it.remove();
                                        break;
                                }
                        }
                }
                // One FOP per payment type holds the sum of its fees; a sum below 0.001 in
                // absolute value creates no FOP. For example, fees of 12.50 and 7.50 on one type
                // give a single FOP of 20.00.
                for (Map.Entry<PaymentType, Set<Commission>> entry : map.entrySet()) {
                        Set<Commission> comms = entry.getValue();
                        BigDecimal sum = BigDecimal.ZERO;
                        for (Commission comm : comms) {
                                sum = sum.add(comm.getEquivalentAmount());
                        }
                        if (Math.abs(sum.doubleValue()) < 0.001)
                                continue;
                        ProductFop fop = new ProductFop();
                        fop.setType(entry.getKey());
                        fop.setAmount(SystemHelper.getMoney(sum.doubleValue(),
                                        getEquivalentCurrencyCode()));
                        fop.getCommissions().addAll(comms);
                        fop.setOperationDate(opDateHolder.getValue());
                        fop.setAgent(agentHolder.getValue());
                        fop.setPayer(payerHolder.getValue());
                        fop.setCard(cardHolder.getValue());
                        fops.add(fop);
                }
                return result;
        }

        /**
         * The product this set computes for; it is fixed at construction.
         */
        public Product getProduct() {
                return product;
        }

        /**
         * Computes a payment fee's equivalent amount from the current FOPs. The amount is cleared
         * first, so every early return leaves null, which callers read as not applicable;
         * negateOnRefund flips the sign on refund.
         */
        public void updatePaymentFeeAmount(Commission comm,
                        AirProductContractRelationData contractRelation,
                        Collection<ValidationMessage> messages, boolean negateOnRefund) {
                comm.setEquivalentAmount(null);
                final EntityStorage es = EntityStorage.get();
                // Unresolvable properties or properties without a payment type are reported as
                // validation messages and leave the fee unpriced.
                EntityContainer<? extends BaseCommissionProperties> ctr = es
                                .resolve(comm.getCommissionProperties());
                if (ctr == null) {
                        messages.add(ValidationMessageHelper.createValidationMessage(
                                        StandartValidationMessageType.PCAS_LOADING_COMMISSION_PROPERTIES_FAILED,
                                        comm.getCommissionProperties()));
                        return;
                }
                PaymentFeeProperties prop = (PaymentFeeProperties) ctr.getEntity();
                if (prop.getPaymentType() == null) {
                        messages.add(ValidationMessageHelper.createValidationMessage(
                                        StandartValidationMessageType.PCAS_COMMISSION_PAYMENT_TYPE_NOT_DEFINED,
                                        comm.getCommissionProperties()));
                        return;
                }
                ProductStatus productStatus =
                                ProductCommissionActionProxy.get().getStatus(product);
                // A fixed-amount fee applies only when some non-TICKET FOP without payment fees
                // has the fee's payment type; its amount is then converted to the equivalent
                // currency and rounded.
                if (comm.getRate() == null) {
                        boolean found = false;
                        l1: for (ProductFop pf : contractRelation.getFops()) {
                                if (pf.getType() == PaymentType.TICKET)
                                        continue;
                                for (Commission comm2 : pf.getCommissions()) {
                                        if (comm2.getCommissionProperties() != null
                                                        && PaymentFeeProperties.class.equals(
                                                                        comm2.getCommissionProperties()
                                                                                        .getType())) {
                                                continue l1;
                                        }
                                }
                                if (pf.getType() == prop.getPaymentType()) {
                                        found = true;
                                        break;
                                }
                        }
                        if (!found) {
                                comm.setEquivalentAmount(null);
                        } else {
                                comm.setEquivalentAmount(calculateEquivalentAmount(
                                                comm.getAmount(), comm.getRoundingMode(),
                                                comm.getRoundingValue(),
                                                RulesHelper.isFeeForRefund(comm.getCommissionProperties()),
                                                messages));
                                comm.setContractEquivalentAmount(comm.getEquivalentAmount());
                                if (ProductStatus.REFUND == productStatus && negateOnRefund)
                                        negate(comm);
                        }
                        return;
                }
                // Rate-based fees need a basis; without one the fee is reported and left unpriced.
                if (prop.getBasis() == null) {
                        messages.add(ValidationMessageHelper.createValidationMessage(
                                        StandartValidationMessageType.PCAS_COMMISSION_BASIS_NOT_DEFINED,
                                        comm.getCommissionProperties()));
                        return;
                }
                BigDecimal basis = BigDecimal.ZERO;
                // The basis is the sum of non-TICKET FOPs of the fee's payment type. FOPs holding
                // payment fees are skipped, FOPs holding fees are skipped only for PRICE basis,
                // and service FOPs are excluded for FEES basis.
                l2: for (ProductFop pf : contractRelation.getFops()) {
                        if (pf.getType() == PaymentType.TICKET)
                                continue;
                        for (Commission comm2 : pf.getCommissions()) {
                                if (comm2.getCommissionProperties() != null
                                                && (PaymentFeeProperties.class.equals(comm2
                                                                .getCommissionProperties().getType())
                                                                || FeeProperties.class.equals(
                                                                                comm2.getCommissionProperties()
                                                                                                .getType())
                                                                                && PaymentFeeCalculationBasis.PRICE
                                                                                                .equals(prop.getBasis()))) {
                                        continue l2;
                                }
                        }
                        if (pf.getType() == prop.getPaymentType()) {
                                if (pf.getAmount() != null
                                                && pf.getAmount().getValue() != null
                                                && (prop.getBasis() != PaymentFeeCalculationBasis.FEES
                                                                || !AirProductHelper.isServiceFop(pf))) {
                                        basis = basis.add(pf.getAmount().getValue());
                                }
                        }
                }
                // Payment fees of the same payment type already on the relation also count; this
                // fee's own amount was cleared at the start, so it never adds to its own basis.
                for (Commission comm2 : contractRelation.getCommissions()) {
                        final EntityStorage esStorage = EntityStorage.get();
                        EntityContainer<? extends BaseCommissionProperties> ctr2 =
                                        esStorage.resolve(comm2.getCommissionProperties());
                        if (ctr2 != null) {
                                BaseCommissionProperties ett = ctr2.getEntity();
                                if (ett instanceof PaymentFeeProperties) {
                                        PaymentFeeProperties pfp = (PaymentFeeProperties) ett;
                                        if (prop.getPaymentType() == pfp.getPaymentType()) {
                                                if (comm2.getEquivalentAmount() != null) {
                                                        basis = basis
                                                                        .add(comm2.getEquivalentAmount());
                                                }
                                        }
                                }
                        }
                }
                // A basis below 0.001 in absolute value leaves the fee unpriced.
                if (Math.abs(basis.doubleValue()) < 0.001)
                        return;

                // Example: basis 1000 at rate 2 gives 20.000; for TRANSACTION basis this is
                // grossed up to 20 / 0.98 = 20.408, so the fee is the given share of the total
                // including itself. The rate must stay below 100, since at 100 the divisor is
                // zero.
                BigDecimal value = basis.multiply(BigDecimal.valueOf(comm.getRate()))
                                .divide(BigDecimal.valueOf(100), 3, RoundingMode.HALF_UP);
                if (prop.getBasis() == PaymentFeeCalculationBasis.TRANSACTION) {
                        value = value.divide(BigDecimal.valueOf(1 - comm.getRate() / 100), 3,
                                        RoundingMode.HALF_UP);
                }
                // The value is already in the equivalent currency, so calculateEquivalentAmount
                // only applies the fee's rounding.
                comm.setEquivalentAmount(calculateEquivalentAmount(
                                SystemHelper.getMoney(value.doubleValue(), getEquivalentCurrencyCode()),
                                comm.getRoundingMode(), comm.getRoundingValue(),
                                RulesHelper.isFeeForRefund(comm.getCommissionProperties()),
                                messages));
                comm.setContractEquivalentAmount(comm.getEquivalentAmount());
                if (ProductStatus.REFUND == productStatus && negateOnRefund)
                        negate(comm);
        }

        /**
         * Flips the sign of rate, amount and equivalent amount, and keeps the contract equivalent
         * equal to the new equivalent; null parts stay null.
         */
        private void negate(Commission comm) {
                if (comm.getRate() != null) {
                        comm.setRate(-comm.getRate());
                }
                if (comm.getAmount() != null) {
                        if (comm.getAmount().getValue() != null) {
                                comm.getAmount().setValue(comm.getAmount().getValue().negate());
                        }
                }
                if (comm.getEquivalentAmount() != null) {
                        comm.setEquivalentAmount(comm.getEquivalentAmount().negate());
                        comm.setContractEquivalentAmount(comm.getEquivalentAmount());
                }
        }

        /**
         * Converts a money value to the equivalent currency and rounds it; returns null when the
         * amount, its currency or its value is missing. Example: 10 in a foreign currency at a
         * rate of 90 becomes 900 before rounding.
         */
        private BigDecimal calculateEquivalentAmount(Money amount,
                        com.evtavan.xtrip.common.model.booking.commission.RoundingMode rm,
                        RoundingValue rv, boolean feeForRefund, Collection<ValidationMessage> messages) {
                if (amount != null && amount.getCurrency() != null && amount.getValue() != null) {
                        String eqvCode = getEquivalentCurrencyCode();
                        BigDecimal value = amount.getValue();
                        String currencyCode = amount.getCurrency();
                        if (!currencyCode.equals(eqvCode)) {
                                value = value
                                                .multiply(getCurrencyRate(currencyCode, feeForRefund, messages));
                        }
                        return RulesHelper.roundDouble(value, rm, rv);

                }
                return null;
        }

        /**
         * Rebuilds the commissions brought back from the previous product on refund or exchange:
         * picks the sell commissions that should be returned, clones them onto the current segment
         * tariffs, recalculates their amounts, and replaces the working list with status-matching
         * commissions followed by these.
         */
        private void updateRefundedCommissions(Product product,
                        Collection<Commission> commissions,
                        AirProductContractRelationData contractRelation,
                        Collection<ValidationMessage> messages) throws Exception {
                // Without a previous product there is nothing to return and the working list is
                // left unchanged.
                if (this.product.getPreviousProduct() == null) {
                        log.error("related product is absent, skipping update of fees");
                        return;
                }
                ProductCommissionActionProxy actionProxy = ProductCommissionActionProxy.get();
                // On refund, commissions flagged dontReturn are removed from the current relation.
                if (actionProxy.getStatus(product) == ProductStatus.REFUND) {
                        for (Iterator<Commission> it =
                                        contractRelation.getCommissions().iterator(); it
                                                        .hasNext();) {
                                Commission comm = it.next();
                                final EntityStorage es = EntityStorage.get();
                                EntityContainer<? extends BaseCommissionProperties> ctr = es
                                                .resolve(comm.getCommissionProperties());
                                // Commissions whose properties cannot be resolved are kept.
                                if (ctr != null && ctr.getEntityType().equals(CommissionProperties.class)) {
                                        CommissionProperties commProp =
                                                        (CommissionProperties) ctr.getEntity();
                                        if (commProp.isDontReturn()) {
                                                it.remove();
                                        }
                                }
                        }
                }
                final ProductHandler<Product> handler =
                                GeneralProductHelper.getHandler(product);
                boolean hasPenalty = Optional.ofNullable(handler.getPenalty(product))
                                .map(val -> val.compareTo(BigDecimal.ZERO) > 0)
                                .orElse(false);
                hasPenalty |= handler.getRelatedProducts(product).stream()
                                .filter(AirProductHelper::isEmdProduct)
                                .anyMatch(emdProd -> ((Product) emdProd).getMcoCategory() == MCOCategory.PENALTY);

                Product relatedProduct = this.product.getPreviousProduct();
                List<Commission> refundedCommissions = new ArrayList<>();
                // Commissions whose properties equal this reference to the extras-collection fee
                // are never returned.
                EntityReference<FeeProperties> additionalFeeRef =
                                new EntityReference<>("additional_fare_fee", FeeProperties.class,
                                                L10nResourcesManager.getStr(
                                                                Messages.AirRulesHelper_extrasCollectionRate));
                // A refund is partial when the current product has fewer segment tariffs than the
                // previous one; for example 1 of 2 tariffs.
                final boolean
                                partialRefund =
                                this.product.getSegmentTariffs().size() < this.product
                                                .getPreviousProduct().getSegmentTariffs().size();
                List<Commission> sellCommissions = getSellCommissions(this.product, messages);
                for (Commission comm : sellCommissions) {
                        if (additionalFeeRef.equals(comm.getCommissionProperties())) {
                                continue;
                        }
                        // Commissions with no amount or an amount equal to zero, such as 0.00, are
                        // not returned.
                        if (comm.getEquivalentAmount() == null || BigDecimal.ZERO
                                        .compareTo(comm.getEquivalentAmount()) == 0) {
                                continue;
                        }
                        final EntityStorage es = EntityStorage.get();
                        EntityContainer<? extends BaseCommissionProperties> ctr =
                                        es.resolve(comm.getCommissionProperties());
                        // Sell commissions whose properties cannot be resolved are returned as
                        // they are, except on a fake refund.
                        if (ctr == null) {
                                if (!VoidProductVirtualizationHelper.isFakeRefund(this.product)) {
                                        refundedCommissions.add(comm);
                                }
                                continue;
                        }
                        // On a fake refund only fee commissions are considered; commissions and
                        // discounts stay with the voided sale.
                        if (VoidProductVirtualizationHelper.isFakeRefund(this.product)
                                        && !ctr.getEntityType().equals(FeeProperties.class)) {
                                continue;
                        }
                        // A discount is returned unless it is manually calculated and the current
                        // relation already holds one with the same properties.
                        if (ctr.getEntityType().equals(DiscountProperties.class)) {
                                DiscountProperties commProp =
                                                (DiscountProperties) ctr.getEntity();
                                if (commProp.getType() == DiscountType.MANUALLY_CALCULATED
                                                && containsCommissionCategory(
                                                                contractRelation.getCommissions(),
                                                                comm.getCommissionProperties())) {
                                        // do not return manually calculated commission if it was supplied with
                                        // new one
                                        continue;
                                }
                                refundedCommissions.add(comm);
                                continue;
                        }
                        // A commission is not returned when it is manually calculated and already
                        // present, flagged dontReturn, or the product is in EXCHANGE status.
                        if (CommissionProperties.class.equals(ctr.getEntityType())) {
                                CommissionProperties commProp =
                                                (CommissionProperties) ctr.getEntity();
                                if ((commProp.isManuallyCalculated()
                                                && containsCommissionCategory(
                                                contractRelation.getCommissions(),
                                                comm.getCommissionProperties()))
                                                || commProp.isDontReturn()
                                                || actionProxy.getStatus(
                                                this.product) == ProductStatus.EXCHANGE) {
                                        // do not return manually calculated and dont return commissions in exchange
                                        // case
                                        continue;
                                }
                                refundedCommissions.add(comm);
                                continue;
                        }

                        // Payment fees are never returned here; getPaymentFees handles them.
                        if (ctr.getEntityType().equals(PaymentFeeProperties.class)) {
                                continue;
                        }

                        // Any remaining resolved properties are treated as fee properties.
                        FeeProperties feeProperties = (FeeProperties) ctr.getEntity();
                        if (feeProperties.getType() == FeeType.MANUALLY_CALCULATED
                                        && containsCommissionCategory(contractRelation.getCommissions(),
                                                        comm.getCommissionProperties())) {
                                // do not return manually calculated commission if it was supplied with new
                                // one
                                continue;
                        }
                        Set<ReturnCase> cases = feeProperties.getReturnCases();
                        Set<RefexType> refexTypes = feeProperties.getRefexTypes();

                        boolean isNoPenaltiesRefund = !hasPenalty
                                        && cases.contains(ReturnCase.NO_PENALTIES_REFUND);
                        // On a fake refund, SELL-operation fees without a VOID return case are
                        // kept by the sale; every other fee is returned.
                        if (VoidProductVirtualizationHelper.isFakeRefund(this.product)) {
                                boolean isRetainedSellFee = !cases.contains(ReturnCase.VOID)
                                                && (feeProperties.getOperation() == Operation.SELL);
                                if (!isRetainedSellFee) {
                                        refundedCommissions.add(comm);
                                }
                                continue;
                        }
                        // A fee is skipped on REFUND unless there is no penalty and it allows
                        // NO_PENALTIES_REFUND, or its return case (FORCED_REFUND or REFUND) and
                        // refex type (PARTIAL or FULL) match; on EXCHANGE the case must be
                        // FORCED_EXCHANGE or EXCHANGE with matching refex. Example: ordinary
                        // partial refund, cases {REFUND}, refex {FULL} is skipped. In both
                        // statuses the interceptor check must also pass.
                        if ((actionProxy.getStatus(this.product) == ProductStatus.REFUND
                                        && !isNoPenaltiesRefund
                                        && ((this.product.isForcedRefund()
                                                        && !cases.contains(ReturnCase.FORCED_REFUND))
                                                        || (!this.product.isForcedRefund() && !cases
                                                                        .contains(ReturnCase.REFUND))
                                                        || (partialRefund && !refexTypes
                                                                        .contains(RefexType.PARTIAL))
                                                        || (!partialRefund && !refexTypes
                                                                        .contains(RefexType.FULL))))
                                        || (actionProxy.getStatus(this.product) == ProductStatus.EXCHANGE
                                                        && ((this.product.isForcedRefund()
                                                                        && !cases.contains(
                                                                                        ReturnCase.FORCED_EXCHANGE))
                                                                        || (!this.product.isForcedRefund() && !cases
                                                                                        .contains(
                                                                                                        ReturnCase.EXCHANGE))
                                                                        || (partialRefund && !refexTypes
                                                                                        .contains(RefexType.PARTIAL))
                                                                        || (!partialRefund && !refexTypes
                                                                                        .contains(RefexType.FULL))))
                                        || (actionProxy
                                                        .getStatus(this.product) == ProductStatus.REFUND
                                                        || actionProxy.getStatus(
                                                        this.product) == ProductStatus.EXCHANGE)
                                                        && !checkRefundedCommission(comm)) {
                                continue;
                        }
                        refundedCommissions.add(comm);
                }
                List<Commission> correctedRefundedCommissions = new ArrayList<>();
                List<Commission> refundedHiddenFees = new ArrayList<>();
                // Hidden fees are processed first so they are already in refundedHiddenFees when
                // other items compute a basis that includes them.
                for (Commission comm : reorderCommissions(refundedCommissions)) {
                        // On a partial refund, a commission whose segment tariff has no match in
                        // the current product yields null and is not returned.
                        final Commission item = cloneCommission(comm, partialRefund);
                        if (item == null)
                                continue;
                        final EntityStorage es = EntityStorage.get();
                        EntityContainer<? extends BaseCommissionProperties> ctr =
                                        es.resolve(item.getCommissionProperties());
                        final BaseCommissionProperties prop =
                                        ctr != null ? ctr.getEntity() : null;

                        // Only items with a rate or a complete amount are recalculated; the rest
                        // are returned exactly as cloned.
                        if (item.getRate() != null || ((item.getAmount() != null)
                                        && (item.getAmount().getValue() != null)
                                        && (item.getAmount().getCurrency() != null))) {
                                RuleResultValue res = new RuleResultValue();
                                res.setTarget(item.getCommissionProperties());
                                boolean calculateFromDifference = false;
                                BigDecimal value2 = null;
                                if (prop instanceof FeeProperties) {
                                        FeeProperties fprop = (FeeProperties) prop;
                                        calculateFromDifference = fprop.isCalculateFromDifference();
                                }

                                // A rate-based item is fed back to the rule engine as a percentage
                                // result.
                                if (item.getRate() != null) {
                                        res.setCurrencyCode("%");
                                        res.setValue(item.getRate());

                                } else {
                                        // A fixed item is fed back in the equivalent currency;
                                        // when its VAT was added on top, both the equivalent and
                                        // the original-currency amount are brought back to net
                                        // values first.
                                        res.setCurrencyCode(getEquivalentCurrencyCode());
                                        BigDecimal value = item.getEquivalentAmount();
                                        value2 = item.getAmount().getValue();
                                        if (prop instanceof FeeProperties) {
                                                FeeProperties feeProperties = (FeeProperties) prop;
                                                if (feeProperties.isVatNotIncluded() && (item.getVatRate() != null)) {
                                                        VatAmount vatAmount = VatAmount.of(value, item.getVatRate());
                                                        value = MiscUtil.sub(value, vatAmount.getVatAmount());
                                                        vatAmount = VatAmount.of(value2, item.getVatRate());
                                                        value2 = MiscUtil.sub(value2, vatAmount.getVatAmount());
                                                }
                                        }

                                        CalculationType calculationType;
                                        if (prop instanceof FeeProperties) {
                                                calculationType = ((FeeProperties) prop)
                                                                .getCalculationType();
                                        } else if (prop instanceof CommissionProperties) {
                                                calculationType = ((CommissionProperties) prop)
                                                                .getCalculationType();
                                        } else if (prop instanceof DiscountProperties) {
                                                calculationType = ((DiscountProperties) prop)
                                                                .getCalculationType();
                                        } else {
                                                calculationType = CalculationType.TICKET;
                                        }
                                        if (calculationType == null)
                                                calculationType = CalculationType.TICKET;
                                        // Per-segment and per-tariff amounts are divided by the
                                        // previous product's segment or tariff count. Example: 300
                                        // over 3 segments gives 100.00; TICKET amounts are not
                                        // divided.
                                        switch (calculationType) {
                                                case SEGMENT:
                                                        int n = 0;
                                                        for (SegmentTariff st2 : relatedProduct
                                                                        .getSegmentTariffs()) {
                                                                n += st2.getSegments().size();
                                                        }
                                                        if (n > 0) {
                                                                value = value.divide(BigDecimal.valueOf(n), 2,
                                                                                RoundingMode.HALF_UP);
                                                                value2 = value2.divide(BigDecimal.valueOf(n), 2,
                                                                                RoundingMode.HALF_UP);
                                                        }
                                                        break;
                                                case SEGMENT_TARIFF:
                                                        n = relatedProduct.getSegmentTariffs()
                                                                        .size();
                                                        if (n > 0) {
                                                                value = value.divide(BigDecimal.valueOf(n), 2,
                                                                                RoundingMode.HALF_UP);
                                                                value2 = value2.divide(BigDecimal.valueOf(n), 2,
                                                                                RoundingMode.HALF_UP);
                                                        }
                                                        break;
                                        }
                                        res.setValue(value.doubleValue());
                                }

                                // Only fee and discount properties carry a basis; for other
                                // properties FARE is used.
                                CalculationBasis basis = CalculationBasis.FARE;
                                if (prop instanceof FeeProperties) {
                                        basis = ((FeeProperties) prop).getCalculationBasis();
                                }
                                if (prop instanceof DiscountProperties) {
                                        basis = ((DiscountProperties) prop).getCalculationBasis();
                                }
                                // The amount and then the equivalent are recomputed, using the
                                // hidden fees returned so far.
                                updateCommissionAmount(item, res, refundedHiddenFees, messages);
                                updateEquivalentAmount(item, prop, basis, refundedHiddenFees,
                                                calculateFromDifference, messages);
                                // For fixed items the original-currency amount is recomputed
                                // separately on a fresh clone from the net original value, and
                                // that amount replaces the item's; the clone uses the same inputs
                                // as the item, so it is not null here.
                                if (item.getRate() == null) {
                                        Commission item2 = cloneCommission(comm, partialRefund);
                                        res.setCurrencyCode(item2.getAmount().getCurrency());
                                        res.setValue(value2.doubleValue());
                                        updateCommissionAmount(item2, res, refundedHiddenFees,
                                                        new ArrayList<>());
                                        item.setAmount(item2.getAmount());
                                }
                        }
                        correctedRefundedCommissions.add(item);
                        // Hidden fees are collected after their own calculation so later items can
                        // include them.
                        if (prop instanceof FeeProperties) {
                                FeeProperties feeProp = (FeeProperties) prop;
                                if (feeProp.isHidden()) {
                                        refundedHiddenFees.add(item);
                                }
                        }
                }
                // For a VENDOR relation with a TCH ticket, the returned items are used without the
                // ticket-type and zero-fare checks below.
                if (GeneralProductHelper.getContractType(
                                contractRelationDescription) == ContractType.VENDOR
                                && AirProductHelper.isTCHTicket(this.product)) {
                        List<Commission> feesForRefund = getCommissionsForRefund(commissions);
                        commissions.clear();
                        commissions.addAll(feesForRefund);
                        commissions.addAll(correctedRefundedCommissions);
                        return;
                }
                // If the previous ticket has a type other than OWN, the method returns before
                // appending anything, so no returned commissions reach the working list.
                if (relatedProduct.getTicketType() != null
                                && relatedProduct.getTicketType() != TicketType.OWN) {
                        log.debug("related product is not OWN, skipping update of fees");
                        return;
                }
                // When the refunded fare is zero, returned CommissionProperties items are dropped;
                // fees and discounts stay.
                BigDecimal refundedFare = AirProductHelper.getEquivalentFare(this.product);
                if (refundedFare == null)
                        refundedFare = BigDecimal.ZERO;
                for (Iterator<Commission> it = correctedRefundedCommissions.iterator(); it
                                .hasNext();) {
                        Commission commission = it.next();
                        if (commission.getCommissionProperties() != null
                                        && CommissionProperties.class.equals(commission
                                                        .getCommissionProperties().getType())
                                        && BigDecimal.ZERO.compareTo(refundedFare) == 0) {
                                it.remove();
                        }
                }

                // The working list ends up with its status-matching commissions followed by the
                // returned ones.
                List<Commission> feesForRefund = getCommissionsForRefund(commissions);
                commissions.clear();
                commissions.addAll(feesForRefund);
                commissions.addAll(correctedRefundedCommissions);

        }

        /**
         * Finds the sell commissions a refund should return, taken from the relation with the same
         * description. When refunding a product whose previous product was issued for an exchange,
         * the items GeneralProductHelper.filterCommissions selects for commissionPropertyTypes
         * come from the first sale of the chain and everything else from the immediate previous
         * product; otherwise all come from the previous product.
         */
        private List<Commission> getSellCommissions(Product prod,
                        Collection<ValidationMessage> messages) {
                ProductCommissionActionProxy actionProxy = ProductCommissionActionProxy.get();
                if (actionProxy.getStatus(product) == ProductStatus.REFUND
                                && product.getPreviousProduct() != null
                                && product.getPreviousProduct().getPreviousProduct() != null
                                && actionProxy.getStatus(
                                                product.getPreviousProduct().getPreviousProduct()) == ProductStatus.EXCHANGE) {
                        List<Commission> result = new ArrayList<>();
                        Product firstSell = getFirstSell(product.getPreviousProduct(), false);
                        if (firstSell != null) {
                                // If the first sale is a FAKE ticket, the earliest non-fake sale
                                // is used instead and a message names both system numbers.
                                if (firstSell.getTicketType() == TicketType.FAKE) {
                                        String firstSellNumber = firstSell.getSystemNumber();
                                        firstSell = getFirstSell(product.getPreviousProduct(), true);
                                        messages.add(ValidationMessageHelper.createValidationMessage(
                                                        StandartValidationMessageType.PCAS_FIRST_SELL_IS_FAKE,
                                                        firstSellNumber, firstSell.getSystemNumber()));
                                }
                                AirProductContractRelationData relation =
                                                AirProductHelper.findContractRelation(
                                                                AirProductHelper.getContractRelations(
                                                                                firstSell),
                                                                contractRelationDescription);
                                if (relation != null) {
                                        result.addAll(GeneralProductHelper.filterCommissions(
                                                        relation.getCommissions(),
                                                        GeneralProductHelper.commissionPropertyTypes,
                                                        null, null));
                                        relation = AirProductHelper.findContractRelation(
                                                        AirProductHelper.getContractRelations(
                                                                        product.getPreviousProduct()),
                                                        contractRelationDescription);
                                        if (relation != null) {
                                                Collection<Commission> commissions =
                                                                GeneralProductHelper.filterCommissions(
                                                                                relation.getCommissions(),
                                                                                GeneralProductHelper.commissionPropertyTypes,
                                                                                null, null);
                                                // The remaining items are the previous product's
                                                // commissions minus those selected by the filter.
                                                List<Commission> fees =
                                                                new ArrayList<>(relation.getCommissions());
                                                fees.removeAll(commissions);
                                                result.addAll(fees);
                                        }
                                }
                        }
                        return result;
                } else {
                        List<Commission> result = new ArrayList<>();
                        Product relatedProduct = prod.getPreviousProduct();
                        AirProductContractRelationData relation =
                                        AirProductHelper.findContractRelation(
                                                        AirProductHelper.getContractRelations(relatedProduct),
                                                        contractRelationDescription);
                        if (relation != null) {
                                result.addAll(relation.getCommissions());
                        }
                        return result;
                }
        }

        /**
         * Walks back through sale-exchange-sale links two products at a time until a product with
         * no predecessor. Example: chain S1 <- E1 <- S2 <- E2 <- S3, called with S3, gives S1, or
         * S2 when notFake is set and S1 is FAKE.
         */
        private Product getFirstSell(Product secondSell, boolean notFake) {
                // Returns null when the chain is shorter than two links back from the given
                // product.
                Product sell = secondSell.getPreviousProduct() != null ? secondSell
                                .getPreviousProduct().getPreviousProduct() : null;
                if (sell == null)
                        return null;
                // At the start of the chain, notFake steps forward to the later sale when the
                // earliest one is FAKE.
                if (sell.getPreviousProduct() == null) {
                        if (notFake && sell.getTicketType() == TicketType.FAKE) {
                                return secondSell;
                        }
                        return sell;
                }
                // When notFake is set and the deeper result is missing or FAKE, this sale is
                // returned instead.
                Product previousSell = getFirstSell(sell, notFake);
                if (notFake && (previousSell == null
                                || previousSell.getTicketType() == TicketType.FAKE)) {
                        return sell;
                }
                return previousSell;
        }

        /**
         * Changes the given list in place; each hidden fee is inserted at index 0 in turn, so
         * their relative order is reversed. Example: [A, H1, B, H2] becomes [H2, H1, A, B].
         */
        private List<Commission> reorderCommissions(List<Commission> commissions) {
                List<Commission> hiddenFees = getHiddenFees(commissions);
                if (hiddenFees.isEmpty())
                        return commissions;
                commissions.removeAll(hiddenFees);
                // add hidden fees at the fist place of the list to ensure that hidden
                // fees are calculated before
                // technical fees
                for (Commission comm : hiddenFees) {
                        commissions.add(0, comm);
                }
                return commissions;
        }

        /**
         * Asks ProductCommissionActionSetInterceptor implementations whether a sell commission may
         * be returned; the answer starts as true, so with no interceptor called the commission
         * passes, and any exception the interception reports is rethrown.
         */
        private boolean checkRefundedCommission(final Commission commission) throws Exception {
                final ValueHolder<Boolean> result = new ValueHolder<>(true);
                final Product p = product;
                Exception exception = InterceptorsHelper.performInterception(
                                ProductCommissionActionSetInterceptor.class,
                                (interceptor, arguments) -> {
                                        result.setValue(((ProductCommissionActionSetInterceptor) interceptor)
                                                        .checkRefundedCommission(p, commission));
                                }, new Object[0]);

                if (exception != null) {
                        throw exception;
                }

                return result.getValue();
        }

        /**
         * Checks whether any commission in the list refers to the same properties, by equals on
         * the reference; a null reference never matches.
         */
        private boolean containsCommissionCategory(List<Commission> commissions,
                        EntityReference<? extends BaseCommissionProperties> commissionProperties) {
                if (commissionProperties == null) {
                        return false;
                }
                for (Commission comm : commissions) {
                        if (commissionProperties.equals(comm.getCommissionProperties())) {
                                return true;
                        }
                }
                return false;
        }

        /**
         * Copies a commission and re-points its segment tariff to the current product's tariff
         * whose first segment has the same fare basis and record number. On a partial refund a
         * missing match gives null; otherwise the copy gets the match or no tariff. An original
         * without a tariff gives a copy without one.
         */
        private Commission cloneCommission(Commission comm, boolean partialRefund)
                        throws Exception {
                Commission item = new Commission();
                SegmentTariff st = comm.getSegmentTariff();
                // The tariff is detached during the copy so it is not deep-copied; the finally
                // block restores it on the source even when copying throws.
                comm.setSegmentTariff(null);
                try {
                        XCloneModelHelper.copy(comm, item, true);
                        if (st == null)
                                return item;
                        SegmentTariff newSegmentTariff = null;
                        if (!st.getSegments().isEmpty()) {
                                Segment seg = st.getSegments().get(0);
                                int num = seg.getRecordNumber();
                                for (SegmentTariff st2 : product.getSegmentTariffs()) {
                                        if (st2.getSegments().isEmpty())
                                                continue;
                                        Segment seg2 = st2.getSegments().get(0);
                                        if (TextUtil.isSame(seg.getFareBasis(), seg2.getFareBasis())
                                                        && seg2.getRecordNumber() == num) {
                                                newSegmentTariff = st2;
                                                break;
                                        }
                                }
                        }
                        if (newSegmentTariff != null || !partialRefund) {
                                item.setSegmentTariff(newSegmentTariff);
                                return item;
                        }
                        return null;
                } finally {
                        comm.setSegmentTariff(st);
                }
        }

        /**
         * Keeps the commissions whose fee, commission or discount operation matches a REFUND or
         * EXCHANGE status; for any other status nothing matches. Unresolvable properties are
         * logged with the ticket number and left out.
         */
        private List<Commission> getCommissionsForRefund(Collection<Commission> commissions) {
                List<Commission> result = new ArrayList<>();
                ProductStatus productStatus =
                                ProductCommissionActionProxy.get().getStatus(product);
                for (Commission comm : commissions) {
                        final EntityStorage es = EntityStorage.get();
                        EntityContainer<? extends BaseCommissionProperties> commissionCtr =
                                        es.resolve(comm.getCommissionProperties());
                        if (commissionCtr == null) {
                                log.warn(String.format(
                                                "unable to load commission description for ticket %s",
                                                product.getSystemNumber()));
                                continue;
                        }
                        BaseCommissionProperties commissionProperties =
                                        commissionCtr.getEntity();
                        if (commissionProperties instanceof FeeProperties) {
                                FeeProperties feeProperties = (FeeProperties) commissionProperties;
                                if (ProductStatus.REFUND == productStatus
                                                && feeProperties.getOperation() == Operation.REFUND) {
                                        result.add(comm);
                                        continue;
                                }
                                if (ProductStatus.EXCHANGE == productStatus
                                                && feeProperties.getOperation() == Operation.EXCHANGE) {
                                        result.add(comm);
                                        continue;
                                }
                        }

                        if (commissionProperties instanceof CommissionProperties) {
                                CommissionProperties commProperties =
                                                (CommissionProperties) commissionProperties;
                                if (ProductStatus.REFUND == productStatus
                                                && commProperties.getOperation() == Operation.REFUND) {
                                        result.add(comm);
                                        continue;
                                }
                                if (ProductStatus.EXCHANGE == productStatus
                                                && commProperties.getOperation() == Operation.EXCHANGE) {
                                        result.add(comm);
                                        continue;
                                }
                        }

                        if (commissionProperties instanceof DiscountProperties) {
                                DiscountProperties discProperties =
                                                (DiscountProperties) commissionProperties;
                                if (ProductStatus.REFUND == productStatus
                                                && discProperties.getOperation() == Operation.REFUND) {
                                        result.add(comm);
                                        continue;
                                }
                                if (ProductStatus.EXCHANGE == productStatus
                                                && discProperties.getOperation() == Operation.EXCHANGE) {
                                        result.add(comm);
                                }
                        }
                }
                return result;
        }

        /**
         * On refund, REFUND fees have their rate and amount negated, so a rate of 5 becomes -5 and
         * refund fees come out negative; other statuses and operations are left untouched.
         */
        @Override
        protected void fixFeeRate(Commission commission, FeeProperties feeProp) {
                ProductStatus productStatus =
                                ProductCommissionActionProxy.get().getStatus(product);
                if (ProductStatus.REFUND == productStatus
                                && feeProp.getOperation() == Operation.REFUND) {
                        if (commission.getRate() != null) {
                                commission.setRate(-commission.getRate());
                        }
                        if (commission.getAmount() != null) {
                                commission.getAmount().setValue(commission.getAmount().getValue()
                                                .negate());
                        }
                }
        }

        /**
         * Same sign rule as fixFeeRate, applied to REFUND commissions on a refund.
         */
        @Override
        protected void fixCommissionRate(Commission commission, CommissionProperties commProp) {
                ProductStatus productStatus =
                                ProductCommissionActionProxy.get().getStatus(product);
                if (ProductStatus.REFUND == productStatus
                                && commProp.getOperation() == Operation.REFUND) {
                        if (commission.getRate() != null) {
                                commission.setRate(-commission.getRate());
                        }
                        if (commission.getAmount() != null) {
                                commission.getAmount().setValue(commission.getAmount().getValue()
                                                .negate());
                        }
                }
        }

        /**
         * Same sign rule as fixFeeRate, applied to REFUND discounts on a refund.
         */
        @Override
        protected void fixDiscountRate(Commission commission, DiscountProperties discProp) {
                ProductStatus productStatus =
                                ProductCommissionActionProxy.get().getStatus(product);
                if (ProductStatus.REFUND == productStatus
                                && discProp.getOperation() == Operation.REFUND) {
                        if (commission.getRate() != null) {
                                commission.setRate(-commission.getRate());
                        }
                        if (commission.getAmount() != null) {
                                commission.getAmount().setValue(commission.getAmount().getValue()
                                                .negate());
                        }
                }
        }

        /**
         * For fee properties, records the raw value as the rule value, picks the VAT rate and
         * returns the value with VAT added when needed; other properties are returned unchanged.
         */
        @Override
        protected BigDecimal updateRuleValueWithVatRate(BigDecimal value, Commission commission,
                        BaseCommissionProperties properties) {
                if (properties instanceof FeeProperties) {
                        commission.setRuleValue(value);
                        FeeProperties feeProperties  = (FeeProperties) properties;
                        ProductStatus productStatus = ProductCommissionActionProxy.get().getStatus(product);
                        // Exchange counts as refund here, so transferred fees use the previous
                        // relation's VAT rules in both cases.
                        boolean refund = ProductStatus.REFUND == productStatus
                                        || ProductStatus.EXCHANGE == productStatus;
                        // set VAT rate for refunds
                        if (refund && commission.isTransferred()) {
                                // With VAT recalculation, old VAT (external rate or previous
                                // relation rate) is stripped unless excluded, and the current
                                // relation's rate is added. Example: if stripping leaves 100 and
                                // the current rate is 20, the result is 120.00; with no current
                                // rate the original value is returned.
                                if (feeProperties.isRecalculateVatForAllContractTypes()) {
                                        BigDecimal equivalentAmount = commission.getRuleValue();
                                        if (!feeProperties.isVatNotIncluded()) {
                                                Double previousVatRate = feeProperties.isExternalFee()
                                                                ? feeProperties.getExternalFeeVatRate()
                                                                : GeneralProductHelper.getFeeVatRate(previousVatRates, feeProperties, productStatus);
                                                if (previousVatRate != null) {
                                                        VatAmount vatAmount = VatAmount.of(equivalentAmount, previousVatRate);
                                                        equivalentAmount = MiscUtil.sub(equivalentAmount, vatAmount.getVatAmount());
                                                }
                                        }

                                        Double vatRate = GeneralProductHelper.getFeeVatRate(vatRates, feeProperties, product.getStatus());
                                        commission.setVatRate(vatRate);
                                        if (vatRate != null) {
                                                return equivalentAmount.add(equivalentAmount.multiply(BigDecimal.valueOf(vatRate))
                                                                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
                                        }
                                } else {
                                        // Without recalculation the previous relation's rate (or
                                        // the external rate) is recorded and added only when VAT
                                        // is not included in the value.
                                        Double vatRate = feeProperties.isExternalFee()
                                                        ? feeProperties.getExternalFeeVatRate()
                                                        : GeneralProductHelper.getFeeVatRate(previousVatRates, feeProperties, productStatus);
                                        commission.setVatRate(vatRate);
                                        if (feeProperties.isVatNotIncluded() && (vatRate != null)) {
                                                return value.add(value.multiply(BigDecimal.valueOf(vatRate))
                                                                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
                                        }
                                }
                        } else {
                                // Fees that are new or not transferred use the external rate or
                                // the current relation's rate; VAT is added only when the value
                                // excludes it, e.g. 100 at 10 gives 110.00.
                                Double vatRate = feeProperties.isExternalFee()
                                                ? feeProperties.getExternalFeeVatRate()
                                                : GeneralProductHelper.getFeeVatRate(vatRates, feeProperties, productStatus);
                                commission.setVatRate(vatRate);
                                if (feeProperties.isVatNotIncluded() && (vatRate != null)) {
                                        return value.add(value.multiply(BigDecimal.valueOf(vatRate))
                                                        .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
                                }
                        }
                }
                return value;
        }

        /**
         * Fixed-amount counterpart of updateRuleValueWithVatRate: the amount becomes the rule
         * value and gets VAT added when the fee excludes it; commissions with no amount are left
         * alone.
         */
        @Override
        protected void updateAmountWithVatRate(
                        Commission commission,
                        final BaseCommissionProperties properties) {
                if (commission.getAmount() == null || commission.getAmount().getValue() == null) {
                        return;
                }
                if (properties instanceof FeeProperties) {
                        final BigDecimal value = commission.getAmount().getValue();
                        commission.setRuleValue(value);
                        FeeProperties feeProperties = (FeeProperties) properties;
                        ProductStatus productStatus = ProductCommissionActionProxy.get().getStatus(product);
                        boolean refund = ProductStatus.REFUND == productStatus
                                        || ProductStatus.EXCHANGE == productStatus;
                        // The default rate is the external rate or the current relation's rate;
                        // transferred fees on refund or exchange switch to the current relation's
                        // rate with recalculation, or to the previous relation's (or external)
                        // rate without it.
                        Double vatRate =  feeProperties.isExternalFee()
                                        ? feeProperties.getExternalFeeVatRate()
                                        : GeneralProductHelper.getFeeVatRate(vatRates, feeProperties, productStatus);
                        // set VAT rate for refunds
                        if (refund && commission.isTransferred()) {
                                if (feeProperties.isRecalculateVatForAllContractTypes()) {
                                        vatRate = GeneralProductHelper.getFeeVatRate(vatRates, feeProperties, productStatus);
                                } else {
                                        vatRate = feeProperties.isExternalFee()
                                                        ? feeProperties.getExternalFeeVatRate()
                                                        : GeneralProductHelper.getFeeVatRate(previousVatRates, feeProperties, productStatus);
                                }
                        }
                        commission.setVatRate(vatRate);
                        // Example: amount 100 at rate 20 becomes 120.00; a null rate leaves the
                        // amount unchanged.
                        if (feeProperties.isVatNotIncluded() && (vatRate != null)) {
                                commission.getAmount().setValue(value.add(value.multiply(BigDecimal.valueOf(vatRate))
                                                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
                        }
                }
        }

        /**
         * Computes the amount a percentage is applied to. A published AirRulesProductHandler may
         * answer first; PAYMENT_SUM_TO_SUPPLIER has its own rule; every other basis adds fare,
         * penalty and taxes as the basis lists require, optionally minus the previous product's
         * values.
         */
        @Override
        protected BigDecimal getBasis(CalculationBasis basis, List<Commission> hiddenFees,
                        final boolean useDifference) {
                AirRulesProductHandler h = AirRulesProductHandler.get();
                if (h != null) {
                        ValueHolder<BigDecimal> amount = new ValueHolder<>();
                        if (h.getBasis(product, contractRelationDescription, basis, hiddenFees,
                                        useDifference, amount)) {
                                return MiscUtil.guarded(amount.getValue());
                        }
                }
                // The amount paid to the supplier is zero for a VENDOR relation or an unknown
                // description; otherwise it is the total of the first VENDOR relation's FOPs,
                // converted through each later relation's exchange rate up to this relation.
                if (basis == CalculationBasis.PAYMENT_SUM_TO_SUPPLIER) {
                        if (contractRelationDescription == null || GeneralProductHelper
                                        .getContractType(contractRelationDescription) == ContractType.VENDOR) {
                                return BigDecimal.ZERO;
                        }
                        BigDecimal result = null;
                        List<AirProductContractRelationData> contractRelations =
                                        AirProductHelper.getContractRelations(product);
                        // Example: VENDOR FOPs of 900 and 100 give 1000, which is then converted
                        // by the rate of each following relation until the current one is reached.
                        for (AirProductContractRelationData relation : contractRelations) {
                                if (result == null) {
                                        if (GeneralProductHelper
                                                        .getContractType(relation.getDescription()) == ContractType.VENDOR) {
                                                result = BigDecimal.ZERO;
                                                for (ProductFop fop : relation.getFops()) {
                                                        result = result.add(fop.getAmount().getValue());
                                                }
                                        }
                                } else {
                                        ExchangeRateData exchangeRateData =
                                                        relation.getGeneralData().getRate();
                                        if (exchangeRateData != null) {
                                                result = MulticurrencyHelper.convert(result,
                                                                exchangeRateData);
                                        }
                                        if (contractRelationDescription.equals(relation.getDescription())) {
                                                break;
                                        }
                                }
                        }
                        return result == null ? BigDecimal.ZERO : result;
                }
                boolean withFare = withFareBasis.contains(basis);
                boolean withTaxes = withTaxesBasis.contains(basis);
                boolean withPenalties = withPenaltyBasis.contains(basis);
                BigDecimal result = BigDecimal.ZERO;
                if (withFare) {
                        result = result.add(MiscUtil.guarded(getFare(product)));
                }
                if (withPenalties) {
                        result = result.add(MiscUtil.guarded(getPenalty(product)));
                }
                if (withTaxes) {
                        result = result.add(getTaxesEquivalentAmount(product, hiddenFees));
                }
                // In difference mode the previous product's fare is subtracted for every basis,
                // its penalty and taxes only when the basis includes them, and the result is
                // floored at zero. Example: FARE with new 12000 and old 10000 gives 2000; old
                // 13000 gives 0.
                if (useDifference && product.getPreviousProduct() != null) {
                        result = result.subtract(MiscUtil.guarded(getFare(product.getPreviousProduct())));
                        if (withPenalties) {
                                result = result.subtract(MiscUtil.guarded(getPenalty(product.getPreviousProduct())));
                        }
                        if (withTaxes) {
                                // Taxes of the previous product include only the hidden fees of
                                // its own relation with the same description.
                                List<Commission> hiddenFeesFromRelatedProduct = new ArrayList<>();
                                Product previousProduct = product.getPreviousProduct();
                                AirProductContractRelationData relation =
                                                AirProductHelper.findContractRelation(
                                                                AirProductHelper.getContractRelations(previousProduct),
                                                                contractRelationDescription);
                                if (relation != null) {
                                        hiddenFeesFromRelatedProduct
                                                        .addAll(getHiddenFees(relation.getCommissions()));
                                }
                                result = result.subtract(getTaxesEquivalentAmount(product.getPreviousProduct(),
                                                hiddenFeesFromRelatedProduct));
                        }
                        if (result.compareTo(BigDecimal.ZERO) < 0) {
                                result = BigDecimal.ZERO;
                        }
                        return result;
                }
                return result;
        }

        /**
         * For a SELL product replacing an EXCHANGE product, a commission whose resolved properties
         * are not rate-based keeps its amount and false is returned; everything else goes to the
         * base class.
         */
        @Override
        protected boolean updateCommissionAmount(Commission commission, RuleResultValue value,
                        List<Commission> hiddenFees, Collection<ValidationMessage> messages) throws Exception {
                ProductCommissionActionProxy actionProxy = ProductCommissionActionProxy.get();
                boolean exchange = actionProxy.getStatus(product) == ProductStatus.SELL
                                && product.getPreviousProduct() != null && actionProxy
                                                .getStatus(product.getPreviousProduct()) == ProductStatus.EXCHANGE;
                if (exchange && commission.getCommissionProperties() != null
                                && CommissionProperties.class.equals(commission
                                                .getCommissionProperties().getType())) {
                        final EntityStorage es = EntityStorage.get();
                        EntityContainer<? extends BaseCommissionProperties> ctr =
                                        es.resolve(commission.getCommissionProperties());
                        if (ctr != null
                                        && !((BaseCommissionProperties) ctr.getEntity()).isRate()) {
                                return false;
                        } else {
                                return super.updateCommissionAmount(commission, value, hiddenFees,
                                                messages);
                        }
                }
                return super.updateCommissionAmount(commission, value, hiddenFees, messages);
        }

        /**
         * For a SELL product replacing an EXCHANGE product, rate-based commissions are computed on
         * the fare difference; fixed commissions are too for the listed carrier numbers and TCH
         * tickets; all other cases keep the requested basis and difference mode.
         */
        @Override
        protected void updateEquivalentAmount(Commission commission,
                        BaseCommissionProperties properties, CalculationBasis basis,
                        List<Commission> hiddenFees, boolean useDifference,
                        Collection<ValidationMessage> messages) {
                ProductCommissionActionProxy actionProxy = ProductCommissionActionProxy.get();
                boolean exchange = actionProxy.getStatus(product) == ProductStatus.SELL
                                && product.getPreviousProduct() != null && actionProxy
                                                .getStatus(product.getPreviousProduct()) == ProductStatus.EXCHANGE;
                if (exchange && commission.getCommissionProperties() != null
                                && CommissionProperties.class.equals(commission
                                                .getCommissionProperties().getType())) {
                        if (commission.getRate() != null) {
                                super.updateEquivalentAmount(commission, properties,
                                                CalculationBasis.FARE, hiddenFees, true, messages);
                        } else if (TextUtil.isSame(product.getCarrierNumber(), "555")
                                        || TextUtil.isSame(product.getCarrierNumber(), "421")
                                        || AirProductHelper.isTCHTicket(product)) {

                                // exchange tickets of carriers 555 and 421 and TCH tickets are calculated
                                // from the fare difference
                                super.updateEquivalentAmount(commission, properties,
                                                CalculationBasis.FARE, hiddenFees, true, messages);
                        } else {
                                super.updateEquivalentAmount(commission, properties, basis, hiddenFees,
                                                useDifference, messages);
                        }
                } else {
                        super.updateEquivalentAmount(commission, properties, basis, hiddenFees,
                                        useDifference, messages);
                }
        }

        /**
         * Sums the taxes of the relation with the current description, falling back to the
         * product's equivalent taxes when it has none, then adds hidden fees that carry a tax
         * code. Example: taxes 500 and 300 plus a hidden fee of 50 with a tax code give 850.
         */
        private BigDecimal getTaxesEquivalentAmount(Product prod, List<Commission> hiddenFees) {
                AirProductContractRelationData relation =
                                AirProductHelper.findContractRelation(
                                                AirProductHelper.getContractRelations(prod),
                                                contractRelationDescription);
                BigDecimal res = BigDecimal.ZERO;
                if (relation == null) {
                        log.warn(String.format(
                                        "no relation of type %s can be found in prod %s",
                                        contractRelationDescription,
                                        AirProductHelper.getProductTitle(prod)));
                        res = AirProductTaxHelper.getEquivalentTaxesAmount(prod);
                } else {
                        List<SimpleTax> simpleTaxes =
                                        relation.getServiceData().getDetalization().getTaxes();
                        for (SimpleTax tax : simpleTaxes) {
                                if (tax.getAmount() != null) {
                                        res = res.add(tax.getAmount());
                                }
                        }
                }
                // Each hidden fee's properties must resolve to FeeProperties; fees without a tax
                // code add nothing.
                for (Commission comm : hiddenFees) {
                        final EntityStorage es = EntityStorage.get();
                        FeeProperties feeProp = (FeeProperties) es
                                        .resolve(comm.getCommissionProperties()).getEntity();
                        if (!TextUtil.isBlank(feeProp.getHiddenFeeTaxCode())) {
                                res = res.add(comm.getEquivalentAmount());
                        }
                }
                return res;
        }

        /**
         * Penalty from the relation's detalization (including MCO values), or the product's own
         * penalty when no relation has the current description.
         */
        private BigDecimal getPenalty(Product prod) {
                AirProductContractRelationData relation =
                                AirProductHelper.findContractRelation(
                                                AirProductHelper.getContractRelations(prod),
                                                contractRelationDescription);
                if (relation == null) {
                        log.warn(String.format(
                                        "no relation of type %s can be found in prod %s",
                                        contractRelationDescription,
                                        AirProductHelper.getProductTitle(prod)));
                        return prod.getPenalty();
                }
                return relation.getServiceData().getDetalization().getPenaltyWithMcoValue();
        }

        /**
         * Fare from the relation's detalization, or the product's equivalent fare (zero when
         * missing) when no relation has the current description.
         */
        private BigDecimal getFare(Product prod) {
                AirProductContractRelationData relation =
                                AirProductHelper.findContractRelation(
                                                AirProductHelper.getContractRelations(prod),
                                                contractRelationDescription);
                if (relation == null) {
                        log.warn(String.format(
                                        "no relation of type %s can be found in prod %s",
                                        contractRelationDescription,
                                        AirProductHelper.getProductTitle(prod)));
                        return Optional.ofNullable(AirProductHelper.getEquivalentFare(prod))
                                        .orElse(BigDecimal.ZERO);
                }
                return relation.getServiceData().getDetalization().getFare();
        }

        /**
         * Converts without an explicit base currency; RateHelper resolves rates from this product,
         * with feeForRefund passed through.
         */
        @Override
        protected BigDecimal getCurrencyRate(final String currencyCode, final boolean feeForRefund,
                        Collection<ValidationMessage> messages) {
                return getCurrencyRate(null, currencyCode, feeForRefund, messages);
        }

        @Override
        protected BigDecimal getCurrencyRate(final String baseCurrencyCode,
                        final String currencyCode,
                        final boolean feeForRefund,
                        final Collection<ValidationMessage> messages) {
                return RateHelper.getCurrencyRate(baseCurrencyCode, currencyCode, product,
                                feeForRefund, messages);
        }

        /**
         * Same status rules as for fees, except that a product in EXCHANGE status accepts SELL
         * discounts, and VOID and VOID_BOOKING accept none.
         */
        @Override
        protected boolean accept(DiscountProperties discountProp) {
                final RuleLogTracer tracer = getProxy().getTracer();
                tracer.traceEnteringMethod(ProductCommissionActionSet.class, "accept()");
                try {
                        ProductCommissionActionProxy actionProxy =
                                        ProductCommissionActionProxy.get();
                        ProductStatus productStatus = actionProxy.getStatus(product);
                        if (productStatus == null) {
                                boolean res = discountProp.getOperation() == null;
                                tracer.traceLogic("product status is null, returning " + res);
                                return res;
                        }
                        tracer.traceLogic("product status is " + productStatus);
                        tracer.traceLogic("discountProperties.operation == "
                                        + discountProp.getOperation());
                        switch (productStatus) {
                                case BOOKING:
                                        if (discountProp.getOperation() == Operation.SELL) {
                                                tracer.traceLogic("product status is " + productStatus
                                                                + ", discount.operation == SELL, returning true");
                                                return true;
                                        }
                                        break;
                                case SELL:
                                        if (discountProp.getOperation() == Operation.SELL) {
                                                tracer.traceLogic("product status is SELL, discount.operation == " +
                                                                "SELL, returning true");
                                                return true;
                                        } else if (discountProp.getOperation() == Operation.EXCHANGE
                                                        && this.product.getPreviousProduct() != null
                                                        && actionProxy.getStatus(
                                                        this.product.getPreviousProduct()) == ProductStatus.EXCHANGE) {
                                                tracer.traceLogic("product status is SELL, exchanged product is " +
                                                                "present, returning true");
                                                return true;
                                        }

                                        break;
                                case REFUND:
                                        if (discountProp.getOperation() == Operation.REFUND) {
                                                tracer.traceLogic("product status is REFUND, discount.operation == " +
                                                                "REFUND, returning true");
                                                return true;
                                        }
                                        break;
                                case EXCHANGE:
                                        if (discountProp.getOperation() == Operation.SELL) {
                                                tracer.traceLogic("product status is EXCHANGE, discount.operation == " +
                                                                "SELL, returning true");
                                                return true;
                                        }
                                        break;
                                case VOID:
                                case VOID_BOOKING:
                                        break;
                                default:
                                        throw Xeption.forDeveloper("unexpected product status {0}", productStatus);
                        }
                        tracer.traceLogic("returning false");
                        return false;
                } finally {
                        tracer.traceExitingMethod(ProductCommissionActionSet.class, "accept()");
                }
        }

        /**
         * Commissions are filtered by product type only when the type is known, unlike fees; after
         * that the status rules are the same as for discounts.
         */
        @Override
        protected boolean accept(CommissionProperties commissionProp) {
                final RuleLogTracer tracer = getProxy().getTracer();
                tracer.traceEnteringMethod(ProductCommissionActionSet.class, "accept()");
                try {
                        ProductType productType = AirProductHelper.getProductType(product);
                        if (productType != null) {
                                tracer.traceLogic(String.format("product.productCategory = %s, product.mcoCategory = %s, productType = %s" +
                                                                "comm.productCategories = %s ",
                                                product.getProductCategory(), product.getMcoCategory(), productType,
                                                Arrays.toString(commissionProp.getProductTypes().toArray())));
                                if (!commissionProp.getProductTypes().isEmpty()) {
                                        if (!commissionProp.getProductTypes().contains(productType)) {
                                                return false;
                                        }
                                }
                        }
                        ProductCommissionActionProxy actionProxy = ProductCommissionActionProxy.get();
                        ProductStatus productStatus = actionProxy.getStatus(product);
                        if (productStatus == null) {
                                boolean res = commissionProp.getOperation() == null;
                                tracer.traceLogic("product status is null, returning " + res);
                                return res;
                        }
                        tracer.traceLogic("product status is " + productStatus);
                        tracer.traceLogic("commissionProperties.operation == "
                                        + commissionProp.getOperation());
                        switch (productStatus) {
                                case BOOKING:
                                        if (commissionProp.getOperation() == Operation.SELL) {
                                                tracer.traceLogic("product status is " + productStatus
                                                                + ", commission.operation == SELL, returning true");
                                                return true;
                                        }
                                        break;
                                case SELL:
                                        if (commissionProp.getOperation() == Operation.SELL) {
                                                tracer.traceLogic("product status is SELL, commission.operation " +
                                                                "== SELL, returning true");
                                                return true;
                                        } else if (commissionProp.getOperation() == Operation.EXCHANGE
                                                        && this.product.getPreviousProduct() != null
                                                        && actionProxy.getStatus(
                                                        this.product.getPreviousProduct()) == ProductStatus.EXCHANGE) {
                                                tracer.traceLogic("product status is SELL, exchanged product is " +
                                                                "present, returning true");
                                                return true;
                                        }

                                        break;
                                case REFUND:
                                        if (commissionProp.getOperation() == Operation.REFUND) {
                                                tracer.traceLogic("product status is REFUND, commission.operation " +
                                                                "== REFUND, returning true");
                                                return true;
                                        }
                                        break;
                                // A product in EXCHANGE status accepts SELL commissions, unlike
                                // fees, which it rejects.
                                case EXCHANGE:
                                        if (commissionProp.getOperation() == Operation.SELL) {
                                                tracer.traceLogic("product status is EXCHANGE, commission.operation " +
                                                                "== SELL, returning true");
                                                return true;
                                        }
                                        break;
                                case VOID:
                                case VOID_BOOKING:
                                        break;
                                default:
                                        throw Xeption.forDeveloper("unexpected product status {0}", productStatus);
                        }
                        tracer.traceLogic("returning false");
                        return false;
                } finally {
                        tracer.traceExitingMethod(ProductCommissionActionSet.class, "accept()");
                }
        }

        public boolean isAutoGetCouponStatusEnabled() {
                return autoGetCouponStatusEnabled;
        }

        public void setAutoGetCouponStatus(boolean value) {
                this.autoGetCouponStatusEnabled = value;
        }

        public boolean isAutoCreateCertificateOfCompletedFlightEnabled() {
                return autoCreateCertificateOfCompletedFlight;
        }

        public void setAutoCreateCertificateOfCompletedFlight(boolean value) {
                this.autoCreateCertificateOfCompletedFlight = value;
        }

        public EntityReference<?> getGdsAccount() {
                return gdsAccount;
        }

        public void setGdsAccount(EntityReference<?> gdsAccount) {
                this.gdsAccount = gdsAccount;
        }

        /**
         * The data of the itinerary receipt the rules give the product.
         */
        public AirItineraryReceiptData getItineraryReceiptData() {
                return itineraryReceiptData;
        }

        public void setItineraryReceiptData(AirItineraryReceiptData value) {
                this.itineraryReceiptData = value;
        }

        /**
         * Key into the per-product flag maps that decide whether agency bonuses are kept and tech
         * fees are transferred.
         */
        public String getProdUid() {
                return product.getUid();
        }

        /**
         * VAT rates depend on the relation description, its VAT detalization and the payer of the
         * first non-TICKET FOP that has one; with no such payer, null is passed.
         */
        private double[] getVatRatesFromContract(AirProductContractRelationData contractRelation, Product product) {
                EntityReference<Organization> payer = contractRelation.getFops().stream().filter(f -> f.getType() != PaymentType.TICKET)
                                .map(ProductFop::getPayer).filter(Objects::nonNull).findFirst().orElse(null);
                return GeneralProductHelper.getFeeVatRate(product, contractRelation.getDescription(), contractRelation.getServiceData()
                                .getDetalization().getVat(), payer);
        }

        /**
         * Indirection for reading product status, so a published subclass can report a status
         * other than the product's own field.
         */
        public static class ProductCommissionActionProxy {

                public ProductStatus getStatus(Product p) {
                        return p.getStatus();
                }

                private static class Holder {
                        /**
                         * The holder class is initialized on first use, so outside tests the proxy
                         * is chosen once; a proxy published later is not seen.
                         */
                        public static final ProductCommissionActionProxy INSTANCE = newInstance();

                        private static ProductCommissionActionProxy newInstance() {
                                return Environment
                                                .isPublished(ProductCommissionActionProxy.class)
                                                        ? Environment.getPublished(
                                                                        ProductCommissionActionProxy.class)
                                                        : new ProductCommissionActionProxy();
                        }
                }

                /**
                 * In tests every call looks the proxy up again, so each test can publish its own.
                 */
                public static ProductCommissionActionProxy get() {
                        if (!Environment.isTest()) {
                                return Holder.INSTANCE;
                        }
                        return Holder.newInstance();
                }

        }

        /**
         * Payment parameters chosen by getFopData for new fee FOPs; only the card can change, so
         * updateFops can swap in a cloned card for the supplier FOP.
         */
        private static class FopData {
                private final Date operationDate;
                private final PaymentType paymentType;
                private final EntityReference<Person> agent;
                private Card card;
                private final EntityReference<Organization> payer;

                public FopData(Date operationDate, PaymentType paymentType, EntityReference<Person> agent, Card card, EntityReference<Organization> payer) {
                        this.operationDate = operationDate;
                        this.paymentType = paymentType;
                        this.agent = agent;
                        this.card = card;
                        this.payer = payer;
                }

                public Date getOperationDate() {
                        return operationDate;
                }

                public PaymentType getPaymentType() {
                        return paymentType;
                }

                public EntityReference<Person> getAgent() {
                        return agent;
                }

                public Card getCard() {
                        return card;
                }

                public void setCard(Card card) {
                        this.card = card;
                }

                public EntityReference<Organization> getPayer() {
                        return payer;
                }
        }

}
