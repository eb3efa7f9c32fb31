/*
 * Binds an element that carries a required Type attribute and a plain text body, each held in its
 * own field. Reading and writing are split: the attribute methods run while the start tag is open,
 * and the content methods handle the text between the tags. The attribute step must therefore come
 * first in both directions. For example, an element with Type="A" and text "abc" yields type "A"
 * and string "abc".
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TravelerInfo implements Serializable, IUnmarshallable, IMarshallable
{
    private String string;
    private String type;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    /** Get the value of the content. */
    public String getString() {
        return string;
    }

    /** Set the value of the content. */
    public void setString(String string) {
        this.string = string;
    }

    /** Get the value of the Type attribute. */
    public String getType() {
        return type;
    }

    /** Set the value of the Type attribute. */
    public void setType(String type) {
        this.type = type;
    }

    // required infrastructure methods

    public static TravelerInfo JiBX_binding_CommonTicketingTypes_newinstance_1_0
        (TravelerInfo _instance, UnmarshallingContext ctx) throws JiBXException {
        return (_instance == null ? new TravelerInfo() : _instance);
    }

    /**
     * Runs while the parser is on the start tag, before unmarshal below reads the body text.
     */
    public static TravelerInfo JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
        (TravelerInfo _instance, UnmarshallingContext ctx) throws JiBXException {
        // begin unmarshalAttr
        ctx.pushTrackedObject(_instance);
        // Read with no default, so Type is treated as required.
        _instance.setType(ctx.attributeText((String)null, "Type"));
        ctx.popObject();
        // end unmarshalAttr
        return _instance;
    }

    public static TravelerInfo JiBX_binding_CommonTicketingTypes_unmarshal_1_0
        (TravelerInfo _instance, UnmarshallingContext ctx) throws JiBXException {
        // begin unmarshal
        ctx.pushObject(_instance);
        // parseContentText takes the text before the next tag as is, so the body is stored as a
        // string with no conversion.
        _instance.setString(ctx.parseContentText());
        ctx.popObject();
        // end unmarshal
        return _instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerInfo").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerInfo";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerInfo";
    }

    /**
     * Writes Type onto a start tag the caller has already opened; the body is written afterwards
     * by the marshal method.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
        (TravelerInfo _instance, MarshallingContext ctx) throws JiBXException {
        // begin marshalAttr
        ctx.pushObject(_instance);
        ctx.attribute(0, "Type", _instance.getType());
        ctx.popObject();
        // end marshalAttr
    }

    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
        (TravelerInfo _instance, MarshallingContext ctx) throws JiBXException {
        // begin marshal
        ctx.pushObject(_instance);
        // Writes the stored string as the element's text between the caller's tags.
        ctx.content(_instance.getString());
        ctx.popObject();
        // end marshal
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerInfo").marshal(this, ctx);
    }

}
