/*
 * Turns the event type in the queue-watch settings into a list of events and stores it under
 * QUEUE_WATCH_EVENTS. Most types yield one new event of the matching class. A dupe warning becomes
 * an ignore event when it is flagged as a false positive. Text analysis parses every airline
 * message against the reservation, drops events older than their type's last handling time, and
 * keeps only the newest event for types that may be handled once. An unknown settings type throws
 * a developer error.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.AgentTouchEvent;
import com.evtavan.xtrip.common.gds.model.AirlineMessage;
import com.evtavan.xtrip.common.gds.model.BaseQueueWatchEvent;
import com.evtavan.xtrip.common.gds.model.BaseQueueWatchSettings;
import com.evtavan.xtrip.common.gds.model.DupeWarningEvent;
import com.evtavan.xtrip.common.gds.model.IgnoreEvent;
import com.evtavan.xtrip.common.gds.model.QueueWatchEventType;
import com.evtavan.xtrip.common.gds.model.ScheduleChangeEvent;
import com.evtavan.xtrip.common.gds.model.SegmentsCancelledEvent;
import com.evtavan.xtrip.common.gds.model.ServiceStatusChangeEvent;
import com.evtavan.xtrip.common.gds.model.TicketTimelimitChangeEvent;
import com.evtavan.xtrip.common.gds.model.TicketingEvent;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Разбирает airlineMessage (см {@link IBusGdsQueueContextKeys#AIRLINE_MESSAGES}).
 * Если события не представлены в списке обработанных событий {@link IBusGdsQueueContextKeys#QUEUE_WATCH_HANDLED_EVENTS},
 * кладет их в {@link IBusGdsQueueContextKeys#QUEUE_WATCH_EVENTS}
 * Если {@link IBusGdsQueueContextKeys#QUEUE_WATCH_SETTINGS} указывает на другие события, кладет то, что прекомпьютится
 * 
 */
public class BuildQueueWatchEventsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        BaseQueueWatchSettings settings = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_SETTINGS);
    	List<BaseQueueWatchEvent> events = new ArrayList<>();
    	switch (settings.getEventType()) {
    	case DUPE_WARNING:
    		Boolean dupeFalsePositive = ctx.getObject(IBusGdsQueueContextKeys.DUPE_FALSE_POSITIVE);
    		// A missing flag is treated as false.
    		if ((dupeFalsePositive != null) && dupeFalsePositive) {
    			events.add(new IgnoreEvent());
    		} else {
				events.add(new DupeWarningEvent());
    		}
    		break;
    	case SCHEDULE_CHANGE:
			ScheduleChangeEvent event = new ScheduleChangeEvent();
	    	events.add(event);
    		break;
    	case TICKET_TIMELIMIT_CHANGE:
			TicketTimelimitChangeEvent ttlEvent = new TicketTimelimitChangeEvent();
	    	events.add(ttlEvent);
	    	break;
    	case SEGMENTS_CANCELED:
			SegmentsCancelledEvent segEvent = new SegmentsCancelledEvent();
			events.add(segEvent);
			break;
    	case SERVICE_STATUS_CHANGE:
			ServiceStatusChangeEvent ssEvent = new ServiceStatusChangeEvent();
			events.add(ssEvent);
			break;

    	case TEXT_ANALYSIS_REQUIRED:
			// Only this branch reads the reservation, the airline messages and the handled-events
			// map; the other branches do not need them in the context.
			Reservation reservation =ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION); 
			List<AirlineMessage> airlineMessages = ctx.getMandatoryObject(IBusGdsQueueContextKeys.AIRLINE_MESSAGES);
			@SuppressWarnings("unchecked")
			Map<QueueWatchEventType, LocalDateTime> handledEvents = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_HANDLED_EVENTS);
			List<BaseQueueWatchEvent> parsedEvents = new ArrayList<>();
			for (AirlineMessage airlineMessage : airlineMessages) {
				// A null result means the message could not be parsed, and it stops all processing
				// with an exception that is ignored for incidents. An empty list is accepted and
				// adds no events.
				List<BaseQueueWatchEvent> result = AirlineMessageParser.parse(airlineMessage, reservation);
				if (result == null) 
					throw new AirlineMessageParseException("unable to parse airline message: type='{0}', message='{1}', pnr='{2}'", 
							airlineMessage.getType(), airlineMessage.getMessage(), CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation));
				parsedEvents.addAll(result);
			}
			
			// remove events that were already handled 
			Iterator<BaseQueueWatchEvent> iter = parsedEvents.iterator();
			while (iter.hasNext()) {
				BaseQueueWatchEvent event1 = iter.next();
				LocalDateTime lastHandleDate = handledEvents.get(event1.getType());
				// The comparison is strictly before. If a type was handled at 10:00, an event at
				// 09:59 is removed but one at exactly 10:00 is kept. Types with no entry in the
				// map keep all their events.
				if ((lastHandleDate != null) && event1.getDateTime().isBefore(lastHandleDate))
					iter.remove();
			}
			
			// remove duplicates (from inside parsedEvents)
			Map<QueueWatchEventType, List<BaseQueueWatchEvent>> parsedEventsByType = parsedEvents.stream().collect(Collectors.groupingBy(BaseQueueWatchEvent::getType));
			for (Map.Entry<QueueWatchEventType, List<BaseQueueWatchEvent>> entry : parsedEventsByType.entrySet()) {
				if (entry.getValue().size() > 1) {
					switch (entry.getKey()) {
					case AGENT_NOTIFICATION:
					case SERVICE_STATUS_CHANGE:	
						// multiple events could be handled, nothing to do
						break;
					case DUPE_WARNING:
					case SCHEDULE_CHANGE:
					case TICKET_TIMELIMIT_CHANGE:
					case IGNORE:
					case SEGMENTS_CANCELED:
					case EMD_TIMELIMIT_CHANGE:
					case MANUAL_HANDLING:
						// only last event could be handled
						entry.getValue().sort(Comparator.comparing(BaseQueueWatchEvent::getDateTime).reversed()); 
						parsedEvents.removeAll(entry.getValue().subList(1, entry.getValue().size()));
						break;
					default:
			    		// This is reached only for an unlisted type that occurs more than once; a
			    		// single occurrence of any type passes through unchanged.
			    		throw Xeption.forDeveloper("unexpected event type " + entry.getKey());
					}
					
				}	
			}	
			events.addAll(parsedEvents);
			break;
		case AGENT_TOUCH:
			AgentTouchEvent atEvent = new AgentTouchEvent();
			events.add(atEvent);
			break;
		case TICKETING:
			TicketingEvent tktEvent = new TicketingEvent();
			events.add(tktEvent);
			break;
		default:
    		throw Xeption.forDeveloper("unexpected event type {0}", settings.getEventType());
    	}
    	// The list is stored whenever no exception was thrown; for text analysis it may be empty.
    	ctx.putObject(IBusGdsQueueContextKeys.QUEUE_WATCH_EVENTS, events);    	
    }

}
