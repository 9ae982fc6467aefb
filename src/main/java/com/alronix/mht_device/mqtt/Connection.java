/*
 * Wraps one paho async client together with a status, a listener told of each real status change,
 * and the topics to subscribe. create always runs setParams, so a client exists from the start,
 * and each setParams builds a fresh Client. The main-thread Handler made in the constructor is
 * shared by every Client, whose callback wrapper reposts paho's events to it. Reaching CONNECTED
 * through changeConnectionStatus is what subscribes the stored topics, so topics added later wait
 * for the next CONNECTED.
 */
package com.alronix.mht_device.mqtt;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import model.TopicSubscription;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

/** One MQTT connection: its client, status and subscriptions; status changes fire "connectionStatus". */
public class Connection {
    private static final String TAG = "Connection";

    public enum ConnectionStatus { CONNECTED, CONNECTING, DISCONNECTED, DISCONNECTING, ERROR, NONE }

    private final String clientHandle;
    /**
     * Posts to the context's main looper; every Client this connection creates shares it, so
     * wrapped callbacks run on the main thread.
     */
    private final Handler mainHandler;
    private String clientId;
    private String host;
    private int port;
    /**
     * Replaced by each setParams call; getClient and isConnected always see the newest one.
     */
    private Client client;
    private MqttConnectOptions connectOptions;
    private ConnectionStatus status = ConnectionStatus.NONE;
    private PropertyChangeListener statusListener;
    /**
     * Kept across reconnects and replayed on every CONNECTED; addSubscriptions appends without
     * checking, so a topic added twice is subscribed twice.
     */
    private final List<TopicSubscription> subscriptions = new ArrayList<>();

    private Connection(String clientHandle, Context context) {
        this.clientHandle = clientHandle;
        this.mainHandler = new Handler(context.getMainLooper());
    }

    public static Connection create(String clientHandle, String clientId, String host, int port,
                                    Context context, boolean automaticReconnect) throws MqttException {
        Connection connection = new Connection(clientHandle, context);
        connection.setParams(clientId, host, port, automaticReconnect);
        return connection;
    }

    /** Points the connection at a server; it gets a new client. */
    public void setParams(String clientId, String host, int port, boolean automaticReconnect) throws MqttException {
        this.clientId = clientId;
        this.host = host;
        this.port = port;
        client = new Client("tcp://" + host + ":" + port, clientId, mainHandler);
    }

    public Client getClient() { return client; }
    public String handle() { return clientHandle; }
    public String getId() { return clientId; }
    public String getHostName() { return host; }
    public int getPort() { return port; }
    /**
     * Asks the client itself rather than status, so it follows the live link even when status has
     * not been updated.
     */
    public boolean isConnected() { return client != null && client.isConnected(); }
    public MqttConnectOptions getConnectOptions() { return connectOptions; }
    public void setConnectOptions(MqttConnectOptions connectOptions) { this.connectOptions = connectOptions; }
    public void setStatusListener(PropertyChangeListener listener) { statusListener = listener; }

    /** Sets the status; a change goes to the status listener, and on CONNECTED the topics are subscribed. */
    public void changeConnectionStatus(ConnectionStatus newStatus) {
        ConnectionStatus old = status;
        status = newStatus;
        if (newStatus == ConnectionStatus.CONNECTED) {
            for (TopicSubscription s : subscriptions) {
                // Each topic is tried on its own; a failed subscribe is logged and the rest still
                // go out.
                try {
                    client.subscribe(s.getTopic(), s.getQos());
                } catch (MqttException e) {
                    Log.e(TAG, clientHandle + ": subscribe " + s.getTopic() + " failed: " + e);
                }
            }
        }
        // Fires only on a real change: a second CONNECTED subscribes again but notifies nobody.
        if (old != newStatus && statusListener != null) {
            statusListener.propertyChange(new PropertyChangeEvent(this, "connectionStatus", old, newStatus));
        }
    }

    public void addAction(String action) {
        Log.i(TAG, clientHandle + ": " + action);
    }

    public void messageArrived(String topic, MqttMessage message) {
        Log.d(TAG, clientHandle + " <- " + topic + ": " + message);
    }

    public void addSubscriptions(List<TopicSubscription> list) {
        if (list != null) subscriptions.addAll(list);
    }

    /** Stops reporting status changes. */
    public void close() {
        // Only the listener is dropped; the client, its link and the stored subscriptions stay as
        // they are.
        statusListener = null;
    }

    /** An MqttAsyncClient that, like MqttAndroidClient, calls its callback on the main thread. */
    public static class Client extends MqttAsyncClient {
        private final Handler main;

        Client(String serverUri, String clientId, Handler main) throws MqttException {
            // MemoryPersistence keeps in-flight QoS state in memory only, so that state does not
            // outlive the process.
            super(serverUri, clientId, new MemoryPersistence());
            this.main = main;
        }

        @Override
        public void setCallback(MqttCallback callback) {
            // A null callback is passed through so unregisterResources can clear it. Otherwise
            // every paho event is reposted to the main handler, and paho's thread returns at once.
            super.setCallback(callback == null ? null : new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    if (callback instanceof MqttCallbackExtended) {
                        main.post(() -> ((MqttCallbackExtended) callback).connectComplete(reconnect, serverURI));
                    }
                }

                @Override
                public void connectionLost(Throwable cause) {
                    main.post(() -> callback.connectionLost(cause));
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    // The wrapper returns before the real callback runs, so paho always sees the
                    // message as handled. An exception from the callback is logged on the main
                    // thread instead of reaching the client.
                    main.post(() -> {
                        try {
                            callback.messageArrived(topic, message);
                        } catch (Exception e) {
                            Log.e(TAG, "message on " + topic + " not handled: " + e);
                        }
                    });
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                    main.post(() -> callback.deliveryComplete(token));
                }
            });
        }

        /** Stops the callbacks, as MqttAndroidClient.unregisterResources() does. */
        public void unregisterResources() {
            setCallback(null);
        }
    }
}
