/*
 * Wraps one vendor code string carried as the text content of a single XML element, and converts
 * it to and from XML with the JiBX runtime. The static methods do the reading and writing on the
 * context's object stack. The instance marshal and unmarshal methods hand the object to the
 * handler registered under this class's full name.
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

public  class VendorCode implements Serializable, IUnmarshallable, IMarshallable {
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
    private String vendorCode;

    public VendorCode() {
    }

    public String getVendorCode() {
        return this.vendorCode;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    /**
     * Reuses the passed instance, or creates one when it is null.
     */
    public static VendorCode JiBX_binding_CommonTicketingTypes_newinstance_1_0(VendorCode instance,
            UnmarshallingContext ictx) throws JiBXException {
        if (instance == null) {
            instance = new VendorCode();
        }
        return instance;
    }

    /**
     * Stores the element's text content as the code; pushing and popping keep the context's object
     * stack balanced.
     */
    public static VendorCode JiBX_binding_CommonTicketingTypes_unmarshal_1_0(VendorCode obj,
            UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        obj.setVendorCode(ictx.parseContentText());
        ictx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.VendorCode")
           .unmarshal(this, ctx);
    }

    /**
     * Both name methods return the full class name, which is also the key used to look up this
     * class's marshaller and unmarshaller.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.VendorCode";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.VendorCode";
    }

    /**
     * Writes the stored code as the element's text between the push and pop of this object.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(VendorCode obj,
            MarshallingContext mctx) throws JiBXException {
        mctx.pushObject(obj);
        mctx.content(obj.getVendorCode());
        mctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.VendorCode")
           .marshal(this, ctx);
    }
}
