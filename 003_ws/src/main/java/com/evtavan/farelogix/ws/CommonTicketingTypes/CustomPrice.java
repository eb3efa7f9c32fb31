/*
 * Binds one custom price entry to and from XML through JiBX, as the child elements Type, PaxType,
 * Amount and Remark. Unmarshalling reads these in fixed order between a push and a pop of the
 * object on the context stack. Marshalling writes them in that same order, chaining each element
 * call. PaxType may be absent in both directions, and Amount is converted between element text and
 * a BigInteger.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class CustomPrice implements Serializable, IUnmarshallable, IMarshallable
{
	private String     type;//* <xs:element name="Type" type="xs:string"/>
	private String     paxType;//* <xs:element name="PaxType" type="xs:string" minOccurs="0" maxOccurs="1"/>
	private BigInteger     amount;//* <xs:element name="Amount" type="xs:integer"/>
	private String     remark;//*    <xs:element name="Remark" type="xs:string" />
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getPaxType() {
		return paxType;
	}
	public void setPaxType(String paxType) {
		this.paxType = paxType;
	}
	public BigInteger getAmount() {
		return amount;
	}
	public void setAmount(BigInteger amount) {
		this.amount = amount;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	// JiBX code for unmarshalled instances
	
	/** JiBX binding definition list. */
	public static final String JiBX_bindingList =
		"|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
	
	/**
	 * Reuses the instance passed in, or creates one when it is null, so the binding can fill an
	 * object that already exists.
	 */
	public static CustomPrice JiBX_binding_CommonTicketingTypes_newinstance_1_0
	 (CustomPrice obj, UnmarshallingContext ctx) throws JiBXException {
	 
	 if (obj == null) {
	    obj = new CustomPrice();
	  }
	 return obj;
	}
	
    public static CustomPrice JiBX_binding_CommonTicketingTypes_unmarshal_1_0
	 (CustomPrice obj, UnmarshallingContext ctx) throws JiBXException {
	java.lang.String l1;
	java.lang.String l2;
	java.lang.String l3;
	java.lang.String l5;
	 
	 // Makes obj the current object for the parse calls below; it must be balanced by the
	 // popObject call before returning.
	 ctx.pushTrackedObject(obj);
	 
	 l1 = ctx.parseElementText(null, "Type");
	 obj.setType(l1);
	 
	 // The extra null argument is the default value, so a missing PaxType element leaves paxType
	 // null instead of failing.
	 l2 = ctx.parseElementText(null, "PaxType", null);
	 obj.setPaxType(l2);
	 
	 // Whitespace is trimmed before parsing, so " 150 " becomes 150; text that is not an integer
	 // makes the BigInteger constructor throw NumberFormatException.
	 l3 = org.jibx.runtime.WhitespaceConversions.trim(ctx.parseElementText(null, "Amount"));
	 obj.setAmount(l3 == null ? (java.math.BigInteger)null : new java.math.BigInteger(l3));
	 
	 l5 = ctx.parseElementText(null, "Remark");
	 obj.setRemark(l5);
	 ctx.popObject();
	return obj;
   }
    /**
     * Unmarshal this object through the JiBX context.
     * @param ctx unmarshalling context
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      // Delegates to the unmarshaller registered under this class name in the binding.
      ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CustomPrice").
       unmarshal(this, ctx);
    }
    /**
     * Return the mapping name for this object.
     * @return mapping name
     */
    public String JiBX_getName() {
      return "com.evtavan.farelogix.ws.CommonTicketingTypes.CustomPrice";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.CustomPrice";
    }
    // JiBX code for marshalled instances
    /**
     * Marshalling definition method.
     * @param obj marshalled object
     * @param ctx context
     * @throws JiBXException on error
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
     (CustomPrice obj, MarshallingContext ctx)
     throws JiBXException {
      
      ctx.pushObject(obj);
      
      // Each element call returns the context it writes to, so the later elements chain on it in
      // the same order unmarshal reads them.
      MarshallingContext Type_element = ctx.element(0, "Type", obj.getType());
      // PaxType is written only when set, which matches its optional read.
      if (obj.getPaxType() != null) {
         Type_element = Type_element.element(0, "PaxType", (obj.getPaxType()));
      }
      // Amount is written through toString, so it must be non-null at this point.
      Type_element.element(0, "Amount", (obj.getAmount().toString())).element(0, "Remark", obj.getRemark());
      ctx.popObject();
    }
    /**
     * Marshal this object through the JiBX context.
     * @param ctx marshalling context
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CustomPrice").
       marshal(this, ctx);
    }
}
