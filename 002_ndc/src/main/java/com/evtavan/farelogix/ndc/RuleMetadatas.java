/*
 * Wraps a list of RuleMetadataType entries for JiBX; the whole list is read and written through
 * JiBX_farelogix_ndcMungeAdapter, and no element or attribute of its own is handled here.
 * Unmarshalling reuses or creates the instance and its list before filling it. The instance
 * methods marshal and unmarshal look up the registered marshaller or unmarshaller by this class's
 * fully qualified name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class RuleMetadatas implements Serializable, IUnmarshallable, IMarshallable {
	
	
	/**
	 * Starts empty; unmarshalling gives the current list to the adapter for reuse and replaces it
	 * with the list the adapter returns.
	 */
	private java.util.List<RuleMetadataType> ruleMetadataList = new java.util.ArrayList<RuleMetadataType>();
	/**
	 * Read by the JiBX runtime to locate the binding factory for this class.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public java.util.List<RuleMetadataType> getRuleMetadataList() {
		return ruleMetadataList;
	}


	public void setRuleMetadataList(java.util.List<RuleMetadataType> ruleMetadataList) {
		this.ruleMetadataList = ruleMetadataList;
	}


/**
 * Only creates an object when none is passed in, so unmarshalling into an existing instance keeps
 * that instance.
 */
public static RuleMetadatas JiBX_farelogix_ndc_newinstance_1_0(RuleMetadatas obj, UnmarshallingContext ctx)
	throws JiBXException {
    if (obj == null) obj = new RuleMetadatas();
    return obj;
}
public static RuleMetadatas JiBX_farelogix_ndc_unmarshal_1_0(RuleMetadatas obj, UnmarshallingContext ctx)
	throws JiBXException {
    
    // push object onto stack
    ctx.pushTrackedObject(obj);
    
    // unmarshal the rule metadata list
    obj.setRuleMetadataList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_317(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getRuleMetadataList(), ctx), ctx));
    
    // pop object off stack
    ctx.popObject();
    return obj;
}



// IUnmarshallable interface implementation
public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
    // Looks up the unmarshaller registered under this class's name and gives it this instance to
    // fill.
    ctx.getUnmarshaller("com.evtavan.farelogix.ndc.RuleMetadatas")
        .unmarshal(this, ctx);
}




public String JiBX_getName() {
    return "com.evtavan.farelogix.ndc.RuleMetadatas";
}


/**
 * Passes the whole list to the adapter, which writes the entries; no wrapper tag is emitted here.
 */
public static void JiBX_farelogix_ndc_marshal_1_0(RuleMetadatas obj, MarshallingContext ctx)
	throws JiBXException {
    
    // push object onto stack
    ctx.pushObject(obj);
     
            
            {
            
                // marshal iterated item using container object
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_318(obj.getRuleMetadataList(), ctx);
                
            }
    
    // pop object off stack
    ctx.popObject();
}





// IMarshallable interface implementation
public void marshal(IMarshallingContext ctx) throws JiBXException {
    ctx.getMarshaller("com.evtavan.farelogix.ndc.RuleMetadatas")
        .marshal(this, ctx);
}


public String JiBX_className() {
    return "com.evtavan.farelogix.ndc.RuleMetadatas";
}
}
