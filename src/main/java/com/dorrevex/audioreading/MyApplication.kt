package com.dorrevex.audioreading

import android.app.Application
import android.content.Context
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.blankj.utilcode.util.Utils
import com.dorrevex.audioreading.db.DbController
import org.xutils.x

/**
 * Sets up what the screens expect to be ready: the util library, xUtils (the file table of the
 * file picker), book.db and the feedback service.
 */
class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
        Utils.init(this)
        x.Ext.init(this)
        DbController.getInstance(this)
        FeedbackAPI.init(this)
    }

    companion object {
        private lateinit var application: MyApplication

        fun instance(): MyApplication = application

        val context: Context
            get() = application
    }
}
