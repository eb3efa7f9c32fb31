/*
 * Registers nine print-form template descriptors into a HandlersRegistry, each built the same way.
 * Each one gets a string id, a null handler id, a title made from a Messages key through
 * L10nResourcesManager, and the PRINTFORM type. The class implements RegistryConfigurator, the
 * interface that ModelServerApplicationExtender.publishCommonRegistry instantiates from plugin
 * extensions and calls with a fresh registry before publishing it. Adding a template means
 * repeating the same create, set and register sequence with a new id.
 */
package com.evtavan.xtrip.server.model;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.RegistryConfigurator;
import com.evtavan.xtrip.common.model.handlers.TemplateDescriptor;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.TemplateType;

public class CommonRegistryConfigurator implements RegistryConfigurator {

	@Override
	public void configure(HandlersRegistry registry) {
		// Every descriptor is a separate new object, created, filled and registered in one block
		// before the next begins.
		TemplateDescriptor invoiceDescriptor = new TemplateDescriptor();
		invoiceDescriptor.setId("jr-payment-printform");
		// The handler id is null on all nine descriptors, so the entries differ only by id, title
		// and type.
		invoiceDescriptor.setHandlerId(null);
		// The title is a localized message built from a Messages key, not literal text.
		invoiceDescriptor.setTitle(L10nResourcesManager.createL10nMessage(Messages.CommonRegistryConfigurator_invoiceJasperFormat));
		// All nine descriptors registered here get this same PRINTFORM type.
		invoiceDescriptor.setType(TemplateType.PRINTFORM);
		registry.register(invoiceDescriptor);
		
		TemplateDescriptor airItineraryReceiptDescriptor = new TemplateDescriptor();
		// Ids are lowercase and hyphenated; the registry receives them exactly as written.
		airItineraryReceiptDescriptor.setId("itinerary-receipt");
		airItineraryReceiptDescriptor.setHandlerId(null);
		airItineraryReceiptDescriptor.setTitle(L10nResourcesManager.createL10nMessage(Messages.CommonRegistryConfigurator_airItineraryReceipt));
		airItineraryReceiptDescriptor.setType(TemplateType.PRINTFORM);
		registry.register(airItineraryReceiptDescriptor);
		
		TemplateDescriptor airRefundReceiptDescriptor = new TemplateDescriptor();
		airRefundReceiptDescriptor.setId("refund-receipt");
		airRefundReceiptDescriptor.setHandlerId(null);
		airRefundReceiptDescriptor.setTitle(L10nResourcesManager.createL10nMessage(Messages.CommonRegistryConfigurator_airRefundReceipt));
		airRefundReceiptDescriptor.setType(TemplateType.PRINTFORM);
		registry.register(airRefundReceiptDescriptor);
		
		TemplateDescriptor transferItineraryReceiptDescriptor = new TemplateDescriptor();
		transferItineraryReceiptDescriptor.setId("transfer-itinerary-receipt");
		transferItineraryReceiptDescriptor.setHandlerId(null);
		transferItineraryReceiptDescriptor.setTitle(L10nResourcesManager.createL10nMessage(Messages.CommonRegistryConfigurator_transferItineraryReceipt));
		transferItineraryReceiptDescriptor.setType(TemplateType.PRINTFORM);
		registry.register(transferItineraryReceiptDescriptor);
		
		TemplateDescriptor aeroexpressItineraryReceiptDescriptor = new TemplateDescriptor();
		aeroexpressItineraryReceiptDescriptor.setId("aeroexpress-itinerary-receipt");
		aeroexpressItineraryReceiptDescriptor.setHandlerId(null);
		aeroexpressItineraryReceiptDescriptor.setTitle(L10nResourcesManager.createL10nMessage(Messages.CommonRegistryConfigurator_aeroexpressItineraryReceipt));
		aeroexpressItineraryReceiptDescriptor.setType(TemplateType.PRINTFORM);
		registry.register(aeroexpressItineraryReceiptDescriptor);
		
		TemplateDescriptor busItineraryReceiptDescriptor = new TemplateDescriptor();
		busItineraryReceiptDescriptor.setId("bus-itinerary-receipt");
		busItineraryReceiptDescriptor.setHandlerId(null);
		busItineraryReceiptDescriptor.setTitle(L10nResourcesManager.createL10nMessage(Messages.CommonRegistryConfigurator_busItineraryReceipt));
		busItineraryReceiptDescriptor.setType(TemplateType.PRINTFORM);
		registry.register(busItineraryReceiptDescriptor);
		
		TemplateDescriptor completedFlightCertificateDescriptor = new TemplateDescriptor();
		// This id and the delivery-blank id below follow the same pattern as the receipts but name
		// a certificate and a delivery form.
		completedFlightCertificateDescriptor.setId("certificate-of-completed-flight");
		completedFlightCertificateDescriptor.setHandlerId(null);
		completedFlightCertificateDescriptor.setTitle(L10nResourcesManager.createL10nMessage(Messages.CommonRegistryConfigurator_certificateOfCompletedFlight));
		completedFlightCertificateDescriptor.setType(TemplateType.PRINTFORM);
		registry.register(completedFlightCertificateDescriptor);
		
		TemplateDescriptor deliveryBlankDescriptor = new TemplateDescriptor();
		deliveryBlankDescriptor.setId("delivery-blank");
		deliveryBlankDescriptor.setHandlerId(null);
		deliveryBlankDescriptor.setTitle(L10nResourcesManager.createL10nMessage(Messages.CommonRegistryConfigurator_formOfDelivery));
		deliveryBlankDescriptor.setType(TemplateType.PRINTFORM);
		registry.register(deliveryBlankDescriptor);
		
		// The voucher descriptor gets an id, a null handler id and a type, but no setTitle call,
		// unlike the eight above it.
		TemplateDescriptor voucherTemplateDescriptor = new TemplateDescriptor();
		voucherTemplateDescriptor.setId("voucher-template");
		voucherTemplateDescriptor.setHandlerId(null);
		voucherTemplateDescriptor.setType(TemplateType.PRINTFORM);
		registry.register(voucherTemplateDescriptor);
	}

}
