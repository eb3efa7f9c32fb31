/*
 * Extends SeatCoreType with an optional Details element and connects it to XML reading and
 * writing. Each hook first delegates to the matching SeatCoreType hook for the inherited
 * attributes or content, then handles Details, so the base content always comes before Details.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class SeatDetailType extends com.evtavan.farelogix.ndc.SeatCoreType implements Serializable {
	
    private com.evtavan.farelogix.ndc.SeatCharacteristicType details;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public SeatDetailType() {
    }
	
    /**
     * Get the 'Details' element value.
     * 
     * @return value
     */
    public com.evtavan.farelogix.ndc.SeatCharacteristicType getDetails() {
        return details;
    }
    
    /**
     * Set the 'Details' element value.
     * 
     * @param details
     */
    public void setDetails(com.evtavan.farelogix.ndc.SeatCharacteristicType details) {
        this.details = details;
    }
	
    /**
     * All attributes come from the base type; this hook only forwards to it, with obj pushed on
     * the context stack.
     */
    public static com.evtavan.farelogix.ndc.SeatDetailType JiBX_farelogix_ndc_unmarshalAttr_2_0
     (com.evtavan.farelogix.ndc.SeatDetailType obj, UnmarshallingContext ctx) 
        throws JiBXException {
        ctx.pushTrackedObject(obj);
        com.evtavan.farelogix.ndc.SeatCoreType.JiBX_farelogix_ndc_unmarshalAttr_1_0
         (obj, ctx);
        ctx.popObject();
        return obj;
    }
    
    /**
     * Reads the base content first, then Details if it starts next. When Details is absent the
     * field is set to null, which clears any value left in a reused object.
     */
    public static com.evtavan.farelogix.ndc.SeatDetailType JiBX_farelogix_ndc_unmarshal_2_0
     (com.evtavan.farelogix.ndc.SeatDetailType obj, UnmarshallingContext ctx) 
        throws JiBXException {
        ctx.pushObject(obj);
        com.evtavan.farelogix.ndc.SeatCoreType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
        
        if (ctx.isAt(null, "Details")) {
            ctx.parsePastStartTag(null, "Details");
            
            // unmarshal nested object
            obj.setDetails(com.evtavan.farelogix.ndc.SeatCharacteristicType.JiBX_farelogix_ndc_unmarshal_1_0
             (com.evtavan.farelogix.ndc.SeatCharacteristicType.JiBX_farelogix_ndc_newinstance_1_0(obj.getDetails(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Details");
        } else {
            obj.setDetails((com.evtavan.farelogix.ndc.SeatCharacteristicType)null);
        }
        ctx.popObject();
        return obj;
    }
    
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(com.evtavan.farelogix.ndc.SeatDetailType obj, MarshallingContext ctx) 
     throws JiBXException {
        ctx.pushObject(obj);
        com.evtavan.farelogix.ndc.SeatCoreType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_2_0(com.evtavan.farelogix.ndc.SeatDetailType obj, MarshallingContext ctx) 
     throws JiBXException {
        ctx.pushObject(obj);
        // The base content is written first so that the output order matches what the unmarshal
        // hook expects.
        com.evtavan.farelogix.ndc.SeatCoreType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
        
        if (obj.getDetails() != null) {
            com.evtavan.farelogix.ndc.SeatCharacteristicType details = obj.getDetails();
            ctx.startTag(0, "Details");
            com.evtavan.farelogix.ndc.SeatCharacteristicType.JiBX_farelogix_ndc_marshal_1_0(details, ctx);
            ctx.endTag(0, "Details");
        }
        ctx.popObject();
    }
    
    public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ctx) throws JiBXException {
        return com.evtavan.farelogix.ndc.SeatCoreType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }
    
    /**
     * True when either the base type's content or a Details element starts here, so an element
     * holding only Details still counts as present.
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx) throws JiBXException {
        return com.evtavan.farelogix.ndc.SeatCoreType.JiBX_farelogix_ndc_test_1_0(ctx) ||
        ctx.isAt(null, "Details");
    }
    
    /**
     * Creates an instance only when none is passed in; otherwise the existing object is filled.
     */
    public static com.evtavan.farelogix.ndc.SeatDetailType JiBX_farelogix_ndc_newinstance_2_0
     (com.evtavan.farelogix.ndc.SeatDetailType obj, UnmarshallingContext ctx) 
        throws JiBXException {
        if (obj == null) {
            obj = new com.evtavan.farelogix.ndc.SeatDetailType();
        }
        return obj;
    }
}
