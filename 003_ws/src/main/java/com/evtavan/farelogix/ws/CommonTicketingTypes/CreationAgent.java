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
 * Holds the text content of one element as a single string, with no trimming or format checks on
 * read or write.
 */
public class CreationAgent implements Serializable, IUnmarshallable, IMarshallable{
	//data fields
	private  String creationAgent;

	public String getCreationAgent() {
		return creationAgent;
	}
	public void setCreationAgent(String creationAgent) {
		this.creationAgent = creationAgent;
	}
	
	// JiBX code for unmarshalled instances
	
	/** JiBX binding definition list. */
	public static final String JiBX_bindingList =
		"|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
	
	/**
	 * Returns the instance passed in when there is one, so a caller can unmarshal into an existing
	 * object; a new one is made only for null.
	 */
	public static CreationAgent JiBX_binding_CommonTicketingTypes_newinstance_1_0
	 (CreationAgent obj, UnmarshallingContext ctx) throws JiBXException {
	 
	 if (obj == null) {
	    obj = new CreationAgent();
	  }
	 return obj;
	}
	
    public static CreationAgent JiBX_binding_CommonTicketingTypes_unmarshal_1_0
	 (CreationAgent obj, UnmarshallingContext ctx) throws JiBXException {
	 
	 // The push and pop must stay paired around the read so the context's object stack is balanced
	 // for the enclosing element.
	 ctx.pushTrackedObject(obj);
	 // Content is stored as read, so surrounding whitespace in the document is kept in the value.
	 obj.setCreationAgent(ctx.parseContentText());
	 ctx.popObject();
	return obj;
   }
    /**
     * Unmarshal this object through the JiBX context.
     * @param ctx unmarshalling context
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      // The name passed here must match the string JiBX_getName returns, or the lookup will not
      // find this class's unmarshaller.
      ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CreationAgent").
       unmarshal(this, ctx);
    }
    /**
     * Return the mapping name for this object.
     * @return mapping name
     */
    public String JiBX_getName() {
      return "com.evtavan.farelogix.ws.CommonTicketingTypes.CreationAgent";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.CreationAgent";
    }
    // JiBX code for marshalled instances
    /**
     * Marshalling definition method.
     * @param obj marshalled object
     * @param ctx context
     * @throws JiBXException on error
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
     (CreationAgent obj, MarshallingContext ctx)
     throws JiBXException {
      
      ctx.pushObject(obj);
      // Writes whatever the getter returns.
      ctx.content(obj.getCreationAgent());
      ctx.popObject();
    }
    /**
     * Marshal this object through the JiBX context.
     * @param ctx marshalling context
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CreationAgent").
       marshal(this, ctx);
    }
}
