/*
 * Search snapshot of a cashier workplace, keyed by uid, holding its name, disabled flag and sales
 * point reference.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;

/**
 * Search index of CashRegisterWorkplace.
 */
public class CashRegisterWorkplaceIndex extends EntityIndex<CashRegisterWorkplace> {

    private static final long serialVersionUID = 161401575837580889L;

    /**
     * Constants mirror the three fields by name and order, so each searchable value has one
     * constant.
     */
    public enum Property {
        disabled, name, salesPoint
    }

    private boolean disabled;
    private String name;
    private EntityReference<SalesPoint> salesPoint;

    /**
     * Instances exist only with a uid; name and salesPoint start null and disabled starts false.
     */
    public CashRegisterWorkplaceIndex(String uid) {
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

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }
}
