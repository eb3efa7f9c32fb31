/*
 * Converts a departure element between XML and Java objects with the JiBX runtime, holding an
 * airport code, an airport name and an optional date, time and terminal. Parsing and writing both
 * walk these five children in one fixed order: the static unmarshal fills an instance obtained
 * from newinstance, and the static marshal emits the same sequence. The instance methods unmarshal
 * and marshal look up the handler registered under this class's name and delegate to it, and the
 * test method tells a caller whether any of the five children begins at the reader's position.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import com.evtavan.farelogix.ws.CommonTypes.AirportCode;
import com.evtavan.farelogix.ws.CommonTypes.Date;
import com.evtavan.farelogix.ws.CommonTypes.Terminal;
import com.evtavan.farelogix.ws.CommonTypes.Time;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class AirDepartureType implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Names the binding factory the JiBX runtime looks for when it binds this class; the value is
     * split on the pipe characters.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    /**
     * Handled on every parse and write, while the date, time and terminal fields are null whenever
     * their element is missing.
     */
    private AirportCode airportCode;

    private AirportName airportName;

    private Date date;

    private Time time;

    private Terminal terminal;

    public AirDepartureType() {
    }

    public AirportCode getAirportCode() {
        return this.airportCode;
    }

    public void setAirportCode(AirportCode airportCode) {
        this.airportCode = airportCode;
    }

    public AirportName getAirportName() {
        return this.airportName;
    }

    public void setAirportName(AirportName airportName) {
        this.airportName = airportName;
    }

    public Date getDate() {
        return this.date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Time getTime() {
        return this.time;
    }

    public void setTime(Time time) {
        this.time = time;
    }

    public Terminal getTerminal() {
        return this.terminal;
    }

    public void setTerminal(Terminal terminal) {
        this.terminal = terminal;
    }

    /**
     * Reuses a non-null argument so that parsing overwrites an existing object; only null leads to
     * a fresh instance.
     */
    public static AirDepartureType JiBX_binding_CommonTicketingTypes_newinstance_1_0(AirDepartureType obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new AirDepartureType();
        }
        return obj;
    }

    public static AirDepartureType JiBX_binding_CommonTicketingTypes_unmarshal_1_0(AirDepartureType obj, UnmarshallingContext ctx) throws JiBXException {
        // The pushed object stays current until popObject below, and the two calls must stay
        // paired or the context's object stack goes out of step with the element nesting.
        ctx.pushTrackedObject(obj);
        // parsing scalar property
        {
            // Passing the existing value lets the nested unmarshaller reuse it rather than build a
            // new one.
            AirportCode inst_airportCode = obj.getAirportCode();
            obj.setAirportCode((AirportCode)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirportCode"
                    ).unmarshal(inst_airportCode, ctx));
        }
        // parsing scalar property
        {
            AirportName inst_airportName = obj.getAirportName();
            obj.setAirportName((AirportName)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AirportName"
                    ).unmarshal(inst_airportName, ctx));
        }
        // parsing optional property
        if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").isPresent(ctx)) {
            obj.setDate(null);
        } else {
            Date inst_date = obj.getDate();
            obj.setDate((Date)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date"
                    ).unmarshal(inst_date, ctx));
        }
        // parsing optional property
        if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").isPresent(ctx)) {
            obj.setTime(null);
        } else {
            Time inst_time = obj.getTime();
            obj.setTime((Time)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Time"
                    ).unmarshal(inst_time, ctx));
        }
        // parsing optional property
        if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Terminal").isPresent(ctx)) {
            obj.setTerminal(null);
        } else {
            Terminal inst_terminal = obj.getTerminal();
            obj.setTerminal((Terminal)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Terminal"
                    ).unmarshal(inst_terminal, ctx));
        }
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Routes through the unmarshaller registered for this class name so the same code path
        // parses the object at any nesting level.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AirDepartureType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        // This name is the key under which marshal and unmarshal find this type's handler.
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.AirDepartureType";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.AirDepartureType";
    }

    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(AirDepartureType obj, MarshallingContext ctx) throws JiBXException {
        // Makes obj the current object while its children are written; popObject at the end
        // restores the enclosing one.
        ctx.pushObject(obj);
        // marshalling scalar property
        {
            // The first two children are emitted unconditionally; the remaining three are skipped
            // when null, so an unset optional field leaves no element in the output.
            AirportCode moveship_airportCode = obj.getAirportCode();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirportCode"
                    ).marshal(moveship_airportCode, ctx);
        }
        // marshalling scalar property
        {
            AirportName moveship_airportName = obj.getAirportName();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AirportName"
                    ).marshal(moveship_airportName, ctx);
        }
        // marshalling optional property
        if (obj.getDate() != null) {
            Date moveobj_date = obj.getDate();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Date"
                    ).marshal(moveobj_date, ctx);
        }
        // marshalling optional property
        if (obj.getTime() != null) {
            Time moveobj_time = obj.getTime();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Time"
                    ).marshal(moveobj_time, ctx);
        }
        // marshalling optional property
        if (obj.getTerminal() != null) {
            Terminal moveobj_terminal = obj.getTerminal();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Terminal"
                    ).marshal(moveobj_terminal, ctx);
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Delegates to the marshaller registered under the class name instead of writing XML
        // directly.
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AirDepartureType").marshal(this, ctx);
    }

    public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        // Short-circuits at the first child found; at a Date element the first two checks fail and
        // the third returns true.
        return (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirportCode").isPresent(ctx)) ||
            (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AirportName").isPresent(ctx)) ||
            (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").isPresent(ctx)) ||
            (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").isPresent(ctx)) ||
            (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Terminal").isPresent(ctx));
    }

}
