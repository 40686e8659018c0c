package com.jallero.deepika;

public final class BuildConfig {
}
