package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Java content class for CashMethodType(2) element declaration.
 */
public class CashMethodType implements Serializable, IUnmarshallable,
	IMarshallable
{
	private CurrencyAmountOptType amount;
	private String terminalID;
	private String receiptID;
	private AgentUserIDType agentUserID;
	private Address address;
	private String refs;
	
	public final static String JiBX_bindingList = 
		"|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public CashMethodType() {
		super();
	}
	/**
	 * Get the 'Amount' element value.
	 * 
	 * @return value
	 */
	public CurrencyAmountOptType getAmount() {
		return amount;
	}

	/**
	 * Set the 'Amount' element value.
	 * 
	 * @param amount
	 */
	public void setAmount(CurrencyAmountOptType amount) {
		this.amount = amount;
	}

	/**
	 * Get the 'TerminalID' element value.
	 * 
	 * @return value
	 */
	public String getTerminalID() {
		return terminalID;
	}

	/**
	 * Set the 'TerminalID' element value.
	 * 
	 * @param terminalID
	 */
	public void setTerminalID(String terminalID) {
		this.terminalID = terminalID;
	}

	/**
	 * Get the 'ReceiptID' element value.
	 * 
	 * @return value
	 */
	public String getReceiptID() {
		return receiptID;
	}

	/**
	 * Set the 'ReceiptID' element value.
	 * 
	 * @param receiptID
	 */
	public void setReceiptID(String receiptID) {
		this.receiptID = receiptID;
	}

	/**
	 * Get the 'AgentUserID' element value.
	 * 
	 * @return value
	 */
	public AgentUserIDType getAgentUserID() {
		return agentUserID;
	}

	/**
	 * Set the 'AgentUserID' element value.
	 * 
	 * @param agentUserID
	 */
	public void setAgentUserID(AgentUserIDType agentUserID) {
		this.agentUserID = agentUserID;
	}

	/**
	 * Get the 'Address' element value.
	 * 
	 * @return value
	 */
	public Address getAddress() {
		return address;
	}

	/**
	 * Set the 'Address' element value.
	 * 
	 * @param address
	 */
	public void setAddress(Address address) {
		this.address = address;
	}

	/**
	 * Get the 'refs' attribute value.
	 * 
	 * @return value
	 */
	public String getRefs() {
		return refs;
	}

	/**
	 * Set the 'refs' attribute value.
	 * 
	 * @param refs
	 */
	public void setRefs(String refs) {
		this.refs = refs;
	}

	/**
	 * Jibx-generated. 
	 * 
	 * @param ctx
	 * @param obj 
	 * @return new value
	 * @throws JiBXException
	 */
	public static CashMethodType JiBX_farelogix_ndc_newinstance_1_0(CashMethodType obj, UnmarshallingContext ctx) throws JiBXException {
	    
	  if (obj == null) {
	  	obj = new CashMethodType();
	  }
		
	  return obj;
	}

	/**
	 * Jibx-generated. 
	 * 
	 * @param ctx
	 * @param obj 
	 * @return unmarshalled value
	 * @throws JiBXException
	 */
	public static CashMethodType JiBX_farelogix_ndc_unmarshalAttr_1_0(CashMethodType obj, UnmarshallingContext ctx) throws JiBXException {
	    
	  // The object is pushed as tracked so parse errors can report it. Only the 'refs' attribute
	  // is read here, and a missing attribute leaves refs null because the default passed is null.
	  ctx.pushTrackedObject(obj);
	  obj.setRefs(ctx.attributeText(null, "refs", null));
	  ctx.popObject();

	  return obj;
	}

	/**
	 * Jibx-generated. 
	 * 
	 * @param ctx
	 * @param obj 
	 * @return unmarshalled value
	 * @throws JiBXException
	 */
	public static CashMethodType JiBX_farelogix_ndc_unmarshal_1_0(CashMethodType obj, UnmarshallingContext ctx) throws JiBXException {
	    
	  ctx.pushObject(obj);

	  // Every child is optional and checked in schema order, Amount, TerminalID, ReceiptID,
	  // AgentUserID, then Address. An element out of that order is not matched, and the field it
	  // would fill is reset to null.
	  if (ctx.isAt(null, "Amount")) {
	    // Attributes are read while the parser sits on the start tag, so the attribute pass must
	    // run before parsePastStartTag moves into the content.
	    ctx.parseToStartTag(null, "Amount");
	    obj.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(obj.getAmount(), ctx), ctx));
	    // The content pass reuses the instance created and filled by the attribute pass, so
	    // attribute values set there are kept.
	    ctx.parsePastStartTag(null, "Amount");
	    obj.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getAmount(), ctx));
	    ctx.parsePastCurrentEndTag(null, "Amount");
	  } else {
	    obj.setAmount(((CurrencyAmountOptType)null));
	  }

	  obj.setTerminalID(ctx.parseElementText(null, "TerminalID", null));
	  obj.setReceiptID(ctx.parseElementText(null, "ReceiptID", null));

	  // AgentUserID is handled by a mapping looked up by class name rather than by a fixed tag, so
	  // presence is asked of that unmarshaller. Renaming the class breaks this lookup string.
	  if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AgentUserIDType").isPresent(ctx)) {
	    obj.setAgentUserID((AgentUserIDType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AgentUserIDType").unmarshal(obj.getAgentUserID(), ctx));
	  } else {
	    obj.setAgentUserID(((AgentUserIDType)null));
	  }

	  // Address has no attributes, so only the content pass runs between its start and end tags.
	  if (ctx.isAt(null, "Address")) {
	    ctx.parsePastStartTag(null, "Address");
	    obj.setAddress(Address.JiBX_farelogix_ndc_unmarshal_1_0(Address.JiBX_farelogix_ndc_newinstance_1_0(obj.getAddress(), ctx), ctx));
	    ctx.parsePastCurrentEndTag(null, "Address");
	  } else {
	    obj.setAddress(((Address)null));
	  }
	  // Every push has a matching pop, and an exception thrown before this line leaves the object
	  // on the context stack.
	  ctx.popObject();

	  return obj;
	}

	/**
	 * Jibx-generated. 
	 * 
	 * @param ctx 
	 * @throws JiBXException
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
	    
	  ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CashMethodType").unmarshal(this, ctx);
	}

	/**
	 * Jibx-generated. 
	 * 
	 * @return name of element definition
	 */
	public String JiBX_getName() {
	    return "com.evtavan.farelogix.ndc.CashMethodType";
	}

	/**
	 * Jibx-generated. 
	 * 
	 * @param obj value to marshal
	 * @param ctx 
	 * @throws JiBXException
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_1_0(CashMethodType obj, MarshallingContext ctx) throws JiBXException {
	    
	  ctx.pushObject(obj);
	  // A null refs writes no attribute, and unmarshalling it back yields null again.
	  if (obj.getRefs() != null) {
	    ctx.attribute(0, "refs", obj.getRefs());
	  }
	  ctx.popObject();

	}

	/**
	 * Jibx-generated. 
	 * 
	 * @param obj value to marshal
	 * @param ctx 
	 * @throws JiBXException
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(CashMethodType obj, MarshallingContext ctx) throws JiBXException {
	    
	  // Write order must match the read order in the unmarshal method, or a round trip loses
	  // fields. Null fields are skipped, so an object with every field null produces empty
	  // content.
	  ctx.pushObject(obj);
	  if (obj.getAmount() != null) {
	    CurrencyAmountOptType amount = obj.getAmount();
	    // Start tag is left open so the Amount attributes can be written before closeStartContent.
	    ctx.startTagAttributes(0, "Amount");
	    CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(amount, ctx);
	    ctx.closeStartContent();
	    CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(amount, ctx);
	    ctx.endTag(0, "Amount");
	  }
	  if (obj.getTerminalID() != null) {
	    ctx.element(0, "TerminalID", obj.getTerminalID());
	  }
	  if (obj.getReceiptID() != null) {
	    ctx.element(0, "ReceiptID", obj.getReceiptID());
	  }
	  if (obj.getAgentUserID() != null) {
	    AgentUserIDType agentUserID = obj.getAgentUserID();
	    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AgentUserIDType").marshal(agentUserID, ctx);
	  }
	  if (obj.getAddress() != null) {
	    Address address = obj.getAddress();
	    ctx.startTag(0, "Address");
	    Address.JiBX_farelogix_ndc_marshal_1_0(address, ctx);
	    ctx.endTag(0, "Address");
	  }
	  ctx.popObject();

	}

	/**
	 * Jibx-generated. 
	 * 
	 * @param ctx 
	 * @throws JiBXException
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
	    
	  ctx.getMarshaller("com.evtavan.farelogix.ndc.CashMethodType").marshal(this, ctx);
	}

	/**
	 * Jibx-generated. 
	 * 
	 * @param ctx 
	 * @return <code>true</code> if matched, else <code>false</code>
	 * @throws JiBXException
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
	    
	  // This reports true only when 'refs' is present. An element without it still fails this test
	  // even though every part is optional.
	  if (ctx.hasAttribute(null, "refs")) {
	    return true;
	  } else {
	    return false;
	  }

	}

	/**
	 * Jibx-generated. 
	 * 
	 * @param ctx 
	 * @return <code>true</code> if matched, else <code>false</code>
	 * @throws JiBXException
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
	    
	  // This reports true if any known child is at the current position, so a completely empty
	  // element reports false.
	  if (ctx.isAt(null, "Amount")) {
	    return true;
	  } else if (ctx.isAt(null, "TerminalID")) {
	    return true;
	  } else if (ctx.isAt(null, "ReceiptID")) {
	    return true;
	  } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AgentUserIDType").isPresent(ctx)) {
	    return true;
	  } else if (ctx.isAt(null, "Address")) {
	    return true;
	  } else {
	    return false;
	  }

	}
	
	/**
	 * Java content class for Address(2) element declaration.
	 */
	public static class Address implements Serializable
	{
		/**
		 * -1 means no choice has been made yet. The values 0 to 2 name whichever of the three
		 * addresses was set first.
		 */
		private int addressSelect = -1;
		private final static int SIMPLE_ADDRESS_CHOICE = 0;
		private final static int STRUCTURED_ADDRESS_CHOICE = 1;
		private final static int PAYMENT_ADDRESS_CHOICE = 2;
		private SimpleAddrType simpleAddress;
		private StructuredAddress structuredAddress;
		private PaymentAddrType paymentAddress;

		public Address() {
			super();
		}
		private void setAddressSelect(int which)
		{
			// Setting the same choice again is allowed, and only a switch to a different choice
			// throws.
			if (addressSelect == -1) {
				// first change is straight set
				addressSelect = which;
			} else if (addressSelect != which) {
				throw new IllegalStateException("Need to call clearAddressSelect() before changing existing choice");
			}
		}

		/**
		 * Clear address choice selection so that the next choice item can be set.
		 */
		public void clearAddressSelect()
		{
			// This resets only the selector, not the fields. A previously set address stays in its
			// field but is not marshalled unless selected again.
			addressSelect = -1;
		}

		/**
		 * Test if 'SimpleAddress' is the current choice selection.
		 * 
		 * @return <code>true</code> if set, <code>false</code> if not
		 */
		public boolean ifSimpleAddress() {
			return addressSelect == SIMPLE_ADDRESS_CHOICE;
		}

		/**
		 * Get the 'SimpleAddress' element value.
		 * 
		 * @return value
		 */
		public SimpleAddrType getSimpleAddress() {
			return simpleAddress;
		}
		
		/**
		 * Set the 'SimpleAddress' element value.
		 * 
		 * @param simpleAddress
		 */
		public void setSimpleAddress(SimpleAddrType simpleAddress) {
			// The selector is checked before the field is assigned, so a refused change leaves the
			// object untouched.
			setAddressSelect(SIMPLE_ADDRESS_CHOICE);
			this.simpleAddress = simpleAddress;
		}
		
		/**
		 * Test if 'StructuredAddress' is the current choice selection.
		 * 
		 * @return <code>true</code> if set, <code>false</code> if not
		 */
		public boolean ifStructuredAddress() {
			return addressSelect == STRUCTURED_ADDRESS_CHOICE;
		}
		
		/**
		 * Get the 'StructuredAddress' element value.
		 * 
		 * @return value
		 */
		public StructuredAddress getStructuredAddress() {
			return structuredAddress;
		}
		
		/**
		 * Set the 'StructuredAddress' element value.
		 * 
		 * @param structuredAddress
		 */
		public void setStructuredAddress(StructuredAddress structuredAddress) {
			setAddressSelect(STRUCTURED_ADDRESS_CHOICE);
			this.structuredAddress = structuredAddress;
		}
		
		/**
		 * Test if 'PaymentAddress' is the current choice selection.
		 * 
		 * @return <code>true</code> if set, <code>false</code> if not
		 */
		public boolean ifPaymentAddress() {
			return addressSelect == PAYMENT_ADDRESS_CHOICE;
		}
		
		/**
		 * Get the 'PaymentAddress' element value.
		 * 
		 * @return value
		 */
		public PaymentAddrType getPaymentAddress() {
			return paymentAddress;
		}
		
		/**
		 * Set the 'PaymentAddress' element value.
		 * 
		 * @param paymentAddress
		 */
		public void setPaymentAddress(PaymentAddrType paymentAddress) {
			setAddressSelect(PAYMENT_ADDRESS_CHOICE);
			this.paymentAddress = paymentAddress;
		}
		
		/**
		 * Jibx-generated. 
		 * 
		 * @param ctx
		 * @param obj 
		 * @return new value
		 * @throws JiBXException
		 */
		public static Address JiBX_farelogix_ndc_newinstance_1_0(Address obj, UnmarshallingContext ctx) throws JiBXException {
		    
		  if (obj == null) {
		  	obj = new Address();
		  }
			
		  return obj;
		}

		/**
		 * Jibx-generated. 
		 * 
		 * @param ctx
		 * @param obj 
		 * @return unmarshalled value
		 * @throws JiBXException
		 */
		public static Address JiBX_farelogix_ndc_unmarshal_1_0(Address obj, UnmarshallingContext ctx) throws JiBXException {
		    
		  ctx.pushTrackedObject(obj);

		  // At most one alternative is read, taken in the order simple, structured, payment. When
		  // none is present, all fields and the selector stay as they were.
		  if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleAddrType").isPresent(ctx)) {
		    // This inner test repeats the outer one, so the null branch below it cannot run.
		    if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleAddrType").isPresent(ctx)) {
		      obj.setSimpleAddress(((SimpleAddrType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleAddrType").unmarshal(obj.getSimpleAddress(), ctx)));
		    } else {
		      obj.setSimpleAddress(((SimpleAddrType)null));
		    }
		  } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.StructuredAddress").isPresent(ctx)) {
		    if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.StructuredAddress").isPresent(ctx)) {
		      obj.setStructuredAddress(((StructuredAddress)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.StructuredAddress").unmarshal(obj.getStructuredAddress(), ctx)));
		    } else {
		      obj.setStructuredAddress(((StructuredAddress)null));
		    }
		  } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentAddrType").isPresent(ctx)) {
		    if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentAddrType").isPresent(ctx)) {
		      obj.setPaymentAddress(((PaymentAddrType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentAddrType").unmarshal(obj.getPaymentAddress(), ctx)));
		    } else {
		      obj.setPaymentAddress(((PaymentAddrType)null));
		    }
		  }
		  ctx.popObject();

		  return obj;
		}

		/**
		 * Jibx-generated. 
		 * 
		 * @param obj value to marshal
		 * @param ctx 
		 * @throws JiBXException
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(Address obj, MarshallingContext ctx) throws JiBXException {
		    
		  ctx.pushObject(obj);
		  // Only the field the selector names is written, so leftovers after clearAddressSelect
		  // are not.
		  if (obj.ifSimpleAddress() && obj.getSimpleAddress() != null) {
		    SimpleAddrType simpleAddress = obj.getSimpleAddress();
		    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.SimpleAddrType").marshal(simpleAddress, ctx);
		  }
		  if (obj.ifStructuredAddress() && obj.getStructuredAddress() != null) {
		    StructuredAddress structuredAddress = obj.getStructuredAddress();
		    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.StructuredAddress").marshal(structuredAddress, ctx);
		  }
		  if (obj.ifPaymentAddress() && obj.getPaymentAddress() != null) {
		    PaymentAddrType paymentAddress = obj.getPaymentAddress();
		    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.PaymentAddrType").marshal(paymentAddress, ctx);
		  }
		  ctx.popObject();

		}

	}

	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.CashMethodType";
	}
}
