/*
 * An erasure result of kind TRAVELLER that points to one traveller inside an order. It holds a
 * reference to the order entity, the order version it was found in, and the traveller's uid.
 * Unlike the item classes that hold only a reference, it writes the version and uid with typed
 * XHelper calls instead of writeObject.
 */
package com.evtavan.xtrip.common.model.erasure;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

/**
 * TravellerErasureItem
 */
public class TravellerErasureItem extends ErasureItem {

    private static final long serialVersionUID = -709680486839675973L;

    /**
     * Typed only as some BaseEntity, so the order can be any entity class, and callers must cast
     * to reach its real type.
     */
    private EntityReference<? extends BaseEntity> orderReference;
    /**
     * A primitive int, so it is 0 when never set and can never be null.
     */
    private int orderVersion;
    private String travellerUid;

    public TravellerErasureItem() {
        super();
    }

    public TravellerErasureItem(String uid) {
        super(uid);
    }

    public ErasureItemType getType() {
        return ErasureItemType.TRAVELLER;
    }

    public EntityReference<? extends BaseEntity> getOrderReference() {
        return orderReference;
    }

    public void setOrderReference(EntityReference<? extends BaseEntity> value) {
        orderReference = value;
    }

    public int getOrderVersion() {
        return orderVersion;
    }

    public void setOrderVersion(int value) {
        orderVersion = value;
    }

    public String getTravellerUid() {
        return travellerUid;
    }

    public void setTravellerUid(String value) {
        travellerUid = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "orderReference", orderReference);
        XHelper.writeInt(elm, "orderVersion", orderVersion);
        XHelper.writeString(elm, "travellerUid", travellerUid);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        orderReference = XHelper.readObject(elm, "orderReference");
        // A missing orderVersion element reads as 0, the same value as the field's default.
        orderVersion = XHelper.readInt(elm, "orderVersion", 0);
        travellerUid = XHelper.readString(elm, "travellerUid");
    }
}
