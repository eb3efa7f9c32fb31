/*
 * Holds a list of marketing messages and an optional refs attribute, and binds both to XML through
 * the JiBX runtime. Unmarshalling reads the attributes first, setting refs, and then the content,
 * where an adapter fills the message list that is handed to it. Marshalling follows the same
 * split: the attribute helper writes refs and the content helper writes the list. The nested
 * Message type adds an optional Associations element to DescriptionType and handles its parent's
 * data before its own.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class MarketingInfoType implements Serializable{
    
    /**
     * A DescriptionType with an optional MarketMsgAssocType read from and written to a child
     * element named Associations.
     */
    public static class Message extends DescriptionType implements Serializable{
        
        private MarketMsgAssocType associations;
        
        public MarketMsgAssocType getAssociations(){
            return associations;
        }
        
        public void setAssociations(MarketMsgAssocType value){
            associations=value;
        }
        
        
        
        /**
         * Reuses the object passed in; a new Message is created only for null.
         */
        public static Message JiBX_farelogix_ndc_newinstance_2_0(
            Message obj,
            UnmarshallingContext    ctx
        ) throws JiBXException {
            if (obj==null) return new Message();
            return obj;
        }
        
        
        
        public static Message JiBX_farelogix_ndc_unmarshalAttr_2_0(
            Message obj,
            UnmarshallingContext    ctx
        ) throws JiBXException {
            ctx.pushTrackedObject(obj);
            
            // Message adds no attributes of its own, so this stage wraps the parent's attribute
            // helper.
            Message.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj,ctx);
            ctx.popObject();
            
            return obj;
        }
        
        
        public static Message JiBX_farelogix_ndc_unmarshal_2_0(
            Message obj,
            UnmarshallingContext    ctx
        ) throws JiBXException {
            ctx.pushObject(obj);
            
            Message.JiBX_farelogix_ndc_unmarshal_1_0(obj,ctx);
            MarketMsgAssocType value;
            // Associations is optional. If the next element has any other name, the field is set
            // to null, which replaces any earlier value.
            if (((IUnmarshallingContext)ctx).isAt(null,"Associations")) {
                // The parser stops on the start tag first so the attributes of Associations can be
                // read into a reused or new object. Only then does it move past the tag to read
                // the content; if these steps were swapped, the attributes could no longer be
                // read.
                ctx.parseToStartTag(null,"Associations");
                {
                    MarketMsgAssocType tempObjectValue=
                        MarketMsgAssocType.
                            JiBX_farelogix_ndc_unmarshalAttr_1_0(
                                MarketMsgAssocType.
                                    JiBX_farelogix_ndc_newinstance_1_0(obj.getAssociations(),ctx)
                                    ,ctx);
                    
                    ctx.parsePastStartTag(null,"Associations");
                    value=MarketMsgAssocType.JiBX_farelogix_ndc_unmarshal_1_0(tempObjectValue,ctx);
                    
                    
                    // Consumes the end tag so that the parser is left at the next sibling for the
                    // caller.
                    ctx.parsePastCurrentEndTag(null,"Associations");
                }
            }
            else {
                value=  null;
            }
            obj.setAssociations(value);
            ctx.popObject();
            
            return obj;
        }
        
        
        
        
        public static void JiBX_farelogix_ndc_marshalAttr_2_0(
            MarketingInfoType.Message obj,
            MarshallingContext  ctx
        ) throws JiBXException {
            ctx.pushObject(obj);
            
            MarketingInfoType.Message.JiBX_farelogix_ndc_marshalAttr_1_0(obj,ctx);
            ctx.popObject();
            
            
        }
        
        
        public static void JiBX_farelogix_ndc_marshal_2_0(
            MarketingInfoType.Message obj,
            MarshallingContext  ctx
        ) throws JiBXException {
            ctx.pushObject(obj);
            
            MarketingInfoType.Message.JiBX_farelogix_ndc_marshal_1_0(obj,ctx);
            // Associations is written only when it is non-null. Its attributes are written before
            // closeStartContent, because no attribute can be added once the start tag is closed.
            if (obj.getAssociations()!=null) {
                MarketMsgAssocType associations;
                ctx.startTagAttributes(0,"Associations");
                associations=obj.getAssociations();
                MarketMsgAssocType.JiBX_farelogix_ndc_marshalAttr_1_0(associations,ctx);
                ctx.closeStartContent();
                MarketMsgAssocType.JiBX_farelogix_ndc_marshal_1_0(associations,ctx);
                ctx.endTag(0,"Associations");
            }
            ctx.popObject();
            
        }
        
        
    }
    
    
    /**
     * Starts as an empty list, not null. Unmarshalling hands it to the adapter and replaces it
     * with whatever list the adapter returns.
     */
    private List<Message> messageList=new ArrayList<Message>();
    
    public List<Message> getMessageList(){
        return messageList;
    }
    
    public void setMessageList(List<Message> value){
        messageList=value;
    }
    
    
    /**
     * Null when the refs attribute is absent; marshalling then writes no refs.
     */
    private String refs;
    
    public String getRefs(){
        return refs;
    }
    
    public void setRefs(String value){
        refs=value;
    }
    
    public static final String JiBX_bindingList="|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    
    
    
    public static MarketingInfoType JiBX_farelogix_ndc_newinstance_1_0(
        MarketingInfoType obj,
        UnmarshallingContext    ctx
    ) throws JiBXException {
        if (obj==null) return new MarketingInfoType();
        return obj;
    }
    
    
    
    /**
     * True only when the current element carries refs, the one attribute this type defines.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx
    ) throws JiBXException {
        return
        (ctx.hasAttribute(null,"refs"));
        
    }
    
    
    public static MarketingInfoType JiBX_farelogix_ndc_unmarshalAttr_1_0(
        MarketingInfoType obj,
        UnmarshallingContext    ctx
    ) throws JiBXException {
        ctx.pushTrackedObject(obj);
        
        // With a null default, an absent refs attribute yields null, which clears any earlier
        // value on a reused object.
        String aRefs=ctx.attributeText(null,"refs",null);
        obj.setRefs(aRefs);
        ctx.popObject();
        
        return obj;
    }
    
    
    
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(
        MarketingInfoType obj,
        MarshallingContext  ctx
    ) throws JiBXException {
        ctx.pushObject(obj);
        
        if (obj.getRefs()!=null) ctx.attribute(0,"refs",obj.getRefs());
        ctx.popObject();
        
        
    }
    
    
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx
    ) throws JiBXException {
        // Whether this type's content starts here is decided entirely by the adapter's test for
        // the message list.
        return
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_478(ctx)
        ;
    }
    
    
    public static MarketingInfoType JiBX_farelogix_ndc_unmarshal_1_0(
        MarketingInfoType obj,
        UnmarshallingContext    ctx
    ) throws JiBXException {
        ctx.pushObject(obj);
        
        // The adapter's newinstance helper receives the current list and may reuse it. Its result
        // is filled by the adapter's unmarshal helper and then stored back.
        List<Message> newName =
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_479(
                JiBX_farelogix_ndcMungeAdapter.
                    JiBX_farelogix_ndc_newinstance_1_0(obj.getMessageList(),
                        ctx),
                        ctx)
                        ;
                        obj.setMessageList(newName);
                        ctx.popObject();
                        
                        return obj;
    }
    
    
    
    
    
    
    public static void JiBX_farelogix_ndc_marshal_1_0(
        MarketingInfoType obj,
        MarshallingContext  ctx
    ) throws JiBXException {
        ctx.pushObject(obj);
        
        // Only the message list is written here; refs belongs to the attribute helper, which has
        // to run before this while the start tag is still open.
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_480(
        obj.getMessageList(),
        ctx)
        ;
        ctx.popObject();
        
    }
    
    
}
