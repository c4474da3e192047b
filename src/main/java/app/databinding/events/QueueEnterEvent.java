/*
 * Event naming a queue by id, with a number and a joined flag that can be filled in after
 * construction.
 */
package app.databinding.events;

/**
 * The driver is inside a queue's geofence: joined (enqueued, with a number) or only entered.
 */
public class QueueEnterEvent {
    private final String queueId;
    /**
     * Null until setQueueNumber runs; only the id is required at construction.
     */
    private String queueNumber;
    /**
     * False by default; setEnqueued is its only setter.
     */
    private boolean joined;

    public QueueEnterEvent(String queueId) {
        this.queueId = queueId;
    }

    public String getQueueId() {
        return queueId;
    }

    public String getQueueNumber() {
        return queueNumber;
    }

    public void setQueueNumber(String queueNumber) {
        this.queueNumber = queueNumber;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setEnqueued(boolean joined) {
        this.joined = joined;
    }
}
