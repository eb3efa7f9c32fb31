/*
 * Railway ancillary fee that adds to the base ancillary fee the uid of its ticket, its MCO
 * category and its equivalent amount, and carries them through XML. toXML and fromXML call the
 * base first and then handle the three fields under matching element names.
 */
package com.evtavan.xtrip.common.railway.model;

import com.evtavan.xtrip.common.midoffice.model.BaseAncillaryFee;
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoCategory;
import com.evtavan.xtrip.common.xml.XHelper;

import java.math.BigDecimal;

import org.w3c.dom.Element;

/**
 * Ancillary service of a railway ticket (the product of productUid), sold as a railway MCO of its
 * category for its equivalent amount.
 */
public class RailwayAncillaryFee extends BaseAncillaryFee {

    private static final long serialVersionUID = 6051320174528390117L;

    /**
     * A uid string rather than an object reference to the product.
     */
    private String productUid;
    private RailwayMcoCategory mcoCategory;
    private BigDecimal equivalentAmount;

    public String getProductUid() {
        return productUid;
    }

    public void setProductUid(String value) {
        productUid = value;
    }

    public RailwayMcoCategory getMcoCategory() {
        return mcoCategory;
    }

    public void setMcoCategory(RailwayMcoCategory value) {
        mcoCategory = value;
    }

    public BigDecimal getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(BigDecimal value) {
        equivalentAmount = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Each name here must match the one read back in fromXML.
        XHelper.writeObject(elm, "productUid", productUid);
        XHelper.writeObject(elm, "mcoCategory", mcoCategory);
        XHelper.writeObject(elm, "equivalentAmount", equivalentAmount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Reads the same element names toXML writes; a renamed element on one side leaves the
        // field unread.
        productUid = XHelper.readObject(elm, "productUid");
        mcoCategory = XHelper.readObject(elm, "mcoCategory");
        equivalentAmount = XHelper.readObject(elm, "equivalentAmount");
    }
}
