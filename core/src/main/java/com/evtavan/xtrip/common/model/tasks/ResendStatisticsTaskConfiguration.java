/*
 * Adds no fields to the entity-update task configuration; it keeps the parent's XML mapping and
 * only overrides copyFrom to hand the copy to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.tasks;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * ResendStatisticsTaskConfiguration
 */
public class ResendStatisticsTaskConfiguration extends BaseEntityUpdateTaskConfiguration {

    private static final long serialVersionUID = 480883038719349695L;

    public ResendStatisticsTaskConfiguration() {
        super();
    }

    public ResendStatisticsTaskConfiguration(String uid) {
        super(uid);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
