// Stand-in for the Google IMA SDK's ImaSdkSettings (ad service; no ads are served): settings the app only passes on.
package com.google.ads.interactivemedia.v3.api;

public interface ImaSdkSettings {
}
