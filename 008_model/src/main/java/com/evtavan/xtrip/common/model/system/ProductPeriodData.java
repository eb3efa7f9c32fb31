/*
 * Holds one product period type string on top of the identity data of BaseIdentity, and writes it
 * to and reads it from XML as the element productPeriodType once the base class has handled its
 * own part.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

/**
 * Product period data.
 */
public class ProductPeriodData extends BaseIdentity {

    private static final long serialVersionUID = -717745537275376678L;

    private String productPeriodType;

    public String getProductPeriodType() {
        return productPeriodType;
    }

    public void setProductPeriodType(String value) {
        productPeriodType = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base part goes first, so the inherited identity data is written before the period
        // type.
        super.toXML(elm);
        XHelper.writeString(elm, "productPeriodType", productPeriodType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        productPeriodType = XHelper.readString(elm, "productPeriodType");
    }
}
