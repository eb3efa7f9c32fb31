/*
 * Maps an element with two optional children, Surcharges and Fees, expected in that order, onto
 * two fields. On unmarshal, each child that is present is parsed into its field and each absent
 * one sets its field to null. Fees carries attributes, so it is read and written in two passes:
 * attributes through FeeSurchargeType's attribute methods, then content. Surcharges wraps a list
 * of FeeSurchargeType entries whose conversion is delegated to JiBX_farelogix_ndcMungeAdapter.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class SettlementType implements Serializable {
    
    /**
     * Null means the Surcharges element is absent, both when reading and when writing.
     */
    private Surcharges surcharges;
    private FeeSurchargeType fees;
    
    public Surcharges getSurcharges() {
        return surcharges;
    }
    
    public void setSurcharges(Surcharges surcharges) {
        this.surcharges = surcharges;
    }
    
    public FeeSurchargeType getFees() {
        return fees;
    }
    
    public void setFees(FeeSurchargeType fees) {
        this.fees = fees;
    }
    
    /**
     * Factory method for instances of class(es):
     * <ul>
     * <li>SettlementType
     * </ul>
     */
    public static SettlementType JiBX_farelogix_ndc_newinstance_1_0
     (SettlementType a_instance,  UnmarshallingContext ctx) throws JiBXException {
  
        if (a_instance == null) {
            return new SettlementType();
        }
        return a_instance;
    }
   
    /**
     * Unmarshaller for instances of class(es):
     * <ul>
     * <li>SettlementType
     * </ul>
     */
    public static SettlementType JiBX_farelogix_ndc_unmarshal_1_0
     (SettlementType a_instance,  UnmarshallingContext ctx) throws JiBXException {
  
        // set up to track containing object
        ctx.pushTrackedObject(a_instance);
        
        // unmarshal content
        if (((IUnmarshallingContext)ctx).isAt(null, "Surcharges")) {
            // Surcharges has no attributes, so the parser moves straight past its start tag. The
            // nested unmarshaller reads only child content, and parsePastCurrentEndTag then
            // requires the matching end tag.
            ctx.parsePastStartTag(null, "Surcharges");
            a_instance.setSurcharges(Surcharges.JiBX_farelogix_ndc_unmarshal_1_0
             (Surcharges.JiBX_farelogix_ndc_newinstance_1_0
             (a_instance.getSurcharges
 (), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Surcharges");
        } else {
            // When an existing instance is reused, an absent Surcharges element clears the earlier
            // value rather than keeping it.
            a_instance.setSurcharges(null);
        }
        // Checked only after Surcharges, so the expected order is Surcharges then Fees. If Fees
        // comes first, surcharges is set to null and a Surcharges element after Fees is not read
        // here.
        if (((IUnmarshallingContext)ctx).isAt(null, "Fees")) {
            // parseToStartTag stops on the start tag without consuming it, so the attribute
            // unmarshaller can still read the Fees attributes. Only after that does
            // parsePastStartTag move into the content.
            ctx.parseToStartTag(null, "Fees");
            a_instance.setFees(FeeSurchargeType.JiBX_farelogix_ndc_unmarshalAttr_1_0
             (FeeSurchargeType.JiBX_farelogix_ndc_newinstance_1_0
             (a_instance.getFees
 (), ctx), ctx));
            ctx.parsePastStartTag(null, "Fees");
            // Content is read into the same object the attribute pass stored, fetched back through
            // getFees.
            a_instance.setFees(FeeSurchargeType.JiBX_farelogix_ndc_unmarshal_1_0
             (a_instance.getFees
 (), ctx));
            ctx.parsePastCurrentEndTag(null, "Fees");
        } else {
            // An absent Fees element clears any value left on a reused instance.
            a_instance.setFees(null);
        }
        ctx.popObject();
        return a_instance;
    }
    
    /**
     * Marshaller for instances of class(es):
     * <ul>
     * <li>SettlementType
     * </ul>
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
 (SettlementType a_instance, MarshallingContext ctx) throws JiBXException {
  
        ctx.pushObject(a_instance);
        
        // marshal content
        if (a_instance.getSurcharges
 () != null) {
            Surcharges tsurcharges2 = a_instance.getSurcharges
 ();
            // startTag writes a complete start tag because Surcharges carries no attributes.
            ctx.startTag(0, "Surcharges");
            Surcharges.JiBX_farelogix_ndc_marshal_1_0
 (tsurcharges2, ctx);
            ctx.endTag(0, "Surcharges");
        }
        if (a_instance.getFees
 () != null) {
            FeeSurchargeType tFees2 = a_instance.getFees
 ();
            // Leaves the start tag open so the attribute marshaller can add attributes.
            // closeStartContent must run before any content is written, or the content would fall
            // inside the tag.
            ctx.startTagAttributes(0, "Fees");
            FeeSurchargeType.JiBX_farelogix_ndc_marshalAttr_1_0
 (tFees2, ctx);
            ctx.closeStartContent();
            FeeSurchargeType.JiBX_farelogix_ndc_marshal_1_0
 (tFees2, ctx);
            ctx.endTag(0, "Fees");
        }
        ctx.popObject();
    }
   
    /**
     * Test method for elements.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0
     (UnmarshallingContext ctx) throws JiBXException {
    
        // Lets an enclosing unmarshaller decide whether this type is present: it is true if the
        // current element is either child, and false for anything else.
        return ((IUnmarshallingContext)ctx).isAt(null, "Surcharges") || ((IUnmarshallingContext)ctx).isAt(null, "Fees");
    }
    
    /** JiBX class code (internal). */
    public static final String JiBX_bindingList = 
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Wrapper for the Surcharges element, whose entries are held in one list.
     */
    public static class Surcharges implements Serializable {
        
        private List<FeeSurchargeType> surchargeList;
        
        /**
         * Constructor
         */
        public Surcharges() {
            // Starts with an empty list, so a fresh instance returns a list rather than null until
            // setSurchargeList replaces it.
            surchargeList = new ArrayList< FeeSurchargeType>();
        }
        
        public List<FeeSurchargeType> getSurchargeList() {
            return surchargeList;
        }
        
        public void setSurchargeList(List<FeeSurchargeType> surchargeList) {
            this.surchargeList = surchargeList;
        }
        
        /**
         * Factory method for instances of class(es):
         * <ul>
         * <li>SettlementType$Surcharges
         * </ul>
         */
        public static Surcharges JiBX_farelogix_ndc_newinstance_1_0
         (Surcharges a_instance,  UnmarshallingContext ctx)
         throws JiBXException {
      
            if (a_instance == null) {
                return new Surcharges();
            }
            return a_instance;
        }
       
        /**
         * Unmarshaller for instances of class(es):
         * <ul>
         * <li>SettlementType$Surcharges
         * </ul>
         */
        public static Surcharges JiBX_farelogix_ndc_unmarshal_1_0
         (Surcharges a_instance,  UnmarshallingContext ctx)
         throws JiBXException {
      
            // set up to track containing object
            ctx.pushTrackedObject(a_instance);
            
            // unmarshal content
            a_instance.setSurchargeList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_82
             (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0
             (a_instance.getSurchargeList
 (), ctx), ctx));
            // The list handed to the adapter comes from the existing instance, so reading into a
            // reused Surcharges passes its current list to the adapter's newinstance method.
            ctx.popObject();
            return a_instance;
        }
        
        /**
         * Marshaller for instances of class(es):
         * <ul>
         * <li>SettlementType$Surcharges
         * </ul>
         */
        public static void JiBX_farelogix_ndc_marshal_1_0
        (Surcharges a_instance, MarshallingContext ctx)
        throws JiBXException {
     
            // Only the entries are written here; the Surcharges start and end tags come from
            // SettlementType's marshaller.
            ctx.pushObject(a_instance);
            
            // marshal content
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_131
             (a_instance.getSurchargeList
 (), ctx);
            ctx.popObject();
        }
    }
}
