/*
 * Wraps a list of PaymentCardMetadataType entries for XML binding. Reading and writing of the list
 * are handed to JiBX_farelogix_ndcMungeAdapter, and each call brackets that work with a push and
 * pop of this object on the context. Like the other bound types, the instance unmarshal and
 * marshal methods look up the handler the context has registered under this class's name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class PaymentCardMetadatas implements Serializable, IUnmarshallable, IMarshallable {

	private List<PaymentCardMetadataType> paymentCardMetadataList;

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/**
	 * The list starts empty, so a fresh instance returns an empty list rather than null.
	 */
	public PaymentCardMetadatas() {
		paymentCardMetadataList = new ArrayList<>();
	}

	public List<PaymentCardMetadataType> getPaymentCardMetadataList() {
		return paymentCardMetadataList;
	}

	public void setPaymentCardMetadataList(List<PaymentCardMetadataType> paymentCardMetadataList) {
		this.paymentCardMetadataList = paymentCardMetadataList;
	}

	public static PaymentCardMetadatas JiBX_farelogix_ndc_newinstance_1_0(PaymentCardMetadatas obj,
			UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) obj = new PaymentCardMetadatas();
		return obj;
	}

	public static PaymentCardMetadatas JiBX_farelogix_ndc_unmarshal_1_0(PaymentCardMetadatas obj,
			UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		// The existing list is handed to the adapter's newinstance, so a read fills the list
		// already held instead of discarding it.
		obj.setPaymentCardMetadataList(
				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_314(
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
								obj.getPaymentCardMetadataList(), ctx),
						ctx));
		ctx.popObject();
		return obj;
	}

	/**
	 * Delegates to the unmarshaller registered under this class's fully qualified name.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentCardMetadatas").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.PaymentCardMetadatas";
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(PaymentCardMetadatas obj, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(obj);
		// Writing uses the adapter's marshal method, the counterpart of the unmarshal method
		// called above.
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_315(obj.getPaymentCardMetadataList(), ctx);
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.PaymentCardMetadatas").marshal(this, ctx);
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.PaymentCardMetadatas";
	}
}
