package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Entity holding a set of rules.
 */
public abstract class BaseRulesContainer extends BaseEntity {

    private static final long serialVersionUID = 465849700733804149L;

    protected BaseRulesContainer() {
        super();
    }

    protected BaseRulesContainer(String uid) {
        super(uid);
    }
}
