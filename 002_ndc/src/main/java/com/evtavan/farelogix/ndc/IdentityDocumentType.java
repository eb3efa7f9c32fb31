/*
 * Carries one identity document's four text fields and its visa list, and moves them to and from
 * XML element content with the JiBX runtime. The class has no attribute helpers, so the caller
 * opens the enclosing element itself, then runs newinstance followed by the unmarshal helper.
 * Marshalling writes only the child elements. Visas are handled by static helpers on
 * JiBX_farelogix_ndcMungeAdapter in both directions.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Identity document: number, type, issuing country, expiry date and any visas.
 */
public class IdentityDocumentType implements Serializable {
    private String identityDocumentNumber;
    private String identityDocumentType;
    private String issuingCountryCode;
    private String expiryDate;
    /**
     * Starts as an empty mutable list, so a new instance has no visas rather than a null list; if
     * a setter call makes it null, marshalling writes no visas.
     */
    private java.util.List<VisaType> visaList = new java.util.ArrayList<VisaType>();

    public String getIdentityDocumentNumber() {
        return identityDocumentNumber;
    }

    public void setIdentityDocumentNumber(String identityDocumentNumber) {
        this.identityDocumentNumber = identityDocumentNumber;
    }

    public String getIdentityDocumentType() {
        return identityDocumentType;
    }

    public void setIdentityDocumentType(String identityDocumentType) {
        this.identityDocumentType = identityDocumentType;
    }

    public String getIssuingCountryCode() {
        return issuingCountryCode;
    }

    public void setIssuingCountryCode(String issuingCountryCode) {
        this.issuingCountryCode = issuingCountryCode;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public java.util.List<VisaType> getVisaList() {
        return visaList;
    }

    public void setVisaList(java.util.List<VisaType> visaList) {
        this.visaList = visaList;
    }

    /**
     * Creates a new object only when inst is null, so an existing object can be filled in place.
     */
    public static IdentityDocumentType JiBX_farelogix_ndc_newinstance_1_0(IdentityDocumentType inst, UnmarshallingContext ctx) throws JiBXException {
        if (inst == null) {
            inst = new IdentityDocumentType();
        }
        return inst;
    }

    public static IdentityDocumentType JiBX_farelogix_ndc_unmarshal_1_0(IdentityDocumentType inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        String text;
        // The four text elements are read in this fixed order, and each returns null when it is
        // not at the current position. They must therefore appear in the XML in the same order the
        // marshal helper writes them.
        text = ctx.parseElementText(null, "IdentityDocumentNumber", null);
        inst.setIdentityDocumentNumber(text);
        text = ctx.parseElementText(null, "IdentityDocumentType", null);
        inst.setIdentityDocumentType(text);
        text = ctx.parseElementText(null, "IssuingCountryCode", null);
        inst.setIssuingCountryCode(text);
        text = ctx.parseElementText(null, "ExpiryDate", null);
        inst.setExpiryDate(text);
        // The current visa list goes through the adapter's newinstance and unmarshal steps, and
        // whatever they return replaces visaList, so the field may end up holding a different list
        // object.
        inst.setVisaList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_18(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(inst.getVisaList(), ctx), ctx));
        ctx.popObject();
        return inst;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(IdentityDocumentType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        if (inst.getIdentityDocumentNumber() != null) {
            ctx.element(0, "IdentityDocumentNumber", inst.getIdentityDocumentNumber());
        }
        if (inst.getIdentityDocumentType() != null) {
            ctx.element(0, "IdentityDocumentType", inst.getIdentityDocumentType());
        }
        if (inst.getIssuingCountryCode() != null) {
            ctx.element(0, "IssuingCountryCode", inst.getIssuingCountryCode());
        }
        if (inst.getExpiryDate() != null) {
            ctx.element(0, "ExpiryDate", inst.getExpiryDate());
        }
        // A null visa list skips the adapter call entirely, while an empty list is still handed to
        // it.
        if (inst.getVisaList() != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_51(inst.getVisaList(), ctx);
        }
        ctx.popObject();
    }
}
