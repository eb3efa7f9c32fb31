/*
 * Models a ticket document history entry made of a document number, an optional type and a list of
 * coupon-history entries, all read from and written to XML as child elements. Unmarshal parses
 * TicketDocNbr, then Type, then the coupon list, and marshal writes them in the same order, so the
 * two methods must stay in step. The static methods of JiBX_farelogix_ndcMungeAdapter handle all
 * of the coupon list's XML. Unlike its siblings, the class has no instance marshal or unmarshal
 * methods.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TicketDocHistoryType implements Serializable
{
    private String ticketDocNbr;
    private String type;
    /**
     * The constructor creates this as an empty list, so getCouponInfoList returns non-null until a
     * setter or unmarshal replaces it.
     */
    private List<HistoryCouponInfoType> couponInfoList;

    // accessor for ticketDocNbr field
    public String getTicketDocNbr() {
        return this.ticketDocNbr;
    }
    
    // mutator for ticketDocNbr field
    public void setTicketDocNbr(String ticketDocNbr) {
        this.ticketDocNbr = ticketDocNbr;
    }
    
    // accessor for type field
    public String getType() {
        return this.type;
    }
    
    // mutator for type field
    public void setType(String type) {
        this.type = type;
    }
    
    // accessor for couponInfoList field
    public List<HistoryCouponInfoType> getCouponInfoList() {
        return this.couponInfoList;
    }
    
    // mutator for couponInfoList field
    public void setCouponInfoList(List<HistoryCouponInfoType> couponInfoList) {
        this.couponInfoList = couponInfoList;
    }
    
    public final static String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    /**
     * Starting with an empty list means a freshly made instance hands a non-null list to the
     * adapter's newinstance during unmarshalling.
     */
    public TicketDocHistoryType() {
    	couponInfoList = new ArrayList<HistoryCouponInfoType>();
    }
    
    public static com.evtavan.farelogix.ndc.TicketDocHistoryType JiBX_farelogix_ndc_newinstance_1_0
     (com.evtavan.farelogix.ndc.TicketDocHistoryType instance,
     org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        if (instance == null) {
            instance = new com.evtavan.farelogix.ndc.TicketDocHistoryType();
        }
        
        return instance;
    }
    
    
    /**
     * Returns true when the reader is positioned at TicketDocNbr or Type, or when the adapter's
     * test matches, so a caller can tell whether this content begins here.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        return
            ctx.isAt(null, "TicketDocNbr") ||
            ctx.isAt(null, "Type") ||
            com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_397(ctx);
    }
    
    /**
     * TicketDocNbr uses the two-argument parseElementText, so the element must be present. Type
     * passes null as its default and becomes null when missing. The current coupon list goes
     * through the adapter's newinstance and then unmarshal_1_523, and the list that comes back
     * replaces the field.
     */
    public static com.evtavan.farelogix.ndc.TicketDocHistoryType JiBX_farelogix_ndc_unmarshal_1_0
     (com.evtavan.farelogix.ndc.TicketDocHistoryType instance,
     org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        ctx.pushTrackedObject(instance);
        instance.setTicketDocNbr(ctx.parseElementText(null, "TicketDocNbr"));
        instance.setType(ctx.parseElementText(null, "Type", null));
        instance.setCouponInfoList(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.
         JiBX_farelogix_ndc_unmarshal_1_523(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.
         JiBX_farelogix_ndc_newinstance_1_0(instance.getCouponInfoList(), ctx), ctx));
        ctx.popObject();
        
        return instance;
    }
    
    
    /**
     * TicketDocNbr is always written, and Type is written only when it is non-null. The returned
     * context out is used only for Type; the coupon list is written through the adapter with the
     * original ctx.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
     (com.evtavan.farelogix.ndc.TicketDocHistoryType instance,
     org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        ctx.pushObject(instance);
        org.jibx.runtime.impl.MarshallingContext out = ctx.element(0, "TicketDocNbr", instance.getTicketDocNbr());
        if(instance.getType() != null) {
            out.element(0, "Type", instance.getType());
        }
        com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_523(
         instance.getCouponInfoList(), ctx);
        ctx.popObject();
    }
    
    
}
