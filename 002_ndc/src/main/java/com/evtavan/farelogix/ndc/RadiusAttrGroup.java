/*
 * Holds three optional attributes, Application, Area and UOM, that are read from and written onto
 * an enclosing element rather than forming an element of their own. A caller uses the attribute
 * test to see whether any of them is present, then creates or reuses an instance and fills it with
 * the attribute unmarshaller. Marshalling writes each attribute only when it is set. Application
 * and Area are free text, while UOM is converted through DistanceUnitListType.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class RadiusAttrGroup implements Serializable {
	private String application;
	private String area;
	private DistanceUnitListType UOM;
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	public String getApplication() {
		return application;
	}

	public void setApplication(String application) {
		this.application = application;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public DistanceUnitListType getUOM() {
		return UOM;
	}

	public void setUOM(DistanceUnitListType UOM) {
		this.UOM = UOM;
	}

	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
		// Returns true if at least one of the three attributes is on the current element; when
		// none is present, the group can be skipped.
		return ctx.hasAttribute(null, "Application") || ctx.hasAttribute(null, "Area") || ctx.hasAttribute(null, "UOM");
	}

	public static RadiusAttrGroup JiBX_farelogix_ndc_newinstance_1_0(RadiusAttrGroup a, UnmarshallingContext ctx) throws JiBXException {
		if (a == null) a = new RadiusAttrGroup();
		return a;
	}

	public static RadiusAttrGroup JiBX_farelogix_ndc_unmarshalAttr_1_0(RadiusAttrGroup a, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(a);
		// A missing attribute yields the null default, so each absent attribute leaves its field
		// null.
		a.setApplication(ctx.attributeText(null, "Application", null));
		a.setArea(ctx.attributeText(null, "Area", null));
		// Only UOM is trimmed before conversion, so surrounding spaces are tolerated there but
		// kept as they are in Application and Area.
		String uomText = WhitespaceConversions.trim(ctx.attributeText(null, "UOM", null));
		a.setUOM(
			uomText == null ? null : DistanceUnitListType._jibx_deserialize(uomText));
		ctx.popObject();
		return a;
	}


	public static void JiBX_farelogix_ndc_marshalAttr_1_0(RadiusAttrGroup a, MarshallingContext ctx) throws JiBXException  {
		ctx.pushObject(a);
		MarshallingContext m1 = ctx;
		// Null fields are left out entirely, so unmarshalling the output restores the same nulls.
		if(a.getApplication() != null)
			m1 = m1.attribute(0,"Application",a.getApplication());
		if(a.getArea() != null)
			m1 = m1.attribute(0,"Area",a.getArea());
		if(a.getUOM() != null)
			m1 = m1.attribute(0,"UOM",DistanceUnitListType._jibx_serialize(a.getUOM()));
		ctx.popObject();
	}
	
}
