/*
 * Common base type for HTTP credentials; HttpRequest stores one, and HttpNTLMCredentials is a
 * concrete kind.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Http credentials.
 */
public class HttpCredentials extends BaseIdentity {

    private static final long serialVersionUID = 2038322786162696313L;
}
