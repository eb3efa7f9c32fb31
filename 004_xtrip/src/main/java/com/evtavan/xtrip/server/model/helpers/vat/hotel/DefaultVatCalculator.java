/*
 * Computes a hotel product's VAT as a single component. calculateVat fetches the default rate for
 * the product's issue date. calculateTotalVat takes the product's total equivalent fare as the
 * basis and tags it with each basis type whose equivalent amount is not zero. It lists the uids of
 * non-zero taxes only when TAXES is among those types, and createVatComponent fills the component
 * with basis, rate and the amount extracted from the basis.
 */
package com.evtavan.xtrip.server.model.helpers.vat.hotel;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.VatDetalization;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.stream.Collectors;

/**
 * Расчет НДС для отелей
 *
 * НДС выделяется из общей эквивалентной суммы по ставке по умолчанию на дату выписки:
 * сумма * ставка / (100 + ставка), с округлением до копеек.
 */
@Deprecated
final class DefaultVatCalculator {
    static VatDetalization calculateVat(HotelProduct product) {
        VatDetalization vatDetalization = new VatDetalization();
        // The rate is a percentage such as 20, not a fraction, as the 100 + rate denominator below
        // requires; it is passed down as a double.
        double defaultVatRate = MiscUtil.guarded(DictHelper.getDefaultVat(product.getIssueDate())).doubleValue();

        VatComponent vatComponent = calculateTotalVat(product, defaultVatRate);
        vatDetalization.getComponents().add(vatComponent);
        return vatDetalization;
    }

    private static VatComponent calculateTotalVat(HotelProduct product, double vatRate) {
        BigDecimal totalEquivalentFare = HotelProductHelper.calculateTotalEquivalentFare(product);

        Collection<VatBasisType> vatTypes = getVatTypes(product);
        // The taxes uid list is built only when the taxes total is non-zero, and stays empty
        // otherwise.
        Collection<String> taxesUids = vatTypes.contains(VatBasisType.TAXES)
                ? getTaxesUids(product) : Collections.<String>emptyList();

        return createVatComponent(totalEquivalentFare, vatRate, vatTypes, taxesUids);
    }

    private static Collection<VatBasisType> getVatTypes(HotelProduct product) {
        EnumSet<VatBasisType> result = EnumSet.noneOf(VatBasisType.class);

        BigDecimal equivalentFare = HotelProductHelper.getEquivalentFare(product);
        // Each basis type is added only when its equivalent amount is non-zero, so a product with
        // only fare and penalty gets FARE and PENALTY, and an all-zero product yields an empty
        // set.
        if(!MiscUtil.isZero(equivalentFare, true)) {
            result.add(VatBasisType.FARE);
        }
        BigDecimal equivalentTaxes = HotelProductHelper.calculateTaxesEquivalentAmount(product);
        if(!MiscUtil.isZero(equivalentTaxes, true)) {
            result.add(VatBasisType.TAXES);
        }
        BigDecimal equivalentPenalty = HotelProductHelper.calculatePenaltyEquivalentAmount(product, true);
        if(!MiscUtil.isZero(equivalentPenalty, true)) {
            result.add(VatBasisType.PENALTY);
        }
        BigDecimal equivalentAdditionalServices = HotelProductHelper.calculateAddServicesEquivalentAmount(product);
        if(!MiscUtil.isZero(equivalentAdditionalServices, true)) {
            result.add(VatBasisType.SERVICE);
        }

        return result;
    }

    private static Collection<String> getTaxesUids(HotelProduct product) {
        return product.getTaxes().stream()
                .filter(tax -> !MiscUtil.isZero(tax.getEquivalentAmount(), true))
                .map(BaseIdentity::getUid)
                .collect(Collectors.toList());
    }

    private static VatComponent createVatComponent(BigDecimal basis, double vatRate, Collection<VatBasisType> types,
                                                   Collection<String> taxesUids) {
        VatComponent result = new VatComponent();
        // The basis is the whole total equivalent fare, not the per-type amounts checked in
        // getVatTypes.
        result.setBasis(basis);
        result.setRate(vatRate);
        result.setSum(calculateVatAmount(basis, vatRate));

        result.getBasisTypes().addAll(types);
        result.getTaxesUids().addAll(taxesUids);
        return result;
    }

    private static BigDecimal calculateVatAmount(BigDecimal total, double vatRate) {
        BigDecimal vatRateValue = BigDecimal.valueOf(vatRate);
        BigDecimal numerator = total.multiply(vatRateValue);
        BigDecimal denominator = BigDecimal.valueOf(100).add(vatRateValue);
        // Example: a total of 1000.00 at rate 18 gives 18000 / 118 = 152.5423..., rounded HALF_UP
        // to 152.54, and 1200 at rate 20 gives 24000 / 120 = 200.00. Fixing the scale at two
        // decimals also avoids the exception a non-terminating quotient would raise.
        return numerator.divide(denominator, 2, RoundingMode.HALF_UP);
    }
}
