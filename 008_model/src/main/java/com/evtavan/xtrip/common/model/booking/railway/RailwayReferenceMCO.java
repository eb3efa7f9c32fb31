/*
 * Extends the railway MCO product with a link to another booking product and an scn string, and
 * adds both to the inherited XML form after the superclass fields.
 */
package com.evtavan.xtrip.common.model.booking.railway;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class RailwayReferenceMCO extends RailwayMcoProduct {

    private static final long serialVersionUID = 1578419365804535309L;
    private BaseProduct relatedProduct;
    private String scn;


    public BaseProduct getRelatedProduct() {
        return relatedProduct;
    }

    public void setRelatedProduct(BaseProduct value) {
        relatedProduct = value;
    }

    public String getScn() {
        return scn;
    }

    public void setScn(String value) {
        scn = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "relatedProduct", relatedProduct);
        XHelper.writeObject(elm, "scn", scn);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Superclass state is read before the two own fields, as in toXML, and each field is read
        // back under the same element name it was written with.
        super.fromXML(elm);
        relatedProduct = XHelper.readObject(elm, "relatedProduct");
        scn = XHelper.readObject(elm, "scn");
    }
}
