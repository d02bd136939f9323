package com.tapjoy;

/** Stand-in for the Tapjoy SDK (an ad service, not rebuilt): a request's error. */
public class TJError {
}
