package com.evtavan.xtrip.common.model.dict.railway;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Dictionary of railway stations.
 */
public class RailwayStation extends BaseDictionary {

    private static final long serialVersionUID = -541995653540044994L;

    private final List<RailwayStationVendorCard> vendorCards = new ArrayList<>();

    public List<RailwayStationVendorCard> getVendorCards() {
        return vendorCards;
    }

    @Override
    public RailwayStationReference toReference() {
        return new RailwayStationReference(getCode());
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "vendorCards", vendorCards);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        vendorCards.clear();
        vendorCards.addAll(XHelper.<RailwayStationVendorCard>readCollection(elm, "vendorCards"));
    }
}
