/*
 * Stores settings for one finance document type: the type, an active flag, a template reference,
 * VAT and client-fee flags, a stamp permission and three binary images. The class offers getters
 * only, so within it the fields are assigned solely by fromXML; toXML writes them back under the
 * same names. The type uses the enum helpers, the flags use the boolean helpers with false as the
 * default argument, and the images use the byte helpers.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Custom settings of a finance document type of a profile (earlier form of the finance document
 * settings): template, VAT and fees, stamp and signatures.
 */
public class FinanceDocumentCustomSettings extends BaseIdentity {

    private static final long serialVersionUID = -4108734522981830562L;

    /**
     * No constructor is declared, so only the implicit no-argument constructor exists; a uid
     * cannot be passed at creation as it can in the sibling classes.
     */
    private FinanceDocumentType type;
    private boolean active;
    private EntityReference<TemplateDocument> template;
    private boolean includeVAT;
    private boolean includeClientFees;
    private boolean allowStamp;
    /**
     * The getters return these byte arrays as the same array objects, so a caller that modifies
     * one changes the stored signature or stamp.
     */
    private byte[] chiefSignature;
    private byte[] mainBookerSignature;
    private byte[] stamp;

    public FinanceDocumentType getType() {
        return type;
    }

    public boolean isActive() {
        return active;
    }

    public EntityReference<TemplateDocument> getTemplate() {
        return template;
    }

    public boolean isIncludeVAT() {
        return includeVAT;
    }

    public boolean isIncludeClientFees() {
        return includeClientFees;
    }

    public boolean isAllowStamp() {
        return allowStamp;
    }

    public byte[] getChiefSignature() {
        return chiefSignature;
    }

    public byte[] getMainBookerSignature() {
        return mainBookerSignature;
    }

    public byte[] getStamp() {
        return stamp;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeEnum(elm, "type", type);
        XHelper.writeBoolean(elm, "active", active);
        XHelper.writeObject(elm, "template", template);
        XHelper.writeBoolean(elm, "includeVAT", includeVAT);
        XHelper.writeBoolean(elm, "includeClientFees", includeClientFees);
        XHelper.writeBoolean(elm, "allowStamp", allowStamp);
        XHelper.writeBytes(elm, "chiefSignature", chiefSignature);
        XHelper.writeBytes(elm, "mainBookerSignature", mainBookerSignature);
        XHelper.writeBytes(elm, "stamp", stamp);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        type = XHelper.readEnum(elm, "type", FinanceDocumentType.class);
        // Each flag is read with false as the default argument, which matches the initial value of
        // the boolean fields on a newly constructed object.
        active = XHelper.readBoolean(elm, "active", false);
        template = XHelper.readObject(elm, "template");
        includeVAT = XHelper.readBoolean(elm, "includeVAT", false);
        includeClientFees = XHelper.readBoolean(elm, "includeClientFees", false);
        allowStamp = XHelper.readBoolean(elm, "allowStamp", false);
        chiefSignature = XHelper.readBytes(elm, "chiefSignature");
        mainBookerSignature = XHelper.readBytes(elm, "mainBookerSignature");
        stamp = XHelper.readBytes(elm, "stamp");
    }
}
