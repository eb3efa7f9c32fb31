/*
 * Describes a signature placed on a document: who signs and in what position, whether an agent
 * signs, a comment, a localized title and the raw signature bytes. toXML writes the base identity
 * and then each field, and fromXML reads them back by the same names and in the same order. The
 * title starts non-null and is kept non-null by a read, while the byte array is stored and
 * returned as the same array, with no copy made in this class.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PersonPosition;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Signature put on a document.
 */
public class Signature extends BaseIdentity {

    private static final long serialVersionUID = -776030002703642346L;

    private DictionaryReference<PersonPosition> position;
    private EntityReference<Person> signer;
    private boolean useAgent;
    private String comment;
    /**
     * Starts as an empty L10nString so a new signature has a title object to fill in.
     */
    private L10nString title = new L10nString();
    /**
     * getSignature and setSignature pass this array itself, so a caller that changes the returned
     * array also changes the stored signature.
     */
    private byte[] signature;

    public Signature() {
        super();
    }

    public Signature(String uid) {
        super(uid);
    }

    public DictionaryReference<PersonPosition> getPosition() {
        return position;
    }

    public void setPosition(DictionaryReference<PersonPosition> value) {
        position = value;
    }

    public EntityReference<Person> getSigner() {
        return signer;
    }

    public void setSigner(EntityReference<Person> value) {
        signer = value;
    }

    public boolean isUseAgent() {
        return useAgent;
    }

    public void setUseAgent(boolean value) {
        useAgent = value;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String value) {
        comment = value;
    }

    public L10nString getTitle() {
        return title;
    }

    public void setTitle(L10nString value) {
        title = value;
    }

    public byte[] getSignature() {
        return signature;
    }

    public void setSignature(byte[] value) {
        signature = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "position", position);
        XHelper.writeObject(elm, "signer", signer);
        XHelper.writeBoolean(elm, "useAgent", useAgent);
        XHelper.writeObject(elm, "comment", comment);
        XHelper.writeObject(elm, "title", title);
        // Binary content goes through writeBytes rather than writeObject, and fromXML reads it
        // back with readBytes.
        XHelper.writeBytes(elm, "signature", signature);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        position = XHelper.readObject(elm, "position");
        signer = XHelper.readObject(elm, "signer");
        // Passes false as the default for useAgent.
        useAgent = XHelper.readBoolean(elm, "useAgent", false);
        comment = XHelper.readObject(elm, "comment");
        // A null result from readObject is replaced by an empty L10nString, so getTitle is
        // non-null right after fromXML; setTitle can still store null.
        L10nString titleValue = XHelper.readObject(elm, "title");
        title = titleValue != null ? titleValue : new L10nString();
        signature = XHelper.readBytes(elm, "signature");
    }
}
