package com.evdavo.flutter.app;

public final class R {
    private R() {}
}
