package com.evtavan.xtrip.common.model.personal.data;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * PersonalDataPersonRequest
 */
public class PersonalDataPersonRequest extends PersonalDataRequest {

    private static final long serialVersionUID = -202100683124711571L;

    public PersonalDataPersonRequest() {
        super();
    }

    public PersonalDataPersonRequest(String uid) {
        super(uid);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
