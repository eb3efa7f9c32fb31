/*
 * Turns fixed resource keys into localized output, with each public static method passing one
 * literal key and its varargs on unchanged. Most methods return a Message built by
 * SystemHelper.createMessage, with a MessageType of ERROR, WARNING or MESSAGE fixed in code for
 * each key. Five methods return String instead and call L10nResourcesManager.getStr for plain
 * text. The class holds no state and cannot be instantiated, so every call is an independent
 * lookup. The type does not follow the key's prefix in every case, so check the method body rather
 * than the name.
 */
package com.evtavan.xtrip.common.fx.l10n;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;

/**
 * Messages of the desktop client's services. Each method makes the message of its key (the method's
 * name without "get"), with the parameters given; errors, warnings and notifications by their
 * names; the texts of the stages of long tasks and of default names are given as text. The key
 * serves as text where no resource names it.
 */
public final class Messages {

	/**
	 * A key with no factory method below. Its value equals the field name and must match the
	 * resource entry character for character.
	 */
	public static final String AirRulesHelper_productHasShimpent = "AirRulesHelper_productHasShimpent";

	/**
	 * Private and empty, so the class is never instantiated and serves only through its static
	 * methods.
	 */
	private Messages() {
	}

	/**
	 * Only this literal links the key to the method. Renaming the method keeps the old key, and
	 * editing the literal detaches the resource text.
	 */
	public static Message getBookingFileWasUpdateDueToJoin(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "BookingFileWasUpdateDueToJoin", parameters);
	}

	/**
	 * Reports that nothing changed, yet is typed MESSAGE, so it is not an error.
	 */
	public static Message getBookingIsNotChanged(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "BookingIsNotChanged", parameters);
	}

	/**
	 * DataCompleted and DataCompletedMessage are two keys with separate resource entries, although
	 * both build a MESSAGE.
	 */
	public static Message getDataCompleted(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "DataCompleted", parameters);
	}

	public static Message getDataCompletedMessage(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "DataCompletedMessage", parameters);
	}

	/**
	 * One of five methods that return String. getStr gives the resolved text itself, with no
	 * MessageType and no Message wrapper.
	 */
	public static String getDataPreparationEnded(Object... parameters) {
		return L10nResourcesManager.getStr("DataPreparationEnded", parameters);
	}

	/**
	 * Forms a start-and-end pair with DataPreparationEnded above, each with its own key.
	 */
	public static String getDataPreparationStarted(Object... parameters) {
		return L10nResourcesManager.getStr("DataPreparationStarted", parameters);
	}

	public static String getDefaultCommission(Object... parameters) {
		return L10nResourcesManager.getStr("DefaultCommission", parameters);
	}

	/**
	 * Starts the run of ERROR methods. Only the type differs from the MESSAGE ones; the key and
	 * parameters reach createMessage the same way.
	 */
	public static Message getErrorFormingItineraryNoTraveller(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ErrorFormingItineraryNoTraveller", parameters);
	}

	/**
	 * Every Exception-prefixed method in this class builds an ERROR Message.
	 */
	public static Message getExceptionAccessDenied(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionAccessDenied", parameters);
	}

	public static Message getExceptionAddRule(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionAddRule", parameters);
	}

	public static Message getExceptionApplyingRules(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionApplyingRules", parameters);
	}

	public static Message getExceptionCannotCopyProduct(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionCannotCopyProduct", parameters);
	}

	public static Message getExceptionCannotFindProductInDB(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionCannotFindProductInDB", parameters);
	}

	/**
	 * Varargs example: getExceptionDelete(a, b) passes an Object[] of length two in that order,
	 * and getExceptionDelete() passes an empty array. A single bare null arrives as a null array,
	 * not as an array holding null.
	 */
	public static Message getExceptionDelete(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionDelete", parameters);
	}

	public static Message getExceptionExchange(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionExchange", parameters);
	}

	public static Message getExceptionFailedAddEntryToSystemLog(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionFailedAddEntryToSystemLog", parameters);
	}

	public static Message getExceptionFailedToLoadBaseEntity(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionFailedToLoadBaseEntity", parameters);
	}

	public static Message getExceptionFileNoContainData(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionFileNoContainData", parameters);
	}

	public static Message getExceptionFileOpen(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionFileOpen", parameters);
	}

	/**
	 * The four ExceptionForming methods cover certificate, itinerary, refund and voucher, the same
	 * four that have Created and Generated notifications below.
	 */
	public static Message getExceptionFormingCertificateOfCompletedFlight(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionFormingCertificateOfCompletedFlight", parameters);
	}

	public static Message getExceptionFormingItinerary(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionFormingItinerary", parameters);
	}

	public static Message getExceptionFormingRefund(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionFormingRefund", parameters);
	}

	public static Message getExceptionFormingVoucher(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionFormingVoucher", parameters);
	}

	public static Message getExceptionImmposibleToReturnTicket(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionImmposibleToReturnTicket", parameters);
	}

	public static Message getExceptionImportTKPRules(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionImportTKPRules", parameters);
	}

	/**
	 * QuotaReserve, UnallocatedQuota and UnallocatedQuotaReserve are three separate keys, so each
	 * can carry its own text.
	 */
	public static Message getExceptionInsufficientQuotaReserve(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionInsufficientQuotaReserve", parameters);
	}

	public static Message getExceptionInsufficientUnallocatedQuota(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionInsufficientUnallocatedQuota", parameters);
	}

	public static Message getExceptionInsufficientUnallocatedQuotaReserve(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionInsufficientUnallocatedQuotaReserve", parameters);
	}

	public static Message getExceptionLoadTKPCommission(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionLoadTKPCommission", parameters);
	}

	public static Message getExceptionNoXMLInFile(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionNoXMLInFile", parameters);
	}

	public static Message getExceptionNotFindElement(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionNotFindElement", parameters);
	}

	public static Message getExceptionNotFindTemplate(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionNotFindTemplate", parameters);
	}

	public static Message getExceptionNotFindVoucherTemplate(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionNotFindVoucherTemplate", parameters);
	}

	public static Message getExceptionNotLoaded(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionNotLoaded", parameters);
	}

	public static Message getExceptionProductReturnCannot(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionProductReturnCannot", parameters);
	}

	public static Message getExceptionProductSalesCannot(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionProductSalesCannot", parameters);
	}

	public static Message getExceptionProductStatus(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionProductStatus", parameters);
	}

	public static Message getExceptionRecalculateFop(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionRecalculateFop", parameters);
	}

	public static Message getExceptionRejectRequestCannot(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionRejectRequestCannot", parameters);
	}

	public static Message getExceptionSaveReservationFile(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionSaveReservationFile", parameters);
	}

	public static Message getExceptionSavingOrder(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionSavingOrder", parameters);
	}

	public static Message getExceptionTicketDublicate(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionTicketDublicate", parameters);
	}

	/**
	 * ExceptionTicketExchange, ExceptionTicketReturn and ExceptionTicketReturnCannot are distinct
	 * ERROR keys, separate from the ticket warnings further down.
	 */
	public static Message getExceptionTicketExchange(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionTicketExchange", parameters);
	}

	public static Message getExceptionTicketReturn(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionTicketReturn", parameters);
	}

	public static Message getExceptionTicketReturnCannot(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ExceptionTicketReturnCannot", parameters);
	}

	/**
	 * Plain text like DataPreparationEnded, not a Message, although NotificationImportCompleted
	 * below builds a MESSAGE.
	 */
	public static String getImportEnded(Object... parameters) {
		return L10nResourcesManager.getStr("ImportEnded", parameters);
	}

	/**
	 * JoinBookingFileAccessDenied and JoinBookingFileDenied are ERROR without the Exception
	 * prefix, so that prefix alone does not mark every error.
	 */
	public static Message getJoinBookingFileAccessDenied(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "JoinBookingFileAccessDenied", parameters);
	}

	public static Message getJoinBookingFileDenied(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "JoinBookingFileDenied", parameters);
	}

	/**
	 * Another ERROR whose key has no Exception prefix.
	 */
	public static Message getNoRetailProfileFound(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "NoRetailProfileFound", parameters);
	}

	/**
	 * Notification-prefixed methods build a MESSAGE, with the one exception that follows shortly.
	 */
	public static Message getNotificationAddedInOrder(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationAddedInOrder", parameters);
	}

	public static Message getNotificationCancelSuccess(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationCancelSuccess", parameters);
	}

	/**
	 * Typed ERROR despite its Notification prefix, the only Notification method that is.
	 */
	public static Message getNotificationCancellationCannotBeMade(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "NotificationCancellationCannotBeMade", parameters);
	}

	/**
	 * Created and Generated are separate keys for each of certificate, itinerary, refund and
	 * voucher, giving eight MESSAGE methods in all.
	 */
	public static Message getNotificationCertificateOfCompletedFlightCreated(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationCertificateOfCompletedFlightCreated", parameters);
	}

	public static Message getNotificationCertificateOfCompletedFlightGenerated(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationCertificateOfCompletedFlightGenerated", parameters);
	}

	public static Message getNotificationDataCollectionBegun(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationDataCollectionBegun", parameters);
	}

	public static Message getNotificationDeleted(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationDeleted", parameters);
	}

	public static Message getNotificationExportCompleted(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationExportCompleted", parameters);
	}

	/**
	 * The interrupted and aborted outcomes here and in the import, rule import, reporting and
	 * synchronization methods are all typed MESSAGE, not WARNING or ERROR.
	 */
	public static Message getNotificationExportInterrupted(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationExportInterrupted", parameters);
	}

	public static Message getNotificationFOPOperationSuccess(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationFOPOperationSuccess", parameters);
	}

	/**
	 * Typed MESSAGE even though its key speaks of a failure.
	 */
	public static Message getNotificationFailedClonedSameNumber(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationFailedClonedSameNumber", parameters);
	}

	public static Message getNotificationFopRecalculated(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationFopRecalculated", parameters);
	}

	public static Message getNotificationImportCompleted(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationImportCompleted", parameters);
	}

	/**
	 * ImportCompleted and ImportCompletedRules are different keys, and NotificationImportTKPRules
	 * is a third one for the same area.
	 */
	public static Message getNotificationImportCompletedRules(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationImportCompletedRules", parameters);
	}

	public static Message getNotificationImportInterrupted(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationImportInterrupted", parameters);
	}

	public static Message getNotificationImportTKPRules(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationImportTKPRules", parameters);
	}

	public static Message getNotificationItineraryCreated(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationItineraryCreated", parameters);
	}

	public static Message getNotificationItineraryGenerated(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationItineraryGenerated", parameters);
	}

	public static Message getNotificationNumberOfRuleContainers(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationNumberOfRuleContainers", parameters);
	}

	public static Message getNotificationProductAddedInOrder(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationProductAddedInOrder", parameters);
	}

	/**
	 * The N variant is a separate key with its own text. This class does not choose between it and
	 * the plain one; the caller picks the method.
	 */
	public static Message getNotificationProductAddedInOrderN(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationProductAddedInOrderN", parameters);
	}

	public static Message getNotificationRefundCreated(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationRefundCreated", parameters);
	}

	public static Message getNotificationRefundGenerated(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationRefundGenerated", parameters);
	}

	public static Message getNotificationReleatedAddedInOrder(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationReleatedAddedInOrder", parameters);
	}

	/**
	 * Works like the ProductAddedInOrder pair: the plain and N keys are separate entries, and both
	 * are MESSAGE.
	 */
	public static Message getNotificationReleatedAddedInOrderN(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationReleatedAddedInOrderN", parameters);
	}

	public static Message getNotificationReportingAborted(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationReportingAborted", parameters);
	}

	public static Message getNotificationRuleImportInterrupted(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationRuleImportInterrupted", parameters);
	}

	public static Message getNotificationRulesApplied(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationRulesApplied", parameters);
	}

	public static Message getNotificationSaleSuccess(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationSaleSuccess", parameters);
	}

	public static Message getNotificationStatusChanged(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationStatusChanged", parameters);
	}

	public static Message getNotificationStatusNotChanged(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationStatusNotChanged", parameters);
	}

	public static Message getNotificationSuccessfullyAdded(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationSuccessfullyAdded", parameters);
	}

	public static Message getNotificationSuccessfullyCancellationForOrder(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationSuccessfullyCancellationForOrder", parameters);
	}

	/**
	 * Another plain and N pair, both MESSAGE.
	 */
	public static Message getNotificationSuccessfullyCancellationForOrderN(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationSuccessfullyCancellationForOrderN", parameters);
	}

	public static Message getNotificationSuccessfullyCancelled(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationSuccessfullyCancelled", parameters);
	}

	public static Message getNotificationSuccessfullyCloned(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationSuccessfullyCloned", parameters);
	}

	public static Message getNotificationSuccessfullyExchanged(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationSuccessfullyExchanged", parameters);
	}

	public static Message getNotificationSuccessfullyReturned(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationSuccessfullyReturned", parameters);
	}

	public static Message getNotificationSynchronizationInterrupted(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationSynchronizationInterrupted", parameters);
	}

	public static Message getNotificationVoucherCreated(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationVoucherCreated", parameters);
	}

	public static Message getNotificationVoucherGenerated(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "NotificationVoucherGenerated", parameters);
	}

	public static Message getPayerSuccessfullySet(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "PayerSuccessfullySet", parameters);
	}

	/**
	 * Typed MESSAGE, so an already paid product is reported as information, not as an error.
	 */
	public static Message getProductAlreadyPayedByRetail(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "ProductAlreadyPayedByRetail", parameters);
	}

	/**
	 * ProductIsNotDeleted and ProductJoinDenied are ERROR, while the ProductMoved pair that
	 * follows is MESSAGE.
	 */
	public static Message getProductIsNotDeleted(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ProductIsNotDeleted", parameters);
	}

	public static Message getProductJoinDenied(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "ProductJoinDenied", parameters);
	}

	/**
	 * From and To are separate keys with separate texts.
	 */
	public static Message getProductMovedFromBookingFile(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "ProductMovedFromBookingFile", parameters);
	}

	public static Message getProductMovedToBookingFile(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "ProductMovedToBookingFile", parameters);
	}

	/**
	 * The four rule-import progress methods return a Message of type MESSAGE, unlike the String
	 * stage texts such as DataPreparationStarted.
	 */
	public static Message getReadingRulesFromFile(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "ReadingRulesFromFile", parameters);
	}

	public static Message getRulePreparation(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "RulePreparation", parameters);
	}

	public static Message getRulesImported(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "RulesImported", parameters);
	}

	public static Message getRulesReaded(Object... parameters) {
		return SystemHelper.createMessage(MessageType.MESSAGE, "RulesReaded", parameters);
	}

	/**
	 * The fifth and last method that returns String.
	 */
	public static String getSynchronizationWithSabreProfile(Object... parameters) {
		return L10nResourcesManager.getStr("SynchronizationWithSabreProfile", parameters);
	}

	/**
	 * The three methods from here up to the warnings are ERROR without the Exception prefix.
	 */
	public static Message getUnableToFindClientRelationsInProduct(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "UnableToFindClientRelationsInProduct", parameters);
	}

	public static Message getUnableToLoadBooking(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "UnableToLoadBooking", parameters);
	}

	public static Message getUpdateOfUnsavedBookingFileErrorMessage(Object... parameters) {
		return SystemHelper.createMessage(MessageType.ERROR, "UpdateOfUnsavedBookingFileErrorMessage", parameters);
	}

	/**
	 * The eight Warning-prefixed methods that close the class are the only ones typed WARNING.
	 */
	public static Message getWarningFailedToTakeLock(Object... parameters) {
		return SystemHelper.createMessage(MessageType.WARNING, "WarningFailedToTakeLock", parameters);
	}

	public static Message getWarningNoRules(Object... parameters) {
		return SystemHelper.createMessage(MessageType.WARNING, "WarningNoRules", parameters);
	}

	public static Message getWarningProductStatusNotChanged(Object... parameters) {
		return SystemHelper.createMessage(MessageType.WARNING, "WarningProductStatusNotChanged", parameters);
	}

	/**
	 * StatusNotChanged and StatusOther are distinct WARNING keys, separate from
	 * ExceptionProductStatus, which is an ERROR.
	 */
	public static Message getWarningProductStatusOther(Object... parameters) {
		return SystemHelper.createMessage(MessageType.WARNING, "WarningProductStatusOther", parameters);
	}

	public static Message getWarningTicketAlreadyExchanged(Object... parameters) {
		return SystemHelper.createMessage(MessageType.WARNING, "WarningTicketAlreadyExchanged", parameters);
	}

	/**
	 * An already exchanged or returned ticket is a WARNING here, while ExceptionTicketExchange and
	 * ExceptionTicketReturn above are ERROR.
	 */
	public static Message getWarningTicketAlreadyReturned(Object... parameters) {
		return SystemHelper.createMessage(MessageType.WARNING, "WarningTicketAlreadyReturned", parameters);
	}

	public static Message getWarningTicketHasAssociatedTicket(Object... parameters) {
		return SystemHelper.createMessage(MessageType.WARNING, "WarningTicketHasAssociatedTicket", parameters);
	}

	public static Message getWarningTicketHasDublicate(Object... parameters) {
		return SystemHelper.createMessage(MessageType.WARNING, "WarningTicketHasDublicate", parameters);
	}
}
