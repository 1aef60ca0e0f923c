package com.dorrevex.audioreading

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrevex.audioreading.adapter.HomeFunctionAdapter
import com.dorrevex.audioreading.activity.ListeningBookActivity
import com.dorrevex.audioreading.fragment.BookShelfFragment
import com.dorrevex.audioreading.fragment.ListeningBookFragment
import com.dorrevex.audioreading.fragment.ListeningFragment
import com.dorrevex.audioreading.db.DbController
import com.dorrevex.audioreading.fragment.HomeFragment
import com.dorrevex.audioreading.fragment.MyFragment
import com.dorrevex.audioreading.service.BookReadService
import com.dorrevex.audioreading.service.UpdateService
import com.dorrevex.audioreading.utils.BookBgMusicPlayerHelper
import com.dorrevex.audioreading.utils.BookPlayerHelper
import com.flyco.tablayout.CommonTabLayout
import com.garribex.common.net.RetrofitClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import androidx.test.platform.app.InstrumentationRegistry
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * What the tests share: a fresh state for the app's singletons, waiting for work that ends on the
 * main thread, following the app from screen to screen, and the stand-in server's outboxes.
 */
object TestSupport {
    val server: String = System.getProperty("audioreading.server", "http://127.0.0.1:18080")
    val serverData = File(System.getProperty("server.data", "stubs/server/work"))

    /**
     * Forgets the saved user, reopens book.db in this test's own folder and drops the event subscribers
     * of earlier tests; then lets the host bind the app's services as a device would (Robolectric
     * itself hands no binder to onServiceConnected).
     */
    fun freshState() {
        SPUtils.getInstance("SP_NAME_USER_INFO").clear()
        DbController::class.java.getDeclaredField("mDbController").apply { isAccessible = true }.set(null, null)
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        val app = RuntimeEnvironment.getApplication()
        for (type in listOf(BookReadService::class.java, UpdateService::class.java)) {
            val intent = Intent(app, type)
            val binder = Robolectric.buildService(type, intent).create().get().onBind(intent)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, binder)
        }
    }

    /** Runs the main looper (and its clock, for delayed work) until the condition holds (at most 30 s). */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Starts the activity that the launcher starts. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        return start(intent.setClassName(app, name))
    }

    /** Opens the screen that the app asked to start last (waiting for it), as the system would. */
    fun next(): Activity {
        var intent: Intent? = null
        waitUntil("a screen to start") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        return start(intent!!)
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** The popup or dialog shown last, once it is there. */
    fun dialog(): Dialog {
        waitUntil("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    fun click(root: View, id: Int) {
        waitUntil("view $id") { root.findViewById<View>(id) != null }
        root.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the shown text (its clickable row) under the root. */
    fun tapText(root: View, text: String) {
        val found = ArrayList<View>()
        waitUntil("\"$text\" shown") {
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
            found.removeAll { !it.isShown || (it as TextView).text.toString() != text }
            found.isNotEmpty()
        }
        var view = found.first()
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Every text shown under the view, in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Writes the view as a PNG where this machine can draw it; false where it cannot. */
    fun picture(view: View, file: File): Boolean = runCatching {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.isSuccess

    /** Posts JSON to the stand-in server, as a caller outside the app (test setup) would. */
    fun post(path: String, json: String): String {
        val connection = URL(server + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    /** The last code that the server's SMS outbox holds for the phone. */
    fun smsCode(phone: String): String =
        File(serverData, "sms-outbox.txt").readLines().last { it.split('\t')[1] == phone }.split('\t')[3]

    private var screens = 0

    /**
     * For the start command (-Dstart.screens=folder): prints the texts of the screen and its dialog,
     * and writes a picture of it into the folder. Does nothing in a plain test run.
     */
    fun show(activity: Activity) {
        val folder = System.getProperty("start.screens")?.takeIf { it.isNotEmpty() } ?: return
        shadowOf(Looper.getMainLooper()).idle()
        val name = "%02d-%s".format(++screens, activity.javaClass.simpleName)
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        println("== $name: " + (texts(activity.window.decorView) + (dialog?.let { texts(it.window!!.decorView) } ?: emptyList())).joinToString(" | "))
        if (picture(activity.window.decorView, File(folder, "$name.png"))) println("   picture: $folder/$name.png")
    }

    /**
     * Lets the host's MediaPlayer play the server's audio (prepared after 0.1 s, erring in a wrong state as a
     * device does), with players made for this test.
     */
    fun playableAudio() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 100) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> shadow.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE }
        for (type in listOf(BookPlayerHelper::class.java, BookBgMusicPlayerHelper::class.java))
            type.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Taps the Home grid tile of the function type (1 text, 2 document, 3 web page, 4 album, 5 camera). */
    fun homeTile(main: MainActivity, type: Int) {
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment }
        val grid = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        var position = -1
        waitUntil("home tile $type") {
            position = (grid.adapter as? HomeFunctionAdapter)?.data?.indexOfFirst { it.novelFunctionType == type } ?: -1
            position >= 0 && grid.findViewHolderForAdapterPosition(position) != null
        }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    fun newPhone(): String = "139" + (10_000_000..99_999_999).random()

    /** Taps tab i of MainActivity (0 首页, 1 听单, 2 我的); returns its fragment's view once shown. */
    fun tab(main: MainActivity, i: Int): View {
        (main.findViewById<CommonTabLayout>(R.id.tab_layout).getChildAt(0) as ViewGroup).getChildAt(i).performClick()
        val type = listOf(HomeFragment::class.java, ListeningFragment::class.java, MyFragment::class.java)[i]
        waitUntil("tab $i") { main.supportFragmentManager.fragments.any { type.isInstance(it) && it.isVisible } }
        return main.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()
    }

    /** The screens above close and the user is back on this one: it pauses and resumes. */
    fun comeBack(activity: Activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity)
        Activity::class.java.getDeclaredMethod("performResume", Boolean::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(activity, false, "back")
    }

    /** Test setup: the logged-in user orders the plan at the server (as the member screen does) and the order is paid there. */
    fun paidOrder(plan: Int): String {
        val body = """{"novelOrderMemberUId":$plan,"novelOrderPayStyle":true}""".toRequestBody("application/json".toMediaType())
        val order = RetrofitClient.getInstance().api.createOrder(body).blockingFirst().data!!.novelOrderUId!!
        serverState { it.getAsJsonObject("orders").getAsJsonObject(order).addProperty("paid", true) }
        return order
    }

    /** Test-side change of the server's saved state (state.json); the server reloads it on its next request. */
    fun serverState(change: (JsonObject) -> Unit) {
        val file = File(serverData, "state.json")
        val state = JsonParser.parseString(file.readText()).asJsonObject
        change(state)
        file.writeText(state.toString())
    }

    /** From the launcher: consent, the splash, then login with phone and password; returns MainActivity. */
    fun startLoggedIn(phone: String = newPhone(), password: String = "secret1"): MainActivity {
        registerUser(phone, password)
        val splash = launch()
        show(splash)
        click(dialog().window!!.decorView, R.id.tv_agree2)
        val login = next()
        show(login)
        click(login.window.decorView, R.id.tv_other)
        val other = next()
        other.findViewById<TextView>(R.id.et_phone).text = phone
        other.findViewById<TextView>(R.id.et_pwd).text = password
        other.findViewById<android.widget.CheckBox>(R.id.cb_xieyi).isChecked = true
        show(other)
        click(other.window.decorView, R.id.layout_login)
        return next() as MainActivity
    }

    /** A user registered directly at the server, for jobs that start logged out but need an account. */
    fun registerUser(phone: String, password: String) {
        post("/app/novelUser/getPhoneCode", """{"phone":"$phone","type":"2"}""")
        val answer = post("/app/novelUser/register", """{"username":"$phone","password":"$password","code":"${smsCode(phone)}"}""")
        check(JsonParser.parseString(answer).asJsonObject["code"].asInt == 200) { answer }
    }

    /** Test setup: puts a text book on the logged-in user's shelf at the server (the upload itself is J7's). */
    fun uploadBook(name: String, text: String) {
        val part = MultipartBody.Part.createFormData("file", name, text.toRequestBody("text/plain".toMediaType()))
        val answer = RetrofitClient.getInstance().api.uploadBook(part).blockingFirst()
        check(answer.code == 200) { "${answer.msg}" }
    }

    /** A page of the 听单 tab; the tab's own fragment manager holds its pages. */
    fun listeningPage(main: MainActivity, type: Class<out Fragment>): Fragment =
        main.supportFragmentManager.fragments.first { it is ListeningFragment }.childFragmentManager.fragments.first { type.isInstance(it) }

    /** 听单 tab → bookshelf page → the first book; returns the player showing its first chapter's sentences. */
    fun openShelfBook(main: MainActivity): ListeningBookActivity {
        tab(main, 1)
        (main.supportFragmentManager.fragments.first { it is ListeningFragment } as ListeningFragment).switch_()
        val shelf = listeningPage(main, BookShelfFragment::class.java).requireView()
        val list = shelf.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("a book on the shelf") { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val player = next() as ListeningBookActivity
        val rows = player.supportFragmentManager.fragments.first { it is ListeningBookFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the chapter's sentences") { (rows.adapter?.itemCount ?: 0) > 0 }
        return player
    }
}
