/*
 * Adds a railway carrier code and a list of Corteos component settings to the common bonus card
 * data. It extends the parent's XML writing and reading with both of them.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.corteos.CorteosComponentData;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Railway bonus card of a person.
 */
public class RailwayBonusCard extends BaseBonusCard {

    private static final long serialVersionUID = 215881145258414641L;

    private String railwayCarrierCode;
    /**
     * Final with no setter. Callers change this list through the getter, and fromXML refills this
     * same instance.
     */
    private final List<CorteosComponentData> corteosSettings = new ArrayList<>();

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

    public List<CorteosComponentData> getCorteosSettings() {
        return corteosSettings;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "railwayCarrierCode", railwayCarrierCode);
        XHelper.writeCollection(elm, "corteosSettings", corteosSettings);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Reads the parent data first, then the code, then the list.
        super.fromXML(elm);
        railwayCarrierCode = XHelper.readObject(elm, "railwayCarrierCode");
        // Cleared before the refill, so a repeated read does not append to the old settings.
        corteosSettings.clear();
        corteosSettings.addAll(XHelper.<CorteosComponentData>readCollection(elm, "corteosSettings"));
    }
}
