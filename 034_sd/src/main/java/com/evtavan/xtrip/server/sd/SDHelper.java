/*
 * Static entry points that push booking file changes to the service desk. Settings are loaded
 * fresh from entity storage on every call, so each check sees the current stored state.
 * sendComment and sendEvent collect the booking file's ticket codes for the configured external
 * system. They build a context map for each code and run the matching integration bus route
 * synchronously, and the route steps in the ibus package read that map. The ticket author is taken
 * from the booking's people in a fixed priority order.
 */
package com.evtavan.xtrip.server.sd;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ExternalSystem;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.ibecorp.correspondence.Post;
import com.evtavan.xtrip.common.model.profile.ExternalSystemCodeV2;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.sd.IbusSDContextKeys;
import com.evtavan.xtrip.common.model.sd.SDSettings;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.sd.model.BaseResponse;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SDHelper {

    /**
     * Shared Jackson mapper that ignores unknown properties, so extra fields in service desk
     * replies do not fail deserialization.
     */
    public static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private static final Logger log = LoggerFactory.getLogger(SDHelper.class.getName());

    private SDHelper() {
    }

    /**
     * Looks up the uid registered for the settings class and loads that single entity. It returns
     * null when nothing is stored, and the checks below treat that as disabled or invalid.
     */
    public static SDSettings getSettings() {
        String settingsUid = UniqueSettingsRegistry.get().getUidByClassName(SDSettings.class.getName());
        EntityContainer<SDSettings> settings = EntityStorage.get().load(SDSettings.class, settingsUid);
        return EntityStorageHelper.nonEmpty(settings) ? settings.getEntity() : null;
    }

    public static boolean isDisabled() {
        SDSettings settings = getSettings();
        return settings == null || !settings.isSyncEnabled();
    }

    public static DictionaryReference<ExternalSystem> getExternalSystem() {
        SDSettings settings = getSettings();
        return settings == null ? null : settings.getExternalSystem();
    }

    /**
     * True when settings are absent or any field needed to call the service desk is missing:
     * external system, login, password or server address. A blank string counts as missing.
     */
    public static boolean isInvalid() {
        SDSettings settings = getSettings();
        return settings == null ||
                settings.getExternalSystem() == null ||
                TextUtil.isBlank(settings.getLogin()) ||
                TextUtil.isBlank(settings.getPassword()) ||
                TextUtil.isBlank(settings.getServerAddress());
    }

    /**
     * Keeps only external codes whose system equals the configured one, so codes of other systems
     * are ignored and duplicates collapse in the set. Settings are reloaded for each code
     * examined.
     */
    private static Set<String> getCodes(EntityContainer<BookingFile> bookingFile) {
        Set<String> codes = bookingFile.getEntity().getExternalCodes().stream()
                .filter(e -> MiscUtil.equals(getExternalSystem(), e.getSystem()))
                .map(ExternalSystemCodeV2::getCode)
                .collect(Collectors.toSet());
        // no ticket code yet: still process once, with a null code
        if (codes.isEmpty()) codes.add(null);
        return codes;
    }

    /**
     * Prefers the code of the resolved customer organization and falls back to the reference
     * caption when it cannot be resolved. Returns null for a null booking file or for one with no
     * customer profile.
     */
    public static String getClientCode(BookingFile bookingFile) {
        if (bookingFile == null) return null;
        String clientCode = null;
        EntityReference<Organization> clientRef = bookingFile.getCustomerProfile();
        if (clientRef != null) {
            EntityContainer<Organization> clientCtr = EntityStorage.get().resolve(clientRef);
            if (clientCtr != null) {
                clientCode = clientCtr.getEntity().getCode();
            } else {
                clientCode = clientRef.getCaption();
            }
        }
        return clientCode;
    }

    /**
     * Sends every post to every ticket code, one synchronous "sd:comment" route run per pair, so
     * two codes and three posts mean six runs. SAVE_BOOKING_FILE is set so that, if the route
     * creates a ticket, the new code is persisted. A failure is logged and swallowed, so the
     * remaining pairs still run.
     */
    public static void sendComment(List<Post> posts, EntityContainer<BookingFile> bookingFile) {
        Set<String> codes = getCodes(bookingFile);
        String client = getClientCode(bookingFile.getEntity());
        codes.forEach(code -> posts.forEach(post -> {
            Map<String, Object> contextData = new HashMap<>();
            contextData.put(IbusSDContextKeys.POST.name(), post);
            contextData.put(IbusSDContextKeys.CODE.name(), code);
            contextData.put(IbusSDContextKeys.BOOKING_FILE.name(), bookingFile);
            contextData.put(IbusSDContextKeys.TICKET_AUTHOR.name(), getTicketAuthor(bookingFile.getEntity()));
            contextData.put(IbusSDContextKeys.SAVE_BOOKING_FILE.name(), true);

            try {
                // The log lists all codes of the booking, not only the current one.
                log.debug(String.format("Send comment to SD for ticket number %s booking number %s and client %s started",
                        String.join(", ", codes), bookingFile.getEntity().getNumber(), client));
                IntegrationBusFacade.get().processRouteSync("sd:comment", contextData);
                log.debug(String.format("Send comment to SD for ticket number %s booking number %s and client %s ended",
                        String.join(", ", codes), bookingFile.getEntity().getNumber(), client));
            } catch (Throwable t) {
                log.error(String.format("Failed send comment to SD for ticket number %s booking number %s and client %s",
                        String.join(", ", codes), bookingFile.getEntity().getNumber(), client), t);
            }
        }));
    }

    /**
     * Uses all products of the booking file for the author lookup.
     */
    public static void sendEvent(String eventCode, EntityContainer<BookingFile> bookingFile, String message) {
        sendEvent(eventCode, bookingFile, BookingHelper.getProducts(bookingFile.getEntity()), message);
    }

    /**
     * Runs "sd:event" once per ticket code with the same event code and message. The author
     * depends only on the products passed in, not on the whole booking. An error for one code is
     * logged and neither stops the loop nor reaches the caller.
     */
    public static void sendEvent(String eventCode, EntityContainer<BookingFile> bookingFile, Collection<BaseProduct> baseProducts, String message) {
        Set<String> codes = getCodes(bookingFile);
        String client = getClientCode(bookingFile.getEntity());
        codes.forEach(code -> {
            Map<String, Object> contextData = new HashMap<>();
            contextData.put(IbusSDContextKeys.EVENT_CODE.name(), eventCode);
            contextData.put(IbusSDContextKeys.BOOKING_FILE.name(), bookingFile);
            contextData.put(IbusSDContextKeys.CODE.name(), code);
            contextData.put(IbusSDContextKeys.MESSAGE.name(), message);
            contextData.put(IbusSDContextKeys.TICKET_AUTHOR.name(), getTicketAuthor(baseProducts));
            try {
                log.debug(String.format("Send event %s to SD for ticket number %s booking number %s and client %s started",
                        eventCode, String.join(", ", codes), bookingFile.getEntity().getNumber(), client));
                IntegrationBusFacade.get().processRouteSync("sd:event", contextData);
                log.debug(String.format("Send event %s to SD for ticket number %s booking number %s and client %s ended",
                        eventCode, String.join(", ", codes), bookingFile.getEntity().getNumber(), client));
            } catch (Throwable t) {
                log.error(String.format("Failed send event %s to SD for ticket number %s booking number %s and client %s",
                        eventCode, String.join(", ", codes), bookingFile.getEntity().getNumber(), client), t);
            }
        });
    }

    /**
     * Any non-blank error field turns the reply into a developer exception that names the call,
     * the error and its description. A reply with a blank error passes silently.
     */
    public static void handleResponseError(BaseResponse response, String method) {
        if (TextUtil.nonBlank(response.getError())) {
            throw Xeption.forDeveloper(String.format("SD %s error:\n%s\nDescription:\n%s",
                    method, response.getError(), response.getError_description()));
        }
    }

    public static Author getTicketAuthor(BookingFile bookingFile) {
        return getTicketAuthor(BookingHelper.getProducts(bookingFile));
    }

    /**
     * Tries three sources in order: traveller passengers, then reservation booking agents, then
     * issuing agents. The first person found with a login name wins, and the result is null if
     * none qualifies. All three lookups run because orElse evaluates its argument eagerly, but
     * only the first non-empty result is used.
     */
    public static Author getTicketAuthor(Collection<BaseProduct> baseProducts) {
        return buildAuthor(baseProducts.stream()
                .flatMap(bp -> GeneralProductHelper.getHandler(bp).getTravellers(bp).stream())
                .filter(Objects::nonNull)
                .map(Traveller::getPassenger))
                .orElse(buildAuthor(baseProducts.stream()
                        .map(BaseProduct::getReservation)
                        .map(Reservation::getBookingAgent))
                        .orElse(buildAuthor(baseProducts.stream()
                                .map(bp -> GeneralProductHelper.getHandler(bp).findIssuingAgent(bp))).orElse(null)));
    }

    /**
     * Skips null references, persons that cannot be resolved and persons without a login name,
     * then takes the first one left. Its name is rendered in the current locale and its email
     * comes from its communications.
     */
    private static Optional<Author> buildAuthor(Stream<EntityReference<Person>> personsStream) {
        return personsStream
                .filter(Objects::nonNull)
                .map(p -> EntityStorage.get().resolve(p))
                .filter(Objects::nonNull)
                .filter(p -> p.getEntity().getLoginName() != null)
                .findFirst().map(p -> new Author(p.getUid(), ProfileHelper.getFullName(p.getEntity(), LocaleHelper.getCurrentLocale(), false),
                        ProfileHelper.getCommunicationEmail(p.getEntity().getCommunications())));
    }

    /**
     * Author data carried in the route context. The fields can be set only through the
     * constructor, since there are no setters.
     */
    public static class Author {
        private String uid;
        private String name;
        private String email;

        public Author() {
        }

        public Author(String uid, String name, String email) {
            this.uid = uid;
            this.name = name;
            this.email = email;
        }

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }
    }

}
