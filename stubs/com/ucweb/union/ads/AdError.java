// Stand-in for the UC Union ads SDK: the stand-in never fails, so no error is made.
package com.ucweb.union.ads;

public class AdError {
}
