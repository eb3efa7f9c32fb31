/*
 * Converts order item lists between XML and Java objects through the JiBX runtime. OrderItemType
 * holds the list, and the nested OrderItem, TotalAmount, Surcharges, Service and
 * InventoryGuarantee classes hold the parts of each item. Each class has a newinstance method that
 * reuses or creates an object, unmarshal methods that read attributes and then child content in a
 * fixed order, and marshal methods that write the same parts back in that order. Alternatives that
 * exclude each other are tracked by an integer marker that refuses a second, different choice
 * until it is cleared. Each read or write pushes the current object onto the context stack and
 * pops it at the end.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.DateTime;

/**
 * Root holder whose only data is the order item list. The list starts empty rather than null, so a
 * fresh instance can be marshalled without a null check. The setter, however, accepts any
 * reference, and the marshal method passes whatever the field holds straight to the adapter.
 */
public class OrderItemType implements Serializable {
    private List<OrderItem> orderItemList = new ArrayList<OrderItem>();
    /**
     * The JiBX runtime reads this constant when it looks for the binding factory for this class.
     * The text between the bars is a fully qualified class name held in a string literal, so
     * renaming or moving that factory class does not update it.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public List<OrderItem> getOrderItemList() {
        return orderItemList;
    }

    /**
     * Keeps the caller's list reference itself rather than a copy, so later changes the caller
     * makes to that list show up here. The unmarshal method below also ends by calling this setter
     * with the list the adapter returns.
     */
    public void setOrderItemList(List<OrderItem> orderItemList) {
        this.orderItemList = orderItemList;
    }

    /**
     * Called before the fields are filled. An existing object is returned unchanged, so
     * unmarshalling overwrites its fields in place. Only a null argument leads to a new, empty
     * instance. The context argument is not used.
     */
    public static OrderItemType JiBX_farelogix_ndc_newinstance_1_0(OrderItemType val, UnmarshallingContext ctx) throws
            JiBXException {

        // trivial case - use existing value
        if (val == null) {
            // create new instance - no-arg constructor
            val = new OrderItemType();
        }
        return val;
    }

    /**
     * Reports whether the reader is positioned at content this type can consume. The answer comes
     * entirely from the munge adapter's test_1_513, so what counts as the start of an order item
     * list is decided there, not in this class.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        // delegate presence test to static munge
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_513(ctx);
    }

    /**
     * Fills obj's list in place. The adapter's newinstance receives the current list and returns
     * the list to populate, unmarshal_1_514 reads the items into it, and the setter stores the
     * result. obj must be non-null, because its getter is called before anything checks it.
     */
    public static OrderItemType JiBX_farelogix_ndc_unmarshal_1_0(OrderItemType obj, UnmarshallingContext ctx) throws
            JiBXException {
        // Pushing obj first makes it the current object while the list items are read, and the
        // popObject below must balance this push before the method returns.
        ctx.pushTrackedObject(obj);

        // obtain list instance to be populated
        List<OrderItem> new_fieldOrderItemList_value = JiBX_farelogix_ndcMungeAdapter
                .
                        JiBX_farelogix_ndc_newinstance_1_0(obj.getOrderItemList(), ctx);
        // unmarshal value for getOrderItemList property
        new_fieldOrderItemList_value = JiBX_farelogix_ndcMungeAdapter.
                JiBX_farelogix_ndc_unmarshal_1_514(new_fieldOrderItemList_value, ctx);
        // The adapter's return value is stored, not the list passed into it, so whatever instance
        // the adapter hands back becomes the field.
        obj.setOrderItemList(new_fieldOrderItemList_value);

        ctx.popObject();
        return obj;
    }

    /**
     * Writes the list through the adapter's marshal_1_515 while obj is the current object on the
     * context stack. This method writes no start or end tag of its own, and it does not test the
     * list for null before handing it over.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(OrderItemType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);

        // marshal value for getOrderItemList
        List<OrderItem> orderItemList_val = obj.getOrderItemList();
        // delegate to static munge for marshalling list
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_515(orderItemList_val, ctx);

        ctx.popObject();
    }

    /**
     * One order item. Its attributes are read and written in a separate pass from its child
     * content, because attributes can only be handled while the item's start tag is open. The
     * content pass covers an optional status group, a PriceDetail element that is always expected
     * on read and always written, the service list, and several optional trailing parts.
     */
    static public class OrderItem implements Serializable {
        private ItemStatus itemStatus;
        private TotalAmount totalAmount;
        private CurrencyAmountOptType priceDetailBaseAmount;
        private FareFilingType priceDetailFareFiledIn;
        private DiscountType priceDetailDiscount;
        private Surcharges surcharges;
        private TaxDetailType priceDetailTaxes;
        private TaxExemptionType priceDetailTaxExemption;
        /**
         * Selection marker for the AwardPricing and CombinationPricing alternatives inside
         * PriceDetail. A value of -1 means neither has been chosen, and 0 or 1 name one of the
         * constants below. Only the private setter and the clear method change it, and the marshal
         * method writes whichever alternative it names.
         */
        private int priceDetailChoiceSelect = -1;
        // constant mapped to priceDetailAwardPricing property
        private final static int PRICE_DETAIL_AWARD_PRICING_CHOICE = 0;
        // constant mapped to priceDetailCombinationPricing property
        private final static int PRICE_DETAIL_COMBINATION_PRICING_CHOICE = 1;
        /**
         * This field and the combination field below can both hold values at once after a clear
         * and a reselect. Output follows only the marker, never which field is non-null.
         */
        private AwardPriceUnitType priceDetailAwardPricing;
        private CombinationPriceType priceDetailCombinationPricing;
        private FeeSurchargeType priceDetailFees;
        /**
         * Unlike fareDetailList, this list is always replaced on unmarshal by the adapter's result
         * with no presence test, and on marshal it is always handed to the adapter.
         */
        private List<Service> serviceList = new ArrayList<Service>();
        private OrderItemTimeLimitsType timeLimits;
        private InventoryGuarantee inventoryGuarantee;
        private DisclosureType disclosures;
        private PenaltyType penalty;
        private OrderItemDetails orderItemDetails;
        /**
         * On unmarshal this is set to null, not emptied, when the adapter's presence test fails.
         * The marshal method skips a null list entirely but passes an empty list to the adapter,
         * so null and empty take different paths on output.
         */
        private List<FareDetailType> fareDetailList = new ArrayList<FareDetailType>();
        private String orderItemID;
        private String owner;
        private String ownerType;
        /**
         * Read from and written to the Timestamp attribute as zoned text through JodaConvert. Null
         * means the attribute is absent, both when reading and when writing.
         */
        private DateTime timestamp;
        private String webAddressID;

        public ItemStatus getItemStatus() {
            return itemStatus;
        }

        public void setItemStatus(ItemStatus itemStatus) {
            this.itemStatus = itemStatus;
        }

        public TotalAmount getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(TotalAmount totalAmount) {
            this.totalAmount = totalAmount;
        }

        public CurrencyAmountOptType getPriceDetailBaseAmount() {
            return priceDetailBaseAmount;
        }

        public void setPriceDetailBaseAmount(CurrencyAmountOptType priceDetailBaseAmount) {
            this.priceDetailBaseAmount = priceDetailBaseAmount;
        }

        public FareFilingType getPriceDetailFareFiledIn() {
            return priceDetailFareFiledIn;
        }

        public void setPriceDetailFareFiledIn(FareFilingType priceDetailFareFiledIn) {
            this.priceDetailFareFiledIn = priceDetailFareFiledIn;
        }

        public DiscountType getPriceDetailDiscount() {
            return priceDetailDiscount;
        }

        public void setPriceDetailDiscount(DiscountType priceDetailDiscount) {
            this.priceDetailDiscount = priceDetailDiscount;
        }

        public Surcharges getSurcharges() {
            return surcharges;
        }

        public void setSurcharges(Surcharges surcharges) {
            this.surcharges = surcharges;
        }

        public TaxDetailType getPriceDetailTaxes() {
            return priceDetailTaxes;
        }

        public void setPriceDetailTaxes(TaxDetailType priceDetailTaxes) {
            this.priceDetailTaxes = priceDetailTaxes;
        }

        public TaxExemptionType getPriceDetailTaxExemption() {
            return priceDetailTaxExemption;
        }

        public void setPriceDetailTaxExemption(TaxExemptionType priceDetailTaxExemption) {
            this.priceDetailTaxExemption = priceDetailTaxExemption;
        }

        /**
         * Allows only one alternative per object. With the marker at -1 any choice is accepted,
         * repeating the same choice is allowed, and a different choice throws. For example,
         * setPriceDetailAwardPricing moves the marker to 0, and a later
         * setPriceDetailCombinationPricing finds 0 rather than 1 and throws IllegalStateException
         * before it stores anything.
         */
        private void setPriceDetailChoiceSelect(int choice) {
            if (priceDetailChoiceSelect == -1)
                priceDetailChoiceSelect = choice;
            else if (priceDetailChoiceSelect != choice)
                throw new IllegalStateException(
                        "Need to call clearPriceDetailChoiceSelect() before changing existing choice");
        }

        /**
         * Resets only the marker. The stored award and combination values stay in their fields, so
         * a getter can still return an old value, but marshal ignores that value until its
         * alternative is selected again.
         */
        public void clearPriceDetailChoiceSelect() {
            priceDetailChoiceSelect = -1;
        }

        /**
         * True only when setPriceDetailAwardPricing has run since the last clear, even if it was
         * passed null. This test, not a null check, decides whether marshal writes an AwardPricing
         * element.
         */
        public boolean ifPriceDetailAwardPricing() {
            return (priceDetailChoiceSelect == PRICE_DETAIL_AWARD_PRICING_CHOICE);
        }

        public AwardPriceUnitType getPriceDetailAwardPricing() {
            return priceDetailAwardPricing;
        }

        /**
         * The marker is checked before the field is assigned, so a rejected switch leaves the
         * previously stored value untouched.
         */
        public void setPriceDetailAwardPricing(AwardPriceUnitType priceDetailAwardPricing) {
            setPriceDetailChoiceSelect(PRICE_DETAIL_AWARD_PRICING_CHOICE);
            this.priceDetailAwardPricing = priceDetailAwardPricing;
        }

        /**
         * True only when setPriceDetailCombinationPricing has run since the last clear. Because
         * the marker holds a single value, this and ifPriceDetailAwardPricing are never both true.
         */
        public boolean ifPriceDetailCombinationPricing() {
            return (priceDetailChoiceSelect == PRICE_DETAIL_COMBINATION_PRICING_CHOICE);
        }

        public CombinationPriceType getPriceDetailCombinationPricing() {
            return priceDetailCombinationPricing;
        }

        /**
         * Marks alternative 1 before storing the value. It throws if the award alternative is
         * already selected and the marker has not been cleared.
         */
        public void setPriceDetailCombinationPricing(CombinationPriceType priceDetailCombinationPricing) {
            setPriceDetailChoiceSelect(PRICE_DETAIL_COMBINATION_PRICING_CHOICE);
            this.priceDetailCombinationPricing = priceDetailCombinationPricing;
        }

        public FeeSurchargeType getPriceDetailFees() {
            return priceDetailFees;
        }

        public void setPriceDetailFees(FeeSurchargeType priceDetailFees) {
            this.priceDetailFees = priceDetailFees;
        }

        public List<Service> getServiceList() {
            return serviceList;
        }

        /**
         * Stores the given reference, which may be null. The marshal method hands this field to
         * the adapter without a null test.
         */
        public void setServiceList(List<Service> serviceList) {
            this.serviceList = serviceList;
        }

        public OrderItemTimeLimitsType getTimeLimits() {
            return timeLimits;
        }

        public void setTimeLimits(OrderItemTimeLimitsType timeLimits) {
            this.timeLimits = timeLimits;
        }

        public InventoryGuarantee getInventoryGuarantee() {
            return inventoryGuarantee;
        }

        public void setInventoryGuarantee(InventoryGuarantee inventoryGuarantee) {
            this.inventoryGuarantee = inventoryGuarantee;
        }

        public DisclosureType getDisclosures() {
            return disclosures;
        }

        public void setDisclosures(DisclosureType disclosures) {
            this.disclosures = disclosures;
        }

        public PenaltyType getPenalty() {
            return penalty;
        }

        public void setPenalty(PenaltyType penalty) {
            this.penalty = penalty;
        }

        public OrderItemDetails getOrderItemDetails() {
            return orderItemDetails;
        }

        public void setOrderItemDetails(OrderItemDetails orderItemDetails) {
            this.orderItemDetails = orderItemDetails;
        }

        public List<FareDetailType> getFareDetailList() {
            return fareDetailList;
        }

        /**
         * Null is a meaningful value here: the marshal method then writes no fare details at all,
         * and the unmarshal method stores null when the document has none.
         */
        public void setFareDetailList(List<FareDetailType> fareDetailList) {
            this.fareDetailList = fareDetailList;
        }

        public String getOrderItemID() {
            return orderItemID;
        }

        public void setOrderItemID(String orderItemID) {
            this.orderItemID = orderItemID;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getOwnerType() {
            return ownerType;
        }

        public void setOwnerType(String ownerType) {
            this.ownerType = ownerType;
        }

        public DateTime getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(DateTime timestamp) {
            this.timestamp = timestamp;
        }

        public String getWebAddressID() {
            return webAddressID;
        }

        public void setWebAddressID(String webAddressID) {
            this.webAddressID = webAddressID;
        }

        /**
         * Same reuse-or-create rule as the root type. The unmarshal methods below call getters on
         * the object they receive, so they need a non-null object such as the one returned here.
         */
        public static OrderItem JiBX_farelogix_ndc_newinstance_1_0(OrderItem val, UnmarshallingContext ctx)
                throws JiBXException {

            // trivial case - use existing value
            if (val == null) {
                // create new instance - no-arg constructor
                val = new OrderItem();
            }
            return val;
        }

        /**
         * Reads the item's attributes while the reader is still on its start tag, so it must run
         * before anything moves past that tag. OrderItemID uses the two-argument attributeText,
         * which has no default and raises a JiBXException when the attribute is missing. The other
         * four attributes pass a null default and store null when absent.
         */
        public static OrderItem JiBX_farelogix_ndc_unmarshalAttr_1_0(OrderItem obj, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushTrackedObject(obj);

            // Required attribute: a missing OrderItemID stops the read with an exception instead
            // of leaving the field null.
            String new_fieldOrderItemID_value = ctx.attributeText(null, "OrderItemID");
            obj.setOrderItemID(new_fieldOrderItemID_value);
            // unmarshal value for property getOwner
            String new_fieldOwner_value = ctx.attributeText(null, "Owner", null);
            obj.setOwner(new_fieldOwner_value);
            // unmarshal value for property getOwnerType
            String new_fieldOwnerType_value = ctx.attributeText(null, "OwnerType", null);
            obj.setOwnerType(new_fieldOwnerType_value);
            // unmarshal value for getTimestamp property
            String new_fieldTimestamp_text = ctx.attributeText(null, "Timestamp", null);
            // Starts as null, so an absent Timestamp attribute also clears any timestamp left on a
            // reused object.
            DateTime new_fieldTimestamp_value = null;
            // test if content is present for value
            if (new_fieldTimestamp_text != null) {
                // perform default trim on value for Date
                new_fieldTimestamp_text = WhitespaceConversions.trim(new_fieldTimestamp_text);
                // unmarshal string to date
                new_fieldTimestamp_value = JodaConvert.deserializeZonedDateTime(new_fieldTimestamp_text);
            }
            // Stored even when null, for the same reason: a reused object must not keep an earlier
            // timestamp.
            obj.setTimestamp(new_fieldTimestamp_value);
            // unmarshal value for property getWebAddressID
            String new_fieldWebAddressID_value = ctx.attributeText(null, "WebAddressID", null);
            obj.setWebAddressID(new_fieldWebAddressID_value);

            ctx.popObject();
            return obj;
        }

        /**
         * Reads the content in the order the document must follow: status group, PriceDetail and
         * its children, services, time limits, inventory guarantee, disclosures, penalty, item
         * details and fare details. Each optional part is probed first, either by element name
         * with isAt or through the registered unmarshaller's isPresent for a group. A missing part
         * stores null, which replaces any value a reused object held. Reordering these blocks
         * would make each probe look at the wrong element.
         */
        public static OrderItem JiBX_farelogix_ndc_unmarshal_1_0(OrderItem obj, UnmarshallingContext ctx) throws
                JiBXException {
            // obj is pushed for the whole content pass, so each nested handler sees this item as
            // the enclosing object, and the popObject at the end balances the push.
            ctx.pushObject(obj);

            // unmarshal value for getItemStatus property
            ItemStatus new_fieldItemStatus_value;
            // Group handlers are looked up by the class name written as a string literal. A rename
            // of ItemStatus would not update this literal or the matching one below.
            if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ItemStatus").isPresent(ctx))
                new_fieldItemStatus_value = null;
            else {
                // perform unmarshalling for group data
                ItemStatus itemStatus_tmp =
                        obj.getItemStatus();
                // The current status object is passed in so the handler can fill it instead of
                // creating another. The handler returns Object, hence the cast.
                new_fieldItemStatus_value = (ItemStatus) ctx.getUnmarshaller(
                        "com.evtavan.farelogix.ndc.ItemStatus")
                        .unmarshal(itemStatus_tmp, ctx);
            }
            obj.setItemStatus(new_fieldItemStatus_value);
            // PriceDetail has no presence probe. parsePastStartTag raises a JiBXException when the
            // reader is not at this start tag, so a document without PriceDetail fails here.
            // Everything read until the matching end tag below belongs to it.
            ctx.parsePastStartTag(null, "PriceDetail");

            // unmarshal value for property getTotalAmount
            TotalAmount new_fieldTotalAmount_value;
            // TotalAmount is optional inside PriceDetail. When present, TotalAmount's own methods
            // read its children between this start tag and the end tag, and TotalAmount has no
            // attribute step.
            if (!ctx.isAt(null, "TotalAmount"))
                new_fieldTotalAmount_value = null;
            else {
                ctx.parsePastStartTag(null, "TotalAmount");
                // trivial case - use existing value
                new_fieldTotalAmount_value = obj.getTotalAmount();
                // unmarshal inline content for TotalAmount
                new_fieldTotalAmount_value =
                        TotalAmount.JiBX_farelogix_ndc_newinstance_1_0(new_fieldTotalAmount_value, ctx);
                // TotalAmount's unmarshal picks one of five price forms, and it can throw if a
                // reused TotalAmount already has a different form selected.
                new_fieldTotalAmount_value =
                        TotalAmount.JiBX_farelogix_ndc_unmarshal_1_0(new_fieldTotalAmount_value, ctx);
                ctx.parsePastCurrentEndTag(null, "TotalAmount");
            }
            obj.setTotalAmount(new_fieldTotalAmount_value);

            // BaseAmount is required and is read in three steps: move onto its start tag, read its
            // attributes there through unmarshalAttr, then step past the tag and read its content.
            // Attributes can only be read while the reader sits on the start tag, which is why
            // parsePastStartTag comes after unmarshalAttr and not before it.
            ctx.parseToStartTag(null, "BaseAmount");

            // unmarshal value for property getPriceDetailBaseAmount
            CurrencyAmountOptType new_fieldPriceDetailBaseAmount_value;
            // trivial case - use existing value
            new_fieldPriceDetailBaseAmount_value = obj.getPriceDetailBaseAmount();
            new_fieldPriceDetailBaseAmount_value = CurrencyAmountOptType.
                    JiBX_farelogix_ndc_newinstance_1_0(new_fieldPriceDetailBaseAmount_value, ctx);
            // unmarshal attribute components
            new_fieldPriceDetailBaseAmount_value = CurrencyAmountOptType.
                    JiBX_farelogix_ndc_unmarshalAttr_1_0(new_fieldPriceDetailBaseAmount_value, ctx);
            // Only now does the reader move into BaseAmount's content. Moving earlier would make
            // the attribute step above look past the tag that holds the attributes.
            ctx.parsePastStartTag(null, "BaseAmount");

            // unmarshal inline content for PriceDetailBaseAmount
            new_fieldPriceDetailBaseAmount_value =
                    CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(new_fieldPriceDetailBaseAmount_value,
                            ctx);
            obj.setPriceDetailBaseAmount(new_fieldPriceDetailBaseAmount_value);
            // Closes BaseAmount. The reader must be at its end tag here, or a JiBXException is
            // raised.
            ctx.parsePastCurrentEndTag(null, "BaseAmount");

            // unmarshal value for getPriceDetailFareFiledIn property
            FareFilingType new_fieldPriceDetailFareFiledIn_value;
            // The fare filing group is optional and probed through its registered handler. When
            // absent, null is stored, even on a reused object that held a value.
            if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FareFilingType").isPresent(ctx))
                new_fieldPriceDetailFareFiledIn_value = null;
            else {
                // perform unmarshalling for group data
                FareFilingType priceDetailFareFiledIn_tmp =
                        obj.getPriceDetailFareFiledIn();
                new_fieldPriceDetailFareFiledIn_value = (FareFilingType) ctx.getUnmarshaller(
                        "com.evtavan.farelogix.ndc.FareFilingType")
                        .unmarshal(priceDetailFareFiledIn_tmp, ctx);
            }
            obj.setPriceDetailFareFiledIn(new_fieldPriceDetailFareFiledIn_value);

            // unmarshal value for property getPriceDetailDiscount
            DiscountType new_fieldPriceDetailDiscount_value;
            // isAt checks only the element name. parseToStartTag then places the reader on the tag
            // so DiscountType can read attributes before its content, the same three-step order
            // used for BaseAmount.
            if (!ctx.isAt(null, "Discount"))
                new_fieldPriceDetailDiscount_value = null;
            else {
                ctx.parseToStartTag(null, "Discount");

                // trivial case - use existing value
                new_fieldPriceDetailDiscount_value = obj.getPriceDetailDiscount();
                new_fieldPriceDetailDiscount_value = DiscountType.JiBX_farelogix_ndc_newinstance_1_0(
                        new_fieldPriceDetailDiscount_value, ctx);
                // unmarshal attribute components
                new_fieldPriceDetailDiscount_value = DiscountType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                        new_fieldPriceDetailDiscount_value, ctx);
                // This step must follow unmarshalAttr. From here on, DiscountType reads the
                // element's content.
                ctx.parsePastStartTag(null, "Discount");

                // unmarshal inline content for PriceDetailDiscount
                new_fieldPriceDetailDiscount_value =
                        DiscountType.JiBX_farelogix_ndc_unmarshal_1_0(new_fieldPriceDetailDiscount_value, ctx);
                ctx.parsePastCurrentEndTag(null, "Discount");
            }
            obj.setPriceDetailDiscount(new_fieldPriceDetailDiscount_value);

            // unmarshal value for property getSurcharges
            Surcharges new_fieldSurcharges_value;
            // Surcharges carries no attributes, so the reader steps straight past its start tag,
            // and the wrapped surcharge list is read by Surcharges' own unmarshal.
            if (!ctx.isAt(null, "Surcharges"))
                new_fieldSurcharges_value = null;
            else {
                ctx.parsePastStartTag(null, "Surcharges");
                // trivial case - use existing value
                new_fieldSurcharges_value = obj.getSurcharges();
                // unmarshal inline content for Surcharges
                new_fieldSurcharges_value =
                        Surcharges.JiBX_farelogix_ndc_newinstance_1_0(new_fieldSurcharges_value, ctx);
                new_fieldSurcharges_value =
                        Surcharges.JiBX_farelogix_ndc_unmarshal_1_0(new_fieldSurcharges_value, ctx);
                ctx.parsePastCurrentEndTag(null, "Surcharges");
            }
            obj.setSurcharges(new_fieldSurcharges_value);

            // unmarshal value for property getPriceDetailTaxes
            TaxDetailType new_fieldPriceDetailTaxes_value;
            // Taxes is read with TaxDetailType's 2_0 method set for newinstance, the attribute
            // pass and the content pass, and the marshal side uses the matching 2_0 pair.
            if (!ctx.isAt(null, "Taxes"))
                new_fieldPriceDetailTaxes_value = null;
            else {
                // Positions the reader on the Taxes start tag so its attributes can be read before
                // moving into the content.
                ctx.parseToStartTag(null, "Taxes");

                // trivial case - use existing value
                new_fieldPriceDetailTaxes_value = obj.getPriceDetailTaxes();
                new_fieldPriceDetailTaxes_value = TaxDetailType.JiBX_farelogix_ndc_newinstance_2_0(
                        new_fieldPriceDetailTaxes_value, ctx);
                // unmarshal attribute components
                new_fieldPriceDetailTaxes_value = TaxDetailType.JiBX_farelogix_ndc_unmarshalAttr_2_0(
                        new_fieldPriceDetailTaxes_value, ctx);
                ctx.parsePastStartTag(null, "Taxes");

                // unmarshal inline content for PriceDetailTaxes
                new_fieldPriceDetailTaxes_value =
                        TaxDetailType.JiBX_farelogix_ndc_unmarshal_2_0(new_fieldPriceDetailTaxes_value, ctx);
                ctx.parsePastCurrentEndTag(null, "Taxes");
            }
            obj.setPriceDetailTaxes(new_fieldPriceDetailTaxes_value);

            // unmarshal value for getPriceDetailTaxExemption property
            TaxExemptionType new_fieldPriceDetailTaxExemption_value;
            // The tax exemption group is probed through its handler, and null is stored when it is
            // absent.
            if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TaxExemptionType").isPresent(ctx))
                new_fieldPriceDetailTaxExemption_value = null;
            else {
                // perform unmarshalling for group data
                TaxExemptionType priceDetailTaxExemption_tmp =
                        obj.getPriceDetailTaxExemption();
                new_fieldPriceDetailTaxExemption_value = (TaxExemptionType) ctx.getUnmarshaller(
                        "com.evtavan.farelogix.ndc.TaxExemptionType")
                        .unmarshal(priceDetailTaxExemption_tmp, ctx);
            }
            obj.setPriceDetailTaxExemption(new_fieldPriceDetailTaxExemption_value);

            // Reads at most one of AwardPricing or CombinationPricing, testing AwardPricing first.
            // With neither present, nothing is set and the marker keeps whatever value it already
            // held. Because the setters check the marker, reading into an object whose marker
            // names the other alternative throws IllegalStateException.
            if (ctx.isAt(null, "AwardPricing")) {
                // property binds to choice
                if (ctx.isAt(null, "AwardPricing")) {
                    // unmarshal value for PriceDetailAwardPricing property
                    AwardPriceUnitType new_fieldPriceDetailAwardPricing_value;
                    // AwardPricing has no attribute step, so the reader steps past its start tag
                    // and AwardPriceUnitType reads the content.
                    ctx.parsePastStartTag(null, "AwardPricing");
                    // trivial case - use existing value
                    new_fieldPriceDetailAwardPricing_value = obj.getPriceDetailAwardPricing();
                    // unmarshal inline content for PriceDetailAwardPricing
                    new_fieldPriceDetailAwardPricing_value =
                            AwardPriceUnitType.JiBX_farelogix_ndc_newinstance_1_0(new_fieldPriceDetailAwardPricing_value,
                                    ctx);
                    new_fieldPriceDetailAwardPricing_value =
                            AwardPriceUnitType.JiBX_farelogix_ndc_unmarshal_1_0(new_fieldPriceDetailAwardPricing_value,
                                    ctx);
                    // After the end tag, the setter below both stores the value and selects
                    // alternative 0.
                    ctx.parsePastCurrentEndTag(null, "AwardPricing");

                    // set selected value for choice
                    obj.setPriceDetailAwardPricing(new_fieldPriceDetailAwardPricing_value);
                } else {
                    obj.setPriceDetailAwardPricing((AwardPriceUnitType) null);
                }
            } else if (ctx.isAt(null, "CombinationPricing")) {
                // property binds to choice
                if (ctx.isAt(null, "CombinationPricing")) {
                    // unmarshal value for PriceDetailCombinationPricing property
                    CombinationPriceType new_fieldPriceDetailCombinationPricing_value;
                    // Same inline pattern as AwardPricing, with the setter selecting alternative
                    // 1.
                    ctx.parsePastStartTag(null, "CombinationPricing");
                    // trivial case - use existing value
                    new_fieldPriceDetailCombinationPricing_value = obj.getPriceDetailCombinationPricing();
                    // unmarshal inline content for PriceDetailCombinationPricing
                    new_fieldPriceDetailCombinationPricing_value =
                            CombinationPriceType.JiBX_farelogix_ndc_newinstance_1_0(new_fieldPriceDetailCombinationPricing_value,
                                    ctx);
                    new_fieldPriceDetailCombinationPricing_value =
                            CombinationPriceType.JiBX_farelogix_ndc_unmarshal_1_0(new_fieldPriceDetailCombinationPricing_value,
                                    ctx);
                    ctx.parsePastCurrentEndTag(null, "CombinationPricing");

                    // set selected value for choice
                    obj.setPriceDetailCombinationPricing(new_fieldPriceDetailCombinationPricing_value);
                } else {
                    obj.setPriceDetailCombinationPricing((CombinationPriceType) null);
                }
            }

            // unmarshal value for property getPriceDetailFees
            FeeSurchargeType new_fieldPriceDetailFees_value;
            // Fees follows the attribute-then-content order used for Discount and Taxes, through
            // FeeSurchargeType's 1_0 methods.
            if (!ctx.isAt(null, "Fees"))
                new_fieldPriceDetailFees_value = null;
            else {
                ctx.parseToStartTag(null, "Fees");

                // trivial case - use existing value
                new_fieldPriceDetailFees_value = obj.getPriceDetailFees();
                new_fieldPriceDetailFees_value = FeeSurchargeType.JiBX_farelogix_ndc_newinstance_1_0(
                        new_fieldPriceDetailFees_value, ctx);
                // unmarshal attribute components
                new_fieldPriceDetailFees_value = FeeSurchargeType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                        new_fieldPriceDetailFees_value, ctx);
                // This step comes after FeeSurchargeType has read the Fees attributes on the start
                // tag.
                ctx.parsePastStartTag(null, "Fees");

                // unmarshal inline content for PriceDetailFees
                new_fieldPriceDetailFees_value =
                        FeeSurchargeType.JiBX_farelogix_ndc_unmarshal_1_0(new_fieldPriceDetailFees_value, ctx);
                ctx.parsePastCurrentEndTag(null, "Fees");
            }
            obj.setPriceDetailFees(new_fieldPriceDetailFees_value);
            // Closes PriceDetail. parsePastCurrentEndTag expects this end tag next, so any child
            // left unread inside PriceDetail raises a JiBXException here instead of being skipped.
            ctx.parsePastCurrentEndTag(null, "PriceDetail");

            // obtain list instance to be populated
            List<Service> new_fieldServiceList_value = JiBX_farelogix_ndcMungeAdapter.
                    JiBX_farelogix_ndc_newinstance_1_0(obj.getServiceList(), ctx);
            // unmarshal value for getServiceList property
            new_fieldServiceList_value = JiBX_farelogix_ndcMungeAdapter.
                    JiBX_farelogix_ndc_unmarshal_1_513(new_fieldServiceList_value, ctx);
            // Services have no presence test. The adapter's newinstance receives the current list,
            // unmarshal_1_513 fills it, and the result is stored whatever it turns out to be.
            obj.setServiceList(new_fieldServiceList_value);

            // unmarshal value for property getTimeLimits
            OrderItemTimeLimitsType new_fieldTimeLimits_value;
            // TimeLimits is optional and is read with OrderItemTimeLimitsType's 2_0 methods, with
            // no attribute step.
            if (!ctx.isAt(null, "TimeLimits"))
                new_fieldTimeLimits_value = null;
            else {
                ctx.parsePastStartTag(null, "TimeLimits");
                // trivial case - use existing value
                new_fieldTimeLimits_value = obj.getTimeLimits();
                // unmarshal inline content for TimeLimits
                new_fieldTimeLimits_value =
                        OrderItemTimeLimitsType.JiBX_farelogix_ndc_newinstance_2_0(new_fieldTimeLimits_value, ctx);
                new_fieldTimeLimits_value =
                        OrderItemTimeLimitsType.JiBX_farelogix_ndc_unmarshal_2_0(new_fieldTimeLimits_value, ctx);
                ctx.parsePastCurrentEndTag(null, "TimeLimits");
            }
            obj.setTimeLimits(new_fieldTimeLimits_value);

            // unmarshal value for property getInventoryGuarantee
            InventoryGuarantee new_fieldInventoryGuarantee_value;
            // The optional InventoryGuarantee wrapper. Once it is present, its ID and time limit
            // group inside are both expected by the nested class.
            if (!ctx.isAt(null, "InventoryGuarantee"))
                new_fieldInventoryGuarantee_value = null;
            else {
                ctx.parsePastStartTag(null, "InventoryGuarantee");
                // trivial case - use existing value
                new_fieldInventoryGuarantee_value = obj.getInventoryGuarantee();
                // unmarshal inline content for InventoryGuarantee
                new_fieldInventoryGuarantee_value =
                        InventoryGuarantee.JiBX_farelogix_ndc_newinstance_1_0(new_fieldInventoryGuarantee_value, ctx);
                new_fieldInventoryGuarantee_value =
                        InventoryGuarantee.JiBX_farelogix_ndc_unmarshal_1_0(new_fieldInventoryGuarantee_value, ctx);
                ctx.parsePastCurrentEndTag(null, "InventoryGuarantee");
            }
            obj.setInventoryGuarantee(new_fieldInventoryGuarantee_value);

            // unmarshal value for getDisclosures property
            DisclosureType new_fieldDisclosures_value;
            // Disclosures are a group and are probed through their registered handler rather than
            // by element name.
            if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DisclosureType").isPresent(ctx))
                new_fieldDisclosures_value = null;
            else {
                // perform unmarshalling for group data
                DisclosureType disclosures_tmp =
                        obj.getDisclosures();
                new_fieldDisclosures_value = (DisclosureType) ctx.getUnmarshaller(
                        "com.evtavan.farelogix.ndc.DisclosureType")
                        .unmarshal(disclosures_tmp, ctx);
            }
            obj.setDisclosures(new_fieldDisclosures_value);

            // unmarshal value for property getPenalty
            PenaltyType new_fieldPenalty_value;
            // Penalty is optional and follows the same three-step order as Discount: the start
            // tag, then attributes, then content.
            if (!ctx.isAt(null, "Penalty"))
                new_fieldPenalty_value = null;
            else {
                ctx.parseToStartTag(null, "Penalty");

                // trivial case - use existing value
                new_fieldPenalty_value = obj.getPenalty();
                new_fieldPenalty_value = PenaltyType.JiBX_farelogix_ndc_newinstance_1_0(new_fieldPenalty_value, ctx);
                // unmarshal attribute components
                new_fieldPenalty_value = PenaltyType.JiBX_farelogix_ndc_unmarshalAttr_1_0(new_fieldPenalty_value, ctx);
                ctx.parsePastStartTag(null, "Penalty");

                // unmarshal inline content for Penalty
                new_fieldPenalty_value = PenaltyType.JiBX_farelogix_ndc_unmarshal_1_0(new_fieldPenalty_value, ctx);
                ctx.parsePastCurrentEndTag(null, "Penalty");
            }
            obj.setPenalty(new_fieldPenalty_value);

            // unmarshal value for getOrderItemDetails property
            OrderItemDetails new_fieldOrderItemDetails_value;
            // The item details group is the last optional part before the fare details.
            if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderItemDetails").isPresent(ctx))
                new_fieldOrderItemDetails_value = null;
            else {
                // perform unmarshalling for group data
                OrderItemDetails orderItemDetails_tmp =
                        obj.getOrderItemDetails();
                new_fieldOrderItemDetails_value = (OrderItemDetails) ctx.getUnmarshaller(
                        "com.evtavan.farelogix.ndc.OrderItemDetails")
                        .unmarshal(orderItemDetails_tmp, ctx);
            }
            obj.setOrderItemDetails(new_fieldOrderItemDetails_value);

            // trivial case - use existing value
            List<FareDetailType> new_fieldFareDetailList_value = obj.getFareDetailList();
            // test for presence of optional value
            if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_86(ctx)) {
                // obtain list instance to be populated

                // delegate to static munge for construction
                new_fieldFareDetailList_value = JiBX_farelogix_ndcMungeAdapter.
                        JiBX_farelogix_ndc_newinstance_1_0(new_fieldFareDetailList_value, ctx);
                // unmarshal value for getFareDetailList property
                new_fieldFareDetailList_value = JiBX_farelogix_ndcMungeAdapter.
                        JiBX_farelogix_ndc_unmarshal_1_88(new_fieldFareDetailList_value, ctx);
            } else
                new_fieldFareDetailList_value = null;
            // Stores either the filled list or null. When the test_1_86 probe fails, the list
            // taken from the getter is dropped, so a reused object loses its fare details if the
            // document has none.
            obj.setFareDetailList(new_fieldFareDetailList_value);

            // Balances the pushObject at the start of the content pass.
            ctx.popObject();
            return obj;
        }

        /**
         * Writes the item's attributes and must run while its start tag is still open, before
         * closeStartContent. OrderItemID is written with no null test. Owner, OwnerType, Timestamp
         * and WebAddressID are written only when non-null, and Timestamp is first turned into text
         * by JodaConvert. attribute returns a context for chaining, which is why segment1 is
         * reassigned.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(OrderItem obj, MarshallingContext ctx) throws
                JiBXException {
            ctx.pushObject(obj);

            // marshal value for getOrderItemID
            String orderItemID_val = obj.getOrderItemID();
            // The required attribute comes first. The returned context carries the optional
            // attributes written below.
            MarshallingContext segment1 = ctx.attribute(0, "OrderItemID", orderItemID_val);

            // marshal value for getOwner
            String owner_val = obj.getOwner();
            // test if the optional value is present
            if (owner_val != null)
                segment1 = segment1.attribute(0, "Owner", owner_val);

            // marshal value for getOwnerType
            String ownerType_val = obj.getOwnerType();
            // test if the optional value is present
            if (ownerType_val != null)
                segment1 = segment1.attribute(0, "OwnerType", ownerType_val);

            // marshal value for getTimestamp
            DateTime timestamp_val = obj.getTimestamp();
            // test if the optional value is present
            if (timestamp_val != null) {
                // serialize date to text
                String timestamp_val_txt_tmp = JodaConvert.serializeZonedDateTime(timestamp_val);
                // marshal value for text of an attribute
                segment1 = segment1.attribute(0, "Timestamp", timestamp_val_txt_tmp);
            }

            // marshal value for getWebAddressID
            String webAddressID_val = obj.getWebAddressID();
            // test if the optional value is present
            if (webAddressID_val != null)
                segment1.attribute(0, "WebAddressID", webAddressID_val);

            ctx.popObject();
        }

        /**
         * Writes the content in the same order the unmarshal method reads it. PriceDetail and
         * BaseAmount are written unconditionally. The pricing alternative follows the selection
         * marker, the service list is always handed to the adapter, and every other part is
         * written only when its value is non-null.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(OrderItem obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);

            // marshal value for getItemStatus property
            ItemStatus itemStatus_val = obj.getItemStatus();
            // test if the optional value is present
            if (itemStatus_val != null) {

                // perform marshalling for object
                itemStatus_val = obj.getItemStatus();
                // Group types are written by the marshaller registered under their class name.
                // This method adds no wrapper element around them.
                ctx.getMarshaller("com.evtavan.farelogix.ndc.ItemStatus")
                        .marshal(itemStatus_val, ctx);
            }

            // marshal start for PriceDetail

            String[] namespaces_val = new String[]{"ns1"};
            // Opens PriceDetail and declares the ns1 prefix for the namespace given in the index
            // array. closeStartContent follows at once because PriceDetail has no attributes.
            // segment2 keeps the context that writes the matching end tag after all its children.
            MarshallingContext segment2 = ctx.startTagNamespaces(0, "PriceDetail", new int[]{3}, namespaces_val);

            segment2 = segment2.closeStartContent();

            // marshal value for getTotalAmount property
            TotalAmount totalAmount_val = obj.getTotalAmount();
            // test if the optional value is present
            if (totalAmount_val != null) {

                // marshal start for TotalAmount
                totalAmount_val = obj.getTotalAmount();
                // TotalAmount has no attributes, so a plain start tag is used, and TotalAmount's
                // marshal writes only the selected price form inside it.
                ctx.startTag(0, "TotalAmount");
                // perform marshalling for object
                TotalAmount.JiBX_farelogix_ndc_marshal_1_0(totalAmount_val, ctx);
                // marshal end for TotalAmount
                ctx.endTag(0, "TotalAmount");
            }

            // marshal start for BaseAmount

            String[] namespaces_val2 = new String[]{"ns1"};
            // BaseAmount is written with no null test and gets the same ns1 declaration as
            // PriceDetail.
            MarshallingContext segment3 = ctx.startTagNamespaces(0, "BaseAmount", new int[]{3}, namespaces_val2);

            // marshal value for getPriceDetailBaseAmount property
            CurrencyAmountOptType priceDetailBaseAmount_val = obj.getPriceDetailBaseAmount();
            // Attributes must be added while the start tag is open, so this call has to come
            // before closeStartContent. Swapping the two would put the attributes after the tag
            // had already been closed.
            CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(priceDetailBaseAmount_val, ctx);

            segment3 = segment3.closeStartContent();

            priceDetailBaseAmount_val = obj.getPriceDetailBaseAmount();
            // The content of BaseAmount, written after its start tag has been closed.
            CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(priceDetailBaseAmount_val, ctx);
            segment3.endTag(0, "BaseAmount");

            // marshal value for getPriceDetailFareFiledIn property
            FareFilingType priceDetailFareFiledIn_val = obj.getPriceDetailFareFiledIn();
            // test if the optional value is present
            if (priceDetailFareFiledIn_val != null) {

                // perform marshalling for object
                priceDetailFareFiledIn_val = obj.getPriceDetailFareFiledIn();
                ctx.getMarshaller("com.evtavan.farelogix.ndc.FareFilingType")
                        .marshal(priceDetailFareFiledIn_val, ctx);
            }

            // marshal value for getPriceDetailDiscount property
            DiscountType priceDetailDiscount_val = obj.getPriceDetailDiscount();
            // test if the optional value is present
            if (priceDetailDiscount_val != null) {

                // marshal start for Discount
                priceDetailDiscount_val = obj.getPriceDetailDiscount();
                // startTagAttributes leaves the tag open so DiscountType can add its attributes,
                // and closeStartContent below then ends the start tag before the content is
                // written.
                ctx.startTagAttributes(0, "Discount");
                // marshal attribute components
                DiscountType.JiBX_farelogix_ndc_marshalAttr_1_0(priceDetailDiscount_val, ctx);
                ctx.closeStartContent();
                // perform marshalling for object
                DiscountType.JiBX_farelogix_ndc_marshal_1_0(priceDetailDiscount_val, ctx);
                // marshal end for Discount
                ctx.endTag(0, "Discount");
            }

            // marshal value for getSurcharges property
            Surcharges surcharges_val = obj.getSurcharges();
            // test if the optional value is present
            if (surcharges_val != null) {

                // marshal start for Surcharges
                surcharges_val = obj.getSurcharges();
                // segment3 is reused here only as the handle for the Surcharges end tag, since
                // BaseAmount is already closed at this point.
                segment3 = ctx.startTag(0, "Surcharges");
                // perform marshalling for object
                Surcharges.JiBX_farelogix_ndc_marshal_1_0(surcharges_val, ctx);
                // marshal end for Surcharges
                segment3.endTag(0, "Surcharges");
            }

            // marshal value for getPriceDetailTaxes property
            TaxDetailType priceDetailTaxes_val = obj.getPriceDetailTaxes();
            // test if the optional value is present
            if (priceDetailTaxes_val != null) {

                // marshal start for Taxes
                priceDetailTaxes_val = obj.getPriceDetailTaxes();
                // Taxes uses the 2_0 pair of TaxDetailType, matching the 2_0 reads on the
                // unmarshal side.
                ctx.startTagAttributes(0, "Taxes");
                // marshal attribute components
                TaxDetailType.JiBX_farelogix_ndc_marshalAttr_2_0(priceDetailTaxes_val, ctx);
                ctx.closeStartContent();
                // perform marshalling for object
                TaxDetailType.JiBX_farelogix_ndc_marshal_2_0(priceDetailTaxes_val, ctx);
                // marshal end for Taxes
                ctx.endTag(0, "Taxes");
            }

            // marshal value for getPriceDetailTaxExemption property
            TaxExemptionType priceDetailTaxExemption_val = obj.getPriceDetailTaxExemption();
            // test if the optional value is present
            if (priceDetailTaxExemption_val != null) {

                // perform marshalling for object
                priceDetailTaxExemption_val = obj.getPriceDetailTaxExemption();
                // Written only when non-null, which mirrors the presence probe used when reading.
                ctx.getMarshaller("com.evtavan.farelogix.ndc.TaxExemptionType")
                        .marshal(priceDetailTaxExemption_val, ctx);
            }

            // test which choice is set for property getPriceDetail...

            // test for existence of optional choice value
            if (obj.ifPriceDetailAwardPricing()) {
                // obtain value for property PriceDetailAwardPricing
                AwardPriceUnitType priceDetailAwardPricing_sel = obj.getPriceDetailAwardPricing();

                // marshalling start of choice

                // marshal start for AwardPricing
                priceDetailAwardPricing_sel = obj.getPriceDetailAwardPricing();
                // Only the marker is tested here, not the value. Once setPriceDetailAwardPricing
                // has been called, an AwardPricing element is written with whatever value was
                // stored. The marker holds one value, so at most one of the two alternative blocks
                // writes.
                ctx.startTag(0, "AwardPricing");
                // perform marshalling for object
                AwardPriceUnitType.JiBX_farelogix_ndc_marshal_1_0(priceDetailAwardPricing_sel, ctx);
                // marshal end for AwardPricing
                ctx.endTag(0, "AwardPricing");
                // marshalling end of choice
            }

            // test for existence of optional choice value
            if (obj.ifPriceDetailCombinationPricing()) {
                // obtain value for property PriceDetailCombinationPricing
                CombinationPriceType priceDetailCombinationPricing_sel = obj.getPriceDetailCombinationPricing();

                // marshalling start of choice

                // marshal start for CombinationPricing
                priceDetailCombinationPricing_sel = obj.getPriceDetailCombinationPricing();
                // Mirrors the award block for alternative 1. Both blocks sit after the tax
                // exemption and before Fees, which is the same position the unmarshal method reads
                // them from.
                ctx.startTag(0, "CombinationPricing");
                // perform marshalling for object
                CombinationPriceType.JiBX_farelogix_ndc_marshal_1_0(priceDetailCombinationPricing_sel, ctx);
                // marshal end for CombinationPricing
                ctx.endTag(0, "CombinationPricing");
                // marshalling end of choice
            }

            // marshal value for getPriceDetailFees property
            FeeSurchargeType priceDetailFees_val = obj.getPriceDetailFees();
            // test if the optional value is present
            if (priceDetailFees_val != null) {

                // marshal start for Fees
                priceDetailFees_val = obj.getPriceDetailFees();
                // Fees uses the same open-tag, attributes, close-start order as Discount and
                // Taxes.
                ctx.startTagAttributes(0, "Fees");
                // marshal attribute components
                FeeSurchargeType.JiBX_farelogix_ndc_marshalAttr_1_0(priceDetailFees_val, ctx);
                ctx.closeStartContent();
                // perform marshalling for object
                FeeSurchargeType.JiBX_farelogix_ndc_marshal_1_0(priceDetailFees_val, ctx);
                // marshal end for Fees
                ctx.endTag(0, "Fees");
            }

            // marshal end for PriceDetail
            segment2.endTag(0, "PriceDetail");

            // marshal value for getServiceList
            List<Service> serviceList_val = obj.getServiceList();
            // delegate to static munge for marshalling list
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_514(serviceList_val, ctx);

            // marshal value for getTimeLimits property
            OrderItemTimeLimitsType timeLimits_val = obj.getTimeLimits();
            // test if the optional value is present
            if (timeLimits_val != null) {

                // marshal start for TimeLimits
                timeLimits_val = obj.getTimeLimits();
                // TimeLimits is written with the 2_0 marshal of OrderItemTimeLimitsType, matching
                // its 2_0 read.
                ctx.startTag(0, "TimeLimits");
                // perform marshalling for object
                OrderItemTimeLimitsType.JiBX_farelogix_ndc_marshal_2_0(timeLimits_val, ctx);
                // marshal end for TimeLimits
                ctx.endTag(0, "TimeLimits");
            }

            // marshal value for getInventoryGuarantee property
            InventoryGuarantee inventoryGuarantee_val = obj.getInventoryGuarantee();
            // test if the optional value is present
            if (inventoryGuarantee_val != null) {

                // marshal start for InventoryGuarantee
                inventoryGuarantee_val = obj.getInventoryGuarantee();
                // InventoryGuarantee gets its wrapper tag here, and its nested marshal writes the
                // ID element and the time limit group inside it.
                ctx.startTag(0, "InventoryGuarantee");
                // perform marshalling for object
                InventoryGuarantee.JiBX_farelogix_ndc_marshal_1_0(inventoryGuarantee_val, ctx);
                // marshal end for InventoryGuarantee
                ctx.endTag(0, "InventoryGuarantee");
            }

            // marshal value for getDisclosures property
            DisclosureType disclosures_val = obj.getDisclosures();
            // test if the optional value is present
            if (disclosures_val != null) {

                // perform marshalling for object
                disclosures_val = obj.getDisclosures();
                ctx.getMarshaller("com.evtavan.farelogix.ndc.DisclosureType")
                        .marshal(disclosures_val, ctx);
            }

            // marshal value for getPenalty property
            PenaltyType penalty_val = obj.getPenalty();
            // test if the optional value is present
            if (penalty_val != null) {

                // marshal start for Penalty
                penalty_val = obj.getPenalty();
                // Penalty attributes must go out before closeStartContent, as with Discount.
                ctx.startTagAttributes(0, "Penalty");
                // marshal attribute components
                PenaltyType.JiBX_farelogix_ndc_marshalAttr_1_0(penalty_val, ctx);
                ctx.closeStartContent();
                // perform marshalling for object
                PenaltyType.JiBX_farelogix_ndc_marshal_1_0(penalty_val, ctx);
                // marshal end for Penalty
                ctx.endTag(0, "Penalty");
            }

            // marshal value for getOrderItemDetails property
            OrderItemDetails orderItemDetails_val = obj.getOrderItemDetails();
            // test if the optional value is present
            if (orderItemDetails_val != null) {

                // perform marshalling for object
                orderItemDetails_val = obj.getOrderItemDetails();
                // The details group is written through its registered marshaller after Penalty, in
                // the same position the reader expects it.
                ctx.getMarshaller("com.evtavan.farelogix.ndc.OrderItemDetails")
                        .marshal(orderItemDetails_val, ctx);
            }

            // marshal value for property getFareDetailList
            List<FareDetailType> fareDetailList_val = obj.getFareDetailList();
            // test if the optional value is present
            if (fareDetailList_val != null) {

                // delegate to static munge for marshalling list
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_137(fareDetailList_val, ctx);
            }

            // Balances the pushObject at the start of this method.
            ctx.popObject();
        }

        /**
         * Holds one of five price forms, tracked by totalAmountSelect with the constants 0 to 4.
         * Each setter selects its own form, and reading and writing both go through the group
         * handler registered for that form's class.
         */
        static public class TotalAmount implements Serializable {
            /**
             * A value of -1 means no form has been chosen. A fresh TotalAmount therefore marshals
             * nothing inside its wrapper tag.
             */
            private int totalAmountSelect = -1;
            // constant mapped to awardPricing property
            private final static int AWARD_PRICING_CHOICE = 0;
            // constant mapped to combinationPricing property
            private final static int COMBINATION_PRICING_CHOICE = 1;
            // constant mapped to detailCurrencyPrice property
            private final static int DETAIL_CURRENCY_PRICE_CHOICE = 2;
            // constant mapped to encodedCurrencyPrice property
            private final static int ENCODED_CURRENCY_PRICE_CHOICE = 3;
            // constant mapped to simpleCurrencyPrice property
            private final static int SIMPLE_CURRENCY_PRICE_CHOICE = 4;
            private AwardPriceUnitType awardPricing;
            private CombinationPriceType combinationPricing;
            private DetailCurrencyPriceType detailCurrencyPrice;
            private EncodedCurrencyPrice encodedCurrencyPrice;
            private SimpleCurrencyPrice simpleCurrencyPrice;

            /**
             * Accepts a first choice, or the same choice again, and throws for any other. For
             * example, setSimpleCurrencyPrice moves the marker from -1 to 4, a second
             * setSimpleCurrencyPrice leaves it at 4, and setDetailCurrencyPrice then finds 4
             * rather than 2 and throws IllegalStateException.
             */
            private void setTotalAmountSelect(int choice) {
                if (totalAmountSelect == -1)
                    totalAmountSelect = choice;
                else if (totalAmountSelect != choice)
                    throw new IllegalStateException(
                            "Need to call clearTotalAmountSelect() before changing existing choice");
            }

            /**
             * Resets only the marker. Stored values stay in their fields until they are
             * overwritten.
             */
            public void clearTotalAmountSelect() {
                totalAmountSelect = -1;
            }

            public boolean ifAwardPricing() {
                return (totalAmountSelect == AWARD_PRICING_CHOICE);
            }

            public AwardPriceUnitType getAwardPricing() {
                return awardPricing;
            }

            public void setAwardPricing(AwardPriceUnitType awardPricing) {
                setTotalAmountSelect(AWARD_PRICING_CHOICE);
                this.awardPricing = awardPricing;
            }

            public boolean ifCombinationPricing() {
                return (totalAmountSelect == COMBINATION_PRICING_CHOICE);
            }

            public CombinationPriceType getCombinationPricing() {
                return combinationPricing;
            }

            public void setCombinationPricing(CombinationPriceType combinationPricing) {
                setTotalAmountSelect(COMBINATION_PRICING_CHOICE);
                this.combinationPricing = combinationPricing;
            }

            public boolean ifDetailCurrencyPrice() {
                return (totalAmountSelect == DETAIL_CURRENCY_PRICE_CHOICE);
            }

            public DetailCurrencyPriceType getDetailCurrencyPrice() {
                return detailCurrencyPrice;
            }

            public void setDetailCurrencyPrice(DetailCurrencyPriceType detailCurrencyPrice) {
                setTotalAmountSelect(DETAIL_CURRENCY_PRICE_CHOICE);
                this.detailCurrencyPrice = detailCurrencyPrice;
            }

            public boolean ifEncodedCurrencyPrice() {
                return (totalAmountSelect == ENCODED_CURRENCY_PRICE_CHOICE);
            }

            public EncodedCurrencyPrice getEncodedCurrencyPrice() {
                return encodedCurrencyPrice;
            }

            public void setEncodedCurrencyPrice(EncodedCurrencyPrice encodedCurrencyPrice) {
                setTotalAmountSelect(ENCODED_CURRENCY_PRICE_CHOICE);
                this.encodedCurrencyPrice = encodedCurrencyPrice;
            }

            public boolean ifSimpleCurrencyPrice() {
                return (totalAmountSelect == SIMPLE_CURRENCY_PRICE_CHOICE);
            }

            public SimpleCurrencyPrice getSimpleCurrencyPrice() {
                return simpleCurrencyPrice;
            }

            public void setSimpleCurrencyPrice(SimpleCurrencyPrice simpleCurrencyPrice) {
                setTotalAmountSelect(SIMPLE_CURRENCY_PRICE_CHOICE);
                this.simpleCurrencyPrice = simpleCurrencyPrice;
            }

            /**
             * Reuses the object held by the order item, so unmarshalling into an existing item
             * updates its TotalAmount in place instead of replacing it.
             */
            public static TotalAmount JiBX_farelogix_ndc_newinstance_1_0(TotalAmount val, UnmarshallingContext ctx)
                    throws JiBXException {

                // trivial case - use existing value
                if (val == null) {
                    // create new instance - no-arg constructor
                    val = new TotalAmount();
                }
                return val;
            }

            /**
             * Reads only the first form whose registered handler reports it present, passing the
             * stored value so the handler can reuse it. When no form is present, the object is
             * left unchanged, marker included. A marker already naming a different form makes the
             * chosen setter throw IllegalStateException.
             */
            public static TotalAmount JiBX_farelogix_ndc_unmarshal_1_0(TotalAmount obj, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushTrackedObject(obj);

                // The order of these tests decides which form wins if more than one handler
                // reports presence: award, combination, detail, encoded, then simple.
                if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType")
                        .isPresent(ctx)) {
                    // property binds to choice
                    if (ctx.getUnmarshaller(
                            "com.evtavan.farelogix.ndc.AwardPriceUnitType").isPresent(ctx)) {
                        // unmarshal value for AwardPricing property
                        AwardPriceUnitType new_fieldAwardPricing_value;
                        // perform unmarshalling for group data
                        AwardPriceUnitType awardPricing_tmp =
                                obj.getAwardPricing();
                        // The handler returns Object, so the result is cast. The setter that
                        // follows both stores the value and moves the marker to 0.
                        new_fieldAwardPricing_value = (AwardPriceUnitType) ctx.getUnmarshaller(
                                "com.evtavan.farelogix.ndc.AwardPriceUnitType")
                                .unmarshal(awardPricing_tmp, ctx);

                        // set selected value for choice
                        obj.setAwardPricing(new_fieldAwardPricing_value);
                    } else {
                        obj.setAwardPricing((AwardPriceUnitType) null);
                    }
                } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType")
                        .isPresent(ctx)) {
                    // property binds to choice
                    if (ctx.getUnmarshaller(
                            "com.evtavan.farelogix.ndc.CombinationPriceType").isPresent(ctx)) {
                        // unmarshal value for CombinationPricing property
                        CombinationPriceType new_fieldCombinationPricing_value;
                        // perform unmarshalling for group data
                        CombinationPriceType combinationPricing_tmp =
                                obj.getCombinationPricing();
                        // Combination form is read the same way, and its setter selects
                        // alternative 1.
                        new_fieldCombinationPricing_value =
                                (CombinationPriceType) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType")
                                        .unmarshal(combinationPricing_tmp, ctx);

                        // set selected value for choice
                        obj.setCombinationPricing(new_fieldCombinationPricing_value);
                    } else {
                        obj.setCombinationPricing((CombinationPriceType) null);
                    }
                } else if (ctx.getUnmarshaller(
                        "com.evtavan.farelogix.ndc.DetailCurrencyPriceType").isPresent(ctx)) {
                    // property binds to choice
                    if (ctx.getUnmarshaller(
                            "com.evtavan.farelogix.ndc.DetailCurrencyPriceType").isPresent(ctx)) {
                        // unmarshal value for DetailCurrencyPrice property
                        DetailCurrencyPriceType new_fieldDetailCurrencyPrice_value;
                        // perform unmarshalling for group data
                        DetailCurrencyPriceType detailCurrencyPrice_tmp =
                                obj.getDetailCurrencyPrice();
                        // Detail currency form, whose setter selects alternative 2.
                        new_fieldDetailCurrencyPrice_value = (DetailCurrencyPriceType) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType")
                                .unmarshal(detailCurrencyPrice_tmp, ctx);

                        // set selected value for choice
                        obj.setDetailCurrencyPrice(new_fieldDetailCurrencyPrice_value);
                    } else {
                        obj.setDetailCurrencyPrice((DetailCurrencyPriceType) null);
                    }
                } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice")
                        .isPresent(ctx)) {
                    // property binds to choice
                    if (ctx.getUnmarshaller(
                            "com.evtavan.farelogix.ndc.EncodedCurrencyPrice").isPresent(ctx)) {
                        // unmarshal value for EncodedCurrencyPrice property
                        EncodedCurrencyPrice new_fieldEncodedCurrencyPrice_value;
                        // perform unmarshalling for group data
                        EncodedCurrencyPrice encodedCurrencyPrice_tmp =
                                obj.getEncodedCurrencyPrice();
                        // Encoded currency form, whose setter selects alternative 3.
                        new_fieldEncodedCurrencyPrice_value = (EncodedCurrencyPrice) ctx.getUnmarshaller(
                                "com.evtavan.farelogix.ndc.EncodedCurrencyPrice")
                                .unmarshal(encodedCurrencyPrice_tmp, ctx);

                        // set selected value for choice
                        obj.setEncodedCurrencyPrice(new_fieldEncodedCurrencyPrice_value);
                    } else {
                        obj.setEncodedCurrencyPrice((EncodedCurrencyPrice) null);
                    }
                } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice")
                        .isPresent(ctx)) {
                    // property binds to choice
                    if (ctx.getUnmarshaller(
                            "com.evtavan.farelogix.ndc.SimpleCurrencyPrice").isPresent(ctx)) {
                        // unmarshal value for SimpleCurrencyPrice property
                        SimpleCurrencyPrice new_fieldSimpleCurrencyPrice_value;
                        // perform unmarshalling for group data
                        SimpleCurrencyPrice simpleCurrencyPrice_tmp =
                                obj.getSimpleCurrencyPrice();
                        // Simple currency form, whose setter selects alternative 4.
                        new_fieldSimpleCurrencyPrice_value = (SimpleCurrencyPrice) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice")
                                .unmarshal(simpleCurrencyPrice_tmp, ctx);

                        // set selected value for choice
                        obj.setSimpleCurrencyPrice(new_fieldSimpleCurrencyPrice_value);
                    } else {
                        obj.setSimpleCurrencyPrice((SimpleCurrencyPrice) null);
                    }
                }

                ctx.popObject();
                return obj;
            }

            /**
             * Only the alternative named by the selection marker is written, when non-null, so a
             * value left after clearing the choice is not written beside the new one.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(TotalAmount obj, MarshallingContext ctx)
                    throws JiBXException {
                // The TotalAmount is pushed while its chosen form is written and popped at the
                // end. No wrapper element is written here, because the TotalAmount tag comes from
                // OrderItem's marshal.
                ctx.pushObject(obj);

                // test for existence of optional choice value
                if (obj.ifAwardPricing() && obj.getAwardPricing() != null) {
                    // obtain value for property AwardPricing
                    AwardPriceUnitType awardPricing_sel = obj.getAwardPricing();

                    // marshalling start of choice

                    // perform marshalling for object
                    awardPricing_sel = obj.getAwardPricing();
                    // The registered marshaller writes the form's own content directly into the
                    // open TotalAmount element.
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType")
                            .marshal(awardPricing_sel, ctx);
                    // marshalling end of choice
                }

                // test for existence of optional choice value
                if (obj.ifCombinationPricing() && obj.getCombinationPricing() != null) {
                    // obtain value for property CombinationPricing
                    CombinationPriceType combinationPricing_sel = obj.getCombinationPricing();

                    // marshalling start of choice

                    // perform marshalling for object
                    combinationPricing_sel = obj.getCombinationPricing();
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.CombinationPriceType")
                            .marshal(combinationPricing_sel, ctx);
                    // marshalling end of choice
                }

                // test for existence of optional choice value
                if (obj.ifDetailCurrencyPrice() && obj.getDetailCurrencyPrice() != null) {
                    // obtain value for property DetailCurrencyPrice
                    DetailCurrencyPriceType detailCurrencyPrice_sel = obj.getDetailCurrencyPrice();

                    // marshalling start of choice

                    // perform marshalling for object
                    detailCurrencyPrice_sel = obj.getDetailCurrencyPrice();
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType")
                            .marshal(detailCurrencyPrice_sel, ctx);
                    // marshalling end of choice
                }

                // test for existence of optional choice value
                if (obj.ifEncodedCurrencyPrice() && obj.getEncodedCurrencyPrice() != null) {
                    // obtain value for property EncodedCurrencyPrice
                    EncodedCurrencyPrice encodedCurrencyPrice_sel = obj.getEncodedCurrencyPrice();

                    // marshalling start of choice

                    // perform marshalling for object
                    encodedCurrencyPrice_sel = obj.getEncodedCurrencyPrice();
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice")
                            .marshal(encodedCurrencyPrice_sel, ctx);
                    // marshalling end of choice
                }

                // test for existence of optional choice value
                if (obj.ifSimpleCurrencyPrice() && obj.getSimpleCurrencyPrice() != null) {
                    // obtain value for property SimpleCurrencyPrice
                    SimpleCurrencyPrice simpleCurrencyPrice_sel = obj.getSimpleCurrencyPrice();

                    // marshalling start of choice

                    // perform marshalling for object
                    simpleCurrencyPrice_sel = obj.getSimpleCurrencyPrice();
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice")
                            .marshal(simpleCurrencyPrice_sel, ctx);
                    // marshalling end of choice
                }

                ctx.popObject();
            }
        }

        /**
         * Wrapper around a list of FeeSurchargeType values. It is read through the adapter's
         * unmarshal_1_82 and written through marshal_1_131, and OrderItem supplies the Surcharges
         * element around it.
         */
        static public class Surcharges implements Serializable {
            /**
             * Starts empty. On unmarshal it is always replaced by whatever list the adapter
             * returns.
             */
            private List<FeeSurchargeType> surchargeList = new ArrayList<FeeSurchargeType>();

            public List<FeeSurchargeType> getSurchargeList() {
                return surchargeList;
            }

            public void setSurchargeList(List<FeeSurchargeType> surchargeList) {
                this.surchargeList = surchargeList;
            }

            public static Surcharges JiBX_farelogix_ndc_newinstance_1_0(Surcharges val,
                                                                                   UnmarshallingContext ctx)
                    throws JiBXException {

                // trivial case - use existing value
                if (val == null) {
                    // create new instance - no-arg constructor
                    val = new Surcharges();
                }
                return val;
            }

            /**
             * Same pattern as the root list: the adapter's newinstance gets the current list,
             * unmarshal_1_82 fills it, and the setter stores the returned list.
             */
            public static Surcharges JiBX_farelogix_ndc_unmarshal_1_0(Surcharges obj,
                                                                                 UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushTrackedObject(obj);

                // obtain list instance to be populated
                List<FeeSurchargeType> new_fieldSurchargeList_value = JiBX_farelogix_ndcMungeAdapter.
                        JiBX_farelogix_ndc_newinstance_1_0(obj.getSurchargeList(), ctx);
                // unmarshal value for getSurchargeList property
                new_fieldSurchargeList_value = JiBX_farelogix_ndcMungeAdapter.
                        JiBX_farelogix_ndc_unmarshal_1_82(new_fieldSurchargeList_value, ctx);
                obj.setSurchargeList(new_fieldSurchargeList_value);

                ctx.popObject();
                return obj;
            }

            /**
             * Hands the list to the adapter with no null test, while this Surcharges object is the
             * current object.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(Surcharges obj, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(obj);

                // marshal value for getSurchargeList
                List<FeeSurchargeType> surchargeList_val = obj.getSurchargeList();
                // delegate to static munge for marshalling list
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_131(surchargeList_val, ctx);

                ctx.popObject();
            }
        }

        /**
         * One service entry. It has a required ServiceID and an optional ServiceStatus attribute,
         * a required PassengerRef, an optional ServiceRef, and at most one of three forms:
         * SegmentRef, ServiceDefinitionRef, or SelectedSeat. Two fields back the definition form
         * and two back the seat form, and either setter of a pair selects the same alternative.
         */
        static public class Service implements Serializable {
            private String passengerRef;
            private String serviceRef;
            /**
             * A value of -1 means no form has been chosen, and 0 to 2 name the constants below.
             */
            private int choiceSelect = -1;
            // constant mapped to segmentRef property
            private final static int SEGMENT_REF_CHOICE = 0;
            // constant mapped to serviceDefinitionRef property
            private final static int SERVICE_DEFINITION_REF_CHOICE = 1;
            // constant mapped to selectedSeat property
            private final static int SELECTED_SEAT_CHOICE = 2;
            private String segmentRef;
            private String serviceDefinitionRefString;
            private String serviceDefinitionRefSegmentRef;
            private BigInteger selectedSeatRow;
            private String selectedSeatColumn;
            private String serviceID;
            private String serviceStatus;

            public String getPassengerRef() {
                return passengerRef;
            }

            public void setPassengerRef(String passengerRef) {
                this.passengerRef = passengerRef;
            }

            public String getServiceRef() {
                return serviceRef;
            }

            public void setServiceRef(String serviceRef) {
                this.serviceRef = serviceRef;
            }

            /**
             * For example, setSelectedSeatRow and then setSelectedSeatColumn both pass 2, so the
             * second call finds the same value and goes ahead. A later setSegmentRef finds 2
             * rather than 0 and throws IllegalStateException.
             */
            private void setChoiceSelect(int choice) {
                if (choiceSelect == -1)
                    choiceSelect = choice;
                else if (choiceSelect != choice)
                    throw new IllegalStateException(
                            "Need to call clearChoiceSelect() before changing existing choice");
            }

            /**
             * Only the marker is reset. The row, column and reference strings keep their stored
             * values.
             */
            public void clearChoiceSelect() {
                choiceSelect = -1;
            }

            public boolean ifSegmentRef() {
                return (choiceSelect == SEGMENT_REF_CHOICE);
            }

            public String getSegmentRef() {
                return segmentRef;
            }

            public void setSegmentRef(String segmentRef) {
                setChoiceSelect(SEGMENT_REF_CHOICE);
                this.segmentRef = segmentRef;
            }

            public boolean ifServiceDefinitionRef() {
                return (choiceSelect == SERVICE_DEFINITION_REF_CHOICE);
            }

            public String getServiceDefinitionRefString() {
                return serviceDefinitionRefString;
            }

            /**
             * Shares constant 1 with setServiceDefinitionRefSegmentRef, so setting the text and
             * the attribute in either order is accepted.
             */
            public void setServiceDefinitionRefString(String serviceDefinitionRefString) {
                setChoiceSelect(SERVICE_DEFINITION_REF_CHOICE);
                this.serviceDefinitionRefString = serviceDefinitionRefString;
            }

            public String getServiceDefinitionRefSegmentRef() {
                return serviceDefinitionRefSegmentRef;
            }

            public void setServiceDefinitionRefSegmentRef(String serviceDefinitionRefSegmentRef) {
                setChoiceSelect(SERVICE_DEFINITION_REF_CHOICE);
                this.serviceDefinitionRefSegmentRef = serviceDefinitionRefSegmentRef;
            }

            public boolean ifSelectedSeat() {
                return (choiceSelect == SELECTED_SEAT_CHOICE);
            }

            public BigInteger getSelectedSeatRow() {
                return selectedSeatRow;
            }

            /**
             * Shares constant 2 with setSelectedSeatColumn. When marshalling, the seat form calls
             * toString on this row, so it needs a non-null row.
             */
            public void setSelectedSeatRow(BigInteger selectedSeatRow) {
                setChoiceSelect(SELECTED_SEAT_CHOICE);
                this.selectedSeatRow = selectedSeatRow;
            }

            public String getSelectedSeatColumn() {
                return selectedSeatColumn;
            }

            public void setSelectedSeatColumn(String selectedSeatColumn) {
                setChoiceSelect(SELECTED_SEAT_CHOICE);
                this.selectedSeatColumn = selectedSeatColumn;
            }

            public String getServiceID() {
                return serviceID;
            }

            public void setServiceID(String serviceID) {
                this.serviceID = serviceID;
            }

            public String getServiceStatus() {
                return serviceStatus;
            }

            public void setServiceStatus(String serviceStatus) {
                this.serviceStatus = serviceStatus;
            }

            /**
             * Reuse-or-create as for the other nested types. The unmarshal methods assume a
             * non-null object.
             */
            public static Service JiBX_farelogix_ndc_newinstance_1_0(Service val, UnmarshallingContext ctx)
                    throws JiBXException {

                // trivial case - use existing value
                if (val == null) {
                    // create new instance - no-arg constructor
                    val = new Service();
                }
                return val;
            }

            /**
             * Must run while the reader is on the service's start tag, before any content is read.
             */
            public static Service JiBX_farelogix_ndc_unmarshalAttr_1_0(Service obj, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushTrackedObject(obj);

                // ServiceID has no default, so a missing attribute raises a JiBXException.
                // ServiceStatus falls back to null.
                String new_fieldServiceID_value = ctx.attributeText(null, "ServiceID");
                obj.setServiceID(new_fieldServiceID_value);
                // unmarshal value for property getServiceStatus
                String new_fieldServiceStatus_value = ctx.attributeText(null, "ServiceStatus", null);
                obj.setServiceStatus(new_fieldServiceStatus_value);

                ctx.popObject();
                return obj;
            }

            /**
             * Reads children in order. PassengerRef comes first and is required, because
             * parseElementText fails when that element is not next. ServiceRef is optional. Then
             * at most one of the three forms is read. If none is present, the marker is left as it
             * was.
             */
            public static Service JiBX_farelogix_ndc_unmarshal_1_0(Service obj, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(obj);

                // unmarshal value for getPassengerRef element
                String new_fieldPassengerRef_value = ctx.parseElementText(null, "PassengerRef");
                obj.setPassengerRef(new_fieldPassengerRef_value);
                // unmarshal value for getServiceRef property
                String new_fieldServiceRef_value;
                if (!ctx.isAt(null, "ServiceRef"))
                    new_fieldServiceRef_value = null;
                else {
                    // Read only after isAt has confirmed the element, so an absent ServiceRef
                    // stores null.
                    new_fieldServiceRef_value = ctx.parseElementText(null, "ServiceRef");
                }
                obj.setServiceRef(new_fieldServiceRef_value);

                // The forms are tested in the order SegmentRef, ServiceDefinitionRef,
                // SelectedSeat. Only the first match is read.
                if (ctx.isAt(null, "SegmentRef")) {
                    // object binds to choice
                    if (ctx.isAt(null, "SegmentRef")) {
                        // unmarshal value for SegmentRef element
                        String new_fieldSegmentRef_value = ctx.parseElementText(null, "SegmentRef");
                        obj.setSegmentRef(new_fieldSegmentRef_value);
                    }
                } else if (ctx.isAt(null, "ServiceDefinitionRef")) {
                    // object binds to choice
                    if (ctx.isAt(null, "ServiceDefinitionRef")) {
                        // The SegmentRef attribute has to be read while the reader is on the start
                        // tag, hence parseToStartTag, then attributeText, then parsePastStartTag,
                        // with the text content after that. The attribute setter runs first and
                        // sets the marker to 1, so the string setter then finds the same value and
                        // goes ahead.
                        String new_fieldServiceDefinitionRefString_value;
                        // obtain value for property set by choice
                        ctx.parseToStartTag(null, "ServiceDefinitionRef");
                        // unmarshal attribute components
                        // unmarshal value for getServiceDefinitionRefSegmentRef property
                        String new_fieldSegmentRef_value = ctx.attributeText(null, "SegmentRef", null);
                        obj.setServiceDefinitionRefSegmentRef(new_fieldSegmentRef_value);
                        ctx.parsePastStartTag(null, "ServiceDefinitionRef");

                        // unmarshal inline content for ServiceDefinitionRefString
                        new_fieldServiceDefinitionRefString_value = ctx.parseContentText();
                        obj.setServiceDefinitionRefString(new_fieldServiceDefinitionRefString_value);
                        ctx.parsePastCurrentEndTag(null, "ServiceDefinitionRef");
                    }
                } else if (ctx.isAt(null, "SelectedSeat")) {
                    // object binds to choice
                    if (ctx.isAt(null, "SelectedSeat")) {
                        // SelectedSeat holds a Seat element with Row and Column, followed by
                        // SegmentRef and ServiceDefinitionRef elements whose content is not kept.
                        // The marshal side writes those two as empty elements in the same place.
                        ctx.parsePastStartTag(null, "SelectedSeat");
                        // unmarshal value for getSelectedSeatRow property
                        BigInteger new_fieldSelectedSeatRow_value;
                        // Row text is trimmed and then parsed as a BigInteger. For example, " 12 "
                        // becomes 12, while empty or non-numeric text makes the BigInteger
                        // constructor throw NumberFormatException.
                        new_fieldSelectedSeatRow_value = null;
                        // Seat has no presence probe, so a SelectedSeat without it fails here with
                        // a JiBXException.
                        ctx.parsePastStartTag(null, "Seat");

                        // unmarshal inline content for SelectedSeatRow
                        String new_fieldSelectedSeatRow_value_text = ctx.parseElementText(null, "Row");
                        // test for inclusion of BigInteger value
                        if (new_fieldSelectedSeatRow_value_text != null) {
                            // perform default trim on value for BigInteger
                            new_fieldSelectedSeatRow_value_text =
                                    WhitespaceConversions.trim(new_fieldSelectedSeatRow_value_text);
                            // unmarshal string to BigInteger
                            new_fieldSelectedSeatRow_value = new BigInteger(
                                    new_fieldSelectedSeatRow_value_text);
                        }
                        // unmarshal value for SelectedSeat property
                        obj.setSelectedSeatRow(new_fieldSelectedSeatRow_value);
                        // unmarshal value for getSelectedSeatColumn property
                        String new_fieldSelectedSeatColumn_value = ctx.parseElementText(null, "Column");
                        // Column is stored as given, with no trimming, unlike Row.
                        obj.setSelectedSeatColumn(new_fieldSelectedSeatColumn_value);
                        ctx.parsePastCurrentEndTag(null, "Seat");
                        // parsePastElement passes over these two elements whole and keeps none of
                        // their content, so a reference inside SelectedSeat is not stored on the
                        // object.
                        ctx.parsePastElement(null, "SegmentRef");

                        ctx.parsePastElement(null, "ServiceDefinitionRef");
                        // Closes SelectedSeat once both skipped elements have been passed.
                        ctx.parsePastCurrentEndTag(null, "SelectedSeat");
                    }
                }
                ctx.popObject();
                return obj;
            }

            /**
             * Writes the attributes while the service's start tag is still open. ServiceID has no
             * null test, and ServiceStatus is written only when non-null.
             */
            public static void JiBX_farelogix_ndc_marshalAttr_1_0(Service obj, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(obj);

                // marshal value for getServiceID
                String serviceID_val = obj.getServiceID();
                MarshallingContext segment4 = ctx.attribute(0, "ServiceID", serviceID_val);

                // marshal value for getServiceStatus
                String serviceStatus_val = obj.getServiceStatus();
                // test if the optional value is present
                if (serviceStatus_val != null)
                    segment4.attribute(0, "ServiceStatus", serviceStatus_val);

                ctx.popObject();
            }

            /**
             * Writes the children in the order the unmarshal method reads them. PassengerRef is
             * written unconditionally, ServiceRef only when non-null, and then whichever form the
             * marker names, if any.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(Service obj, MarshallingContext ctx) throws
                    JiBXException {
                ctx.pushObject(obj);

                // marshal value for getPassengerRef
                String passengerRef_val = obj.getPassengerRef();
                // PassengerRef has no null test here, matching the read side, where it is
                // required.
                MarshallingContext segment5 = ctx.element(0, "PassengerRef", passengerRef_val);

                // marshal value for getServiceRef property
                String serviceRef_val = obj.getServiceRef();
                // test if the optional value is present
                if (serviceRef_val != null) {
                    segment5 = ctx.element(0, "ServiceRef", serviceRef_val);
                }

                // test which choice is set

                // test for existence of optional choice value
                if (obj.ifSegmentRef()) {
                    // obtain value for property SegmentRef
                    String segmentRef_sel = obj.getSegmentRef();

                    // marshalling start of choice

                    // marshal start for SegmentRef
                    segmentRef_sel = obj.getSegmentRef();
                    // For the SegmentRef form, only the marker is tested, so the element is
                    // written with whatever string was stored.
                    ctx.element(0, "SegmentRef", segmentRef_sel);
                    // marshal end for SegmentRef

                    // marshalling end of choice
                }

                // test for existence of optional choice value
                if (obj.ifServiceDefinitionRef()) {
                    // obtain value for property ServiceDefinitionRefString
                    String serviceDefinitionRefString_sel = obj.getServiceDefinitionRefString();

                    // marshalling start of choice
                    String[] namespaces_val = new String[]{"ns1"};
                    // Opens ServiceDefinitionRef with the ns1 declaration. The optional SegmentRef
                    // attribute must be added before closeStartContent, and the string is then
                    // written as the element's text.
                    MarshallingContext segment6 = ctx.startTagNamespaces(0, "ServiceDefinitionRef",
                            new int[]{3}, namespaces_val);

                    // marshal value for getServiceDefinitionRefSegmentRef property
                    String serviceDefinitionRefSegmentRef_val = obj.getServiceDefinitionRefSegmentRef();
                    // test if the optional value is present
                    if (serviceDefinitionRefSegmentRef_val != null)
                        segment6.attribute(0, "SegmentRef", serviceDefinitionRefSegmentRef_val);

                    // Ends the start tag once the attribute step is done, so the text that follows
                    // becomes element content.
                    segment6 = segment6.closeStartContent();

                    // marshal start for ServiceDefinitionRefString
                    serviceDefinitionRefString_sel = obj.getServiceDefinitionRefString();
                    segment6 = segment6.content(serviceDefinitionRefString_sel);
                    // marshal end for ServiceDefinitionRefString
                    segment6.endTag(0, "ServiceDefinitionRef");

                    // marshalling end of choice
                }

                // test for existence of optional choice value
                if (obj.ifSelectedSeat()) {
                    // obtain value for property SelectedSeat
                    BigInteger selectedSeatRow_sel = obj.getSelectedSeatRow();
                    // obtain value for property SelectedSeat
                    String selectedSeatColumn_sel = obj.getSelectedSeatColumn();

                    // marshalling start of choice
                    String[] namespaces_val2 = new String[]{"ns1"};
                    // Opens SelectedSeat and closes its start tag at once, since it has no
                    // attributes. Seat, Row and Column follow, then the two empty reference
                    // elements.
                    MarshallingContext segment7 = ctx.startTagNamespaces(0, "SelectedSeat", new int[]{3},
                            namespaces_val2);

                    segment7 = segment7.closeStartContent();

                    String[] namespaces_val3 = new String[]{"ns1"};
                    // Seat gets its own ns1 declaration, and segment8 carries the Row and Column
                    // writes up to the Seat end tag.
                    MarshallingContext segment8 = ctx.startTagNamespaces(0, "Seat", new int[]{3}, namespaces_val3);

                    segment8 = segment8.closeStartContent();

                    // marshal start for SelectedSeatRow

                    selectedSeatRow_sel = obj.getSelectedSeatRow();
                    // marshal value for text of an element
                    selectedSeatRow_sel = obj.getSelectedSeatRow();
                    // toString is called on the row with no null test, so a service whose seat
                    // form is selected needs a row set before it is marshalled.
                    String selectedSeatRow_sel_txt_tmp = selectedSeatRow_sel.toString();
                    segment8 = segment8.element(0, "Row", selectedSeatRow_sel_txt_tmp);
                    // marshal start for SelectedSeatColumn

                    selectedSeatColumn_sel = obj.getSelectedSeatColumn();
                    segment8 = segment8.element(0, "Column", selectedSeatColumn_sel);
                    // marshal end for SelectedSeatColumn
                    segment8.endTag(0, "Seat");

                    String[] namespaces_val4 = new String[]{"ns1"};
                    MarshallingContext segment9 = ctx.startTagNamespaces(0, "SegmentRef", new int[]{3},
                            namespaces_val4);

                    // closeStartEmpty writes SegmentRef as an empty element. The unmarshal side
                    // passes over it with parsePastElement.
                    segment9.closeStartEmpty();

                    String[] namespaces_val5 = new String[]{"ns1"};
                    MarshallingContext segment10 = ctx.startTagNamespaces(0, "ServiceDefinitionRef",
                            new int[]{3}, namespaces_val5);

                    // ServiceDefinitionRef is written empty inside SelectedSeat for the same
                    // reason, before SelectedSeat is closed through segment7.
                    segment10.closeStartEmpty();
                    // marshal end for SelectedSeat
                    segment7.endTag(0, "SelectedSeat");
                    // marshalling end of choice
                }

                ctx.popObject();
            }
        }

        /**
         * Holds a required InventoryGuaranteeID element and a time limit group. Neither part has a
         * presence test on read or a null test on write.
         */
        static public class InventoryGuarantee implements Serializable {
            private String inventoryGuaranteeID;
            private CoreDateGrpType inventoryGuaranteeTimeLimits;

            public String getInventoryGuaranteeID() {
                return inventoryGuaranteeID;
            }

            public void setInventoryGuaranteeID(String inventoryGuaranteeID) {
                this.inventoryGuaranteeID = inventoryGuaranteeID;
            }

            public CoreDateGrpType getInventoryGuaranteeTimeLimits() {
                return inventoryGuaranteeTimeLimits;
            }

            public void setInventoryGuaranteeTimeLimits(CoreDateGrpType inventoryGuaranteeTimeLimits) {
                this.inventoryGuaranteeTimeLimits = inventoryGuaranteeTimeLimits;
            }

            public static InventoryGuarantee JiBX_farelogix_ndc_newinstance_1_0(InventoryGuarantee val,
                                                                                          UnmarshallingContext ctx)
                    throws JiBXException {

                // trivial case - use existing value
                if (val == null) {
                    // create new instance - no-arg constructor
                    val = new InventoryGuarantee();
                }
                return val;
            }

            /**
             * Reads the ID element and then the CoreDateGrpType group. The group is read with no
             * isPresent probe, so its handler must find its content at this position.
             */
            public static InventoryGuarantee JiBX_farelogix_ndc_unmarshal_1_0(InventoryGuarantee obj,
                                                                                         UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushTrackedObject(obj);

                // unmarshal value for getInventoryGuaranteeID element
                String new_fieldInventoryGuaranteeID_value = ctx.parseElementText(null, "InventoryGuaranteeID");
                obj.setInventoryGuaranteeID(new_fieldInventoryGuaranteeID_value);
                // unmarshal value for getInventoryGuaranteeTimeLimits property
                CoreDateGrpType new_fieldInventoryGuaranteeTimeLimits_value;
                // perform unmarshalling for group data
                CoreDateGrpType inventoryGuaranteeTimeLimits_tmp =
                        obj.getInventoryGuaranteeTimeLimits();
                // The stored group object is passed in for reuse, and the handler's Object result
                // is cast back to CoreDateGrpType.
                new_fieldInventoryGuaranteeTimeLimits_value = (CoreDateGrpType) ctx.getUnmarshaller(
                        "com.evtavan.farelogix.ndc.CoreDateGrpType")
                        .unmarshal(inventoryGuaranteeTimeLimits_tmp, ctx);
                obj.setInventoryGuaranteeTimeLimits(new_fieldInventoryGuaranteeTimeLimits_value);

                ctx.popObject();
                return obj;
            }

            /**
             * Writes the ID element and then the group, in the order the unmarshal method reads
             * them. The surrounding InventoryGuarantee tag comes from OrderItem's marshal.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(InventoryGuarantee obj, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(obj);

                // marshal value for getInventoryGuaranteeID
                String inventoryGuaranteeID_val = obj.getInventoryGuaranteeID();
                ctx.element(0, "InventoryGuaranteeID", inventoryGuaranteeID_val);

                // marshal value for getInventoryGuaranteeTimeLimits property
                CoreDateGrpType inventoryGuaranteeTimeLimits_val = obj.getInventoryGuaranteeTimeLimits();

                // perform marshalling for object
                inventoryGuaranteeTimeLimits_val = obj.getInventoryGuaranteeTimeLimits();
                // The group is written through the marshaller registered under its class name,
                // with no null check on the stored value.
                ctx.getMarshaller("com.evtavan.farelogix.ndc.CoreDateGrpType").marshal(
                        inventoryGuaranteeTimeLimits_val, ctx);

                ctx.popObject();
            }
        }
    }
}
