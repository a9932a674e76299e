// Stand-in for the cast-screen SDK's session builder (castconfig.CastBuilder), proprietary code
// that can't be had here: the setters ConnectPhoneActivity calls, build and release.
package castconfig;

import android.content.Context;

import com.android.cscast.infrastructure.signal.branch.IdentityType;

import castsession.CastSession;

public class CastBuilder {
    private String containerId;
    private String signalServerUrl;
    private String token;
    private IdentityType identityType = IdentityType.Android;
    /** Set by release(); a released builder builds no more sessions. */
    public boolean released;

    public CastBuilder setContainerId(String containerId) {
        this.containerId = containerId;
        return this;
    }

    public CastBuilder setSignalServerUrl(String signalServerUrl) {
        this.signalServerUrl = signalServerUrl;
        return this;
    }

    /** The stand-in session relays no video, so the TURN servers go unused. */
    public CastBuilder setHostTurn(String hostTurn) {
        return this;
    }

    public CastBuilder setSpareTurn(String spareTurn) {
        return this;
    }

    public CastBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public CastBuilder setIdentityType(IdentityType identityType) {
        this.identityType = identityType;
        return this;
    }

    /** A new session for the values set so far; it connects once attached to a view. */
    public CastSession build(Context context) {
        if (released) {
            throw new IllegalStateException("CastBuilder already released");
        }
        return new CastSession(context, containerId, signalServerUrl, token, identityType);
    }

    public void release() {
        released = true;
    }
}
