/*
 * Wraps one commons-httpclient HttpClient, shared through the getInstant singleton, for all update
 * traffic: XML POSTs to the server and GET downloads to disk. The proxy setters take effect
 * whenever address is non-empty. setPort re-registers the JVM-wide http and https Protocol entries
 * with new default ports. The progress-reporting downloads publish uiEvent type 4 carrying a
 * Vector of [name, bytes so far], and keep the running GetMethod in hm so that
 * stopDownloadComponent can abort it. OnlineUpdate.clear calls stopDownloadComponent and then
 * clear(), so the next getInstant builds a new client.
 */
package com.huawei.mobilePartner.onlineupdate.logic;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.onlineupdate.event.uiEvent;
import com.huawei.mobilePartner.onlineupdate.event.uiEventSource;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.InputStreamRequestEntity;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.commons.httpclient.protocol.Protocol;

public class HttpTransfer
{

    private HttpClient httpClient = null;
    private static HttpTransfer httpTransfer = null;
    /**
     * Socket read timeout in milliseconds (20 s). It is set on the client and again on each
     * method. The connect timeout is set separately to 60 s in init.
     */
    private static int WAIT_TIMEOUT = 20 * 1000;
    /**
     * The GET in progress in downloadagain or downloadFileWithProgressUpdateToUI. Both set it
     * before executing and null it in their finally blocks, so stopDownloadComponent only finds a
     * running transfer. downloadFile does not set it.
     */
    private HttpMethod hm = null;
    /**
     * Proxy host. The empty default means direct connections: each request method tests
     * "".equals(address) to choose executeMethod with or without getProxy.
     */
    private String address = "";
    /**
     * Proxy port from setProxyPort. It is unrelated to the server ports given to setPort.
     */
    private int port = 80;
    /**
     * Proxy credentials that getProxy registers for any auth scope. Both stay empty strings when
     * the proxy is anonymous.
     */
    private String username="";
    private String password="";
    
    public void setAddress(String address)
    {
        this.address = address;
    }

    public void setProxyPort(int port)
    {
        this.port = port;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }


    /**
     * Creates the shared instance on first use. After clear(), the next call builds a fresh client
     * whose proxy fields are back to their defaults: empty address and port 80.
     */
    public static HttpTransfer getInstant()
    {
        if (httpTransfer == null)
        {
            httpTransfer = new HttpTransfer();
        }
        return httpTransfer;
    }

    /**
     * Aborts the running GET if there is one, releases its connection, closes idle connections and
     * then shuts the whole connection manager down, which ends this instance's use of the network.
     */
    public void stopDownloadComponent()
    {
        if(hm!=null)
        {
            hm.abort();
            // Checked again because abort can let the downloading thread reach its finally block,
            // which nulls hm, before this line runs.
            if (hm != null)
            {
                hm.releaseConnection();
                hm = null;
            }
        }
        ( (MultiThreadedHttpConnectionManager) httpClient.getHttpConnectionManager()).deleteClosedConnections();
        ( (MultiThreadedHttpConnectionManager) httpClient.getHttpConnectionManager()).shutdown();

    }

    public static void clear()
    {
        httpTransfer = null;
    }

    private HttpTransfer()
    {
        init();
    }

    private void init()
    {
        // The multi-threaded manager lets another thread abort a transfer, and it is what
        // stopDownloadComponent casts to, so swapping the manager type would make that cast fail.
        httpClient = new HttpClient(new MultiThreadedHttpConnectionManager());
        Tools.logToControl("err","httpClient = new HttpClient(new MultiThreadedHttpConnectionManager());");
        httpClient.getParams().setSoTimeout(WAIT_TIMEOUT);
        httpClient.setConnectionTimeout(60 * 1000);
    }

    /**
     * Sets both default ports in one call: plain HTTP first, then HTTPS.
     */
    public void setPort(int logon_port, int logon_sslport)
    {
        setPort(logon_port, false);
        setPort(logon_sslport, true);
    }

    /**
     * Protocol.registerProtocol replaces a JVM-wide registry entry, so the port becomes the
     * default for every URL of that scheme without an explicit port, in every HttpClient. For
     * https a new socket factory is built. For http the currently registered factory is kept and
     * only the port changes. Example: setPort(8443, true) makes an https URL with no port connect
     * to 8443.
     */
    public void setPort(int logon_port, boolean isSSL)
    {
        if (isSSL)
        {
            Protocol myhttps = new Protocol("https",
                                            new CustomSecureProtocolSocketFactory(),
                                            logon_port);
            Protocol.registerProtocol("https", myhttps);
        }
        else
        {
            Protocol http = Protocol.getProtocol("http");
            Protocol myhttp = new Protocol("http", http.getSocketFactory(),
                                           logon_port);

            Protocol.registerProtocol("http", myhttp);
        }

    }

    /**
     * Resumes a partial file. The Range header asks for bytes from the current local length
     * onward. A 206 reply means the server honoured the range, so the body is appended and
     * progress counts from the old length. Example: 3000 bytes on disk plus 1024 read reports
     * 4024. A 200 reply carries the whole file, so the file is overwritten and the offset reset to
     * 0. Any failure, including a status other than 200 or 206, is logged and rethrown as
     * LogicException(7).
     */
    public void downloadagain(String url, String savepath,String filename) throws Exception
    {
        GetMethod getMethod = null;
        getMethod = new GetMethod(convertURL(url));
        hm = getMethod;

        getMethod.getParams().setParameter(HttpMethodParams.SO_TIMEOUT,
                                           new Integer(WAIT_TIMEOUT));
        getMethod.getParams().setParameter(HttpMethodParams.RETRY_HANDLER,
                new DefaultHttpMethodRetryHandler());

        BufferedOutputStream outstream = null;
        InputStream instream = null;
        long length = 0;
        int statusCode = -1;
        try
        {
        	File f = new File(savepath);
        	// File.length is 0 when savepath does not exist, so the request then starts at
        	// bytes=0-.
        	long filecurentsize = f.length();
        	Tools.logToControl("err", "Old size = "+filecurentsize);
        	// resume from the end of the partially downloaded file
        	getMethod.setRequestHeader("RANGE", "bytes=" + filecurentsize + "-");
        	
            if("".equals(address))
            	statusCode = httpClient.executeMethod(getMethod); 
            else
            	statusCode = httpClient.executeMethod(getProxy(httpClient),getMethod);
            
            if (statusCode != HttpStatus.SC_OK && statusCode!=HttpStatus.SC_PARTIAL_CONTENT)
            {
                throw new HttpException();
            }
            
            Tools.logToControl("err", "getMethod.getStatusLine()   " + getMethod.getStatusLine());
            
            //get input stream
            instream = getMethod.getResponseBodyAsStream();
            if (statusCode == HttpStatus.SC_OK)
            {
                filecurentsize = 0;
            }
            // Append only for 206. With 200 the partial content must be replaced, not followed by
            // a full copy.
            outstream = new BufferedOutputStream(new FileOutputStream(f,statusCode != HttpStatus.SC_OK));

            Header filelength = getMethod.getResponseHeader("Content-Length");
            // For a 206 reply, Content-Length is the remaining part, not the whole file, so the
            // completion test below compares it with bytes read in this call only. A missing
            // header throws NullPointerException, which ends as LogicException(7).
            length = Long.parseLong(filelength.getValue());
            
            Tools.logToControl("err", "File length: " + length);

            byte[] buffer = new byte[1024];
            int x = 0;
            long downlength = 0;
            int readsize = instream.read(buffer);
            while (true)
            {
                outstream.write(buffer, 0, readsize);

                downlength += readsize;
                Vector vec=new Vector();
                vec.add(filename);
                vec.add(downlength+filecurentsize);
                uiEvent ue = new uiEvent(this, 4, vec);
                uiEventSource.getuiEventSource().activeuiEvent(ue);
                // Integer percentage: 512 of 2048 bytes logs 25%.
                Tools.logToControl("err","progress: "+String.valueOf(downlength*100/length)+"%");
                x++;
                // Forces a flush every 1024 writes, about 1 MB with full 1 KB reads. This puts the
                // bytes into the file whose length a later resume measures.
                if (x >= 1024)
                {
                    x = 0;
                    outstream.flush();
                }

                if(length==downlength)
                {
                    Tools.logToControl("err",filename+"download successly! ");
                    instream.close();
                    outstream.close();
                    return;
                }

                readsize = instream.read(buffer);
            }
        }
        catch (Exception e)
        {
        	Tools.logToControl("err", "download  error   "+url);
            e.printStackTrace();
            throw new LogicException(7);
        }
        finally
        {
            hm = null;
            if (instream != null)
            {
                instream.close();
            }
            if (outstream != null)
            {
                outstream.close();
            }
        }
    }

    /**
     * Registers the proxy credentials on the client's shared state for any host and realm, and
     * returns a host configuration that names only the proxy. executeMethod takes the target host
     * from the method's absolute URL. This runs on every request while a proxy is set, so changed
     * credentials apply to the next request.
     */
    public HostConfiguration getProxy(HttpClient client)
    {
        UsernamePasswordCredentials creds = new UsernamePasswordCredentials( username, password);
        client.getState().setProxyCredentials(AuthScope.ANY,creds);
        HostConfiguration hcf = new HostConfiguration();
        hcf.setProxy( address, port);
        return hcf;
    }

    /**
     * Downloads url into filename, overwriting any existing content, and reports progress under
     * filename2, the relative path. The status check and the opening of both streams happen before
     * the try. An HttpException or IOException at that stage therefore reaches the caller as it
     * is, instead of as LogicException(7).
     */
    public void downloadFileWithProgressUpdateToUI(String url, String filename,String filename2) throws Exception
    {
        GetMethod getMethod = null;
        getMethod = new GetMethod(convertURL(url));
        hm = getMethod;

        getMethod.getParams().setParameter(HttpMethodParams.SO_TIMEOUT,
                                           new Integer(WAIT_TIMEOUT));
        getMethod.getParams().setParameter(HttpMethodParams.RETRY_HANDLER,
                                           new DefaultHttpMethodRetryHandler());
        int statusCode = -1;
        if("".equals(address))
        	statusCode = httpClient.executeMethod(getMethod); 
        else
        	statusCode = httpClient.executeMethod(getProxy(httpClient),getMethod);
        
        if (statusCode != HttpStatus.SC_OK)
        {
            throw new HttpException();
        }

        //get input stream
        InputStream instream = getMethod.getResponseBodyAsStream();
        OutputStream outstream = new FileOutputStream(new File(filename));

        // getResponseContentLength returns -1 when the length is unknown. The equality test below
        // then never ends the loop, and reading stops at end of stream instead.
        long contentlength = getMethod.getResponseContentLength();
        long downlength = 0;
        int len;
        byte[] buffer = new byte[4096];
        try
        {
            // The loop ends when read returns -1 or when the byte count reaches contentlength.
            // read fills up to 4096 bytes whatever available reported.
            while ( (len = instream.available()) != -1)
            {
                if (len > 4096)
                {
                    len = 4096;
                }

                len = instream.read(buffer);
                if (len == -1)
                {
                    break;
                }
                outstream.write(buffer, 0, len);

                downlength += len;
                Vector vec=new Vector();
                vec.add(filename2);
                vec.add(downlength);
                uiEvent ue = new uiEvent(this, 4, vec);
                uiEventSource.getuiEventSource().activeuiEvent(ue);
                Tools.logToControl("err","progress: "+String.valueOf(downlength*100/contentlength)+"%");

                if(contentlength==downlength)
                    break;

                // Pauses at least 1 ms after each chunk, which caps throughput at roughly one 4 KB
                // chunk per millisecond.
                Thread.sleep(1);
            }
        }
        catch (Exception e)
        {
        	Tools.logToControl("err", "download  error   "+url);
            e.printStackTrace();
            throw new LogicException(7);
        }
        finally
        {
            hm = null;
            // The partial file stays on disk after a failure. preCheckIfFileExsitsAdvanced later
            // sees it as shorter than listed and resumes it.
            outstream.close();
            instream.close();
        }
    }

    /**
     * Plain download without progress events, used for each component's filelist.xml and
     * changelog.xml. A 404 returns silently without creating a file, and downloadFilelistXml
     * relies on this to drop components whose list is missing. Other statuses other than 200 throw
     * HttpException, and copy errors become LogicException(5).
     */
    public void downloadFile(String url, String filename) throws Exception
    {

        GetMethod getMethod = null;
        getMethod = new GetMethod(convertURL(url));
        getMethod.getParams().setParameter(HttpMethodParams.SO_TIMEOUT,
                                           new Integer(WAIT_TIMEOUT));
        getMethod.getParams().setParameter(HttpMethodParams.RETRY_HANDLER,
                                           new DefaultHttpMethodRetryHandler());
        int statusCode = -1;
        if("".equals(address))
        	statusCode = httpClient.executeMethod(getMethod); 
        else
        	statusCode = httpClient.executeMethod(getProxy(httpClient),getMethod);

        if (statusCode != HttpStatus.SC_OK )
        {
            getMethod.releaseConnection();
            if(statusCode ==HttpStatus.SC_NOT_FOUND)
                return ;
            throw new HttpException();
        }

        //get input stream
        InputStream instream = getMethod.getResponseBodyAsStream();
        OutputStream outstream = new FileOutputStream(new File(filename));

        long contentlength = getMethod.getResponseContentLength();
        long downlength = 0;
        int len;
        byte[] buffer = new byte[4096];
        try
        {
            while ( (len = instream.available()) != -1)
            {
                if (len > 4096)
                {
                    len = 4096;
                }

                len = instream.read(buffer);
                if (len == -1)
                {
                    break;
                }
                outstream.write(buffer, 0, len);

                downlength += len;

                Tools.logToControl("err","progress: "+String.valueOf(downlength*100/contentlength)+"%");

                if(contentlength==downlength)
                    break;

                Thread.sleep(1);
            }
        }
        catch (Exception e)
        {
        	Tools.logToControl("err", "download  error"+url);
            e.printStackTrace();
            throw new LogicException(5);
        }
        finally
        {
            outstream.close();
            instream.close();
        }

    }

    /**
     * Trims the URL and encodes only spaces. Example: " a b/c d " becomes "a%20b/c%20d". A null
     * url stays null.
     */
    private String convertURL(String url)
    {
        if (url == null)
        {
            return null;
        }
        return url.trim().replaceAll(" ", "%20");

    }

    /**
     * Posts input as a string body and returns the full response body when the status is 200.
     * Passing a null charset makes StringRequestEntity take the charset from contentType, so the
     * "charset=UTF-8" in postXMLRequest decides the encoding. A null url becomes
     * LogicException(1), and any other status becomes HttpException. Every exception is printed
     * and rethrown unchanged.
     */
    public byte[] postMethodRequest(String url, String input, String contentType) throws Exception
    {
        PostMethod postMethod = null;
        byte[] result = null;

        try
        {
            if (url == null)
            {
                throw new LogicException(1);
            }

            postMethod = new PostMethod(convertURL(url));
            postMethod.getParams().setParameter(HttpMethodParams.SO_TIMEOUT,
                    new Integer(WAIT_TIMEOUT));
            RequestEntity entity = new StringRequestEntity(input, contentType, null);
            postMethod.setRequestEntity(entity);
            int statusCode = -1;
            if("".equals(address))
            	statusCode = httpClient.executeMethod(postMethod); 
            else
            	statusCode = httpClient.executeMethod(getProxy(httpClient), postMethod);

            if (statusCode != HttpStatus.SC_OK)
            {
                throw new HttpException();
            }

            result = postMethod.getResponseBody();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw e;
        }

        return result;
    }

    public byte[] postXMLRequest(String url, String input) throws Exception
    {
        String contentType =
                "text/xml; charset=UTF-8";
        return postMethodRequest(url, input, contentType);
    }


    /**
     * Sends a status report whose outcome does not matter to the caller. The body is input in the
     * platform default charset with no content type. Reading the body of a 200 reply consumes the
     * response. The status is logged either way, and any exception is only printed.
     */
    public void postXMLRequestNoErr(String url, String input)
    {
        PostMethod postMethod = null;

        try
        {
            postMethod = new PostMethod(convertURL(url));
            postMethod.getParams().setParameter(HttpMethodParams.SO_TIMEOUT,
                    new Integer(WAIT_TIMEOUT));
            byte[] bytes = input.getBytes();
            RequestEntity entity = new InputStreamRequestEntity(new ByteArrayInputStream(bytes));
            postMethod.setRequestEntity(entity);
            int statusCode = -1;
            if("".equals(address))
            	statusCode = httpClient.executeMethod(postMethod); 
            else
            	statusCode = httpClient.executeMethod(getProxy(httpClient), postMethod);

            if (statusCode == HttpStatus.SC_OK)
            {
                postMethod.getResponseBody();
            }
            Tools.logToControl("err","UpdateDone: "+statusCode);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
