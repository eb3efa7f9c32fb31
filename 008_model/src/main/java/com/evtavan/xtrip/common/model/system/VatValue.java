package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Vat value.
 */
public class VatValue extends BaseIdentity {

    private static final long serialVersionUID = 3616447217244240299L;
}
