/*
 * Binds an element whose text is a whole number and whose required Day attribute holds one of the
 * strings "1" to "7". Attributes and content move through the same newinstance, unmarshalAttr,
 * unmarshal and marshal methods as the other beans in this binding. Day, however, is converted by
 * the enum's own serialize and deserialize helpers, which match on each constant's stored string
 * rather than its name.
 */
package com.evtavan.farelogix.ws.FlightPriceRS;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class DayOfWeek implements Serializable, IUnmarshallable, IMarshallable {
    private BigInteger integer;
    private Day day;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory|";

    public DayOfWeek() {
    }

    public BigInteger getInteger() {
        return this.integer;
    }

    public void setInteger(BigInteger integer) {
        this.integer = integer;
    }

    public Day getDay() {
        return this.day;
    }

    public void setDay(Day day) {
        this.day = day;
    }

    /**
     * Creates a DayOfWeek only when no target is supplied.
     */
    public static DayOfWeek JiBX_binding_FlightPriceRS_newinstance_1_0(DayOfWeek target, UnmarshallingContext ctx) throws JiBXException {
        if (target == null) {
            target = new DayOfWeek();
        }

        return target;
    }

    /**
     * Day is required; its trimmed text goes through _jibx_deserialize, so "3" maps to _3 and "8"
     * raises a JiBXException.
     */
    public static DayOfWeek JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(DayOfWeek target, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(target);
        String dayText = WhitespaceConversions.trim(ctx.attributeText(null, "Day"));
        target.setDay(dayText == null ? null : Day._jibx_deserialize(dayText));
        ctx.popObject();
        return target;
    }

    public static DayOfWeek JiBX_binding_FlightPriceRS_unmarshal_1_0(DayOfWeek target, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        // Content such as "2" is trimmed and parsed to BigInteger 2, and non-numeric text throws.
        String text = WhitespaceConversions.trim(ctx.parseContentText());
        target.setInteger(text == null ? null : new BigInteger(text));
        ctx.popObject();
        return target;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.DayOfWeek").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.FlightPriceRS.DayOfWeek";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.FlightPriceRS.DayOfWeek";
    }

    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(DayOfWeek target, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        // The Day constant is turned back into its stored string, so _5 is written as "5".
        ctx.attribute(0, "Day", Day._jibx_serialize(target.getDay()));
        ctx.popObject();
    }

    public static void JiBX_binding_FlightPriceRS_marshal_1_0(DayOfWeek target, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        ctx.content(target.getInteger().toString());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.DayOfWeek").marshal(this, ctx);
    }

    public enum Day implements Serializable {
        _1("1"),
        _2("2"),
        _3("3"),
        _4("4"),
        _5("5"),
        _6("6"),
        _7("7");

        /**
         * The XML form of each constant; names carry a leading underscore because Java identifiers
         * cannot start with a digit.
         */
        private final String value;

        Day(String value) {
            this.value = value;
        }

        public String xmlValue() {
            return this.value;
        }

        /**
         * Scans the constants from last to first, comparing each xmlValue with the argument, and
         * returns null instead of throwing when nothing matches; for "7" the first comparison
         * already hits _7.
         */
        public static Day convert(String value) {
            Day day;
            Day[] days = values();
            int index = days.length;

            do {
                if (--index < 0) {
                    return null;
                }

                day = days[index];
            } while (!day.xmlValue().equals(value));

            return day;
        }

        /**
         * Null maps to null; any constant maps to its stored string.
         */
        public static String _com_evtavan_farelogix_ws_FlightPriceRS_DayOfWeek$Day_jibx_serialize(Day day) {
            return day == null ? null : day.xmlValue();
        }

        /**
         * Short name that delegates to the long-named serializer; the unmarshal side uses the
         * matching short deserializer.
         */
        public static String _jibx_serialize(Day day) {
            return _com_evtavan_farelogix_ws_FlightPriceRS_DayOfWeek$Day_jibx_serialize(day);
        }

        /**
         * Uses the same backward scan as convert, but null input returns null and an unmatched
         * string such as "0" throws a JiBXException whose message quotes the text and the enum
         * class.
         */
        public static Day _com_evtavan_farelogix_ws_FlightPriceRS_DayOfWeek$Day_jibx_deserialize(String text) throws JiBXException {
            if (text == null) {
                return null;
            } else {
                Day[] days;
                int index = (days = values()).length;

                Day day;
                do {
                    if (--index < 0) {
                        StringBuffer message = new StringBuffer("No match found for value '");
                        message.append(text);
                        message.append("' in enum class com.evtavan.farelogix.ws.FlightPriceRS.DayOfWeek$Day");
                        throw new JiBXException(message.toString());
                    }

                    day = days[index];
                } while (!text.equals(day.xmlValue()));

                return day;
            }
        }

        public static Day _jibx_deserialize(String text) throws JiBXException {
            return _com_evtavan_farelogix_ws_FlightPriceRS_DayOfWeek$Day_jibx_deserialize(text);
        }
    }
}
