// Stand-in for AppLovin AppLovinSdkConfiguration: the (empty) result handed to the init listener.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
