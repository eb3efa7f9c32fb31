package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigDecimal;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Data holder for fare filing amounts. Only BaseAmount is required; the other elements are
 * optional and are written only when non-null.
 */
public class FareFilingType implements Serializable, IUnmarshallable, IMarshallable {
    private CurrencyAmountOptType baseAmount;
    private BigDecimal NUCAmount;
    private java.lang.String exchangeRate;
    private java.lang.String ticketBulkMask;
    private FileFareType filedFare;
    private java.lang.String refs;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public FareFilingType() {
    }

    public CurrencyAmountOptType getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(CurrencyAmountOptType baseAmount) {
        this.baseAmount = baseAmount;
    }

    public BigDecimal getNUCAmount() {
        return NUCAmount;
    }

    public void setNUCAmount(BigDecimal NUCAmount) {
        this.NUCAmount = NUCAmount;
    }

    public java.lang.String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(java.lang.String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public java.lang.String getTicketBulkMask() {
        return ticketBulkMask;
    }

    public void setTicketBulkMask(java.lang.String ticketBulkMask) {
        this.ticketBulkMask = ticketBulkMask;
    }

    public FileFareType getFiledFare() {
        return filedFare;
    }

    public void setFiledFare(FileFareType filedFare) {
        this.filedFare = filedFare;
    }

    public java.lang.String getRefs() {
        return refs;
    }

    public void setRefs(java.lang.String refs) {
        this.refs = refs;
    }

    /**
     * Create a new instance of this mapped class, unless an existing instance is supplied.
     * 
     * @param a__target existing instance, or null
     * @param ictx unmarshalling context
     * @exception JiBXException on unmarshalling error
     */
    public static com.evtavan.farelogix.ndc.FareFilingType JiBX_farelogix_ndc_newinstance_1_0(
        com.evtavan.farelogix.ndc.FareFilingType a__target, UnmarshallingContext ictx) throws JiBXException {
        // Check for existing object and only create new one if necessary.
        if (a__target == null) {
            a__target = new com.evtavan.farelogix.ndc.FareFilingType();
        }
        return a__target;
    }

    /**
     * Unmarshal attributes for mapped object. This method is called immediately after the object instance is created,
     * and before any unmarshalling occurs for nested mapped object, collection, or content (child elements and text).
     * It is used to allow handling of required attributes before any possible error in nested data.
     * 
     * @param a__target the object instance to be unmarshalled
     * @param ictx unmarshalling context
     * @exception JiBXException on unmarshalling error
     */
    public static com.evtavan.farelogix.ndc.FareFilingType JiBX_farelogix_ndc_unmarshalAttr_1_0(
        com.evtavan.farelogix.ndc.FareFilingType a__target, UnmarshallingContext ictx) throws JiBXException {
        // Only "refs" is read at this stage. It has no namespace and no default, so a missing
        // attribute gives null.
        ictx.pushTrackedObject(a__target);

        // attribute unmarshal for field "refs", attribute type "java.lang.String"
        java.lang.String a_refs;
        a_refs = ictx.attributeText(null, "refs", null);
        a__target.setRefs(a_refs);
        ictx.popObject();
        return a__target;
    }

    /**
     * Unmarshal mapped object and any nested content from the unmarshalling context.
     * 
     * @param a__target the object instance to be unmarshalled
     * @param ictx unmarshalling context
     * @exception JiBXException on unmarshalling error
     */
    public static com.evtavan.farelogix.ndc.FareFilingType JiBX_farelogix_ndc_unmarshal_1_0(
        com.evtavan.farelogix.ndc.FareFilingType a__target, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushObject(a__target);

        // element content for field "baseamount" type "com.evtavan.farelogix.ndc.CurrencyAmountOptType"
        ictx.parseToStartTag(null, "BaseAmount");
        a__target.setBaseAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
            CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(a__target.getBaseAmount(), ictx), ictx));
        ictx.parsePastStartTag(null, "BaseAmount");
        a__target.setBaseAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(a__target.getBaseAmount(),ictx));
        ictx.parsePastCurrentEndTag(null, "BaseAmount");

        // element content for field "NUCAmount" type "java.math.BigDecimal"
        java.lang.String a_nucamount;
        // Trimming comes first because the BigDecimal constructor rejects surrounding whitespace.
        // Text that is not a valid decimal throws NumberFormatException, not a JiBXException.
        a_nucamount = WhitespaceConversions.
            trim(ictx.parseElementText(null, "NUC_Amount", null));
        // The element name NUC_Amount differs from the field name. Keep it in sync with the
        // marshal side.
        a__target.setNUCAmount(a_nucamount == null ? null : new BigDecimal(a_nucamount));

        // element content for field "exchangerate" type "java.lang.String"
        java.lang.String a_exchangerate;
        // ExchangeRate is kept as raw text, with no trimming or numeric conversion.
        a_exchangerate = ictx.parseElementText(null, "ExchangeRate", null);
        a__target.setExchangeRate(a_exchangerate);

        // element content for field "ticketbulkmask" type "java.lang.String"
        java.lang.String a_ticketbulkmask;
        a_ticketbulkmask = ictx.parseElementText(null, "TicketBulkMask", null);
        a__target.setTicketBulkMask(a_ticketbulkmask);

        // scan to find element content for field "filedfare" type "com.evtavan.farelogix.ndc.FileFareType"
        FileFareType filedFare = null;
        if (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FileFareType").isPresent(ictx)) {
            filedFare = (FileFareType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FileFareType").
                unmarshal(a__target.getFiledFare(), ictx);
            a__target.setFiledFare(filedFare);
          } else {
            filedFare = null;
            a__target.setFiledFare(filedFare);
          }
        ictx.popObject();
        return a__target;
    }

    /**
     * Get name of object mapping proxy class.
     * 
     * @return mapping name
     */
    // method to fetch bound type name
    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.FareFilingType";
    }

    /**
     * Marshal attributes for mapped object. This method is called immediately before marshalling for any nested mapped
     * object, collection, or content. It is used to allow handling of any attributes before element output.
     * 
     * @param a__target the object instance to be marshalled
     * @param octx marshalling context
     * @exception JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(
        com.evtavan.farelogix.ndc.FareFilingType a__target, MarshallingContext octx) throws JiBXException {
        octx.pushObject(a__target);

        // attribute output for field "refs" attribute type "java.lang.String"
        if (a__target.getRefs() != null)
          {
            java.lang.String a_refs;
            a_refs = a__target.getRefs();
            octx.attribute(0, "refs", a_refs);
          }
        octx.popObject();
    }

    /**
     * Marshal mapped object and any nested content to the marshalling context.
     * 
     * @param a__target the object instance to be marshalled
     * @param octx marshalling context
     * @exception JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.FareFilingType a__target,
        MarshallingContext octx) throws JiBXException {
        octx.pushObject(a__target);

        // element output for field "baseamount" type "com.evtavan.farelogix.ndc.CurrencyAmountOptType"
        com.evtavan.farelogix.ndc.CurrencyAmountOptType a_baseamount;
        a_baseamount = a__target.getBaseAmount();
        // The BaseAmount attributes must be written before closeStartContent, which is why
        // marshalAttr is called between the two.
        MarshallingContext child1 = octx.startTagNamespaces(0, "BaseAmount",new int[]{3}, new String[]{"ns1"});
        CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(a_baseamount, octx);
        child1.closeStartContent();
        CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(a_baseamount, octx);
        child1.endTag(0, "BaseAmount");

        // element output for field "NUCAmount" type "java.math.BigDecimal"
        if (a__target.getNUCAmount() != null)
          {
            java.math.BigDecimal a_nucamount;
            a_nucamount = a__target.getNUCAmount();
            // Written as a string and reparsed with new BigDecimal on input, so the scale survives
            // a round trip, for example 12.50 stays 12.50.
            octx.element(0, "NUC_Amount",
                Java5DecimalConvert.serializeDecimal(a_nucamount));
          }

        // element output for field "exchangerate" type "java.lang.String"
        if (a__target.getExchangeRate() != null)
          {
            java.lang.String a_exchangerate;
            a_exchangerate = a__target.getExchangeRate();
            octx.element(0, "ExchangeRate", a_exchangerate);
          }

        // element output for field "ticketbulkmask" type "java.lang.String"
        if (a__target.getTicketBulkMask() != null)
          {
            java.lang.String a_ticketbulkmask;
            a_ticketbulkmask = a__target.getTicketBulkMask();
            octx.element(0, "TicketBulkMask", a_ticketbulkmask);
          }

        // element output for field "filedfare" type "com.evtavan.farelogix.ndc.FileFareType"
        if (a__target.getFiledFare() != null)
          {
            FileFareType a_filedfare;
            a_filedfare = a__target.getFiledFare();
            octx.getMarshaller("com.evtavan.farelogix.ndc.FileFareType").marshal(a_filedfare, octx);
          }
        octx.popObject();
    }

    /**
     * Unmarshal object instance from stream, using default name mapping only.
     * 
     * @param ictx unmarshalling context
     * @exception JiBXException on unmarshalling error
     */
    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FareFilingType").unmarshal(this, ictx);
    }

    /**
     * Marshal object instance to stream, using default name mapping only.
     * 
     * @param octx marshalling context
     * @exception JiBXException on marshalling error
     */
    // method marshaling uses object itself as template
    public void marshal(IMarshallingContext octx) throws JiBXException {
        octx.getMarshaller("com.evtavan.farelogix.ndc.FareFilingType").marshal(this, octx);
    }

    /**
     * Checks whether the current start tag carries any attribute of this type.
     * 
     * @param ictx unmarshalling context
     * @return <code>true</code> if an attribute of this type is present, <code>false</code> if not
     * @exception JiBXException on unmarshalling error
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ictx) throws JiBXException {
        // Checks only the refs attribute; it does not test element content.
        return (ictx.hasAttribute(null, "refs"));
    }

    /**
     * Checks whether the unmarshalling context is positioned at any content of this type.
     * 
     * @param ictx unmarshalling context
     * @return <code>true</code> if content of this type is present, <code>false</code> if not
     * @exception JiBXException on unmarshalling error
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ictx) throws JiBXException {
        // True if any child of this type is present, including the optional ones.
        return ((((ictx.isAt(null, "BaseAmount") || ictx.isAt(null, "NUC_Amount"))
            || ictx.isAt(null, "ExchangeRate")) || ictx.isAt(null, "TicketBulkMask"))
            || ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FileFareType").isPresent(ictx));
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FareFilingType";
    }
}
