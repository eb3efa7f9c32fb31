/*
 * Converts an arrival element between XML and Java objects through the JiBX runtime, holding six
 * children: an airport code and an airport name, then an optional date, time, terminal and
 * change-of-day. The static unmarshal method reads those children in that fixed order into the
 * instance that newinstance supplies, and the static marshal method writes them back in the same
 * order, so a document that is read and rewritten keeps its child sequence. The instance-level
 * unmarshal and marshal methods do no parsing themselves; they look up the handler registered
 * under this class's name and pass this object to it. The test method reports whether the reader
 * currently sits at any child this type can hold.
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

public class AirArrivalType implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Pipe-delimited list of binding factory class names; the JiBX runtime reads this static field
     * to find the factory that binds this class, so the listed name must match a factory that is
     * present at run time.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    /**
     * Read and written on every pass, unlike date, time, terminal and changeOfDay, which become
     * null whenever their element is absent from the input.
     */
    private AirportCode airportCode;

    private AirportName airportName;

    private Date date;

    private Time time;

    private Terminal terminal;

    /**
     * Last child in element order; null means no change-of-day element was read, or none will be
     * written.
     */
    private ChangeOfDay changeOfDay;

    public AirArrivalType() {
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

    public ChangeOfDay getChangeOfDay() {
        return this.changeOfDay;
    }

    public void setChangeOfDay(ChangeOfDay changeOfDay) {
        this.changeOfDay = changeOfDay;
    }

    /**
     * Returns the supplied object when there is one, so unmarshalling fills an existing instance
     * in place; a new empty instance is created only for a null argument.
     */
    public static AirArrivalType JiBX_binding_CommonTicketingTypes_newinstance_1_0(AirArrivalType obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new AirArrivalType();
        }
        return obj;
    }

    public static AirArrivalType JiBX_binding_CommonTicketingTypes_unmarshal_1_0(AirArrivalType obj, UnmarshallingContext ctx) throws JiBXException {
        // Makes obj the current object on the context's stack while its children are parsed; the
        // matching popObject at the end must run before returning so the enclosing binding sees
        // its own object again.
        ctx.pushTrackedObject(obj);
        // parsing scalar property
        {
            // The current field value is handed to the nested unmarshaller so it can fill that
            // instance instead of allocating another.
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
        // parsing optional property
        if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ChangeOfDay").isPresent(ctx)) {
            obj.setChangeOfDay(null);
        } else {
            ChangeOfDay inst_changeOfDay = obj.getChangeOfDay();
            obj.setChangeOfDay((ChangeOfDay)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ChangeOfDay"
                    ).unmarshal(inst_changeOfDay, ctx));
        }
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Delegates to the unmarshaller registered under this class name, so the same handler
        // parses this object whether it is reached on its own or nested inside another element.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AirArrivalType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        // The fully qualified class name serves as the lookup key in marshal and unmarshal, so
        // this value and JiBX_className must stay equal to it.
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.AirArrivalType";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.AirArrivalType";
    }

    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(AirArrivalType obj, MarshallingContext ctx) throws JiBXException {
        // Pushes obj as the current object for the nested marshallers; popObject at the end
        // restores the enclosing one.
        ctx.pushObject(obj);
        // marshalling scalar property
        {
            // The two leading children are written on every call whatever their value, whereas the
            // four that follow are written only when non-null.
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
        // marshalling optional property
        if (obj.getChangeOfDay() != null) {
            ChangeOfDay moveobj_changeOfDay = obj.getChangeOfDay();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ChangeOfDay"
                    ).marshal(moveobj_changeOfDay, ctx);
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Hands this object to the marshaller registered under the class name rather than writing
        // XML directly.
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AirArrivalType").marshal(this, ctx);
    }

    public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        // Evaluation stops at the first child found at the current position; with the reader at a
        // Time element, the AirportCode, AirportName and Date checks fail and the Time check
        // returns true.
        return (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirportCode").isPresent(ctx)) ||
            (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AirportName").isPresent(ctx)) ||
            (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").isPresent(ctx)) ||
            (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").isPresent(ctx)) ||
            (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Terminal").isPresent(ctx)) ||
            (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ChangeOfDay").isPresent(ctx));
    }

}
