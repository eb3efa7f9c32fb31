/*
 * Wraps one string that is read and written as the whole text content of an XML element through
 * the JiBX runtime, with no attributes or child elements. marshal and unmarshal find the handler
 * registered under the class name, while the static methods move the text itself.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class WaiverCode implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Element text kept exactly as read, with no trimming.
     */
    private String waiverCode;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getWaiverCode() {
        return this.waiverCode;
    }

    public void setWaiverCode(String waiverCode) {
        this.waiverCode = waiverCode;
    }

    /**
     * Reuses the given object and creates one only when given null.
     */
    public static WaiverCode JiBX_farelogix_ndc_newinstance_1_0(WaiverCode obj, UnmarshallingContext ctx) throws JiBXException {
        if (null == obj) {
            obj = new WaiverCode();
        }

        return obj;
    }

    /**
     * Reads only the text content; this method does not consume the element's start or end tag
     * itself.
     */
    public static WaiverCode JiBX_farelogix_ndc_unmarshal_1_0(WaiverCode obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        obj.setWaiverCode(ctx.parseContentText());
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext arg0) throws JiBXException {
        IUnmarshaller thisunmarshaller = arg0.getUnmarshaller("com.evtavan.farelogix.ndc.WaiverCode");
        thisunmarshaller.unmarshal(this, arg0);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.WaiverCode";
    }

    /**
     * Writes the string as text content only; the enclosing tags are written outside this method.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(WaiverCode obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        ctx.content(obj.getWaiverCode());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext arg0) throws JiBXException {
        IMarshaller thismarshaller = arg0.getMarshaller("com.evtavan.farelogix.ndc.WaiverCode");
        thismarshaller.marshal(this, arg0);
    }
    /**
     * Same class-name string used as the lookup key by marshal and unmarshal.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.WaiverCode";
    }
}
