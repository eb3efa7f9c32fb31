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

/**
 * Holds a list of Alliance entries and an optional refs attribute; the constructor starts with an
 * empty list.
 */
public class AlliancePreferencesType implements Serializable, IUnmarshallable,
IMarshallable {

    private List<Alliance> allianceList;
    private String refs;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public List<Alliance> getAllianceList() {
        return allianceList;
    }
    /**
     * Accepts any list, including null; marshalling passes the value straight to the adapter.
     */
    public void setAllianceList(List<Alliance> allianceList) {
        this.allianceList = allianceList;
    }
    public String getRefs() {
        return refs;
    }
    public void setRefs(String refs) {
        this.refs = refs;
    }
    public AlliancePreferencesType() {
    	allianceList = new ArrayList<>();
    }
    /** JiBX generated version-specific class to create instances. 
     * @param object object to create or reuse
     * @param ictx unmarshalling context
     * @return instance of object created
     * @throws JiBXException on error
     */
    public static AlliancePreferencesType JiBX_farelogix_ndc_newinstance_1_0(AlliancePreferencesType object,
        UnmarshallingContext ictx)
        throws JiBXException {
        
        // Reuses an existing instance when one is passed in, and creates one only when given null.
        if (object == null) {
            object = new AlliancePreferencesType();
        }
        
        // return result
        return object;
    }

    /** JiBX generated version-specific method to unmarshal attributes of class.
     * @param obj object to be unmarshalled
     * @param ctx unmarshalling context
     * @return updated object
     * @throws JiBXException on error
     */
    public static AlliancePreferencesType JiBX_farelogix_ndc_unmarshalAttr_1_0(AlliancePreferencesType obj,
        UnmarshallingContext ctx)
        throws JiBXException {
        
        // push object onto stack
        ctx.pushTrackedObject(obj);
        {
            // unmarshal optional attribute property attribRefs
            String argattribRefs;
            // An absent refs attribute gives null, which also clears any earlier value on a reused
            // instance.
            argattribRefs = ctx.attributeText(null, "refs", null);
            obj.setRefs(argattribRefs);
        }
        
        // pop object from stack and return it
        ctx.popObject();
        return obj;
    }

    /** JiBX generated version-specific method to unmarshal instance of class.
     * @param obj object to be unmarshalled
     * @param ctx unmarshalling context
     * @return updated object
     * @throws JiBXException on error
     */
    public static AlliancePreferencesType JiBX_farelogix_ndc_unmarshal_1_0(AlliancePreferencesType obj,
        UnmarshallingContext ctx)
        throws JiBXException {
        
        // push object onto stack
        ctx.pushObject(obj);
        {
            // unmarshal collection property COL.AlliancePreferencesType.AllianceList..0..1.Alliance from unwrapped group
            obj.setAllianceList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_422(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getAllianceList(),
                ctx), ctx));
        }
        
        // pop object from stack and return it
        ctx.popObject();
        // The list is replaced by whatever the adapter returns after it is built from the current
        // list.
        return obj;
    }

    /** JiBX generated method to unmarshal this instance through its registered unmarshaller.
     * 
     * @param ictx unmarshalling context
     * @throws JiBXException on error
     */
    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
    	// Delegates to the unmarshaller registered under this class name, so this instance is
    	// filled in rather than replaced.
    	ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AlliancePreferencesType").unmarshal(this, ictx);
    }

    /** JiBX generated method to return name of class. 
     * @return class name
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.AlliancePreferencesType";
    }

    /** JiBX generated version-specific method to marshal attributes of class.
     * @param obj object to be marshalled
     * @param ctx marshalling context
     * @throws JiBXException on error
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(AlliancePreferencesType obj,
        MarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        {
            // marshal optional attribute property attribRefs
            if (obj.getRefs() != null) {
                // refs is written only when non-null, so a null value round-trips as an absent
                // attribute.
                ctx.attribute(0, "refs", obj.getRefs());
            }
        }
        ctx.popObject();
    }

    /** JiBX generated version-specific method to marshal instance of class.
     * @param obj object to be marshalled
     * @param ctx marshalling context
     * @throws JiBXException on error
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(AlliancePreferencesType obj,
        MarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        {
            // marshal collection property COL.AlliancePreferencesType.AllianceList..0..1.Alliance in unwrapped group
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_423(obj.getAllianceList(),
                ctx);
        }
        // Unlike the attribute pass, this pass writes the Alliance list as child elements.
        ctx.popObject();
    }

    /** JiBX generated method to marshal this instance through its registered marshaller.
     * 
     * @param ictx marshalling context
     * @throws JiBXException on error
     */
    public void marshal(IMarshallingContext ictx) throws JiBXException {
    	// Delegates to the marshaller registered under this class name.
    	ictx.getMarshaller("com.evtavan.farelogix.ndc.AlliancePreferencesType").marshal(this, ictx);
    }

    /** JiBX generated method to check if the current element carries the mapped attributes.
     * @param ictx unmarshalling context
     * @return <code>true</code> if the attribute is present, <code>false</code> if not
     * @throws JiBXException on error
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ictx)
        throws JiBXException {
        
        // compute and return result
        return ictx.hasAttribute(null, "refs");
    }

    /** JiBX generated method to check if unmarshalling of variable-class mapping
     * is possible from current element/attribute event.
     * @param ictx unmarshalling context
     * @return <code>true</code> if this mapping can be unmarshalled, <code>false</code> if not
     * @throws JiBXException on error
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ictx)
        throws JiBXException {
        
        // compute and return result
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_531(ictx);
    }

/**
 * A CodesetType entry extended with two optional text elements and an optional preference
 * attribute group.
 */
public static class Alliance extends CodesetType implements Serializable {
	private String geoIndicatorType;
	private String flightHaulLength;
	private PreferenceAttrGroup preferenceAttrGroup;
	public String getGeoIndicatorType() {
		return geoIndicatorType;
	}
	public void setGeoIndicatorType(String geoIndicatorType) {
		this.geoIndicatorType = geoIndicatorType;
	}
	public String getFlightHaulLength() {
		return flightHaulLength;
	}
	public void setFlightHaulLength(String flightHaulLength) {
		this.flightHaulLength = flightHaulLength;
	}
	public PreferenceAttrGroup getPreferenceAttrGroup() {
		return preferenceAttrGroup;
	}
	public void setPreferenceAttrGroup(PreferenceAttrGroup preferenceAttrGroup) {
		this.preferenceAttrGroup = preferenceAttrGroup;
	}
	    /**
	     * Reuses an existing instance when one is passed in, and creates one only when given null.
	     */
	    public static Alliance JiBX_farelogix_ndc_newinstance_2_0(Alliance object,
	            UnmarshallingContext ictx)
	            throws JiBXException {
	            
	            if (object == null) {
	                object = new Alliance();
	            }
	            
	            // return result
	            return object;
	        }

	        /** JiBX generated version-specific method to unmarshal attributes of class.
	         * @param obj object to be unmarshalled
	         * @param ctx unmarshalling context
	         * @return updated object
	         * @throws JiBXException on error
	         */
	        public static Alliance JiBX_farelogix_ndc_unmarshalAttr_2_0(Alliance obj,
	            UnmarshallingContext ctx)
	            throws JiBXException {
	            
	            // push object onto stack
	            ctx.pushTrackedObject(obj);
	            {
	                // unmarshal attributes of base type and optional attribute group
	                CodesetType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
	                // The group is built only when one of its attributes is present on the
	                // element; otherwise the field is set to null, dropping any earlier group on a
	                // reused instance.
	                obj.setPreferenceAttrGroup(
	                    PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx) ? PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getPreferenceAttrGroup(),
                        ctx),
                        ctx) :
                                                                                            null);
	            }
	            
	            // pop object from stack and return it
	            ctx.popObject();
	            return obj;
	        }

	        /** JiBX generated version-specific method to unmarshal instance of class.
	         * @param obj object to be unmarshalled
	         * @param ctx unmarshalling context
	         * @return updated object
	         * @throws JiBXException on error
	         */
	        public static Alliance JiBX_farelogix_ndc_unmarshal_2_0(Alliance obj,
	            UnmarshallingContext ctx)
	            throws JiBXException {
	            
	            // push object onto stack
	            ctx.pushObject(obj);
	            {
	                // unmarshal child element properties from unwrapped group
	                CodesetType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
	                // unmarshal optional element property elemidGeoIndicatorType
	                obj.setGeoIndicatorType(ctx.parseElementText(null,
                    "GeoIndicatorType", null));
	                // unmarshal optional element property elemidFlightHaulLength
	                obj.setFlightHaulLength(ctx.parseElementText(null,
                    "FlightHaulLength", null));
	            }
	            
	            // pop object from stack and return it
	            ctx.popObject();
	            // Child elements are read in a fixed order after the base type's elements:
	            // GeoIndicatorType, then FlightHaulLength. A missing element yields null.
	            return obj;
	        }
	        
	        /** JiBX generated version-specific method to marshal attributes of class.
	         * @param obj object to be marshalled
	         * @param ctx marshalling context
	         * @throws JiBXException on error
	         */
	        public static void JiBX_farelogix_ndc_marshalAttr_2_0(Alliance obj,
	            MarshallingContext ctx) throws JiBXException {
	            
	            ctx.pushObject(obj);
	            {
	                // marshal attributes of base type
	                CodesetType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
	                // The attribute group is written only when set, so an unmarshalled null group
	                // writes no group attributes.
	                if (obj.getPreferenceAttrGroup() != null) {
                    // marshal child attrgroup property elemidPreferenceAttrGroup
                    PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getPreferenceAttrGroup(),
                        ctx);
					}
	            }
	            ctx.popObject();
	        }

	        /** JiBX generated version-specific method to marshal instance of class.
	         * @param obj object to be marshalled
	         * @param ctx marshalling context
	         * @throws JiBXException on error
	         */
	        public static void JiBX_farelogix_ndc_marshal_2_0(Alliance obj,
	            MarshallingContext ctx) throws JiBXException {
	            
	            ctx.pushObject(obj);
	            // mctx is reassigned from element() and then used for FlightHaulLength, so both
	            // elements are written through the context returned by the first call.
	            MarshallingContext mctx = ctx;
	            {
	                // marshal child element properties in unwrapped group
	                CodesetType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
	                // marshal optional element property elemidGeoIndicatorType
	                if (obj.getGeoIndicatorType() != null) {
                    mctx = mctx.element(0, "GeoIndicatorType", obj.getGeoIndicatorType());
	                }
	                // marshal optional element property elemidFlightHaulLength
	                if (obj.getFlightHaulLength() != null) {
                    // Runs after GeoIndicatorType so the output keeps the same element order that
                    // unmarshalling expects.
                    mctx.element(0, "FlightHaulLength", obj.getFlightHaulLength());
	                }
	            }
	            ctx.popObject();
	        }
	}

	
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.AlliancePreferencesType";
    }
}
