/*
 * Runs two MQTT client services for one activity, with ThingsBoardService as the primary and
 * WtService as a fallback. start() starts and binds the primary. onReceive() starts and binds
 * WtService when a tb client reports one of two error codes and the fallback is not already
 * connected. Each ServiceConnection keeps its LocalBinder, registers a listener on it and turns
 * connectionStatus changes into a status label for dualServiceIns. Once the primary reaches
 * CONNECTED, the fallback is torn down. The owner must forward broadcasts to onReceive().
 */
package com.alronix.mht_device.business

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.widget.Toast
import model.ConnModel
import com.alronix.mht_device.mqtt.BaseMqttService.LocalBinder
import com.alronix.mht_device.mqtt.Connection
import com.alronix.mht_device.service.ThingsBoardService
import wtservice.WtService
import util.Logger
import java.beans.PropertyChangeEvent

class  DualServiceManager(val activity: Activity,
                          val tbConnModel: ConnModel,
                          val wtConnModel: ConnModel,
                          val ifNotice: Boolean,
                          val dualServiceIns: DualServiceInstance) {
    val tag = DualServiceManager::class.java.simpleName
    var tbBinder: LocalBinder? = null
    var wtBinder: LocalBinder? = null

    /**
     * Binding callbacks for ThingsBoardService; the listener they install fires on every status
     * property change of the service's connection.
     */
    private var tbServiceConnection: ServiceConnection = object : ServiceConnection {
        // Ignores other properties and null values; a CONNECTED event both stops WtService and
        // sets the tb label, and any status outside the five listed gets the fallback label.
        private fun handleStatus(evt: PropertyChangeEvent) {
            if (evt.propertyName == "connectionStatus" && evt.newValue != null) {
                val status = evt.newValue as Connection.ConnectionStatus
                val content = when (status) {
                    Connection.ConnectionStatus.CONNECTED -> {
                        // A successful primary connection ends a running WtService here, including
                        // one started by onReceive after an earlier error.
                        stopWtService()
                        "设备在线"
                    }
                    Connection.ConnectionStatus.CONNECTING -> "设备连接"
                    Connection.ConnectionStatus.ERROR -> "设备出错"
                    Connection.ConnectionStatus.DISCONNECTING -> "设备断开"
                    Connection.ConnectionStatus.DISCONNECTED -> "设备掉线"
                    else -> "设备未知"
                }
                dualServiceIns.setTbStatus(content)
            }
        }

        //Connection to the service
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            Logger.log(tag, "onTBServiceConnected")
            // Cast the IBinder to the local binder of the bound service
            tbBinder = service as LocalBinder

            // Add as a listener for status updates.
            tbBinder?.setListener { evt -> handleStatus(evt) }
        }

        //Service disconnected for whatever reason.
        override fun onServiceDisconnected(arg0: ComponentName) {
            Logger.log(tag, "onTBServiceDisconnected")
            tbBinder = null
            dualServiceIns.setWtStatus("")
        }
    }

    /**
     * Same pattern as tbServiceConnection, but labels go to setWtStatus and a CONNECTED event
     * triggers nothing else.
     */
    private var wtServiceConnection: ServiceConnection = object : ServiceConnection {
        private fun handleStatus(evt: PropertyChangeEvent) {
            if (evt.propertyName == "connectionStatus" && evt.newValue != null) {
                val status = evt.newValue as Connection.ConnectionStatus
                val content = when (status) {
                    Connection.ConnectionStatus.CONNECTING -> "服务连接"
                    Connection.ConnectionStatus.CONNECTED -> "服务在线"
                    Connection.ConnectionStatus.ERROR -> "服务出错"
                    Connection.ConnectionStatus.DISCONNECTING -> "服务断开"
                    Connection.ConnectionStatus.DISCONNECTED -> "服务掉线"
                    else -> "服务未知"
                }
                dualServiceIns.setWtStatus(content)
            }
        }

        //Connection to the service
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            Logger.log(tag, "onWtServiceConnected")
            // Cast the IBinder to the local binder of the bound service
            wtBinder = service as LocalBinder

            // Add as a listener for status updates.
            wtBinder?.setListener { evt -> handleStatus(evt) }
        }

        //Service disconnected for whatever reason.
        override fun onServiceDisconnected(arg0: ComponentName) {
            Logger.log(tag, "onWtServiceDisconnected")
            wtBinder = null
            dualServiceIns.setWtStatus("")
        }
    }


    /**
     * Config and connect actions both resend the connect intent through startTbService; any other
     * action is ignored.
     */
    fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {

            TbActions.ACTION_TB_CONFIG -> startTbService()
            TbActions.ACTION_TB_CONNECT -> startTbService()

            ServiceActions.ACTION_MQTT_ERROR -> {
                val clientHandle = intent.getStringExtra("clientId")
                val errcode = intent.getIntExtra("errcode", 0)
                // error codes treated as a TB auth failure
                if (clientHandle != null && clientHandle.startsWith("tb") && (errcode == 5 || errcode == 32109)) {
                    // f stays false while WtService is unbound, so an unbound fallback is always
                    // started; once bound, isConnected2() decides.
                    var f = false
                    if (wtBinder != null) {
                        f = wtBinder!!.service.isConnected2()
                    }
                    if (!f) {
                        Logger.log(tag, "Tb auth fail, start wt")
                        startWtService()
                        // Binding after startService lets wtServiceConnection install its
                        // listener; a repeated error before the fallback connects starts and binds
                        // again.
                        activity.bindService(Intent(activity, WtService::class.java), wtServiceConnection,
                                Context.BIND_AUTO_CREATE)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * startService delivers ACTION_CONNECT_MQTT with the model first, then binding hands
     * tbServiceConnection the binder so it can register the status listener.
     */
    fun start() {
        startTbService()
        activity.bindService(Intent(activity, ThingsBoardService::class.java), tbServiceConnection,
                Context.BIND_AUTO_CREATE)
    }

    /**
     * Each stop method catches its own exceptions, so a failure on the primary does not prevent
     * stopping the fallback.
     */
    fun stop() {
        stopTbService()
        stopWtService()
    }

    /**
     * A null device token aborts with a long toast and no service start; otherwise the model and
     * notice flag go to the service.
     */
    fun startTbService() {
        val deviceToken = tbConnModel.deviceToken()
        if (deviceToken == null) {
            Toast.makeText(activity, "TB服务器配置有误，请联系管理员", Toast.LENGTH_LONG).show()
            return
        }
        Logger.log(tag, "deviceToken is $deviceToken")
        activity.startService(Intent(activity, ThingsBoardService::class.java)
                .setAction(ServiceActions.ACTION_CONNECT_MQTT)
                .putExtra("extra_conn_model", tbConnModel)
                .putExtra("extra_if_notice", ifNotice)
        )
    }

    /**
     * Like startTbService, but also sends a one-topic list built from the token, e.g. token "abc"
     * gives "/suspend/abc".
     */
    fun startWtService() {
        val deviceToken = wtConnModel.deviceToken()
        if (deviceToken == null) {
            Toast.makeText(activity, "获取设备ID失败", Toast.LENGTH_LONG).show()
            return
        }
        activity.startService(Intent(activity, WtService::class.java)
                .setAction(ServiceActions.ACTION_CONNECT_MQTT)
                .putExtra("extra_conn_model", wtConnModel)
                .putExtra("extra_if_notice", ifNotice)
                .putExtra("extra_topic_list", arrayListOf("/suspend/$deviceToken")))
    }

    fun stopTbService() {
        try {
            tbBinder?.service?.forceDisconnect()
            dualServiceIns.setTbStatus("")
            // Unbinding a connection that is not bound throws, so unbind is tried only with a
            // binder present and caught on its own so stopService still runs.
            if (tbBinder != null) {
                try {
                    activity.unbindService(tbServiceConnection)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val intent = Intent(activity, ThingsBoardService::class.java)
            activity.stopService(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirror of stopTbService, also called whenever the primary reports CONNECTED, so it must cope
     * with a fallback that was never started.
     */
    fun stopWtService() {
        try {
            wtBinder?.service?.forceDisconnect()
            dualServiceIns.setWtStatus("")
            if (wtBinder != null) {
                try {
                    activity.unbindService(wtServiceConnection)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val intent = Intent(activity, WtService::class.java)
            activity.stopService(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
