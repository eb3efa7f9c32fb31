package com.evtavan.farelogix.ws.PNRDeleteRQ;
import com.evtavan.farelogix.ws.CommonTypes.CityCode;
import com.evtavan.farelogix.ws.CommonTypes.CountryCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class PNRDeleteRQ implements Serializable, IUnmarshallable, IMarshallable {

    public static class TicketingInfo implements Serializable {

        private CityCode ticketingInfoCityCode;

        private CountryCode ticketingInfoCountryCode;

        public CityCode getTicketingInfoCityCode() { return ticketingInfoCityCode; }

        public void setTicketingInfoCityCode(CityCode ticketingInfoCityCode) { this.ticketingInfoCityCode = ticketingInfoCityCode; }

        public CountryCode getTicketingInfoCountryCode() { return ticketingInfoCountryCode; }

        public void setTicketingInfoCountryCode(CountryCode ticketingInfoCountryCode) { this.ticketingInfoCountryCode = ticketingInfoCountryCode; }

        // JiBX unmarshalling support for TicketingInfo
        
        public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            
            // This test only checks the element name at the current position, and the binding uses
            // it to decide whether an optional TicketingInfo is present.
            if (!ctx.isAt(null, "TicketingInfo")) {
                return false;
            }
            
            return true;
        }

        /**
         * An existing instance is reused when given, so unmarshalling can fill an object the
         * caller already holds.
         */
        public static TicketingInfo JiBX_binding_PNRDeleteRQ_newinstance_1_0(TicketingInfo obj, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            if (obj != null) {
                return obj;
            } else {
                return new TicketingInfo();
            }
        }

        public static TicketingInfo JiBX_binding_PNRDeleteRQ_unmarshal_1_0(TicketingInfo obj, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            
            // The object is pushed before parsing so nested unmarshallers can see their parent;
            // popObject at the end must stay paired with this push.
            ctx.pushTrackedObject(obj);
            
            ctx.parsePastStartTag(null, "TicketingInfo");
            
            CityCode ticketingInfoCityCode;
            // When CityCode is absent, the field is cleared to null rather than keeping a previous
            // value from a reused object.
            if (!((org.jibx.runtime.impl.UnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode").isPresent(ctx)) {
                ticketingInfoCityCode = (CityCode) null;
            } else {
                // The existing value is handed to the child unmarshaller so it can fill that
                // instance rather than create a new one.
                ticketingInfoCityCode = obj.getTicketingInfoCityCode();
                ticketingInfoCityCode = (CityCode) ((org.jibx.runtime.impl.UnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode").unmarshal(ticketingInfoCityCode, ctx);
            }
            obj.setTicketingInfoCityCode(ticketingInfoCityCode);
            
            CountryCode ticketingInfoCountryCode;
            // CountryCode is optional in the same way as CityCode and must follow it, because the
            // unmarshaller reads child elements in document order.
            if (!((org.jibx.runtime.impl.UnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").isPresent(ctx)) {
                ticketingInfoCountryCode = (CountryCode) null;
            } else {
                ticketingInfoCountryCode = obj.getTicketingInfoCountryCode();
                ticketingInfoCountryCode = (CountryCode) ((org.jibx.runtime.impl.UnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").unmarshal(ticketingInfoCountryCode, ctx);
            }
            obj.setTicketingInfoCountryCode(ticketingInfoCountryCode);
            
            ctx.parsePastCurrentEndTag(null, "TicketingInfo");
            
            // This pops the object pushed at entry; an exception thrown before this point leaves
            // the stack unbalanced for this context.
            ctx.popObject();
            
            return obj;
        }

        // JiBX marshalling support for TicketingInfo
        
        public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(TicketingInfo obj, MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            
            // The push and pop bracket the element so nested marshallers see this object as their
            // parent.
            ctx.pushObject(obj);
            org.jibx.runtime.impl.MarshallingContext mCtx = (org.jibx.runtime.impl.MarshallingContext) ctx;
            
            mCtx = (org.jibx.runtime.impl.MarshallingContext) mCtx.startTag(0, "TicketingInfo");
            
            CityCode ticketingInfoCityCode;
            ticketingInfoCityCode = obj.getTicketingInfoCityCode();
            // Null children are skipped, so an absent code in the object produces no element,
            // matching the optional read.
            if (ticketingInfoCityCode != null) {
                ((org.jibx.runtime.impl.MarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode").marshal(ticketingInfoCityCode, ctx);
            }
            
            CountryCode ticketingInfoCountryCode;
            ticketingInfoCountryCode = obj.getTicketingInfoCountryCode();
            if (ticketingInfoCountryCode != null) {
                ((org.jibx.runtime.impl.MarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").marshal(ticketingInfoCountryCode, ctx);
            }
            
            mCtx.endTag(0, "TicketingInfo");
            
            ctx.popObject();
        }
    }

    public static class DeleteTraveler implements Serializable {

        private ElementNumber deleteTravelerElementNumber;

        private TravelerName deleteTravelerTravelerName;

        private String deleteTravelerType;

        public ElementNumber getDeleteTravelerElementNumber() { return deleteTravelerElementNumber; }

        public void setDeleteTravelerElementNumber(ElementNumber deleteTravelerElementNumber) { this.deleteTravelerElementNumber = deleteTravelerElementNumber; }

        public TravelerName getDeleteTravelerTravelerName() { return deleteTravelerTravelerName; }

        public void setDeleteTravelerTravelerName(TravelerName deleteTravelerTravelerName) { this.deleteTravelerTravelerName = deleteTravelerTravelerName; }

        public String getDeleteTravelerType() { return deleteTravelerType; }

        public void setDeleteTravelerType(String deleteTravelerType) { this.deleteTravelerType = deleteTravelerType; }

        // JiBX unmarshalling support for DeleteTraveler
        
        public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            
            if (!ctx.isAt(null, "DeleteTraveler")) {
                return false;
            }
            
            return true;
        }

        public static DeleteTraveler JiBX_binding_PNRDeleteRQ_newinstance_1_0(DeleteTraveler obj, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            if (obj != null) {
                return obj;
            } else {
                return new DeleteTraveler();
            }
        }

        public static DeleteTraveler JiBX_binding_PNRDeleteRQ_unmarshal_1_0(DeleteTraveler obj, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            
            ctx.pushTrackedObject(obj);
            
            // The attribute Type must be read while the parser still sits on the start tag; after
            // parsePastStartTag attributes are no longer available.
            ctx.parseToStartTag(null, "DeleteTraveler");
            
            String tempDeleteTravelerType = ctx.attributeText(null, "Type");
            obj.setDeleteTravelerType(tempDeleteTravelerType);
            
            ctx.parsePastStartTag(null, "DeleteTraveler");
            
            ElementNumber deleteTravelerElementNumber;
            deleteTravelerElementNumber = obj.getDeleteTravelerElementNumber();
            // ElementNumber has no presence check, so it is required inside DeleteTraveler and
            // unmarshalling fails if it is missing.
            deleteTravelerElementNumber = (ElementNumber) ((org.jibx.runtime.impl.UnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber").unmarshal(deleteTravelerElementNumber, ctx);
            obj.setDeleteTravelerElementNumber(deleteTravelerElementNumber);
            
            TravelerName deleteTravelerTravelerName;
            // TravelerName is optional; when it is absent the field is set to null, which discards
            // any earlier value on a reused object.
            if (!((org.jibx.runtime.impl.UnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.TravelerName").isPresent(ctx)) {
                deleteTravelerTravelerName = (TravelerName) null;
            } else {
                deleteTravelerTravelerName = obj.getDeleteTravelerTravelerName();
                deleteTravelerTravelerName = (TravelerName) ((org.jibx.runtime.impl.UnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.TravelerName").unmarshal(deleteTravelerTravelerName, ctx);
            }
            obj.setDeleteTravelerTravelerName(deleteTravelerTravelerName);
            
            ctx.parsePastCurrentEndTag(null, "DeleteTraveler");
            
            ctx.popObject();
            
            return obj;
        }

        // JiBX marshalling support for DeleteTraveler
        
        public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(DeleteTraveler obj, MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            
            ctx.pushObject(obj);
            org.jibx.runtime.impl.MarshallingContext mCtx = (org.jibx.runtime.impl.MarshallingContext) ctx;
            
            mCtx = (org.jibx.runtime.impl.MarshallingContext) mCtx.startTagAttributes(0, "DeleteTraveler");
            // Type is written without a null check, so it always appears as an attribute in the
            // output.
            mCtx.attribute(0, "Type", obj.getDeleteTravelerType());
            // The start tag must be closed after all attributes are written and before any child
            // content.
            mCtx.closeStartContent();
            
            ElementNumber deleteTravelerElementNumber;
            deleteTravelerElementNumber = obj.getDeleteTravelerElementNumber();
            ((org.jibx.runtime.impl.MarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber").marshal(deleteTravelerElementNumber, ctx);
            
            TravelerName deleteTravelerTravelerName;
            deleteTravelerTravelerName = obj.getDeleteTravelerTravelerName();
            if (deleteTravelerTravelerName != null) {
                ((org.jibx.runtime.impl.MarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.TravelerName").marshal(deleteTravelerTravelerName, ctx);
            }
            
            mCtx.endTag(0, "DeleteTraveler");
            
            ctx.popObject();
        }
    }

    public static class DeleteSegment implements Serializable {

        /**
         * Constant names are the exact attribute values used in the XML, so renaming a constant
         * changes the wire format.
         */
        public enum Type implements Serializable {
            A,
            C,
            H,
            P,
            O,
            X,
            ;
        }

        /**
         * The list starts empty, so a new DeleteSegment has no element numbers and never a null
         * list unless one is set.
         */
        private List<ElementNumber> deleteSegmentElementNumberList = new ArrayList<ElementNumber>();

        private Type deleteSegmentType;

        private String deleteSegmentSource;

        public List<ElementNumber> getDeleteSegmentElementNumberList() { return deleteSegmentElementNumberList; }

        public void setDeleteSegmentElementNumberList(List<ElementNumber> deleteSegmentElementNumberList) { this.deleteSegmentElementNumberList = deleteSegmentElementNumberList; }

        public Type getDeleteSegmentType() { return deleteSegmentType; }

        public void setDeleteSegmentType(Type deleteSegmentType) { this.deleteSegmentType = deleteSegmentType; }

        public String getDeleteSegmentSource() { return deleteSegmentSource; }

        public void setDeleteSegmentSource(String deleteSegmentSource) { this.deleteSegmentSource = deleteSegmentSource; }

        // JiBX unmarshalling support for DeleteSegment
        
        public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            
            if (!ctx.isAt(null, "DeleteSegment")) {
                return false;
            }
            
            return true;
        }

        public static DeleteSegment JiBX_binding_PNRDeleteRQ_newinstance_1_0(DeleteSegment obj, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            if (obj != null) {
                return obj;
            } else {
                return new DeleteSegment();
            }
        }

        public static DeleteSegment JiBX_binding_PNRDeleteRQ_unmarshal_1_0(DeleteSegment obj, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            
            ctx.pushTrackedObject(obj);
            
            // Attributes are read here, before moving past the start tag, for the same reason as
            // in DeleteTraveler.
            ctx.parseToStartTag(null, "DeleteSegment");
            
            // This two-argument attributeText call has no default value, so Type is treated as a
            // required attribute on input.
            String tempDeleteSegmentType = ctx.attributeText(null, "Type");
            tempDeleteSegmentType = WhitespaceConversions.trim(tempDeleteSegmentType);
            // The attribute text is trimmed first, so surrounding whitespace is accepted, but the
            // remaining text must match an enum constant name exactly and in the same case, or
            // Type.valueOf throws IllegalArgumentException.
            obj.setDeleteSegmentType(tempDeleteSegmentType == null ? null : Type.valueOf(tempDeleteSegmentType));
            
            // Passing null as the default makes Source optional; an absent attribute leaves the
            // field null rather than failing.
            String tempDeleteSegmentSource = ctx.attributeText(null, "Source", null);
            obj.setDeleteSegmentSource(tempDeleteSegmentSource);
            
            ctx.parsePastStartTag(null, "DeleteSegment");
            
            List<ElementNumber> deleteSegmentElementNumberList;
            // Starting from the current list lets an object passed in for reuse keep its list
            // instance.
            deleteSegmentElementNumberList = obj.getDeleteSegmentElementNumberList();
            // The list adapter may reuse the existing list or supply a new one; the result is
            // assigned back so the field always holds the list that was filled.
            deleteSegmentElementNumberList=JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_newinstance_1_0(deleteSegmentElementNumberList, ctx);
            deleteSegmentElementNumberList=JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_unmarshal_1_1(deleteSegmentElementNumberList, ctx);
            obj.setDeleteSegmentElementNumberList(deleteSegmentElementNumberList);
            
            ctx.parsePastCurrentEndTag(null, "DeleteSegment");
            
            ctx.popObject();
            
            return obj;
        }

        // JiBX marshalling support for DeleteSegment
        
        public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(DeleteSegment obj, MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            
            ctx.pushObject(obj);
            org.jibx.runtime.impl.MarshallingContext mCtx = (org.jibx.runtime.impl.MarshallingContext) ctx;
            
            mCtx = (org.jibx.runtime.impl.MarshallingContext) mCtx.startTagAttributes(0, "DeleteSegment");
            // The Type attribute is always written from the enum constant name, matching the
            // exact-name lookup used when reading.
            mCtx.attribute(0, "Type", obj.getDeleteSegmentType().name());
            // Source is written only when set, which mirrors the optional read, so a null source
            // round-trips as an absent attribute.
            if (obj.getDeleteSegmentSource() != null) {
                mCtx.attribute(0, "Source", obj.getDeleteSegmentSource());
            }
            // All attributes must be written before the start tag is closed; adding one after this
            // line is not possible.
            mCtx.closeStartContent();
            
            List<ElementNumber> deleteSegmentElementNumberList;
            deleteSegmentElementNumberList = obj.getDeleteSegmentElementNumberList();
            // The element numbers are written in list order, after the start tag is closed.
            JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_marshal_1_10(deleteSegmentElementNumberList, ctx);
            
            mCtx.endTag(0, "DeleteSegment");
            
            ctx.popObject();
        }
    }

}
