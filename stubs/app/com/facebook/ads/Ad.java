// Stand-in for the ad service's SDK, which no registry serves: no ad is ever served.
package com.facebook.ads;

public interface Ad {
}
