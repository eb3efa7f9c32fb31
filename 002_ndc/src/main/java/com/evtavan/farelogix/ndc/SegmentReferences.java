/*
 * Holds one SegmentReferences element: its text content plus optional OnPoint and OffPoint
 * attributes, read and written through the JiBX runtime. Each direction is split in two because
 * attributes belong to the start tag. The attribute step must run while the start tag is current,
 * and the content step runs after the tag is closed or passed. The instance unmarshal and marshal
 * methods delegate to the handlers registered under the class name.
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

/**
 * c:complexType[@name='SegmentReferences']/c:simpleContent
 */
public class SegmentReferences implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * c:element[@name='SegmentReferences']/value
     */
    private String string;
    /**
     * c:element[@name='SegmentReferences']/attribute[@name='OnPoint']
     */
    private String onPoint;
    /**
     * c:element[@name='SegmentReferences']/attribute[@name='OffPoint']
     */
    private String offPoint;

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public String getOnPoint() {
        return onPoint;
    }

    public void setOnPoint(String onPoint) {
        this.onPoint = onPoint;
    }

    public String getOffPoint() {
        return offPoint;
    }

    public void setOffPoint(String offPoint) {
        this.offPoint = offPoint;
    }

    /**
     * Reuses a given instance and creates a new SegmentReferences only for null.
     */
    public static SegmentReferences JiBX_farelogix_ndc_newinstance_1_0(SegmentReferences instance,
        UnmarshallingContext ctx) throws JiBXException {
        if(instance == null) instance = new SegmentReferences();
        return instance;
    }

    /**
     * Both attributes are optional, and a missing one leaves its field null. The same instance is
     * returned so the content step that follows can fill string on it.
     */
    public static SegmentReferences JiBX_farelogix_ndc_unmarshalAttr_1_0(SegmentReferences instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        instance.setOnPoint(ctx.attributeText(null, "OnPoint", null));
        instance.setOffPoint(ctx.attributeText(null, "OffPoint", null));
        ctx.popObject();
        return instance;
    }

    /**
     * Reads only the text; attribute values already set on the instance are kept.
     */
    public static SegmentReferences JiBX_farelogix_ndc_unmarshal_1_0(SegmentReferences instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        instance.setString(ctx.parseContentText());
        ctx.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SegmentReferences").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.SegmentReferences";
    }

    /**
     * Null attributes are left out. With OnPoint "X" and OffPoint null, only OnPoint="X" is
     * written; with both null, the start tag gets no attributes.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(SegmentReferences instance, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(instance);
        MarshallingContext ctx2 = ctx;
        if(instance.getOnPoint() != null) {
            ctx2 = ctx2.attribute(0, "OnPoint", instance.getOnPoint());
        }
        if(instance.getOffPoint() != null) {
            ctx2.attribute(0, "OffPoint", instance.getOffPoint());
        }
        ctx.popObject();
    }

    /**
     * Writes string as the text content, after the start tag and its attributes have been closed.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(SegmentReferences instance, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(instance);
        ctx.content(instance.getString());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.SegmentReferences").marshal(this, ctx);
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.SegmentReferences";
    }
}
