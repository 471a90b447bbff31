// Stand-in for appcompat's TwilightManager.TwilightState.
package app.data

class TwilightInfo {
    var isNight = false
    var nextUpdate = 0L
}
