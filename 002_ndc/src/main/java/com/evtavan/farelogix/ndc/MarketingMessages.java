/*
 * Wraps a list of market messages and binds it to XML through the JiBX runtime. Adapter helpers
 * read and write the list, and the nested MarketMessage handles its DescriptionType parent's data
 * before its own optional Associations element. The outer type has no attributes and no attribute
 * helpers, so its content helper is the one that pushes the object as tracked. The instance
 * marshal and unmarshal methods pass this object to the handler registered under the class name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class MarketingMessages implements Serializable,IUnmarshallable,IMarshallable{
    
    /**
     * A DescriptionType with an optional MultiAssociationType inside an Associations element. That
     * element has no attributes read or written here, unlike the one in MarketingInfoType.Message.
     */
    public static class MarketMessage extends DescriptionType implements Serializable{
        
        private MultiAssociationType associations;
        
        public MultiAssociationType getAssociations(){
            return associations;
        }
        
        public void setAssociations(MultiAssociationType value){
            associations=value;
        }
        
        
        
        /**
         * Reuses the object passed in; a new MarketMessage is created only for null.
         */
        public static MarketMessage JiBX_farelogix_ndc_newinstance_2_0(
            MarketMessage obj,
            UnmarshallingContext    ctx
        ) throws JiBXException {
            if (obj==null) return new MarketMessage();
            return obj;
        }
        
        
        
        public static MarketMessage JiBX_farelogix_ndc_unmarshalAttr_2_0(
            MarketMessage obj,
            UnmarshallingContext    ctx
        ) throws JiBXException {
            ctx.pushTrackedObject(obj);
            
            // MarketMessage adds no attributes, so this stage only runs the parent's attribute
            // helper inside a tracked push.
            MarketMessage.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj,ctx);
            ctx.popObject();
            
            return obj;
        }
        
        
        public static MarketMessage JiBX_farelogix_ndc_unmarshal_2_0(
            MarketMessage obj,
            UnmarshallingContext    ctx
        ) throws JiBXException {
            ctx.pushObject(obj);
            
            MarketMessage.JiBX_farelogix_ndc_unmarshal_1_0(obj,ctx);
            MultiAssociationType value;
            // With no attributes to read, parsing goes straight past the start tag. When the next
            // element is not Associations, the field is set to null and any earlier value is
            // dropped.
            if (((IUnmarshallingContext)ctx).isAt(null,"Associations")) {
                ctx.parsePastStartTag(null,"Associations");
                value=MultiAssociationType.
                        JiBX_farelogix_ndc_unmarshal_1_0(
                            MultiAssociationType.
                                JiBX_farelogix_ndc_newinstance_1_0(obj.getAssociations(),ctx)
                                ,ctx);
                // Consumes the end tag so that the parser is left at the following sibling.
                ctx.parsePastCurrentEndTag(null,"Associations");
            }
            else {
                value=  null;
            }
            obj.setAssociations(value);
            ctx.popObject();
            
            return obj;
        }
        
        
        
        
        public static void JiBX_farelogix_ndc_marshalAttr_2_0(
            MarketMessage obj,
            MarshallingContext  ctx
        ) throws JiBXException {
            ctx.pushObject(obj);
            
            MarketMessage.JiBX_farelogix_ndc_marshalAttr_1_0(obj,ctx);
            ctx.popObject();
            
            
        }
        
        
        public static void JiBX_farelogix_ndc_marshal_2_0(
            MarketMessage obj,
            MarshallingContext  ctx
        ) throws JiBXException {
            ctx.pushObject(obj);
            
            MarketMessage.JiBX_farelogix_ndc_marshal_1_0(obj,ctx);
            if (obj.getAssociations()!=null) {
                // startTag writes a start tag that is already closed, which is enough because no
                // attributes follow.
                ctx.startTag(0,"Associations");
                MultiAssociationType.JiBX_farelogix_ndc_marshal_1_0(obj.getAssociations(),ctx);
                ctx.endTag(0,"Associations");
            }
            ctx.popObject();
            
        }
        
        
    }
    
    
    /**
     * Starts as an empty list, not null; unmarshalling passes it to the adapter for reuse and
     * stores the list that comes back.
     */
    private List<MarketMessage> marketMessageList=new ArrayList<MarketMessage>();
    
    public static final String JiBX_bindingList="|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public List<MarketMessage> getMarketMessageList(){
        return marketMessageList;
    }
    
    public void setMarketMessageList(List<MarketMessage> value){
        marketMessageList=value;
    }
    
    
    
    
    public static MarketingMessages JiBX_farelogix_ndc_newinstance_1_0(
        MarketingMessages obj,
        UnmarshallingContext    ctx
    ) throws JiBXException {
        if (obj==null) return new MarketingMessages();
        return obj;
    }
    
    
    
    public static MarketingMessages JiBX_farelogix_ndc_unmarshal_1_0(
        MarketingMessages obj,
        UnmarshallingContext    ctx
    ) throws JiBXException {
        // With no separate attribute stage for the outer type, this content helper pushes the
        // tracked object itself.
        ctx.pushTrackedObject(obj);
        
        // The current list goes through the adapter's newinstance helper, which may reuse it, and
        // is then filled by the adapter's unmarshal helper.
        List<MarketMessage> newName =
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_240(
                JiBX_farelogix_ndcMungeAdapter.
                    JiBX_farelogix_ndc_newinstance_1_0(obj.getMarketMessageList(),
                        ctx),
                        ctx);
                        obj.setMarketMessageList(newName);
                        
                        
                        ctx.popObject();
                        
                        return obj;
    }
    
    
    
    
    /**
     * Delegates to the unmarshaller registered under this class name, passing this object so that
     * it is filled in place.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MarketingMessages").unmarshal(this,ctx);
    }
    
    public String JiBX_getName() { return "com.evtavan.farelogix.ndc.MarketingMessages";}
    
    
    
    
    
    
    public static void JiBX_farelogix_ndc_marshal_1_0(
        MarketingMessages obj,
        MarshallingContext  ctx
    ) throws JiBXException {
        ctx.pushObject(obj);
        
        // All output is produced by the adapter's list marshaller; this type writes no element or
        // attribute of its own.
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_241(
        obj.getMarketMessageList(),
        ctx);
        ctx.popObject();
        
    }
    
    
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Delegates to the marshaller registered under this class name.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.MarketingMessages").marshal(this,ctx);
    }
    
    
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.MarketingMessages";
    }
}
