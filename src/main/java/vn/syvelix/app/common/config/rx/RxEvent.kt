/*
 * Marker interface for bus events; receive and receiveDelay accept only its subtypes.
 */
package vn.syvelix.app.common.config.rx

interface RxEvent
