package app.download.campaign;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lib.ads.base.model.Campaign;

import java.io.File;

import c.l.a.d.b.StreamFactory;

/**
 * One campaign video download: its state (0 new, 1 downloading, 2 paused, 4 stopped, 5 done, 6 enough of
 * the video cached), where the file goes, its size and progress, the share of the video that must be
 * downloaded ({@code percent}, 0 for all of it) and the campaign whose MD5 the file must match.
 * {@link CampaignDownloadRunnable} does the transfer; the outcome stays in {@code state} and {@code error}.
 */
public final class CampaignDownloadTask {
    public Context context;
    public String appId;
    public Campaign info;
    public String saveDir;
    public String fileName;
    public int percent;
    public volatile int state;
    public long fileSize;
    public long progress;
    public boolean md5Checked;
    public String error;
    public StreamFactory downloader;
    public Handler handler = new Handler(Looper.getMainLooper());

    public CampaignDownloadTask(Context context, String appId, Campaign info, String saveDir, String fileName) {
        this.context = context;
        this.appId = appId;
        this.info = info;
        this.saveDir = saveDir;
        this.fileName = fileName;
    }

    /**
     * Deletes what an earlier download left, finished or partial, and starts the progress again.
     */
    public void deleteResource() {
        new File(saveDir, fileName).delete();
        new File(saveDir, fileName + ".dltmp").delete();
        progress = 0;
    }

    public void complete(long progress, boolean md5Checked) {
        this.progress = progress;
        this.md5Checked = md5Checked;
        state = 5;
    }

    /**
     * Stops the download with the reason and removes the file it wrote.
     */
    public void fail(String message) {
        error = message;
        state = 4;
        deleteResource();
    }

    public static int getState(CampaignDownloadTask task) {
        return task.state;
    }

    public static void setState(CampaignDownloadTask task, int state) {
        task.state = state;
    }

    /**
     * Clears the failure of an earlier run.
     */
    public static void reset(CampaignDownloadTask task) {
        task.error = null;
    }

    public static int getPercent(CampaignDownloadTask task) {
        return task.percent;
    }

    public static Context getContext(CampaignDownloadTask task) {
        return task.context;
    }

    public static String getAppId(CampaignDownloadTask task) {
        return task.appId;
    }

    public static void reportFailure(CampaignDownloadTask task, String message) {
        task.fail(message);
    }

    public static void setFileSize(CampaignDownloadTask task, long size) {
        task.fileSize = size;
    }

    public static long getFileSize(CampaignDownloadTask task) {
        return task.fileSize;
    }

    public static void prepareFile(CampaignDownloadTask task) {
        new File(task.saveDir).mkdirs();
    }

    public static String getSaveDir(CampaignDownloadTask task) {
        return task.saveDir;
    }

    public static String getFileName(CampaignDownloadTask task) {
        return task.fileName;
    }

    public static StreamFactory getDownloader(CampaignDownloadTask task) {
        return task.downloader;
    }

    public static void setDownloader(CampaignDownloadTask task, StreamFactory downloader) {
        task.downloader = downloader;
    }

    public static Campaign getInfo(CampaignDownloadTask task) {
        return task.info;
    }

    public static long getProgress(CampaignDownloadTask task) {
        return task.progress;
    }

    /**
     * Records the bytes downloaded so far; {@code state} is the state they were reached in, left as it is.
     */
    public static void updateProgress(CampaignDownloadTask task, long progress, int state) {
        task.progress = progress;
    }

    /**
     * The share of {@code total} that {@code part} is, 0 when the total is unknown.
     */
    public static double getRatio(long part, long total) {
        return total > 0 ? (double) part / total : 0;
    }

    /**
     * Sets the progress to what the partial file on disk holds.
     */
    public static void resetProgress(CampaignDownloadTask task) {
        task.progress = new File(task.saveDir, task.fileName + ".dltmp").length();
    }

    public static Handler getHandler(CampaignDownloadTask task) {
        return task.handler;
    }
}
