package com.evtavan.farelogix.ws.PNRViewRS;

import org.jibx.runtime.JiBXException;

/**
 *   "Category" holding a single category code as content. 
 */
public class Category implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable
{
	public static enum CategoryInner implements java.io.Serializable
	{
		T,
		O,
		C,
		P,
		X,
		N,
		E,
		S,
		W,
		R;
	}

	// category field.
	private CategoryInner category;
	// JiBX binding factories for this class
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
	
	/**
	 * Get category field.
	 *
	 * @return category
	 */
	public CategoryInner getCategory() {
		return category;
	}
	
	/**
	 * Set category field.
	 *
	 * @param category
	 */
	public void setCategory(CategoryInner category) {
		this.category = category;

	}
	
	/**
	 * JiBX method to construct object instance for binding.
	 *
	 * @param existing - existing instance value for object
	 * @param ictx - JiBX unmarshalling context
	 * @return constructed or existing instance
	 * @throws JiBXException on error
	 */
	public static com.evtavan.farelogix.ws.PNRViewRS.Category JiBX_binding_PNRViewRS_newinstance_1_0(com.evtavan.farelogix.ws.PNRViewRS.Category existing, org.jibx.runtime.impl.UnmarshallingContext ictx)
		throws org.jibx.runtime.JiBXException
	{
		// An existing instance is returned as-is, so the parsed content overwrites its category.
		if (existing == null) {
			return new com.evtavan.farelogix.ws.PNRViewRS.Category();
		} else {
			return existing;
		}
	}
	
	/**
	 * JiBX method to unmarshal XML element data for the binding.
	 *
	 * @param obj - binding object being unmarshalled
	 * @param ictx - JiBX unmarshalling context
	 * @return binding object being unmarshalled
	 * @throws JiBXException on error
	 */
	public static com.evtavan.farelogix.ws.PNRViewRS.Category JiBX_binding_PNRViewRS_unmarshal_1_0(com.evtavan.farelogix.ws.PNRViewRS.Category obj, org.jibx.runtime.impl.UnmarshallingContext ictx)
		throws org.jibx.runtime.JiBXException
	{
	
		ictx.pushTrackedObject(obj);
		
		// direct mapping of content as <Category>
		{
			// The whole element content is the category code, with no child elements expected.
			String value = ictx.parseContentText();
			// Trimming means surrounding whitespace around the code is accepted.
			value = org.jibx.runtime.WhitespaceConversions.trim(value);
			// After trimming, only an exact constant name is accepted: one of T, O, C, P, X, N, E,
			// S, W or R. Any other text, including lower case or an empty string, makes valueOf
			// throw IllegalArgumentException.
			obj.setCategory(value == null ? null : CategoryInner.valueOf(value));
		}
		ictx.popObject();
		return obj;
	}
	
	/**
	 * JiBX method to unmarshal XML attribute and element data for the binding.
	 *
	 * @param ictx - JiBX unmarshalling context
	 * @throws JiBXException on error
	 */
	public void unmarshal(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException
	{
		// The lookup string must equal JiBX_getName for the unmarshaller to be found.
		ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Category").unmarshal(this, ictx);
	}
	
	/**
	 * JiBX method to get the defined mapping name.
	 *
	 * @return mapping name
	 */
	public String JiBX_getName()
	{
		return "com.evtavan.farelogix.ws.PNRViewRS.Category";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.PNRViewRS.Category";
	}
	
	/**
	 * JiBX method to marshal XML element data for the binding.
	 *
	 * @param obj - binding object to be marshalled
	 * @param mctx - JiBX marshalling context
	 * @throws JiBXException on error
	 */
	public static void JiBX_binding_PNRViewRS_marshal_1_0(com.evtavan.farelogix.ws.PNRViewRS.Category obj, org.jibx.runtime.impl.MarshallingContext mctx)
		throws org.jibx.runtime.JiBXException
	{
	
		mctx.pushObject(obj);
		// direct mapping of <Category>
		mctx.content(obj.getCategory().name());
		mctx.popObject();
	}
	
	/**
	 * JiBX method to marshal XML attribute and element data for the binding.
	 *
	 * @param mctx - JiBX marshalling context
	 * @throws JiBXException on error
	 */
	public void marshal(org.jibx.runtime.IMarshallingContext mctx) throws org.jibx.runtime.JiBXException
	{
		// The marshaller key must match JiBX_getName for the lookup to succeed.
		mctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Category").marshal(this, mctx);
	}
}
