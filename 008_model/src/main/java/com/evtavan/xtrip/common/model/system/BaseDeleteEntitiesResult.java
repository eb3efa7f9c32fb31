/*
 * Abstract base holding a list of messages and one ChangeData value, both written to and read from
 * XML after the superclass's part. Subclasses inherit this mapping.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Result of deleting entities.
 */
public abstract class BaseDeleteEntitiesResult extends BaseIdentity {

    private static final long serialVersionUID = 3246177716420644250L;

    private final List<Message> messages = new ArrayList<>();
    private ChangeData changeData;

    public List<Message> getMessages() {
        return messages;
    }

    public ChangeData getChangeData() {
        return changeData;
    }

    public void setChangeData(ChangeData value) {
        changeData = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "messages", messages);
        XHelper.writeObject(elm, "changeData", changeData);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The final messages list is cleared and refilled in place; a null collection leaves it
        // empty instead of reaching addAll(null).
        messages.clear();
        List<Message> messagesValue = XHelper.readCollection(elm, "messages");
        if (messagesValue != null) {
            messages.addAll(messagesValue);
        }
        // changeData is replaced by whatever readObject returns, including null.
        changeData = XHelper.readObject(elm, "changeData");
    }
}
