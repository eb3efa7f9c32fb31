/*
 * Describes one ticket of a flight sold as several tickets: a carrier reference, lists of segment
 * tariffs, fares, taxes and ancillary fees, and contract relations grouped by passenger type. All
 * collections are final and handed out live, so callers fill them through the getters. toXML
 * writes the carrier, then each list, then the map. fromXML reads the same element names back and
 * clears each collection before refilling it.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * One ticket of a flight sold as several tickets: its carrier, segment tariffs, fares, taxes, fees and contract relations.
 */
public class FlightMultiTicketItem extends BaseEntity {

    private static final long serialVersionUID = 168932504793915827L;

    private DictionaryReference<Airline> carrier;
    private final List<FlightSegmentTariff> segmentTariffs = new ArrayList<>();
    private final List<FlightFare> fares = new ArrayList<>();
    private final List<FlightTax> taxes = new ArrayList<>();
    private final List<AncillaryFee> ancillaryFees = new ArrayList<>();
    /**
     * Maps each passenger type reference to its list of contract relations; as a HashMap keyed by
     * DictionaryReference, lookups rely on that class's equals and hashCode, and iteration order
     * is not defined.
     */
    private final Map<DictionaryReference<PassengerType>, List<GdsContractRelationData>> contractRelations = new HashMap<>();

    public DictionaryReference<Airline> getCarrier() {
        return carrier;
    }

    public void setCarrier(DictionaryReference<Airline> value) {
        carrier = value;
    }

    public List<FlightSegmentTariff> getSegmentTariffs() {
        return segmentTariffs;
    }

    public List<FlightFare> getFares() {
        return fares;
    }

    public List<FlightTax> getTaxes() {
        return taxes;
    }

    public List<AncillaryFee> getAncillaryFees() {
        return ancillaryFees;
    }

    public Map<DictionaryReference<PassengerType>, List<GdsContractRelationData>> getContractRelations() {
        return contractRelations;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "carrier", carrier);
        XHelper.writeCollection(elm, "segmentTariffs", segmentTariffs);
        XHelper.writeCollection(elm, "fares", fares);
        XHelper.writeCollection(elm, "taxes", taxes);
        XHelper.writeCollection(elm, "ancillaryFees", ancillaryFees);
        XHelper.writeMap(elm, "contractRelations", contractRelations);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        carrier = XHelper.readObject(elm, "carrier");
        // Each list is cleared just before its refill, so a read into a reused item does not
        // append to earlier data.
        segmentTariffs.clear();
        segmentTariffs.addAll(XHelper.<FlightSegmentTariff>readCollection(elm, "segmentTariffs"));
        fares.clear();
        fares.addAll(XHelper.<FlightFare>readCollection(elm, "fares"));
        taxes.clear();
        taxes.addAll(XHelper.<FlightTax>readCollection(elm, "taxes"));
        ancillaryFees.clear();
        ancillaryFees.addAll(XHelper.<AncillaryFee>readCollection(elm, "ancillaryFees"));
        // Cleared before putAll so a read replaces the whole map; putAll alone would keep keys
        // absent from the XML and overwrite only those present.
        contractRelations.clear();
        contractRelations.putAll(XHelper.<DictionaryReference<PassengerType>, List<GdsContractRelationData>>readMap(elm, "contractRelations"));
    }
}
