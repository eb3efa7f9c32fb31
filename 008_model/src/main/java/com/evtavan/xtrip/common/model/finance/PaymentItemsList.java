/*
 * Keeps an ordered list of PaymentItem objects as one BaseEntity, serialised under the key data
 * and copied item by item through clone in copyFrom.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Payment items list.
 */
public class PaymentItemsList extends BaseEntity {

    private static final long serialVersionUID = 3477542195066440212L;

    private final List<PaymentItem> data = new ArrayList<>();

    public List<PaymentItem> getData() {
        return data;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "data", data);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        data.clear();
        List<PaymentItem> dataValue = XHelper.readCollection(elm, "data");
        if (dataValue != null) {
            data.addAll(dataValue);
        }
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException unless source is a PaymentItemsList. Each item is
        // passed through clone with the same newUids flag and uids map instead of being added
        // directly, unlike the reference lists in Shipment.copyFrom.
        PaymentItemsList src = (PaymentItemsList) source;
        data.clear();
        for (PaymentItem item : src.data) {
            data.add(item.clone(newUids, uids));
        }
    }
}
