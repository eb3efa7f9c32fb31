/*
 * Maps a carry-on baggage allowance to and from XML through the JiBX runtime. The outer type holds
 * a list of CarryOnBag entries. Each CarryOnBag carries an optional weight allowance, a list of
 * piece allowances, optional dimension and description blocks, a baggage-determining carrier, an
 * analysis-result string and a refs attribute. Reading runs in a fixed order: a newinstance method
 * supplies or reuses the object, unmarshalAttr reads attributes, then unmarshal reads child
 * elements in document order. Writing mirrors this with marshalAttr before marshal, and the list
 * work at the outer level goes through static methods on JiBX_farelogix_ndcMungeAdapter.
 */
package com.evtavan.farelogix.ndc;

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

public class CarryOnAllowanceType implements Serializable, IUnmarshallable, IMarshallable {
   /**
    * Starts as an empty list; the setter can replace it with any list or null, and unmarshalling
    * replaces it with whatever list the adapter returns.
    */
   private List<CarryOnAllowanceType.CarryOnBag> carryOnBagList;
   /**
    * Names the binding factory class, between bar delimiters, that the JiBX runtime associates
    * with this class.
    */
   public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

   public CarryOnAllowanceType() {
    this.carryOnBagList = new ArrayList<>();
   }

   public List<CarryOnAllowanceType.CarryOnBag> getCarryOnBagList() {
      return this.carryOnBagList;
   }

   public void setCarryOnBagList(List<CarryOnAllowanceType.CarryOnBag> list) {
      this.carryOnBagList = list;
   }

   /**
    * Returns the passed object when it is non-null, so an existing instance is filled in place;
    * only a null argument creates a new one.
    */
   public static CarryOnAllowanceType JiBX_farelogix_ndc_newinstance_1_0(CarryOnAllowanceType obj, UnmarshallingContext ctx) throws JiBXException {
      if (obj == null) {
         obj = new CarryOnAllowanceType();
      }

      return obj;
   }

   /**
    * Registers obj as the tracked object, passes its current list through the adapter's
    * newinstance and unmarshal steps, and stores the list that comes back; popObject must follow
    * to keep the context stack balanced.
    */
   public static CarryOnAllowanceType JiBX_farelogix_ndc_unmarshal_1_0(CarryOnAllowanceType obj, UnmarshallingContext ctx) throws JiBXException {
      ctx.pushTrackedObject(obj);
      obj.setCarryOnBagList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_181(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getCarryOnBagList(), ctx), ctx));
      ctx.popObject();
      return obj;
   }

   /**
    * Looks up the unmarshaller registered under this class's fully qualified name, so that string
    * has to match the binding entry for this type.
    */
   public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
      ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CarryOnAllowanceType").unmarshal(this, ctx);
   }

   public String JiBX_getName() {
      return "com.evtavan.farelogix.ndc.CarryOnAllowanceType";
   }

   /**
    * Writes the bag list through the adapter while obj sits on the context stack; this method does
    * no null check on the list.
    */
   public static void JiBX_farelogix_ndc_marshal_1_0(CarryOnAllowanceType obj, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_182(obj.getCarryOnBagList(), ctx);
      ctx.popObject();
   }

   /**
    * Resolves the marshaller by the same class-name key that unmarshal uses.
    */
   public void marshal(IMarshallingContext ctx) throws JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ndc.CarryOnAllowanceType").marshal(this, ctx);
   }

   /**
    * Reports whether the parser is positioned at content for this type, by deferring entirely to
    * the adapter's test method.
    */
   public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
      return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_470(ctx);
   }

   /**
    * One carry-on bag entry; each field is optional in the XML and is null when its element or
    * attribute is missing, except pieceAllowanceList, which starts empty but is set to null when
    * the adapter's test fails during unmarshal.
    */
   public static class CarryOnBag implements Serializable {
      private WeightAllowance weightAllowance;
      private List<BagAllowancePieceType> pieceAllowanceList;
      private BagAllowanceDimensionType dimensionAllowance;
      private BagAllowanceDescType allowanceDescription;
      private BaggageDeterminingCarrierType baggageDeterminingCarrier;
      /**
       * Holds the text of the BDC_AnalysisResult element.
       */
      private String BDCAnalysisResult;
      /**
       * Holds the refs attribute value as raw text, not parsed or split.
       */
      private String refs;

      public CarryOnBag() {
       this.pieceAllowanceList = new ArrayList<>();
      }

      public WeightAllowance getWeightAllowance() {
         return this.weightAllowance;
      }

      public void setWeightAllowance(WeightAllowance weightAllowance) {
         this.weightAllowance = weightAllowance;
      }

      public List<BagAllowancePieceType> getPieceAllowanceList() {
         return this.pieceAllowanceList;
      }

      public void setPieceAllowanceList(List<BagAllowancePieceType> list) {
         this.pieceAllowanceList = list;
      }

      public BagAllowanceDimensionType getDimensionAllowance() {
         return this.dimensionAllowance;
      }

      public void setDimensionAllowance(BagAllowanceDimensionType dimensionAllowance) {
         this.dimensionAllowance = dimensionAllowance;
      }

      public BagAllowanceDescType getAllowanceDescription() {
         return this.allowanceDescription;
      }

      public void setAllowanceDescription(BagAllowanceDescType allowanceDescription) {
         this.allowanceDescription = allowanceDescription;
      }

      public BaggageDeterminingCarrierType getBaggageDeterminingCarrier() {
         return this.baggageDeterminingCarrier;
      }

      public void setBaggageDeterminingCarrier(BaggageDeterminingCarrierType baggageDeterminingCarrier) {
         this.baggageDeterminingCarrier = baggageDeterminingCarrier;
      }

      public String getBDCAnalysisResult() {
         return this.BDCAnalysisResult;
      }

      public void setBDCAnalysisResult(String BDCAnalysisResult) {
         this.BDCAnalysisResult = BDCAnalysisResult;
      }

      public String getRefs() {
         return this.refs;
      }

      public void setRefs(String refs) {
         this.refs = refs;
      }

      public static CarryOnAllowanceType.CarryOnBag JiBX_farelogix_ndc_newinstance_1_0(CarryOnAllowanceType.CarryOnBag obj, UnmarshallingContext ctx) throws JiBXException {
         if (obj == null) {
            obj = new CarryOnAllowanceType.CarryOnBag();
         }

         return obj;
      }

      /**
       * Reads only the refs attribute; with a null default, an absent attribute leaves refs null.
       * It has to run while the start tag's attributes are still readable, before the start tag is
       * passed.
       */
      public static CarryOnAllowanceType.CarryOnBag JiBX_farelogix_ndc_unmarshalAttr_1_0(CarryOnAllowanceType.CarryOnBag obj, UnmarshallingContext ctx) throws JiBXException {
         ctx.pushTrackedObject(obj);
         obj.setRefs(ctx.attributeText(null, "refs", null));
         ctx.popObject();
         return obj;
      }

      /**
       * Reads the children in a fixed order: WeightAllowance, piece allowances, dimension,
       * description, BaggageDeterminingCarrier, then BDC_AnalysisResult. Each presence check looks
       * only at the current parser position, so changing this order would cause elements that come
       * later in the document to be missed. Every optional child that is absent sets its field to
       * null, which clears stale values when a reused object is parsed again.
       */
      public static CarryOnAllowanceType.CarryOnBag JiBX_farelogix_ndc_unmarshal_1_0(CarryOnAllowanceType.CarryOnBag obj, UnmarshallingContext ctx) throws JiBXException {
         ctx.pushObject(obj);
         WeightAllowance weightAllowance;
         // isPresent asks the WeightAllowance unmarshaller whether the next element is its own; if
         // so, the existing value is passed in so it can be reused.
         if(((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.WeightAllowance").isPresent(ctx)) {
             weightAllowance = obj.getWeightAllowance();
            weightAllowance = (WeightAllowance)((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.WeightAllowance").unmarshal(weightAllowance, ctx);
         } else {
            weightAllowance = null;
         }

         obj.setWeightAllowance(weightAllowance);
         // When the adapter's test finds no piece-allowance content, the list becomes null rather
         // than empty, so callers of getPieceAllowanceList must handle null after a parse.
         obj.setPieceAllowanceList(!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_101(ctx)?null:JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_101(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getPieceAllowanceList(), ctx), ctx));
         BagAllowanceDimensionType dimensionAllowance;
         if(((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BagAllowanceDimensionType").isPresent(ctx)) {
             dimensionAllowance = obj.getDimensionAllowance();
            dimensionAllowance = (BagAllowanceDimensionType)((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BagAllowanceDimensionType").unmarshal(dimensionAllowance, ctx);
         } else {
            dimensionAllowance = null;
         }

         obj.setDimensionAllowance(dimensionAllowance);
         BagAllowanceDescType allowanceDescription;
         if(((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BagAllowanceDescType").isPresent(ctx)) {
             allowanceDescription = obj.getAllowanceDescription();
            allowanceDescription = (BagAllowanceDescType)((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BagAllowanceDescType").unmarshal(allowanceDescription, ctx);
         } else {
            allowanceDescription = null;
         }

         obj.setAllowanceDescription(allowanceDescription);
          // BaggageDeterminingCarrier is read inline in this order: reach the start tag, read its
          // attributes, move past the start tag, read its content, then consume the end tag.
          // Attributes must be read before parsePastStartTag.
          if (ctx.isAt(null, "BaggageDeterminingCarrier")) {
            ctx.parseToStartTag(null, "BaggageDeterminingCarrier");
              obj.setBaggageDeterminingCarrier(BaggageDeterminingCarrierType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                      BaggageDeterminingCarrierType.JiBX_farelogix_ndc_newinstance_1_0(obj.getBaggageDeterminingCarrier(), ctx), ctx));
            ctx.parsePastStartTag(null, "BaggageDeterminingCarrier");
              obj.setBaggageDeterminingCarrier(BaggageDeterminingCarrierType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getBaggageDeterminingCarrier(), ctx));
            ctx.parsePastCurrentEndTag(null, "BaggageDeterminingCarrier");
         } else {
            obj.setBaggageDeterminingCarrier((BaggageDeterminingCarrierType)null);
         }

         // With a null default, a missing BDC_AnalysisResult element leaves the field null.
         obj.setBDCAnalysisResult(ctx.parseElementText(null, "BDC_AnalysisResult", null));
         ctx.popObject();
         return obj;
      }

      /**
       * Writes refs only when it is set, so a null value produces no attribute at all rather than
       * an empty one.
       */
      public static void JiBX_farelogix_ndc_marshalAttr_1_0(CarryOnAllowanceType.CarryOnBag obj, MarshallingContext ctx) throws JiBXException {
         ctx.pushObject(obj);
         if (obj.getRefs() != null) {
            ctx.attribute(0, "refs", obj.getRefs());
         }

         ctx.popObject();
      }

      /**
       * Writes each non-null child in the same order that unmarshal reads them, and skips null
       * fields and a null piece list. An empty piece list is still handed to the adapter.
       */
      public static void JiBX_farelogix_ndc_marshal_1_0(CarryOnAllowanceType.CarryOnBag obj, MarshallingContext ctx) throws JiBXException {
         ctx.pushObject(obj);
         WeightAllowance weightAllowance;
         if (obj.getWeightAllowance() != null) {
            weightAllowance = obj.getWeightAllowance();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.WeightAllowance").marshal(weightAllowance, ctx);
         }

         List pieceAllowanceList = obj.getPieceAllowanceList();
         if (pieceAllowanceList != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_150(pieceAllowanceList, ctx);
         }

         BagAllowanceDimensionType dimensionAllowance;
         if (obj.getDimensionAllowance() != null) {
            dimensionAllowance = obj.getDimensionAllowance();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.BagAllowanceDimensionType").marshal(dimensionAllowance, ctx);
         }

         BagAllowanceDescType allowanceDescription;
         if (obj.getAllowanceDescription() != null) {
            allowanceDescription = obj.getAllowanceDescription();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.BagAllowanceDescType").marshal(allowanceDescription, ctx);
         }

         if (obj.getBaggageDeterminingCarrier() != null) {
            BaggageDeterminingCarrierType baggageDeterminingCarrier = obj.getBaggageDeterminingCarrier();
            // Opens the start tag, adds the carrier's attributes, closes the start tag, writes the
            // content and then ends the element; attributes can only be added before
            // closeStartContent.
            ctx.startTagAttributes(0, "BaggageDeterminingCarrier");
            BaggageDeterminingCarrierType.JiBX_farelogix_ndc_marshalAttr_1_0(baggageDeterminingCarrier, ctx);
            ctx.closeStartContent();
            BaggageDeterminingCarrierType.JiBX_farelogix_ndc_marshal_1_0(baggageDeterminingCarrier, ctx);
            ctx.endTag(0, "BaggageDeterminingCarrier");
         }

         if (obj.getBDCAnalysisResult() != null) {
            ctx.element(0, "BDC_AnalysisResult", obj.getBDCAnalysisResult());
         }

         ctx.popObject();
      }
   }
   /**
    * Returns the same fully qualified name as JiBX_getName.
    */
   public String JiBX_className() {
       return "com.evtavan.farelogix.ndc.CarryOnAllowanceType";
   }
}
