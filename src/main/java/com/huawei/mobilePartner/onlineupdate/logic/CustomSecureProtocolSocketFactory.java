package com.huawei.mobilePartner.onlineupdate.logic;

import org.apache.commons.httpclient.protocol.SSLProtocolSocketFactory;

/**
 * The socket factory HttpTransfer registers for the "https" protocol: the SSL sockets of
 * commons-httpclient, checked against the JVM's trusted certificates.
 */
public class CustomSecureProtocolSocketFactory extends SSLProtocolSocketFactory {
}
