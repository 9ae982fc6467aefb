/*
 * Runs an Android service that keeps one MQTT client connection up and pushes queued messages
 * through it. A CONNECT_MQTT intent, whether started or bound, reads a ConnModel, tears down any
 * previous connection, and then calls reconnect(). That call either reuses a Connection that
 * ConnectionManager holds under the host-clientId handle or creates a new one, and it always
 * connects with Paho's automatic reconnect off. Status events reach ConnectionStatusListener,
 * which runs its own retry timer on DISCONNECTED or ERROR and forwards each event to the
 * LocalBinder's listener. Outgoing messages sit in messageList and are resent on a repeating timer
 * while they stay there; that timer lives in the service's reconnectTimer field, so
 * cancelReconnect() stops it.
 */
package com.alronix.mht_device.mqtt

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import manager.ConnectionManager
import model.ConnModel
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import util.Logger
import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener
import java.util.Date
import java.util.Timer
import java.util.TimerTask

open class BaseMqttService : Service() {

    /**
     * Set by createConnection or updateConnection and cleared by forceDisconnect; reconnect() uses
     * null to choose between connecting the held client and building a new one through connect().
     */
    private var connection: Connection? = null
    private var actionListener: MqttActionListener? = null
    /**
     * Key under which ConnectionManager holds the connection; connect() rewrites it as
     * host-clientId, so host h and clientId c give "h-c". The reconnect broadcast is matched
     * against this value.
     */
    private var clientHandle: String = "MhtHandle"
    private var connectOptions: MqttConnectOptions? = null
    private var binder: LocalBinder? = null
    private val connectionStatusListener = ConnectionStatusListener()

    // 客户编号，具有唯一性
    var clientId: String = "MhtClient"

    /**
     * Built once from the default clientId and rebuilt in handleIntent when a model supplies the
     * real one.
     */
    private var logTag: String = BaseMqttService::class.java.simpleName + "-" + clientId
    /**
     * Despite the name, this timer drives the publish loop started by startPublishTimer, and
     * cancelReconnect() stops it; the status listener keeps its own separate reconnect timer.
     */
    var reconnectTimer: Timer? = null
    /**
     * Set by forceDisconnect and cleared at the end of handleIntent; while it is true, reconnect()
     * returns at once, which also silences the status listener's retry ticks.
     */
    var isStopRetry: Boolean = false
    private var connectionModel: ConnModel? = null

    // 消息通知标志位
    protected var notifyEnabled: Boolean = true

    /**
     * Source of message ids; it increments once per enqueued message and wraps to negative past
     * Int.MAX_VALUE.
     */
    private var messageCounter: Int = 0
    open fun onConnectionRestored() {
    }

    val messageList: MutableList<MQTTPublishMsg> = mutableListOf()

    /**
     * Calls onConnectionRestored only when the broadcast's clientHandle extra equals this
     * service's current handle, so services with other handles ignore it.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger.d(logTag, "mReveiver action=${intent.action}")
            val action = intent.action
            if ("com.iotdate.mht_device.action.MQTT_RECONNECTTED" == action) {
                val data = intent.extras
                if (data?.getString("clientHandle") == clientHandle) {
                    onConnectionRestored()
                }
            }
        }
    }

    companion object {
        const val EXTRA_CONN_MODEL = "extra_conn_model"
        const val EXTRA_TOPIC_LIST = "extra_topic_list"
        const val EXTRA_IF_NOTICE = "extra_if_notice"
        const val CODE_A = 100
        const val CODE_B = 101
        const val CODE_C = 102
    }

    open val maxRetries: Int get() = 10
    /**
     * Both the first delay and the period of the publish timer; with the 3000 ms default,
     * publishPending runs every 3 s while messages remain.
     */
    open val publishDelay: Long get() = 3000 // 3s

    /**
     * First delay and period of the status listener's retry timer.
     */
    open val reconnectPeriod: Long get() = 30000
    /**
     * How long a sent message waits before publishPending treats it as due and sends it again.
     */
    open val publishInterval: Long get() = 5000 // 5s

    open fun onConfigure(intent: Intent) {
    }

    open fun configureConnection(connection: Connection, model: ConnModel) {
    }

    /**
     * Mirrors the connection's latest status and schedules retries while the link is down; it is
     * attached to the Connection in both createConnection and updateConnection.
     */
    private inner class ConnectionStatusListener : PropertyChangeListener {
        var reconnectTimer: Timer? = null
        /**
         * Time of the last retry started by the timer; it is 0 until then, so the first tick
         * always passes the 15 s staleness check.
         */
        var lastReconnectTime: Long = 0
        var statusText = "未知"
        var status: Connection.ConnectionStatus = Connection.ConnectionStatus.NONE

        private fun cancelTimer() {
            if (reconnectTimer != null) {
                Logger.d(logTag, "Cancel try reconnect")
                reconnectTimer?.cancel()
                reconnectTimer = null
            }
        }

        /**
         * Idempotent: a running timer is kept, so repeated DISCONNECTED or ERROR events never
         * stack timers.
         */
        private fun startReconnectTimer() {
            if (reconnectTimer != null) {
                Logger.d(logTag, "Timer is running, just return")
                return
            }

            val task = object : TimerTask() {
                override fun run() {
                    Logger.d(logTag, "Not connected, try reconnect")
                    val cur = status
                    if (cur == Connection.ConnectionStatus.CONNECTED) {
                        cancelTimer()
                        return
                    }

                    // A status older than 15 s since the last attempt counts as stale and is reset
                    // to NONE, so a stuck CONNECTING cannot block retries. With the 30 s default
                    // period, every tick after an attempt comes at least 30 s later, so this reset
                    // happens on each tick that does not see CONNECTED. Only a period under 15 s
                    // lets the CONNECTING check below skip a tick.
                    val now = Date().time
                    if (now - lastReconnectTime > 15 * 1000) {
                        status = Connection.ConnectionStatus.NONE
                    }

                    // Guards against a tick that runs after cancelTimer has cleared the field.
                    if (reconnectTimer != null) {
                        // Kotlin switch-like behavior using when
                        when (status) {
                            Connection.ConnectionStatus.CONNECTED, Connection.ConnectionStatus.CONNECTING -> {
                                return
                            }
                            else -> {}
                        }
                        // Recorded before reconnect() so the next tick measures staleness from
                        // this attempt; reconnect() still returns early while isStopRetry is true.
                        lastReconnectTime = Date().time
                        reconnect()
                    }
                }
            }

            if (reconnectTimer == null) {
                reconnectTimer = Timer()
                reconnectTimer!!.schedule(task, reconnectPeriod, reconnectPeriod)
            }
        }

        override fun propertyChange(evt: PropertyChangeEvent) {
            if ("connectionStatus" == evt.propertyName) {
                if (evt.newValue != null) {
                    // Stored before the when so the timer task sees the newest status; the cast
                    // throws ClassCastException if the property carries another type.
                    status = evt.newValue as Connection.ConnectionStatus
                    when (evt.newValue as Connection.ConnectionStatus) {
                        Connection.ConnectionStatus.CONNECTED -> {
                            cancelTimer()
                            statusText = "在线"
                        }
                        Connection.ConnectionStatus.DISCONNECTED -> {
                            startReconnectTimer()
                            statusText = "掉线"
                        }
                        Connection.ConnectionStatus.CONNECTING -> statusText = "连接"
                        Connection.ConnectionStatus.DISCONNECTING -> statusText = "断开"
                        Connection.ConnectionStatus.ERROR -> {
                            startReconnectTimer()
                            statusText = "出错"
                        }
                        Connection.ConnectionStatus.NONE -> statusText = "未知"
                        else -> {}
                    }
                    Logger.i(logTag, "status: $statusText")
                }
                // binder belongs to the outer service
                binder?.dispatchEvent(evt)
            }
        }
    }

    /**
     * Starts a repeating publishPending call on a background Timer thread, and does nothing if the
     * shared reconnectTimer already holds a timer.
     */
    private fun startPublishTimer() {
        if (reconnectTimer != null) {
            Logger.d(logTag, "Publish timer is running, just return")
            return
        }

        // 使用匿名内部类
        val task = object : TimerTask() {
            override fun run() {
                publishPending()
            }
        }

        // 使用 if 语句检查是否为 null
        if (reconnectTimer == null) {
            reconnectTimer = Timer()
            // 直接在非空的 timer 上调用 schedule
            reconnectTimer!!.schedule(task, publishDelay, publishDelay)
        }
    }

    /**
     * This is where we the connectionModel should be applied to the connection object.
     * 这是我们的连接模型应该应用到连接对象的地方。
     */
    private fun updateConnection(model: ConnModel) {
        // Reuses the Connection found under the model's id and reconfigures it in place; if none
        // matches, nothing happens, not even a connect attempt.
        val connections = ConnectionManager.getInstance(this).connections
        Logger.v(logTag, "Updating connection: ${connections.keys}")

        try {
            connection = connections[model.id]

            if (connection != null) {
                Logger.d(logTag, "clientId is ${model.clientId}")

                // setParams receives the model's own automaticReconnect, before the lines below
                // overwrite it from the service's model.
                connection!!.setParams(
                    model.clientId,
                    model.host,
                    model.port,
                    model.automaticReconnect
                )
                // Credentials from the intent's model win when present; automaticReconnect falls
                // back to false when there is no such model.
                model.username = connectionModel?.username ?: model.username
                model.password = connectionModel?.password ?: model.password
                model.automaticReconnect = connectionModel?.automaticReconnect ?: false

                connection!!.setStatusListener(connectionStatusListener)
                connection!!.changeConnectionStatus(Connection.ConnectionStatus.CONNECTING)

                actionListener = MqttActionListener(
                    this,
                    MqttActionListener.Action.CONNECT,
                    connection!!,
                    MqttSysHandler(Looper.getMainLooper(), this),
                    model.clientId
                )

                connection!!.client.setCallback(MqttCallbackAdapter())

                // Hook for subclasses
                configureConnection(connection!!, model)

                connectOptions = createConnectOptions(model)
                // Paho's automatic reconnect is switched off whatever the model says; retries come
                // from ConnectionStatusListener instead.
                connectOptions!!.isAutomaticReconnect = false
                connection!!.setConnectOptions(connectOptions!!)

                ConnectionManager.getInstance(this).updateConnection(connection)

                connectClient()
            }
        } catch (e: MqttException) {
            // On MqttException, connection may already point at the reused object even though the
            // connect never started.
            Logger.e(logTag, "Exception occurred updating connection: ${connections.keys} : ${e.message}")
        }
    }

    private fun cancelReconnect() {
        if (reconnectTimer != null) {
            Logger.d(logTag, "Cancel try reconnect")
            reconnectTimer?.cancel()
            reconnectTimer = null
        }
    }

    private fun connect() {
        Logger.d(logTag, "connectTB enter")
        // Without a host there is nothing to connect to, so connection stays null and the next
        // reconnect() lands here again.
        if (connectionModel?.host == null) {
            Logger.d(logTag, "Server ip not config")
            return
        }

        clientHandle = "${connectionModel?.host}-$clientId"
        val conn = ConnectionManager.getInstance(this).connections[clientHandle]

        if (conn != null) {
            // Do we have an existing connection object?
            Logger.d(logTag, "An existing connection: ${conn.handle()}")

            // Create a snapshot of the existing connection
            val newConnection = ConnModel(conn)
            // The snapshot is built from the stored Connection, so its settings, not the intent's,
            // go to setParams.
            Logger.d(logTag, "Old Form Model: $newConnection")

            // Update the connection model handle to match the retrieved connection
            newConnection.handle = conn.handle()
            // Adopts the stored connection's handle so that forceDisconnect later removes the
            // matching map entry.
            clientHandle = conn.handle()

            // Update the existing connection with the form model contents
            updateConnection(newConnection)
        } else {
            // No existing connection, create a connection with state from the
            // form model
            Logger.d(logTag, "No existing connection: $clientHandle")
            createConnection()
        }
    }

    private fun handleIntent(intent: Intent) {
        // Get the connection model from the intent that triggered the service.
        connectionModel = intent.getSerializableExtra(EXTRA_CONN_MODEL) as ConnModel?
        notifyEnabled = intent.getBooleanExtra(EXTRA_IF_NOTICE, true)

        // A missing model keeps the previous clientId and logTag; connect() then sees a null host
        // and stops.
        if(connectionModel != null) {
            // Set the client id from the connection model
            clientId = connectionModel!!.clientId
            logTag = BaseMqttService::class.java.simpleName + "-" + clientId
        }

        // Order matters here: forceDisconnect sets isStopRetry, so it has to be cleared
        // afterwards, or the reconnect() that follows handleIntent would return at once.
        onConfigure(intent)

        // Disconnect any existing connection
        forceDisconnect()

        // Allow retrying again
        isStopRetry = false
    }

    /**
     * Using the connection model the connection options are created.
     * <p/>
     * 使用连接模型创建连接选项
     */
    private fun createConnectOptions(connectionModel: ConnModel): MqttConnectOptions {
        // Timeout, keep-alive and clean session come straight from the model; credentials are
        // added only when non-empty, so an empty string means none.
        val options = MqttConnectOptions()
        options.connectionTimeout = connectionModel.timeout
        options.keepAliveInterval = connectionModel.keepAlive
        options.isCleanSession = connectionModel.cleanSession

        if(!connectionModel.username.isNullOrEmpty())
            options.userName = connectionModel.username

        if(!connectionModel.password.isNullOrEmpty())
            options.password = connectionModel.password!!.toCharArray()

        // Last will and testament?
        if(!connectionModel.willTopic.isNullOrEmpty() && !connectionModel.willMessage.isNullOrEmpty()) {
            // A will is set only when both topic and message are non-empty; a topic on its own is
            // ignored.
            options.setWill(connectionModel.willTopic, connectionModel.willMessage!!.toByteArray(), connectionModel.willQos, connectionModel.willRetained)
        }

        return options
    }

    /**
     * Create a client connection object that defines our connection to a server.
     */
    private fun createConnection() {
        Logger.v(logTag, "connection:$clientHandle")

        // Builds the model from the intent's values with a fixed keep-alive of 60, max inflight of
        // 100 and clean session on. Port falls back to 1883 and host to empty, though connect()
        // has already returned if the host is null.
        val conncetionModel = ConnModel()
        conncetionModel.clientId = clientId
        conncetionModel.host = this.connectionModel?.host ?: ""
        conncetionModel.port = this.connectionModel?.port ?: 1883
        conncetionModel.cleanSession = true
        conncetionModel.username = this.connectionModel?.username ?: conncetionModel.username
        conncetionModel.password = this.connectionModel?.password ?: conncetionModel.password
        conncetionModel.automaticReconnect = this.connectionModel?.automaticReconnect ?: false
        conncetionModel.keepAlive = 60
        conncetionModel.maxInflight = 100
        conncetionModel.handle = clientHandle

        // Create MQTT Connection object
        connection = Connection.create(
            conncetionModel.id,
            conncetionModel.clientId,
            conncetionModel.host,
            conncetionModel.port,
            this,
            conncetionModel.automaticReconnect
        )

        // Register the status listener so the service hears status changes
        connection!!.setStatusListener(connectionStatusListener)
        connection!!.changeConnectionStatus(Connection.ConnectionStatus.CONNECTING)
        // Implementation of ActionListener that will be used by connect()
        actionListener =  MqttActionListener(
            this,
            MqttActionListener.Action.CONNECT,
            connection!!,
            MqttSysHandler(Looper.getMainLooper(), this),
            conncetionModel.clientId
        )

        connection!!.client.setCallback(MqttCallbackAdapter())

        // Hook for subclasses
        configureConnection(connection!!, conncetionModel)

        connectOptions = createConnectOptions(conncetionModel)
        connectOptions!!.isAutomaticReconnect = false
        connection!!.setConnectOptions(connectOptions!!)

        ConnectionManager.getInstance(this).addConnection(connection)
        connectClient()
    }

    override fun onBind(intent: Intent): IBinder? {
        Logger.i(logTag, "onBind enter")

        // Binding with CONNECT_MQTT also reconfigures and connects; any other action just returns
        // the binder without touching the connection.
        if("com.iotdate.mht_device.action.CONNECT_MQTT" == intent.action) {
            handleIntent(intent)
            reconnect()
        }
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        Logger.i(logTag, "onCreate enter")

        // The binder starts with no listener; a bound client has to call setListener to receive
        // status events.
        binder = LocalBinder(null)
        registerReceiver(receiver, IntentFilter("com.iotdate.mht_device.action.MQTT_RECONNECTTED"))
    }

    override fun onDestroy() {
        Logger.i(logTag, "onDestroy enter")

        // Teardown runs in this order: the receiver is removed, forceDisconnect blocks retries
        // through isStopRetry, then both timers are cancelled, the listener's reconnect timer
        // first and then the shared publish timer.
        unregisterReceiver(receiver)
        forceDisconnect()
        connectionStatusListener.reconnectTimer?.cancel()
        connectionStatusListener.reconnectTimer = null
        cancelReconnect()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.d(logTag, "onStartCommand enter")

        super.onStartCommand(intent, flags, startId)
        if(intent != null) {
            if ("com.iotdate.mht_device.action.CONNECT_MQTT" == intent.action) {
                handleIntent(intent)
                reconnect()
            }
        }
        // START_STICKY lets the system restart the service with a null intent, which the check
        // above skips without connecting.
        return Service.START_STICKY
    }

    /**
     * Asks the Paho client directly, whereas publishPending asks the Connection wrapper.
     */
    fun isConnected2(): Boolean {
        return connection?.client?.isConnected == true
    }

    /**
     * Connect the client.
     */
    fun connectClient() {
        try {
            // Needs connection and connectOptions already set by createConnection or
            // updateConnection; a null connection throws NullPointerException, which this catch
            // does not handle. Connect results arrive asynchronously at actionListener.
            connection!!.client.connect(connectOptions, null, actionListener)
        } catch(ex: MqttException) {
            Logger.e(logTag, "MqttException occurred $ex")
            ex.printStackTrace()
        }
    }


    /**
     * Synchronized on the service, like publishPending, so calls from the timer thread and from
     * callers here are serialized. The result is always true, even when nothing could be sent.
     */
    @Synchronized fun enqueueMessage(topic: String, payload: String): Boolean {
        messageList.add(MQTTPublishMsg(messageCounter++, 0, 0, 0, topic, payload, 0, false))
        // Called right away so that a connected client sends the message without waiting for the
        // first timer tick.
        publishPending()
        startPublishTimer()
        return true
    }

    /**
     * Resets expired messages and publishes every message that is waiting to be sent.
     */
    @Synchronized fun publishPending() {
        Logger.d(logTag, "enter publish poll")

        val now = Date().time
        // Reset expired items so they are sent again
        val deleted = mutableListOf<MQTTPublishMsg>()
        // Any message whose expiredTs has passed gets status 0 again, so messages sent more than
        // publishInterval ago that are still listed are resent. Example: sent at 10000 ms, a
        // message expires at 15000; the tick at 13000 leaves it at status 1, and the tick at 16000
        // resets it and resends it with retryCount one higher.
        messageList.forEach {
            if(it.expiredTs < now)
                deleted.add(it)
        }
        if(!deleted.isEmpty()) {
            deleted.forEach {
                it.status = 0
            }
        }

        val dataToPublish = mutableListOf<MQTTPublishMsg>()
        messageList.forEach {
            if(it.status == 0)
                dataToPublish.add(it)
        }

        if(!dataToPublish.isEmpty()) {
            // When disconnected nothing changes: waiting messages stay at status 0 and the next
            // tick tries again.
            if(connection?.isConnected == true) {
                Logger.d(logTag, "have ${dataToPublish.size} messages to send")
                dataToPublish.forEach {
                    // Stamped before publish, so a send that fails or is never confirmed is
                    // retried after publishInterval; retryCount grows each time and is not capped
                    // here.
                    it.expiredTs = now + publishInterval
                    it.retryCount = it.retryCount + 1
                    it.status = 1
                    publish(connection!!, it.id, it.topic, it.message, it.qos, it.retain)
                }
            } else {
                Logger.d(logTag, "not connected, not publish")
            }
        } else if (messageList.isEmpty()) {
            Logger.d(logTag, "all message is sent, cancel publish timer")
            // When no message is left in the list, the publish timer stops. The next enqueueMessage
            // starts it again.
            cancelReconnect()
        }
    }

    /**
     * Publish / send a message to an MQTT server
     *
     * @param connection representing the connection that we wish to publish the message to.
     * @param payload the message to send.
     * @param topic   the topic on which to send the message.
     */
    fun publish(connection: Connection, id: Int, topic: String, payload: String, qos: Int, retained: Boolean) {
        try {
            // Each publish gets its own listener, which carries the payload, the topic and the
            // message id as text.
            val handler = MqttActionListener(
                this,
                MqttActionListener.Action.PUBLISH,
                connection,
                MqttSysHandler(Looper.getMainLooper(), this),
                payload, topic, id.toString()
            )
            // Exceptions are only logged; the message keeps the status 1 set by publishPending and
            // is resent once its expiredTs passes.
            connection.client?.publish(topic, payload.toByteArray(), qos, retained, null, handler)
        } catch(ex: MqttException) {
            Logger.e(logTag, "Exception occurred during publish: ${ex.message}")
        } catch(e: NullPointerException) {
            Logger.e(logTag, "NullPointerException: Exception occurred during publish: ${e.message}")
        }
    }

    /**
     * 强制断开连接，在onDestroy和handleIntent时调用
     */
    fun forceDisconnect() {
        Logger.d(logTag, "force disconnect")
        // Set first so that retry timers and reconnect() stop even if the disconnect below fails.
        isStopRetry = true

        // A Connection whose client is null is left in place, so connection stays non-null.
        connection?.let { conn ->
            if (conn.client != null) {
                try {
                    Logger.d(logTag, "perform client disconnect")
                    conn.client?.unregisterResources()
                    // If any step here throws, the remaining steps are skipped and connection
                    // stays set, so the next reconnect() reuses it instead of calling connect().
                    conn.close()
                    // 实际执行断开操作
                    conn.client?.disconnect()
                    // Removing the entry and nulling connection makes the next reconnect() build a
                    // fresh client through connect().
                    ConnectionManager.getInstance(this).connections.remove(clientHandle)
                    this.connection = null
                } catch (e: MqttException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // Reconnect the client to the server
    fun reconnect() {
        if(isStopRetry){
            Logger.d(logTag, "Stop retry is true, just return")
            return
        }

        try {
            // A live session is dropped first so that connectClient starts a new one.
            if (connection?.client?.isConnected == true)
                connection?.client?.disconnect()
        } catch (e: MqttException) {
            e.printStackTrace()
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        } finally {
            // If POJO connection exists attempt to reconnect to existing connection
            if (connection != null) {
                // Rechecked because another thread can set isStopRetry during the disconnect
                // above.
                if(!isStopRetry)
                    connectClient()
            } else {
                connect()
            }
        }
    }

    /**
     * 通过 dispatchEvent() 转发连接状态事件
     */
    inner class LocalBinder(private var listener: PropertyChangeListener?) : Binder() {
        /**
         * Bound clients register here; passing null stops delivery.
         */
        fun setListener(listener: PropertyChangeListener?) { this.listener = listener }
        // 将 PropertyChangeEvent 事件推送给监听器
        fun dispatchEvent(evt: PropertyChangeEvent) {
            listener?.propertyChange(evt)
        }
        /**
         * Gives an in-process client direct access to the service, for example to call
         * enqueueMessage.
         */
        val service: BaseMqttService get() = this@BaseMqttService
    }
}
