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
 * Carries no fields of its own. All attribute and content handling is delegated to
 * CurrencyAmountOptType, so this class differs only in its binding name and its factory.
 */
public class CurrencyAmount extends CurrencyAmountOptType implements Serializable, IUnmarshallable, IMarshallable {

	/**
	 * Creates a new instance of CurrencyAmount.
	 */
	public CurrencyAmount() {
		super();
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
	public static CurrencyAmount JiBX_farelogix_ndc_newinstance_2_0(CurrencyAmount obj, UnmarshallingContext ixIn)
			throws JiBXException {

		// allow object creation if needed
		if (obj == null) {
			obj = new CurrencyAmount();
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
	 * @return CurrencyAmount unmarshalled object
	 * @throws JiBXException
	 *             on error in unmarshalling
	 */
	public static CurrencyAmount JiBX_farelogix_ndc_unmarshalAttr_2_0(CurrencyAmount obj, UnmarshallingContext ixIn) throws JiBXException {

		// Pushing this object before delegating makes the subclass instance, not a separate parent
		// object, the tracked object while the inherited attributes are read.
		ixIn.pushTrackedObject(obj);
		// Because it passes the same instance, the superclass unmarshaller fills this object's
		// inherited fields directly.
		CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ixIn);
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
	 * @return CurrencyAmount unmarshalled object
	 * @throws JiBXException
	 *             on error in unmarshalling
	 */
	public static CurrencyAmount JiBX_farelogix_ndc_unmarshal_2_0(CurrencyAmount obj, UnmarshallingContext ixIn) throws JiBXException {

		ixIn.pushObject(obj);
		CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ixIn);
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

		// This name must match JiBX_getName and the binding entry. The superclass mapping is
		// skipped here and reached only through the static delegation methods.
		ixIn.getUnmarshaller("com.evtavan.farelogix.ndc.CurrencyAmount").unmarshal(this, ixIn);
	}

	/**
	 * Get name by which this class is marshalled.
	 * 
	 * @return marshalling name
	 */
	public String JiBX_getName() {

		return "com.evtavan.farelogix.ndc.CurrencyAmount";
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
	public static void JiBX_farelogix_ndc_marshalAttr_2_0(CurrencyAmount obj, MarshallingContext ixOut) throws JiBXException {

		ixOut.pushObject(obj);
		// The push and pop wrapping the delegated call keep the context stack balanced across the
		// superclass call.
		CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ixOut);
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
	public static void JiBX_farelogix_ndc_marshal_2_0(CurrencyAmount obj, MarshallingContext ixOut) throws JiBXException {

		ixOut.pushObject(obj);
		CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(obj, ixOut);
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

		ixOut.getMarshaller("com.evtavan.farelogix.ndc.CurrencyAmount").marshal(this, ixOut);
	}

// JiBX class references
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.CurrencyAmount";
	}
}
