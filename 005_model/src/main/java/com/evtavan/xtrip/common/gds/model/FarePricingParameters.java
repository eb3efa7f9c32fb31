/*
 * Holds the pricing choices a fare was priced under, as an XML-persisted identity built on
 * BaseIdentity. The fields are set and read through plain accessors. toXML writes the base data
 * and then every field under its own name, and fromXML reads the same names back, so the two
 * methods must list the same keys for a round trip to keep all values.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Parameters the fare was priced with: brand, public fare, refundable.
 */
public class FarePricingParameters extends BaseIdentity {

    private static final long serialVersionUID = 213125838233424436L;

    private String brandId;
    /**
     * Boxed like brandId's neighbour refundableAny, so null can mean no choice was made, apart
     * from true and false.
     */
    private Boolean publicFare;
    private Boolean refundableAny;
    /**
     * Primitive, so it is never null and a new object starts with false.
     */
    private boolean defaultPricing;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String value) {
        brandId = value;
    }

    public Boolean getPublicFare() {
        return publicFare;
    }

    public void setPublicFare(Boolean value) {
        publicFare = value;
    }

    public Boolean getRefundableAny() {
        return refundableAny;
    }

    public void setRefundableAny(Boolean value) {
        refundableAny = value;
    }

    public boolean isDefaultPricing() {
        return defaultPricing;
    }

    public void setDefaultPricing(boolean value) {
        defaultPricing = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "brandId", brandId);
        XHelper.writeObject(elm, "publicFare", publicFare);
        XHelper.writeObject(elm, "refundableAny", refundableAny);
        XHelper.writeBoolean(elm, "defaultPricing", defaultPricing);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        brandId = XHelper.readObject(elm, "brandId");
        publicFare = XHelper.readObject(elm, "publicFare");
        refundableAny = XHelper.readObject(elm, "refundableAny");
        // Unlike the three boxed fields read through readObject, this one goes through
        // readBoolean, with false as the default argument, matching the field's initial value.
        defaultPricing = XHelper.readBoolean(elm, "defaultPricing", false);
    }
}
