/*
 * Checks whether the update server can be reached, either directly or through a proxy with
 * credentials. The constructor reads the address, port and protocol from UpdateInfo and registers
 * that port as the default for "http" or "https" before any request is sent. testConnection
 * validates the proxy fields, sends a GET to the server root, and treats a 407 status or any
 * caught exception as failure. main runs the check with empty proxy fields, so it connects
 * directly.
 */
package com.huawei.mobilePartner.onlineupdate.logic;

import java.io.IOException;

import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.SimpleHttpConnectionManager;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.commons.httpclient.protocol.Protocol;

public class HttpTest{
	private HttpClient httpClient = null;
	/**
	 * Socket read timeout in milliseconds (20000). It is applied to the client and again to each
	 * GET.
	 */
	private static int WAIT_TIMEOUT = 20 * 1000;
	private String svrPort = null;
	private String svrAddr = null;

	public HttpTest() throws Exception {
		httpClient = new HttpClient(new SimpleHttpConnectionManager());
		httpClient.getParams().setSoTimeout(WAIT_TIMEOUT);
		httpClient.setConnectionTimeout(60000);
		
		svrAddr = UpdateInfo.getUpdateInfo().getIP();
		svrPort = UpdateInfo.getUpdateInfo().getPort();
		String protocol = UpdateInfo.getUpdateInfo().getProtocol(); 
		
		// Only "https" or "http", matched case-sensitively, are accepted; anything else aborts
		// construction. A non-numeric port makes parseInt throw NumberFormatException.
		if ("https".equals(protocol)) {
			setPort(Integer.parseInt(svrPort), true);
		}
		else if ("http".equals(protocol)) {
			setPort(Integer.parseInt(svrPort), false);
		}
		else {
			throw new Exception();
		}
	}
	
	/**
	 * Registers the first port for "http" and then the second for "https".
	 */
	public void setPort(int logon_port, int logon_sslport) {
		setPort(logon_port, false);
		setPort(logon_sslport, true);
	}

	
	/**
	 * Protocol.registerProtocol is static, so this changes the scheme's default port for every
	 * HttpClient in the process. For http the existing socket factory is kept and only the port is
	 * replaced.
	 */
	public void setPort(int logon_port, boolean isSSL) {
		if (isSSL) {
    		Protocol myhttps = new Protocol(
            "https", new CustomSecureProtocolSocketFactory(), logon_port);
    		Protocol.registerProtocol("https", myhttps);
    	} else {
    		Protocol http = Protocol.getProtocol("http");
    		Protocol myhttp = new Protocol("http", http.getSocketFactory(), logon_port);
            Protocol.registerProtocol("http", myhttp);
    	}
    }
	
	/**
	 * The proxy credentials are stored on the client's state for any host and realm and stay there
	 * after the call. The returned HostConfiguration only names the proxy.
	 */
	public HostConfiguration getProxy(HttpClient client, String address, int port, String username, String password) {
    	
		UsernamePasswordCredentials creds = new UsernamePasswordCredentials(username, password);
		client.getState().setProxyCredentials(AuthScope.ANY, creds);
		HostConfiguration hcf = new HostConfiguration();
		hcf.setProxy(address, port);
		
		return hcf;
    }
	
	public boolean testConnection(String ip, String port, String username, String password) {
		
		if ("".equals(ip) && !("".equals(port))) {
			return false;
		} else if (!("".equals(ip)) && ("".equals(port))) {
			return false;
		}
		
		// A password without a username is rejected. A username with an empty password passes.
		if ("".equals(username) && !("".equals(password))) {
			return false;
		}
		
    	GetMethod getMethod = null;
    	try {
    		getMethod = new GetMethod(convertURL(
    				UpdateInfo.getUpdateInfo().getProtocol() + "://" +
    				svrAddr + ":" +
    				svrPort) );
    		getMethod.getParams().setParameter(HttpMethodParams.SO_TIMEOUT, new Integer(WAIT_TIMEOUT));
			
    		// At this point ip and port are both empty or both set, so one check chooses between a
    		// direct request and a proxied one.
    		if ("".equals(ip) || "".equals(port)) {
    			httpClient.executeMethod(getMethod);
    		} else {
    			// A non-numeric proxy port makes Integer.valueOf throw NumberFormatException,
    			// which is caught below and returns false.
    			httpClient.executeMethod(getProxy(httpClient, ip, Integer.valueOf(port).intValue(), username, password), getMethod);
    		}
    		
			// Only 407 counts as failure. Any other status, such as 404 or 500, is printed and the
			// method returns true because the server answered.
			if (HttpStatus.SC_PROXY_AUTHENTICATION_REQUIRED == getMethod.getStatusCode()) {
				System.err.println("UUUUUUUUUUUUUUUUU");
				return false;
			} else {
				System.err.println(getMethod.getStatusCode());
			}
			
    	} catch (HttpException e) {			
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} catch (LogicException e){
			e.printStackTrace();
			return false;
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return false;
		}  finally {
			getMethod.releaseConnection();
		}
		return true;
	}
	
	/**
	 * Trims the string and replaces each space with "%20"; for example, " a b " becomes "a%20b".
	 * No other character is encoded.
	 */
	private String convertURL(String url) {
    	if (url == null) {
    		return null;
    	}
    	return url.trim().replaceAll(" ", "%20");
    }
	
	public static void main(String[] args) throws Exception {
		HttpTest test = new HttpTest();
		String ip = "";
        String port = "";
        String username = "";
        String password = "";
		if (test.testConnection(ip, port, username, password)) {
			System.out.println("Connect sucess");
		}
	}
	
}
