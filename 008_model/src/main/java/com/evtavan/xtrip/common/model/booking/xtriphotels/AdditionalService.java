/*
 * Holds one extra service attached to a hotel product (name, code, amounts, VAT figures, type,
 * status, count and a tariff-inclusion flag) and moves it to and from an XML element. toXML and
 * fromXML both hand the element to BaseIdentity first. They then handle the same ten element names
 * in the same order, so a value written by one is read back by the other. Renaming a tag string on
 * only one side would lose that field on the round trip.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

public class AdditionalService extends BaseIdentity {

    private static final long serialVersionUID = 955988185656199892L;
    private String name;
    private String code;
    /**
     * baseAmount is a Money, while the two equivalent amounts below are bare BigDecimal values
     * that carry no currency of their own.
     */
    private Money baseAmount;
    private BigDecimal equivalentAmount;
    private BigDecimal equivalentVatAmount;
    private AdditionalServiceType type;
    private AdditionalServiceStatus status;
    /**
     * count and equivalentVatRate are wrappers, so null stands for a value that was never set;
     * unboxing either one without a null check throws NullPointerException.
     */
    private Integer count;
    private Double equivalentVatRate;
    /**
     * Primitive, so it is false on a new instance and can never be null, unlike the wrapper fields
     * above.
     */
    private boolean includedInTariff;


    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public Money getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(Money value) {
        baseAmount = value;
    }

    public BigDecimal getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(BigDecimal value) {
        equivalentAmount = value;
    }

    public BigDecimal getEquivalentVatAmount() {
        return equivalentVatAmount;
    }

    public void setEquivalentVatAmount(BigDecimal value) {
        equivalentVatAmount = value;
    }

    public AdditionalServiceType getType() {
        return type;
    }

    public void setType(AdditionalServiceType value) {
        type = value;
    }

    public AdditionalServiceStatus getStatus() {
        return status;
    }

    public void setStatus(AdditionalServiceStatus value) {
        status = value;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer value) {
        count = value;
    }

    public Double getEquivalentVatRate() {
        return equivalentVatRate;
    }

    public void setEquivalentVatRate(Double value) {
        equivalentVatRate = value;
    }

    public boolean isIncludedInTariff() {
        return includedInTariff;
    }

    public void setIncludedInTariff(boolean value) {
        includedInTariff = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "name", name);
        XHelper.writeObject(elm, "code", code);
        XHelper.writeObject(elm, "baseAmount", baseAmount);
        XHelper.writeObject(elm, "equivalentAmount", equivalentAmount);
        XHelper.writeObject(elm, "equivalentVatAmount", equivalentVatAmount);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "status", status);
        XHelper.writeObject(elm, "count", count);
        XHelper.writeObject(elm, "equivalentVatRate", equivalentVatRate);
        // Only the primitive flag goes through writeBoolean; every other field, the wrapper
        // numbers included, goes through writeObject.
        XHelper.writeBoolean(elm, "includedInTariff", includedInTariff);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readObject(elm, "name");
        code = XHelper.readObject(elm, "code");
        baseAmount = XHelper.readObject(elm, "baseAmount");
        equivalentAmount = XHelper.readObject(elm, "equivalentAmount");
        equivalentVatAmount = XHelper.readObject(elm, "equivalentVatAmount");
        type = XHelper.readObject(elm, "type");
        status = XHelper.readObject(elm, "status");
        count = XHelper.readObject(elm, "count");
        equivalentVatRate = XHelper.readObject(elm, "equivalentVatRate");
        // readBoolean is passed false as its default value, which matches the field's state on a
        // freshly built instance.
        includedInTariff = XHelper.readBoolean(elm, "includedInTariff", false);
    }
}
