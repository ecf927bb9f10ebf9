package com.rensatra.nxgjsgcl.Utills;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;

import com.rensatra.nxgjsgcl.Interface.CallReturn;

import java.io.IOException;
import java.net.URI;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * params[0] is the URL. The result reaches CallReturn on the main thread. Failures come back as
 * marker strings ("NoInterNet", "ClientProtocolException", "IOException", "Exception"), so callers
 * must check for these before parsing.
 */
public class HttpCall extends AsyncTask<String, String, String> {
    Context context;
    CallReturn callReturn;
    public static final int HTTP_TIMEOUT = 20000; // milliseconds
    private HttpClient mHttpClient;


    public HttpCall(Context context, CallReturn callReturns) {
        this.context = context;
        this.callReturn = callReturns;
    }

    @Override
    protected String doInBackground(String... params) {
        String response="";
        Utilities.println("Http Call = " + params[0]);
        try {
            if (isNetworkConnected()) {
                response = getInternetData(params[0]);
                if (!response.equalsIgnoreCase("ENDUP")) {
                    if (response.equalsIgnoreCase("logout")) {
                    } else {
                    }
                }
            } else {
                response = "NoInterNet";
            }

        } catch (ClientProtocolException ce) {
            Utilities.handleException(ce);
            response = "ClientProtocolException";
        } catch (IOException ioe) {
            Utilities.handleException(ioe);
            response = "IOException";
        } catch (Exception e) {
            Utilities.handleException(e);
            response = "Exception";
        }
        Utilities.println("Http Call response = " + response);

        return response;
    }

    /**
     * True whenever any network is active, even if it cannot reach the server. context must be
     * non-null.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        callReturn.onCallCompleted(result);
    }

    private HttpClient getHttpClient() {
        if (mHttpClient == null) {
            mHttpClient = new DefaultHttpClient();
            final HttpParams params = mHttpClient.getParams();
            HttpConnectionParams.setConnectionTimeout(params, HTTP_TIMEOUT);
            HttpConnectionParams.setSoTimeout(params, HTTP_TIMEOUT);
            ConnManagerParams.setTimeout(params, HTTP_TIMEOUT);
        }
        return mHttpClient;
    }

    /**
     * Sends a POST, with the URL's query as its form body, through a fresh client with 10 s
     * connect and 10 s read timeouts.
     * BasicResponseHandler returns the body and throws for status 300 or above, which
     * doInBackground reports as "ClientProtocolException".
     */
    private String getInternetData(String url) throws Exception {
        HttpPost post = null;

        try {
            HttpParams httpParameters = new BasicHttpParams();
            // Set the timeout in milliseconds until a connection is established.
            // The default value is zero, that means the timeout is not used.
            int timeoutConnection = 10000;
            HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
            // Set the default socket timeout (SO_TIMEOUT)
            // in milliseconds which is the timeout for waiting for data.
            int timeoutSocket = 10000;
            HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
            HttpClient client = new DefaultHttpClient(httpParameters);
            // A malformed URL throws URISyntaxException, which doInBackground reports as
            // "Exception".
            URI uri = new URI(url);
            post = new HttpPost();
            // The query goes in the form body, which the server reads as the same parameters, so
            // no password or PIN stands in the address that servers and proxies log.
            String query = uri.getRawQuery();
            post.setURI(query == null ? uri : new URI(url.substring(0, url.indexOf('?'))));
            if (query != null) {
                StringEntity form = new StringEntity(query, "UTF-8");
                form.setContentType("application/x-www-form-urlencoded");
                post.setEntity(form);
            }

            ResponseHandler<String> res = new BasicResponseHandler();
            return client.execute(post, res);

        } catch (ConnectTimeoutException e) {
            // Connect timeouts are logged here and passed on to the caller.
            System.out.println("=========================");
            System.out.println(e.getMessage());
            System.out.println("=========================");
            throw e;
        } finally {
            // Runs on success too; the handler has already read the body, and aborting releases
            // the connection.
            if (post != null) {
                if (!post.isAborted()) {
                    post.abort();

                }
            }

        }
    }
}
