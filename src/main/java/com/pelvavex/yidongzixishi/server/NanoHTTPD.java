package com.pelvavex.yidongzixishi.server;

/**
 * 本地 HTTP 服务的基类，建在 org.nanohttpd 的 NanoHTTPD 之上（start、stop、isAlive 都来自它）。
 */
public abstract class NanoHTTPD extends fi.iki.elonen.NanoHTTPD {

    /**
     * Hostname and port go unchanged to the library server.
     */
    public NanoHTTPD(String hostname, int port) {
        super(hostname, port);
    }
}
