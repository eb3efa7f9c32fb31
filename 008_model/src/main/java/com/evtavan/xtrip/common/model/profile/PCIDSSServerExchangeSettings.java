package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * PCIDSSServerExchangeSettings
 */
public class PCIDSSServerExchangeSettings extends BaseEntity {

    private static final long serialVersionUID = 1103449482849719534L;

    public PCIDSSServerExchangeSettings() {
        super();
    }

    public PCIDSSServerExchangeSettings(String uid) {
        super(uid);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
