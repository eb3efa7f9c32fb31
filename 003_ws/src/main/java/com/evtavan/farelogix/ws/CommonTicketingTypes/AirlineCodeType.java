/*
 * Converts an element holding an optional airline code and an optional airline name between XML
 * and Java with the JiBX runtime. The code child is read and written through the handler for its
 * own type, and the name as a plain text AirlineName element. The static unmarshal and marshal
 * methods handle both children in the same order, and the test method reports whether either child
 * starts at the reader's current position.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class AirlineCodeType implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Pipe-delimited binding factory list that the JiBX runtime uses to find the factory for this
     * class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    private AirlineCode airlineCode;

    private String airlineName;

    public AirlineCodeType() {
    }

    public AirlineCode getAirlineCode() {
        return this.airlineCode;
    }

    public void setAirlineCode(AirlineCode airlineCode) {
        this.airlineCode = airlineCode;
    }

    public String getAirlineName() {
        return this.airlineName;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    /**
     * Returns the given object when it is non-null so parsing fills it in place, otherwise a new
     * instance.
     */
    public static AirlineCodeType JiBX_binding_CommonTicketingTypes_newinstance_1_0(AirlineCodeType obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new AirlineCodeType();
        }
        return obj;
    }

    public static AirlineCodeType JiBX_binding_CommonTicketingTypes_unmarshal_1_0(AirlineCodeType obj, UnmarshallingContext ctx) throws JiBXException {
        // Both children are optional: the code uses a presence check that clears the field when it
        // is absent, while the name uses parseElementText with a null default, which yields null
        // when the reader is not at an AirlineName element, so no separate check is needed.
        ctx.pushTrackedObject(obj);
        // parsing optional property
        if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").isPresent(ctx)) {
            obj.setAirlineCode(null);
        } else {
            // The existing code object is passed on so the nested unmarshaller can reuse it.
            AirlineCode inst_airlineCode = obj.getAirlineCode();
            obj.setAirlineCode((AirlineCode)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode"
                    ).unmarshal(inst_airlineCode, ctx));
        }
        // parsing optional property
        obj.setAirlineName(ctx.parseElementText(null, "AirlineName", null));
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AirlineCodeType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.AirlineCodeType";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.AirlineCodeType";
    }

    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(AirlineCodeType obj, MarshallingContext ctx) throws JiBXException {
        // Makes obj current while its children are written, undone by popObject at the end.
        ctx.pushObject(obj);
        // marshalling optional property
        if (obj.getAirlineCode() != null) {
            AirlineCode moveobj_airlineCode = obj.getAirlineCode();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode"
                    ).marshal(moveobj_airlineCode, ctx);
        }
        // marshalling optional property
        if (obj.getAirlineName() != null) {
            // Writes a text-only AirlineName element in the namespace at index 0, and only for a
            // non-null name, so a missing name stays missing on output.
            ctx.element(0, "AirlineName", obj.getAirlineName());
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AirlineCodeType").marshal(this, ctx);
    }

    public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        // True when either the airline code element or an AirlineName element (matched with no
        // namespace) begins at the current position.
        return (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").isPresent(ctx)) ||
            (ctx.isAt(null, "AirlineName"));
    }

}
