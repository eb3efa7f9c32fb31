/*
 * Wraps a list of code set metadata entries for reading and writing XML through the JiBX runtime.
 * Both directions hand the whole list to routines in the shared adapter class, and this class only
 * pushes itself on the context stack around each call. The instance unmarshal and marshal methods
 * find the registered handler by this class's name, and that handler calls the static routines
 * here.
 */
package com.evtavan.farelogix.ndc;

import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class CodesetMetadatas implements java.io.Serializable, IUnmarshallable, IMarshallable {
	
	/**
	 * Starts as an empty list, so a new object hands a non-null list to the adapter on its first
	 * read.
	 */
	private List<CodesetMetadataType> codesetMetadataList =new ArrayList<>();

	// JiBX binding factory list
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public List<CodesetMetadataType> getCodesetMetadataList() {
		return codesetMetadataList;
	}

	public void setCodesetMetadataList(List<CodesetMetadataType> codesetMetadataList) {
		this.codesetMetadataList = codesetMetadataList;
	}

	public static com.evtavan.farelogix.ndc.CodesetMetadatas JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.CodesetMetadatas a_instance, UnmarshallingContext ctx) throws JiBXException {
	
		return (a_instance != null ? a_instance : new com.evtavan.farelogix.ndc.CodesetMetadatas());
	}

	/**
	 * The current list goes to the adapter's instance factory, and the result goes to the
	 * adapter's list reader; whatever that returns replaces the field. No presence test runs
	 * first, so the adapter is called on every read.
	 */
	public static com.evtavan.farelogix.ndc.CodesetMetadatas JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.CodesetMetadatas a_instance, UnmarshallingContext ctx) throws JiBXException {
	
		ctx.pushTrackedObject(a_instance);
		{
			List<CodesetMetadataType> codesetMetadataList = a_instance.getCodesetMetadataList();
			a_instance.setCodesetMetadataList(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_305(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(codesetMetadataList, ctx), ctx));
		}
		ctx.popObject();
		return a_instance;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CodesetMetadatas").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.CodesetMetadatas";
	}

	/**
	 * Passes the list straight to the adapter's writer and writes no tags of its own.
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.CodesetMetadatas a_instance, MarshallingContext ctx) throws JiBXException {
	
		ctx.pushObject(a_instance);
		{
			List codesetMetadataList = a_instance.getCodesetMetadataList();
			com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_306(codesetMetadataList, ctx);
		}
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.CodesetMetadatas").marshal(this, ctx);
	}

	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.CodesetMetadatas";
	}
}
