package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Optional list block where the owner attribute can be defined to
 * identify the criteria for list exclusivity
 */
public class ListBaseType implements Serializable {

    private String listToken;

    private String owner;

    /**
     * Seq is a BigInteger, so any length of decimal digits is accepted, including zero and
     * negative values.
     */
    private BigInteger seq;

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Unique value identifying a particular list
     */
    public String getListToken() {
        return listToken;
    }

    public void setListToken(String listToken) {
        this.listToken = listToken;
    }

    /**
     * EnumeratedValue=IATA AirlineID Value=Airline that has the
     * list, etc Identity of the provider of product, facility or list
     * content. Enumeration or agreed meaning
     */
    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * Order Relative within the list - Property Shopping Results - Rate
     * information - Amenities
     */
    public BigInteger getSeq() {
        return seq;
    }

    public void setSeq(BigInteger seq) {
        this.seq = seq;
    }

    /**
     * Deserialize fields of attributes of class com.evtavan.farelogix.ndc.ListBaseType
     */
    public static ListBaseType JiBX_farelogix_ndc_unmarshalAttr_1_0(ListBaseType instance,
            UnmarshallingContext ctx) throws JiBXException {
        com.evtavan.farelogix.ndc.ListBaseType result = null;
        ctx.pushTrackedObject(result = instance);
        result.setListToken(ctx.attributeText(null, "ListToken", null));
        result.setOwner(ctx.attributeText(null, "Owner", null));
        // Trimmed before parsing so padded numbers parse; an absent attribute leaves seq null, but
        // non-numeric text throws NumberFormatException.
        String seqText = WhitespaceConversions.trim(ctx.attributeText(null, "Seq", null));
        result.setSeq(seqText == null ? null : new BigInteger(seqText));
        ctx.popObject();
        return result;
    }

    /**
     * Serialize fields of attributes of class com.evtavan.farelogix.ndc.ListBaseType
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(ListBaseType instance,
            MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        MarshallingContext context = ctx;
        if (instance.getListToken() != null) {
            context = context.attribute(0, "ListToken", instance.getListToken());
        }
        if (instance.getOwner() != null) {
            context = context.attribute(0, "Owner", instance.getOwner());
        }
        if (instance.getSeq() != null) {
            // Written as its decimal string, the same form the BigInteger parse accepts on
            // unmarshal.
            context.attribute(0, "Seq", instance.getSeq().toString());
        }
        ctx.popObject();
    }

    /**
     * Create an instance of class com.evtavan.farelogix.ndc.ListBaseType if none is supplied
     */
    public static ListBaseType JiBX_farelogix_ndc_newinstance_1_0(ListBaseType instance,
            UnmarshallingContext ctx) throws JiBXException {
        com.evtavan.farelogix.ndc.ListBaseType result = null;
        if (instance == null) {
            result = new com.evtavan.farelogix.ndc.ListBaseType();
        } else {
            result = instance;
        }
        return result;
    }

    /**
     * Test if object can be unmarshalled from current parsing position.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        // Matches when any one of ListToken, Owner or Seq is present; with none of them this base
        // block is not recognized.
        return ctx.hasAttribute(null, "ListToken") || ctx.hasAttribute(null, "Owner") || ctx.hasAttribute(null, "Seq");
    }

}
