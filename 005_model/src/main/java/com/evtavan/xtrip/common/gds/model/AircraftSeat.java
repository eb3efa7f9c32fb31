/*
 * Seat in a seats map: the GDS it came from, its number, whether it is occupied or is no seat at
 * all, its equivalent price, its indicators, characteristics, custom properties and contract
 * relations. toXML writes the BaseIdentity fields and then each value under a key named after its
 * field; fromXML reads them back by the same keys in the same order. The four lists are final and
 * filled in place through their getters, and fromXML clears each one before refilling it.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.midoffice.model.AncillaryFeeContractRelationData;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.xml.XHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Seat of an aircraft in a seats map: its number, whether it is free and its price.
 */
public class AircraftSeat extends BaseIdentity {

    private static final long serialVersionUID = 874899926396825757L;

    private GdsName gds;
    /**
     * Primitive flag, so it is false until set; fromXML reads it with false as the fallback, as it
     * does for occupied.
     */
    private boolean noSeat;
    private boolean occupied;
    /**
     * Plain BigDecimal without a currency of its own; it stays null until set and is written with
     * writeObject like the other references.
     */
    private BigDecimal equivalentAmount;
    private final List<AircraftSeatIndicator> indicators = new ArrayList<>();
    private final List<NamedValue> customProperties = new ArrayList<>();
    /**
     * Kept as text, unlike the int number of AircraftSeatsRow.
     */
    private String number;
    private final List<AncillaryFeeContractRelationData> contractRelations = new ArrayList<>();
    private final List<String> characteristics = new ArrayList<>();

    public GdsName getGds() {
        return gds;
    }

    public void setGds(GdsName value) {
        gds = value;
    }

    public boolean isNoSeat() {
        return noSeat;
    }

    public void setNoSeat(boolean value) {
        noSeat = value;
    }

    public boolean isOccupied() {
        return occupied;
    }

    public void setOccupied(boolean value) {
        occupied = value;
    }

    public BigDecimal getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(BigDecimal value) {
        equivalentAmount = value;
    }

    public List<AircraftSeatIndicator> getIndicators() {
        return indicators;
    }

    public List<NamedValue> getCustomProperties() {
        return customProperties;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public List<AncillaryFeeContractRelationData> getContractRelations() {
        return contractRelations;
    }

    public List<String> getCharacteristics() {
        return characteristics;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "gds", gds);
        XHelper.writeBoolean(elm, "noSeat", noSeat);
        XHelper.writeBoolean(elm, "occupied", occupied);
        XHelper.writeObject(elm, "equivalentAmount", equivalentAmount);
        XHelper.writeCollection(elm, "indicators", indicators);
        XHelper.writeCollection(elm, "customProperties", customProperties);
        XHelper.writeObject(elm, "number", number);
        XHelper.writeCollection(elm, "contractRelations", contractRelations);
        XHelper.writeCollection(elm, "characteristics", characteristics);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        gds = XHelper.readObject(elm, "gds");
        // Absent booleans fall back to false, the same value a new seat starts with.
        noSeat = XHelper.readBoolean(elm, "noSeat", false);
        occupied = XHelper.readBoolean(elm, "occupied", false);
        equivalentAmount = XHelper.readObject(elm, "equivalentAmount");
        // Each list is cleared before addAll, so a reused seat ends up with only what was read,
        // not old and new entries together.
        indicators.clear();
        indicators.addAll(XHelper.<AircraftSeatIndicator>readCollection(elm, "indicators"));
        customProperties.clear();
        customProperties.addAll(XHelper.<NamedValue>readCollection(elm, "customProperties"));
        number = XHelper.readObject(elm, "number");
        contractRelations.clear();
        contractRelations.addAll(XHelper.<AncillaryFeeContractRelationData>readCollection(elm, "contractRelations"));
        characteristics.clear();
        characteristics.addAll(XHelper.<String>readCollection(elm, "characteristics"));
    }
}
