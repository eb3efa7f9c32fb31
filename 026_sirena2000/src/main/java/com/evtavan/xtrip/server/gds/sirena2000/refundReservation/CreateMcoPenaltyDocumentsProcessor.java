/*
 * Creates MCO penalty products in a reservation from a Sirena itinerary receipts answer.
 * processResponseMCO turns the answer into penalty records grouped by related ticket number,
 * either by parsing decoded receipt texts or, when there are none, from the ticket forms.
 * createDocuments then matches each product named in the unsell finance details to its group by
 * carrier number plus system number. For each record, createMcoPenaltyDocument adds a new MCO
 * product copied from the sold product and linked to its next (refund) product, and takes the
 * penalty off that product's penalty. Fees are dropped, and the service payment types are copied
 * from the sold product's matching contract relation.
 */
package com.evtavan.xtrip.server.gds.sirena2000.refundReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.McoPenaltyInfo;
import com.evtavan.xtrip.common.midoffice.model.UnsellFinanceDetails;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.Base64;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.GetItinReceiptsDataAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * Создание штрафных документов MCO по результатам получения документов GET_ITIN_RECEIPTS_DATA
 *
 * в контекст предварительно должны быть помещены:
 * <ul>
 * <li>{@link IBusMidofficeContextKeys#RESERVATION} под которым запрашиваемое {@link Reservation}
 * <li>{@link IBusGdsSirenaContextKeys#SIRENA_ANSWER} под которым запрашиваемое {@link GetItinReceiptsDataAnswer}
 * <li>{@link IBusMidofficeContextKeys#UNSELL_FINANCE_DETAILS} под которым запрашиваемое {@link UnsellFinanceDetails}
 * </ul>
 */
public class CreateMcoPenaltyDocumentsProcessor extends BaseProcessor {


    /**
     * код типа бланка {@link BlankType} для MCO EMD
     */
    private static final String BLANK_TYPE_CODE = "99A EMD";

    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        UnsellFinanceDetails unsellFinanceDetails = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_FINANCE_DETAILS);
        GetItinReceiptsDataAnswer answer = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        createDocuments(reservation, unsellFinanceDetails, answer, ctx);
    }

    private void createDocuments(Reservation reservation, UnsellFinanceDetails unsellFinanceDetails,
                                 GetItinReceiptsDataAnswer answer, MessageContext ctx) throws Exception {
        // Every reservation product is cast to an air Product and indexed by uid; the index is
        // built before any MCO is added, so new MCO products are never matched here.
        Map<String, Product> productMap = new HashMap<>();
        for (BaseProduct bp : reservation.getProducts()) {
            Product product = (Product) bp;
            productMap.put(product.getUid(), product);
        }
        Map<String, List<McoPenaltyInfo>> mcoMap = processResponseMCO(answer, ctx);
        // Only products listed in the finance details are considered, and uids absent from the
        // reservation are skipped.
        for (String productUid : unsellFinanceDetails.getGdsDetails().keySet()) {
            if (productMap.containsKey(productUid)) {
                Product product = productMap.get(productUid);
                // The key joins the carrier and system numbers, e.g. "555" and "1234567890" give
                // "5551234567890", and it must equal the related product number stored by
                // processResponseMCO.
                String sn = product.getCarrierNumber() + product.getSystemNumber();
                if (mcoMap.containsKey(sn)) {
                    // The refund product is the sold product's next product; every MCO for this
                    // ticket is linked to it and reduces its penalty in turn.
                    Product refundProd = product.getNextProduct();
                    for (McoPenaltyInfo penaltyInfo : mcoMap.get(sn)) {
                        createMcoPenaltyDocument(product, refundProd, penaltyInfo);
                    }
                }
            }
        }
    }

    /**
     * The MCO starts as a copy of the sold product with payments and contract relations cleared,
     * then gets its own category, numbers, blank type and PCC. Ticket fields that are not kept on
     * the MCO (endorsement, fare calculation, chain links, segment tariffs, fares, taxes) are
     * reset.
     */
    private void createMcoPenaltyDocument(Product product, Product refundProd, McoPenaltyInfo penaltyInfo) throws Exception {
        Product mcoProduct = new Product();
        AirProductHelper.copy(product, mcoProduct, false);
        AirProductHelper.clearFops(mcoProduct);
        AirProductHelper.clearContractRelations(mcoProduct);
        // The MCO is added to the reservation by reference before its fields are filled, so every
        // later change still shows in the reservation.
        product.getReservation().getProducts().add(mcoProduct);
        mcoProduct.getRelatedProducts().clear();
        mcoProduct.getRelatedProducts().add(refundProd);
        mcoProduct.setIssueDate(new Date());
        mcoProduct.setProductCategory(ProductCategory.MCO);
        mcoProduct.setMcoCategory(MCOCategory.PENALTY);
        mcoProduct.setCarrierNumber(penaltyInfo.getCode());
        mcoProduct.setSystemNumber(penaltyInfo.getNumber());
        mcoProduct.setBlankType(createBlankType());
        mcoProduct.setPcc(penaltyInfo.getPcc());
        mcoProduct.setEndorsement(null);
        mcoProduct.setFareCalculationData(null);
        mcoProduct.setNextProduct(null);
        mcoProduct.setPreviousProduct(null);
        mcoProduct.getSegmentTariffs().clear();
        mcoProduct.getFares().clear();
        mcoProduct.getTaxes().clear();
        // Without an equivalent amount the MCO gets no fare and the refund penalty is left
        // unchanged.
        if (penaltyInfo.getEquivAmount() != null) {
            if (refundProd.getPenalty() != null) {
                // The MCO amount is taken off the refund penalty: a penalty of 1000 with an MCO of
                // 300 leaves 700, and an MCO of 1000 or more sets the penalty to null instead of
                // zero or a negative value.
                if (refundProd.getPenalty().compareTo(penaltyInfo.getEquivAmount()) <= 0) {
                    refundProd.setPenalty(null);
                } else {
                    refundProd.setPenalty(refundProd.getPenalty().subtract(penaltyInfo.getEquivAmount()));
                }
            }
            ProductFare fare = new ProductFare();
            Money m = new Money();
            m.setCurrency(penaltyInfo.getCurrency());
            m.setValue(penaltyInfo.getAmount());
            fare.setBaseFare(m);
            fare.setEquivalentFare(penaltyInfo.getEquivAmount());
            mcoProduct.getFares().add(fare);
        }
        // Fees are removed and payments are set up once the fare is in place; the flags below mark
        // the MCO as not completed, not checked and without contract rules applied.
        clearFees(mcoProduct);
        updateFops(mcoProduct, product);
        mcoProduct.setCompleted(false);
        mcoProduct.setChecked(false);
        mcoProduct.setContractRulesApplied(false);
        mcoProduct.getObFees().clear();
    }

    @SuppressWarnings("unchecked")
    private static DictionaryReference<BlankType> createBlankType() {
        DictionaryCache cache = DictionaryCache.get();
        BlankType bt = cache.findByCode(BlankType.class, BLANK_TYPE_CODE);
        return bt != null
                ? (DictionaryReference) bt.toReference()
                : null;
    }

    /**
     * The first argument is the new MCO and the second the sold product. After
     * AirProductHelper.updateFops, each MCO contract relation is matched to the sold product's
     * relation with the same description. The type of the first service payment found there is
     * copied onto every service payment of the MCO, with the MCO issue date as operation date.
     * When there is no matching relation or no service payment, the type is set to null.
     */
    private void updateFops(Product refundProd, Product sellProd) {
        AirProductHelper.updateFops(refundProd);
        List<AirProductContractRelationData> sellCR = AirProductHelper.getContractRelations(sellProd);
        for (AirProductContractRelationData item : AirProductHelper.getContractRelations(refundProd)) {
            AirProductContractRelationData sellRelation = AirProductHelper.findContractRelation(sellCR, item.getDescription());
            PaymentType pt = null;
            if (sellRelation != null) {
                for (ProductFop fop : sellRelation.getFops()) {
                    if (AirProductHelper.isServiceFop(fop)) {
                        pt = fop.getType();
                        break;
                    }
                }
            }
            for (ProductFop fop : item.getFops()) {
                if (AirProductHelper.isServiceFop(fop)) {
                    fop.setOperationDate(refundProd.getIssueDate());
                    fop.setType(pt);
                }
            }
        }
    }

    /**
     * Removes every commission whose properties type is FeeProperties from each contract relation;
     * commissions with no properties are kept.
     */
    private void clearFees(Product product) {
        for (AirProductContractRelationData relation : AirProductHelper.getContractRelations(product)) {
            relation.getCommissions().removeIf(commission -> commission.getCommissionProperties() != null
                    && FeeProperties.class.equals(commission.getCommissionProperties().getType()));
        }
    }

    /**
     * Groups penalty records by related product number. When receipt texts are present, each one
     * is Base64-decoded, read as cp866 text and parsed by SirenaReceiptProcessor; a parse failure
     * adds an ERROR message with the text index and skips only that receipt. Otherwise each ticket
     * form becomes one record. Both paths set the PCC from SIRENA_ANSWER_PULT.
     */
    private Map<String, List<McoPenaltyInfo>> processResponseMCO(GetItinReceiptsDataAnswer answer, MessageContext ctx) throws Exception {
        Map<String, List<McoPenaltyInfo>> mcoMap = new HashMap<>();
        if (answer.getReceipts().getTexts() != null) {
            for (int i = 0; i < answer.getReceipts().getTexts().size(); i++) {
                String data = new String(Base64.decode(answer.getReceipts().getTexts().get(i)), "cp866");
                SirenaReceiptProcessor processor = new SirenaReceiptProcessor(data);
                McoPenaltyInfo info;
                try {
                    info = processor.parseAsMcoPenalty();
                } catch (Throwable t) {
                    ctx.addMessage(MessagesHelper.createMessage(MessageType.ERROR,
                            "failed parsing mco from 'answer/get_itin_receipts_data/receipts/text[{0}]'", t, i));
                    continue;
                }
                info.setPcc((String) ctx.getObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER_PULT));
                addInfoToMcoMap(info, mcoMap);
            }
        } else {
            //файл MCO не поступил, данные берутся из ticket_form
            for (GetItinReceiptsDataAnswer.Receipts.TicketForm ticketForm : answer.getReceipts().getTicketForms()) {
                McoPenaltyInfo info = new McoPenaltyInfo();
                info.setAmount(getMcoPenaltyAmount(ticketForm, false));
                info.setCode(getAirlineCode(ticketForm.getEmdNum()));
                // The currency is trimmed, and "РУБ" in any letter case or "РУБ/RUB" is stored as
                // "RUB"; other values pass through unchanged.
                String curr = ticketForm.getCurr().trim();
                if ("РУБ".equalsIgnoreCase(curr) || "РУБ/RUB".equals(curr)) {
                    curr = "RUB";
                }
                // The equivalent amount comes from equivFarePd when it is not blank; otherwise it
                // is read the same way as the amount, so both hold the same figure.
                info.setEquivAmount(getMcoPenaltyAmount(ticketForm, TextUtil.nonBlank(ticketForm.getEquivFarePd())));
                info.setCurrency(curr);
                info.setNumber(getShortNumber(ticketForm.getEmdNum()));
                // A set counts repeated copies of one conjunction ticket number only once; two or
                // more distinct numbers abort with a developer error, and none leaves the related
                // number empty.
                Set<String> conjTicks = new HashSet<>();
                GetItinReceiptsDataAnswer.Receipts.TicketForm.ConjTicks ticks = ticketForm.getConjTicks();
                if (ticks != null && ticks.getConjTicks() != null) {
                    conjTicks.addAll(ticks.getConjTicks());
                }
                if (conjTicks.size() > 1)
                    throw Xeption.forDeveloper("several conjTicks with different numbers " + Arrays.toString(conjTicks.toArray()));
                info.setRelatedProductNumber(conjTicks.isEmpty() ? "" : conjTicks.stream().findAny().get());
                info.setPcc((String) ctx.getObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER_PULT));
                addInfoToMcoMap(info, mcoMap);
            }
        }
        return mcoMap;
    }

    /**
     * Appends the record to the list for its related product number, creating the list on first
     * use, so several MCOs for one ticket keep their order.
     */
    private static void addInfoToMcoMap(McoPenaltyInfo info, Map<String, List<McoPenaltyInfo>> mcoMap) {
        List<McoPenaltyInfo> list;
        if (mcoMap.containsKey(info.getRelatedProductNumber())) {
            list = mcoMap.get(info.getRelatedProductNumber());
        } else {
            list = new ArrayList<>();
            mcoMap.put(info.getRelatedProductNumber(), list);
        }
        list.add(info);
    }

    private static final Pattern AMOUNT_PATTERN = Pattern.compile("\\d+\\.?\\d*");

    /**
     * With equiv true the figure is extracted from equivFarePd; otherwise the trimmed value field
     * is used when present, else the figure extracted from total. new BigDecimal throws
     * NumberFormatException if the chosen text is not a plain number.
     */
    private BigDecimal getMcoPenaltyAmount(GetItinReceiptsDataAnswer.Receipts.TicketForm ticketForm, boolean equiv) {
        String amount;
        if (equiv) {
            amount = getAmount(ticketForm.getEquivFarePd());
        } else if (ticketForm.getValue() != null) {
            amount = ticketForm.getValue().trim();
        } else {
            amount = getAmount(ticketForm.getTotal());
        }
        return new BigDecimal(amount);
    }

    /**
     * Returns the first run of digits with an optional decimal point and fraction, e.g. "TOTAL
     * 2300.00RUB" gives "2300.00"; text with no digit raises a developer error.
     */
    private static String getAmount(String ticketForm) {
        Matcher matcher = AMOUNT_PATTERN.matcher(ticketForm);
        if (matcher.find()) {
            return matcher.group();
        }
        throw Xeption.forDeveloper("amount pattern not found");
    }

    /**
     * Takes the part before the first space, or the first three characters when there is no space:
     * "555 1234567890" and "5551234567890" both give "555".
     */
    private static String getAirlineCode(String fullNumber) {
        int idx = fullNumber.indexOf(' ');
        if (idx < 0) {
            idx = 3;
        }
        return fullNumber.substring(0, idx);
    }

    /**
     * Takes the part after the first space, or everything from the fourth character when there is
     * no space (index 2 plus one): "555 1234567890" and "5551234567890" both give "1234567890".
     */
    private static String getShortNumber(String fullNumber) {
        int idx = fullNumber.indexOf(' ');
        if (idx < 0) {
            idx = 2;
        }
        return fullNumber.substring(idx + 1);
    }

}
