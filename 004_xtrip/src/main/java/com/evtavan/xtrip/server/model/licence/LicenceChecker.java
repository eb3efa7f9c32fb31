/*
 * Runs a recurring licence check against a licence server, unless some installed plugin declares
 * an extension whose id ends with "NoLicenceChecker". configure starts a Timer whose task calls
 * checkLicence one minute after start and then every hour. Each run first asks the server for a
 * licence id. If the server replies VALID at once, the run only stores today as the last valid
 * date. Otherwise it builds a "KEY=value;..." string about the host, encrypts it with a fresh DES
 * key, encrypts that key with RSA using the licence id, and asks for a status; INVALID stops the
 * application, while failures and unknown answers fall back to a ten-day grace period kept in the
 * database properties.
 */
package com.evtavan.xtrip.server.model.licence;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.system.LicenceDocumentStatus;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.DesUtil;
import com.evtavan.xtrip.common.util.JpfUtil;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.RsaUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.LicenceHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.dbproperties.LogicalDBPropertiesStorage;
import com.evtavan.xtrip.server.licence.Address;
import com.evtavan.xtrip.server.licence.RequestType;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHelper;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeoutException;

import org.java.plugin.PluginManager;
import org.java.plugin.registry.Extension;
import org.java.plugin.registry.PluginDescriptor;
import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LicenceChecker implements Disposable{
    private final transient Logger log = LoggerFactory.getLogger(this.getClass());

    private static final int CHECKING_PERIOD = 3600000; // 1 hour
    private static final int CHECKING_DELAY = 1000 * 60; //1 min
    /**
     * Keys of the host-info string built by collectHardwareInfo; each item is written as
     * KEY=value, and items are joined with ";".
     */
    public static String MAC = "MAC";
    public static String HOSTNAME = "HOSTNAME";
    public static String USERNAME = "USERNAME";
    public static String SYSTEM = "SYSTEM";
    public static String IP = "IP";
    public static String INSTALLATIONID = "INSTALLATIONID";
    public static String AGENCIES = "AGENCIES";

    /**
     * Length bound for the agency list from collectAgencies: a name is added only while the
     * current length plus the name's length stays below 1000.
     */
    public static int AGENCIES_MAX_LENGTH = 1000;

    private static final String USER_AGENT = "Mozilla/5.0";

    private static final String URL_FOR_IP_1 = "https://api.ipify.org/";
    private static final String URL_FOR_IP_2 = "http://bot.whatismyipaddress.com/";

    private Timer timer;

    /**
     * One shared format, with the default pattern, is used both to write and to parse the stored
     * LastValidDate text. Changing it makes values stored earlier fail to parse, and
     * checkLastValidDateAndStopIfNeeded then logs the error and does not stop.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat();

    /**
     * The config argument is not read here; the only choice is whether to schedule. When no check
     * is needed, timer stays null and stop only logs.
     */
    public void configure(ExtendedProperties config) throws Exception {
       if(!isLicenceCheckNeeded()){
           log.info("LicenceChecker disabled for this project, because it has NoLicence extension point in one of its plugin.xml");
       }
        else {
           timer = new Timer();
           // The first run comes after CHECKING_DELAY (60 000 ms), then one every CHECKING_PERIOD.
           // A single Timer runs its tasks one after another on one background thread, so two
           // checks never run at the same time.
           timer.scheduleAtFixedRate(new TimerTask() {
               @Override
               public void run() {
                   checkLicence();
               }
           }, CHECKING_DELAY, CHECKING_PERIOD);
           log.info("LicenceChecker configured");
       }
    }

    private boolean isLicenceCheckNeeded() {
        return !hasExtensionEndsWith("NoLicenceChecker");
    }

    /**
     * Walks every plugin descriptor in the registry of the plugin manager looked up through
     * JpfUtil, and returns true at the first extension whose id is non-null and ends with suffix.
     * For example, "app.NoLicenceChecker" matches "NoLicenceChecker". Returns false when nothing
     * matches, including when there are no plugins.
     */
    public static boolean hasExtensionEndsWith(String suffix) {
        for (PluginDescriptor descr : PluginManager.lookup(JpfUtil.class).getRegistry().getPluginDescriptors()) {
            for (Extension ext : descr.getExtensions()) {
                if (ext.getId() != null && ext.getId().endsWith(suffix)) {
                   return true;
                }
            }
        }
        return false;
    }

    /**
     * Called by the timer task; every path either stamps a new last valid date, stops the
     * application, or defers to the grace-period check.
     */
    void checkLicence(){
        log.debug("LicenceChecker started");

        // Fetched before the try so that the catch block can still run the grace-period check with
        // it.
        LogicalDBPropertiesStorage dbProps = LogicalStorage.get().getDbPropertiesStorage();
        try{
            // Filled by requestForLicenceId with the IP address it reported, so that the status
            // request sends the same address.
            final ValueHolder<String> ipAddress = new ValueHolder<>();
            LicenceDocumentResponse licenceResponse = requestForLicenceId(ipAddress);
            if(licenceResponse != null && LicenceDocumentStatus.VALID.equals(licenceResponse.getStatus())){
                //no tests needed, we are in the server's white list
                dbProps.putValue("com.evtavan.xtrip.server.licence.LastValidDate", sdf.format(new Date()));
                log.debug("We are in whitelist => no licence checking");
            }else {
                //get licenceId
                byte[] licenceId = licenceResponse != null ? licenceResponse.getLicenceId() : null;
                if (licenceId != null && licenceId.length > 0) {
                    // The host info is DES-encrypted under a one-time key, and that key is
                    // RSA-encrypted with the licence id as key material; both travel in the status
                    // request.
                    String specialData = collectHardwareInfo();

                    //generateKey
                    String desKey = DesUtil.generateKey();

                    //encrypt data with desKey
                    String encryptedSpecialData = DesUtil.encrypt(desKey.toCharArray(), specialData);

                    //encrypt desKey with licenceId
                    byte[] encryptedDesKey = encryptDataRSA(desKey, licenceId);
                    //RSA encryption failed => handle as if no licenceId was received
                    if(encryptedDesKey == null || encryptedDesKey.length == 0){
                        log.debug("Unable to encrypt key with licenceId, checking last date");
                        checkLastValidDateAndStopIfNeeded(dbProps);
                        log.debug("LicenceChecker finished");
                        return;
                    }
                    // Any exception raised from here on, whether from networking or encryption, is
                    // handled by the outer catch through the grace-period check.
                    LicenceDocumentStatus status = requestForLicenceStatus(licenceId, encryptedSpecialData, encryptedDesKey, ipAddress.getValue());
                    // VALID and VALID_DUPLICATE both refresh the stored date; the duplicate case
                    // is only logged.
                    if(LicenceDocumentStatus.VALID.equals(status) || LicenceDocumentStatus.VALID_DUPLICATE.equals(status)){
                        dbProps.putValue("com.evtavan.xtrip.server.licence.LastValidDate", sdf.format(new Date()));
                        log.debug(String.format("Licence status: %s, new licenceID: %s", status.name(), new String(licenceId)));
                        if(LicenceDocumentStatus.VALID_DUPLICATE.equals(status)){
                            log.debug("Duplicate licence found!");
                        }
                    }else if(LicenceDocumentStatus.INVALID.equals(status)){
                        log.error(String.format("licence not valid, licenceID: %s, licenceStatus: %s", new String(licenceId), status.toString()));
                        LicenceHelper.stopApplication();
                    }else if(LicenceDocumentStatus.UNKNOWN.equals(status) || status == null){
                        log.debug("Null status received, checking last date");
                            checkLastValidDateAndStopIfNeeded(dbProps);
                    }
                } else {//Получен нулевой licenceId!!!
                    // An empty or missing licence id is handled like a failed request: only the
                    // grace period decides.
                    checkLastValidDateAndStopIfNeeded(dbProps);
                }
            }
        }catch(Exception ex){
            // Exceptions are logged at debug level only, and the run still ends with the
            // grace-period check.
            log.debug("exception while checking licence", ex);
            checkLastValidDateAndStopIfNeeded(dbProps);
        }
        log.debug("LicenceChecker finished");
    }

    /**
     * Returns null for blank input or when RsaUtil throws, and checkLicence treats null or empty
     * results alike. getBytes uses the platform default charset.
     */
    private  byte[] encryptDataRSA(String specialData, byte[] licenceId) {
        byte[] res = null;
        if(TextUtil.isBlank(specialData)){
            return null;
        }

        try {
            res = RsaUtil.encrypt(specialData.getBytes(), licenceId, RsaUtil.SIZE_2048);

        } catch (Exception e) {
            log.debug("exception while encrypting data", e);
        }
        return res;
    }

    /**
     * Returns an empty string when LicenceHelper reports no address, so collectHardwareInfo skips
     * HOSTNAME.
     */
    private  String getHostName(){
        InetAddress ip = LicenceHelper.getIpAddress();
        return ip != null ? ip.getHostName() : "";
    }

    /**
     * Items appear in this order: MAC, INSTALLATIONID, AGENCIES, HOSTNAME, SYSTEM, USERNAME.
     * Missing or blank items are left out, and ";" is written only after an earlier item, e.g.
     * "MAC=0A-FF-10-20-30-40;SYSTEM=Linux;USERNAME=app".
     */
    private String collectHardwareInfo(){
        log.debug("Collecting hardware info...");
        InetAddress ip = LicenceHelper.getIpAddress();
        StringBuilder res = new StringBuilder();
        NetworkInterface network = null;
        try {
            if (ip != null) {
                // Finds the interface that holds the address reported by LicenceHelper; a
                // SocketException leaves network null, and MAC is then omitted.
                network = NetworkInterface.getByInetAddress(ip);
            }
        } catch (SocketException e) {
            log.error("Error while obtainig NetworkInterface");
        }
        if(network != null) {
            try {
                byte[] mac = network.getHardwareAddress();

                StringBuilder sb = new StringBuilder();
                if (mac != null) {
                    for (int i = 0; i < mac.length; i++) {
                        // Each byte becomes two uppercase hex digits, with "-" between bytes:
                        // bytes {0x0A, 0xFF} give "0A-FF".
                        sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));
                    }
                    res.append(res.length() > 0 ? ";" : "").append(MAC).append("=").append(sb.toString());
                    log.debug("MAC address: " + sb.toString());
                }
                log.debug("MAC address is not determined");
            } catch (SocketException e) {
                log.debug("Failed to determine MAC");
                e.printStackTrace();
            }
        }

        String sys = System.getProperty("os.name");
        // An os.name containing "win", in any case, selects the registry lookup; every other
        // system goes to the machine-id command.
        if(sys != null && sys.toLowerCase().contains("win")) {
            String REGSTR_LOCATION = "HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion";
            String REGSTR_KEY = "ProductId";
            String REGSTR_64BIT_PARAM = " /reg:64";
            try {
                //try the default registry view first, then the 64-bit one
                String resp = ExecuteCmdUtil.getProductIdWindows(REGSTR_LOCATION, REGSTR_KEY, log);
                if(TextUtil.isBlank(resp)){
                    // The suffix is appended to the key name, so " /reg:64" ends up after "/v
                    // ProductId" in the reg query command line.
                    resp = ExecuteCmdUtil.getProductIdWindows(REGSTR_LOCATION, REGSTR_KEY + REGSTR_64BIT_PARAM, log);
                }
                if(!TextUtil.isBlank(resp)) {
                    res.append(res.length() > 0 ? ";" : "").append(INSTALLATIONID).append("=").append(resp);
                }
                log.debug("Win detected, InstallationId = " + resp);
            } catch (Exception e) {
                log.error("Exception during registry access to get ProductId on Windows");
            }
        }else{
            //suggesting if not windows => then Linux
            String LINUX_CMD = "cat /var/lib/dbus/machine-id";
            try {
                // The last whitespace-separated token of the command output is used as the
                // installation id.
                String resp = ExecuteCmdUtil.getProductIdLinux(LINUX_CMD, log);
                if(!TextUtil.isBlank(resp)) {
                    res.append(res.length() > 0 ? ";" : "").append(INSTALLATIONID).append("=").append(resp);
                }
                log.debug("Linux detected, InstallationId = " + resp);
            } catch (Exception e) {
                log.error("Exception during access to machine-id on Linux");
            }
        }

        String agencies = collectAgencies();
        if(!TextUtil.isBlank(agencies)) {
            res.append(res.length() > 0 ? ";" : "").append(AGENCIES).append("=").append(agencies);
        }

        String hostName = getHostName();
        if(!TextUtil.isBlank(hostName)) {
            res.append(res.length() > 0 ? ";" : "").append(HOSTNAME).append("=").append(hostName);
        }

        if(!TextUtil.isBlank(sys)) {
            res.append(res.length() > 0 ? ";" : "").append(SYSTEM).append("=").append(sys);
        }

        String username = System.getProperty("user.name");
        if(!TextUtil.isBlank(username)) {
            res.append(res.length() > 0 ? ";" : "").append(USERNAME).append("=").append(username);
        }
        return res.toString();
    }

    /**
     * Searches the organization index for entries whose types contain AGENCY. For each, it takes
     * the short name in RU, else EN, else Locale.ROOT, and joins the names with " | ". A name that
     * would push the length to 1000 or more is skipped, but shorter names after it may still fit.
     * The three-character separator is not part of the check: 990 characters plus a 9-character
     * name gives 1002 and ends the loop.
     */
    private String collectAgencies(){
        StringBuilder res = new StringBuilder();
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.contains(OrganizationIndex.Property.types.name(), OrganizationType.AGENCY));
        List<OrganizationIndex> orgIndices = EntityStorage.get().search(OrganizationIndex.class, query).getData();
        for(OrganizationIndex ind : orgIndices){
            String shortName = null;
            if(ind.getShortName() != null && ind.getShortName().getValues() != null)
            {
                shortName = ind.getShortName().getValues().get(LocaleUtil.LOCALE_RU);
                if(TextUtil.isBlank(shortName))
                    shortName = ind.getShortName().getValues().get(LocaleUtil.LOCALE_EN);
                if(TextUtil.isBlank(shortName))
                    shortName = ind.getShortName().getValues().get(Locale.ROOT);
            }
            if(!TextUtil.isBlank(shortName) && res.length() + shortName.length() < AGENCIES_MAX_LENGTH)
            {
                res.append(res.length() > 0 ? " | " : "").append(shortName);
            }
            if(res.length() > AGENCIES_MAX_LENGTH)
                break;
        }
        return res.toString();
    }

    /**
     * With no stored date, stores now, which starts the grace period. Otherwise it stops the
     * application once more than ten days (864 000 000 ms) have passed since the stored date.
     * Either way it logs the expiry as stored date plus ten days. Parse or storage errors are only
     * logged.
     */
    private void checkLastValidDateAndStopIfNeeded(LogicalDBPropertiesStorage dbProps){
        try {
            String s = dbProps.getValue("com.evtavan.xtrip.server.licence.LastValidDate");
            if (s != null) {
                long timeFromPrevDate = new Date().getTime() - sdf.parse(s).getTime();
                long LicencingRange = 10l * 24 * 60 * 60 * 1000;
                if(timeFromPrevDate > LicencingRange) {
                    log.error("licence not valid, maximum valid interval exceeded");
                    LicenceHelper.stopApplication();
                }
            }else{
                s = sdf.format(new Date());
                dbProps.putValue("com.evtavan.xtrip.server.licence.LastValidDate", s);
            }
            log.warn(String.format("licence expiration date is %s", sdf.format(new Date(sdf.parse(s).getTime() + (10l * 24 * 60 * 60 * 1000)))));
        }catch (Exception e){
            log.error("Exception happened while checking last valid date for licence", e);
        }
    }

    /**
     * Wraps the payload with the application id as client id, a fixed operation id and a fixed
     * user, and sends it to Address.getSync(). The trace holder is created here and not used
     * afterwards.
     */
    private SynchronizationResponse<LicenceDocumentResponse> processRequest(LicenceDocumentRequest data){
        SynchronizationRequest<LicenceDocumentRequest> request = new SynchronizationRequest<>();
        request.setClientId(Environment.getApplicationId());
        request.setData(data);
        request.setOperationId("licence-document-processing");
        request.setUser("licence-checker");
        ValueHolder<String> trace = new ValueHolder<>();
        return SynchronizationHelper.execute(request, Address.getSync(), trace);
    }

    /**
     * Sends a GET_NEW_ID request carrying the current IP. It returns the response data, or null
     * when any message is an ERROR or reading the response throws. processRequest is outside the
     * try, so its exceptions reach checkLicence's catch. The trace text is logged in finally even
     * when it is empty.
     */
    private LicenceDocumentResponse requestForLicenceId(ValueHolder<String> ipAddress) {
        LicenceDocumentRequest data = new LicenceDocumentRequest();
        data.setAppId(Environment.getApplicationId());
        data.setRequestType(RequestType.GET_NEW_ID);
        ipAddress.setValue(LicenceHelper.getIpAddressStr());
        data.setIpAddress(ipAddress.getValue());

        StringBuilder traceString = new StringBuilder();
        SynchronizationResponse<LicenceDocumentResponse> response = processRequest(data);

        LicenceDocumentResponse licenceResponse = null;
        try {
            for (Message msg : response.getMessages())
                if (msg.getType() == MessageType.ERROR) {
                    log.warn("Request to LicenceServer for licenceID had errors: " + msg.getMessage());
                    traceString.append("\r\nError while requesting for the LicenceID: ").append(msg.getMessage());
                    return null;
                }

            licenceResponse = response.getData();
        } catch (Exception e) {
            log.error("Unable to request for the LicenceID", e);
            traceString.append(String.format("\r\nUnable to request for the LicenceID:\n %s", TextUtil.getExceptionStackTrace(e)));
        }finally {
            SynchronizationHelper.log(traceString.toString(), "licence-document-processing");
        }
        return licenceResponse;
    }

    /**
     * Sends a CHECK_ID request: specialData carries the RSA-encrypted DES key, and
     * encryptedSpecialData carries the encrypted host info. Returns the reported status, or null
     * on an ERROR message, missing data or an exception while reading.
     */
    private LicenceDocumentStatus requestForLicenceStatus(byte[] licenceId, String encryptedSpecialData, byte[] encryptedDesKey, String ipAddress){
        LicenceDocumentStatus res = null;
        LicenceDocumentRequest data = new LicenceDocumentRequest();
        data.setAppId(Environment.getApplicationId());
        data.setRequestType(RequestType.CHECK_ID);
        data.setLastUpdateDate(LicenceHelper.getLastUpdateDate());

        data.setSpecialData(encryptedDesKey);
        data.setEncryptedSpecialData(encryptedSpecialData);
        data.setLicenceId(licenceId);
        data.setIpAddress(ipAddress);

        StringBuilder traceString = new StringBuilder();
        SynchronizationResponse<LicenceDocumentResponse> response = processRequest(data);

        try {
            for (Message msg : response.getMessages())
                if (msg.getType() == MessageType.ERROR) {
                    log.warn("Request to LicenceServer for licence status had errors: " + msg.getMessage());
                    traceString.append("\r\nError while requesting for the licence status: ").append(msg.getMessage());
                    return null;
                }

            LicenceDocumentResponse licenceResponse = response.getData();
            if(licenceResponse != null){
                res = licenceResponse.getStatus();
            }
        } catch (Exception e) {
            log.error("Unable to request for the licence status", e);
            traceString.append(String.format("\r\nUnable to request for the licence status:\n %s", TextUtil.getExceptionStackTrace(e)));
        }finally {
            SynchronizationHelper.log(traceString.toString(), "licence-document-processing");
        }
        return res;
    }

    /**
     * Cancels the timer when configure created one; otherwise it only logs. dispose routes here.
     */
    public void stop(){
        if (timer != null) {
            timer.cancel();
        }
        log.info("LicenceChecker timer stopped");
    }

    public void dispose(){
        stop();
    }

    /**
     * Runs a shell command and reads the last whitespace-separated token of its output. Output
     * from each run is appended to the static sw, and both lookups parse the whole text it holds.
     */
    public static class ExecuteCmdUtil {
        private static StringWriter sw = new StringWriter();

        /**
         * Builds the command reg query "location" /v key. split always yields at least one
         * element, so empty output returns an empty string, which callers treat as blank; IO,
         * interrupt and timeout errors return null.
         */
        public static String getProductIdWindows(String location, String key, Logger log) {
            String command = "reg query " +
                    '"' + location + "\" /v " + key;
            try {
                executeCommandLine(command, false, false, 1000);
                //the output ends with a line like "ProductId    REG_SZ    <id>", so the id is the last token
                String[] parsed = sw.toString().split("\\s+");
                if (parsed.length > 0) {
                    return parsed[parsed.length - 1];
                }
            } catch (IOException e) {
                log.error("IOException while reading from Windows regustry");
            } catch (InterruptedException e) {
                log.error("InterruptedException while reading from Windows regustry");
            } catch (TimeoutException e) {
                log.error("TimeoutException while reading from Windows regustry");
            }
            return null;
        }

        /**
         * Runs cmd as given and returns the last token of the collected output, or null on IO,
         * interrupt or timeout errors.
         */
        public static String getProductIdLinux(String cmd, Logger log) {
            try {
                //get contents of machine-id
                executeCommandLine(cmd, false, false, 1000);

                String[] parsed = sw.toString().split("\\s+");
                if (parsed.length > 0) {
                    return parsed[parsed.length - 1];
                }
            } catch (IOException e) {
                log.error("IOException while reading machine-id property in Linux");
            } catch (InterruptedException e) {
                log.error("InterruptedException while reading machine-id property in Linux");
            } catch (TimeoutException e) {
                log.error("TimeoutException while reading machine-id property in Linux");
            }
            return null;
        }

        /**
         * Waits up to timeout ms (1000 from both callers) for the Worker. It throws
         * TimeoutException when the Worker recorded -1. It then copies stdout into sw one byte per
         * char and returns the exit code. If the join is interrupted, it interrupts the Worker and
         * rethrows; the process is destroyed in every case.
         */
        private static int executeCommandLine(String commandLine, boolean printOutput, boolean printError, long timeout)
                throws IOException, InterruptedException, TimeoutException {
            Runtime runtime = Runtime.getRuntime();
            Process process = runtime.exec(commandLine);
            InputStream is = process.getInputStream();
            Worker worker = new Worker(process);
            worker.start();
            try {
                worker.join(timeout);
                if (worker.getExit() == -1)
                    throw new TimeoutException();
                int c;
                while ((c = is.read()) != -1)
                    sw.write(c);
                return worker.getExit();
            } catch (InterruptedException ex) {
                worker.interrupt();
                throw ex;
            } finally {
                process.destroy();
            }
        }

        /**
         * Blocks on waitFor in its own thread so that the caller can bound the wait with join;
         * exit holds the process exit code, or -1 when the wait was interrupted.
         */
        private static class Worker extends Thread {
            private final Process process;
            private int exit;

            Worker(Process p) {
                process = p;
            }

            @Override
            public void run() {
                try {
                    exit = process.waitFor();
                } catch (InterruptedException ignore) {
                    exit = -1;
                }
            }

            public int getExit() {
                return exit;
            }
        }
    }
}
