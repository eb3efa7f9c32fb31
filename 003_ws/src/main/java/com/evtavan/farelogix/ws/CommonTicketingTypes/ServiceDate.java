/*
 * Holds one service-date string and moves it between XML and Java through the JiBX runtime. The
 * static unmarshal step reads the text at the parser's current position into serviceDate, and the
 * static marshal step writes that string back as content. Neither step reads or writes an element
 * tag, so the element around the date is opened and closed outside these methods. The instance
 * unmarshal and marshal methods fetch the handler registered under this class's full name and run
 * it on this object.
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

public class ServiceDate implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Pipe-delimited name of the binding factory. JiBX's binding directory reads this static field
     * to find the binding for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    private String serviceDate;

    public ServiceDate() {
    }

    public String getServiceDate() {
        return this.serviceDate;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    /**
     * Reuses the object it is given, so its field is overwritten in place. A new instance is made
     * only when obj is null.
     */
    public static ServiceDate JiBX_binding_CommonTicketingTypes_newinstance_1_0(ServiceDate obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new ServiceDate();
        }
        return obj;
    }

    public static ServiceDate JiBX_binding_CommonTicketingTypes_unmarshal_1_0(ServiceDate obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // element text content as the value
        obj.setServiceDate(ctx.parseContentText());
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ServiceDate").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.ServiceDate";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.ServiceDate";
    }

    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(ServiceDate obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // value written as element text content
        ctx.content(obj.getServiceDate());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ServiceDate").marshal(this, ctx);
    }

}
