/*
 * Stores a user's key bindings as an asset: a userId and an insertion-ordered map from action id
 * to key-stroke text. Two XML forms are kept in step: a DOM form (toXML/fromXML) and a streaming
 * form (writeXMLElements/readXMLElement). Both write a bindings element with one binding child per
 * entry, holding the action id as the action attribute and the key stroke as text. Reading
 * replaces the whole map rather than merging into it.
 */
package com.evtavan.xtrip.common.key.bindings;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * The keyboard shortcuts of a user: the key stroke bound to each action id.
 */
public class KeyBindings extends BaseAsset {

    private static final long serialVersionUID = 1L;

    private String userId;

    /**
     * Final and returned live by getBindings, so callers change bindings through that map;
     * LinkedHashMap keeps the order in which actions were first put.
     */
    private final Map<String, String> bindings = new LinkedHashMap<>();

    public KeyBindings() {
        super();
    }

    public KeyBindings(String uid) {
        super(uid);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String value) {
        userId = value;
    }

    public Map<String, String> getBindings() {
        return bindings;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "userId", userId);
        Element bindingsElm = XmlUtil.addElement(elm, "bindings");
        for (Map.Entry<String, String> entry : bindings.entrySet()) {
            Element bindingElm = XmlUtil.addElement(bindingsElm, "binding");
            bindingElm.setAttribute("action", entry.getKey());
            XmlUtil.setValue(bindingElm, entry.getValue());
        }
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
        XSHelper.writeString(writer, "userId", userId);
        writer.writeStartElement("bindings");
        for (Map.Entry<String, String> entry : bindings.entrySet())
            XSHelper.writeString(writer, "binding", entry.getValue(), Collections.singletonMap("action", entry.getKey()));
        writer.writeEndElement();
    }

    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
        // Returns true for an element it consumed, and false to leave any other element to the
        // caller.
        if ("userId".equals(reader.getLocalName())) {
            userId = XSHelper.readString(reader);
            return true;
        }
        if (!"bindings".equals(reader.getLocalName()))
            return false;
        bindings.clear();
        // Loops while the next tag is a child start tag, ending at the bindings end tag; a child
        // without an action attribute is stored under a null key, as getAttributeValue returns
        // null for it.
        while (reader.nextTag() == XMLStreamConstants.START_ELEMENT) {
            String action = reader.getAttributeValue(null, "action");
            bindings.put(action, XSHelper.readString(reader));
        }
        return true;
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        userId = XHelper.readString(elm, "userId");
        bindings.clear();
        // A later binding with an action id already seen replaces the earlier one, so duplicates
        // collapse to the last one read.
        for (Element bindingElm : XmlUtil.getElements(elm, "bindings/binding"))
            bindings.put(bindingElm.getAttribute("action"), XmlUtil.getValue(bindingElm));
    }

    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) {
        // The map is cleared and refilled rather than reassigned because the field is final; the
        // entries are copied, so later edits to either map leave the other unchanged.
        KeyBindings source = (KeyBindings) sourceAsset;
        userId = source.userId;
        bindings.clear();
        bindings.putAll(source.bindings);
    }
}
