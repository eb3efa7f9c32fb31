package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.DateTime;

@SuppressWarnings("ALL")
public class OrderCommission implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Selector for the item ID choice: -1 means unset, otherwise ORDER_ITEM_ID_CHOICE or
     * OFFER_ITEM_ID_CHOICE. Marshalling writes only the element whose selector matches, so a value
     * stored without its setter is never written.
     */
    private int itemIdChoice = -1;

    private static final int ORDER_ITEM_ID_CHOICE = 0;

    private static final int OFFER_ITEM_ID_CHOICE = 1;

    private String orderItemID;

    private String offerItemID;

    /**
     * Selector for the amount or percentage choice, with the same -1 unset rule. All three amount
     * setters (integer, code, taxable) claim AMOUNT_CHOICE, so after any one of them setPercentage
     * throws until clearChoiceSelect1() is called.
     */
    private int amountOrPercentageChoice = -1;

    private static final int AMOUNT_CHOICE = 0;

    private static final int PERCENTAGE_CHOICE = 1;

    private java.math.BigInteger amountInteger;

    private String amountCode;

    private Boolean amountTaxable;

    private BigDecimal percentage;

    private String code;

    private java.util.List<Remark> remarkList = new ArrayList<>();

    private String remarksRefs;

    private String refs;

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    //
    // accessor methods for property itemIdChoice
    //

    /*
     * Set choice selector, checking that this is a switch
     * from any choice other than the current value.
     */
    private void setItemIdChoice(int choice) {
        // The first setter to run claims the choice. Calling the same setter again is allowed, so
        // a value can be overwritten without clearing.
        if (itemIdChoice == -1) {
            itemIdChoice = choice;
        } else if (itemIdChoice != choice) {
            // Switching to the other alternative without clearing first would leave both IDs set,
            // so it is refused here.
            throw new IllegalStateException("Need to call "
                    + "clearChoiceSelect() before changing existing choice");
        }
    }

    /**
     * Clear choice selector so it can be switched.
     */
    public void clearChoiceSelect() {
        // Only the selector is reset; the value of the earlier alternative stays in its field, and
        // marshalling skips it because the selector no longer matches.
        itemIdChoice = -1;
    }

    /**
     * Check if choice selector is currently set to a possible choice.
     *
     * @return <code>true</code> if the choice selector is set to this value, <code>
     * false</code> if not
     */
    public boolean ifOrderItemID() {
        return itemIdChoice == ORDER_ITEM_ID_CHOICE;
    }

    /**
     * Get OrderItemID child.
     *
     * @return OrderItemID
     */
    public String getOrderItemID() {
        return orderItemID;
    }

    /**
     * Set OrderItemID child.
     *
     * @param orderItemID String
     */
    public void setOrderItemID(String orderItemID) {
        setItemIdChoice(ORDER_ITEM_ID_CHOICE);
        this.orderItemID = orderItemID;
    }

    /**
     * Check if choice selector is currently set to a possible choice.
     *
     * @return <code>true</code> if the choice selector is set to this value, <code>
     * false</code> if not
     */
    public boolean ifOfferItemID() {
        return itemIdChoice == OFFER_ITEM_ID_CHOICE;
    }

    /**
     * Get OfferItemID child.
     *
     * @return OfferItemID
     */
    public String getOfferItemID() {
        return offerItemID;
    }

    /**
     * Set OfferItemID child.
     *
     * @param offerItemID OfferItemID
     */
    public void setOfferItemID(String offerItemID) {
        setItemIdChoice(OFFER_ITEM_ID_CHOICE);
        this.offerItemID = offerItemID;
    }

    //
    // accessor methods for property amountOrPercentageChoice
    //

    /*
     * Set choice selector choice1, checking that this is a
     * switch from any choice other than the current value.
     */
    private void setAmountOrPercentageChoice(int choice1) {
        // Same rule as setItemIdChoice, applied to the amount or percentage selector.
        if (amountOrPercentageChoice == -1) {
            amountOrPercentageChoice = choice1;
        } else if (amountOrPercentageChoice != choice1) {
            throw new IllegalStateException("Need to call "
                    + "clearChoiceSelect1() before changing existing choice");
        }
    }

    /**
     * Clear choice selector choice1 so it can be switched.
     */
    public void clearChoiceSelect1() {
        // Resets the amount/percentage selector only. The old amount fields or percentage keep
        // their values until overwritten.
        amountOrPercentageChoice = -1;
    }

    /**
     * Check if choice selector is currently set to a possible choice.
     *
     * @return <code>true</code> if the choice selector is set to this value, <code>
     * false</code> if not
     */
    public boolean ifAmount() {
        return amountOrPercentageChoice == AMOUNT_CHOICE;
    }

    /**
     * Get Amount child.
     *
     * @return Amount
     */
    public java.math.BigInteger getAmountInteger() {
        return amountInteger;
    }

    /**
     * Set Amount child.
     *
     * @param amountInteger Amount
     */
    public void setAmountInteger(java.math.BigInteger amountInteger) {
        setAmountOrPercentageChoice(AMOUNT_CHOICE);
        this.amountInteger = amountInteger;
    }

    public String getAmountCode() {
        return amountCode;
    }

    public void setAmountCode(String amountCode) {
        // The code attribute belongs to the Amount element, so setting it alone already claims
        // AMOUNT_CHOICE.
        setAmountOrPercentageChoice(AMOUNT_CHOICE);
        this.amountCode = amountCode;
    }

    public Boolean getAmountTaxable() {
        return amountTaxable;
    }

    public void setAmountTaxable(Boolean amountTaxable) {
        // The taxable flag also claims AMOUNT_CHOICE, so it cannot be combined with a percentage.
        setAmountOrPercentageChoice(AMOUNT_CHOICE);
        this.amountTaxable = amountTaxable;
    }

    /**
     * Check if choice selector is currently set to a possible choice.
     *
     * @return <code>true</code> if the choice selector is set to this value, <code>
     * false</code> if not
     */
    public boolean ifPercentage() {
        return amountOrPercentageChoice == PERCENTAGE_CHOICE;
    }

    /**
     * Get Percentage child.
     *
     * @return Percentage
     */
    public BigDecimal getPercentage() {
        return percentage;
    }

    /**
     * Set Percentage child.
     *
     * @param percentage Percentage
     */
    public void setPercentage(BigDecimal percentage) {
        setAmountOrPercentageChoice(PERCENTAGE_CHOICE);
        this.percentage = percentage;
    }

    /**
     * Get Code child.
     *
     * @return code
     */
    public String getCode() {
        return code;
    }

    /**
     * Set Code child.
     *
     * @param code code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Get Remark child.
     *
     * @return Remark
     */
    public java.util.List<Remark> getRemarkList() {
        return remarkList;
    }

    /**
     * Set Remark child.
     *
     * @param remarks Remark
     */
    public void setRemarkList(java.util.List<Remark> remarks) {
        // The list is stored as given. Marshalling hands it straight to the adapter, so a null
        // here reaches that adapter unchanged.
        this.remarkList = remarks;
    }

    /**
     * Get refs attribute of Remarks.
     *
     * @return refs
     */
    public String getRemarksRefs() {
        return remarksRefs;
    }

    /**
     * Set refs attribute of Remarks.
     *
     * @param refs refs
     */
    public void setRemarksRefs(String refs) {
        this.remarksRefs = refs;
    }

    /**
     * Get refs attribute.
     *
     * @return refs
     */
    public String getRefs() {
        return refs;
    }

    /**
     * Set refs attribute.
     *
     * @param refs refs
     */
    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * Create a new instance if none is given.
     *
     * @param obj Object
     * @param ctx UnmarshallingContext
     * @return Object
     * @throws org.jibx.runtime.JiBXException
     */
    public static OrderCommission JiBX_farelogix_ndc_newinstance_1_0(OrderCommission obj, UnmarshallingContext ctx)
            throws JiBXException {
        if (obj == null) {
            obj = new OrderCommission();
        }
        return obj;
    }

    /**
     * @param obj Object
     * @param ctx UnmarshallingContext
     * @return Object
     * @throws org.jibx.runtime.JiBXException
     */
    public static OrderCommission JiBX_farelogix_ndc_unmarshalAttr_1_0(OrderCommission obj, UnmarshallingContext ctx)
            throws JiBXException {
        // Only the refs attribute is read here; a missing attribute gives null, and marshalling
        // then omits it.
        ctx.pushTrackedObject(obj);
        obj.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return obj;
    }

    /**
     * @param obj Object
     * @param ctx UnmarshallingContext
     * @return Object
     * @throws org.jibx.runtime.JiBXException
     */
    public static OrderCommission JiBX_farelogix_ndc_unmarshal_1_0(OrderCommission obj, UnmarshallingContext ctx)
            throws JiBXException {
        // The child elements must appear in this fixed order: optional item ID, optional Amount or
        // Percentage, optional Code, and then a required Remarks element.
        ctx.pushObject(obj);

        // start - check choice of ItemID

        if (ctx.isAt("http://ndc.farelogix.com/aug", "OrderItemID")) {
            obj.setOrderItemID(ctx.parseElementText("http://ndc.farelogix.com/aug", "OrderItemID"));
        } else if (ctx.isAt("http://ndc.farelogix.com/aug", "OfferItemID")) {
            obj.setOfferItemID(ctx.parseElementText("http://ndc.farelogix.com/aug", "OfferItemID"));
        }

        // end - check choice of ItemID


        // start - check choice of Amount or Percentage

        if (((IUnmarshallingContext) ctx).isAt("http://ndc.farelogix.com/aug", "Amount")) {
            // This repeats the outer test, so the inner branch always runs.
            if (((IUnmarshallingContext) ctx).isAt("http://ndc.farelogix.com/aug", "Amount")) {
                ctx.parseToStartTag("http://ndc.farelogix.com/aug", "Amount");
                // The attributes must be read before parsePastStartTag moves past the start tag.
                obj.setAmountCode(ctx.attributeText((String) null, "Code", null));
                String amountTaxable = WhitespaceConversions.trim(ctx.attributeText((String) null, "Taxable", null));
                obj.setAmountTaxable(amountTaxable == null ? null : Utility.deserializeBoolean(amountTaxable));
                ctx.parsePastStartTag("http://ndc.farelogix.com/aug", "Amount");
                String amountInteger = WhitespaceConversions.trim(ctx.parseContentText());
                // Amount text must be a whole number; something like "12.50" makes the BigInteger
                // constructor throw NumberFormatException.
                obj.setAmountInteger(amountInteger == null ? null : new java.math.BigInteger(amountInteger));
                ctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "Amount");
            }
        } else if (ctx.isAt("http://ndc.farelogix.com/aug", "Percentage")) {
            // The percentage is parsed as BigDecimal, so "12.5" is accepted where an Amount would
            // fail.
            String percentage = WhitespaceConversions.trim(ctx.parseElementText("http://ndc.farelogix.com/aug", "Percentage"));
            obj.setPercentage(percentage == null ? null : new BigDecimal(percentage));
        }

        // end - check choice of Amount or Percentage
        obj.setCode(ctx.parseElementText("http://ndc.farelogix.com/aug", "Code", null));
        // Remarks is not optional here; if it is missing, parseToStartTag throws, even when the
        // remark list would be empty.
        ctx.parseToStartTag("http://ndc.farelogix.com/aug", "Remarks");
        obj.setRemarksRefs(ctx.attributeText((String) null, "refs", null));
        ctx.parsePastStartTag("http://ndc.farelogix.com/aug", "Remarks");
        // The adapter fills the existing list if there is one, and the result replaces remarkList.
        obj.setRemarkList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_457(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
                obj.getRemarkList(), ctx), ctx));
        ctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "Remarks");
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderCommission").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.OrderCommission";
    }

    /**
     * @param obj Object
     * @param ctx MarshallingContext
     * @throws org.jibx.runtime.JiBXException
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(OrderCommission obj, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(obj);

        // start - attributes

        if (obj.getRefs() != null) {
            ctx.attribute(0, "refs", obj.getRefs());
        }

        // end - attributes
        ctx.popObject();
    }

    /**
     * @param obj Object
     * @param ctx MarshallingContext
     * @throws org.jibx.runtime.JiBXException
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(OrderCommission obj, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(obj);
        MarshallingContext _walker = ctx;

        // start - choice between ItemID

        if (obj.ifOrderItemID()) {
            _walker = _walker.element(3, "OrderItemID", obj.getOrderItemID());
        }
        if (obj.ifOfferItemID()) {
            _walker = _walker.element(3, "OfferItemID", obj.getOfferItemID());
        }

        // end - choice between ItemID

        // start - choice between Amount and Percentage

        if (obj.ifAmount()) {
            // Amount is opened on ctx, not _walker, and declares its own namespace prefix, so its
            // tag is written with the full chain of start, attributes, content and end.
            MarshallingContext _walker0 = ctx.startTagNamespaces(3, "Amount", new int[]{3}, new String[]{"ns1"});
            if (obj.getAmountCode() != null) {
                _walker0 = _walker0.attribute(0, "Code", obj.getAmountCode());
            }
            if (obj.getAmountTaxable() != null) {
                _walker0 = _walker0.attribute(0, "Taxable", Utility.serializeBoolean(obj.getAmountTaxable()));
            }
            // With AMOUNT_CHOICE set only by setAmountCode or setAmountTaxable, amountInteger is
            // null and toString() throws NullPointerException.
            _walker0
                    .closeStartContent().content(obj.getAmountInteger().toString())
                    .endTag(3, "Amount");
        }
        if (obj.ifPercentage()) {
            _walker = _walker
                    .element(3, "Percentage", Java5DecimalConvert.serializeDecimal(obj.getPercentage()));
        }

        // end - choice between Amount and Percentage
        if (obj.getCode() != null) {
            // Code is optional when marshalling; a null value writes no element.
            _walker.element(3, "Code", obj.getCode());
        }
        // Remarks is always written, even for an empty list, matching the required element on
        // unmarshal.
        MarshallingContext _walker1 = ctx.startTagNamespaces(3, "Remarks", new int[]{3}, new String[]{"ns1"});
        if (obj.getRemarksRefs() != null) {
            _walker1 = _walker1.attribute(0, "refs", obj.getRemarksRefs());
        }
        MarshallingContext _walker2 = _walker1.closeStartContent();
        // The remark entries go through the shared ctx between the closed start tag and the end
        // tag.
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_458(obj.getRemarkList(), ctx);
        _walker2.endTag(3, "Remarks");
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.OrderCommission").marshal(this, ctx);
    }

    public static class Remark implements Serializable {

        private String string;

        private Boolean displayInd;

        private DateTime timestamp;

        public Remark() {
        }

        /**
         * Get Remark text.
         *
         * @return Remark
         */
        public String getString() {
            return string;
        }

        /**
         * Set Remark text.
         *
         * @param string Remark
         */
        public void setString(String string) {
            this.string = string;
        }

        public Boolean getDisplayInd() {
            return displayInd;
        }

        public void setDisplayInd(Boolean displayInd) {
            this.displayInd = displayInd;
        }

        public DateTime getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(DateTime timestamp) {
            this.timestamp = timestamp;
        }

        public static Remark JiBX_farelogix_ndc_newinstance_1_0(Remark obj, UnmarshallingContext ctx)
                throws JiBXException {
            if (obj == null) {
                obj = new Remark();
            }
            return obj;
        }

        public static Remark JiBX_farelogix_ndc_unmarshalAttr_1_0(Remark obj, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushTrackedObject(obj);
            String DisplayInd = WhitespaceConversions.trim(ctx.attributeText((String) null, "DisplayInd", null));
            obj.setDisplayInd(DisplayInd == null ? null : Utility.deserializeBoolean(DisplayInd));
            String Timestamp = WhitespaceConversions.trim(ctx.attributeText((String) null, "Timestamp", null));
            // Timestamp is read as a zoned date-time, so the offset in the attribute is kept in
            // the DateTime.
            obj.setTimestamp(Timestamp == null ? null : JodaConvert.deserializeZonedDateTime(Timestamp));
            ctx.popObject();
            return obj;
        }

        public static Remark JiBX_farelogix_ndc_unmarshal_1_0(Remark obj, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(obj);
            // The remark text is the whole content of the element. Attributes are handled
            // separately in unmarshalAttr.
            obj.setString(ctx.parseContentText());
            ctx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0(Remark obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            MarshallingContext _walker = ctx;
            if (obj.getDisplayInd() != null) {
                _walker = _walker.attribute(0, "DisplayInd", Utility.serializeBoolean(obj.getDisplayInd()));
            }
            if (obj.getTimestamp() != null) {
                _walker.attribute(0, "Timestamp", JodaConvert.serializeZonedDateTime(obj.getTimestamp()));
            }
            ctx.popObject();
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(Remark obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.content(obj.getString());
            ctx.popObject();
        }
    }


    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OrderCommission";
    }
}
