package com.evtavan.xtrip.server.railway.ibus.parsers.teletrain;

import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.parsers.model.TransactionType;
import com.evtavan.xtrip.server.railway.ibus.parsers.common.RailwayTicketData;

/**
 * The data of one Teletrain ticket transaction as the parser read it.
 */
public class TeletrainRailwayData extends RailwayTicketData<Traveller, TransactionType> {
}
