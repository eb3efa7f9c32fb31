package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Currency code that stores its element text in string, with optional attributes. The top-level
 * marshal and unmarshal calls look up the handlers registered under this class name in the
 * binding.
 */
public class CurrCode implements Serializable, IUnmarshallable, IMarshallable {

	private String string;

	private String id;

	private String metadata;

	private String refs;

	private String application;

	private Integer numberOfDecimals;

	/**
	 * Creates a new instance of CurrCode.
	 */
	public CurrCode() {
		super();
	}

	/**
	 * Access method for the string property.
	 * 
	 * @return the current value of the string property
	 */
	public String getString() {
		return string;
	}

	/**
	 * Sets the value of the string property.
	 * 
	 * @param string
	 *            the new value of the string property
	 */
	public void setString(String string) {
		this.string = string;
	}

	/**
	 * Access method for the id property.
	 * 
	 * @return the current value of the id property
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param id
	 *            the new value of the id property
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Access method for the metadata property.
	 * 
	 * @return the current value of the metadata property
	 */
	public String getMetadata() {
		return metadata;
	}

	/**
	 * Sets the value of the metadata property.
	 * 
	 * @param metadata
	 *            the new value of the metadata property
	 */
	public void setMetadata(String metadata) {
		this.metadata = metadata;
	}

	/**
	 * Access method for the refs property.
	 * 
	 * @return the current value of the refs property
	 */
	public String getRefs() {
		return refs;
	}

	/**
	 * Sets the value of the refs property.
	 * 
	 * @param refs
	 *            the new value of the refs property
	 */
	public void setRefs(String refs) {
		this.refs = refs;
	}

	/**
	 * Access method for the application property.
	 * 
	 * @return the current value of the application property
	 */
	public String getApplication() {
		return application;
	}

	/**
	 * Sets the value of the application property.
	 * 
	 * @param application
	 *            the new value of the application property
	 */
	public void setApplication(String application) {
		this.application = application;
	}

	/**
	 * Access method for the numberOfDecimals property.
	 * 
	 * @return the current value of the numberOfDecimals property
	 */
	public Integer getNumberOfDecimals() {
		return numberOfDecimals;
	}

	/**
	 * Sets the value of the numberOfDecimals property.
	 * 
	 * @param numberOfDecimals
	 *            the new value of the numberOfDecimals property
	 */
	public void setNumberOfDecimals(Integer numberOfDecimals) {
		this.numberOfDecimals = numberOfDecimals;
	}

	/**
	 * Factory method for creating new instances.
	 * 
	 * @param obj
	 *            existing instance, if any, to be reused
	 * @param ixIn
	 *            input unmarshalling context
	 * @return instance of class
	 * @throws JiBXException
	 *             on error in unmarshalling
	 */
	public static CurrCode JiBX_farelogix_ndc_newinstance_1_0(CurrCode obj, UnmarshallingContext ixIn) throws JiBXException {

		// allow object creation if needed
		if (obj == null) {
			obj = new CurrCode();
		}
		return obj;
	}

	/**
	 * Unmarshalling method to extract attribute values from current element.
	 * 
	 * @param obj
	 *            existing instance
	 * @param ixIn
	 *            input unmarshalling context
	 * @return CurrCode unmarshalled object
	 * @throws JiBXException
	 *             on error in unmarshalling
	 */
	public static CurrCode JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrCode obj, UnmarshallingContext ixIn) throws JiBXException {

		ixIn.pushTrackedObject(obj);
		obj.setId(ixIn.attributeText(null, "id", null));
		obj.setMetadata(ixIn.attributeText(null, "metadata", null));
		obj.setRefs(ixIn.attributeText(null, "refs", null));
		obj.setApplication(ixIn.attributeText(null, "application", null));
		{
			String value = WhitespaceConversions.trim(ixIn.attributeText(null, "NumberOfDecimals", null));
			// NumberOfDecimals is trimmed and then parsed as an int. Text like "2.0" or an
			// out-of-range value makes new Integer throw NumberFormatException.
			obj.setNumberOfDecimals(value == null ? null : new Integer(value));
		}
		ixIn.popObject();
		return obj;
	}

	/**
	 * Unmarshalling method to extract data from input XML document.
	 * 
	 * @param obj
	 *            existing instance if any
	 * @param ixIn
	 *            input unmarshalling context
	 * @return CurrCode unmarshalled object
	 * @throws JiBXException
	 *             on error in unmarshalling
	 */
	public static CurrCode JiBX_farelogix_ndc_unmarshal_1_0(CurrCode obj, UnmarshallingContext ixIn) throws JiBXException {

		ixIn.pushObject(obj);
		// The whole text content becomes string, without trimming.
		obj.setString(ixIn.parseContentText());
		ixIn.popObject();
		return obj;
	}

	/**
	 * Unmarshalling interface method. This dispatches directly to the
	 * identified unmarshaller, skipping past any intervening mappings due to
	 * class inheritance or implementation of interfaces. This is the standard
	 * unmarshalling method for extension mappings.
	 * 
	 * @param ixIn
	 *            unmarshalling context/input XML stream
	 * @throws JiBXException
	 *             on error from within unmarshaller
	 */
	public void unmarshal(IUnmarshallingContext ixIn) throws JiBXException {

		// The lookup key must match the name returned by JiBX_getName and the name registered in
		// the binding factory. If any one is renamed, the unmarshaller is not found.
		ixIn.getUnmarshaller("com.evtavan.farelogix.ndc.CurrCode").unmarshal(this, ixIn);
	}

	/**
	 * Get name by which this class is marshalled.
	 * 
	 * @return marshalling name
	 */
	public String JiBX_getName() {

		return "com.evtavan.farelogix.ndc.CurrCode";
	}

	/**
	 * Marshalling method to output the attributes of the current element.
	 * 
	 * @param obj
	 *            instance to be marshalled (not null)
	 * @param ixOut
	 *            output marshalling context
	 * @throws JiBXException
	 *             on error in marshalling
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_1_0(CurrCode obj, MarshallingContext ixOut) throws JiBXException {

		ixOut.pushObject(obj);
		// The context returned by each attribute call is chained, which keeps the attributes
		// written in the order id, metadata, refs, application, NumberOfDecimals.
		MarshallingContext ixOutx = ixOut;
		if (obj.getId() != null) {
			ixOutx = ixOutx.attribute(0, "id", obj.getId());
		}
		if (obj.getMetadata() != null) {
			ixOutx = ixOutx.attribute(0, "metadata", obj.getMetadata());
		}
		if (obj.getRefs() != null) {
			ixOutx = ixOutx.attribute(0, "refs", obj.getRefs());
		}
		if (obj.getApplication() != null) {
			ixOutx = ixOutx.attribute(0, "application", obj.getApplication());
		}
		// Each attribute is written only when non-null, so the output omits absent attributes
		// instead of writing empty ones.
		if (obj.getNumberOfDecimals() != null) {
			ixOutx.attribute(0, "NumberOfDecimals", obj.getNumberOfDecimals().toString());
		}
		ixOut.popObject();
	}

	/**
	 * Marshalling method to output the content of the current element.
	 * 
	 * @param obj
	 *            instance to be marshalled (not null)
	 * @param ixOut
	 *            output marshalling context
	 * @throws JiBXException
	 *             on error in marshalling
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(CurrCode obj, MarshallingContext ixOut) throws JiBXException {

		ixOut.pushObject(obj);
		ixOut.content(obj.getString());
		ixOut.popObject();
	}

	/**
	 * Marshalling interface method.
	 * 
	 * @param ixOut
	 *            marshalling context/output XML stream
	 * @throws JiBXException
	 *             on error from within marshaller
	 */
	public void marshal(IMarshallingContext ixOut) throws JiBXException {

		ixOut.getMarshaller("com.evtavan.farelogix.ndc.CurrCode").marshal(this, ixOut);
	}

// JiBX class references
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.CurrCode";
	}
}
