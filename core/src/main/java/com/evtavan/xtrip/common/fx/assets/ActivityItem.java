/*
 * Asset made of an owner and a lock token, serialized two ways, to a DOM element (toXML/fromXML)
 * and to a stream (writeXMLElements/readXMLElement), both under the element names "owner" and
 * "lockToken", and copied field by field.
 */
package com.evtavan.xtrip.common.fx.assets;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * An activity of a user of the desktop client: the user and the lock token of the objects it holds
 * open.
 */
public class ActivityItem extends BaseAsset {

    private static final long serialVersionUID = 468577603142008562L;

    /**
     * Lists uid and modified along with the two fields declared in this class.
     */
    public enum Property {
        uid, modified, owner, lockToken
    }

    private String owner;
    private String lockToken;

    public ActivityItem() {
        super();
    }

    public ActivityItem(String uid) {
        super(uid);
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String value) {
        owner = value;
    }

    public String getLockToken() {
        return lockToken;
    }

    public void setLockToken(String value) {
        lockToken = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "owner", owner);
        XHelper.writeString(elm, "lockToken", lockToken);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        owner = XHelper.readString(elm, "owner");
        lockToken = XHelper.readString(elm, "lockToken");
    }

    /**
     * Uses the same element names as toXML, which readXMLElement matches to route each value back
     * to its field.
     */
    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
        XSHelper.writeString(writer, "owner", owner);
        XSHelper.writeString(writer, "lockToken", lockToken);
    }

    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
        // Returns true when the tag is one of the two handled here and false otherwise, without
        // reading anything for an unknown tag.
        String tagName = reader.getName().getLocalPart();
        if ("owner".equals(tagName)) {
            owner = XSHelper.readString(reader);
        } else if ("lockToken".equals(tagName)) {
            lockToken = XSHelper.readString(reader);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Copies both strings by reference, which is enough because strings are immutable; the cast
     * throws ClassCastException for a source of another class.
     */
    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
        ActivityItem source = (ActivityItem) sourceAsset;
        owner = source.owner;
        lockToken = source.lockToken;
    }
}
