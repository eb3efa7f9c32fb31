/*
 * Records the outcome of one synchronization with Sabre Profiles as a result kind and a list of
 * messages, serialized to XML after the base identity data. The message list is final and changed
 * in place, by callers through getMessages and by fromXML.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Result of sending a profile to Sabre Profiles: its kind and the messages returned.
 */
public class SabreProfilesSynchronizationResult extends BaseIdentity {

    private static final long serialVersionUID = -711466442576295021L;

    /**
     * ERROR, OK or WARNING. It starts null, unlike the validation result, whose status starts at
     * OK.
     */
    private SabreProfilesSynchronizationResultType type;
    private final List<Message> messages = new ArrayList<>();

    public SabreProfilesSynchronizationResult() {
        super();
    }

    public SabreProfilesSynchronizationResult(String uid) {
        super(uid);
    }

    public SabreProfilesSynchronizationResultType getType() {
        return type;
    }

    public void setType(SabreProfilesSynchronizationResultType value) {
        type = value;
    }

    public List<Message> getMessages() {
        return messages;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeEnum(elm, "type", type);
        XHelper.writeCollection(elm, "messages", messages);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        type = XHelper.readEnum(elm, "type", SabreProfilesSynchronizationResultType.class);
        // The list is cleared first, so messages from an earlier state do not remain after
        // reading.
        messages.clear();
        messages.addAll(XHelper.<Message>readCollection(elm, "messages"));
    }
}
