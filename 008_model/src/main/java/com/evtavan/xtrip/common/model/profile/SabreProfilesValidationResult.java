/*
 * Holds the outcome of checking a profile before synchronization, as a status plus messages,
 * serialized to XML. A new instance starts at OK with no messages, and isError reports only the
 * validation failure status.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Result of validating a profile before it is sent to Sabre Profiles.
 */
public class SabreProfilesValidationResult extends BaseIdentity {

    private static final long serialVersionUID = 409545322799276459L;

    /**
     * Defaults to OK, so a result that nobody has set reads as passed.
     */
    private SabreProfilesSynchronizationStatus status = SabreProfilesSynchronizationStatus.OK;
    private final List<Message> messages = new ArrayList<>();

    public SabreProfilesValidationResult() {
        super();
    }

    public SabreProfilesValidationResult(String uid) {
        super(uid);
    }

    public SabreProfilesSynchronizationStatus getStatus() {
        return status;
    }

    public void setStatus(SabreProfilesSynchronizationStatus value) {
        status = value;
    }

    /**
     * True only for VALIDATION_ERROR. A status of SYNC_ERROR, OK or null gives false, so a sync
     * failure stored here is not reported as an error.
     */
    public boolean isError() {
        return status == SabreProfilesSynchronizationStatus.VALIDATION_ERROR;
    }

    public List<Message> getMessages() {
        return messages;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeEnum(elm, "status", status);
        XHelper.writeCollection(elm, "messages", messages);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Replaces the OK default with whatever status the element holds.
        status = XHelper.readEnum(elm, "status", SabreProfilesSynchronizationStatus.class);
        messages.clear();
        messages.addAll(XHelper.<Message>readCollection(elm, "messages"));
    }
}
