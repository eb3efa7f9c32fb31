/*
 * Holds marketing data, meaning optional media content (images and links), a list of messages and
 * a Source attribute, and moves it between objects and XML through JiBX marshalling and
 * unmarshalling contexts. Each class pairs plain getters and setters with static hooks. A
 * newinstance hook reuses a passed object or creates one. The unmarshalAttr and unmarshal hooks
 * read attributes and child elements in a fixed order, and the marshalAttr and marshal hooks write
 * them back in that same order. Element hooks call downward from MarketingDataType to
 * MediaContent, then to Images and MediaLinks, then to Image and ImageText, and lists are handed
 * to JiBX_binding_CommonTypesMungeAdapter. Each marshal and unmarshal hook pushes its object onto
 * the context and pops it before returning, so the context stack stays balanced across nested
 * calls.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Root of the tree. The Source value travels through the attribute hooks, while media content and
 * messages travel through the separate element hooks.
 */
public class MarketingDataType implements Serializable {
   private MediaContent mediaContent;
   private List<Message> messageList;
   private String source;
   /**
    * Holds the binding factory class name between '|' separators; the JiBX runtime reads this
    * constant to find the factory that binds this class.
    */
   public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

   /**
    * Starts with an empty, non-null message list. Unmarshalling can still replace it with null
    * when no message content is found.
    */
   public MarketingDataType() {
      this.messageList = new ArrayList<>();
   }

   public MediaContent getMediaContent() {
      return this.mediaContent;
   }

   public void setMediaContent(MediaContent mediaContent) {
      this.mediaContent = mediaContent;
   }

   public List<Message> getMessageList() {
      return this.messageList;
   }

   /**
    * Accepts null. The marshal hook then writes no messages instead of passing the list on.
    */
   public void setMessageList(List<Message> list) {
      this.messageList = list;
   }

   public String getSource() {
      return this.source;
   }

   public void setSource(String source) {
      this.source = source;
   }

   /**
    * Returns the passed instance when it is non-null, so unmarshalling into an existing object
    * updates it in place; a new object is created only for null. The context is not used.
    */
   public static MarketingDataType JiBX_binding_CommonTypes_newinstance_1_0(MarketingDataType instance, UnmarshallingContext ctx) throws JiBXException {
      if (instance == null) {
         instance = new MarketingDataType();
      }

      return instance;
   }

   /**
    * True only when the current element carries an unqualified Source attribute. This lets a
    * caller tell whether the attribute part is present before reading it.
    */
   public static boolean JiBX_binding_CommonTypes_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
      return ctx.hasAttribute((String)null, "Source");
   }

   /**
    * Reads Source with a null default, so a missing attribute sets source to null and overwrites
    * any value left on a reused instance.
    */
   public static MarketingDataType JiBX_binding_CommonTypes_unmarshalAttr_1_0(MarketingDataType instance, UnmarshallingContext ctx) throws JiBXException {
      ctx.pushTrackedObject(instance);
      instance.setSource(ctx.attributeText((String)null, "Source", (String)null));
      ctx.popObject();
      return instance;
   }

   /**
    * Source is written only when it is non-null, so a null source round-trips as an absent
    * attribute rather than an empty one.
    */
   public static void JiBX_binding_CommonTypes_marshalAttr_1_0(MarketingDataType instance, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(instance);
      if (instance.getSource() != null) {
         ctx.attribute(0, "Source", instance.getSource());
      }

      ctx.popObject();
   }

   /**
    * True when the parser sits on a MediaContent element or when the adapter's message test
    * matches, meaning at least one of the two kinds of child content follows.
    */
   public static boolean JiBX_binding_CommonTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
      return ctx.isAt((String)null, "MediaContent") || JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_19(ctx);
   }

   /**
    * Reads MediaContent first and messages second, matching the marshal order. A document with
    * messages ahead of MediaContent would not have its MediaContent read here.
    */
   public static MarketingDataType JiBX_binding_CommonTypes_unmarshal_1_0(MarketingDataType instance, UnmarshallingContext ctx) throws JiBXException {
      ctx.pushObject(instance);
      // An absent MediaContent explicitly sets the field to null, so stale content on a reused
      // instance does not survive a new parse.
      if (ctx.isAt((String)null, "MediaContent")) {
         ctx.parsePastStartTag((String)null, "MediaContent");
         // The current media content is handed to newinstance so it is reused if present. The
         // nested hook reads its children, and then the closing MediaContent tag is consumed
         // before returning to this level.
         instance.setMediaContent(MarketingDataType.MediaContent.JiBX_binding_CommonTypes_unmarshal_1_0(MarketingDataType.MediaContent.JiBX_binding_CommonTypes_newinstance_1_0(instance.getMediaContent(), ctx), ctx));
         ctx.parsePastCurrentEndTag((String)null, "MediaContent");
      } else {
         instance.setMediaContent((MarketingDataType.MediaContent)null);
      }

      // If the adapter test finds no message content, messageList becomes null rather than empty.
      // Otherwise the current list, or a new one from the adapter's newinstance, is filled. For
      // example, an element holding only MediaContent leaves messageList null.
      instance.setMessageList(!JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_19(ctx)?null:JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_47(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(instance.getMessageList(), ctx), ctx));
      ctx.popObject();
      return instance;
   }

   /**
    * Writes children in the same order that unmarshal reads them, so the output parses back into
    * an equal tree.
    */
   public static void JiBX_binding_CommonTypes_marshal_1_0(MarketingDataType instance, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(instance);
      MarketingDataType.MediaContent content;
      // A null media content writes no MediaContent element at all.
      if (instance.getMediaContent() != null) {
         content = instance.getMediaContent();
         ctx.startTag(0, "MediaContent");
         MarketingDataType.MediaContent.JiBX_binding_CommonTypes_marshal_1_0(content, ctx);
         ctx.endTag(0, "MediaContent");
      }

      List messageList = instance.getMessageList();
      // A null list is skipped here, but an empty list is still handed to the adapter.
      if (messageList != null) {
         JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_49(messageList, ctx);
      }

      ctx.popObject();
   }

   /**
    * Container for two optional child elements, Images and then MediaLinks. Either one may be null
    * independently of the other.
    */
   public static class MediaContent implements Serializable {
      private MarketingDataType.MediaContent.Images images;
      private MarketingDataType.MediaContent.MediaLinks mediaLinks;

      public MarketingDataType.MediaContent.Images getImages() {
         return this.images;
      }

      public void setImages(MarketingDataType.MediaContent.Images images) {
         this.images = images;
      }

      public MarketingDataType.MediaContent.MediaLinks getMediaLinks() {
         return this.mediaLinks;
      }

      public void setMediaLinks(MarketingDataType.MediaContent.MediaLinks mediaLinks) {
         this.mediaLinks = mediaLinks;
      }

      /**
       * Reuses the passed object, creating a new MediaContent only when none exists yet.
       */
      public static MarketingDataType.MediaContent JiBX_binding_CommonTypes_newinstance_1_0(MarketingDataType.MediaContent instance, UnmarshallingContext ctx) throws JiBXException {
         if (instance == null) {
            instance = new MarketingDataType.MediaContent();
         }

         return instance;
      }

      /**
       * Reads Images before MediaLinks, and each absent child clears its field. For example,
       * content holding only a MediaLinks element yields null images and a filled mediaLinks.
       */
      public static MarketingDataType.MediaContent JiBX_binding_CommonTypes_unmarshal_1_0(MarketingDataType.MediaContent instance, UnmarshallingContext ctx) throws JiBXException {
         ctx.pushTrackedObject(instance);
         if (ctx.isAt((String)null, "Images")) {
            ctx.parsePastStartTag((String)null, "Images");
            instance.setImages(MarketingDataType.MediaContent.Images.JiBX_binding_CommonTypes_unmarshal_1_0(MarketingDataType.MediaContent.Images.JiBX_binding_CommonTypes_newinstance_1_0(instance.getImages(), ctx), ctx));
            ctx.parsePastCurrentEndTag((String)null, "Images");
         } else {
            instance.setImages((MarketingDataType.MediaContent.Images)null);
         }

         // This check runs after Images has been consumed, so MediaLinks is only recognised when
         // it follows Images or stands alone.
         if (ctx.isAt((String)null, "MediaLinks")) {
            ctx.parsePastStartTag((String)null, "MediaLinks");
            instance.setMediaLinks(MarketingDataType.MediaContent.MediaLinks.JiBX_binding_CommonTypes_unmarshal_1_0(MarketingDataType.MediaContent.MediaLinks.JiBX_binding_CommonTypes_newinstance_1_0(instance.getMediaLinks(), ctx), ctx));
            ctx.parsePastCurrentEndTag((String)null, "MediaLinks");
         } else {
            instance.setMediaLinks((MarketingDataType.MediaContent.MediaLinks)null);
         }

         ctx.popObject();
         return instance;
      }

      /**
       * Writes only the children that are non-null, in the same Images-then-MediaLinks order used
       * when reading.
       */
      public static void JiBX_binding_CommonTypes_marshal_1_0(MarketingDataType.MediaContent instance, MarshallingContext ctx) throws JiBXException {
         ctx.pushObject(instance);
         MarketingDataType.MediaContent.Images images;
         if (instance.getImages() != null) {
            images = instance.getImages();
            ctx.startTag(0, "Images");
            MarketingDataType.MediaContent.Images.JiBX_binding_CommonTypes_marshal_1_0(images, ctx);
            ctx.endTag(0, "Images");
         }

         MarketingDataType.MediaContent.MediaLinks mediaLinks;
         if (instance.getMediaLinks() != null) {
            mediaLinks = instance.getMediaLinks();
            ctx.startTag(0, "MediaLinks");
            MarketingDataType.MediaContent.MediaLinks.JiBX_binding_CommonTypes_marshal_1_0(mediaLinks, ctx);
            ctx.endTag(0, "MediaLinks");
         }

         ctx.popObject();
      }

      /**
       * Wrapper whose only data is the list of Image entries. The constructor starts that list
       * empty.
       */
      public static class Images implements Serializable {
         private List<Image> imageList;

         public Images() {
            this.imageList = new ArrayList<>();
         }

         public List<Image> getImageList() {
            return this.imageList;
         }

         public void setImageList(List<Image> list) {
            this.imageList = list;
         }

         public static MarketingDataType.MediaContent.Images JiBX_binding_CommonTypes_newinstance_1_0(MarketingDataType.MediaContent.Images instance, UnmarshallingContext ctx) throws JiBXException {
            if (instance == null) {
               instance = new MarketingDataType.MediaContent.Images();
            }

            return instance;
         }

         /**
          * Unlike the root's message list, there is no presence test here. The list is always
          * replaced by the adapter's result, which starts from the existing list when there is
          * one.
          */
         public static MarketingDataType.MediaContent.Images JiBX_binding_CommonTypes_unmarshal_1_0(MarketingDataType.MediaContent.Images instance, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(instance);
            instance.setImageList(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_45(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(instance.getImageList(), ctx), ctx));
            ctx.popObject();
            return instance;
         }

         /**
          * Hands the whole image list to the adapter, which writes the individual Image entries.
          */
         public static void JiBX_binding_CommonTypes_marshal_1_0(MarketingDataType.MediaContent.Images instance, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(instance);
            JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_47(instance.getImageList(), ctx);
            ctx.popObject();
         }

         /**
          * One image. Height and Width are required integer elements, each carrying a Unit
          * attribute; ImageData and ImageText are optional elements; ImageID, Caption, Symbology,
          * Encoding and Format are optional attributes.
          */
         public static class Image implements Serializable {
            /**
             * Numeric content of the Height element. An int defaults to 0, so an Image that never
             * had its height set marshals a height of 0.
             */
            private int heightInt;
            private String heightUnit;
            /**
             * Numeric content of the Width element, following the same 0 default as heightInt.
             */
            private int widthInt;
            private String widthUnit;
            private String imageData;
            private MarketingDataType.MediaContent.Images.Image.ImageText imageText;
            private String imageID;
            private String caption;
            private String symbology;
            private String encoding;
            private String format;

            public int getHeightInt() {
               return this.heightInt;
            }

            public void setHeightInt(int heightInt) {
               this.heightInt = heightInt;
            }

            public String getHeightUnit() {
               return this.heightUnit;
            }

            public void setHeightUnit(String heightUnit) {
               this.heightUnit = heightUnit;
            }

            public int getWidthInt() {
               return this.widthInt;
            }

            public void setWidthInt(int widthInt) {
               this.widthInt = widthInt;
            }

            public String getWidthUnit() {
               return this.widthUnit;
            }

            public void setWidthUnit(String widthUnit) {
               this.widthUnit = widthUnit;
            }

            public String getImageData() {
               return this.imageData;
            }

            public void setImageData(String imageData) {
               this.imageData = imageData;
            }

            public MarketingDataType.MediaContent.Images.Image.ImageText getImageText() {
               return this.imageText;
            }

            public void setImageText(MarketingDataType.MediaContent.Images.Image.ImageText imageText) {
               this.imageText = imageText;
            }

            public String getImageID() {
               return this.imageID;
            }

            public void setImageID(String imageID) {
               this.imageID = imageID;
            }

            public String getCaption() {
               return this.caption;
            }

            public void setCaption(String caption) {
               this.caption = caption;
            }

            public String getSymbology() {
               return this.symbology;
            }

            public void setSymbology(String symbology) {
               this.symbology = symbology;
            }

            public String getEncoding() {
               return this.encoding;
            }

            public void setEncoding(String encoding) {
               this.encoding = encoding;
            }

            public String getFormat() {
               return this.format;
            }

            public void setFormat(String format) {
               this.format = format;
            }

            /**
             * Reuses the passed Image, creating a new one only when it is null.
             */
            public static MarketingDataType.MediaContent.Images.Image JiBX_binding_CommonTypes_newinstance_1_0(MarketingDataType.MediaContent.Images.Image instance, UnmarshallingContext ctx) throws JiBXException {
               if (instance == null) {
                  instance = new MarketingDataType.MediaContent.Images.Image();
               }

               return instance;
            }

            /**
             * Each of the five attributes is read with a null default, so any attribute missing
             * from the element sets its field to null.
             */
            public static MarketingDataType.MediaContent.Images.Image JiBX_binding_CommonTypes_unmarshalAttr_1_0(MarketingDataType.MediaContent.Images.Image instance, UnmarshallingContext ctx) throws JiBXException {
               ctx.pushTrackedObject(instance);
               instance.setImageID(ctx.attributeText((String)null, "ImageID", (String)null));
               instance.setCaption(ctx.attributeText((String)null, "Caption", (String)null));
               instance.setSymbology(ctx.attributeText((String)null, "Symbology", (String)null));
               instance.setEncoding(ctx.attributeText((String)null, "Encoding", (String)null));
               instance.setFormat(ctx.attributeText((String)null, "Format", (String)null));
               ctx.popObject();
               return instance;
            }

            /**
             * Height and then Width must both appear in this order. parseToStartTag stops on the
             * start tag so that its Unit attribute can be read before moving past the tag. The
             * attributeText call has no default, so it expects Unit to be present.
             */
            public static MarketingDataType.MediaContent.Images.Image JiBX_binding_CommonTypes_unmarshal_1_0(MarketingDataType.MediaContent.Images.Image instance, UnmarshallingContext ctx) throws JiBXException {
               ctx.pushObject(instance);
               ctx.parseToStartTag((String)null, "Height");
               instance.setHeightUnit(ctx.attributeText((String)null, "Unit"));
               ctx.parsePastStartTag((String)null, "Height");
               // Content text is trimmed before it is parsed, so text such as a newline followed
               // by 64 and spaces yields 64. Non-numeric text makes parsing fail with an exception
               // rather than producing a value.
               instance.setHeightInt(Utility.parseInt(WhitespaceConversions.trim(ctx.parseContentText())));
               ctx.parsePastCurrentEndTag((String)null, "Height");
               ctx.parseToStartTag((String)null, "Width");
               instance.setWidthUnit(ctx.attributeText((String)null, "Unit"));
               ctx.parsePastStartTag((String)null, "Width");
               instance.setWidthInt(Utility.parseInt(WhitespaceConversions.trim(ctx.parseContentText())));
               ctx.parsePastCurrentEndTag((String)null, "Width");
               // ImageData is optional and becomes null when the element is absent.
               instance.setImageData(ctx.parseElementText((String)null, "ImageData", (String)null));
               // ImageText is optional; when it is absent the field is cleared, so a reused
               // instance loses any earlier text.
               if (ctx.isAt((String)null, "ImageText")) {
                  ctx.parsePastStartTag((String)null, "ImageText");
                  instance.setImageText(MarketingDataType.MediaContent.Images.Image.ImageText.JiBX_binding_CommonTypes_unmarshal_1_0(MarketingDataType.MediaContent.Images.Image.ImageText.JiBX_binding_CommonTypes_newinstance_1_0(instance.getImageText(), ctx), ctx));
                  ctx.parsePastCurrentEndTag((String)null, "ImageText");
               } else {
                  instance.setImageText((MarketingDataType.MediaContent.Images.Image.ImageText)null);
               }

               ctx.popObject();
               return instance;
            }

            /**
             * Writes each non-null attribute in the fixed order ImageID, Caption, Symbology,
             * Encoding, Format. Each attribute call returns the context, which is carried forward
             * in attrCtx.
             */
            public static void JiBX_binding_CommonTypes_marshalAttr_1_0(MarketingDataType.MediaContent.Images.Image instance, MarshallingContext ctx) throws JiBXException {
               ctx.pushObject(instance);
               MarshallingContext attrCtx = ctx;
               if (instance.getImageID() != null) {
                  attrCtx = ctx.attribute(0, "ImageID", instance.getImageID());
               }

               if (instance.getCaption() != null) {
                  attrCtx = attrCtx.attribute(0, "Caption", instance.getCaption());
               }

               if (instance.getSymbology() != null) {
                  attrCtx = attrCtx.attribute(0, "Symbology", instance.getSymbology());
               }

               if (instance.getEncoding() != null) {
                  attrCtx = attrCtx.attribute(0, "Encoding", instance.getEncoding());
               }

               if (instance.getFormat() != null) {
                  attrCtx.attribute(0, "Format", instance.getFormat());
               }

               ctx.popObject();
            }

            /**
             * Height and Width are always written, without a null check on the object's values.
             * For example, heightInt 64 with heightUnit px becomes a Height element with Unit px
             * and content 64.
             */
            public static void JiBX_binding_CommonTypes_marshal_1_0(MarketingDataType.MediaContent.Images.Image instance, MarshallingContext ctx) throws JiBXException {
               ctx.pushObject(instance);
               ctx.startTagAttributes(0, "Height").attribute(0, "Unit", instance.getHeightUnit()).closeStartContent().content(Utility.serializeInt(instance.getHeightInt())).endTag(0, "Height");
               ctx.startTagAttributes(0, "Width").attribute(0, "Unit", instance.getWidthUnit()).closeStartContent().content(Utility.serializeInt(instance.getWidthInt())).endTag(0, "Width");
               // ImageData is written only when it is non-null, which matches its optional
               // handling on read.
               if (instance.getImageData() != null) {
                  ctx.element(0, "ImageData", instance.getImageData());
               }

               MarketingDataType.MediaContent.Images.Image.ImageText imageText;
               if (instance.getImageText() != null) {
                  imageText = instance.getImageText();
                  ctx.startTag(0, "ImageText");
                  MarketingDataType.MediaContent.Images.Image.ImageText.JiBX_binding_CommonTypes_marshal_1_0(imageText, ctx);
                  ctx.endTag(0, "ImageText");
               }

               ctx.popObject();
            }

            /**
             * Text lines attached to an image, kept in a list that starts empty.
             */
            public static class ImageText implements Serializable {
               private List<String> textList;

               public ImageText() {
                  this.textList = new ArrayList<>();
               }

               public List<String> getTextList() {
                  return this.textList;
               }

               public void setTextList(List<String> list) {
                  this.textList = list;
               }

               public static MarketingDataType.MediaContent.Images.Image.ImageText JiBX_binding_CommonTypes_newinstance_1_0(MarketingDataType.MediaContent.Images.Image.ImageText instance, UnmarshallingContext ctx) throws JiBXException {
                  if (instance == null) {
                     instance = new MarketingDataType.MediaContent.Images.Image.ImageText();
                  }

                  return instance;
               }

               /**
                * Fills textList through the same adapter unmarshal hook that Message uses, so both
                * types parse their text entries identically.
                */
               public static MarketingDataType.MediaContent.Images.Image.ImageText JiBX_binding_CommonTypes_unmarshal_1_0(MarketingDataType.MediaContent.Images.Image.ImageText instance, UnmarshallingContext ctx) throws JiBXException {
                  ctx.pushTrackedObject(instance);
                  instance.setTextList(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_17(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(instance.getTextList(), ctx), ctx));
                  ctx.popObject();
                  return instance;
               }

               /**
                * Writes the text list through the same adapter marshal hook that Message uses.
                */
               public static void JiBX_binding_CommonTypes_marshal_1_0(MarketingDataType.MediaContent.Images.Image.ImageText instance, MarshallingContext ctx) throws JiBXException {
                  ctx.pushObject(instance);
                  JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_20(instance.getTextList(), ctx);
                  ctx.popObject();
               }
            }
         }
      }

      /**
       * Wrapper whose only data is the list of Link entries. The constructor starts that list
       * empty.
       */
      public static class MediaLinks implements Serializable {
         private List<Link> linkList;

         public MediaLinks() {
            this.linkList = new ArrayList<>();
         }

         public List<Link> getLinkList() {
            return this.linkList;
         }

         public void setLinkList(List<Link> list) {
            this.linkList = list;
         }

         public static MarketingDataType.MediaContent.MediaLinks JiBX_binding_CommonTypes_newinstance_1_0(MarketingDataType.MediaContent.MediaLinks instance, UnmarshallingContext ctx) throws JiBXException {
            if (instance == null) {
               instance = new MarketingDataType.MediaContent.MediaLinks();
            }

            return instance;
         }

         /**
          * Always replaces linkList with the adapter's result, reusing the existing list when
          * there is one.
          */
         public static MarketingDataType.MediaContent.MediaLinks JiBX_binding_CommonTypes_unmarshal_1_0(MarketingDataType.MediaContent.MediaLinks instance, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(instance);
            instance.setLinkList(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_46(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(instance.getLinkList(), ctx), ctx));
            ctx.popObject();
            return instance;
         }

         /**
          * Hands the whole link list to the adapter, which writes the individual entries.
          */
         public static void JiBX_binding_CommonTypes_marshal_1_0(MarketingDataType.MediaContent.MediaLinks instance, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(instance);
            JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_48(instance.getLinkList(), ctx);
            ctx.popObject();
         }

         /**
          * A media link whose data lies entirely in three attributes: LinkID, Caption and Type.
          */
         public static class Link implements Serializable {
            private String linkID;
            private String caption;
            private String type;

            public String getLinkID() {
               return this.linkID;
            }

            public void setLinkID(String linkID) {
               this.linkID = linkID;
            }

            public String getCaption() {
               return this.caption;
            }

            public void setCaption(String caption) {
               this.caption = caption;
            }

            public String getType() {
               return this.type;
            }

            public void setType(String type) {
               this.type = type;
            }

            public static MarketingDataType.MediaContent.MediaLinks.Link JiBX_binding_CommonTypes_newinstance_1_0(MarketingDataType.MediaContent.MediaLinks.Link instance, UnmarshallingContext ctx) throws JiBXException {
               if (instance == null) {
                  instance = new MarketingDataType.MediaContent.MediaLinks.Link();
               }

               return instance;
            }

            /**
             * All three attributes are read with a null default, so any missing attribute becomes
             * null.
             */
            public static MarketingDataType.MediaContent.MediaLinks.Link JiBX_binding_CommonTypes_unmarshalAttr_1_0(MarketingDataType.MediaContent.MediaLinks.Link instance, UnmarshallingContext ctx) throws JiBXException {
               ctx.pushTrackedObject(instance);
               instance.setLinkID(ctx.attributeText((String)null, "LinkID", (String)null));
               instance.setCaption(ctx.attributeText((String)null, "Caption", (String)null));
               instance.setType(ctx.attributeText((String)null, "Type", (String)null));
               ctx.popObject();
               return instance;
            }

            /**
             * Writes only the non-null attributes, in the order LinkID, Caption, Type, chaining
             * through the context returned by each attribute call.
             */
            public static void JiBX_binding_CommonTypes_marshalAttr_1_0(MarketingDataType.MediaContent.MediaLinks.Link instance, MarshallingContext ctx) throws JiBXException {
               ctx.pushObject(instance);
               MarshallingContext attrCtx = ctx;
               if (instance.getLinkID() != null) {
                  attrCtx = ctx.attribute(0, "LinkID", instance.getLinkID());
               }

               if (instance.getCaption() != null) {
                  attrCtx = attrCtx.attribute(0, "Caption", instance.getCaption());
               }

               if (instance.getType() != null) {
                  attrCtx.attribute(0, "Type", instance.getType());
               }

               ctx.popObject();
            }
         }
      }
   }

   /**
    * Marketing message made of text strings, held in a list that starts empty.
    */
   public static class Message implements Serializable {
      private List<String> textList;

      public Message() {
         this.textList = new ArrayList<>();
      }

      public List<String> getTextList() {
         return this.textList;
      }

      public void setTextList(List<String> list) {
         this.textList = list;
      }

      public static MarketingDataType.Message JiBX_binding_CommonTypes_newinstance_1_0(MarketingDataType.Message instance, UnmarshallingContext ctx) throws JiBXException {
         if (instance == null) {
            instance = new MarketingDataType.Message();
         }

         return instance;
      }

      /**
       * Fills textList through the same adapter hook as ImageText, reusing the existing list when
       * there is one.
       */
      public static MarketingDataType.Message JiBX_binding_CommonTypes_unmarshal_1_0(MarketingDataType.Message instance, UnmarshallingContext ctx) throws JiBXException {
         ctx.pushTrackedObject(instance);
         instance.setTextList(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_17(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(instance.getTextList(), ctx), ctx));
         ctx.popObject();
         return instance;
      }

      /**
       * Writes the text list through the same adapter hook that ImageText uses.
       */
      public static void JiBX_binding_CommonTypes_marshal_1_0(MarketingDataType.Message instance, MarshallingContext ctx) throws JiBXException {
         ctx.pushObject(instance);
         JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_20(instance.getTextList(), ctx);
         ctx.popObject();
      }
   }
}
