package com.evtavan.xtrip.common.model.ibecorp;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * The notices of the corporate portal as seen by one person.
 */
public class PersonNoticesDetails extends BaseEntity {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes.
     */
    private static final long serialVersionUID = 267658407561299396L;
}
