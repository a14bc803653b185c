package app.download.campaign;

/**
 * Tells whether a task has already downloaded the share of its video that playing needs.
 */
public final class CacheStateChecker {

    public static boolean isReady(CampaignDownloadTask task, int percent) {
        return CampaignDownloadTask.getRatio(CampaignDownloadTask.getProgress(task),
                CampaignDownloadTask.getFileSize(task)) * 100 >= percent;
    }
}
