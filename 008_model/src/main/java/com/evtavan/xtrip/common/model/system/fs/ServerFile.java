package com.evtavan.xtrip.common.model.system.fs;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Server file.
 */
public class ServerFile extends BaseIdentity {

    private static final long serialVersionUID = 1608512696214666801L;
}
