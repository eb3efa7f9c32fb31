/*
 * Holds the text of a SegmentKey element, which has no attributes or children, and reads and
 * writes that text through the JiBX runtime. newinstance supplies or reuses the object, and the
 * static unmarshal and marshal methods move the text in and out. The instance unmarshal and
 * marshal methods look up the handlers registered under the class name and hand the work to them.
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
 * c:complexType[@name='SegmentKey']/c:simpleContent
 */
public class SegmentKey implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * c:element[@name='SegmentKey']/value
     */
    private String segmentKey;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";


    public String getSegmentKey() {
        return segmentKey;
    }

    public void setSegmentKey(String segmentKey) {
        this.segmentKey = segmentKey;
    }


    /**
     * Returns the passed instance when one exists, so an existing object can be refilled; only
     * null leads to a new SegmentKey.
     */
    public static SegmentKey JiBX_farelogix_ndc_newinstance_1_0(SegmentKey instance, UnmarshallingContext ctx)
        throws JiBXException {
        if(instance == null) instance = new SegmentKey();
        return instance;
    }

    /**
     * Reads only the content text at the current position and does not parse the element's tags.
     * The caller must therefore already be inside the element and must step past its end tag
     * afterwards.
     */
    public static SegmentKey JiBX_farelogix_ndc_unmarshal_1_0(SegmentKey instance, UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushTrackedObject(instance);
        instance.setSegmentKey(ctx.parseContentText());
        ctx.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SegmentKey").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.SegmentKey";
    }

    /**
     * Writes only the text; the caller must open the start tag before this and close the element
     * after it.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(SegmentKey instance, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(instance);
        ctx.content(instance.getSegmentKey());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.SegmentKey").marshal(this, ctx);
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.SegmentKey";
    }
}
