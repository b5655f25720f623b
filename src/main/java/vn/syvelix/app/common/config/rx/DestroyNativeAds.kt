package vn.syvelix.app.common.config.rx

/**
 * event to destroy all native ad
 */
class DestroyNativeAds : RxEvent
