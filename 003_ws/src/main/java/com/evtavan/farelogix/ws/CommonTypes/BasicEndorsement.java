package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

// JiBX binding object classes.

/**
 * Container for a list of endorsement texts.
 */
public class BasicEndorsement implements Serializable
{
    /**
     * The instance initializer gives every new object an empty list, so a fresh instance never
     * returns null. The setter can still replace it with null.
     */
    private List<String> textList;
    {  
    	 textList = new ArrayList<>();
    }
    /** JiBX used binding classes. */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
    
    /**
     * Constructor.
     */
    public BasicEndorsement() {
        super();
    }
    
    /**
     * Getter for property textList.
     *
     * @return Value of property textList.
     */
    public List<String> getTextList() {
        return textList;
    }
    
    /**
     * Setter for property textList.
     * 
     * @param text New value of property textList.
     */
    public void setTextList(List<String> text) {
        this.textList = text;
    }
    
    /**
     * newinstance_1_0 unmarshaller.
     * @param obj partial object, may be null.
     * @param ctx unmarshalling context.
     * @return object instance (may not match passed partial).
     * @throws JiBXException on error.
     */
    public static BasicEndorsement JiBX_binding_CommonTypes_newinstance_1_0(BasicEndorsement obj, UnmarshallingContext
        ctx) throws JiBXException {
        // Null means no existing object is being reused. Otherwise the passed partial is returned
        // and filled in place.
        if (obj == null) {
            obj = new BasicEndorsement();
        }
        return obj;
    }
    
    /**
     * test_1_0 unmarshaller.
     * @param ctx unmarshalling context.
     * @return boolean result of test.
     * @throws JiBXException on error.
     */
    public static boolean JiBX_binding_CommonTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        // The presence test is shared with other bindings through the munge adapter.
        return JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_43(ctx);
    }
    
    /**
     * unmarshal_1_0 unmarshaller.
     * @param obj object to be unmarshalled.
     * @param ctx unmarshalling context.
     * @return object instance (may not match passed object).
     * @throws JiBXException on error.
     */
    public static BasicEndorsement JiBX_binding_CommonTypes_unmarshal_1_0(BasicEndorsement obj,
        UnmarshallingContext ctx) throws JiBXException {
        // The existing list is passed to the adapter's newinstance step, so a reused object's list
        // may be refilled rather than replaced.
        ctx.pushTrackedObject(obj);
        
        // the text list is read by the generated munge adapter
        obj.setTextList(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_17(
            JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(obj.getTextList(), ctx),
                ctx));
        ctx.popObject();
        return obj;
    }
    
    /**
     * marshal_1_0 marshaller.
     * @param obj object to be marshalled.
     * @param ctx marshalling context.
     * @throws JiBXException on error.
     */
    public static void JiBX_binding_CommonTypes_marshal_1_0(BasicEndorsement obj, MarshallingContext ctx)
        throws JiBXException {
        // The list is marshalled without a null check here, so it should be left non-null before
        // writing.
        ctx.pushObject(obj);
        
        // the text list is written by the generated munge adapter
        JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_20(obj.getTextList(), ctx);
        ctx.popObject();
    }
}
