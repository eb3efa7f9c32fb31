/*
 * Carries an optional Joda DateTime timestamp on top of MetadataObjectBaseType and maps it to and
 * from a Timestamp child element with the JiBX runtime. Each routine first runs the base type's
 * routine of the same role, so base content always precedes Timestamp in both directions. The test
 * routines report whether the current parse position can start this type's content, letting
 * callers decide whether to unmarshal it.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.DateTime;

public class DisclosureMetadataType
    extends MetadataObjectBaseType
    implements Serializable
{

    /**
     * Null means the Timestamp element is absent; marshalling then omits it.
     */
    private DateTime timestamp;

    public DateTime getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(DateTime val) {
        timestamp = val;
    }

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public static com.evtavan.farelogix.ndc.DisclosureMetadataType
        JiBX_farelogix_ndc_newinstance_2_0
        (com.evtavan.farelogix.ndc.DisclosureMetadataType obj,
        UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new com.evtavan.farelogix.ndc.DisclosureMetadataType();
        }
        return obj;
    }

    public static com.evtavan.farelogix.ndc.DisclosureMetadataType
        JiBX_farelogix_ndc_unmarshalAttr_2_0
        (com.evtavan.farelogix.ndc.DisclosureMetadataType obj,
        UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);
        MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj,
            ctx);
        ctx.popObject();
        return obj;
    }

    public static com.evtavan.farelogix.ndc.DisclosureMetadataType
        JiBX_farelogix_ndc_unmarshal_2_0
        (com.evtavan.farelogix.ndc.DisclosureMetadataType obj,
        UnmarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
        // parseElementText with a null default yields null when no Timestamp element is at the
        // current position, so the element is optional; present text is trimmed before parsing.
        String text = WhitespaceConversions.trim(ctx.parseElementText(null, "Timestamp", null));
        // The null check keeps an absent element from reaching the zoned date-time parser and
        // leaves timestamp null.
        obj.setTimestamp(text == null ? null : JodaConvert.deserializeZonedDateTime(text));
        ctx.popObject();
        return obj;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_2_0
        (com.evtavan.farelogix.ndc.DisclosureMetadataType obj,
        MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_2_0
        (com.evtavan.farelogix.ndc.DisclosureMetadataType obj,
        MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
        // Written after the base content, matching the read order; namespace index 0 and the zoned
        // serializer pair with the unmarshal side.
        if (obj.getTimestamp() != null) ctx.element(0,"Timestamp", JodaConvert.serializeZonedDateTime(obj.getTimestamp()));
        ctx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_attrTest_2_0
        (UnmarshallingContext ctx) throws JiBXException {

        // Declares no attributes of its own, so the answer is the base type's.
        return MetadataObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }

    public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx)
        throws JiBXException {

        // True when the base type recognises the current element or the parser sits at a Timestamp
        // start tag, since either can begin this content.
        return MetadataObjectBaseType.JiBX_farelogix_ndc_test_1_0(ctx) ||
            (ctx.isAt(null, "Timestamp"));
    }
}
