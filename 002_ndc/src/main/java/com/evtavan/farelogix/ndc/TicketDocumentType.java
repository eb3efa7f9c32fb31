/*
 * Models a ticket document with a number, a type and an optional CpnNbrs wrapper holding a list of
 * coupon numbers, mapped to XML child elements in that order. Unmarshal reads TicketDocNbr and
 * Type. If a CpnNbrs element follows, it enters that element, lets the nested CpnNbrs class fill
 * its list through JiBX_farelogix_ndcMungeAdapter, and then consumes the end tag. Marshal writes
 * the same structure back. A null cpnNbrs means there is no CpnNbrs element on either side.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class TicketDocumentType implements Serializable
{
    private String ticketDocNbr;
    private String type;
    /**
     * Null when no CpnNbrs element was read; in that case marshal writes no wrapper element.
     */
    private CpnNbrs cpnNbrs;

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
    
    // accessor for cpnNbrs field
    public CpnNbrs getCpnNbrs() {
        return this.cpnNbrs;
    }
    
    // mutator for cpnNbrs field
    public void setCpnNbrs(CpnNbrs cpnNbrs) {
        this.cpnNbrs = cpnNbrs;
    }
    
    //
    // Binding definition class for element com.evtavan.farelogix.ndc.TicketDocumentType.CpnNbrs.
    //
    public static class CpnNbrs implements Serializable
    {
        /**
         * Created empty by the constructor. Unmarshal sets it to null when the adapter's test does
         * not match, and marshal then writes nothing for it.
         */
        private List<BigInteger> cpnNbrList;
    
        // accessor for cpnNbrList field
        public List<BigInteger> getCpnNbrList() {
            return this.cpnNbrList;
        }
        
        // mutator for cpnNbrList field
        public void setCpnNbrList(List<BigInteger> cpnNbrList) {
            this.cpnNbrList = cpnNbrList;
        }
        
        /**
         * Starting with an empty list means a freshly made instance hands a non-null list to the
         * adapter's newinstance.
         */
        public CpnNbrs() {
        	cpnNbrList = new ArrayList<BigInteger>();
        }
        
        public static com.evtavan.farelogix.ndc.TicketDocumentType.CpnNbrs JiBX_farelogix_ndc_newinstance_1_0
         (com.evtavan.farelogix.ndc.TicketDocumentType.CpnNbrs instance,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
        {
            if (instance == null) {
                instance = new com.evtavan.farelogix.ndc.TicketDocumentType.CpnNbrs();
            }
            
            return instance;
        }
        
        
        /**
         * Runs the adapter's test first. When the test fails, the list becomes null instead of
         * staying empty. Otherwise the existing list goes through the adapter's newinstance and
         * then unmarshal_1_522, and the result replaces the field. The surrounding CpnNbrs tags
         * are consumed by the caller, not here.
         */
        public static com.evtavan.farelogix.ndc.TicketDocumentType.CpnNbrs JiBX_farelogix_ndc_unmarshal_1_0
         (com.evtavan.farelogix.ndc.TicketDocumentType.CpnNbrs instance,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
        {
            ctx.pushTrackedObject(instance);
            instance.setCpnNbrList(
             !com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_522(ctx) ? null :
             com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_522(
             com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getCpnNbrList(), ctx), ctx));
            ctx.popObject();
            
            return instance;
        }
        
        /**
         * Writes only the list's items, and only when the list is non-null. TicketDocumentType's
         * marshal writes the enclosing CpnNbrs start and end tags, so this method must run between
         * them.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0
         (com.evtavan.farelogix.ndc.TicketDocumentType.CpnNbrs instance,
         org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
        {
            ctx.pushObject(instance);
            List list = instance.getCpnNbrList();
            if(list != null) {
                com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_522(list, ctx);
            }
            ctx.popObject();
        }
        
    }
    
    public final static String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public static com.evtavan.farelogix.ndc.TicketDocumentType JiBX_farelogix_ndc_newinstance_1_0
     (com.evtavan.farelogix.ndc.TicketDocumentType instance,
     org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        if (instance == null) {
            instance = new com.evtavan.farelogix.ndc.TicketDocumentType();
        }
        
        return instance;
    }
    
    
    /**
     * Returns true when the reader is at any of the three child elements this type can start with.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        return
            ctx.isAt(null, "TicketDocNbr") ||
            ctx.isAt(null, "Type") ||
            ctx.isAt(null, "CpnNbrs");
    }
    
    /**
     * Both TicketDocNbr and Type use the required form of parseElementText, so both must appear in
     * that order. CpnNbrs is optional.
     */
    public static com.evtavan.farelogix.ndc.TicketDocumentType JiBX_farelogix_ndc_unmarshal_1_0
     (com.evtavan.farelogix.ndc.TicketDocumentType instance,
     org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        ctx.pushTrackedObject(instance);
        instance.setTicketDocNbr(ctx.parseElementText(null, "TicketDocNbr"));
        instance.setType(ctx.parseElementText(null, "Type"));
        if(ctx.isAt(null, "CpnNbrs")) {
            // Consumes the CpnNbrs start tag before the nested unmarshal reads the contents, and
            // parsePastCurrentEndTag then consumes the matching end tag; this order keeps the
            // reader aligned with the document.
            ctx.parsePastStartTag(null, "CpnNbrs");
            instance.setCpnNbrs(com.evtavan.farelogix.ndc.TicketDocumentType.CpnNbrs.
             JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.TicketDocumentType.CpnNbrs.
             JiBX_farelogix_ndc_newinstance_1_0(instance.getCpnNbrs(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "CpnNbrs");
        } else {
            // Clears any existing value when the element is absent, so a reused instance does not
            // keep coupon numbers from an earlier read.
            instance.setCpnNbrs((CpnNbrs)null);
        }
        ctx.popObject();
        
        return instance;
    }
    
    
    /**
     * TicketDocNbr and Type are chained on the returned context and always written. The CpnNbrs
     * start and end tags surround the nested marshal only when cpnNbrs is non-null.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
     (com.evtavan.farelogix.ndc.TicketDocumentType instance,
     org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        ctx.pushObject(instance);
        ctx.element(0, "TicketDocNbr", instance.getTicketDocNbr()).element(0, "Type", instance.getType());
        if(instance.getCpnNbrs() != null) {
            com.evtavan.farelogix.ndc.TicketDocumentType.CpnNbrs cpnNbrs = instance.getCpnNbrs();
            ctx.startTag(0, "CpnNbrs");
            com.evtavan.farelogix.ndc.TicketDocumentType.CpnNbrs.JiBX_farelogix_ndc_marshal_1_0(cpnNbrs, ctx);
            ctx.endTag(0, "CpnNbrs");
        }
        ctx.popObject();
    }
    
}
