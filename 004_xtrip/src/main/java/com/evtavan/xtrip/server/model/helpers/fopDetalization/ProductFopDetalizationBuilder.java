/*
 * Splits each payment form of a product into itemised components with VAT and returns one
 * detalization per payment-form uid. Callers configure the builder through chained setters and
 * then call build, which first reduces the total of all payment forms to its fare part by removing
 * commissions, penalty, deduction, taxes and service charges. VAT wrappers are sorted into lists
 * by basis type and padded so each list's bases add up to its target amount. Ticket payment forms
 * that can reuse an earlier product's detalization then draw on these lists. Every other payment
 * form receives penalty, deduction, taxes and service at most once each, its own fee components,
 * and a share of the fare spread over the fare wrappers. The VAT wrappers and the fee-rate
 * accumulator are state that build changes in place.
 */
package com.evtavan.xtrip.server.model.helpers.fopDetalization;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.AddServiceTypeFopComponent;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopComponentType;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.model.booking.FopType;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.TaxesFopComponent;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/**
 * Holds the inputs of one split; the constructor copies the lists, but the VAT wrapper objects
 * inside them are the caller's own.
 */
public class ProductFopDetalizationBuilder {

    protected List<GeneralProductFop> _fops = new ArrayList<>();

    /**
     * Only references are copied, so the basis and VAT negation, balancing and consumption that
     * build performs on these wrappers are visible to the caller, and a second build call sees the
     * wrappers as the first one left them.
     */
    private List<VatComponentWrapper> _vatComponents = new ArrayList<>();
    private List<Traveller> _travellers = new ArrayList<>();
    /**
     * Passed together with all travellers to the helper that creates component rows; filled only
     * through addAdults.
     */
    private List<Traveller> adults = new ArrayList<>();
    /**
     * Service charges contained in the payment forms; any separated service wrappers are part of
     * it and are carved out in build.
     */
    private BigDecimal serviceAmount = BigDecimal.ZERO;
    /**
     * Attached in the main loop of build to the first non-ticket payment form processed.
     */
    private BigDecimal penalty = BigDecimal.ZERO;
    /**
     * Attached in the main loop of build to the first payment form processed, whatever its type.
     */
    private BigDecimal deduction = BigDecimal.ZERO;
    /**
     * Per-rate fee amounts, cleared and refilled by each commission calculation, so at any moment
     * they describe only the payment form most recently measured.
     */
    private FeeVatRates feeVatRates = new FeeVatRates(null, null);
    /**
     * Zero means no taxes are split out, and the taxes stay inside the fare.
     */
    private BigDecimal taxesAmount = BigDecimal.ZERO;
    /**
     * When set, a zero-basis fare wrapper is added if no fare wrapper survives, so payment forms
     * still get a product component.
     */
    private boolean createComponentsForZeroFop = false;

    /**
     * Product whose stored detalizations ticket payment forms may copy; null turns that reuse off.
     */
    protected BaseProduct previousProduct = null;

    /**
     * Handed to the helper that lists the previous product's payment forms.
     */
    protected ContractType contractType = null;

    /**
     * The payment and VAT lists must be non-null because addAll rejects null; a null traveller
     * collection just leaves the builder with no travellers.
     */
    public ProductFopDetalizationBuilder(List<GeneralProductFop> fops, List<VatComponentWrapper> vatComponents, Collection<Traveller> travellers) {
        _fops.addAll(fops);
        _vatComponents.addAll(vatComponents);
        if (travellers != null) {
            _travellers.addAll(travellers);
        }
    }

    /**
     * Appends rather than replaces, so repeated calls accumulate adults.
     */
    public ProductFopDetalizationBuilder addAdults(Collection<Traveller> adults) {
        this.adults.addAll(adults);
        return this;
    }

    public ProductFopDetalizationBuilder setServiceAmount(BigDecimal value) {
        serviceAmount = MiscUtil.guarded(value);
        return this;
    }

    public ProductFopDetalizationBuilder setPenalty(BigDecimal value) {
        penalty = MiscUtil.guarded(value);
        return this;
    }

    public ProductFopDetalizationBuilder setDeduction(BigDecimal value) {
        deduction = MiscUtil.guarded(value);
        return this;
    }

    public ProductFopDetalizationBuilder setFeeVatRate(FeeVatRates value) {
        feeVatRates = value;
        return this;
    }

    /**
     * Only records the amount; build uses it to take taxes out of the fare and give them their own
     * components.
     */
    public ProductFopDetalizationBuilder separateTaxes(BigDecimal taxesAmount) {
        this.taxesAmount = MiscUtil.guarded(taxesAmount);
        return this;
    }

    public ProductFopDetalizationBuilder setCreateComponentsForZeroFop(boolean value) {
        createComponentsForZeroFop = value;
        return this;
    }

    public ProductFopDetalizationBuilder setPreviousProduct(BaseProduct value){
        previousProduct = value;
        return this;
    }

    public ProductFopDetalizationBuilder setContractType(ContractType value) {
        contractType = value;
        return this;
    }

    /**
     * Every payment form ends up in the returned map, either as an adjusted copy of a previous
     * detalization or as a freshly built one.
     */
    public Map<String, FopDetalization> build() throws Exception {
        Map<String, FopDetalization> result = new HashMap<>();
        BigDecimal fopsAmount = calcFopsAmount(_fops, true);
        fopsAmount = fopsAmount.subtract(penalty);
        fopsAmount = fopsAmount.subtract(deduction);
        BigDecimal currentTaxesAmount = taxesAmount;
        BigDecimal currentServiceAmount = serviceAmount;
        BigDecimal currentSpecialTaxesAmount = calcVatComponentsAmount(this::isSeparatedTax);
        BigDecimal currentSpecialServicesAmount = calcVatComponentsAmount(this::isSeparatedService);

        // Separated parts are already inside the given taxes and service totals, so they are
        // removed here to avoid counting them twice; taxes of 200 with 30 separated leave 170
        // ordinary taxes.
        if(!MiscUtil.isZero(currentTaxesAmount, true)) currentTaxesAmount = currentTaxesAmount.subtract(currentSpecialTaxesAmount);
        if(!MiscUtil.isZero(currentServiceAmount, true)) currentServiceAmount = currentServiceAmount.subtract(currentSpecialServicesAmount);
        // Worked example: payment forms of 1000 less 50 commissions give 950, less a penalty of
        // 100 give 850; with 170 ordinary taxes, 30 separated taxes and no service the fare left
        // is 850 − 170 − 30 = 650. Separated amounts are subtracted even when the matching total
        // was zero.
        fopsAmount = fopsAmount.subtract(currentTaxesAmount);
        fopsAmount = fopsAmount.subtract(currentServiceAmount);
        fopsAmount = fopsAmount.subtract(currentSpecialTaxesAmount);
        fopsAmount = fopsAmount.subtract(currentSpecialServicesAmount);

        List<VatComponentWrapper> productVatComponents = new ArrayList<>();
        List<VatComponentWrapper> taxesVatComponents = new ArrayList<>();
        List<VatComponentWrapper> specialTaxesVatComponents = new ArrayList<>();
        List<VatComponentWrapper> serviceVatComponents = new ArrayList<>();
        List<VatComponentWrapper> specialServiceVatComponents = new ArrayList<>();
        List<VatComponentWrapper> penaltyVatComponents = new ArrayList<>();
        List<VatComponentWrapper> deductionVatComponents = new ArrayList<>();
        Map<VatComponentWrapper, BigDecimal> vatsRemainders = new HashMap<>();
        // Separated taxes and services are tested before the basis-type switch, so a separated
        // TAXES wrapper never lands in the ordinary taxes list; every basis type the switch does
        // not name counts as fare.
        _vatComponents.forEach((vc) -> {
            if(isSeparatedTax(vc))
                specialTaxesVatComponents.add(vc);
            else if(isSeparatedService(vc))
                specialServiceVatComponents.add(vc);
            else
            switch (vc.getBasisType()) {
                case TAXES: taxesVatComponents.add(vc); break;
                case SERVICE: serviceVatComponents.add(vc); break;
                case PENALTY: penaltyVatComponents.add(vc); break;
                case DEDUCTION: deductionVatComponents.add(vc); break;
                default: productVatComponents.add(vc); break;
            }
        });

        // Each list is made to add up exactly to its target amount, with a VAT-free balancing
        // wrapper for any gap; the ticket loop below then consumes from these balanced lists.
        correctVatComponents(productVatComponents, fopsAmount, VatBasisType.FARE);
        correctVatComponents(specialTaxesVatComponents, currentSpecialTaxesAmount, VatBasisType.TAXES);
        correctVatComponents(taxesVatComponents, currentTaxesAmount, VatBasisType.TAXES);
        correctVatComponents(specialServiceVatComponents, currentSpecialServicesAmount, VatBasisType.SERVICE);
        correctVatComponents(serviceVatComponents, currentServiceAmount, VatBasisType.SERVICE);
        correctVatComponents(penaltyVatComponents, penalty, VatBasisType.PENALTY);
        correctVatComponents(deductionVatComponents, deduction, VatBasisType.DEDUCTION);
        // Ticket payment forms are only candidates for reuse; any that find no usable earlier
        // detalization fall through to the main loop below.
        List<GeneralProductFop> ticketFops = _fops.stream().filter(fop -> fop.getType() == PaymentType.TICKET).collect(Collectors.toList());

        for(GeneralProductFop fop:ticketFops) {
            FopDetalization prevFopDetalization = getPreviousFopDetalization(fop, contractType);
            if(prevFopDetalization==null) continue;
            FopDetalization fopDetalization = cloneDetalization(prevFopDetalization);
            // The clone is kept only if every component maps to a current wrapper, and in that
            // case the wrappers' basis and VAT are reduced by what the clone already covers.
            if(!correctVatComponents(fopDetalization, productVatComponents, taxesVatComponents, serviceVatComponents,
                    penaltyVatComponents, deductionVatComponents, specialTaxesVatComponents, specialServiceVatComponents))
                continue;
            result.put(fop.getUid(),fopDetalization);
            // The copied amounts come off the running totals so the main loop distributes only
            // what remains; the ticket's own fare part, left after its taxes and service, comes
            // off the fare total.
            BigDecimal fopAmount = calcFopAmount(fop, true);
            // Special components also carry the TAXES or SERVICE type, so the type totals include
            // them and are reduced by the special totals to leave the ordinary parts.
            BigDecimal fopTaxes = calcFopComponentTypeAmount(prevFopDetalization, FopComponentType.TAXES);
            BigDecimal fopSpecialTaxes = calcFopComponentSpecialAmount(prevFopDetalization, TaxesFopComponent.class);
            fopTaxes = MiscUtil.sub(fopTaxes, fopSpecialTaxes);
            BigDecimal fopService = calcFopComponentTypeAmount(prevFopDetalization, FopComponentType.SERVICE);
            BigDecimal fopSpecialServices = calcFopComponentSpecialAmount(prevFopDetalization, AddServiceTypeFopComponent.class);
            fopService = MiscUtil.sub(fopService, fopSpecialServices);
            fopAmount = fopAmount.subtract(fopTaxes);
            currentTaxesAmount = currentTaxesAmount.subtract(fopTaxes);
            fopAmount = fopAmount.subtract(fopService);
            currentServiceAmount = currentServiceAmount.subtract(fopService);
            fopAmount = fopAmount.subtract(fopSpecialTaxes);
            currentSpecialTaxesAmount = currentSpecialTaxesAmount.subtract(fopSpecialTaxes);
            fopAmount = fopAmount.subtract(fopSpecialServices);
            currentSpecialServicesAmount = currentSpecialServicesAmount.subtract(fopSpecialServices);
            fopsAmount = fopsAmount.subtract(fopAmount);
        }

        // Wrappers emptied by the ticket loop or balanced to zero are dropped so they produce no
        // empty rows.
        clearZeroVatComponents(productVatComponents);
        if(createComponentsForZeroFop && productVatComponents.isEmpty()) {
            VatComponentWrapper vc = new VatComponentWrapper();
            vc.setBasis(BigDecimal.ZERO);
            vc.setBasisType(VatBasisType.FARE);
            productVatComponents.add(vc);
        }

        clearZeroVatComponents(taxesVatComponents);
        clearZeroVatComponents(serviceVatComponents);
        clearZeroVatComponents(penaltyVatComponents);
        clearZeroVatComponents(deductionVatComponents);
        clearZeroVatComponents(specialTaxesVatComponents);
        clearZeroVatComponents(specialServiceVatComponents);


        // Penalty, deduction and each tax or service group are attached to the first eligible
        // payment form and subtracted from that form's amount; whatever is left of each form is
        // spread over the fare wrappers.
        Iterator<GeneralProductFop> fopsIt = _fops.iterator();
        boolean penaltyAdded = false;
        boolean reservedSeatsDeductionAdded = false;
        boolean taxesAdded = false, serviceAdded = false, specialTaxesAdded = false, specialServicesAdded = false;
        while (fopsIt.hasNext()) {
            GeneralProductFop fop = fopsIt.next();
            // Ticket forms already filled from an earlier detalization are kept exactly as copied.
            if(result.containsKey(fop.getUid()))continue;
            FopDetalization fopDetalization = new FopDetalization();
            result.put(fop.getUid(),fopDetalization);

            // This also refreshes feeVatRates for this payment form, which the fee block below
            // depends on.
            BigDecimal hiddenFeesAmount = calcFopComissionsAmount(fop);
            BigDecimal currentFopAmount = MiscUtil.guarded(fop.getEquivalentAmount()).subtract(hiddenFeesAmount);

            // Penalty skips ticket forms and waits for the first other form; if no such form is
            // processed, no penalty component is made.
            if (!MiscUtil.isZero(penalty, true) && !penaltyAdded && fop.getType()!= PaymentType.TICKET) {
                buildFopDetailsItems(fopDetalization, penalty, penalty, false, penaltyVatComponents, new HashMap<>(), fopComponentSupplier(FopComponentType.PENALTY));
                currentFopAmount = currentFopAmount.subtract(penalty);
                penaltyAdded = true;
            }
            if (!MiscUtil.isZero(deduction, true) && !reservedSeatsDeductionAdded) {
                buildFopDetailsItems(fopDetalization, deduction, deduction, false, deductionVatComponents, new HashMap<>(), fopComponentSupplier(FopComponentType.DEDUCTION));
                currentFopAmount = currentFopAmount.subtract(deduction);
                reservedSeatsDeductionAdded = true;
            }
            if (!MiscUtil.isZero(currentSpecialTaxesAmount, true) && !specialTaxesAdded) {
                buildFopDetailsItems(fopDetalization, currentSpecialTaxesAmount, currentSpecialTaxesAmount, false, specialTaxesVatComponents, new HashMap<>(), ()->{
                    TaxesFopComponent fc = new TaxesFopComponent();
                    fc.setType(FopComponentType.TAXES);
                    return fc;
                });
                currentFopAmount = currentFopAmount.subtract(currentSpecialTaxesAmount);
                specialTaxesAdded = true;
            }
            if (!MiscUtil.isZero(currentSpecialServicesAmount, true) && !specialServicesAdded) {
                buildFopDetailsItems(fopDetalization, currentSpecialServicesAmount, currentSpecialServicesAmount, false, specialServiceVatComponents, new HashMap<>(), ()->{
                    AddServiceTypeFopComponent fc = new AddServiceTypeFopComponent();
                    fc.setType(FopComponentType.SERVICE);
                    return fc;
                });
                currentFopAmount = currentFopAmount.subtract(currentSpecialServicesAmount);
                specialServicesAdded = true;
            }
            if (!MiscUtil.isZero(currentTaxesAmount, true) && !taxesAdded) {
                buildFopDetailsItems(fopDetalization, currentTaxesAmount, currentTaxesAmount, false, taxesVatComponents, new HashMap<>(), fopComponentSupplier(FopComponentType.TAXES));
                currentFopAmount = currentFopAmount.subtract(currentTaxesAmount);
                taxesAdded = true;
            }
            if (!MiscUtil.isZero(currentServiceAmount, true) && !serviceAdded) {
                buildFopDetailsItems(fopDetalization, currentServiceAmount, currentServiceAmount, false, serviceVatComponents, new HashMap<>(), fopComponentSupplier(FopComponentType.SERVICE));
                currentFopAmount = currentFopAmount.subtract(currentServiceAmount);
                serviceAdded = true;
            }
            // Commissions appear as product components at each fee VAT rate, with VAT computed
            // from amount and rate; rates with a zero amount are skipped.
            if (!MiscUtil.isZero(hiddenFeesAmount, true)) {
                for (Map.Entry<Double, BigDecimal> fvrEntry : feeVatRates.getRateAndAmounts().entrySet()) {
                    Double rate = fvrEntry.getKey();
                    BigDecimal amount = fvrEntry.getValue();
                    if (MiscUtil.isZero(amount, true)) continue;
                    BigDecimal vatAmount = StandardFopDetalizationHelper.getVatAmount(amount, rate);
                    fopDetalization.getComponents().addAll(StandardFopDetalizationHelper.buildDetailsItems(
                            FopComponentType.PRODUCT, amount, vatAmount, rate, true, _travellers, adults));
                }
            }
            // The fare total is the denominator for every share, and telling the helper whether
            // more forms follow lets the last form take whatever VAT the earlier forms left.
            buildFopDetailsItems(fopDetalization, fopsAmount, currentFopAmount, fopsIt.hasNext(), productVatComponents, vatsRemainders, fopComponentSupplier(FopComponentType.PRODUCT));
        }
        return result;
    }

    /**
     * Sums the non-null bases of the wrappers that pass the filter; the result is zero when none
     * match.
     */
    private BigDecimal calcVatComponentsAmount(Predicate<VatComponentWrapper> filter) {
        return _vatComponents.stream().filter(filter)
                .map(VatComponentWrapper::getBasis)
                .filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private boolean isSeparatedTax(VatComponentWrapper vc) {
        return vc.isSeparated() && vc.getBasisType() == VatBasisType.TAXES;
    }

    private boolean isSeparatedService(VatComponentWrapper vc) {
        return vc.isSeparated() && vc.getBasisType() == VatBasisType.SERVICE;
    }

    /**
     * Each component is deep-copied with its traveller detached, so the traveller is not copied
     * and the clone refers to the same traveller object; the finally block puts the original's
     * traveller back even if cloning fails.
     */
    private FopDetalization cloneDetalization(FopDetalization prevFopDetalization) throws Exception {
        FopDetalization result = new FopDetalization();
        for(FopComponent comp:prevFopDetalization.getComponents()){
            Traveller traveller = comp.getTraveller();
            try {
                comp.setTraveller(null);
                FopComponent clone = (FopComponent)XCloneHelper.cloneObject(comp, true, new HashMap<>());
                clone.setTraveller(traveller);
                result.getComponents().add(clone);
            }finally{
                comp.setTraveller(traveller);
            }
        }
        return result;
    }

    /**
     * Sums non-null amounts by component type, so special subclasses count whenever their type
     * matches.
     */
    protected BigDecimal calcFopComponentTypeAmount(FopDetalization fopDetalization, FopComponentType fopComponentType) {
        return fopDetalization.getComponents().stream().filter(fc -> fc.getType() == fopComponentType)
                .map(FopComponent::getAmount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * Matches by runtime class, including subclasses of the given class, whatever the component
     * type.
     */
    private BigDecimal calcFopComponentSpecialAmount(FopDetalization fopDetalization,Class<? extends  FopComponent> clazz) {
        return fopDetalization.getComponents().stream().filter(clazz::isInstance)
                .map(FopComponent::getAmount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * Each measured payment form resets feeVatRates, so after this sum the accumulator reflects
     * only the last payment form.
     */
    private BigDecimal calcFopsAmount(Collection<GeneralProductFop> fops, boolean excludeCommissions) {
        return fops.stream().map(fop -> calcFopAmount(fop, excludeCommissions))
                .filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * Example: an equivalent amount of 500 with commissions of 20 and 10 gives 470 when
     * commissions are excluded.
     */
    protected BigDecimal calcFopAmount(GeneralProductFop fop, boolean excludeCommissions) {
        BigDecimal result = MiscUtil.guarded(fop.getEquivalentAmount());
        if (excludeCommissions) {
            result = result.subtract(calcFopComissionsAmount(fop));
        }
        return result;
    }

    /**
     * feeVatRates is cleared first and then fed each non-zero commission with its fee properties,
     * so it always matches the payment form just measured.
     */
    private BigDecimal calcFopComissionsAmount(GeneralProductFop fop) {
        feeVatRates.clearAmounts();
        BigDecimal result = BigDecimal.ZERO;
        for (GeneralProductCommission commission : fop.getCommissions()) {
            BigDecimal amount = commission.getEquivalentAmount();
            if (!MiscUtil.isZero(amount, true)) {
                result = MiscUtil.sum(result, amount);
                FeeProperties feeProp = getFeeProperties(commission);
                feeVatRates.addFeeAmount(amount, feeProp, commission);
            }
        }
        return result;
    }

    /**
     * Looks the properties up in the shared entity storage; returns null when they cannot be
     * resolved or are not fee properties.
     */
    protected FeeProperties getFeeProperties(GeneralProductCommission commission) {
        EntityContainer<? extends BaseCommissionProperties> ctr = EntityStorage.get().resolve(commission.getCommissionProperties());
        if (ctr != null && ctr.getEntity() instanceof FeeProperties)
            return (FeeProperties) ctr.getEntity();
        return null;
    }

    /**
     * If the signs of the target and of the bases' sum differ, every wrapper's basis and VAT sum
     * are negated; any gap that remains becomes a new wrapper of the given type. Example: a target
     * of −650 and bases of 600 turn into bases of −600 plus an added −50 wrapper.
     */
    protected void correctVatComponents(List<VatComponentWrapper> vatComponents, BigDecimal totalBasis, VatBasisType vatBasisType) {
        BigDecimal vatsBasis = vatComponents.stream()
                .map(VatComponentWrapper::getBasis)
                .filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
        boolean isTotalNegate = totalBasis.compareTo(BigDecimal.ZERO) < 0;
        boolean isVatsNegate = vatsBasis.compareTo(BigDecimal.ZERO) < 0;

        if (isTotalNegate != isVatsNegate) {
            vatComponents.forEach(vc -> {
                if (vc != null) {
                    vc.setBasis(MiscUtil.negate(vc.getBasis()));
                    vc.setSum(MiscUtil.negate(vc.getSum()));
                }
            });
            vatsBasis = vatsBasis.negate();
        }

        if (totalBasis.compareTo(vatsBasis) != 0) {
            VatComponentWrapper vc = new VatComponentWrapper();
            vc.setBasis(totalBasis.subtract(vatsBasis));
            // A null sum marks the balancing wrapper as carrying no VAT, so its components get no
            // rate and no VAT amount.
            vc.setSum(null);
            vc.setBasisType(vatBasisType);
            vatComponents.add(vc);
        }
    }

    private void clearZeroVatComponents(List<VatComponentWrapper> vatComponents) {
        vatComponents.removeIf(vc -> MiscUtil.isZero(vc.getBasis(), true));
    }

    /**
     * Spreads one payment form's amount over the wrappers in proportion to their bases and, for
     * wrappers with a VAT sum, spreads that sum by the form's share of allFopsAmount.
     * vatsRemainders carries unassigned VAT from one form to the next; callers that pass a fresh
     * map with fopsHasNext false give each wrapper its full VAT sum.
     */
    private void buildFopDetailsItems(FopDetalization fopDetalization, BigDecimal allFopsAmount, BigDecimal fopAmount, Boolean fopsHasNext, List<VatComponentWrapper> vatComponents, Map<VatComponentWrapper, BigDecimal> vatsRemainders, Supplier<FopComponent> fopComponentSupplier) {
        // Распределяем оплату на компоненты
        BigDecimal fopsRemainder = fopAmount;
        Iterator<VatComponentWrapper> vatIt = vatComponents.iterator();
        while (vatIt.hasNext()) {
            VatComponentWrapper vatComponent = vatIt.next();
            BigDecimal basis = MiscUtil.guarded(vatComponent.getBasis());
            // With one wrapper the whole amount goes to it; otherwise the share is basis over the
            // all-forms total, so bases of 400 and 200 in a total of 600 give 2/3 and 1/3. A zero
            // total gives every wrapper a zero share.
            BigDecimal fopKoef = vatComponents.size() == 1 ? BigDecimal.valueOf(1) : MiscUtil.isZero(allFopsAmount, true) ? BigDecimal.ZERO : basis.divide(allFopsAmount, MathContext.DECIMAL64);
            // This form's share of the total, used only for VAT.
            BigDecimal vatKoef = MiscUtil.isZero(allFopsAmount, true) ? BigDecimal.ZERO : fopAmount.divide(allFopsAmount, MathContext.DECIMAL64);
            BigDecimal vatFopAmount;
            // On the last wrapper of the last form the amount is whatever rounding left, so that
            // form's components add up exactly to its amount: 100 over bases of 60 and 40 in a
            // total of 100 gives 60 and then the remaining 40.
            if (!fopsHasNext && !vatIt.hasNext()) {
                vatFopAmount = fopsRemainder;
            } else {
                vatFopAmount = StandardFopDetalizationHelper.round(fopAmount.multiply(fopKoef));
                fopsRemainder = fopsRemainder.subtract(vatFopAmount);
            }
            Double vatRate = null;
            BigDecimal vatAmount = null;
            if (vatComponent.getSum() != null) {
                vatRate = vatComponent.getRate();
                BigDecimal vatSum = vatComponent.getSum();
                // Example: a VAT sum of 120 with forms of 400 and 200 in a total of 600 gives the
                // first form round(120 × 400/600) = 80 and records 40 as left; the last form takes
                // that 40.
                if (fopsHasNext) {
                    vatAmount = StandardFopDetalizationHelper.round(vatSum.multiply(vatKoef));
                    BigDecimal vatsRemainder = MiscUtil.guarded(vatsRemainders.get(vatComponent), vatSum);
                    vatsRemainders.put(vatComponent, vatsRemainder.subtract(vatAmount));
                } else {
                    // If no earlier form recorded a remainder, the last form gets the whole VAT
                    // sum.
                    vatAmount = MiscUtil.guarded(vatsRemainders.get(vatComponent), vatSum);
                }
            }
            fopDetalization.getComponents().addAll(StandardFopDetalizationHelper.buildDetailsItems(vatFopAmount, vatAmount, vatRate, false, _travellers, adults, vatComponent, fopComponentSupplier));
        }
    }

    /**
     * Picks the previous product's first PRODUCT-type payment form with an equal equivalent amount
     * and returns the detalization stored under its uid. The result is null when there is no
     * previous product, no match, or nothing stored for that uid.
     */
    protected FopDetalization getPreviousFopDetalization(GeneralProductFop fop, ContractType contractType) {
        if(previousProduct==null) return null;
        List<GeneralProductFop> fops = GeneralProductHelper.getFops(previousProduct, contractType);
        for(GeneralProductFop prevProdFop: fops){
            if(GeneralProductHelper.getFopType(prevProdFop)!= FopType.PRODUCT) continue;
            if(MiscUtil.equals(prevProdFop.getEquivalentAmount(),fop.getEquivalentAmount())){
                return previousProduct.getFopDetalizations().get(prevProdFop.getUid());
            }
        }
        return null;
    }

    /**
     * The first pass maps every cloned component to a wrapper and returns false before any change
     * if one cannot be matched, so a rejected clone leaves the wrappers untouched. The second pass
     * adopts the wrapper's rate, recomputing VAT when the rate differs, and consumes the
     * component's amount and VAT from the wrapper.
     */
    private boolean correctVatComponents(FopDetalization prevFopDetalizationClone, List<VatComponentWrapper> productVatComponents,
                                         List<VatComponentWrapper> taxesVatComponents, List<VatComponentWrapper> serviceVatComponents,
                                         List<VatComponentWrapper> penaltyVatComponents, List<VatComponentWrapper> deductionVatComponents,
                                         List<VatComponentWrapper> specialTaxesVatComponents, List<VatComponentWrapper> specialServiceVatComponents) {
        Map<FopComponent, VatComponentWrapper> prevFopComponentsMap = new HashMap<>();
        for(FopComponent fc:prevFopDetalizationClone.getComponents()){
            VatComponentWrapper vc = findVatComponent(fc, productVatComponents, taxesVatComponents, serviceVatComponents, penaltyVatComponents, deductionVatComponents, specialTaxesVatComponents, specialServiceVatComponents);
            if(vc == null) return false;
            prevFopComponentsMap.put(fc, vc);
        }
        prevFopComponentsMap.forEach((fc, vc) -> {
            if(!MiscUtil.equals(fc.getVatRate(), vc.getRate())){
                fc.setVatRate(vc.getRate());
                fc.setVatAmount(StandardFopDetalizationHelper.getVatAmount(fc.getAmount(), vc.getRate()));
            }
            // Several components may map to the same wrapper, and each one reduces it further;
            // what remains is what the main loop of build distributes.
            vc.setBasis(vc.getBasis().subtract(fc.getAmount()));
            if(fc.getVatAmount()!=null)
                vc.setSum(MiscUtil.guarded(vc.getSum()).subtract(fc.getVatAmount()));
        });
        return true;
    }

    /**
     * Special tax and service components are matched by code first. Otherwise the list for the
     * component's type is searched for an equal VAT rate, and a list of exactly one wrapper is
     * used even when the rate differs. Types without a list, and empty lists, give null.
     */
    private VatComponentWrapper findVatComponent(FopComponent fc, List<VatComponentWrapper> productVatComponents, List<VatComponentWrapper> taxesVatComponents, List<VatComponentWrapper> serviceVatComponents, List<VatComponentWrapper> penaltyVatComponents, List<VatComponentWrapper> deductionVatComponents, List<VatComponentWrapper> specialTaxesVatComponents, List<VatComponentWrapper> specialServiceVatComponents) {
        if(fc.getType() == null) return null;
        if(!specialTaxesVatComponents.isEmpty() && fc.getType()==FopComponentType.TAXES) {
            for (VatComponentWrapper vc : specialTaxesVatComponents) {
                if (fc instanceof TaxesFopComponent) {
                    TaxesFopComponent tfc = (TaxesFopComponent) fc;
                    if (MiscUtil.equals(tfc.getTaxes(), vc.getCode())) {
                        return vc;
                    }
                }
            }
        }
        if(!specialServiceVatComponents.isEmpty() && fc.getType()==FopComponentType.SERVICE){
            for (VatComponentWrapper vc : specialServiceVatComponents) {
                if(fc instanceof AddServiceTypeFopComponent){
                    AddServiceTypeFopComponent specFc = (AddServiceTypeFopComponent)fc;
                    // The service type is compared by its enum name against the wrapper code.
                    if(MiscUtil.equals(specFc.getServiceType().name(), vc.getCode())){
                        return vc;
                    }
                }
            }
        }
        List<VatComponentWrapper> vatComponents = null;
        switch (fc.getType()) {
            case PENALTY: vatComponents = penaltyVatComponents; break;
            case DEDUCTION: vatComponents = deductionVatComponents; break;
            case TAXES: vatComponents = taxesVatComponents; break;
            case SERVICE: vatComponents = serviceVatComponents; break;
            case PRODUCT: vatComponents = productVatComponents; break;
            default: break;
        }
        if(CollectionUtil.isEmpty(vatComponents)) return null;
        for(VatComponentWrapper vc:vatComponents){
            if(MiscUtil.equals(vc.getRate(), fc.getVatRate()))
                return vc;
        }
        return vatComponents.size()==1?vatComponents.get(0):null;
    }

    /**
     * Each call of the supplier creates a new component, so rows never share instances.
     */
    private Supplier<FopComponent> fopComponentSupplier(FopComponentType fopComponentType) {
        return () -> {
          FopComponent result = new FopComponent();
          result.setType(fopComponentType);
          return result;
        };
    }

}
