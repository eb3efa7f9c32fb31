/*
 * Hands out sequence numbers keyed by prefix, designator and suffix, each stored as a
 * SequenceNumbers asset whose last number is a string written through a DecimalFormat pattern.
 * Every read and write goes through AssetStorageManager, which runs it on a single worker thread
 * and waits for it to finish. The public numbering methods are synchronized, so a read, increment
 * and save runs as one step within this instance. A key with no stored asset starts from
 * sequence-numbers.properties in the data folder, or from the default pattern.
 */
package com.evtavan.xtrip.server.db.storage.model.sn.impl;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.service.ExecutorServiceFacade;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.common.util.CompositeNumber;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.configuration.ServerConfiguration;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumberGenerator;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumbers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Callable;

import org.java.plugin.util.ExtendedProperties;

public class StandardSequenceNumberGenerator implements SequenceNumberGenerator {

    private final AssetStorageManager storage = new AssetStorageManager();

    public StandardSequenceNumberGenerator() throws Exception{
    }

    @Override
    public synchronized void setFormat(String format, CompositeNumber compositeNumber, String designator) throws Exception {
        // Rewrites the stored last number with the new pattern so it stays padded consistently.
        // For example, with the new format "0000000", a last number "42" becomes "0000042".
        SequenceNumbers asset = storage.getAsset(designator, compositeNumber);
        asset.setFormat(format);
        if (TextUtil.nonBlank(asset.getLastNumber())){
            asset.setLastNumber(new DecimalFormat(asset.getFormat()).format(new BigInteger(asset.getLastNumber())));
        }
        storage.save(asset);
    }

    @Override
    public synchronized String getFormat(CompositeNumber compositeNumber, String designator) throws Exception {
        SequenceNumbers asset = storage.getAsset(designator, compositeNumber);
        return asset.getFormat();
    }

    @Override
    public synchronized BigInteger nextVal(CompositeNumber compositeNumber, String designator) throws Exception {
        SequenceNumbers asset = storage.getAsset(designator, compositeNumber);
        String currentNumberString = asset.getLastNumber();
        BigInteger incNumber = BigInteger.ZERO;
        if (!TextUtil.isBlank(currentNumberString)){
            incNumber = new BigInteger(currentNumberString);
        }
        incNumber  = incNumber.add(BigInteger.ONE);
        currentNumberString = new DecimalFormat(asset.getFormat()).format(incNumber);
        asset.setLastNumber(currentNumberString);
        storage.save(asset);
        return incNumber;
    }

    @Override
    public synchronized BigInteger nextVal(Map<CompositeNumber, String> compositeNumbers) throws Exception {
        Set<SequenceNumbers> assets = new HashSet<>();
        for (Map.Entry<CompositeNumber, String> entry : compositeNumbers.entrySet()) {
            assets.add(storage.getAsset(entry.getValue(), entry.getKey()));
        }
        BigInteger maxNumber = BigInteger.ZERO;
        for (SequenceNumbers asset : assets) {
            String currentNumberString = asset.getLastNumber();
            // Blank last numbers are skipped, so they count as zero in the maximum.
            if (!TextUtil.isBlank(currentNumberString)){
                BigInteger currentNumber = new BigInteger(currentNumberString);
                if (currentNumber.compareTo(maxNumber)>0){
                    maxNumber = currentNumber;
                }
            }
        }
        maxNumber  = maxNumber.add(BigInteger.ONE);
        for (SequenceNumbers asset : assets) {
            // Each asset keeps its own pattern, so the same value may be stored with different
            // padding.
            String currentNumberString = new DecimalFormat(asset.getFormat()).format(maxNumber);
            asset.setLastNumber(currentNumberString);
            storage.save(asset);
        }
        return maxNumber;
    }

    @Override
    public void dispose() {
        // Shuts down the worker thread, after which storage calls through this generator can no
        // longer run.
        storage.dispose();
    }

    @Override
    public BigInteger getValue(String id) throws Exception{
        throw new UnsupportedOperationException();
    }

    @Override
    public BigInteger getValue(String prefix, String designator, String suffix) throws Exception{
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<String, BigInteger> getValues() throws Exception{
        throw new UnsupportedOperationException();
    }

    @Override
    public void assignValue(String id, BigInteger value) throws Exception{
        throw new UnsupportedOperationException();
    }

    @Override
    public void assignValue(String prefix, String designator, String suffix, BigInteger value) throws Exception{
        throw new UnsupportedOperationException();
    }

    /**
     * Runs every storage access as a task on a single worker thread and blocks on get() for the
     * result, so storage work is serialized. Exceptions from the task reach the caller through
     * that get() call.
     */
    public static final class AssetStorageManager {

        private final ExecutorServiceFacade worker;
        private final ExtendedProperties config = ServerConfiguration.get().getConfiguration();

        AssetStorageManager() throws GeneralSecurityException, IOException {
            // A pool with one thread means tasks run strictly one after another in submission
            // order.
            worker = Environment.getPublished(ExecutorServiceFacade.class).newFixedThreadPool("sequence-number-generator", 1);
        }

        void dispose(){
            worker.dispose();
        }

        /**
         * Authorizes as system only when no user is set for the current context.
         */
        void authorize() throws Exception{
            if (UserData.get().getCurrentUser()==null){
                LogicalStorage.get().authorizeAsSystem(config);
            }
        }

        public void save(final SequenceNumbers asset) throws Exception{
            worker.submit(new Callable<Void>(){
                @Override
                public Void call() throws Exception {
                    authorize();
                    AssetsStorage.get().save(asset);
                    return null;
                }
            }).get();
        }

        /**
         * Looks up the asset with an exact match on prefix, suffix and designator. A null prefix
         * or suffix is matched as null rather than left out of the query. Exactly one hit is
         * returned as it is. Zero hits, or more than one, produce a new asset that is not stored
         * until the caller saves it.
         */
        SequenceNumbers getAsset(final String designator, final CompositeNumber sn) throws Exception{
            return worker.submit(new Callable<SequenceNumbers>(){
                @Override
                public SequenceNumbers call() throws Exception {
                    authorize();
                    SearchQuery query = new SearchQuery();
                    if (sn.getNumberPrefix()==null){
                        query.getCriteria().getCriterions().add(SearchCriterion.eq("prefix", null));
                    }else{
                        query.getCriteria().getCriterions().add(SearchCriterion.eq("prefix", sn.getNumberPrefix()));
                    }
                    if (sn.getNumberSuffix()==null){
                        query.getCriteria().getCriterions().add(SearchCriterion.eq("suffix", null));
                    }else{
                        query.getCriteria().getCriterions().add(SearchCriterion.eq("suffix", sn.getNumberSuffix()));
                    }
                    query.getCriteria().getCriterions().add(SearchCriterion.eq("designator", designator));
                    List<SequenceNumbers> data = AssetsStorage.get().search(SequenceNumbers.class, query).getData();
                    if (data.size()==1){
                        return data.get(0);
                    }else{
                        SequenceNumbers asset = new SequenceNumbers();
                        asset.setPrefix(sn.getNumberPrefix());
                        asset.setDesignator(designator);
                        asset.setSuffix(sn.getNumberSuffix());
                        // Seed keys take the form prefix_designator_suffix.format and
                        // prefix_designator_suffix.lastNumber, with a null prefix or suffix
                        // written as empty. For example, prefix null, designator "INV" and suffix
                        // "A" give "_INV_A.format".
                        File file = new File(Environment.getDataFolder(), "sequence-numbers.properties");
                        if (file.isFile()){
                            Properties config = new Properties();
                            InputStream strm = new FileInputStream(file);
                            try{
                                config.load(strm);
                            }finally{
                                strm.close();
                            }
                            String prefix = sn.getNumberPrefix();
                            if (prefix==null){
                                prefix = "";
                            }
                            String suffix = sn.getNumberSuffix();
                            if (suffix==null){
                                suffix = "";
                            }
                            asset.setFormat(config.getProperty(prefix+"_"+designator+"_"+suffix+".format"));
                            asset.setLastNumber(config.getProperty(prefix+"_"+designator+"_"+suffix+".lastNumber"));
                        }
                        // Covers both a missing properties file and a key absent from it, so the
                        // format is never blank.
                        if (TextUtil.isBlank(asset.getFormat())){
                            asset.setFormat("0000000");
                        }
                        return asset;
                    }
                }
            }).get();
        }
    }
}
