/*
 * Helpers that build a chain of persistent nodes and delete a subtree, using a shared
 * ZooKeeperClient. Creation tolerates nodes made concurrently by others, and deletion tolerates
 * nodes already gone.
 */
package com.evtavan.xtrip.server.lockmanager;

import java.util.List;

import org.apache.zookeeper.KeeperException;

/**
 * Utility class for work with ZooKeeper.
 */
public class ZooUtil {

    /**
     * Example: "/a/b/" is trimmed to "/a/b" for the first check. Then "/a" and "/a/b" are ensured
     * in turn, each with null data. A path without a leading slash still gets one on each prefix.
     */
    public static void ensurePersistentPathExists(ZooKeeperClient client, String path) throws KeeperException, InterruptedException {
        // Optimization for path that already exists
        int finish = path.endsWith("/") ? path.length() - 1 : path.length();
        if (client.exists(path.substring(0, finish))) {
            return;
        }
        int start = path.startsWith("/") ? 1 : 0;
        String p = "";
        for (String part : path.substring(start, finish).split("/")) {
            p += "/" + part;
            ensurePersistentExists(client, p, null);
        }
    }

    /**
     * Returns true on every normal exit. Other KeeperExceptions propagate.
     */
    public static boolean ensurePersistentExists(ZooKeeperClient client, String path, byte[] data) throws KeeperException, InterruptedException {
        if (client.exists(path)) {
            return true;
        }
        try {
            client.createPersistent(path, data);
            return true;
        } catch (KeeperException.NodeExistsException e) {
            // The node was created concurrently in the meantime.
            return true;
        }
    }

    /**
     * Recursively deletes the node and all its descendants.
     */
    public static void deletePath(ZooKeeperClient client, String path) throws KeeperException, InterruptedException {
        // Depth-first: children are deleted before their parent, because ZooKeeper refuses to
        // delete a node that has children. A missing node at either step is treated as already
        // deleted.
        List<String> nodes;
        try {
            nodes = client.getChildren(path);
        } catch (KeeperException.NoNodeException e) {
            // Node not found
            return;
        }
        for (String node : nodes) {
            deletePath(client, path + "/" + node);
        }
        try {
            client.delete(path);
        } catch (KeeperException.NoNodeException e) {
            // Node not found
        }
    }
}
