/*
 * Reports every shipment in SHIPMENT_CONTAINERS that did not end up in USED_SHIPMENTS after
 * attaching. Each such shipment gets one message naming its number. The message lists the required
 * and current values of every mismatched parameter that names that shipment.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.attach;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class ShipmentsAttachAddFinalMessagesProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext context)
		throws Exception {
		Collection<EntityContainer<Shipment>> shipments =
			(Collection)context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINERS);
		List<EntityContainer<Shipment>> usedShipments =
			(List)context.getMandatoryObject(IBusFinanceContextKeys.USED_SHIPMENTS);
		List<FinanceDocumentsIbusHelper.MismatchedParameter> mismatchedParameters =
			(List)context.getObject(IBusFinanceContextKeys.MISMATCHED_PARAMETERS);
		for (EntityContainer<Shipment> shipment : shipments) {
			// Membership uses contains on the used list, so shipments are matched by the
			// containers' equality.
			if (!usedShipments.contains(shipment)) {
				// If nothing was attached the message is an error, otherwise a warning. Example:
				// three shipments with none attached give three errors; if one is attached, the
				// other two give warnings.
				MessageType messageType = usedShipments.isEmpty() ? MessageType.ERROR : MessageType.WARNING;
				// Each parameter that names this shipment is written as its name, then a line with
				// the localized required-value label and value, then a line with the current-value
				// label and value. Parameters are joined with newlines.
				String message = mismatchedParameters.stream().filter(item -> item.getShipments().contains(shipment))
					.map(item -> item.getParameterName() + ":\n" + L10nResourcesManager.getStr("FinanceShipments_requiredValue") + " - " + item.getRequiredValue() + "\n"
						+ L10nResourcesManager.getStr("FinanceShipments_currentValue") + " - " + item.getCurrentValue())
					.collect(Collectors.joining("\n"));
				// The details are prefixed with a newline only when non-blank. A shipment with no
				// mismatched parameters gets the base message with its number and an empty second
				// argument.
				context.addMessage(MessagesHelper.createMessage(messageType, Messages.FinanceShipments_attachShipmentsIsNotAttached,
					shipment.getEntity().getNumber(), TextUtil.nonBlank(message) ? "\n" + message : ""));
			}
		}
	}
}
