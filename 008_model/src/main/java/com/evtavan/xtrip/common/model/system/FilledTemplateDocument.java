/*
 * Extends the base file document with a reference to the TemplateDocument it was filled from and a
 * list of Message objects. toXML and fromXML add these two values to whatever the base class
 * writes and reads, and copyFrom takes them over from another instance. The messages list is
 * final: fromXML and copyFrom clear it and refill it in place, so callers holding it through
 * getMessages see the new contents.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Filled template document.
 */
public class FilledTemplateDocument extends BaseFileDocument {

    private static final long serialVersionUID = -2922313192822676267L;

    private EntityReference<TemplateDocument> template;
    private final List<Message> messages = new ArrayList<>();

    public EntityReference<TemplateDocument> getTemplate() {
        return template;
    }

    public void setTemplate(EntityReference<TemplateDocument> value) {
        template = value;
    }

    public List<Message> getMessages() {
        return messages;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "template", template);
        XHelper.writeCollection(elm, "messages", messages);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        template = XHelper.readObject(elm, "template");
        // Clearing before reading keeps old messages from mixing with the loaded ones, and a null
        // from readCollection leaves the list empty.
        messages.clear();
        List<Message> messagesValue = XHelper.readCollection(elm, "messages");
        if (messagesValue != null) {
            messages.addAll(messagesValue);
        }
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast fails with ClassCastException for any other document type. Both the template
        // reference and the Message objects are then shared with the source, not duplicated.
        FilledTemplateDocument src = (FilledTemplateDocument) source;
        template = src.template;
        messages.clear();
        messages.addAll(src.messages);
    }
}
