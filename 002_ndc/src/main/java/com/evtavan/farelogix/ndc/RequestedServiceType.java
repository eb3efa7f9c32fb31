/*
 * Maps a requested service to and from XML with JiBX: a required ServiceDefinitionID, then an
 * optional list of nested entries of this same type. This class reads and writes the ID itself.
 * The list is read, written and tested through the JiBX_farelogix_ndcMungeAdapter helpers numbered
 * 545 and 546.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class RequestedServiceType implements Serializable {

	private String serviceDefinitionID;
	/**
	 * Starts empty, but unmarshalling sets it to null when no list content follows the ID, so code
	 * reading it must handle both cases.
	 */
	private List<RequestedServiceType> selectedServiceList = new ArrayList<RequestedServiceType>();
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public String getServiceDefinitionID() {
		return serviceDefinitionID;
	}

	public void setServiceDefinitionID(String serviceDefinitionID) {
		this.serviceDefinitionID = serviceDefinitionID;
	}

	public List<RequestedServiceType> getSelectedServiceList() {
		return selectedServiceList;
	}

	public void setSelectedServiceList(List<RequestedServiceType> selectedServiceList) {
		this.selectedServiceList = selectedServiceList;
	}

	public static RequestedServiceType JiBX_farelogix_ndc_newinstance_1_0(RequestedServiceType object,
			UnmarshallingContext ctx) throws JiBXException {
		if (object == null) {
			object = new RequestedServiceType();
		}
		return object;
	}

	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		// True when the parser is at a ServiceDefinitionID or wherever the adapter's test finds
		// list content.
		return ctx.isAt(null, "ServiceDefinitionID")
				|| JiBX_farelogix_ndcMungeAdapter
						.JiBX_farelogix_ndc_test_1_545(ctx);
	}

	public static RequestedServiceType JiBX_farelogix_ndc_unmarshal(RequestedServiceType obj, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(obj);
		obj.setServiceDefinitionID(ctx.parseElementText(null, "ServiceDefinitionID"));
		// The adapter's test runs first. Only when it succeeds does the existing list pass through
		// newinstance and unmarshal; otherwise the field becomes null.
		obj.setSelectedServiceList(JiBX_farelogix_ndcMungeAdapter
				.JiBX_farelogix_ndc_test_1_545(ctx)
						? JiBX_farelogix_ndcMungeAdapter
								.JiBX_farelogix_ndc_unmarshal_1_545(
										JiBX_farelogix_ndcMungeAdapter
												.JiBX_farelogix_ndc_newinstance_1_0(obj.getSelectedServiceList(), ctx),
										ctx)
						: null);
		ctx.popObject();
		return obj;
	}

	public static void JiBX_farelogix_ndc_marshal(RequestedServiceType obj, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(obj);
		ctx.element(0, "ServiceDefinitionID", obj.getServiceDefinitionID());
		List selectedServiceList = obj.getSelectedServiceList();
		// A null list writes nothing after the ID, while an empty list is still handed to the
		// adapter.
		if (selectedServiceList != null) {
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_546(selectedServiceList,
					ctx);
		}
		ctx.popObject();
	}
}
