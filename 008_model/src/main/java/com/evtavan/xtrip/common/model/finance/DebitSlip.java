/*
 * A debit slip payment document that adds a slip type, binary content, and a person's name and
 * reason to BasePaymentDocument. toXML and fromXML handle these four fields under matching keys
 * after the superclass part. copyFrom takes them over from another DebitSlip. Unlike CreditSlip,
 * it has no person document field.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.system.BinaryData;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

import java.util.Map;

/**
 * Debit slip.
 */
public class DebitSlip extends BasePaymentDocument {

    private static final long serialVersionUID = 3311223843546994927L;

    private DebitSlipType type;
    private BinaryData content;
    private String personName;
    private String personReason;

    public DebitSlipType getType() {
        return type;
    }

    public void setType(DebitSlipType value) {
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

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeEnum(elm, "type", type);
	XHelper.writeObject(elm, "content", content);
	XHelper.writeString(elm, "personName", personName);
	XHelper.writeString(elm, "personReason", personReason);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	// The enum class is passed so the stored text maps back to a DebitSlipType constant.
	type = XHelper.readEnum(elm, "type", DebitSlipType.class);
	content = XHelper.readObject(elm, "content");
	personName = XHelper.readString(elm, "personName");
	personReason = XHelper.readString(elm, "personReason");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	// The cast assumes the source is a DebitSlip and throws ClassCastException for any other
	// entity.
	DebitSlip src = (DebitSlip) source;
	type = src.type;
	// The BinaryData is shared by reference between the copy and the source.
	content = src.content;
	personName = src.personName;
	personReason = src.personReason;
    }
}
