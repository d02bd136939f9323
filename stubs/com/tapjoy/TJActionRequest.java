package com.tapjoy;

/** Stand-in for the Tapjoy SDK (an ad service, not rebuilt): a purchase or reward request. */
public interface TJActionRequest {
}
