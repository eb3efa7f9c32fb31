package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Holds a single code as an untrimmed, unvalidated string taken from element content.
 */
public class CurrentPseudoCityCode implements Serializable, IUnmarshallable, IMarshallable
{
	private String currentPseudoCityCode;

	public String getCurrentPseudoCityCode() {
		return currentPseudoCityCode;
	}

	public void setCurrentPseudoCityCode(String currentPseudoCityCode) {
		this.currentPseudoCityCode = currentPseudoCityCode;
	}
	// JiBX code for unmarshalled instances
	
	/** JiBX binding definition list. */
	public static final String JiBX_bindingList =
		"|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
	
	/**
	 * Lets the caller supply an object to fill; only a null argument leads to a new instance.
	 */
	public static CurrentPseudoCityCode JiBX_binding_CommonTicketingTypes_newinstance_1_0
	 (CurrentPseudoCityCode obj, UnmarshallingContext ctx) throws JiBXException {
	 
	 if (obj == null) {
	    obj = new CurrentPseudoCityCode();
	  }
	 return obj;
	}
	
    public static CurrentPseudoCityCode JiBX_binding_CommonTicketingTypes_unmarshal_1_0
	 (CurrentPseudoCityCode obj, UnmarshallingContext ctx) throws JiBXException {
	 
	 // Pushing the object keeps it on the context stack while its content is read; popping
	 // afterwards restores the stack.
	 ctx.pushTrackedObject(obj);
	 // Whitespace and case stay as they appear in the document.
	 obj.setCurrentPseudoCityCode(ctx.parseContentText());
	 ctx.popObject();
	return obj;
   }
    /**
     * Unmarshal this object through the JiBX context.
     * @param ctx unmarshalling context
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      // Looked up by the class name string, which must stay in step with JiBX_getName.
      ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CurrentPseudoCityCode").
       unmarshal(this, ctx);
    }
    /**
     * Return the mapping name for this object.
     * @return mapping name
     */
    public String JiBX_getName() {
      return "com.evtavan.farelogix.ws.CommonTicketingTypes.CurrentPseudoCityCode";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.CurrentPseudoCityCode";
    }
    // JiBX code for marshalled instances
    /**
     * Marshalling definition method.
     * @param obj marshalled object
     * @param ctx context
     * @throws JiBXException on error
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
     (CurrentPseudoCityCode obj, MarshallingContext ctx)
     throws JiBXException {
      
      ctx.pushObject(obj);
      // Writes the stored string unchanged.
      ctx.content(obj.getCurrentPseudoCityCode());
      ctx.popObject();
    }
    /**
     * Marshal this object through the JiBX context.
     * @param ctx marshalling context
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CurrentPseudoCityCode").
       marshal(this, ctx);
    }

	
 
}
