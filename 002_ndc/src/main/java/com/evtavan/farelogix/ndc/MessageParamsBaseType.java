/*
 * Maps a message-parameters element to and from XML through the JiBX runtime: an optional refs
 * attribute plus optional Languages, CurrCodes and MeasurementSystem children, read and written in
 * that fixed order. Each type pairs a newinstance method, which supplies the object, with
 * unmarshal and marshal methods. Those methods push the object on the context's stack for the
 * length of the call and pop it before returning. Attributes go through separate unmarshalAttr and
 * marshalAttr methods. The test methods tell a caller whether any of this content is present at
 * the parser's position.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.WhitespaceConversions;

/**
 * Fields are null when their element or attribute is absent. Unmarshal sets them to null
 * explicitly, so a reused instance does not keep values from an earlier document.
 */
public class MessageParamsBaseType implements Serializable {

    public MessageParamsBaseType() {
    }

    private Languages languages;
    public Languages getLanguages() {
        return this.languages;
    }
    public void setLanguages(Languages languages) {
        this.languages = languages;
    }

    private CurrCodes currCodes;
    public CurrCodes getCurrCodes() {
        return this.currCodes;
    }
    public void setCurrCodes(CurrCodes currCodes) {
        this.currCodes = currCodes;
    }

    private MeasurementTypeListType measurementSystem;
    public MeasurementTypeListType getMeasurementSystem() {
        return this.measurementSystem;
    }
    public void setMeasurementSystem(MeasurementTypeListType measurementSystem) {
        this.measurementSystem = measurementSystem;
    }

    /**
     * Carried as an attribute rather than an element, so only the Attr methods touch it, never
     * unmarshal_1_0 or marshal_1_0.
     */
    private String refs;
    public String getRefs() {
        return this.refs;
    }
    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * Holds the content of the Languages element. The list starts empty at construction, and its
     * entries are read and written entirely through JiBX_farelogix_ndcMungeAdapter calls.
     */
    public static class Languages implements Serializable {

        public Languages() {
        }

        private List<LanguageCodeType> languageCodeList = new ArrayList<LanguageCodeType>();
        public List<LanguageCodeType> getLanguageCodeList() {
            return this.languageCodeList;
        }
        public void setLanguageCodeList(List<LanguageCodeType> languageCodeList) {
            this.languageCodeList = languageCodeList;
        }

        public static Languages JiBX_farelogix_ndc_newinstance_1_0(Languages obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

            if (obj == null) { obj = new Languages(); }

            return obj;
        }

        public static Languages JiBX_farelogix_ndc_unmarshal_1_0(Languages obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

            // The object stays on the context's stack while the list is read, so nested
            // unmarshallers see it as their current parent. Every push must be matched by the
            // popObject below.
            ctx.pushTrackedObject(obj);

            {
                // The current list is handed to the adapter's newinstance first so it can be
                // reused, and whatever the adapter returns replaces the field. Unlike CurrCodes,
                // no presence test is made, so this runs whenever the Languages start tag has been
                // passed.
                obj.setLanguageCodeList(
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_0(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getLanguageCodeList(), ctx), ctx));
            }

            ctx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(Languages obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

            ctx.pushObject(obj);

            // Writes only the entries, with no wrapper element; the surrounding Languages tags
            // come from the outer marshal method.
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_33(obj.getLanguageCodeList(), ctx);

            ctx.popObject();
        }

    }

    public static class CurrCodes implements Serializable {

        public CurrCodes() {
        }

        /**
         * Starts as an empty list, but unmarshalling can set it to null when no entry is present,
         * which is why marshal checks it.
         */
        private List<FiledInCurrency> filedInCurrencyList = new ArrayList<FiledInCurrency>();
        public List<FiledInCurrency> getFiledInCurrencyList() {
            return this.filedInCurrencyList;
        }
        public void setFiledInCurrencyList(List<FiledInCurrency> filedInCurrencyList) {
            this.filedInCurrencyList = filedInCurrencyList;
        }

        public static CurrCodes JiBX_farelogix_ndc_newinstance_1_0(CurrCodes obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

            if (obj == null) { obj = new CurrCodes(); }

            return obj;
        }

        public static CurrCodes JiBX_farelogix_ndc_unmarshal_1_0(CurrCodes obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

            ctx.pushTrackedObject(obj);

            {
                // If the adapter's test says no entry starts here, the list becomes null rather
                // than empty. Otherwise the existing list is reused through newinstance and
                // filled. Example: a CurrCodes element whose content the test rejects leaves
                // getFiledInCurrencyList() returning null.
                obj.setFiledInCurrencyList(
                    !JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_0(ctx)
                         ? (List<FiledInCurrency>)null
                         : JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_1(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getFiledInCurrencyList(), ctx), ctx));
            }

            ctx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(CurrCodes obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

            ctx.pushObject(obj);

            List<FiledInCurrency> filedInCurrencyList = obj.getFiledInCurrencyList();
            // Skipping a null list still leaves an empty CurrCodes element, because the outer
            // marshal method has already opened the tag.
            if (filedInCurrencyList != null) {
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_34(filedInCurrencyList, ctx);
            }

            ctx.popObject();
        }

        /**
         * Represents one currency entry: an optional Amount attribute, plus a nested CurrCode
         * child handled by whatever the context returns for the CurrCode class name.
         */
        public static class FiledInCurrency implements Serializable {

            public FiledInCurrency() {
            }

            private CurrCode currCode;
            public CurrCode getCurrCode() {
                return this.currCode;
            }
            public void setCurrCode(CurrCode currCode) {
                this.currCode = currCode;
            }

            /**
             * Kept as the raw attribute text; no numeric parsing or validation happens here.
             */
            private String amount;
            public String getAmount() {
                return this.amount;
            }
            public void setAmount(String amount) {
                this.amount = amount;
            }

            public static FiledInCurrency JiBX_farelogix_ndc_newinstance_1_0(FiledInCurrency obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

                if (obj == null) { obj = new FiledInCurrency(); }

                return obj;
            }

            public static FiledInCurrency JiBX_farelogix_ndc_unmarshalAttr_1_0(FiledInCurrency obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

                ctx.pushTrackedObject(obj);

                {
                    // The three-argument form returns its default, null, when Amount is absent, so
                    // a missing attribute clears any earlier value.
                    obj.setAmount(ctx.attributeText(null, "Amount", null));
                }

                ctx.popObject();
                return obj;
            }

            public static FiledInCurrency JiBX_farelogix_ndc_unmarshal_1_0(FiledInCurrency obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

                ctx.pushObject(obj);

                {
                    CurrCode currCode = obj.getCurrCode();
                    // The current CurrCode is passed in, so the looked-up unmarshaller can fill it
                    // instead of creating a new one.
                    obj.setCurrCode((CurrCode) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CurrCode").unmarshal(currCode, ctx));
                }

                ctx.popObject();
                return obj;
            }

            public static void JiBX_farelogix_ndc_marshalAttr_1_0(FiledInCurrency obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

                ctx.pushObject(obj);

                // Written only when set, matching the optional read in unmarshalAttr.
                if (obj.getAmount() != null) {
                    ctx.attribute(0, "Amount", obj.getAmount());
                }

                ctx.popObject();
            }

            public static void JiBX_farelogix_ndc_marshal_1_0(FiledInCurrency obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

                ctx.pushObject(obj);

                {
                    // Passed to the marshaller with no null check, unlike Amount, so CurrCode is
                    // treated as a required child.
                    CurrCode currCode = obj.getCurrCode();
                    ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.CurrCode").marshal(currCode, ctx);
                }

                ctx.popObject();
            }

        }

    }

    /**
     * Returns a non-null obj unchanged, so unmarshalling into an existing tree refills it; only a
     * null argument yields a fresh instance. Every newinstance method in these classes follows
     * this pattern.
     */
    public static MessageParamsBaseType JiBX_farelogix_ndc_newinstance_1_0(MessageParamsBaseType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        if (obj == null) { obj = new MessageParamsBaseType(); }

        return obj;
    }

    /**
     * Reads from the current start tag, so it must run while the parser is still on that tag,
     * before unmarshal_1_0 moves into the children.
     */
    public static MessageParamsBaseType JiBX_farelogix_ndc_unmarshalAttr_1_0(MessageParamsBaseType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        ctx.pushTrackedObject(obj);

        {
            obj.setRefs(ctx.attributeText(null, "refs", null));
        }

        ctx.popObject();
        return obj;
    }

    /**
     * Children are matched strictly in the order Languages, CurrCodes, MeasurementSystem. Each
     * isAt looks only at the current element, so an element that appears out of this order is not
     * matched by these checks.
     */
    public static MessageParamsBaseType JiBX_farelogix_ndc_unmarshal_1_0(MessageParamsBaseType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        ctx.pushObject(obj);

        if (ctx.isAt(null, "Languages")) {
            // The start tag is consumed before the nested unmarshal and the end tag after it, so
            // Languages.unmarshal sees only the element's content.
            ctx.parsePastStartTag(null, "Languages");
            obj.setLanguages(Languages.JiBX_farelogix_ndc_unmarshal_1_0(Languages.JiBX_farelogix_ndc_newinstance_1_0(obj.getLanguages(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Languages");
        } else {
            // Sets the field to null explicitly on absence, clearing any value a reused instance
            // carried.
            obj.setLanguages((Languages)null);
        }

        if (ctx.isAt(null, "CurrCodes")) {
            ctx.parsePastStartTag(null, "CurrCodes");
            obj.setCurrCodes(CurrCodes.JiBX_farelogix_ndc_unmarshal_1_0(CurrCodes.JiBX_farelogix_ndc_newinstance_1_0(obj.getCurrCodes(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "CurrCodes");
        } else {
            obj.setCurrCodes((CurrCodes)null);
        }

        {
            // With a null default, parseElementText yields null when MeasurementSystem is absent;
            // otherwise the text is trimmed and converted. Example: <MeasurementSystem> X
            // </MeasurementSystem> passes "X" to _jibx_deserialize.
            String value = WhitespaceConversions.trim(ctx.parseElementText(null, "MeasurementSystem", null));
            obj.setMeasurementSystem(value == null ? null : MeasurementTypeListType._jibx_deserialize(value));
        }

        ctx.popObject();
        return obj;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(MessageParamsBaseType obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        ctx.pushObject(obj);

        if (obj.getRefs() != null) {
            ctx.attribute(0, "refs", obj.getRefs());
        }

        ctx.popObject();
    }

    /**
     * Writes children in the same order unmarshal expects them, and only those that are non-null,
     * so a round trip keeps absent elements absent.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(MessageParamsBaseType obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        ctx.pushObject(obj);

        if (obj.getLanguages() != null) {
            Languages languages = obj.getLanguages();
            ctx.startTag(0, "Languages");
            Languages.JiBX_farelogix_ndc_marshal_1_0(languages, ctx);
            ctx.endTag(0, "Languages");
        }

        if (obj.getCurrCodes() != null) {
            CurrCodes currCodes = obj.getCurrCodes();
            ctx.startTag(0, "CurrCodes");
            CurrCodes.JiBX_farelogix_ndc_marshal_1_0(currCodes, ctx);
            ctx.endTag(0, "CurrCodes");
        }

        if (obj.getMeasurementSystem() != null) {
            // Turned back into text by the serializer paired with the deserializer used when
            // reading, then written as a plain text element.
            String value = MeasurementTypeListType._jibx_serialize(obj.getMeasurementSystem());
            ctx.element(0, "MeasurementSystem", value);
        }

        ctx.popObject();
    }

    /**
     * Returns true when the current start tag carries a refs attribute, so a caller can tell
     * whether this type has attribute content there.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        boolean done = false;

        if (!done && ctx.hasAttribute(null, "refs")) {
            done = true;
        }

        return done;
    }

    /**
     * Returns true as soon as the parser sits on any of the three child elements; the done flag
     * skips later checks once one matches. Example: positioned at MeasurementSystem, the first two
     * checks fail and the third sets done.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        boolean done = false;

        if (!done && ctx.isAt(null, "Languages")) {
            done = true;
        }

        if (!done && ctx.isAt(null, "CurrCodes")) {
            done = true;
        }

        if (!done && ctx.isAt(null, "MeasurementSystem")) {
            done = true;
        }

        return done;
    }

    /**
     * Names the binding factory class between pipe delimiters; the JiBX runtime reads this field
     * to find the factory for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

}
