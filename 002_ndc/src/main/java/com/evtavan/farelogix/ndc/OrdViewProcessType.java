/*
 * Holds the optional alerts, notices and remarks that accompany an order process result, on top of
 * what OrderProcessResultType carries. Unmarshalling first reads the base content, then tests for
 * and reads each optional child in the fixed order alerts, notices, remarks. Marshalling writes
 * the base content and then only the non-null children in that same order, so a field left null is
 * omitted from the output. The test hooks report whether any of this content is present at the
 * reader's position, letting an enclosing binding decide whether to unmarshal this type at all.
 * Each hook pushes the object onto the context stack and pops it before returning.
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

public class OrdViewProcessType
	extends OrderProcessResultType
	implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Optional child; null means the element is absent, and it is skipped when marshalling.
     */
    private com.evtavan.farelogix.ndc.AlertsType alerts;
    private com.evtavan.farelogix.ndc.Notices notices;
    private com.evtavan.farelogix.ndc.Remarks remarks;
    
    public OrdViewProcessType() {}
    
    public com.evtavan.farelogix.ndc.AlertsType getAlerts() {
        return alerts;
    }
    
    public void setAlerts(com.evtavan.farelogix.ndc.AlertsType alerts) {
        this.alerts = alerts;
    }
    
    public com.evtavan.farelogix.ndc.Notices getNotices() {
        return notices;
    }
    
    public void setNotices(com.evtavan.farelogix.ndc.Notices notices) {
        this.notices = notices;
    }
    
    public com.evtavan.farelogix.ndc.Remarks getRemarks() {
        return remarks;
    }
    
    public void setRemarks(com.evtavan.farelogix.ndc.Remarks remarks) {
        this.remarks = remarks;
    }
    
    public final static java.lang.String JiBX_bindingList = 
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public static com.evtavan.farelogix.ndc.OrdViewProcessType JiBX_farelogix_ndc_newinstance_2_0
        (com.evtavan.farelogix.ndc.OrdViewProcessType obj,
        UnmarshallingContext ctx) throws JiBXException {
        // Returns obj when it is non-null, so JiBX_farelogix_ndc_unmarshal_2_0 fills an existing
        // instance; otherwise it creates one with the empty constructor.
        return obj != null ? obj : new com.evtavan.farelogix.ndc.OrdViewProcessType();
    }
    
    public static com.evtavan.farelogix.ndc.OrdViewProcessType JiBX_farelogix_ndc_unmarshalAttr_2_0
        (com.evtavan.farelogix.ndc.OrdViewProcessType obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // Only the base type's attributes are read here; this type contributes none of its own in
        // the attribute pass.
        com.evtavan.farelogix.ndc.OrderProcessResultType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }
    
    public static com.evtavan.farelogix.ndc.OrdViewProcessType JiBX_farelogix_ndc_unmarshal_2_0
        (com.evtavan.farelogix.ndc.OrdViewProcessType obj, UnmarshallingContext ctx) throws JiBXException {
        java.lang.Object next;
        ctx.pushObject(obj);
        // The base content must be consumed first so that the reader sits at the optional children
        // when they are tested.
        com.evtavan.farelogix.ndc.OrderProcessResultType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
        if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AlertsType").isPresent(ctx)) {
            // Object is optional but no value present
            next = null;
        } else {
            // The current value is passed in so an existing object may be filled rather than
            // replaced.
            com.evtavan.farelogix.ndc.AlertsType alerts = obj.getAlerts();
            next = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AlertsType").unmarshal(alerts, ctx);
        }
        // This runs on both branches: when alerts is absent the setter receives null, so a reused
        // object loses any alerts left from earlier content.
        obj.setAlerts((com.evtavan.farelogix.ndc.AlertsType)next);
        if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Notices").isPresent(ctx)) {
            // Object is optional but no value present
            next = null;
        } else {
            com.evtavan.farelogix.ndc.Notices notices = obj.getNotices();
            next = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Notices").
                unmarshal(notices, ctx);
        }
        obj.setNotices((com.evtavan.farelogix.ndc.Notices)next);
        if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").isPresent(ctx)) {
            // Object is optional but no value present
            next = null;
        } else {
            com.evtavan.farelogix.ndc.Remarks remarks = obj.getRemarks();
            next = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").
                unmarshal(remarks, ctx);
        }
        obj.setRemarks((com.evtavan.farelogix.ndc.Remarks)next);
        ctx.popObject();
        return obj;
    }
    
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrdViewProcessType").unmarshal(this, ctx);
    }
    
    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.OrdViewProcessType";
    }
    
    public static void JiBX_farelogix_ndc_marshalAttr_2_0
        (com.evtavan.farelogix.ndc.OrdViewProcessType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        com.evtavan.farelogix.ndc.OrderProcessResultType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_2_0
        (com.evtavan.farelogix.ndc.OrdViewProcessType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        com.evtavan.farelogix.ndc.OrderProcessResultType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
        // Null children are skipped, which mirrors the absence test on the unmarshal side. For
        // example, an object with only remarks set writes the base content followed by just the
        // remarks content.
        if (obj.getAlerts() != null) {
            com.evtavan.farelogix.ndc.AlertsType alerts = obj.getAlerts();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.AlertsType").marshal(alerts, ctx);
        }
        if (obj.getNotices() != null) {
            com.evtavan.farelogix.ndc.Notices notices = obj.getNotices();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.Notices").marshal(notices, ctx);
        }
        if (obj.getRemarks() != null) {
            com.evtavan.farelogix.ndc.Remarks remarks = obj.getRemarks();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.Remarks").marshal(remarks, ctx);
        }
        ctx.popObject();
    }
    
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.OrdViewProcessType").marshal(this, ctx);
    }
    
    public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ctx) throws JiBXException {
        // Only the base type's attribute test matters here, since this type's attribute pass adds
        // nothing.
        return (com.evtavan.farelogix.ndc.OrderProcessResultType.JiBX_farelogix_ndc_attrTest_1_0(ctx));
    }
    
    public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx) throws JiBXException {
        // Returns true if the base content or any one of the three optional children is present.
        // Evaluation short-circuits, so with base content absent and notices present, the remarks
        // check never runs.
        return (com.evtavan.farelogix.ndc.OrderProcessResultType.JiBX_farelogix_ndc_test_1_0(ctx)
             || ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AlertsType").isPresent(ctx)
             || ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Notices").isPresent(ctx)
             || ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").isPresent(ctx));
    }

    
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OrdViewProcessType";
    }
}
