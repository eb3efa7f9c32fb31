/*
 * Resolves the source and target queues for a queue move and stores them as QMOV_QUEUE_FROM and
 * QMOV_QUEUE_TO for QMOVCommandBuilder. configure must run before process, because it fixes which
 * PCC kind and which PCC parameter name each side uses. process looks up each PCC from the current
 * GDS parameters and account, then reads the queue number from that PCC's parameter.
 */
package com.evtavan.xtrip.server.gds.sabre.queue;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.Queue;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.PccParameterName;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class QMOVRequestParametersBuilder extends BaseProcessor {

	private static enum PccType {
		PRIMARY,
		BOOKING,
		TICKETING;
		static PccType getPccType(String name) {
			// A missing setting defaults to PRIMARY. Names match ignoring case, and any other
			// value fails configuration with an admin error.
			if (name == null || name.equalsIgnoreCase("primary"))
				return PRIMARY;
			if (name.equalsIgnoreCase("booking"))
				return BOOKING;
			if (name.equalsIgnoreCase("ticketing"))
				return TICKETING;
			throw Xeption.forAdmin("Invalid PCC type in QMovRequestParametersBuilder config", name);
		}

		Pcc getPcc(GDSParameters parameters, SabreGdsAccount account) {
			Pcc result;
			switch (this) {
			case PRIMARY:
				result = SabreHelper.getPcc(account, null);
				break;
			case BOOKING:
				result = PccHelper.getBookingPcc(parameters, null, account.getGds());
				break;
			case TICKETING:
				result = PccHelper.getTicketingPcc(parameters, null, account.getGds());
				break;
			default:
				throw Xeption.forDeveloper("No such PCC type", name());
			}
			// A lookup that finds no PCC fails with an admin error naming the PCC type rather than
			// returning null.
			if (result == null)
				throw Xeption.forAdmin("No PCC could be found, check sales point settings", name());
			return result;
		}
	}

	private PccType fromPccType;
	private PccType toPccType;
	private PccParameterName fromQueueName;
	private PccParameterName toQueueName;

	/**
	 * The queue takes the PCC's code and the number stored on that PCC under the given parameter
	 * name.
	 */
	private static Queue getQueue(Pcc pcc, PccParameterName queueName) throws Exception {
		Queue queue = new Queue();
		queue.setPcc(pcc.getCode());
		queue.setNumber(PccHelper.getPccParameter(pcc, queueName));
		return queue;
	}

	@Override
	public void configure(Map<String, String> parameters) {
		super.configure(parameters);
		fromPccType = PccType.getPccType(parameters.get("fromPcc"));
		toPccType = PccType.getPccType(parameters.get("toPcc"));
		// Queue names must be exact PccParameterName constant names, and a missing or unknown
		// value makes valueOf throw during configuration.
		fromQueueName = PccParameterName.valueOf(parameters.get("fromQueue"));
		toQueueName = PccParameterName.valueOf(parameters.get("toQueue"));
	}

	@Override
	public void process(MessageContext ctx) throws Exception {
		GDSParameters gdsParameters = (GDSParameters) ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
		@SuppressWarnings("unchecked")
		EntityContainer<SabreGdsAccount> accountCtr = (EntityContainer<SabreGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
		Pcc fromPcc = fromPccType.getPcc(gdsParameters, accountCtr.getEntity());
		// When both sides use the same PCC type the first lookup is reused, so only the queue
		// parameters differ.
		Pcc toPcc = toPccType == fromPccType ? fromPcc : toPccType.getPcc(gdsParameters, accountCtr.getEntity());
		Queue queueFrom = getQueue(fromPcc, fromQueueName);
		Queue queueTo = getQueue(toPcc, toQueueName);
		ctx.putObject(IBusGdsSabreContextKeys.QMOV_QUEUE_FROM, queueFrom);
		ctx.putObject(IBusGdsSabreContextKeys.QMOV_QUEUE_TO, queueTo);
	}

}
