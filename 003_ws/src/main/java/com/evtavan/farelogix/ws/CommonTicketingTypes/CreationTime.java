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
 * Holds a time as a plain string; it is never parsed, so any text round-trips as written.
 */
public class CreationTime implements Serializable, IUnmarshallable, IMarshallable{

	private  String    creationTime;
	public String getCreationTime() {
		return creationTime;
	}

	public void setCreationTime(String creationTime) {
		this.creationTime = creationTime;
	}

	// JiBX code for unmarshalled instances
	
	/** JiBX binding definition list. */
	public static final String JiBX_bindingList =
		"|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
	
	/**
	 * Returns the passed-in instance when present, otherwise a new empty one.
	 */
	public static CreationTime JiBX_binding_CommonTicketingTypes_newinstance_1_0
	 (CreationTime obj, UnmarshallingContext ctx) throws JiBXException {
	 
	 if (obj == null) {
	    obj = new CreationTime();
	  }
	 return obj;
	}
	
    public static CreationTime JiBX_binding_CommonTicketingTypes_unmarshal_1_0
	 (CreationTime obj, UnmarshallingContext ctx) throws JiBXException {
	 
	 // The tracked push and the pop must stay paired so the context stack stays balanced.
	 ctx.pushTrackedObject(obj);
	 // No trimming and no format check: the text is kept exactly as read.
	 obj.setCreationTime(ctx.parseContentText());
	 ctx.popObject();
	return obj;
   }
    /**
     * Unmarshal this object through the JiBX context.
     * @param ctx unmarshalling context
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      // This name must equal the one from JiBX_getName for the marshaller lookup to succeed.
      ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CreationTime").
       unmarshal(this, ctx);
    }
    /**
     * Return the mapping name for this object.
     * @return mapping name
     */
    public String JiBX_getName() {
      return "com.evtavan.farelogix.ws.CommonTicketingTypes.CreationTime";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.CreationTime";
    }
    // JiBX code for marshalled instances
    /**
     * Marshalling definition method.
     * @param obj marshalled object
     * @param ctx context
     * @throws JiBXException on error
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
     (CreationTime obj, MarshallingContext ctx)
     throws JiBXException {
      
      ctx.pushObject(obj);
      // Written as stored, with no formatting step.
      ctx.content(obj.getCreationTime());
      ctx.popObject();
    }
    /**
     * Marshal this object through the JiBX context.
     * @param ctx marshalling context
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CreationTime").
       marshal(this, ctx);
    }


	
}
