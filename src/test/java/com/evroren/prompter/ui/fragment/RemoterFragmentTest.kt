/*
 * Tests remote control end to end over an MQTT broker. The overlay service and ClientService run
 * inside Robolectric under the Link helper, while phone2, a Paho client using the same user id,
 * stands for the other phone and both listens and publishes on the topic named by that id. Link
 * starts the program, saves a user and token, loads a script into AppState, starts both services
 * by hand and waits for ConnectionManager's status to reach 2 before it returns the overlay's
 * PrompterText. Tests then check the play state, the text size and the last command in
 * ConnectionManager. tearDown disconnects phone2 and stops Link, so each test begins without a
 * link.
 */
package com.evroren.prompter.ui.fragment

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManager
import com.alronix.mht_device.service.ClientService
import com.evroren.framework.base.BackFragmentActivity
import com.evroren.miniprompter.MainActivity
import com.evroren.miniprompter.R
import com.evroren.miniprompter.StartProgram
import com.evroren.miniprompter.bean.UserInfoBean
import com.evroren.miniprompter.manager.TokenManager
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.miniprompter.ui.activity.LoginActivity
import com.evroren.prompter.bean.CmdItem
import com.evroren.prompter.manager.AppState
import com.evroren.prompter.manager.ConnectionManager
import com.evroren.prompter.service.FloatPrompterView
import com.evroren.prompter.service.PrompterViewService
import com.evroren.prompter.widget.PrompterText
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.util.Collections

/** Remote control: the remoter phone's commands go through the broker (mosquitto on port 9796) to the overlay. */
@RunWith(RobolectricTestRunner::class)
class RemoterFragmentTest {
    /**
     * The nanoTime suffix gives each test instance its own user id, and so its own topic and
     * phone2 client id.
     */
    private val userId = "u" + System.nanoTime()
    /** The other phone, logged in as the same user. */
    private val phone2 = MqttClient("tcp://localhost:9796", "phone2_$userId", MemoryPersistence())
    /**
     * This list is filled from Paho's callback thread, so it is synchronized, and it is read
     * through toList to get a snapshot.
     */
    private val heard: MutableList<String> = Collections.synchronizedList(mutableListOf())

    @After
    fun tearDown() {
        // The guest test never connects phone2, so it is disconnected only when it is connected.
        if (phone2.isConnected) phone2.disconnect()
        Link.stop()
    }

    @Test
    fun remoterCommandsGoThroughTheBrokerToTheOverlay() {
        val prompterText = Link.openOverlay(userId, "第一行\n第二行\n第三行")
        // Connecting and subscribing before the remoter opens lets phone2 hear every command the
        // remoter sends.
        phone2.connect(MqttConnectOptions().apply { userName = userId; password = "t".toCharArray() })
        phone2.subscribe(userId) { _, m -> heard.add(String(m.payload)) }
        val remoter = Link.openRemoter()

        remoter.findViewById<View>(R.id.cb_play).performClick()
        // The overlay changes state asynchronously once the command comes back through the broker,
        // so each click is followed by a wait.
        Link.idleUntil { prompterText.playState == 1 }
        remoter.findViewById<View>(R.id.btn_font_size_plus).performClick()
        Link.idleUntil { prompterText.textSize == 32 }

        assertEquals(1, prompterText.playState)
        assertEquals(32, prompterText.textSize)
        // cmdItemLiveData keeps only the last command, so fp replaces the s sent before it.
        assertEquals(CmdItem("fp", null), ConnectionManager.cmdItemLiveData.value)
        Link.idleUntil { heard.size == 2 }
        // Traced in click order, the play click is sent as {"c":"s"} and the font-size click as
        // {"c":"fp"}.
        assertEquals(listOf("{\"c\":\"s\"}", "{\"c\":\"fp\"}"), heard.toList())
    }

    @Test
    fun closingTheRemoterKeepsTheOverlaysLinkAndPayloadsThatAreNoCommandAreDropped() {
        val prompterText = Link.openOverlay(userId, "第一行\n第二行")
        // The remoter is opened and closed again, which destroys only its activity. The status
        // still reads 2 because the services hold the link.
        Link.openRemoter()
        Link.closeRemoter()
        assertEquals(2, ConnectionManager.statusLiveData.value)

        phone2.connect(MqttConnectOptions().apply { userName = userId; password = "t".toCharArray() })
        // This plain-text payload is not JSON and must be dropped without breaking the link.
        phone2.publish(userId, "play".toByteArray(), 0, false)
        // A speed that is no number and a push whose id is a number leave the link working.
        phone2.publish(userId, "{\"c\":\"sc\",\"p\":\"fast\"}".toByteArray(), 0, false)
        // The id inside p is a number here and not a string.
        phone2.publish(userId, "{\"c\":\"pu\",\"p\":\"{\\\"wid\\\":123}\"}".toByteArray(), 0, false)
        phone2.publish(userId, "{\"c\":\"s\"}".toByteArray(), 0, false)
        // Only the valid s command, sent last, starts playback.
        Link.idleUntil { prompterText.playState == 1 }
        assertEquals(1, prompterText.playState)
        assertEquals(CmdItem("s", null), ConnectionManager.cmdItemLiveData.value)

        // Opened again, the overlay waits for a new command: the last one is not played again.
        Link.stop()
        // stop destroys the services and ConnectionManager's client. The new overlay therefore
        // starts at playState 0 and does not replay s.
        assertEquals(0, Link.openOverlay(userId, "第一行\n第二行").playState)
    }

    @Test
    fun aGuestIsSentToLogInInsteadOfTheRemoter() {
        // Clearing the user after start makes the app treat the visitor as a guest when the
        // remoter entry is tapped.
        val main = StartProgram.start()
        UserInfoManager.userInfo = null
        main.findViewById<View>(R.id.iv_to_remoter).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /**
     * The app's way to the broker, as the program joins it. Robolectric runs no service by itself, so this plays the
     * system's part: it runs the services the app starts and hands out ClientService's binder.
     */
    object Link {
        /**
         * The controllers are kept so that stop can destroy exactly the services built here.
         */
        private var client: ServiceController<ClientService>? = null
        private var overlay: ServiceController<PrompterViewService>? = null
        /**
         * Holds every activity opened through openStarted, which closeRemoter closes in reverse
         * order.
         */
        private val opened = mutableListOf<ActivityController<BackFragmentActivity>>()
        private var main: MainActivity? = null
        private val app: Application get() = RuntimeEnvironment.getApplication()

        /** Starts the program, logs [userId] in (as a log-in leaves it) and opens the overlay on [script]. */
        fun openOverlay(userId: String, script: String, memberType: Int = 0): PrompterText {
                main = StartProgram.start()
            // The user is saved as a log-in would leave it, with member_type 0 unless the caller
            // gives another value.
            UserInfoManager.saveUserInfo(UserInfoBean().apply { user_id = userId; member_type = memberType })
            TokenManager.getInstance().token = "t_$userId"
            // The script and its id w1 go into AppState before the overlay starts, so the overlay
            // shows this script.
            AppState.updateScript(script, "w1", null)
            ShadowSettings.setCanDrawOverlays(true)
            // ClientService is created directly and its onBind binder is registered on the app
            // shadow. Any bindService call for that component then receives this binder.
            client = Robolectric.buildService(ClientService::class.java).create()
            shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, ClientService::class.java), client!!.get().onBind(Intent()))
            // The overlay service is created and given one start command, as the system would do
            // when the app starts it.
            overlay = Robolectric.buildService(PrompterViewService::class.java).create().startCommand(0, 1)
            runStartedServices()
            // The connection is up before the overlay's view is looked for.
            idleUntil { ConnectionManager.statusLiveData.value == 2 }
            // The overlay adds its FloatPrompterView through WindowManager, so the view is found
            // in the shadow's view list. single fails if there is none or more than one.
            val views = (Shadow.extract(app.getSystemService(WindowManager::class.java)) as ShadowWindowManagerImpl).views
            return views.filterIsInstance<FloatPrompterView>().single().mainViewBinding.prompterText
        }

        /** Opens the remoter from the main screen's entry, as the user does. */
        fun openRemoter(): BackFragmentActivity {
            // This relies on openOverlay having set main.
            main!!.findViewById<View>(R.id.iv_to_remoter).performClick()
            return openStarted(main!!)
        }

        /** Runs the BackFragmentActivity that [from] started last. */
        fun openStarted(from: android.app.Activity): BackFragmentActivity {
            val controller = Robolectric.buildActivity(BackFragmentActivity::class.java, shadowOf(from).nextStartedActivity).setup()
            opened.add(controller)
            // Opening a screen may start ClientService, so its start requests are delivered before
            // returning.
            runStartedServices()
            shadowOf(Looper.getMainLooper()).idle()
            return controller.get()
        }

        /** Closes the screens opened here, the last first. */
        fun closeRemoter() {
            // Each screen is paused, stopped and destroyed, starting with the one opened last.
            opened.reversed().forEach { it.pause().stop().destroy() }
            opened.clear()
            shadowOf(Looper.getMainLooper()).idle()
        }

        private fun runStartedServices() {
            while (true) {
                // Drains every recorded start. Only ClientService intents that carry an action are
                // passed to the one created controller, and the others are skipped.
                val intent = shadowOf(app).nextStartedService ?: break
                if (intent.component?.className == ClientService::class.java.name && intent.action != null) {
                    client!!.withIntent(intent).startCommand(0, 1)
                }
            }
        }

        /**
         * done is checked before each round, so this returns at once if done already holds. It
         * runs up to 100 rounds of 50 ms, about 5 s, and returns quietly if done never holds,
         * leaving the test's own assertion to fail.
         */
        fun idleUntil(times: Int = 100, done: () -> Boolean) {
            repeat(times) {
                if (done()) return
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        /**
         * Tears down in order: the screens, then the overlay, then ConnectionManager's client
         * service, then ClientService. The fields are cleared so the next openOverlay builds new
         * controllers.
         */
        fun stop() {
            closeRemoter()
            overlay?.destroy()
            ConnectionManager.destroyClientService()
            client?.destroy()
            overlay = null
            client = null
        }
    }
}
