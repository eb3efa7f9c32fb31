/*
 * Holds an element's text content and its optional RefType attribute as plain strings for the
 * PNRChangeRQ binding. The access class reads it in two calls: the attribute step while on the
 * start tag, then the content step after passing it. It writes it in the same order. Each step
 * pushes the object on the context stack and pops it before returning, and no trimming or
 * conversion is applied in either direction.
 */
package com.evtavan.farelogix.ws.PNRChangeRQ;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ElementNumber implements Serializable, IUnmarshallable, IMarshallable {
    private String string;
    /**
     * Null when the RefType attribute was absent on read, and then left out on write.
     */
    private String refType;

    public String getString() {
        return string;
    }

    public void setString(String newValue) {
        string = newValue;
    }

    public String getRefType() {
        return refType;
    }

    public void setRefType(String newValue) {
        refType = newValue;
    }

    // Constructor

    public ElementNumber () {
        super();
    }

    // Static methods

    public static com.evtavan.farelogix.ws.PNRChangeRQ.ElementNumber JiBX_binding_PNRChangeRQ_newinstance_1_0(
            com.evtavan.farelogix.ws.PNRChangeRQ.ElementNumber obj, UnmarshallingContext ictx)
            throws JiBXException {
        // Allocation happens only for null, so the access unmarshaller can be handed an existing
        // instance and fill it.
        if (obj == null) {
            obj = new com.evtavan.farelogix.ws.PNRChangeRQ.ElementNumber();
        }
        return obj;
    }

    public static com.evtavan.farelogix.ws.PNRChangeRQ.ElementNumber JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(
            com.evtavan.farelogix.ws.PNRChangeRQ.ElementNumber obj, UnmarshallingContext ictx)
            throws JiBXException {
        String s;

        ictx.pushTrackedObject(obj);
        // opening tag checked by caller, process attributes
        s = ictx.attributeText(null, "RefType", null);
        obj.setRefType(s);
        ictx.popObject();
        // caller processes ending tag
        return obj;
    }

    public static com.evtavan.farelogix.ws.PNRChangeRQ.ElementNumber JiBX_binding_PNRChangeRQ_unmarshal_1_0(
            com.evtavan.farelogix.ws.PNRChangeRQ.ElementNumber obj, UnmarshallingContext ictx)
            throws JiBXException {
        String s;

        ictx.pushObject(obj);
        // passed opening tag in caller, process element content
        s = ictx.parseContentText();
        obj.setString(s);
        ictx.popObject();
        // caller processes ending tag
        return obj;
    }

    // Method for re-parsing mapped value data

    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        // Looks up the unmarshaller by this mapping name and passes this instance; if that lookup
        // resolves to ElementNumber's access class, which skips creation for a non-null object,
        // this instance is overwritten in place.
        ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRChangeRQ.ElementNumber").
                unmarshal(this, ictx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRChangeRQ.ElementNumber";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRChangeRQ.ElementNumber";
    }

    public static void JiBX_binding_PNRChangeRQ_marshalAttr_1_0(
            com.evtavan.farelogix.ws.PNRChangeRQ.ElementNumber obj, MarshallingContext ictx)
            throws JiBXException {
        ictx.pushObject(obj);
        // begin start tag
        // process attributes for opening tag
        if (obj.getRefType() != null) {
            ictx.attribute(0, "RefType", obj.getRefType());
        }
        ictx.popObject();
        // end open tag
    }

    public static void JiBX_binding_PNRChangeRQ_marshal_1_0(
            com.evtavan.farelogix.ws.PNRChangeRQ.ElementNumber obj, MarshallingContext ictx)
            throws JiBXException {
        ictx.pushObject(obj);
        // opening tag already marshalled by caller
        // add element content
        ictx.content(obj.getString());
        ictx.popObject();
        // close tag will be done by caller
    }

    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ws.PNRChangeRQ.ElementNumber").
                marshal(this, ictx);
    }

    // Static variables for binding JiBX_binding_PNRChangeRQ instances

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRChangeRQ.JiBX_binding_PNRChangeRQFactory|";
}
