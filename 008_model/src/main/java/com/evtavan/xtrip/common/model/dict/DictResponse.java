package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Dict response.
 */
public class DictResponse extends BaseIdentity {

    private static final long serialVersionUID = -1827993475034252181L;
}
