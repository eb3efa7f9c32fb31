package com.evtavan.farelogix.ws.PNRViewRS;
import com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

// JiBX binding adapter helpers for the PNRViewRS message: static methods that unmarshal lists of
// elements from an unmarshalling context and marshal lists of elements to a marshalling context.
public abstract class JiBX_binding_PNRViewRSMungeAdapter {

    /**
     * Each method here appends to the list it is given and never clears it, so entries already in
     * the list are kept ahead of the parsed ones. If no matching element is next, the list comes
     * back unchanged. The list must be non-null whenever at least one element will be added.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_191( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        // The loop stops at the first following element whose name is not Text. Matching elements
        // must therefore be adjacent; a Text element after some other element is left for the
        // caller.
        while ( ictx.isAt( null, "Text" ) ) {
            // The parser has to be at the start tag before the attribute reader runs, because
            // attributes can only be read while that tag is current.
            ictx.parseToStartTag( null, "Text" );
            PNRViewRS.History.Text text = PNRViewRS.History.Text.JiBX_binding_PNRViewRS_newinstance_1_0( null, ictx );
            text = PNRViewRS.History.Text.JiBX_binding_PNRViewRS_unmarshalAttr_1_0( text, ictx );
            // Only after the attributes are read does the parser move into the element's content,
            // where the child unmarshaller expects to start.
            ictx.parsePastStartTag( null, "Text" );
            text = PNRViewRS.History.Text.JiBX_binding_PNRViewRS_unmarshal_1_0( text, ictx );
            // The end tag is consumed so the next isAt check looks at the following sibling rather
            // than this element's closing tag.
            ictx.parsePastCurrentEndTag( null, "Text" );
            list.add( text );
        }
        // This pop matches the pushTrackedObject call at the top and must run once for each call.
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    /**
     * Here the loop test and the start-tag handling are delegated to History itself, so this
     * method does no tag parsing of its own.
     */
    public static List JiBX_binding_PNRViewRS_unmarshal_1_192( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        while ( PNRViewRS.History.JiBX_binding_PNRViewRS_test_1_0( ictx ) ) {
            PNRViewRS.History history = PNRViewRS.History.JiBX_binding_PNRViewRS_newinstance_1_0( null, ictx );
            history = PNRViewRS.History.JiBX_binding_PNRViewRS_unmarshal_1_0( history, ictx );
            list.add( history );
        }
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    /**
     * This check gives the same answer as the loop condition in
     * JiBX_binding_PNRViewRS_unmarshal_1_193. It reports whether at least one item follows,
     * without consuming any input.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_192( UnmarshallingContext ictx ) throws JiBXException {
        boolean test;
        test = PNRViewRS.Endorsement.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0( ictx );
        return test;
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_193( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        while ( PNRViewRS.Endorsement.TravelerElementNumber.JiBX_binding_PNRViewRS_test_1_0( ictx ) ) {
            PNRViewRS.Endorsement.TravelerElementNumber number = PNRViewRS.Endorsement.TravelerElementNumber.JiBX_binding_PNRViewRS_newinstance_1_0( null, ictx );
            number = PNRViewRS.Endorsement.TravelerElementNumber.JiBX_binding_PNRViewRS_unmarshal_1_0( number, ictx );
            list.add( number );
        }
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_194( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        while ( ictx.isAt( null, "Endorsement" ) ) {
            ictx.parseToStartTag( null, "Endorsement" );
            PNRViewRS.Endorsement endorsement = PNRViewRS.Endorsement.JiBX_binding_PNRViewRS_newinstance_1_0( null, ictx );
            endorsement = PNRViewRS.Endorsement.JiBX_binding_PNRViewRS_unmarshalAttr_1_0( endorsement, ictx );
            ictx.parsePastStartTag( null, "Endorsement" );
            endorsement = PNRViewRS.Endorsement.JiBX_binding_PNRViewRS_unmarshal_1_0( endorsement, ictx );
            ictx.parsePastCurrentEndTag( null, "Endorsement" );
            list.add( endorsement );
        }
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    /**
     * This only peeks at the next element name and does not move the parser. It answers whether
     * JiBX_binding_PNRViewRS_unmarshal_1_195 would add anything.
     */
    public static boolean JiBX_binding_PNRViewRS_test_1_195( UnmarshallingContext ictx ) throws JiBXException {
        boolean test;
        test = ictx.isAt( null, "AscFlight" );
        return test;
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_195( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        while ( ictx.isAt( null, "AscFlight" ) ) {
            ictx.parseToStartTag( null, "AscFlight" );
            PNRViewRS.PendingNotifications.PendingNotification.Air.AscFlight flight = PNRViewRS.PendingNotifications.PendingNotification.Air.AscFlight.JiBX_binding_PNRViewRS_newinstance_1_0( null, ictx );
            flight = PNRViewRS.PendingNotifications.PendingNotification.Air.AscFlight.JiBX_binding_PNRViewRS_unmarshalAttr_1_0( flight, ictx );
            ictx.parsePastStartTag( null, "AscFlight" );
            flight = PNRViewRS.PendingNotifications.PendingNotification.Air.AscFlight.JiBX_binding_PNRViewRS_unmarshal_1_0( flight, ictx );
            ictx.parsePastCurrentEndTag( null, "AscFlight" );
            list.add( flight );
        }
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_196( UnmarshallingContext ictx ) throws JiBXException {
        boolean test;
        test = ictx.isAt( null, "AirlineAction" );
        return test;
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_196( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        while ( ictx.isAt( null, "AirlineAction" ) ) {
            ictx.parseToStartTag( null, "AirlineAction" );
            PNRViewRS.PendingNotifications.PendingNotification.Air.AirlineAction action = PNRViewRS.PendingNotifications.PendingNotification.Air.AirlineAction.JiBX_binding_PNRViewRS_newinstance_1_0( null, ictx );
            action = PNRViewRS.PendingNotifications.PendingNotification.Air.AirlineAction.JiBX_binding_PNRViewRS_unmarshalAttr_1_0( action, ictx );
            ictx.parsePastStartTag( null, "AirlineAction" );
            action = PNRViewRS.PendingNotifications.PendingNotification.Air.AirlineAction.JiBX_binding_PNRViewRS_unmarshal_1_0( action, ictx );
            ictx.parsePastCurrentEndTag( null, "AirlineAction" );
            list.add( action );
        }
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_197( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        while ( ictx.isAt( null, "TravelerName" ) ) {
            ictx.parseToStartTag( null, "TravelerName" );
            PNRViewRS.PendingNotifications.PendingNotification.TravelerName name = PNRViewRS.PendingNotifications.PendingNotification.TravelerName.JiBX_binding_PNRViewRS_newinstance_1_0( null, ictx );
            name = PNRViewRS.PendingNotifications.PendingNotification.TravelerName.JiBX_binding_PNRViewRS_unmarshalAttr_1_0( name, ictx );
            ictx.parsePastStartTag( null, "TravelerName" );
            name = PNRViewRS.PendingNotifications.PendingNotification.TravelerName.JiBX_binding_PNRViewRS_unmarshal_1_0( name, ictx );
            ictx.parsePastCurrentEndTag( null, "TravelerName" );
            list.add( name );
        }
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_198( UnmarshallingContext ictx ) throws JiBXException {
        boolean test;
        // The unmarshaller is looked up by the mapped class name, so this string must match the
        // mapping name in the binding. If it does not, the lookup fails at run time.
        test = ((IUnmarshallingContext)ictx).getUnmarshaller( "com.evtavan.farelogix.ws.PNRViewRS.NativeGivenName" ). isPresent( ictx );
        return test;
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_198( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        // The unmarshaller registered for the mapping handles the whole element, tags included, so
        // no tag parsing is done here.
        while ( ((IUnmarshallingContext)ictx).getUnmarshaller( "com.evtavan.farelogix.ws.PNRViewRS.NativeGivenName" ). isPresent( ictx ) ) {
            // Passing null asks the unmarshaller to create a new NativeGivenName instance for each
            // element.
            NativeGivenName givenName = (NativeGivenName)((IUnmarshallingContext)ictx).getUnmarshaller( "com.evtavan.farelogix.ws.PNRViewRS.NativeGivenName" ). unmarshal( null, ictx );
            list.add( givenName );
        }
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_199( UnmarshallingContext ictx ) throws JiBXException {
        boolean test;
        test = ((IUnmarshallingContext)ictx).getUnmarshaller( "com.evtavan.farelogix.ws.PNRViewRS.NativeSurname" ). isPresent( ictx );
        return test;
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_199( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        while ( ((IUnmarshallingContext)ictx).getUnmarshaller( "com.evtavan.farelogix.ws.PNRViewRS.NativeSurname" ). isPresent( ictx ) ) {
            NativeSurname surname = (NativeSurname)((IUnmarshallingContext)ictx).getUnmarshaller( "com.evtavan.farelogix.ws.PNRViewRS.NativeSurname" ). unmarshal( null, ictx );
            list.add( surname );
        }
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_200( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        // This element type has no attribute step. The parser goes straight past the start tag, so
        // any attributes on TravelerName are not read into the object.
        while ( ictx.isAt( null, "TravelerName" ) ) {
            ictx.parsePastStartTag( null, "TravelerName" );
            PNRViewRS.PendingNotifications.PendingNotification.SpecialServiceRequest.Association.TravelerName name = PNRViewRS.PendingNotifications.PendingNotification.SpecialServiceRequest.Association.TravelerName.JiBX_binding_PNRViewRS_newinstance_1_0( null, ictx );
            name = PNRViewRS.PendingNotifications.PendingNotification.SpecialServiceRequest.Association.TravelerName.JiBX_binding_PNRViewRS_unmarshal_1_0( name, ictx );
            ictx.parsePastCurrentEndTag( null, "TravelerName" );
            list.add( name );
        }
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_201( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        // This works like the method above, but for the NewPNR variant of TravelerName; attributes
        // are likewise not read.
        while ( ictx.isAt( null, "TravelerName" ) ) {
            ictx.parsePastStartTag( null, "TravelerName" );
            PNRViewRS.PendingNotifications.PendingNotification.NewPNR.TravelerName name = PNRViewRS.PendingNotifications.PendingNotification.NewPNR.TravelerName.JiBX_binding_PNRViewRS_newinstance_1_0( null, ictx );
            name = PNRViewRS.PendingNotifications.PendingNotification.NewPNR.TravelerName.JiBX_binding_PNRViewRS_unmarshal_1_0( name, ictx );
            ictx.parsePastCurrentEndTag( null, "TravelerName" );
            list.add( name );
        }
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_202( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        while ( ictx.isAt( null, "NewPNR" ) ) {
            ictx.parseToStartTag( null, "NewPNR" );
            PNRViewRS.PendingNotifications.PendingNotification.NewPNR pnr = PNRViewRS.PendingNotifications.PendingNotification.NewPNR.JiBX_binding_PNRViewRS_newinstance_1_0( null, ictx );
            pnr = PNRViewRS.PendingNotifications.PendingNotification.NewPNR.JiBX_binding_PNRViewRS_unmarshalAttr_1_0( pnr, ictx );
            ictx.parsePastStartTag( null, "NewPNR" );
            pnr = PNRViewRS.PendingNotifications.PendingNotification.NewPNR.JiBX_binding_PNRViewRS_unmarshal_1_0( pnr, ictx );
            ictx.parsePastCurrentEndTag( null, "NewPNR" );
            list.add( pnr );
        }
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_202( UnmarshallingContext ictx ) throws JiBXException {
        boolean test;
        test = ictx.isAt( null, "Text" );
        return test;
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_203( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        // Loop termination depends on PendingNotification's own test. Each call to its
        // unmarshaller must consume the whole element, or the loop would never end.
        while ( PNRViewRS.PendingNotifications.PendingNotification.JiBX_binding_PNRViewRS_test_1_0( ictx ) ) {
            PNRViewRS.PendingNotifications.PendingNotification notification = PNRViewRS.PendingNotifications.PendingNotification.JiBX_binding_PNRViewRS_newinstance_1_0( null, ictx );
            notification = PNRViewRS.PendingNotifications.PendingNotification.JiBX_binding_PNRViewRS_unmarshal_1_0( notification, ictx );
            list.add( notification );
        }
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    public static boolean JiBX_binding_PNRViewRS_test_1_203( UnmarshallingContext ictx ) throws JiBXException {
        boolean test;
        test = ((IUnmarshallingContext)ictx).isAt( null, "CustomData" );
        return test;
    }

    public static List JiBX_binding_PNRViewRS_unmarshal_1_204( List list, UnmarshallingContext ictx )
        throws JiBXException
    {
        // populate collection
        ictx.pushTrackedObject( list );
        // CustomData gets attributes only. No content unmarshaller is called between the start tag
        // and the end tag.
        while ( ((IUnmarshallingContext)ictx).isAt( null, "CustomData" ) ) {
            ictx.parseToStartTag( null, "CustomData" );
            PNRViewRS.CustomData data = PNRViewRS.CustomData.JiBX_binding_PNRViewRS_newinstance_1_0( null, ictx );
            data = PNRViewRS.CustomData.JiBX_binding_PNRViewRS_unmarshalAttr_1_0( data, ictx );
            ictx.parsePastStartTag( null, "CustomData" );
            // The end tag is expected right after the start tag, since no child content is parsed
            // for CustomData.
            ictx.parsePastCurrentEndTag( null, "CustomData" );
            list.add( data );
        }
        ictx.popObject();
        
        // return the completed object
        return list;
    }

    /**
     * Pushing the list lets nested marshallers see it as the enclosing object, and the pop
     * afterwards restores the stack. An empty list writes nothing, and every element must be a
     * SourceStdAttributes or the cast throws ClassCastException.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_204( List list, MarshallingContext mctx )
        throws JiBXException
    {
        mctx.pushObject( list );
        Iterator iter = list.iterator();
        while ( iter.hasNext() ) {
            SourceStdAttributes attributes = (SourceStdAttributes)iter.next();
            ((IMarshallingContext)mctx).getMarshaller( "com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes" ). marshal( attributes, mctx  );
        }
        mctx.popObject();
    }

    /**
     * Each element is written as its own Source element with attributes first, then content.
     * Elements are written in list order.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_205( List list, MarshallingContext mctx )
        throws JiBXException
    {
        mctx.pushObject( list );
        Iterator iter = list.iterator();
        while ( iter.hasNext() ) {
            PNRViewRS.PNRIdentification.Source source = (PNRViewRS.PNRIdentification.Source)iter.next();
            // The start tag stays open here so attributes can still be added. Namespace index 0 is
            // the one used for every tag this file writes.
            mctx.startTagAttributes( 0, "Source" );
            // also needs attribute binding execution
            PNRViewRS.PNRIdentification.Source.JiBX_binding_PNRViewRS_marshalAttr_1_0( source, mctx );
            // Closing the start tag must come after all attributes and before any child content.
            // Swapping these steps would put content inside the tag's attribute list.
            mctx.closeStartContent();
            // also needs element binding execution
            PNRViewRS.PNRIdentification.Source.JiBX_binding_PNRViewRS_marshal_1_0( source, mctx );
            // The end tag name must match the start tag name above, or the output is not
            // well-formed XML.
            mctx.endTag( 0, "Source" );
        }
        mctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_206( List list, MarshallingContext mctx )
        throws JiBXException
    {
        mctx.pushObject( list );
        Iterator iter = list.iterator();
        while ( iter.hasNext() ) {
            // The marshaller is found by mapped class name, so the string must match the binding's
            // mapping for RecordLocator.
            RecordLocator locator = (RecordLocator)iter.next();
            ((IMarshallingContext)mctx).getMarshaller( "com.evtavan.farelogix.ws.PNRViewRS.RecordLocator" ). marshal( locator, mctx  );
        }
        mctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_207( List list, MarshallingContext mctx )
        throws JiBXException
    {
        // No start or end tag is written here; whatever SegmentNumber's own marshaller writes is
        // emitted directly in the parent's content.
        mctx.pushObject( list );
        Iterator iter = list.iterator();
        while ( iter.hasNext() ) {
            PNRViewRS.PNRIdentification.OtherVendorInformation.Vendor.SegmentNumber number = (PNRViewRS.PNRIdentification.OtherVendorInformation.Vendor.SegmentNumber)iter.next();
            // also needs element binding execution
            PNRViewRS.PNRIdentification.OtherVendorInformation.Vendor.SegmentNumber.JiBX_binding_PNRViewRS_marshal_1_0( number, mctx );
        }
        mctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_208( List list, MarshallingContext mctx )
        throws JiBXException
    {
        // As with SegmentNumber, Vendor entries get no wrapper tag from this loop.
        mctx.pushObject( list );
        Iterator iter = list.iterator();
        while ( iter.hasNext() ) {
            PNRViewRS.PNRIdentification.OtherVendorInformation.Vendor vendor = (PNRViewRS.PNRIdentification.OtherVendorInformation.Vendor)iter.next();
            // also needs element binding execution
            PNRViewRS.PNRIdentification.OtherVendorInformation.Vendor.JiBX_binding_PNRViewRS_marshal_1_0( vendor, mctx );
        }
        mctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_209( List list, MarshallingContext mctx )
        throws JiBXException
    {
        mctx.pushObject( list );
        Iterator iter = list.iterator();
        while ( iter.hasNext() ) {
            TicketNumber number = (TicketNumber)iter.next();
            ((IMarshallingContext)mctx).getMarshaller( "com.evtavan.farelogix.ws.PNRViewRS.TicketNumber" ). marshal( number, mctx  );
        }
        mctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_210( List list, MarshallingContext mctx )
        throws JiBXException
    {
        mctx.pushObject( list );
        Iterator iter = list.iterator();
        while ( iter.hasNext() ) {
            PNRViewRS.PNRIdentification.TicketInfo.FlightReferences references = (PNRViewRS.PNRIdentification.TicketInfo.FlightReferences)iter.next();
            // This follows the same order as the other element writers: open the tag, write
            // attributes, close the start, write content, then end the tag.
            mctx.startTagAttributes( 0, "FlightReferences" );
            // also needs attribute binding execution
            PNRViewRS.PNRIdentification.TicketInfo.FlightReferences.JiBX_binding_PNRViewRS_marshalAttr_1_0( references, mctx );
            mctx.closeStartContent();
            // also needs element binding execution
            PNRViewRS.PNRIdentification.TicketInfo.FlightReferences.JiBX_binding_PNRViewRS_marshal_1_0( references, mctx );
            mctx.endTag( 0, "FlightReferences" );
        }
        mctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_211( List list, MarshallingContext mctx )
        throws JiBXException
    {
        mctx.pushObject( list );
        Iterator iter = list.iterator();
        while ( iter.hasNext() ) {
            PNRViewRS.PNRIdentification.TicketInfo.SegmentElementNumber number = (PNRViewRS.PNRIdentification.TicketInfo.SegmentElementNumber)iter.next();
            mctx.startTagAttributes( 0, "SegmentElementNumber" );
            // also needs attribute binding execution
            PNRViewRS.PNRIdentification.TicketInfo.SegmentElementNumber.JiBX_binding_PNRViewRS_marshalAttr_1_0( number, mctx );
            mctx.closeStartContent();
            // also needs element binding execution
            PNRViewRS.PNRIdentification.TicketInfo.SegmentElementNumber.JiBX_binding_PNRViewRS_marshal_1_0( number, mctx );
            mctx.endTag( 0, "SegmentElementNumber" );
        }
        mctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_212( List list, MarshallingContext mctx )
        throws JiBXException
    {
        mctx.pushObject( list );
        Iterator iter = list.iterator();
        while ( iter.hasNext() ) {
            PNRViewRS.PNRIdentification.TicketInfo info = (PNRViewRS.PNRIdentification.TicketInfo)iter.next();
            mctx.startTagAttributes( 0, "TicketInfo" );
            // also needs attribute binding execution
            PNRViewRS.PNRIdentification.TicketInfo.JiBX_binding_PNRViewRS_marshalAttr_1_0( info, mctx );
            mctx.closeStartContent();
            // also needs element binding execution
            PNRViewRS.PNRIdentification.TicketInfo.JiBX_binding_PNRViewRS_marshal_1_0( info, mctx );
            mctx.endTag( 0, "TicketInfo" );
        }
        mctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_213( List list, MarshallingContext mctx )
        throws JiBXException
    {
        mctx.pushObject( list );
        Iterator iter = list.iterator();
        while ( iter.hasNext() ) {
            PNRViewRS.PNRIdentification.PaymentInfo.Payments payments = (PNRViewRS.PNRIdentification.PaymentInfo.Payments)iter.next();
            mctx.startTagAttributes( 0, "Payments" );
            // also needs attribute binding execution
            PNRViewRS.PNRIdentification.PaymentInfo.Payments.JiBX_binding_PNRViewRS_marshalAttr_1_0( payments, mctx );
            mctx.closeStartContent();
            // also needs element binding execution
            PNRViewRS.PNRIdentification.PaymentInfo.Payments.JiBX_binding_PNRViewRS_marshal_1_0( payments, mctx );
            mctx.endTag( 0, "Payments" );
        }
        mctx.popObject();
    }
}
