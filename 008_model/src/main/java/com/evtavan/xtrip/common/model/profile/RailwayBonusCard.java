package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Railway bonus card of a person.
 */
public class RailwayBonusCard extends BaseBonusCard {

    private static final long serialVersionUID = 215881145258414641L;

    private String railwayCarrierCode;

    public RailwayBonusCard() {
        super();
    }

    public RailwayBonusCard(String uid) {
        super(uid);
    }

    public String getRailwayCarrierCode() {
        return railwayCarrierCode;
    }

    public void setRailwayCarrierCode(String value) {
        railwayCarrierCode = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "railwayCarrierCode", railwayCarrierCode);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        railwayCarrierCode = XHelper.readObject(elm, "railwayCarrierCode");
    }
}
