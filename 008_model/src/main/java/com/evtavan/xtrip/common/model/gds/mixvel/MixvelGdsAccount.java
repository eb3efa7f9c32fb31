package com.evtavan.xtrip.common.model.gds.mixvel;

import com.evtavan.xtrip.common.gds.model.BaseAirGdsAccount;

/**
 * Account in the Mixvel GDS.
 */
public class MixvelGdsAccount extends BaseAirGdsAccount {

    private static final long serialVersionUID = -6022711963155843107L;
}
