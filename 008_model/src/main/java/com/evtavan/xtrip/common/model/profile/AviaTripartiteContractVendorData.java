/*
 * Holds two lists of dictionary references, one to airlines and one to airline alliances, on top
 * of BaseIdentity data, and writes and reads both as XML collections. fromXML clears each list and
 * refills it, skipping the refill when the helper returns null.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineAlliance;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * AviaTripartiteContractVendorData
 */
public class AviaTripartiteContractVendorData extends BaseIdentity {

    private static final long serialVersionUID = -375272763397562424L;

    /**
     * Both lists are final and returned directly by the getters, so callers add or remove entries
     * in place.
     */
    private final List<DictionaryReference<Airline>> airlines = new ArrayList<>();
    private final List<DictionaryReference<AirlineAlliance>> alliances = new ArrayList<>();

    public AviaTripartiteContractVendorData() {
        super();
    }

    public AviaTripartiteContractVendorData(String uid) {
        super(uid);
    }

    public List<DictionaryReference<Airline>> getAirlines() {
        return airlines;
    }

    public List<DictionaryReference<AirlineAlliance>> getAlliances() {
        return alliances;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "airlines", airlines);
        XHelper.writeCollection(elm, "alliances", alliances);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        airlines.clear();
        // A null result leaves the list empty, so a missing airlines collection reads as no
        // airlines instead of reaching addAll with null.
        List<DictionaryReference<Airline>> airlinesValue = XHelper.readCollection(elm, "airlines");
        if (airlinesValue != null) {
            airlines.addAll(airlinesValue);
        }
        alliances.clear();
        List<DictionaryReference<AirlineAlliance>> alliancesValue = XHelper.readCollection(elm, "alliances");
        if (alliancesValue != null) {
            alliances.addAll(alliancesValue);
        }
    }
}
