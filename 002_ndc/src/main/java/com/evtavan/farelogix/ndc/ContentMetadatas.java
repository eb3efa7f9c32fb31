/*
 * Holds a list of content metadata entries and moves it to and from XML through the JiBX runtime.
 * Unmarshalling hands the current list to JiBX_farelogix_ndcMungeAdapter and stores whatever list
 * it returns, while marshalling passes the list to the same adapter. The instance marshal and
 * unmarshal methods look up the marshaller or unmarshaller registered under the class name and run
 * it on this object.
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

public class ContentMetadatas implements Serializable, IUnmarshallable, IMarshallable {

	/**
	 * Starts as an empty list, so a fresh instance has a list ready before any unmarshalling,
	 * though the setter accepts any replacement, including null.
	 */
	private List<ContentMetadata> contentMetadataList = new ArrayList<ContentMetadata>();

	public List<ContentMetadata> getContentMetadataList() {
		return this.contentMetadataList;
	}

	public void setContentMetadataList(List<ContentMetadata> contentMetadataList) {
		this.contentMetadataList = contentMetadataList;
	}

	/**
	 * Reuses a supplied instance so unmarshalling can fill an existing object; only a null
	 * argument creates a new one.
	 */
	public static ContentMetadatas JiBX_farelogix_ndc_newinstance_1_0(ContentMetadatas instance, UnmarshallingContext ctx)
	 throws JiBXException {
		if (instance == null) {
			instance = new ContentMetadatas();
		}
		return instance;
	}

	public static ContentMetadatas JiBX_farelogix_ndc_unmarshal_1_0(ContentMetadatas instance, UnmarshallingContext ctx)
	 throws JiBXException {
		// Push and pop must stay paired so the context's object stack is back where it started
		// when the method returns, including after the list is replaced.
		ctx.pushTrackedObject(instance);
		instance.setContentMetadataList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_307(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
		 instance.getContentMetadataList(), ctx), ctx));
		ctx.popObject();
		return instance;
	}

	public void unmarshal(IUnmarshallingContext ctx)
	 throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ContentMetadatas").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.ContentMetadatas";
	}

	public static void JiBX_farelogix_ndc_marshal_1_0(ContentMetadatas instance, MarshallingContext ctx)
	 throws JiBXException {
		ctx.pushObject(instance);
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_308(instance.getContentMetadataList(), ctx);
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx)
	 throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.ContentMetadatas").marshal(this, ctx);
	}

	public static final String JiBX_bindingList = 
	 "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.ContentMetadatas";
	}
}
