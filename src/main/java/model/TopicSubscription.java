/*
 * Pairs a topic and a QoS, both fixed at construction, with the owning client handle and a notify
 * flag, which can both be changed later.
 */
package model;

/** A topic a connection subscribes to once it is connected. */
public class TopicSubscription {
    private final String topic;
    private final int qos;
    private String clientHandle;
    private boolean notify;

    public TopicSubscription(String topic, int qos, String clientHandle, boolean notify) {
        this.topic = topic;
        this.qos = qos;
        this.clientHandle = clientHandle;
        this.notify = notify;
    }

    public String getTopic() { return topic; }
    public int getQos() { return qos; }
    public void setClientHandle(String clientHandle) { this.clientHandle = clientHandle; }
    public void setNotify(boolean notify) { this.notify = notify; }
}
