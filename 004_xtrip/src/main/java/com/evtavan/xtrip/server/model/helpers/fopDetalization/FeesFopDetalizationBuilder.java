/*
 * Splits each fop's equivalent amount among the fee commissions attached to it and turns the
 * shares into fop components per fee category and VAT rate. build gives every distinct commission
 * a remaining amount, shared across all fops, and then handles the fops in list order. For each
 * fop, composeFopFees draws amounts from those remainders into own-fee, vendor-fee and
 * technical-provider-fee groups. Any part of the fop not covered by commissions goes to the vendor
 * group under the null category. Each group becomes a supplier of CategoryFopComponent, and build
 * passes each non-zero rate and amount to StandardFopDetalizationHelper to produce the components,
 * keyed by fop uid. Because the remainders are shared, the order of the fops decides which fop
 * receives which part of a commission.
 */
package com.evtavan.xtrip.server.model.helpers.fopDetalization;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseCommission;
import com.evtavan.xtrip.common.model.booking.CategoryFopComponent;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopComponentType;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.commission.BaseCategorizedCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.dict.CommissionCategory;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public class FeesFopDetalizationBuilder {

    private List<GeneralProductFop> fops = new ArrayList<>();
    private Collection<Traveller> travellers = new ArrayList<>();
    private Collection<Traveller> adults = new ArrayList<>();
    private double[] vendorFeeVatRates;
    private double[] feeVatRates;
    /**
     * Commissions listed here count as own fees and use feeVatRates; all others count as vendor
     * fees and use vendorFeeVatRates.
     */
    private List<GeneralProductCommission> ownFeesCommissions = new ArrayList<>();
    /**
     * Remains null unless setProductStatus is called before build. It is passed to every
     * FeeVatRates that composeFopFees creates.
     */
    private ProductStatus productStatus = null;

    /**
     * The travellers are copied into a new list and a null collection is accepted. The fops list
     * is kept by reference, not copied.
     */
    public FeesFopDetalizationBuilder(List<GeneralProductFop> _fops, Collection<Traveller> _travellers,
                                      double[] vendorFeeVatRates, double[] feeVatRates) {
        this.fops = _fops;
        if (_travellers != null)
            this.travellers.addAll(_travellers);
        this.vendorFeeVatRates = vendorFeeVatRates;
        this.feeVatRates = feeVatRates;
    }

    public FeesFopDetalizationBuilder addAdults(Collection<Traveller> adults) {
        this.adults.addAll(adults);
        return this;
    }

    public FeesFopDetalizationBuilder addOwnFeesCommissions(List<GeneralProductCommission> ownFeesCommissions) {
        this.ownFeesCommissions.addAll(ownFeesCommissions);
        return this;
    }

    public FeesFopDetalizationBuilder setProductStatus(ProductStatus productStatus) {
        this.productStatus = productStatus;
        return this;
    }

    public Map<String, FopDetalization> build() throws Exception {
        Map<String, FopDetalization> result = new HashMap<>();

        Iterator<GeneralProductFop> fopsIt = fops.iterator();
        // distinct depends on the commissions' equals and hashCode, so a commission shared by
        // several fops has one remainder. Collectors.toMap throws on a null equivalent amount.
        Map<GeneralProductCommission, BigDecimal> commissionRemainders = fops.stream()
                .flatMap(fop -> fop.getCommissions().stream()).unordered().distinct()
                .collect(Collectors.toMap(Function.identity(), BaseCommission::getEquivalentAmount));

        while (fopsIt.hasNext()) {
            GeneralProductFop fop = fopsIt.next();
            FopDetalization fopDetalization = new FopDetalization();
            // A later fop with the same uid replaces the earlier entry.
            result.put(fop.getUid(), fopDetalization);
            // composeFopFees lowers the shared commission remainders, which the fops that follow
            // then see.
            Map<Supplier<FopComponent>, Collection<FeeVatRates>> fopFees = composeFopFees(fop, commissionRemainders);

            for (Map.Entry<Supplier<FopComponent>, Collection<FeeVatRates>> entry : fopFees.entrySet()) {
                Supplier<FopComponent> fopComponentSupplier = entry.getKey();
                Collection<FeeVatRates> feeVatRates = entry.getValue();
                for (FeeVatRates fvr : feeVatRates) {
                    for (Map.Entry<Double, BigDecimal> fvrEntry : fvr.getRateAndAmounts().entrySet()) {
                        Double rate = fvrEntry.getKey();
                        BigDecimal amount = fvrEntry.getValue();
                        // Zero totals are skipped so that no component with a zero value is built.
                        if (MiscUtil.isZero(amount, true))
                            continue;
                        BigDecimal vatAmount = StandardFopDetalizationHelper.getVatAmount(amount, rate);
                        fopDetalization.getComponents().addAll(StandardFopDetalizationHelper
                                .buildDetailsItems(amount, vatAmount, rate, false, travellers, adults, null, fopComponentSupplier));
                    }
                }
            }
        }

        return result;
    }

    /**
     * Tracks how much of this fop is left in fopRemainder while it walks the fop's commissions in
     * order. Each allocated amount is added to a FeeVatRates for the commission's category, in
     * either the own-fee map or the vendor-fee map.
     */
    private Map<Supplier<FopComponent>, Collection<FeeVatRates>> composeFopFees(GeneralProductFop fop,
                                                                                Map<GeneralProductCommission, BigDecimal> commissionRemainders) {
        BigDecimal fopRemainder = MiscUtil.guarded(fop.getEquivalentAmount());
        BigDecimal ownFees = BigDecimal.ZERO;
        Map<DictionaryReference<CommissionCategory>, FeeVatRates> ownFeesMap = new HashMap<>();
        Map<DictionaryReference<CommissionCategory>, FeeVatRates> vendorFeesMap = new HashMap<>();

        for (GeneralProductCommission commission : fop.getCommissions()) {
            Map<DictionaryReference<CommissionCategory>, FeeVatRates> feesMap = vendorFeesMap;
            double[] rates = this.vendorFeeVatRates;

            // The lookup uses equals, as in the remainder map.
            if (ownFeesCommissions.contains(commission)) {
                ownFees = MiscUtil.sum(ownFees, commission.getEquivalentAmount());
                feesMap = ownFeesMap;
                rates = this.feeVatRates;
            }

            BigDecimal commissionRemainder = commissionRemainders.get(commission);
            // The allocation takes the smaller of the fop remainder and the commission remainder,
            // or the larger when the fop remainder is negative (when it is zero, when the commission
            // is), so a commission of the fop's sign takes no more than the fop has left and one of
            // the other sign is taken whole. Example: fop 100, commission 30 gives 30; fop 20,
            // commission 30 gives 20 and leaves 10 for the next fop; fop 100, commission -30 gives
            // -30 and leaves 130 for the other commissions.
            BigDecimal amount = MiscUtil.isNegative(MiscUtil.isZero(fopRemainder, true) ?
                    commission.getEquivalentAmount() : fopRemainder) ?
                    MiscUtil.maximum(fopRemainder, commissionRemainder) :
                    MiscUtil.minimum(fopRemainder, commissionRemainder);
            // An allocation of zero is skipped, for example when earlier fops used up the
            // commission. No category entry is created for it.
            if (MiscUtil.isZero(amount, true))
                continue;
            BaseCommissionProperties commissionProp = getCommissionProperties(commission);
            DictionaryReference<CommissionCategory> categoryRef = getCommissionCategory(commissionProp);
            FeeVatRates categoryFeeVatRates = feesMap.get(categoryRef);

            if (categoryFeeVatRates == null) {
                categoryFeeVatRates = new FeeVatRates(productStatus, rates);
                feesMap.put(categoryRef, categoryFeeVatRates);
            }

            // Both remainders drop by the same amount. Example: a fop of 20 and a commission
            // remainder of 30 leave 0 and 10.
            fopRemainder = MiscUtil.sub(fopRemainder, amount);
            commissionRemainders.put(commission, MiscUtil.sub(commissionRemainder, amount));
            categoryFeeVatRates.addFeeAmount(amount, commissionProp, commission);
            // Once the fop is fully allocated, any later commissions on it receive nothing from
            // this fop.
            if (MiscUtil.isZero(fopRemainder, true))
                break;
        }

        // Example: a fop of 100 with commissions of 30 and 50 leaves 20, which is added to the
        // vendor map under the null category.
        if (!MiscUtil.isZero(fopRemainder, true))
            correctFeesMap(vendorFeesMap, fopRemainder, vendorFeeVatRates);

        Map<DictionaryReference<CommissionCategory>, FeeVatRates> technicalFeesMap = new HashMap<>();
        Map<DictionaryReference<CommissionCategory>, FeeVatRates> resultVendorFeesMap = new HashMap<>();

        for (Map.Entry<DictionaryReference<CommissionCategory>, FeeVatRates> entry : vendorFeesMap.entrySet()) {
            // Only categories with the code TECHNICAL_FEE move to the technical group. The null
            // category stays with the vendor fees.
            if (entry.getKey() != null && "TECHNICAL_FEE".equals(entry.getKey().getCode()))
                technicalFeesMap.put(entry.getKey(), entry.getValue());
            else
                resultVendorFeesMap.put(entry.getKey(), entry.getValue());
        }

        // The keys are lambdas without their own equals, so each put adds a separate entry.
        // HashMap iteration leaves the order of the components unspecified.
        Map<Supplier<FopComponent>, Collection<FeeVatRates>> result = new HashMap<>();
        processCategoryComponents(result, resultVendorFeesMap, FopComponentType.VENDOR_FEES);
        processCategoryComponents(result, technicalFeesMap, FopComponentType.TECHNICAL_PROVIDER_FEES);
        processCategoryComponents(result, ownFeesMap, FopComponentType.OWN_FEES);

        return result;
    }

    private void processCategoryComponents(Map<Supplier<FopComponent>, Collection<FeeVatRates>> result,
                                           Map<DictionaryReference<CommissionCategory>, FeeVatRates> feesMap,
                                           FopComponentType fopComponentType) {
        // Each call of the supplier creates a new component carrying the group's type and
        // category.
        feesMap.forEach((k, v) -> result.put(() -> {
            CategoryFopComponent fc = new CategoryFopComponent();
            fc.setType(fopComponentType);
            fc.setCategory(k);
            return fc;
        }, Collections.singleton(v)));
    }

    /**
     * Returns null when the properties reference cannot be resolved. That fee then has a null
     * category and getVatRate gives it the first configured rate.
     */
    protected BaseCommissionProperties getCommissionProperties(GeneralProductCommission commission) {
        EntityContainer<? extends BaseCommissionProperties> ctr = EntityStorage.get()
                .resolve(commission.getCommissionProperties());
        return ctr == null ? null : ctr.getEntity();
    }

    /**
     * Properties that are not categorized, including null, fall into the null category.
     */
    private DictionaryReference<CommissionCategory> getCommissionCategory(BaseCommissionProperties commissionProp) {
        if (commissionProp instanceof BaseCategorizedCommissionProperties) {
            BaseCategorizedCommissionProperties prop = (BaseCategorizedCommissionProperties) commissionProp;
            return prop.getCategory();
        }
        return null;
    }

    // adds totalFees, the part not covered by the map, under the null category
    private static void correctFeesMap(Map<DictionaryReference<CommissionCategory>, FeeVatRates> feesMap,
                                       BigDecimal totalFees, double[] vatRates) {
        // totalFees is already the uncovered part, so it is added as it is.
        BigDecimal remainder = totalFees;
        if (!MiscUtil.isZero(remainder, true)) {
            FeeVatRates vr = feesMap.get(null);
            if (vr == null) {
                // The product status is null here, and the null properties passed below make
                // getVatRate return vatRates[0], or null when no array is given.
                vr = new FeeVatRates(null, vatRates);
                feesMap.put(null, vr);
            }
            // Amounts already recorded under the null category are kept.
            vr.addFeeAmount(remainder, null, null);
        }
    }
}
