/*
 * Maps an equipment element with a required Code child followed by a required Name text element,
 * converting it to and from XML through the JiBX runtime. The unmarshal hook reads the two
 * children in that order and the marshal hook writes them in the same order, so a document written
 * here can be read back by the same hooks.
 */
package com.evtavan.farelogix.ws.FlightPriceRQ;

import com.evtavan.farelogix.ws.CommonTypes.Code;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Equipment implements java.io.Serializable,IUnmarshallable,IMarshallable {
    public final static java.lang.String JiBX_bindingList
        = "|com.evtavan.farelogix.ws.FlightPriceRQ.JiBX_binding_FlightPriceRQFactory|";
    private Code code;
    private java.lang.String name;

    public Code getCode() {
        return code;
    }

    public void setCode(Code code) {
        this.code = code;
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public static  Equipment JiBX_binding_FlightPriceRQ_newinstance_1_0(  Equipment instance, UnmarshallingContext ctx)
            throws JiBXException {
        if (instance == null) {

            instance = new Equipment();
        }
        return instance;
    }


    public static  Equipment JiBX_binding_FlightPriceRQ_unmarshal_1_0(  Equipment instance, UnmarshallingContext ctx)
            throws JiBXException {

        ctx.pushTrackedObject(instance);

        // There is no isPresent check, so the Code element must be present. The existing Code is
        // passed in so it can be refilled in place.
        instance.setCode((Code)((IUnmarshallingContext)ctx).getUnmarshaller(
            "com.evtavan.farelogix.ws.CommonTypes.Code").unmarshal(instance.getCode(), ctx));

        // parseElementText needs a Name element next in the input, and JiBX throws an exception if
        // it is not there.
        instance.setName(ctx.parseElementText(null, "Name"));

        ctx.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.Equipment").unmarshal(this, ctx);
    }

    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ws.FlightPriceRQ.Equipment";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.FlightPriceRQ.Equipment";
    }

    public static  void JiBX_binding_FlightPriceRQ_marshal_1_0(  Equipment instance, MarshallingContext ctx)
            throws JiBXException {

        ctx.pushObject(instance);
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Code").marshal(
        instance.getCode(), ctx);
        // Name is written as a child element holding the field's text. The 0 is the namespace
        // index, the same one the attribute writers in this binding use.
        ctx.element(0, "Name", instance.getName());

        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.Equipment").marshal(this, ctx);
    }

}
