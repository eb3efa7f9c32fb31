package com.evtavan.xtrip.common.model.ibecorp;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * A notice published to the users of the corporate portal.
 */
public class Notice extends BaseEntity {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes.
     */
    private static final long serialVersionUID = -166345659162629475L;
}
