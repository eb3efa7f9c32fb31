/*
 * A credit slip payment document that adds a slip type, binary content, and a person's name,
 * reason and document to BasePaymentDocument. toXML and fromXML handle these five fields under
 * matching keys after the superclass part. copyFrom takes them over from another CreditSlip.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.system.BinaryData;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

import java.util.Map;

/**
 * Credit slip.
 */
public class CreditSlip extends BasePaymentDocument {

    private static final long serialVersionUID = 2442511461540003787L;

    private CreditSlipType type;
    /**
     * Binary payload of the slip; copyFrom shares this object with the source rather than
     * duplicating it.
     */
    private BinaryData content;
    private String personName;
    private String personReason;
    private String personDocument;

    public CreditSlipType getType() {
        return type;
    }

    public void setType(CreditSlipType value) {
        type = value;
    }

    public BinaryData getContent() {
        return content;
    }

    public void setContent(BinaryData value) {
        content = value;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String value) {
        personName = value;
    }

    public String getPersonReason() {
        return personReason;
    }

    public void setPersonReason(String value) {
        personReason = value;
    }

    public String getPersonDocument() {
        return personDocument;
    }

    public void setPersonDocument(String value) {
        personDocument = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeEnum(elm, "type", type);
	XHelper.writeObject(elm, "content", content);
	XHelper.writeString(elm, "personName", personName);
	XHelper.writeString(elm, "personReason", personReason);
	XHelper.writeString(elm, "personDocument", personDocument);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	// The enum class is passed so the stored text maps back to a CreditSlipType constant.
	type = XHelper.readEnum(elm, "type", CreditSlipType.class);
	content = XHelper.readObject(elm, "content");
	personName = XHelper.readString(elm, "personName");
	personReason = XHelper.readString(elm, "personReason");
	personDocument = XHelper.readString(elm, "personDocument");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	// The cast assumes the source is a CreditSlip; another payment document type throws
	// ClassCastException.
	CreditSlip src = (CreditSlip) source;
	type = src.type;
	// Only the reference is copied, so both slips point to the same BinaryData.
	content = src.content;
	personName = src.personName;
	personReason = src.personReason;
	personDocument = src.personDocument;
    }
}
