/*
 * Application subclass that starts Koin dependency injection once per process, giving it the app
 * context, the Koin fragment factory and three modules. After that it registers a notification
 * channel whose id and name come from string resources.
 */
package com.privovel.hangman

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.di.modules.core.AppModule
import app.database.DatabaseModule
import app.di.modules.viewmodel.ViewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.fragment.koin.fragmentFactory
import org.koin.core.context.startKoin

class HangmanApp : Application() {

    override fun onCreate() {
        super.onCreate()

        // startKoin may run only once per process, and Application.onCreate runs once per process.
        startKoin {
            androidContext(this@HangmanApp)
            fragmentFactory()
            modules(listOf(AppModule, DatabaseModule.databaseModule, ViewModelModule))
        }

        // Notification channels exist only from API 26 (Android 8.0), so older versions skip
        // creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(getString(R.string.channel_games_id),
                    getString(R.string.channel_games_name),
                    NotificationManager.IMPORTANCE_DEFAULT)

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

}
