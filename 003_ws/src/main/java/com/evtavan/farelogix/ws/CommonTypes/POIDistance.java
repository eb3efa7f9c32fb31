/*
 * Models a distance value paired with a point-of-interest kind and an optional name, bound to XML
 * with JiBX: the number is the element content, and the kind and name are attributes. Separate
 * static methods handle the two parts: unmarshalAttr and marshalAttr deal with POIType and
 * POIName, while unmarshal and marshal deal with the decimal text. A binding therefore has to call
 * the attribute method while the start tag is still current and the content method afterwards. The
 * nested POIType enum maps its constants to spaced XML text such as "CITY CENTER".
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;
import java.math.BigDecimal;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class POIDistance implements Serializable, IUnmarshallable, IMarshallable {

    public static final String JiBX_bindingList
            = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

    /**
     * The distance as a BigDecimal, so text like "2.50" keeps its scale of two; it is null when
     * the element had no content.
     */
    private BigDecimal decimal;
    private POIDistance.POIType POIType1;
    private String POIName;

    public BigDecimal getDecimal() {
        return decimal;
    }

    public void setDecimal(BigDecimal value) {
        this.decimal = value;
    }

    public POIDistance.POIType getPOIType1() {
        return POIType1;
    }

    public void setPOIType1(POIDistance.POIType value) {
        this.POIType1 = value;
    }

    public String getPOIName() {
        return POIName;
    }

    public void setPOIName(String value) {
        this.POIName = value;
    }

    public static POIDistance JiBX_binding_CommonTypes_newinstance_1_0(final POIDistance instance, final UnmarshallingContext ictx) throws JiBXException {
        return instance != null ? instance : new POIDistance();
    }

    /**
     * POIType is read with the two-argument attributeText, and POIName with a null default, so a
     * missing POIName just leaves the field null. The POIType text is trimmed before the enum
     * lookup, so " AIRPORT " still matches.
     */
    public static POIDistance JiBX_binding_CommonTypes_unmarshalAttr_1_0(final POIDistance instance, final UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(instance);
        final String typeText = WhitespaceConversions.trim(ictx.attributeText(null, "POIType"));
        instance.setPOIType1(typeText == null ? null : POIDistance.POIType._jibx_deserialize(typeText));
        instance.setPOIName(ictx.attributeText(null, "POIName", null));
        ictx.popObject();
        return instance;
    }

    public static POIDistance JiBX_binding_CommonTypes_unmarshal_1_0(final POIDistance instance, final UnmarshallingContext ictx) throws
            JiBXException {
        ictx.pushObject(instance);
        // Trimmed content is passed to new BigDecimal, so " 12.5 " gives 12.5, and text that is
        // not a decimal number raises a NumberFormatException rather than a JiBXException.
        final String text = WhitespaceConversions.trim(ictx.parseContentText());
        instance.setDecimal(text != null ? new BigDecimal(text) : null);
        ictx.popObject();
        return instance;
    }

    public void unmarshal(final IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.POIDistance").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.POIDistance";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.POIDistance";
    }

    public static void JiBX_binding_CommonTypes_marshalAttr_1_0(final POIDistance instance, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(instance);
        // POIType is always passed to attribute, while POIName is written only when it is
        // non-null, matching the optional read in unmarshalAttr.
        final MarshallingContext ctx = ictx.attribute(0, "POIType", POIDistance.POIType._jibx_serialize(instance.getPOIType1()));
        if (instance.getPOIName() != null) {
            ctx.attribute(0, "POIName", instance.getPOIName());
        }
        ictx.popObject();
    }

    public static void JiBX_binding_CommonTypes_marshal_1_0(final POIDistance instance, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(instance);
        ictx.content(Java5DecimalConvert.serializeDecimal(instance.getDecimal()));
        ictx.popObject();
    }

    public void marshal(final IMarshallingContext ctx) throws JiBXException {
        // Delegates to the marshaller registered under the class's full name, the same string that
        // JiBX_getName returns.
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.POIDistance").marshal(this, ctx);
    }

    /**
     * Constant names drop the spaces that the XML text keeps: TRAINSTATION reads and writes as
     * "TRAIN STATION", and CARRENTALSTATION as "CAR RENTAL STATION".
     */
    public enum POIType implements Serializable {
        AIRPORT("AIRPORT"),
        TRAINSTATION("TRAIN STATION"),
        CITYCENTER("CITY CENTER"),
        HIGHWAY("HIGHWAY"),
        SHOPPING("SHOPPING"),
        PETROLSTATION("PETROL STATION"),
        THEATER("THEATER"),
        CINEMA("CINEMA"),
        CARRENTALSTATION("CAR RENTAL STATION"),
        UNKNOWN("UNKNOWN"),
        LOCATION("LOCATION");

        private final String value;

        private POIType(String value) {
            this.value = value;
        }

        public String xmlValue() {
            return value;
        }

        /**
         * Returns null when no constant's text matches exactly, including for null input or for
         * the joined form "TRAINSTATION".
         */
        public static POIDistance.POIType convert(String value) {
            for (POIDistance.POIType inst : POIDistance.POIType.values()) {
                if (inst.xmlValue().equals(value)) return inst;
            }
            return null;
        }

        public static String _com_evtavan_farelogix_ws_CommonTypes_POIDistance$POIType_jibx_serialize(final POIDistance.POIType value) {
            if (value == null) {
                return null;
            } else {
                return value.xmlValue();
            }
        }

        public static String _jibx_serialize(final POIDistance.POIType value) {
            return _com_evtavan_farelogix_ws_CommonTypes_POIDistance$POIType_jibx_serialize(value);
        }

        /**
         * Null maps to null; unmatched text throws a JiBXException whose message includes the
         * value, so "city center" in lowercase fails.
         */
        public static POIDistance.POIType _com_evtavan_farelogix_ws_CommonTypes_POIDistance$POIType_jibx_deserialize(final String
                                                                                                                              value) throws JiBXException {
            if (value == null) {
                return null;
            } else {
                for (POIDistance.POIType item : values()) {
                    if (value.equals(item.xmlValue())) {
                        return item;
                    }
                }
                throw new JiBXException("No match found for value '" + value + "' in enum class com.evtavan.farelogix.ws.CommonTypes.POIDistance$POIType");
            }
        }

        public static POIDistance.POIType _jibx_deserialize(final String value) throws JiBXException {
            return _com_evtavan_farelogix_ws_CommonTypes_POIDistance$POIType_jibx_deserialize(value);
        }

    }

}
