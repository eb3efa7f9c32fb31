/*
 * Search index of a PersonNoticesDetails that adds nothing to EntityIndex;
 * PersonNoticesDetailsIndexData.toIndex builds it from a uid.
 */
package com.evtavan.xtrip.common.model.ibecorp;

import com.evtavan.xtrip.common.model.EntityIndex;

/**
 * Search index of PersonNoticesDetails.
 */
public class PersonNoticesDetailsIndex extends EntityIndex<PersonNoticesDetails> {

    private static final long serialVersionUID = -1034679935352911667L;

    public PersonNoticesDetailsIndex(String uid) {
        super(uid);
    }
}
