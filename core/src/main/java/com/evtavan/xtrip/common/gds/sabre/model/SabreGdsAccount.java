package com.evtavan.xtrip.common.gds.sabre.model;

import com.evtavan.xtrip.common.gds.model.BaseAirGdsAccount;

/**
 * Account in the Sabre GDS.
 */
public class SabreGdsAccount extends BaseAirGdsAccount {

    private static final long serialVersionUID = -3535659310941182454L;
}
