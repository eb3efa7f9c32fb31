/*
 * Places in the message context the values that profile search needs for a new booking. These are
 * the arranger's IATA number as the validator, the FlyArystan GDS name, the arranger's user code
 * as the agent code, the reservation creation date as the issue date, and, when tickets exist, a
 * ticket number.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.IBusProfileContextKeys;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.flyArystan.IBusFlyArystanParserContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.hititcs.crane.ws.main.AirBookingType;
import com.hititcs.crane.ws.main.TicketItemType;

/**
 * Обработчик, обновляющий контекст сообщения для поиска профилей пассажиров
 * для новой брони
 *
 */
public class FlyArystanParserUpdateProfileSearchContextForNewBookingProcessor extends BaseProcessor {


    @Override
    public void process(MessageContext ctx) throws Exception {
        AirBookingType bookingNode = (AirBookingType) ctx.getMandatoryObject(IBusFlyArystanParserContextKeys.WS_BOOKING_NODE);
        ctx.putObject(IBusProfileContextKeys.VALIDATOR, bookingNode.getAirReservation().getArrangerInfo().getIATANumber());
        ctx.putObject(IBusParsersContextKeys.GDS_NAME, GdsName.FLY_ARYSTAN);
        ctx.putObject(IBusProfileContextKeys.AGENT_CODE, bookingNode.getAirReservation().getArrangerInfo().getUserCode());
        ctx.putObject(IBusParsersContextKeys.ISSUE_DATE, MiscUtil.toDateWithoutTimeZone(bookingNode.getAirReservation().getDateCreated()));
        // Only the first ticket item supplies the number. With an empty list, no ticket number key
        // is set at all.
        if (!bookingNode.getTicketInfo().getTicketItemList().isEmpty()) {
            ctx.putObject(IBusParsersContextKeys.TICKET_NUMBER, FlyArystanParserHelper.getTicketNumber(bookingNode.getTicketInfo().getTicketItemList().get(0)));
        }

    }
}
