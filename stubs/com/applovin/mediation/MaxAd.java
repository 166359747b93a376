// Stand-in for the AppLovin MAX SDK's loaded ad; the stand-in SDK never fills, so none exists.
package com.applovin.mediation;

public interface MaxAd {
}
