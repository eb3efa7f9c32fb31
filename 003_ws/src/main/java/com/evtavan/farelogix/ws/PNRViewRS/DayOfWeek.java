/*
 * Maps an XML element to a DayOfWeek bean using JiBX; the element's text content is an integer and
 * its Day attribute holds one of the codes "1" to "7". The static unmarshalAttr and unmarshal
 * methods fill the day and integer fields from an unmarshalling context. The marshalAttr and
 * marshal methods write those fields back as the Day attribute and the element text. The instance
 * marshal and unmarshal methods hand the work to the marshaller or unmarshaller the context has
 * registered under this class's full name, and the nested Day enum does the text-to-constant
 * conversion in both directions.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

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
    
    /**
     * Names the binding factory between bar separators; the JiBX runtime reads this constant to
     * find the factory for this class.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
    
    private BigInteger integer;
    
    private Day day;
    
    public BigInteger getInteger() {
        return integer;
    }
    
    public void setInteger(BigInteger value) {
        this.integer = value;
    }
    
    public Day getDay() {
        return day;
    }
    
    public void setDay(Day value) {
        this.day = value;
    }
    
    /**
     * JiBX factory for direct instantiation of the default constructor.
     */
    public static DayOfWeek JiBX_binding_PNRViewRS_newinstance_1_0(DayOfWeek value, UnmarshallingContext dictx) throws
            JiBXException {
        // Reuses a caller-supplied target so unmarshalling can fill an existing object; only a
        // null argument gets a fresh instance.
        if (value == null) {
            value = new DayOfWeek();
        }
        return value;
    }
    
    /**
     * Attribute Unmarshalling Method.
     */
    public static DayOfWeek JiBX_binding_PNRViewRS_unmarshalAttr_1_0(DayOfWeek value, UnmarshallingContext dictx)
            throws JiBXException {
        dictx.pushTrackedObject(value);
        String idata;
        idata = dictx.attributeText(null, "Day");
        // Trimming first means an attribute written as " 3 " still matches the code "3" and
        // becomes Day._3; a null from the context stays null and sets day to null.
        idata = WhitespaceConversions.trim(idata);
        // Text that matches no code makes Day._jibx_deserialize throw JiBXException, which
        // propagates out of this method.
        value.setDay(idata == null ? null : Day._jibx_deserialize(idata));
        dictx.popObject();
        return value;
    }
    
    /**
     * Unmarshalling Method.
     */
    public static DayOfWeek JiBX_binding_PNRViewRS_unmarshal_1_0(DayOfWeek inst, UnmarshallingContext dictx)
            throws JiBXException {
        dictx.pushObject(inst);
        String idata;
        idata = dictx.parseContentText();
        idata = WhitespaceConversions.trim(idata);
        // Element text " 42 " trims to "42" and becomes BigInteger 42; text that is not a decimal
        // integer makes the BigInteger constructor throw NumberFormatException.
        inst.setInteger(idata == null ? null : new BigInteger(idata));
        dictx.popObject();
        return inst;
    }
    
    public void unmarshal(IUnmarshallingContext dictx) throws JiBXException {
        dictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.DayOfWeek").unmarshal(this, dictx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRViewRS.DayOfWeek";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.DayOfWeek";
    }
    
    /**
     * Attribute Marshalling Method.
     */
    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(DayOfWeek value, MarshallingContext dictx) throws
            JiBXException {
        dictx.pushObject(value);
        // Day._jibx_serialize turns a null day into null rather than a code string.
        dictx.attribute(0, "Day", Day._jibx_serialize(value.getDay()));
        dictx.popObject();
    }
    
    /**
     * Marshalling Method.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_0(DayOfWeek value, MarshallingContext dictx)
            throws JiBXException {
        dictx.pushObject(value);
        dictx.content(value.getInteger().toString());
        dictx.popObject();
    }
    
    public void marshal(IMarshallingContext dctx) throws JiBXException {
        dctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.DayOfWeek").marshal(this, dctx);
    }
    
    public static enum Day implements Serializable {
        _1("1"),
        _2("2"),
        _3("3"),
        _4("4"),
        _5("5"),
        _6("6"),
        _7("7");
        
        private final String value;
        
        private Day(String s) {
            value = s;
        }
        
        /**
         * Returns the code string used in the XML, e.g. "5" for _5.
         */
        public String xmlValue() {
            return value;
        }
        
        /**
         * Searches the seven constants in order; unlike _jibx_deserialize, an unknown or null
         * string yields null rather than an exception.
         */
        public static Day convert(String s) {
            for (Day x : values()) {
                if (x.xmlValue().equals(s)) {
                    return x;
                }
            }
            return null;
        }
        
        public static String _com_evtavan_farelogix_ws_PNRViewRS_DayOfWeek$Day_jibx_serialize(Day i) {
            if (i == null) {
                return null;
            }
            return i.xmlValue();
        }
        
        public static String _jibx_serialize(Day i) {
            return _com_evtavan_farelogix_ws_PNRViewRS_DayOfWeek$Day_jibx_serialize(i);
        }
        
        public static Day _com_evtavan_farelogix_ws_PNRViewRS_DayOfWeek$Day_jibx_deserialize(String s)
                throws JiBXException {
            // Null input maps to null without searching, so an absent attribute reaches setDay as
            // null.
            if (s == null) {
                return null;
            }
            for (Day i : values()) {
                if (s.equals(i.xmlValue())) {
                    return i;
                }
            }
            // Any non-null string outside "1" to "7" fails here, and the offending value is quoted
            // in the message.
            throw new JiBXException(new StringBuffer("No match found for value '").append(s)
                    .append("' in enum class com.evtavan.farelogix.ws.PNRViewRS.DayOfWeek$Day").toString());
        }
        
        public static Day _jibx_deserialize(String s) throws JiBXException {
            return _com_evtavan_farelogix_ws_PNRViewRS_DayOfWeek$Day_jibx_deserialize(s);
        }
    }
}
