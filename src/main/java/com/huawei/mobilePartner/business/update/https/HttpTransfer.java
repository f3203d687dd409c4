/*
 * Sends HTTP and HTTPS requests through one shared client: probing a host, fetching with Basic
 * credentials, plain GET, form or XML POST, and streaming files to disk. Every request goes
 * through a static HttpClient backed by a multithreaded connection manager, so credentials,
 * timeouts and scheme ports are shared by all callers. setPort rewrites the library's JVM-wide
 * scheme registry and should run before requests that rely on the default ports. Each request
 * method trims the URL and turns spaces into %20, applies the 20-second socket timeout, and
 * releases the connection afterwards.
 */
package com.huawei.mobilePartner.business.update.https;

import com.huawei.mobilePartner.business.update.DownloadFileState;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.onlineupdate.logic.CustomSecureProtocolSocketFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.InputStreamRequestEntity;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.commons.httpclient.protocol.Protocol;

public class HttpTransfer {

	
	private static LogConfig log = Log.getLog(HttpTransfer.class);
	// 目前仅支持单实例模式
	private static final HttpClient httpClient = new HttpClient(new MultiThreadedHttpConnectionManager());
	// 请求超时
	private static int WAIT_TIMEOUT = 20000;
	/**
	 * Created eagerly in static order after httpClient and WAIT_TIMEOUT; moving it above them
	 * would run init against a null client.
	 */
	private static HttpTransfer httpTransfer = new HttpTransfer();

	/**
	 * getInstant:
	 * 
	 * @return HttpTransfer
	 */
	public static HttpTransfer getInstant() {
		return httpTransfer;
	}

	private HttpTransfer() {
		init();
	}

	// 设置全局的socket超时时间
	private void init() {
		// 每步请求的最大超时时间
		httpClient.getParams().setSoTimeout(WAIT_TIMEOUT);
	}

	/**
	 * Registers http first, then https, each as the default port for URLs of that scheme with no
	 * explicit port.
	 */
	public void setPort(int logon_port, int logon_sslport) {
		setPort(logon_port, false);
		setPort(logon_sslport, true);
	}

	/**
	 * Protocol.registerProtocol replaces the scheme globally, so the port applies to every
	 * HttpClient in the JVM, not just this one.
	 */
	public void setPort(int logon_port, boolean isSSL) {
		if (isSSL) {
			// 设置SSL端口如:9090
			Protocol myhttps = new Protocol("https", new CustomSecureProtocolSocketFactory(), logon_port);
			Protocol.registerProtocol("https", myhttps);
		} else {
			// 设置http端口如:9981
			Protocol http = Protocol.getProtocol("http");
			// Keeps the current http socket factory and changes only the default port.
			Protocol myhttp = new Protocol("http", http.getSocketFactory(), logon_port);
			Protocol.registerProtocol("http", myhttp);
		}
	}

	/**
	 * 测试网络连接
	 * 
	 * @param ip
	 * @param port
	 * @return 连接成功返回true
	 */
	public boolean testConnection(String ip, String port)  {
        
        // Returns true for any HTTP response, whatever its status, and false only when the request
        // throws.
        GetMethod getMethod = null;
        try {
            getMethod = new GetMethod(convertURL("http://" + ip + ":" + port));
            getMethod.getParams().setParameter(HttpMethodParams.SO_TIMEOUT, new Integer(WAIT_TIMEOUT));
            httpClient.executeMethod(getMethod);
        } catch (HttpException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }finally {
            getMethod.releaseConnection();
        }
        return true;
	}

	/**
	 * login:使用Basic鉴权
	 * 
	 * @param logon_site
	 * @param username
	 * @param pwd
	 * @return byte[]
	 * @throws HttpException
	 * @throws IOException
	 */
	@SuppressWarnings("deprecation")
	public byte[] login(String logon_site, String username, String pwd) throws HttpException, IOException {

		// Basic鉴权
		httpClient.getState().setCredentials(AuthScope.ANY, new UsernamePasswordCredentials(username, pwd));

		// No releaseConnection here; the response body is read fully by getResponseBody before
		// returning.
		GetMethod get = new GetMethod(convertURL(logon_site));
		get.setDoAuthentication(true);

		// Execute the GET method
		int status = httpClient.executeMethod(get);

		// Any status other than 200, including an auth challenge that could not be answered,
		// yields null instead of an exception.
		if (status == 200) {
			return get.getResponseBody();
		}
		return null;
	}

	/**
	 * getMethodRequest:获取Get方式下的请求
	 * 
	 * @param url
	 * @return byte[]：响应内容，如果失败返回null
	 * @throws HttpException
	 * @throws IOException
	 */
	public byte[] getMethodRequest(String url) throws HttpException, IOException {
		GetMethod getMethod = null;
		try {
			getMethod = new GetMethod(convertURL(url));
			getMethod.getParams().setParameter(HttpMethodParams.SO_TIMEOUT, new Integer(WAIT_TIMEOUT));
			int statusCode = httpClient.executeMethod(getMethod);

			// Non-200 responses return null, so callers must check before using the body.
			if (statusCode != HttpStatus.SC_OK) {
				return null;
			} else {
				return getMethod.getResponseBody();
			}
		} finally {
			getMethod.releaseConnection();
		}
	}

	/**
	 * 下载文件列表集中中的文件
	 * 
	 * @param url
	 * @param fileList
	 * @param savePath
	 * @throws HttpException
	 * @throws IOException
	 * @throws InterruptedException
	 */
	public void downlandFile(String url, List<DownloadFileState> fileList, String savePath) throws HttpException, IOException,
			InterruptedException {

		// Stops at the first failing file and throws; files already written stay on disk.
		for (int i = 0; i < fileList.size(); i++) {
			DownloadFileState downloadFileState = fileList.get(i);
			String downlandurl = url + downloadFileState.getFilename();
			String file = savePath + downloadFileState.getFilename();
			downlandFile(downlandurl, file);
		}
	}

	/**
	 * downlandFile:下载文件
	 * 
	 * @param url
	 * @param filename
	 *            void
	 * @throws HttpException
	 * @throws IOException
	 * @throws InterruptedException
	 */
	public void downlandFile(String url, String filename) throws HttpException, IOException, InterruptedException {

		GetMethod getMethod = null;

		getMethod = new GetMethod(convertURL(url));
		getMethod.getParams().setParameter(HttpMethodParams.SO_TIMEOUT, new Integer(WAIT_TIMEOUT));
		// DefaultHttpMethodRetryHandler with no arguments retries up to three times on recoverable
		// I/O errors.
		getMethod.getParams().setParameter(HttpMethodParams.RETRY_HANDLER, new DefaultHttpMethodRetryHandler());

		InputStream instream = null;
		OutputStream outstream = null;
		try {
		int statusCode = httpClient.executeMethod(getMethod);
		// Unlike the other request methods, a non-200 status is thrown, so the loop over a file
		// list stops there.
		if (statusCode != HttpStatus.SC_OK) {
			System.err.println("Method failed: " + getMethod.getStatusLine());
			throw new HttpException("Method failed: " + getMethod.getStatusLine());
		}

		instream = getMethod.getResponseBodyAsStream();

		// Opens the target with FileOutputStream, truncating any existing file of that name.
		outstream = new FileOutputStream(new File(filename));

		// getResponseContentLength gives -1 when the server sends no length, which turns off the
		// early exit and the final completeness check.
		long contentlength = getMethod.getResponseContentLength();
		long downlength = 0;

		final int limit = 1024;
		byte[] buffer = new byte[limit * 4];

		int len = 0;
		// With a 4096-byte buffer, a 10000-byte body reads 4096, 4096, then 1808 bytes, and
		// downlength reaches 10000 on the third pass.
		while ((len = instream.read(buffer)) != -1) {

			if (len > limit * 4) {
				len = limit * 4;
			}

			outstream.write(buffer, 0, len); //写入文件
			
			downlength += len;
			
			// 已下载长度达到内容长度时结束
			if (contentlength == downlength) {
				outstream.close();
				
				instream.close();
				getMethod.releaseConnection();
				return;
			}
			
			// Pauses 1 ms per chunk, so a 1 MiB file in 4 KiB chunks spends at least 256 ms
			// sleeping; this is why InterruptedException is declared.
			Thread.sleep(1);
		}
		// Reached only at end of stream; a known length that was not met means the connection
		// ended early.
		if (contentlength >= 0 && downlength != contentlength) {
			throw new IOException("Download incomplete: " + filename);
		}
		} finally {
			if (outstream != null) {
				outstream.close();
			}
			if (instream != null) {
				instream.close();
			}
			getMethod.releaseConnection();
		}
	}

	/**
	 * postMethodRequest:提交PostMethod，以HTML表单格式提交数据请求
	 * 
	 * @param url
	 *            ：请求地址
	 * @param nameValuePairs ：提交数据
	 * @return byte[]：响应内容，如果失败返回null
	 * @throws IOException
	 * @throws HttpException
	 */
	public byte[] postMethodRequest(String url, NameValuePair[] nameValuePairs) throws HttpException, IOException {
		PostMethod postMethod = null;
		try {
			postMethod = new PostMethod(convertURL(url));
			postMethod.getParams().setParameter(HttpMethodParams.SO_TIMEOUT, new Integer(WAIT_TIMEOUT));
			// 设置提交数据格式
			postMethod.setRequestBody(nameValuePairs);

			// 发送提交，得到返回数据
			int statusCode = httpClient.executeMethod(postMethod);
			// Non-200 returns null, matching getMethodRequest.
			if (statusCode != HttpStatus.SC_OK) {
				return null;
			} else {
				return postMethod.getResponseBody();
			}

		} finally {
			postMethod.releaseConnection();
		}
	}

	/**
	 * 去除url首尾空白，并将其中的空格转换为"%20"
	 * @param url
	 * @return 转换后的url，url为null时返回null
	 */
	private String convertURL(String url) {
		// A null URL is passed on as null, so the method constructors receive it unchanged.
		if (url == null) {
			return null;
		}
		return url.trim().replaceAll(" ", "%20");
	}

	/**
	 * postMethodRequest:提交PostMethod，以XML格式提交数据请求
	 * 
	 * @param url
	 *            ：请求地址
	 * @param input
	 *            :xml字符串
	 * @param contentType
	 *            :内容类型
	 * @return byte[]：响应内容，如果失败返回null
	 * @throws IOException
	 * @throws HttpException
	 */
	public byte[] postMethodRequest(String url, String input, String contentType) throws HttpException, IOException {
		// Checked before any method is built, so a null URL throws an empty HttpException rather
		// than reaching the client.
		if (url == null) {
			throw new HttpException();
		}

		// 创建Post方法实例
		PostMethod postMethod = null;
		try {
			postMethod = new PostMethod(convertURL(url));
			postMethod.getParams().setParameter(HttpMethodParams.SO_TIMEOUT, new Integer(WAIT_TIMEOUT));

			// 设置提交数据格式
			byte[] bytes = input.getBytes();
			// Length is the encoded byte count, not the string length, so the declared
			// Content-Length matches what is streamed for multibyte text.
			int length = bytes.length;
			InputStream is = new ByteArrayInputStream(bytes);
			RequestEntity reqentiy = new InputStreamRequestEntity(is, length, contentType);
			postMethod.setRequestEntity(reqentiy);

			// 向服务器发送PostMethod请求
			int statusCode = httpClient.executeMethod(postMethod);
			if (statusCode != HttpStatus.SC_OK) {
				return null;
			} else {
				return postMethod.getResponseBody();
			}

		} finally {
			postMethod.releaseConnection();
		}
	}

	/**
	 * postXMLRequest:提交post请求，格式为xml
	 * 
	 * @param uri
	 * @param input
	 * @return
	 * @throws HttpException
	 * @throws IOException
	 */
	public byte[] postXMLRequest(String uri, String input) throws HttpException, IOException {
		// Fixes the content type and passes everything else to the three-argument
		// postMethodRequest, including its null-on-non-200 result.
		String contentType = "text/xml; charset=UTF-8";
		return postMethodRequest(uri, input, contentType);
	}

	/**
	 * test:
	 */
	public void test() {
		// Sets the https default port, logs in with Basic credentials, then writes a fetched body
		// to a local file.
		String logon_site = "https://172.18.3.89/apache2-default/";
		int logon_port = 443;
		boolean isSSL = true;

		HttpTransfer transfer = HttpTransfer.getInstant();
		transfer.setPort(logon_port, isSSL);

		try {
			System.out.println(new String(transfer.login(logon_site, "USERNAME", "PASSWORD")));

			File file = new File("/home/user/sd.gif");
			OutputStream out = new FileOutputStream(file);
			out.write(transfer.getMethodRequest("https://172.18.3.89/apache2-default/apache_pb22.gif"));

		} catch (HttpException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the https default port to 443, prints a fetched file list, then posts a sample XML
	 * product query and prints the reply.
	 */
	public static void main(String[] args) {
		int logon_port = 443;
		boolean isSSL = true;

		HttpTransfer transfer = HttpTransfer.getInstant();
		transfer.setPort(logon_port, isSSL);

		try {
			System.out.println(new String(transfer
					.getMethodRequest("https://203.0.113.10/VER/UTPS/MAC/UTPS%2011.002.04.05.55/filelist.xml"), "UTF-8"));
		} catch (HttpException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		StringBuffer buf = new StringBuffer();
		buf.append("<root>");
		buf.append("<Products>");
		buf.append("<Product Version=\"UTPS 11.002.04.05.55\" SubVersion=\"T-Mobile_C55\" OS=\"MAC\"/>");
		buf.append("<Product Version = \"E170UTPS-V100R001B002D04SP03C55\" SubVersion=\"T-Mobile_C54\" OS=\"WINDOWS\"/>");
		buf.append("</Products>");
		buf.append("<ClientUser>CLIENT_USER</ClientUser>");
		buf.append("<ClientPwd>CLIENT_PASSWORD</ClientPwd>");
		buf.append("</root>");

		StringBuffer buffer = new StringBuffer();
		buffer
				.append("<root><Products><Product Version=\"UTPS 11.002.03.03.55\" OS=\"MAC\" SubVersion=\"T-Mobile_C55\"/><Product Version=\"TCPU E170 11.306.07.01.55\" OS=\"MAC\" SubVersion=\"T-Mobile_C55\"/></Products><ClientUser>123456</ClientUser><ClientPwd>123456</ClientPwd></root>");

		try {
			// The trailing space is removed by convertURL before the request is built.
			String site ="https://update-test.example/checkupdate.aspx ";
			System.out.println(new String(transfer.postXMLRequest(site, buffer.toString())));
			
		} catch (HttpException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
}
