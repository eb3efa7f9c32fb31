/*
 * Holds an object key attribute group and an optional PricedInd flag, and provides the static
 * hooks the JiBX runtime uses to read and write them as attributes of an enclosing element. When
 * reading, attrTest first tells a caller whether any of these attributes exist, and then
 * newinstance and unmarshalAttr fill the object. Writing goes through marshalAttr. Each of these
 * steps pushes the object on the context stack and pops it before returning.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class KeyObjectBaseType implements Serializable {

    private ObjectKeyAttrGroup objectKeyAttrGroup;
    private Boolean pricedInd;

    /*
     * Returns the object key attribute group.
     * 
     * @return    objectKeyAttrGroup
     */
    public ObjectKeyAttrGroup getObjectKeyAttrGroup() {
        return objectKeyAttrGroup;
    }
    
    /*
     * Sets the object key attribute group.
     * 
     * @param   objectKeyAttrGroup    the value to set. 
     */
    public void setObjectKeyAttrGroup(ObjectKeyAttrGroup objectKeyAttrGroup) {
        this.objectKeyAttrGroup = objectKeyAttrGroup;
    }

    /*
     * Returns the PricedInd attribute value.
     * 
     * @return    pricedInd
     */
    public Boolean getPricedInd() {
        return pricedInd;
    }
    
    /*
     * Sets the PricedInd attribute value.
     * 
     * @param   pricedInd    the value to set. 
     */
    public void setPricedInd(Boolean pricedInd) {
        this.pricedInd = pricedInd;
    }

/**
 * Names the binding factory this class is tied to, written between bar characters.
 */
public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

public static KeyObjectBaseType JiBX_farelogix_ndc_unmarshalAttr_1_0(KeyObjectBaseType obj, UnmarshallingContext ctx) throws JiBXException {
 	ctx.pushTrackedObject(obj);
 	// unmarshal attribute for obj.getObjectKeyAttrGroup()
 	if ((com.evtavan.farelogix.ndc.ObjectKeyAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx))) {
 		com.evtavan.farelogix.ndc.ObjectKeyAttrGroup new_val = com.evtavan.farelogix.ndc.ObjectKeyAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getObjectKeyAttrGroup(), ctx);
 		obj.setObjectKeyAttrGroup(com.evtavan.farelogix.ndc.ObjectKeyAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(new_val, ctx));
 	} else {
 		// When the tag has no key attributes the group is cleared, even on a reused object that
 		// already had one.
 		obj.setObjectKeyAttrGroup(null);
 	}
	{	String val = WhitespaceConversions.trim(ctx.attributeText(null, "PricedInd", null));
		obj.setPricedInd((val==null ? null : Utility.deserializeBoolean(val)));
	}
	ctx.popObject();
	return obj;
}

 public static void JiBX_farelogix_ndc_marshalAttr_1_0(KeyObjectBaseType obj, MarshallingContext ctx) throws JiBXException {
 	ctx.pushObject(obj);
 	if (obj.getObjectKeyAttrGroup() != null) {
 		//  marshalling attribute for obj.getObjectKeyAttrGroup()
 		com.evtavan.farelogix.ndc.ObjectKeyAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getObjectKeyAttrGroup(), ctx);
 	}
 	// A null flag leaves the attribute out, so a PricedInd that was absent when read in, and so
 	// stored as null, is also absent when written back.
 	if (obj.getPricedInd() != null) {
 		//  marshalling attribute for obj.getPricedInd()
		ctx.attribute(0, "PricedInd",Utility.serializeBoolean(obj.getPricedInd()));
	}
	ctx.popObject();
}

 public static KeyObjectBaseType JiBX_farelogix_ndc_newinstance_1_0(KeyObjectBaseType obj, UnmarshallingContext ctx) throws JiBXException {
 	// return object or create new one
 	if (obj == null) {
 		return new KeyObjectBaseType();
 	} else {
 		return obj;
 	}
}

 /**
  * True when any key-group attribute or PricedInd is present. For example, a tag that carries only
  * PricedInd="false" still counts.
  */
 public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
 	return ((com.evtavan.farelogix.ndc.ObjectKeyAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx))
|| ctx.hasAttribute(null, "PricedInd"));
}

}
