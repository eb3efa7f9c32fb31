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
 * Holds a time as a raw string; no time format is applied on read or write.
 */
public class DepartureTime implements Serializable, IUnmarshallable, IMarshallable
{
	private String departureTime;

	public String getDepartureTime() {
		return departureTime;
	}

	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}
	
	// JiBX code for unmarshalled instances
	
	/** JiBX binding definition list. */
	public static final String JiBX_bindingList =
		"|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
	
	/**
	 * Returns the given instance, or a new one when the argument is null.
	 */
	public static DepartureTime JiBX_binding_CommonTicketingTypes_newinstance_1_0
	 (DepartureTime obj, UnmarshallingContext ctx) throws JiBXException {
	 
	 if (obj == null) {
	    obj = new DepartureTime();
	  }
	 return obj;
	}
	
    public static DepartureTime JiBX_binding_CommonTicketingTypes_unmarshal_1_0
	 (DepartureTime obj, UnmarshallingContext ctx) throws JiBXException {
	 
	 // The tracked push and the pop must stay paired so the context stack stays balanced.
	 ctx.pushTrackedObject(obj);
	 // Text is kept exactly as read, including any whitespace.
	 obj.setDepartureTime(ctx.parseContentText());
	 ctx.popObject();
	return obj;
   }
    /**
     * Unmarshal this object through the JiBX context.
     * @param ctx unmarshalling context
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      // The lookup key must stay identical to the value JiBX_getName returns.
      ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureTime").
       unmarshal(this, ctx);
    }
    /**
     * Return the mapping name for this object.
     * @return mapping name
     */
    public String JiBX_getName() {
      return "com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureTime";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureTime";
    }
    // JiBX code for marshalled instances
    /**
     * Marshalling definition method.
     * @param obj marshalled object
     * @param ctx context
     * @throws JiBXException on error
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
     (DepartureTime obj, MarshallingContext ctx)
     throws JiBXException {
      
      ctx.pushObject(obj);
      // Writes the stored string unchanged.
      ctx.content(obj.getDepartureTime());
      ctx.popObject();
    }
    /**
     * Marshal this object through the JiBX context.
     * @param ctx marshalling context
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureTime").
       marshal(this, ctx);
    }
  

}
