/*
 * Ancillary fee offered by a GDS: its GDS id and code, a type, a dictionary description next to
 * the GDS's own text, and the passenger type it applies to. It also holds a base Money amount, a
 * plain equivalent amount, a per-passenger quantity cap, the segment numbers it covers, contract
 * relations and custom properties. toXML writes the BaseAncillaryFee fields first and then each
 * field under a key named after it; fromXML reads the same keys in the same order. The three lists
 * are final, filled through their getters and cleared before each read.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.midoffice.model.AncillaryFeeContractRelationData;
import com.evtavan.xtrip.common.midoffice.model.BaseAncillaryFee;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.xml.XHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Ancillary service of a flight offered by the GDS for a passenger type (luggage, meals, seats...), sold as an MCO.
 */
public class AncillaryFee extends BaseAncillaryFee {

    private static final long serialVersionUID = 393584380183960482L;

    private String gdsId;
    private AncillaryFeeType type;
    private String ancillaryFeeCode;
    /**
     * Reference into the AncillaryFeeDescription dictionary, kept apart from the free text in
     * gdsDescription.
     */
    private DictionaryReference<AncillaryFeeDescription> description;
    private String gdsDescription;
    /**
     * Also a dictionary reference, here to PassengerType, so the fee applies to one passenger
     * type.
     */
    private DictionaryReference<PassengerType> passengerType;
    /**
     * baseAmount is Money, while equivalentAmount is a bare BigDecimal with no currency of its
     * own.
     */
    private Money baseAmount;
    private BigDecimal equivalentAmount;
    /**
     * Primitive int, so it is 0 until set; fromXML falls back to 0 when the key is missing,
     * matching a new fee.
     */
    private int maxQuantityPerPassenger;
    /**
     * Segments are referred to by number, unlike the String segment ids of the seat classes.
     */
    private final List<Integer> segmentNumbers = new ArrayList<>();
    private final List<AncillaryFeeContractRelationData> contractRelations = new ArrayList<>();
    private final List<NamedValue> customProperties = new ArrayList<>();

    public String getGdsId() {
        return gdsId;
    }

    public void setGdsId(String value) {
        gdsId = value;
    }

    public AncillaryFeeType getType() {
        return type;
    }

    public void setType(AncillaryFeeType value) {
        type = value;
    }

    public String getAncillaryFeeCode() {
        return ancillaryFeeCode;
    }

    public void setAncillaryFeeCode(String value) {
        ancillaryFeeCode = value;
    }

    public DictionaryReference<AncillaryFeeDescription> getDescription() {
        return description;
    }

    public void setDescription(DictionaryReference<AncillaryFeeDescription> value) {
        description = value;
    }

    public String getGdsDescription() {
        return gdsDescription;
    }

    public void setGdsDescription(String value) {
        gdsDescription = value;
    }

    public DictionaryReference<PassengerType> getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(DictionaryReference<PassengerType> value) {
        passengerType = value;
    }

    public Money getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(Money value) {
        baseAmount = value;
    }

    public BigDecimal getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(BigDecimal value) {
        equivalentAmount = value;
    }

    public int getMaxQuantityPerPassenger() {
        return maxQuantityPerPassenger;
    }

    public void setMaxQuantityPerPassenger(int value) {
        maxQuantityPerPassenger = value;
    }

    public List<Integer> getSegmentNumbers() {
        return segmentNumbers;
    }

    public List<AncillaryFeeContractRelationData> getContractRelations() {
        return contractRelations;
    }

    public List<NamedValue> getCustomProperties() {
        return customProperties;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The superclass fields are written first here and read first in fromXML, so both methods
        // keep the same order.
        super.toXML(elm);
        XHelper.writeObject(elm, "gdsId", gdsId);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "ancillaryFeeCode", ancillaryFeeCode);
        XHelper.writeObject(elm, "description", description);
        XHelper.writeObject(elm, "gdsDescription", gdsDescription);
        XHelper.writeObject(elm, "passengerType", passengerType);
        XHelper.writeObject(elm, "baseAmount", baseAmount);
        XHelper.writeObject(elm, "equivalentAmount", equivalentAmount);
        // Written with writeInt and read with readInt and a fallback of 0, unlike the object
        // fields, which go through writeObject.
        XHelper.writeInt(elm, "maxQuantityPerPassenger", maxQuantityPerPassenger);
        XHelper.writeCollection(elm, "segmentNumbers", segmentNumbers);
        XHelper.writeCollection(elm, "contractRelations", contractRelations);
        XHelper.writeCollection(elm, "customProperties", customProperties);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        gdsId = XHelper.readObject(elm, "gdsId");
        type = XHelper.readObject(elm, "type");
        ancillaryFeeCode = XHelper.readObject(elm, "ancillaryFeeCode");
        description = XHelper.readObject(elm, "description");
        gdsDescription = XHelper.readObject(elm, "gdsDescription");
        passengerType = XHelper.readObject(elm, "passengerType");
        baseAmount = XHelper.readObject(elm, "baseAmount");
        equivalentAmount = XHelper.readObject(elm, "equivalentAmount");
        maxQuantityPerPassenger = XHelper.readInt(elm, "maxQuantityPerPassenger", 0);
        // Each list is cleared before addAll, so reading into an existing fee replaces its
        // segments, relations and properties rather than adding to them.
        segmentNumbers.clear();
        segmentNumbers.addAll(XHelper.<Integer>readCollection(elm, "segmentNumbers"));
        contractRelations.clear();
        contractRelations.addAll(XHelper.<AncillaryFeeContractRelationData>readCollection(elm, "contractRelations"));
        customProperties.clear();
        customProperties.addAll(XHelper.<NamedValue>readCollection(elm, "customProperties"));
    }
}
