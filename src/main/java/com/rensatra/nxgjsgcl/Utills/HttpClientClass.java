/*
 * Sends blocking HTTP POST requests through one lazily built Apache HttpClient that the whole
 * process shares, and returns the response body as a string. executeHttpPost is the public entry
 * point. It holds the class lock, waits while the isLoading flag is set, then hands off to
 * executeHttpPost2, which sets and clears that flag around the request. Failures are not thrown:
 * the exception's text comes back in place of a body, so callers have to tell errors from data by
 * the content of the string.
 */
package com.rensatra.nxgjsgcl.Utills;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpClientClass
{
    /** Connect, socket-read and connection-pool timeout, in milliseconds. */
    public static final int HTTP_TIMEOUT = 10000;

    /** HttpClient */
    private static HttpClient mHttpClient;
    private static boolean isLoading;
    public HttpClientClass() {
        super();
    }

    /**
     * Created on the first call and reused afterwards, so these timeout settings apply to every
     * later request.
     */
    private static HttpClient getHttpClient() {
        if (mHttpClient == null) {
            mHttpClient = new DefaultHttpClient();
            // now set some parameters
            final HttpParams params = mHttpClient.getParams();
            HttpConnectionParams.setConnectionTimeout(params, HTTP_TIMEOUT);
            HttpConnectionParams.setSoTimeout(params,HTTP_TIMEOUT);
            ConnManagerParams.setTimeout(params, HTTP_TIMEOUT);
        }
        return mHttpClient;
    }


    public static synchronized String executeHttpPost(String url) throws Exception
    {



        while(isLoading)
        {
            Thread.sleep(10);
        }
        return executeHttpPost2(url);
    }

    private static String executeHttpPost2(String url)throws Exception{
        String result = "";
        HttpResponse response = null;
        try {
            isLoading = true;
            HttpClient client = getHttpClient();
            // the query string carries the session id, so only the path is logged
            int queryStart = url.indexOf('?');
            Utilities.println("Sending this URL to the server" + (queryStart >= 0 ? url.substring(0, queryStart) : url));
            HttpPost request = new HttpPost(url);
            response = client.execute(request);
            // Reads the whole entity into a string, using the charset the response declares, or
            // ISO-8859-1 when it declares none.
            result = EntityUtils.toString(response.getEntity());
            request.abort();
            Utilities.println("Http Call = "+ result);
            isLoading = false;
        } catch(Exception e) {
            isLoading = false;
            // Returns the exception's toString, i.e. its class name followed by its message, in
            // the same slot a body would use.
            result = e.toString();
        }
        return result;
    }
}
