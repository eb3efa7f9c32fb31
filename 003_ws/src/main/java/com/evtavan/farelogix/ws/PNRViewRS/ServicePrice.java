/*
 * Maps the price of a service between Java objects and PNRViewRS XML through JiBX. The data covers
 * a currency code, a base price, optional taxes, a quantity and a per-item price, plus Total and
 * FCICode attributes. Each bound class has a newinstance method that reuses the object passed in
 * or makes a new one. It also has an unmarshalAttr step that reads attributes while the parser is
 * on the start tag, and an unmarshal step that reads child content once the tag is passed. The
 * marshalAttr and marshal steps write the same parts back in the same order. Every step pushes its
 * object on the context stack and pops it before returning.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;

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
 * Root of the binding; the JiBX interfaces let a context find this class's marshaller and
 * unmarshaller by its fully qualified class name.
 */
public class ServicePrice implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Read and written by the CommonTypes CurrencyCode binding, which is looked up by class name;
     * it is always the first child read.
     */
    private CurrencyCode currencyCode;
    /**
     * Kept as raw, untrimmed text from the Amount attribute of the empty BasePrice element, unlike
     * ItemPrice, which parses its base price into a BigInteger.
     */
    private String basePrice;
    /**
     * Set to null by unmarshalling when no Taxes element follows BasePrice; when null, marshalling
     * writes no Taxes element.
     */
    private Taxes taxes;
    /**
     * Parsed from the optional Quantity element text; null when that element is absent.
     */
    private BigInteger quantity;
    private ItemPrice itemPrice;
    /**
     * Comes from the Total attribute, which the attribute reader requests with no default value.
     */
    private BigInteger total;
    /**
     * Comes from the optional FCICode attribute; on read, only text that equals one of the enum's
     * XML values is accepted.
     */
    private FCICode FCICode1;
    /**
     * Lists the binding factory class that references this class, enclosed in vertical bars.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";

    public CurrencyCode getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(CurrencyCode currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public Taxes getTaxes() {
        return taxes;
    }

    public void setTaxes(Taxes taxes) {
        this.taxes = taxes;
    }

    public BigInteger getQuantity() {
        return quantity;
    }

    public void setQuantity(BigInteger quantity) {
        this.quantity = quantity;
    }

    public ItemPrice getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(ItemPrice itemPrice) {
        this.itemPrice = itemPrice;
    }

    public BigInteger getTotal() {
        return total;
    }

    public void setTotal(BigInteger total) {
        this.total = total;
    }

    public FCICode getFCICode1() {
        return FCICode1;
    }

    public void setFCICode1(FCICode FCICode1) {
        this.FCICode1 = FCICode1;
    }

    /**
     * Returns the passed object when there is one, so unmarshalling can fill an existing instance;
     * otherwise it creates an empty ServicePrice. The context is not read.
     */
    public static ServicePrice JiBX_binding_PNRViewRS_newinstance_1_0(ServicePrice a_, 
        UnmarshallingContext ctx)  throws JiBXException
    {
        if (a_ == null) {
            a_ = new ServicePrice();
        }
        return a_;
    }

    /**
     * Reads the attributes of the current start tag, so the parser must still be positioned on the
     * ServicePrice start tag when this is called.
     */
    public static ServicePrice JiBX_binding_PNRViewRS_unmarshalAttr_1_0(ServicePrice a_, 
        UnmarshallingContext ctx)  throws JiBXException
    {
        String look_;

        ctx.pushTrackedObject(a_);

        // attributeText without a default treats Total as required, and JiBX raises an exception
        // when it is missing; trimmed text such as " 125 " becomes BigInteger 125, and non-numeric
        // text makes the constructor throw NumberFormatException.
        look_ = WhitespaceConversions.trim(ctx.attributeText(null, "Total"));
        a_.setTotal(look_ == null ? null : new BigInteger(look_));

        // The third argument is the default, so a missing FCICode leaves FCICode1 null; present
        // text must equal "0", "1" or "2" after trimming, or deserialization throws JiBXException.
        look_ = WhitespaceConversions.trim(ctx.attributeText(null, "FCICode", null));
        a_.setFCICode1(look_ == null ? null : FCICode._jibx_deserialize(look_));
        ctx.popObject();

        return a_;
    }

    /**
     * Reads the child elements in a fixed order: CurrencyCode, BasePrice, optional Taxes, optional
     * Quantity, then optional ItemPrice. It is called after the start tag is passed and leaves the
     * parser before the ServicePrice end tag.
     */
    public static ServicePrice JiBX_binding_PNRViewRS_unmarshal_1_0(ServicePrice a_, 
        UnmarshallingContext ctx)  throws JiBXException
    {
        String look_;

        ctx.pushObject(a_);

        // The CurrencyCode unmarshaller is found by class name in the context and is handed the
        // current value, and its result replaces the field.
        a_.setCurrencyCode
        (
            (CurrencyCode)
            (((IUnmarshallingContext)
                ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal
                (a_.getCurrencyCode(),
                ctx)));

        // BasePrice is required and empty: the parser moves to its start tag, takes the required
        // Amount attribute as plain text, then steps past both the start tag and the end tag.
        ctx.parseToStartTag(null, "BasePrice");
        a_.setBasePrice(ctx.attributeText(null, "Amount"));
        ctx.parsePastStartTag(null, "BasePrice");
        ctx.parsePastCurrentEndTag(null, "BasePrice");

        // Taxes is optional. Its attributes are read while the parser is on the start tag and its
        // content after moving past it; both steps reuse any Taxes object already set.
        if (((IUnmarshallingContext)ctx).isAt(null, "Taxes"))
        {
            ctx.parseToStartTag(null, "Taxes");
            a_.setTaxes(Taxes.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Taxes.JiBX_binding_PNRViewRS_newinstance_1_0(a_.getTaxes(), ctx), ctx));
            ctx.parsePastStartTag(null, "Taxes");
            a_.setTaxes(Taxes.JiBX_binding_PNRViewRS_unmarshal_1_0(a_.getTaxes(), ctx));
            ctx.parsePastCurrentEndTag(null, "Taxes");
        }
        else
        {
            // Clears any Taxes left on a reused object, so an absent element always gives null.
            a_.setTaxes((Taxes)null);
        }

        // parseElementText with a null default returns null when Quantity is absent; text such as
        // " 3 " is trimmed and becomes 3.
        look_ = WhitespaceConversions.trim(ctx.parseElementText(null, "Quantity", null));
        a_.setQuantity(look_ == null ? null : new BigInteger(look_));

        // Same optional two-step pattern as Taxes, handing both the attribute and content steps to
        // ItemPrice's own binding methods.
        if (((IUnmarshallingContext)ctx).isAt(null, "ItemPrice"))
        {
            ctx.parseToStartTag(null, "ItemPrice");
            a_.setItemPrice(ItemPrice.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(ItemPrice.JiBX_binding_PNRViewRS_newinstance_1_0(a_.getItemPrice(), ctx), ctx));
            ctx.parsePastStartTag(null, "ItemPrice");
            a_.setItemPrice(ItemPrice.JiBX_binding_PNRViewRS_unmarshal_1_0(a_.getItemPrice(), ctx));
            ctx.parsePastCurrentEndTag(null, "ItemPrice");
        }
        else
        {
            a_.setItemPrice((ItemPrice)null);
        }

        ctx.popObject();

        return a_;
    }

    /**
     * Lets a context unmarshal into an existing instance by looking up the unmarshaller registered
     * under this class name and passing itself to it.
     */
    public void unmarshal(IUnmarshallingContext ctx)  throws JiBXException
    {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.ServicePrice").unmarshal(this, ctx);
    }

    /**
     * Both name methods return the fully qualified class name, which is the key used in the
     * lookups made by unmarshal and marshal.
     */
    public String JiBX_getName()
    {
        return "com.evtavan.farelogix.ws.PNRViewRS.ServicePrice";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.ServicePrice";
    }

    /**
     * Writes Total and, when it is set, FCICode onto the start tag the caller has opened. Total
     * must be set before marshalling, because toString is called on it directly.
     */
    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(ServicePrice a_, 
        MarshallingContext ctx)  throws JiBXException
    {
        ctx.pushObject(a_);
        // attribute returns a context, and the FCICode attribute is added through that returned
        // reference.
        MarshallingContext mCtx_ = ctx.attribute(0, "Total",
            a_.getTotal().toString());

        // FCICode is written as its XML value, so _1 appears as "1", which is the same form the
        // deserializer reads.
        if(a_.getFCICode1() != null) {
            mCtx_.attribute(0, "FCICode",  FCICode._jibx_serialize(a_.getFCICode1()) );
        }

        ctx.popObject();
    }

    /**
     * Writes the children in the same order the unmarshaller reads them, so changing the order on
     * one side requires the same change on the other.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_0(ServicePrice a_, 
        MarshallingContext ctx)  throws JiBXException
    {
        ctx.pushObject(a_);

        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(a_.getCurrencyCode(), ctx);

        // BasePrice is written as an empty element carrying only Amount, and the string goes out
        // exactly as stored.
        ctx.startTagAttributes(0, "BasePrice").attribute(0, "Amount", a_.getBasePrice()).closeStartEmpty();

        // The attribute step must run between startTagAttributes and closeStartContent; the
        // content step then runs before the end tag.
        if(a_.getTaxes() != null) {
            {
                Taxes tmpObj =  a_.getTaxes();

                ctx.startTagAttributes(0, "Taxes");
                Taxes.JiBX_binding_PNRViewRS_marshalAttr_1_0(tmpObj, ctx);
                ctx.closeStartContent();
                Taxes.JiBX_binding_PNRViewRS_marshal_1_0(tmpObj, ctx);
                ctx.endTag(0, "Taxes");
            }
        }

        // Quantity and ItemPrice are left out when null, matching the optional reads in unmarshal.
        if(a_.getQuantity() != null) {
            ctx.element(0, "Quantity", a_.getQuantity().toString());
        }

        if(a_.getItemPrice() != null) {
            {
                ItemPrice tmpObj =  a_.getItemPrice();

                ctx.startTagAttributes(0, "ItemPrice");
                ItemPrice.JiBX_binding_PNRViewRS_marshalAttr_1_0(tmpObj, ctx);
                ctx.closeStartContent();
                ItemPrice.JiBX_binding_PNRViewRS_marshal_1_0(tmpObj, ctx);
                ctx.endTag(0, "ItemPrice");
            }
        }

        ctx.popObject();
    }

    /**
     * Counterpart of unmarshal: finds the marshaller registered under this class name and writes
     * this object with it.
     */
    public void marshal(IMarshallingContext ctx)  throws JiBXException
    {
        ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.ServicePrice").marshal(this, ctx);
    }

    /**
     * Public constants for defined values of enumeration type
     */
    public enum FCICode implements Serializable{

        /**
         * Constant names carry a leading underscore because a Java identifier cannot start with a
         * digit; the XML text is kept in value.
         */
        _0("0"),
        _1("1"),
        _2("2");

        private final String value;

        FCICode(String v){ value = v; }

        public String xmlValue() { return value; }

        /**
         * Linear search by XML text that returns null instead of throwing when nothing matches;
         * for example, convert("3") gives null.
         */
        public static FCICode convert(String value){
            for(FCICode inst : FCICode.values()) {
                if(inst.xmlValue().equals(value)){return inst;}
            }
            return null;
        }

    /**
     * Returns null for null input, so an unset code serializes to null.
     */
    public static String _com_evtavan_farelogix_ws_PNRViewRS_ServicePrice$FCICode_jibx_serialize(FCICode object) {
        return object == null ? null : object.xmlValue();
    }

    /**
     * Short alias called by ServicePrice's attribute marshaller.
     */
    public static String _jibx_serialize(FCICode object) {
        return _com_evtavan_farelogix_ws_PNRViewRS_ServicePrice$FCICode_jibx_serialize(object);
    }

    /**
     * Scans the constants from last to first and returns the one whose XML value equals the text
     * exactly, case and spacing included. For "2", _2 is checked first and returned at once. Null
     * input gives null, while unmatched text such as "3" throws a JiBXException naming the value
     * and the enum.
     */
    public static FCICode _com_evtavan_farelogix_ws_PNRViewRS_ServicePrice$FCICode_jibx_deserialize(String value) throws JiBXException {
        if (value == null) {
            return null;
        }
        FCICode values_[] = FCICode.values();
        int count_ = values_.length;
        // The pre-decrement runs before the test, so the indexes go from length minus one down to
        // zero.
        while(--count_ >= 0) {
        if(value.equals(values_[count_].xmlValue())) {
            return values_[count_];
        }
        }
        StringBuffer buff_ =  (new StringBuffer("No match found for value '")).append(value).
            append("' in enum class com.evtavan.farelogix.ws.PNRViewRS.ServicePrice$FCICode");
        throw new JiBXException(buff_.toString());
    }

    public static FCICode _jibx_deserialize(String value) throws JiBXException {
        return _com_evtavan_farelogix_ws_PNRViewRS_ServicePrice$FCICode_jibx_deserialize(value);
    }

}

    /**
     * Taxes for the whole service price, made of a required Amount attribute kept as text and a
     * list of Tax entries read as content.
     */
    public static class Taxes implements Serializable{
        /**
         * Starts as an empty list, but unmarshalling replaces it with null when the munge
         * adapter's test finds no tax content, so callers must handle null.
         */
        private List<Tax> taxList = new ArrayList<Tax>();

        public List<Tax> getTaxList() {
            return taxList;
        }

        public void setTaxList(List<Tax> taxList) {
            this.taxList = taxList;
        }

        private String amount;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        /**
         * Returns the given Taxes for reuse or makes a new one when it is null.
         */
        public static Taxes JiBX_binding_PNRViewRS_newinstance_1_0(Taxes a_,
            UnmarshallingContext ctx)  throws JiBXException
        {
            if (a_ == null) {
                a_ = new Taxes();
            }
            return a_;
        }

        /**
         * Reads the required Amount attribute as untrimmed text while the parser is on the Taxes
         * start tag.
         */
        public static Taxes JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Taxes a_,
            UnmarshallingContext ctx)  throws JiBXException
        {
            ctx.pushTrackedObject(a_);

            a_.setAmount(ctx.attributeText(null, "Amount"));

            ctx.popObject();

            return a_;
        }

        /**
         * The munge adapter's test decides whether list content follows. If it does, the list is
         * built by the adapter's newinstance and unmarshal, starting from the current list;
         * otherwise the list becomes null.
         */
        public static Taxes JiBX_binding_PNRViewRS_unmarshal_1_0(Taxes a_,
            UnmarshallingContext ctx)  throws JiBXException
        {
            ctx.pushObject(a_);

            if (JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_test_1_424(ctx))
            {
                a_.setTaxList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_424(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(a_.getTaxList(), ctx), ctx));
            }
            else
            {
                a_.setTaxList((List<Tax>)null);
            }

            ctx.popObject();

            return a_;
        }

        public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Taxes a_,
            MarshallingContext ctx)  throws JiBXException
        {
            ctx.pushObject(a_);
            // Amount is written exactly as stored.
            ctx.attribute(0, "Amount",
                a_.getAmount());

            ctx.popObject();
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(Taxes a_,
            MarshallingContext ctx)  throws JiBXException
        {
            ctx.pushObject(a_);

            // A null list writes no content, which gives an empty Taxes element.
            if(a_.getTaxList() != null) {
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_425(a_.getTaxList(), ctx);
            }

            ctx.popObject();
        }

        /**
         * One service-level tax entry: a required numeric Amount attribute, an optional Refundable
         * flag, and an optional Designator and Description group as content.
         */
        public static class Tax implements Serializable{
            /**
             * Holds the Designator and Description child elements; it is null when neither is
             * present.
             */
            private Sequence designator;

            private BigInteger amount;

            private Refundable refundable;

            public Sequence getDesignator() {
                return designator;
            }

            public void setDesignator(Sequence designator) {
                this.designator = designator;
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

            /**
             * Returns the given Tax for reuse or makes a new one when it is null.
             */
            public static Tax JiBX_binding_PNRViewRS_newinstance_1_0(Tax a_,
                UnmarshallingContext ctx)  throws JiBXException
            {
                if (a_ == null) {
                    a_ = new Tax();
                }
                return a_;
            }

            public static Tax JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Tax a_,
                UnmarshallingContext ctx)  throws JiBXException
            {
                String look_;

                ctx.pushTrackedObject(a_);

                // Amount is required, trimmed and parsed as an integer, so "15" becomes 15.
                look_ = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
                a_.setAmount(look_ == null ? null : new BigInteger(look_));

                // Refundable is optional; valueOf needs the exact constant name, so "Y" and "N"
                // are accepted but "y" makes valueOf throw IllegalArgumentException.
                look_ = WhitespaceConversions.trim(ctx.attributeText(null, "Refundable", null));
                a_.setRefundable(look_ == null ? null : Refundable.valueOf(look_));
                ctx.popObject();

                return a_;
            }

            public static Tax JiBX_binding_PNRViewRS_unmarshal_1_0(Tax a_,
                UnmarshallingContext ctx)  throws JiBXException
            {
                ctx.pushObject(a_);

                // The Sequence test passes only when the next element is Designator or
                // Description, so the group is read only when one of them begins.
                if (Sequence.JiBX_binding_PNRViewRS_test_1_0(ctx))
                {
                    a_.setDesignator(
                        Sequence.JiBX_binding_PNRViewRS_unmarshal_1_0(Sequence.JiBX_binding_PNRViewRS_newinstance_1_0(a_.getDesignator(), ctx), ctx));
                }
                else
                {
                    // Clears any designator left on a reused Tax when the group is absent.
                    a_.setDesignator((Sequence)null);
                }

                ctx.popObject();

                return a_;
            }

            public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Tax a_,
                MarshallingContext ctx)  throws JiBXException
            {
                ctx.pushObject(a_);
                // Amount must be set, since toString is called on it; Refundable is written by
                // constant name, the same form valueOf reads.
                MarshallingContext mCtx_ = ctx.attribute(0, "Amount",
                    a_.getAmount().toString());

                if(a_.getRefundable() != null) {
                    mCtx_.attribute(0, "Refundable",  a_.getRefundable().name());
                }

                ctx.popObject();
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(Tax a_,
                MarshallingContext ctx)  throws JiBXException
            {
                ctx.pushObject(a_);

                // With no designator group, the Tax element gets no child content.
                if(a_.getDesignator() != null) {
                    Sequence.JiBX_binding_PNRViewRS_marshal_1_0(a_.getDesignator(), ctx);
                }

                ctx.popObject();
            }

            /**
             * Public constants for defined values of enumeration type
             */
            public static enum Refundable implements Serializable{
                /**
                 * Matched and written by constant name.
                 */
                Y,
                N
            }

            /**
             * Groups a Designator text element with an optional Description text element that
             * follows it.
             */
            public static class Sequence implements Serializable{
                private String designator;

                private String description;

                public String getDesignator() {
                    return designator;
                }

                public void setDesignator(String designator) {
                    this.designator = designator;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                /**
                 * Returns true when the current element is named Designator or Description, and
                 * false for any other element or an end tag.
                 */
                public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx)  throws JiBXException
                {
                    if (ctx.isAt(null, "Designator")) return true;
                    if (ctx.isAt(null, "Description")) return true;
                    return false;
                }

                public static Sequence JiBX_binding_PNRViewRS_newinstance_1_0(Sequence a_,
                    UnmarshallingContext ctx)  throws JiBXException
                {
                    if (a_ == null) {
                        a_ = new Sequence();
                    }
                    return a_;
                }

                public static Sequence JiBX_binding_PNRViewRS_unmarshal_1_0(Sequence a_,
                    UnmarshallingContext ctx)  throws JiBXException
                {
                    // Designator is read with no default and Description with a null default, in
                    // that order, and both are kept as untrimmed text.
                    ctx.pushTrackedObject(a_);

                    a_.setDesignator(ctx.parseElementText(null, "Designator"));
                    a_.setDescription(ctx.parseElementText(null, "Description", null));

                    ctx.popObject();

                    return a_;
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(Sequence a_,
                    MarshallingContext ctx)  throws JiBXException
                {
                    ctx.pushObject(a_);
                    // Designator is always written; Description is written after it only when
                    // non-null.
                    MarshallingContext mCtx_ = ctx.element(0, "Designator", a_.getDesignator());

                    if(a_.getDescription() != null) {
                        mCtx_.element(0, "Description",  a_.getDescription());
                    }

                    ctx.popObject();
                }
            }
        }
    }

    /**
     * Per-item price inside ServicePrice: Total and Unit attributes, with CurrencyCode, BasePrice
     * and optional Taxes children that may arrive in any order.
     */
    public static class ItemPrice implements Serializable{
        private CurrencyCode currencyCode;
        /**
         * Unlike the outer basePrice, this value is parsed to a BigInteger from the Amount
         * attribute of BasePrice.
         */
        private BigInteger basePrice;
        /**
         * Uses ItemPrice's own nested Taxes class, whose Amount is numeric.
         */
        private Taxes taxes;
        private BigInteger total;
        /**
         * Optional Unit attribute, kept as text.
         */
        private String unit;

        public CurrencyCode getCurrencyCode() {
            return currencyCode;
        }

        public void setCurrencyCode(CurrencyCode currencyCode) {
            this.currencyCode = currencyCode;
        }

        public BigInteger getBasePrice() {
            return basePrice;
        }

        public void setBasePrice(BigInteger basePrice) {
            this.basePrice = basePrice;
        }

        public Taxes getTaxes() {
            return taxes;
        }

        public void setTaxes(Taxes taxes) {
            this.taxes = taxes;
        }

        public BigInteger getTotal() {
            return total;
        }

        public void setTotal(BigInteger total) {
            this.total = total;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * Returns the given ItemPrice for reuse or makes a new one when it is null.
         */
        public static ItemPrice JiBX_binding_PNRViewRS_newinstance_1_0(ItemPrice a_,
            UnmarshallingContext ctx)  throws JiBXException
        {
            if (a_ == null) {
                a_ = new ItemPrice();
            }
            return a_;
        }

        public static ItemPrice JiBX_binding_PNRViewRS_unmarshalAttr_1_0(ItemPrice a_,
            UnmarshallingContext ctx)  throws JiBXException
        {
            String look_;

            ctx.pushTrackedObject(a_);

            // Total is required and parsed as an integer; Unit is optional with a null default and
            // kept untrimmed.
            look_ = WhitespaceConversions.trim(ctx.attributeText(null, "Total"));
            a_.setTotal(look_ == null ? null : new BigInteger(look_));

            a_.setUnit(ctx.attributeText(null, "Unit", null));
            ctx.popObject();

            return a_;
        }

        /**
         * Reads children until one is found that is none of the three, then checks that the
         * required ones were seen.
         */
        public static ItemPrice JiBX_binding_PNRViewRS_unmarshal_1_0(ItemPrice a_,
            UnmarshallingContext ctx)  throws JiBXException
        {
            String look_;

            ctx.pushObject(a_);

            // child elements may come in any order, each at most once
            boolean idx_0_ = false;
            boolean idx_1_ = false;
            boolean idx_2_ = false;

            // idx_0_ tracks CurrencyCode, idx_1_ BasePrice and idx_2_ Taxes. Each pass consumes at
            // most one child, so BasePrice, CurrencyCode, Taxes takes three passes, and a fourth
            // pass reaches the break.
            while(true) {

                // The CurrencyCode binding's isPresent, found by class name, decides whether the
                // next element belongs to it, because this class names no element for it.
                if(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").isPresent(ctx)) {

                    if(idx_0_ != false)
                    {
                        // The message uses a position placeholder because this class has no
                        // element name for CurrencyCode.
                        ctx.throwNameException("Duplicate element ", null, "(unknown name, position 0 in binding structure)");
                    }

                    idx_0_ = true;
                    a_.setCurrencyCode(
                        (CurrencyCode)
                        (((IUnmarshallingContext)
                            ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(a_.getCurrencyCode(),
                            ctx)));
                }
                else {

                    if(((IUnmarshallingContext)ctx).isAt(null, "BasePrice"))
                    {
                        if(idx_1_ != false)
                        {
                            ctx.throwNameException("Duplicate element ", null, "BasePrice");
                        }

                        idx_1_ = true;

                        ctx.parseToStartTag(null, "BasePrice");

                        // Amount is required, trimmed and parsed, so Amount=" 40 " sets 40.
                        look_ = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
                        a_.setBasePrice(look_ == null ? null : new BigInteger(look_));
                        ctx.parsePastStartTag(null, "BasePrice");
                        ctx.parsePastCurrentEndTag(null, "BasePrice");
                    }
                    else {

                        if(((IUnmarshallingContext)ctx).isAt(null, "Taxes"))
                        {
                            if(idx_2_ != false)
                            {
                                ctx.throwNameException("Duplicate element ", null, "Taxes");
                            }

                            idx_2_ = true;
                            if (((IUnmarshallingContext)ctx).isAt(null, "Taxes"))
                            {
                                ctx.parseToStartTag(null, "Taxes");
                                a_.setTaxes(Taxes.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Taxes.JiBX_binding_PNRViewRS_newinstance_1_0(a_.getTaxes(), ctx), ctx));
                                ctx.parsePastStartTag(null, "Taxes");
                                a_.setTaxes(Taxes.JiBX_binding_PNRViewRS_unmarshal_1_0(a_.getTaxes(), ctx));
                                ctx.parsePastCurrentEndTag(null, "Taxes");
                            }
                            else
                            {
                                a_.setTaxes((Taxes)null);
                            }
                        }
                        else
                        {
                            // Any other element, or the parent's end tag, ends the loop and leaves
                            // the parser there for the caller.
                            break;
                        }
                    }
                }
            }
            if(idx_0_ == false) // CurrencyCode is required
            {
                ctx.throwNameException("Missing required element ", null, "(unknown name, position 0 in binding structure)");
            }
            if(idx_1_ == false) // BasePrice is required
            {
                ctx.throwNameException("Missing required element ", null, "BasePrice");
            }

            // Taxes is not required; when it never appeared, the field keeps whatever value the
            // passed object already held.
            ctx.popObject();

            return a_;
        }

        public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(ItemPrice a_,
            MarshallingContext ctx)  throws JiBXException
        {
            ctx.pushObject(a_);
            // Total must be set because toString is called on it; Unit is added only when
            // non-null.
            MarshallingContext mCtx_ = ctx.attribute(0, "Total",
                a_.getTotal().toString());

            if(a_.getUnit() != null) {
                mCtx_.attribute(0, "Unit",  a_.getUnit());
            }

            ctx.popObject();
        }

        /**
         * Writes in the fixed order CurrencyCode, BasePrice, Taxes, which the any-order reader
         * accepts.
         */
        public static void JiBX_binding_PNRViewRS_marshal_1_0(ItemPrice a_,
            MarshallingContext ctx)  throws JiBXException
        {
            ctx.pushObject(a_);

            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(a_.getCurrencyCode(), ctx);

            // BasePrice must be set; its integer is written as decimal text in the Amount
            // attribute of an empty element.
            ctx.startTagAttributes(0, "BasePrice").attribute(0, "Amount", a_.getBasePrice().toString()).closeStartEmpty();

            // Taxes is written only when set, using the same attribute-then-content sequence as
            // ServicePrice.
            if(a_.getTaxes() != null) {
                {
                    Taxes tmpObj =  a_.getTaxes();

                    ctx.startTagAttributes(0, "Taxes");
                    Taxes.JiBX_binding_PNRViewRS_marshalAttr_1_0(tmpObj, ctx);
                    ctx.closeStartContent();
                    Taxes.JiBX_binding_PNRViewRS_marshal_1_0(tmpObj, ctx);
                    ctx.endTag(0, "Taxes");
                }
            }

            ctx.popObject();
        }


        /**
         * Same shape as the service-level Taxes, but Amount is a parsed integer and its Tax
         * entries have no Refundable attribute.
         */
        public static class Taxes implements Serializable{
            /**
             * Starts as an empty list, but unmarshalling sets it to null when no tax content is
             * found.
             */
            private List<Tax> taxList = new ArrayList<Tax>();

            private BigInteger amount;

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
             * Returns the given Taxes for reuse or makes a new one when it is null.
             */
            public static Taxes JiBX_binding_PNRViewRS_newinstance_1_0(Taxes a_,
                UnmarshallingContext ctx)  throws JiBXException
            {
                if (a_ == null) {
                    a_ = new Taxes();
                }
                return a_;
            }

            public static Taxes JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Taxes a_,
                UnmarshallingContext ctx)  throws JiBXException
            {
                String look_;

                ctx.pushTrackedObject(a_);

                // Amount is required and parsed as an integer; non-numeric text throws
                // NumberFormatException.
                look_ = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
                a_.setAmount(look_ == null ? null : new BigInteger(look_));
                ctx.popObject();

                return a_;
            }

            public static Taxes JiBX_binding_PNRViewRS_unmarshal_1_0(Taxes a_,
                UnmarshallingContext ctx)  throws JiBXException
            {

                ctx.pushObject(a_);

                // When the munge adapter's test fails, the list becomes null rather than staying
                // empty.
                if (JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_test_1_424(ctx))
                {
                    a_.setTaxList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_425(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(a_.getTaxList(), ctx), ctx));
                }
                else
                {
                    a_.setTaxList((List<Tax>)null);
                }

                ctx.popObject();

                return a_;
            }

            public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Taxes a_,
                MarshallingContext ctx)  throws JiBXException
            {
                ctx.pushObject(a_);
                // Amount must be set; it is written as decimal text.
                ctx.attribute(0, "Amount",
                    a_.getAmount().toString());

                ctx.popObject();
            }

            public static void JiBX_binding_PNRViewRS_marshal_1_0(Taxes a_,
                MarshallingContext ctx)  throws JiBXException
            {
                ctx.pushObject(a_);

                // A null list writes no content.
                if(a_.getTaxList() != null) {
                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_426(a_.getTaxList(), ctx);
                }

                ctx.popObject();
            }

            /**
             * Item-level tax entry with a required numeric Amount attribute and an optional
             * Designator and Description group.
             */
            public static class Tax implements Serializable{
                private Sequence designator;

                private BigInteger amount;

                public Sequence getDesignator() {
                    return designator;
                }

                public void setDesignator(Sequence designator) {
                    this.designator = designator;
                }

                public BigInteger getAmount() {
                    return amount;
                }

                public void setAmount(BigInteger amount) {
                    this.amount = amount;
                }

                /**
                 * Returns the given Tax for reuse or makes a new one when it is null.
                 */
                public static Tax JiBX_binding_PNRViewRS_newinstance_1_0(Tax a_,
                    UnmarshallingContext ctx)  throws JiBXException
                {
                    if (a_ == null) {
                        a_ = new Tax();
                    }
                    return a_;
                }

                public static Tax JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Tax a_,
                    UnmarshallingContext ctx)  throws JiBXException
                {
                    String look_;

                    ctx.pushTrackedObject(a_);

                    // Amount is trimmed before parsing, so " 7 " becomes 7.
                    look_ = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
                    a_.setAmount(look_ == null ? null : new BigInteger(look_));
                    ctx.popObject();

                    return a_;
                }

                public static Tax JiBX_binding_PNRViewRS_unmarshal_1_0(Tax a_,
                    UnmarshallingContext ctx)  throws JiBXException
                {
                    ctx.pushObject(a_);

                    // The group is read only when the next element is Designator or Description;
                    // otherwise any old designator is cleared.
                    if (Sequence.JiBX_binding_PNRViewRS_test_1_0(ctx))
                    {
                        a_.setDesignator(
                            Sequence.JiBX_binding_PNRViewRS_unmarshal_1_0(Sequence.JiBX_binding_PNRViewRS_newinstance_1_0(a_.getDesignator(), ctx), ctx));
                    }
                    else
                    {
                        a_.setDesignator((Sequence)null);
                    }

                    ctx.popObject();

                    return a_;
                }

                public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Tax a_,
                    MarshallingContext ctx)  throws JiBXException
                {
                    ctx.pushObject(a_);
                    // Amount must be set, since toString is called on it.
                    ctx.attribute(0, "Amount",
                        a_.getAmount().toString());

                    ctx.popObject();
                }

                public static void JiBX_binding_PNRViewRS_marshal_1_0(Tax a_,
                    MarshallingContext ctx)  throws JiBXException
                {
                    ctx.pushObject(a_);

                    // With no designator group, the Tax element gets no child content.
                    if(a_.getDesignator() != null) {
                        Sequence.JiBX_binding_PNRViewRS_marshal_1_0(a_.getDesignator(), ctx);
                    }

                    ctx.popObject();
                }

                /**
                 * Same element pair as the service-level Sequence: a required Designator text
                 * element followed by an optional Description.
                 */
                public static class Sequence implements Serializable{
                    private String designator;

                    private String description;

                    public String getDesignator() {
                        return designator;
                    }

                    public void setDesignator(String designator) {
                        this.designator = designator;
                    }

                    public String getDescription() {
                        return description;
                    }

                    public void setDescription(String description) {
                        this.description = description;
                    }

                    /**
                     * Returns true when the current element is named Designator or Description,
                     * and false otherwise.
                     */
                    public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx)  throws JiBXException
                    {
                        if (ctx.isAt(null, "Designator")) return true;
                        if (ctx.isAt(null, "Description")) return true;
                        return false;
                    }

                    public static Sequence JiBX_binding_PNRViewRS_newinstance_1_0(Sequence a_,
                        UnmarshallingContext ctx)  throws JiBXException
                    {
                        if (a_ == null) {
                            a_ = new Sequence();
                        }
                        return a_;
                    }

                    public static Sequence JiBX_binding_PNRViewRS_unmarshal_1_0(Sequence a_,
                        UnmarshallingContext ctx)  throws JiBXException
                    {
                        // Designator has no default and Description a null default, and both are
                        // read in order as untrimmed text.
                        ctx.pushTrackedObject(a_);

                        a_.setDesignator(ctx.parseElementText(null, "Designator"));
                        a_.setDescription(ctx.parseElementText(null, "Description", null));

                        ctx.popObject();

                        return a_;
                    }

                    public static void JiBX_binding_PNRViewRS_marshal_1_0(Sequence a_,
                        MarshallingContext ctx)  throws JiBXException
                    {
                        ctx.pushObject(a_);
                        // Designator is always written; Description is written only when non-null.
                        MarshallingContext mCtx_ = ctx.element(0, "Designator", a_.getDesignator());

                        if(a_.getDescription() != null) {
                            mCtx_.element(0, "Description",  a_.getDescription());
                        }

                        ctx.popObject();
                    }
                }
            }
        }
    }
}
