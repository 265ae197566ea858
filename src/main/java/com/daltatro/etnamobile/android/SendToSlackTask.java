/*
 * Posts a one-line activity report to a fixed incoming-webhook URL on a background thread. The
 * report combines the given action, the app name resource, the stored user id for the active
 * environment (or "-"), the version name and, when given, the details. The text is escaped and
 * wrapped as {"text": ...} JSON. The response body is only logged. Any failure is logged and the
 * task still completes with null.
 */
package com.daltatro.etnamobile.android;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.utils.Logger;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class SendToSlackTask extends AsyncTask<String, String, String> {

    private static final String webApiUrl = "https://hooks.slack.com/services/YOUR_WORKSPACE_ID/YOUR_CHANNEL_ID/YOUR_WEBHOOK_TOKEN";
    private static final String template = "*Action*: %1$s; *Project*: %2$s; *Login*: %3$s; *App version*: %4$s";
    private static final String templateDetails = "*Action*: %1$s; *Project*: %2$s; *Login*: %3$s; *App version*: %4$s; *Data*: %5$s";
    private static final String json = "{\"text\": \"%1$s\"}";

    private Context context;
    private Object details;
    private String action;

    public SendToSlackTask(Context context, String action, String details) {
        this.context = context;
        this.action = action;
        this.details = details;
    }

    @Override
    protected String doInBackground(String... uri) {
        HttpURLConnection urlConnection = null;
        try {

            URL url = new URL(webApiUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("content-type", "application/json");
            urlConnection.setUseCaches(false);

            Resources res = context.getResources();
            String environment = AccountInfoStoreManager.getActiveEnvironment();
            String projectName = res.getString(R.string.applicationNameMobile);
            String userName = "-";

            // The user id comes only from stored registration data for the active environment;
            // otherwise "-" is reported.
            if (AccountInfoStoreManager.isAccountInfoStored(environment)) {
                userName = AccountInfoStoreManager.getRegistrationData(environment).getUserId();
            }

            String msg;
            // Non-null details select the five-field template, which appends "; *Data*: " followed
            // by the details. Otherwise the four-field template is used.
            if (details != null) {
                msg=String.format(templateDetails, action, projectName, userName, BuildConfig.VERSION_NAME, details);
            }
            else {
                msg=String.format(template, action, projectName, userName, BuildConfig.VERSION_NAME);
            }

            // Escape the message so it stays a valid JSON string value
            String quoted = JSONObject.quote(msg);
            // JSONObject.quote wraps the escaped text in double quotes. Cutting off the first and
            // last character leaves only the escaped body, and the json template adds its own
            // quotes. For example, msg a"b quotes to "a\"b", leaving a\"b.
            String escapedMsg = quoted.substring(1, quoted.length() - 1);

            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            // The body is sent as UTF-8. Closing the stream ends the request body before the
            // response is read.
            wr.write(String.format(json, escapedMsg).getBytes("UTF-8"));
            wr.close();

            // HttpURLConnection throws from getInputStream on an HTTP error status, so a rejected
            // post ends in the catch block below.
            InputStream in = urlConnection.getInputStream();

            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\r');
            }
            reader.close();

            Logger.printToLog("slackResponse: " + sb.toString());

        } catch (Exception ex) {
            Logger.printToLog(ex);
            return null;
        }
        finally {
            // Runs on success and on failure alike, so the connection is always released.
            if (urlConnection != null)
                urlConnection.disconnect();
        }
        return null;
    }
}
