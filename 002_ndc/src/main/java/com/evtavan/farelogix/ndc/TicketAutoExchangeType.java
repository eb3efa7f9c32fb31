package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Auto Exchange.
 * 
 * 
 * <p>文档中 TicketAutoExchangeType 的内容:</p>
 * <pre>
 * &lt;xs:complexType name="TicketAutoExchangeType"&gt;
 *   &lt;xs:all&gt;
 *     &lt;xs:element name="Penalty" minOccurs="0"&gt;
 *       &lt;xs:complexType&gt;
 *         &lt;xs:choice&gt;
 *           &lt;xs:sequence&gt;
 *             &lt;xs:element name="Amount" type="Alpha:CurrencyAmountOptType"/&gt;
 *           &lt;/xs:sequence&gt;
 *           &lt;xs:element name="percentage" type="xs:decimal"/&gt;
 *         &lt;/xs:choice&gt;
 *         &lt;xs:attributeGroup ref="Alpha:LeafAttributes"/&gt;
 *       &lt;/xs:complexType&gt;
 *     &lt;/xs:element&gt;
 *     &lt;xs:element name="OriginalAmount" type="Alpha:CurrencyAmountOptType" minOccurs="0"/&gt;
 *     &lt;xs:element name="CurrCode" type="Alpha:CurrCode"/&gt;
 *     &lt;xs:element name="TicketNumbers" minOccurs="0"&gt;
 *       &lt;xs:complexType&gt;
 *         &lt;xs:sequence&gt;
 *           &lt;xs:element name="Ticket" maxOccurs="unbounded"&gt;
 *             &lt;xs:complexType&gt;
 *               &lt;xs:simpleContent&gt;
 *                 &lt;xs:extension base="Alpha:Integer"&gt;
 *                   &lt;xs:attributeGroup ref="Alpha:PTCAttributes"/&gt;
 *                 &lt;/xs:extension&gt;
 *               &lt;/xs:simpleContent&gt;
 *             &lt;/xs:complexType&gt;
 *           &lt;/xs:element&gt;
 *         &lt;/xs:sequence&gt;
 *       &lt;/xs:complexType&gt;
 *     &lt;/xs:element&gt;
 *   &lt;/xs:all&gt;
 *   &lt;xs:attributeGroup ref="Alpha:RefAttribute"/&gt;
 * &lt;/xs:complexType&gt;
 * </pre>
 */
public class TicketAutoExchangeType implements Serializable {

    /**
     *属性 Penalty 的实例.
     */
    private Penalty penalty;

    /*@nullable*/
    public Penalty getPenalty() {return this.penalty;}
    /**
     * Replaces the penalty wholesale; marshalling omits the Penalty element entirely when this is
     * null.
     */
    public void setPenalty(Penalty penalty) { this.penalty = penalty;}

    /**
     *属性 originalAmount 的实例.
     */
    private CurrencyAmountOptType originalAmount;

    /*@nullable*/
    public CurrencyAmountOptType getOriginalAmount() {return this.originalAmount;}
    public void setOriginalAmount(CurrencyAmountOptType originalAmount) { this.originalAmount = originalAmount;}

    /**
     *属性 currCode 的实例.
     */
    private CurrCode currCode;

    /*@nullable*/
    public CurrCode getCurrCode() {return this.currCode;}
    public void setCurrCode(CurrCode currCode) { this.currCode = currCode;}

    /**
     *属性 ticketNumbers 的实例.
     */
    private TicketNumbers ticketNumbers;

    /*@nullable*/
    public TicketNumbers getTicketNumbers() {return this.ticketNumbers;}
    public void setTicketNumbers(TicketNumbers ticketNumbers) { this.ticketNumbers = ticketNumbers;}

    /**
     *属性 refs 的实例.
     */
    private String refs;

    /*@attribute, optional*/
    public String getRefs() {return this.refs;}
    public void setRefs(String refs) { this.refs = refs;}

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * 构造器.
     */
    public TicketAutoExchangeType() {
    }

    /**
     *静态工厂方法.
     */
    /*@NotNull*/
    public static TicketAutoExchangeType JiBX_farelogix_ndc_newinstance_1_0(/*@nullable*/TicketAutoExchangeType instance, UnmarshallingContext ictx) throws JiBXException {
        // Reuses a caller-supplied instance so unmarshalling into an existing object fills it in
        // place instead of replacing it.
        if (instance != null) return instance;
        return new TicketAutoExchangeType();
     }

    /**
     * Test if type is present on current tag. 测试当前对象是否出现({"[TicketAutoExchangeType]"}).
     * @return <code>true</code> 如果对象出现, <code>false</code> 如果不出现.
     * @throws org.jibx.runtime.JiBXException on error in traversal. 如果在遍历期间出错.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ictx) throws JiBXException {
        // Reports presence only from the refs attribute; the child elements are checked by the
        // separate test method.
        boolean test = false;

        // The assignment inside the condition carries the result; the empty body is intentional
        // and the trailing "|| test" keeps an earlier true from being lost.
        if (test = ictx.hasAttribute(null,"refs") || test) {}
        return test;
    }

    /**
     * Unmarshal attributes. 解析属性.
     * @return object. 对象
     * @throws org.jibx.runtime.JiBXException on error in traversal<br>
     * &lt;br&gt;在遍历期间出错
     */
    /*@NotNull*/
    public static TicketAutoExchangeType JiBX_farelogix_ndc_unmarshalAttr_1_0(/*@NotNull*/TicketAutoExchangeType instance, UnmarshallingContext ictx) throws JiBXException {
        // Tracked push lets the context associate the object with the current element while its
        // attribute is read; it must be balanced by the pop below.
        ictx.pushTrackedObject(instance);

        // extract String attribute refs 提取String类型的属性 refs
        instance.setRefs(ictx.attributeText(null, "refs", null));

        ictx.popObject();

        return instance;
    }

    /**
     * Test if type is present on current tag. 测试当前对象是否出现({"Penalty", "OriginalAmount", "CurrCode", "TicketNumbers"}).
     * @return <code>true</code> if instance present, <code>false</code> if not. &lt;br&gt;如果对象出现，<code>true</code>; 否则<code>false</code>.
     * @throws org.jibx.runtime.JiBXException on error in traversal. 如果在遍历期间出错.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        boolean test = false;
        // True if any one of the four child elements is next, so an element holding only CurrCode
        // still counts as present.
        if (test = ctx.isAt(null, "Penalty") || test) {}
        if (test = ctx.isAt(null, "OriginalAmount") || test) {}
        // CurrCode is detected through its registered unmarshaller rather than by tag name, so its
        // element name comes from that binding.
        if (test = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CurrCode").isPresent(ctx) || test) {}
        if (test = ctx.isAt(null, "TicketNumbers") || test) {}

        return test;
    }

    /**
     *累加对象从上下文. Unmarshal object information.
     * @return unmarshalled object. 已解析的对象
     * @throws org.jibx.runtime.JiBXException on error in traversal. 在遍历期间出错
     */
    /*@NotNull*/
    public static TicketAutoExchangeType JiBX_farelogix_ndc_unmarshal_1_0(/*@NotNull*/TicketAutoExchangeType instance, UnmarshallingContext ictx) throws JiBXException {
        // Children are read in the fixed order Penalty, OriginalAmount, CurrCode, TicketNumbers; a
        // different order in the input leaves later elements unread even though the schema uses
        // xs:all.
        ictx.pushObject(instance);

        // check for nested Penalty 是否存在可不存在的对象:Penalty
        if (ictx.isAt(null, "Penalty")) {
            // advance to start tag 前进至开始标签
            ictx.parsePastStartTag(null, "Penalty");

            // extract value for property penalty)
            instance.setPenalty(Penalty.JiBX_farelogix_ndc_unmarshal_1_0(Penalty.JiBX_farelogix_ndc_newinstance_1_0(instance.getPenalty(),ictx), ictx));

            // advance to next tag 前进至下一个标签
            ictx.parsePastCurrentEndTag(null, "Penalty");
        } else {
            // teminate optional value 终止未设定值
            instance.setPenalty(null);
        }

        // check for nested OriginalAmount 是否存在可不存在的对象:OriginalAmount
        if (ictx.isAt(null, "OriginalAmount")) {
            // advance to start tag 前进至开始标签
            ictx.parseToStartTag(null, "OriginalAmount");
            // extract attributes of nested object 提取嵌套对象属性
            instance.setOriginalAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(instance.getOriginalAmount(),ictx), ictx));

            // advance to next tag 前进至下一个标签
            ictx.parsePastStartTag(null, "OriginalAmount");

            // extract value for property originalAmount)
            instance.setOriginalAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(instance.getOriginalAmount(),ictx));

            // advance to next tag 前进至下一个标签
            ictx.parsePastCurrentEndTag(null, "OriginalAmount");
        } else {
            // teminate optional value 终止未设定值
            instance.setOriginalAmount(null);
        }

        // check for nested CurrCode 是否存在可不存在的对象:CurrCode
        {
            // Holds the untyped unmarshaller result before the cast to CurrCode.
            Object obj;

            CurrCode tmp;

            // When CurrCode is absent the field is set to null, so a value left from earlier use
            // of this instance is cleared.
            if (!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.CurrCode").isPresent(ictx))
                tmp = null;
            else{
                // check for nested CurrCode 是否存在可不存在的对象:CurrCode
				tmp = instance.getCurrCode();
                // Passes the existing CurrCode so the unmarshaller can fill it in place; the
                // result may be a new object.
                obj = ictx.getUnmarshaller("com.evtavan.farelogix.ndc.CurrCode").unmarshal(tmp,ictx);
                tmp = (CurrCode) obj;
            }
                instance.setCurrCode(tmp);
        }

        // check for nested TicketNumbers 是否存在可不存在的对象:TicketNumbers
        if (ictx.isAt(null, "TicketNumbers")) {
            // advance to start tag 前进至开始标签
            ictx.parsePastStartTag(null, "TicketNumbers");

            // extract value for property ticketNumbers)
            instance.setTicketNumbers(TicketNumbers.JiBX_farelogix_ndc_unmarshal_1_0(TicketNumbers.JiBX_farelogix_ndc_newinstance_1_0(instance.getTicketNumbers(),ictx), ictx));

            // advance to next tag 前进至下一个标签
            ictx.parsePastCurrentEndTag(null, "TicketNumbers");
        } else {
            // teminate optional value 终止未设定值
            instance.setTicketNumbers(null);
        }

        // Balances the push at the start; skipping it would leave this object on the context stack
        // for the parent.
        ictx.popObject();

        return instance;
    }

    /**
     *管理属性. 管理偏差对象拆分属性到指定的请求
     * @param obj 
     * @param ictx 
     * @throws org.jibx.runtime.JiBXException &lt;br&gt;在遍历期间出错
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(TicketAutoExchangeType obj, MarshallingContext ictx) throws JiBXException {
        // Only refs is written here; the caller must emit the start tag before and close start
        // content after.
        ictx.pushObject(obj);

        // marshal String attribute refs 管理String属性refs
        if (obj.getRefs() != null)
            ictx.attribute(0, "refs", obj.getRefs());

        ictx.popObject();
    }

    /**
     *管理要素元内容. 管理偏差对象拆分属性到指定的请求
     * @param obj 
     * @param ictx 
     * @throws org.jibx.runtime.JiBXException &lt;br&gt;在遍历期间出错
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(TicketAutoExchangeType obj, MarshallingContext ictx) throws JiBXException {
        // Null children are skipped, so a null CurrCode writes nothing even though the schema
        // requires that element.
        ictx.pushObject(obj);

        // marshal nested Penalty 管理嵌套 Penalty
        if (obj.getPenalty() != null) {
            ictx.startTag(0, "Penalty");

            Penalty.JiBX_farelogix_ndc_marshal_1_0(obj.getPenalty(), ictx);

            // end of element 元素结束
            ictx.endTag(0, "Penalty");
        }

        // marshal nested OriginalAmount 管理嵌套 OriginalAmount
        if (obj.getOriginalAmount() != null) {
            // Attributes of OriginalAmount must go out before closeStartContent; reordering would
            // write them as content.
            ictx.startTagAttributes(0, "OriginalAmount");

            CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getOriginalAmount(), ictx);

            ictx.closeStartContent();

            CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(obj.getOriginalAmount(), ictx);

            // end of element 元素结束
            ictx.endTag(0, "OriginalAmount");
        }

        // marshal nested CurrCode 管理嵌套 CurrCode
        if (obj.getCurrCode() != null) {
            ((IMarshallingContext) ictx).getMarshaller("com.evtavan.farelogix.ndc.CurrCode").marshal(obj.getCurrCode(),ictx);
        }

        // marshal nested TicketNumbers 管理嵌套 TicketNumbers
        if (obj.getTicketNumbers() != null) {
            ictx.startTag(0, "TicketNumbers");

            TicketNumbers.JiBX_farelogix_ndc_marshal_1_0(obj.getTicketNumbers(), ictx);

            // end of element 元素结束
            ictx.endTag(0, "TicketNumbers");
        }

        ictx.popObject();
    }

    /**
     * Penalty. The choice between Amount and percentage is tracked by
     * choiceSelect (AMOUNT_CHOICE or PERCENTAGE_CHOICE, -1 when unset).
     * 
     * <p>文档中 Penalty 的内容:</p>
     * <pre>
     * &lt;xs:complexType&gt;
     *   &lt;xs:choice&gt;
     *     &lt;xs:sequence&gt;
     *       &lt;xs:element name="Amount" type="Alpha:CurrencyAmountOptType"/&gt;
     *     &lt;/xs:sequence&gt;
     *     &lt;xs:element name="percentage" type="xs:decimal"/&gt;
     *   &lt;/xs:choice&gt;
     *   &lt;xs:attributeGroup ref="Alpha:LeafAttributes"/&gt;
     * &lt;/xs:complexType&gt;
     * </pre>
     * 
     *
     */
    public static class Penalty implements Serializable {

        /**
         * Auswahlflag.
         */
        private int choiceSelect = -1;

        /**
         * Locks the choice on first use; a second setter for the other branch throws until
         * clearChoiceSelect is called, while repeating the same branch is allowed.
         */
        private void setChoiceSelect(int mode) {
            if(this.choiceSelect == -1) {
                this.choiceSelect = mode;
            } else if(this.choiceSelect != mode) {
                throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
            }
        }

        /**
         * Reset choice selection 默认重置.
         */
        public void clearChoiceSelect() {
            // Only resets the flag; the previously set amount or percentage stays in its field.
            this.choiceSelect = -1;
        }

        private static final int AMOUNT_CHOICE = 0;
        private static final int PERCENTAGE_CHOICE = 1;

        /**
         *属性 amount 的实例.
         */
        private CurrencyAmountOptType amount;

        /**
         * Test if choice is selected 测试选择是否选择
         * @return 
         */
        public boolean ifAmount() {
            return this.choiceSelect == AMOUNT_CHOICE;
        }

        /*@nullable*/
        public CurrencyAmountOptType getAmount() {return this.amount;}
        /**
         * Calling this even with null selects the Amount branch, so marshalling then writes an
         * Amount element for a null value.
         */
        public void setAmount(CurrencyAmountOptType amount) { setChoiceSelect(AMOUNT_CHOICE); this.amount = amount;}

        /**
         *属性 percentage 的实例.
         */
        private BigDecimal percentage;

        /**
         * Test if choice is selected 测试选择是否选择
         * @return 
         */
        public boolean ifPercentage() {
            return this.choiceSelect == PERCENTAGE_CHOICE;
        }

        /*@nullable*/
        public BigDecimal getPercentage() {return this.percentage;}
        /**
         * Selects the percentage branch even for null, and marshalling then writes percentage from
         * that null.
         */
        public void setPercentage(BigDecimal percentage) { setChoiceSelect(PERCENTAGE_CHOICE); this.percentage = percentage;}

        /**
         *属性 commission 的实例.
         */
        private CommissionType commission;

        /*@nullable*/
        public CommissionType getCommission() {return this.commission;}
        public void setCommission(CommissionType commission) { this.commission = commission;}

        /**
         * 构造器.
         */
        public Penalty() {
        }

        /**
         *静态工厂方法.
         */
        /*@NotNull*/
        public static Penalty JiBX_farelogix_ndc_newinstance_1_0(/*@nullable*/Penalty instance, UnmarshallingContext ictx) throws JiBXException {
            if (instance != null) return instance;
            return new Penalty();
         }

        /**
         *累加对象从上下文. Unmarshal object information.
         * @return unmarshalled object. 已解析的对象
         * @throws org.jibx.runtime.JiBXException on error in traversal. 在遍历期间出错
         */
        /*@NotNull*/
        public static Penalty JiBX_farelogix_ndc_unmarshal_1_0(/*@NotNull*/Penalty instance, UnmarshallingContext ictx) throws JiBXException {
            // Exactly one of Amount or percentage is read; if neither is next, both stay as they
            // were and choiceSelect remains unchanged.
            ictx.pushTrackedObject(instance);
            {
                String tmp;
                BigDecimal obj;

                if (ictx.isAt(null,"Amount")) {
                    // Repeats the outer check, so the else branch here is never taken.
                    if(ictx.isAt(null,"Amount")) {
                        // advance to start tag 前进至开始标签
                        ictx.parseToStartTag(null, "Amount");
                        // extract attributes of nested object 提取嵌套对象属性
                        instance.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(instance.getAmount(),ictx), ictx));

                        // advance to next tag 前进至下一个标签
                        ictx.parsePastStartTag(null, "Amount");

                        // extract value for property amount)
                        instance.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(instance.getAmount(),ictx));

                        // advance to next tag 前进至下一个标签
                        ictx.parsePastCurrentEndTag(null, "Amount");
                    } else {
                        // teminate optional value 终止未设定值
                        instance.setAmount(null);
                    }
                } else if (ictx.isAt(null,"percentage")){
                    // Surrounding whitespace is trimmed before parsing; text that is not a valid
                    // decimal makes the BigDecimal constructor throw NumberFormatException.
                    tmp = WhitespaceConversions.trim(ictx.parseElementText(null, "percentage"));
                    obj = (tmp == null ? null : new BigDecimal(tmp));
                    instance.setPercentage(obj);
                }
            }

            // check for nested Commission 是否存在可不存在的对象:Commission
            if (ictx.isAt(null, "Commission")) {
                // advance to start tag 前进至开始标签
                ictx.parseToStartTag(null, "Commission");
                // extract attributes of nested object 提取嵌套对象属性
                instance.setCommission(CommissionType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CommissionType.JiBX_farelogix_ndc_newinstance_1_0(instance.getCommission(),ictx), ictx));

                // advance to next tag 前进至下一个标签
                ictx.parsePastStartTag(null, "Commission");

                // extract value for property commission)
                instance.setCommission(CommissionType.JiBX_farelogix_ndc_unmarshal_1_0(instance.getCommission(),ictx));

                // advance to next tag 前进至下一个标签
                ictx.parsePastCurrentEndTag(null, "Commission");
            } else {
                // teminate optional value 终止未设定值
                instance.setCommission(null);
            }

            ictx.popObject();

            return instance;
        }

        /**
         *管理要素元内容. 管理偏差对象拆分属性到指定的请求
         * @param obj 
         * @param ictx 
         * @throws org.jibx.runtime.JiBXException &lt;br&gt;在遍历期间出错
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Penalty obj, MarshallingContext ictx) throws JiBXException {
            // Output follows choiceSelect, not null checks, so a never-set choice writes neither
            // Amount nor percentage.
            ictx.pushObject(obj);

            // marshal nested Amount 管理嵌套 Amount
            if (obj.ifAmount()) {
                ictx.startTagAttributes(0, "Amount");

                CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getAmount(), ictx);

                ictx.closeStartContent();

                CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(obj.getAmount(), ictx);

                // end of element 元素结束
                ictx.endTag(0, "Amount");
            }

            // marshal BigDecimal element percentage 管理BigDecimal要素percentage
            if (obj.ifPercentage()){
                ictx.element(0, "percentage", Java5DecimalConvert.serializeDecimal(obj.getPercentage()));
            }

            // marshal nested Commission 管理嵌套 Commission
            if (obj.getCommission() != null) {
                ictx.startTagAttributes(0, "Commission");

                CommissionType.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getCommission(), ictx);

                ictx.closeStartContent();

                CommissionType.JiBX_farelogix_ndc_marshal_1_0(obj.getCommission(), ictx);

                // end of element 元素结束
                ictx.endTag(0, "Commission");
            }

            ictx.popObject();
        }
    }

    /**
     * Ticket Number 
     * 
     * <p>文档中 TicketNumbers 的内容:</p>
     * <pre>
     * &lt;xs:complexType&gt;
     *   &lt;xs:sequence&gt;
     *     &lt;xs:element name="Ticket" maxOccurs="unbounded"&gt;
     *       &lt;xs:complexType&gt;
     *         &lt;xs:simpleContent&gt;
     *           &lt;xs:extension base="Alpha:Integer"&gt;
     *             &lt;xs:attributeGroup ref="Alpha:PTCAttributes"/&gt;
     *           &lt;/xs:extension&gt;
     *         &lt;/xs:simpleContent&gt;
     *       &lt;/xs:complexType&gt;
     *     &lt;/xs:element&gt;
     *   &lt;/xs:sequence&gt;
     * &lt;/xs:complexType&gt;
     * </pre>
     * 
     *
     */
    public static class TicketNumbers implements Serializable {

        /**
         *属性 ticketNumberList 的实例.
         */
        private List<TicketNumber> ticketNumberList = new ArrayList<>();

        /*@nullable*/
        public List<TicketNumber> getTicketNumberList() {return this.ticketNumberList;}
        /**
         * The list is replaced as given; a null argument makes the getter return null despite the
         * empty default.
         */
        public void setTicketNumberList(List<TicketNumber> ticketNumberList) { this.ticketNumberList = ticketNumberList;}

        /**
         * 构造器.
         */
        public TicketNumbers() {
        }

        /**
         *静态工厂方法.
         */
        /*@NotNull*/
        public static TicketNumbers JiBX_farelogix_ndc_newinstance_1_0(/*@nullable*/TicketNumbers instance, UnmarshallingContext ictx) throws JiBXException {
            if (instance != null) return instance;
            return new TicketNumbers();
         }

        /**
         *累加对象从上下文. Unmarshal object information.
         * @return unmarshalled object. 已解析的对象
         * @throws org.jibx.runtime.JiBXException on error in traversal. 在遍历期间出错
         */
        /*@NotNull*/
        public static TicketNumbers JiBX_farelogix_ndc_unmarshal_1_0(/*@NotNull*/TicketNumbers instance, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(instance);

            {
                List<TicketNumber> obj;

                // The adapter fills the current list when it exists and returns the list to store,
                // which may be the same object.
                obj = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_474(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getTicketNumberList(),ictx), ictx);
                instance.setTicketNumberList(obj);
            }

            ictx.popObject();

            return instance;
        }

        /**
         *管理要素元内容. 管理偏差对象拆分属性到指定的请求
         * @param obj 
         * @param ictx 
         * @throws org.jibx.runtime.JiBXException &lt;br&gt;在遍历期间出错
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(TicketNumbers obj, MarshallingContext ictx) throws JiBXException {
            ictx.pushObject(obj);

            // marshal nested list of Ticket 管理嵌套 Ticket 的数据列表
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_474(obj.getTicketNumberList(), ictx);

            ictx.popObject();
        }

        /**
         * Ticket 
         * 
         * <p>文档中 Ticket 的内容:</p>
         * <pre>
         * &lt;xs:element name="Ticket" maxOccurs="unbounded"&gt;
         *   &lt;xs:complexType&gt;
         *     &lt;xs:simpleContent&gt;
         *       &lt;xs:extension base="Alpha:Integer"&gt;
         *         &lt;xs:attributeGroup ref="Alpha:PTCAttributes"/&gt;
         *       &lt;/xs:extension&gt;
         *     &lt;/xs:simpleContent&gt;
         *   &lt;/xs:complexType&gt;
         * &lt;/xs:element&gt;
         * </pre>
         * 
         *
         */
        public static class TicketNumber implements Serializable {

            /**
             *属性 integer 的实例.
             */
            private BigInteger integer;

            /*@nullable*/
            public BigInteger getInteger() {return this.integer;}
            public void setInteger(BigInteger integer) { this.integer = integer;}

            /**
             *属性 PTC 的实例.
             */
            private String PTC;

            /*@attribute, optional*/
            public String getPTC() {return this.PTC;}
            public void setPTC(String PTC) { this.PTC = PTC;}

            /**
             * 构造器.
             */
            public TicketNumber() {
            }

            /**
             *静态工厂方法.
             */
            /*@NotNull*/
            public static TicketNumber JiBX_farelogix_ndc_newinstance_1_0(/*@nullable*/TicketNumber instance, UnmarshallingContext ictx) throws JiBXException {
                if (instance != null) return instance;
                return new TicketNumber();
             }

            /**
             *累加对象从上下文. Unmarshal object information.
             * @return unmarshalled object. 已解析的对象
             * @throws org.jibx.runtime.JiBXException on error in traversal. 在遍历期间出错
             */
            /*@NotNull*/
            public static TicketNumber JiBX_farelogix_ndc_unmarshalAttr_1_0(/*@NotNull*/TicketNumber instance, UnmarshallingContext ictx) throws JiBXException {
                // Reads the optional PTC attribute; absence yields null, and marshalling then
                // omits the attribute.
                ictx.pushTrackedObject(instance);

                // extract String attribute PTC 提取String类型的属性 PTC
                instance.setPTC(ictx.attributeText(null, "PTC", null));

                ictx.popObject();

                return instance;
            }

            /**
             *累加对象从上下文. Unmarshal object information.
             * @return unmarshalled object. 已解析的对象
             * @throws org.jibx.runtime.JiBXException on error in traversal. 在遍历期间出错
             */
            /*@NotNull*/
            public static TicketNumber JiBX_farelogix_ndc_unmarshal_1_0(/*@NotNull*/TicketNumber instance, UnmarshallingContext ictx) throws JiBXException {
                ictx.pushObject(instance);

                {
                    String tmp;
                    BigInteger obj;

                    // Ticket text is trimmed and parsed as an arbitrary-size integer, so long
                    // ticket numbers do not overflow; non-numeric text throws
                    // NumberFormatException.
                    tmp = WhitespaceConversions.trim(ictx.parseContentText());
                    obj = (tmp == null ? null : new BigInteger(tmp));
                    instance.setInteger(obj);
                }

                ictx.popObject();

                return instance;
            }

            /**
             *管理属性. 管理偏差对象拆分属性到指定的请求
             * @param obj 
             * @param ictx 
             * @throws org.jibx.runtime.JiBXException &lt;br&gt;在遍历期间出错
             */
            public static void JiBX_farelogix_ndc_marshalAttr_1_0(TicketNumber obj, MarshallingContext ictx) throws JiBXException {
                ictx.pushObject(obj);

                // marshal String attribute PTC 管理String属性PTC
                if (obj.getPTC() != null)
                    ictx.attribute(0, "PTC", obj.getPTC());

                ictx.popObject();
            }

            /**
             *管理要素元内容. 管理偏差对象拆分属性到指定的请求
             * @param obj 
             * @param ictx 
             * @throws org.jibx.runtime.JiBXException &lt;br&gt;在遍历期间出错
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(TicketNumber obj, MarshallingContext ictx) throws JiBXException {
                ictx.pushObject(obj);

                // marshal BigInteger element integer 管理BigInteger要素integer
                ictx.content((obj.getInteger()).toString());

                ictx.popObject();
            }
        }
    }
}
