/*
 * Downloads an updated app package through Android's DownloadManager into the public Downloads
 * folder, then opens the system installer for it. The constructor reads the file name and source
 * URL from string resources and fixes the destination path. run checks both values, deletes old
 * files, queues the download and registers a receiver that waits for this download to complete. On
 * success the receiver starts the install and finishes the activity; on failure it only hides the
 * activity's alert.
 */
package com.daltatro.etnamobile.android.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.activity.BaseToolbarActivity;

import java.io.File;

public class ApplicationUpdaterEx {

    private BaseToolbarActivity activity;
    private String appFileName;
    private String appSourceUrl;
    private String destination;

    public ApplicationUpdaterEx(BaseToolbarActivity mainActivity) {
        this.activity = mainActivity;
        this.appFileName = mainActivity.getString(R.string.update_app_file_name);
        this.appSourceUrl = mainActivity.getString(R.string.update_app_source_url);
        // Computed once, as the public Downloads directory joined by a slash to the file name. For
        // example, the name app.apk gives <Downloads>/app.apk.
        destination = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + this.appFileName;
    }

    /**
     * Throws if either resource is null, empty or only whitespace. The check runs before any file
     * is touched or any download is queued.
     */
    private void checkConditions() throws Exception {
        if (this.appFileName == null || this.appSourceUrl == null || this.appFileName.trim().isEmpty() || this.appSourceUrl.trim().isEmpty()) {
            throw new Exception("appFileName and appSourceUrl must not be empty");
        }
    }

    public void run() throws Exception {
        checkConditions();
        // Removes a leftover file at the destination, so the file installed later is the one just
        // downloaded. It also repeats checkConditions.
        clearDownload();

        final DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The source is the base URL, a slash and the file name. For example, <base> and app.apk
        // give <base>/app.apk.
        final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(appSourceUrl + "/" + appFileName));
        request.setDestinationUri(Uri.parse("file://" + destination));
        request.setTitle("Downloading " + activity.getString(R.string.applicationNameMobile));

        // enqueue returns at once. The id is kept so the receiver can ignore completions of other
        // downloads.
        final long downloadId = downloadManager.enqueue(request);

        final String finalDestination = destination;
        // Install the downloaded package once the download manager reports completion of this download
        BroadcastReceiver onComplete = new BroadcastReceiver() {
            public void onReceive(Context ctxt, Intent intent) {
                // -1 is the fallback when the intent carries no id, and it is treated like any
                // other id that does not match.
                long completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                if (completedId != downloadId) {
                    return;
                }
                // Unregistering only after a matching id keeps the receiver alive through
                // unrelated completions and makes it act once for this download, on both the
                // failure and success paths.
                activity.unregisterReceiver(this);
                if (!isDownloadSuccessful(downloadManager, downloadId)) {
                    activity.hideAlert();
                    return;
                }
                installUpdate(new File(finalDestination));
                activity.finish();
            }
        };

        activity.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Public, so callers can remove leftovers without downloading. Besides the destination file,
     * it deletes version_info.json and LegacyApp.apk at the root of external storage. The results
     * of the deletes are ignored.
     */
    public void clearDownload() throws Exception {
        checkConditions();
        File f = new File(destination);
        if(f.exists()) {
            f.delete();
        }
        String downloadDir=Environment.getExternalStorageDirectory().getAbsolutePath()+'/';
        File versionInfoFile = new File(downloadDir + "version_info.json");
        if(versionInfoFile.exists()) {
          versionInfoFile.delete();
        }
        File apkFile = new File(downloadDir + "LegacyApp.apk");
        if(apkFile.exists()) {
            apkFile.delete();
        }
    }

    private static boolean isDownloadSuccessful(DownloadManager downloadManager, long downloadId) {
        // Completion broadcasts also arrive for failed downloads, so the status column is read to
        // tell success apart.
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            return false;
        }
        try {
            // A cursor with no row for the id counts as failure. The finally block closes the
            // cursor on every path, including when the column lookup throws.
            return cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
        } finally {
            cursor.close();
        }
    }

    private void installUpdate(File file){
        // From API 24, file URIs may not be shared with other apps. A FileProvider content URI
        // with authority <package>.update.provider is used, and read permission is granted. Older
        // versions pass the file URI with the package archive MIME type.
        if(Build.VERSION.SDK_INT>=24){
            Uri apkUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".update.provider", file);
            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent.setData(apkUri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        }else{
            Uri apkUri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}
