package app.event;

/**
 * Event posted on EventBus: a string key with an optional payload; the key-only constructor
 * leaves value null.
 */
public class EventMessage {
    public String key;
    public Object value;

    public EventMessage() {
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public EventMessage(String key, Object value){

        this.key = key;
        this.value = value;
    }

    public EventMessage(String key){

        this.key = key;

    }
}
