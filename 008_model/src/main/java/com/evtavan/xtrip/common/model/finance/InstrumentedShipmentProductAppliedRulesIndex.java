/*
 * Wraps ShipmentProductAppliedRulesIndex so that every getter first calls
 * IndexUsageHandler.get().statRetrieving with a class name and a property name, then returns the
 * inherited value unchanged. The handler is fetched again on each read, so the object keeps no
 * handler of its own and adds no state beyond the base index.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;
import java.util.List;

/**
 * ShipmentProductAppliedRulesIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedShipmentProductAppliedRulesIndex extends ShipmentProductAppliedRulesIndex {

    private static final long serialVersionUID = -9213487580022922444L;

    public InstrumentedShipmentProductAppliedRulesIndex(String uid) {
        super(uid);
    }

    /**
     * Each override passes ShipmentProductAppliedRulesIndex.class.getName() rather than this
     * subclass's name, so reads are reported under the base index type. A getter added here should
     * follow the same pattern with its own property name string, which nothing checks against the
     * real getter.
     */
    @Override
    public EntityReference<Shipment> getShipment() {
        IndexUsageHandler.get().statRetrieving(ShipmentProductAppliedRulesIndex.class.getName(), "shipment");
        return super.getShipment();
    }

    @Override
    public String getProductUid() {
        IndexUsageHandler.get().statRetrieving(ShipmentProductAppliedRulesIndex.class.getName(), "productUid");
        return super.getProductUid();
    }

    @Override
    public String getShortProductName() {
        IndexUsageHandler.get().statRetrieving(ShipmentProductAppliedRulesIndex.class.getName(), "shortProductName");
        return super.getShortProductName();
    }

    @Override
    public Date getCalculationDate() {
        IndexUsageHandler.get().statRetrieving(ShipmentProductAppliedRulesIndex.class.getName(), "calculationDate");
        return super.getCalculationDate();
    }

    @Override
    public String getRuleUid() {
        IndexUsageHandler.get().statRetrieving(ShipmentProductAppliedRulesIndex.class.getName(), "ruleUid");
        return super.getRuleUid();
    }

    @Override
    public String getTarget() {
        IndexUsageHandler.get().statRetrieving(ShipmentProductAppliedRulesIndex.class.getName(), "target");
        return super.getTarget();
    }

    @Override
    public List<String> getActions() {
        IndexUsageHandler.get().statRetrieving(ShipmentProductAppliedRulesIndex.class.getName(), "actions");
        return super.getActions();
    }
}
