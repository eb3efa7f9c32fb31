/*
 * Holds one tax line of a bus product as four equivalent-currency values: amount, VAT amount, VAT
 * rate and a currency string. Each can be read and written through typed accessors or by name,
 * with unmatched names passed on to BaseEntityExport. BusProductExport collects these objects in
 * its taxes list.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

import java.math.BigDecimal;

public class BusTaxExport extends BaseEntityExport {

    public BusTaxExport() {
        super();
    }

    /**
     * The three numbers are stored as given, and none is derived from another here.
     * equivalentVatAmount is not recomputed when equivalentAmount or equivalentVatRate changes.
     */
    private BigDecimal equivalentAmount;
    private BigDecimal equivalentVatAmount;
    private BigDecimal equivalentVatRate;
    private String equivalentCurrency;

    /**
     * Эквивалент суммы
     */
    public BigDecimal getEquivalentAmount() {
        return equivalentAmount;
    }

    /**
     * Эквивалент суммы
     * @param value new value
     */
    public void setEquivalentAmount(BigDecimal value) {
        this.equivalentAmount = value;
    }

    /**
     * Сумма НДС
     */
    public BigDecimal getEquivalentVatAmount() {
        return equivalentVatAmount;
    }

    /**
     * Сумма НДС
     * @param value new value
     */
    public void setEquivalentVatAmount(BigDecimal value) {
        this.equivalentVatAmount = value;
    }

    /**
     * Ставка НДС
     */
    public BigDecimal getEquivalentVatRate() {
        return equivalentVatRate;
    }

    /**
     * Ставка НДС
     * @param value new value
     */
    public void setEquivalentVatRate(BigDecimal value) {
        this.equivalentVatRate = value;
    }

    /**
     * Валюта эквивалента
     */
    public String getEquivalentCurrency() {
        return equivalentCurrency;
    }

    /**
     * Валюта эквивалента
     * @param value new value
     */
    public void setEquivalentCurrency(String value) {
        this.equivalentCurrency = value;
    }

    /**
     * Same name dispatch as the other exports: an exact match returns the field, and anything
     * else, null included, goes to super.getValue.
     */
    @Override
    public Object getValue(String memberId) {
        if ("equivalentAmount".equals(memberId)) {
            return equivalentAmount;
        }
        if ("equivalentVatAmount".equals(memberId)) {
            return equivalentVatAmount;
        }
        if ("equivalentVatRate".equals(memberId)) {
            return equivalentVatRate;
        }
        if ("equivalentCurrency".equals(memberId)) {
            return equivalentCurrency;
        }
        return super.getValue(memberId);
    }

    /**
     * A non-BigDecimal number such as an Integer or Double throws ClassCastException for the three
     * amount fields. A null value clears the field, and unknown names go to the base class.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("equivalentAmount".equals(memberId)) {
            this.equivalentAmount = (BigDecimal) value;
            return;
        }
        if ("equivalentVatAmount".equals(memberId)) {
            this.equivalentVatAmount = (BigDecimal) value;
            return;
        }
        if ("equivalentVatRate".equals(memberId)) {
            this.equivalentVatRate = (BigDecimal) value;
            return;
        }
        if ("equivalentCurrency".equals(memberId)) {
            this.equivalentCurrency = (String) value;
            return;
        }
        super.setValue(memberId, value);
    }

}
