/*
 * Holds a list of type/reference-value pairs and moves it to and from XML through the JiBX
 * runtime. Unmarshalling pushes the object on the context, lets JiBX_farelogix_ndcMungeAdapter
 * fill the list, and stores the result back through the setter. The adapter's newinstance is
 * handed the current list, so an existing list is passed in rather than always a new one.
 * Marshalling hands the list to the same adapter. Each nested OtherAssociation reads and writes
 * its own Type and ReferenceValue child elements, and the instance marshal and unmarshal methods
 * look up the registered handler by this class's full name.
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

public class OtherOfferAssocType implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Starts as an empty ArrayList, so the getter returns a list rather than null until the setter
     * replaces it.
     */
    private List<OtherOfferAssocType.OtherAssociation> otherAssociationList;
    /**
     * Names the binding factory class between bar delimiters; the JiBX runtime reads this constant
     * to find the factory that handles the class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public OtherOfferAssocType() {
        super();
        this.otherAssociationList = new ArrayList<OtherOfferAssocType.OtherAssociation>();
    }

    public List<OtherOfferAssocType.OtherAssociation> getOtherAssociationList() {
        return this.otherAssociationList;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show up here and
     * in the next marshal.
     */
    public void setOtherAssociationList(final List<OtherOfferAssocType.OtherAssociation> otherAssociationList) {
        this.otherAssociationList = otherAssociationList;
    }

    /**
     * Returns the passed instance when there is one and creates a new one only for null, which
     * lets unmarshalling update an existing object in place.
     */
    public static OtherOfferAssocType JiBX_farelogix_ndc_newinstance_1_0(OtherOfferAssocType JiBX_farelogix_ndc_value, final UnmarshallingContext ctx) throws JiBXException
    {
        if (JiBX_farelogix_ndc_value == null) {
            JiBX_farelogix_ndc_value = new OtherOfferAssocType();
        }
        return JiBX_farelogix_ndc_value;
    }

    public static OtherOfferAssocType JiBX_farelogix_ndc_unmarshal_1_0(OtherOfferAssocType JiBX_farelogix_ndc_value, final UnmarshallingContext ctx) throws JiBXException
    {
        // The object stays pushed on the context while the list is read; the popObject that
        // follows keeps the context's object stack balanced for the enclosing element.
        ctx.pushTrackedObject(JiBX_farelogix_ndc_value);
        JiBX_farelogix_ndc_value.setOtherAssociationList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_365(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(JiBX_farelogix_ndc_value.getOtherAssociationList(), ctx), ctx));
        ctx.popObject();
        return JiBX_farelogix_ndc_value;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(final OtherOfferAssocType JiBX_farelogix_ndc_object, final MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(JiBX_farelogix_ndc_object);
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_367(JiBX_farelogix_ndc_object.getOtherAssociationList(), ctx);
        ctx.popObject();
    }

    /**
     * Looks up the unmarshaller registered under this class's full name and lets it fill this
     * instance; that name matches what JiBX_getName and marshal use.
     */
    public void unmarshal(final IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OtherOfferAssocType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.OtherOfferAssocType";
    }

    public void marshal(final IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.OtherOfferAssocType").marshal(this, ctx);
    }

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
         * Reads the Type element text and then ReferenceValue, so the input must present them in
         * that order.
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
         * Writes Type before ReferenceValue, the same order unmarshalling reads them, both with
         * namespace index 0.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(final OtherAssociation JiBX_farelogix_ndc_object, final MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(JiBX_farelogix_ndc_object);
            ctx.element(0, "Type", JiBX_farelogix_ndc_object.getType());
            ctx.element(0, "ReferenceValue", JiBX_farelogix_ndc_object.getReferenceValue());
            ctx.popObject();
        }
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OtherOfferAssocType";
    }
}
