package com.evtavan.xtrip.common.model.gds.mixvel;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * What a fare info of a Mixvel offer or a segment of a Mixvel order needs to ask its fare rules
 * (OrderRules): the offer and its item, or the order and its item, and the index of the segment in
 * the answer's segment list. It is kept as the XML text of the remarks search context.
 */
public class MixvelRemarksSearchContext extends BaseIdentity {

    private static final long serialVersionUID = -2883536409177140338L;

    /**
     * The offer pair or the order pair is filled, per the class description. Nothing here checks
     * that only one pair is set.
     */
    private String offerId;
    private String offerItemId;
    private String orderId;
    private String orderItemId;
    /**
     * A primitive, so a context without an index holds 0.
     */
    private int segmentIndex;

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String value) {
        offerId = value;
    }

    public String getOfferItemId() {
        return offerItemId;
    }

    public void setOfferItemId(String value) {
        offerItemId = value;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String value) {
        orderId = value;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String value) {
        orderItemId = value;
    }

    public int getSegmentIndex() {
        return segmentIndex;
    }

    public void setSegmentIndex(int value) {
        segmentIndex = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "offerId", offerId);
        XHelper.writeString(elm, "offerItemId", offerItemId);
        XHelper.writeString(elm, "orderId", orderId);
        XHelper.writeString(elm, "orderItemId", orderItemId);
        XHelper.writeInt(elm, "segmentIndex", segmentIndex);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        offerId = XHelper.readString(elm, "offerId");
        offerItemId = XHelper.readString(elm, "offerItemId");
        orderId = XHelper.readString(elm, "orderId");
        orderItemId = XHelper.readString(elm, "orderItemId");
        // Falls back to 0 when the element is absent, which cannot be told apart from a stored 0.
        segmentIndex = XHelper.readInt(elm, "segmentIndex", 0);
    }
}
