package com.garribex.network

import com.dorrevex.audioreading.TestSupport
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.ExtensionBean
import com.garribex.common.model.UserModel
import com.garribex.common.net.RetrofitClient
import com.garribex.network.contract.SoftWareContract
import com.garribex.network.presenter.SoftWarePresenter
import com.sun.net.httpserver.HttpServer
import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.ScopeProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/** A presenter's request goes through its model and RetrofitClient to the configured server. */
@RunWith(RobolectricTestRunner::class)
class PresenterRequestTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var status = 200
    private var answer = ""
    private var seen = ""
    private val defaultServer = System.getProperty(RetrofitClient.SERVER_PROPERTY)

    private class View : SoftWareContract.View {
        var bean: BaseObjectBean<ExtensionBean>? = null
        var error: String? = null
        override fun onSuccess(bean: BaseObjectBean<ExtensionBean>) { this.bean = bean }
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun onError(errMessage: String) { error = errMessage }
        override fun <T> bindAutoDispose(): AutoDisposeConverter<T> = AutoDispose.autoDisposable(ScopeProvider.UNBOUND)
    }

    @Before
    fun start() {
        TestSupport.freshState()
        server.createContext("/") { exchange ->
            seen = exchange.requestURI.toString() + " " + exchange.requestHeaders.getFirst("Authorization")
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty(RetrofitClient.SERVER_PROPERTY, "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stop() {
        server.stop(0)
        System.setProperty(RetrofitClient.SERVER_PROPERTY, defaultServer ?: "")
    }

    private fun request(): View {
        val view = View()
        SoftWarePresenter().apply { attachView(view) }.selectExtension(1)
        TestSupport.waitUntil("the answer") { view.bean != null || view.error != null }
        return view
    }

    @Test
    fun parsedBeanReachesTheViewAndTheTokenTravels() {
        UserModel.getInstance().setToken("token-1")
        answer = """{"code":200,"msg":"ok","data":{"siteOne":[{"novelExtensionName":"图片分割","novelExtensionSort":3}]}}"""
        val bean = request().bean!!
        assertEquals(200, bean.code)
        assertEquals("图片分割", bean.data!!.siteOne[0].novelExtensionName)
        assertEquals("/app/novelExtension/selectExtension?dictValue=1 token-1", seen)
    }

    @Test
    fun failedCallReachesOnError() {
        status = 500
        assertTrue(request().error!!.contains("500"))
    }
}
