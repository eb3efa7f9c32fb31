package com.evtavan.farelogix.ndc;

import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

// Generated adapter class. It holds static helpers that write lists of elements to XML
// and read lists of elements back from XML.
public abstract class JiBX_farelogix_ndcMungeAdapter
{
    /**
     * Writes each PriceClassType in the list as its own PriceClass element, in list order; an
     * empty list writes nothing, and a null list throws before anything is written. The list is
     * pushed as the current object so nested marshal calls can see it, and it is popped only on
     * normal return, so a JiBXException leaves it on the context stack.
     */
    public static void JiBX_farelogix_ndc_marshal_1_156( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            PriceClassType icol = (PriceClassType)iter.next();

            // Namespace index 3 is declared under the prefix "ns1" on each start tag, and the
            // element itself uses index 0. Attributes must be written before closeStartContent and
            // child content after it; swapping these calls would put attributes outside the start
            // tag.
            ictx.startTagNamespaces(
                0,
                "PriceClass",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            PriceClassType.JiBX_farelogix_ndc_marshalAttr_1_0( icol, ictx );
            // Ends the start tag, so nothing written after this point can be an attribute of
            // PriceClass.
            ictx.closeStartContent();
            PriceClassType.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "PriceClass" );
        }
        ictx.popObject();
    }

    /**
     * Writes each ServiceDefinitionRef as its own element, attributes first, then content. A list
     * entry of another type fails with a ClassCastException partway through, after earlier entries
     * have already been written.
     */
    public static void JiBX_farelogix_ndc_marshal_1_157( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            ServiceDefinitionType.Choice.ServiceDefinitionRef icol =
                (ServiceDefinitionType.Choice.ServiceDefinitionRef)iter.next();

            ictx.startTagNamespaces(
                0,
                "ServiceDefinitionRef",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            ServiceDefinitionType.Choice.ServiceDefinitionRef.JiBX_farelogix_ndc_marshalAttr_1_0( icol, ictx );
            ictx.closeStartContent();
            ServiceDefinitionType.Choice.ServiceDefinitionRef.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "ServiceDefinitionRef" );
        }
        ictx.popObject();
    }

    /**
     * Media elements carry no attributes here, so the start tag is closed straight after it is
     * opened.
     */
    public static void JiBX_farelogix_ndc_marshal_1_158( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            DescriptionType.Media icol = (DescriptionType.Media)iter.next();

            ictx.startTagNamespaces(
                0,
                "Media",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            ictx.closeStartContent();
            DescriptionType.Media.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "Media" );
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_159( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            ServiceDescriptionType.Description icol = (ServiceDescriptionType.Description)iter.next();

            ictx.startTagNamespaces(
                0,
                "Description",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            ServiceDescriptionType.Description.JiBX_farelogix_ndc_marshalAttr_2_0( icol, ictx );
            ictx.closeStartContent();
            ServiceDescriptionType.Description.JiBX_farelogix_ndc_marshal_2_0( icol, ictx );
            ictx.endTag( 0, "Description" );
        }
        ictx.popObject();
    }

    /**
     * Writes each string as a simple SSRCode text element. element() returns the context to use
     * for the next write, so it is reassigned on every pass instead of reusing ictx.
     */
    public static void JiBX_farelogix_ndc_marshal_1_160( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        MarshallingContext context = ictx;
        while ( iter.hasNext() ) {
            String icol = (String)iter.next();

            context = context.element( 0, "SSRCode", icol );
        }
        ictx.popObject();
    }

    /**
     * Same pattern as the SSRCode writer, applied to OSIText strings.
     */
    public static void JiBX_farelogix_ndc_marshal_1_161( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        MarshallingContext context = ictx;
        while ( iter.hasNext() ) {
            String icol = (String)iter.next();

            context = context.element( 0, "OSIText", icol );
        }
        ictx.popObject();
    }

    /**
     * Same pattern as the SSRCode writer, applied to Text strings.
     */
    public static void JiBX_farelogix_ndc_marshal_1_162( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        MarshallingContext context = ictx;
        while ( iter.hasNext() ) {
            String icol = (String)iter.next();

            context = context.element( 0, "Text", icol );
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_163( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            ServiceDefinitionType icol = (ServiceDefinitionType)iter.next();

            ictx.startTagNamespaces(
                0,
                "ServiceDefinition",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            ServiceDefinitionType.JiBX_farelogix_ndc_marshalAttr_1_0( icol, ictx );
            ictx.closeStartContent();
            ServiceDefinitionType.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "ServiceDefinition" );
        }
        ictx.popObject();
    }

    /**
     * This Media type is a different class from DescriptionType.Media even though both write an
     * element named "Media", so each has its own writer.
     */
    public static void JiBX_farelogix_ndc_marshal_1_164( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.Description.Media icol =
                (AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.Description.Media)iter.next();

            ictx.startTagNamespaces(
                0,
                "Media",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            ictx.closeStartContent();
            AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.Description.Media.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "Media" );
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_165( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.Description icol =
                (AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.Description)iter.next();

            ictx.startTagNamespaces(
                0,
                "Description",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            ictx.closeStartContent();
            AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.Description.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "Description" );
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_166( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            SeatMapMessageType.Images icol = (SeatMapMessageType.Images)iter.next();

            ictx.startTagNamespaces(
                0,
                "Images",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            ictx.closeStartContent();
            SeatMapMessageType.Images.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "Images" );
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_167( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            SeatMapMessageType.Links icol = (SeatMapMessageType.Links)iter.next();

            ictx.startTagNamespaces(
                0,
                "Links",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            ictx.closeStartContent();
            SeatMapMessageType.Links.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "Links" );
        }
        ictx.popObject();
    }

    /**
     * Writes each string as a simple SeatCharacteristicCode element, in list order.
     */
    public static void JiBX_farelogix_ndc_marshal_1_168( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        MarshallingContext context = ictx;
        while ( iter.hasNext() ) {
            String icol = (String)iter.next();

            context = context.element( 0, "SeatCharacteristicCode", icol );
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_169( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            KeyWordType icol = (KeyWordType)iter.next();

            ictx.startTagNamespaces(
                0,
                "KeyWord",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            KeyWordType.JiBX_farelogix_ndc_marshalAttr_1_0( icol, ictx );
            ictx.closeStartContent();
            KeyWordType.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "KeyWord" );
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_170( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition icol =
                (AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition)iter.next();

            ictx.startTagNamespaces(
                0,
                "SeatDefinition",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.JiBX_farelogix_ndc_marshalAttr_1_0( icol, ictx );
            ictx.closeStartContent();
            AirShoppingRS.Sequence.DataLists.SeatDefinitionList.SeatDefinition.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "SeatDefinition" );
        }
        ictx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_171( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            AirShopResMetadataType.Other.OtherMetadata icol =
                (AirShopResMetadataType.Other.OtherMetadata)iter.next();

            ictx.startTagNamespaces(
                0,
                "OtherMetadata",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            ictx.closeStartContent();
            AirShopResMetadataType.Other.OtherMetadata.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "OtherMetadata" );
        }
        ictx.popObject();
    }

    /**
     * Appends every consecutive DirectionsType element found at the current parse position to the
     * given list and returns that same list. It does not clear the list first, and it stops at the
     * first element the registered unmarshaller does not accept. When no such element is present,
     * the list comes back unchanged.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_171( List
        pval, UnmarshallingContext ictx ) throws JiBXException {
        // The list is pushed as a tracked object so nested unmarshalling can refer back to the
        // collection being filled; it is popped only if parsing does not throw.
        ictx.pushTrackedObject( pval );
        // The unmarshaller is looked up by class name on every pass. The name has to match a
        // mapping in the binding, otherwise the lookup fails at run time.
        while ( ( (IUnmarshallingContext)ictx ).getUnmarshaller( "com.evtavan.farelogix.ndc.DirectionsType"
            ).isPresent( ictx ) ) {
            DirectionsType icol;
            icol = (DirectionsType)
                ( (IUnmarshallingContext)ictx ).getUnmarshaller( "com.evtavan.farelogix.ndc.DirectionsType"
                ).unmarshal( null, ictx );
            pval.add( icol );
        }
        ictx.popObject();
        return pval;
    }

    /**
     * Hands each DirectionsType to the marshaller registered for that class name, so the element
     * name and attributes come from that mapping rather than from this method.
     */
    public static void JiBX_farelogix_ndc_marshal_1_172( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            DirectionsType icol = (DirectionsType)iter.next();

            ( (IMarshallingContext)ictx ).getMarshaller( "com.evtavan.farelogix.ndc.DirectionsType"
                ).marshal( icol, ictx );
        }
        ictx.popObject();
    }

    /**
     * Collects the text of each consecutive AddressLine element into the given list. The null
     * namespace argument leaves the namespace unchecked when matching the element.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_173( List
        pval, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject( pval );
        while ( ictx.isAt( null, "AddressLine" ) ) {
            String icol;
            icol = ictx.parseElementText( null, "AddressLine" );
            pval.add( icol );
        }
        ictx.popObject();
        return pval;
    }

    /**
     * Writes AddressLine strings back out, so a list read by the reader above and then written
     * here keeps its order.
     */
    public static void JiBX_farelogix_ndc_marshal_1_173( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        MarshallingContext context = ictx;
        while ( iter.hasNext() ) {
            String icol = (String)iter.next();

            context = context.element( 0, "AddressLine", icol );
        }
        ictx.popObject();
    }

    /**
     * Checks whether the parser is at a Dimensions element, so a caller can decide whether the
     * optional collection is present before reading it.
     */
    public static boolean JiBX_farelogix_ndc_test_1_174( UnmarshallingContext
        ictx ) throws JiBXException {
        return ( (IUnmarshallingContext)ictx ).isAt( null, "Dimensions" );
    }

    /**
     * Each Dimensions element is read in four steps: move to the start tag, create the instance,
     * read attributes while the start tag is still current, then step past it to read the content
     * and the end tag. Reading attributes after parsePastStartTag would miss them.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_174( List
        pval, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject( pval );
        while ( ( (IUnmarshallingContext)ictx ).isAt( null, "Dimensions" ) ) {
            BagAllowanceDimensionType.Dimensions icol;
            ictx.parseToStartTag( null, "Dimensions" );
            icol = BagAllowanceDimensionType.Dimensions.JiBX_farelogix_ndc_newinstance_1_0( null, ictx );
            icol = BagAllowanceDimensionType.Dimensions.JiBX_farelogix_ndc_unmarshalAttr_1_0( icol, ictx );
            ictx.parsePastStartTag( null, "Dimensions" );
            icol = BagAllowanceDimensionType.Dimensions.JiBX_farelogix_ndc_unmarshal_1_0( icol, ictx );
            ictx.parsePastCurrentEndTag( null, "Dimensions" );
            pval.add( icol );
        }
        ictx.popObject();
        return pval;
    }

    public static void JiBX_farelogix_ndc_marshal_1_174( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            BagAllowanceDimensionType.Dimensions icol =
                (BagAllowanceDimensionType.Dimensions)iter.next();

            ictx.startTagNamespaces(
                0,
                "Dimensions",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            BagAllowanceDimensionType.Dimensions.JiBX_farelogix_ndc_marshalAttr_1_0( icol, ictx );
            ictx.closeStartContent();
            BagAllowanceDimensionType.Dimensions.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "Dimensions" );
        }
        ictx.popObject();
    }

    /**
     * This test checks for PieceWeightAllowance, while the reader that follows loops on
     * MaximumWeight; the PieceWeightAllowance reader comes after it.
     */
    public static boolean JiBX_farelogix_ndc_test_1_175( UnmarshallingContext
        ictx ) throws JiBXException {
        return ( (IUnmarshallingContext)ictx ).isAt( null, "PieceWeightAllowance" );
    }

    /**
     * Reads consecutive MaximumWeight elements into the list, using the same four steps as the
     * Dimensions reader.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_175( List
        pval, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject( pval );
        while ( ( (IUnmarshallingContext)ictx ).isAt( null, "MaximumWeight" ) ) {
            BagAllowanceWeightType.MaximumWeight icol;
            ictx.parseToStartTag( null, "MaximumWeight" );
            icol = BagAllowanceWeightType.MaximumWeight.JiBX_farelogix_ndc_newinstance_1_0( null, ictx );
            icol = BagAllowanceWeightType.MaximumWeight.JiBX_farelogix_ndc_unmarshalAttr_1_0( icol, ictx );
            ictx.parsePastStartTag( null, "MaximumWeight" );
            icol = BagAllowanceWeightType.MaximumWeight.JiBX_farelogix_ndc_unmarshal_1_0( icol, ictx );
            ictx.parsePastCurrentEndTag( null, "MaximumWeight" );
            pval.add( icol );
        }
        ictx.popObject();
        return pval;
    }

    /**
     * Reads consecutive PieceWeightAllowance elements into BagAllowanceWeightType objects,
     * appending each one to the given list.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_176( List
        pval, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject( pval );
        while ( ( (IUnmarshallingContext)ictx ).isAt( null, "PieceWeightAllowance" ) ) {
            BagAllowanceWeightType icol;
            ictx.parseToStartTag( null, "PieceWeightAllowance" );
            icol = BagAllowanceWeightType.JiBX_farelogix_ndc_newinstance_1_0( null, ictx );
            icol = BagAllowanceWeightType.JiBX_farelogix_ndc_unmarshalAttr_1_0( icol, ictx );
            ictx.parsePastStartTag( null, "PieceWeightAllowance" );
            icol = BagAllowanceWeightType.JiBX_farelogix_ndc_unmarshal_1_0( icol, ictx );
            ictx.parsePastCurrentEndTag( null, "PieceWeightAllowance" );
            pval.add( icol );
        }
        ictx.popObject();
        return pval;
    }

    /**
     * Checks whether the parser is at a PieceDimensionAllowance element, so a caller can test for
     * presence before reading the list.
     */
    public static boolean JiBX_farelogix_ndc_test_1_176( UnmarshallingContext
        ictx ) throws JiBXException {
        return ( (IUnmarshallingContext)ictx ).isAt( null, "PieceDimensionAllowance" );
    }

    /**
     * Reads consecutive PieceDimensionAllowance elements into BagAllowanceDimensionType objects,
     * appending each one to the given list.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_177( List
        pval, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject( pval );
        while ( ( (IUnmarshallingContext)ictx ).isAt( null, "PieceDimensionAllowance" ) ) {
            BagAllowanceDimensionType icol;
            ictx.parseToStartTag( null, "PieceDimensionAllowance" );
            icol = BagAllowanceDimensionType.JiBX_farelogix_ndc_newinstance_1_0( null, ictx );
            icol = BagAllowanceDimensionType.JiBX_farelogix_ndc_unmarshalAttr_1_0( icol, ictx );
            ictx.parsePastStartTag( null, "PieceDimensionAllowance" );
            icol = BagAllowanceDimensionType.JiBX_farelogix_ndc_unmarshal_1_0( icol, ictx );
            ictx.parsePastCurrentEndTag( null, "PieceDimensionAllowance" );
            pval.add( icol );
        }
        ictx.popObject();
        return pval;
    }

    /**
     * Reads consecutive PieceMeasurements elements into the list. Parsing stops at the first
     * sibling with a different name.
     */
    public static List JiBX_farelogix_ndc_unmarshal_1_178( List
        pval, UnmarshallingContext ictx ) throws JiBXException {
        ictx.pushTrackedObject( pval );
        while ( ( (IUnmarshallingContext)ictx ).isAt( null, "PieceMeasurements" ) ) {
            BagAllowancePieceType.PieceMeasurements icol;
            ictx.parseToStartTag( null, "PieceMeasurements" );
            icol = BagAllowancePieceType.PieceMeasurements.JiBX_farelogix_ndc_newinstance_1_0( null, ictx );
            icol = BagAllowancePieceType.PieceMeasurements.JiBX_farelogix_ndc_unmarshalAttr_1_0( icol, ictx );
            ictx.parsePastStartTag( null, "PieceMeasurements" );
            icol = BagAllowancePieceType.PieceMeasurements.JiBX_farelogix_ndc_unmarshal_1_0( icol, ictx );
            ictx.parsePastCurrentEndTag( null, "PieceMeasurements" );
            pval.add( icol );
        }
        ictx.popObject();
        return pval;
    }

    /**
     * Writes the MaximumWeight list that the reader above fills, emitting attributes before the
     * start tag is closed.
     */
    public static void JiBX_farelogix_ndc_marshal_1_178( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            BagAllowanceWeightType.MaximumWeight icol =
                (BagAllowanceWeightType.MaximumWeight)iter.next();

            ictx.startTagNamespaces(
                0,
                "MaximumWeight",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            BagAllowanceWeightType.MaximumWeight.JiBX_farelogix_ndc_marshalAttr_1_0( icol, ictx );
            ictx.closeStartContent();
            BagAllowanceWeightType.MaximumWeight.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "MaximumWeight" );
        }
        ictx.popObject();
    }

    /**
     * Writes the PieceWeightAllowance counterpart to the reader above, in list order.
     */
    public static void JiBX_farelogix_ndc_marshal_1_179( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            BagAllowanceWeightType icol = (BagAllowanceWeightType)iter.next();

            ictx.startTagNamespaces(
                0,
                "PieceWeightAllowance",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            BagAllowanceWeightType.JiBX_farelogix_ndc_marshalAttr_1_0( icol, ictx );
            ictx.closeStartContent();
            BagAllowanceWeightType.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "PieceWeightAllowance" );
        }
        ictx.popObject();
    }

    /**
     * Writes the PieceDimensionAllowance counterpart to the reader above, in list order.
     */
    public static void JiBX_farelogix_ndc_marshal_1_180( List
        pval, MarshallingContext ictx ) throws JiBXException {
        Iterator iter = pval.iterator();
        ictx.pushObject( pval );
        while ( iter.hasNext() ) {
            BagAllowanceDimensionType icol = (BagAllowanceDimensionType)iter.next();

            ictx.startTagNamespaces(
                0,
                "PieceDimensionAllowance",
                new int[]{ 3 },
                new String[]{ "ns1" } );
            BagAllowanceDimensionType.JiBX_farelogix_ndc_marshalAttr_1_0( icol, ictx );
            ictx.closeStartContent();
            BagAllowanceDimensionType.JiBX_farelogix_ndc_marshal_1_0( icol, ictx );
            ictx.endTag( 0, "PieceDimensionAllowance" );
        }
        ictx.popObject();
    }
}
