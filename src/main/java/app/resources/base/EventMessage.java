package app.resources.base;

/**
 * EventBus 事件：类型码、消息文本和发送者
 */
public class EventMessage {

    private final int type;
    private String message;
    private Object sender;
    private Object data;

    public EventMessage(int type) {
        this.type = type;
    }

    public EventMessage(int type, String message) {
        this(type);
        this.message = message;
    }

    public EventMessage(int type, String message, Object sender) {
        this(type, message);
        this.sender = sender;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public Object getSender() {
        return sender;
    }

    public Object getData() {
        return data;
    }

    public void setSender(Object sender) {
        this.sender = sender;
    }

    public boolean isFrom(Object object) {
        return sender == object;
    }

    /**
     * Default handling of an event that a screen does not handle itself: nothing. Subclasses
     * that carry their own work override it.
     */
    public void process() {
    }

    public static class Builder {
        private final EventMessage message;

        public Builder(int type) {
            message = new EventMessage(type);
        }

        public Builder setText(String text) {
            message.message = text;
            return this;
        }

        /**
         * The object the event is about (the goods of a cart change).
         */
        public Builder setData(Object data) {
            message.data = data;
            return this;
        }

        public EventMessage build() {
            return message;
        }
    }
}
