/*
 * Prepares the context for a new ticket by resetting per-product keys and filling those known from
 * the booking. Profile and parser keys are first overwritten with null, so values left by an
 * earlier product are gone. The validator, agent code and issue date are then filled from the
 * booking, the ticket number from the ticket node, and the conjunction count is reset to zero.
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

@SuppressWarnings("unused")
public class FlyArystanParserUpdateContextForNewProductProcessor extends BaseProcessor {
  @Override
  public void process(MessageContext ctx) throws Exception {
    ctx.putObject(IBusParsersContextKeys.GDS_NAME, GdsName.FLY_ARYSTAN);
    // PCC, booking PCC, agency, agent, sales point, subagency and supplier are left null by this
    // processor.
    ctx.putObject(IBusProfileContextKeys.VALIDATOR, null);
    ctx.putObject(IBusProfileContextKeys.PCC, null);
    ctx.putObject(IBusParsersContextKeys.BOOKING_PCC, null);
    ctx.putObject(IBusProfileContextKeys.AGENT_CODE, null);
    ctx.putObject(IBusParsersContextKeys.ISSUE_DATE, null);
    ctx.putObject(IBusProfileContextKeys.AGENCY, null);
    ctx.putObject(IBusProfileContextKeys.AGENT, null);
    ctx.putObject(IBusProfileContextKeys.SALES_POINT, null);
    ctx.putObject(IBusProfileContextKeys.SUBAGENCY, null);
    ctx.putObject(IBusProfileContextKeys.SUPPLIER, null);
    // The e-ticket flag is set to TRUE for every ticket, whatever the ticket type.
    ctx.putObject(IBusParsersContextKeys.ETICKET_FLAG, Boolean.TRUE);
    AirBookingType bookingNode = ctx.getMandatoryObject(IBusFlyArystanParserContextKeys.WS_BOOKING_NODE);
    // The booking must have an air reservation with arranger info, or these chained getters fail.
    ctx.putObject(IBusProfileContextKeys.VALIDATOR, bookingNode.getAirReservation().getArrangerInfo().getIATANumber());
    ctx.putObject(IBusParsersContextKeys.GDS_NAME, GdsName.FLY_ARYSTAN);
    ctx.putObject(IBusProfileContextKeys.AGENT_CODE, bookingNode.getAirReservation().getArrangerInfo().getUserCode());
    // The issue date is the reservation's creation date, converted to a date without time zone.
    ctx.putObject(IBusParsersContextKeys.ISSUE_DATE, MiscUtil.toDateWithoutTimeZone(bookingNode.getAirReservation().getDateCreated()));
    TicketItemType ticketNode = ctx.getMandatoryObject(IBusFlyArystanParserContextKeys.WS_TICKET_ITEM_NODE);
    ctx.putObject(IBusParsersContextKeys.TICKET_NUMBER, FlyArystanParserHelper.getTicketNumber(ticketNode));
    ctx.putObject(IBusParsersContextKeys.CONJUNCTIONS_COUNT, 0);
  }
}
