/*
 * Maps a room-options XML fragment to and from Java objects through the JiBX runtime. The fragment
 * has five optional child elements, ExtraAdult, ExtraChild, RollawayAdult, RollawayChild and Crib,
 * and each holds one whole-number text value kept as a BigInteger inside its own nested holder
 * class. On reading, the outer unmarshal method walks the children in that fixed order. For each
 * one it asks the holder's test method whether the parser is at that element, and if so the
 * holder's factory and unmarshal methods fill it. On writing, the outer marshal method calls each
 * non-null holder's marshal method in the same order, and every read or write pushes the object
 * being handled onto the context stack and pops it before returning.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import java.math.BigInteger;

public class RoomOptions implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable
{
	
    /**
     * Each of the five holders is null when its element is absent. Unmarshalling resets a holder
     * to null when its element is missing, and marshalling skips null holders, so a null field
     * round-trips as an omitted element.
     */
    private RoomOptions.ExtraAdult extraAdult;
	private RoomOptions.ExtraChild extraChild;
	private RoomOptions.RollawayAdult rollawayAdult;
	private RoomOptions.RollawayChild rollawayChild;
	private RoomOptions.Crib crib;
	/**
	 * Names the binding factory class between vertical bars; the JiBX runtime reads this constant
	 * to find the binding that handles this class.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
	
	/**
     * 
     * @return ExtraAdult
     */
    
    public RoomOptions.ExtraAdult getExtraAdult()
    {
        return extraAdult;
    }
    
    /**
     * 
     * @param extraAdult ExtraAdult
     */
    
    public void setExtraAdult( RoomOptions.ExtraAdult extraAdult )
    {
        this.extraAdult = extraAdult;
    }
	
	/**
     * 
     * @return ExtraChild
     */
    
    public RoomOptions.ExtraChild getExtraChild()
    {
        return extraChild;
    }
    
    /**
     * 
     * @param extraChild ExtraChild
     */
    
    public void setExtraChild( RoomOptions.ExtraChild extraChild )
    {
        this.extraChild = extraChild;
    }
    
	/**
     * 
     * @return RollawayAdult
     */
    
    public RoomOptions.RollawayAdult getRollawayAdult()
    {
        return rollawayAdult;
    }
    
    /**
     * 
     * @param rollawayAdult RollawayAdult
     */
    
    public void setRollawayAdult( RoomOptions.RollawayAdult rollawayAdult )
    {
        this.rollawayAdult = rollawayAdult;
    }
	
	/**
     * 
     * @return RollawayChild
     */
    
    public RoomOptions.RollawayChild getRollawayChild()
    {
        return rollawayChild;
    }
    
    /**
     * 
     * @param rollawayChild RollawayChild
     */
    
    public void setRollawayChild( RoomOptions.RollawayChild rollawayChild )
    {
        this.rollawayChild = rollawayChild;
    }
	
	/**
     * 
     * @return Crib
     */
    
    public RoomOptions.Crib getCrib()
    {
        return crib;
    }
    
    /**
     * 
     * @param crib Crib
     */
    
    public void setCrib( RoomOptions.Crib crib )
    {
        this.crib = crib;
    }
	
    
    /**
     * Generated JiBX factory method.
     * @param instance
     * @param ctx 
     * @return instance created
     */
    
    public static RoomOptions JiBX_binding_PNRViewRS_newinstance_1_0(RoomOptions instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        // Reuses the instance passed in so that unmarshalling into an existing object keeps its
        // identity; a new RoomOptions is created only when the argument is null.
        return (instance != null ? instance : new RoomOptions());
    }
    
    /**
     * Generated JiBX unmarshalling method.
     * @param instance
     * @param ctx 
     * @return instance unmarshalled
     */
    
	public static RoomOptions JiBX_binding_PNRViewRS_unmarshal_1_0(RoomOptions instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        // Tracks the instance on the context's object stack while its children are read; the
        // popObject call after the five children balances this push.
        ctx.pushTrackedObject(instance);
        // Each test looks only once at the current parse position, so children are picked up only
        // if they appear in the order ExtraAdult, ExtraChild, RollawayAdult, RollawayChild, Crib.
        // When a child is present, newinstance hands back the holder already on the field, or a
        // new one if that field is null, and the holder's unmarshal method refills it. When a
        // child is absent, its field is set to null and any earlier holder is dropped.
        instance.setExtraAdult(ExtraAdult.JiBX_binding_PNRViewRS_test_1_0(ctx) ?
        ExtraAdult.JiBX_binding_PNRViewRS_unmarshal_1_0(ExtraAdult.JiBX_binding_PNRViewRS_newinstance_1_0(instance.getExtraAdult(), ctx), ctx) : null);
        instance.setExtraChild(ExtraChild.JiBX_binding_PNRViewRS_test_1_0(ctx) ?
        ExtraChild.JiBX_binding_PNRViewRS_unmarshal_1_0(ExtraChild.JiBX_binding_PNRViewRS_newinstance_1_0(instance.getExtraChild(), ctx), ctx) : null);
        instance.setRollawayAdult(RollawayAdult.JiBX_binding_PNRViewRS_test_1_0(ctx) ?
        RollawayAdult.JiBX_binding_PNRViewRS_unmarshal_1_0(RollawayAdult.JiBX_binding_PNRViewRS_newinstance_1_0(instance.getRollawayAdult(), ctx), ctx) : null);
        instance.setRollawayChild(RollawayChild.JiBX_binding_PNRViewRS_test_1_0(ctx) ?
        RollawayChild.JiBX_binding_PNRViewRS_unmarshal_1_0(RollawayChild.JiBX_binding_PNRViewRS_newinstance_1_0(instance.getRollawayChild(), ctx), ctx) : null);
        instance.setCrib(Crib.JiBX_binding_PNRViewRS_test_1_0(ctx) ?
        Crib.JiBX_binding_PNRViewRS_unmarshal_1_0(Crib.JiBX_binding_PNRViewRS_newinstance_1_0(instance.getCrib(), ctx), ctx) : null);
        ctx.popObject();
        return instance;
    }
    
    
    /**
     * Generated method.
     */
    
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        // Does no mapping itself: it fetches the unmarshaller registered under the full class
        // name, the same string JiBX_getName returns, and hands it this object to fill.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.RoomOptions").unmarshal(this, ctx);
    }
    
    /**
     * Generated method.
     * @return binding name of this class
     */
    
    public String JiBX_getName()
    {
        // Returns the same full class name that marshal and unmarshal use as their lookup key;
        // JiBX_className below returns the identical string.
        return "com.evtavan.farelogix.ws.PNRViewRS.RoomOptions";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.RoomOptions";
    }
    
    /**
     * Generated JiBX marshalling method.
     * @param instance
     * @param ctx 
     */
    
    public static void JiBX_binding_PNRViewRS_marshal_1_0(RoomOptions instance, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        // Writes only the non-null holders, in the same order the unmarshal method expects, so its
        // output can be read back by that method. For example, if only ExtraChild holds 1 and Crib
        // holds 0, the output has an ExtraChild element followed by a Crib element and nothing
        // else.
        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
        mctx.pushObject(instance);
        if (instance.getExtraAdult() != null)
        {
            ExtraAdult.JiBX_binding_PNRViewRS_marshal_1_0(instance.getExtraAdult(), mctx);
        }
        if (instance.getExtraChild() != null)
        {
            ExtraChild.JiBX_binding_PNRViewRS_marshal_1_0(instance.getExtraChild(), mctx);
        }
        if (instance.getRollawayAdult() != null)
        {
            RollawayAdult.JiBX_binding_PNRViewRS_marshal_1_0(instance.getRollawayAdult(), mctx);
        }
        if (instance.getRollawayChild() != null)
        {
            RollawayChild.JiBX_binding_PNRViewRS_marshal_1_0(instance.getRollawayChild(), mctx);
        }
        if (instance.getCrib() != null)
        {
            Crib.JiBX_binding_PNRViewRS_marshal_1_0(instance.getCrib(), mctx);
        }
        mctx.popObject();
    }
    
    
    /**
     * Generated method.
     */
    
    public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException
    {
        // Fetches the marshaller registered under the same class-name key used by unmarshal and
        // lets it write this object.
        ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.RoomOptions").marshal(this, ctx);
    }
	
	
	/**
	 * Holds the number carried by the ExtraAdult element. ExtraChild, RollawayAdult, RollawayChild
	 * and Crib below follow the same test, factory, unmarshal and marshal pattern, each with its
	 * own element name.
	 */
	public static class ExtraAdult implements java.io.Serializable
	{
		
		/**
		 * Set to null by unmarshalling when the parsed element text comes back null.
		 */
		private BigInteger extraAdult;
		
		/**
		* 
		* @return extraAdult
		*/
	
		public BigInteger getExtraAdult()
		{
			return extraAdult;
		}
    
		/**
		* 
		* @param extraAdult ExtraAdult
		*/
	    
		public void setExtraAdult( BigInteger extraAdult )
		{
			this.extraAdult = extraAdult;
		}
    	
	    /**
		 * Generated JiBX test method.
	     * @param ctx 
	     * @return boolean value
	     */
	    
	    public static boolean JiBX_binding_PNRViewRS_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	    {
	        // Checks whether the current position is an ExtraAdult element in no namespace; the
	        // outer unmarshal uses the answer to decide whether to read this child or null its
	        // field.
	        return ctx.isAt(null, "ExtraAdult");
	    }
	    
	    /**
	     * Generated JiBX factory method.
	     * @param instance
	     * @param ctx 
	     * @return instance created
	     */
	    
	    public static ExtraAdult JiBX_binding_PNRViewRS_newinstance_1_0(ExtraAdult instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	    {
	        // Reuses the holder passed in and creates one only when the argument is null.
	        return (instance != null ? instance : new ExtraAdult());
	    }
	    
	    /**
		 * Generated JiBX unmarshalling method.
	     * @param instance
	     * @param ctx 
	     * @return instance unmarshalled
	     */
	    
	    public static ExtraAdult JiBX_binding_PNRViewRS_unmarshal_1_0(ExtraAdult instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	    {
	        ctx.pushTrackedObject(instance);
	        // Reads the text of the ExtraAdult element, then trims surrounding whitespace before
	        // parsing. For example, text " 2 " becomes BigInteger 2, while non-numeric text makes
	        // the BigInteger constructor throw NumberFormatException.
	        java.lang.String value0 = ctx.parseElementText(null, "ExtraAdult");
	        instance.setExtraAdult(value0 == null ? null : new BigInteger(org.jibx.runtime.WhitespaceConversions.trim(value0)));
	        ctx.popObject();
	        return instance;
	    }
	    
	    /**
		 * Generated JiBX marshalling method.
	     * @param instance
	     * @param ctx             
	     */
	    
	    public static void JiBX_binding_PNRViewRS_marshal_1_0(ExtraAdult instance, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	    {
	        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
	        mctx.pushObject(instance);
	        // Writes the element in namespace index 0 with the value's decimal string, so 3
	        // becomes an ExtraAdult element with text 3. The held value must be non-null because
	        // toString is called on it directly.
	        mctx.element(0, "ExtraAdult", instance.getExtraAdult().toString());
	        mctx.popObject();
	    }
	}
		
	/**
	 * Holds the number carried by the ExtraChild element, which is read and written the same way
	 * as ExtraAdult.
	 */
	public static class ExtraChild implements java.io.Serializable {
		
		private BigInteger extraChild;
		
		/**
		* 
		* @return extraChild
		*/
	
		public BigInteger getExtraChild()
		{
			return extraChild;
		}
    
		/**
		* 
		* @param extraChild ExtraChild
		*/
	    
		public void setExtraChild( BigInteger extraChild )
		{
			this.extraChild = extraChild;
		}
		
		/**
	     * Generated JiBX test method.
	     * @param ctx 
	     * @return boolean value
	     */
	    
	    public static boolean JiBX_binding_PNRViewRS_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	    {
	        // Checks only whether the current position is an ExtraChild start tag in no namespace.
	        return ctx.isAt(null, "ExtraChild");
	    }
	    
	    /**
	     * Generated JiBX factory method.
	     * @param instance
	     * @param ctx 
	     * @return instance created
	     */
	    
	    public static ExtraChild JiBX_binding_PNRViewRS_newinstance_1_0(ExtraChild instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	    {
	        return (instance != null ? instance : new ExtraChild());
	    }
	    
	    /**
	     * Generated JiBX unmarshalling method.
	     * @param instance
	     * @param ctx 
	     * @return instance unmarshalled
	     */
	    public static ExtraChild JiBX_binding_PNRViewRS_unmarshal_1_0(ExtraChild instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	    {
	        ctx.pushTrackedObject(instance);
	        java.lang.String value0 = ctx.parseElementText(null, "ExtraChild");
	        // Trimmed text such as " 1 " parses to BigInteger 1; a null text result leaves the
	        // field null.
	        instance.setExtraChild(value0 == null ? null : new BigInteger(org.jibx.runtime.WhitespaceConversions.trim(value0)));
	        ctx.popObject();
	        return instance;
	    }
	    
	    /**
	     * Generated JiBX marshalling method.
	     * @param instance
	     * @param ctx             
	     */
	    
	    public static void JiBX_binding_PNRViewRS_marshal_1_0(ExtraChild instance, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	    {
	        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
	        mctx.pushObject(instance);
	        // The held value must be non-null, since its decimal string is written as the element
	        // text.
	        mctx.element(0, "ExtraChild", instance.getExtraChild().toString());
	        mctx.popObject();
	    }
	}	
	
	/**
	 * Holds the number carried by the RollawayAdult element, which is read and written like the
	 * other holders.
	 */
	public static class RollawayAdult implements java.io.Serializable
	{
		
		private BigInteger rollawayAdult;
		
		/**
		* 
		* @return rollawayAdult
		*/
	
		public BigInteger getRollawayAdult()
		{
			return rollawayAdult;
		}
    
		/**
		* 
		* @param rollawayAdult RollawayAdult
		*/
	    
		public void setRollawayAdult( BigInteger rollawayAdult )
		{
			this.rollawayAdult = rollawayAdult;
		}
    	
	    /**
	     * Generated JiBX test method.
	     * @param ctx 
	     * @return boolean value
	     */
	    
	    public static boolean JiBX_binding_PNRViewRS_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	    {
	        // Lets the outer unmarshal skip this child when the current position is not a
	        // RollawayAdult element.
	        return ctx.isAt(null, "RollawayAdult");
	    }
	    
	    /**
	     * Generated JiBX factory method.
	     * @param instance
	     * @param ctx 
	     * @return instance created
	     */
	    
	    public static RollawayAdult JiBX_binding_PNRViewRS_newinstance_1_0(RollawayAdult instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	    {
	        return (instance != null ? instance : new RollawayAdult());
	    }
	    
	    /**
	     * Generated JiBX unmarshalling method.
	     * @param instance
	     * @param ctx 
	     * @return instance unmarshalled
	     */
	    public static RollawayAdult JiBX_binding_PNRViewRS_unmarshal_1_0(RollawayAdult instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	    {
	        ctx.pushTrackedObject(instance);
	        java.lang.String value1 = ctx.parseElementText(null, "RollawayAdult");
	        // Trims and parses the text as a BigInteger; non-numeric text throws
	        // NumberFormatException from the constructor.
	        instance.setRollawayAdult(value1 == null ? null : new BigInteger(org.jibx.runtime.WhitespaceConversions.trim(value1)));
	        ctx.popObject();
	        return instance;
	    }
	    
	    /**
	     * Generated JiBX marshalling method.
	     * @param instance
	     * @param ctx             
	     */
	    
	    public static void JiBX_binding_PNRViewRS_marshal_1_0(RollawayAdult instance, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	    {
	        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
	        mctx.pushObject(instance);
	        // Writes the value's decimal string as the RollawayAdult text and requires the held
	        // value to be non-null.
	        mctx.element(0, "RollawayAdult", instance.getRollawayAdult().toString());
	    	mctx.popObject();
	    }
	}
	
	/**
	 * Holds the number carried by the RollawayChild element, which is read and written like the
	 * other holders.
	 */
	public static class RollawayChild implements java.io.Serializable
	{
		
		private BigInteger rollawayChild;
		
		/**
		* 
		* @return rollawayChild
		*/
	
		public BigInteger getRollawayChild()
		{
			return rollawayChild;
		}
    
		/**
		* 
		* @param rollawayChild RollawayChild
		*/
	    
		public void setRollawayChild( BigInteger rollawayChild )
		{
			this.rollawayChild = rollawayChild;
		}
    	
	    /**
	     * Generated JiBX test method.
	     * @param ctx 
	     * @return boolean value
	     */
	    
	    public static boolean JiBX_binding_PNRViewRS_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	    {
	        // Checks only whether the current position is a RollawayChild start tag in no
	        // namespace.
	        return ctx.isAt(null, "RollawayChild");
	    }
	    
	    /**
	     * Generated JiBX factory method.
	     * @param instance
	     * @param ctx 
	     * @return instance created
	     */
	    
	    public static RollawayChild JiBX_binding_PNRViewRS_newinstance_1_0(RollawayChild instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	    {
	        return (instance != null ? instance : new RollawayChild());
	    }
	    
	    /**
	     * Generated JiBX unmarshalling method.
	     * @param instance
	     * @param ctx 
	     * @return instance unmarshalled
	     */
	    public static RollawayChild JiBX_binding_PNRViewRS_unmarshal_1_0(RollawayChild instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	    {
	        ctx.pushTrackedObject(instance);
	        java.lang.String value1 = ctx.parseElementText(null, "RollawayChild");
	        // Text " 0 " trims and parses to BigInteger 0; a null text result leaves the field
	        // null.
	        instance.setRollawayChild(value1 == null ? null : new BigInteger(org.jibx.runtime.WhitespaceConversions.trim(value1)));
	        ctx.popObject();
	        return instance;
	    }
	    
	    /**
	     * Generated JiBX marshalling method.
	     * @param instance
	     * @param ctx             
	     */
	    
	    public static void JiBX_binding_PNRViewRS_marshal_1_0(RollawayChild instance, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	    {
	        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
	        mctx.pushObject(instance);
	        // Requires a non-null held value, since toString is called on it to produce the
	        // element text.
	        mctx.element(0, "RollawayChild", instance.getRollawayChild().toString());
	        mctx.popObject();
	    }
	}
	
	/**
	 * Holds the number carried by the Crib element, the last child the outer unmarshal tests for.
	 */
	public static class Crib implements java.io.Serializable
	{
		
		private BigInteger crib;
		
		/**
		* 
		* @return crib
		*/
	
		public BigInteger getCrib()
		{
			return crib;
		}
    
		/**
		* 
		* @param crib Crib
		*/
	    
		public void setCrib( BigInteger crib )
		{
			this.crib = crib;
		}
    	
	    /**
	     * Generated JiBX test method.
	     * @param ctx 
	     * @return boolean value
	     */
	    
	    public static boolean JiBX_binding_PNRViewRS_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	    {
	        // Checks only whether the current position is a Crib start tag in no namespace.
	        return ctx.isAt(null, "Crib");
	    }
	    
	    /**
	     * Generated JiBX factory method.
	     * @param instance
	     * @param ctx 
	     * @return instance created
	     */
	    
	    public static Crib JiBX_binding_PNRViewRS_newinstance_1_0(Crib instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	    {
	        return (instance != null ? instance : new Crib());
	    }
	    
	    /**
	     * Generated JiBX unmarshalling method.
	     * @param instance
	     * @param ctx 
	     * @return instance unmarshalled
	     */
	    public static Crib JiBX_binding_PNRViewRS_unmarshal_1_0(Crib instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException
	    {
	        ctx.pushTrackedObject(instance);
	        java.lang.String value1 = ctx.parseElementText(null, "Crib");
	        // Trims and parses the Crib text as a BigInteger; non-numeric text throws
	        // NumberFormatException.
	        instance.setCrib(value1 == null ? null : new BigInteger(org.jibx.runtime.WhitespaceConversions.trim(value1)));
	        ctx.popObject();
	        return instance;
	    }
	    
	    /**
	     * Generated JiBX marshalling method.
	     * @param instance
	     * @param ctx             
	     */
	    
	    public static void JiBX_binding_PNRViewRS_marshal_1_0(Crib instance, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException
	    {
	        org.jibx.runtime.impl.MarshallingContext mctx = ctx;
	        mctx.pushObject(instance);
	        // Writes the value's decimal string as the Crib text and requires the held value to be
	        // non-null.
	        mctx.element(0, "Crib", instance.getCrib().toString());
	        mctx.popObject();
	    }
	}
}
