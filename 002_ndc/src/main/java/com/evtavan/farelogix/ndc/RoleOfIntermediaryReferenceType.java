/*
 * Maps an intermediary reference to XML as a single supplier_ref attribute held in a String, with
 * no parent type and no child content. Unmarshalling reads the attribute inside a tracked push and
 * pop of the instance, and marshalling writes it inside a plain push and pop. The attrTest method
 * lets an enclosing mapping check for the attribute before handing control to this type.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class RoleOfIntermediaryReferenceType implements Serializable, IUnmarshallable, IMarshallable {
    public RoleOfIntermediaryReferenceType() {
    }

    public String getSupplierRef() {
        return supplierRef;
    }

    public void setSupplierRef(String supplierRef) {
        this.supplierRef = supplierRef;
    }

    public static RoleOfIntermediaryReferenceType JiBX_farelogix_ndc_newinstance_1_0(RoleOfIntermediaryReferenceType instance,
            UnmarshallingContext ctx) throws JiBXException {
        if (instance == null) {
            instance = new RoleOfIntermediaryReferenceType();
        }
        return instance;
    }

    public static RoleOfIntermediaryReferenceType JiBX_farelogix_ndc_unmarshalAttr_1_0(RoleOfIntermediaryReferenceType instance,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        // The two-argument attributeText treats supplier_ref as required and throws JiBXException
        // when the start tag lacks it, unlike an optional read with a default.
        instance.setSupplierRef(ctx.attributeText(null, "supplier_ref"));
        ctx.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.RoleOfIntermediaryReferenceType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.RoleOfIntermediaryReferenceType";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(RoleOfIntermediaryReferenceType instance,
            MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        // Namespace index 0 writes the attribute with no namespace, matching the null namespace
        // used when reading.
        ctx.attribute(0, "supplier_ref", instance.getSupplierRef());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.RoleOfIntermediaryReferenceType").marshal(this, ctx);
    }

    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        // Only checks presence; the attribute value is not read or validated here.
        return ctx.hasAttribute(null, "supplier_ref");
    }

    private String supplierRef;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.RoleOfIntermediaryReferenceType";
    }
}
