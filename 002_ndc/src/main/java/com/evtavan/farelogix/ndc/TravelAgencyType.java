/*
 * Binds a travel agency to XML with JiBX as the agency core content followed by a single AgencyID
 * element, held in the one field. Every static helper first calls AgencyCoreRepType's matching
 * helper and then handles AgencyID, so on both read and write the inherited content always comes
 * before AgencyID. All attributes come from the base type. The test helpers let an enclosing
 * binding ask whether this content or its attributes are present before it reads them.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/*
 * JiBX-bound travel agency: the AgencyCoreRepType content followed by the AgencyID element.
 */
public class TravelAgencyType extends AgencyCoreRepType implements Serializable{

	public static final String JiBX_bindingList="|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	private AgencyID agencyID; //element

	public AgencyID getAgencyID() {
		return this.agencyID;
	}

	public void setAgencyID(AgencyID value) {
		this.agencyID = value;
	}

	public static TravelAgencyType JiBX_farelogix_ndc_unmarshalAttr_5_0(TravelAgencyType value, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(value);
		AgencyCoreRepType.JiBX_farelogix_ndc_unmarshalAttr_4_0(value, ctx);
		ctx.popObject();
		return value;
	}

	public static TravelAgencyType JiBX_farelogix_ndc_unmarshal_5_0(TravelAgencyType value, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(value);
		AgencyCoreRepType.JiBX_farelogix_ndc_unmarshal_4_0(value, ctx);
		// The current AgencyID is handed to the registered AgencyID unmarshaller so that handler
		// can fill the existing object. The object it returns replaces the field.
		AgencyID agencyID = value.getAgencyID();
		value.setAgencyID((AgencyID) ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AgencyID").unmarshal(agencyID, ctx));
		ctx.popObject();
		return value;
	}

	public static void JiBX_farelogix_ndc_marshalAttr_5_0(TravelAgencyType value, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(value);
		AgencyCoreRepType.JiBX_farelogix_ndc_marshalAttr_4_0(value, ctx);
		ctx.popObject();
	}

	public static void JiBX_farelogix_ndc_marshal_5_0(TravelAgencyType value, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(value);
		AgencyCoreRepType.JiBX_farelogix_ndc_marshal_4_0(value, ctx);
		// AgencyID is written through its own registered marshaller right after the inherited
		// content, in the order the reader consumes it.
		AgencyID agencyID = value.getAgencyID();
		((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AgencyID").marshal(agencyID, ctx);
		ctx.popObject();
	}

	public static TravelAgencyType JiBX_farelogix_ndc_newinstance_5_0(TravelAgencyType value, UnmarshallingContext ctx) throws JiBXException {
		if (value==null) {
			value = new TravelAgencyType();
		}
		return value;
	}

	/**
	 * This type has no attributes of its own, so attribute presence is exactly the base type's
	 * answer.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_5_0(UnmarshallingContext ctx) throws JiBXException {
		return AgencyCoreRepType.JiBX_farelogix_ndc_attrTest_4_0(ctx);
	}

	public static boolean JiBX_farelogix_ndc_test_5_0(UnmarshallingContext ctx) throws JiBXException {
		// The content counts as present when either the base content or an AgencyID element is at
		// the current position. The AgencyID check runs only when the base check is false.
		return AgencyCoreRepType.JiBX_farelogix_ndc_test_4_0(ctx) ||
		((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AgencyID").isPresent(ctx);
	}
}
