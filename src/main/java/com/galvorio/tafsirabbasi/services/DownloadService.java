/*
 * Foreground IntentService that fetches one PDF over HttpURLConnection and writes it to app
 * storage. The inputs are not in the Intent: onHandleIntent reads the URL parts and the file name
 * from GlobalVariable, so those must be set before the service starts. Progress goes out as local
 * broadcasts that carry a Download parcel. GlobalVariable.isIntentServiceRunning is true only
 * while an intent is being handled.
 */
package com.galvorio.tafsirabbasi.services;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galvorio.tafsirabbasi.global.GlobalVariable;
import com.galvorio.tafsirabbasi.models.models.Download;

import jalvivo.tafsirassadi.english_unity.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the volume named by GlobalVariable.BOOK_URL and BOOK_TAG to
 * "<external files dir>/<BOOK_TAG>.pdf", reporting progress as local broadcasts.
 */
public class DownloadService extends IntentService {
    /**
     * Channel for the foreground notification; it is created on Android O and later, where
     * channels are required.
     */
    private static final String CHANNEL_ID = "download";
    private static final int MB = 1024 * 1024;

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Promoted at once, as a start through startForegroundService requires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, getString(R.string.title_activity_download_file), NotificationManager.IMPORTANCE_LOW));
        }
        startForeground(1, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.title_activity_download_file))
                .setContentText(GlobalVariable.BOOK_NAME)
                .build());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The flag is set before any work and cleared in finally, so it drops back to false after
        // both success and failure.
        GlobalVariable.isIntentServiceRunning = true;
        File file = new File(getExternalFilesDir(null), GlobalVariable.BOOK_TAG + ".pdf");
        try {
            download(new URL(GlobalVariable.BASE_URL + GlobalVariable.BOOK_URL), file);
        } catch (IOException e) {
            Log.e("DownloadService", "download failed", e);
            // Removing the partial file means no truncated PDF is left at the path the reader
            // opens.
            file.delete();
        } finally {
            GlobalVariable.isIntentServiceRunning = false;
        }
    }

    private void download(URL url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // getContentLength returns -1 when the server sends no length. total then stays at or
            // below 0, progress reports 0 and the length check below is skipped.
            long total = connection.getContentLength();
            long downloaded = 0;
            int lastProgress = -1;
            int lastSize = -1;
            try (InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = input.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                    downloaded += count;
                    // Long arithmetic keeps downloaded * 100 from overflowing. For example,
                    // 3,000,000 of 12,000,000 bytes gives 25.
                    int progress = total > 0 ? (int) (downloaded * 100 / total) : 0;
                    // This counts whole MiB: 3,000,000 bytes gives 2.
                    int size = (int) (downloaded / MB);
                    // 100 is sent only once the file is complete, below.
                    if (progress < 100 && (progress != lastProgress || size != lastSize)) {
                        sendProgress(progress, size, total);
                        lastProgress = progress;
                        lastSize = size;
                    }
                }
            }
            // A body that ends early is treated as a failure, so onHandleIntent deletes the file.
            if (total > 0 && downloaded != total) {
                throw new IOException("Download ended after " + downloaded + " of " + total + " bytes");
            }
            sendProgress(100, (int) (downloaded / MB), total);
        } finally {
            // This runs whether the copy succeeded or threw.
            connection.disconnect();
        }
    }

    private void sendProgress(int progress, int currentFileSize, long total) {
        Download download = new Download();
        download.setProgress(progress);
        download.setCurrentFileSize(currentFileSize);
        // An unknown total of -1 becomes 0 MB through integer division.
        download.setTotalFileSize((int) (total / MB));
        Intent intent = new Intent(GlobalVariable.MESSAGE_PROGRESS);
        intent.putExtra("download", download);
        // It is sent through LocalBroadcastManager, so only receivers registered in this process
        // get it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
