/*
 * Describes one media item in XML: the shared data of MetadataObjectBaseType, plus optional
 * Application, Caption and Hint texts and optional Dimensions and MediaSource blocks held in two
 * nested classes. Each static unmarshal and marshal method first hands the instance to the
 * matching base-type method, then handles its own parts, for attributes and child elements alike.
 * Child elements are read in one fixed sequence and written in the same sequence, and the two must
 * stay aligned for output to read back. The nested classes only fill or write their children; the
 * outer methods handle the element tags around them.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class MediaMetadataType extends MetadataObjectBaseType implements
        Serializable, IUnmarshallable, IMarshallable {

    /**
     * These three text fields are null when their element is absent on input, and a null field is
     * left out on output.
     */
    private String application;
    private String caption;
    private String hint;
    /**
     * Null both when the block is absent on input and when it should be omitted on output.
     */
    private com.evtavan.farelogix.ndc.MediaMetadataType.Dimensions dimensions;
    private com.evtavan.farelogix.ndc.MediaMetadataType.MediaSource mediaSource;

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public com.evtavan.farelogix.ndc.MediaMetadataType.Dimensions getDimensions() {
        return dimensions;
    }

    public void setDimensions(
            com.evtavan.farelogix.ndc.MediaMetadataType.Dimensions dimensions) {
        this.dimensions = dimensions;
    }

    public com.evtavan.farelogix.ndc.MediaMetadataType.MediaSource getMediaSource() {
        return mediaSource;
    }

    public void setMediaSource(
            com.evtavan.farelogix.ndc.MediaMetadataType.MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    /**
     * Names the binding factory between bar separators; the JiBX runtime reads this constant to
     * locate the factory for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Fills a caller-supplied instance if one is given; null yields a new MediaMetadataType.
     */
    public static com.evtavan.farelogix.ndc.MediaMetadataType JiBX_farelogix_ndc_newinstance_2_0(
            com.evtavan.farelogix.ndc.MediaMetadataType JiBX_farelogix_ndc_instance,
            UnmarshallingContext ctx) throws JiBXException {
        if (JiBX_farelogix_ndc_instance == null) {
            JiBX_farelogix_ndc_instance = new com.evtavan.farelogix.ndc.MediaMetadataType();
        }
        return JiBX_farelogix_ndc_instance;
    }

    public static com.evtavan.farelogix.ndc.MediaMetadataType JiBX_farelogix_ndc_unmarshalAttr_2_0(
            com.evtavan.farelogix.ndc.MediaMetadataType JiBX_farelogix_ndc_instance,
            UnmarshallingContext ctx) throws JiBXException {
        // Reads only the base type's attributes, because this type adds none of its own.
        ctx.pushTrackedObject(JiBX_farelogix_ndc_instance);
        MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                JiBX_farelogix_ndc_instance, ctx);
        ctx.popObject();
        return JiBX_farelogix_ndc_instance;
    }

    public static com.evtavan.farelogix.ndc.MediaMetadataType JiBX_farelogix_ndc_unmarshal_2_0(
            com.evtavan.farelogix.ndc.MediaMetadataType JiBX_farelogix_ndc_instance,
            UnmarshallingContext ctx) throws JiBXException {
        // Base-type content is parsed first, since its elements come before this type's own in the
        // fixed sequence.
        ctx.pushObject(JiBX_farelogix_ndc_instance);
        MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(
                JiBX_farelogix_ndc_instance, ctx);
        // Each parseElementText call reads the named element only if it is next. When it is not,
        // the call returns its null third argument, so a missing Application, Caption or Hint
        // leaves that field null.
        JiBX_farelogix_ndc_instance.setApplication(ctx
                .parseElementText(null, "Application", null));
        JiBX_farelogix_ndc_instance.setCaption(ctx.parseElementText(null,
                "Caption", null));
        JiBX_farelogix_ndc_instance.setHint(ctx.parseElementText(null, "Hint",
                null));
        // isAt only checks the current start tag and does not consume it, so the tag is passed
        // explicitly before the nested read and the end tag after it.
        if (((IUnmarshallingContext) ctx).isAt(null, "Dimensions")) {
            ctx.parsePastStartTag(null, "Dimensions");
            // An existing Dimensions on a reused instance is refilled rather than replaced; the
            // nested method reads only the child elements.
            JiBX_farelogix_ndc_instance
                    .setDimensions(com.evtavan.farelogix.ndc.MediaMetadataType.Dimensions
                            .JiBX_farelogix_ndc_unmarshal_1_0(
                                    com.evtavan.farelogix.ndc.MediaMetadataType.Dimensions
                                            .JiBX_farelogix_ndc_newinstance_1_0(
                                                    JiBX_farelogix_ndc_instance
                                                            .getDimensions(),
                                                    ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Dimensions");
        } else {
            // Clearing the field matters when the instance is reused, since an old Dimensions
            // would otherwise outlive input that lacks one.
            JiBX_farelogix_ndc_instance.setDimensions((com.evtavan.farelogix.ndc.MediaMetadataType.Dimensions) null);
        }
        // Same pattern as Dimensions: open the tag, fill a reused or new MediaSource, close the
        // tag, or set null when the element is absent.
        if (((IUnmarshallingContext) ctx).isAt(null, "MediaSource")) {
            ctx.parsePastStartTag(null, "MediaSource");
            JiBX_farelogix_ndc_instance
                    .setMediaSource(com.evtavan.farelogix.ndc.MediaMetadataType.MediaSource
                            .JiBX_farelogix_ndc_unmarshal_1_0(
                                    com.evtavan.farelogix.ndc.MediaMetadataType.MediaSource
                                            .JiBX_farelogix_ndc_newinstance_1_0(
                                                    JiBX_farelogix_ndc_instance
                                                            .getMediaSource(),
                                                    ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "MediaSource");
        } else {
            JiBX_farelogix_ndc_instance.setMediaSource((com.evtavan.farelogix.ndc.MediaMetadataType.MediaSource) null);
        }
        ctx.popObject();
        return JiBX_farelogix_ndc_instance;
    }

    /**
     * Delegates to the unmarshaller the context has registered under this class name.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx
                .getUnmarshaller("com.evtavan.farelogix.ndc.MediaMetadataType")
                .unmarshal(this, ctx);
    }

    /**
     * Returns the full class name, the same string that marshal and unmarshal use to look up
     * handlers.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.MediaMetadataType";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_2_0(
            com.evtavan.farelogix.ndc.MediaMetadataType JiBX_farelogix_ndc_instance,
            MarshallingContext ctx) throws JiBXException {
        // Delegates all attribute output to the base type, because this type declares no
        // attributes.
        ctx.pushObject(JiBX_farelogix_ndc_instance);
        MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(
                JiBX_farelogix_ndc_instance, ctx);
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_2_0(
            com.evtavan.farelogix.ndc.MediaMetadataType JiBX_farelogix_ndc_instance,
            MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(JiBX_farelogix_ndc_instance);
        // element() writes a whole element (start tag, text and end tag) and returns the context,
        // which is why its result is reassigned.
        MarshallingContext mCtx = ctx;
        // Base content goes out first, mirroring the read order in unmarshal.
        MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(
                JiBX_farelogix_ndc_instance, ctx);
        // A null text field produces no element at all, so an empty string and null differ on
        // output: "" writes an empty Application element, and null writes nothing.
        if (JiBX_farelogix_ndc_instance.getApplication() != null) {
            mCtx = mCtx.element(0, "Application", JiBX_farelogix_ndc_instance
                    .getApplication());
        }
        if (JiBX_farelogix_ndc_instance.getCaption() != null) {
            mCtx = mCtx.element(0, "Caption", JiBX_farelogix_ndc_instance
                    .getCaption());
        }
        if (JiBX_farelogix_ndc_instance.getHint() != null) {
            mCtx.element(0, "Hint", JiBX_farelogix_ndc_instance.getHint());
        }
        // The tags for the nested block are written here because the nested marshal writes only
        // the children.
        if (JiBX_farelogix_ndc_instance.getDimensions() != null) {
            com.evtavan.farelogix.ndc.MediaMetadataType.Dimensions tmpDimensions = JiBX_farelogix_ndc_instance
                    .getDimensions();
            ctx.startTag(0, "Dimensions");
            com.evtavan.farelogix.ndc.MediaMetadataType.Dimensions
                    .JiBX_farelogix_ndc_marshal_1_0(tmpDimensions, ctx);
            ctx.endTag(0, "Dimensions");
        }
        if (JiBX_farelogix_ndc_instance.getMediaSource() != null) {
            com.evtavan.farelogix.ndc.MediaMetadataType.MediaSource tmpMediaSource = JiBX_farelogix_ndc_instance
                    .getMediaSource();
            ctx.startTag(0, "MediaSource");
            com.evtavan.farelogix.ndc.MediaMetadataType.MediaSource
                    .JiBX_farelogix_ndc_marshal_1_0(tmpMediaSource, ctx);
            ctx.endTag(0, "MediaSource");
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx
                .getMarshaller("com.evtavan.farelogix.ndc.MediaMetadataType")
                .marshal(this, ctx);
    }

    /**
     * True when any attribute the base type reads is present; this type adds none, so the base
     * test alone decides.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_2_0(
            UnmarshallingContext ctx) throws JiBXException {
        return MetadataObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }

    /**
     * Reports whether the parser is at any element this type's content can begin with: base-type
     * content first, then each of the five element names in read order. False means none of these
     * is next.
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx)
            throws JiBXException {
        return MetadataObjectBaseType.JiBX_farelogix_ndc_test_1_0(ctx)
                || ctx.isAt(null, "Application")
                || ctx.isAt(null, "Caption")
                || ctx.isAt(null, "Hint")
                || ((IUnmarshallingContext) ctx).isAt(null, "Dimensions")
                || ((IUnmarshallingContext) ctx).isAt(null, "MediaSource");
    }

    /**
     * Size information as four optional text elements, UOM, Height, Width and Format, read and
     * written in that order. The values stay strings with no numeric check, so a Height of "120px"
     * is kept exactly as given.
     */
    public static class Dimensions implements Serializable {

        private String UOM;
        private String height;
        private String width;
        private String format;

        public String getUOM() {
            return UOM;
        }

        public void setUOM(String UOM) {
            this.UOM = UOM;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        /**
         * Reuses the given Dimensions, or creates one when the argument is null.
         */
        public static Dimensions JiBX_farelogix_ndc_newinstance_1_0(
                Dimensions JiBX_farelogix_ndc_instance, UnmarshallingContext ctx)
                throws JiBXException {
            if (JiBX_farelogix_ndc_instance == null) {
                JiBX_farelogix_ndc_instance = new Dimensions();
            }
            return JiBX_farelogix_ndc_instance;
        }

        public static Dimensions JiBX_farelogix_ndc_unmarshal_1_0(
                Dimensions JiBX_farelogix_ndc_instance, UnmarshallingContext ctx)
                throws JiBXException {
            // The caller has already passed the Dimensions start tag, so these reads see the
            // children directly; each missing child leaves its field null.
            ctx.pushTrackedObject(JiBX_farelogix_ndc_instance);
            JiBX_farelogix_ndc_instance.setUOM(ctx.parseElementText(null,
                    "UOM", null));
            JiBX_farelogix_ndc_instance.setHeight(ctx.parseElementText(null,
                    "Height", null));
            JiBX_farelogix_ndc_instance.setWidth(ctx.parseElementText(null,
                    "Width", null));
            JiBX_farelogix_ndc_instance.setFormat(ctx.parseElementText(null,
                    "Format", null));
            ctx.popObject();
            return JiBX_farelogix_ndc_instance;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(
                Dimensions JiBX_farelogix_ndc_instance, MarshallingContext ctx)
                throws JiBXException {
            // Writes only the children that are set. For example, with just Height "80" and Width
            // "60" set, the output is Height then Width, with nothing for UOM or Format.
            ctx.pushObject(JiBX_farelogix_ndc_instance);
            MarshallingContext mCtx = ctx;
            if (JiBX_farelogix_ndc_instance.getUOM() != null) {
                mCtx = mCtx.element(0, "UOM", JiBX_farelogix_ndc_instance
                        .getUOM());
            }
            if (JiBX_farelogix_ndc_instance.getHeight() != null) {
                mCtx = mCtx.element(0, "Height", JiBX_farelogix_ndc_instance
                        .getHeight());
            }
            if (JiBX_farelogix_ndc_instance.getWidth() != null) {
                mCtx = mCtx.element(0, "Width", JiBX_farelogix_ndc_instance
                        .getWidth());
            }
            if (JiBX_farelogix_ndc_instance.getFormat() != null) {
                mCtx.element(0, "Format", JiBX_farelogix_ndc_instance
                        .getFormat());
            }
            ctx.popObject();
        }
    }

    public static class MediaSource implements Serializable {

        private String code;
        private String version;
        private String fileName;
        private String symbology;
        private String copyright;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getSymbology() {
            return symbology;
        }

        public void setSymbology(String symbology) {
            this.symbology = symbology;
        }

        public String getCopyright() {
            return copyright;
        }

        public void setCopyright(String copyright) {
            this.copyright = copyright;
        }

        /**
         * Same reuse rule as Dimensions: null creates a new MediaSource.
         */
        public static MediaSource JiBX_farelogix_ndc_newinstance_1_0(
                MediaSource JiBX_farelogix_ndc_instance, UnmarshallingContext ctx)
                throws JiBXException {
            if (JiBX_farelogix_ndc_instance == null) {
                JiBX_farelogix_ndc_instance = new MediaSource();
            }
            return JiBX_farelogix_ndc_instance;
        }

        public static MediaSource JiBX_farelogix_ndc_unmarshal_1_0(
                MediaSource JiBX_farelogix_ndc_instance, UnmarshallingContext ctx)
                throws JiBXException {
            // Children are read in the listed order; any child that is not next at its turn leaves
            // its field null.
            ctx.pushTrackedObject(JiBX_farelogix_ndc_instance);
            JiBX_farelogix_ndc_instance.setCode(ctx.parseElementText(null,
                    "Code", null));
            JiBX_farelogix_ndc_instance.setVersion(ctx.parseElementText(null,
                    "Version", null));
            JiBX_farelogix_ndc_instance.setFileName(ctx.parseElementText(null,
                    "FileName", null));
            JiBX_farelogix_ndc_instance.setSymbology(ctx.parseElementText(null,
                    "Symbology", null));
            JiBX_farelogix_ndc_instance.setCopyright(ctx.parseElementText(null,
                    "Copyright", null));
            ctx.popObject();
            return JiBX_farelogix_ndc_instance;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(
                MediaSource JiBX_farelogix_ndc_instance, MarshallingContext ctx)
                throws JiBXException {
            // Null fields are skipped, so the output holds only the children that are set, in the
            // same order unmarshal expects.
            ctx.pushObject(JiBX_farelogix_ndc_instance);
            MarshallingContext mCtx = ctx;
            if (JiBX_farelogix_ndc_instance.getCode() != null) {
                mCtx = mCtx.element(0, "Code", JiBX_farelogix_ndc_instance
                        .getCode());
            }
            if (JiBX_farelogix_ndc_instance.getVersion() != null) {
                mCtx = mCtx.element(0, "Version", JiBX_farelogix_ndc_instance
                        .getVersion());
            }
            if (JiBX_farelogix_ndc_instance.getFileName() != null) {
                mCtx = mCtx.element(0, "FileName", JiBX_farelogix_ndc_instance
                        .getFileName());
            }
            if (JiBX_farelogix_ndc_instance.getSymbology() != null) {
                mCtx = mCtx.element(0, "Symbology",
                        JiBX_farelogix_ndc_instance.getSymbology());
            }
            if (JiBX_farelogix_ndc_instance.getCopyright() != null) {
                mCtx.element(0, "Copyright", JiBX_farelogix_ndc_instance
                        .getCopyright());
            }
            ctx.popObject();
        }
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.MediaMetadataType";
    }
}
