package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public  class StateProvProximityType
	extends LocationProximityType
	implements Serializable
{
    private RadiusAttrGroup stateCodeRadiusAttrGroup;
    private PreferenceAttrGroup stateCodePreferenceAttrGroup;

    /**
     * Get the 'radius' attribute group.
     * 
     * @return group
     */
    public RadiusAttrGroup getStateCodeRadiusAttrGroup() {
        return stateCodeRadiusAttrGroup;
    }

    /**
     * Set the 'radius' attribute group.
     * 
     * @param attrGroup
     */
    public void setStateCodeRadiusAttrGroup(RadiusAttrGroup attrGroup) {
        stateCodeRadiusAttrGroup = attrGroup;
    }

    /**
     * Get the 'preference' attribute group.
     * 
     * @return group
     */
    public PreferenceAttrGroup getStateCodePreferenceAttrGroup() {
        return stateCodePreferenceAttrGroup;
    }

    /**
     * Set the 'preference' attribute group.
     * 
     * @param attrGroup
     */
    public void setStateCodePreferenceAttrGroup(PreferenceAttrGroup attrGroup) {
        stateCodePreferenceAttrGroup = attrGroup;
    }

    /** Class name for JiBX bindings. */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Create a new instance of this object type if none is supplied.
     * 
     * @param newobj
     * @param ctx
     * @return instance of StateProvProximityType
     * @throws JiBXException
     */
    public static StateProvProximityType
        JiBX_farelogix_ndc_newinstance_2_0(StateProvProximityType newobj,
        UnmarshallingContext ctx) throws JiBXException {

        // Reuses a supplied instance, so attribute groups left from earlier parsing are passed on
        // for reuse.
        if (newobj == null) {
            newobj = new StateProvProximityType();
        }
        return newobj;
    }

    /**
     * Unmarshal attributes for this object type using the defined unmarshaller.
     * 
     * @param obj
     * @param ctx
     * @return instance of StateProvProximityType
     * @throws JiBXException
     */
    public static StateProvProximityType
        JiBX_farelogix_ndc_unmarshalAttr_2_0(StateProvProximityType obj, UnmarshallingContext ctx)
        throws JiBXException {

        ctx.pushTrackedObject(obj);
        LocationProximityType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal elements for this object type using the defined unmarshaller.
     * 
     * @param obj
     * @param ctx
     * @return instance of StateProvProximityType
     * @throws JiBXException
     */
    public static StateProvProximityType
        JiBX_farelogix_ndc_unmarshal_2_0(StateProvProximityType obj, UnmarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(obj);
        // Inherited location elements come before StateCode in both reading and writing.
        LocationProximityType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
        // StateCode is required: parsing fails if the next start tag is not StateCode, after the
        // base elements have been consumed.
        ctx.parseToStartTag(null, "StateCode");
        // Each attribute group is read from the StateCode start tag only when one of its
        // attributes is present; otherwise the field becomes null, dropping any prior value.
        obj.setStateCodeRadiusAttrGroup(!RadiusAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx) ? null :
                RadiusAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(RadiusAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getStateCodeRadiusAttrGroup(), ctx), ctx));
        obj.setStateCodePreferenceAttrGroup(!PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx) ? null :
                PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getStateCodePreferenceAttrGroup(), ctx), ctx));
        // Attributes must be read before moving past the start tag, since they belong to that tag.
        ctx.parsePastStartTag(null, "StateCode");
        // StateCode carries no content here; anything between its start and end tags is not read
        // into this object.
        ctx.parsePastCurrentEndTag(null, "StateCode");
        ctx.popObject();
        return obj;
    }

    /**
     * Marshal attributes for this object type using the defined marshaller.
     * 
     * @param obj
     * @param ctx
     * @throws JiBXException
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0
        (StateProvProximityType obj, MarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(obj);
        LocationProximityType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        ctx.popObject();
    }

    /**
     * Marshal elements for this object type using the defined marshaller.
     * 
     * @param obj
     * @param ctx
     * @throws JiBXException
     */
    public static void JiBX_farelogix_ndc_marshal_2_0
        (StateProvProximityType obj, MarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(obj);
        LocationProximityType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
        // StateCode is always written, even with both groups null, and is closed as an empty
        // element since it holds only attributes.
        MarshallingContext tagContext = ctx.startTagNamespaces(0, "StateCode",
            (new int[] {3}), (new String[] {"ns1"}));
        RadiusAttrGroup radiusGroup = obj.getStateCodeRadiusAttrGroup();
        if (radiusGroup != null) {
            // Attributes are added to the open StateCode start tag, so this must run before the
            // tag is closed.
            RadiusAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(radiusGroup, ctx);
        }
        PreferenceAttrGroup preferenceGroup = obj.getStateCodePreferenceAttrGroup();
        if (preferenceGroup != null) {
            PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(preferenceGroup, ctx);
        }
        // Closing the start tag as empty ends StateCode; no child content can follow for it.
        tagContext.closeStartEmpty();
        ctx.popObject();
    }

    /**
     * Checks attribute present for this class type.
     * 
     * @param ctx
     * @return true if type is present, false if not
     * @throws JiBXException
     */
    public static boolean JiBX_farelogix_ndc_attrTest_2_0
        (UnmarshallingContext ctx) throws JiBXException {

        boolean ok = false;
        // Attribute presence depends only on the base type, as StateCode attributes sit on the
        // child element, not this one.
        ok = LocationProximityType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
        return ok;
    }

    /**
     * Checks element present for this class type.
     * 
     * @param ctx
     * @return true if type is present, false if not
     * @throws JiBXException
     */
    public static boolean JiBX_farelogix_ndc_test_2_0
        (UnmarshallingContext ctx) throws JiBXException {

        boolean ok = false;
        // Presence is true if the base content or a StateCode element is at the cursor.
        if (LocationProximityType.JiBX_farelogix_ndc_test_1_0(ctx)) {
            ok = true;
        } else if (((IUnmarshallingContext)ctx).isAt(null, "StateCode")) {
            ok = true;
        }
        return ok;
    }
}
