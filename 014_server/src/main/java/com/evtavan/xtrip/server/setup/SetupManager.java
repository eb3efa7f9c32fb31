/*
 * Collects SetupHandler instances from plugin extensions and runs them in descending order of
 * weight, for both setup and cleanup. Handlers are created in the constructor and can also be
 * added with registerHandler. Each run sorts a copy of the list, so the registration order kept in
 * the field is not changed. A handler that throws stops the run, and its exception reaches the
 * caller without the END log line.
 */
package com.evtavan.xtrip.server.setup;

import com.evtavan.xtrip.common.util.JpfUtil;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.java.plugin.registry.Extension;

public class SetupManager {
    
    /**
     * Negating Double.compare puts the highest weight first: weights 10, 1 and Double.MIN_VALUE
     * run in that order.
     */
    private static final Comparator<SetupHandler> CMP = new Comparator<SetupHandler>() {
        public int compare(SetupHandler o1, SetupHandler o2) {
            return -Double.compare(o1.getWeight(), o2.getWeight());
        }
    };
    
    private final transient Logger log = Logger.getLogger(getClass());
    private final List<SetupHandler> handlers = new ArrayList<SetupHandler>();
    
    public SetupManager(){
        registerStandardHandlers();
    }
    
    protected void registerStandardHandlers(){
        for(Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.server", "SetupHandler")){
            try{
                // An extension whose class cannot be loaded, instantiated or cast is logged and
                // skipped, so the remaining handlers still register.
                registerHandler((SetupHandler)(JpfUtil.getClass(ext).newInstance()));
            } catch(Exception e){
                log.error("failed registerign setup handler from " + ext, e);
            }
        }
    }
 
    public void registerHandler(SetupHandler handler){
        handlers.add(handler);
        log.debug("registered " + handler);
    }

    public void doSetup(Properties configuration) throws Exception {
        
        log.info("setup BEGIN");
        
        long timing = System.currentTimeMillis();
        List<SetupHandler> list = new ArrayList<SetupHandler>(handlers);
        Collections.sort(list, CMP);
        for(SetupHandler handler : list){
            log.debug("running setup with " + handler);
            handler.doSetup(configuration);
        }        
        MiscUtil.logTiming(timing, "setup done");
        
        log.info("setup END");
        
    }
    
    /**
     * Cleanup uses the same highest-first order as setup, not the reverse.
     */
    public void doCleanup(Properties configuration) throws Exception {
        
        log.info("cleanup BEGIN");
        
        long timing = System.currentTimeMillis();
        List<SetupHandler> list = new ArrayList<SetupHandler>(handlers);
        Collections.sort(list, CMP);
        for(SetupHandler handler : list){
            log.debug("running cleanup with " + handler);
            handler.doCleanup(configuration);
        }        
        MiscUtil.logTiming(timing, "cleanup done");
        
        log.info("cleanup END");
        
    }
    
    

}
