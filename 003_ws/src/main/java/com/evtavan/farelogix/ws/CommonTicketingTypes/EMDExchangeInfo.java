/*
 * Converts an exchange record for an EMD between Java objects and XML using the JiBX runtime. The
 * outer class holds an optional OriginalEMD, an optional IssueInExchangeFor and optional
 * PreviousExchanges text. Its static unmarshal methods read child elements in a fixed order into
 * new or reused instances. Its static marshal methods write the children back in that same order
 * and skip null members. Lists are handed to JiBX_binding_CommonTicketingTypesMungeAdapter
 * methods, and OriginalIssueDate, OriginalIssuePlace and IATA go to handlers looked up on the
 * context by class name. Each static marshal or unmarshal method pushes its instance on the
 * context's object stack and pops it before returning, so those calls stay balanced.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Besides Serializable, implements the JiBX interfaces whose unmarshal and marshal methods hand
 * this object to a handler fetched from the context under the class's fully qualified name.
 */
public class EMDExchangeInfo
    implements Serializable, IUnmarshallable, IMarshallable
{

    /**
     * Names the binding factory, between pipe delimiters, that the JiBX runtime looks up when it
     * binds this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
    private OriginalEMD originalEMD;
    private IssueInExchangeFor issueInExchangeFor;
    /**
     * Holds plain element text, and stays null when the PreviousExchanges element is absent from
     * the input.
     */
    private String previousExchanges;

    public OriginalEMD getOriginalEMD() {
        return originalEMD;
    }

    public void setOriginalEMD(OriginalEMD originalEMD) {
        this.originalEMD = originalEMD;
    }

    public IssueInExchangeFor getIssueInExchangeFor() {
        return issueInExchangeFor;
    }

    public void setIssueInExchangeFor(IssueInExchangeFor issueInExchangeFor) {
        this.issueInExchangeFor = issueInExchangeFor;
    }

    public String getPreviousExchanges() {
        return previousExchanges;
    }

    public void setPreviousExchanges(String previousExchanges) {
        this.previousExchanges = previousExchanges;
    }

    /**
     * Returns the instance it is given when that is non-null, so unmarshalling can refill an
     * existing object; otherwise it creates an empty one.
     */
    public static com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo JiBX_binding_CommonTicketingTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo instance, UnmarshallingContext ctx) throws JiBXException
    {
        if (instance == null)
            instance = new EMDExchangeInfo();
        return instance;
    }

    /**
     * Reads the children strictly in the order OriginalEMD, IssueInExchangeFor, PreviousExchanges,
     * because each isAt call only inspects the element the parser currently sits on. A child that
     * is present but out of that order is not matched at its own step.
     */
    public static com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo JiBX_binding_CommonTicketingTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo instance, UnmarshallingContext ctx) throws JiBXException
    {
        // Makes the instance the current object on the context stack; the popObject at the end
        // must balance it.
        ctx.pushTrackedObject(instance);
        if (ctx.isAt(null, "OriginalEMD")) {
            ctx.parsePastStartTag(null, "OriginalEMD");
            // Passes the existing child from the getter so a reused parent refills its OriginalEMD
            // in place rather than getting a fresh one.
            Object original = OriginalEMD.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getOriginalEMD(), ctx);
            original = OriginalEMD.JiBX_binding_CommonTicketingTypes_unmarshal_1_0((OriginalEMD)original, ctx);
            instance.setOriginalEMD((OriginalEMD)original);
            // Consumes the closing tag, which requires the nested unmarshal to have read exactly
            // up to it.
            ctx.parsePastCurrentEndTag(null, "OriginalEMD");
        } else {
            // An absent element clears the field, so a reused instance does not keep a value from
            // an earlier parse.
            instance.setOriginalEMD((OriginalEMD)null);
        }
        if (ctx.isAt(null, "IssueInExchangeFor")) {
            ctx.parsePastStartTag(null, "IssueInExchangeFor");
            Object exchangeFor = IssueInExchangeFor.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getIssueInExchangeFor(), ctx);
            exchangeFor = IssueInExchangeFor.JiBX_binding_CommonTicketingTypes_unmarshal_1_0((IssueInExchangeFor)exchangeFor, ctx);
            instance.setIssueInExchangeFor((IssueInExchangeFor)exchangeFor);
            ctx.parsePastCurrentEndTag(null, "IssueInExchangeFor");
        } else {
            // As with OriginalEMD, absence clears any value left from an earlier parse.
            instance.setIssueInExchangeFor((IssueInExchangeFor)null);
        }
        // The null default makes this element optional: when PreviousExchanges is missing the call
        // yields null, not an empty string.
        Object previous = ctx.parseElementText(null, "PreviousExchanges", null);
        instance.setPreviousExchanges((String)previous);
        ctx.popObject();
        return instance;
    }

    /**
     * Looks up the unmarshaller registered under this class name and runs it on this object, which
     * ends up in the static unmarshal method.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException
    {
        (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo")).unmarshal(this, ctx);
    }

    /**
     * Returns the same fully qualified name that unmarshal and marshal use as their lookup key.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo";
    }

    /**
     * Writes the children in the same order the unmarshal method expects, omitting every null one;
     * namespace index 0 is used for each tag. For example, with only previousExchanges set to "X",
     * the output is a single PreviousExchanges element containing X.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo instance, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(instance);
        OriginalEMD original;
        // The start and end tags are written here, while the nested marshal method writes only the
        // content between them.
        if (instance.getOriginalEMD() != null) {
            original = instance.getOriginalEMD();
            ctx.startTag(0, "OriginalEMD");
            OriginalEMD.JiBX_binding_CommonTicketingTypes_marshal_1_0(original, ctx);
            ctx.endTag(0, "OriginalEMD");
        }
        IssueInExchangeFor exchangeFor;
        if (instance.getIssueInExchangeFor() != null) {
            exchangeFor = instance.getIssueInExchangeFor();
            ctx.startTag(0, "IssueInExchangeFor");
            IssueInExchangeFor.JiBX_binding_CommonTicketingTypes_marshal_1_0(exchangeFor, ctx);
            ctx.endTag(0, "IssueInExchangeFor");
        }
        String previous;
        // Null is skipped rather than written as an empty element, so a round trip keeps the field
        // null.
        if (instance.getPreviousExchanges() != null) {
            previous = instance.getPreviousExchanges();
            ctx.element(0, "PreviousExchanges", previous);
        }
        ctx.popObject();
    }

    /**
     * Mirrors unmarshal: fetches the marshaller for this class name and lets it write this object.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException
    {
        (ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo")).marshal(this, ctx);
    }

    /**
     * Holds the document numbers of the original EMD plus optional issue date, issue place and
     * IATA parts; it has no element tags of its own, and the outer class writes and reads the
     * OriginalEMD wrapper around it.
     */
    public static class OriginalEMD
        implements Serializable
    {

        /**
         * Starts as an empty list, but unmarshalling replaces it with whatever the adapter
         * returns.
         */
        private List<DocNumber> docNumberList = new ArrayList<DocNumber>();
        private OriginalIssueDate originalIssueDate;
        private OriginalIssuePlace originalIssuePlace;
        private IATA IATA;

        public List<DocNumber> getDocNumberList() {
            return docNumberList;
        }

        public void setDocNumberList(List<DocNumber> docNumberList) {
            this.docNumberList = docNumberList;
        }

        public OriginalIssueDate getOriginalIssueDate() {
            return originalIssueDate;
        }

        public void setOriginalIssueDate(OriginalIssueDate originalIssueDate) {
            this.originalIssueDate = originalIssueDate;
        }

        public OriginalIssuePlace getOriginalIssuePlace() {
            return originalIssuePlace;
        }

        public void setOriginalIssuePlace(OriginalIssuePlace originalIssuePlace) {
            this.originalIssuePlace = originalIssuePlace;
        }

        public IATA getIATA() {
            return IATA;
        }

        public void setIATA(IATA IATA) {
            this.IATA = IATA;
        }

        public static com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo.OriginalEMD JiBX_binding_CommonTicketingTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo.OriginalEMD instance, UnmarshallingContext ctx) throws JiBXException
        {
            if (instance == null)
                instance = new OriginalEMD();
            return instance;
        }

        /**
         * Reads the document numbers first, then each optional part in the order date, place,
         * IATA. Unlike the outer class, it parses no start or end tags itself, because the
         * looked-up unmarshallers consume their own elements.
         */
        public static com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo.OriginalEMD JiBX_binding_CommonTicketingTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo.OriginalEMD instance, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushTrackedObject(instance);
            Object docNumbers = instance.getDocNumberList();
            // The current list goes to the adapter's newinstance method, and the result is then
            // filled by unmarshal_1_25 before it replaces the field.
            docNumbers = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0((List<DocNumber>)docNumbers, ctx);
            docNumbers = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_25((List<DocNumber>)docNumbers, ctx);
            instance.setDocNumberList((List<DocNumber>)docNumbers);
            Object issueDate;
            // isPresent checks whether the current element belongs to that unmarshaller; if not,
            // the field is set to null even when it held a value before.
            if (!(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OriginalIssueDate")).isPresent(ctx)) {
                issueDate = null;
            } else {
                issueDate = instance.getOriginalIssueDate();
                issueDate = (com.evtavan.farelogix.ws.CommonTicketingTypes.OriginalIssueDate)(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OriginalIssueDate")).unmarshal((com.evtavan.farelogix.ws.CommonTicketingTypes.OriginalIssueDate)issueDate, ctx);
            }
            instance.setOriginalIssueDate((com.evtavan.farelogix.ws.CommonTicketingTypes.OriginalIssueDate)issueDate);
            Object issuePlace;
            if (!(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OriginalIssuePlace")).isPresent(ctx)) {
                issuePlace = null;
            } else {
                issuePlace = instance.getOriginalIssuePlace();
                issuePlace = (com.evtavan.farelogix.ws.CommonTicketingTypes.OriginalIssuePlace)(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OriginalIssuePlace")).unmarshal((com.evtavan.farelogix.ws.CommonTicketingTypes.OriginalIssuePlace)issuePlace, ctx);
            }
            instance.setOriginalIssuePlace((com.evtavan.farelogix.ws.CommonTicketingTypes.OriginalIssuePlace)issuePlace);
            Object iata;
            // Uses the same presence check as the date and place, so an IATA element before the
            // issue date or place would not be read at this step.
            if (!(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.IATA")).isPresent(ctx)) {
                iata = null;
            } else {
                iata = instance.getIATA();
                iata = (IATA)(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.IATA")).unmarshal((IATA)iata, ctx);
            }
            instance.setIATA((IATA)iata);
            ctx.popObject();
            return instance;
        }

        /**
         * Emits content in the order the unmarshal method reads it. The document number list goes
         * to the adapter without a null check, while the three optional parts are written only
         * when non-null.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo.OriginalEMD instance, MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(instance);
            List<DocNumber> docNumbers = instance.getDocNumberList();
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_27(docNumbers, ctx);
            com.evtavan.farelogix.ws.CommonTicketingTypes.OriginalIssueDate issueDate;
            // The registered marshaller writes the whole element, including its tags, so no
            // startTag or endTag is needed here.
            if (instance.getOriginalIssueDate() != null) {
                issueDate = instance.getOriginalIssueDate();
                (ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OriginalIssueDate")).marshal(issueDate, ctx);
            }
            com.evtavan.farelogix.ws.CommonTicketingTypes.OriginalIssuePlace issuePlace;
            if (instance.getOriginalIssuePlace() != null) {
                issuePlace = instance.getOriginalIssuePlace();
                (ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OriginalIssuePlace")).marshal(issuePlace, ctx);
            }
            IATA iata;
            if (instance.getIATA() != null) {
                iata = instance.getIATA();
                (ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.IATA")).marshal(iata, ctx);
            }
            ctx.popObject();
        }

        /**
         * A document number carried as the Number attribute, with its coupon numbers as element
         * content held in BigInteger values.
         */
        public static class DocNumber
            implements Serializable
        {

            /**
             * Starts empty, but becomes null after unmarshalling when the adapter test finds no
             * coupon content.
             */
            private List<BigInteger> couponNumberList = new ArrayList<BigInteger>();
            private String number;

            public List<BigInteger> getCouponNumberList() {
                return couponNumberList;
            }

            public void setCouponNumberList(List<BigInteger> couponNumberList) {
                this.couponNumberList = couponNumberList;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public static com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo.OriginalEMD.DocNumber JiBX_binding_CommonTicketingTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo.OriginalEMD.DocNumber instance, UnmarshallingContext ctx) throws JiBXException
            {
                if (instance == null)
                    instance = new DocNumber();
                return instance;
            }

            /**
             * Reads only the Number attribute. It is kept apart from the content method because
             * attributes belong to the start tag and must be read before content parsing begins.
             */
            public static com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo.OriginalEMD.DocNumber JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo.OriginalEMD.DocNumber instance, UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushTrackedObject(instance);
                Object numberText = ctx.attributeText(null, "Number");
                instance.setNumber((String)numberText);
                ctx.popObject();
                return instance;
            }

            public static com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo.OriginalEMD.DocNumber JiBX_binding_CommonTicketingTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo.OriginalEMD.DocNumber instance, UnmarshallingContext ctx) throws JiBXException
            {
                // Uses pushObject rather than pushTrackedObject, as do the other DocNumber
                // methods.
                ctx.pushObject(instance);
                List couponNumbers = null;
                // The adapter's test_1_24 decides whether coupon content is present here; when it
                // returns false, couponNumbers stays null and overwrites the existing list.
                if (JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_24(ctx)) {
                    Object list = instance.getCouponNumberList();
                    list = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0((List<BigInteger>)list, ctx);
                    list = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_24((List<BigInteger>)list, ctx);
                    couponNumbers = (List)list;
                }
                // Stores either the filled list or null, never an untouched empty list, so callers
                // must allow for null.
                instance.setCouponNumberList(couponNumbers);
                ctx.popObject();
                return instance;
            }

            /**
             * Writes the Number attribute while the start tag is still open, so it must run before
             * the content method.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo.OriginalEMD.DocNumber instance, MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(instance);
                String number = instance.getNumber();
                ctx.attribute(0, "Number", number);
                ctx.popObject();
            }

            /**
             * Writes the coupon numbers only when the list is non-null, which matches the null
             * that unmarshalling can leave when no coupons were present.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo.OriginalEMD.DocNumber instance, MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(instance);
                List couponNumbers = instance.getCouponNumberList();
                if (couponNumbers != null) {
                    JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_26(couponNumbers, ctx);
                }
                ctx.popObject();
            }

        }

    }


    /**
     * Holds the document numbers the new EMD is issued in exchange for, as a BigInteger list; the
     * outer class reads and writes its element tags.
     */
    public static class IssueInExchangeFor
        implements Serializable
    {

        /**
         * Starts empty, and unmarshalling replaces it with the list the adapter returns.
         */
        private List<BigInteger> docNumberList = new ArrayList<BigInteger>();

        public List<BigInteger> getDocNumberList() {
            return docNumberList;
        }

        public void setDocNumberList(List<BigInteger> docNumberList) {
            this.docNumberList = docNumberList;
        }

        public static com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo.IssueInExchangeFor JiBX_binding_CommonTicketingTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo.IssueInExchangeFor instance, UnmarshallingContext ctx) throws JiBXException
        {
            if (instance == null)
                instance = new IssueInExchangeFor();
            return instance;
        }

        /**
         * Pairs newinstance with unmarshal_1_26 from the adapter, with no presence test first,
         * unlike DocNumber's coupon list.
         */
        public static com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo.IssueInExchangeFor JiBX_binding_CommonTicketingTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo.IssueInExchangeFor instance, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushTrackedObject(instance);
            Object docNumbers = instance.getDocNumberList();
            docNumbers = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0((List<BigInteger>)docNumbers, ctx);
            docNumbers = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_26((List<BigInteger>)docNumbers, ctx);
            // The adapter's result replaces the field, whether it is the same list object or a new
            // one.
            instance.setDocNumberList((List<BigInteger>)docNumbers);
            ctx.popObject();
            return instance;
        }

        /**
         * Hands the list to the adapter's marshal_1_28 without a null check; a null list is passed
         * through unchanged.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.EMDExchangeInfo.IssueInExchangeFor instance, MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(instance);
            List<BigInteger> docNumbers = instance.getDocNumberList();
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_28(docNumbers, ctx);
            ctx.popObject();
        }

    }

}
