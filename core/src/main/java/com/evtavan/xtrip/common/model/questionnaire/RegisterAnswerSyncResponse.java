/*
 * Replies to a registered answer; it has no fields, so both XML methods do nothing.
 */
package com.evtavan.xtrip.common.model.questionnaire;

import com.evtavan.xtrip.common.util.XSerializable;

import org.w3c.dom.Element;

/**
 * Reply to a registered answer.
 */
public class RegisterAnswerSyncResponse implements XSerializable {

    @Override
    public void toXML(Element elm) throws Exception {
    }

    @Override
    public void fromXML(Element elm) throws Exception {
    }
}
