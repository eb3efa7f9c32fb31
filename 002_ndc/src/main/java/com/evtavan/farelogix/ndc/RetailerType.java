/*
 * Adds a required RetailerID and an optional Contacts element to SupplierCoreRepType and maps them
 * to XML after the inherited content. Attribute steps pass straight through to
 * SupplierCoreRepType, since this level adds no attributes. Content steps handle elements in a
 * fixed order, parent content, then RetailerID, then Contacts, and reading and writing use the
 * same order so written output can be read back. Child objects are handled by the context's
 * handlers for their class names rather than by code here.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class RetailerType extends SupplierCoreRepType implements Serializable {
    public RetailerType() {
    }

    public RetailerID getRetailerID() {
        return retailerID;
    }

    public void setRetailerID(RetailerID retailerID) {
        this.retailerID = retailerID;
    }

    public Contacts getContacts() {
        return contacts;
    }

    public void setContacts(Contacts contacts) {
        this.contacts = contacts;
    }

    public static RetailerType JiBX_farelogix_ndc_unmarshalAttr_4_0(RetailerType instance, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(instance);
        com.evtavan.farelogix.ndc.SupplierCoreRepType.JiBX_farelogix_ndc_unmarshalAttr_3_0(instance, ctx);
        ctx.popObject();
        return instance;
    }

    public static RetailerType JiBX_farelogix_ndc_unmarshal_4_0(RetailerType instance, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(instance);
        com.evtavan.farelogix.ndc.SupplierCoreRepType.JiBX_farelogix_ndc_unmarshal_3_0(instance, ctx);
        // RetailerID has no presence check, so it is treated as required and its handler runs at
        // this point every time; the current value is passed so an existing identifier can be
        // refilled.
        instance.setRetailerID((RetailerID) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.RetailerID").unmarshal(
                instance.getRetailerID(), ctx));
        // Contacts is optional: when its element is not next, the field becomes null, clearing any
        // value left on a reused object.
        instance.setContacts(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Contacts").isPresent(ctx)
                 ? (Contacts) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Contacts").unmarshal(
                instance.getContacts(), ctx) : null);
        ctx.popObject();
        return instance;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_4_0(RetailerType instance, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(instance);
        com.evtavan.farelogix.ndc.SupplierCoreRepType.JiBX_farelogix_ndc_marshalAttr_3_0(instance, ctx);
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_4_0(RetailerType instance, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(instance);
        com.evtavan.farelogix.ndc.SupplierCoreRepType.JiBX_farelogix_ndc_marshal_3_0(instance, ctx);
        // Written without a presence check, mirroring the required read in the content unmarshal
        // step.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.RetailerID").marshal(instance.getRetailerID(), ctx);
        if (instance.getContacts() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.Contacts").marshal(instance.getContacts(), ctx);
        }
        ctx.popObject();
    }

    public static RetailerType JiBX_farelogix_ndc_newinstance_4_0(RetailerType instance, UnmarshallingContext ctx)
            throws JiBXException {
        if (instance == null) {
            instance = new RetailerType();
        }
        return instance;
    }

    public static boolean JiBX_farelogix_ndc_attrTest_4_0(UnmarshallingContext ctx) throws JiBXException {
        return com.evtavan.farelogix.ndc.SupplierCoreRepType.JiBX_farelogix_ndc_attrTest_3_0(ctx);
    }

    public static boolean JiBX_farelogix_ndc_test_4_0(UnmarshallingContext ctx) throws JiBXException {
        // Content counts as present if the parent's content, a RetailerID or a Contacts element is
        // at the current position; the order of checks matches the element order used when
        // reading.
        return com.evtavan.farelogix.ndc.SupplierCoreRepType.JiBX_farelogix_ndc_test_3_0(ctx) ||
                ctx.getUnmarshaller("com.evtavan.farelogix.ndc.RetailerID").isPresent(ctx) ||
                ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Contacts").isPresent(ctx);
    }

    private RetailerID retailerID;
    private Contacts contacts;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
