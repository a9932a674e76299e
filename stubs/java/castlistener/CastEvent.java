// Stand-in for the cast-screen SDK's session events (castlistener.CastEvent), proprietary code
// that can't be had here: the kinds ConnectPhoneActivity tells apart, each with the getter it reads.
package castlistener;

import com.yjz.pullstream.listener.FailCode;
import com.yjz.pullstream.listener.SocketStateType;
import com.yjz.pullstream.listener.WebRTCStateType;

public abstract class CastEvent {

    private CastEvent() {
    }

    public static final class SocketStateChanged extends CastEvent {
        private final SocketStateType state;

        public SocketStateChanged(SocketStateType state) {
            this.state = state;
        }

        public SocketStateType getState() {
            return state;
        }
    }

    public static final class WebRTCStateChanged extends CastEvent {
        private final WebRTCStateType state;

        public WebRTCStateChanged(WebRTCStateType state) {
            this.state = state;
        }

        public WebRTCStateType getState() {
            return state;
        }
    }

    public static final class Failure extends CastEvent {
        private final FailCode code;
        private final String message;

        public Failure(FailCode code, String message) {
            this.code = code;
            this.message = message;
        }

        public FailCode getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public static final class ReconnectStateChanged extends CastEvent {
        private final boolean reconnecting;

        public ReconnectStateChanged(boolean reconnecting) {
            this.reconnecting = reconnecting;
        }

        public boolean isReconnecting() {
            return reconnecting;
        }

        @Override
        public String toString() {
            return "ReconnectStateChanged(" + reconnecting + ")";
        }
    }

    public static final class IceStateChanged extends CastEvent {
        private final String state;

        public IceStateChanged(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }
    }

    public static final class ConnectionChange extends CastEvent {
        private final String state;

        public ConnectionChange(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }
    }

    public static final class ConnectSuccess extends CastEvent {
        private final String data;

        public ConnectSuccess(String data) {
            this.data = data;
        }

        public String getData() {
            return data;
        }
    }

    public static final class CurrentClarity extends CastEvent {
        private final int clarity;

        public CurrentClarity(int clarity) {
            this.clarity = clarity;
        }

        public int getClarity() {
            return clarity;
        }
    }

    public static final class CloudClipboard extends CastEvent {
        private final String text;

        public CloudClipboard(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
