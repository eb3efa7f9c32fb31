package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Address metadata: position, address type and the list of address field names.
 */
public class AddressMetadataType
    extends MetadataObjectBaseType
    implements Serializable, IUnmarshallable, IMarshallable
{

    /**
     * position field
     */
    private PositionType position;
    
    /**
     * addressType field
     */
    private String addressType;
    
    /**
     * addressFields field
     */
    private AddressFields addressFields;

    public PositionType getPosition() {
        return position;
    }

    /**
     * Set position.
     * 
     * @param position
     */
    public void setPosition(PositionType position) {
        this.position = position;
    }

    public String getAddressType() {
        return addressType;
    }

    /**
     * Set address type.
     * 
     * @param addressType
     */
    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public AddressFields getAddressFields() {
        return addressFields;
    }

    /**
     * Set address fields.
     * 
     * @param addressFields
     */
    public void setAddressFields(AddressFields addressFields) {
        this.addressFields = addressFields;
    }

    /** Binding factories this class belongs to. */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Construct new instance if <code>obj</code> is null.
     *
     * @param obj
     * @param ctx
     * @return instance
     * @throws JiBXException
     */
    public static AddressMetadataType JiBX_farelogix_ndc_newinstance_2_0(
        AddressMetadataType obj, UnmarshallingContext ctx)
        throws JiBXException {
        if(obj == null)
            obj = new AddressMetadataType();
        return obj;
    }

    /** Unmarshal attributes from XML stream.
     *
     * @param obj
     * @param ctx
     * @return instance
     * @throws JiBXException
     */
    public static AddressMetadataType JiBX_farelogix_ndc_unmarshalAttr_2_0(
        AddressMetadataType obj, UnmarshallingContext ctx)
        throws JiBXException {
        // The tracked push lets the context associate this object with the element being read; the
        // base-type attributes are read before any child content.
        ctx.pushTrackedObject(obj);

        MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);

        ctx.popObject();
        return obj;
    }

    /** Unmarshal element from XML stream.
     *
     * @param obj
     * @param ctx
     * @return instance
     * @throws JiBXException
     */
    public static AddressMetadataType JiBX_farelogix_ndc_unmarshal_2_0(
        AddressMetadataType obj, UnmarshallingContext ctx)
        throws JiBXException {
        // Children must be read in the order Position, AddressType, AddressFields, matching the
        // marshal order below.
        ctx.pushObject(obj);

        PositionType valueposition;
            
        // The base type's elements come first in the XML, so they must be read before Position;
        // reordering these calls would misalign the stream.
        MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);

        IUnmarshallingContext ictx = (IUnmarshallingContext)ctx;

        // now unmarshal nested elements
        if(ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PositionType").isPresent(ictx))
            valueposition = (PositionType)ictx.getUnmarshaller(
                "com.evtavan.farelogix.ndc.PositionType").unmarshal(obj.getPosition(), ictx);
        else
            valueposition = null;
        obj.setPosition(valueposition);
        // Passing null as the default makes AddressType optional; a missing element leaves the
        // field null.
        obj.setAddressType(ctx.parseElementText((String)null, "AddressType", null));



        // AddressFields is optional; when absent the field is set to null, so a previously held
        // instance is dropped.
        if(ictx.isAt(null, "AddressFields")) {
            ctx.parsePastStartTag(null, "AddressFields");
            // An existing AddressFields instance is reused and filled in place; a new one is
            // created only when the field is null.
            obj.setAddressFields(
                AddressFields.JiBX_farelogix_ndc_unmarshal_1_0(
                    AddressFields.JiBX_farelogix_ndc_newinstance_1_0(obj.getAddressFields(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "AddressFields");
        } else {
            obj.setAddressFields((AddressFields)null);
        }

        
        ctx.popObject();
        return obj;
    }

    /**
     * Element unmarshalling method.
     *
     * @param ictx
     * @throws JiBXException
     */
    public void unmarshal(IUnmarshallingContext ictx)
        throws JiBXException {
        // tail delegation to correct unmarshaller
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AddressMetadataType").
            unmarshal(this, ictx);
    }

    /**
     * Get name of bound class.
     * 
     * @return bound class name
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.AddressMetadataType";
    }

    /** Marshal attributes to XML stream.
     *
     * @param obj
     * @param ctx
     * @throws JiBXException
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(
        AddressMetadataType obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);

        MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);

        ctx.popObject();
    }

    /**
     * Marshal element to XML stream.
     *
     * @param obj
     * @param ctx
     * @throws JiBXException
     */
    public static void JiBX_farelogix_ndc_marshal_2_0(
        AddressMetadataType obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);

        // Base-type content is written first so the output order matches what the unmarshal method
        // expects to read.
        MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);

        IMarshallingContext ictx = (IMarshallingContext)ctx;

        // Null fields are skipped entirely, so a round trip of an absent element yields null again
        // rather than an empty element.
        if(obj.getPosition() != null) {
            PositionType valueposition = obj.getPosition();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.PositionType").marshal(valueposition, ictx);
        }
        if(obj.getAddressType() != null)
            ctx.element(0, "AddressType", obj.getAddressType());



        if(obj.getAddressFields() != null) {
            AddressFields valueaddressFields = obj.getAddressFields();
            ctx.startTag(0, "AddressFields");
            AddressFields.JiBX_farelogix_ndc_marshal_1_0(valueaddressFields, ctx);
            ctx.endTag(0, "AddressFields");
        }

        
        ctx.popObject();
    }

    /**
     * Element marshalling method
     * @param ictx
     * @throws JiBXException 
     */
    public void marshal(IMarshallingContext ictx)
        throws JiBXException {
        // tail delegation to correct marshaller
        ictx.getMarshaller("com.evtavan.farelogix.ndc.AddressMetadataType").marshal(this, ictx);
    }

    /**
     * @param ctx
     * @return true if value is set 
     * @throws JiBXException
     */
    public static boolean JiBX_farelogix_ndc_attrTest_2_0(
        UnmarshallingContext ctx) throws JiBXException {
        // Only the base type contributes attributes, so attribute presence is decided entirely by
        // it.
        if(MetadataObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(ctx)) return true;
        return false;
    }

    /**
     * @param ctx unmarshalling context
     * @return true if value is set
     * @throws JiBXException
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(
        UnmarshallingContext ctx) throws JiBXException {
        IUnmarshallingContext ictx = (IUnmarshallingContext)ctx;
        // Returns true as soon as any base-type or own child element is found at the current
        // position; all three own children are optional.
        if(MetadataObjectBaseType.JiBX_farelogix_ndc_test_1_0(ctx)) return true;

        if(ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PositionType").isPresent(ictx)) {
            return true;
        }
        if(ctx.isAt(null, "AddressType")) return true;
            if(ictx.isAt(null, "AddressFields")) return true;

        return false;
    }

    /**
     * Nested class for AddressFields .
     */
    public static class AddressFields
        implements Serializable
    {

        
        /**
         * fieldNameList field
         */
        private List<FieldName> fieldNameList;

        /**
         * Create instance.
         */
        public AddressFields() {
            // The list starts empty, never null, so callers can add entries directly; the setter
            // can still replace it with null.
            fieldNameList = new ArrayList<FieldName>();
        }

        public List<FieldName> getFieldNameList() {
            return fieldNameList;
        }

        /**
         * Set list of field names.
         * 
         * @param list
         */
        public void setFieldNameList(List<FieldName> list) {
            fieldNameList = list;
        }

        /**
         * Construct new instance if <code>obj</code> is null.
         *
         * @param obj
         * @param ctx
         * @return instance
         * @throws JiBXException
         */
        public static AddressFields JiBX_farelogix_ndc_newinstance_1_0(
            AddressFields obj, UnmarshallingContext ctx)
            throws JiBXException {
            if(obj == null)
                obj = new AddressFields();
            return obj;
        }

        /**
         * Element unmarshalling method.
         *
         * @param obj
         * @param ctx
         * @return instance
         * @throws JiBXException
         */
        public static AddressFields JiBX_farelogix_ndc_unmarshal_1_0(
            AddressFields obj, UnmarshallingContext ctx)
            throws JiBXException {
            // The list is reused when present, so unmarshalling into an existing instance passes
            // its current list to the adapter.
            ctx.pushTrackedObject(obj);

            // now unmarshal nested elements
            obj.setFieldNameList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_320(
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getFieldNameList(), ctx), ctx));
            
            ctx.popObject();
            return obj;
        }

        /**
         * Element marshalling method.
         *
         * @param obj
         * @param ctx
         * @throws JiBXException
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(
            AddressFields obj, MarshallingContext ctx)
            throws JiBXException {
            ctx.pushObject(obj);

            // Writes each FieldName entry in list order; an empty list produces an empty
            // AddressFields element.
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_321(obj.getFieldNameList(), ctx);
              
            
            ctx.popObject();
        }



                /**
         * Nested class for FieldName .
         */
        public static class FieldName
            implements Serializable
        {

            
            /**
             * string field
             */
            private String string;
            
            /**
             * mandatory field
             */
            private Boolean mandatory;

            public String getString() {
                return string;
            }

            /**
             * Set text content.
             * 
             * @param string
             */
            public void setString(String string) {
                this.string = string;
            }

            public Boolean getMandatory() {
                return mandatory;
            }

            /**
             * Set mandatory flag.
             * 
             * @param mandatory
             */
            public void setMandatory(Boolean mandatory) {
                this.mandatory = mandatory;
            }

            /**
             * Construct new instance if <code>obj</code> is null.
             *
             * @param obj
             * @param ctx
             * @return instance
             * @throws JiBXException
             */
            public static FieldName JiBX_farelogix_ndc_newinstance_1_0(
                FieldName obj, UnmarshallingContext ctx)
                throws JiBXException {
                if(obj == null)
                    obj = new FieldName();
                return obj;
            }

            /** Unmarshal attributes from XML stream.
             *
             * @param obj
             * @param ctx
             * @return instance
             * @throws JiBXException
             */
            public static FieldName JiBX_farelogix_ndc_unmarshalAttr_1_0(
                FieldName obj, UnmarshallingContext ctx)
                throws JiBXException {
                ctx.pushTrackedObject(obj);

                {
                    // The attribute is trimmed first so surrounding whitespace does not affect
                    // boolean parsing; a missing attribute leaves mandatory null.
                    String valuemandatory = WhitespaceConversions.trim(ctx.attributeText((String)null, "Mandatory", null));
                    obj.setMandatory(valuemandatory == null ? null : Utility.deserializeBoolean(valuemandatory));
                }

                ctx.popObject();
                return obj;
            }

            /**
             * Element unmarshalling method.
             *
             * @param obj
             * @param ctx
             * @return instance
             * @throws JiBXException
             */
            public static FieldName JiBX_farelogix_ndc_unmarshal_1_0(
                FieldName obj, UnmarshallingContext ctx)
                throws JiBXException {
                ctx.pushObject(obj);

                // now unmarshal the content of the element
                obj.setString(ctx.parseContentText());
            
                
                ctx.popObject();
                return obj;
            }

            /** Marshal attributes to XML stream.
             *
             * @param obj
             * @param ctx
             * @throws JiBXException
             */
            public static void JiBX_farelogix_ndc_marshalAttr_1_0(
                FieldName obj, MarshallingContext ctx)
                throws JiBXException {
                ctx.pushObject(obj);

                // Mandatory is written as an attribute only when the flag is not null.
                if(obj.getMandatory() != null)
                    ctx.attribute(0, "Mandatory", Utility.serializeBoolean(obj.getMandatory()));

                
                ctx.popObject();
            }

            /**
             * Element marshalling method.
             *
             * @param obj
             * @param ctx
             * @throws JiBXException
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(
                FieldName obj, MarshallingContext ctx)
                throws JiBXException {
                ctx.pushObject(obj);

                ctx.content(obj.getString());              
                ctx.popObject();
            }


                }

        }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.AddressMetadataType";
    }
        }
