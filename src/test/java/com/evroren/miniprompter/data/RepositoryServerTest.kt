/*
 * Talks to the server through the Repository that AppContext builds, turning each Observable into
 * a Result with await. The test expects the server's refusals to reach the caller as ApiException
 * codes.
 */
package com.evroren.miniprompter.data

import com.evroren.framework.RetrofitException.ApiException
import com.evroren.miniprompter.application.AppContext
import io.reactivex.rxjava3.core.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import stubserver.TestLogIn

/** The app's own Repository, as AppContext sets it up, against the running stand-in server. */
@RunWith(RobolectricTestRunner::class)
class RepositoryServerTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestLogIn.startServer()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Subscribes and pumps the main looper until one of the callbacks fires. A stream that
     * completes without an item sets neither callback, so result stays null.
     */
    private fun <T : Any> await(observable: Observable<T>): Result<T> {
        var result: Result<T>? = null
        observable.subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
        TestLogIn.idleUntil { result != null }
        return result!!
    }

    @Test
    fun aRefusalReachesTheCallerWithTheServersErrno() {
        val repository = AppContext.repository!!
        // The codes asserted here are the server's errno values, carried on the ApiException: 401
        // for the user-info call and 404 for an unknown setting key.
        assertEquals(401, (await(repository.getUserInfo()).exceptionOrNull() as ApiException).code)
        assertEquals(404, (await(repository.getSetting("no_such_setting", true)).exceptionOrNull() as ApiException).code)
    }
}
