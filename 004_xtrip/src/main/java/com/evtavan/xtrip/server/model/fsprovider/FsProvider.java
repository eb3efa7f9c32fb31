/*
 * Fetches file metadata and file bytes from a node. When the node is this application it reads the
 * local disk; otherwise it publishes a request on a JMS topic and blocks until the matching
 * response arrives. Each remote call stores a pending ResponseWrapper under a fresh UUID in one of
 * two concurrent maps. The listeners registered in the constructor replace that entry with the
 * response and call notifyAll on the provider's monitor, and the waiting caller then removes the
 * entry. A timer also calls notifyAll every minute so that waiters recheck their one-minute limit
 * even when no response comes.
 */
package com.evtavan.xtrip.server.model.fsprovider;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.system.fs.ServerFile;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.jms.JMSFacade;
import com.evtavan.xtrip.server.jms.JMSTopicListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;

public class FsProvider implements Disposable {

    /**
     * Returns the instance that FsProviderPublisher registers in Environment.
     */
    public static FsProvider get() {
        return Environment.getPublished(FsProvider.class);
    }

    private final FsNodePresenceResponseWorker presenceWorker;
    /**
     * Keyed by request UID. The caller puts an unanswered entry before publishing and removes it
     * after waiting; a response listener overwrites it in between.
     */
    private ConcurrentHashMap<String, ResponseWrapper<FsNodeGetFileRequestWorker.FsNodeGetFileResponse>> serverFileResults =
            new ConcurrentHashMap<>();
    /**
     * Both getContent overloads share this map and tell their requests apart only by UID.
     */
    private ConcurrentHashMap<String, ResponseWrapper<FsNodeGetContentRequestWorker.FsNodeGetContentResponse>> serverContentResults =
            new ConcurrentHashMap<>();

    private final Timer timer;

    /**
     * Holds the state of one request. The caller's entry has a start date and no response. The
     * listener's entry has a null start date and responded set to true, and either condition ends
     * the wait loop.
     */
    static class ResponseWrapper<T> {
        ResponseWrapper(Date startDate, T response, boolean responsed) {
            this.startDate = startDate;
            this.response = response;
            this.responded = responsed;
        }

        Date startDate;
        T response;
        boolean responded;
    }

    /**
     * JMSFacade must already be published. FsProviderPublisher also registers the response topics
     * before calling this constructor.
     */
    protected FsProvider(FsNodePresenceResponseWorker presenceWorker) {
        this.presenceWorker = presenceWorker;
        Environment.getPublished(JMSFacade.class).registerTopicListener("FS_NODE_GET_FILE_RESPONSE_TOPIC_ID", new JMSTopicListener<FsNodeGetFileRequestWorker.FsNodeGetFileResponse>() {
            @Override
            public void onMessage(FsNodeGetFileRequestWorker.FsNodeGetFileResponse message) {
                // Uses the same monitor that waiters hold while checking their loop condition, so
                // a response cannot be stored and signalled between a waiter's check and its wait.
                synchronized (FsProvider.this) {
                    serverFileResults.put(message.getUid(), new ResponseWrapper<>(null, message, true));
                    FsProvider.this.notifyAll();
                }
            }
        });
        Environment.getPublished(JMSFacade.class).registerTopicListener("FS_NODE_GET_CONTENT_RESPONSE_TOPIC_ID", new JMSTopicListener<FsNodeGetContentRequestWorker.FsNodeGetContentResponse>() {
            @Override
            public void onMessage(FsNodeGetContentRequestWorker.FsNodeGetContentResponse message) {
                synchronized (FsProvider.this) {
                    serverContentResults.put(message.getUid(), new ResponseWrapper<>(null, message, true));
                    FsProvider.this.notifyAll();
                }
            }
        });
        // periodically wakes waiting requests so their timeouts get rechecked
        this.timer = new Timer("fs-provider-release-locks-timer");
        // First tick comes after one second, then one every minute. Because the timeout is also
        // one minute, a request started 10 seconds before a tick wakes at 10 s, still under the
        // limit, waits again, and exits at the next tick, at 70 s.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (FsProvider.this) {
                    FsProvider.this.notifyAll();
                }
            }
        }, TimeUnit.SECONDS.toMillis(1L), TimeUnit.MINUTES.toMillis(1L));

    }

    /**
     * Delegates to the presence worker, which FsProviderPublisher also registers as the
     * presence-response listener.
     */
    public List<String> getActiveNodes() {
        return presenceWorker.getAllActiveNodes();
    }


    /**
     * The local branch is taken only when nodeId equals this application's id and
     * useLocalCallIfPossible returns true.
     */
    public ServerFile getFile(String nodeId, String path) throws Exception {
        if (Environment.getApplicationId().equals(nodeId) && useLocalCallIfPossible()) {
            return FsNodeGetFileRequestWorker.toServerFile(new File(path));
        } else {
            String uuid = UUID.randomUUID().toString();
            // The entry must exist before publishing, because the wait loop reads it with
            // get(uuid), and a fast response simply overwrites it.
            serverFileResults.put(uuid, new ResponseWrapper<>(new Date(), null, false));
            FsNodeGetFileRequestWorker.FsNodeGetFileRequest request = new FsNodeGetFileRequestWorker.FsNodeGetFileRequest();
            request.setFileName((path));
            request.setNodeId(nodeId);
            request.setUid(uuid);
            Environment.getPublished(JMSFacade.class).publishMessageAsync("FS_NODE_GET_FILE_REQUEST_TOPIC_ID",
                    request);
            // Waits until a response is stored or one minute has passed since startDate. wait()
            // releases the monitor so the listeners and the timer can take it.
            synchronized (this) {
                while (!serverFileResults.get(uuid).responded
                        && serverFileResults.get(uuid).startDate != null
                        && System.currentTimeMillis() - serverFileResults.get(uuid).startDate.getTime() < TimeUnit.MINUTES.toMillis(1L))
                    this.wait();
            }
            // Removing the entry keeps the map from growing with finished requests.
            return serverFileResults.remove(uuid).response.getFile();
        }
    }

    /**
     * Returns the whole file. The local branch reads it with commons-io FileUtils.
     */
    public byte[] getContent(String nodeId, String path) throws Exception {
        if (Environment.getApplicationId().equals(nodeId) && useLocalCallIfPossible()) {
            return FileUtils.readFileToByteArray(new File(path));
        } else {
            String uuid = UUID.randomUUID().toString();
            serverContentResults.put(uuid, new ResponseWrapper<>(new Date(), null, false));
            FsNodeGetContentRequestWorker.FsNodeGetContentRequest request = new FsNodeGetContentRequestWorker.FsNodeGetContentRequest();
            request.setFileName((path));
            request.setNodeId(nodeId);
            request.setUid(uuid);
            Environment.getPublished(JMSFacade.class).publishMessageAsync("FS_NODE_GET_CONTENT_REQUEST_TOPIC_ID",
                    request);
            synchronized (this) {
                while (!serverContentResults.get(uuid).responded
                        && serverContentResults.get(uuid).startDate != null
                        && System.currentTimeMillis() - serverContentResults.get(uuid).startDate.getTime() < TimeUnit.MINUTES.toMillis(1L))
                    this.wait();
            }
            FsNodeGetContentRequestWorker.FsNodeGetContentResponse response = serverContentResults.remove(uuid).response;
            // A failure on the remote node arrives as an exception object inside the response and
            // is rethrown in the caller's thread.
            if (response.getException() != null)
                throw response.getException();
            return response.getContent();
        }
    }

    /**
     * Reads one window of at most 20,000,000 bytes starting at offset. Returns the offset to ask
     * for next, paired with the bytes read.
     */
    public MiscUtil.Pair<Long, byte[]> getContent(String nodeId, String path, long offset) throws Exception {
        int chunkSize = 20_000_000;
        if (Environment.getApplicationId().equals(nodeId) && useLocalCallIfPossible()) {
            File file = new File(path);
            return getFileBytes(file, offset, chunkSize);
        } else {
            String uuid = UUID.randomUUID().toString();
            serverContentResults.put(uuid, new ResponseWrapper<>(new Date(), null, false));
            FsNodeGetContentRequestWorker.FsNodeGetContentRequest request = new FsNodeGetContentRequestWorker.FsNodeGetContentRequest();
            request.setFileName((path));
            request.setNodeId(nodeId);
            request.setUid(uuid);
            // Offset and chunk size are sent so the remote node reads the same window as the local
            // branch would.
            request.setOffset(offset);
            request.setChunkSize(chunkSize);
            Environment.getPublished(JMSFacade.class).publishMessageAsync("FS_NODE_GET_CONTENT_REQUEST_TOPIC_ID",
                    request);
            synchronized (this) {
                while (!serverContentResults.get(uuid).responded
                        && serverContentResults.get(uuid).startDate != null
                        && System.currentTimeMillis() - serverContentResults.get(uuid).startDate.getTime() < TimeUnit.MINUTES.toMillis(1L))
                    this.wait();
            }
            FsNodeGetContentRequestWorker.FsNodeGetContentResponse response = serverContentResults.remove(uuid).response;
            // If the wait ended by timeout, the wrapper still holds a null response, and this
            // overload returns null instead of a pair.
            if (response != null) {
                if (response.getException() != null) {
                    throw response.getException();
                }
                return new MiscUtil.Pair<>(response.getOffset(), response.getContent());
            }
            return null;
        }
    }

    /**
     * For a 30-byte file, offset 20 and chunkSize 20: it skips 20, read returns 10, and it returns
     * (30, 10 bytes). The next call with offset 30 reads nothing and returns (-1, null), which
     * marks the end.
     */
    public static MiscUtil.Pair<Long, byte[]> getFileBytes(File file, long offset, int chunkSize) throws IOException {
        try (InputStream inputStream = new BufferedInputStream(Files.newInputStream(file.toPath()))) {
            byte[] buffer = new byte[chunkSize];
            inputStream.skip(offset);
            int len = inputStream.read(buffer, 0, chunkSize);
            if(len<=0) {
                return new MiscUtil.Pair<>(-1L,null);
            }
            offset += len;
            // A short read is copied into an array of exactly len bytes, so callers can use the
            // array length as the byte count.
            if (len != chunkSize) {
                byte[] smallBuffer = new byte[len];
                System.arraycopy(buffer, 0, smallBuffer, 0, len);
                return new MiscUtil.Pair<>(offset, smallBuffer);
            } else {
                return new MiscUtil.Pair<>(offset, buffer);
            }
        }
    }

    @Override
    public void dispose() {
        presenceWorker.dispose();
        timer.cancel();
    }

    /**
     * Subclasses can return false so that even requests for this node go through JMS.
     */
    protected boolean useLocalCallIfPossible(){
        return true;
    }

}
