package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Http ntlm credentials.
 */
public class HttpNTLMCredentials extends BaseIdentity {

    private static final long serialVersionUID = -3277141805320808983L;
}
