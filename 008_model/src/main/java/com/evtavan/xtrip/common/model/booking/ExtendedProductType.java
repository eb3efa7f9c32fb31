/*
 * Pairs a ProductType with a reference to a UniversalProductDescription. Both are written to XML
 * after the BaseIdentity fields and read back under the same keys.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescription;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class ExtendedProductType extends BaseIdentity {

    private static final long serialVersionUID = -2298712849682999022L;
    private ProductType productType;
    /**
     * Held as an EntityReference rather than as a UniversalProductDescription object, so this
     * class stores a pointer to the description.
     */
    private EntityReference<UniversalProductDescription> productDescription;


    public ProductType getProductType() {
        return productType;
    }

    public void setProductType(ProductType value) {
        productType = value;
    }

    public EntityReference<UniversalProductDescription> getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(EntityReference<UniversalProductDescription> value) {
        productDescription = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // These keys must match the ones in fromXML; renaming one breaks reading of XML written
        // earlier.
        XHelper.writeObject(elm, "productType", productType);
        XHelper.writeObject(elm, "productDescription", productDescription);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        productType = XHelper.readObject(elm, "productType");
        productDescription = XHelper.readObject(elm, "productDescription");
    }
}
