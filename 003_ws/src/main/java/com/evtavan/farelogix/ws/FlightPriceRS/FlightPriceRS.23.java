package com.evtavan.farelogix.ws.FlightPriceRS;
import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;
import com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef;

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

/**
 * Root element type. The ID used by the JiBX binding for this response is in the method names
 * below, so renaming them breaks the binding.
 */
public class FlightPriceRS implements Serializable, IUnmarshallable, IMarshallable{

    private Choice choice;

    /**
     * Holds the nested element types for this response's choice content. It has no binding methods
     * of its own.
     */
    public static class Choice implements Serializable{

        public static class FareGroup implements Serializable{

            public static class Awards implements Serializable{

                /**
                 * Starts as an empty list, so getAwardList never returns null unless a caller sets
                 * null.
                 */
                private List <Award> awardList = new ArrayList();

                public List <Award> getAwardList() {
                    return this.awardList;
                }

                public void setAwardList(List <Award> awardList) {
                    this.awardList = awardList;
                }

                /**
                 * Reuses the instance passed in when it is non-null. Unmarshalling therefore fills
                 * an existing object rather than replacing it.
                 */
                public static Awards JiBX_binding_FlightPriceRS_newinstance_1_0( Awards obj, UnmarshallingContext ctx )
                        throws JiBXException {
                    if (obj == null) {
                        obj = new Awards();
                    }
                    return obj;
                }

                public static Awards JiBX_binding_FlightPriceRS_unmarshal_1_0( Awards obj, UnmarshallingContext ctx )
                        throws JiBXException {
                    // Tracked push lets the unmarshalling context record this object while its
                    // children are read. It must be paired with popObject before returning.
                    ctx.pushTrackedObject(obj);
                    // The current list goes through the list newinstance helper first, so any
                    // elements already present may be kept and added to rather than discarded.
                    obj.setAwardList(
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_38(
                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(
                                obj.getAwardList( ), ctx ), ctx ) );
                    ctx.popObject();
                    return obj;
                }

                public static void JiBX_binding_FlightPriceRS_marshal_1_0( Awards obj, MarshallingContext ctx )
                        throws JiBXException {
                    ctx.pushObject(obj);
                    // Awards only writes its list. There is no null check, so awardList must not
                    // be null when marshalling.
                    JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_78( obj.getAwardList( ), ctx );
                    ctx.popObject();
                }

                /**
                 * One award entry. Program is an attribute, and the traveler refs, segment refs
                 * and CreditAmount are child elements.
                 */
                public static class Award implements Serializable{

                    private List <TravelerIDRef> travelerIDRefList = new ArrayList();

                    private List <com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef> segmentIDRefList = new ArrayList();

                    private String creditAmountString;

                    private String creditAmountUnits;

                    private String program;

                    public List <TravelerIDRef> getTravelerIDRefList() {
                        return this.travelerIDRefList;
                    }

                    public void setTravelerIDRefList(List <TravelerIDRef> travelerIDRefList) {
                        this.travelerIDRefList = travelerIDRefList;
                    }

                    public List <com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef> getSegmentIDRefList() {
                        return this.segmentIDRefList;
                    }

                    public void setSegmentIDRefList(List <com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef> segmentIDRefList) {
                        this.segmentIDRefList = segmentIDRefList;
                    }

                    public String getCreditAmountString() {
                        return this.creditAmountString;
                    }

                    public void setCreditAmountString(String creditAmountString) {
                        this.creditAmountString = creditAmountString;
                    }

                    public String getCreditAmountUnits() {
                        return this.creditAmountUnits;
                    }

                    public void setCreditAmountUnits(String creditAmountUnits) {
                        this.creditAmountUnits = creditAmountUnits;
                    }

                    public String getProgram() {
                        return this.program;
                    }

                    public void setProgram(String program) {
                        this.program = program;
                    }

                    /**
                     * Reuses obj when it is non-null, so attribute and content unmarshalling can
                     * fill the same instance in two passes.
                     */
                    public static Award JiBX_binding_FlightPriceRS_newinstance_1_0( Award obj,
                            UnmarshallingContext ctx )
                            throws JiBXException {
                        if (obj == null) {
                            obj = new Award();
                        }
                        return obj;
                    }

                    /**
                     * Program is optional. The three-argument attributeText returns the supplied
                     * default, null, when the attribute is absent.
                     */
                    public static Award JiBX_binding_FlightPriceRS_unmarshalAttr_1_0( Award obj,
                            UnmarshallingContext ctx )
                            throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        obj.setProgram(ctx.attributeText(null, "Program", null));
                        ctx.popObject();
                        return obj;
                    }

                    /**
                     * Child order is fixed: traveler refs, then segment refs, then CreditAmount.
                     * The marshal method writes them in the same order and the two must stay
                     * aligned.
                     */
                    public static Award JiBX_binding_FlightPriceRS_unmarshal_1_0( Award obj,
                            UnmarshallingContext ctx )
                            throws JiBXException {
                        ctx.pushObject(obj);
                        obj.setTravelerIDRefList(
                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_15(
                                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(
                                    obj.getTravelerIDRefList( ), ctx ), ctx ) );
                        obj.setSegmentIDRefList(
                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_20(
                                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(
                                    obj.getSegmentIDRefList( ), ctx ), ctx ) );
                        // CreditAmount has no presence test, so it is required. Parsing moves to
                        // its start tag and fails there if another element comes first.
                        ctx.parseToStartTag(null, "CreditAmount");
                        // Units must be read before parsePastStartTag, because the start tag's
                        // attributes are only readable while the parser sits on it. It may be
                        // missing and then becomes null.
                        obj.setCreditAmountUnits(ctx.attributeText(null, "Units", null));
                        ctx.parsePastStartTag(null, "CreditAmount");
                        // The element text is kept as a raw string with no numeric conversion. For
                        // example, a CreditAmount of 12.50 with Units of MILES stores the string
                        // "12.50" and the unit "MILES".
                        obj.setCreditAmountString(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "CreditAmount");
                        ctx.popObject();
                        return obj;
                    }

                    /**
                     * Program is left out of the output when it is null, which mirrors the
                     * optional read in unmarshalAttr.
                     */
                    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0( Award obj, MarshallingContext ctx )
                            throws JiBXException {
                        ctx.pushObject(obj);
                        if (obj.getProgram( ) != null) {
                            ctx.attribute(0, "Program", obj.getProgram( ));
                        }
                        ctx.popObject();
                    }

                    /**
                     * Writes the two ref lists with no null check, so both lists must be non-null.
                     * Their initial values are empty lists.
                     */
                    public static void JiBX_binding_FlightPriceRS_marshal_1_0( Award obj, MarshallingContext ctx )
                            throws JiBXException {
                        ctx.pushObject(obj);
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_57(
                            obj.getTravelerIDRefList( ), ctx );
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_61(
                            obj.getSegmentIDRefList( ), ctx );
                        // The CreditAmount element is always written, to match the required read.
                        // A null units value omits only the Units attribute.
                        MarshallingContext context = ctx.startTagAttributes(0, "CreditAmount");
                        if (obj.getCreditAmountUnits( ) != null) {
                            context = context.attribute(0, "Units", obj.getCreditAmountUnits( ));
                        }
                        // The content is written even when creditAmountString is null. The
                        // attribute chain has to be closed before content can follow.
                        context.closeStartContent().
                            writeContent(obj.getCreditAmountString( )).endTag(0, "CreditAmount");
                        ctx.popObject();
                    }
                }
            }

            /**
             * The constants must match the XML values exactly, because the enum names are the
             * serialized text.
             */
            public enum FareFormat implements Serializable{
                LCCB, LCCI
            }

            public enum ReissueOnly implements Serializable{
                Y, N
            }

            public enum ExchCalcMethod implements Serializable{
                BASE, EQV
            }
        }

        /**
         * Optional currency code followed by a repeated list of services.
         */
        public static class OptionalServices implements Serializable{

            private CurrencyCode currencyCode;

            /**
             * Starts as an empty list. The marshal method writes it without a null check, so it
             * must stay non-null.
             */
            private List <Service> serviceList = new ArrayList();

            public CurrencyCode getCurrencyCode() {
                return this.currencyCode;
            }

            public void setCurrencyCode(CurrencyCode currencyCode) {
                this.currencyCode = currencyCode;
            }

            public List <Service> getServiceList() {
                return this.serviceList;
            }

            public void setServiceList(List <Service> serviceList) {
                this.serviceList = serviceList;
            }

            public static OptionalServices JiBX_binding_FlightPriceRS_newinstance_1_0( OptionalServices obj,
                    UnmarshallingContext ctx )
                    throws JiBXException {
                if (obj == null) {
                    obj = new OptionalServices();
                }
                return obj;
            }

            public static OptionalServices JiBX_binding_FlightPriceRS_unmarshal_1_0( OptionalServices obj,
                    UnmarshallingContext ctx )
                    throws JiBXException {
                ctx.pushTrackedObject(obj);
                // The currency code is optional. The unmarshaller for CurrencyCode is looked up by
                // class name, and isPresent checks whether the next element is one it handles.
                // When it is absent the field is set to null instead of keeping any earlier value.
                obj.setCurrencyCode(
                    ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").isPresent(ctx) ?
                    (CurrencyCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(obj.getCurrencyCode( ), ctx) :
                    null );
                obj.setServiceList(
                    JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_18(
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(
                            obj.getServiceList( ), ctx ), ctx ) );
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_FlightPriceRS_marshal_1_0( OptionalServices obj,
                    MarshallingContext ctx )
                    throws JiBXException {
                ctx.pushObject(obj);
                // Mirrors the optional read: a null currency code writes nothing.
                if (obj.getCurrencyCode( ) != null) {
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").
                         marshal(obj.getCurrencyCode( ), ctx);
                }
                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_60(
                    obj.getServiceList( ), ctx );
                ctx.popObject();
            }
        }
    }

    /**
     * Either imageList or imageIDList is the selected branch, never both through the setters.
     * videoList is separate from that choice and may accompany either one.
     */
    public static class Images implements Serializable{

        /**
         * The value -1 means no branch is selected yet. Otherwise it holds IMAGE_LIST_CHOICE or
         * IMAGE_ID_LIST_CHOICE.
         */
        private int choiceSelect = -1;

        private static final int IMAGE_LIST_CHOICE = 0;

        private static final int IMAGE_ID_LIST_CHOICE = 1;

        private List <Image> imageList = new ArrayList();

        private List <ImageID> imageIDList = new ArrayList();

        private List <Video> videoList = new ArrayList();

        /**
         * The first call fixes the branch. Calling again with the same branch is allowed, but
         * switching branches throws until clearChoiceSelect is called. For example, setImageList
         * followed by setImageIDList throws IllegalStateException.
         */
        private void setChoiceSelect(int opt) {
            if (choiceSelect == -1) {
                choiceSelect = opt;
            } else {
                if (choiceSelect != opt) {
                    throw new IllegalStateException(
                        "Need to call clearChoiceSelect() before changing existing choice");
                }
            }
        }

        /**
         * Resets the selection only. The contents of both lists are kept.
         */
        public void clearChoiceSelect() {
            choiceSelect = -1;
        }

        /**
         * Returns false on a new instance, because choiceSelect starts at -1 and matches neither
         * branch.
         */
        public boolean ifImageList() {
            return choiceSelect == IMAGE_LIST_CHOICE;
        }

        public List <Image> getImageList() {
            return this.imageList;
        }

        /**
         * Selects the image-list branch even when the argument is null or empty.
         */
        public void setImageList(List <Image> imageList) {
            this.setChoiceSelect(IMAGE_LIST_CHOICE);
            this.imageList = imageList;
        }

        public boolean ifImageIDList() {
            return choiceSelect == IMAGE_ID_LIST_CHOICE;
        }

        public List <ImageID> getImageIDList() {
            return this.imageIDList;
        }

        public void setImageIDList(List <ImageID> imageIDList) {
            this.setChoiceSelect(IMAGE_ID_LIST_CHOICE);
            this.imageIDList = imageIDList;
        }

        public List <Video> getVideoList() {
            return this.videoList;
        }

        /**
         * videoList takes no part in the choice check, so it can be set at any time.
         */
        public void setVideoList(List <Video> videoList) {
            this.videoList = videoList;
        }

        public static Images JiBX_binding_FlightPriceRS_newinstance_1_0( Images obj,
                UnmarshallingContext ctx )
                throws JiBXException {
            if (obj == null) {
                obj = new Images();
            }
            return obj;
        }

        /**
         * At most one of the two branches is read, depending on which element comes next. If
         * neither is present, the choice stays unset and both lists keep their current values.
         */
        public static Images JiBX_binding_FlightPriceRS_unmarshal_1_0( Images obj,
                UnmarshallingContext ctx )
                throws JiBXException {
            ctx.pushTrackedObject(obj);
            if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_40(ctx)) {
                // Unmarshalling into a reused instance that already selected the other branch
                // makes this setter throw IllegalStateException.
                obj.setImageList(
                    !JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_40(ctx) ? null :
                    JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_40(
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(
                            obj.getImageList( ), ctx ), ctx ) );
            } else if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_41(ctx)) {
                obj.setImageIDList(
                    !JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_41(ctx) ? null :
                    JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_41(
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(
                            obj.getImageIDList( ), ctx ), ctx ) );
            }
            // When no video element follows, videoList is set to null and the earlier list is
            // replaced. Callers must handle a null getVideoList after reading.
            obj.setVideoList(
                !JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_42(ctx) ? null :
                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_42(
                    JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(
                        obj.getVideoList( ), ctx ), ctx ) );
            ctx.popObject();
            return obj;
        }

        /**
         * Each list is written only when it is non-null. The choice selection is not consulted
         * here.
         */
        public static void JiBX_binding_FlightPriceRS_marshal_1_0( Images obj,
                MarshallingContext ctx )
                throws JiBXException {
            ctx.pushObject(obj);
            if (obj.getImageList( ) != null) {
                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_80(
                    obj.getImageList( ), ctx );
            }
            if (obj.getImageIDList( ) != null) {
                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_81(
                    obj.getImageIDList( ), ctx );
            }
            if (obj.getVideoList( ) != null) {
                JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_82(
                    obj.getVideoList( ), ctx );
            }
            ctx.popObject();
        }

        /**
         * Image element. The text content is stored in string, and the attributes are ServiceType,
         * ServiceCode, SubCode and Caption.
         */
        public static class Image implements Serializable{

            private String string;

            private String serviceType;

            private String serviceCode;

            private String subCode;

            private String caption;

            public String getString() {
                return this.string;
            }

            public void setString(String string) {
                this.string = string;
            }

            public String getServiceType() {
                return this.serviceType;
            }

            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            public String getServiceCode() {
                return this.serviceCode;
            }

            public void setServiceCode(String serviceCode) {
                this.serviceCode = serviceCode;
            }

            public String getSubCode() {
                return this.subCode;
            }

            public void setSubCode(String subCode) {
                this.subCode = subCode;
            }

            public String getCaption() {
                return this.caption;
            }

            public void setCaption(String caption) {
                this.caption = caption;
            }

            public static Image JiBX_binding_FlightPriceRS_newinstance_1_0( Image obj,
                    UnmarshallingContext ctx )
                    throws JiBXException {
                if (obj == null) {
                    obj = new Image();
                }
                return obj;
            }

            /**
             * ServiceCode and SubCode use the two-argument attributeText, so they are required on
             * read. ServiceType and Caption default to null when absent.
             */
            public static Image JiBX_binding_FlightPriceRS_unmarshalAttr_1_0( Image obj,
                    UnmarshallingContext ctx )
                    throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setServiceType(ctx.attributeText(null, "ServiceType", null));
                obj.setServiceCode(ctx.attributeText(null, "ServiceCode"));
                obj.setSubCode(ctx.attributeText(null, "SubCode"));
                obj.setCaption(ctx.attributeText(null, "Caption", null));
                ctx.popObject();
                return obj;
            }

            public static Image JiBX_binding_FlightPriceRS_unmarshal_1_0( Image obj,
                    UnmarshallingContext ctx )
                    throws JiBXException {
                ctx.pushObject(obj);
                // Reads the element's text content as it stands.
                obj.setString(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }

            /**
             * ServiceCode and SubCode are written unconditionally, to match the required read, so
             * they should be non-null before marshalling. The optional attributes are skipped when
             * they are null.
             */
            public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0( Image obj,
                    MarshallingContext ctx )
                    throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getServiceType( ) != null) {
                    ctx.attribute(0, "ServiceType", obj.getServiceType( ));
                }
                ctx.attribute(0, "ServiceCode", obj.getServiceCode( )).
                    attribute(0, "SubCode", obj.getSubCode( ));
                if (obj.getCaption( ) != null) {
                    ctx.attribute(0, "Caption", obj.getCaption( ));
                }
                ctx.popObject();
            }

            public static void JiBX_binding_FlightPriceRS_marshal_1_0( Image obj,
                    MarshallingContext ctx )
                    throws JiBXException {
                ctx.pushObject(obj);
                ctx.writeContent(obj.getString( ));
                ctx.popObject();
            }
        }

        /**
         * Same attributes and content layout as Image, with its own element binding.
         */
        public static class ImageID implements Serializable{

            private String string;

            private String serviceType;

            private String serviceCode;

            private String subCode;

            private String caption;

            public String getString() {
                return this.string;
            }

            public void setString(String string) {
                this.string = string;
            }

            public String getServiceType() {
                return this.serviceType;
            }

            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            public String getServiceCode() {
                return this.serviceCode;
            }

            public void setServiceCode(String serviceCode) {
                this.serviceCode = serviceCode;
            }

            public String getSubCode() {
                return this.subCode;
            }

            public void setSubCode(String subCode) {
                this.subCode = subCode;
            }

            public String getCaption() {
                return this.caption;
            }

            public void setCaption(String caption) {
                this.caption = caption;
            }

            public static ImageID JiBX_binding_FlightPriceRS_newinstance_1_0( ImageID obj,
                    UnmarshallingContext ctx )
                    throws JiBXException {
                if (obj == null) {
                    obj = new ImageID();
                }
                return obj;
            }

            /**
             * ServiceCode and SubCode are required. ServiceType and Caption are optional and null
             * when absent.
             */
            public static ImageID JiBX_binding_FlightPriceRS_unmarshalAttr_1_0( ImageID obj,
                    UnmarshallingContext ctx )
                    throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setServiceType(ctx.attributeText(null, "ServiceType", null));
                obj.setServiceCode(ctx.attributeText(null, "ServiceCode"));
                obj.setSubCode(ctx.attributeText(null, "SubCode"));
                obj.setCaption(ctx.attributeText(null, "Caption", null));
                ctx.popObject();
                return obj;
            }

            public static ImageID JiBX_binding_FlightPriceRS_unmarshal_1_0( ImageID obj,
                    UnmarshallingContext ctx )
                    throws JiBXException {
                ctx.pushObject(obj);
                obj.setString(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }

            /**
             * ServiceCode and SubCode are always written, while the optional attributes are
             * written only when they are non-null.
             */
            public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0( ImageID obj,
                    MarshallingContext ctx )
                    throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getServiceType( ) != null) {
                    ctx.attribute(0, "ServiceType", obj.getServiceType( ));
                }
                ctx.attribute(0, "ServiceCode", obj.getServiceCode( )).
                    attribute(0, "SubCode", obj.getSubCode( ));
                if (obj.getCaption( ) != null) {
                    ctx.attribute(0, "Caption", obj.getCaption( ));
                }
                ctx.popObject();
            }

            public static void JiBX_binding_FlightPriceRS_marshal_1_0( ImageID obj,
                    MarshallingContext ctx )
                    throws JiBXException {
                ctx.pushObject(obj);
                ctx.writeContent(obj.getString( ));
                ctx.popObject();
            }
        }

        /**
         * Same attributes and content layout as Image. It is bound separately from the Images
         * choice.
         */
        public static class Video implements Serializable{

            private String string;

            private String serviceType;

            private String serviceCode;

            private String subCode;

            private String caption;

            public String getString() {
                return this.string;
            }

            public void setString(String string) {
                this.string = string;
            }

            public String getServiceType() {
                return this.serviceType;
            }

            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            public String getServiceCode() {
                return this.serviceCode;
            }

            public void setServiceCode(String serviceCode) {
                this.serviceCode = serviceCode;
            }

            public String getSubCode() {
                return this.subCode;
            }

            public void setSubCode(String subCode) {
                this.subCode = subCode;
            }

            public String getCaption() {
                return this.caption;
            }

            public void setCaption(String caption) {
                this.caption = caption;
            }

            public static Video JiBX_binding_FlightPriceRS_newinstance_1_0( Video obj,
                    UnmarshallingContext ctx )
                    throws JiBXException {
                if (obj == null) {
                    obj = new Video();
                }
                return obj;
            }

            /**
             * ServiceCode and SubCode are required. ServiceType and Caption are optional and null
             * when absent.
             */
            public static Video JiBX_binding_FlightPriceRS_unmarshalAttr_1_0( Video obj,
                    UnmarshallingContext ctx )
                    throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setServiceType(ctx.attributeText(null, "ServiceType", null));
                obj.setServiceCode(ctx.attributeText(null, "ServiceCode"));
                obj.setSubCode(ctx.attributeText(null, "SubCode"));
                obj.setCaption(ctx.attributeText(null, "Caption", null));
                ctx.popObject();
                return obj;
            }

            public static Video JiBX_binding_FlightPriceRS_unmarshal_1_0( Video obj,
                    UnmarshallingContext ctx )
                    throws JiBXException {
                ctx.pushObject(obj);
                obj.setString(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }

            /**
             * ServiceCode and SubCode are always written, while the optional attributes are
             * written only when they are non-null.
             */
            public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0( Video obj,
                    MarshallingContext ctx )
                    throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getServiceType( ) != null) {
                    ctx.attribute(0, "ServiceType", obj.getServiceType( ));
                }
                ctx.attribute(0, "ServiceCode", obj.getServiceCode( )).
                    attribute(0, "SubCode", obj.getSubCode( ));
                if (obj.getCaption( ) != null) {
                    ctx.attribute(0, "Caption", obj.getCaption( ));
                }
                ctx.popObject();
            }

            public static void JiBX_binding_FlightPriceRS_marshal_1_0( Video obj,
                    MarshallingContext ctx )
                    throws JiBXException {
                ctx.pushObject(obj);
                ctx.writeContent(obj.getString( ));
                ctx.popObject();
            }
        }
    }
}
