/*
 * Holds a marketing data block and binds it to and from XML through the JiBX runtime. The block
 * has an optional Source attribute, an optional MediaContent tree of images and links, and a list
 * of text messages. Reading runs top down: each level's newinstance routine reuses the object it
 * is handed or makes one, its attribute routine fills attributes from the current start tag, and
 * its unmarshal routine walks child elements in a fixed order, passing each nested element to the
 * matching nested class. Writing mirrors this, emitting optional parts only when non-null and
 * children in the same order they are read. Repeated entries (messages, text lines, images, links)
 * are read and written by list routines on the shared munge adapter class, and each static
 * unmarshal and marshal routine pushes its object on the context stack on entry and pops it before
 * returning.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;

/**
 * Root of the nested type tree; it implements the JiBX unmarshallable and marshallable interfaces
 * so a context can read or write it as a top-level object under the name returned by JiBX_getName.
 */
public class MarketingData implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable
{
    /**
     * Null when no MediaContent element was present on the last read; marshal then writes no
     * MediaContent element at all.
     */
    private com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent mediaContent;
    /**
     * Starts as an empty list, but unmarshalling sets it to null when the adapter test finds no
     * message content, so callers must handle both null and empty.
     */
    private List<com.evtavan.farelogix.ws.CommonTypes.MarketingData.Message> messageList = new ArrayList<>();
    /**
     * Value of the optional Source attribute; null when the attribute is absent on read, and left
     * out of the output when null on write.
     */
    private String source;
    /**
     * Names, between bar separators, the single binding factory class for this type; the JiBX
     * runtime's binding lookup reads this constant, so it has to match that factory's real class
     * name.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

    public com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent getMediaContent()
    {
        return mediaContent;
    }

    public void setMediaContent(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent mediaContentArg)
    {
        mediaContent = mediaContentArg;
    }

    /**
     * Returns the live list rather than a copy, so changes the caller makes are what the next
     * marshal writes; it may be null after unmarshalling.
     */
    public List<com.evtavan.farelogix.ws.CommonTypes.MarketingData.Message> getMessageList()
    {
        return messageList;
    }

    /**
     * Accepts null, in which case marshal skips message output entirely instead of writing an
     * empty group.
     */
    public void setMessageList(List<com.evtavan.farelogix.ws.CommonTypes.MarketingData.Message> messageListArg)
    {
        messageList = messageListArg;
    }

    public String getSource()
    {
        return source;
    }

    public void setSource(String sourceArg)
    {
        source = sourceArg;
    }

    /**
     * Returns the instance passed in when there is one, so unmarshalling into an existing object
     * updates it in place; only a null argument produces a fresh MarketingData.
     */
    public static com.evtavan.farelogix.ws.CommonTypes.MarketingData JiBX_binding_CommonTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData JiBX_binding_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
    {
        if (JiBX_binding_instance == null) {
            JiBX_binding_instance = new com.evtavan.farelogix.ws.CommonTypes.MarketingData();
        }
        return JiBX_binding_instance;
    }

    /**
     * Reads attributes from the start tag the context is positioned on; the null default means a
     * missing Source attribute stores null, overwriting any earlier value on a reused instance.
     */
    public static com.evtavan.farelogix.ws.CommonTypes.MarketingData JiBX_binding_CommonTypes_unmarshalAttr_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData JiBX_binding_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
    {
        // Makes this object the current one on the context stack while attributes are read; the
        // popObject below keeps the stack balanced for the caller.
        ctx.pushTrackedObject(JiBX_binding_instance);
        {
            JiBX_binding_instance.setSource(ctx.attributeText(null, "Source", null));
        }
        ctx.popObject();
        return JiBX_binding_instance;
    }

    /**
     * Reads child elements in the fixed order MediaContent, then messages; an absent child is set
     * to null rather than left alone, so a reused instance never keeps stale children from an
     * earlier read.
     */
    public static com.evtavan.farelogix.ws.CommonTypes.MarketingData JiBX_binding_CommonTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData JiBX_binding_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(JiBX_binding_instance);
        // isAt only looks at the current element, so MediaContent is recognised only when it comes
        // before any message content.
        if (ctx.isAt(null, "MediaContent")) {
            ctx.parsePastStartTag(null, "MediaContent");
            // The existing MediaContent is passed through newinstance so it is reused when
            // present; the nested unmarshal then reads Images and MediaLinks between the start and
            // end tags consumed around it.
            JiBX_binding_instance.setMediaContent(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.JiBX_binding_CommonTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.JiBX_binding_CommonTypes_newinstance_1_0(JiBX_binding_instance.getMediaContent(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "MediaContent");
        } else {
            // An absent element clears the field; for example, re-reading into an instance that
            // held media content from an earlier document leaves mediaContent null.
            JiBX_binding_instance.setMediaContent((com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent)null);
        }
        // The adapter test decides whether message content is present; when it returns false the
        // list becomes null, not empty. Otherwise the current list goes through the adapter's
        // newinstance, is filled by the adapter's list reader, and is cast back to a typed list.
        JiBX_binding_instance.setMessageList(!com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_19(ctx) ? null : (List<com.evtavan.farelogix.ws.CommonTypes.MarketingData.Message>)com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_20(com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(JiBX_binding_instance.getMessageList(), ctx), ctx));
        ctx.popObject();
        return JiBX_binding_instance;
    }

    /**
     * Looks up the unmarshaller registered under this class's full name and reads into this same
     * object, so fields are replaced in place rather than a new object being returned.
     */
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws JiBXException
    {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.MarketingData").unmarshal(this, ctx);
    }

    /**
     * Returns the full class name; the same string is what unmarshal and marshal pass to the
     * context lookups, so the three must stay equal.
     */
    public String JiBX_getName()
    {
        return "com.evtavan.farelogix.ws.CommonTypes.MarketingData";
    }

    /**
     * Returns exactly the same fully qualified name as JiBX_getName.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.MarketingData";
    }

    /**
     * Attributes belong to the start tag, so this must run while the enclosing tag is still open,
     * before marshal writes child elements; for example Source set to web yields a Source
     * attribute of web, while null omits it.
     */
    public static void JiBX_binding_CommonTypes_marshalAttr_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData JiBX_binding_instance, org.jibx.runtime.impl.MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(JiBX_binding_instance);
        {
            if (JiBX_binding_instance.getSource() != null) {
                ctx.attribute(0, "Source", JiBX_binding_instance.getSource());
            }
        }
        ctx.popObject();
    }

    /**
     * Writes children in the same order unmarshal reads them, MediaContent first and then
     * messages, so output read back lands in the same fields.
     */
    public static void JiBX_binding_CommonTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData JiBX_binding_instance, org.jibx.runtime.impl.MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(JiBX_binding_instance);
        // Null media content writes no element, which reads back as null through the isAt check in
        // unmarshal.
        if (JiBX_binding_instance.getMediaContent() != null) {
            com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent JiBX_binding_value = JiBX_binding_instance.getMediaContent();
            ctx.startTag(0, "MediaContent");
            com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.JiBX_binding_CommonTypes_marshal_1_0(JiBX_binding_value, ctx);
            ctx.endTag(0, "MediaContent");
        }
        {
            List<com.evtavan.farelogix.ws.CommonTypes.MarketingData.Message> JiBX_binding_list = JiBX_binding_instance.getMessageList();
            // A null list skips message output, while an empty list is still handed to the adapter
            // writer.
            if (JiBX_binding_list != null) {
                // The raw List cast matches the adapter's untyped parameter; the adapter writer
                // produces all message output for the list.
                com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_23((List)JiBX_binding_list, ctx);
            }
        }
        ctx.popObject();
    }

    /**
     * Looks up the marshaller registered under this class's full name and writes this object
     * through it.
     */
    public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws JiBXException
    {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.MarketingData").marshal(this, ctx);
    }

    /**
     * One message made only of text lines; it has no attributes, so only newinstance, unmarshal
     * and marshal routines exist for it.
     */
    public static class Message implements java.io.Serializable
    {
        /**
         * Reading replaces this list with whatever the adapter's text reader returns, starting
         * from the list held here.
         */
        private List<String> textList = new ArrayList<>();

        public List<String> getTextList()
        {
            return textList;
        }

        public void setTextList(List<String> textListArg)
        {
            textList = textListArg;
        }

        /**
         * Reuses a passed-in Message, or creates one when given null.
         */
        public static com.evtavan.farelogix.ws.CommonTypes.MarketingData.Message JiBX_binding_CommonTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.Message JiBX_binding_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
        {
            if (JiBX_binding_instance == null) {
                JiBX_binding_instance = new com.evtavan.farelogix.ws.CommonTypes.MarketingData.Message();
            }
            return JiBX_binding_instance;
        }

        /**
         * Fills the text lines through adapter reader 1_17, the same reader ImageText uses; the
         * current list is handed in through the adapter's newinstance first.
         */
        public static com.evtavan.farelogix.ws.CommonTypes.MarketingData.Message JiBX_binding_CommonTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.Message JiBX_binding_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushTrackedObject(JiBX_binding_instance);
            JiBX_binding_instance.setTextList((List<String>)com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_17(com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(JiBX_binding_instance.getTextList(), ctx), ctx));
            ctx.popObject();
            return JiBX_binding_instance;
        }

        /**
         * Hands the text list to adapter writer 1_20, the same writer ImageText uses, so both
         * produce the same text line layout.
         */
        public static void JiBX_binding_CommonTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.Message JiBX_binding_instance, org.jibx.runtime.impl.MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(JiBX_binding_instance);
            {
                List<String> JiBX_binding_list = JiBX_binding_instance.getTextList();
                com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_20((List)JiBX_binding_list, ctx);
            }
            ctx.popObject();
        }
    }

    /**
     * Groups optional Images and MediaLinks children; either may be null independently of the
     * other.
     */
    public static class MediaContent implements java.io.Serializable
    {
        private com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images images;
        private com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks mediaLinks;

        public com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images getImages()
        {
            return images;
        }

        public void setImages(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images imagesArg)
        {
            images = imagesArg;
        }

        public com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks getMediaLinks()
        {
            return mediaLinks;
        }

        public void setMediaLinks(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks mediaLinksArg)
        {
            mediaLinks = mediaLinksArg;
        }

        /**
         * Reuses a passed-in MediaContent, or creates one when given null.
         */
        public static com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent JiBX_binding_CommonTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent JiBX_binding_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
        {
            if (JiBX_binding_instance == null) {
                JiBX_binding_instance = new com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent();
            }
            return JiBX_binding_instance;
        }

        /**
         * Images must precede MediaLinks in the input, because each isAt check only looks at the
         * current element; input with MediaLinks first reads Images as null at that point.
         */
        public static com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent JiBX_binding_CommonTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent JiBX_binding_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushTrackedObject(JiBX_binding_instance);
            // Optional Images wrapper; its start and end tags are consumed here and its entries
            // are read by the nested class.
            if (ctx.isAt(null, "Images")) {
                ctx.parsePastStartTag(null, "Images");
                JiBX_binding_instance.setImages(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.JiBX_binding_CommonTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.JiBX_binding_CommonTypes_newinstance_1_0(JiBX_binding_instance.getImages(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "Images");
            } else {
                // An absent Images element clears the field, so no images from a reused instance
                // survive.
                JiBX_binding_instance.setImages((com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images)null);
            }
            // Checked only after Images has been handled, which fixes MediaLinks as the second
            // child.
            if (ctx.isAt(null, "MediaLinks")) {
                ctx.parsePastStartTag(null, "MediaLinks");
                JiBX_binding_instance.setMediaLinks(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks.JiBX_binding_CommonTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks.JiBX_binding_CommonTypes_newinstance_1_0(JiBX_binding_instance.getMediaLinks(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "MediaLinks");
            } else {
                // An absent MediaLinks element clears the field in the same way.
                JiBX_binding_instance.setMediaLinks((com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks)null);
            }
            ctx.popObject();
            return JiBX_binding_instance;
        }

        /**
         * Writes Images before MediaLinks, matching the read order, and omits either one that is
         * null.
         */
        public static void JiBX_binding_CommonTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent JiBX_binding_instance, org.jibx.runtime.impl.MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(JiBX_binding_instance);
            if (JiBX_binding_instance.getImages() != null) {
                com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images JiBX_binding_value = JiBX_binding_instance.getImages();
                ctx.startTag(0, "Images");
                com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.JiBX_binding_CommonTypes_marshal_1_0(JiBX_binding_value, ctx);
                ctx.endTag(0, "Images");
            }
            if (JiBX_binding_instance.getMediaLinks() != null) {
                com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks JiBX_binding_value0 = JiBX_binding_instance.getMediaLinks();
                ctx.startTag(0, "MediaLinks");
                com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks.JiBX_binding_CommonTypes_marshal_1_0(JiBX_binding_value0, ctx);
                ctx.endTag(0, "MediaLinks");
            }
            ctx.popObject();
        }

        /**
         * Wrapper element holding repeated Image entries; the list is read by adapter routine 1_18
         * and written by 1_21.
         */
        public static class Images implements java.io.Serializable
        {
            private List<com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image> imageList = new ArrayList<>();

            public List<com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image> getImageList()
            {
                return imageList;
            }

            public void setImageList(List<com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image> imageListArg)
            {
                imageList = imageListArg;
            }

            public static com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images JiBX_binding_CommonTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images JiBX_binding_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
            {
                if (JiBX_binding_instance == null) {
                    JiBX_binding_instance = new com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images();
                }
                return JiBX_binding_instance;
            }

            public static com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images JiBX_binding_CommonTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images JiBX_binding_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushTrackedObject(JiBX_binding_instance);
                // The current list is passed through the adapter's newinstance and replaced by
                // what the adapter reader returns.
                JiBX_binding_instance.setImageList((List<com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image>)com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_18(com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(JiBX_binding_instance.getImageList(), ctx), ctx));
                ctx.popObject();
                return JiBX_binding_instance;
            }

            public static void JiBX_binding_CommonTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images JiBX_binding_instance, org.jibx.runtime.impl.MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(JiBX_binding_instance);
                {
                    List<com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image> JiBX_binding_list = JiBX_binding_instance.getImageList();
                    // The whole image list is handed to the adapter writer, which produces all
                    // Image entries.
                    com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_21((List)JiBX_binding_list, ctx);
                }
                ctx.popObject();
            }

            /**
             * One image: required Height and Width elements, each with a Unit attribute and
             * integer text, then optional ImageData text and ImageText lines, plus five optional
             * attributes.
             */
            public static class Image implements java.io.Serializable
            {
                /**
                 * Integer height from the Height element; stays 0 until set or read.
                 */
                private int heightInt;
                /**
                 * Unit attribute of the Height element; marshal passes it to the writer
                 * unconditionally, unlike the five optional attributes.
                 */
                private String heightUnit;
                private int widthInt;
                private String widthUnit;
                /**
                 * Text of the optional ImageData element; null when that element is absent.
                 */
                private String imageData;
                /**
                 * Optional text lines for the image; null when no ImageText element was read.
                 */
                private com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image.ImageText imageText;
                private String imageID;
                private String caption;
                private String symbology;
                private String encoding;
                private String format;

                public int getHeightInt()
                {
                    return heightInt;
                }

                public void setHeightInt(int heightIntArg)
                {
                    heightInt = heightIntArg;
                }

                public String getHeightUnit()
                {
                    return heightUnit;
                }

                public void setHeightUnit(String heightUnitArg)
                {
                    heightUnit = heightUnitArg;
                }

                public int getWidthInt()
                {
                    return widthInt;
                }

                public void setWidthInt(int widthIntArg)
                {
                    widthInt = widthIntArg;
                }

                public String getWidthUnit()
                {
                    return widthUnit;
                }

                public void setWidthUnit(String widthUnitArg)
                {
                    widthUnit = widthUnitArg;
                }

                public String getImageData()
                {
                    return imageData;
                }

                public void setImageData(String imageDataArg)
                {
                    imageData = imageDataArg;
                }

                public com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image.ImageText getImageText()
                {
                    return imageText;
                }

                public void setImageText(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image.ImageText imageTextArg)
                {
                    imageText = imageTextArg;
                }

                public String getImageID()
                {
                    return imageID;
                }

                public void setImageID(String imageIDArg)
                {
                    imageID = imageIDArg;
                }

                public String getCaption()
                {
                    return caption;
                }

                public void setCaption(String captionArg)
                {
                    caption = captionArg;
                }

                public String getSymbology()
                {
                    return symbology;
                }

                public void setSymbology(String symbologyArg)
                {
                    symbology = symbologyArg;
                }

                public String getEncoding()
                {
                    return encoding;
                }

                public void setEncoding(String encodingArg)
                {
                    encoding = encodingArg;
                }

                public String getFormat()
                {
                    return format;
                }

                public void setFormat(String formatArg)
                {
                    format = formatArg;
                }

                /**
                 * Reuses a passed-in Image, or creates one when given null.
                 */
                public static com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image JiBX_binding_CommonTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image JiBX_binding_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
                {
                    if (JiBX_binding_instance == null) {
                        JiBX_binding_instance = new com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image();
                    }
                    return JiBX_binding_instance;
                }

                /**
                 * All five attributes are read with a null default, so any missing one stores null
                 * and clears that field on a reused instance.
                 */
                public static com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image JiBX_binding_CommonTypes_unmarshalAttr_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image JiBX_binding_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
                {
                    ctx.pushTrackedObject(JiBX_binding_instance);
                    {
                        JiBX_binding_instance.setImageID(ctx.attributeText(null, "ImageID", null));
                        JiBX_binding_instance.setCaption(ctx.attributeText(null, "Caption", null));
                        JiBX_binding_instance.setSymbology(ctx.attributeText(null, "Symbology", null));
                        JiBX_binding_instance.setEncoding(ctx.attributeText(null, "Encoding", null));
                        JiBX_binding_instance.setFormat(ctx.attributeText(null, "Format", null));
                    }
                    ctx.popObject();
                    return JiBX_binding_instance;
                }

                /**
                 * Reads a strict sequence: Height, Width, optional ImageData, optional ImageText;
                 * only the last two have presence checks.
                 */
                public static com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image JiBX_binding_CommonTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image JiBX_binding_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
                {
                    ctx.pushObject(JiBX_binding_instance);
                    // There is no isAt guard, so Height is required and must be the first child;
                    // Unit is read before moving past the start tag because it is an attribute of
                    // that tag.
                    ctx.parseToStartTag(null, "Height");
                    // No default is supplied here, unlike the optional attributes that pass null,
                    // so Unit is treated as required.
                    JiBX_binding_instance.setHeightUnit(ctx.attributeText(null, "Unit"));
                    ctx.parsePastStartTag(null, "Height");
                    // Content is trimmed before integer parsing; for example text of space 120
                    // space yields 120, while non-numeric text makes Utility.parseInt throw a
                    // JiBXException.
                    JiBX_binding_instance.setHeightInt(Utility.parseInt(WhitespaceConversions.trim(ctx.parseContentText())));
                    ctx.parsePastCurrentEndTag(null, "Height");
                    // Width follows the same steps as Height and must come directly after it.
                    ctx.parseToStartTag(null, "Width");
                    JiBX_binding_instance.setWidthUnit(ctx.attributeText(null, "Unit"));
                    ctx.parsePastStartTag(null, "Width");
                    JiBX_binding_instance.setWidthInt(Utility.parseInt(WhitespaceConversions.trim(ctx.parseContentText())));
                    ctx.parsePastCurrentEndTag(null, "Width");
                    // The null default makes ImageData optional; when it is absent the field
                    // becomes null.
                    JiBX_binding_instance.setImageData(ctx.parseElementText(null, "ImageData", null));
                    // ImageText is optional and is the last child; when absent the field is
                    // cleared.
                    if (ctx.isAt(null, "ImageText")) {
                        ctx.parsePastStartTag(null, "ImageText");
                        JiBX_binding_instance.setImageText(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image.ImageText.JiBX_binding_CommonTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image.ImageText.JiBX_binding_CommonTypes_newinstance_1_0(JiBX_binding_instance.getImageText(), ctx), ctx));
                        ctx.parsePastCurrentEndTag(null, "ImageText");
                    } else {
                        JiBX_binding_instance.setImageText((com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image.ImageText)null);
                    }
                    ctx.popObject();
                    return JiBX_binding_instance;
                }

                /**
                 * Writes each of the five attributes only when non-null, mirroring the null
                 * defaults used when reading them.
                 */
                public static void JiBX_binding_CommonTypes_marshalAttr_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image JiBX_binding_instance, org.jibx.runtime.impl.MarshallingContext ctx) throws JiBXException
                {
                    ctx.pushObject(JiBX_binding_instance);
                    if (JiBX_binding_instance.getImageID() != null) {
                        ctx.attribute(0, "ImageID", JiBX_binding_instance.getImageID());
                    }
                    if (JiBX_binding_instance.getCaption() != null) {
                        ctx.attribute(0, "Caption", JiBX_binding_instance.getCaption());
                    }
                    if (JiBX_binding_instance.getSymbology() != null) {
                        ctx.attribute(0, "Symbology", JiBX_binding_instance.getSymbology());
                    }
                    if (JiBX_binding_instance.getEncoding() != null) {
                        ctx.attribute(0, "Encoding", JiBX_binding_instance.getEncoding());
                    }
                    if (JiBX_binding_instance.getFormat() != null) {
                        ctx.attribute(0, "Format", JiBX_binding_instance.getFormat());
                    }
                    ctx.popObject();
                }

                /**
                 * Writes Height and Width every time, then ImageData and ImageText only when
                 * present, in the order unmarshal expects.
                 */
                public static void JiBX_binding_CommonTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image JiBX_binding_instance, org.jibx.runtime.impl.MarshallingContext ctx) throws JiBXException
                {
                    ctx.pushObject(JiBX_binding_instance);
                    // Opens Height with its Unit attribute, closes the start tag, then writes the
                    // integer as text; for example heightInt 120 with unit px gives a Height
                    // element with Unit px and content 120.
                    ctx.startTagAttributes(0, "Height").attribute(0, "Unit", JiBX_binding_instance.getHeightUnit()).closeStartContent().content(Utility.serializeInt(JiBX_binding_instance.getHeightInt())).endTag(0, "Height");
                    // Width is written the same way and right after Height, as the reader
                    // requires.
                    ctx.startTagAttributes(0, "Width").attribute(0, "Unit", JiBX_binding_instance.getWidthUnit()).closeStartContent().content(Utility.serializeInt(JiBX_binding_instance.getWidthInt())).endTag(0, "Width");
                    // ImageData is emitted only when non-null, matching its null default on read.
                    if (JiBX_binding_instance.getImageData() != null) {
                        ctx.element(0, "ImageData", JiBX_binding_instance.getImageData());
                    }
                    // ImageText is written as a wrapper element whose lines come from the nested
                    // marshal.
                    if (JiBX_binding_instance.getImageText() != null) {
                        com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image.ImageText JiBX_binding_value = JiBX_binding_instance.getImageText();
                        ctx.startTag(0, "ImageText");
                        com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image.ImageText.JiBX_binding_CommonTypes_marshal_1_0(JiBX_binding_value, ctx);
                        ctx.endTag(0, "ImageText");
                    }
                    ctx.popObject();
                }

                /**
                 * Text lines attached to one image, read and written through the same adapter
                 * routines Message uses.
                 */
                public static class ImageText implements java.io.Serializable
                {
                    private List<String> textList = new ArrayList<>();

                    public List<String> getTextList()
                    {
                        return textList;
                    }

                    public void setTextList(List<String> textListArg)
                    {
                        textList = textListArg;
                    }

                    /**
                     * Reuses a passed-in ImageText, or creates one when given null.
                     */
                    public static com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image.ImageText JiBX_binding_CommonTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image.ImageText JiBX_binding_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
                    {
                        if (JiBX_binding_instance == null) {
                            JiBX_binding_instance = new com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image.ImageText();
                        }
                        return JiBX_binding_instance;
                    }

                    public static com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image.ImageText JiBX_binding_CommonTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image.ImageText JiBX_binding_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
                    {
                        ctx.pushTrackedObject(JiBX_binding_instance);
                        // The current list goes through the adapter's newinstance and is replaced
                        // by the result of adapter reader 1_17.
                        JiBX_binding_instance.setTextList((List<String>)com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_17(com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(JiBX_binding_instance.getTextList(), ctx), ctx));
                        ctx.popObject();
                        return JiBX_binding_instance;
                    }

                    public static void JiBX_binding_CommonTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.Images.Image.ImageText JiBX_binding_instance, org.jibx.runtime.impl.MarshallingContext ctx) throws JiBXException
                    {
                        ctx.pushObject(JiBX_binding_instance);
                        {
                            List<String> JiBX_binding_list = JiBX_binding_instance.getTextList();
                            // Hands the text list to adapter writer 1_20.
                            com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_20((List)JiBX_binding_list, ctx);
                        }
                        ctx.popObject();
                    }
                }
            }
        }

        /**
         * Wrapper element holding repeated Link entries; the list is read by adapter routine 1_19
         * and written by 1_22.
         */
        public static class MediaLinks implements java.io.Serializable
        {
            private List<com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks.Link> linkList = new ArrayList<>();

            public List<com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks.Link> getLinkList()
            {
                return linkList;
            }

            public void setLinkList(List<com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks.Link> linkListArg)
            {
                linkList = linkListArg;
            }

            /**
             * Reuses a passed-in MediaLinks, or creates one when given null.
             */
            public static com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks JiBX_binding_CommonTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks JiBX_binding_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
            {
                if (JiBX_binding_instance == null) {
                    JiBX_binding_instance = new com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks();
                }
                return JiBX_binding_instance;
            }

            public static com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks JiBX_binding_CommonTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks JiBX_binding_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushTrackedObject(JiBX_binding_instance);
                // The current list goes through the adapter's newinstance and is replaced by what
                // the adapter reader returns.
                JiBX_binding_instance.setLinkList((List<com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks.Link>)com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_19(com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(JiBX_binding_instance.getLinkList(), ctx), ctx));
                ctx.popObject();
                return JiBX_binding_instance;
            }

            public static void JiBX_binding_CommonTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks JiBX_binding_instance, org.jibx.runtime.impl.MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(JiBX_binding_instance);
                {
                    List<com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks.Link> JiBX_binding_list = JiBX_binding_instance.getLinkList();
                    // The whole link list is handed to the adapter writer, which produces all Link
                    // entries.
                    com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_22((List)JiBX_binding_list, ctx);
                }
                ctx.popObject();
            }

            /**
             * One link: element text content kept in the field named string, plus three optional
             * attributes.
             */
            public static class Link implements java.io.Serializable
            {
                /**
                 * Text content of the link element itself, read and written without a wrapping
                 * child element.
                 */
                private String string;
                private String linkID;
                private String caption;
                private String type;

                public String getString()
                {
                    return string;
                }

                public void setString(String stringArg)
                {
                    string = stringArg;
                }

                public String getLinkID()
                {
                    return linkID;
                }

                public void setLinkID(String linkIDArg)
                {
                    linkID = linkIDArg;
                }

                public String getCaption()
                {
                    return caption;
                }

                public void setCaption(String captionArg)
                {
                    caption = captionArg;
                }

                public String getType()
                {
                    return type;
                }

                public void setType(String typeArg)
                {
                    type = typeArg;
                }

                public static com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks.Link JiBX_binding_CommonTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks.Link JiBX_binding_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
                {
                    if (JiBX_binding_instance == null) {
                        JiBX_binding_instance = new com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks.Link();
                    }
                    return JiBX_binding_instance;
                }

                /**
                 * LinkID, Caption and Type are each read with a null default, so any missing
                 * attribute stores null.
                 */
                public static com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks.Link JiBX_binding_CommonTypes_unmarshalAttr_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks.Link JiBX_binding_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
                {
                    ctx.pushTrackedObject(JiBX_binding_instance);
                    {
                        JiBX_binding_instance.setLinkID(ctx.attributeText(null, "LinkID", null));
                        JiBX_binding_instance.setCaption(ctx.attributeText(null, "Caption", null));
                        JiBX_binding_instance.setType(ctx.attributeText(null, "Type", null));
                    }
                    ctx.popObject();
                    return JiBX_binding_instance;
                }

                /**
                 * Reads the element's text content as it stands, with no trimming, unlike the
                 * integer Height and Width values.
                 */
                public static com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks.Link JiBX_binding_CommonTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks.Link JiBX_binding_instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws JiBXException
                {
                    ctx.pushObject(JiBX_binding_instance);
                    JiBX_binding_instance.setString(ctx.parseContentText());
                    ctx.popObject();
                    return JiBX_binding_instance;
                }

                /**
                 * Writes each attribute only when non-null, mirroring the null defaults used on
                 * read.
                 */
                public static void JiBX_binding_CommonTypes_marshalAttr_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks.Link JiBX_binding_instance, org.jibx.runtime.impl.MarshallingContext ctx) throws JiBXException
                {
                    ctx.pushObject(JiBX_binding_instance);
                    if (JiBX_binding_instance.getLinkID() != null) {
                        ctx.attribute(0, "LinkID", JiBX_binding_instance.getLinkID());
                    }
                    if (JiBX_binding_instance.getCaption() != null) {
                        ctx.attribute(0, "Caption", JiBX_binding_instance.getCaption());
                    }
                    if (JiBX_binding_instance.getType() != null) {
                        ctx.attribute(0, "Type", JiBX_binding_instance.getType());
                    }
                    ctx.popObject();
                }

                /**
                 * Writes the stored text as the element's content; attributes have to be written
                 * earlier by marshalAttr, while the start tag is open.
                 */
                public static void JiBX_binding_CommonTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTypes.MarketingData.MediaContent.MediaLinks.Link JiBX_binding_instance, org.jibx.runtime.impl.MarshallingContext ctx) throws JiBXException
                {
                    ctx.pushObject(JiBX_binding_instance);
                    ctx.content(JiBX_binding_instance.getString());
                    ctx.popObject();
                }
            }
        }
    }
}
