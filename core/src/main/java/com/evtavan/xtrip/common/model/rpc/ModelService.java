/*
 * Declares the model operations that clients call on the server. Every method takes the caller's
 * ServiceInvocationContext first and reports failure as ServiceException. Being an interface, it
 * fixes only the argument and result types that both sides agree on; the implementation decides
 * what each call does. Two operations, applyContracts and getBalance, come in overloads, and two
 * others, unArchiveBooking and unarchiveBookingFile, take the same archived booking reference but
 * return different results.
 */
package com.evtavan.xtrip.common.model.rpc;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.model.booking.BookingCommissionCalculationResult;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedBooking;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentsResult;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentsSettings;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.export.BaseExportSettings;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SabreProfilesPccSettings;
import com.evtavan.xtrip.common.model.profile.SabreProfilesSynchronizationResult;
import com.evtavan.xtrip.common.model.profile.SabreProfilesValidationResult;
import com.evtavan.xtrip.common.model.profile.TrashBinItem;
import com.evtavan.xtrip.common.model.rules.Parameter;
import com.evtavan.xtrip.common.model.system.BillingTransactionCategory;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Remote service of the model: contracts, user accounts, balances, archive, trash bin, export and
 * Sabre profiles and passive segments.
 */
public interface ModelService {

    /**
     * Batch form, given references to booking files rather than loaded files; it returns a
     * collection of messages, not one calculation result per file.
     */
    Collection<Message> applyContracts(ServiceInvocationContext ctx, Collection<EntityReference<BookingFile>> bookingFiles) throws ServiceException;

    /**
     * Single-file form: the booking file object travels whole, with rule parameters keyed by
     * Parameter, and the answer is one commission calculation result.
     */
    BookingCommissionCalculationResult applyContracts(ServiceInvocationContext ctx, BookingFile bookingFile, Map<Parameter, Object> params) throws ServiceException;

    /**
     * Both passwords travel as char arrays rather than strings; createNewAccount is passed through
     * to the implementation, and the result is typed only as Serializable.
     */
    Serializable updateUserAccount(ServiceInvocationContext ctx, UserAccount account, char[] oldPassword, char[] newPassword, boolean createNewAccount) throws ServiceException;

    /**
     * Sets a password by login name alone, with no old password argument, unlike
     * updateUserAccount.
     */
    Serializable updatePassword(ServiceInvocationContext ctx, String login, char[] password) throws ServiceException;

    boolean isPasswordExpired(ServiceInvocationContext ctx, String login) throws ServiceException;

    boolean isPasswordMatchPrevious(ServiceInvocationContext ctx, String login, char[] password) throws ServiceException;

    /**
     * Looks an account up by its login name, the same key that deleteUserAccount takes.
     */
    UserAccount findUserAccount(ServiceInvocationContext ctx, String loginName) throws ServiceException;

    void deleteUserAccount(ServiceInvocationContext ctx, String loginName) throws ServiceException;

    /**
     * Same filters as the overload below, minus forceOldFinModule; the client, agency and agent
     * references may point to any BaseProfile subtype.
     */
    BigDecimal getBalance(ServiceInvocationContext ctx, ContractType contractType, EntityReference<? extends BaseProfile> clientReference, EntityReference<? extends BaseProfile> agencyReference, EntityReference<? extends BaseProfile> agentReference, BillingTransactionCategory category, BillingTransactionStatus status, Date startDate, Date endDate) throws ServiceException;

    /**
     * Adds only the forceOldFinModule flag to the nine filters of the overload above.
     */
    BigDecimal getBalance(ServiceInvocationContext ctx, ContractType contractType, EntityReference<? extends BaseProfile> clientReference, EntityReference<? extends BaseProfile> agencyReference, EntityReference<? extends BaseProfile> agentReference, BillingTransactionCategory category, BillingTransactionStatus status, Date startDate, Date endDate, boolean forceOldFinModule) throws ServiceException;

    /**
     * The result is a map from string to string; its keys and values are defined by the
     * implementation.
     */
    Map<String, String> getPhysicalStorageList(ServiceInvocationContext ctx) throws ServiceException;

    <T extends BaseEntity> void createExportDocument(ServiceInvocationContext ctx, EntityReference<T> ref) throws ServiceException;

    /**
     * Returns the messages produced; unarchiveBookingFile takes the same kind of reference and
     * returns the booking file in a container instead.
     */
    List<Message> unArchiveBooking(ServiceInvocationContext ctx, EntityReference<ArchivedBooking> bookingRef) throws ServiceException;

    /**
     * Takes one person, one organization and a list of organizations, together with PCC settings
     * and a validation result passed in by the caller.
     */
    SabreProfilesSynchronizationResult sendTravelerToSabreProfiles(ServiceInvocationContext ctx, EntityReference<Person> perRef, EntityReference<Organization> orgRef, List<EntityReference<Organization>> orgRefs, SabreProfilesPccSettings pccSettings, SabreProfilesValidationResult validationResult) throws ServiceException;

    <E extends BaseEntity> EntityContainer<E> restore(ServiceInvocationContext ctx, EntityReference<TrashBinItem> ref) throws ServiceException;

    EntityContainer<BookingFile> unarchiveBookingFile(ServiceInvocationContext ctx, EntityReference<ArchivedBooking> archivedBookingRef) throws ServiceException;

    /**
     * The class argument is unbounded, so any type can be asked for; the result holds references,
     * not loaded settings.
     */
    Collection<EntityReference<BaseExportSettings>> getExportSettings(ServiceInvocationContext ctx, Class<?> type) throws ServiceException;

    /**
     * The caller supplies the message list as an argument, alongside the booking file reference
     * and the settings.
     */
    SabrePassiveSegmentsResult createPassiveSegmentsInSabre(ServiceInvocationContext ctx, EntityReference<BookingFile> bfRef, SabrePassiveSegmentsSettings settings, List<Message> msgs) throws ServiceException;

    /**
     * Takes nothing but the context, so it depends on no caller data.
     */
    void updateTechnicalProviderContractCustomer(ServiceInvocationContext ctx) throws ServiceException;
}
