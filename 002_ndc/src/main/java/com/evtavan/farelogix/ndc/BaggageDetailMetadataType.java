package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Metadata for baggage detail; the base type's attributes and content are handled first, then this
 * type's optional elements in fixed order.
 */
public class BaggageDetailMetadataType
        extends MetadataObjectBaseType
        implements Serializable, IUnmarshallable , IMarshallable {

    private AttributesType attributes;
    private BaggageDetailMetadataType.FareTariff fareTariff;
    private String fareRule;
    private String fareCat;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Gets recently set value of attributes.
     *
     * @return recently set value.
     */
    public AttributesType getAttributes() {
        return attributes;
    }

    /**
     * Sets value of attributes.
     *
     * @param value new value to set.
     */
    public void setAttributes(AttributesType value) {
        this.attributes = value;
    }

    /**
     * Gets recently set value of fareTariff.
     *
     * @return recently set value.
     */
    public BaggageDetailMetadataType.FareTariff getFareTariff() {
        return fareTariff;
    }

    /**
     * Sets value of fareTariff.
     *
     * @param value new value to set.
     */
    public void setFareTariff(BaggageDetailMetadataType.FareTariff value) {
        this.fareTariff = value;
    }

    /**
     * Gets recently set value of fareRule.
     *
     * @return recently set value.
     */
    public String getFareRule() {
        return fareRule;
    }

    /**
     * Sets value of fareRule.
     *
     * @param value new value to set.
     */
    public void setFareRule(String value) {
        this.fareRule = value;
    }

    /**
     * Gets recently set value of fareCat.
     *
     * @return recently set value.
     */
    public String getFareCat() {
        return fareCat;
    }

    /**
     * Sets value of fareCat.
     *
     * @param value new value to set.
     */
    public void setFareCat(String value) {
        this.fareCat = value;
    }

    /**
     * Creation method for new instance mapped from element.
     */
    public static BaggageDetailMetadataType JiBX_farelogix_ndc_newinstance_2_0(  BaggageDetailMetadataType a_instance, UnmarshallingContext ctx ) throws JiBXException
    {
        if ( a_instance == null ) {
            a_instance = new BaggageDetailMetadataType(); // create new instance if needed
        }
        return a_instance;
    }

    /**
     * Attribute unmarshalling.
     */
    public static BaggageDetailMetadataType JiBX_farelogix_ndc_unmarshalAttr_2_0(  BaggageDetailMetadataType a_instance, UnmarshallingContext ctx ) throws JiBXException
    {
        ctx.pushTrackedObject( a_instance );
        JiBX_farelogix_ndc_unmarshalAttr_1_0( a_instance, ctx );
        ctx.popObject();
        return a_instance;
    }

    /**
     * Direct unmarshalling of value.
     */
    public static BaggageDetailMetadataType JiBX_farelogix_ndc_unmarshal_2_0(  BaggageDetailMetadataType a_instance, UnmarshallingContext ctx ) throws JiBXException
    {
        ctx.pushObject( a_instance );
        // The base type's content is read before the local elements because the element order in
        // the document follows the base first; reading them the other way round would leave the
        // parser at the wrong tag.
        JiBX_farelogix_ndc_unmarshal_1_0( a_instance, ctx );
        a_instance.setAttributes( ( AttributesType )( ( ctx.getUnmarshaller(
                "com.evtavan.farelogix.ndc.AttributesType" ).isPresent( ctx )) ? ctx.getUnmarshaller(
                "com.evtavan.farelogix.ndc.AttributesType" ).unmarshal( a_instance.getAttributes(),
                ctx
        ) : null ) ); // optional complex element field
        // FareTariff is optional; when it is absent the field is set to null, so reusing an
        // instance clears an older value.
        if ( ctx.isAt( null, "FareTariff" )) {
            // Attributes must be read while positioned on the start tag, and the text content only
            // after moving past it; swapping these steps would lose the FareType attribute.
            ctx.parseToStartTag( null, "FareTariff" ); // navigate into tag for mapping
            a_instance.setFareTariff( BaggageDetailMetadataType.FareTariff.JiBX_farelogix_ndc_unmarshalAttr_1_0( BaggageDetailMetadataType.FareTariff.JiBX_farelogix_ndc_newinstance_1_0( a_instance.getFareTariff(), ctx ), ctx ) ); // navigate with attribute class methods
            ctx.parsePastStartTag( null, "FareTariff" ); // skip start at minimum structure level
            a_instance.setFareTariff( BaggageDetailMetadataType.FareTariff.JiBX_farelogix_ndc_unmarshal_1_0( a_instance.getFareTariff(), ctx ) ); // map content with virtual methods
            ctx.parsePastCurrentEndTag( null, "FareTariff" ); // skip compound component end
        } else {
            a_instance.setFareTariff( (BaggageDetailMetadataType.FareTariff) null );
        }
        // With no default given, a missing FareRule or FareCat element gives null.
        a_instance.setFareRule( ctx.parseElementText( null, "FareRule", null ) ); // unmarshal element with text conversion
        a_instance.setFareCat( ctx.parseElementText( null, "FareCat", null ) ); // unmarshal element with text conversion
        ctx.popObject();
        return a_instance;
    }

    /**
     * Direct unmarshalling of value.
     */
    public void unmarshal( IUnmarshallingContext ctx ) throws JiBXException
    {
        ctx.getUnmarshaller( "com.evtavan.farelogix.ndc.BaggageDetailMetadataType" ).unmarshal( this, ctx );
    }

    /**
     * Get mapped QName for unmarshal/marshal.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.BaggageDetailMetadataType";
    }

    /**
     * Attribute marshalling.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(  BaggageDetailMetadataType a_instance, MarshallingContext ctx ) throws JiBXException
    {
        ctx.pushObject( a_instance );
        JiBX_farelogix_ndc_marshalAttr_1_0( a_instance, ctx );
        ctx.popObject();
    }

    /**
     * Direct marshalling of value.
     */
    public static void JiBX_farelogix_ndc_marshal_2_0(  BaggageDetailMetadataType a_instance, MarshallingContext ctx ) throws JiBXException
    {
        ctx.pushObject( a_instance );
        // Written in the same order as read: base content, Attributes, FareTariff, FareRule,
        // FareCat. Null fields produce no element.
        JiBX_farelogix_ndc_marshal_1_0( a_instance, ctx );
        if ( a_instance.getAttributes()!= null) {
            ctx.getMarshaller( "com.evtavan.farelogix.ndc.AttributesType" ).marshal( a_instance.getAttributes(),
                    ctx
            );
        }
        if ( a_instance.getFareTariff() != null ) {
            BaggageDetailMetadataType.FareTariff e = a_instance.getFareTariff();
            // The start tag stays open while the attribute is written and is closed before the
            // text content; content cannot follow until closeStartContent.
            ctx.startTagAttributes( 0, "FareTariff" );
            BaggageDetailMetadataType.FareTariff.JiBX_farelogix_ndc_marshalAttr_1_0( e, ctx );
            ctx.closeStartContent();
            BaggageDetailMetadataType.FareTariff.JiBX_farelogix_ndc_marshal_1_0( e, ctx );
            ctx.endTag( 0, "FareTariff" );
        }
        if ( a_instance.getFareRule() != null ) {
            ctx.element( 0, "FareRule", a_instance.getFareRule() ); // simple value to element by overall component
        }
        if ( a_instance.getFareCat() != null ) {
            ctx.element( 0, "FareCat", a_instance.getFareCat() ); // simple value to element by overall component
        }
        ctx.popObject();
    }

    /**
     * Direct marshalling of value.
     */
    public void marshal( IMarshallingContext ctx ) throws JiBXException
    {
        ctx.getMarshaller( "com.evtavan.farelogix.ndc.BaggageDetailMetadataType" ).marshal( this, ctx );
    }

    /**
     * Test for presence of defined attributes.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_2_0(  UnmarshallingContext ctx ) throws JiBXException
    {
        return JiBX_farelogix_ndc_attrTest_1_0( ctx );
    }

    /**
     * Test for presence of defined content options.
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(  UnmarshallingContext ctx ) throws JiBXException
    {
        // Content is present if the base type's content or any of the four local elements is next.
        return JiBX_farelogix_ndc_test_1_0( ctx ) || ctx.getUnmarshaller( "com.evtavan.farelogix.ndc.AttributesType" ).isPresent( ctx ) || ctx.isAt( null, "FareTariff" ) || ctx.isAt( null, "FareRule" ) || ctx.isAt( null, "FareCat" );
    }

    /**
     * A text value with an optional FareType attribute.
     */
    static public class FareTariff
            implements Serializable {

        private String string;
        private String fareType;

        /**
         * Gets recently set value of string.
         *
         * @return recently set value.
         */
        public String getString() {
            return string;
        }

        /**
         * Sets value of string.
         *
         * @param value new value to set.
         */
        public void setString(String value) {
            this.string = value;
        }

        /**
         * Gets recently set value of fareType.
         *
         * @return recently set value.
         */
        public String getFareType() {
            return fareType;
        }

        /**
         * Sets value of fareType.
         *
         * @param value new value to set.
         */
        public void setFareType(String value) {
            this.fareType = value;
        }

        /**
         * Creation method for new instance mapped from element.
         */
        public static BaggageDetailMetadataType.FareTariff JiBX_farelogix_ndc_newinstance_1_0(  BaggageDetailMetadataType.FareTariff a_instance, UnmarshallingContext ctx ) throws JiBXException
        {
            if ( a_instance == null ) {
                a_instance = new BaggageDetailMetadataType.FareTariff(); // create new instance if needed
            }
            return a_instance;
        }

        /**
         * Attribute unmarshalling.
         */
        public static BaggageDetailMetadataType.FareTariff JiBX_farelogix_ndc_unmarshalAttr_1_0(  BaggageDetailMetadataType.FareTariff a_instance, UnmarshallingContext ctx ) throws JiBXException
        {
            ctx.pushTrackedObject( a_instance );
            // A missing FareType attribute gives null, and marshalling then leaves the attribute
            // out.
            a_instance.setFareType( ctx.attributeText( null, "FareType", null ) ); // attribute mapping
            ctx.popObject();
            return a_instance;
        }

        /**
         * Direct unmarshalling of value.
         */
        public static BaggageDetailMetadataType.FareTariff JiBX_farelogix_ndc_unmarshal_1_0(  BaggageDetailMetadataType.FareTariff a_instance, UnmarshallingContext ctx ) throws JiBXException
        {
            ctx.pushObject( a_instance );
            a_instance.setString( ctx.parseContentText() );
            ctx.popObject();
            return a_instance;
        }

        /**
         * Attribute marshalling.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(  BaggageDetailMetadataType.FareTariff a_instance, MarshallingContext ctx ) throws JiBXException
        {
            ctx.pushObject( a_instance );
            if ( a_instance.getFareType() != null ) {
                ctx.attribute( 0, "FareType", a_instance.getFareType() ); // simple value to attribute
            }
            ctx.popObject();
        }

        /**
         * Direct marshalling of value.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(  BaggageDetailMetadataType.FareTariff a_instance, MarshallingContext ctx ) throws JiBXException
        {
            ctx.pushObject( a_instance );
            // Written without a null check, unlike the attribute; whether a null string is
            // accepted is up to writeContent.
            ctx.content( a_instance.getString() ); // map field content
            ctx.popObject();
        }
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.BaggageDetailMetadataType";
    }
}
