package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Dict search criterion.
 */
public class DictSearchCriterion extends BaseIdentity {

    private static final long serialVersionUID = 1701100954432369920L;
}
