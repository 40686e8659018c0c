// Stand-in for the UC Union ads SDK: the ad that a listener is told about.
package com.ucweb.union.ads;

public interface UnionAd {
}
