/*
 * Carries an arrival point and converts it to and from XML through JiBX. It holds an airport code
 * with an optional attribute group, date, time, change of day, airport name, an optional terminal
 * and a refs attribute. Reading takes two steps over the enclosing element: the attribute method
 * takes refs from its start tag, then the content method walks the children in a fixed order:
 * AirportCode, Date, Time, ChangeOfDay, AirportName, Terminal. Writing follows the same split and
 * the same child order. The nested Terminal type reads and writes only the Name and Gate children,
 * and the outer methods open and close the Terminal tag around it.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightArrivalType implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Text content of the AirportCode element; that element's attributes are kept separately in
     * airportCodeRadiusAttrGroup.
     */
    private String airportCodeString;
    private RadiusAttrGroup airportCodeRadiusAttrGroup;
    private org.joda.time.LocalDate date;
    private String time;
    /**
     * A BigInteger, so any integer text, including negative values, parses without overflow.
     */
    private java.math.BigInteger changeOfDay;
    private String airportName;
    private Terminal terminal;
    private String refs;

    public String getAirportCodeString() {
        return airportCodeString;
    }

    public void setAirportCodeString(String airportCodeString) {
        this.airportCodeString = airportCodeString;
    }

    public RadiusAttrGroup getAirportCodeRadiusAttrGroup() {
        return airportCodeRadiusAttrGroup;
    }

    public void setAirportCodeRadiusAttrGroup(RadiusAttrGroup airportCodeRadiusAttrGroup) {
        this.airportCodeRadiusAttrGroup = airportCodeRadiusAttrGroup;
    }

    public org.joda.time.LocalDate getDate() {
        return date;
    }

    public void setDate(org.joda.time.LocalDate date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public java.math.BigInteger getChangeOfDay() {
        return changeOfDay;
    }

    public void setChangeOfDay(java.math.BigInteger changeOfDay) {
        this.changeOfDay = changeOfDay;
    }

    public String getAirportName() {
        return airportName;
    }

    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }

    public Terminal getTerminal() {
        return terminal;
    }

    public void setTerminal(Terminal terminal) {
        this.terminal = terminal;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * Reuses the object passed in; a new instance is created only for a null argument.
     */
    public static FlightArrivalType JiBX_farelogix_ndc_newinstance_1_0(FlightArrivalType obj,UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new FlightArrivalType();
        }
        return obj;
    }

    public static FlightArrivalType JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightArrivalType obj,UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // A missing refs attribute yields null and clears any value left on a reused object.
        String v = ctx.attributeText(null, "refs", null);
        obj.setRefs(v);
        ctx.popObject();
        return obj;
    }

    public static FlightArrivalType JiBX_farelogix_ndc_unmarshal_1_0(FlightArrivalType obj,UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        String v;
        // AirportCode is required: the parser must be at this start tag, and reading fails if
        // another element comes first.
        ctx.parseToStartTag(null, "AirportCode");
        RadiusAttrGroup new_airportCodeRadiusAttrGroup;
        // The attribute group is built only when its attribute test matches; otherwise the field
        // is set to null, which drops any group left on a reused object.
        if (RadiusAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx)) {
            new_airportCodeRadiusAttrGroup = RadiusAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getAirportCodeRadiusAttrGroup(), ctx);
            new_airportCodeRadiusAttrGroup = RadiusAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(new_airportCodeRadiusAttrGroup, ctx);
        } else {
            new_airportCodeRadiusAttrGroup = null;
        }
        obj.setAirportCodeRadiusAttrGroup(new_airportCodeRadiusAttrGroup);
        // Attributes can be read only while positioned on the start tag, so the parser moves past
        // it only after the group has been filled.
        ctx.parsePastStartTag(null, "AirportCode");
        // The text is taken as it is, without trimming, unlike Date and ChangeOfDay below.
        v = ctx.parseContentText();
        obj.setAirportCodeString(v);
        ctx.parsePastCurrentEndTag(null, "AirportCode");
        // Date is trimmed and then parsed by JodaConvert; a missing element gives null.
        v = WhitespaceConversions.trim(ctx.parseElementText(null, "Date", null));
        obj.setDate((v==null) ? null : JodaConvert.deserializeLocalDate(v));
        v = ctx.parseElementText(null, "Time", null);
        obj.setTime(v);
        // Text such as " 1 " is trimmed to "1" and becomes BigInteger 1; a missing element gives
        // null, and non-numeric text makes the constructor throw NumberFormatException.
        v = WhitespaceConversions.trim(ctx.parseElementText(null, "ChangeOfDay", null));
        obj.setChangeOfDay((v==null) ? null : new BigInteger(v));
        v = ctx.parseElementText(null, "AirportName", null);
        obj.setAirportName(v);
        // Terminal is optional: it is entered and its children parsed only when it is the next
        // element; otherwise the field is set to null.
        if (((IUnmarshallingContext)ctx).isAt(null, "Terminal")) {
            ctx.parsePastStartTag(null, "Terminal");
            Terminal new_terminal = obj.getTerminal();
            new_terminal = Terminal.JiBX_farelogix_ndc_newinstance_1_0(new_terminal, ctx);
            new_terminal = Terminal.JiBX_farelogix_ndc_unmarshal_1_0(new_terminal, ctx);
            obj.setTerminal(new_terminal);
            ctx.parsePastCurrentEndTag(null, "Terminal");
        } else {
            obj.setTerminal((Terminal)null);
        }
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightArrivalType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.FlightArrivalType";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(FlightArrivalType obj,MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        {
            String value = obj.getRefs();
            if(value!=null) {
                ctx = ctx.attribute(0, "refs", value);
            }
        }
        ctx.popObject();
    }

    /**
     * Writes the children in the same order the reader expects them.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(FlightArrivalType obj,MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        {
            String value = obj.getAirportCodeString();
            MarshallingContext nstemp = ctx;
            nstemp = ctx.startTagNamespaces(0, "AirportCode", new int[] { 3 }, new String[] { "ns1" });
            {
                // The attribute group is written only when it is set, and before the start content
                // is closed on the next line, because attributes must come before element content.
                Object attrrg = (Object)obj.getAirportCodeRadiusAttrGroup();
                if(attrrg!=null) {
                    RadiusAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0((RadiusAttrGroup)attrrg, ctx);
                }
            }
            // AirportCode is opened and closed without any null check on its text, unlike the
            // optional elements that follow.
            nstemp.closeStartContent().content(value).endTag(0, "AirportCode");
        }
        {
            Object value = (Object)obj.getDate();
            if(value!=null) {
                ctx = ctx.element(0, "Date", JodaConvert.serializeLocalDate(obj.getDate()));
            }
        }
        {
            String value = obj.getTime();
            if(value!=null) {
                ctx = ctx.element(0, "Time", value);
            }
        }
        {
            Object value = (Object)obj.getChangeOfDay();
            if(value!=null) {
                // Written with BigInteger.toString, so " 1 " that was trimmed on reading comes
                // back out as 1.
                ctx = ctx.element(0, "ChangeOfDay", value.toString());
            }
        }
        {
            String value = obj.getAirportName();
            if(value!=null) {
                ctx = ctx.element(0, "AirportName", value);
            }
        }
        {
            // The Terminal element is written whenever a Terminal object is set, even if both its
            // Name and Gate are null, which gives an empty Terminal element.
            Object value = (Object)obj.getTerminal();
            if(value!=null) {
                ctx.startTag(0, "Terminal");
                Terminal.JiBX_farelogix_ndc_marshal_1_0(obj.getTerminal(), ctx);
                ctx.endTag(0, "Terminal");
            }
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.FlightArrivalType").marshal(this, ctx);
    }

    /**
     * Returns true only when refs is on the current start tag.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        if (ctx.hasAttribute(null, "refs")) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when the parser is on any of the six child element names, not only on
     * AirportCode.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        if (((IUnmarshallingContext)ctx).isAt(null, "AirportCode")) {
            return true;
        }
        if (ctx.isAt(null, "Date")) {
            return true;
        }
        if (ctx.isAt(null, "Time")) {
            return true;
        }
        if (ctx.isAt(null, "ChangeOfDay")) {
            return true;
        }
        if (ctx.isAt(null, "AirportName")) {
            return true;
        }
        if (((IUnmarshallingContext)ctx).isAt(null, "Terminal")) {
            return true;
        }
        return false;
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Holds the optional Name and Gate texts of a Terminal element; its methods handle only those
     * children, while the enclosing type writes and moves past the Terminal tag.
     */
    public static class Terminal implements Serializable {

        private String name;
        private String gate;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGate() {
            return gate;
        }

        public void setGate(String gate) {
            this.gate = gate;
        }

        public static Terminal JiBX_farelogix_ndc_newinstance_1_0(Terminal obj,UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new Terminal();
            }
            return obj;
        }

        public static Terminal JiBX_farelogix_ndc_unmarshal_1_0(Terminal obj,UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            // Name is read before Gate, in that fixed order, and either one gives null when
            // missing.
            String v = ctx.parseElementText(null, "Name", null);
            obj.setName(v);
            v = ctx.parseElementText(null, "Gate", null);
            obj.setGate(v);
            ctx.popObject();
            return obj;
        }

        /**
         * Each child is written only when its value is non-null, in the same Name then Gate order
         * the reader expects.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Terminal obj,MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            {
                String value = obj.getName();
                if(value!=null) {
                    ctx = ctx.element(0, "Name", value);
                }
            }
            {
                String value = obj.getGate();
                if(value!=null) {
                    ctx = ctx.element(0, "Gate", value);
                }
            }
            ctx.popObject();
        }

    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FlightArrivalType";
    }
}
