/*
 * Adds up the equivalent amounts of an air product's taxes, either all of them or only those whose
 * code is one of the blank-owner codes. It also converts between the product Tax form and the
 * SimpleTax code and amount pair. The filtered sum picks out the matching taxes and then reuses
 * the collection sum. Both conversions carry only the code and the equivalent amount.
 */
package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.booking.GeneralProductTax;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Sums and conversions of the taxes of air products.
 */
public final class AirProductTaxHelper {

    /**
     * Codes of the taxes that the blank owner collects for itself (carrier-imposed surcharges).
     */
    private static final String[] TAXES_FOR_BLANK_CODES = {"YQ", "YR"};

    private AirProductTaxHelper() {
    }

    public static BigDecimal getEquivalentTaxesAmount(Product product) {
        // A null product counts as having no taxes, so the result is zero and no exception is
        // thrown.
        return product == null ? BigDecimal.ZERO : getEquivalentTaxesAmount(product.getTaxes());
    }

    public static BigDecimal getEquivalentTaxesAmount(Collection<? extends GeneralProductTax> taxes) {
        BigDecimal result = BigDecimal.ZERO;
        // A null collection yields zero; otherwise each tax's equivalent amount is folded into the
        // running total through MiscUtil.sum, starting from zero.
        if (taxes != null) {
            for (GeneralProductTax tax : taxes) {
                result = MiscUtil.sum(result, tax.getEquivalentAmount());
            }
        }
        return result;
    }

    /**
     * Codes of the taxes collected for the blank owner airline; every airline takes the common codes.
     */
    public static String[] getTaxesForBlankCodes(DictionaryReference<Airline> airline) {
        // Returns a copy, so a caller that edits the array cannot change the shared constant.
        return TAXES_FOR_BLANK_CODES.clone();
    }

    public static BigDecimal getTaxesForBlankEquivalentAmount(Product product) {
        if (product == null) {
            return BigDecimal.ZERO;
        }
        // The airline argument does not affect the codes, so null is passed. For example, taxes YQ
        // 10, YR 5 and UB 3 give 15. A tax with a null code is skipped.
        List<String> codes = Arrays.asList(getTaxesForBlankCodes(null));
        return getEquivalentTaxesAmount(product.getTaxes().stream()
                .filter(tax -> tax.getCode() != null && codes.contains(tax.getCode())).collect(Collectors.toList()));
    }

    public static List<SimpleTax> getSimpleTaxes(Product product) {
        // Each product tax becomes a new SimpleTax that holds only its code and its equivalent
        // amount.
        return product.getTaxes().stream().map(tax -> {
            SimpleTax result = new SimpleTax();
            result.setCode(tax.getCode());
            result.setAmount(tax.getEquivalentAmount());
            return result;
        }).collect(Collectors.toList());
    }

    public static Tax toProductTax(SimpleTax tax) {
        Tax result = new Tax();
        result.setCode(tax.getCode());
        // The SimpleTax amount becomes the equivalent amount, the reverse of the mapping in
        // getSimpleTaxes.
        result.setEquivalentAmount(tax.getAmount());
        return result;
    }
}
