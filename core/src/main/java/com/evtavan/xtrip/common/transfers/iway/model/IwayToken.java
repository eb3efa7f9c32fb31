/*
 * Stores an iway access token together with the uid of the GDS account it belongs to, as a
 * BaseAsset. The class writes and reads both strings as DOM elements and as streamed XML, and
 * copies them between assets. toXML and fromXML call the BaseAsset versions first, so the base
 * data comes before the two strings. The streaming pair handles only these two elements.
 */
package com.evtavan.xtrip.common.transfers.iway.model;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Access token of an iway account, as its login answered; one per account.
 */
public class IwayToken extends BaseAsset {

    private static final long serialVersionUID = 6064372331279834563L;

    private String gdsAccountUid;
    private String tokenString;

    public IwayToken() {
        super();
    }

    public IwayToken(String uid) {
        super(uid);
    }

    public String getGdsAccountUid() {
        return gdsAccountUid;
    }

    public void setGdsAccountUid(String value) {
        gdsAccountUid = value;
    }

    public String getTokenString() {
        return tokenString;
    }

    public void setTokenString(String value) {
        tokenString = value;
    }

    /**
     * Constant names match the field names and the XML element names used below.
     */
    public enum Property {
        gdsAccountUid, tokenString
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The element names written here must stay identical to those read in fromXML and
        // readXMLElement, or a stored token reads back with null fields.
        XHelper.writeString(elm, "gdsAccountUid", gdsAccountUid);
        XHelper.writeString(elm, "tokenString", tokenString);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        gdsAccountUid = XHelper.readString(elm, "gdsAccountUid");
        tokenString = XHelper.readString(elm, "tokenString");
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
        XSHelper.writeString(writer, "gdsAccountUid", gdsAccountUid);
        XSHelper.writeString(writer, "tokenString", tokenString);
    }

    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
        // Called once per child element. Matching uses only the local name, so a namespace prefix
        // makes no difference. Returning false leaves an unknown element to the caller.
        String tagName = reader.getName().getLocalPart();
        if ("gdsAccountUid".equals(tagName)) {
            gdsAccountUid = XSHelper.readString(reader);
            return true;
        }
        if ("tokenString".equals(tagName)) {
            tokenString = XSHelper.readString(reader);
            return true;
        }
        return false;
    }

    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
        // The cast throws ClassCastException when the source is another asset type. newUids and
        // uids are not used, so both strings are copied as they are.
        IwayToken source = (IwayToken) sourceAsset;
        gdsAccountUid = source.gdsAccountUid;
        tokenString = source.tokenString;
    }
}
