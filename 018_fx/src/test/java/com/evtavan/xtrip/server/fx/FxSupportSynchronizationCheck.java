/*
 * Runs the support synchronization checks on one background daemon thread, so start returns at
 * once. The thread waits for the address file, keeps the address in the static url field that
 * every send call reads, and authorizes itself as system. It then runs the five checks in a fixed
 * order. Each check stores its entities through save, posts requests through send and logs what
 * came back. The first check that throws skips all later ones; the failure and the final "done"
 * line are both logged.
 */
package com.evtavan.xtrip.server.fx;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.stream.Collectors;

import org.slf4j.Logger;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.booking.VatCalculationSettings;
import com.evtavan.xtrip.common.model.booking.VatCalculationSettingsSynchronizationRequest;
import com.evtavan.xtrip.common.model.booking.VatCalculationSettingsSynchronizationResponse;
import com.evtavan.xtrip.common.model.booking.statistics.SendProductStatisticsEntry;
import com.evtavan.xtrip.common.model.booking.statistics.SendProductStatisticsRequest;
import com.evtavan.xtrip.common.model.booking.statistics.SendProductStatisticsResponse;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.DictRequest;
import com.evtavan.xtrip.common.model.dict.DictResponse;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.questionnaire.GetQuestionsSyncRequest;
import com.evtavan.xtrip.common.model.questionnaire.GetQuestionsSyncResponse;
import com.evtavan.xtrip.common.model.questionnaire.QuestionData;
import com.evtavan.xtrip.common.model.questionnaire.QuestionType;
import com.evtavan.xtrip.common.model.questionnaire.RegisterAnswerSyncRequest;
import com.evtavan.xtrip.common.model.statistics.CollectStatisticsRequest;
import com.evtavan.xtrip.common.model.statistics.CollectStatisticsResponse;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.support.model.dict.HotelDictHolder;
import com.evtavan.xtrip.common.support.model.licence2.MomLicenceCard;
import com.evtavan.xtrip.common.support.model.questionnaire.Answer;
import com.evtavan.xtrip.common.support.model.questionnaire.AnswerIndex;
import com.evtavan.xtrip.common.support.model.questionnaire.Question;
import com.evtavan.xtrip.common.support.model.stats.ProductStatistics;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.StorageHelper;
import com.evtavan.xtrip.server.model.questionnaire.QuestionHandler;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHelper;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;
import com.evtavan.xtrip.server.model.synchronization.technicalFee.RulesSynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.technicalFee.RulesSynchronizationResponse;

/**
 * The support part's synchronization handlers check of {@link FxServicesTestService}: the started
 * server is the support installation that its clients ask at sync/ (Address.getSync). Once the test
 * gives that address (config/test/fx-sync-url, the web container's port), it stores what the support
 * installation holds (two model contracts, VAT settings, a question, a licence card collecting
 * statistics, two hotels) and sends over HTTP the requests that the client code builds: the
 * technical fee rules (RulesSynchronizationTask), the VAT settings (CommonVatSynchronizationHelper),
 * the questions and an answer made by the question's script (QuestionnaireSyncTask), the statistics
 * flag and a booking's statistics (CollectStatisticsFlagPublisher, SendProductStatisticsInterceptor),
 * the hotels (ServerDictionaryResolver). Logs what the handlers answered and stored.
 */
final class FxSupportSynchronizationCheck {

    /**
     * The card stored in statistics carries this key, so the flag request and the sent product
     * statistics that use the same key can be matched to that card.
     */
    private static final String KEY = "FX-STAT-KEY-1";

    /**
     * Stays null until start's thread reads the address file; every send posts to it, so no check
     * may run before it is set.
     */
    private static String url;

    /**
     * Does not wait for the checks; their results reach only the log.
     */
    static void start(Logger log) {
        Thread thread = new Thread(() -> {
            try {
                File file = new File(Environment.getRootFolder(), "config/test/fx-sync-url");
                // Polls every 500 ms for at most 600 tries, about five minutes; if the file still
                // does not exist, readAllBytes below throws and the catch logs the failure.
                for (int i = 0; i < 600 && !file.exists(); i++)
                    Thread.sleep(500);
                // trim drops the newline or spaces around the address written to the file.
                url = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
                // Runs before the first check, since every check begins by storing entities on
                // this thread.
                LogicalStorage.get().authorizeAsSystem();
                // Each check runs only if the ones before it did not throw.
                rules(log);
                vat(log);
                questionnaire(log);
                statistics(log);
                hotels(log);
            } catch (Throwable e) {
                log.error("support synchronization try failed", e);
            }
            // Logged whether or not a check failed, so the log always marks the end of the try.
            log.info("support synchronization try done");
        }, "fx-support-sync-test");
        // A daemon thread does not keep the JVM alive once the other threads end.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Of two model contracts, the one the client last had a day ago is sent back, the one it has as
     * stored is not.
     */
    private static void rules(Logger log) throws Exception {
        EntityContainer<ModelContract> changed = save(contract("fx fee contract"));
        EntityContainer<ModelContract> same = save(contract("fx commission contract"));
        RulesSynchronizationRequest data = new RulesSynchronizationRequest();
        // 86400000 ms is 24 hours, so the client's date is one day older than the stored
        // modification date and this contract counts as changed.
        data.getModelContracts().put(changed.getUid(), new Date(changed.getModified().getTime() - 86400000L));
        // The exact stored modification date stands for a client that already holds the current
        // contract.
        data.getModelContracts().put(same.getUid(), same.getModified());
        SynchronizationResponse<RulesSynchronizationResponse> response = send("rules-synchronization", "RulesSynchronizationTaskUser", data);
        // Logs only the names of the contracts in the answer's map, joined with ", "; an empty map
        // logs an empty list.
        log.info("technical fee rules answered: " + response.getData().getModelContracts().values().stream().map(ModelContract::getName).collect(Collectors.joining(", ")));
    }

    /**
     * Builds an unsaved client contract with priority 1; only the name differs between the two
     * contracts.
     */
    private static ModelContract contract(String name) {
        ModelContract result = new ModelContract();
        result.setName(name);
        result.setPriority(1d);
        result.setContractType(ContractType.CLIENT);
        return result;
    }

    /**
     * The settings of another rules version are sent back; a client of another engine is refused.
     */
    private static void vat(Logger log) throws Exception {
        EntityContainer<VatCalculationSettings> settings = new EntityContainer<>(VatCalculationSettings.class, "fx-vat-settings");
        settings.getEntity().setName("fx vat settings");
        // Stored rules version "7" differs from the "6" the request gives below.
        settings.getEntity().setRulesVersion("7");
        save(settings);
        VatCalculationSettingsSynchronizationRequest data = new VatCalculationSettingsSynchronizationRequest();
        data.setEngineVersion("1");
        data.setSettingsUid(settings.getUid());
        data.setRulesVersion("6");
        SynchronizationResponse<VatCalculationSettingsSynchronizationResponse> response = send("vat-settings-synchronization-processing",
                "VatCalculationSettingsSynchronizationUser", data);
        log.info("vat settings answered: " + response.getData().getSettings().getName() + " rules version " + response.getData().getSettings().getRulesVersion());
        // Reuses the same request and changes only the engine version, so the second answer
        // differs from the first in that field alone.
        data.setEngineVersion("2");
        log.info("vat settings of another engine refused: " + messages(send("vat-settings-synchronization-processing", "VatCalculationSettingsSynchronizationUser", data)));
    }

    /**
     * The question is asked, answered by its script and the answer registered; an answer to a
     * question not stored is refused.
     */
    private static void questionnaire(Logger log) throws Exception {
        Question question = new Question();
        question.setTitle("fx question");
        // SCRIPT type: the data below is a script that the answering handler runs against the
        // answer.
        question.setType(QuestionType.SCRIPT);
        // With installation id "fx-client", the script sets the text to "answered by fx-client".
        question.setData("answer.textData = 'answered by ' + answer.installationId");
        EntityContainer<Question> stored = save(question);
        SynchronizationResponse<GetQuestionsSyncResponse> questions = send(GetQuestionsSyncRequest.class.getSimpleName(), "sync-questions-task",
                new GetQuestionsSyncRequest());
        // Picks the stored question by uid among those answered; get() throws if it is not there,
        // which skips the remaining checks.
        QuestionData asked = questions.getData().getQuestions().stream().filter(item -> item.getId().equals(stored.getUid())).findFirst().get();
        log.info("questions answered: " + questions.getData().getQuestions().size() + ", handler " + asked.getHandlerClassName());
        RegisterAnswerSyncRequest answer = new RegisterAnswerSyncRequest();
        answer.setInstallationId("fx-client");
        answer.setQuestionId(asked.getId());
        answer.setIpAddress("127.0.0.1");
        ((QuestionHandler) Class.forName(asked.getHandlerClassName()).newInstance()).answer(answer, asked.getData());
        log.info("answer registered: " + messages(send(RegisterAnswerSyncRequest.class.getSimpleName(), "sync-questions-task", answer)));
        SearchQuery query = new SearchQuery();
        // Finds answers by appId "fx-client", the installation id set on the answer above.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(AnswerIndex.Property.appId.name(), "fx-client"));
        for (EntityContainer<Answer> ctr : StorageHelper.<Answer, AnswerIndex>getEntityContainers(query, AnswerIndex.class))
            log.info("answer stored: " + ctr.getEntity().getTextAnswer() + " to " + ctr.getEntity().getQuestion().getUid().equals(stored.getUid()));
        // Reuses the filled answer and changes only the question id, to one that was never stored.
        answer.setQuestionId("fx-no-such-question");
        SynchronizationResponse<?> refused = send(RegisterAnswerSyncRequest.class.getSimpleName(), "sync-questions-task", answer);
        // Reads the parameters of the first message; an empty message list would throw here and
        // skip the remaining checks.
        log.info("answer to a question not stored refused: " + messages(refused) + " " + refused.getMessages().get(0).getMessage().getParameters());
    }

    /**
     * The card of the key collects statistics, an unknown key does not; a booking's ticket sent
     * is stored under the card.
     */
    private static void statistics(Logger log) throws Exception {
        MomLicenceCard card = new MomLicenceCard();
        card.setName("fx statistics card");
        card.setLicenceKey(KEY);
        card.setCollectStatistics(true);
        // collectStatistics is true on the stored card, so the flag for KEY and the flag for an
        // unknown key can be compared.
        save(card);
        CollectStatisticsRequest collect = new CollectStatisticsRequest();
        collect.setLicenseKey(KEY);
        SynchronizationResponse<CollectStatisticsResponse> flag = send(CollectStatisticsRequest.class.getSimpleName(), "stat-user", collect);
        // Reuses the same request and changes only the license key.
        collect.setLicenseKey("FX-NO-SUCH-KEY");
        SynchronizationResponse<CollectStatisticsResponse> unknown = send(CollectStatisticsRequest.class.getSimpleName(), "stat-user", collect);
        log.info("statistics collected: " + flag.getData().isCollectStatistics() + ", for an unknown key: " + unknown.getData().isCollectStatistics());
        SendProductStatisticsRequest data = new SendProductStatisticsRequest();
        // The booking uid set here is the one the search below uses to find the stored statistics.
        data.setBookingUid("fx-booking-1");
        data.setLicenseKey(KEY);
        data.setModifiedDate(new Date());
        SendProductStatisticsEntry entry = new SendProductStatisticsEntry();
        entry.setUid("fx-product-1");
        entry.setProductUid("fx-product-1");
        entry.setVersion(0);
        entry.setStatus("SELL");
        entry.setProductType("AIR_TICKET");
        entry.setGdsName("SABRE");
        entry.setIssueDate(new Date());
        entry.setPnr("FXPNR1");
        entry.setTicketNumber("5559990004711");
        entry.setCarrierCode("SU");
        data.getEntries().add(entry);
        SynchronizationResponse<SendProductStatisticsResponse> sent = send(SendProductStatisticsRequest.class.getSimpleName(), "stat-user", data);
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductStatistics.Property.bookingUid.name(), "fx-booking-1"));
        // Logs the response messages, the disabled flag, and each stored statistics row as uid,
        // product number, record locator and carrier code, joined with "; ".
        log.info("statistics sent: " + messages(sent) + ", disabled " + sent.getData().isCollectStatisticsIsDisabled() + ", stored: "
                + AssetsStorage.get().search(ProductStatistics.class, query).getData().stream()
                        .map(item -> item.getUid() + " " + item.getProductNumber() + " " + item.getRecordLocator() + " " + item.getCarrierCode())
                        .collect(Collectors.joining("; ")));
    }

    /**
     * The hotels of a city and a part of their name, and of a hotel id not stored.
     */
    private static void hotels(Logger log) throws Exception {
        // Both hotel names contain "Fx", but only this one has city LED, so it alone matches both
        // filters of the first request.
        save(hotel("Fx Neva Hotel", 4711, "LED"));
        save(hotel("Fx Moskva Hotel", 4712, "MOW"));
        DictRequest data = new DictRequest();
        data.setCityCode("LED");
        data.setPartOfName("Fx");
        SynchronizationResponse<DictResponse> response = send("dict-processing", "hotelRequestUser", data);
        log.info("hotels answered: " + response.getData().getHotels().size());
        // A fresh request, so the city and name filters of the first request do not carry over to
        // the id lookup.
        data = new DictRequest();
        // Matches neither stored property number, 4711 or 4712.
        data.setHotelId("4799");
        response = send("dict-processing", "hotelRequestUser", data);
        log.info("hotels of an unknown id answered: " + response.getData().getHotels().size());
    }

    /**
     * Builds an unsaved hotel in country "RU"; the id becomes its Sabre property number.
     */
    private static HotelDictHolder hotel(String name, int id, String city) {
        HotelDictHolder result = new HotelDictHolder();
        result.setName(name);
        result.setSabreHotelPropertyNumber(id);
        result.setCountry(new CountryReference("RU"));
        result.setCity(new GeoLocationReference(city));
        return result;
    }

    /**
     * Wraps the entity in a new container and stores it through the container overload.
     */
    private static <E extends com.evtavan.xtrip.common.model.BaseEntity> EntityContainer<E> save(E entity) throws Exception {
        return save(EntityContainer.create(entity));
    }

    private static <E extends com.evtavan.xtrip.common.model.BaseEntity> EntityContainer<E> save(EntityContainer<E> ctr) throws Exception {
        // Sets the data source on the version info before the save.
        ctr.getVersionInfo().setDataSource("fx-support-sync-test");
        EntityStorage.get().save(ctr, true);
        // Returns the same container, so callers can read the uid and the modification date it
        // holds after the save.
        return ctr;
    }

    /**
     * The request as the client code sends it.
     */
    private static <I extends XSerializable, O extends XSerializable> SynchronizationResponse<O> send(String operationId, String user, I data) {
        // The operation id chooses the handler on the server; the client id is this application's
        // id.
        SynchronizationRequest<I> request = new SynchronizationRequest<>();
        request.setClientId(Environment.getApplicationId());
        request.setData(data);
        request.setOperationId(operationId);
        request.setUser(user);
        // Posts to the url read in start; each call gets a new ValueHolder, and nothing reads it
        // afterwards.
        return SynchronizationHelper.execute(request, url, new ValueHolder<>());
    }

    /**
     * Joins each message as its type and text with "; "; a response without messages gives an
     * empty string.
     */
    private static String messages(SynchronizationResponse<?> response) {
        return response.getMessages().stream().map(item -> item.getType() + " " + item.getMessage()).collect(Collectors.joining("; "));
    }
}
