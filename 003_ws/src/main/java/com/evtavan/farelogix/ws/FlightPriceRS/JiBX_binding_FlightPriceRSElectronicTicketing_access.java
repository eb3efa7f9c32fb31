/*
 * Reads and writes the ElectronicTicketing element for the ElectronicTicketing type through the
 * JiBX runtime. Unlike the other element handlers here, it has no attribute step. unmarshal goes
 * directly past the start tag into the content step, and marshal opens the tag with startTag and
 * goes straight to content.
 */
package com.evtavan.farelogix.ws.FlightPriceRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_FlightPriceRSElectronicTicketing_access implements IUnmarshaller, IMarshaller{

        public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
            if (ictx.isAt(null, "ElectronicTicketing")) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * A null target gets a new ElectronicTicketing from newinstance; a given object is filled
         * in place.
         */
        public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
            if (obj == null) {
                obj = ElectronicTicketing.JiBX_binding_FlightPriceRS_newinstance_1_0(null, (UnmarshallingContext)ictx);
            }
            ElectronicTicketing objx = (ElectronicTicketing)obj;
            ((UnmarshallingContext)ictx).parsePastStartTag(null, "ElectronicTicketing");
            // Only the content step runs, so any attributes on this element in the input are not
            // transferred to the object.
            objx = ElectronicTicketing.JiBX_binding_FlightPriceRS_unmarshal_1_0(objx, (UnmarshallingContext)ictx);
            ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "ElectronicTicketing");
            return objx;
        }

        public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
            ictx.pushNamespaces("com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory");
            ElectronicTicketing objx = (ElectronicTicketing)obj;
            ((MarshallingContext)ictx).startTag(0, "ElectronicTicketing");
            objx.JiBX_binding_FlightPriceRS_marshal_1_0(objx, (MarshallingContext)ictx);
            ((MarshallingContext)ictx).endTag(0, "ElectronicTicketing");
            ictx.popNamespaces();
        }

        /**
         * Matches only the exact ElectronicTicketing class-name string.
         */
        public final boolean isExtension(String uri) {
            if (!uri.equals("com.evtavan.farelogix.ws.FlightPriceRS.ElectronicTicketing")) {
                return false;
            } else {
                return true;
            }
        }
    }
