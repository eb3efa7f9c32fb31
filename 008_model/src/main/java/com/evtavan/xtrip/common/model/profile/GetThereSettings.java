package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * GetThereSettings
 */
public class GetThereSettings extends BaseEntity {

    private static final long serialVersionUID = 1052125847742825304L;

    public GetThereSettings() {
        super();
    }

    public GetThereSettings(String uid) {
        super(uid);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
