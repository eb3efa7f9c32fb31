package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Wraps a single java.sql.Date holding a date of birth, carried as the element's text. Its
 * handling matches the Date wrapper in this package.
 */
public class DateOfBirth implements Serializable, IUnmarshallable, IMarshallable {
	private java.sql.Date dateOfBirth;
	/**
	 * JiBX bindings definition.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

	/**
	 * Get value of <b>dateOfBirth</b> property.
	 * @return <b>dateOfBirth</b> property value.
	 */
	public java.sql.Date getDateOfBirth() {
		return dateOfBirth;
	}

	/**
	 * Set value for <b>dateOfBirth</b>  property.
	 * @param dateOfBirth <b>dateOfBirth</b>  property value.
	 */
	public void setDateOfBirth(java.sql.Date dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	/**
	 * JiBX factory method for unmarshalling this value object. This method is intended for internal use and should
	* not be called in application code. A call to this method should always be paired with a call to the {@link #JiBX_binding_CommonTypes_unmarshal_1_0} method
	* for this object.
	 * @param obj exisiting instance to be used, or <code>null</code> to construct a new one.
	 * @param ctx unmarshalling context
	 * @exception JiBXException on error in unmarshalling code
	 */
	public static DateOfBirth JiBX_binding_CommonTypes_newinstance_1_0(DateOfBirth obj, UnmarshallingContext ctx
	 ) throws JiBXException {
		if (obj == null) {
			obj = new DateOfBirth();
		}
		return obj;
	}

	/**
	 * JiBX in-place unmarshalling method for this value object. This method is intended for internal use and should
	* not be called in application code. A call to this method should always be paired with the {@link #JiBX_binding_CommonTypes_newinstance_1_0} method to create
	* an object for this mapping.
	 * @param obj instance to be used for unmarshalling
	 * @param ctx unmarshalling context
	 * @exception JiBXException on error in unmarshalling code
	 */
	public static DateOfBirth JiBX_binding_CommonTypes_unmarshal_1_0(DateOfBirth obj, UnmarshallingContext ctx)
	  throws JiBXException {

		ctx.pushTrackedObject(obj);
		// unmarshal element text
		String value0 = WhitespaceConversions.trim(ctx.parseContentText());
		// A null value yields a null date. Non-date text makes deserialization throw a
		// JiBXException, which aborts unmarshalling of the enclosing document.
		obj.setDateOfBirth(value0 == null ? null : Utility.deserializeSqlDate(value0));
		ctx.popObject();
		return obj;
	}

	/**
	 * JiBX interface method for unmarshalling this value object. This implementation calls a compiled unmarshalling
	* class to do the actual work, creating an object of this type if input data is found. If the object cannot
	* unmarshalled by the compiled class a Java exception will be thrown. This method is intended for internal use
	* and should not be called in user code.
	 * @param ctx unmarshalling context
	 * @exception JiBXException on error in unmarshalling code
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.DateOfBirth").unmarshal(this, ctx);
	}

	/**
	 * JiBX mapping name method for this value object. This method is intended for internal use and should
	* not be called in application code.
	 * @return name of this mapping
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.CommonTypes.DateOfBirth";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTypes.DateOfBirth";
	}

	/**
	 * JiBX marshalling method for this value object. This method is intended for internal use and should
	* not be called in application code.
	 * @param obj instance to be marshalled
	 * @param ctx marshalling context
	 * @exception JiBXException on error in marshalling code
	 */
	public static void JiBX_binding_CommonTypes_marshal_1_0(DateOfBirth obj, MarshallingContext ctx)
	  throws JiBXException {

		ctx.pushObject(obj);
		// marshal element text
		ctx.content(Utility.serializeSqlDate(obj.getDateOfBirth()));
		ctx.popObject();
	}

	/**
	 * JiBX interface method for marshalling this value object. This implementation calls a compiled marshalling
	* class to do the actual work, throwing a Java exception if the object cannot be marshalled by the compiled class. This method is intended for internal use
	* and should not be called in user code.
	 * @param ctx marshalling context
	 * @exception JiBXException on error in marshalling code
	 */
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.DateOfBirth").marshal(this, ctx);
	}
}
