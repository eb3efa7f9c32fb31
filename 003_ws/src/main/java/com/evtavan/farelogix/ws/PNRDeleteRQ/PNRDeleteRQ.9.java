package com.evtavan.farelogix.ws.PNRDeleteRQ;
import com.evtavan.farelogix.ws.CommonTypes.Date;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class PNRDeleteRQ implements Serializable,IUnmarshallable,IMarshallable
{

    public static class EndTransaction implements Serializable
    {
        private String endTransactionReceivedFrom;
        private EndTransaction.PNRName PNRName1;
        private EndTransaction.PseudoCityCode pseudoCityCode;
        private EndTransaction.Queue queue;
        private EndTransaction.ItinReceipt itinReceipt;
        private PNRDeleteRQ.EndTransaction.TransactionType endTransactionTransactionType;

        public String getEndTransactionReceivedFrom() {
            return endTransactionReceivedFrom;
        }

        public void setEndTransactionReceivedFrom(String endTransactionReceivedFrom) {
            this.endTransactionReceivedFrom = endTransactionReceivedFrom;
        }

        public EndTransaction.PNRName getPNRName1() {
            return PNRName1;
        }

        public void setPNRName1(EndTransaction.PNRName PNRName1) {
            this.PNRName1 = PNRName1;
        }

        public EndTransaction.PseudoCityCode getPseudoCityCode() {
            return pseudoCityCode;
        }

        public void setPseudoCityCode(EndTransaction.PseudoCityCode pseudoCityCode) {
            this.pseudoCityCode = pseudoCityCode;
        }

        public EndTransaction.Queue getQueue() {
            return queue;
        }

        public void setQueue(EndTransaction.Queue queue) {
            this.queue = queue;
        }

        public EndTransaction.ItinReceipt getItinReceipt() {
            return itinReceipt;
        }

        public void setItinReceipt(EndTransaction.ItinReceipt itinReceipt) {
            this.itinReceipt = itinReceipt;
        }

        public PNRDeleteRQ.EndTransaction.TransactionType getEndTransactionTransactionType() {
            return endTransactionTransactionType;
        }

        public void setEndTransactionTransactionType(PNRDeleteRQ.EndTransaction.TransactionType endTransactionTransactionType) {
            this.endTransactionTransactionType = endTransactionTransactionType;
        }
        /**
         * The unmarshal method uses this check to decide whether an EndTransaction element is
         * present at the current position.
         */
        public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt((String)null, "EndTransaction");
        }

        /**
         * Reuses the given instance when it is not null, so unmarshalling can update an existing
         * object instead of replacing it.
         */
        public static EndTransaction JiBX_binding_PNRDeleteRQ_newinstance_1_0(EndTransaction instance, UnmarshallingContext ctx) throws JiBXException {
            if (instance == null) {
                instance = new EndTransaction();
            }

            return instance;
        }

        /**
         * Fills the given instance, or a new one when the instance is null, from an EndTransaction
         * element. Attributes must be read between parseToStartTag and parsePastStartTag, so the
         * TransactionType read has to stay before the parsePastStartTag call.
         */
        public static EndTransaction JiBX_binding_PNRDeleteRQ_unmarshal_1_0(EndTransaction instance, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(instance);
            ctx.parseToStartTag((String)null, "EndTransaction");
            String transactionType = WhitespaceConversions.trim(ctx.attributeText((String)null, "TransactionType"));
            // TransactionType is trimmed before valueOf, so " ET " reads as ET. An absent
            // attribute gives null, but any text that is not exactly one of the constant names
            // (including lower case, such as "et") makes valueOf throw IllegalArgumentException
            // and abort the parse.
            instance.setEndTransactionTransactionType(transactionType == null ? null : PNRDeleteRQ.EndTransaction.TransactionType.valueOf(transactionType));
            ctx.parsePastStartTag((String)null, "EndTransaction");
            // ReceivedFrom is read as a required child: it must come directly after the start tag,
            // before PNRName, PseudoCityCode, Queue and ItinReceipt. The marshal method writes it
            // in the same position, and the two orders must stay in step.
            instance.setEndTransactionReceivedFrom(ctx.parseElementText((String)null, "ReceivedFrom"));
            // Each optional child is read only if the parser is positioned on it, so the children
            // must arrive in the fixed order PNRName, PseudoCityCode, Queue, ItinReceipt. A child
            // that comes out of order is not matched here and fails at the end-tag check below.
            Object value = PNRName.JiBX_binding_PNRDeleteRQ_test_1_0(ctx)?PNRName.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(PNRName.JiBX_binding_PNRDeleteRQ_newinstance_1_0(instance.getPNRName1(), ctx), ctx):null;
            instance.setPNRName1((EndTransaction.PNRName) value);
            value = (EndTransaction.PseudoCityCode) (PseudoCityCode.JiBX_binding_PNRDeleteRQ_test_1_0(ctx)?PseudoCityCode.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
                    PseudoCityCode.JiBX_binding_PNRDeleteRQ_newinstance_1_0(instance.getPseudoCityCode(), ctx), ctx):null);
            instance.setPseudoCityCode((EndTransaction.PseudoCityCode) value);
            value = (EndTransaction.Queue) (Queue.JiBX_binding_PNRDeleteRQ_test_1_0(ctx)?Queue.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(Queue.JiBX_binding_PNRDeleteRQ_newinstance_1_0(instance.getQueue(), ctx), ctx):null);
            instance.setQueue((EndTransaction.Queue) value);
            // ItinReceipt carries only an attribute and no content. The start tag is read by hand
            // here, the Mode attribute is read, and then the parser moves past both the start and
            // the end tag. If the element is absent, the field is set to null rather than keeping
            // any earlier value.
            if(ctx.isAt(null, "ItinReceipt")){
                ctx.parseToStartTag(null, "ItinReceipt");
                instance.setItinReceipt(ItinReceipt.JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(
                        ItinReceipt.JiBX_binding_PNRDeleteRQ_newinstance_1_0(instance.getItinReceipt(), ctx), ctx));
                ctx.parsePastStartTag(null, "ItinReceipt");
                ctx.parsePastCurrentEndTag(null, "ItinReceipt");
            }else{
                instance.setItinReceipt((EndTransaction.ItinReceipt) null);
            }
            // This fails if any unread or unexpected child is still left inside EndTransaction.
            ctx.parsePastCurrentEndTag((String)null, "EndTransaction");
            ctx.popObject();
            return instance;
        }



        /**
         * Writes EndTransaction in the same child order that the unmarshal method expects. Null
         * optional children are left out, while ReceivedFrom is always written.
         */
        public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(EndTransaction instance, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(instance);
            // Marshalling needs a non-null TransactionType; a null value throws
            // NullPointerException here because name() is called on it. The enum constant name is
            // written as the attribute text, so ET is written as TransactionType="ET".
            MarshallingContext tagContext = ctx.startTagAttributes(0, "EndTransaction").attribute(0, "TransactionType", instance.getEndTransactionTransactionType().name()).closeStartContent();
            tagContext.element(0, "ReceivedFrom", instance.getEndTransactionReceivedFrom());
            Object child = instance.getPNRName1();
            if(child != null) {
                PNRName.JiBX_binding_PNRDeleteRQ_marshal_1_0((EndTransaction.PNRName)child, ctx);
            }

            child = instance.getPseudoCityCode();
            if(child != null) {
                PseudoCityCode.JiBX_binding_PNRDeleteRQ_marshal_1_0((EndTransaction.PseudoCityCode)child, ctx);
            }

            child = instance.getQueue();
            if(child != null) {
                Queue.JiBX_binding_PNRDeleteRQ_marshal_1_0((EndTransaction.Queue)child, ctx);
            }

            if(instance.getItinReceipt()!=null){
                child = instance.getItinReceipt();
                // The ItinReceipt tag is opened here, its attributes are written by marshalAttr,
                // and the tag is then closed as empty. The closeStartEmpty call must come after
                // the attribute is written.
                ctx.startTagAttributes(0, "ItinReceipt");
                // The Mode attribute is written by marshalAttr.
                ItinReceipt.JiBX_binding_PNRDeleteRQ_marshalAttr_1_0((EndTransaction.ItinReceipt)child, ctx);
                ctx.closeStartEmpty();
            }

            tagContext.endTag(0, "EndTransaction");
            ctx.popObject();
        }

        /**
         * The constant names are the exact attribute values used in the XML, so renaming a
         * constant changes the format that is read and written.
         */
        public enum TransactionType implements Serializable
        {
            ET,ER,IG,IR,RD,QT,QR
        }
        public static class PNRName implements Serializable
        {
            private String PNRName1;

            public String getPNRName1() {
                return PNRName1;
            }

            public void setPNRName1(String PNRName1) {
                this.PNRName1 = PNRName1;
            }
            public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt((String)null, "PNRName");
            }

            public static EndTransaction.PNRName JiBX_binding_PNRDeleteRQ_newinstance_1_0(EndTransaction.PNRName instance, UnmarshallingContext ctx) throws JiBXException {
                if (instance == null) {
                    instance = new EndTransaction.PNRName();
                }

                return instance;
            }

            /**
             * The parse moves through the whole PNRName element and keeps its text content.
             */
            public static EndTransaction.PNRName JiBX_binding_PNRDeleteRQ_unmarshal_1_0(EndTransaction.PNRName instance, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(instance);
                instance.setPNRName1(ctx.parseElementText((String)null, "PNRName"));
                ctx.popObject();
                return instance;
            }

            public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(EndTransaction.PNRName instance, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(instance);
                ctx.element(0, "PNRName", instance.getPNRName1());
                ctx.popObject();
            }
        }
        public static class PseudoCityCode implements Serializable
        {
            private String pseudoCityCode;

            public String getPseudoCityCode() {
                return pseudoCityCode;
            }

            public void setPseudoCityCode(String pseudoCityCode) {
                this.pseudoCityCode = pseudoCityCode;
            }



            public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt((String)null, "PseudoCityCode");
            }

            public static EndTransaction.PseudoCityCode JiBX_binding_PNRDeleteRQ_newinstance_1_0(EndTransaction.PseudoCityCode instance, UnmarshallingContext ctx) throws JiBXException {
                if (instance == null) {
                    instance = new EndTransaction.PseudoCityCode();
                }

                return instance;
            }

            public static EndTransaction.PseudoCityCode JiBX_binding_PNRDeleteRQ_unmarshal_1_0(EndTransaction.PseudoCityCode instance, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(instance);
                instance.setPseudoCityCode(ctx.parseElementText((String)null, "PseudoCityCode"));
                ctx.popObject();
                return instance;
            }

            public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(EndTransaction.PseudoCityCode instance, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(instance);
                ctx.element(0, "PseudoCityCode", instance.getPseudoCityCode());
                ctx.popObject();
            }
        }
        /**
         * Queue has its own nested PseudoCityCode type, which is separate from
         * EndTransaction.PseudoCityCode even though both match an element named PseudoCityCode.
         * Which one is used depends on whether the element appears inside Queue.
         */
        public static class Queue implements Serializable
        {
            private EndTransaction.Queue.PseudoCityCode pseudoCityCode;
            private Date queueDate;
            private EndTransaction.Queue.QueueNumber queueNumber;
            private EndTransaction.Queue.QueueCategory queueCategory;
            private EndTransaction.Queue.QueueName queueName;

            public EndTransaction.Queue.PseudoCityCode getPseudoCityCode() {
                return pseudoCityCode;
            }

            public void setPseudoCityCode(EndTransaction.Queue.PseudoCityCode pseudoCityCode) {
                this.pseudoCityCode = pseudoCityCode;
            }

            public Date getQueueDate() {
                return queueDate;
            }

            public void setQueueDate(Date queueDate) {
                this.queueDate = queueDate;
            }

            public EndTransaction.Queue.QueueNumber getQueueNumber() {
                return queueNumber;
            }

            public void setQueueNumber(EndTransaction.Queue.QueueNumber queueNumber) {
                this.queueNumber = queueNumber;
            }

            public EndTransaction.Queue.QueueCategory getQueueCategory() {
                return queueCategory;
            }

            public void setQueueCategory(EndTransaction.Queue.QueueCategory queueCategory) {
                this.queueCategory = queueCategory;
            }

            public EndTransaction.Queue.QueueName getQueueName() {
                return queueName;
            }

            public void setQueueName(EndTransaction.Queue.QueueName queueName) {
                this.queueName = queueName;
            }

            public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt((String)null, "Queue");
            }

            public static EndTransaction.Queue JiBX_binding_PNRDeleteRQ_newinstance_1_0(EndTransaction.Queue instance, UnmarshallingContext ctx) throws JiBXException {
                if (instance == null) {
                    instance = new EndTransaction.Queue();
                }

                return instance;
            }
            /**
             * Reads the children in the order PseudoCityCode, Date, QueueNumber, QueueCategory,
             * QueueName, each of them optional. The Date child is handled by whatever unmarshaller
             * is registered for CommonTypes.Date, so which element name it matches depends on that
             * binding.
             */
            public static EndTransaction.Queue JiBX_binding_PNRDeleteRQ_unmarshal_1_0(EndTransaction.Queue instance, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(instance);
                ctx.parsePastStartTag((String)null, "Queue");
                Object value = (EndTransaction.Queue.PseudoCityCode)(PseudoCityCode.JiBX_binding_PNRDeleteRQ_test_1_0(ctx)?PseudoCityCode.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(PseudoCityCode.JiBX_binding_PNRDeleteRQ_newinstance_1_0(instance.getPseudoCityCode(), ctx), ctx):null);
                instance.setPseudoCityCode((EndTransaction.Queue.PseudoCityCode)value);
                Object queueDate = null;
                // When no Date element is present, queueDate is set to null, which drops any value
                // the reused instance held before.
                if(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").isPresent(ctx)) {
                    value = null;
                } else {
                    queueDate = instance.getQueueDate();
                    // The existing Date is passed in so the unmarshaller can fill it in place
                    // instead of creating a new object.
                    queueDate = (Date)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").unmarshal((Object)queueDate, ctx);
                    value = queueDate;
                }

                instance.setQueueDate((Date) value);
                value = (EndTransaction.Queue.QueueNumber)(QueueNumber.JiBX_binding_PNRDeleteRQ_test_1_0(ctx)?QueueNumber.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(QueueNumber.JiBX_binding_PNRDeleteRQ_newinstance_1_0(instance.getQueueNumber(), ctx), ctx):null);
                instance.setQueueNumber((EndTransaction.Queue.QueueNumber)value);
                value = (EndTransaction.Queue.QueueCategory)(QueueCategory.JiBX_binding_PNRDeleteRQ_test_1_0(ctx)?QueueCategory.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(QueueCategory.JiBX_binding_PNRDeleteRQ_newinstance_1_0(instance.getQueueCategory(), ctx), ctx):null);
                instance.setQueueCategory((EndTransaction.Queue.QueueCategory) value);
                value = (EndTransaction.Queue.QueueName)(QueueName.JiBX_binding_PNRDeleteRQ_test_1_0(ctx)?QueueName.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(QueueName.JiBX_binding_PNRDeleteRQ_newinstance_1_0(instance.getQueueName(), ctx), ctx):null);
                instance.setQueueName((EndTransaction.Queue.QueueName) value);
                ctx.parsePastCurrentEndTag((String)null, "Queue");
                ctx.popObject();
                return instance;
            }


            /**
             * Writes the children in the same order the unmarshal method reads them, leaving out
             * any child that is null.
             */
            public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(EndTransaction.Queue instance, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(instance);
                MarshallingContext tagContext = ctx.startTag(0, "Queue");
                Object child = instance.getPseudoCityCode();
                if(child != null) {
                    PseudoCityCode.JiBX_binding_PNRDeleteRQ_marshal_1_0((EndTransaction.Queue.PseudoCityCode)child, ctx);
                }

                if(instance.getQueueDate() != null) {
                    child = instance.getQueueDate();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").marshal(child, ctx);
                }

                child = instance.getQueueNumber();
                if(child != null) {
                    QueueNumber.JiBX_binding_PNRDeleteRQ_marshal_1_0((EndTransaction.Queue.QueueNumber)child, ctx);
                }

                child = instance.getQueueCategory();
                if(child != null) {
                    QueueCategory.JiBX_binding_PNRDeleteRQ_marshal_1_0((EndTransaction.Queue.QueueCategory)child, ctx);
                }

                child = instance.getQueueName();
                if(child != null) {
                    QueueName.JiBX_binding_PNRDeleteRQ_marshal_1_0((EndTransaction.Queue.QueueName)child, ctx);
                }

                tagContext.endTag(0, "Queue");
                ctx.popObject();
            }

            public static class QueueName implements Serializable
            {
                private String queueName;

                public String getQueueName() {
                    return queueName;
                }

                public void setQueueName(String queueName) {
                    this.queueName = queueName;
                }

                public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt((String)null, "QueueName");
                }


                public static EndTransaction.Queue.QueueName JiBX_binding_PNRDeleteRQ_newinstance_1_0(EndTransaction.Queue.QueueName instance, UnmarshallingContext ctx) throws JiBXException {

                    if (instance == null) {
                        instance = new EndTransaction.Queue.QueueName();
                    }
                    return instance;
                }

                public static EndTransaction.Queue.QueueName JiBX_binding_PNRDeleteRQ_unmarshal_1_0(EndTransaction.Queue.QueueName instance, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(instance);
                    instance.setQueueName(ctx.parseElementText((String)null, "QueueName"));
                    ctx.popObject();
                    return instance;
                }



                public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(EndTransaction.Queue.QueueName instance, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(instance);
                    ctx.element(0, "QueueName", instance.getQueueName());
                    ctx.popObject();
                }
            }
            public static class QueueCategory implements Serializable
            {
                private String queueCategory;

                public String getQueueCategory() {
                    return queueCategory;
                }

                public void setQueueCategory(String queueCategory) {
                    this.queueCategory = queueCategory;
                }

                public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt((String)null, "QueueCategory");
                }

                public static EndTransaction.Queue.QueueCategory JiBX_binding_PNRDeleteRQ_newinstance_1_0(EndTransaction.Queue.QueueCategory instance, UnmarshallingContext ctx) throws JiBXException {

                    if (instance == null) {
                        instance = new EndTransaction.Queue.QueueCategory();
                    }
                    return instance;
                }

                public static EndTransaction.Queue.QueueCategory JiBX_binding_PNRDeleteRQ_unmarshal_1_0(EndTransaction.Queue.QueueCategory instance, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(instance);
                    instance.setQueueCategory(ctx.parseElementText((String)null, "QueueCategory"));
                    ctx.popObject();
                    return instance;
                }



                public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(EndTransaction.Queue.QueueCategory instance, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(instance);
                    ctx.element(0, "QueueCategory", instance.getQueueCategory());
                    ctx.popObject();
                }

            }

            public static class QueueNumber implements Serializable
            {
                private BigInteger queueNumber;

                public BigInteger getQueueNumber() {
                    return queueNumber;
                }

                public void setQueueNumber(BigInteger queueNumber) {
                    this.queueNumber = queueNumber;
                }

                public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt((String)null, "QueueNumber");
                }
                public static EndTransaction.Queue.QueueNumber JiBX_binding_PNRDeleteRQ_newinstance_1_0(EndTransaction.Queue.QueueNumber instance, UnmarshallingContext ctx) throws JiBXException {

                    if (instance == null) {
                        instance = new EndTransaction.Queue.QueueNumber();
                    }
                    return instance;
                }

                /**
                 * A missing or empty QueueNumber element gives an error or a null value, depending
                 * on the text.
                 */
                public static EndTransaction.Queue.QueueNumber JiBX_binding_PNRDeleteRQ_unmarshal_1_0(EndTransaction.Queue.QueueNumber instance, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(instance);
                    // The number text is trimmed before parsing, so " 12 " becomes 12. Text that
                    // is not a valid integer, including an empty string after trimming, makes the
                    // BigInteger constructor throw NumberFormatException.
                    Object text = WhitespaceConversions.trim(ctx.parseElementText((String)null, "QueueNumber"));
                    instance.setQueueNumber((BigInteger)(text == null?null:new BigInteger((String)text)));
                    ctx.popObject();
                    return instance;
                }



                public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(EndTransaction.Queue.QueueNumber instance, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(instance);
                    // A QueueNumber written with a null value throws NullPointerException here.
                    // Callers should set the number before marshalling, or leave the whole
                    // QueueNumber out.
                    ctx.element(0, "QueueNumber", instance.getQueueNumber().toString());
                    ctx.popObject();
                }

            }

            public static class PseudoCityCode implements Serializable
            {
                private String pseudoCityCode;

                public String getPseudoCityCode() {
                    return pseudoCityCode;
                }

                public void setPseudoCityCode(String pseudoCityCode) {
                    this.pseudoCityCode = pseudoCityCode;
                }

                public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt((String)null, "PseudoCityCode");
                }
                public static EndTransaction.Queue.PseudoCityCode JiBX_binding_PNRDeleteRQ_newinstance_1_0(EndTransaction.Queue.PseudoCityCode instance, UnmarshallingContext ctx) throws JiBXException {

                    if (instance == null) {
                        instance = new EndTransaction.Queue.PseudoCityCode();
                    }
                    return instance;
                }
                public static EndTransaction.Queue.PseudoCityCode JiBX_binding_PNRDeleteRQ_unmarshal_1_0(EndTransaction.Queue.PseudoCityCode instance, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(instance);
                    instance.setPseudoCityCode(ctx.parseElementText((String)null, "PseudoCityCode"));
                    ctx.popObject();
                    return instance;
                }
                public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(EndTransaction.Queue.PseudoCityCode instance, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(instance);
                    ctx.element(0, "PseudoCityCode", instance.getPseudoCityCode());
                    ctx.popObject();
                }

            }

        }

        public static class ItinReceipt implements Serializable
        {
            private String mode;

            public String getMode() {
                return mode;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }



            public static EndTransaction.ItinReceipt JiBX_binding_PNRDeleteRQ_newinstance_1_0(EndTransaction.ItinReceipt instance, UnmarshallingContext ctx) throws JiBXException {
                if (instance == null) {
                    instance = new EndTransaction.ItinReceipt();
                }

                return instance;
            }

            /**
             * Must be called while the parser is still on the ItinReceipt start tag, because
             * attributes can only be read there. A missing Mode attribute gives null.
             */
            public static EndTransaction.ItinReceipt JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(EndTransaction.ItinReceipt instance, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(instance);
                instance.setMode(ctx.attributeText((String)null, "Mode"));
                ctx.popObject();
                return instance;
            }

            /**
             * Must be called between startTagAttributes and the close of the start tag.
             */
            public static void JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(EndTransaction.ItinReceipt instance, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(instance);
                ctx.attribute(0, "Mode", instance.getMode());
                ctx.popObject();
            }
        }
    }

    public enum UpdateFareGroups implements Serializable{
        Y,N
    }

    public enum IgnoreWarnings implements Serializable{
        Y,N
    }

}
