/*
 * Holds an offer's geographic scope as an XML choice between a Sequence (directional indicator
 * plus optional origin and destination points) and a single TravelWithin area, and moves it to and
 * from XML through the JiBX runtime contexts. The choiceSelect field records which branch a setter
 * picked and is the only thing the marshaller consults to decide what to write, so setters lock
 * the branch until it is cleared. Unmarshalling picks the branch by peeking at the current element
 * name, then hands the element bodies to Sequence or GeographicSpecificationType.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OfferGeographicSpecificationType  implements Serializable
{
    /**
     * -1 means no branch is chosen; otherwise it holds SEQUENCE_CHOICE or TRAVEL_WITHIN_CHOICE,
     * set by the first setSequence or setTravelWithin call.
     */
    private int choiceSelect = -1;

    /**
     * The first call fixes the branch and repeating the same branch is allowed, so setSequence may
     * run twice, but setTravelWithin after setSequence throws IllegalStateException until
     * clearChoiceSelect runs; passing null to a setter still selects its branch.
     */
    private void setChoiceSelect(int select) {
        if (choiceSelect == -1) choiceSelect = select;
        else if (choiceSelect != select)
            throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
    }

    /**
     * This only resets the selector. The values in sequence and travelWithin stay, but marshalling
     * writes only the branch that is selected.
     */
    public void clearChoiceSelect() {
        choiceSelect = -1;
    }

    private static final int SEQUENCE_CHOICE = 0;
    private static final int TRAVEL_WITHIN_CHOICE = 1;

    private Sequence sequence;
    private GeographicSpecificationType travelWithin;

    public boolean ifSequence() {
        return choiceSelect == SEQUENCE_CHOICE;
    }

    public Sequence getSequence() {
        return sequence;
    }

    public void setSequence(Sequence value) {
        setChoiceSelect(SEQUENCE_CHOICE);
        this.sequence = value;
    }

    public boolean ifTravelWithin() {
        return choiceSelect == TRAVEL_WITHIN_CHOICE;
    }

    public GeographicSpecificationType getTravelWithin() {
        return travelWithin;
    }

    public void setTravelWithin(GeographicSpecificationType value) {
        setChoiceSelect(TRAVEL_WITHIN_CHOICE);
        this.travelWithin = value;
    }

    public static class Sequence  implements Serializable
    {
        private DirectionalIndicator directionalIndicator;
        /**
         * Each constant carries the exact text used in XML, and matching against it is
         * case-sensitive, so "both" matches nothing while "Both" gives BOTH.
         */
        public static enum DirectionalIndicator implements Serializable
        {
            FROM_LO_C1TO_LO_C2("From LOC1 to LOC2"),
            TO_LO_C1FROM_LO_C2("To LOC1 from LOC2"),
            BOTH("Both"),
            ;

            private final String value;

            DirectionalIndicator(String v) {
                value = v;
            }
            public String xmlValue() {
                return value;
            }
            /**
             * Returns null for null or unmatched input, whereas the deserialize method below
             * throws for unmatched text.
             */
            public static DirectionalIndicator convert(String v) {
                for (DirectionalIndicator enm : DirectionalIndicator.values()) {
                    if (enm.xmlValue().equals(v)) return enm;
                }
                return null;
            }

            /**
             * Maps null to null so an absent indicator stays absent in the output.
             */
            public static String _com_evtavan_farelogix_ndc_OfferGeographicSpecificationType$Sequence$DirectionalIndicator_jibx_serialize(DirectionalIndicator object) {
                if (object == null) return null;
                return object.xmlValue();
            }

            public static String _jibx_serialize(DirectionalIndicator object) {
                return _com_evtavan_farelogix_ndc_OfferGeographicSpecificationType$Sequence$DirectionalIndicator_jibx_serialize(object);
            }

            /**
             * Null input gives null; any other text must equal an xmlValue exactly, otherwise a
             * JiBXException naming the value is thrown and the whole unmarshal fails.
             */
            public static DirectionalIndicator _com_evtavan_farelogix_ndc_OfferGeographicSpecificationType$Sequence$DirectionalIndicator_jibx_deserialize(String serialized) throws org.jibx.runtime.JiBXException {
                if (serialized == null) return null;
                for (DirectionalIndicator candidate : DirectionalIndicator.values()) {
                    if (serialized.equals(candidate.xmlValue())) return candidate;
                }
                throw new org.jibx.runtime.JiBXException("No match found for value '" + serialized + "' in enum class com.evtavan.farelogix.ndc.OfferGeographicSpecificationType$Sequence$DirectionalIndicator");
            }

            public static DirectionalIndicator _jibx_deserialize(String serialized) throws org.jibx.runtime.JiBXException {
                return _com_evtavan_farelogix_ndc_OfferGeographicSpecificationType$Sequence$DirectionalIndicator_jibx_deserialize(serialized);
            }
        }

        private GeographicSpecificationType offerOriginPoint;
        private GeographicSpecificationType offerDestinationPoint;

        public Sequence() {
            super();
        }

        public DirectionalIndicator getDirectionalIndicator() {
            return directionalIndicator;
        }

        public void setDirectionalIndicator(DirectionalIndicator value) {
            this.directionalIndicator = value;
        }

        public GeographicSpecificationType getOfferOriginPoint() {
            return offerOriginPoint;
        }

        public void setOfferOriginPoint(GeographicSpecificationType value) {
            this.offerOriginPoint = value;
        }

        public GeographicSpecificationType getOfferDestinationPoint() {
            return offerDestinationPoint;
        }

        public void setOfferDestinationPoint(GeographicSpecificationType value) {
            this.offerDestinationPoint = value;
        }

        /**
         * True when the parser sits on any of the three child elements, so content holding only
         * OfferDestinationPoint is still recognised as a Sequence.
         */
        public static boolean JiBX_farelogix_ndc_test_1_0( UnmarshallingContext ctx ) throws JiBXException {

            return( ctx.isAt( null, "DirectionalIndicator" ) ||  ctx.isAt( null, "OfferOriginPoint" ) ||
                    ctx.isAt( null, "OfferDestinationPoint" ) );
        }

        /**
         * Reuses an existing instance when given one, so unmarshalling fills the object the parent
         * already holds instead of replacing it.
         */
        public static Sequence JiBX_farelogix_ndc_newinstance_1_0( Sequence a, UnmarshallingContext ctx ) throws JiBXException {

            return( a == null ) ? ( new Sequence() ) : a;
        }

        /**
         * Reads the children in fixed order, DirectionalIndicator, then OfferOriginPoint, then
         * OfferDestinationPoint; an element out of that order is not picked up here.
         */
        public static Sequence JiBX_farelogix_ndc_unmarshal_1_0( Sequence s, UnmarshallingContext ctx ) throws JiBXException {

            ctx.pushTrackedObject( s );
            String val2;


            // The null third argument is the value returned when DirectionalIndicator is absent;
            // the text is trimmed before lookup, so " Both " resolves to BOTH.
            val2 = ctx.parseElementText( null, "DirectionalIndicator", null );
            val2 = WhitespaceConversions.trim( val2 );
            s.setDirectionalIndicator( ( val2==null ) ? null : DirectionalIndicator._jibx_deserialize( val2 ) );
            // Each point element is optional; when absent the field is set to null, which clears
            // any value left on a reused instance.
            if( ctx.isAt( null, "OfferOriginPoint" ) ) {
                ctx.parsePastStartTag( null, "OfferOriginPoint" );
                s.setOfferOriginPoint( GeographicSpecificationType.JiBX_farelogix_ndc_unmarshal_1_0(
                        GeographicSpecificationType.JiBX_farelogix_ndc_newinstance_1_0( s.getOfferOriginPoint(), ctx ), ctx
                ) );
                ctx.parsePastCurrentEndTag( null, "OfferOriginPoint" );
            } else s.setOfferOriginPoint( (GeographicSpecificationType)null );
            if( ctx.isAt( null, "OfferDestinationPoint" ) ) {
                ctx.parsePastStartTag( null, "OfferDestinationPoint" );
                s.setOfferDestinationPoint( GeographicSpecificationType.JiBX_farelogix_ndc_unmarshal_1_0(
                        GeographicSpecificationType.JiBX_farelogix_ndc_newinstance_1_0( s.getOfferDestinationPoint(), ctx ), ctx
                ) );
                ctx.parsePastCurrentEndTag( null, "OfferDestinationPoint" );
            } else s.setOfferDestinationPoint( (GeographicSpecificationType)null );

            // Pops the object pushed at entry so the context's object stack is balanced for the
            // caller.
            ctx.popObject();
            return s;
        }

        /**
         * Writes children in the same order the unmarshaller expects and skips each null one, so
         * an all-null Sequence writes nothing.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0( Sequence s, MarshallingContext ctx ) throws JiBXException {

            ctx.pushObject( s );
            if( s.getDirectionalIndicator() != null )
                ctx.element( 0, "DirectionalIndicator", ( s.getDirectionalIndicator() == null ) ? null : DirectionalIndicator._jibx_serialize(s.getDirectionalIndicator()));
            if( s.getOfferOriginPoint() != null ) {
                GeographicSpecificationType tempObj1 = s.getOfferOriginPoint();
                ctx.startTag( 0, "OfferOriginPoint" );
                GeographicSpecificationType.JiBX_farelogix_ndc_marshal_1_0( tempObj1, ctx );
                ctx.endTag( 0, "OfferOriginPoint" );
            }
            if( s.getOfferDestinationPoint() != null ) {
                GeographicSpecificationType tempObj2 = s.getOfferDestinationPoint();
                ctx.startTag( 0, "OfferDestinationPoint" );
                GeographicSpecificationType.JiBX_farelogix_ndc_marshal_1_0( tempObj2, ctx );
                ctx.endTag( 0, "OfferDestinationPoint" );
            }
            ctx.popObject();
        }
    }

    public static OfferGeographicSpecificationType JiBX_farelogix_ndc_newinstance_1_0( OfferGeographicSpecificationType a, UnmarshallingContext ctx
    ) throws JiBXException {

        return( a == null ) ? ( new OfferGeographicSpecificationType() ) : a;
    }

    /**
     * Lets a parent decide whether this content starts at the current element: true for any
     * Sequence child or for TravelWithin.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0( UnmarshallingContext ctx ) throws JiBXException {

        return( Sequence.JiBX_farelogix_ndc_test_1_0( ctx ) ||  ctx.isAt( null, "TravelWithin" ) );
    }

    /**
     * Sequence is tried first, so on DirectionalIndicator, OfferOriginPoint or
     * OfferDestinationPoint the TravelWithin branch is not read; if neither test matches, nothing
     * is set and the selector keeps its prior value.
     */
    public static OfferGeographicSpecificationType JiBX_farelogix_ndc_unmarshal_1_0(
            OfferGeographicSpecificationType c, UnmarshallingContext ctx
    ) throws JiBXException {

        ctx.pushTrackedObject( c );


        if( Sequence.JiBX_farelogix_ndc_test_1_0( ctx ) ) {
            // On a reused instance whose selector already says TravelWithin, setSequence throws
            // IllegalStateException, so callers reusing objects must clear the choice first.
            c.setSequence( !Sequence.JiBX_farelogix_ndc_test_1_0( ctx ) ? null : ( Sequence.JiBX_farelogix_ndc_unmarshal_1_0(
                    Sequence.JiBX_farelogix_ndc_newinstance_1_0( c.getSequence(), ctx ), ctx
            ) ) );
        } else  if( ctx.isAt( null, "TravelWithin" ) ) {
            if( ctx.isAt( null, "TravelWithin" ) ) {
                // Steps inside the wrapper element, lets GeographicSpecificationType read its
                // body, then requires the matching end tag.
                ctx.parsePastStartTag( null, "TravelWithin" );
                c.setTravelWithin( GeographicSpecificationType.JiBX_farelogix_ndc_unmarshal_1_0(
                        GeographicSpecificationType.JiBX_farelogix_ndc_newinstance_1_0( c.getTravelWithin(), ctx ), ctx
                ) );
                ctx.parsePastCurrentEndTag( null, "TravelWithin" );
            } else c.setTravelWithin( (GeographicSpecificationType)null );
        }

        ctx.popObject();
        return c;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0( OfferGeographicSpecificationType c, MarshallingContext ctx
    ) throws JiBXException {

        ctx.pushObject( c );


        // Sequence is written only when it is non-null and the selected branch. TravelWithin is
        // written only when it is the selected branch.
        if( c.ifSequence() && c.getSequence() != null ) Sequence.JiBX_farelogix_ndc_marshal_1_0( c.getSequence(), ctx );
        // Wraps the area's own content in a TravelWithin tag, mirroring the start-tag and end-tag
        // pair consumed during unmarshalling.
        if( c.ifTravelWithin() ) {
            GeographicSpecificationType tempObj1 = c.getTravelWithin();
            ctx.startTag( 0, "TravelWithin" );
            GeographicSpecificationType.JiBX_farelogix_ndc_marshal_1_0( tempObj1, ctx );
            ctx.endTag( 0, "TravelWithin" );
        }

        ctx.popObject();
    }


    /**
     * Pipe-delimited name of the binding factory class, which the JiBX runtime uses to find the
     * binding for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
