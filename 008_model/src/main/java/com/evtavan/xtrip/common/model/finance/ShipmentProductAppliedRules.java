/*
 * A stored entity recording, for one shipment, the rules applied at one calculation: the
 * calculation date, a rule uid and the list of AppliedRule entries. It goes to and from XML under
 * fixed element names and can be copied from another instance. Each method handles the base class
 * first and then the four fields.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

import java.util.Date;
import java.util.Map;

/**
 * Shipment product applied rules.
 */
public class ShipmentProductAppliedRules extends BaseEntity {

    private static final long serialVersionUID = -5225561719129717967L;

    private EntityReference<Shipment> shipment;
    private Date calculationDate;
    private String ruleUid;
    /**
     * A final list that toXML, fromXML and copyFrom fill by clearing and adding; it is never
     * replaced.
     */
    private final List<AppliedRule> appliedRules = new ArrayList<>();

    public EntityReference<Shipment> getShipment() {
        return shipment;
    }

    public void setShipment(EntityReference<Shipment> shipment) {
        this.shipment = shipment;
    }

    public Date getCalculationDate() {
        return calculationDate;
    }

    public void setCalculationDate(Date calculationDate) {
        this.calculationDate = calculationDate;
    }

    public String getRuleUid() {
        return ruleUid;
    }

    public void setRuleUid(String ruleUid) {
        this.ruleUid = ruleUid;
    }

    public List<AppliedRule> getAppliedRules() {
        return appliedRules;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	// The element names used here must match those in fromXML, or a round trip loses the field.
	super.toXML(elm);
	XHelper.writeObject(elm, "shipment", shipment);
	XHelper.writeDate(elm, "calculationDate", calculationDate);
	XHelper.writeString(elm, "ruleUid", ruleUid);
	XHelper.writeCollection(elm, "appliedRules", appliedRules);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	shipment = XHelper.readObject(elm, "shipment");
	calculationDate = XHelper.readDate(elm, "calculationDate");
	ruleUid = XHelper.readString(elm, "ruleUid");
	// Clearing before adding makes a second fromXML on the same object replace the rules instead
	// of appending to them.
	appliedRules.clear();
	List<AppliedRule> appliedRulesValue = XHelper.readCollection(elm, "appliedRules");
	if (appliedRulesValue != null) {
	    appliedRules.addAll(appliedRulesValue);
	}
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	// The cast throws ClassCastException if the source is any other BaseEntity subtype.
	ShipmentProductAppliedRules src = (ShipmentProductAppliedRules) source;
	shipment = src.shipment;
	calculationDate = src.calculationDate;
	ruleUid = src.ruleUid;
	appliedRules.clear();
	// The list itself stays this object's own, but its AppliedRule elements are the same objects
	// as the source's, so changing one of them shows in both entities.
	appliedRules.addAll(src.appliedRules);
    }
}
