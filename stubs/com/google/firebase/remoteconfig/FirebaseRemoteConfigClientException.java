// Stand-in for Firebase Remote Config's FirebaseRemoteConfigClientException
// (com.google.firebase:firebase-config): a failure on the client's side of a fetch.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigClientException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigClientException(String detailMessage) {
        super(detailMessage);
    }

    public FirebaseRemoteConfigClientException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
