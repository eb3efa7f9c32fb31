/*
 * Holds one XML element whose text content goes to the string field and whose Disclosure and Info
 * attributes go to the other two fields, and converts it to and from XML with the JiBX runtime.
 * Reading and writing are each split into an attribute pass and a content pass, because attributes
 * belong to the start tag and come before the text. The instance marshal and unmarshal methods
 * hand the object to the handler registered under this class's full name.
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

public  class USDOT implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Lists the binding factory this class belongs to, with vertical bars around the name.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
    private String string;
    private String disclosure;
    private String info;

    public USDOT() {
    }

    public String getString() {
        return this.string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public String getDisclosure() {
        return this.disclosure;
    }

    public void setDisclosure(String disclosure) {
        this.disclosure = disclosure;
    }

    public String getInfo() {
        return this.info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Returns the passed instance so an existing object can be filled, or a new USDOT when the
     * caller passes null.
     */
    public static USDOT JiBX_binding_CommonTicketingTypes_newinstance_1_0(USDOT instance,
            UnmarshallingContext ictx) throws JiBXException {
        if (instance == null) {
            instance = new USDOT();
        }
        return instance;
    }

    /**
     * Reads both attributes from the current start tag; a null default leaves a field null when
     * its attribute is absent.
     */
    public static USDOT JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(USDOT obj,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        obj.setDisclosure(ictx.attributeText(null, "Disclosure", null));
        obj.setInfo(ictx.attributeText(null, "Info", null));
        ictx.popObject();
        return obj;
    }

    /**
     * Reads the text between the tags into the string field, with push and pop keeping the
     * context's object stack balanced.
     */
    public static USDOT JiBX_binding_CommonTicketingTypes_unmarshal_1_0(USDOT obj,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        obj.setString(ictx.parseContentText());
        ictx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.USDOT")
           .unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.USDOT";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.USDOT";
    }

    /**
     * Writes an attribute only when its field is non-null, so a null Info leaves Info out rather
     * than writing an empty value; mctx0 carries the context returned by each attribute call.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(USDOT obj,
            MarshallingContext mctx) throws JiBXException {
        mctx.pushObject(obj);
        MarshallingContext mctx0 = mctx;
        if (obj.getDisclosure() != null) {
            mctx0 = mctx0.attribute(0, "Disclosure", obj.getDisclosure());
        }
        if (obj.getInfo() != null) {
            mctx0.attribute(0, "Info", obj.getInfo());
        }
        mctx.popObject();
    }

    /**
     * Writes the string field as the element's text content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(USDOT obj,
            MarshallingContext mctx) throws JiBXException {
        mctx.pushObject(obj);
        mctx.content(obj.getString());
        mctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.USDOT")
           .marshal(this, ctx);
    }
}
