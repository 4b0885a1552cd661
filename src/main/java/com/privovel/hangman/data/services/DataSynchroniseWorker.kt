/*
 * Uploads scores that are stored locally but not yet synced to the game API as a WorkManager
 * coroutine job, and schedules that job. doWork reads the unsynced scores and posts each one as a
 * ScoreDto. It marks each accepted score as synced and returns retry if any post was rejected or
 * threw. The nested Scheduler enqueues a one-time request under the unique name "sync_data" that
 * needs a network connection and backs off exponentially between retries.
 */
package com.privovel.hangman.data.services

import android.content.Context
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import app.data.local.LocalDataStore
import app.cache.word.GameApi
import com.privovel.hangman.data.model.entities.remote.ScoreDto
import org.koin.core.component.KoinComponent
import java.util.concurrent.TimeUnit

/**
 * Uploads every unsynced score and lets WorkManager retry unless each one was accepted.
 */
class DataSynchroniseWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(
    appContext,
    params
), KoinComponent {

    /**
     * Both dependencies resolve on first access inside doWork, not when WorkManager constructs the
     * worker.
     */
    private val localDataStore: LocalDataStore by lazy { SyncLocalDataStoreProvider(this)() }
    private val remoteService: GameApi by lazy { SyncRemoteServiceProvider(this)() }

    override suspend fun doWork(): Result {
        val scores = localDataStore.getUnsyncedScores()
        Log.d("DataSynchroniseWorker", "doWork() scores=$scores")
        // With nothing to upload the run succeeds at once, and the remote API is never resolved.
        if (scores.isEmpty()) return Result.success()
        // Counts the posts the server accepted, so the result can be compared with the number of
        // scores read.
        var count = 0
        scores.forEach {
            try {
                val response = remoteService.postScore(
                    ScoreDto(0, it.gameId, it.userId, it.round, it.wordId, it.score, it.correct)
                )
                if (response.isSuccessful) {
                    // The score is marked synced only after the server accepted the post.
                    localDataStore.markScoreSynced(it.gameId, it.userId, it.round)
                    count++
                } else {
                    Log.e("DataSynchroniseWorker", "error sending score=$it")
                }
            } catch (e: Exception) {
                // A thrown exception counts as a failure for this score only, and the loop moves
                // on to the next one.
                Log.e("DataSynchroniseWorker", "error sending scores for game ${it.gameId}", e)
            }
        }
        // One failed post retries the whole run, which re-reads getUnsyncedScores().
        return if (count == scores.size) Result.success() else Result.retry()
    }

    /**
     * Call enqueueSyncWork after a score is stored locally so that the upload is attempted once a
     * network connection is available.
     */
    class Scheduler(private val context: Context) {
        fun enqueueSyncWork() {
            // With exponential backoff, the first retry waits WorkRequest.MIN_BACKOFF_MILLIS (10
            // s) and later retries double that wait.
            val syncWork = OneTimeWorkRequest.Builder(
                DataSynchroniseWorker::class.java
            )
                .setInitialDelay(0, TimeUnit.MINUTES)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    WorkRequest.MIN_BACKOFF_MILLIS,
                    TimeUnit.MILLISECONDS
                )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                ).build()
            // REPLACE cancels any pending or running "sync_data" work before enqueueing this
            // request, so repeated calls leave one sync job queued.
            WorkManager.getInstance(context)
                .beginUniqueWork("sync_data", ExistingWorkPolicy.REPLACE, syncWork)
                .enqueue()
        }
    }
}
