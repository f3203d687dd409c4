/*
 * Registry of CommServer objects keyed by port ID, reached through a lazily created shared
 * instance. put, getServer and removeServer all use one HashMap, so a second put for the same port
 * replaces the earlier server.
 */
package com.huawei.mobilePartner.data.comm.server;

import java.util.HashMap;

public class CommServerArray
{
    private static CommServerArray comm = null;

    public HashMap servers = null;

    public HashMap mapBean = new HashMap();
    int i = 0;

    public static CommServerArray getCommServerArray()
    {
        if (comm == null)
        {
            comm = new CommServerArray();
            return comm;
        }
        return comm;
    }

    /**
     * The constructor is public, so callers can also build registries that are separate from the
     * shared one.
     */
    public CommServerArray()
    {
        this.servers = new HashMap();
    }

    public void put(CommServer server, String portID)
    {
        this.servers.put(portID, server);
    }

    public CommServer getServer(String portID)
    {
        // Returns null for a port ID that was never put or has been removed.
        return ((CommServer)this.servers.get(portID));
    }

    public void removeServer(String portID)
    {
        this.servers.remove(portID);
    }
}
