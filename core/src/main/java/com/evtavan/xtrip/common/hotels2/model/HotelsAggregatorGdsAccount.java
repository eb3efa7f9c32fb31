/*
 * Extends the base GDS account with the aggregator provider, PCC and aggregator profile, and
 * carries these three fields through XML saving, loading and entity copying, each time after the
 * base class has handled its own part. The profile is written under its own name in the same
 * element as the other fields.
 */
package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.xml.XHelper;
import lombok.Getter;
import lombok.Setter;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Account of the agency with the hotel aggregator: the provider it books with, its PCC and the
 * client profile the aggregator keeps for it.
 */
@Getter
@Setter
public class HotelsAggregatorGdsAccount extends BaseGdsAccount {

    private HotelProvider provider;
    private String pcc;
    private HotelsAggregatorData hotelsAggregatorData;

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "provider", provider);
        XHelper.writeObject(elm, "pcc", pcc);
        XHelper.writeObject(elm, "hotelsAggregatorData", hotelsAggregatorData);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        provider = XHelper.readObject(elm, "provider");
        pcc = XHelper.readObject(elm, "pcc");
        hotelsAggregatorData = XHelper.readObject(elm, "hotelsAggregatorData");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException if source is another entity type.
        HotelsAggregatorGdsAccount src = (HotelsAggregatorGdsAccount) source;
        provider = src.provider;
        pcc = src.pcc;
        // Only the reference is copied, so both accounts then share one HotelsAggregatorData
        // object and a change made through either shows in both.
        hotelsAggregatorData = src.hotelsAggregatorData;
    }
}
