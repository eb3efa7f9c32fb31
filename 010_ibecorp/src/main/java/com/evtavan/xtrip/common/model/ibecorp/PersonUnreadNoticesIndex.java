/*
 * Search index of a PersonUnreadNotices that adds nothing to EntityIndex;
 * PersonUnreadNoticesIndexData.toIndex builds it from a uid.
 */
package com.evtavan.xtrip.common.model.ibecorp;

import com.evtavan.xtrip.common.model.EntityIndex;

/**
 * Search index of PersonUnreadNotices.
 */
public class PersonUnreadNoticesIndex extends EntityIndex<PersonUnreadNotices> {

    private static final long serialVersionUID = 326137543950052626L;

    public PersonUnreadNoticesIndex(String uid) {
        super(uid);
    }
}
