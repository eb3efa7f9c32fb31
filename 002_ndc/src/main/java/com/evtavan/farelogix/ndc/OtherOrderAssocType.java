/*
 * Holds a list of type/reference-value pairs for order data and converts it to and from XML
 * through JiBX_farelogix_ndcMungeAdapter. Unmarshalling pushes the object, lets the adapter build
 * the list from the current one, and stores the result through the setter; marshalling passes the
 * list to the adapter. Each nested OtherAssociation reads and writes its own Type and
 * ReferenceValue elements. Unlike OtherOfferAssocType, this class implements neither IMarshallable
 * nor IUnmarshallable, so it has no instance marshal or unmarshal methods.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OtherOrderAssocType implements Serializable
{
    /**
     * Starts empty, so the getter returns a list rather than null until the setter replaces it.
     */
    private List<OtherOrderAssocType.OtherAssociation> otherAssociationList;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public OtherOrderAssocType() {
        super();
        this.otherAssociationList = new ArrayList<OtherOrderAssocType.OtherAssociation>();
    }

    public List<OtherOrderAssocType.OtherAssociation> getOtherAssociationList() {
        return this.otherAssociationList;
    }

    /**
     * Keeps the caller's list reference, so outside changes to that list appear in the next
     * marshal.
     */
    public void setOtherAssociationList(final List<OtherOrderAssocType.OtherAssociation> otherAssociationList) {
        this.otherAssociationList = otherAssociationList;
    }

    /**
     * Returns the given instance, creating one only for null, so unmarshalling can fill an
     * existing object.
     */
    public static OtherOrderAssocType JiBX_farelogix_ndc_newinstance_1_0(OtherOrderAssocType JiBX_farelogix_ndc_value, final UnmarshallingContext ctx) throws JiBXException
    {
        if (JiBX_farelogix_ndc_value == null) {
            JiBX_farelogix_ndc_value = new OtherOrderAssocType();
        }
        return JiBX_farelogix_ndc_value;
    }

    public static OtherOrderAssocType JiBX_farelogix_ndc_unmarshal_1_0(OtherOrderAssocType JiBX_farelogix_ndc_value, final UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(JiBX_farelogix_ndc_value);
        // The adapter's newinstance gets the current list, and whatever list the adapter's
        // unmarshal returns becomes the stored one.
        JiBX_farelogix_ndc_value.setOtherAssociationList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_254(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(JiBX_farelogix_ndc_value.getOtherAssociationList(), ctx), ctx));
        ctx.popObject();
        return JiBX_farelogix_ndc_value;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(final OtherOrderAssocType JiBX_farelogix_ndc_object, final MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(JiBX_farelogix_ndc_object);
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_261(JiBX_farelogix_ndc_object.getOtherAssociationList(), ctx);
        ctx.popObject();
    }

    /**
     * Uses the same adapter test as OtherOfferAssocType, so the two types give the same answer at
     * any parser position.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(final UnmarshallingContext ctx) throws JiBXException
    {
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_249(ctx);
    }

    public static class OtherAssociation implements Serializable
    {
        private String type;
        private String referenceValue;

        public String getType() {
            return this.type;
        }

        public void setType(final String type) {
            this.type = type;
        }

        public String getReferenceValue() {
            return this.referenceValue;
        }

        public void setReferenceValue(final String referenceValue) {
            this.referenceValue = referenceValue;
        }

        public static OtherAssociation JiBX_farelogix_ndc_newinstance_1_0(OtherAssociation JiBX_farelogix_ndc_value, final UnmarshallingContext ctx) throws JiBXException
        {
            if (JiBX_farelogix_ndc_value == null) {
                JiBX_farelogix_ndc_value = new OtherAssociation();
            }
            return JiBX_farelogix_ndc_value;
        }

        /**
         * Reads Type and then ReferenceValue text, so the input must present them in that order.
         */
        public static OtherAssociation JiBX_farelogix_ndc_unmarshal_1_0(OtherAssociation JiBX_farelogix_ndc_value, final UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushTrackedObject(JiBX_farelogix_ndc_value);
            JiBX_farelogix_ndc_value.setType(ctx.parseElementText(null, "Type"));
            JiBX_farelogix_ndc_value.setReferenceValue(ctx.parseElementText(null, "ReferenceValue"));
            ctx.popObject();
            return JiBX_farelogix_ndc_value;
        }

        /**
         * Writes the two elements in the order unmarshalling reads them, both with namespace index
         * 0.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(final OtherAssociation JiBX_farelogix_ndc_object, final MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(JiBX_farelogix_ndc_object);
            ctx.element(0, "Type", JiBX_farelogix_ndc_object.getType());
            ctx.element(0, "ReferenceValue", JiBX_farelogix_ndc_object.getReferenceValue());
            ctx.popObject();
        }
    }
}
