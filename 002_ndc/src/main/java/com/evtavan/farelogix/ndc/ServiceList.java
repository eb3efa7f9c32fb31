/*
 * Wraps a list of ServiceDetailType entries so the JiBX runtime can read and write them as one
 * unit. The constructor starts with an empty list, and the newinstance method reuses a passed
 * object or builds one. The unmarshal method then fills the list through helper methods on
 * JiBX_farelogix_ndcMungeAdapter, and the marshal method hands the list back to that adapter for
 * writing.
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

public class ServiceList implements java.io.Serializable, IUnmarshallable, IMarshallable {
	
	private List<ServiceDetailType> serviceList;
	
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	/**
	 * Get the 'ServiceList' element value.
	 * 
	 * @return value
	 */
	public List<ServiceDetailType> getServiceList() {
		return serviceList;
	}
	
	/**
	 * Set the 'ServiceList' element value.
	 * 
	 * @param serviceList
	 */
	public void setServiceList(List<ServiceDetailType> serviceList) {
		this.serviceList = serviceList;
	}
	
	public ServiceList() {
		serviceList = new ArrayList<>();
	}
	
	public static ServiceList JiBX_farelogix_ndc_newinstance_1_0(ServiceList obj, UnmarshallingContext ictx)
			throws JiBXException {
		if (obj == null) {
			obj = new ServiceList();
		}
		return obj;
	}
	
	public static ServiceList JiBX_farelogix_ndc_unmarshal_1_0(ServiceList obj, UnmarshallingContext ictx)
			throws JiBXException {
		ictx.pushTrackedObject(obj);
		// When the adapter's test reports no matching content, the list is set to null rather than
		// left as the empty list from the constructor. Callers must therefore handle a null list
		// after reading.
		if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_288(ictx)) {
			// The current list goes to the adapter's newinstance method, that result goes to its
			// unmarshal method, and the returned list replaces the field.
			obj.setServiceList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_293(
			 JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getServiceList(), ictx), ictx));
		} else {
			obj.setServiceList(null);
		}
		ictx.popObject();
		return obj;
	}
	
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ServiceList").unmarshal(this, ctx);
	}
	
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ndc.ServiceList";
	}
	
	public static void JiBX_farelogix_ndc_marshal_1_0(ServiceList obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		List value;
		value = obj.getServiceList();
		// A null list writes nothing, while an empty list is still passed to the adapter.
		if (value != null) {
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_296(value, ctx);
		}
		ctx.popObject();
	}
	
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ndc.ServiceList").marshal(this, ctx);
	}
	public String JiBX_className() {
		return "com.evtavan.farelogix.ndc.ServiceList";
	}
}
