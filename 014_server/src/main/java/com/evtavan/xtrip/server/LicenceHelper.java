/*
 * Static helpers used around licence checks: finding the newest modification date among update
 * files, stopping the server plugin application, and determining this machine's IP address. The
 * address lookup asks two external web services in turn and then falls back to the local host
 * address, so it may return a public address, a local address, or null.
 */
package com.evtavan.xtrip.server;

import com.evtavan.xtrip.common.update.UpdateFile;
import com.evtavan.xtrip.common.update.UpdateIndexFile;
import com.evtavan.xtrip.common.util.TextUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.java.plugin.PluginManager;
import org.java.plugin.boot.Application;
import org.java.plugin.boot.Boot;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LicenceHelper{
    private static final Logger log = LoggerFactory.getLogger(LicenceHelper.class);
    private static final String USER_AGENT = "Mozilla/5.0";
    private static final String URL_FOR_IP_1 = "https://api.ipify.org/";
    private static final String URL_FOR_IP_2 = "http://bot.whatismyipaddress.com/";

    /**
     * Starts from the epoch, so with no dated files the result is 1 January 1970; null entries,
     * such as a missing setup file, are skipped.
     */
    public static Date getLastUpdateDate() {
        UpdateIndexFile uif = UpdateIndexFile.get();
        List<UpdateFile> ufs = new ArrayList<>();
        ufs.addAll(uif.getClientPlugins());
        ufs.addAll(uif.getCommonPlugins());
        ufs.addAll(uif.getServerPlugins());
        ufs.add(uif.getSetupFile());
        
        Date updateDate = new Date(0);
        for(Iterator<UpdateFile> iter = ufs.iterator(); iter.hasNext();) {
            UpdateFile uf = iter.next();
            if(uf != null) {
                Date modifDate = uf.getModified();
                if(modifDate.after(updateDate)) {
                    updateDate = modifDate;
                }
            }
        }
        return updateDate;
    }

    public static void stopApplication() throws Exception {
        // Looks up the plugin with id com.evtavan.xtrip.server as the Application and stops it
        // through the plugin framework's Boot, then prints the notice.
        Boot.stopApplication(
                (Application) PluginManager.lookup(LicenceHelper.class)
                        .getPlugin("com.evtavan.xtrip.server"));
        System.out.println("Licence not valid. Contact support service");
    }

    public static InetAddress getIpAddress() {
        InetAddress ip = null;
        try {
            ip = InetAddress.getLocalHost();
        } catch (UnknownHostException e) {
        }
        return ip;
    }

    public static String getIpAddressStr() {
        String ipStr = null;
        try {
            ipStr = sendGet(URL_FOR_IP_1);
        } catch (Exception e) {
            log.error("", e);
        }
        // A blank response counts as a failure, just like an exception, and moves the lookup on to
        // the second service and then to the local address.
        if (TextUtil.isBlank(ipStr)) {
            try {
                ipStr = sendGet(URL_FOR_IP_2);
            } catch (Exception e) {
                log.error("", e);
            }
            if (TextUtil.isBlank(ipStr)) {
                InetAddress ip = getIpAddress();
                if (ip != null) {
                    ipStr = ip.getHostAddress();
                }
            }
        }
        return ipStr;
    }

    /**
     * Plain GET that returns the body with line breaks removed; an error status makes
     * getInputStream throw, and the callers catch it.
     */
    private static String sendGet(String url) throws Exception {
        URL obj = new URL(url);
        HttpURLConnection con = (HttpURLConnection) obj.openConnection();
        con.setRequestMethod("GET");
        con.setRequestProperty("User-Agent", USER_AGENT);

        BufferedReader in = new BufferedReader(
                new InputStreamReader(con.getInputStream()));
        String inputLine;
        StringBuffer response = new StringBuffer();

        while ((inputLine = in.readLine()) != null) {
            response.append(inputLine);
        }
        in.close();

        return response.toString();
    }
    
    private LicenceHelper() {
    }

}
