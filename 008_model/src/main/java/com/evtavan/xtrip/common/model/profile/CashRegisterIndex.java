/*
 * Search snapshot of a cash register, keyed by uid, holding the same name, model, number, registry
 * number, disabled flag and sales point reference as CashRegister.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;

/**
 * Search index of CashRegister.
 */
public class CashRegisterIndex extends EntityIndex<CashRegister> {

    private static final long serialVersionUID = 1049329205064355830L;

    /**
     * Constants correspond to the six fields by name and order; adding a searchable field means
     * adding a constant too.
     */
    public enum Property {
        disabled, name, model, number, registryNumber, salesPoint
    }

    private boolean disabled;
    private String name;
    private String model;
    private String number;
    private String registryNumber;
    private EntityReference<SalesPoint> salesPoint;

    /**
     * Only uid-based construction exists; the other fields start null or false until set.
     */
    public CashRegisterIndex(String uid) {
        super(uid);
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean value) {
        disabled = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String value) {
        model = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public String getRegistryNumber() {
        return registryNumber;
    }

    public void setRegistryNumber(String value) {
        registryNumber = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }
}
