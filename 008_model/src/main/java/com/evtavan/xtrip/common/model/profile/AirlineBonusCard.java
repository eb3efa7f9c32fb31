/*
 * Adds four things to the bonus card number: the issuing airline, the airline the card is applied
 * to, the name on the card and a list of component settings. All of them go to and from XML. toXML
 * and fromXML first delegate to BaseBonusCard, which handles the number. They then write or read
 * each field under its own element name.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.corteos.CorteosComponentData;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Airline bonus card of a person.
 */
public class AirlineBonusCard extends BaseBonusCard {

    private static final long serialVersionUID = 435770899058028109L;

    private DictionaryReference<Airline> airline;
    private DictionaryReference<Airline> airlineApplied;
    private String nameOnCard;
    /**
     * This is a final list that getCorteosSettings returns as it is. Callers change it in place,
     * and fromXML refills it instead of replacing it, so references held elsewhere stay valid.
     */
    private final List<CorteosComponentData> corteosSettings = new ArrayList<>();

    public AirlineBonusCard() {
        super();
    }

    public AirlineBonusCard(String uid) {
        super(uid);
    }

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    public void setAirline(DictionaryReference<Airline> value) {
        airline = value;
    }

    public DictionaryReference<Airline> getAirlineApplied() {
        return airlineApplied;
    }

    public void setAirlineApplied(DictionaryReference<Airline> value) {
        airlineApplied = value;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public void setNameOnCard(String value) {
        nameOnCard = value;
    }

    public List<CorteosComponentData> getCorteosSettings() {
        return corteosSettings;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "airline", airline);
        XHelper.writeObject(elm, "airlineApplied", airlineApplied);
        XHelper.writeObject(elm, "nameOnCard", nameOnCard);
        XHelper.writeCollection(elm, "corteosSettings", corteosSettings);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        airline = XHelper.readObject(elm, "airline");
        airlineApplied = XHelper.readObject(elm, "airlineApplied");
        nameOnCard = XHelper.readObject(elm, "nameOnCard");
        // Clearing before addAll makes a read replace the earlier contents instead of appending to
        // them, so reading the same object twice does not duplicate entries.
        corteosSettings.clear();
        corteosSettings.addAll(XHelper.<CorteosComponentData>readCollection(elm, "corteosSettings"));
    }
}
