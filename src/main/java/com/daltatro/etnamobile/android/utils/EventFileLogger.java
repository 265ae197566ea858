/*
 * Records the app's HTTP and streaming traffic as timestamped text lines in per-session files in a
 * private app directory, and uploads the files to Amazon S3. Each write method gets its writer
 * from getFor. On first use getFor opens a session: it uploads every file already in the
 * directory, then creates a new file named by UTC time and username. It also renames the file when
 * the username changes. A java.util.Timer checks the file every five seconds and ends the session
 * once the size or age limits from the log configuration are met, so the next write starts a fresh
 * file. Sensitive header values and JSON string fields are masked before writing, and init must
 * run before any write.
 */
package com.daltatro.etnamobile.android.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.daltatro.etnamobile.android.LogFileConfig;
import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.enums.StreamerType;
import com.daltatro.etnamobile.android.entities.operations.EnterPinOperation;
import com.daltatro.etnamobile.android.entities.operations.LoginData;
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.messaging.messages.rest.BaseRestMessage;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.swagger.client.WebApiEventFileLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Pair;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;

/**
 * Single shared logger: the open writer, current file and timer all live in this one object, so
 * sessions follow each other one at a time.
 */
public class EventFileLogger implements WebApiEventFileLogger
{
    /**
     * volatile so that threads reading the field without the lock in getInstance see the object
     * fully built.
     */
    private static volatile EventFileLogger instance;
    private static final Object mutex = new Object();

    /**
     * Static and set only by init; every UploadTask builds its S3 client from these two values.
     */
    private static AWSCredentials credentials;
    private static Region region;

    private static final String path = "logs";
    private static final String filenamePattern = "%1$s_%2$s.txt";     //ex. 2018-07-12 18:22:30_username.txt
    /**
     * Filled from the app name and two pieces cut from a file name; see the UploadTask
     * constructor.
     */
    private static final String bucketNamePattern = "etna-trader-logs/%1$s/%2$s/%3$s";
    /**
     * Both formats are set to UTC in the constructor, so file names and line stamps share one
     * clock whatever the device time zone.
     */
    private static final String fileDateFormatPattern = "yyyy-MM-dd HH:mm:ss";
    private static final String logDateFormatPattern = "yyyy-MM-dd HH:mm:ss";

    private static final String logStreamerRequestFormat = "%1$s %2$s      SENT: %3$s";           // 2018-07-17 20:37:40 TraderStreamer      SENT: ...
    private static final String logStreamerResponseFormat = "%1$s %2$s  RECEIVED: %3$s";           // 2018-07-17 20:37:40 TraderStreamer  RECEIVED: ...
    private static final String logStreamerStatusFormat = "%1$s %2$s: %3$s";        //2018-07-17 20:37:40 TraderStreamer: CONNECTED
    private static final String logInfoFormat = "%1$s Info: %2$s";        //2018-07-17 20:37:40 Info: ...
    private static final String logHttpRequestFormat = "%1$s HTTP REQUEST";           // 2018-07-17 20:37:40 HTTP REQUEST
    private static final String logHttpResponseFormat = "%1$s HTTP RESPONSE [%2$d ms]";           // 2018-07-17 20:37:40 HTTP RESPONSE [2000 ms]
    private static final String logEntityFormat = "Operation: %1$s\nMethod: %2$s\nHeaders: %3$s\nBody: %4$s";           // Operation: ...\nMethod: ...\nHeaders: ...\nBody: ...
    private static final String logRequestEntityBodyFormat = "Request Body: %s";
    private static final String logResponseEntityBodyFormat = "Response Body: %s";

    /**
     * Timer delay and period in milliseconds: the first check runs 5 s after a session begins,
     * then every 5 s.
     */
    private static final int REFRESH_DELAY = 5000;
    private static final int REFRESH_RATE = 5000;

    /**
     * Compared with header names regardless of case.
     */
    private static final String[] obfuscatedHeaders = { "token", "password", "authorization" };
    /**
     * The entries include the quotes, so only whole JSON keys match: "\"password\"" does not match
     * inside "passwordconfirmation". They are compared with a lower-cased body, so they must stay
     * lower case.
     */
    private static final String[] obfuscatedBodyFields = { "\"token\"", "\"password\"", "\"passwordconfirmation\"" };

    /**
     * Lower-cased, trimmed user id or "unknown". It is part of the current file name, and getFor
     * replaces this text when it renames the file.
     */
    private String username;
    private String appname;
    private File dir;
    private String userAgent;

    /**
     * Null between sessions; getFor takes null as the signal to begin a new session.
     */
    private PrintWriter currentWriter;
    private File currentFile;
    private DateFormat fileDateFormat;
    private DateFormat logDateFormat;

    private LogFileConfig logFileConfig;
    /**
     * Number of timer runs since the session began; cancelTimer resets it to 0.
     */
    private int numChecks = 0;

    private java.util.Timer timer;
    private java.util.TimerTask timerTask;

    /**
     * Double-checked locking. The outer test skips the lock once the instance exists. The inner
     * test stops a second thread that also saw null from building another one.
     */
    public static EventFileLogger getInstance()
    {
        if (instance == null)
        {
            synchronized (mutex)
            {
                if (instance == null)
                {
                    instance = new EventFileLogger();
                }
            }
        }

        return instance;
    }

    /**
     * Reads the stored registration for the active environment once, at construction; the name
     * changes after that only through getFor.
     */
    public EventFileLogger()
    {
        String activeEnv = AccountInfoStoreManager.getActiveEnvironment();
        username = AccountInfoStoreManager.isAccountInfoStored(activeEnv) ?
                AccountInfoStoreManager.getRegistrationData(activeEnv).getUserId().toLowerCase().trim() : "unknown";
        fileDateFormat = new SimpleDateFormat(fileDateFormatPattern, Locale.US);
        fileDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        logDateFormat = new SimpleDateFormat(logDateFormatPattern, Locale.US);
        logDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Fetched on first use and then kept, so the limits stay those read the first time.
     */
    private LogFileConfig getLogFileConfig()
    {
        if (logFileConfig == null)
            logFileConfig = DataManager.getInstance().getApplicationConfigurator().getLogFileConfig();

        return logFileConfig;
    }

    /**
     * Must run before any write or upload, since dir, appname, userAgent and the static
     * credentials stay null until then.
     */
    public void init(Context context)
    {
        credentials = new BasicAWSCredentials(context.getString(R.string.a1), context.getString(R.string.a2));
        region = Region.getRegion(Regions.US_EAST_1);

        appname = context.getString(R.string.applicationNameMobile);
        userAgent = FieldFormatUtil.getUserAgentFormatted(context);

        // Every file in this directory is treated as pending by sendPendingFiles.
        dir = context.getDir(path, Context.MODE_PRIVATE);
    }

    public void write(HttpEntity<String> requestEntity, BaseRestMessage message)
    {
        // If getFor throws, the error goes to the app log and the entry is dropped, rather than
        // the exception reaching the caller; the other write methods do the same.
        PrintWriter writer = null;
        try
        {
            writer = getFor(username);
        }
        catch (Exception e)
        {
            Logger.printToLog(e);
            return;
        }

        writer.println(String.format(logHttpRequestFormat, getTimeFormatted()));
        String obfuscatedBody = "";
        // Login and PIN bodies are rebuilt from the message's data object with the secret set to a
        // mask, rather than searched as text. The casts rely on these response types carrying
        // LoginData or EnterPinOperation.
        switch (message.getResponseType())
        {
            case LOGIN:
            case LOGIN_CUSTOM:
                LoginData loginData = (LoginData) message.getData();
                loginData.setPassword("******");
                obfuscatedBody = JsonUtils.writeValue(loginData);
                break;

            case CREATE_PIN:
            case ENTER_PIN:
                EnterPinOperation enterPinOperation = (EnterPinOperation) message.getData();
                enterPinOperation.setPin("****");
                obfuscatedBody = JsonUtils.writeValue(enterPinOperation);
                break;

            default:
                obfuscatedBody = requestEntity.getBody() == null ? null : getObfuscatedBody(requestEntity.getBody());
                break;
        }

        writer.println(String.format(logEntityFormat, message.getUrl(), message.getHttpMethod(),
                getObfuscatedHeaders(requestEntity.getHeaders()), obfuscatedBody));
    }

    /**
     * startTime must be a System.currentTimeMillis value. For example, a startTime taken 2000 ms
     * earlier gives "HTTP RESPONSE [2000 ms]".
     */
    public void write(ResponseEntity<String> responseEntity, BaseRestMessage message, long startTime)
    {
        PrintWriter writer = null;
        try
        {
            writer = getFor(username);
        }
        catch (Exception e)
        {
            Logger.printToLog(e);
            return;
        }

        long timeEllapsed = System.currentTimeMillis() - startTime;
        String log = String.format(logHttpResponseFormat, getTimeFormatted(), timeEllapsed);
        // Only the timing line also goes to the app log; the headers and body go to the file
        // alone.
        log(log);
        writer.println(log);
        String body = responseEntity.getBody();
        writer.println(String.format(logEntityFormat, message.getUrl(), message.getHttpMethod(),
                getObfuscatedHeaders(responseEntity.getHeaders()), body == null ? null : getObfuscatedBody(body)));
    }

    /**
     * Returns a copy of the headers with the values of sensitive headers masked.
     */
    private HttpHeaders getObfuscatedHeaders(HttpHeaders headers)
    {
        // Spring's HttpHeaders look up names regardless of case, so a header sent as
        // "Authorization" is still found by "authorization".
        HttpHeaders obfuscated = new HttpHeaders();
        obfuscated.putAll(headers);
        for (String name : obfuscatedHeaders)
            if (obfuscated.containsKey(name))
                obfuscated.set(name, "***");
        return obfuscated;
    }

    /**
     * The request body is not read here; the placeholder refers to the line that writeRequestBody
     * writes.
     */
    @Override public void write(Call call)
    {
        PrintWriter writer = null;
        try
        {
            writer = getFor(username);
        }
        catch (Exception e)
        {
            Logger.printToLog(e);
            return;
        }

        writer.println(String.format(logHttpRequestFormat, getTimeFormatted()));

        String log = String.format(logEntityFormat, call.request().url().toString(), call.request().method(),
                getObfuscatedHeaders(call.request().headers()), "[see request body above (if any)]");
        log(log);
        writer.println(log);
    }

    /**
     * Builds one "Name: value" line per header, in the order OkHttp gives. A repeated header
     * appears once per value, and "Authorization: Bearer x" becomes "Authorization: ***".
     */
    public String getObfuscatedHeaders(Headers headers)
    {
        StringBuilder obfuscatedHeaders = new StringBuilder();

        for (Pair<? extends String, ? extends String> header : headers)
        {
            boolean needObfuscate = false;

            for (String patternToMatch : EventFileLogger.obfuscatedHeaders)
            {
                if (patternToMatch.equalsIgnoreCase(header.getFirst()))
                {
                    needObfuscate = true;
                    break;
                }
            }

            obfuscatedHeaders.append(header.getFirst());
            obfuscatedHeaders.append(": ");
            obfuscatedHeaders.append(needObfuscate ? "***" : header.getSecond());
            obfuscatedHeaders.append("\n");
        }

        return obfuscatedHeaders.toString();
    }

    /**
     * Masks the string value after the first occurrence of each listed key. For
     * {"token":"abc","id":1}, the key ends before the colon, the next quote opens the value and
     * the quote after that closes it, so "abc" becomes "***".
     */
    public String getObfuscatedBody(String body)
    {
        StringBuilder obfuscatedBody = new StringBuilder(body);

        String bodyLC = body.toLowerCase();
        // The quick check on the lower-cased original skips names that are absent; positions are
        // then taken from the partly masked builder.
        for (String fieldName : obfuscatedBodyFields)
        {
            if (bodyLC.contains(fieldName))
            {
                // Looked up in the body as masked so far, so earlier replacements, before or after
                // this name, need no correction.
                int namePosInNewBody = obfuscatedBody.toString().toLowerCase().indexOf(fieldName);
                if (namePosInNewBody != -1)
                {
                    String quotePos = "\"";
                    // pos1 is the first character after the value's opening quote, and pos2 is its
                    // closing quote.
                    int pos1 = obfuscatedBody.indexOf(quotePos, namePosInNewBody + fieldName.length()) + 1;
                    int pos2 = obfuscatedBody.indexOf(quotePos, pos1);

                    obfuscatedBody.replace(pos1, pos2, "***");
                }
            }
        }

        return obfuscatedBody.toString();
    }

    /**
     * Writes the request's URL and method with the response's headers. The body text is not read
     * here; it arrives through writeResponseBody.
     */
    @Override public void write(Call call, Response response, long startTime)
    {
        PrintWriter writer = null;
        try
        {
            writer = getFor(username);
        }
        catch (Exception e)
        {
            Logger.printToLog(e);
            return;
        }

        long timeEllapsed = System.currentTimeMillis() - startTime;
        String log = String.format(logHttpResponseFormat, getTimeFormatted(), timeEllapsed);
        log(log);
        writer.println(log);

        log = String.format(logEntityFormat, call.request().url().toString(), call.request().method(),
                getObfuscatedHeaders(response.headers()), bodyToString(response.body()));
        log(log);
        writer.println(log);
    }

    @Override public void writeRequestBody(String body)
    {
        PrintWriter writer = null;
        try
        {
            writer = getFor(username);
        }
        catch (Exception e)
        {
            Logger.printToLog(e);
            return;
        }

        // Written with the same key masking as other bodies, but with no timestamp of its own.
        String log = String.format(logRequestEntityBodyFormat, getObfuscatedBody(body));
        log(log);
        writer.println(log);
    }

    @Override public void writeResponseBody(String body)
    {
        PrintWriter writer = null;
        try
        {
            writer = getFor(username);
        }
        catch (Exception e)
        {
            Logger.printToLog(e);
            return;
        }

        String log = String.format(logResponseEntityBodyFormat, getObfuscatedBody(body));
        log(log);
        writer.println(log);
    }

    @Override public void writeDBGInfo(String data)
    {
        PrintWriter writer = null;
        try
        {
            writer = getFor(username);
        }
        catch (Exception e)
        {
            Logger.printToLog(e);
            return;
        }

        // Free-form information line with a UTC timestamp and no masking.
        String log = String.format(logInfoFormat, getTimeFormatted(), data);
        log(log);
        writer.println(log);
    }

    public void writeStreamerSend(StreamerType streamerType, String body)
    {
        try
        {
            // Streamer traffic is written as given, without masking.
            getFor(username).println(String.format(logStreamerRequestFormat, getTimeFormatted(),
                    streamerType.name(), body));
        }
        catch (Exception e)
        {
            Logger.printToLog(e);
        }
    }

    public void writeStreamerReceive(StreamerType streamerType, String body)
    {
        try
        {
            getFor(username).println(String.format(logStreamerResponseFormat, getTimeFormatted(),
                    streamerType.name(), body));
        }
        catch (Exception e)
        {
            Logger.printToLog(e);
        }
    }

    public void writeStreamerStatus(StreamerType streamerType, ResponseType responseType)
    {
        try
        {
            // Uses the same format as writeStreamerMessage, with the enum constant's name as the
            // text.
            getFor(username).println(String.format(logStreamerStatusFormat, getTimeFormatted(),
                    streamerType.name(), responseType.name()));
        }
        catch (Exception e)
        {
            Logger.printToLog(e);
        }
    }

    public void writeStreamerMessage(StreamerType streamerType, String msg)
    {
        try
        {
            getFor(username).println(String.format(logStreamerStatusFormat, getTimeFormatted(),
                    streamerType.name(), msg));
        }
        catch (Exception e)
        {
            Logger.printToLog(e);
        }
    }

    /**
     * getFor receives the lower-cased name and renames the current file to it, while the line
     * written keeps the name's original case.
     */
    public void setUsername(String username)
    {
        try
        {
            getFor(username.toLowerCase()).println("username=" + username);
        }
        catch (Exception e)
        {
            Logger.printToLog(e);
        }
    }

    /**
     * Ends the current session, if any, and closes the file of this writer.
     */
    public void endSession()
    {
        // currentFile must be set, that is, a session must have begun, before this runs.
        log("end: currentWriter file=" + currentFile.getName());

        cancelTimer();

        if (currentWriter != null)
        {
            currentWriter.close();
            currentWriter = null;
        }
    }

    /**
     * Ends the current session after a short delay and optionally uploads the pending files.
     */
    public void endSessionWithDelay(final boolean doSend)
    {
        // Stops the timer at once, so only the delayed runnable ends this session.
        cancelTimer();

        // new Handler() binds to the calling thread's Looper, so the caller needs a thread with
        // one; the session ends 1000 ms later.
        Handler handler = new Handler();
        Runnable run = new Runnable()
        {
            @Override
            public void run()
            {
                endSession();
                if (doSend)
                    sendPendingFiles();
            }
        };
        handler.postDelayed(run, 1000);
    }

    /**
     * Gets the PrintWriter associated to this username. If the username changed since the last call, the current
     * writer is closed, the current file is renamed for the new user and opened again.
     * @param username  Username associated to this writer.
     * @return  writer appending data into the file associated to this user.
     */
    private PrintWriter getFor(String username) throws Exception
    {
        // Pending files are queued for upload before the new file is created, so only files from
        // earlier sessions are sent.
        if (currentWriter == null)     // new id of user session
        {
            try
            {
                // Upload the files left from earlier sessions before starting a new one.
                sendPendingFiles();
                currentWriter = beginSession(username);
                // The user agent is the first line of each new session file.
                currentWriter.println(userAgent);

                if (username != null)
                {
                    FirebaseCrashlytics.getInstance().setCustomKey("username", username);
                }
            }
            catch (IOException e)
            {
                log("error creating " + e.toString());
                e.printStackTrace();
            }
        }
        else if (!this.username.equals(username))     // username has changed! (change of user or non registered user == unknown)
        {
            currentWriter.close();
            currentWriter = null;

            String newFileName = currentFile.getName().replace(this.username, username);
            File newFile = new File(dir, newFileName);

            log("preparing to rename file: " + currentFile.getName() + " => " + newFile.getName());

            if (currentFile.renameTo(newFile))
            {
                currentFile = newFile;
                log("file rename success: current=" + currentFile.getName());

                this.username = username;

                if (username != null)
                {
                    FirebaseCrashlytics.getInstance().setCustomKey("username", username);
                }

                try
                {
                    // Append mode keeps the lines written under the old name.
                    currentWriter = new PrintWriter(new FileOutputStream(currentFile, true));
                }
                catch (FileNotFoundException e)
                {
                    log("failed to open file" + e.toString());
                    e.printStackTrace();
                }
            }
            else
            {
                // The writer stays null, so the exception below is thrown, and the old file stays
                // in the directory for the next upload.
                log("file rename failed!");
            }
        }

        // Each path that failed to open a writer ends here, so callers get either a usable writer
        // or an exception.
        if (currentWriter == null)
            throw new Exception("log file failed to open");

        return currentWriter;
    }

    /**
     * Starts a new session, opens the log writer and returns it.
     * @param username  Username related with this session.
     */
    private PrintWriter beginSession(String username) throws IOException
    {
        log("begin");

        // The name is UTC time to the second plus the username. A second session in the same
        // second for the same user reuses the existing file.
        String filename = String.format(filenamePattern, fileDateFormat.format(Calendar.getInstance().getTime()), username);

        log("begin: currentFilename=" + filename);

        currentFile = new File(dir, filename);

        if (!currentFile.exists() && currentFile.createNewFile())
        {
            log("begin: file created");
        }
        else
            log("begin: either file exists or error creating file");

        // Each session starts the timer that may later end it.
        initTimer();

        // PrintWriter(File) truncates an existing file, unlike the append-mode reopen after a
        // rename in getFor.
        return new PrintWriter(currentFile);
    }

    /**
     * The timer and task are built only if absent. A TimerTask that is already scheduled cannot be
     * scheduled again, and the resulting IllegalStateException is only logged, so cancelTimer must
     * null both between sessions.
     */
    private void initTimer()
    {
        log("initTimer");

        if (timer == null)
            timer = new java.util.Timer();

        if (timerTask == null)
            timerTask = new java.util.TimerTask()
            {
                @Override
                public void run()
                {
                    // Runs on the Timer's own background thread, not on the thread that writes
                    // entries.
                    numChecks++;

                    checkTimerEndSessionConditions();
                }
            };

        try
        {
            timer.schedule(timerTask, REFRESH_DELAY, REFRESH_RATE);
        }
        catch (IllegalStateException e)
        {
            log(e.toString());
        }
    }

    /**
     * Nulling both lets initTimer build fresh ones, since a cancelled Timer or TimerTask cannot be
     * scheduled again.
     */
    private void cancelTimer()
    {
        log("cancelTimer");

        if (timerTask != null)
            timerTask.cancel();

        if (timer != null)
            timer.cancel();

        timer = null;
        timerTask = null;
        numChecks = 0;
    }

    /**
     * Ends the session when the file is larger than the maximum size, or when enough checks have
     * run and the file is larger than the minimum. With getNumberFiveSecondsInterval() at 12, the
     * age rule first applies at the 12th check, 5 s + 11 × 5 s = 60 s after the session begins.
     */
    private void checkTimerEndSessionConditions()
    {
        log("checkTimerEndSessionConditions");

        if (currentFile.length() > getLogFileConfig().getMaxFileSize()     // check max file size
                || (numChecks >= getLogFileConfig().getNumberFiveSecondsInterval()     // check the number of elapsed intervals
                && currentFile.length() > getLogFileConfig().getMinFileSize()))     // check min file size
        {
            // After this, currentWriter is null, so the next write starts a new file and uploads
            // this one.
            cancelTimer();
            endSession();
        }
    }

    private void sendPendingFiles()
    {
        log("sendPendingFiles");

        // Each file gets its own AsyncTask. A file is deleted only after a successful upload, so
        // failed files stay for the next call.
        File[] files = dir.listFiles();

        for (File file : files)
            new UploadTask(file).execute();
    }

    private String getTimeFormatted()
    {
        Calendar cal = Calendar.getInstance();
        return logDateFormat.format(cal.getTime());
    }

    /**
     * Uploads one file to S3 and deletes it on success; the bucket and key are worked out on the
     * calling thread, and the upload runs in the background.
     */
    private class UploadTask extends AsyncTask<String, String, String>
    {
        private AmazonS3 s3client;
        private String bucketName;
        private String key;
        private File file;

        UploadTask(File file)
        {
            log("preparing to upload file: " + file);
            this.file = file;
            s3client = new AmazonS3Client(credentials, region);
            String filename = file.getName();
            // Both pieces come from the file name, which must follow filenamePattern. For "<date>
            // <time>_user1.txt", sess is "<date>", date is "user1", the bucket is
            // "etna-trader-logs/<appname>/<date>/user1", and the key is the whole file name.
            String sess = filename.substring(0, filename.indexOf(" "));
            String date = filename.substring(filename.lastIndexOf("_") + 1, filename.lastIndexOf("."));
            bucketName = String.format(bucketNamePattern, appname, sess, date);
            key = filename;
            log("bucketName: " + bucketName);
            log("key: " + key);
        }

        @Override protected String doInBackground(String... params)
        {
            try
            {
                s3client.putObject(bucketName, key, file);
                log("file upload success");

                // A file that could not be deleted stays in the directory and is uploaded again by
                // the next sendPendingFiles.
                if (file.delete())
                {
                    log("file delete success");
                }
                else
                {
                    log("file delete error");
                }
            }
            catch (Exception e)
            {
                log("file upload error: " + e.toString());
            }

            return null;
        }
    }

    /**
     * Sends the logger's own diagnostics to the app log under the tag "FEL".
     */
    private void log(String msg)
    {
        Logger.printToLog("FEL", msg);
    }

    /**
     * The response body is never touched here, so its stream is left for the caller; the text
     * arrives through writeResponseBody.
     */
    private String bodyToString(ResponseBody body)
    {
        return "[see response body below]";
    }
}
