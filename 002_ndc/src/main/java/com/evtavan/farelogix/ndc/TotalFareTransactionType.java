package com.evtavan.farelogix.ndc;

import java.math.BigDecimal;

import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.WhitespaceConversions;

/**
 * Binding class for a fare amount with a type and purpose, plus optional EquivRate and
 * ReissueSeqNbr attributes on the enclosing element.
 */
public class TotalFareTransactionType
    implements
    java.io.Serializable , org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable
{
    private CurrencyAmountOptType amount;
    private FareAmountType amountType;
    private CouponPurposeListType purpose;
    /**
     * Kept as BigDecimal so a rate such as 0.8734 survives a round trip with no binary rounding.
     */
    private BigDecimal equivRate;
    private String reissueSeqNbr;
    /** binding factory object name */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public CurrencyAmountOptType getAmount() {
        return this.amount;
    }

    public void setAmount(CurrencyAmountOptType amount) {
        this.amount = amount;
    }

    public FareAmountType getAmountType() {
        return this.amountType;
    }

    public void setAmountType(FareAmountType amountType) {
        this.amountType = amountType;
    }

    public CouponPurposeListType getPurpose() {
        return this.purpose;
    }

    public void setPurpose(CouponPurposeListType purpose) {
        this.purpose = purpose;
    }

    public BigDecimal getEquivRate() {
        return this.equivRate;
    }

    public void setEquivRate(BigDecimal equivRate) {
        this.equivRate = equivRate;
    }

    public String getReissueSeqNbr() {
        return this.reissueSeqNbr;
    }

    public void setReissueSeqNbr(String reissueSeqNbr) {
        this.reissueSeqNbr = reissueSeqNbr;
    }

    /** Factory method for un-marshalling from a bound XML stream.
     * @param obj existing instance, may be <code>null</code>
     * @param ictx input unmarshalling context
     * @return existing instance, or a new instance if none was supplied
     * @exception JiBXException on error
     */
    public static TotalFareTransactionType JiBX_farelogix_ndc_newinstance_1_0 (TotalFareTransactionType obj, org.jibx.runtime.impl.UnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException
    {
        if (obj == null) {TotalFareTransactionType ob = new TotalFareTransactionType(); return ob;
        } else return obj;
    }

    /** Attribute method for un-marshalling from a bound XML stream.
     * @param instance TotalFareTransactionType object
     * @param ctx input unmarshalling context
     * @return resulting object
     * @exception JiBXException on error
     */
    public static TotalFareTransactionType JiBX_farelogix_ndc_unmarshalAttr_1_0 (TotalFareTransactionType instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException
    {
        ctx.pushTrackedObject(instance);

        // unmarshal EquivRate attribute
        String attrValue = WhitespaceConversions.trim(ctx.attributeText(null, "EquivRate", null));
        // Text is trimmed before parsing, so " 1.25 " gives 1.25; a missing attribute gives null,
        // and text that is not a number makes the BigDecimal constructor throw
        // NumberFormatException.
        instance.setEquivRate(attrValue == null ? null : new BigDecimal(attrValue));

        // unmarshal ReissueSeqNbr attribute
        instance.setReissueSeqNbr(ctx.attributeText(null, "ReissueSeqNbr", null));

        ctx.popObject();
        return instance;
    }

    /** Body method for un-marshalling from a bound XML stream.
     * @param instance TotalFareTransactionType object
     * @param ctx input unmarshalling context
     * @return resulting object
     * @exception JiBXException on error
     */
    public static TotalFareTransactionType JiBX_farelogix_ndc_unmarshal_1_0 (TotalFareTransactionType instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException
    {
        // Only pushObject is used here, unlike the attribute pass, which tracks the object.
        ctx.pushObject(instance);

        // unmarshal optional Amount complex type object element
        if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "Amount"))
        {
            ctx.parseToStartTag(null, "Amount");
            // The Amount attributes are read first while positioned on the start tag, and only
            // then is the element content parsed.
            instance.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(instance.getAmount(), ctx), ctx));
            ctx.parsePastStartTag(null, "Amount");
            // The content pass works on the instance just stored, so the attributes set above are
            // kept.
            instance.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(instance.getAmount(), ctx));
            ctx.parsePastCurrentEndTag(null, "Amount");
        }
        else
        {
            // With no Amount element the field is cleared and parsing moves on to AmountType.
            instance.setAmount((CurrencyAmountOptType)null);
        }

        // unmarshal AmountType element text
        String text = WhitespaceConversions.trim(ctx.parseElementText(null, "AmountType", null));
        // The trimmed text is converted to the enumerated type; a missing element leaves the field
        // null.
        instance.setAmountType(text == null ? null : FareAmountType._jibx_deserialize(text));

        // unmarshal Purpose element text
        text = WhitespaceConversions.trim(ctx.parseElementText(null, "Purpose", null));
        instance.setPurpose(text == null ? null : CouponPurposeListType._jibx_deserialize(text));

        ctx.popObject();
        return instance;
    }

    // Virtual unmarshaller method
    public void unmarshal (org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TotalFareTransactionType").unmarshal(this, ctx);
    }

    /**
     * Get the unmarshaller name for this class.
     *
     * @return name
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.TotalFareTransactionType";
    }

    /** Attribute method for marshalling to a bound XML stream.
     * @param instance TotalFareTransactionType object to be marshalled
     * @param ctx output marshalling context
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(TotalFareTransactionType instance, org.jibx.runtime.impl.MarshallingContext ctx)
            throws org.jibx.runtime.JiBXException
    {
        ctx.pushObject(instance);

        // marshal EquivRate attribute
        if (instance.getEquivRate() != null)
        {
            // The rate is written through the library decimal converter so the text follows the
            // XML decimal form and can be parsed back.
            ctx.attribute(0, "EquivRate", Java5DecimalConvert.serializeDecimal(instance.getEquivRate()));
        }

        // marshal ReissueSeqNbr attribute
        if (instance.getReissueSeqNbr() != null)
        {
            ctx.attribute(0, "ReissueSeqNbr", instance.getReissueSeqNbr());
        }

        ctx.popObject();
    }

    /** Body method for marshalling to a bound XML stream.
     * @param instance TotalFareTransactionType object to be marshalled
     * @param ctx output marshalling context
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(TotalFareTransactionType instance, org.jibx.runtime.impl.MarshallingContext ctx)
            throws org.jibx.runtime.JiBXException
    {
        ctx.pushObject(instance);

        // marshal optional Amount complex type object element
        Object obj = instance.getAmount();
        if (obj != null)
        {
            ctx.startTagAttributes(0, "Amount");
            CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0((CurrencyAmountOptType)obj, ctx);
            // The start tag is closed for content because Amount has both attributes and a body,
            // unlike the empty PaymentTimeLimit element.
            ctx.closeStartContent();
            CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0((CurrencyAmountOptType)obj, ctx);
            ctx.endTag(0, "Amount");
        }

        // marshal AmountType element text
        if (instance.getAmountType() != null)
        {
            ctx.element(0, "AmountType", FareAmountType._jibx_serialize(instance.getAmountType()));
        }

        // marshal Purpose element text
        if (instance.getPurpose() != null)
        {
            ctx.element(0, "Purpose", CouponPurposeListType._jibx_serialize(instance.getPurpose()));
        }

        ctx.popObject();
    }

    // Virtual marshaller method
    public void marshal (org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.TotalFareTransactionType").marshal(this, ctx);
    }

    /** Test if any attribute of the class is present.
     * @param ictx input unmarshalling context
     * @return <code>true</code> if an attribute of this class is present
     * @exception JiBXException on error
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException
    {
        // True if either attribute exists, so an element carrying only ReissueSeqNbr still counts
        // as present.
        return ictx.hasAttribute(null, "EquivRate") || ictx.hasAttribute(null, "ReissueSeqNbr");
    }

    /** Test if at start tag for class.
     * @param ictx input unmarshalling context
     * @return <code>true</code> if this is start tag for class
     * @exception JiBXException on error
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException
    {
        // Matches when any of the three children starts here, since each one is optional on its
        // own.
        return ((org.jibx.runtime.IUnmarshallingContext)ictx).isAt(null, "Amount") || ictx.isAt(null, "AmountType") ||
                ictx.isAt(null, "Purpose");
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.TotalFareTransactionType";
    }
}
