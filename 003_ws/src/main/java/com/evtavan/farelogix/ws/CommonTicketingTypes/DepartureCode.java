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
 * Holds the text content of one element as an unvalidated string.
 */
public class DepartureCode implements Serializable, IUnmarshallable, IMarshallable
{
	private String departureCode;

	public String getDepartureCode() {
		return departureCode;
	}

	public void setDepartureCode(String departureCode) {
		this.departureCode = departureCode;
	}
	
	// JiBX code for unmarshalled instances
	
	/** JiBX binding definition list. */
	public static final String JiBX_bindingList =
		"|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
	
	/**
	 * Returns the given instance, or a new one when the argument is null.
	 */
	public static DepartureCode JiBX_binding_CommonTicketingTypes_newinstance_1_0
	 (DepartureCode obj, UnmarshallingContext ctx) throws JiBXException {
	 
	 if (obj == null) {
	    obj = new DepartureCode();
	  }
	 return obj;
	}
	
    public static DepartureCode JiBX_binding_CommonTicketingTypes_unmarshal_1_0
	 (DepartureCode obj, UnmarshallingContext ctx) throws JiBXException {
	 
	 // The push and pop must stay paired so the context stack stays balanced for the enclosing
	 // element.
	 ctx.pushTrackedObject(obj);
	 // Stored as read, with no trimming or check on length or case.
	 obj.setDepartureCode(ctx.parseContentText());
	 ctx.popObject();
	return obj;
   }
    /**
     * Unmarshal this object through the JiBX context.
     * @param ctx unmarshalling context
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      // The unmarshaller lookup key must equal the name JiBX_getName returns.
      ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode").
       unmarshal(this, ctx);
    }
    /**
     * Return the mapping name for this object.
     * @return mapping name
     */
    public String JiBX_getName() {
      return "com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode";
    }
    // JiBX code for marshalled instances
    /**
     * Marshalling definition method.
     * @param obj marshalled object
     * @param ctx context
     * @throws JiBXException on error
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
     (DepartureCode obj, MarshallingContext ctx)
     throws JiBXException {
      
      ctx.pushObject(obj);
      // Writes the stored string unchanged.
      ctx.content(obj.getDepartureCode());
      ctx.popObject();
    }
    /**
     * Marshal this object through the JiBX context.
     * @param ctx marshalling context
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode").
       marshal(this, ctx);
    }

 
}
