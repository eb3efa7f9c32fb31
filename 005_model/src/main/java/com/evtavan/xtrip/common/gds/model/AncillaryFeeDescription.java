/*
 * Holds one ancillary-service dictionary entry: its kind, the names given per airline and GDS, and
 * references to entries excluded alongside it. toXML writes the parent's fields and then these
 * three under fixed element names, and fromXML reads the same names back in the same order, so the
 * two methods must change together.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Dictionary of ancillary services: their type, their texts in the GDS and the services that exclude them.
 */
public class AncillaryFeeDescription extends BaseDictionary {

    private static final long serialVersionUID = 461614552131295360L;

    private AncillaryFeeType type;
    /**
     * Both lists are final and given out live by their getters, so callers edit them in place and
     * no setter exists.
     */
    private final List<AncillaryFeeDescriptionItem> descriptionItems = new ArrayList<>();
    private final List<AncillaryFeeDescriptionReference> exclusiveAncillaryFees = new ArrayList<>();

    public AncillaryFeeType getType() {
        return type;
    }

    public void setType(AncillaryFeeType value) {
        type = value;
    }

    public List<AncillaryFeeDescriptionItem> getDescriptionItems() {
        return descriptionItems;
    }

    public List<AncillaryFeeDescriptionReference> getExclusiveAncillaryFees() {
        return exclusiveAncillaryFees;
    }

    @Override
    public AncillaryFeeDescriptionReference toReference() {
        // Builds a new reference that carries only this entry's code, the same kind of reference
        // that exclusiveAncillaryFees holds.
        return new AncillaryFeeDescriptionReference(getCode());
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeCollection(elm, "descriptionItems", descriptionItems);
        XHelper.writeCollection(elm, "exclusiveAncillaryFees", exclusiveAncillaryFees);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        type = XHelper.readObject(elm, "type");
        // Clearing first makes a repeated read replace the list contents rather than append to
        // them.
        descriptionItems.clear();
        descriptionItems.addAll(XHelper.<AncillaryFeeDescriptionItem>readCollection(elm, "descriptionItems"));
        exclusiveAncillaryFees.clear();
        exclusiveAncillaryFees.addAll(XHelper.<AncillaryFeeDescriptionReference>readCollection(elm, "exclusiveAncillaryFees"));
    }
}
