/*
 * Holds a monetary amount together with its VAT figures as an export record: amount, VAT rate,
 * VAT, total, currency, a rate, a base amount and a list of supplier VAT rates. Every figure is
 * stored as given, and nothing here derives VAT or total from the amount and rate or checks that
 * they agree. The figures are reached through typed accessors or by member ID through getValue and
 * setValue, and unmatched IDs go to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AmountWithVatExport extends BaseEntityExport {

    private BigDecimal amount;
    private BigDecimal vatRate;
    private BigDecimal vat;
    private BigDecimal total;
    private String currency;
    /**
     * rate and vatRate are distinct fields with distinct member IDs. Setting one through either
     * path leaves the other untouched.
     */
    private BigDecimal rate;
    private BigDecimal baseAmount;
    /**
     * Created empty and final, and exposed as the live list by both getSupplierVatRates and
     * getValue("supplierVatRates"), so it is filled by adding to that list.
     */
    private final List<DecimalItemExport> supplierVatRates = new ArrayList<>();

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal value) {
        this.amount = value;
    }

    public BigDecimal getVatRate() {
        return vatRate;
    }

    public void setVatRate(BigDecimal value) {
        this.vatRate = value;
    }

    public BigDecimal getVat() {
        return vat;
    }

    public void setVat(BigDecimal value) {
        this.vat = value;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal value) {
        this.total = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        this.currency = value;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal value) {
        this.rate = value;
    }

    public BigDecimal getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(BigDecimal value) {
        this.baseAmount = value;
    }

    public List<DecimalItemExport> getSupplierVatRates() {
        return supplierVatRates;
    }

    @Override
    public Object getValue(String memberId) {
        if ("amount".equals(memberId)) {
            return amount;
        }
        if ("vatRate".equals(memberId)) {
            return vatRate;
        }
        if ("vat".equals(memberId)) {
            return vat;
        }
        if ("total".equals(memberId)) {
            return total;
        }
        if ("currency".equals(memberId)) {
            return currency;
        }
        if ("rate".equals(memberId)) {
            return rate;
        }
        if ("baseAmount".equals(memberId)) {
            return baseAmount;
        }
        if ("supplierVatRates".equals(memberId)) {
            return supplierVatRates;
        }
        return super.getValue(memberId);
    }

    /**
     * Updates exactly one field per call. For example, setValue("total", new BigDecimal("120"))
     * changes total alone, and amount and vat keep their previous values. supplierVatRates has no
     * case here, so that ID is passed on to the superclass.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("amount".equals(memberId)) {
            this.amount = (BigDecimal) value;
            return;
        }
        if ("vatRate".equals(memberId)) {
            this.vatRate = (BigDecimal) value;
            return;
        }
        if ("vat".equals(memberId)) {
            this.vat = (BigDecimal) value;
            return;
        }
        if ("total".equals(memberId)) {
            this.total = (BigDecimal) value;
            return;
        }
        if ("currency".equals(memberId)) {
            this.currency = (String) value;
            return;
        }
        if ("rate".equals(memberId)) {
            this.rate = (BigDecimal) value;
            return;
        }
        if ("baseAmount".equals(memberId)) {
            this.baseAmount = (BigDecimal) value;
            return;
        }
        super.setValue(memberId, value);
    }

}
