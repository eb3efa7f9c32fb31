package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Async server task data.
 */
public class AsyncServerTaskData extends BaseIdentity {

    private static final long serialVersionUID = 1360461825097744792L;
}
