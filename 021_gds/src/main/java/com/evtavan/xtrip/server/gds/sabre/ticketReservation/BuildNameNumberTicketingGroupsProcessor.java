/*
 * Splits the reservation's products into groups to be ticketed together and stores them in the
 * context under NAME_NUMBERS_TICKETING_GROUPS as a set of sets of product GDS ids. When the first
 * product is SU on BSP, each product becomes its own group. Otherwise the valid price quotes from
 * the Sabre response are grouped by their input entry. Each group then collects the products whose
 * passenger type matches any quote in it. The groups together must cover every product's GDS id,
 * or the step fails with an end-user error.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation;

import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.ns.ticketing.pqs.PriceQuoteDetails;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Собирает группы name number для выставления билетов: по одной группе на каждую
 * команду ввода PQ, либо каждого пассажира отдельно для SU на BSP.
 */
public class BuildNameNumberTicketingGroupsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // The first product alone decides the SU-on-BSP mode; get(0) throws if the reservation has
        // no products.
        Product aProduct = GDSHelper.getProducts(reservation).get(0);

        // This is a HashSet of HashSets, so two quote groups that yield the same passengers
        // collapse into one group.
        Collection<Collection<String>> result = new HashSet<>();
        // The set is stored before it is filled, so the context holds the same object that the
        // loops below add to.
        ctx.putObject(IBusGdsSabreContextKeys.NAME_NUMBERS_TICKETING_GROUPS, result);
        if (SabreHelper.isSuOnBsp(aProduct)) {
            for (Product prod: GDSHelper.getProducts(reservation)) {
                result.add(Collections.singleton(prod.getGdsId()));
            }
            // Каждого пассажира выставляем по отдельности
            return;
        }

        // Собираем PQ по команде ввода
        Multimap<String, PriceQuoteDetails> pqGroups = Multimaps.index(
                GetReservationHelper.getValidPriceQuotes(response),
                pqd -> pqd.getTransactionInfo().getInputEntry()
        );

        // Собираем пассажиров по категории - Adult, Child, etc
        Multimap<String, Product> productsByPassengerType = Multimaps.index(
                GDSHelper.getProducts(reservation),
                prod -> SabreHelper.getNativeCode(prod.getPassengerType())
        );

        for (Collection<PriceQuoteDetails> pqGroup: pqGroups.asMap().values()) {
            Collection<String> nameNumbers = new HashSet<>();

            for (PriceQuoteDetails pqd: pqGroup) {
                // Products are matched only by passenger type. For example, adult quotes entered
                // by one command and child quotes entered by another give one group of all adult
                // products and one group of all child products. A type quoted in two entries puts
                // its products in both groups.
                for (Product prod: productsByPassengerType.get(GetReservationHelper.deteminePassengerTypeCode(pqd))) {
                    nameNumbers.add(prod.getGdsId());
                }
            }

            result.add(nameNumbers);
        }

        // всегда должны покрыть все продукты
        Set<String> expected = GDSHelper.getProducts(reservation)
                .stream()
                .map(Product::getGdsId)
                .collect(Collectors.toSet());
        Set<String> actual = result.stream().flatMap(Collection::stream).collect(Collectors.toSet());
        // The check compares id sets, so a product in two groups still passes. It fails when some
        // product's passenger type has no valid price quote.
        if (!expected.equals(actual)) {
            throw Xeption.forEndUser("При выполнении запроса произошла ошибка . Для проверки статуса заказа и оформления продажи в системе бронирования а/к необходимо связаться с кол-центром");
        }
    }

}
