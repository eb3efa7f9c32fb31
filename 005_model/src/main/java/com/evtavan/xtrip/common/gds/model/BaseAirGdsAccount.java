package com.evtavan.xtrip.common.gds.model;

/**
 * Account in a GDS selling flights.
 */
public abstract class BaseAirGdsAccount extends BaseGdsAccount {

    private static final long serialVersionUID = 1051511299050160155L;
}
