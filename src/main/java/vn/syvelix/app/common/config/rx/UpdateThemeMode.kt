/*
 * Bus event that carries an integer theme mode to its subscribers.
 */
package vn.syvelix.app.common.config.rx

class UpdateThemeMode(val mode: Int) : RxEvent
