// A plain stand-in for the OpenFeint SDK and service, which can't be had here: scores are kept in
// memory, the best one per leaderboard id, and the blob delegate waits for the dashboard side.
package com.openfeint.api.resource;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Score {
    static final Map<String, Long> best = new HashMap<>();
    public static BlobDownloadedDelegate blobDelegate;

    final long score;
    final String displayText;
    public byte[] blob;

    public Score(long score, String displayText) {
        this.score = score;
        this.displayText = displayText;
    }

    public void submitTo(Leaderboard leaderboard, SubmitToCB cb) {
        Long kept = best.get(leaderboard.id);
        boolean newHighScore = kept == null || score > kept;
        if (newHighScore) best.put(leaderboard.id, score);
        Log.i("OpenFeint", "score " + score + " submitted to leaderboard " + leaderboard.id);
        cb.onSuccess(newHighScore);
    }

    public static void setBlobDownloadedDelegate(BlobDownloadedDelegate delegate) {
        blobDelegate = delegate;
    }

    public static abstract class SubmitToCB {
        public abstract void onSuccess(boolean newHighScore);

        public abstract void onFailure(String exceptionMessage);
    }

    public interface BlobDownloadedDelegate {
        void blobDownloadedForScore(Score score);
    }
}
