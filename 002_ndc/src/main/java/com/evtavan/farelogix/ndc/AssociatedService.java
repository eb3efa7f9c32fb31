/*
 * Binds an element whose content is exactly that of ServiceInfoAssocType, adding no fields of its
 * own. The static unmarshal and marshal methods push this object, delegate all reading or writing
 * to the parent type's static methods, then pop. The instance marshal and unmarshal methods look
 * up the marshaller or unmarshaller registered under this class's full name and pass themselves to
 * it, so that string must match the name returned by JiBX_getName and JiBX_className.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class AssociatedService extends ServiceInfoAssocType implements Serializable, IUnmarshallable, IMarshallable {
	// JiBX marshalling method fragments
	public static com.evtavan.farelogix.ndc.AssociatedService JiBX_farelogix_ndc_unmarshal_2_0(com.evtavan.farelogix.ndc.AssociatedService obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		// The push puts obj on the stack before the parent method runs, and the pop after it
		// restores the stack to its prior state.
		ctx.pushTrackedObject(obj);
		com.evtavan.farelogix.ndc.ServiceInfoAssocType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
		ctx.popObject();
		return obj;
	}

	public static void JiBX_farelogix_ndc_marshal_2_0(com.evtavan.farelogix.ndc.AssociatedService obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ctx.pushObject(obj);
		com.evtavan.farelogix.ndc.ServiceInfoAssocType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
		ctx.popObject();
	}

	/**
	 * Factory method for instances of class.
	 */
	public static com.evtavan.farelogix.ndc.AssociatedService JiBX_farelogix_ndc_newinstance_2_0(com.evtavan.farelogix.ndc.AssociatedService obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		// A supplied instance is reused; only null leads to a new object.
		if (obj == null) {
			obj = new com.evtavan.farelogix.ndc.AssociatedService();
		}
		return obj;
	}

	/**
	 * Message marshalling method.
	 */
	public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		// The marshaller is found by a literal class-name string, so renaming the class without
		// changing this string breaks the lookup.
		ctx.getMarshaller("com.evtavan.farelogix.ndc.AssociatedService").marshal(this, ctx);
	}

	/**
	 * Message unmarshalling method.
	 */
	public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AssociatedService").unmarshal(this, ctx);
	}

	/**
	 * Message JiBX class name access method
	 */
	public String JiBX_getName() { return "com.evtavan.farelogix.ndc.AssociatedService";
	}

	/**
	 * Binding factories this class is bound with.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	/**
	 * Returns the same literal used for the marshaller and unmarshaller lookups.
	 */
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.AssociatedService";
	}
}
