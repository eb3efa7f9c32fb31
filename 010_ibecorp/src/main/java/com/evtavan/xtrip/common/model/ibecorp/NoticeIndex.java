/*
 * Search index of a Notice that adds nothing to EntityIndex; NoticeIndexData.toIndex builds it
 * from a uid.
 */
package com.evtavan.xtrip.common.model.ibecorp;

import com.evtavan.xtrip.common.model.EntityIndex;

/**
 * Search index of Notice.
 */
public class NoticeIndex extends EntityIndex<Notice> {

    private static final long serialVersionUID = -1122131008270043299L;

    public NoticeIndex(String uid) {
        super(uid);
    }
}
