/*
 * Holds one payment code, keyed by a product type and a reference to a universal product
 * description, and converts the three fields to and from child elements of a DOM element. It is a
 * plain value object, both XSerializable and Java-serializable.
 */
package com.evtavan.xtrip.common.system.model;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescription;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * Payment code put on the billing items of products of one type (and, for misc products, of one
 * universal product description).
 */
public class PaymentCode implements Serializable, XSerializable {

    private static final long serialVersionUID = 5630958815216650411L;

    private ProductType productType;
    /**
     * Stored as a reference, not the description itself. It is written through writeObject because
     * it is neither a string nor an enum.
     */
    private EntityReference<UniversalProductDescription> universalProductDescription;
    /**
     * The code itself, set and read as given.
     */
    private String code;

    public ProductType getProductType() {
        return productType;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    public EntityReference<UniversalProductDescription> getUniversalProductDescription() {
        return universalProductDescription;
    }

    public void setUniversalProductDescription(EntityReference<UniversalProductDescription> universalProductDescription) {
        this.universalProductDescription = universalProductDescription;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeEnum(elm, "productType", productType);
        XHelper.writeObject(elm, "universalProductDescription", universalProductDescription);
        XHelper.writeString(elm, "code", code);
    }

    /**
     * Each field is read by the element name toXML wrote it under, so a rename has to be made in
     * both methods, or stored codes lose that field when read back.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        productType = XHelper.readEnum(elm, "productType", ProductType.class);
        universalProductDescription = XHelper.readObject(elm, "universalProductDescription");
        code = XHelper.readString(elm, "code");
    }
}
