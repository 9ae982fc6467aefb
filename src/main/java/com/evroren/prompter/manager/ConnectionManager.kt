/*
 * Owns the app's single MQTT client for the remote control. initClientService builds a ConnModel
 * from the user's credentials, starts the client and copies its status codes into statusLiveData.
 * MqttCallbackHandler decodes each incoming payload as CmdItem JSON and posts it to
 * cmdItemLiveData. updateIndicator turns the status code into a coloured dot or a tappable
 * disconnect banner. destroyClientService stops the client only when no one observes
 * statusLiveData, after which initClientService can start a new one.
 */
package com.evroren.prompter.manager

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alronix.mht_device.business.MqttConnectionManager
import com.alronix.mht_device.business.StatusCallback
import com.alronix.mht_device.mqtt.Connection
import com.alronix.mht_device.service.ClientService
import com.evroren.framework.utils.DisplayUtils
import com.evroren.framework.utils.TLog
import com.evroren.prompter.R
import com.evroren.prompter.bean.CmdItem
import java.lang.reflect.Type
import kotlin.random.Random
import model.ConnModel
import manager.ConnectionManager as Connections
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttMessage

object ConnectionManager {
    @SuppressLint("StaticFieldLeak")
    private var mqttClient: MqttConnectionManager? = null

    lateinit var connectionModel: ConnModel

    private val tag = ConnectionManager::class.java.simpleName

    /**
     * Starts with no value. Observers receive each CmdItem that messageArrived decodes.
     */
    var cmdItemLiveData: MutableLiveData<CmdItem?> = MutableLiveData<CmdItem?>()

    /**
     * Holds the last status code from the client's StatusCallback, starting at 0. updateIndicator
     * shows 2 as green and 0, 1, 3 and 6 as orange. It treats 4 and any other code as
     * disconnected.
     */
    var statusLiveData: MutableLiveData<Int?> = MutableLiveData<Int?>(0)

    /**
     * Created for each client handle through ClientService.clientFactory. It looks up the matching
     * Connection on every callback instead of holding one.
     */
    class MqttCallbackHandler(
        private val context: Context,
        private val clientHandle: String
    ) :
        MqttCallback {
        private val tag = MqttCallbackHandler::class.java.simpleName

        override fun connectionLost(cause: Throwable?) {
            TLog.debug(tag, "Connection Lost")
            // Logs the loss on that connection and marks the connection DISCONNECTED.
            val connection = Connections.getInstance(context).getConnection(clientHandle)
            connection.addAction("Connection Lost")
            connection.changeConnectionStatus(Connection.ConnectionStatus.DISCONNECTED)
        }

        override fun messageArrived(topic: String, message: MqttMessage) {
            val connection = Connections.getInstance(context).getConnection(clientHandle)
            connection.messageArrived(topic, message)

            //messageReceived
            val string =
                context.getString(
                    R.string.messageRecieved,
                    String(message.payload, Charsets.UTF_8),
                    (topic + ";qos:" + message.qos + ";retained:" +
                            message.isRetained)
                )

            // Decodes the payload as UTF-8 JSON into a CmdItem. Invalid JSON is caught and only
            // printed, and a literal null payload returns early.
            try {
                val sType: Type = object : TypeToken<CmdItem?>() {
                }.getType()
                val model =
                    Gson().fromJson<CmdItem?>(
                        String(message.payload, Charsets.UTF_8),
                        sType
                    )
                // Returning here skips the addAction below, so a payload that decodes to null is
                // never logged on the connection.
                if (model == null) {
                    return
                }
                cmdItemLiveData.value = model
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Runs after a decoded command and after a parse failure, so the formatted text is
            // logged in both cases.
            connection.addAction(string)
        }

        override fun deliveryComplete(token: IMqttDeliveryToken) {
            TLog.verbose(tag, "deliveryComplete")
        }

    }


    /**
     * For status 4 and unknown codes, a TextView or null view gets the full disconnect banner, and
     * any other view just turns red. For example, status 2 sets circle_dark_green and shrinks a
     * TextView to a blank 6dp dot.
     */
    fun updateIndicator(indicator: View?) {
        TLog.verbose(tag, "status is " + statusLiveData.value)
        when (statusLiveData.value) {
            1, 0, 6 -> {
                applyIndicator(indicator, R.drawable.circle_orange)
            }

            2 -> {
                applyIndicator(indicator, R.drawable.circle_dark_green)
            }

            3 -> {
                applyIndicator(indicator, R.drawable.circle_orange)
            }

            4 -> if (indicator is TextView || indicator == null) {
                showDisconnected(indicator as TextView?)
            } else {
                indicator?.setBackgroundResource(R.drawable.circle_red)
            }

            else -> if (indicator is TextView || indicator == null) {
                showDisconnected(indicator as TextView?)
            } else {
                indicator?.setBackgroundResource(R.drawable.circle_red)
            }

        }
    }

    /**
     * For a TextView, the view also shrinks to a 6x6 dp dot and loses its text, which undoes the
     * banner layout set by showDisconnected.
     */
    private fun applyIndicator(indicator: View?, resid: Int) {
        indicator?.setBackgroundResource(resid)
        if (indicator is TextView) {
            val params = indicator.getLayoutParams()
            params.width = DisplayUtils.dp2px(indicator.context, 6.0f)
            params.height = DisplayUtils.dp2px(indicator.context, 6.0f)
            indicator.setLayoutParams(params)
            indicator.setText("")
        }
    }

    private fun showDisconnected(indicator: TextView?) {
        indicator?.let {
            val params = indicator.getLayoutParams()
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the banner sizes itself to its
            // message.
            params.width = -2
            params.height = -2
            indicator.setLayoutParams(params)
            indicator.setBackgroundResource(R.drawable.bg_rorect_red_normal)
            indicator.setText("连接已断开，遥控器功能将不能使用，如未自动重连，可尝试关闭本提词窗口后再重新打开，点击关闭该提示")
            // Tapping the banner turns it back into a red dot through onDisconnectTapped.
            indicator.setOnClickListener {
                onDisconnectTapped(
                    indicator,
                    indicator
                )
            }
        }
    }

    /**
     * showDisconnected passes the same TextView as both arguments. After the view turns into a red
     * dot, its click listener is replaced, so the next tap goes to onDismissClick.
     */
    private fun onDisconnectTapped(textView: TextView?, it: View?) {
        val indicator = textView
        applyIndicator(
            indicator,
            R.drawable.circle_red
        )
        indicator?.setOnClickListener {
            onDismissClick(
                it
            )
        }
    }

    private fun onDismissClick(it: View?) {
    }

    fun destroyClientService() {
        TLog.verbose(tag, "enter destroyClientService")
        // While any observer remains, the client is kept and this call does nothing. Only a call
        // made after the observers detach stops the client.
        if (!statusLiveData.hasObservers()) {
            TLog.verbose(tag, "Has no observers, destroy")
            if (mqttClient != null) {
                mqttClient!!.stop()
            }
            // Clearing the field lets the next initClientService build a new client.
            mqttClient = null
        } else {
            TLog.verbose(tag, "Still has observer, not destroy")
        }
    }


    fun initClientService(context: Context): Boolean {
        TLog.verbose(tag, "enter initClientService")
        // Returns false and changes nothing while a client exists. Only the first call after
        // startup, or after a destroy, builds a client.
        if (null != mqttClient) {
            TLog.verbose(tag, "remoter already init")
            return false
        }
        // Reads AppState.userInfo, so that lateinit field must be set before this method runs.
        connectionModel = ConnModel()

        connectionModel.setHost(context.getString(R.string.mqtt_host))
        connectionModel.setPort(context.resources.getInteger(R.integer.mqtt_port))
        // The random suffix gives each start its own client id. For example, user id "u1" with a
        // draw of 12345 gives "u1_12345", and a null id uses "MiniPrompter" as the prefix.
        connectionModel.setClientId(((AppState.userInfo.userId ?: "MiniPrompter") + "_" + Random.nextInt()))
        connectionModel.setUsername(AppState.userInfo.userId)
        connectionModel.setPassword(AppState.userInfo.accessToken)
        connectionModel.setTlsConnection(false)

        mqttClient = MqttConnectionManager(context, connectionModel, false, object : StatusCallback {
            override fun onStateChanged(currentStatus: Int) {
                Log.v(tag, "status: " + currentStatus)
                // Only changed codes are set, so observers are not notified again for a repeated
                // status.
                if (statusLiveData.getValue() != currentStatus) {
                    statusLiveData.setValue(currentStatus)
                }
            }
        })

        // Installed before start(). The context and handle in the lambda are supplied by
        // ClientService when it calls the factory, not by this method.
        ClientService.clientFactory = { context, handle ->
            ConnectionManager.MqttCallbackHandler(
                context,
                handle
            )
        }
        if (null != mqttClient) {
            mqttClient!!.start()
        }

        return true
    }

    fun sendMessage(msg: String) {
        // Passes the user id with the message to publish. It does nothing when the user has no id
        // or when no client exists.
        AppState.userInfo.userId?.let { mqttClient?.publish(it, msg) }
    }
}
