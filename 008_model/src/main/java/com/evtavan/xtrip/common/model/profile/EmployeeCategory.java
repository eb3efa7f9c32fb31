package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * EmployeeCategory
 */
public class EmployeeCategory extends BaseIdentity {

    private static final long serialVersionUID = 986454750119601925L;

    public EmployeeCategory() {
        super();
    }

    public EmployeeCategory(String uid) {
        super(uid);
    }
}
