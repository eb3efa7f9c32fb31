/*
 * Serializable result holding the choices a work log dialog offers: agencies, person types, and
 * the sales points, cashes, cash registers and workplaces linked to them. There are no setters.
 * The service fills the final collections through the getters, and the client reads them back the
 * same way.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Cash;
import com.evtavan.xtrip.common.model.profile.CashRegister;
import com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.profile.SalesPoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the work logs of the desktop client offer: the agencies and person types, and the sales
 * points, cashes, cash registers and workplaces of each agency and sales point.
 */
public class WorklogServiceResult implements Serializable {

    private static final long serialVersionUID = 553509521863752003L;

    /**
     * ArrayList keeps agencies in the order added, and nothing here stops the same agency from
     * being added twice.
     */
    private final List<EntityReference<Organization>> listAgency = new ArrayList<>();
    private final List<PersonType> listPersonType = new ArrayList<>();
    /**
     * Keys are EntityReference objects, so a lookup finds a list only if the reference's equals
     * and hashCode match the key used when the list was put.
     */
    private final Map<EntityReference<Organization>, List<EntityReference<SalesPoint>>> mapAgencyToSalesPoint = new LinkedHashMap<>();
    /**
     * Cashes can be reached both by agency and by sales point, and nothing here keeps the two maps
     * consistent.
     */
    private final Map<EntityReference<Organization>, List<EntityReference<Cash>>> mapAgencyToCash = new LinkedHashMap<>();
    private final Map<EntityReference<SalesPoint>, List<EntityReference<Cash>>> mapSalesPointToCash = new LinkedHashMap<>();
    private final Map<EntityReference<SalesPoint>, List<EntityReference<CashRegister>>> mapSalesPointToCashRegister = new LinkedHashMap<>();
    private final Map<EntityReference<SalesPoint>, List<EntityReference<CashRegisterWorkplace>>> mapSalesPointToCashRegisterWorkplace = new LinkedHashMap<>();

    /**
     * Each getter returns the live collection rather than a copy.
     */
    public List<EntityReference<Organization>> getListAgency() {
        return listAgency;
    }

    public List<PersonType> getListPersonType() {
        return listPersonType;
    }

    public Map<EntityReference<Organization>, List<EntityReference<SalesPoint>>> getMapAgencyToSalesPoint() {
        return mapAgencyToSalesPoint;
    }

    public Map<EntityReference<Organization>, List<EntityReference<Cash>>> getMapAgencyToCash() {
        return mapAgencyToCash;
    }

    public Map<EntityReference<SalesPoint>, List<EntityReference<Cash>>> getMapSalesPointToCash() {
        return mapSalesPointToCash;
    }

    public Map<EntityReference<SalesPoint>, List<EntityReference<CashRegister>>> getMapSalesPointToCashRegister() {
        return mapSalesPointToCashRegister;
    }

    public Map<EntityReference<SalesPoint>, List<EntityReference<CashRegisterWorkplace>>> getMapSalesPointToCashRegisterWorkplace() {
        return mapSalesPointToCashRegisterWorkplace;
    }
}
