/*
 * Holds a list of type/reference-value pairs and carries it to and from XML. The outer class
 * passes the whole list to JiBX_farelogix_ndcMungeAdapter methods, which take the list and return
 * it. Each OtherAssociation reads and writes its own Type and ReferenceValue child elements. Every
 * unmarshal and marshal method pushes its instance onto the JiBX context before working and pops
 * it afterwards, and a null field produces no output.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Other associations of a class of service, each a type and a reference value.
 */
public class COSOtherAssocType implements Serializable {
    /**
     * Starts as an empty list so a new instance can be used before any parsing; if the setter
     * stores null, marshalling writes no entries.
     */
    private java.util.List<COSOtherAssocType.OtherAssociation> otherAssociationList = new java.util.ArrayList<COSOtherAssocType.OtherAssociation>();

    public java.util.List<COSOtherAssocType.OtherAssociation> getOtherAssociationList() {
        return otherAssociationList;
    }

    public void setOtherAssociationList(java.util.List<COSOtherAssocType.OtherAssociation> otherAssociationList) {
        this.otherAssociationList = otherAssociationList;
    }

    /**
     * Returns the instance passed in when there is one, so unmarshalling can fill an existing
     * object; a new one is created only for null.
     */
    public static COSOtherAssocType JiBX_farelogix_ndc_newinstance_1_0(COSOtherAssocType inst, UnmarshallingContext ctx) throws JiBXException {
        if (inst == null) {
            inst = new COSOtherAssocType();
        }
        return inst;
    }

    public static COSOtherAssocType JiBX_farelogix_ndc_unmarshal_1_0(COSOtherAssocType inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        // The current list goes through the adapter's newinstance step first, then through its
        // unmarshal step, and the list that comes back replaces the field.
        inst.setOtherAssociationList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_270(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(inst.getOtherAssociationList(), ctx), ctx));
        ctx.popObject();
        return inst;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(COSOtherAssocType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        // A null list is skipped, so nothing is written for it.
        if (inst.getOtherAssociationList() != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_271(inst.getOtherAssociationList(), ctx);
        }
        ctx.popObject();
    }

    public static class OtherAssociation implements Serializable {
        private String type;
        private String referenceValue;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getReferenceValue() {
            return referenceValue;
        }

        public void setReferenceValue(String referenceValue) {
            this.referenceValue = referenceValue;
        }

        public static COSOtherAssocType.OtherAssociation JiBX_farelogix_ndc_newinstance_1_0(COSOtherAssocType.OtherAssociation inst, UnmarshallingContext ctx) throws JiBXException {
            if (inst == null) {
                inst = new COSOtherAssocType.OtherAssociation();
            }
            return inst;
        }

        public static COSOtherAssocType.OtherAssociation JiBX_farelogix_ndc_unmarshal_1_0(COSOtherAssocType.OtherAssociation inst, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(inst);
            String text;
            // Children are read in sequence, Type then ReferenceValue; a missing element gives the
            // null default, so either field can end up null.
            text = ctx.parseElementText(null, "Type", null);
            inst.setType(text);
            text = ctx.parseElementText(null, "ReferenceValue", null);
            inst.setReferenceValue(text);
            ctx.popObject();
            return inst;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(COSOtherAssocType.OtherAssociation inst, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(inst);
            // Writes Type before ReferenceValue, the same order the unmarshal method reads them;
            // changing the order on one side only breaks a round trip.
            if (inst.getType() != null) {
                ctx.element(0, "Type", inst.getType());
            }
            if (inst.getReferenceValue() != null) {
                ctx.element(0, "ReferenceValue", inst.getReferenceValue());
            }
            ctx.popObject();
        }
    }
}
