package com.evtavan.xtrip.common.model.ibecorp;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * The notices of the corporate portal one person has not read yet.
 */
public class PersonUnreadNotices extends BaseEntity {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes.
     */
    private static final long serialVersionUID = 431553898419694860L;
}
