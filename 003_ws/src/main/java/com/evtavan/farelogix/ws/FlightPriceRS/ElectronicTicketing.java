/*
 * Wraps a single enum value carried as an element's text content, with no attributes. The JiBX
 * binding therefore needs only newinstance, an unmarshal that reads the content and a marshal that
 * writes it back. The instance marshal and unmarshal methods route through the context's handlers
 * registered under the class name.
 */
package com.evtavan.farelogix.ws.FlightPriceRS;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ElectronicTicketing implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Null until unmarshalled; marshalling requires it to be set because name() is called on it.
     */
    private ElectronicTicketingInner electronicTicketing;
    /**
     * Binding factory lookup key read by the JiBX runtime for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory|";

    public ElectronicTicketing() {
    }

    public ElectronicTicketingInner getElectronicTicketing() {
        return this.electronicTicketing;
    }

    public void setElectronicTicketing(ElectronicTicketingInner value) {
        this.electronicTicketing = value;
    }

    public static ElectronicTicketing JiBX_binding_FlightPriceRS_newinstance_1_0(ElectronicTicketing target, UnmarshallingContext ctx) throws JiBXException {
        if (target == null) {
            target = new ElectronicTicketing();
        }

        return target;
    }

    /**
     * Trims the element text and converts it with valueOf, so " Y " yields Y, and any text that is
     * not exactly a constant name throws IllegalArgumentException.
     */
    public static ElectronicTicketing JiBX_binding_FlightPriceRS_unmarshal_1_0(ElectronicTicketing target, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(target);
        String text = WhitespaceConversions.trim(ctx.parseContentText());
        target.setElectronicTicketing(text == null ? null : ElectronicTicketingInner.valueOf(text));
        ctx.popObject();
        return target;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ElectronicTicketing").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.FlightPriceRS.ElectronicTicketing";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.FlightPriceRS.ElectronicTicketing";
    }

    public static void JiBX_binding_FlightPriceRS_marshal_1_0(ElectronicTicketing target, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        // The constant's name becomes the whole element content, which is the inverse of the
        // valueOf lookup used when reading.
        ctx.content(target.getElectronicTicketing().name());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ElectronicTicketing").marshal(this, ctx);
    }

    /**
     * Constant names double as the XML text in both directions.
     */
    public enum ElectronicTicketingInner implements Serializable {
        Y,
        N
    }
}
