package com.huawei.mobilePartner.onlineupdate.logic;

import com.huawei.mobilePartner.common.util.Tools;

import java.io.IOException;

import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.SimpleHttpConnectionManager;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.protocol.Protocol;

public class HttpTest{

	private HttpClient httpClient = null;
	/**
	 * Socket read timeout in milliseconds (20 s); the connection timeout is set separately to 60
	 * s.
	 */
	private static int WAIT_TIMEOUT = 20000;

	
	private String svrPort = null;
	private String svrAddr = null;
	
	
	/**
	 * @throws Exception
	 */
	public HttpTest() throws Exception {
		httpClient = new HttpClient(new SimpleHttpConnectionManager());
		httpClient.getParams().setSoTimeout(WAIT_TIMEOUT);
		httpClient.setConnectionTimeout(60000);

		svrAddr = UpdateInfo.getUpdateInfo().getIP();
		svrPort = UpdateInfo.getUpdateInfo().getPort();

		String protocol = UpdateInfo.getUpdateInfo().getProtocol();
		if ("https".equals(protocol)) {
			// A non-numeric port from UpdateInfo throws NumberFormatException out of the
			// constructor.
			setPort(Integer.parseInt(svrPort), true);
		} else if ("http".equals(protocol)) {
			setPort(Integer.parseInt(svrPort), false);
		} else {
			throw new Exception();
		}
	}


	/**
	 * 
	 * @param logon_port int
	 * @param logon_sslport int
	 */
	public void setPort(int logon_port, int logon_sslport) {
		// Registers both schemes at once, for example setPort(80, 443) makes 80 the http default
		// and 443 the https default.
		setPort(logon_port, false);
		setPort(logon_sslport, true);
	}


	/**
	 * 
	 * @param logon_port int
	 */
	public void setPort(int logon_port, boolean isSSL) {
		if (isSSL) {
			Protocol myhttps = new Protocol(
					"https", 
					new CustomSecureProtocolSocketFactory(),
					logon_port
			);
			
			// registerProtocol is static, so the new default port applies to every HttpClient in
			// the JVM that uses this scheme.
			Protocol.registerProtocol("https", myhttps);
		} else {
			// Keeps the existing plain socket factory and changes only the default port.
			Protocol http = Protocol.getProtocol("http");
			Protocol myhttp = new Protocol(
					"http", 
					http.getSocketFactory(), 
					logon_port
			);
			
			Protocol.registerProtocol("http", myhttp);
		}
	}
    
    
    public HostConfiguration getProxy(HttpClient client, String address,
    		int port, String username, String password)
    {
        UsernamePasswordCredentials creds =
            new UsernamePasswordCredentials(
            		username, 
            		password
            );

        // Credentials go into the shared client's state for any scope, so they stay set for later
        // requests on httpClient.
        client.getState().setProxyCredentials(
        		AuthScope.ANY, 
        		creds
        ); 

        HostConfiguration hcf = new HostConfiguration();
        hcf.setProxy(
        		address, 
        		port
        );
        
        return hcf;
    }
    
	/**
	 * method:testConnection
	 * description:1.使用户能够输入ip、端口、用户名和密码设置代理服务器，并能自动检测网络状况
	 *             2.连接失败返回false；
	 *             3.连接成功返回true。
	 * @return boolean
	 */
	public boolean testConnection(
			String ip, 
			String port, 
			String username, 
			String password
	) {
		// The proxy host and port must both be blank or both be set, and a password without a
		// username is rejected. For example ("host", "", "", "") returns false without any
		// request.
		if( ("".equals(ip)) && (!"".equals(port)) )
			return false;
		
		if( (!"".equals(ip)) && ("".equals(port)) )
			return false;
		
		if( ("".equals(username)) && (!"".equals(password)) )
			return false;
		
		GetMethod getMethod = null;
		
		try {
			getMethod = new GetMethod(
					convertURL(UpdateInfo.getUpdateInfo().getProtocol()+
							"://"+svrAddr+":"+svrPort)
			);

			// Set the socket timeout
			getMethod.getParams().setParameter(
						"http.socket.timeout", new Integer(WAIT_TIMEOUT)
			);
			
			// Given the checks above, this branch is taken only when host and port are both blank,
			// which means a direct request.
			if("".equals(ip) || "".equals(port)) {
				httpClient.executeMethod(getMethod);
			} else {
				// A non-numeric port makes this method return false.
				int nport = Integer.valueOf(port).intValue();
				httpClient.executeMethod(
						getProxy(
								httpClient, 
								ip, 
								nport, 
								username, 
								password
						), 
						getMethod
				);
			}
			
			//如果是407
			if(407 == getMethod.getStatusCode()) {
				Tools.logToControl( "err","UUUUUUUUUUUUUUUUUUUUUUUU");
				return false;
			} else {
				
				Tools.logToControl( "err", getMethod.getStatusCode() + "");
			}	
		} catch (HttpException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} catch (LogicException e) {
			e.printStackTrace();
			return false;
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return false;
		} finally {
			// Releases the connection on every exit path, including the early returns in the catch
			// blocks.
			if (getMethod != null) {
				getMethod.releaseConnection();
			}
		}
		
		return true;
	}
	
	
	/**
	 * convertURL
	 * 
	 * @param urlStr String
	 * @return String
	 */
	private String convertURL(String urlStr) {
		if (urlStr == null)
			return null;
		
		return urlStr.trim().replaceAll(" ", "%20");
	}

	
	/**
	 * Runs a direct test with no proxy and logs only on success.
	 */
	public static void main(String[] args) throws Exception {
		HttpTest httpTest = new HttpTest();
		if ( httpTest.testConnection("", "", "", "") )
			Tools.logToControl( "err","Connect sucess");
	}

}
