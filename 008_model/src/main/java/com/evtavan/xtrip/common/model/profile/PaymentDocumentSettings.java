/*
 * Describes how one payment document type is produced: a template reference, a number pattern,
 * three use flags, raw stamp bytes and a list of signatures. toXML and fromXML write and read
 * these after the BaseIdentity data, with a typed writer and reader per field: writeEnum and
 * readEnum for type, writeBytes and readBytes for stamp, and collection calls for signatures. The
 * signatures list is final and changes only in contents.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.finance.PaymentDocumentType;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * PaymentDocumentSettings
 */
public class PaymentDocumentSettings extends BaseIdentity {

    private static final long serialVersionUID = 183618893836158785L;

    private PaymentDocumentType type;
    private EntityReference<TemplateDocument> template;
    private String numberPattern;
    /**
     * Three independent flags; each setter changes only its own field, and each read passes false
     * as its default.
     */
    private boolean useSettings;
    private boolean useDocument;
    private boolean useFacsimile;
    /**
     * The getter and setter hand over the array itself, so changing the array after setStamp or
     * after getStamp changes what toXML writes.
     */
    private byte[] stamp;
    private final List<Signature> signatures = new ArrayList<>();

    public PaymentDocumentSettings() {
        super();
    }

    public PaymentDocumentSettings(String uid) {
        super(uid);
    }

    public PaymentDocumentType getType() {
        return type;
    }

    public void setType(PaymentDocumentType value) {
        type = value;
    }

    public EntityReference<TemplateDocument> getTemplate() {
        return template;
    }

    public void setTemplate(EntityReference<TemplateDocument> value) {
        template = value;
    }

    public String getNumberPattern() {
        return numberPattern;
    }

    public void setNumberPattern(String value) {
        numberPattern = value;
    }

    public boolean isUseSettings() {
        return useSettings;
    }

    public void setUseSettings(boolean value) {
        useSettings = value;
    }

    public boolean isUseDocument() {
        return useDocument;
    }

    public void setUseDocument(boolean value) {
        useDocument = value;
    }

    public boolean isUseFacsimile() {
        return useFacsimile;
    }

    public void setUseFacsimile(boolean value) {
        useFacsimile = value;
    }

    public byte[] getStamp() {
        return stamp;
    }

    public void setStamp(byte[] value) {
        stamp = value;
    }

    public List<Signature> getSignatures() {
        return signatures;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Written in declaration order; fromXML reads the same child names in the same order.
        XHelper.writeEnum(elm, "type", type);
        XHelper.writeObject(elm, "template", template);
        XHelper.writeString(elm, "numberPattern", numberPattern);
        XHelper.writeBoolean(elm, "useSettings", useSettings);
        XHelper.writeBoolean(elm, "useDocument", useDocument);
        XHelper.writeBoolean(elm, "useFacsimile", useFacsimile);
        XHelper.writeBytes(elm, "stamp", stamp);
        XHelper.writeCollection(elm, "signatures", signatures);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // readEnum is given PaymentDocumentType.class so it can return a value of that enum.
        type = XHelper.readEnum(elm, "type", PaymentDocumentType.class);
        template = XHelper.readObject(elm, "template");
        numberPattern = XHelper.readString(elm, "numberPattern");
        useSettings = XHelper.readBoolean(elm, "useSettings", false);
        useDocument = XHelper.readBoolean(elm, "useDocument", false);
        useFacsimile = XHelper.readBoolean(elm, "useFacsimile", false);
        stamp = XHelper.readBytes(elm, "stamp");
        // The list is cleared before the read, and a null result from readCollection is skipped,
        // so the list ends up empty rather than addAll throwing NullPointerException.
        signatures.clear();
        List<Signature> signaturesValue = XHelper.readCollection(elm, "signatures");
        if (signaturesValue != null) {
            signatures.addAll(signaturesValue);
        }
    }
}
