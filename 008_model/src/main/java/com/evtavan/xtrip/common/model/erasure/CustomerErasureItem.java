/*
 * Erasure search hit of the customer kind. It adds a reference to an order entity to the base
 * item's flags and correspondences, and always reports CUSTOMER as its type. The order reference
 * is written to XML after the base fields and read back under the same key.
 */
package com.evtavan.xtrip.common.model.erasure;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

/**
 * CustomerErasureItem
 */
public class CustomerErasureItem extends ErasureItem {

    private static final long serialVersionUID = -928076191026504888L;

    /**
     * The wildcard accepts a reference to any BaseEntity subclass, so callers reading it get no
     * narrower type.
     */
    private EntityReference<? extends BaseEntity> orderReference;

    public CustomerErasureItem() {
        super();
    }

    public CustomerErasureItem(String uid) {
        super(uid);
    }

    public ErasureItemType getType() {
        return ErasureItemType.CUSTOMER;
    }

    public EntityReference<? extends BaseEntity> getOrderReference() {
        return orderReference;
    }

    public void setOrderReference(EntityReference<? extends BaseEntity> value) {
        orderReference = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "orderReference", orderReference);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        orderReference = XHelper.readObject(elm, "orderReference");
    }
}
