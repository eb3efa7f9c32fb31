/*
 * Builds HTTP requests that carry booking files as XML and queues them on the inherited sender
 * queue. configure reads any number of named target configurations from properties under a common
 * prefix and turns each valid one into a Configuration held in the shared configurations list.
 * addRequest walks that list and, for every enabled target whose client code matches, exports the
 * booking file with the target's path filter, serializes it to UTF-8 XML and queues it through
 * addRequestData. configure must therefore run before addRequest. The class-level enabled flag is
 * read separately and is only exposed through isEnabled; addRequest does not check it.
 */
package com.evtavan.xtrip.server.model.http.sender;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.export.xml.XMLEntityExportHelper;
import com.evtavan.xtrip.common.model.export.xml.XMLFilterHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.http.sender.HttpDataSender;
import com.evtavan.xtrip.server.http.sender.HttpDataSenderQueue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.java.plugin.util.ExtendedProperties;
import org.w3c.dom.Document;

@Deprecated
public class HttpBookingFileXmlSender extends HttpDataSender implements Disposable {
    /**
     * Prefix for per-target keys of the form prefix.name.setting, for example
     * "http.booking.file.xml.sender.configuration.crm.url" gives target "crm", setting "url".
     */
    private static final String CONFIGURATION_PROPERTY_NAME = "http.booking.file.xml.sender.configuration";
    private static final String CONFIGURATION_URL_PROPERTY_NAME = "url";
    private static final String CONFIGURATION_METHOD_PROPERTY_NAME = "method";
    private static final String CONFIGURATION_PROPERTY_PROPERTY_NAME = "property";
    private static final String CONFIGURATION_VERIFY_HOST_PROPERTY_NAME = "verify.host";
    private static final String CONFIGURATION_VERIFY_CERT_PROPERTY_NAME = "verify.cert";
    private static final String CONFIGURATION_CLIENT_CODE_PROPERTY_NAME = "client.code";
    private static final String CONFIGURATION_FILTER_FILE_PROPERTY_NAME = "filter.file";
    private static final String CONFIGURATION_FILTER_EXCLUSIVE_PROPERTY_NAME = "filter.exclusive";
    private static final String CONFIGURATION_ENABLED_PROPERTY_NAME = "enabled";
    private static final String ENABLED_PROPERTY_NAME = "http.booking.file.xml.sender.enabled";
    /**
     * Global switch, true only when ENABLED_PROPERTY_NAME holds "true" in any case; stays false
     * when the key is absent or blank.
     */
    private boolean enabled;
    /**
     * Filled by configure in map iteration order, one entry per target with both url and method
     * set. Entries are appended, so a second configure call adds a second set alongside the first.
     */
    private final List<Configuration> configurations = new ArrayList<Configuration>();

    @Override
    public void configure(ExtendedProperties config)
            throws Exception {
        super.configure(config);
        Map<String, ExtendedProperties> configurationConfigs = new HashMap<String, ExtendedProperties>();
        // Keys in this subset are handled as "name.setting" by the split below, so all settings of
        // one target are grouped under its name.
        ExtendedProperties configurationSubset = config.getSubset(CONFIGURATION_PROPERTY_NAME + ".");
        for(Map.Entry<Object, Object> configurationSubsetEntry : configurationSubset.entrySet()) {
            String key = configurationSubsetEntry.getKey().toString().trim();
            String value = configurationSubsetEntry.getValue().toString().trim();
            // The limit of 2 splits only on the first dot, so dots inside the setting survive:
            // "crm.property.login" gives name "crm" and setting "property.login". A key with no
            // dot yields one token and is silently dropped.
            String[] tokens = key.split("\\.", 2);
            if(tokens.length == 2) {
                String name = tokens[0];
                ExtendedProperties extendedProperties = configurationConfigs.get(name);
                if(extendedProperties == null) {
                    extendedProperties = new ExtendedProperties();
                    configurationConfigs.put(name, extendedProperties);
                }
                extendedProperties.put(tokens[1], value);
            }
        }
        StringBuilder logInfo = new StringBuilder();
        logInfo.append("\n\n");
        for(Map.Entry<String, ExtendedProperties> configurationConfigEntry : configurationConfigs.entrySet()) {
            String name = configurationConfigEntry.getKey();
            ExtendedProperties configurationConfig = configurationConfigEntry.getValue();
            String url = configurationConfig.getProperty(CONFIGURATION_URL_PROPERTY_NAME, null);
            String method = configurationConfig.getProperty(CONFIGURATION_METHOD_PROPERTY_NAME, null);
            // A target missing url or method is skipped with only a log line and never reaches
            // configurations, so no request is ever queued for it.
            if(TextUtil.isBlank(url) || TextUtil.isBlank(method)) {
                log.info(String.format("failed configuring http service for configuration %s cause either url or method is epmty", name));
            } else {
                Map<String, String> properties = new HashMap<String, String>();
                // Each "property.key" setting becomes a request property copied into every request
                // for this target; for example "property.login" is stored under "login".
                ExtendedProperties propertiesSubset = configurationConfig.getSubset(CONFIGURATION_PROPERTY_PROPERTY_NAME + ".");
                for(Map.Entry<Object, Object> propertiesSubsetEntry : propertiesSubset.entrySet()) {
                    String key = propertiesSubsetEntry.getKey().toString().trim();
                    String value = propertiesSubsetEntry.getValue().toString().trim();
                    properties.put(key, value);
                }
                String verifyHostString = configurationConfig.getProperty(CONFIGURATION_VERIFY_HOST_PROPERTY_NAME, null);
                // Host verification defaults to on: only the text "false" in any case turns it
                // off, so "no" or "0" leave it true. verifyCert below follows the same rule.
                boolean verifyHost = TextUtil.isBlank(verifyHostString) || !verifyHostString.equalsIgnoreCase("false");
                String verifyCertString = configurationConfig.getProperty(CONFIGURATION_VERIFY_CERT_PROPERTY_NAME, null);
                boolean verifyCert = TextUtil.isBlank(verifyCertString) || !verifyCertString.equalsIgnoreCase("false");
                // A blank or absent client code means the target accepts booking files from every
                // customer.
                String clientCode = configurationConfig.getProperty(CONFIGURATION_CLIENT_CODE_PROPERTY_NAME, null);
                List<String> paths = new ArrayList<String>();
                boolean filterFailed = false;
                String filterFile = configurationConfig.getProperty(CONFIGURATION_FILTER_FILE_PROPERTY_NAME, null);
                if(!TextUtil.isBlank(filterFile)) {
                    File file = new File(filterFile);
                    try {
                        // An unreadable filter file is logged and disables this configuration, so
                        // nothing is sent without its configuration filter.
                        paths.addAll(XMLFilterHelper.readPaths(file));
                    } catch (IOException e) {
                        filterFailed = true;
                        log.info(String.format("failed configuring filter for configuration %s cause file %s does not found", name, filterFile));
                    }
                }
                String filterExclusiveString = configurationConfig.getProperty(CONFIGURATION_FILTER_EXCLUSIVE_PROPERTY_NAME, null);
                // Exclusive filtering also defaults to true and is turned off only by "false". It
                // matters only when the filter file produced at least one path.
                boolean filterExclusive = TextUtil.isBlank(filterExclusiveString) || !filterExclusiveString.equalsIgnoreCase("false");
                String enabledString = configurationConfig.getProperty(CONFIGURATION_ENABLED_PROPERTY_NAME, null);
                // A target is opt-in: it needs "true" in any case, and a filter file that failed
                // to load forces it off even then.
                boolean enabled = !filterFailed && !TextUtil.isBlank(enabledString) && enabledString.equalsIgnoreCase("true");
                Configuration configuration = new Configuration();
                configuration.setUrl(url);
                configuration.setMethod(method);
                configuration.getProperties().clear();
                configuration.getProperties().putAll(properties);
                configuration.setVerifyHost(verifyHost);
                configuration.setVerifyCert(verifyCert);
                configuration.setClientCode(clientCode);
                configuration.getFilterPaths().clear();
                configuration.getFilterPaths().addAll(paths);
                configuration.setFilterExclusive(filterExclusive);
                configuration.setEnabled(enabled);
                configurations.add(configuration);
                logInfo.append(String.format("\tconfiguration %s:\n\n", name));
                logInfo.append(String.format("\t\turl = %s\n", url));
                logInfo.append(String.format("\t\tmethod = %s\n", String.valueOf(method)));
                for(Map.Entry<String, String> propertyEntry : properties.entrySet()) {
                    String key = propertyEntry.getKey();
                    String value = propertyEntry.getValue();
                    logInfo.append(String.format("\t\t%s = %s\n", key, value));
                }
                logInfo.append(String.format("\t\tverifyHost = %s\n", String.valueOf(verifyHost)));
                logInfo.append(String.format("\t\tverifyCert = %s\n", String.valueOf(verifyCert)));
                logInfo.append(String.format("\t\tfilterFile = %s\n", filterFile));
                logInfo.append(String.format("\t\tfilterExclusive = %s\n", String.valueOf(filterExclusive)));
                logInfo.append(String.format("\t\tclientCode = %s\n", clientCode));
                logInfo.append(String.format("\t\tenabled = %s\n\n", String.valueOf(enabled)));
            }
        }
        String enabledString = config.getProperty(ENABLED_PROPERTY_NAME, null);
        // Read after the per-target loop so its value lands last in the combined log text built
        // above.
        this.enabled = !TextUtil.isBlank(enabledString) && enabledString.equalsIgnoreCase("true");
        logInfo.append(String.format("\tenabled = %s\n", String.valueOf(this.enabled)));
        // One log entry lists every accepted target and its resolved settings. Skipped targets
        // appear only in their own earlier log lines.
        log.info(logInfo.toString());
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Queues one request per enabled target that accepts this booking file, so it may queue none
     * or several. Each request carries its own XML export, because filtering differs per target.
     */
    public void addRequest(BookingFile bookingFile)
            throws Exception {
        for(Configuration configuration : configurations) {
            if(!configuration.isEnabled())
                continue;
            String clientCode = configuration.getClientCode();
            // The client check applies only when the target has a code and the booking file has a
            // customer profile. Example: for code "ACME", a booking with no profile is still sent,
            // while one whose organization code is "XYZ" is skipped. The comparison is
            // case-sensitive.
            if(!TextUtil.isBlank(clientCode)) {
                EntityReference<Organization> clientOrganizationReference = bookingFile.getCustomerProfile();
                if(clientOrganizationReference != null) {
                    // The resolved container and its entity are used without null checks, so a
                    // reference that fails to resolve ends this call with an exception. Targets
                    // later in the list are then not processed.
                    EntityContainer<Organization> clientOrganizationContainer = EntityStorage.get().resolve(clientOrganizationReference);
                    Organization clientOrganization = clientOrganizationContainer.getEntity();
                    if(!clientCode.equals(clientOrganization.getCode())) {
                        continue;
                    }
                }
            }
            List<XMLFilterHelper.XMLFilter> filters = XMLFilterHelper.getFilters();
            List<String> filterPaths = configuration.getFilterPaths();
            boolean filterExclusive = configuration.isFilterExclusive();
            // With no filter paths, only the filters from XMLFilterHelper.getFilters apply.
            // Otherwise the target's paths are added after them as an exclusive or an inclusive
            // filter, according to filterExclusive.
            if(filterPaths.size() > 0) {
                if(filterExclusive)
                    filters.add(XMLFilterHelper.createExclusiveFilter(filterPaths));
                else
                    filters.add(XMLFilterHelper.createInclusiveFilter(filterPaths));
            }
            Document document = XMLEntityExportHelper.export(bookingFile, filters, new ArrayList<>());
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            Transformer transformer = XUtil.newTransformer();
            // The transformer writes UTF-8 bytes with an XML declaration. Decoding them with the
            // same charset below keeps the string consistent with the encoding the declaration
            // names.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
            transformer.setOutputProperty(OutputKeys.METHOD, "xml");
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.transform(new DOMSource(document), new StreamResult(outputStream));
            String content = outputStream.toString("utf-8");
            HttpDataSenderQueue.RequestData requestData = new HttpDataSenderQueue.RequestData();
            requestData.setUrl(configuration.getUrl());
            requestData.setContentType("application/x-www-form-urlencoded");
            requestData.setCharset("utf-8");
            requestData.setMethod(configuration.getMethod());
            // Target properties are copied into the request, so later changes to the Configuration
            // map do not alter requests already queued.
            requestData.getProperties().putAll(configuration.getProperties());
            requestData.setHostVerify(configuration.isVerifyHost());
            requestData.setCertVerify(configuration.isVerifyCert());
            requestData.setContent(content);
            // Only enqueues the request; delivery happens when send is called on the published
            // sender, as HttpBookingFileXmlSenderService does on its schedule.
            addRequestData(requestData);
        }
    }

    /**
     * Fixed name returned to the base sender, so every instance of this class reports the same
     * queue file name.
     */
    protected String getQueueFileName() {
        return "booking-file-xml-sender.queue";
    }

    /**
     * Settings for one HTTP target, built in configure and read in addRequest. Both collections
     * are final and handed out live, so callers fill them through the getters rather than through
     * setters.
     */
    public static class Configuration {
        private String url;
        private String method;
        private final Map<String, String> properties = new HashMap<String, String>();
        private boolean verifyHost;
        private boolean verifyCert;
        private String clientCode;
        /**
         * Paths read from the target's filter file. An empty list means addRequest adds no
         * target-specific filter.
         */
        private final List<String> filterPaths = new ArrayList<String>();
        private boolean filterExclusive;
        private boolean enabled;

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public String getMethod() {
            return method;
        }

        public Map<String, String> getProperties() {
            return properties;
        }

        public void setVerifyHost(boolean verifyHost) {
            this.verifyHost = verifyHost;
        }

        public boolean isVerifyHost() {
            return verifyHost;
        }

        public void setVerifyCert(boolean verifyCert) {
            this.verifyCert = verifyCert;
        }

        public boolean isVerifyCert() {
            return verifyCert;
        }

        public void setClientCode(String clientCode) {
            this.clientCode = clientCode;
        }

        public String getClientCode() {
            return clientCode;
        }

        public List<String> getFilterPaths() {
            return filterPaths;
        }

        public void setFilterExclusive(boolean filterExclusive) {
            this.filterExclusive = filterExclusive;
        }

        public boolean isFilterExclusive() {
            return filterExclusive;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    /**
     * Stops the sender and rethrows any checked failure as a RuntimeException with the same
     * message and cause, so dispose can stay free of a throws clause.
     */
    public void dispose() {
        try {
            stop();
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
}
