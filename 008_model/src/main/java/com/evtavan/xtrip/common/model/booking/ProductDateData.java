/*
 * Groups a period type string, a ProductPeriodData and a ProductDateType, and moves all three to
 * and from XML after the BaseIdentity fields under matching keys.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.ProductPeriodData;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class ProductDateData extends BaseIdentity {

    private static final long serialVersionUID = 175623288556132906L;
    /**
     * Kept as a free string while productDateType is an enum; nothing here checks it against
     * productPeriodData.
     */
    private String productPeriodType;
    private ProductPeriodData productPeriodData;
    /**
     * ProductDateType has only ISSUE_DATE, so this field holds either that constant or null.
     */
    private ProductDateType productDateType;


    public String getProductPeriodType() {
        return productPeriodType;
    }

    public void setProductPeriodType(String value) {
        productPeriodType = value;
    }

    public ProductPeriodData getProductPeriodData() {
        return productPeriodData;
    }

    public void setProductPeriodData(ProductPeriodData value) {
        productPeriodData = value;
    }

    public ProductDateType getProductDateType() {
        return productDateType;
    }

    public void setProductDateType(ProductDateType value) {
        productDateType = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "productPeriodType", productPeriodType);
        XHelper.writeObject(elm, "productPeriodData", productPeriodData);
        XHelper.writeObject(elm, "productDateType", productDateType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        productPeriodType = XHelper.readObject(elm, "productPeriodType");
        productPeriodData = XHelper.readObject(elm, "productPeriodData");
        // The enum is read back through the same generic readObject as the two fields above it,
        // with no default value.
        productDateType = XHelper.readObject(elm, "productDateType");
    }
}
