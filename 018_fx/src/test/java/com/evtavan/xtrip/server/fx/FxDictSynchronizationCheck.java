package com.evtavan.xtrip.server.fx;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Comparator;
import java.util.Locale;
import java.util.Properties;
import java.util.stream.Collectors;

import org.slf4j.Logger;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.model.synchronization.dictionaries.DictRemoteHelper;
import com.evtavan.xtrip.server.model.synchronization.dictionaries.DictSynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.dictionaries.DictSynchronizationTask;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

/**
 * The remote dictionaries check of {@link FxServicesTestService}: the started server is both the
 * support installation, whose SynchronizationServlet answers through the support part's
 * DictSynchronizationHandler, and its client. Once the test gives the servlet's address
 * (config/test/fx-dict-sync-url, the web container's port), the countries (a remote dictionary
 * of the test plug-in's meta) and the currencies (not remote) are asked over HTTP as the client
 * asks them (DictRemoteHelper); then DictSynchronizationTask, run as the scheduler runs it with
 * the address as its URL, stores the countries it received. Logs what it got.
 */
final class FxDictSynchronizationCheck extends DictSynchronizationTask {

    /**
     * Runs on its own thread because the address file is written only after the server has logged
     * its start, and the service start that calls this comes before that.
     */
    static void start(Logger log) {
        Thread thread = new Thread(() -> {
            try {
                File file = new File(Environment.getRootFolder(), "config/test/fx-dict-sync-url");
                // Waits at most 600 × 500 ms = 5 minutes. If the file never appears, the read
                // below throws and the failure is logged.
                for (int i = 0; i < 600 && !file.exists(); i++)
                    Thread.sleep(500);
                String url = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
                // This thread has no logged in user, so the storage calls below run as the system.
                LogicalStorage.get().authorizeAsSystem();
                Collection<BaseDictionary> countries = ask(Country.class, url);
                log.info("remote countries answered: " + describe(countries));
                log.info("remote currencies answered: " + describe(ask(CurrencyInfo.class, url)));
                FxDictSynchronizationCheck task = new FxDictSynchronizationCheck();
                // doJob takes the servlet address from the URL job property, the way the scheduler
                // supplies it.
                task.jobProperties = new Properties();
                task.jobProperties.put("URL", url);
                task.doJob();
                // Each answered country is loaded back by its code to show what the task stored.
                for (BaseDictionary answered : countries) {
                    Country country = DictionaryStorage.get().load(Country.class, answered.getCode());
                    log.info(String.format("country %s stored: %s, remote uid %s, data source %s", country.getCode(), country.getTranslations().get(new Locale("ru")),
                            country.getUid().equals(country.getRemoteUid()) ? "its uid" : country.getRemoteUid(), country.getDataSource()));
                }
                log.info("remote update date of countries: " + LogicalStorage.get().getDbPropertiesStorage().getAllKeys()
                        .get("dicts-remote-update-date." + Country.class.getName()));
            } catch (Throwable e) {
                log.error("dictionary synchronization try failed", e);
            }
            log.info("dictionary synchronization try done");
        }, "fx-dict-sync-test");
        // A daemon thread does not keep the server's JVM alive at stop.
        thread.setDaemon(true);
        thread.start();
    }

    private static Collection<BaseDictionary> ask(Class<? extends BaseDictionary> cls, String url) {
        DictSynchronizationRequest request = new DictSynchronizationRequest();
        request.getClassNames().add(cls.getName());
        return DictRemoteHelper.processRequest(request, url).getData().getDictionariesToUpdate();
    }

    /**
     * The count, codes and names of the elements.
     */
    private static String describe(Collection<BaseDictionary> items) {
        // Sorted by code so the line is stable, e.g. "2 KZ Казахстан, RU Россия". An empty
        // collection gives "0 ".
        return items.size() + " " + items.stream().sorted(Comparator.comparing(BaseDictionary::getCode))
                .map(item -> item.getCode() + " " + item.getTranslations().get(new Locale("ru"))).collect(Collectors.joining(", "));
    }
}
