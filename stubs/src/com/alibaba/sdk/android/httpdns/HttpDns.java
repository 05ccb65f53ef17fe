package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Alibaba HTTPDNS SDK: the service resolves hosts through the JVM's own resolver
 * (InetAddress) instead of an HTTPDNS server, and keeps the answers in memory.
 */
public class HttpDns {
    private static final Map<String, HttpDnsService> SERVICES = new ConcurrentHashMap<>();

    public static HttpDnsService getService(Context context, String accountId) {
        HttpDnsService service = SERVICES.get(accountId);
        if (service == null) {
            service = new Resolver();
            SERVICES.put(accountId, service);
        }
        return service;
    }

    private static class Resolver implements HttpDnsService {
        private final Map<String, String> cache = new ConcurrentHashMap<>();

        @Override
        public void setPreResolveHosts(final ArrayList<String> hosts) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (String host : hosts) {
                        getIpByHost(host);
                    }
                }
            }).start();
        }

        @Override
        public String getIpByHost(String host) {
            if (host == null || host.isEmpty()) {
                return null;
            }
            String ip = cache.get(host);
            if (ip == null) {
                try {
                    ip = InetAddress.getByName(host).getHostAddress();
                    // Answers stay cached for the life of the process, with no TTL expiry as in
                    // HTTPDNS, and failed lookups are not cached, so each one is tried again.
                    cache.put(host, ip);
                } catch (UnknownHostException e) {
                    return null;
                }
            }
            return ip;
        }
    }
}
