/*
 * A Serializable holder of MQTT connection settings. It is either built empty and filled through
 * setters, or copied from a live connection. Fields start at common defaults: the standard port, a
 * clean session, and the Paho client's own keep-alive, in-flight and timeout values. A bare
 * instance therefore already describes a plain connection.
 */
package model;

import com.alronix.mht_device.mqtt.Connection;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

import java.io.Serializable;

/** Settings of one MQTT connection, passed to the services in their intent. */
public class ConnModel implements Serializable {
    private String handle;
    /**
     * Empty rather than null until it is set or copied.
     */
    private String clientId = "";
    private String host;
    /**
     * The standard unencrypted MQTT port. The copying constructor overwrites it with the
     * connection's port.
     */
    private int port = 1883;
    private String username;
    private String password;
    /**
     * Off unless set. The copying constructor does not read it.
     */
    private boolean automaticReconnect;
    private boolean cleanSession = true;
    /**
     * Keep-alive and timeout are replaced from the connect options when copying. maxInflight
     * always keeps this default or a value set through its setter.
     */
    private int keepAlive = MqttConnectOptions.KEEP_ALIVE_INTERVAL_DEFAULT;
    private int maxInflight = MqttConnectOptions.MAX_INFLIGHT_DEFAULT;
    private int timeout = MqttConnectOptions.CONNECTION_TIMEOUT_DEFAULT;
    private String willTopic;
    private String willMessage;
    private int willQos;
    private boolean willRetained;
    private boolean tlsConnection;
    private String mode;

    public ConnModel() {
    }

    /** A snapshot of an existing connection. */
    public ConnModel(Connection connection) {
        handle = connection.handle();
        clientId = connection.getId();
        host = connection.getHostName();
        port = connection.getPort();
        MqttConnectOptions options = connection.getConnectOptions();
        if (options != null) {
            username = options.getUserName();
            // The options hold the password as a char array. A null password stays null instead of
            // becoming an empty string.
            password = options.getPassword() == null ? null : new String(options.getPassword());
            cleanSession = options.isCleanSession();
            keepAlive = options.getKeepAliveInterval();
            timeout = options.getConnectionTimeout();
        }
    }

    /** The connection's key in the registry: its handle. */
    public String getId() { return handle; }

    /** The device's token is the user name it logs in with. */
    public String deviceToken() { return username; }

    public String getHandle() { return handle; }
    public void setHandle(String handle) { this.handle = handle; }
    public String getClientId() { return clientId; }
    public void setClientId(String clientId) { this.clientId = clientId; }
    public String getHost() { return host; }
    public void setHost(String host) { this.host = host; }
    public int getPort() { return port; }
    public void setPort(int port) { this.port = port; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public boolean getAutomaticReconnect() { return automaticReconnect; }
    public void setAutomaticReconnect(boolean automaticReconnect) { this.automaticReconnect = automaticReconnect; }
    public boolean getCleanSession() { return cleanSession; }
    public void setCleanSession(boolean cleanSession) { this.cleanSession = cleanSession; }
    public int getKeepAlive() { return keepAlive; }
    public void setKeepAlive(int keepAlive) { this.keepAlive = keepAlive; }
    public int getMaxInflight() { return maxInflight; }
    public void setMaxInflight(int maxInflight) { this.maxInflight = maxInflight; }
    public int getTimeout() { return timeout; }
    public String getWillTopic() { return willTopic; }
    public String getWillMessage() { return willMessage; }
    public int getWillQos() { return willQos; }
    public boolean getWillRetained() { return willRetained; }
    public void setTlsConnection(boolean tlsConnection) { this.tlsConnection = tlsConnection; }
    public void setMode(String mode) { this.mode = mode; }
}
