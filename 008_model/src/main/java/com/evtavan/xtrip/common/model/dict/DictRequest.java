package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Dict request.
 */
public class DictRequest extends BaseIdentity {

    private static final long serialVersionUID = -532545163677717279L;
}
