/*
 * Holds an amount as element text plus a Type attribute limited to the two constants of the nested
 * enum, and converts it to and from XML through the JiBX runtime. Reading uses two passes on the
 * same instance: the attribute method sets type from the start tag, then the content method sets
 * string from the element's text. Writing mirrors this with an attribute pass and a content pass.
 * The public marshal and unmarshal methods do not touch fields themselves; they look up the
 * handler registered under the fully qualified class name and hand it this object.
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

public class BaseAmount implements Serializable, IUnmarshallable, IMarshallable
{
    private String string;
    private Type type;
    /**
     * Pipe-delimited list of binding factory class names that the JiBX runtime consults to find
     * the binding this class belongs to.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory|";

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Returns the instance passed in when there is one, so unmarshalling can fill an existing
     * object; only on null does it construct a fresh one.
     */
    public static com.evtavan.farelogix.ws.PNRCreateRQ.BaseAmount
        JiBX_binding_PNRCreateRQ_newinstance_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.BaseAmount a_, UnmarshallingContext
        ctx) throws JiBXException {
        com.evtavan.farelogix.ws.PNRCreateRQ.BaseAmount obj_ = a_;
        if (obj_ == null) {
            obj_ = new com.evtavan.farelogix.ws.PNRCreateRQ.BaseAmount();
        }
        return obj_;
    }

    public static com.evtavan.farelogix.ws.PNRCreateRQ.BaseAmount
        JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.BaseAmount obj_,
        UnmarshallingContext ctx) throws JiBXException {
        String s_;

        ctx.pushTrackedObject(obj_);
        // Whitespace is trimmed before the enum lookup, so an attribute value of " A " maps to
        // Type.A, while any value other than P or A makes valueOf throw IllegalArgumentException.
        s_ = WhitespaceConversions.trim(ctx.attributeText(null, "Type"));
        // map parsed value
        obj_.setType(s_ == null ? (Type)null : Type.valueOf(s_));
        ctx.popObject();
        return obj_;
    }

    public static com.evtavan.farelogix.ws.PNRCreateRQ.BaseAmount
        JiBX_binding_PNRCreateRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.BaseAmount obj_,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj_);

        obj_.setString(ctx.parseContentText());
        ctx.popObject();
        return obj_;
    }

    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller(
            "com.evtavan.farelogix.ws.PNRCreateRQ.BaseAmount").unmarshal(this, ictx);
    }

    public String
        JiBX_getName() {

        return "com.evtavan.farelogix.ws.PNRCreateRQ.BaseAmount";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRCreateRQ.BaseAmount";
    }

    public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.BaseAmount obj_,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj_);
        // Type is written without a null check, so it must be set before marshalling; name() emits
        // the constant's own spelling, which is the same text valueOf accepts on the way back in.
        ctx.attribute(0, "Type", obj_.getType().name());
        ctx.popObject();
    }

    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.BaseAmount obj_,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj_);
        ctx.content(obj_.getString());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller(
            "com.evtavan.farelogix.ws.PNRCreateRQ.BaseAmount").marshal(this, ictx);
    }

    public enum Type implements Serializable {
        P,A
    }
}
