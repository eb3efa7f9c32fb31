/*
 * Maps a formatted link record to and from XML through JiBX, as a CoreBaseType subclass that adds
 * an ordered list of nested Link entries. Unmarshalling runs in two passes per object: the
 * attribute pass reads the inherited attributes (and, for Link, its own Context, Text and Value),
 * then the content pass reads inherited child content followed by the link elements. Marshalling
 * mirrors this with an attribute pass and a content pass, each calling the CoreBaseType step
 * first. The static factories reuse a supplied instance and only construct one when given null, so
 * callers can unmarshal into an existing object.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Enhanced link record structure for communication of links relevant
 * to Hotels
 */
public class LinkFormattedType extends CoreBaseType implements Serializable {

    /**
     * Starts as an empty list so getLinkList returns a usable list for a fresh object; only
     * setLinkList can make it null.
     */
    private List<Link> linkList = new ArrayList<>();

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Supplemental Link
     */
    public List<Link> getLinkList() {
        return linkList;
    }

    /**
     * Accepts any list, including null; the content pass replaces this field with the adapter's
     * result on each unmarshal.
     */
    public void setLinkList(List<Link> linkList) {
        this.linkList = linkList;
    }

    /**
     * Create an instance of class com.evtavan.farelogix.ndc.LinkFormattedType if none is supplied
     */
    public static LinkFormattedType JiBX_farelogix_ndc_newinstance_2_0(LinkFormattedType instance,
            UnmarshallingContext ctx) throws JiBXException {
        com.evtavan.farelogix.ndc.LinkFormattedType result = null;
        // Reuses the caller's object when one is given, so fields already set on it stay in place
        // unless the later passes overwrite them.
        if (instance == null) {
            result = new com.evtavan.farelogix.ndc.LinkFormattedType();
        } else {
            result = instance;
        }
        return result;
    }

    /**
     * Deserialize fields of attributes of class com.evtavan.farelogix.ndc.LinkFormattedType
     */
    public static LinkFormattedType JiBX_farelogix_ndc_unmarshalAttr_2_0(LinkFormattedType instance,
            UnmarshallingContext ctx) throws JiBXException {
        com.evtavan.farelogix.ndc.LinkFormattedType result = null;
        // The inherited attributes are the only ones this level reads; it defines no attributes of
        // its own.
        ctx.pushTrackedObject(result = instance);
        CoreBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(result, ctx);
        ctx.popObject();
        return result;
    }

    /**
     * Deserialize fields of object of class com.evtavan.farelogix.ndc.LinkFormattedType
     */
    public static LinkFormattedType JiBX_farelogix_ndc_unmarshal_2_0(LinkFormattedType instance,
            UnmarshallingContext ctx) throws JiBXException {
        com.evtavan.farelogix.ndc.LinkFormattedType result = null;
        ctx.pushObject(result = instance);
        // Inherited child content is read before the links, so the links are expected after
        // whatever CoreBaseType reads; swapping these calls would change the element order the
        // parser accepts.
        CoreBaseType.JiBX_farelogix_ndc_unmarshal_1_0(result, ctx);
        // The adapter's factory is handed the list the object already holds, and whatever list the
        // adapter returns replaces the field.
        result.setLinkList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_208(JiBX_farelogix_ndcMungeAdapter.
            JiBX_farelogix_ndc_newinstance_1_0(result.getLinkList(), ctx), ctx));
        ctx.popObject();
        return result;
    }

    /**
     * Serialize fields of attributes of class com.evtavan.farelogix.ndc.LinkFormattedType
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(LinkFormattedType instance,
            MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        CoreBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(instance, ctx);
        ctx.popObject();
    }

    /**
     * Serialize fields of object of class com.evtavan.farelogix.ndc.LinkFormattedType
     */
    public static void JiBX_farelogix_ndc_marshal_2_0(LinkFormattedType instance,
            MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        // Writes inherited content first and the links second, matching the order the content pass
        // reads them back.
        CoreBaseType.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_216(instance.getLinkList(), ctx);
        ctx.popObject();
    }

    /**
     * Test if object can be unmarshalled from current parsing position.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ctx) throws JiBXException {
        // Delegates entirely, since this level adds no attributes to test for.
        return CoreBaseType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }

    /**
     * Test if object can be unmarshalled from current parsing position.
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx) throws JiBXException {
        // Reports a match when either inherited content or a link element starts at the current
        // position, mirroring the two steps of the content pass.
        return CoreBaseType.JiBX_farelogix_ndc_test_1_0(ctx) || JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_491(ctx);
    }

    /**
     * Record of link with a type code, order sequence, and access location
     */
    public static class Link extends CoreBaseType implements Serializable {

        /**
         * Optional; written as the Context attribute only when non-null, and read back as null
         * when the attribute is absent.
         */
        private String context;

        private String text;

        /**
         * Carries the Value attribute, which, unlike Context and Text, is read without a default
         * and written without a null check.
         */
        private String value;

        /**
         * Purpose for the link represented
         */
        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        /**
         * Text of the link
         */
        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        /**
         * URI
         */
        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Create an instance of class com.evtavan.farelogix.ndc.LinkFormattedType$Link if none is supplied
         */
        public static LinkFormattedType.Link JiBX_farelogix_ndc_newinstance_2_0(LinkFormattedType.Link instance,
                UnmarshallingContext ctx) throws JiBXException {
            com.evtavan.farelogix.ndc.LinkFormattedType.Link result = null;
            if (instance == null) {
                result = new com.evtavan.farelogix.ndc.LinkFormattedType.Link();
            } else {
                result = instance;
            }
            return result;
        }

        /**
         * Deserialize fields of attributes of class com.evtavan.farelogix.ndc.LinkFormattedType$Link
         */
        public static LinkFormattedType.Link JiBX_farelogix_ndc_unmarshalAttr_2_0(LinkFormattedType.Link instance,
                UnmarshallingContext ctx) throws JiBXException {
            com.evtavan.farelogix.ndc.LinkFormattedType.Link result = null;
            ctx.pushTrackedObject(result = instance);
            CoreBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(result, ctx);
            result.setContext(ctx.attributeText(null, "Context", null));
            result.setText(ctx.attributeText(null, "Text", null));
            // The two-argument attributeText has no default, so JiBX rejects a Link start tag that
            // lacks Value, while Context and Text fall back to null.
            result.setValue(ctx.attributeText(null, "Value"));
            ctx.popObject();
            return result;
        }

        /**
         * Deserialize fields of object of class com.evtavan.farelogix.ndc.LinkFormattedType$Link
         */
        public static LinkFormattedType.Link JiBX_farelogix_ndc_unmarshal_2_0(LinkFormattedType.Link instance,
                UnmarshallingContext ctx) throws JiBXException {
            com.evtavan.farelogix.ndc.LinkFormattedType.Link result = null;
            ctx.pushObject(result = instance);
            // Link has no child content of its own; its content pass only reads what CoreBaseType
            // defines.
            CoreBaseType.JiBX_farelogix_ndc_unmarshal_1_0(result, ctx);
            ctx.popObject();
            return result;
        }

        /**
         * Serialize fields of attributes of class com.evtavan.farelogix.ndc.LinkFormattedType$Link
         */
        public static void JiBX_farelogix_ndc_marshalAttr_2_0(LinkFormattedType.Link instance,
                MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(instance);
            MarshallingContext context = ctx;
            // Inherited attributes are written ahead of Context, Text and Value, so they appear
            // first on the start tag; the chained context is then used for the Link's own
            // attributes.
            CoreBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(instance, ctx);
            if (instance.getContext() != null) {
                context = context.attribute(0, "Context", instance.getContext());
            }
            if (instance.getText() != null) {
                context = context.attribute(0, "Text", instance.getText());
            }
            // Written unconditionally, matching the required read in the attribute pass.
            context.attribute(0, "Value", instance.getValue());
            ctx.popObject();
        }

        /**
         * Serialize fields of object of class com.evtavan.farelogix.ndc.LinkFormattedType$Link
         */
        public static void JiBX_farelogix_ndc_marshal_2_0(LinkFormattedType.Link instance,
                MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(instance);
            // Only inherited content is written, so a Link element carries its own data solely in
            // attributes.
            CoreBaseType.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
            ctx.popObject();
        }

    }

}
