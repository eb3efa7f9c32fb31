package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.DateTime;

/**
 * Linking directionality &lt;9VB>:&lt;TypeCode>:&lt;Languages>(end)
 * &lt;9OB>:&lt;LinkDescTypeCode(s)>:&lt;Languages>(end)
 * <br>This type is used in the communication of links to
 * supplemental data or servers, used with flat records or smalls sets
 * of hierarchy levels. These structures work as follows:
 * 1. Any object that can have multiple text records, can hold a
 * reference to what text is available and what is the default
 * 2. Any object that can have multiple link records, can hold a
 * reference to what links are available and what is the default
 * 3. The actual text records, or links used in multiples are
 * communicated in a Texts or Links element at an appropriate level
 * 4. As described, this structure is typically only used on
 * hierarchy levels which hold a single object, rarely above the
 * POS/Currency of rarely below the Journey level, in the absence of
 * a simpler method of communication.
 * 5. Agents communicating links or texts about a flat record
 * obviously do so at the Response level
 */
public class LinkDescriptionType implements Serializable {

    /**
     * Links and Texts are optional child elements; a null field means the element is omitted on
     * marshal, and unmarshal sets null when the element is absent.
     */
    private Links links;

    private Texts texts;

    private String langCode;

    private DateTime timestamp;

    private String title;

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public Links getLinks() {
        return links;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public Texts getTexts() {
        return texts;
    }

    public void setTexts(Texts texts) {
        this.texts = texts;
    }

    /**
     * The language in which the text is stored in the descriptor (ISO
     * 639)
     */
    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    /**
     * The time this link or text record was last updated. M regardless
     * of status.
     */
    public DateTime getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(DateTime timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Use this attribute to display a short-text description for this Key
     * Info element. M regardless of status.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Create an instance of class com.evtavan.farelogix.ndc.LinkDescriptionType if none is supplied
     */
    public static LinkDescriptionType JiBX_farelogix_ndc_newinstance_1_0(LinkDescriptionType instance,
            UnmarshallingContext ctx) throws JiBXException {
        // Returns the supplied instance when one exists, so unmarshalling into an existing object
        // reuses it rather than replacing it.
        com.evtavan.farelogix.ndc.LinkDescriptionType result = null;
        if (instance == null) {
            result = new com.evtavan.farelogix.ndc.LinkDescriptionType();
        } else {
            result = instance;
        }
        return result;
    }

    /**
     * Deserialize fields of attributes of class com.evtavan.farelogix.ndc.LinkDescriptionType
     */
    public static LinkDescriptionType JiBX_farelogix_ndc_unmarshalAttr_1_0(LinkDescriptionType instance,
            UnmarshallingContext ctx) throws JiBXException {
        com.evtavan.farelogix.ndc.LinkDescriptionType result = null;
        // The instance is pushed as a tracked object so the context can report it in errors raised
        // while reading these attributes; popObject must follow on every normal path.
        ctx.pushTrackedObject(result = instance);
        result.setLangCode(ctx.attributeText(null, "LangCode", null));
        // The Timestamp attribute is trimmed before parsing, so surrounding whitespace is
        // accepted; an absent attribute leaves the timestamp null instead of failing.
        String timestampText = WhitespaceConversions.trim(ctx.attributeText(null, "Timestamp", null));
        result.setTimestamp(timestampText == null ? null : JodaConvert.deserializeZonedDateTime(timestampText));
        result.setTitle(ctx.attributeText(null, "Title", null));
        ctx.popObject();
        return result;
    }

    /**
     * Deserialize fields of object of class com.evtavan.farelogix.ndc.LinkDescriptionType
     */
    public static LinkDescriptionType JiBX_farelogix_ndc_unmarshal_1_0(LinkDescriptionType instance,
            UnmarshallingContext ctx) throws JiBXException {
        com.evtavan.farelogix.ndc.LinkDescriptionType result = null;
        // Child elements are read in fixed order, Links then Texts; a document with Texts before
        // Links would leave Links null and stop at the Texts end tag.
        ctx.pushObject(result = instance);
        if (ctx.isAt(null, "Links")) {
            ctx.parsePastStartTag(null, "Links");
            // An existing Links object is reused and its list refilled, so earlier content of that
            // object is passed into the list unmarshal.
            result.setLinks(Links.JiBX_farelogix_ndc_unmarshal_1_0(Links.
                    JiBX_farelogix_ndc_newinstance_1_0(result.getLinks(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Links");
        } else {
            // Clears any Links left on a reused instance, so the result reflects only the current
            // document.
            result.setLinks((LinkDescriptionType.Links)null);
        }
        if (ctx.isAt(null, "Texts")) {
            ctx.parsePastStartTag(null, "Texts");
            result.setTexts(Texts.JiBX_farelogix_ndc_unmarshal_1_0(Texts.
                    JiBX_farelogix_ndc_newinstance_1_0(result.getTexts(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Texts");
        } else {
            // Clears any Texts left on a reused instance when the element is absent.
            result.setTexts((LinkDescriptionType.Texts)null);
        }
        ctx.popObject();
        return result;
    }

    /**
     * Serialize fields of attributes of class com.evtavan.farelogix.ndc.LinkDescriptionType
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(LinkDescriptionType instance,
            MarshallingContext ctx) throws JiBXException {
        // Attributes are written only when non-null, so every attribute here is optional on
        // output; LangCode, Timestamp and Title are written in that order.
        ctx.pushObject(instance);
        MarshallingContext context = ctx;
        if (instance.getLangCode() != null) {
            context = context.attribute(0, "LangCode", instance.getLangCode());
        }
        if (null != instance.getTimestamp()) {
            // Timestamp is written with its zone through JodaConvert, the counterpart of the zoned
            // parse used on unmarshal.
            context = context.attribute(0, "Timestamp", JodaConvert.serializeZonedDateTime(instance.getTimestamp()));
        }
        if (instance.getTitle() != null) {
            context = context.attribute(0, "Title", instance.getTitle());
        }
        ctx.popObject();
    }

    /**
     * Serialize fields of object of class com.evtavan.farelogix.ndc.LinkDescriptionType
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(LinkDescriptionType instance,
            MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        // An empty Links object still produces a Links element; only a null one is skipped.
        if (instance.getLinks() != null) {
            Links links = instance.getLinks();
            ctx.startTag(0, "Links");
            Links.JiBX_farelogix_ndc_marshal_1_0(links, ctx);
            ctx.endTag(0, "Links");
        }
        if (instance.getTexts() != null) {
            Texts texts = instance.getTexts();
            ctx.startTag(0, "Texts");
            Texts.JiBX_farelogix_ndc_marshal_1_0(texts, ctx);
            ctx.endTag(0, "Texts");
        }
        ctx.popObject();
    }

    /**
     * Test if object can be unmarshalled from current parsing position.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        // Matches when any one of the three attributes is present; an element carrying none of
        // them is not recognized by this test.
        return ctx.hasAttribute(null, "LangCode") || ctx.hasAttribute(null, "Timestamp") || ctx.hasAttribute(null, "Title");
    }

    /**
     * Test if object can be unmarshalled from current parsing position.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        // Either child element is enough to recognize this content at the current position.
        return ctx.isAt(null, "Links") || ctx.isAt(null, "Texts");
    }

    /**
     * Record of links with a type code and access location
     */
    public static class Links implements Serializable {

        /**
         * Starts as an empty list, so getLinkList is non-null unless a caller sets null.
         */
        private List<LinkFormattedType> linkList = new ArrayList<>();

        /**
         * Supplemental Link
         */
        public List<LinkFormattedType> getLinkList() {
            return linkList;
        }

        public void setLinkList(List<LinkFormattedType> linkList) {
            this.linkList = linkList;
        }

        /**
         * Create an instance of class com.evtavan.farelogix.ndc.LinkDescriptionType$Links if none is supplied
         */
        public static LinkDescriptionType.Links JiBX_farelogix_ndc_newinstance_1_0(LinkDescriptionType.Links instance,
                UnmarshallingContext ctx) throws JiBXException {
            com.evtavan.farelogix.ndc.LinkDescriptionType.Links result = null;
            if (instance == null) {
                result = new com.evtavan.farelogix.ndc.LinkDescriptionType.Links();
            } else {
                result = instance;
            }
            return result;
        }

        /**
         * Deserialize fields of object of class com.evtavan.farelogix.ndc.LinkDescriptionType$Links
         */
        public static LinkDescriptionType.Links JiBX_farelogix_ndc_unmarshal_1_0(LinkDescriptionType.Links instance,
                UnmarshallingContext ctx) throws JiBXException {
            com.evtavan.farelogix.ndc.LinkDescriptionType.Links result = null;
            // The Links element has no attributes of its own; all its content is the link list.
            ctx.pushTrackedObject(result = instance);
            result.setLinkList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_209(JiBX_farelogix_ndcMungeAdapter.
                JiBX_farelogix_ndc_newinstance_1_0(result.getLinkList(), ctx), ctx));
            ctx.popObject();
            return result;
        }

        /**
         * Serialize fields of object of class com.evtavan.farelogix.ndc.LinkDescriptionType$Links
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(LinkDescriptionType.Links instance,
                MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(instance);
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_217(instance.getLinkList(), ctx);
            ctx.popObject();
        }

    }

    /**
     * Collection of TextType selections, identified by a unique TextCode
     */
    public static class Texts implements Serializable {

        /**
         * Starts as an empty list, so getTextList is non-null unless a caller sets null.
         */
        private List<String> textList = new ArrayList<>();

        /**
         * Simple text description
         */
        public List<String> getTextList() {
            return textList;
        }

        public void setTextList(List<String> textList) {
            this.textList = textList;
        }

        /**
         * Create an instance of class com.evtavan.farelogix.ndc.LinkDescriptionType$Texts if none is supplied
         */
        public static LinkDescriptionType.Texts JiBX_farelogix_ndc_newinstance_1_0(LinkDescriptionType.Texts instance,
                UnmarshallingContext ctx) throws JiBXException {
            com.evtavan.farelogix.ndc.LinkDescriptionType.Texts result = null;
            if (instance == null) {
                result = new com.evtavan.farelogix.ndc.LinkDescriptionType.Texts();
            } else {
                result = instance;
            }
            return result;
        }

        /**
         * Deserialize fields of object of class com.evtavan.farelogix.ndc.LinkDescriptionType$Texts
         */
        public static LinkDescriptionType.Texts JiBX_farelogix_ndc_unmarshal_1_0(LinkDescriptionType.Texts instance,
                UnmarshallingContext ctx) throws JiBXException {
            com.evtavan.farelogix.ndc.LinkDescriptionType.Texts result = null;
            ctx.pushTrackedObject(result = instance);
            // The existing list is handed to the adapter to be filled, so a reused Texts keeps the
            // same list object if the adapter reuses it.
            result.setTextList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_113(JiBX_farelogix_ndcMungeAdapter.
                JiBX_farelogix_ndc_newinstance_1_0(result.getTextList(), ctx), ctx));
            ctx.popObject();
            return result;
        }

        /**
         * Serialize fields of object of class com.evtavan.farelogix.ndc.LinkDescriptionType$Texts
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(LinkDescriptionType.Texts instance,
                MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(instance);
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_162(instance.getTextList(), ctx);
            ctx.popObject();
        }

    }

}
