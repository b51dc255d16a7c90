package com.garrefen.library.cache

import android.content.Context
import androidx.room.Room
import app.task.AppExecutors
import com.garrefen.library.BaseApplication
import com.garrefen.library.api.response.RefreshTokenResponse
import retrofit2.Call

/** The library's Application for tests: an in-memory cache database, no screens to open. */
class TestApp : BaseApplication() {
    private val cache by lazy {
        Room.inMemoryDatabaseBuilder(this, CacheManager::class.java).allowMainThreadQueries().build()
    }

    override fun getCacheManager(): CacheManager = cache
    override fun getExecutors(): AppExecutors = throw UnsupportedOperationException()
    override fun getAppName() = "test"
    override fun getPackageId() = packageName
    override fun getVersionCode() = 1
    override fun getVersionName() = "1"
    override fun onLaunch(context: Context, extraFlags: Int) {}
    override fun openLoginScreen(context: Context, openRegister: Boolean, refreshTokenFailed: Boolean, flag: Int) {}
    override fun getRefreshTokenCall(): Call<RefreshTokenResponse>? = null
}
