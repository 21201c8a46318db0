// Stand-in for the AppLovin MAX ad SDK, which can't be had here: why an ad failed to load or show.
package com.applovin.mediation;

public interface MaxError {
}
