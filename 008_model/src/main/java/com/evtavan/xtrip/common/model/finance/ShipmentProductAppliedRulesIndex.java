/*
 * Flat search-index record for ShipmentProductAppliedRules, created with a uid and then filled
 * through setters and the live actions list. Each Property constant names the field of the same
 * name, and the constants follow the fields' order. Shipment, calculationDate and ruleUid have
 * fields of the same name in the indexed entity; productUid, shortProductName, target and actions
 * do not.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search index of ShipmentProductAppliedRules.
 */
public class ShipmentProductAppliedRulesIndex extends EntityIndex<ShipmentProductAppliedRules> {

    private static final long serialVersionUID = 4327002444347211538L;

    /**
     * Adding a field means adding its constant too, or the field and constant lists no longer
     * match one for one.
     */
    public enum Property {
        shipment, productUid, shortProductName, calculationDate, ruleUid, target, actions
    }

    private EntityReference<Shipment> shipment;
    /**
     * Holds a single product uid and name, while the indexed entity holds a whole list of applied
     * rules.
     */
    private String productUid;
    private String shortProductName;
    private Date calculationDate;
    private String ruleUid;
    private String target;
    /**
     * Actions are stored as strings in an ArrayList, which keeps duplicates and order; there is no
     * setter, so callers add to the list from getActions.
     */
    private final List<String> actions = new ArrayList<>();

    public ShipmentProductAppliedRulesIndex(String uid) {
        super(uid);
    }

    public EntityReference<Shipment> getShipment() {
        return shipment;
    }

    public void setShipment(EntityReference<Shipment> shipment) {
        this.shipment = shipment;
    }

    public String getProductUid() {
        return productUid;
    }

    public void setProductUid(String productUid) {
        this.productUid = productUid;
    }

    public String getShortProductName() {
        return shortProductName;
    }

    public void setShortProductName(String shortProductName) {
        this.shortProductName = shortProductName;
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

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public List<String> getActions() {
        return actions;
    }
}
