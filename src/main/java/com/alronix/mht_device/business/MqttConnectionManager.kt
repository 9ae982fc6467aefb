/*
 * Manages one MQTT client service, ClientService. start() sends it a connect intent and binds to
 * it, and the binding's listener maps each connectionStatus change to an integer state passed to
 * the StatusCallback. publish() forwards messages through the bound service, and stop()
 * disconnects, unbinds and stops it. Error broadcasts passed to onReceive() are only logged.
 */
package com.alronix.mht_device.business

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import model.ConnModel
import com.alronix.mht_device.mqtt.BaseMqttService.LocalBinder
import com.alronix.mht_device.mqtt.Connection
import com.alronix.mht_device.service.ClientService
import util.Logger
import java.beans.PropertyChangeEvent

class MqttConnectionManager(val context: Context,
                            val connModel: ConnModel,
                            val ifNotice: Boolean,
                            val clientServiceImpl: StatusCallback) {
    val tag = MqttConnectionManager::class.java.simpleName
    var binder: LocalBinder? = null

    /**
     * States sent to onStateChanged: 0 to 5 mirror Connection.ConnectionStatus values, and 6 is
     * sent when the binding is lost or stopMqttService runs.
     */
    companion object {
        const val STATE_NONE = 0
        const val STATE_CONNECTING = 1
        const val STATE_CONNECTED = 2
        const val STATE_DISCONNECTING = 3
        const val STATE_DISCONNECTED = 4
        const val STATE_ERROR = 5
        const val STATE_SERVICE_DISCONNECTED = 6
    }

    private var serviceConnection: ServiceConnection = object : ServiceConnection {
        private fun handleStatus(evt: PropertyChangeEvent) {
            if (evt.propertyName == "connectionStatus" && evt.newValue != null) {
                val status = evt.newValue as Connection.ConnectionStatus

                // The when has no else branch, so as an expression it must cover every
                // ConnectionStatus value; a new status will not compile until it is mapped here.
                val state = when (status) {
                    Connection.ConnectionStatus.CONNECTING -> STATE_CONNECTING
                    Connection.ConnectionStatus.CONNECTED -> STATE_CONNECTED
                    Connection.ConnectionStatus.ERROR -> STATE_ERROR
                    Connection.ConnectionStatus.DISCONNECTING -> STATE_DISCONNECTING
                    Connection.ConnectionStatus.DISCONNECTED -> STATE_DISCONNECTED
                    Connection.ConnectionStatus.NONE -> STATE_NONE
                }
                clientServiceImpl.onStateChanged(state)
            }
        }

        //Connection to the service
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            Logger.log(tag, "onServiceConnected")
            // Cast the IBinder to the local binder of the bound service
            binder = service as LocalBinder

            // Add as a listener for status updates.
            binder?.setListener { evt -> handleStatus(evt) }
        }

        //Service disconnected for whatever reason.
        override fun onServiceDisconnected(arg0: ComponentName) {
            Logger.log(tag, "onServiceDisconnected")
            binder = null
            clientServiceImpl.onStateChanged(STATE_SERVICE_DISCONNECTED)
        }
    }


    fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ServiceActions.ACTION_MQTT_ERROR -> {
                val clientHandle = intent!!.getStringExtra("clientId")
                val errcode = intent.getIntExtra("errcode", 0)
                Logger.log(tag, "ERROR: $clientHandle - $errcode")
            }
            else -> {
            }
        }
    }

    fun start() {
        startMqttService()
        context.bindService(Intent(context, ClientService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    fun stop() {
        stopMqttService()
    }

    /**
     * Sends nothing while unbound, because the safe calls skip enqueueMessage on a null binder.
     */
    fun publish(topic: String, msg: String) {
        binder?.service?.enqueueMessage(topic, msg)
    }

    fun startMqttService() {
        Logger.log(tag, "enter startMqttService")
        val intent = Intent(context, ClientService::class.java)
                .setAction(ServiceActions.ACTION_CONNECT_MQTT)
                .putExtra("extra_if_notice", ifNotice)
        // Subscribes to one topic equal to the device token itself, e.g. token "abc" subscribes to
        // "abc".
        intent.putStringArrayListExtra("extra_topic_list", arrayListOf(connModel.deviceToken()))
        // The mode is set before connModel is attached to the intent, so the service gets the
        // model in mode "a".
        connModel.setMode("a")
        intent.putExtra("extra_conn_model", connModel)
        context.startService(intent)
    }

    /**
     * The callback hears STATE_SERVICE_DISCONNECTED right after the forced disconnect, before
     * unbinding; an exception in any step is printed and skips the steps after it.
     */
    fun stopMqttService() {
        try {
            binder?.service?.forceDisconnect()
            clientServiceImpl.onStateChanged(STATE_SERVICE_DISCONNECTED)
            if (binder != null) {
                context.unbindService(serviceConnection)
            }
            val intent = Intent(context, ClientService::class.java)
            context.stopService(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
