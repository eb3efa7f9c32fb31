/*
 * Carries a vendor code as element text with an optional LinkType attribute restricted to the
 * nested enum, and converts it to and from XML through the JiBX runtime. Reading is split into an
 * attribute pass that sets linkType and a content pass that sets string on the same instance, and
 * writing repeats that split. An absent attribute is preserved both ways: it reads as null, and a
 * null value writes nothing.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class CarVendorCode implements Serializable, IUnmarshallable, IMarshallable
{
    private String string;
    private LinkType linkType;
    /**
     * Names the binding factory, between pipe delimiters, that the JiBX runtime uses for this
     * class.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory|";

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public LinkType getLinkType() {
        return linkType;
    }

    public void setLinkType(LinkType linkType) {
        this.linkType = linkType;
    }

    /**
     * Returns the supplied instance unchanged or, when it is null, a newly constructed one.
     */
    public static com.evtavan.farelogix.ws.PNRCreateRQ.CarVendorCode
        JiBX_binding_PNRCreateRQ_newinstance_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.CarVendorCode a_,
        UnmarshallingContext ctx) throws JiBXException {
        com.evtavan.farelogix.ws.PNRCreateRQ.CarVendorCode obj_ = a_;
        if (obj_ == null) {
            obj_ = new com.evtavan.farelogix.ws.PNRCreateRQ.CarVendorCode();
        }
        return obj_;
    }

    public static com.evtavan.farelogix.ws.PNRCreateRQ.CarVendorCode
        JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.CarVendorCode obj_,
        UnmarshallingContext ctx) throws JiBXException {
        String s_;

        ctx.pushTrackedObject(obj_);
        // Passing null as the default makes a missing LinkType attribute yield null. Trimming then
        // lets " GCM " resolve to LinkType.GCM, and any name outside the enum makes valueOf throw
        // IllegalArgumentException.
        s_ = WhitespaceConversions.trim(ctx.attributeText(null, "LinkType",
            null));
        // map parsed value
        obj_.setLinkType(s_ == null ? (LinkType)null : LinkType.valueOf(s_));
        ctx.popObject();
        return obj_;
    }

    public static com.evtavan.farelogix.ws.PNRCreateRQ.CarVendorCode
        JiBX_binding_PNRCreateRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.CarVendorCode obj_,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj_);

        obj_.setString(ctx.parseContentText());
        ctx.popObject();
        return obj_;
    }

    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller(
            "com.evtavan.farelogix.ws.PNRCreateRQ.CarVendorCode").unmarshal(this, ictx);
    }

    public String
        JiBX_getName() {

        return "com.evtavan.farelogix.ws.PNRCreateRQ.CarVendorCode";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRCreateRQ.CarVendorCode";
    }

    public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.CarVendorCode obj_,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj_);
        // Skipping the attribute when linkType is null keeps output symmetric with the unmarshal
        // side, which maps an absent attribute back to null.
        if (obj_.getLinkType() != null)
        ctx.attribute(0, "LinkType", obj_.getLinkType().name());
        ctx.popObject();
    }

    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.CarVendorCode obj_,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj_);
        // The element text is written as is, with no trimming, just as parseContentText's result
        // is stored untrimmed on the read side.
        ctx.content(obj_.getString());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller(
            "com.evtavan.farelogix.ws.PNRCreateRQ.CarVendorCode").marshal(this, ictx);
    }

    public enum LinkType implements Serializable {
        GCM,GLP,ASA,ACA,ACP,SDA,SDC,SOL,WAP,WMP,WNA
    }
}
