/*
 * Reads and writes one XML element whose content is three optional currency and amount elements, a
 * required BaseFare element (Amount attribute, optional nested Surcharges), Discount and Markup
 * lists, optional Taxes and ExemptedTaxes, plus optional Fare and Total attributes. Reading takes
 * two steps per element: unmarshalAttr reads attributes while the parser sits on the start tag,
 * then unmarshal reads child elements in a fixed forward order. Writing mirrors this with
 * marshalAttr and then marshal, which emit the children in that same order so output can be read
 * back. The nested Surcharges, Surcharge, Discount and Markup classes use the same newinstance,
 * attribute, content pattern. Repeated elements are read and written through static methods of a
 * separate adapter class.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;
import com.evtavan.farelogix.ws.CommonTypes.FiledAmount;
import com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode;

import java.io.Serializable;
import java.util.ArrayList;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Implements both JiBX interfaces so the runtime can read and write instances through the handler
 * registered under the class name; the static methods below do the per-element work, and an
 * instance holds no parsing state of its own.
 */
public class FareComponent implements Serializable, IUnmarshallable, IMarshallable {
    private FiledCurrencyCode filedCurrencyCode;
    private CurrencyCode currencyCode;
    private FiledAmount filedAmount;
    /**
     * Written inside the BaseFare element, not beside it; null when no Surcharges element was
     * present on input.
     */
    private FareComponent.Surcharges surcharges;
    /**
     * Taken from the Amount attribute of BaseFare; marshal calls toString on it without a check,
     * so it must be non-null before writing.
     */
    private java.math.BigInteger baseFareAmount;
    /**
     * Starts as an empty list, but unmarshal replaces it with null when no Discount elements are
     * found, so code reading parsed objects must handle null.
     */
    private java.util.List<Discount> discountList = new ArrayList<Discount>();
    /**
     * Same rule as the discount list: empty at construction, null after unmarshal if no Markup
     * elements were found.
     */
    private java.util.List<Markup> markupList = new ArrayList<Markup>();
    private Taxes taxes;
    private ExemptedTaxes exemptedTaxes;
    /**
     * Fare and total come from attributes of the enclosing element, are read in unmarshalAttr, and
     * are left out of the output when null.
     */
    private java.math.BigInteger fare;
    private java.math.BigInteger total;
    /**
     * Names the binding factory class; the JiBX runtime reads this constant to find the factory
     * that binds this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    /**
     * Get the 'FiledCurrencyCode' element value.
     *
     * @return value
     */
    public FiledCurrencyCode getFiledCurrencyCode() {
        return filedCurrencyCode;
    }

    /**
     * Set the 'FiledCurrencyCode' element value.
     *
     * @param filedCurrencyCode
     */
    public void setFiledCurrencyCode(FiledCurrencyCode filedCurrencyCode) {
        this.filedCurrencyCode = filedCurrencyCode;
    }

    /**
     * Get the 'CurrencyCode' element value.
     *
     * @return value
     */
    public CurrencyCode getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Set the 'CurrencyCode' element value.
     *
     * @param currencyCode
     */
    public void setCurrencyCode(CurrencyCode currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Get the 'FiledAmount' element value.
     *
     * @return value
     */
    public FiledAmount getFiledAmount() {
        return filedAmount;
    }

    /**
     * Set the 'FiledAmount' element value.
     *
     * @param filedAmount
     */
    public void setFiledAmount(FiledAmount filedAmount) {
        this.filedAmount = filedAmount;
    }

    /**
     * Get the 'Surcharges' element value.
     *
     * @return value
     */
    public FareComponent.Surcharges getSurcharges() {
        return surcharges;
    }

    /**
     * Set the 'Surcharges' element value.
     *
     * @param surcharges
     */
    public void setSurcharges(FareComponent.Surcharges surcharges) {
        this.surcharges = surcharges;
    }

    /**
     * Get the 'Amount' attribute value.
     *
     * @return value
     */
    public java.math.BigInteger getBaseFareAmount() {
        return baseFareAmount;
    }

    /**
     * Set the 'Amount' attribute value.
     *
     * @param baseFareAmount
     */
    public void setBaseFareAmount(java.math.BigInteger baseFareAmount) {
        this.baseFareAmount = baseFareAmount;
    }

    /**
     * Get the 'Discount' element value.
     *
     * @return value
     */
    public java.util.List<Discount> getDiscountList() {
        return discountList;
    }

    /**
     * Set the 'Discount' element value.
     *
     * @param discountList
     */
    public void setDiscountList(java.util.List<Discount> discountList) {
        // Stores the given reference as is; passing null makes marshal write no Discount elements
        // at all.
        this.discountList = discountList;
    }

    /**
     * Get the 'Markup' element value.
     *
     * @return value
     */
    public java.util.List<Markup> getMarkupList() {
        return markupList;
    }

    /**
     * Set the 'Markup' element value.
     *
     * @param markupList
     */
    public void setMarkupList(java.util.List<Markup> markupList) {
        // Stores the given reference as is; null means marshal writes no Markup elements.
        this.markupList = markupList;
    }

    /**
     * Get the 'Taxes' element value.
     *
     * @return value
     */
    public Taxes getTaxes() {
        return taxes;
    }

    /**
     * Set the 'Taxes' element value.
     *
     * @param taxes
     */
    public void setTaxes(Taxes taxes) {
        this.taxes = taxes;
    }

    /**
     * Get the 'ExemptedTaxes' element value.
     *
     * @return value
     */
    public ExemptedTaxes getExemptedTaxes() {
        return exemptedTaxes;
    }

    /**
     * Set the 'ExemptedTaxes' element value.
     *
     * @param exemptedTaxes
     */
    public void setExemptedTaxes(ExemptedTaxes exemptedTaxes) {
        this.exemptedTaxes = exemptedTaxes;
    }

    /**
     * Get the 'Fare' attribute value.
     *
     * @return value
     */
    public java.math.BigInteger getFare() {
        return fare;
    }

    /**
     * Set the 'Fare' attribute value.
     *
     * @param fare
     */
    public void setFare(java.math.BigInteger fare) {
        this.fare = fare;
    }

    /**
     * Get the 'Total' attribute value.
     *
     * @return value
     */
    public java.math.BigInteger getTotal() {
        return total;
    }

    /**
     * Set the 'Total' attribute value.
     *
     * @param total
     */
    public void setTotal(java.math.BigInteger total) {
        this.total = total;
    }

    /**
     * Returns the supplied instance when it is non-null, so unmarshalling fills an existing object
     * in place; a new FareComponent is made only when none is given. The context is not used.
     */
    public static FareComponent JiBX_binding_CommonTicketingTypes_newinstance_1_0
            (
                    FareComponent instance, UnmarshallingContext ictx)

            throws JiBXException {
        if (instance == null) {
            instance = new FareComponent();
        }

        return instance;
    }

    /**
     * Reads the optional Fare and Total attributes from the current start tag; each is trimmed and
     * parsed as a BigInteger. For example Total=" 120 " trims to "120" and becomes BigInteger 120,
     * while non-numeric text makes the BigInteger constructor throw NumberFormatException.
     */
    public static FareComponent JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
            (
                    FareComponent instance, UnmarshallingContext ictx)

            throws JiBXException {
        // The instance is pushed onto the context's object stack for the duration of reading and
        // popped before returning, so the stack stays balanced for the caller.
        ictx.pushTrackedObject(instance);

        String attrValue;

        // With a null default, the three-argument attributeText yields null for a missing
        // attribute, which leaves the field null rather than failing.
        attrValue = WhitespaceConversions.trim(ictx.attributeText
                ((String) null, "Fare", (String) null));
        instance.setFare(attrValue == null ?
                null :
                new java.math.BigInteger(attrValue));

        attrValue = WhitespaceConversions.trim(ictx.attributeText
                ((String) null, "Total", (String) null));
        instance.setTotal(attrValue == null ?
                null :
                new java.math.BigInteger(attrValue));

        ictx.popObject();

        return instance;
    }

    /**
     * Reads children strictly in document order: the three optional currency and amount elements,
     * then BaseFare with its nested Surcharges, then discounts, markups, taxes and exempted taxes.
     * The parser only moves forward, so reordering these steps would misread input in the order
     * marshal writes it. It expects the parser to be past the start tag of the enclosing element.
     */
    public static FareComponent JiBX_binding_CommonTicketingTypes_unmarshal_1_0
            (
                    FareComponent instance, UnmarshallingContext ictx)

            throws JiBXException {
        ictx.pushObject(instance);

        // For each optional child, the registered unmarshaller's isPresent checks the next
        // element; if it matches, it is unmarshalled into the existing value, otherwise the field
        // is set to null and any earlier value is dropped.
        instance.setFiledCurrencyCode(((IUnmarshallingContext) ictx).getUnmarshaller
                ("com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode").isPresent(ictx) ?
                (FiledCurrencyCode) ((IUnmarshallingContext) ictx).getUnmarshaller
                        ("com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode").unmarshal
                        (instance.getFiledCurrencyCode(), ictx) : null);

        instance.setCurrencyCode(((IUnmarshallingContext) ictx).getUnmarshaller
                ("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").isPresent(ictx) ?
                (CurrencyCode) ((IUnmarshallingContext) ictx).getUnmarshaller
                        ("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal
                        (instance.getCurrencyCode(), ictx) : null);

        instance.setFiledAmount(((IUnmarshallingContext) ictx).getUnmarshaller
                ("com.evtavan.farelogix.ws.CommonTypes.FiledAmount").isPresent(ictx) ?
                (FiledAmount) ((IUnmarshallingContext) ictx).getUnmarshaller
                        ("com.evtavan.farelogix.ws.CommonTypes.FiledAmount").unmarshal
                        (instance.getFiledAmount(), ictx) : null);

        // BaseFare has no presence test, so input whose next element is not BaseFare fails here
        // instead of leaving the field empty.
        ictx.parseToStartTag((String) null, "BaseFare");

        String attrValue;

        // The two-argument attributeText has no default, so a BaseFare without Amount raises an
        // error rather than giving null.
        attrValue = WhitespaceConversions.trim(ictx.attributeText((String) null, "Amount"));
        instance.setBaseFareAmount(attrValue == null ?
                null :
                new java.math.BigInteger(attrValue));

        // The Amount attribute has to be read before this call, because moving past the start tag
        // leaves its attributes behind.
        ictx.parsePastStartTag((String) null, "BaseFare");

        // Surcharges is the only child read inside BaseFare; it is handled inline, with its
        // attributes read at the start tag and its surcharge list read after it.
        if (ictx.isAt(null, "Surcharges")) {
            ictx.parseToStartTag((String) null, "Surcharges");
            // newinstance reuses any existing Surcharges object, then its Amount attribute is read
            // while the parser is still on the Surcharges start tag.
            instance.setSurcharges(FareComponent.Surcharges.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
                    (FareComponent.Surcharges.JiBX_binding_CommonTicketingTypes_newinstance_1_0
                            (instance.getSurcharges(), ictx), ictx));

            ictx.parsePastStartTag((String) null, "Surcharges");

            // Only after the start tag is passed can the Surcharge children be read into the same
            // object.
            instance.setSurcharges(FareComponent.Surcharges.JiBX_binding_CommonTicketingTypes_unmarshal_1_0
                    (instance.getSurcharges(), ictx));

            ictx.parsePastCurrentEndTag((String) null, "Surcharges");
        } else {
            // Clears any earlier Surcharges so an object reused for reading does not keep data
            // from a previous document.
            instance.setSurcharges((FareComponent.Surcharges) null);
        }

        // Consumes the BaseFare end tag so the sibling elements that follow can be read.
        ictx.parsePastCurrentEndTag((String) null, "BaseFare");

        // The adapter's test method decides whether Discount elements follow; when it returns
        // false the list becomes null rather than empty. When true, the existing list is handed to
        // the adapter, which fills it from the elements.
        instance.setDiscountList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_38
                (ictx) ? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_39
                (JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0
                        (instance.getDiscountList(), ictx), ictx) : null);

        // Same pattern as discounts, using the adapter's Markup methods; absent Markup elements
        // give a null list.
        instance.setMarkupList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_39
                (ictx) ? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_40
                (JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0
                        (instance.getMarkupList(), ictx), ictx) : null);

        // Taxes and ExemptedTaxes come last, each optional and read through the unmarshaller
        // registered under its class name.
        instance.setTaxes(((IUnmarshallingContext) ictx).getUnmarshaller
                ("com.evtavan.farelogix.ws.CommonTicketingTypes.Taxes").isPresent(ictx) ?
                (Taxes) ((IUnmarshallingContext) ictx).getUnmarshaller
                        ("com.evtavan.farelogix.ws.CommonTicketingTypes.Taxes").unmarshal
                        (instance.getTaxes(), ictx) : null);

        instance.setExemptedTaxes(((IUnmarshallingContext) ictx).getUnmarshaller
                ("com.evtavan.farelogix.ws.CommonTicketingTypes.ExemptedTaxes").isPresent
                (ictx) ? (ExemptedTaxes) ((IUnmarshallingContext) ictx).getUnmarshaller
                ("com.evtavan.farelogix.ws.CommonTicketingTypes.ExemptedTaxes").unmarshal
                (instance.getExemptedTaxes(), ictx)
                : null);

        ictx.popObject();

        return instance;
    }

    /**
     * Unmarshal this type from XML.
     *
     * @param ctx
     * @throws JiBXException
     */
    public void unmarshal(IUnmarshallingContext ctx)

            throws JiBXException {
        // Delegates to the unmarshaller registered under this class's name and passes this
        // instance, so it is filled in place rather than replaced.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FareComponent").unmarshal(this, ctx);
    }

    /**
     * Get the binding name of this class.
     *
     * @return binding name
     */
    public String JiBX_getName() {
        // Returns the key under which this class's marshaller and unmarshaller are looked up; it
        // must match the string used in marshal and unmarshal.
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.FareComponent";
    }

    /**
     * Returns the same name as JiBX_getName.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.FareComponent";
    }

    /**
     * Writes Fare and Total as attributes of the start tag that is still open, skipping each when
     * null; for example a fare of BigInteger 120 is written as Fare="120".
     */
    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
            (
                    FareComponent instance, MarshallingContext ctx)

            throws JiBXException {
        ctx.pushObject(instance);

        if (instance.getFare() != null) {
            ctx.attribute(0, "Fare", instance.getFare().toString());
        }

        if (instance.getTotal() != null) {
            ctx.attribute(0, "Total", instance.getTotal().toString());
        }

        ctx.popObject();
    }

    /**
     * Writes children in the order unmarshal reads them, so output from this method can be read
     * back. Null optional children are skipped, but baseFareAmount must be non-null because its
     * toString is called without a check.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
            (
                    FareComponent instance, MarshallingContext ctx)

            throws JiBXException {
        ctx.pushObject(instance);

        if (instance.getFiledCurrencyCode() != null) {
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode").marshal(instance.getFiledCurrencyCode(), ctx);
        }

        if (instance.getCurrencyCode() != null) {
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(instance.getCurrencyCode(), ctx);
        }

        if (instance.getFiledAmount() != null) {
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledAmount").marshal(instance.getFiledAmount(), ctx);
        }

        // Opens BaseFare for attributes; Amount must be added before closeStartContent ends the
        // start tag.
        MarshallingContext mctx = ctx.startTagAttributes(0, "BaseFare");

        mctx = mctx.attribute(0, "Amount", instance.getBaseFareAmount().toString());

        mctx = mctx.closeStartContent();

        // Surcharges is nested in BaseFare, so it is written after the BaseFare start tag is
        // closed and before its end tag.
        if (instance.getSurcharges() != null) {
            Surcharges obj = instance.getSurcharges();
            ctx.startTagAttributes(0, "Surcharges");

            // Surcharges attributes are written here while its own start tag is still open;
            // closeStartContent then allows child content.
            Surcharges.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(obj, ctx);

            ctx.closeStartContent();

            Surcharges.JiBX_binding_CommonTicketingTypes_marshal_1_0(obj, ctx);

            ctx.endTag(0, "Surcharges");
        }

        mctx.endTag(0, "BaseFare");

        // Each list is written only when non-null; an empty list is still passed to the adapter.
        java.util.List list;
        if ((list = instance.getDiscountList()) != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_41(list, ctx);
        }

        if ((list = instance.getMarkupList()) != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_42(list, ctx);
        }

        // Taxes and ExemptedTaxes are written last through their registered marshallers, matching
        // the read order.
        if (instance.getTaxes() != null) {
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Taxes").marshal(instance.getTaxes(), ctx);
        }

        if (instance.getExemptedTaxes() != null) {
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ExemptedTaxes").marshal(instance.getExemptedTaxes(), ctx);
        }

        ctx.popObject();
    }

    /**
     * Marshal this type to XML.
     *
     * @param ctx
     * @throws JiBXException
     */
    public void marshal(IMarshallingContext ctx)

            throws JiBXException {
        // Delegates to the marshaller registered under this class's name, which writes the element
        // for this instance.
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FareComponent").marshal(this, ctx);
    }

    /**
     * Content of the Surcharges element nested in BaseFare: an optional Amount attribute and the
     * list of Surcharge children.
     */
    public static class Surcharges implements Serializable {
        private java.util.List<Surcharge> surchargeList = new ArrayList<Surcharge>();
        private java.math.BigInteger amount;

        /**
         * Get the 'Surcharge' element value.
         *
         * @return value
         */
        public java.util.List<Surcharge> getSurchargeList() {
            return surchargeList;
        }

        /**
         * Set the 'Surcharge' element value.
         *
         * @param surchargeList
         */
        public void setSurchargeList(java.util.List<Surcharge> surchargeList) {
            this.surchargeList = surchargeList;
        }

        /**
         * Get the 'Amount' attribute value.
         *
         * @return value
         */
        public java.math.BigInteger getAmount() {
            return amount;
        }

        /**
         * Set the 'Amount' attribute value.
         *
         * @param amount
         */
        public void setAmount(java.math.BigInteger amount) {
            this.amount = amount;
        }

        /**
         * Reuses the supplied Surcharges when non-null; otherwise creates a new one.
         */
        public static Surcharges JiBX_binding_CommonTicketingTypes_newinstance_1_0
                (
                        Surcharges instance, UnmarshallingContext ictx)

                throws JiBXException {
            if (instance == null) {
                instance = new Surcharges();
            }

            return instance;
        }

        /**
         * Reads the optional Amount attribute of Surcharges, trimming it and parsing it as a
         * BigInteger; a missing attribute leaves the field null.
         */
        public static Surcharges JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
                (
                        Surcharges instance, UnmarshallingContext ictx)

                throws JiBXException {
            ictx.pushTrackedObject(instance);

            String attrValue;

            attrValue = WhitespaceConversions.trim(ictx.attributeText
                    ((String) null, "Amount", (String) null));
            instance.setAmount(attrValue == null ?
                    null :
                    new java.math.BigInteger(attrValue));

            ictx.popObject();

            return instance;
        }

        public static Surcharges JiBX_binding_CommonTicketingTypes_unmarshal_1_0
                (
                        Surcharges instance, UnmarshallingContext ictx)

                throws JiBXException {
            ictx.pushObject(instance);

            // Unlike the parent's lists there is no presence test here, so the list is always
            // replaced by whatever the adapter returns, starting from the existing list.
            instance.setSurchargeList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_38
                    (JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0
                            (instance.getSurchargeList(), ictx), ictx));

            ictx.popObject();

            return instance;
        }

        /**
         * Writes Amount only when it is set; the caller opens and closes the start tag around
         * this.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
                (
                        Surcharges instance, MarshallingContext ctx)

                throws JiBXException {
            ctx.pushObject(instance);

            if (instance.getAmount() != null) {
                ctx.attribute(0, "Amount", instance.getAmount().toString());
            }

            ctx.popObject();
        }

        /**
         * Writes the surcharge children through the adapter's list method; the caller has already
         * closed the Surcharges start tag and writes its end tag afterwards.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
                (
                        Surcharges instance, MarshallingContext ctx)

                throws JiBXException {
            ctx.pushObject(instance);

            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_40(instance.getSurchargeList(), ctx);

            ctx.popObject();
        }

        /**
         * One surcharge: required Designator text and Amount attribute, with optional Description,
         * Segment, filed currency code and filed amount.
         */
        public static class Surcharge implements Serializable {
            private String designator;
            private String description;
            private FiledCurrencyCode filedCurrencyCode;
            private FiledAmount filedAmount;
            private java.math.BigInteger amount;
            private java.math.BigInteger segment;

            /**
             * Get the 'Designator' element value.
             *
             * @return value
             */
            public String getDesignator() {
                return designator;
            }

            /**
             * Set the 'Designator' element value.
             *
             * @param designator
             */
            public void setDesignator(String designator) {
                this.designator = designator;
            }

            /**
             * Get the 'Description' element value.
             *
             * @return value
             */
            public String getDescription() {
                return description;
            }

            /**
             * Set the 'Description' element value.
             *
             * @param description
             */
            public void setDescription(String description) {
                this.description = description;
            }

            /**
             * Get the 'FiledCurrencyCode' element value.
             *
             * @return value
             */
            public FiledCurrencyCode getFiledCurrencyCode() {
                return filedCurrencyCode;
            }

            /**
             * Set the 'FiledCurrencyCode' element value.
             *
             * @param filedCurrencyCode
             */
            public void setFiledCurrencyCode(FiledCurrencyCode filedCurrencyCode) {
                this.filedCurrencyCode = filedCurrencyCode;
            }

            /**
             * Get the 'FiledAmount' element value.
             *
             * @return value
             */
            public FiledAmount getFiledAmount() {
                return filedAmount;
            }

            /**
             * Set the 'FiledAmount' element value.
             *
             * @param filedAmount
             */
            public void setFiledAmount(FiledAmount filedAmount) {
                this.filedAmount = filedAmount;
            }

            /**
             * Get the 'Amount' attribute value.
             *
             * @return value
             */
            public java.math.BigInteger getAmount() {
                return amount;
            }

            /**
             * Set the 'Amount' attribute value.
             *
             * @param amount
             */
            public void setAmount(java.math.BigInteger amount) {
                this.amount = amount;
            }

            /**
             * Get the 'Segment' attribute value.
             *
             * @return value
             */
            public java.math.BigInteger getSegment() {
                return segment;
            }

            /**
             * Set the 'Segment' attribute value.
             *
             * @param segment
             */
            public void setSegment(java.math.BigInteger segment) {
                this.segment = segment;
            }

            /**
             * Reuses the supplied Surcharge when non-null; otherwise creates a new one.
             */
            public static Surcharge JiBX_binding_CommonTicketingTypes_newinstance_1_0
                    (
                            Surcharge instance, UnmarshallingContext ictx)

                    throws JiBXException {
                if (instance == null) {
                    instance = new Surcharge();
                }

                return instance;
            }

            /**
             * Amount uses the two-argument attributeText and so is required, while Segment has a
             * null default and is optional; both are trimmed and parsed as BigInteger.
             */
            public static Surcharge JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
                    (
                            Surcharge instance, UnmarshallingContext ictx)

                    throws JiBXException {
                ictx.pushTrackedObject(instance);

                String attrValue;

                attrValue = WhitespaceConversions.trim(ictx.attributeText
                        ((String) null, "Amount"));
                instance.setAmount(attrValue == null ?
                        null :
                        new java.math.BigInteger(attrValue));

                attrValue = WhitespaceConversions.trim(ictx.attributeText
                        ((String) null, "Segment", (String) null));
                instance.setSegment(attrValue == null ?
                        null :
                        new java.math.BigInteger(attrValue));

                ictx.popObject();

                return instance;
            }

            /**
             * Reads Designator, then optional Description, then the two optional filed values
             * through their registered unmarshallers; this order matches marshal.
             */
            public static Surcharge JiBX_binding_CommonTicketingTypes_unmarshal_1_0
                    (
                            Surcharge instance, UnmarshallingContext ictx)

                    throws JiBXException {
                ictx.pushObject(instance);

                // With no default, parseElementText rejects input whose next element is not
                // Designator.
                instance.setDesignator(ictx.parseElementText
                        (null, "Designator"));
                // The null default makes Description optional: when absent, the field becomes
                // null.
                instance.setDescription(ictx.parseElementText
                        (null, "Description", (String) null));

                instance.setFiledCurrencyCode(((IUnmarshallingContext) ictx).getUnmarshaller
                        ("com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode").isPresent
                        (ictx) ? (FiledCurrencyCode) ((IUnmarshallingContext) ictx).getUnmarshaller
                        ("com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode").unmarshal
                        (instance.getFiledCurrencyCode(), ictx)
                        : null);

                instance.setFiledAmount(((IUnmarshallingContext) ictx).getUnmarshaller
                        ("com.evtavan.farelogix.ws.CommonTypes.FiledAmount").isPresent(ictx) ?
                        (FiledAmount) ((IUnmarshallingContext) ictx).getUnmarshaller
                                ("com.evtavan.farelogix.ws.CommonTypes.FiledAmount").unmarshal
                                (instance.getFiledAmount(), ictx) : null);

                ictx.popObject();

                return instance;
            }

            /**
             * Amount is written unconditionally, so it must be non-null here; Segment is added
             * only when set.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
                    (
                            Surcharge instance, MarshallingContext ctx)

                    throws JiBXException {
                ctx.pushObject(instance);

                MarshallingContext mctx = ctx.attribute(0, "Amount", instance.getAmount().toString());

                if (instance.getSegment() != null) {
                    mctx.attribute(0, "Segment", instance.getSegment().toString());
                }

                ctx.popObject();
            }

            /**
             * Designator is written first every time; Description and the filed values follow only
             * when non-null, matching the read order.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
                    (
                            Surcharge instance, MarshallingContext ctx)

                    throws JiBXException {
                ctx.pushObject(instance);

                MarshallingContext mctx = ctx.element(0, "Designator", instance.getDesignator());

                if (instance.getDescription() != null) {
                    mctx.element(0, "Description", instance.getDescription());
                }

                if (instance.getFiledCurrencyCode() != null) {
                    ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledCurrencyCode").marshal(instance.getFiledCurrencyCode(), ctx);
                }

                if (instance.getFiledAmount() != null) {
                    ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledAmount").marshal(instance.getFiledAmount(), ctx);
                }

                ctx.popObject();
            }
        }
    }

    /**
     * Element whose text content is an integer, with optional Type, CodeID and Reason attributes.
     */
    public static class Discount implements Serializable {
        /**
         * Holds the element's text content, not an attribute.
         */
        private java.math.BigInteger integer;
        private Type type;
        private String codeID;
        private String reason;

        /**
         * Get the element text value.
         *
         * @return value
         */
        public java.math.BigInteger getInteger() {
            return integer;
        }

        /**
         * Set the element text value.
         *
         * @param integer
         */
        public void setInteger(java.math.BigInteger integer) {
            this.integer = integer;
        }

        /**
         * Get the 'Type' attribute value.
         *
         * @return value
         */
        public Type getType() {
            return type;
        }

        /**
         * Set the 'Type' attribute value.
         *
         * @param type
         */
        public void setType(Type type) {
            this.type = type;
        }

        /**
         * Get the 'CodeID' attribute value.
         *
         * @return value
         */
        public String getCodeID() {
            return codeID;
        }

        /**
         * Set the 'CodeID' attribute value.
         *
         * @param codeID
         */
        public void setCodeID(String codeID) {
            this.codeID = codeID;
        }

        /**
         * Get the 'Reason' attribute value.
         *
         * @return value
         */
        public String getReason() {
            return reason;
        }

        /**
         * Set the 'Reason' attribute value.
         *
         * @param reason
         */
        public void setReason(String reason) {
            this.reason = reason;
        }

        /**
         * Reuses the supplied Discount when non-null; otherwise creates a new one.
         */
        public static Discount JiBX_binding_CommonTicketingTypes_newinstance_1_0
                (
                        Discount instance, UnmarshallingContext ictx)

                throws JiBXException {
            if (instance == null) {
                instance = new Discount();
            }

            return instance;
        }

        /**
         * Type text is trimmed and must then equal an enum constant name exactly, so " P " becomes
         * Type.P while any other text makes Type.valueOf throw IllegalArgumentException. CodeID
         * and Reason are stored without trimming and are null when absent.
         */
        public static Discount JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
                (
                        Discount instance, UnmarshallingContext ictx)

                throws JiBXException {
            ictx.pushTrackedObject(instance);

            String attrValue;

            attrValue = WhitespaceConversions.trim(ictx.attributeText
                    ((String) null, "Type", (String) null));
            instance.setType(attrValue == null ?
                    null :
                    Type.valueOf(attrValue));

            instance.setCodeID(ictx.attributeText
                    ((String) null, "CodeID", (String) null));
            instance.setReason(ictx.attributeText
                    ((String) null, "Reason", (String) null));

            ictx.popObject();

            return instance;
        }

        /**
         * Reads the element's text, trims it and parses it as a BigInteger; for example " 25 "
         * becomes 25, and non-numeric text throws NumberFormatException.
         */
        public static Discount JiBX_binding_CommonTicketingTypes_unmarshal_1_0
                (
                        Discount instance, UnmarshallingContext ictx)

                throws JiBXException {
            ictx.pushObject(instance);

            String text;
            text = WhitespaceConversions.trim(ictx.parseContentText());
            instance.setInteger(text == null ?
                    null :
                    new java.math.BigInteger(text));

            ictx.popObject();

            return instance;
        }

        /**
         * Each optional attribute is written only when non-null; Type is written as its constant
         * name, the same form valueOf reads back.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
                (
                        Discount instance, MarshallingContext ctx)

                throws JiBXException {
            ctx.pushObject(instance);

            MarshallingContext mctx = ctx;

            if (instance.getType() != null) {
                mctx = mctx.attribute(0, "Type", instance.getType().name());
            }

            if (instance.getCodeID() != null) {
                mctx = mctx.attribute(0, "CodeID", instance.getCodeID());
            }

            if (instance.getReason() != null) {
                mctx.attribute(0, "Reason", instance.getReason());
            }

            ctx.popObject();
        }

        /**
         * The text content is written unconditionally, so integer must be non-null.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
                (
                        Discount instance, MarshallingContext ctx)

                throws JiBXException {
            ctx.pushObject(instance);

            ctx.content(instance.getInteger().toString());

            ctx.popObject();
        }

        /**
         * The constant names are the exact attribute strings read and written for Type.
         */
        public enum Type implements Serializable {
            A, P;
        }
    }

    /**
     * Same structure and XML handling as Discount, but kept as its own class with its own Type
     * enum, so a Discount.Type value cannot be assigned here.
     */
    public static class Markup implements Serializable {
        private java.math.BigInteger integer;
        private Type type;
        private String codeID;
        private String reason;

        /**
         * Get the element text value.
         *
         * @return value
         */
        public java.math.BigInteger getInteger() {
            return integer;
        }

        /**
         * Set the element text value.
         *
         * @param integer
         */
        public void setInteger(java.math.BigInteger integer) {
            this.integer = integer;
        }

        /**
         * Get the 'Type' attribute value.
         *
         * @return value
         */
        public Type getType() {
            return type;
        }

        /**
         * Set the 'Type' attribute value.
         *
         * @param type
         */
        public void setType(Type type) {
            this.type = type;
        }

        /**
         * Get the 'CodeID' attribute value.
         *
         * @return value
         */
        public String getCodeID() {
            return codeID;
        }

        /**
         * Set the 'CodeID' attribute value.
         *
         * @param codeID
         */
        public void setCodeID(String codeID) {
            this.codeID = codeID;
        }

        /**
         * Get the 'Reason' attribute value.
         *
         * @return value
         */
        public String getReason() {
            return reason;
        }

        /**
         * Set the 'Reason' attribute value.
         *
         * @param reason
         */
        public void setReason(String reason) {
            this.reason = reason;
        }

        /**
         * Reuses the supplied Markup when non-null; otherwise creates a new one.
         */
        public static Markup JiBX_binding_CommonTicketingTypes_newinstance_1_0
                (
                        Markup instance, UnmarshallingContext ictx)

                throws JiBXException {
            if (instance == null) {
                instance = new Markup();
            }

            return instance;
        }

        /**
         * Trims Type and maps it with valueOf, so text that is not a constant name throws
         * IllegalArgumentException; CodeID and Reason are stored untrimmed.
         */
        public static Markup JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
                (
                        Markup instance, UnmarshallingContext ictx)

                throws JiBXException {
            ictx.pushTrackedObject(instance);

            String attrValue;

            attrValue = WhitespaceConversions.trim(ictx.attributeText
                    ((String) null, "Type", (String) null));
            instance.setType(attrValue == null ?
                    null :
                    Type.valueOf(attrValue));

            instance.setCodeID(ictx.attributeText
                    ((String) null, "CodeID", (String) null));
            instance.setReason(ictx.attributeText
                    ((String) null, "Reason", (String) null));

            ictx.popObject();

            return instance;
        }

        /**
         * Parses the trimmed text content as a BigInteger, so " 10 " becomes 10.
         */
        public static Markup JiBX_binding_CommonTicketingTypes_unmarshal_1_0
                (Markup instance, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushObject(instance);
            String text;
            text = WhitespaceConversions.trim(ictx.parseContentText());
            instance.setInteger(text == null ?
                    null :
                    new java.math.BigInteger(text));

            ictx.popObject();

            return instance;
        }

        /**
         * Writes only the attributes that are non-null, using the enum constant name for Type.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
                (
                        Markup instance, MarshallingContext ctx)

                throws JiBXException {
            ctx.pushObject(instance);

            MarshallingContext mctx = ctx;

            if (instance.getType() != null) {
                mctx = mctx.attribute(0, "Type", instance.getType().name());
            }

            if (instance.getCodeID() != null) {
                mctx = mctx.attribute(0, "CodeID", instance.getCodeID());
            }

            if (instance.getReason() != null) {
                mctx.attribute(0, "Reason", instance.getReason());
            }

            ctx.popObject();
        }

        /**
         * Writes the text content unconditionally, so integer must be non-null.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
                (
                        Markup instance, MarshallingContext ctx)

                throws JiBXException {
            ctx.pushObject(instance);

            ctx.content(instance.getInteger().toString());

            ctx.popObject();
        }

        /**
         * Separate from Discount.Type even though the constant names match.
         */
        public enum Type implements Serializable {
            A, P;
        }
    }
}
