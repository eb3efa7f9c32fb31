package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Wrapper for a repeated list of BaggageDisclosureMetadata entries.
 */
public class BaggageDisclosureMetadatas implements Serializable, IUnmarshallable, IMarshallable {


	private List<BaggageDisclosureMetadata> baggageDisclosureMetadataList;
	public BaggageDisclosureMetadatas() {
		// The list starts empty rather than null, so an instance with no entries can be marshalled
		// and unmarshalling has a list to fill.
		baggageDisclosureMetadataList = new ArrayList<BaggageDisclosureMetadata>();
	}

	public List<BaggageDisclosureMetadata> getBaggageDisclosureMetadataList() {
		return baggageDisclosureMetadataList;
	}

	public void setBaggageDisclosureMetadataList(List<BaggageDisclosureMetadata> baggageDisclosureMetadataList) {
		// Accepts any list, including null; the binding code reads it back through the getter.
		this.baggageDisclosureMetadataList = baggageDisclosureMetadataList;
	}

	/**
	 * <p>
	 * Deserializes an instance of this object using a {@link org.jibx.runtime.IUnmarshallingContext
	 * IUnmarshallingContext} to track the progress of the process and access to configuration for
	 * the specific run.
	 * </p>
	 * 
	 * @param ctx unmarshalling context
	 * @throws JiBXException on error in unmarshalling
	 */
	public void unmarshal(IUnmarshallingContext ctx)
			throws JiBXException {
		IUnmarshaller unm = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BaggageDisclosureMetadatas");
		unm.unmarshal(this, ctx);
	}

	/**
	 * <p>
	 * Returns the binding name of this class.
	 * </p>
	 * 
	 * @return binding name - always returns "com.evtavan.farelogix.ndc.BaggageDisclosureMetadatas"
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.BaggageDisclosureMetadatas";
	}

	// com.evtavan.farelogix.ndc.BaggageDisclosureMetadatas
	public static BaggageDisclosureMetadatas JiBX_farelogix_ndc_newinstance_1_0(BaggageDisclosureMetadatas a, UnmarshallingContext ctx)
		throws JiBXException {
		if( a == null ) {
			a = new BaggageDisclosureMetadatas();
		}
		return a;
	}

	// com.evtavan.farelogix.ndc.BaggageDisclosureMetadatas
	public static BaggageDisclosureMetadatas JiBX_farelogix_ndc_unmarshal_1_0(BaggageDisclosureMetadatas a, UnmarshallingContext ctx)
		throws JiBXException {
		ctx.pushTrackedObject(a);
		// The existing list is handed to the munge adapter's newinstance, which may reuse or
		// create one. The result, filled by unmarshal_1_333, replaces the field.
		a.setBaggageDisclosureMetadataList( JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_333( JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0( a.getBaggageDisclosureMetadataList(), ctx ), ctx ) );
		ctx.popObject();
		return a;
	}

	/**
	 * <p>
	 * Serializes an instance of this object using a {@link org.jibx.runtime.IMarshallingContext
	 * IMarshallingContext} to track the progress of the process and access to configuration for the
	 * specific run.
	 * </p>
	 * 
	 * @param ctx marshalling context
	 * @throws JiBXException on error in marshalling
	 */
	public void marshal(IMarshallingContext ctx)
			throws JiBXException {
		IMarshaller m = ctx.getMarshaller("com.evtavan.farelogix.ndc.BaggageDisclosureMetadatas");
		m.marshal(this, ctx);
	}

	// com.evtavan.farelogix.ndc.BaggageDisclosureMetadatas
	public static void JiBX_farelogix_ndc_marshal_1_0(BaggageDisclosureMetadatas a, MarshallingContext ctx)
		throws JiBXException {
		ctx.pushObject(a);
		// Writes every entry of the current list through the shared munge adapter. Nothing is
		// written here for an empty list.
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_333( a.getBaggageDisclosureMetadataList(), ctx );
		ctx.popObject();
	}

	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.BaggageDisclosureMetadatas";
	}
}
