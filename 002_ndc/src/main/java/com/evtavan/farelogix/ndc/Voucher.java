/*
 * Holds a voucher's number, optional effective and expiration dates and an optional holder name,
 * and converts it to and from XML through the JiBX runtime. Unmarshalling fills a Voucher in the
 * element order Number, EffectiveExpireDate, Name, and hands each nested element to the nested
 * class's own static routines. Marshalling follows the same order and skips parts that are null.
 * Every static routine pushes its object on the context's object stack first and pops it last, so
 * the calls nest strictly. The instance marshal and unmarshal methods look up the handler
 * registered under the class name and pass themselves to it.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.LocalDate;

/**
 * Implements the JiBX marshalling interfaces, so a context can process a Voucher through the
 * binding factory named in JiBX_bindingList.
 */
public class Voucher implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Text of the Number element; null when that element is absent on input, and then no Number
     * element is written on output.
     */
    private String number ;

    /**
     * Null when no EffectiveExpireDate element was read; marshalling then omits the element
     * entirely.
     */
    private EffectiveExpireDate effectiveExpireDate ;

    /**
     * Null when no Name element was read; marshalling then omits the element entirely.
     */
    private Name name ;

    /**
     * Holds the binding factory class name between pipe separators; JiBX reads this constant to
     * find the factory whose handlers marshal and unmarshal look up.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|" ;

    public String getNumber() {
        return this.number ;
    }

    public void setNumber(String number) {
        this.number = number ;
    }

    public EffectiveExpireDate getEffectiveExpireDate() {
        return this.effectiveExpireDate ;
    }

    public void setEffectiveExpireDate(EffectiveExpireDate effectiveExpireDate) {
        this.effectiveExpireDate = effectiveExpireDate ;
    }

    public Name getName() {
        return this.name ;
    }

    public void setName(Name name) {
        this.name = name ;
    }

    /**
     * Returns the passed instance when there is one, so unmarshalling can fill an existing object;
     * a new Voucher is created only when the argument is null.
     */
    public static Voucher JiBX_farelogix_ndc_newinstance_1_0(Voucher a_, UnmarshallingContext ctx) throws JiBXException {
        if (a_ == null) {
            a_ = new Voucher() ;
        }
        return a_ ;
    }

    /**
     * Reads the child elements in a fixed order: Number, then the optional EffectiveExpireDate,
     * then the optional Name. It returns the same instance it was given.
     */
    public static Voucher JiBX_farelogix_ndc_unmarshal_1_0(Voucher a_, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_) ;
        // With a null default, parseElementText yields null when Number is not the current
        // element, which leaves number null.
        a_.setNumber((ctx.parseElementText(null, "Number", null))) ;
        // isAt only peeks, so the child is consumed only when it is the next element; otherwise
        // the field is set to null, replacing any value an existing instance carried.
        if (((IUnmarshallingContext)ctx).isAt(null, "EffectiveExpireDate")) {
            ctx.parsePastStartTag(null, "EffectiveExpireDate") ;
            // Reuses the current EffectiveExpireDate if one is set, then reads its Effective and
            // Expiration children between the start tag parsed above and the end tag parsed below.
            a_.setEffectiveExpireDate((EffectiveExpireDate.JiBX_farelogix_ndc_unmarshal_1_0((EffectiveExpireDate.JiBX_farelogix_ndc_newinstance_1_0((a_.getEffectiveExpireDate()), ctx)), ctx))) ;
            ctx.parsePastCurrentEndTag(null, "EffectiveExpireDate") ;
        }
        else {
            a_.setEffectiveExpireDate((EffectiveExpireDate)null) ;
        }
        if (((IUnmarshallingContext)ctx).isAt(null, "Name")) {
            // Stops on the Name start tag without passing it, because its attributes can be read
            // only while positioned there; the attribute pass must therefore come before
            // parsePastStartTag.
            ctx.parseToStartTag(null, "Name") ;
            a_.setName((Name.JiBX_farelogix_ndc_unmarshalAttr_1_0((Name.JiBX_farelogix_ndc_newinstance_1_0((a_.getName()), ctx)), ctx))) ;
            ctx.parsePastStartTag(null, "Name") ;
            // This second pass reads Name's child elements into the same object that the attribute
            // pass returned.
            a_.setName((Name.JiBX_farelogix_ndc_unmarshal_1_0((a_.getName()), ctx))) ;
            ctx.parsePastCurrentEndTag(null, "Name") ;
        }
        else {
            a_.setName((Name)null) ;
        }
        // Balances pushTrackedObject at the start; without it, the context's object stack would be
        // left one level deeper for the caller.
        ctx.popObject() ;
        return a_ ;
    }

    /**
     * Passes this object to whatever unmarshaller the context holds under this class name, which
     * fills it in place.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Voucher").unmarshal(this, ctx) ;
    }

    /**
     * Returns the fully qualified class name, the same key used for the marshaller and
     * unmarshaller lookups.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.Voucher" ;
    }

    /**
     * Writes the children in the order the unmarshal routine expects them and omits each null
     * part. A Voucher whose three fields are all null produces no child elements.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(Voucher a_, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_) ;
        if (a_.getNumber() != null) {
            ctx.element(0, "Number", (a_.getNumber())) ;
        }
        if (a_.getEffectiveExpireDate() != null) {
            EffectiveExpireDate c_ = (a_.getEffectiveExpireDate()) ;
            ctx.startTag(0, "EffectiveExpireDate") ;
            EffectiveExpireDate.JiBX_farelogix_ndc_marshal_1_0(c_, ctx) ;
            ctx.endTag(0, "EffectiveExpireDate") ;
        }
        if (a_.getName() != null) {
            Name c_ = (a_.getName()) ;
            // startTagAttributes leaves the start tag open so that the attribute routine can add
            // attributes; closeStartContent must follow before any child content is written.
            ctx.startTagAttributes(0, "Name") ;
            Name.JiBX_farelogix_ndc_marshalAttr_1_0(c_, ctx) ;
            ctx.closeStartContent() ;
            Name.JiBX_farelogix_ndc_marshal_1_0(c_, ctx) ;
            ctx.endTag(0, "Name") ;
        }
        ctx.popObject() ;
    }

    /**
     * Passes this object to the marshaller the context holds under this class name.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.Voucher").marshal(this, ctx) ;
    }

    /**
     * Pair of optional local dates, each written as its own child element inside a wrapper element
     * that the caller opens and closes.
     */
    public static class EffectiveExpireDate implements Serializable {
        private LocalDate effective ;

        private LocalDate expiration ;

        public LocalDate getEffective() {
            return this.effective ;
        }

        public void setEffective(LocalDate effective) {
            this.effective = effective ;
        }

        public LocalDate getExpiration() {
            return this.expiration ;
        }

        public void setExpiration(LocalDate expiration) {
            this.expiration = expiration ;
        }

        public static EffectiveExpireDate JiBX_farelogix_ndc_newinstance_1_0(EffectiveExpireDate a_, UnmarshallingContext ctx) throws JiBXException {
            if (a_ == null) {
                a_ = new EffectiveExpireDate() ;
            }
            return a_ ;
        }

        public static EffectiveExpireDate JiBX_farelogix_ndc_unmarshal_1_0(EffectiveExpireDate a_, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(a_) ;
            // Surrounding whitespace is trimmed before the text is converted; the null check skips
            // conversion when the Effective element is absent, leaving the date null.
            String effective = WhitespaceConversions.trim((ctx.parseElementText(null, "Effective", null))) ;
            a_.setEffective(effective == null ? null : JodaConvert.deserializeLocalDate(effective)) ;
            // Expiration is read only after Effective, which matches the order in which
            // marshalling writes them.
            String expiration = WhitespaceConversions.trim((ctx.parseElementText(null, "Expiration", null))) ;
            a_.setExpiration(expiration == null ? null : JodaConvert.deserializeLocalDate(expiration)) ;
            ctx.popObject() ;
            return a_ ;
        }

        /**
         * Converts each date back to text only when it is set; an object with both dates null
         * still gets an empty wrapper element, because the caller writes the wrapper tags.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(EffectiveExpireDate a_, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(a_) ;
            MarshallingContext _mCtx0 = (ctx) ;
            if (a_.getEffective() != null) {
                _mCtx0 = _mCtx0.element(0, "Effective", JodaConvert.serializeLocalDate((a_.getEffective()))) ;
            }
            if (a_.getExpiration() != null) {
                (_mCtx0).element(0, "Expiration", JodaConvert.serializeLocalDate((a_.getExpiration()))) ;
            }
            ctx.popObject() ;
        }
    }

    /**
     * A person name with a required Surname element and optional given names, title,
     * surname-suffix marker and middle names, plus an optional attribute group on the enclosing
     * Name element.
     */
    public static class Name implements Serializable {
        private String surnameString ;

        /**
         * Value of the refs attribute on the Surname element, kept apart from the Surname text.
         */
        private String surnameRefs ;

        /**
         * Starts as an empty list, but unmarshalling sets it to null when the adapter's test
         * fails, so readers must allow for null.
         */
        private List<Given> givenList = new ArrayList<Given>() ;

        private String title ;

        /**
         * True means that one or more SurnameSuffix elements were seen; those elements carry no
         * content, only their presence matters.
         */
        private boolean surnameSuffix ;

        /**
         * Follows the same rule as givenList: it starts empty and may become null after
         * unmarshalling.
         */
        private List<Middle> middleList = new ArrayList<Middle>() ;

        /**
         * Null when the group's attribute test fails on the Name start tag.
         */
        private ObjectPolicyMetaAttrGroup objectPolicyMetaAttrGroup ;

        public String getSurnameString() {
            return this.surnameString ;
        }

        public void setSurnameString(String surnameString) {
            this.surnameString = surnameString ;
        }

        public String getSurnameRefs() {
            return this.surnameRefs ;
        }

        public void setSurnameRefs(String surnameRefs) {
            this.surnameRefs = surnameRefs ;
        }

        public List<Given> getGivenList() {
            return this.givenList ;
        }

        public void setGivenList(List<Given> givenList) {
            this.givenList = givenList ;
        }

        public String getTitle() {
            return this.title ;
        }

        public void setTitle(String title) {
            this.title = title ;
        }

        public boolean ifSurnameSuffixPresent() {
            return this.surnameSuffix ;
        }

        public void flagSurnameSuffixPresent(boolean surnameSuffix) {
            this.surnameSuffix = surnameSuffix ;
        }

        public List<Middle> getMiddleList() {
            return this.middleList ;
        }

        public void setMiddleList(List<Middle> middleList) {
            this.middleList = middleList ;
        }

        public ObjectPolicyMetaAttrGroup getObjectPolicyMetaAttrGroup() {
            return this.objectPolicyMetaAttrGroup ;
        }

        public void setObjectPolicyMetaAttrGroup(ObjectPolicyMetaAttrGroup objectPolicyMetaAttrGroup) {
            this.objectPolicyMetaAttrGroup = objectPolicyMetaAttrGroup ;
        }

        public static Name JiBX_farelogix_ndc_newinstance_1_0(Name a_, UnmarshallingContext ctx) throws JiBXException {
            if (a_ == null) {
                a_ = new Name() ;
            }
            return a_ ;
        }

        /**
         * Runs while the context sits on the Name start tag; it reads only attributes and leaves
         * the child elements to the unmarshal routine.
         */
        public static Name JiBX_farelogix_ndc_unmarshalAttr_1_0(Name a_, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(a_) ;
            a_.setObjectPolicyMetaAttrGroup(!ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx) ? null : ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_newinstance_1_0((a_.getObjectPolicyMetaAttrGroup()), ctx), ctx)) ;
            ctx.popObject() ;
            return a_ ;
        }

        /**
         * Expects the position just inside Name. Surname is required here: parseToStartTag raises
         * a JiBXException if Surname is not next.
         */
        public static Name JiBX_farelogix_ndc_unmarshal_1_0(Name a_, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(a_) ;
            ctx.parseToStartTag(null, "Surname") ;
            // The refs attribute is read before moving past the start tag, while attributes are
            // still available; an absent refs gives null.
            a_.setSurnameRefs((ctx.attributeText(null, "refs", null))) ;
            ctx.parsePastStartTag(null, "Surname") ;
            // unmarshal element string surnameString
            {
                (a_).setSurnameString((ctx.parseContentText())) ;
            }
            ctx.parsePastCurrentEndTag(null, "Surname") ;
            // When the adapter's test fails, the list becomes null rather than empty; otherwise
            // the current list is reused and filled.
            a_.setGivenList((!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_7(ctx) ? null : JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_195((JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0((a_.getGivenList()), ctx)), ctx))) ;
            // Title is optional; its value is null when the element is absent.
            a_.setTitle((ctx.parseElementText(null, "Title", null))) ;
            {
                // test_ stays true only if the loop never runs. For example, two consecutive
                // SurnameSuffix elements are both skipped, test_ ends false and the flag becomes
                // true; on output a single empty SurnameSuffix is written.
                boolean test_ = true ;
                while (((IUnmarshallingContext)ctx).isAt(null, "SurnameSuffix")) {
                    ctx.parsePastElement(null, "SurnameSuffix") ;
                    test_ = false ;
                }
                if (test_) {
                    a_.flagSurnameSuffixPresent(false) ;
                }
                else {
                    a_.flagSurnameSuffixPresent(true) ;
                }
            }
            // The middle names follow the same rule as the given names: null when the adapter's
            // test fails, otherwise the existing list is reused.
            a_.setMiddleList((!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_8(ctx) ? null : JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_196((JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0((a_.getMiddleList()), ctx)), ctx))) ;
            ctx.popObject() ;
            return a_ ;
        }

        /**
         * Writes only attributes onto the Name start tag, which is already open; nothing is
         * written when the attribute group is null.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(Name a_, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(a_) ;
            ObjectPolicyMetaAttrGroup c_ = (a_.getObjectPolicyMetaAttrGroup()) ;
            if (c_ != null) {
                ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(c_, ctx) ;
            }
            ctx.popObject() ;
        }

        /**
         * Writes a Surname element whether or not surnameString is set, then the optional children
         * in the order the unmarshal routine reads them.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Name a_, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(a_) ;
            // Opens Surname with a namespace declaration taken from the index and prefix arrays,
            // and leaves the tag open so refs can be added before closeStartContent.
            MarshallingContext _mCtx0 = ctx.startTagNamespaces(0, "Surname", new int[] { 3 }, new String[] { "ns1" }) ;
            if ((a_.getSurnameRefs()) != null) {
                _mCtx0 = (_mCtx0).attribute(0, "refs", (a_.getSurnameRefs())) ;
            }
            _mCtx0 = (_mCtx0).closeStartContent() ;
            {
                String c_ = (a_.getSurnameString()) ;
                _mCtx0.content(c_) ;
            }
            _mCtx0.endTag(0, "Surname") ;
            // Skips a null list, which unmarshalling can produce; any other list is written by the
            // adapter.
            List<Given> givenList = (a_.getGivenList()) ;
            if (givenList != null) {
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_196((givenList), ctx) ;
            }
            if (a_.getTitle() != null) {
                ctx.element(0, "Title", (a_.getTitle())) ;
            }
            // The presence flag becomes a single empty element, however many were read.
            if (a_.ifSurnameSuffixPresent()) {
                ctx.startTagNamespaces(0, "SurnameSuffix", new int[] { 3 }, new String[] { "ns1" }).closeStartEmpty() ;
            }
            List<Middle> middleList = (a_.getMiddleList()) ;
            if (middleList != null) {
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_197((middleList), ctx) ;
            }
            ctx.popObject() ;
        }

        /**
         * A single given name: text content plus an optional refs attribute, read and written in
         * separate attribute and content passes like Name.
         */
        public static class Given implements Serializable {
            private String string ;

            private String refs ;

            public String getString() {
                return this.string ;
            }

            public void setString(String string) {
                this.string = string ;
            }

            public String getRefs() {
                return this.refs ;
            }

            public void setRefs(String refs) {
                this.refs = refs ;
            }

            public static Given JiBX_farelogix_ndc_newinstance_1_0(Given a_, UnmarshallingContext ctx) throws JiBXException {
                if (a_ == null) {
                    a_ = new Given() ;
                }
                return a_ ;
            }

            /**
             * Must run while the context is on the start tag; an absent refs yields null.
             */
            public static Given JiBX_farelogix_ndc_unmarshalAttr_1_0(Given a_, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(a_) ;
                a_.setRefs((ctx.attributeText(null, "refs", null))) ;
                ctx.popObject() ;
                return a_ ;
            }

            public static Given JiBX_farelogix_ndc_unmarshal_1_0(Given a_, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_) ;
                a_.setString((ctx.parseContentText())) ;
                ctx.popObject() ;
                return a_ ;
            }

            public static void JiBX_farelogix_ndc_marshalAttr_1_0(Given a_, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_) ;
                if ((a_.getRefs()) != null) {
                    ctx.attribute(0, "refs", (a_.getRefs())) ;
                }
                ctx.popObject() ;
            }

            /**
             * Writes only the text content; the caller opens and closes the element around it.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(Given a_, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_) ;
                ctx.content((a_.getString())) ;
                ctx.popObject() ;
            }
        }

        /**
         * Same shape and two-pass handling as Given, used for middle names.
         */
        public static class Middle implements Serializable {
            private String string ;

            private String refs ;

            public String getString() {
                return this.string ;
            }

            public void setString(String string) {
                this.string = string ;
            }

            public String getRefs() {
                return this.refs ;
            }

            public void setRefs(String refs) {
                this.refs = refs ;
            }

            public static Middle JiBX_farelogix_ndc_newinstance_1_0(Middle a_, UnmarshallingContext ctx) throws JiBXException {
                if (a_ == null) {
                    a_ = new Middle() ;
                }
                return a_ ;
            }

            public static Middle JiBX_farelogix_ndc_unmarshalAttr_1_0(Middle a_, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(a_) ;
                a_.setRefs((ctx.attributeText(null, "refs", null))) ;
                ctx.popObject() ;
                return a_ ;
            }

            /**
             * Reads only the text content; the caller must already have moved past the start tag.
             */
            public static Middle JiBX_farelogix_ndc_unmarshal_1_0(Middle a_, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_) ;
                a_.setString((ctx.parseContentText())) ;
                ctx.popObject() ;
                return a_ ;
            }

            public static void JiBX_farelogix_ndc_marshalAttr_1_0(Middle a_, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_) ;
                if ((a_.getRefs()) != null) {
                    ctx.attribute(0, "refs", (a_.getRefs())) ;
                }
                ctx.popObject() ;
            }

            /**
             * Writes only the text content, inside tags that the caller writes around it.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(Middle a_, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_) ;
                ctx.content((a_.getString())) ;
                ctx.popObject() ;
            }
        }
    }
    /**
     * Returns the same class name as JiBX_getName, used as the lookup key.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.Voucher";
    }
}
