/*
 * Wraps a list of CertificateType records as a top-level JiBX binding object that can be
 * marshalled or unmarshalled on its own. The instance methods marshal and unmarshal look up the
 * marshaller or unmarshaller registered under this class's full name and hand the work to it. The
 * static binding methods move the list through JiBX_binding_CommonTypesMungeAdapter between
 * pushing and popping this instance on the context.
 */
package com.evtavan.farelogix.ws.CommonTypes;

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

public class Certificates implements Serializable, IUnmarshallable, IMarshallable {
	
	/**
	 * Starts empty; unmarshalling replaces it with whatever the adapter's list unmarshal returns.
	 */
	private List<CertificateType> certificateList = new ArrayList<CertificateType>();
	
	public List<CertificateType> getCertificateList(){
		return certificateList;
	}
	
	public void setCertificateList(List<CertificateType> value){
		this.certificateList = value;
	}
	
	/**
	 * Names the binding factory the JiBX runtime uses for this class; CarLocation,
	 * CertificateType, Children and CityCode carry the same value.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
	
	//
	// JiBX code follows:
	//
	
	public static Certificates JiBX_binding_CommonTypes_newinstance_1_0(Certificates a_instance, UnmarshallingContext jibx_ctx)
	    throws JiBXException {
		
		if (a_instance == null) {
			a_instance = new Certificates();
		}
		return a_instance;
	}
	
	public static Certificates JiBX_binding_CommonTypes_unmarshal_1_0(Certificates instance, UnmarshallingContext jibx_ctx)
	    throws JiBXException {
		
		// Unlike the optional lists in CertificateType, this list is read with no presence test,
		// so the field is always replaced by the adapter's result.
		jibx_ctx.pushTrackedObject(instance);
		//+b list
		instance.setCertificateList(
		    JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_2(
		        JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(
		            instance.getCertificateList(), jibx_ctx
		        ),
		        jibx_ctx
		    )
		);
		//-e list
		jibx_ctx.popObject();
		return instance;
	}
	
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		
		// The lookup key must stay equal to this class's fully qualified name, which is also what
		// JiBX_getName and JiBX_className return.
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Certificates").unmarshal(this, ctx);
	}
	
	public String JiBX_getName() {
		
		return "com.evtavan.farelogix.ws.CommonTypes.Certificates";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTypes.Certificates";
	}
	
	public static void JiBX_binding_CommonTypes_marshal_1_0(Certificates instance, MarshallingContext jibx_ctx) throws JiBXException {
		
		jibx_ctx.pushObject(instance);
		//+b list
		JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_3(
		    instance.getCertificateList(),
		    jibx_ctx
		);
		//-e list
		jibx_ctx.popObject();
	}
	
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		
		// Uses the same class-name key as unmarshal, so reading and writing go through the binding
		// registered for this class.
		ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Certificates").marshal(
		    this,
		    ctx
		);
	}
}
