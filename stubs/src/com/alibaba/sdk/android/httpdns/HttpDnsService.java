package com.alibaba.sdk.android.httpdns;

import java.util.ArrayList;

/** Stand-in for the Alibaba HTTPDNS service: host to IP, through the JVM's own resolver. */
public interface HttpDnsService {
    void setPreResolveHosts(ArrayList<String> hosts);

    /** The host's IP address, or null when it cannot be resolved. */
    String getIpByHost(String host);
}
