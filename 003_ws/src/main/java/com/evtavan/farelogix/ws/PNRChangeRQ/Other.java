/*
 * Holds an Other element's text content and its optional PartialAmount attribute, both as
 * unconverted strings. Reading is split between an attribute step, run while the parser is on the
 * start tag, and a content step run after the caller passes it. Writing runs the attribute step
 * and then the content step in the same order. Every step pushes the object on the context stack
 * and pops it before returning.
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

public class Other implements Serializable, IUnmarshallable, IMarshallable {
    private String string;
    /**
     * Kept as text; nothing here parses or checks it as a number.
     */
    private String partialAmount;

    public String getString() {
        return string;
    }

    public void setString(String newValue) {
        string = newValue;
    }

    public String getPartialAmount() {
        return partialAmount;
    }

    public void setPartialAmount(String newValue) {
        partialAmount = newValue;
    }

    // Constructor

    public Other () {
        super();
    }

    // Static methods

    public static com.evtavan.farelogix.ws.PNRChangeRQ.Other JiBX_binding_PNRChangeRQ_newinstance_1_0(
            com.evtavan.farelogix.ws.PNRChangeRQ.Other obj, UnmarshallingContext ictx)
            throws JiBXException {
        // Null triggers creation; otherwise the given instance is returned and filled, which
        // supports re-parsing through unmarshal().
        if (obj == null) {
            obj = new com.evtavan.farelogix.ws.PNRChangeRQ.Other();
        }
        return obj;
    }

    public static com.evtavan.farelogix.ws.PNRChangeRQ.Other JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(
            com.evtavan.farelogix.ws.PNRChangeRQ.Other obj, UnmarshallingContext ictx)
            throws JiBXException {
        String s;

        ictx.pushTrackedObject(obj);
        // opening tag checked by caller, process attributes
        s = ictx.attributeText(null, "PartialAmount", null);
        obj.setPartialAmount(s);
        ictx.popObject();
        // caller processes ending tag
        return obj;
    }

    public static com.evtavan.farelogix.ws.PNRChangeRQ.Other JiBX_binding_PNRChangeRQ_unmarshal_1_0(
            com.evtavan.farelogix.ws.PNRChangeRQ.Other obj, UnmarshallingContext ictx)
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
        // Resolves the unmarshaller under this mapping name and passes this object, so the read
        // overwrites its fields instead of making a new Other.
        ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRChangeRQ.Other").
                unmarshal(this, ictx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRChangeRQ.Other";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRChangeRQ.Other";
    }

    public static void JiBX_binding_PNRChangeRQ_marshalAttr_1_0(
            com.evtavan.farelogix.ws.PNRChangeRQ.Other obj, MarshallingContext ictx)
            throws JiBXException {
        ictx.pushObject(obj);
        // begin start tag
        // process attributes for opening tag
        if (obj.getPartialAmount() != null) {
            ictx.attribute(0, "PartialAmount", obj.getPartialAmount());
        }
        ictx.popObject();
        // end open tag
    }

    public static void JiBX_binding_PNRChangeRQ_marshal_1_0(
            com.evtavan.farelogix.ws.PNRChangeRQ.Other obj, MarshallingContext ictx)
            throws JiBXException {
        ictx.pushObject(obj);
        // opening tag already marshalled by caller
        // add element content
        ictx.content(obj.getString());
        ictx.popObject();
        // close tag will be done by caller
    }

    public void marshal(IMarshallingContext ictx) throws JiBXException {
        // Uses the marshaller found under the same mapping name as unmarshal(), so both directions
        // go through one binding.
        ictx.getMarshaller("com.evtavan.farelogix.ws.PNRChangeRQ.Other").
                marshal(this, ictx);
    }

    // Static variables for binding JiBX_binding_PNRChangeRQ instances

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRChangeRQ.JiBX_binding_PNRChangeRQFactory|";
}
