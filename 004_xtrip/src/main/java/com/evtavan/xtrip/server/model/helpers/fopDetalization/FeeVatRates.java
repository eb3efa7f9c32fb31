/*
 * Adds up fee amounts per VAT rate for one product status and one array of configured rates.
 * addFeeAmount asks getVatRate for the rate that applies to a fee and adds the amount to that
 * rate's running total in rateAndAmounts. Callers read the totals through getRateAndAmounts and
 * reset them with clearAmounts.
 */
package com.evtavan.xtrip.server.model.helpers.fopDetalization;

import com.evtavan.xtrip.common.model.booking.BaseCommission;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class FeeVatRates {
    private final ProductStatus productStatus;
    private final double[] feeVatRates;
    private Map<Double, BigDecimal> rateAndAmounts = new HashMap<>();

    public FeeVatRates(ProductStatus productStatus, double[] feeVatRates) {
        this.productStatus = productStatus;
        this.feeVatRates = feeVatRates;
    }

    public void clearAmounts(){
        rateAndAmounts.clear();
    }

    /**
     * Example: adding 10 and then 5, both at rate 0.2, leaves {0.2: 15}. A null rate is a valid
     * HashMap key and gets its own total.
     */
    public void addFeeAmount(BigDecimal feeAmount, BaseCommissionProperties feeProp, BaseCommission commission){
        Double vatRate = getVatRate(feeProp, commission);
        BigDecimal amount = MiscUtil.guarded(rateAndAmounts.get(vatRate));
        rateAndAmounts.put(vatRate, MiscUtil.sum(amount, feeAmount));
    }

    /**
     * Cases are checked in this order. Properties that are not FeeProperties, including null, get
     * the first configured rate, or null when no array was given. A transferred commission whose
     * properties recalculate VAT for all contract types keeps its own rate. An external fee uses
     * its external rate. Every other fee gets its rate from GeneralProductHelper using the product
     * status.
     */
    public Double getVatRate(BaseCommissionProperties commissionProp, BaseCommission commission) {
        if (! (commissionProp instanceof FeeProperties))
            return feeVatRates == null ? null : feeVatRates[0];
        FeeProperties feeProp = (FeeProperties) commissionProp;
        if (commission != null && commission.isTransferred() && feeProp.isRecalculateVatForAllContractTypes())
            return commission.getVatRate();
        if (feeProp.isExternalFee())
            return feeProp.getExternalFeeVatRate();
        return GeneralProductHelper.getFeeVatRate(feeVatRates, feeProp, productStatus);
    }

    /**
     * Returns the live map, so the caller sees later additions and clears.
     */
    public Map<Double, BigDecimal> getRateAndAmounts() {
        return rateAndAmounts;
    }
}
