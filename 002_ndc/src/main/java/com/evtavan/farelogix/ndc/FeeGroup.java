/*
 * Converts a fee group XML element to and from a tree of plain Java objects through the JiBX
 * runtime. A group carries an Amount attribute and a list of fees. A fee may hold a base price, a
 * tax block of Tax entries, descriptions and a passenger-reference presence flag, and a tax may
 * hold diagnostics, a currency code and collection points. Each type follows the same pattern:
 * newinstance reuses or creates the object, unmarshalAttr reads attributes while the parser sits
 * on the start tag, unmarshal reads child content, and the marshal pair writes attributes first
 * and content second. Optional children are probed with isAt and stored as null when absent, and
 * null parts are skipped when writing.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Root of the mapping. The instance methods marshal and unmarshal look up their handlers by the
 * same class name string that JiBX_getName and JiBX_className return, so renaming the class means
 * changing every copy of that string.
 */
public class FeeGroup implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Starts as an empty list so a new group can be filled in code. Unmarshalling replaces it with
     * the list the adapter returns. The setter accepts null, and marshal passes the list to the
     * adapter without a null check.
     */
    private List<Fee> feeList = new ArrayList<Fee>();
    /**
     * Read from and written to the Amount attribute. Marshalling calls toString on it, so it must
     * be set before the group is written.
     */
    private BigInteger amount;

    public FeeGroup() {
    }

    public List<Fee> getFeeList() {
        return feeList;
    }

    public void setFeeList(List<Fee> feeList) {
        this.feeList = feeList;
    }

    public BigInteger getAmount() {
        return amount;
    }

    public void setAmount(BigInteger amount) {
        this.amount = amount;
    }

    /**
     * Reuses the instance passed in, so unmarshalling can fill an existing object, and creates a
     * new group only when given null. The context argument is not used.
     */
    public static FeeGroup JiBX_farelogix_ndc_newinstance_1_0(FeeGroup a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        if (a_instance == null) {
            a_instance = new FeeGroup();
        }
        return a_instance;
    }

    /**
     * Must run while the parser is still on the group's start tag, because attributes can only be
     * read there. The object is pushed before reading and popped after, so the context's object
     * stack matches the element being read.
     */
    public static FeeGroup JiBX_farelogix_ndc_unmarshalAttr_1_0(FeeGroup a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(a_instance);

        {
            // attributeText with no default makes Amount required, so a missing attribute raises a
            // JiBXException. The text is trimmed first, so Amount=" 250 " becomes the BigInteger
            // 250. Non-numeric text such as "12.50" makes the BigInteger constructor throw
            // NumberFormatException.
            String attr = WhitespaceConversions.trim(ctx.attributeText(null,
                "Amount"));

            a_instance.setAmount((attr == null) ? null : new BigInteger(attr));
        }

        // Every push in these methods is matched by a pop before returning, so the object stack
        // stays in step with element nesting across nested calls.
        ctx.popObject();

        return (a_instance);
    }

    /**
     * Runs after the caller has moved past the start tag. The current list, passed through the
     * adapter's newinstance, goes to the adapter's unmarshal_1_453, and the list returned from
     * that call replaces feeList.
     */
    public static FeeGroup JiBX_farelogix_ndc_unmarshal_1_0(FeeGroup a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        a_instance.setFeeList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_453(
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(a_instance.getFeeList(),
                ctx), ctx));
        ctx.popObject();

        return (a_instance);
    }

    /**
     * Entry point through IUnmarshallable. Instead of calling the static steps directly, it asks
     * the context for the unmarshaller registered under this class name and hands this instance to
     * it.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FeeGroup").unmarshal(this, ctx);
    }

    /**
     * Returns the key the handlers are registered under. It must equal the string used in marshal
     * and unmarshal.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.FeeGroup";
    }

    /**
     * Adds Amount to the start tag the caller has opened, so it must run before that tag is
     * closed. A null amount makes toString throw NullPointerException, so Amount is required on
     * output as well as on input.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(FeeGroup a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        ctx.attribute(0, "Amount", a_instance.getAmount().toString());
        ctx.popObject();
    }

    /**
     * Runs after marshalAttr, once the caller has closed the start tag for content. It passes the
     * fee list to the adapter's marshal_1_456 and does not check that list for null itself.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(FeeGroup a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_456(a_instance.getFeeList(),
            ctx);
        ctx.popObject();
    }

    /**
     * Counterpart of unmarshal: it looks up the marshaller registered under the class name and
     * hands this instance to it.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.FeeGroup").marshal(this, ctx);
    }

    //~--- JiBX fields ----------------------------------------------------------

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    //~--- static inner classes -------------------------------------------------

    public static class Fee implements Serializable {

        /**
         * Required on both sides. It is read from a mandatory Amount child element and written
         * with toString, so a null value fails during marshalling.
         */
        private BigInteger amount;
        /**
         * Null when no BasePrice element was read. A BasePrice has only an Amount attribute and is
         * written as an empty element.
         */
        private BasePrice basePrice;
        private Taxes taxes;
        private String description;
        /**
         * Null when no DescriptionDetails element was read. When set, its text list is written
         * between the element's tags.
         */
        private DescriptionDetails descriptionDetails;
        /**
         * Records only whether at least one PassengerRefs element was present. On input, the
         * element's content is skipped; on output, a single empty element is written when the flag
         * is true.
         */
        private boolean passengerRefs;
        /**
         * ServiceCode, SubCode and Refundable are optional attributes. They are read with a null
         * default and written only when non-null. Unlike Tax, Refundable here stays a plain
         * String, so any text is kept exactly as read.
         */
        private String serviceCode;
        private String subCode;
        private String refundable;

        public Fee() {
        }

        public BigInteger getAmount() {
            return amount;
        }

        public void setAmount(BigInteger amount) {
            this.amount = amount;
        }

        public BasePrice getBasePrice() {
            return basePrice;
        }

        public void setBasePrice(BasePrice basePrice) {
            this.basePrice = basePrice;
        }

        public Taxes getTaxes() {
            return taxes;
        }

        public void setTaxes(Taxes taxes) {
            this.taxes = taxes;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public DescriptionDetails getDescriptionDetails() {
            return descriptionDetails;
        }

        public void setDescriptionDetails(DescriptionDetails descriptionDetails) {
            this.descriptionDetails = descriptionDetails;
        }

        /**
         * Returns the flag set during unmarshalling. When it is true, marshal writes one empty
         * PassengerRefs element.
         */
        public boolean ifPassengerRefsPresent() {
            return passengerRefs;
        }

        /**
         * Setting this to true makes the output contain an empty PassengerRefs element even if
         * none was read.
         */
        public void flagPassengerRefsPresent(boolean passengerRefs) {
            this.passengerRefs = passengerRefs;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public String getSubCode() {
            return subCode;
        }

        public void setSubCode(String subCode) {
            this.subCode = subCode;
        }

        public String getRefundable() {
            return refundable;
        }

        public void setRefundable(String refundable) {
            this.refundable = refundable;
        }

        /**
         * Same reuse-or-create rule as the group's newinstance. Callers pass the current value, so
         * a reused Fee keeps its existing object.
         */
        public static Fee JiBX_farelogix_ndc_newinstance_1_0(Fee a_instance,
            UnmarshallingContext ctx) throws JiBXException {
            if (a_instance == null) {
                a_instance = new Fee();
            }
            return a_instance;
        }

        /**
         * Reads three optional attributes. The null default means a missing attribute yields null
         * instead of an exception. Unlike the numeric attributes elsewhere, these values are
         * stored without trimming.
         */
        public static Fee JiBX_farelogix_ndc_unmarshalAttr_1_0(Fee a_instance,
            UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(a_instance);
            a_instance.setServiceCode(ctx.attributeText(null, "ServiceCode", null));
            a_instance.setSubCode(ctx.attributeText(null, "SubCode", null));
            a_instance.setRefundable(ctx.attributeText(null, "Refundable", null));
            ctx.popObject();

            return (a_instance);
        }


        /**
         * Reads the children in a fixed order: Amount, then the optional BasePrice, Taxes,
         * Description and DescriptionDetails, then any PassengerRefs. Each isAt probe looks only
         * at the current start tag, so an element out of this order is not picked up by its
         * branch.
         */
        public static Fee JiBX_farelogix_ndc_unmarshal_1_0(Fee a_instance,
            UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(a_instance);

            {
                // parseElementText with no default makes Amount a required first child. Its text
                // is trimmed before parsing, so <Amount> 90 </Amount> yields the BigInteger 90,
                // while a missing element raises a JiBXException.
                String text = WhitespaceConversions.trim(
                    ctx.parseElementText("http://ndc.farelogix.com/aug", "Amount"));

                a_instance.setAmount((text == null) ? null : new BigInteger(text));
            }
            // BasePrice has only attributes. The parser goes to its start tag, reads the Amount
            // attribute there, then moves past the start tag and its end tag; no content step
            // runs.
            if (ctx.isAt("http://ndc.farelogix.com/aug",
                    "BasePrice")) {
                ctx.parseToStartTag("http://ndc.farelogix.com/aug", "BasePrice");
                // The getter's current value is passed to newinstance, so an existing BasePrice
                // object is refilled instead of being replaced.
                a_instance.setBasePrice(BasePrice.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                        BasePrice.JiBX_farelogix_ndc_newinstance_1_0(a_instance.getBasePrice(), ctx),
                        ctx));
                ctx.parsePastStartTag("http://ndc.farelogix.com/aug", "BasePrice");
                ctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "BasePrice");
            } else {
                // Clearing to null matters when a Fee instance is reused: without it, a BasePrice
                // from an earlier read would survive into a document that has none.
                a_instance.setBasePrice((BasePrice) null);
            }
            // Taxes has both attributes and content. Its attribute step runs on the start tag, and
            // its content step runs after parsePastStartTag and before the end tag is consumed.
            // Attributes are only readable at the start tag, so that order has to stay.
            if (ctx.isAt("http://ndc.farelogix.com/aug",
                    "Taxes")) {
                ctx.parseToStartTag("http://ndc.farelogix.com/aug", "Taxes");
                a_instance.setTaxes(Taxes.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                        Taxes.JiBX_farelogix_ndc_newinstance_1_0(a_instance.getTaxes(), ctx), ctx));
                ctx.parsePastStartTag("http://ndc.farelogix.com/aug", "Taxes");
                a_instance.setTaxes(Taxes.JiBX_farelogix_ndc_unmarshal_1_0(a_instance.getTaxes(), ctx));
                ctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "Taxes");
            } else {
                a_instance.setTaxes((Taxes) null);
            }
            // The null default makes Description optional. When it is absent the field becomes
            // null, and marshal then omits it.
            a_instance.setDescription(ctx.parseElementText("http://ndc.farelogix.com/aug", "Description",
                    null));
            // DescriptionDetails has no attributes here, so the parser moves straight past its
            // start tag and only the content step runs.
            if (ctx.isAt("http://ndc.farelogix.com/aug",
                    "DescriptionDetails")) {
                ctx.parsePastStartTag("http://ndc.farelogix.com/aug", "DescriptionDetails");
                a_instance.setDescriptionDetails(DescriptionDetails.JiBX_farelogix_ndc_unmarshal_1_0(
                        DescriptionDetails.JiBX_farelogix_ndc_newinstance_1_0(a_instance.getDescriptionDetails(),
                            ctx), ctx));
                ctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "DescriptionDetails");
            } else {
                a_instance.setDescriptionDetails((DescriptionDetails) null);
            }

            // only presence of PassengerRefs is recorded; repeated elements are skipped
            boolean first = true;

            // Example: with two PassengerRefs siblings, the first pass sets the flag true and
            // skips the first element, the second pass skips the second, and the third pass finds
            // no match and breaks. With none, the first pass sets the flag false and breaks at
            // once. Either way, the flag is written exactly once.
            do {
                boolean at = ctx.isAt("http://ndc.farelogix.com/aug",
                        "PassengerRefs");

                if (first) {
                    a_instance.flagPassengerRefsPresent(at);
                }
                if (!at) {
                    break;
                }

                // parsePastElement consumes the whole element with its content, which is why
                // nothing inside PassengerRefs reaches the object.
                ctx.parsePastElement("http://ndc.farelogix.com/aug", "PassengerRefs");
                first = false;
            } while (true);
            ctx.popObject();

            return (a_instance);
        }

        /**
         * Writes each of the three attributes only when non-null, so a Fee read without them is
         * written without them. It runs on the Fee start tag that the caller opened, before that
         * tag is closed.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(Fee a_instance,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(a_instance);
            
            org.jibx.runtime.impl.MarshallingContext context = ctx;
            
            if(a_instance.getServiceCode() != null) {
                context = context.attribute(0, "ServiceCode", a_instance.getServiceCode());
            }
            if(a_instance.getSubCode() != null) {
                context = context.attribute(0, "SubCode", a_instance.getSubCode());
            }
            if(a_instance.getRefundable() != null) {
                context.attribute(0, "Refundable", a_instance.getRefundable());
            }
            
            ctx.popObject();
        }


        /**
         * Writes the children in the same order unmarshal reads them. Amount is always written
         * first, and its toString call throws NullPointerException for a null amount. Every other
         * child is written only when non-null.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Fee a_instance,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(a_instance);

            org.jibx.runtime.impl.MarshallingContext context = ctx.element(3, "Amount",
                a_instance.getAmount().toString());

            if (a_instance.getBasePrice() != null) {
                Object basePrice = a_instance.getBasePrice();

                // BasePrice is opened for attributes, given its Amount and closed as an empty
                // element. Its amount must be non-null for the same toString reason.
                ctx.startTagAttributes(3, "BasePrice");
                BasePrice.JiBX_farelogix_ndc_marshalAttr_1_0((BasePrice) basePrice, ctx);
                ctx.closeStartEmpty();
            }
            if (a_instance.getTaxes() != null) {
                Object taxes = a_instance.getTaxes();

                // Taxes needs both attributes and content. The start tag stays open for the Amount
                // attribute, is closed with closeStartContent, receives the tax list, and is then
                // ended.
                ctx.startTagAttributes(3, "Taxes");
                Taxes.JiBX_farelogix_ndc_marshalAttr_1_0((Taxes) taxes, ctx);
                ctx.closeStartContent();
                Taxes.JiBX_farelogix_ndc_marshal_1_0((Taxes) taxes, ctx);
                ctx.endTag(3, "Taxes");
            }
            // Description goes through the context returned by the Amount call and is skipped when
            // null, matching its optional read.
            if (a_instance.getDescription() != null) {
                context.element(3, "Description", a_instance.getDescription());
            }
            if (a_instance.getDescriptionDetails() != null) {
                Object descriptionDetails = a_instance.getDescriptionDetails();

                // DescriptionDetails has no attributes, so a plain startTag opens it before its
                // text list is written.
                ctx.startTag(3, "DescriptionDetails");
                DescriptionDetails.JiBX_farelogix_ndc_marshal_1_0((DescriptionDetails) descriptionDetails,
                    ctx);
                ctx.endTag(3, "DescriptionDetails");
            }

            boolean passengerRefsPresent = a_instance.ifPassengerRefsPresent();

            // A true flag produces one empty PassengerRefs element that also declares the ns1
            // prefix for namespace index 3, however many elements were read.
            if (passengerRefsPresent) {
                ctx.startTagNamespaces(3, "PassengerRefs", new int[] { 3, }, new String[] { "ns1", }).closeStartEmpty();
            }
            ctx.popObject();
        }

        //~--- static inner classes ---------------------------------------------

        public static class BasePrice implements Serializable {

            /**
             * Read from a required Amount attribute and written without a null check, so it must
             * be set before marshalling.
             */
            private BigInteger amount;

            public BasePrice() {
            }

            public BigInteger getAmount() {
                return amount;
            }

            public void setAmount(BigInteger amount) {
                this.amount = amount;
            }

            /**
             * Same reuse-or-create rule as the other newinstance methods. Fee passes its current
             * BasePrice in.
             */
            public static BasePrice JiBX_farelogix_ndc_newinstance_1_0(BasePrice a_instance,
                UnmarshallingContext ctx) throws JiBXException {
                if (a_instance == null) {
                    a_instance = new BasePrice();
                }
                return a_instance;
            }

            /**
             * Runs while the parser is on the BasePrice start tag. A missing Amount raises a
             * JiBXException, and text such as "abc" raises NumberFormatException after trimming.
             */
            public static BasePrice JiBX_farelogix_ndc_unmarshalAttr_1_0(BasePrice a_instance,
                UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(a_instance);

                {
                    String attr = WhitespaceConversions.trim(
                        ctx.attributeText(null, "Amount"));

                    a_instance.setAmount((attr == null) ? null : new BigInteger(attr));
                }
                ctx.popObject();

                return (a_instance);
            }

            /**
             * Adds Amount to the BasePrice tag opened by Fee's marshal, which closes that tag as
             * empty afterwards.
             */
            public static void JiBX_farelogix_ndc_marshalAttr_1_0(BasePrice a_instance,
                MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_instance);
                ctx.attribute(0, "Amount", a_instance.getAmount().toString());
                ctx.popObject();
            }
        }

        /**
         * Holds the text entries of a DescriptionDetails element. Because the element has no
         * attributes, this class has only the content read and write steps.
         */
        public static class DescriptionDetails implements Serializable {

            /**
             * Starts empty. Unmarshalling replaces it with the list returned by the adapter.
             */
            private List<String> textList = new ArrayList<String>();

            public DescriptionDetails() {
            }

            public List<String> getTextList() {
                return textList;
            }

            public void setTextList(List<String> textList) {
                this.textList = textList;
            }

            public static DescriptionDetails JiBX_farelogix_ndc_newinstance_1_0(
                DescriptionDetails a_instance, UnmarshallingContext ctx) throws JiBXException {
                if (a_instance == null) {
                    a_instance = new DescriptionDetails();
                }
                return a_instance;
            }

            /**
             * Called after the parser has moved past the DescriptionDetails start tag. The current
             * list, passed through the adapter's newinstance, goes to the adapter's
             * unmarshal_1_452, and the list that returns replaces textList.
             */
            public static DescriptionDetails JiBX_farelogix_ndc_unmarshal_1_0(
                DescriptionDetails a_instance, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(a_instance);
                a_instance.setTextList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_452(
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(a_instance.getTextList(),
                        ctx), ctx));
                ctx.popObject();

                return (a_instance);
            }

            /**
             * Writes the text list through the adapter's marshal_1_455, between the tags written
             * by Fee's marshal. No null check is made here.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(DescriptionDetails a_instance,
                MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_instance);
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_455(a_instance.getTextList(),
                    ctx);
                ctx.popObject();
            }
        }

        /**
         * Tax block of a fee: a required Amount attribute plus an optional run of Tax entries read
         * and written through the adapter.
         */
        public static class Taxes implements java.io.Serializable {

            /**
             * Set to null after unmarshalling when the adapter's test finds no tax entries;
             * marshal then writes nothing for it.
             */
            private List<Tax> taxList = new ArrayList<Tax>();
            private BigInteger amount;

            public Taxes() {
            }

            public List<Tax> getTaxList() {
                return taxList;
            }

            public void setTaxList(List<Tax> taxList) {
                this.taxList = taxList;
            }

            public BigInteger getAmount() {
                return amount;
            }

            public void setAmount(BigInteger amount) {
                this.amount = amount;
            }

            /**
             * Same reuse-or-create rule. Fee passes its current Taxes in, and the same instance
             * then goes through both the attribute step and the content step.
             */
            public static Taxes JiBX_farelogix_ndc_newinstance_1_0(Taxes a_instance,
                UnmarshallingContext ctx) throws JiBXException {
                if (a_instance == null) {
                    a_instance = new Taxes();
                }
                return a_instance;
            }

            /**
             * Runs on the Taxes start tag. Amount has no default, so a missing attribute raises a
             * JiBXException, and " 30 " is trimmed and stored as 30.
             */
            public static Taxes JiBX_farelogix_ndc_unmarshalAttr_1_0(Taxes a_instance,
                UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(a_instance);

                {
                    String attr = WhitespaceConversions.trim(
                        ctx.attributeText(null, "Amount"));

                    a_instance.setAmount((attr == null) ? null : new BigInteger(attr));
                }
                ctx.popObject();

                return (a_instance);
            }

            /**
             * The adapter's test_1_449 decides, from the current parse position, whether tax
             * entries follow. Only then is the list read. Otherwise taxList is set to null, so a
             * reused instance drops entries from an earlier read.
             */
            public static Taxes JiBX_farelogix_ndc_unmarshal_1_0(Taxes a_instance,
                UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_instance);

                boolean taxListPresent = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_449(ctx);

                if (taxListPresent) {
                    a_instance.setTaxList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_451(
                            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(a_instance.getTaxList(),
                                ctx), ctx));
                } else {
                    a_instance.setTaxList((List<Tax>) null);
                }
                ctx.popObject();

                return (a_instance);
            }

            /**
             * Amount must be non-null, because toString is called on it.
             */
            public static void JiBX_farelogix_ndc_marshalAttr_1_0(Taxes a_instance,
                MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_instance);
                ctx.attribute(0, "Amount", a_instance.getAmount().toString());
                ctx.popObject();
            }

            /**
             * Skips the adapter call for a null list, matching the null set during unmarshalling,
             * so a Taxes element read without entries is written without them.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(Taxes a_instance,
                MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(a_instance);

                java.util.List taxList = a_instance.getTaxList();

                if (taxList != null) {
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_454(taxList, ctx);
                }
                ctx.popObject();
            }

            //~--- static inner classes -------------------------------------

            public static class Tax implements java.io.Serializable {

                /**
                 * Designator, Nature and Description are optional child elements. They are read
                 * with a null default and written only when non-null.
                 */
                private String designator;
                private String nature;
                private String description;
                private Diagnostics diagnostics;
                private CurrencyCode currencyCode;
                /**
                 * Presence flag for LocalAmount, handled like Fee's PassengerRefs flag: content is
                 * skipped on input, and one empty element is written on output when the flag is
                 * true.
                 */
                private boolean localAmount;
                /**
                 * Starts empty but is set to null when no collection points are found, so code
                 * reading an unmarshalled Tax has to allow for null.
                 */
                private List<CollectionPoint> collectionPointList = new ArrayList<CollectionPoint>();
                /**
                 * Comes from the required Amount attribute and must be non-null when marshalling.
                 */
                private BigInteger amount;
                /**
                 * Refundable and Paid are optional attributes converted to the enums below by
                 * exact constant name.
                 */
                private Refundable refundable;
                private Paid paid;

                public Tax() {
                }

                public String getDesignator() {
                    return designator;
                }

                public void setDesignator(String designator) {
                    this.designator = designator;
                }

                public String getNature() {
                    return nature;
                }

                public void setNature(String nature) {
                    this.nature = nature;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public Diagnostics getDiagnostics() {
                    return diagnostics;
                }

                public void setDiagnostics(Diagnostics diagnostics) {
                    this.diagnostics = diagnostics;
                }

                public CurrencyCode getCurrencyCode() {
                    return currencyCode;
                }

                public void setCurrencyCode(CurrencyCode currencyCode) {
                    this.currencyCode = currencyCode;
                }

                public boolean ifLocalAmountPresent() {
                    return localAmount;
                }

                public void flagLocalAmountPresent(boolean localAmount) {
                    this.localAmount = localAmount;
                }

                public List<CollectionPoint> getCollectionPointList() {
                    return collectionPointList;
                }

                public void setCollectionPointList(List<CollectionPoint> collectionPointList) {
                    this.collectionPointList = collectionPointList;
                }

                public BigInteger getAmount() {
                    return amount;
                }

                public void setAmount(BigInteger amount) {
                    this.amount = amount;
                }

                public Refundable getRefundable() {
                    return refundable;
                }

                public void setRefundable(Refundable refundable) {
                    this.refundable = refundable;
                }

                public Paid getPaid() {
                    return paid;
                }

                public void setPaid(Paid paid) {
                    this.paid = paid;
                }

                /**
                 * Same reuse-or-create rule as the other newinstance methods.
                 */
                public static Tax JiBX_farelogix_ndc_newinstance_1_0(Tax a_instance,
                    UnmarshallingContext ctx) throws JiBXException {
                    if (a_instance == null) {
                        a_instance = new Tax();
                    }
                    return a_instance;
                }

                public static Tax JiBX_farelogix_ndc_unmarshalAttr_1_0(Tax a_instance,
                    UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(a_instance);

                    {
                        // Amount has no default and is required. The two calls below pass a null
                        // default, so Refundable and Paid may be missing.
                        String attr = WhitespaceConversions.trim(
                            ctx.attributeText(null, "Amount"));

                        a_instance.setAmount((attr == null) ? null : new BigInteger(attr));
                    }

                    {
                        // The trimmed text is matched by Enum.valueOf, which is case-sensitive.
                        // "Y" gives Refundable.Y, while "y" or "Yes" throws
                        // IllegalArgumentException.
                        String attr = WhitespaceConversions.trim(
                            ctx.attributeText(null, "Refundable", null));

                        a_instance.setRefundable((attr == null) ? null
                                : Tax.Refundable.valueOf(attr));
                    }

                    {
                        // Same rule for Paid: only the exact names PD and RF are accepted, after
                        // trimming.
                        String attr = WhitespaceConversions.trim(
                            ctx.attributeText(null, "Paid", null));

                        a_instance.setPaid((attr == null) ? null : Tax.Paid.valueOf(attr));
                    }
                    ctx.popObject();

                    return (a_instance);
                }

                /**
                 * Reads children in a fixed order: Designator, Nature, Description, then an
                 * optional Diagnostics and an optional CurrencyCode, each with attributes then
                 * text. After those come any LocalAmount elements, then collection points.
                 */
                public static Tax JiBX_farelogix_ndc_unmarshal_1_0(Tax a_instance,
                    UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(a_instance);
                    a_instance.setDesignator(ctx.parseElementText("http://ndc.farelogix.com/aug",
                            "Designator", null));
                    a_instance.setNature(ctx.parseElementText("http://ndc.farelogix.com/aug",
                            "Nature", null));
                    a_instance.setDescription(ctx.parseElementText("http://ndc.farelogix.com/aug",
                            "Description", null));
                    // Diagnostics has an optional ID attribute and text content. It takes the
                    // attribute step on the start tag and the content step after moving past it.
                    if (ctx.isAt("http://ndc.farelogix.com/aug",
                            "Diagnostics")) {
                        ctx.parseToStartTag("http://ndc.farelogix.com/aug", "Diagnostics");
                        a_instance.setDiagnostics(Diagnostics.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                                Diagnostics.JiBX_farelogix_ndc_newinstance_1_0(a_instance.getDiagnostics(), ctx),
                                ctx));
                        ctx.parsePastStartTag("http://ndc.farelogix.com/aug", "Diagnostics");
                        a_instance.setDiagnostics(Diagnostics.JiBX_farelogix_ndc_unmarshal_1_0(a_instance.getDiagnostics(),
                                ctx));
                        ctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug",
                            "Diagnostics");
                    } else {
                        a_instance.setDiagnostics((Diagnostics) null);
                    }
                    // CurrencyCode here means Tax.CurrencyCode, which requires a NumberOfDecimals
                    // attribute and stores its text content as the string field.
                    if (ctx.isAt("http://ndc.farelogix.com/aug",
                            "CurrencyCode")) {
                        ctx.parseToStartTag("http://ndc.farelogix.com/aug", "CurrencyCode");
                        a_instance.setCurrencyCode(CurrencyCode.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                                CurrencyCode.JiBX_farelogix_ndc_newinstance_1_0(a_instance.getCurrencyCode(), ctx),
                                ctx));
                        ctx.parsePastStartTag("http://ndc.farelogix.com/aug", "CurrencyCode");
                        a_instance.setCurrencyCode(CurrencyCode.JiBX_farelogix_ndc_unmarshal_1_0(
                                a_instance.getCurrencyCode(), ctx));
                        ctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "CurrencyCode");
                    } else {
                        // Reset to null when absent, so a reused Tax does not keep a currency code
                        // from an earlier read.
                        a_instance.setCurrencyCode((CurrencyCode) null);
                    }

                    // only presence of LocalAmount is recorded; repeated elements are skipped
                    boolean first = true;

                    // Same presence loop as Fee's. For a single LocalAmount element, the first
                    // pass flags true and skips it, and the second pass breaks.
                    do {
                        boolean at = ctx.isAt("http://ndc.farelogix.com/aug",
                                "LocalAmount");

                        if (first) {
                            a_instance.flagLocalAmountPresent(at);
                        }
                        if (!at) {
                            break;
                        }

                        ctx.parsePastElement("http://ndc.farelogix.com/aug", "LocalAmount");
                        first = false;
                    } while (true);

                    // The adapter's test_1_450 decides whether collection points follow. If none
                    // do, the list is set to null, and marshal skips a null list.
                    boolean collectionPointsPresent = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_450(ctx);

                    if (collectionPointsPresent) {
                        a_instance.setCollectionPointList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_450(
                                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(a_instance.getCollectionPointList(),
                                    ctx), ctx));
                    } else {
                        a_instance.setCollectionPointList((List<CollectionPoint>) null);
                    }
                    ctx.popObject();

                    return (a_instance);
                }

                /**
                 * Amount is written unconditionally. The enums are written with name(), so
                 * Refundable.Y becomes "Y", which valueOf reads back unchanged.
                 */
                public static void JiBX_farelogix_ndc_marshalAttr_1_0(Tax a_instance,
                    MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(a_instance);

                    org.jibx.runtime.impl.MarshallingContext context = ctx
                        .attribute(0, "Amount", a_instance.getAmount().toString());

                    if (a_instance.getRefundable() != null) {
                        context = context.attribute(0, "Refundable",
                            a_instance.getRefundable().name());
                    }
                    if (a_instance.getPaid() != null) {
                        context.attribute(0, "Paid", a_instance.getPaid().name());
                    }
                    ctx.popObject();
                }

                /**
                 * Writes the children in the order unmarshal expects them, each optional one only
                 * when non-null.
                 */
                public static void JiBX_farelogix_ndc_marshal_1_0(Tax a_instance,
                    MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(a_instance);

                    org.jibx.runtime.impl.MarshallingContext context = ctx;

                    if (a_instance.getDesignator() != null) {
                        context = context.element(3,
                                "Designator", a_instance.getDesignator());
                    }
                    if (a_instance.getNature() != null) {
                        context = context.element(3, "Nature",
                                a_instance.getNature());
                    }
                    if (a_instance.getDescription() != null) {
                        context.element(3, "Description", a_instance.getDescription());
                    }
                    // Diagnostics is opened for attributes, given its optional ID, closed for
                    // content, filled with its text and then ended.
                    if (a_instance.getDiagnostics() != null) {
                        Object diagnostics = a_instance.getDiagnostics();

                        ctx.startTagAttributes(3, "Diagnostics");
                        Diagnostics.JiBX_farelogix_ndc_marshalAttr_1_0((Diagnostics) diagnostics, ctx);
                        ctx.closeStartContent();
                        Diagnostics.JiBX_farelogix_ndc_marshal_1_0((Diagnostics) diagnostics, ctx);
                        ctx.endTag(3, "Diagnostics");
                    }
                    // CurrencyCode follows the same open, attribute, content, end sequence. Its
                    // NumberOfDecimals must be non-null here.
                    if (a_instance.getCurrencyCode() != null) {
                        Object currencyCode = a_instance.getCurrencyCode();

                        ctx.startTagAttributes(3, "CurrencyCode");
                        CurrencyCode.JiBX_farelogix_ndc_marshalAttr_1_0((CurrencyCode) currencyCode,
                                ctx);
                        ctx.closeStartContent();
                        CurrencyCode.JiBX_farelogix_ndc_marshal_1_0((CurrencyCode) currencyCode, ctx);
                        ctx.endTag(3, "CurrencyCode");
                    }

                    boolean localAmountPresent = a_instance.ifLocalAmountPresent();

                    // A true flag writes one empty LocalAmount element declaring the ns1 prefix
                    // for namespace index 3.
                    if (localAmountPresent) {
                        ctx.startTagNamespaces(3, "LocalAmount", new int[] { 3, },
                            new String[] { "ns1", }).closeStartEmpty();
                    }

                    java.util.List collectionPointList = a_instance.getCollectionPointList();

                    // A null list, as set when unmarshalling found no collection points, writes
                    // nothing.
                    if (collectionPointList != null) {
                        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_453(collectionPointList,
                            ctx);
                    }
                    ctx.popObject();
                }

                //~--- static inner classes ---------------------------------

                public static class Diagnostics implements java.io.Serializable {

                    /**
                     * Text content of the Diagnostics element.
                     */
                    private String string;
                    /**
                     * Optional ID attribute: null when absent on input and omitted on output.
                     */
                    private BigInteger ID;

                    public Diagnostics() {
                    }

                    public String getString() {
                        return string;
                    }

                    public void setString(String string) {
                        this.string = string;
                    }

                    public BigInteger getID() {
                        return ID;
                    }

                    public void setID(BigInteger ID) {
                        this.ID = ID;
                    }

                    /**
                     * Same reuse-or-create rule. Tax passes its current Diagnostics in.
                     */
                    public static Diagnostics JiBX_farelogix_ndc_newinstance_1_0(
                        Diagnostics a_instance, UnmarshallingContext ctx) throws JiBXException {
                        if (a_instance == null) {
                            a_instance = new Diagnostics();
                        }
                        return a_instance;
                    }

                    /**
                     * ID uses a null default, so a missing ID leaves the field null. Text such as
                     * " 7 " is trimmed and stored as 7, and non-numeric text throws
                     * NumberFormatException.
                     */
                    public static Diagnostics JiBX_farelogix_ndc_unmarshalAttr_1_0(
                        Diagnostics a_instance, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(a_instance);

                        {
                            String attr = WhitespaceConversions.trim(
                                ctx.attributeText(null, "ID", null));

                            a_instance.setID((attr == null) ? null : new BigInteger(attr));
                        }
                        ctx.popObject();

                        return (a_instance);
                    }

                    /**
                     * Runs after the parser has moved past the start tag and stores the element's
                     * text content as the string.
                     */
                    public static Diagnostics JiBX_farelogix_ndc_unmarshal_1_0(
                        Diagnostics a_instance, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(a_instance);
                        a_instance.setString(ctx.parseContentText());
                        ctx.popObject();

                        return (a_instance);
                    }

                    /**
                     * ID is written only when set, unlike the required amounts elsewhere in the
                     * tree.
                     */
                    public static void JiBX_farelogix_ndc_marshalAttr_1_0(
                        Diagnostics a_instance, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(a_instance);

                        if (a_instance.getID() != null) {
                            ctx.attribute(0, "ID", a_instance.getID().toString());
                        }
                        ctx.popObject();
                    }

                    /**
                     * Writes the stored string as the element's text, between the tags written by
                     * Tax's marshal.
                     */
                    public static void JiBX_farelogix_ndc_marshal_1_0(
                        Diagnostics a_instance, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(a_instance);
                        ctx.content(a_instance.getString());
                        ctx.popObject();
                    }
                }

                /**
                 * Currency code of a tax: the code text as content plus a required
                 * NumberOfDecimals attribute. CollectionPoint declares its own class with the same
                 * name and fields, and inside CollectionPoint that one shadows this one.
                 */
                public static class CurrencyCode implements java.io.Serializable {

                    private String string;
                    /**
                     * Required on input, because attributeText has no default, and must be
                     * non-null on output because toString is called on it.
                     */
                    private BigInteger numberOfDecimals;

                    public CurrencyCode() {
                    }

                    public String getString() {
                        return string;
                    }

                    public void setString(String string) {
                        this.string = string;
                    }

                    public BigInteger getNumberOfDecimals() {
                        return numberOfDecimals;
                    }

                    public void setNumberOfDecimals(BigInteger numberOfDecimals) {
                        this.numberOfDecimals = numberOfDecimals;
                    }

                    /**
                     * Same reuse-or-create rule. Tax passes its current CurrencyCode in.
                     */
                    public static CurrencyCode JiBX_farelogix_ndc_newinstance_1_0(
                        CurrencyCode a_instance, UnmarshallingContext ctx) throws JiBXException {
                        if (a_instance == null) {
                            a_instance = new CurrencyCode();
                        }
                        return a_instance;
                    }

                    /**
                     * Example: NumberOfDecimals=" 2 " is trimmed to "2" and stored as the
                     * BigInteger 2. A missing attribute raises a JiBXException.
                     */
                    public static CurrencyCode JiBX_farelogix_ndc_unmarshalAttr_1_0(
                        CurrencyCode a_instance, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(a_instance);

                        {
                            String attr = WhitespaceConversions.trim(
                                ctx.attributeText(null, "NumberOfDecimals"));

                            a_instance.setNumberOfDecimals((attr == null) ? null
                                    : new BigInteger(attr));
                        }
                        ctx.popObject();

                        return (a_instance);
                    }

                    /**
                     * Runs after the start tag has been passed and stores the element text as the
                     * code string.
                     */
                    public static CurrencyCode JiBX_farelogix_ndc_unmarshal_1_0(
                        CurrencyCode a_instance, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(a_instance);
                        a_instance.setString(ctx.parseContentText());
                        ctx.popObject();

                        return (a_instance);
                    }

                    /**
                     * Writes NumberOfDecimals onto the CurrencyCode tag opened by Tax's marshal,
                     * before that tag is closed for content.
                     */
                    public static void JiBX_farelogix_ndc_marshalAttr_1_0(
                        CurrencyCode a_instance, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(a_instance);
                        ctx.attribute(0, "NumberOfDecimals", a_instance.getNumberOfDecimals().toString());
                        ctx.popObject();
                    }

                    public static void JiBX_farelogix_ndc_marshal_1_0(
                        CurrencyCode a_instance, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(a_instance);
                        ctx.content(a_instance.getString());
                        ctx.popObject();
                    }
                }

                /**
                 * One collection point of a tax: an airport code, an AirportAmount marker that is
                 * always present, an optional currency code and an optional Amount attribute.
                 */
                public static class CollectionPoint implements java.io.Serializable {

                    private String airportCode;
                    /**
                     * Inside this class, CurrencyCode names the nested
                     * CollectionPoint.CurrencyCode, not Tax.CurrencyCode, so objects of the two
                     * types cannot be swapped.
                     */
                    private CurrencyCode currencyCode;
                    /**
                     * Optional Amount attribute, unlike the required amounts of Tax and Taxes.
                     */
                    private BigInteger amount;

                    public CollectionPoint() {
                    }

                    public String getAirportCode() {
                        return airportCode;
                    }

                    public void setAirportCode(String airportCode) {
                        this.airportCode = airportCode;
                    }

                    public CurrencyCode getCurrencyCode() {
                        return currencyCode;
                    }

                    public void setCurrencyCode(CurrencyCode currencyCode) {
                        this.currencyCode = currencyCode;
                    }

                    public BigInteger getAmount() {
                        return amount;
                    }

                    public void setAmount(BigInteger amount) {
                        this.amount = amount;
                    }

                    /**
                     * Same reuse-or-create rule as the other newinstance methods.
                     */
                    public static CollectionPoint JiBX_farelogix_ndc_newinstance_1_0(
                        CollectionPoint a_instance, UnmarshallingContext ctx) throws JiBXException {
                        if (a_instance == null) {
                            a_instance = new CollectionPoint();
                        }
                        return a_instance;
                    }

                    /**
                     * Amount is read with a null default, so it may be absent. When present it is
                     * trimmed before parsing, so " 15 " becomes 15.
                     */
                    public static CollectionPoint JiBX_farelogix_ndc_unmarshalAttr_1_0(
                        CollectionPoint a_instance, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(a_instance);

                        {
                            String attr = WhitespaceConversions.trim(
                                ctx.attributeText(null, "Amount", null));

                            a_instance.setAmount((attr == null) ? null : new BigInteger(attr));
                        }
                        ctx.popObject();

                        return (a_instance);
                    }

                    /**
                     * Reads AirportCode, then AirportAmount, then an optional CurrencyCode, in
                     * that order.
                     */
                    public static CollectionPoint JiBX_farelogix_ndc_unmarshal_1_0(
                        CollectionPoint a_instance, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(a_instance);
                        // AirportCode is required: parseElementText with no default throws when it
                        // is missing.
                        a_instance.setAirportCode(ctx.parseElementText("http://ndc.farelogix.com/aug",
                                "AirportCode"));
                        // AirportAmount is consumed whole and nothing from it is stored.
                        // parsePastElement expects it at this position.
                        ctx.parsePastElement("http://ndc.farelogix.com/aug", "AirportAmount");
                        // The optional CurrencyCode is read with attributes then content, like the
                        // tax's own currency code, and reset to null when absent.
                        if ((ctx)
                            .isAt("http://ndc.farelogix.com/aug", "CurrencyCode")) {
                            ctx.parseToStartTag("http://ndc.farelogix.com/aug", "CurrencyCode");
                            a_instance.setCurrencyCode(CurrencyCode.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                                    CurrencyCode.JiBX_farelogix_ndc_newinstance_1_0(a_instance.getCurrencyCode(),
                                        ctx), ctx));
                            ctx.parsePastStartTag("http://ndc.farelogix.com/aug", "CurrencyCode");
                            a_instance.setCurrencyCode(CurrencyCode.JiBX_farelogix_ndc_unmarshal_1_0(
                                    a_instance.getCurrencyCode(), ctx));
                            ctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "CurrencyCode");
                        } else {
                            a_instance.setCurrencyCode((CurrencyCode) null);
                        }
                        ctx.popObject();

                        return (a_instance);
                    }

                    public static void JiBX_farelogix_ndc_marshalAttr_1_0(
                        CollectionPoint a_instance, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(a_instance);

                        // Amount is written only when set, matching its optional read.
                        if (a_instance.getAmount() != null) {
                            ctx.attribute(0, "Amount", a_instance.getAmount().toString());
                        }
                        ctx.popObject();
                    }

                    /**
                     * Writes AirportCode, then an empty AirportAmount that declares the ns1
                     * prefix, then the optional currency code. AirportAmount is written whatever
                     * the object holds.
                     */
                    public static void JiBX_farelogix_ndc_marshal_1_0(
                        CollectionPoint a_instance, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(a_instance);
                        ctx.element(3, "AirportCode", a_instance.getAirportCode());

                        org.jibx.runtime.impl.MarshallingContext airportAmountContext = ctx
                            .startTagNamespaces(3, "AirportAmount", new int[] { 3, },
                                new String[] { "ns1", });

                        // closeStartEmpty ends AirportAmount as an empty element before
                        // CurrencyCode is written, so the currency code becomes its sibling, not
                        // its child.
                        airportAmountContext.closeStartEmpty();
                        if (a_instance.getCurrencyCode() != null) {
                            Object currencyCode = a_instance.getCurrencyCode();

                            ctx.startTagAttributes(3, "CurrencyCode");
                            CurrencyCode.JiBX_farelogix_ndc_marshalAttr_1_0((CurrencyCode) currencyCode,
                                    ctx);
                            ctx.closeStartContent();
                            CurrencyCode.JiBX_farelogix_ndc_marshal_1_0((CurrencyCode) currencyCode,
                                    ctx);
                            ctx.endTag(3, "CurrencyCode");
                        }
                        ctx.popObject();
                    }

                    //~--- static inner classes ---------------------

                    public static class CurrencyCode implements java.io.Serializable {

                        /**
                         * Same rules as Tax.CurrencyCode: string is the element text, and
                         * numberOfDecimals comes from a required attribute.
                         */
                        private String string;
                        private BigInteger numberOfDecimals;

                        public CurrencyCode() {
                        }

                        public String getString() {
                            return string;
                        }

                        public void setString(String string) {
                            this.string = string;
                        }

                        public BigInteger getNumberOfDecimals() {
                            return numberOfDecimals;
                        }

                        public void setNumberOfDecimals(BigInteger numberOfDecimals) {
                            this.numberOfDecimals = numberOfDecimals;
                        }

                        /**
                         * Same reuse-or-create rule. CollectionPoint passes its current
                         * CurrencyCode in.
                         */
                        public static CurrencyCode JiBX_farelogix_ndc_newinstance_1_0(
                            CurrencyCode a_instance, UnmarshallingContext ctx) throws JiBXException {
                            if (a_instance == null) {
                                a_instance = new CurrencyCode();
                            }
                            return a_instance;
                        }

                        /**
                         * NumberOfDecimals has no default, so a missing attribute raises a
                         * JiBXException. " 3 " is trimmed and stored as 3.
                         */
                        public static CurrencyCode JiBX_farelogix_ndc_unmarshalAttr_1_0(
                            CurrencyCode a_instance, UnmarshallingContext ctx)
                            throws JiBXException {
                            ctx.pushTrackedObject(a_instance);

                            {
                                String attr = WhitespaceConversions.trim(
                                    ctx.attributeText(null, "NumberOfDecimals"));

                                a_instance.setNumberOfDecimals((attr == null)
                                        ? null
                                        : new BigInteger(attr));
                            }
                            ctx.popObject();

                            return (a_instance);
                        }

                        /**
                         * Runs after the start tag has been passed and stores the element text as
                         * the code string.
                         */
                        public static CurrencyCode JiBX_farelogix_ndc_unmarshal_1_0(
                            CurrencyCode a_instance, UnmarshallingContext ctx)
                            throws JiBXException {
                            ctx.pushObject(a_instance);
                            a_instance.setString(ctx.parseContentText());
                            ctx.popObject();

                            return (a_instance);
                        }

                        /**
                         * Writes NumberOfDecimals, which must be non-null because toString is
                         * called on it.
                         */
                        public static void JiBX_farelogix_ndc_marshalAttr_1_0(
                            CurrencyCode a_instance, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(a_instance);
                            ctx.attribute(0, "NumberOfDecimals", a_instance.getNumberOfDecimals().toString());
                            ctx.popObject();
                        }

                        /**
                         * Writes the code string as text between the tags written by
                         * CollectionPoint's marshal.
                         */
                        public static void JiBX_farelogix_ndc_marshal_1_0(
                            CurrencyCode a_instance, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(a_instance);
                            ctx.content(a_instance.getString());
                            ctx.popObject();
                        }
                    }
                }

                //~--- enums ----------------------------------------------

                public enum Refundable implements java.io.Serializable {
                    /**
                     * Constant names must match the attribute text exactly, because valueOf reads
                     * them and name() writes them.
                     */
                    Y, N
                }

                /**
                 * Only these two names are accepted for Paid; any other text fails in valueOf
                 * during unmarshalling.
                 */
                public enum Paid implements java.io.Serializable {
                    PD, RF
                }
            }
        }
    }
    /**
     * Returns the same class name string as JiBX_getName and the handler lookups.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FeeGroup";
    }
}
