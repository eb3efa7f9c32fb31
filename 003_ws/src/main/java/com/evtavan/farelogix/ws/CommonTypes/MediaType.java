/*
 * Holds one media item (a URL, an optional width and height with units, and a media kind) and
 * reads and writes it as XML through static JiBX binding methods. Unmarshalling first calls
 * newinstance to get or create the object, then unmarshal to fill it. The test method lets a
 * caller check whether the parser is on a Url, Width, Height or Type element before choosing this
 * binding. Marshal writes Url, then the optional Sequence, then Type, and unmarshal reads them in
 * that same order, so the two must change together; the nested Sequence handles Width and Height
 * the same way.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class MediaType implements Serializable {

    /**
     * Names the binding factory class between pipe delimiters; JiBX reads this constant to find
     * the binding for the class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

    private String url;
    /**
     * Null when the input had neither Width nor Height; marshal then writes no size elements at
     * all.
     */
    private MediaType.Sequence sequence;
    private MediaTypeType type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String value) {
        this.url = value;
    }

    public MediaType.Sequence getSequence() {
        return sequence;
    }

    public void setSequence(MediaType.Sequence value) {
        this.sequence = value;
    }

    public MediaTypeType getType() {
        return type;
    }

    public void setType(MediaTypeType value) {
        this.type = value;
    }

    /**
     * True when the parser is at the start of a Url, Width, Height or Type element, so any one of
     * them signals that a MediaType is present.
     */
    public static boolean JiBX_binding_CommonTypes_test_1_0(final UnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "Url") || MediaType.Sequence.JiBX_binding_CommonTypes_test_1_0(ictx) || ictx.isAt(null, "Type");
    }

    public static void JiBX_binding_CommonTypes_marshal_1_0(final MediaType instance, final MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(instance);
        MarshallingContext current = ictx.element(0, "Url", instance.getUrl());
        // Sequence is skipped when null, so no empty Width or Height elements are written.
        final MediaType.Sequence sequenceItem = instance.getSequence();
        if (sequenceItem != null) {
            MediaType.Sequence.JiBX_binding_CommonTypes_marshal_1_0(sequenceItem, ictx);
        }
        current.element(0, "Type", MediaTypeType._jibx_serialize(instance.getType()));
        ictx.popObject();
    }

    /**
     * Reuses a caller-supplied instance so unmarshalling can fill an existing object; only a null
     * argument creates a new MediaType.
     */
    public static MediaType JiBX_binding_CommonTypes_newinstance_1_0(final MediaType instance, final UnmarshallingContext ictx) throws JiBXException {
        return instance != null ? instance : new MediaType();
    }

    public static MediaType JiBX_binding_CommonTypes_unmarshal_1_0(final MediaType instance, final UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(instance);
        instance.setUrl(ictx.parseElementText(null, "Url"));
        // Sequence is read only when the next element is Width or Height; otherwise the field is
        // set to null, which drops any value the reused instance already had.
        instance.setSequence(MediaType.Sequence.JiBX_binding_CommonTypes_test_1_0(ictx) ? MediaType.Sequence.JiBX_binding_CommonTypes_unmarshal_1_0(MediaType.Sequence.JiBX_binding_CommonTypes_newinstance_1_0(instance.getSequence(), ictx), ictx) : null);
        // The Type text is trimmed before lookup, so " video " becomes VIDEO, while the Url is
        // stored exactly as read.
        final String typeText = WhitespaceConversions.trim(ictx.parseElementText(null, "Type"));
        instance.setType(typeText == null ? null : MediaTypeType._jibx_deserialize(typeText));
        ictx.popObject();
        return instance;
    }

    public static class Sequence implements Serializable {

        private int widthInt;
        private MediaSizeUnitType widthUnit;
        private int heightInt;
        private MediaSizeUnitType heightUnit;


        public int getWidthInt() {
            return widthInt;
        }

        public void setWidthInt(int value) {
            this.widthInt = value;
        }

        public MediaSizeUnitType getWidthUnit() {
            return widthUnit;
        }

        public void setWidthUnit(MediaSizeUnitType value) {
            this.widthUnit = value;
        }

        public int getHeightInt() {
            return heightInt;
        }

        public void setHeightInt(int value) {
            this.heightInt = value;
        }

        public MediaSizeUnitType getHeightUnit() {
            return heightUnit;
        }

        public void setHeightUnit(MediaSizeUnitType value) {
            this.heightUnit = value;
        }

        public static boolean JiBX_binding_CommonTypes_test_1_0(final UnmarshallingContext ictx) throws JiBXException {
            final IUnmarshallingContext ctx = (IUnmarshallingContext) ictx;
            return ctx.isAt(null, "Width") || ctx.isAt(null, "Height");
        }

        public static void JiBX_binding_CommonTypes_marshal_1_0(final MediaType.Sequence instance, final MarshallingContext ictx) throws JiBXException {
            ictx.pushObject(instance);
            // Writes, for example, <Width Unit="px">640</Width>, with the unit as an attribute and
            // the integer as content; Height follows the same pattern.
            ictx.startTagAttributes(0, "Width").attribute(0, "Unit", MediaSizeUnitType._jibx_serialize(instance.getWidthUnit())).closeStartContent().content(Utility.serializeInt(instance.getWidthInt())).endTag(0, "Width");
            ictx.startTagAttributes(0, "Height").attribute(0, "Unit", MediaSizeUnitType._jibx_serialize(instance.getHeightUnit())).closeStartContent().content(Utility.serializeInt(instance.getHeightInt())).endTag(0, "Height");
            ictx.popObject();
        }

        public static MediaType.Sequence JiBX_binding_CommonTypes_newinstance_1_0(final MediaType.Sequence instance, final UnmarshallingContext ictx) throws JiBXException {
            return instance != null ? instance : new MediaType.Sequence();
        }

        /**
         * Reads Width and then Height in that fixed order. Each unit attribute is trimmed and
         * looked up, and each content text is trimmed and parsed as an int, so " 480 " gives 480.
         */
        public static MediaType.Sequence JiBX_binding_CommonTypes_unmarshal_1_0(final MediaType.Sequence instance, final UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(instance);
            ictx.parseToStartTag(null, "Width");
            final String widthUnitText = WhitespaceConversions.trim(ictx.attributeText(null, "Unit"));
            instance.setWidthUnit(widthUnitText == null ? null : MediaSizeUnitType._jibx_deserialize(widthUnitText));
            // The Unit attribute has to be read before moving past the start tag, because
            // attributes are only available while the parser is on that tag.
            ictx.parsePastStartTag(null, "Width");
            instance.setWidthInt(Utility.parseInt(WhitespaceConversions.trim(ictx.parseContentText())));
            ictx.parsePastCurrentEndTag(null, "Width");
            ictx.parseToStartTag(null, "Height");
            final String heightUnitText = WhitespaceConversions.trim(ictx.attributeText(null, "Unit"));
            instance.setHeightUnit(heightUnitText == null ? null : MediaSizeUnitType._jibx_deserialize(heightUnitText));
            ictx.parsePastStartTag(null, "Height");
            instance.setHeightInt(Utility.parseInt(WhitespaceConversions.trim(ictx.parseContentText())));
            ictx.parsePastCurrentEndTag(null, "Height");
            ictx.popObject();
            return instance;
        }


    }

}
