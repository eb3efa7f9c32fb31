/*
 * Applies a Sirena ticket-info answer to the matching product of the reservation held in the
 * message context. process picks the product, either an MCO product found by joined service ids or
 * one found through SirenaModelHelper. It adds an error message and stops when no product is
 * found. Otherwise updateTicket marks the product as sold and fills its numbers, carrier, blank
 * type, sales point and validator, and its BSP commission from the optional agent commission
 * answer. Only the first Tickinfo of the collection supplies the ticket fields. Sales point and
 * validator lookup failures become warnings rather than stopping the update.
 */
package com.evtavan.xtrip.server.gds.sirena2000.ticketInfo;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.helper.SalesContextHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.PaymentExtAuthAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.SirenaModelHelper;
import com.evtavan.xtrip.server.gds.sirena2000.model.Tickinfo;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.ProfileDao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class TickinfoProcessor
        extends BaseProcessor {

    @Override
    public void process(MessageContext ctx)
            throws Exception {

        Collection<Tickinfo> tickinfos = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.TICKINFOS);
        PaymentExtAuthAnswer.AgentComission agentComission = ctx.getObject(IBusGdsSirenaContextKeys.AGENT_COMISSION);
        String pult = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER_PULT);
        // The collection must be non-empty, because iterator().next() throws
        // NoSuchElementException on an empty one; this first entry is the one used for all ticket
        // fields.
        Tickinfo tickinfo = tickinfos.iterator().next();

        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // findProduct can also throw instead of returning null on the MCO path, and that exception
        // leaves process without the error message below.
        final Product ticket = findProduct(reservation, tickinfos);
        if (ticket == null) {
            ctx.addMessage(SystemHelper.createMessage(MessageType.ERROR,
                    "при оформлении билетов в системе бронирования не найдены данные билета с номером {0}",
                    tickinfo.getTicknum()));
            return;
        }

        // The string forms of all ticket infos are collected only for the debug log call that
        // follows.
        final List<String> tickInfosStr = new ArrayList<>(tickinfos.size());
        tickinfos.stream().map(Tickinfo::toString).forEach(tickInfosStr::add);
        logDebug(ctx, reservation.getBookingFile().getNumber(), tickInfosStr, ticket.getSystemNumber());

        updateTicket(ticket, agentComission, tickinfo, ctx, pult);
    }

    private void updateTicket(Product ticket,
                              PaymentExtAuthAnswer.AgentComission agentComission,
                              Tickinfo tickinfo,
                              MessageContext ctx, String pult) {

        ticket.setStatus(ProductStatus.SELL);
        // An issue date already set is kept, so processing the same answer again does not move it.
        if (ticket.getIssueDate() == null) {
            ticket.setIssueDate(new Date());
        }
        // The first three characters of the ticket number are dropped; ticknum must be at least
        // three characters long or substring throws.
        ticket.setSystemNumber(tickinfo.getTicknum().substring(3));
        ticket.setCarrierNumber(tickinfo.getAccode());
        // The PCC is the first four characters of the answering pult, which therefore must hold at
        // least four characters.
        ticket.setPcc(pult.substring(0, 4));

        Airline carrier = DictHelper.findAirlineByAnyCode(ticket.getCarrierNumber());
        if (carrier != null) {
            ticket.setCarrier((DictionaryReference) carrier.toReference());
        }

        // The e-ticket flag is set before the blank type lookup, which reads it back through
        // isEticket().
        ticket.setEticket(tickinfo.getIsEtick());

        // The blank type is only resolved when a blank owner is known; otherwise the product's
        // blank type is left as it was.
        if (ticket.getBlankOwnerRef() != null) {
            BlankType blankType = BookingHelper.getBlankType(ticket.getSystemNumber(),
                    ticket.getBlankOwnerRef(),
                    ProductCategory.AIR,
                    ticket.isEticket());
            if (blankType != null) {
                ticket.setBlankType((DictionaryReference) blankType.toReference());
            }
        }

        // A sales point is looked up by PCC only when the product has none, and the first match
        // found is used.
        if (ticket.getSalesPoint() == null) {
            try {
                List<EntityContainer<SalesPoint>> salespoints = ProfileDao.getSalesPointsByValidatorAndPcc(
                        null, ticket.getPcc());
                if (!salespoints.isEmpty()) {
                    EntityContainer<SalesPoint> ctr = salespoints.get(0);
                    ticket.setSalesPoint(ctr.toReference());
                    AirProductHelper.setSubagency(ticket, SalesContextHelper.getOnlineAgency(ctr.getEntity()));
                    // The validator is filled from the sales point's first validator only when the
                    // product has no validator code yet; supplier and agency are then taken from
                    // that validator too.
                    if (TextUtil.isBlank(ticket.getValidatorCode()) && !ctr.getEntity().getValidators().isEmpty()) {
                        Validator validator = ctr.getEntity().getValidators().get(0);
                        ticket.setValidatorCode(validator.getNumber());
                        ticket.setValidatorRef(new NestedEntityReference(salespoints.get(0).toReference(), validator.getUid(),
                                Validator.class, validator.toString()));
                        AirProductHelper.setSupplier(ticket, validator.getSupplier());
                        AirProductHelper.setAgency(ticket, validator.getAgency());
                    }
                } else {
                    ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING,
                            "не найдена точка продаж для билета {0}", ticket.getSystemNumber()));
                }
            } catch (Exception e) {
                log.error("failed detecting validator for ticket " + ticket.getSystemNumber(), e);
                ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING,
                        "ошибка при определении валидатора для билета {0}", e, ticket.getSystemNumber()));
            }
        }

        // The commission entry is matched by the full ticket number, before the prefix was
        // dropped; when no entry matches, the BSP fields stay unchanged.
        if (agentComission != null && agentComission.getComissions() != null) {
            PaymentExtAuthAnswer.AgentComission.Comission comission = Streams.singleOrNull(agentComission.getComissions()
                    .stream()
                    .filter(c -> tickinfo.getTicknum().equals(c.getTicknum())));
            if (comission != null) {
                // A percent takes precedence over a fixed sum when an entry carries both.
                if (comission.getPercent() != null) {
                    // An unparsable percent string throws NumberFormatException out of process.
                    final double bspCommissionRate = Double.parseDouble(comission.getPercent());
                    ticket.setBspCommissionRate(bspCommissionRate);
                    final BigDecimal equivalentFare = AirProductHelper.getEquivalentFare(ticket);
                    final BigDecimal bspCommissionValue;
                    if (equivalentFare != null) {
                        final int scale = getDecimalPlaces(ticket.getGdsCurrency(), 2);
                        // Example: fare 333.00 at rate 7.25 gives 2414.25, divided by 100 is
                        // 24.1425, rounded half up at scale 2 to 24.14.
                        bspCommissionValue = equivalentFare
                                .multiply(BigDecimal.valueOf(bspCommissionRate))
                                .divide(BigDecimal.valueOf(100), scale, RoundingMode.HALF_UP);
                    } else bspCommissionValue = BigDecimal.ZERO;
                    ticket.setBspCommissionValue(MoneyHelper.buildMoney(bspCommissionValue, ticket.getGdsCurrency()));
                } else if (comission.getSum() != null) {
                    // The fixed sum is used at the scale it arrives with, without rounding to
                    // currency decimals.
                    final BigDecimal bspCommissionValue = new BigDecimal(comission.getSum());
                    ticket.setBspCommissionValue(MoneyHelper.buildMoney(bspCommissionValue, ticket.getGdsCurrency()));
                }
            }
        }
    }

    /**
     * RUB returns 2 without touching the dictionary. Other codes use the IATA decimal places from
     * the currency dictionary when present, and otherwise the given default.
     */
    private static Integer getDecimalPlaces(String currencyCode, Integer defaultValue) {
        if ("RUB".equals(currencyCode)) {
            return 2;
        }
        CurrencyInfo curInfo = DictionaryCache.get().resolveReference(
                new CurrencyInfoReference(currencyCode));
        if (curInfo != null && curInfo.getIataDecimalPlaces() != null) {
            return curInfo.getIataDecimalPlaces();
        }
        return defaultValue;
    }

    /**
     * When any ticket info carries a service id, the ids are joined with commas in iteration
     * order, so ids 1 and 2 give 1,2. That string must equal an MCO product's GDS id exactly, and
     * no match throws. Without service ids the search is delegated to SirenaModelHelper.
     */
    private Product findProduct(Reservation reservation, Collection<Tickinfo> tickinfos) {
        if (tickinfos.stream().anyMatch(tickinfo -> TextUtil.nonBlank(tickinfo.getSvcId()))) {
            String svcGdsId = "";
            for (Tickinfo tickinfo : tickinfos) {
                svcGdsId = TextUtil.isBlank(svcGdsId) ? tickinfo.getSvcId() : svcGdsId + "," + tickinfo.getSvcId();
            }
            Product productByGdsId = null;
            final List<Product> mcoProducts = GDSHelper.getMcoProducts(reservation);
            for (Product product : mcoProducts) {
                if (svcGdsId.equals(product.getGdsId())) {
                    productByGdsId = product;
                    break;
                }
            }
            if (productByGdsId == null) {
                throw Xeption.forDeveloper("No one mco product was found");
            }
            return productByGdsId;
        }
        return SirenaModelHelper.findProduct(reservation, tickinfos);
    }
}
