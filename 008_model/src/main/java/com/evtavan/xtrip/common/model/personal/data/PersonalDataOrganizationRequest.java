package com.evtavan.xtrip.common.model.personal.data;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * PersonalDataOrganizationRequest
 */
public class PersonalDataOrganizationRequest extends PersonalDataRequest {

    private static final long serialVersionUID = 304891811883960410L;

    public PersonalDataOrganizationRequest() {
        super();
    }

    public PersonalDataOrganizationRequest(String uid) {
        super(uid);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
