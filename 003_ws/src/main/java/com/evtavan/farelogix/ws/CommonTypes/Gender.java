package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * XML mapping for a Gender element whose text content is one of the GenderInner codes.
 */
public class Gender implements Serializable, IUnmarshallable, IMarshallable {

    private GenderInner gender;

    public GenderInner getGender() {
        return gender;
    }

    public void setGender(GenderInner gender) {
        this.gender = gender;
    }

    public static enum GenderInner implements java.io.Serializable {
        /**
         * The constant names are the exact codes in the XML, because reading uses valueOf and
         * writing uses name(); renaming a constant changes the wire format.
         */
        F, M, MI, FI, U
    }

    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

    /**
     * Creates a new instance unless an existing object is passed in.
     *
     * @param obj existing object to unmarshal into, or null
     * @param ctx unmarshalling context
     */
    public static Gender JiBX_binding_CommonTypes_newinstance_1_0(Gender obj,
                                                                  UnmarshallingContext ctx) throws JiBXException {
        if (obj == null)
            obj = new Gender();
        return obj;
    }

    /**
     * Unmarshals the gender code from the element content.
     *
     * @param obj object unmarshalled
     * @param ctx unmarshalling context
     */
    public static Gender JiBX_binding_CommonTypes_unmarshal_1_0(Gender obj,
                                                                UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // Surrounding whitespace is trimmed first, so " M " reads as M.
        String text = WhitespaceConversions.trim(ctx.parseContentText());
        // valueOf matches case-sensitively, so "m" or any other unknown code throws
        // IllegalArgumentException instead of a JiBX error; only a null text yields a null gender.
        obj.setGender(text == null ? null : (GenderInner.valueOf(text)));
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal this object.
     *
     * @param ctx unmarshalling context
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Gender").unmarshal(this, ctx);
    }

    /**
     * Get mapped name of this object type (same as full name of class).
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.Gender";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.Gender";
    }

    /**
     * Writes the gender code as element content.
     *
     * @param obj object marshalled
     * @param ctx marshalling context
     */
    public static void JiBX_binding_CommonTypes_marshal_1_0(Gender obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // A null gender has no name() to write and fails with NullPointerException, so a Gender
        // must have a value before it is marshalled.
        ctx.content(obj.getGender().name());
        ctx.popObject();
    }

    /**
     * Marshal this object.
     *
     * @param ctx marshalling context
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Gender").marshal(this, ctx);
    }

}
