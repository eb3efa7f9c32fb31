/*
 * Maps a rate block of a PNR view response to and from XML through JiBX. Three optional nested
 * wrappers, Requested, Quoted and Guaranteed, each hold one element's text, with Requested parsed
 * as a whole number, and a CurrencyCode follows them. The static unmarshal method reads the
 * children in that fixed order, testing the current element before each one, and the static
 * marshal method writes the non-null ones back in the same order. The instance marshal and
 * unmarshal methods reach this logic through the marshaller or unmarshaller registered under this
 * class's name.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * All rate information.
 */
public class RateInformation 
	implements Serializable,IUnmarshallable,IMarshallable
{
	
	private Requested requested;
	private Quoted quoted;
	private Guaranteed guaranteed;
	private CurrencyCode currencyCode;
	
	/**
	 * Names the binding factory class that the JiBX runtime uses to find the marshallers for this
	 * type.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
	
	/**
	 * Requested rate.
	 */
	public Requested getRequested()
	{
		return this.requested;
	}
	
	/**
	 * Requested rate.
	 */
	public void setRequested(Requested value)
	{
		this.requested = value;
	}
	
	/**
	 * Quoted rate.
	 */
	public Quoted getQuoted()
	{
		return this.quoted;
	}
	/**
	 * Quoted rate.
	 */
	public void setQuoted(Quoted value)
	{
		this.quoted = value;
	}
	
	/**
	 * Guaranteed rate.
	 */
	public Guaranteed getGuaranteed()
	{
		return this.guaranteed;
	}
	
	/**
	 * Guaranteed rate.
	 */
	public void setGuaranteed(Guaranteed value)
	{
		this.guaranteed = value;
	}
	
	/**
	 * Currency code in which the rates has been priced.
	 */
	public CurrencyCode getCurrencyCode()
	{
		return this.currencyCode;
	}
	
	/**
	 * Currency code in which the rates has been priced.
	 */
	public void setCurrencyCode(CurrencyCode value)
	{
		this.currencyCode = value;
	}
	
	/* JiBX to marshall RateInformation */
	/**
	 * @exclude
	 */
	public static RateInformation JiBX_binding_PNRViewRS_newinstance_1_0(RateInformation value, UnmarshallingContext ctx)
	    throws JiBXException
	{
	    // Reuses an object the caller already holds, so unmarshalling into an existing instance
	    // updates it in place instead of replacing it.
	    if (value == null) {
	        value = new RateInformation();
	    }
	    return value;
	}

	/**
	 * @exclude
	 */
	public static RateInformation JiBX_binding_PNRViewRS_unmarshal_1_0(RateInformation value, UnmarshallingContext ctx)
	    throws JiBXException
	{
	    ctx.pushTrackedObject(value);
	    // Each child is read only when the parser is positioned on its element; when it is absent
	    // the field is set to null, so unmarshalling into a reused instance clears an old value.
	    // Because the tests run in sequence, a Quoted element placed before Requested leaves
	    // Requested null, and Requested is then not read by this pass.
	    value.setRequested(!Requested.JiBX_binding_PNRViewRS_test_1_0(ctx) ? null
	            : Requested.JiBX_binding_PNRViewRS_unmarshal_1_0(Requested.JiBX_binding_PNRViewRS_newinstance_1_0(value.getRequested(), ctx), ctx));
	    value.setQuoted(!Quoted.JiBX_binding_PNRViewRS_test_1_0(ctx) ? null
	            : Quoted.JiBX_binding_PNRViewRS_unmarshal_1_0(Quoted.JiBX_binding_PNRViewRS_newinstance_1_0(value.getQuoted(), ctx), ctx));
	    value.setGuaranteed(!Guaranteed.JiBX_binding_PNRViewRS_test_1_0(ctx) ? null
	            : Guaranteed.JiBX_binding_PNRViewRS_unmarshal_1_0(Guaranteed.JiBX_binding_PNRViewRS_newinstance_1_0(value.getGuaranteed(), ctx), ctx));
	    // isPresent asks the registered CurrencyCode unmarshaller whether its element comes next,
	    // since that type has no local test method here.
	    value.setCurrencyCode(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").isPresent(ctx) ? null
	            : (CurrencyCode) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(value.getCurrencyCode(), ctx));
	    ctx.popObject();
	    return value;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException
	{
	    // Delegates to the unmarshaller registered under the same name that JiBX_getName returns.
	    ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.RateInformation").unmarshal(this, ctx);
	}

	public String JiBX_getName()
	{
	    return "com.evtavan.farelogix.ws.PNRViewRS.RateInformation";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.PNRViewRS.RateInformation";
	}

	/**
	 * @exclude
	 */
	public static void JiBX_binding_PNRViewRS_marshal_1_0(RateInformation value, MarshallingContext ctx)
	    throws JiBXException
	{
	    ctx.pushObject(value);
	    // Only non-null children are written, so a field left null during unmarshalling produces
	    // no element on output.
	    Requested requested = value.getRequested();
	    if (requested != null)
	    {
	        Requested.JiBX_binding_PNRViewRS_marshal_1_0(requested, ctx);
	    }
	    Quoted quoted = value.getQuoted();
	    if (quoted != null)
	    {
	        Quoted.JiBX_binding_PNRViewRS_marshal_1_0(quoted, ctx);
	    }
	    Guaranteed guaranteed = value.getGuaranteed();
	    if (guaranteed != null)
	    {
	        Guaranteed.JiBX_binding_PNRViewRS_marshal_1_0(guaranteed, ctx);
	    }
	    if (value.getCurrencyCode() != null)
	    {
	        // The CurrencyCode marshaller is looked up by class name, matching the lookup used
	        // when reading.
	        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(value.getCurrencyCode(), ctx);
	    }
	    ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException
	{
	    ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.RateInformation").marshal(this, ctx);
	}
	
	public static class Requested implements java.io.Serializable
	{
		/**
		 * Holds the requested rate as an arbitrary-precision integer, so values beyond the long
		 * range are kept exactly.
		 */
		private BigInteger requested;
		
		public BigInteger getRequested()
		{
			return this.requested;
		}
		
		public void setRequested(BigInteger value)
		{
			this.requested = value;
		}
		
		
		/* JiBX to marshall RateInformation.Requested */
		/**
		 * @exclude
		 */
		public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException
		{
		    // Matches the element by local name only, with no namespace, which is the check
		    // RateInformation uses to decide whether to read this child.
		    return ctx.isAt(null, "Requested");
		}

		/**
		 * @exclude
		 */
		public static Requested JiBX_binding_PNRViewRS_newinstance_1_0(Requested value, UnmarshallingContext ctx)
		    throws JiBXException
		{
		    if (value == null) {
		        value = new Requested();
		    }
		    return value;
		}

		/**
		 * @exclude
		 */
		public static Requested JiBX_binding_PNRViewRS_unmarshal_1_0(Requested value, UnmarshallingContext ctx)
		    throws JiBXException
		{
		    ctx.pushTrackedObject(value);
		    // Surrounding whitespace is trimmed before parsing, so " 150 " becomes the BigInteger
		    // 150; text that is not a decimal integer makes the BigInteger constructor throw
		    // NumberFormatException.
		    String text = WhitespaceConversions.trim(ctx.parseElementText(null, "Requested"));
		    value.setRequested(text == null ? null : new BigInteger(text));
		    ctx.popObject();
		    return value;
		}

		/**
		 * @exclude
		 */
		public static void JiBX_binding_PNRViewRS_marshal_1_0(Requested value, MarshallingContext ctx)
		    throws JiBXException
		{
		    ctx.pushObject(value);
		    // The number must be set before marshalling, since toString is called on it with no
		    // null check.
		    ctx.element(0,"Requested", value.getRequested().toString());
		    ctx.popObject();
		}
		
	}
	
	public static class Quoted implements java.io.Serializable
	{
		/**
		 * The quoted rate is kept as raw element text, unlike Requested, so no numeric parsing or
		 * validation happens.
		 */
		private String quoted;
		
		
		public String getQuoted()
		{
			return this.quoted;
		}
		
		public void setQuoted(String value)
		{
			this.quoted = value;
		}
		
		
		/* JiBX to marshall RateInformation.Quoted */
		/**
		 * @exclude
		 */
		public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException
		{
		    return ctx.isAt(null, "Quoted");
		}

		/**
		 * @exclude
		 */
		public static Quoted JiBX_binding_PNRViewRS_newinstance_1_0(Quoted value, UnmarshallingContext ctx)
		    throws JiBXException
		{
		    if (value == null) {
		        value = new Quoted();
		    }
		    return value;
		}
		
		/**
		 * @exclude
		 */
		public static Quoted JiBX_binding_PNRViewRS_unmarshal_1_0(Quoted value, UnmarshallingContext ctx)
		    throws JiBXException
		{
		    ctx.pushTrackedObject(value);
		    // The text is stored as read, without the trimming that Requested applies.
		    value.setQuoted(ctx.parseElementText(null, "Quoted"));
		    ctx.popObject();
		    return value;
		}
		

		/**
		 * @exclude
		 */
		public static void JiBX_binding_PNRViewRS_marshal_1_0(Quoted value, MarshallingContext ctx)
		    throws JiBXException
		{
		    ctx.pushObject(value);
		    // The element is always written once the wrapper exists; leaving it out when the
		    // wrapper is null is handled by RateInformation's marshal method.
		    ctx.element(0,"Quoted", value.getQuoted());
		    ctx.popObject();
		}
		
	}
	
	public static class Guaranteed implements java.io.Serializable
	{
		/**
		 * The guaranteed rate is kept as raw element text and is handled the same way as Quoted.
		 */
		private String guaranteed;
		
		
		public String getGuaranteed()
		{
			return this.guaranteed;
		}
		
		public void setGuaranteed(String value)
		{
			this.guaranteed = value;
		}
		
		
		/* JiBX to marshall RateInformation.Guaranteed */
		/**
		 * @exclude
		 */
		public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException
		{
		    return ctx.isAt(null, "Guaranteed");
		}

		/**
		 * @exclude
		 */
		public static Guaranteed JiBX_binding_PNRViewRS_newinstance_1_0(Guaranteed value, UnmarshallingContext ctx)
		    throws JiBXException
		{
		    if (value == null) {
		        value = new Guaranteed();
		    }
		    return value;
		}
		
		/**
		 * @exclude
		 */
		public static Guaranteed JiBX_binding_PNRViewRS_unmarshal_1_0(Guaranteed value, UnmarshallingContext ctx)
		    throws JiBXException
		{
		    ctx.pushTrackedObject(value);
		    // As with Quoted, the text is stored untrimmed and unparsed.
		    value.setGuaranteed(ctx.parseElementText(null, "Guaranteed"));
		    ctx.popObject();
		    return value;
		}

		/**
		 * @exclude
		 */
		public static void JiBX_binding_PNRViewRS_marshal_1_0(Guaranteed value, MarshallingContext ctx)
		    throws JiBXException
		{
		    ctx.pushObject(value);
		    ctx.element(0,"Guaranteed", value.getGuaranteed());
		    ctx.popObject();
		}
		
	}
	
}
